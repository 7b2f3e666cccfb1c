/*
 * Loads the detail of one commerce by id. setCommerceDetailId posts the id, and the switchMap
 * built in init turns each id into a new network request whose callback fills a fresh LiveData.
 * The detail LiveData exists only after init, so init must run before
 * getCommerceDetailSubscription, which returns null until then. The repository must be set before
 * an id reaches an observed chain.
 */
package com.bs.ecommerce.viewmodel;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bs.ecommerce.data.network.ClubPromericaApi;
import com.bs.ecommerce.model.Commerce;

import network.Resource;

import commerce.CommerceDetailCallback;
import commerce.CommerceRepository;

public class CloseCommerceResultViewModel extends ViewModel {

	private final MutableLiveData<Integer> commerceIdObserver;
	private LiveData<Resource<Commerce>> commerceDetailObserver;

	private CommerceRepository commerceRepository;
	
	public CloseCommerceResultViewModel() {
		this.commerceIdObserver = new MutableLiveData<>();
	}
	
	public static CloseCommerceResultViewModel create(Fragment fragment) {
		return new ViewModelProvider(fragment).get(CloseCommerceResultViewModel.class);
	}
	
	public LiveData<Resource<Commerce>> getCommerceDetailSubscription() {
		return this.commerceDetailObserver;
	}

	/**
	 * Calling init again replaces the LiveData, so observers attached to the earlier one stop
	 * receiving details.
	 */
	public void init() {
		this.commerceDetailObserver = Transformations.switchMap(commerceIdObserver, id -> {
			MutableLiveData<Resource<Commerce>> data = new MutableLiveData<>();
			commerceRepository.retrofit.create(ClubPromericaApi.class).getCommerceDetail(id).enqueue(new CommerceDetailCallback(data));
			return data;
		});
	}
	
	public void setCommerceDetailId(int commerceId) {
		// Posting the same id again still starts a new request, because the switchMap function
		// runs on every change delivered.
		this.commerceIdObserver.postValue(commerceId);
	}
	
	public void setCommerceRepository (CommerceRepository repository) {
		this.commerceRepository = repository;
	}
}
