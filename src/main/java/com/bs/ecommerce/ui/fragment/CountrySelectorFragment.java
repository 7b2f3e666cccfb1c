/*
 * Lets the user pick a country from CountryHolder.countries, listed through a CountryAdapter that
 * reports to the host. The "in_start" argument tells the first-launch flow (the default) apart
 * from a later change of country. While resumed, the host's bottom navigation and floating buttons
 * are hidden; on stop they come back only outside the first-launch flow. The confirm button asks
 * the host to confirm and, on success, updates the title and shows progress.
 */
package com.bs.ecommerce.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bs.ecommerce.MyApplication;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pfcti.clubpromerica.R;

import preferences.PreferenceStore;

import ui.adapters.CountryAdapter;

import app.ui.BaseFragment;
import app.location.CountryHolder;

import listeners.CountrySelectionListener;

public class CountrySelectorFragment extends BaseFragment {

  @BindView(R.id.rv_countries) public RecyclerView rvCountries;
  @BindView(R.id.iv_banner) public ImageView ivBanner;
  @BindView(R.id.tv_title) public TextView tvTitle;
  @BindView(R.id.pb_change_country) public ProgressBar pbChangeCountry;
  public CountrySelectionListener countryListener;
  /**
   * Stays true when there are no arguments or no "in_start" key.
   */
  public boolean inStart = true;
  public PreferenceStore preferences;

  @Override public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    if (context instanceof CountrySelectionListener) {
      countryListener = (CountrySelectionListener) context;
    } else {
      throw new ClassCastException(context.toString() + " must implement CountrySelectorListener");
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      inStart = getArguments().getBoolean("in_start", inStart);
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_country_selector, container, false);
    ButterKnife.bind(this, view);
    // Fetched here, so setNavigationVisibility, which reads it, needs onCreateView to have run
    // first; onResume always comes after it.
    preferences = MyApplication.appComponent.preferenceStoreProvider.get();

    LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.layout_animation_fall_down);
    rvCountries.setLayoutAnimation(animation);
    rvCountries.setLayoutManager(new LinearLayoutManager(getContext()));
    rvCountries.setAdapter(new CountryAdapter(getActivity(), CountryHolder.countries, countryListener));

    // At first launch the host is asked to enable exit; when changing country later, the banner is
    // hidden.
    if (inStart)
      countryListener.enableExit();
    else
      ivBanner.setVisibility(View.GONE);

    return view;
  }

  @Override public void onResume() {
    setNavigationVisibility(View.GONE);
    super.onResume();
  }

  @Override public void onStop() {
    // In the first-launch flow the navigation stays hidden after this screen stops.
    if (!inStart)
      setNavigationVisibility(View.VISIBLE);
    super.onStop();
  }

  /**
   * Shows or hides the two menu bars in the host activity and asks the host to re-anchor both
   * floating buttons. Anchoring is true only when visibility is VISIBLE and at least one of
   * "isTccEnabled" or "isBenefitsEnabled" is true. For example, VISIBLE with only "isTccEnabled"
   * true gives true; VISIBLE with both false, or GONE, gives false.
   */
  public final void setNavigationVisibility(int visibility) {
    requireActivity().findViewById(R.id.bn_menu).setVisibility(visibility);
    requireActivity().findViewById(R.id.bab_menu).setVisibility(visibility);
    FloatingActionButton fabTcc = requireActivity().findViewById(R.id.fab_tcc);
    FloatingActionButton fabAdvantages = requireActivity().findViewById(R.id.fab_advantages);

    boolean isTccEnabled = preferences.getBoolean("isTccEnabled", false);
    boolean isAdvantagesEnabled = preferences.getBoolean("isBenefitsEnabled", false);

    if(visibility == View.VISIBLE) {
      if(!isTccEnabled && !isAdvantagesEnabled){
        countryListener.anchorFabToAdvantages(fabAdvantages, false);
        countryListener.anchorFabToMenu(fabTcc, false);
      } else {
        countryListener.anchorFabToAdvantages(fabAdvantages, true);
        countryListener.anchorFabToMenu(fabTcc, true);
      }
    } else {
        countryListener.anchorFabToAdvantages(fabAdvantages, false);
        countryListener.anchorFabToMenu(fabTcc, false);
    }
  }

  @OnClick(R.id.bt_confirm_country) public void onConfirmCountryPressed() {
    // After onDetach the listener is null, so a late click does nothing.
    if (countryListener != null)
    if (countryListener.confirmCountry()) {
      if (inStart) {
        ivBanner.setVisibility(View.GONE);
        tvTitle.setText(getString(R.string.country_established));
      } else {
        tvTitle.setText(getString(R.string.country_change));
      }
      pbChangeCountry.setVisibility(View.VISIBLE);
    }
  }

  @Override public void onDetach() {
    super.onDetach();
    // Dropped so the fragment holds no reference to a host it has left.
    countryListener = null;
  }
}
