/*
 * Loads tag settings in two chained steps. requestTags posts a trigger, and the first switchMap
 * runs a load task on the repository executor that reports an integer count. The second switchMap
 * turns each count into a TagRepository and follows its result LiveData. Both chains are built in
 * init, which must run after setCommerceRepository and before getTagsSubscription. updateTagSwitch
 * writes one tag's state on the executor without touching these chains.
 */
package com.bs.ecommerce.viewmodel;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bs.ecommerce.model.TagSetting;

import java.util.List;

import network.Resource;

import commerce.TagRepository;
import commerce.TagSettingsLoadTask;
import commerce.TagSwitchUpdateTask;
import commerce.CommerceRepository;

public class TagSettingViewModel extends ViewModel {

	private final MutableLiveData<Void> requestTagsLiveData;
	private LiveData<Resource<List<TagSetting>>> tagSettingsLiveData;
	/**
	 * Intermediate stream that only feeds the second switchMap.
	 */
	private LiveData<Integer> tagsCountLiveData;

	private CommerceRepository commerceRepository;

	public TagSettingViewModel() {
		this.requestTagsLiveData = new MutableLiveData<>();
	}

	public static TagSettingViewModel create(Fragment fragment) {
		return new ViewModelProvider(fragment).get(TagSettingViewModel.class);
	}

	public LiveData<Resource<List<TagSetting>>> getTagsSubscription() {
		return tagSettingsLiveData;
	}

	public void init() {
		this.tagsCountLiveData = Transformations.switchMap(requestTagsLiveData, v -> {
			MutableLiveData<Integer> data = new MutableLiveData<>();
			commerceRepository.executor.execute(new TagSettingsLoadTask(commerceRepository, data));
			return data;
		});

		tagSettingsLiveData = Transformations.switchMap(tagsCountLiveData, count -> {
			// A count of 0 passes true to TagRepository; any other count, e.g. 5, passes false.
			TagRepository tagRepository = new TagRepository(commerceRepository, count == 0);
			return tagRepository.result;
		});
	}

	public void requestTags() {
		// Posting null is enough: the Void trigger carries no data, and each delivered post
		// restarts the load chain.
		this.requestTagsLiveData.postValue(null);
	}
	
	public void setCommerceRepository (CommerceRepository repository) {
		this.commerceRepository = repository;
	}

	public void updateTagSwitch(int tagId, boolean isActivated) {
		commerceRepository.executor.execute(new TagSwitchUpdateTask(commerceRepository, tagId, isActivated));
	}
}
