/*
 * Shows a list of tags in a RecyclerView whose data comes from a TagSettingViewModel. onCreate
 * creates the view model, injects its repository, initialises it and observes its tag stream with
 * TagsObserver. Each onCreateView binds the list, shows progress and asks for the tags again.
 * onDetach tells the host the fragment is gone before dropping it.
 */
package com.bs.ecommerce.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bs.ecommerce.MyApplication;
import com.bs.ecommerce.viewmodel.TagSettingViewModel;
import com.bs.ecommerce.viewmodel.TagSettingViewModel_MembersInjector;
import com.pfcti.clubpromerica.R;

import app.ui.BaseFragment;
import app.ui.TagsObserver;

import listeners.CloseCommercesListener;

public class CloseCommerceTagsFragment extends BaseFragment {

  public TagSettingViewModel viewModel;
  @BindView(R.id.rv_tags) public RecyclerView rvTags;
  public CloseCommercesListener closeCommercesListener;
  public Parcelable listState;
  public Unbinder unbinder;

  @Override public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    if (context instanceof CloseCommercesListener) {
      closeCommercesListener = (CloseCommercesListener) context;
    } else {
      // A host that does not implement CloseCommercesListener makes attaching fail with a
      // ClassCastException.
      throw new ClassCastException(context.toString() + " must implement CloseCommercesListener");
    }
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    viewModel = TagSettingViewModel.create(this);
    TagSettingViewModel_MembersInjector.injectSetCommerceRepository(viewModel,
        MyApplication.appComponent.commerceRepository());
    viewModel.init();
    // The fragment is the lifecycle owner, so this observer is added once per instance and
    // survives view re-creation.
    viewModel.getTagsSubscription().observe(this, new TagsObserver(this));
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_close_commerce_tags, container, false);
    unbinder = ButterKnife.bind(this, view);

    rvTags.setLayoutManager(new LinearLayoutManager(getContext()));
    rvTags.setHasFixedSize(true);

    listener.showProgress();
    // Runs on every view creation, so coming back to this fragment fetches the tags again.
    viewModel.requestTags();

    return view;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override public void onDetach() {
    super.onDetach();
    // The host is told before the reference is cleared, since it cannot be reached afterwards.
    closeCommercesListener.onTagsDetached();
    closeCommercesListener = null;
  }
}
