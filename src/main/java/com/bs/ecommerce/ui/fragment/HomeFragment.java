/*
 * Shows the home page: a timed banner slider above a list of featured products, both built from
 * lists passed in through the fragment arguments. newInstance copies the two lists into the
 * argument bundle, and onCreate reads them back. onCreateView inflates one root view or reuses the
 * cached one, and onViewCreated fills the slider and the list from the two lists. The hosting
 * activity must implement both listener interfaces: onAttach casts it, onStart asks it to
 * initialize the app, banner and product taps are forwarded to it, and onDetach drops both
 * references.
 */
package com.bs.ecommerce.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bs.ecommerce.model.Banner;
import com.bs.ecommerce.model.Product;
import com.bs.ecommerce.ui.adapter.view_holder.FeaturedProductViewHolder;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.squareup.picasso.Picasso;
import com.pfcti.clubpromerica.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.BaseFragment;
import common.SpacingItemDecoration;

import adapters.FeaturedProductAdapter;

import listeners.AppInitializationListener;
import listeners.HomeListener;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link HomeFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class HomeFragment extends BaseFragment {


    /**
     * Made visible in onViewCreated only when there is at least one featured product; otherwise it
     * keeps whatever visibility the layout gives it.
     */
    @BindView(R.id.vg_featureProduct)
    public ConstraintLayout featureProductLinearLayout;
    @BindView(R.id.rv_product)
    public RecyclerView featureProductRv;
    @BindView(R.id.custom_indicator)
    public PagerIndicator customIndicator;

    /**
     * Filled from the arguments in onCreate and null when there are no arguments, which
     * onViewCreated treats like an empty list.
     */
    public List<Product> featuredProducts;
    public List<Banner> bannerImages;
    /**
     * Looked up with findViewById rather than bound, and its slides are cleared and rebuilt on
     * every onViewCreated.
     */
    public SliderLayout bannerSlider;
    /**
     * Kept across view re-creation, so coming back to this fragment reuses the inflated layout
     * instead of inflating it again.
     */
    public View rootView;
    /**
     * Both fields point at the hosting activity between onAttach and onDetach, and are null
     * outside that window.
     */
    public HomeListener homeListener;
    public AppInitializationListener appInitializationListener;

    public HomeFragment() {
        // Required empty public constructor
    }

    /**
     * Both lists are copied into ArrayLists because putParcelableArrayList takes that type;
     * neither argument may be null, since the ArrayList copy constructor throws on null.
     */
    public static HomeFragment newInstance(List<Product> featuredPromotions, List<Banner> bannerImages) {
        HomeFragment fragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("featuredPromotions", new ArrayList<>(featuredPromotions));
        bundle.putParcelableArrayList("bannerImages", new ArrayList<>(bannerImages));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // The casts are made on the activity, not on the passed context; failing either one
            // rethrows a ClassCastException whose message names both interfaces.
            homeListener = (HomeListener) getActivity();
            appInitializationListener = (AppInitializationListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must implement HomeListener and AppInitializationListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both lists stay null, and the view then shows no banners and no
        // featured products.
        if (getArguments() == null)
            return;

        featuredProducts = getArguments().getParcelableArrayList("featuredPromotions");
        bannerImages = getArguments().getParcelableArrayList("bannerImages");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        if (rootView == null)
            rootView = inflater.inflate(R.layout.fragment_home_prom, container, false);
        else {
            // Reuse the cached view; detach it from its previous parent first
            ViewGroup parent = (ViewGroup) rootView.getParent();
            // A cached view still attached to its old container would make the new container throw
            // IllegalStateException when it adds the returned view.
            if (parent != null)
                parent.removeView(rootView);
        }

        // Binding runs on every call, even for the reused view, so the bound fields always point
        // into rootView.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        homeListener = null;
        appInitializationListener = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so initializeApp is asked for again each time the fragment is
        // started; the listener was set in onAttach, which comes before onStart.
        appInitializationListener.initializeApp();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A new vertical layout manager is set on each view creation; with the reused rootView
        // this replaces the previous one.
        featureProductRv.setLayoutManager(new LinearLayoutManager(getContext()));

        // The RecyclerView survives inside the cached rootView, so adding the decoration only when
        // none exists keeps the spacing from stacking up on each return.
        if (featureProductRv.getItemDecorationCount() == 0)
            featureProductRv.addItemDecoration(new SpacingItemDecoration());

        // The banners slide above the featured products; a tap opens the product or the category
        // the banner points to.
        bannerSlider = view.findViewById(R.id.slider);
        // Clearing first keeps slides from an earlier onViewCreated from being duplicated on the
        // reused slider.
        bannerSlider.removeAllSliders();
        if (bannerImages != null && bannerImages.size() > 0) {
            for (final Banner banner : bannerImages) {
                // One slide is added per banner, in list order; because banner is final, each
                // click listener captures its own banner.
                BaseSliderView slide = new DefaultSliderView(getActivity());
                slide.image(banner.getImageUrl());
                slide.setScaleType(BaseSliderView.ScaleType.CenterInside);
                // The same placeholder drawable is used when the image fails to load and when
                // there is no image URL.
                slide.error(R.drawable.ic_default_image_detail_product);
                slide.empty(R.drawable.ic_default_image_detail_product);
                slide.setPicasso(Picasso.with(getContext()));
                slide.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                    @Override
                    public void onSliderClick(BaseSliderView slider) {
                        // Taps that arrive after onDetach are ignored, because the listener is
                        // null then.
                        if (homeListener == null) return;
                        // getIsProduct is a boxed value, and only exactly 1 opens a product. For
                        // example, isProduct 1 with id 42 calls selectProduct(42), while null, 0
                        // or any other value with id 42 calls openBannerCategory(42).
                        if (banner.getIsProduct() != null && banner.getIsProduct() == 1)
                            homeListener.selectProduct(banner.getProdOrCatId());
                        else
                            homeListener.openBannerCategory(banner.getProdOrCatId());
                    }
                });
                bannerSlider.addSlider(slide);
            }
            bannerSlider.setCustomIndicator(customIndicator);
            // The slider waits 4000 milliseconds between automatic slide changes.
            bannerSlider.setDuration(4000);
        } else {
            // When there are no banners, GONE removes the slider from the layout entirely instead
            // of leaving an empty area.
            bannerSlider.setVisibility(View.GONE);
        }

        if (featuredProducts != null && featuredProducts.size() > 0) {
            featureProductLinearLayout.setVisibility(View.VISIBLE);
            // The adapter is given homeListener so that taps on product rows reach the activity.
            RecyclerView.Adapter<FeaturedProductViewHolder> adapter = new FeaturedProductAdapter(getActivity(), featuredProducts, homeListener);

            featureProductRv.setHasFixedSize(true);
            // Up to 20 off-screen item views are kept ready, so they can be shown again without
            // rebinding.
            featureProductRv.setItemViewCacheSize(20);
            // Stable ids have to be set before the adapter is attached, because RecyclerView
            // rejects this change once the adapter has observers.
            adapter.setHasStableIds(true);
            featureProductRv.setAdapter(adapter);
        }
    }
}
