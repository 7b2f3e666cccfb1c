/*
 * Shows product results in a RecyclerView with an empty-state panel. Both views are bound through
 * Butter Knife when the view is created and released when it is destroyed. On attach the fragment
 * takes its host activity as a CategoryProductsListener, and it drops that reference on detach.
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

import com.pfcti.clubpromerica.R;

import app.ui.BaseFragment;

import listeners.CategoryProductsListener;

public class SearchFragment extends BaseFragment {

  @BindView(R.id.rv_products)
  public RecyclerView listProduct;

  @BindView(R.id.rl_empty_state)
  public RelativeLayout rlEmptyState;

  /**
   * Set by ButterKnife.bind in onCreateView and used by onDestroyView to release the views, so
   * view creation must come before view destruction.
   */
  public Unbinder unbinder;

  public CategoryProductsListener listener;

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_search_category_products, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    try {
      // The cast is made on getActivity(). A host that does not implement CategoryProductsListener
      // fails here with a ClassCastException whose message names the context.
      listener = (CategoryProductsListener) getActivity();
    } catch (ClassCastException e) {
      throw new ClassCastException(context.toString()
          + " must implement CategoryProductsListener.");
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Cleared so the fragment keeps no reference to an activity it has left.
    listener = null;
  }
}
