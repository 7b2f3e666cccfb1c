/*
 * Hosts a search box above a child container that holds CategoryFragment pages. When first is set,
 * each start clears the child back stack and shows a new CategoryFragment built from the parent
 * and category ids, and fragmentStack tracks those pages with the current one last. onViewCreated
 * subscribes to the search box's text changes, debounced and passed through filter and consumer
 * objects that receive this fragment. That subscription is disposed with the view. The host
 * activity must implement CategoryProductsListener.
 */
package com.bs.ecommerce.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bs.ecommerce.model.Category;
import com.pfcti.clubpromerica.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.ui.BaseFragment;
import app.ui.ProductSearchConsumer;
import app.ui.ProductSearchFilter;
import app.ui.SearchTextObserver;

import listeners.CategoryProductsListener;

import search.RxSearchProm;

import events.TextChangeEvent;

public class CategoryProducts extends BaseFragment {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public CategoryProductsListener categoryProductsListener;
    public Unbinder unbinder;
    public Disposable searchSubscription;

    /**
     * Pages in the order they were added; getCurrentFragment returns the last one, or null when
     * the list is empty.
     */
    public final List<CategoryFragment> fragmentStack = new ArrayList<>();
    public List<Category> subCategories = new ArrayList<>();

    /**
     * -99 means no id until onCreate reads "parent_cat_id" and "cat_id"; missing keys keep -99.
     */
    public int parentCategoryId = -99;
    public int categoryId = -99;
    public boolean first = true;

    @BindView(R.id.sv_search) public SearchView svSearchProduct;

    public boolean searchShown;

    public CategoryProducts() { }

    public final CategoryFragment getCurrentFragment(){
        if(this.fragmentStack.isEmpty()){
            return null;
        }
        return this.fragmentStack.get(this.fragmentStack.size() - 1);
    }

    /**
     * Writes the current ids and first flag under the keys CategoryFragment.onCreate reads, then
     * shows the page. Adding it to fragmentStack is left to the caller.
     */
    public final CategoryFragment createFragment(){
        CategoryFragment f = new CategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("parent_id", this.parentCategoryId);
        bundle.putInt("category_id", this.categoryId);
        bundle.putBoolean("first", this.first);
        f.setArguments(bundle);
        showFragment(f);
        return f;
    }

    /**
     * replace swaps the page shown in fl_main_content, and addToBackStack(null) records the
     * transaction so back returns to the previous page.
     */
    public final void showFragment(@NonNull Fragment fragment){
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_main_content, fragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try{
            // The activity is cast rather than context, and a failed cast is rethrown with a
            // message naming the interface.
            this.categoryProductsListener = (CategoryProductsListener) getActivity() ;
        }catch (ClassCastException e){
            throw new ClassCastException(context + " must implement CategoryProductsListener.");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null){
            this.parentCategoryId = getArguments().getInt("parent_cat_id", this.parentCategoryId);
            this.categoryId = getArguments().getInt("cat_id", this.categoryId);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_list_custom_ref, container, false);
        this.unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onViewCreated subscribes again to the new view's search box.
        this.searchSubscription.dispose();
        this.unbinder.unbind();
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
            // A null name with POP_BACK_STACK_INCLUSIVE pops every child entry. The list is
            // cleared to match, so afterwards it holds only the new page.
            if(getChildFragmentManager().getBackStackEntryCount() > 0){
                this.fragmentStack.clear();
                getChildFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            CategoryFragment f = createFragment();
            this.fragmentStack.add(f);
        }
    }

    public boolean loadMorePending;
    public boolean returningToParent;
    public boolean searchStarted;
    public SearchFragment searchFragment;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Query text changes, without the first emission, reported to the observer and debounced
        Observable<TextChangeEvent> searchObservable = new RxSearchProm(this.svSearchProduct)
                .skip(1)
                .doOnEach(new SearchTextObserver(this));

        // A query passes only after 500 ms with no newer text. For example, typing with short gaps
        // for a second yields one search for the final text.
        Observable<TextChangeEvent> debounceSearchObservable = searchObservable.debounce(500L, TimeUnit.MILLISECONDS);
        // Results are handled on the main thread. The filter runs before distinctUntilChanged, so
        // a query equal to the last accepted one does not reach the consumer again.
        searchSubscription = debounceSearchObservable.
                observeOn(AndroidSchedulers.mainThread())
                .filter(new ProductSearchFilter(this))
                .distinctUntilChanged()
                .subscribe(new ProductSearchConsumer(this));
    }
}
