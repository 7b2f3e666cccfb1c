/*
 * Shows a category's product list with an empty-state panel, and each time it starts it asks the
 * host activity to load the category whose id came in the fragment arguments. The host must
 * implement BannerCategoryListener. That reference is held from onAttach to onDetach, while the
 * view fields are bound in onCreateView and unbound in onDestroyView. updateEmptyState therefore
 * works only while a view exists.
 */
package com.bs.ecommerce.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bs.ecommerce.ui.adapter.CategoryProductsAdapter;
import com.pfcti.clubpromerica.R;

import app.ui.BaseFragment;

import listeners.BannerCategoryListener;

public class BannerCategoryFragment extends BaseFragment {

    public BannerCategoryListener bannerCategoryListener;
    public CategoryProductsAdapter productsAdapter;
    public Unbinder unbinder;
    public boolean loaded;

    /**
     * Stays 0 when the fragment has no arguments, and becomes -99 when arguments exist but lack
     * "category_id".
     */
    public int categoryId;

    @BindView(R.id.rv_products) public RecyclerView rvProducts;
    @BindView(R.id.rl_empty_state) public RelativeLayout rlEmptyState;

    public BannerCategoryFragment() { }

    /**
     * True hides the empty-state panel and false shows it. rlEmptyState is null after
     * onDestroyView, so call this only while the view is bound.
     */
    public final void updateEmptyState(boolean hasProducts){
        if(hasProducts){
           this.rlEmptyState.setVisibility(View.GONE);
        }else{
            this.rlEmptyState.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Checking here makes a host without the listener fail at attach time, instead of with a
        // null or cast error at the loadCategory call in onStart.
        if(!(context instanceof BannerCategoryListener)){
            throw new ClassCastException(context + " must implement BannerCategoryListener");
        }
        this.bannerCategoryListener = (BannerCategoryListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null){
            categoryId = getArguments().getInt("category_id", -99);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_banner_category, container, false);
        this.unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields back to null so the fragment stops holding the destroyed
        // view.
        this.unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.bannerCategoryListener = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, so returning to the fragment asks the activity to load the
        // category again. bannerCategoryListener is only set between onAttach and onDetach.
        this.bannerCategoryListener.loadCategory(this.categoryId);
    }
}
