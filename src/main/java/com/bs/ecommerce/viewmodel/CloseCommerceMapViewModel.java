/*
 * Holds the map screen's commerce data as LiveData chains driven by trigger values. Posting null
 * to the request stream fetches the default commerces, while posting a list of tag ids fetches
 * commerces filtered by those tags; each post makes switchMap start a new network call whose
 * callback fills a fresh LiveData. A second trigger re-reads the ids of listed tags from the
 * repository's tag DAO. The repository arrives through setCommerceRepository after construction
 * and is read only when a lambda or method runs, so it must be set before any trigger fires or
 * these methods are called.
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
import com.bs.ecommerce.model.Commerce;
import com.bs.ecommerce.model.TagsFilterRequest;

import java.util.ArrayList;
import java.util.List;

import network.Resource;

import commerce.ClearCacheTask;
import commerce.CommerceRepository;
import commerce.CommercesByTagsCallback;
import commerce.DefaultCommercesCallback;

public class CloseCommerceMapViewModel extends AndroidViewModel {

	// Commerces request with or without tags filter
	private final MutableLiveData<List<Integer>> requestCommercesLiveData;
	/**
	 * Follows only the LiveData of the latest request; once a new request is posted, results from
	 * the earlier one are no longer forwarded.
	 */
	private final LiveData<Resource<List<Commerce>>> closeCommercesLiveData;
	
	// Commerces request only filtered by settings when active requested
	private final MutableLiveData<Void> requestCommercesFilteredByTags;
	private final LiveData<List<Integer>> requestTagsOnListLiveData;
	
	private final Application application;
	private CommerceRepository commerceRepository;

	public CloseCommerceMapViewModel(@NonNull Application app) {
		super(app);

		this.application = app;
		this.requestCommercesLiveData = new MutableLiveData<>();
		// A null list means no tag filter; any non-null list, even an empty one, is sent as a
		// TagsFilterRequest, e.g. [3, 7] goes to getCommercesByTags.
		this.closeCommercesLiveData = Transformations.switchMap(requestCommercesLiveData, commercesList -> {
			if (commercesList == null) {
				MutableLiveData<Resource<List<Commerce>>> data = new MutableLiveData<>();
				commerceRepository.retrofit.create(ClubPromericaApi.class).getDefaultCommerces().enqueue(new DefaultCommercesCallback(data));
				return data;
			} else {
				MutableLiveData<Resource<List<Commerce>>> data = new MutableLiveData<>();
				TagsFilterRequest request = new TagsFilterRequest(commercesList);
				commerceRepository.retrofit.create(ClubPromericaApi.class).getCommercesByTags(request).enqueue(new CommercesByTagsCallback(data));
				return data;
			}
		});

		requestCommercesFilteredByTags = new MutableLiveData<>();
		// The Void trigger carries no data; each setValue(null) runs the DAO query again and the
		// observer moves to the LiveData it returns.
		requestTagsOnListLiveData = Transformations.switchMap(requestCommercesFilteredByTags, v -> commerceRepository.tagDao.getTagsOnList());
	}

	public static CloseCommerceMapViewModel create(Fragment fragment) {
		return new ViewModelProvider(fragment).get(CloseCommerceMapViewModel.class);
	}
	
	public void clearCacheData() {
		// Runs on the repository's executor, so this returns before the cache has actually been
		// cleared.
		commerceRepository.executor.execute(new ClearCacheTask(commerceRepository));
	}
	
	public void filterCommercesByTags(List<Integer> settingsIdsUpdated) {
		// Copies the list so later edits by the caller cannot change the pending request; if
		// several posts arrive before the main thread handles them, only the last is applied.
		this.requestCommercesLiveData.postValue(new ArrayList<Integer>(settingsIdsUpdated));
	}
	
	public LiveData<Resource<List<Commerce>>> getCloseCommercesSubscription() {
		return this.closeCommercesLiveData;
	}
	
	public LiveData<Location> getCurrentLocationSubscription() {
		// Dereferences the repository on every call, so setCommerceRepository must have run first.
		return this.commerceRepository.getCurrentLocation(application.getApplicationContext());
	}
	
	public LiveData<List<Integer>> getTagSettingsOnListSubscription() {
		return requestTagsOnListLiveData;
	}
	
	public void loadCloseCommerces() {
		// Null selects the unfiltered default branch of the switchMap above.
		this.requestCommercesLiveData.postValue(null);
	}
	
	public void loadCommercesFilteredByTags() {
		// setValue, unlike the postValue calls in this class, must be called on the main thread.
		this.requestCommercesFilteredByTags.setValue(null);
	}
	
	public void setCommerceRepository (CommerceRepository repository) {
		this.commerceRepository = repository;
	}
}
