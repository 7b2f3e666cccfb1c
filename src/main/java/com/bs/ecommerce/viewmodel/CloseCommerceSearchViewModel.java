/*
 * Runs commerce searches near a location and keeps the last query and results so a screen can
 * restore them. searchCommerce records the query and posts it; the switchMap set up in init
 * cancels any search call still stored on the repository, builds key, latitude and longitude
 * parameters and starts a new call whose callback fills a fresh LiveData. init also fetches the
 * current-location LiveData, so it must run after setCommerceRepository and before either
 * subscription getter, both of which return null until then.
 */
package com.bs.ecommerce.viewmodel;

import android.app.Application;
import android.location.Location;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;

import com.bs.ecommerce.data.network.ClubPromericaApi;
import com.bs.ecommerce.model.CommerceSearchResponse;
import com.bs.ecommerce.model.CommerceSearchResult;
import com.bs.ecommerce.model.SearchCommerceQuery;

import java.util.HashMap;
import java.util.List;

import network.Resource;

import commerce.CommerceRepository;
import commerce.CommerceSearchCallback;

import retrofit2.Call;

public class CloseCommerceSearchViewModel extends AndroidViewModel {

	// User search result
	private final MutableLiveData<SearchCommerceQuery> queryLiveData;
	private LiveData<Resource<List<CommerceSearchResult>>> resultObserver;
	private List<CommerceSearchResult> searchResults;

	private LiveData<Location> currentLocationObserver;

	private final Application application;
	
	private SearchCommerceQuery lastQuery;

	private CommerceRepository commerceRepository;

	public CloseCommerceSearchViewModel(@NonNull Application application) {
		super(application);

		this.application = application;
		this.queryLiveData = new MutableLiveData<>();
	}

	public static CloseCommerceSearchViewModel create(Fragment fragment) {
		return new ViewModelProvider(fragment).get(CloseCommerceSearchViewModel.class);
	}

	public LiveData<Location> getCurrentLocation() {
		return this.currentLocationObserver;
	}
	
	public SearchCommerceQuery getLastQuery() {
		return this.lastQuery;
	}
	
	public LiveData<Resource<List<CommerceSearchResult>>> getResultSubscription() {
		return this.resultObserver;
	}
	
	public List<CommerceSearchResult> getSearchResults() {
		return this.searchResults;
	}
	
	public void init() {
		this.currentLocationObserver = commerceRepository.getCurrentLocation(application.getApplicationContext());
		this.resultObserver = Transformations.switchMap(queryLiveData, searchData -> {
			// The lock is a static member of CommerceRepository, so reading, cancelling and
			// replacing searchCall happen as one step against any other code that takes the same
			// lock.
			synchronized (CommerceRepository.searchLock) {
				MutableLiveData<Resource<List<CommerceSearchResult>>> data = new MutableLiveData<>();
				// Cancel the previous search before starting a new one
				Call<CommerceSearchResponse> previousCall = commerceRepository.searchCall;
				if (previousCall != null) {
					// switchMap already stops forwarding the old LiveData; cancelling also stops
					// the network work for a search that has been replaced.
					previousCall.cancel();
				}
				ClubPromericaApi api = commerceRepository.retrofit.create(ClubPromericaApi.class);
				String query = searchData.getQuery();
				double latitude = searchData.getLatitude();
				double longitude = searchData.getLongitude();
				HashMap<String, String> params = new HashMap<>();
				params.put("key", query);
				// Coordinates are sent as strings via String.valueOf, e.g. 9.93 becomes "9.93".
				params.put("latitude", String.valueOf(latitude));
				params.put("longitude", String.valueOf(longitude));
				(commerceRepository.searchCall = api.searchCommerceInArea(params)).enqueue(new CommerceSearchCallback(data));
				// The new call was stored on the repository just above, so the next search can
				// cancel it.
				return data;
			}
		});
	}

	public void saveLastSearchResults(List<CommerceSearchResult> searchResults) {
		// Keeps the list reference as given; it is not copied here.
		this.searchResults = searchResults;
	}

	public void searchCommerce(SearchCommerceQuery query) {
		// lastQuery changes at once, while the query reaches switchMap only when postValue is
		// delivered on the main thread.
		this.lastQuery = query;
		this.queryLiveData.postValue(query);
	}

	public void setCommerceRepository (CommerceRepository repository) {
		this.commerceRepository = repository;
	}
}
