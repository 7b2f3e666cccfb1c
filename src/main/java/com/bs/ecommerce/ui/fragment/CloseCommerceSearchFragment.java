/*
 * Runs a text search for nearby commerces, pairing the typed query with the device location and
 * showing the outcome as a result list, an info hint or an empty-state message. onCreate builds
 * the view model, injects its repository, initialises it and starts observing search results.
 * onCreateOptionsMenu opens the search field and puts back the last query. onCreateView binds the
 * views, redraws any cached results and starts observing the current location. search() only runs
 * once a location is known, and showResults() switches between the three views and diff-updates
 * the adapter.
 */
package com.bs.ecommerce.ui.fragment;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bs.ecommerce.MyApplication;
import com.bs.ecommerce.model.CommerceSearchResult;
import com.bs.ecommerce.model.SearchCommerceQuery;
import com.bs.ecommerce.viewmodel.CloseCommerceSearchViewModel;
import com.bs.ecommerce.viewmodel.CloseCommerceSearchViewModel_MembersInjector;
import com.pfcti.clubpromerica.R;

import java.util.List;

import ui.adapters.CommerceDiffCallback;
import ui.adapters.CommerceSearchAdapter;

import app.ui.BaseFragment;
import fragments.LocationObserver;
import fragments.SearchExpandListener;
import fragments.SearchQueryListener;
import fragments.SearchResultsObserver;

import listeners.CloseCommercesListener;

public class CloseCommerceSearchFragment extends BaseFragment {

  /**
   * Created in onCreate and kept for the fragment's whole life; it holds the last query, the last
   * results and the location stream.
   */
  public CloseCommerceSearchViewModel viewModel;
  @BindView(R.id.rv_results) public RecyclerView rvResults;
  @BindView(R.id.tv_info_state) public TextView tvInfoState;
  @BindView(R.id.tv_empty_state) public TextView tvEmptyState;
  public CloseCommercesListener closeCommercesListener;
  /**
   * While null, search() returns at once; once set, its latitude and longitude go into every query
   * sent.
   */
  public Location location;

  /**
   * isViewReady is true only between onCreateView and onDestroyView, when the bound views exist;
   * restoreSearch decides whether onCreateOptionsMenu re-runs the last query or only shows its
   * text.
   */
  public boolean isViewReady, restoreSearch;
  public Unbinder unbinder;

  /**
   * The host must implement CloseCommercesListener or attaching fails with a RuntimeException; the
   * listener is later handed to the result adapter.
   */
  @Override public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    if (context instanceof CloseCommercesListener) {
      closeCommercesListener = (CloseCommercesListener) context;
    } else {
      throw new RuntimeException(
          context.toString() + " must implement CloseCommercesListener");
    }
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without this, onCreateOptionsMenu is never called and the search field never appears.
    setHasOptionsMenu(true);
    viewModel = CloseCommerceSearchViewModel.create(this);
    // The repository is injected right after creation and before init(), so the order create,
    // inject, init, observe must be kept.
    CloseCommerceSearchViewModel_MembersInjector.injectSetCommerceRepository(viewModel,
        MyApplication.appComponent.commerceRepository());
    viewModel.init();
    // Observed with the fragment as owner rather than its view, so it is registered once per
    // fragment instance and outlives view re-creation.
    viewModel.getResultSubscription().observe(this, new SearchResultsObserver(this));
  }

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

    inflater.inflate(R.menu.menu_close_commerce_search, menu);

    MenuItem searchItem = menu.findItem(R.id.action_search_commerce);
    searchItem.setOnActionExpandListener(new SearchExpandListener(this));
    // Expanding at once opens the search field as soon as the menu is built.
    searchItem.expandActionView();

    SearchView searchView = ((SearchView) searchItem.getActionView());
    boolean queryPresent = viewModel.getLastQuery() != null;

    if (queryPresent) {
      // Passing false only fills in the text without submitting it; the query is re-run only when
      // restoreSearch is set.
      searchView.setQuery(viewModel.getLastQuery().getQuery(), false);
      if (restoreSearch)
        search(viewModel.getLastQuery().getQuery());
    }

    // Registered after the restored text is set, so filling in the old query does not reach
    // SearchQueryListener.
    searchView.setOnQueryTextListener(new SearchQueryListener(this));
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_close_commerce_search, container, false);
    // Kept so onDestroyView can release the bindings.
    unbinder = ButterKnife.bind(this, view);

    isViewReady = true;

    rvResults.setLayoutManager(new LinearLayoutManager(getContext()));
    rvResults.setHasFixedSize(true);

    // Results the view model already holds are redrawn when the view is re-created, for example on
    // return from the back stack.
    boolean listPresent = viewModel.getSearchResults() != null;
    if (listPresent)
      showResults(viewModel.getSearchResults());

    // Uses the view lifecycle, so this observer is removed in onDestroyView and the next
    // onCreateView adds a fresh one without duplicates.
    viewModel.getCurrentLocation().observe(getViewLifecycleOwner(), new LocationObserver(this));

    return view;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
    // After this, search() no longer touches the now-null views for short queries.
    isViewReady = false;
  }

  /**
   * Example: "caf" (3 chars) shows progress and the list and sends a query with the current
   * coordinates; "ca" hides the list and shows the info hint, and only if the view is bound.
   */
  public void search(String query) {

    if (location == null)
      return;

    if (query.length() >= 3) {
      listener.showProgress();
      rvResults.setVisibility(View.VISIBLE);
      tvInfoState.setVisibility(View.GONE);
      tvEmptyState.setVisibility(View.GONE);
      viewModel.searchCommerce(
          new SearchCommerceQuery(query, location.getLatitude(), location.getLongitude()));
    } else if (isViewReady) {
      rvResults.setVisibility(View.GONE);
      tvInfoState.setVisibility(View.VISIBLE);
      tvEmptyState.setVisibility(View.GONE);
    }
  }

  /**
   * An empty list shows only the empty-state text. The first non-empty list creates the adapter,
   * and later lists are diffed against the adapter's current contents.
   */
  public final void showResults(List<CommerceSearchResult> results) {
    if (results.isEmpty()) {
      rvResults.setVisibility(View.GONE);
      tvInfoState.setVisibility(View.GONE);
      tvEmptyState.setVisibility(View.VISIBLE);
    } else {
      rvResults.setVisibility(View.VISIBLE);
      tvInfoState.setVisibility(View.GONE);
      tvEmptyState.setVisibility(View.GONE);

      if (rvResults.getAdapter() == null) {
        rvResults.setAdapter(new CommerceSearchAdapter(results, closeCommercesListener));
      } else {
        CommerceSearchAdapter adapter = ((CommerceSearchAdapter) rvResults.getAdapter());
        // The diff is worked out before the adapter list is cleared, because the callback compares
        // the old contents with the new ones.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new CommerceDiffCallback(adapter.results, results));
        adapter.results.clear();
        adapter.results.addAll(results);
        // Dispatched after the list is replaced, so only changed rows are redrawn or animated.
        diffResult.dispatchUpdatesTo(adapter);
      }
    }
  }

  @Override public void onDetach() {
    super.onDetach();
    // Dropped so the fragment holds no reference to a host it has left.
    closeCommercesListener = null;
  }
}
