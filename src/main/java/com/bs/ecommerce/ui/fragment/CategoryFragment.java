/*
 * Shows one category's page: a horizontal strip of sub-categories above a two-column product grid
 * with an empty-state panel. The host activity must implement CategoryProductsListener and
 * PaginationListener. In onStart the fragment asks the activity to select or load a category, and
 * data comes back through bindSubCategories and bindResponse. Those two share the pendingLoads
 * counter, so progress is hidden only when the second of the pair arrives. On later starts, kept
 * data is bound again to the new view instead of being requested.
 */
package com.bs.ecommerce.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bs.ecommerce.data.network.response.CategoryResponseProm;
import com.bs.ecommerce.model.Category;
import com.bs.ecommerce.model.ProductProm;
import com.bs.ecommerce.model.SubCategoryOptionProm;
import com.bs.ecommerce.ui.adapter.CategoryProductsAdapter;
import com.pfcti.clubpromerica.R;

import java.util.List;

import ui.adapters.CategoriesAdapter;
import ui.adapters.CategoryScrollListener;

import app.ui.BaseFragment;

import listeners.CategoryProductsListener;
import listeners.PaginationListener;

public class CategoryFragment extends BaseFragment {

    /**
     * Last response bound without isLoadMore; onStart binds it again on later starts instead of
     * asking for the category.
     */
    public CategoryResponseProm response;
    /**
     * Read only in onStart; while it is null, a later start does nothing after super.onStart.
     */
    public SubCategoryOptionProm subCategoryOption;
    public CategoryProductsAdapter productsAdapter;
    public CategoryProductsListener categoryProductsListener;
    public PaginationListener productsListener;
    public int categoryId;
    public int parentId;
    public CategoriesAdapter categoriesAdapter;
    /**
     * Decides whether onStart asks the activity to select the category (first start) or rebinds
     * kept data. The "first" argument overrides it, and it is set to false after that first
     * request.
     */
    public boolean first = true;
    public Unbinder unbinder;
    // Progress is hidden only after both the sub-categories and the products have been bound.
    public int pendingLoads = 1;

    @BindView(R.id.rv_products) public RecyclerView rvProducts;
    @BindView(R.id.rv_categories) public RecyclerView rvCategories;
    @BindView(R.id.rl_empty_state) public RelativeLayout rlEmptyState;

    public CategoryFragment() { }

    /**
     * With isLoadMore, the page is appended, the adapter's loading flag is cleared and progress is
     * hidden at once. Otherwise the grid scrolls to the top, the adapter is created or refilled
     * with this page as page 1, the empty state follows the list size, and the pendingLoads
     * handshake runs.
     */
    public void bindResponse(@NonNull CategoryResponseProm response, boolean isLoadMore){
        String title = response.getName();
        if(this.listener != null){
            this.listener.setToolbarTitle(title);
        }
        if(isLoadMore){
            if(this.productsAdapter != null){
                this.productsAdapter.appendProducts(response.getProducts());
                this.productsAdapter.isLoading = false;
            }
            this.categoryProductsListener.hideProgress();
        }else{
            List<ProductProm> products = response.getProducts();
            this.response = response;
            rvProducts.scrollToPosition(0);
            if(productsAdapter == null){
                GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
                rvProducts.setLayoutManager(layoutManager);
                // The adapter gets the RecyclerView, the total page count and the category id
                // along with the first page's products.
                productsAdapter = new CategoryProductsAdapter(products, rvProducts, response.getTotalPages(), categoryId, getActivity());
                // Item clicks go to the host activity. onAttach has already cast it to
                // PaginationListener, so this cast holds for the same host.
                productsAdapter.itemClickListener = (PaginationListener) getActivity();
                rvProducts.setAdapter(productsAdapter);
            }else{
                // An existing adapter is reset to page 1 with the new page count before its
                // product list is swapped.
                this.productsAdapter.totalPages = response.getTotalPages();
                this.productsAdapter.currentPage = 1;
                this.productsAdapter.products = products;
                this.rvProducts.addOnScrollListener(new CategoryScrollListener(this.productsAdapter, this.categoryId));
                this.productsAdapter.notifyDataSetChanged();
            }
            // An empty product list shows the empty-state panel; any product hides it.
            rlEmptyState.setVisibility(response.getProducts().size() > 0 ? View.GONE : View.VISIBLE);

            // Starting from pendingLoads 1, whichever of this or bindSubCategories runs first
            // finds 1 and lowers it to 0. The second finds 0, resets it to 1 for the next round
            // and hides progress.
            if(pendingLoads == 0){
                pendingLoads = 1;
                categoryProductsListener.hideProgress();
            }else{
                pendingLoads --;
            }
        }

    }

    /**
     * Builds the sub-category strip once per view. If the option selects an id above 0, it marks
     * that id in the adapter and scrolls the strip to it. For example, selected id 7 at list
     * position 2 scrolls to index 2. An id not in the list leaves the scroll as it was.
     */
    public final void bindSubCategories(@NonNull SubCategoryOptionProm option) {
        if(null == categoriesAdapter) {
            LinearLayoutManager layout = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            // Taps in the strip go straight to the host activity as a CategoryProductsListener.
            categoriesAdapter = new CategoriesAdapter(option, parentId, (CategoryProductsListener)getActivity());
            rvCategories.setLayoutManager(layout);
            rvCategories.setAdapter(categoriesAdapter);

        }
        if(option.getSelectedSubCategoryId() > 0){
            // The selection is copied into the adapter's own option, which may be an earlier
            // object than option when the adapter was built by a previous call.
            categoriesAdapter.subCategoryOption.setSelectedSubCategoryId(option.getSelectedSubCategoryId());
            categoriesAdapter.notifyDataSetChanged();
            int index = 0;
            for (Category i : option.getSubCategories()){
                if(option.getSelectedSubCategoryId() == i.getId()){
                    rvCategories.scrollToPosition(index);
                    break;
                }
                index ++;
            }
        }

        this.rvCategories.setVisibility(View.VISIBLE);
        // Same two-step pendingLoads handshake as in bindResponse.
        if(pendingLoads == 0){
            pendingLoads = 1;
            categoryProductsListener.hideProgress();
        }else{
            pendingLoads --;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Both casts are on getActivity rather than context. A failure in either cast is reported
        // as the missing CategoryProductsListener.
        try{
            this.categoryProductsListener = (CategoryProductsListener) getActivity();
            this.productsListener = (PaginationListener) getActivity();
        }catch (ClassCastException e){
            throw new ClassCastException(context + " must implement CategoryProductsListener.");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null){
            // -99 marks a missing id. Without any arguments, both ids stay 0.
            this.parentId = getArguments().getInt("parent_id", -99);
            this.categoryId = getArguments().getInt("category_id", -99);
            this.first = getArguments().getBoolean("first");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category_products_ref, container, false);
        this.unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.unbinder.unbind();
        // Nulling the adapters makes the next bindResponse and bindSubCategories build new ones
        // for the new view.
        this.productsAdapter = null;
        this.categoriesAdapter = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.categoryProductsListener = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        if(this.first){
            this.categoryProductsListener.selectCategory(this.categoryId, this.parentId);
            this.first = false;
        }else{
            // On a later start with a kept sub-category option, the strip is bound again first.
            // Products are then rebound from the kept response, or requested from the activity if
            // none was kept.
            if(this.subCategoryOption== null){
                return;
            }
            bindSubCategories(this.subCategoryOption);
            if(this.response == null){
                this.categoryProductsListener.loadCategory(this.categoryId);
            }else{
                bindResponse(this.response, false);
            }
        }

    }
}
