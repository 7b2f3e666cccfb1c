/*
 * Shows one product's detail screen: an image slider, name, descriptions, a request action, like
 * and view counters, and a share menu action. Arguments read in onCreate decide the product, the
 * toolbar title and which features are on; onCreateView binds views and loads preferences, and
 * onViewCreated fills the views and may report a view event. The host activity must implement
 * ProductDetailListener, which receives view, like and share events and product requests. While
 * resumed the fragment hides the activity's bottom menu and floating buttons and shows the toolbar
 * logo, and onStop restores them from stored feature flags.
 */
package com.bs.ecommerce.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bs.ecommerce.MyApplication;
import com.bs.ecommerce.model.BaseImage;
import com.bs.ecommerce.model.EventViewRequest;
import com.bs.ecommerce.model.InsertEventRequest;
import com.bs.ecommerce.model.ProductDetail;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pfcti.clubpromerica.R;

import com.squareup.picasso.Picasso;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import listeners.ProductDetailListener;

import preferences.PreferenceStore;

import common.ShareUtils;

import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;

import app.ui.BaseFragment;
import app.ui.ProductPageTransformer;

import app.location.LocationJobUtils;

public class ProductFragment extends BaseFragment {

    @BindView(R.id.tv_product_name)             public TextView            tvProductName;
    @BindView(R.id.tv_product_description)      public TextView            tvProductDescription;
    @BindView(R.id.tv_restrictions)             public TextView            tvRestrictions;
    @BindView(R.id.product_slider)              public SliderLayout        sliderLayout;
    @BindView(R.id.indicator)                   public PagerIndicator      customIndicator;
    @BindView(R.id.tv_request)                  public TextView            tvRequest;
    @BindView(R.id.tv_views)                    public TextView            tvViews;
    @BindView(R.id.tv_likes)                    public TextView            tvLikes;
    @BindView(R.id.lbl_restrictions)            public TextView            lblRestrictions;
    @BindView(R.id.detail_scrollview)           public NestedScrollView    detailsScrollview;
    public Unbinder                             binding;
    /**
     * Set in onAttach and cleared in onDetach; the handlers that report events call it without a
     * null check, so they rely on the fragment being attached.
     */
    public ProductDetailListener                productDetailListener;
    /**
     * Null when the argument is missing or is not a ProductDetail; onViewCreated then shows a
     * placeholder instead of product data.
     */
    public ProductDetail                        product;
    public String                               fragmentTitle;
    /**
     * Starts false for every new instance and is flipped only by onLikeClick; the displayed like
     * count is adjusted from this flag, not reloaded.
     */
    public boolean                              liked = false;
    public boolean                              requestProduct;
    /**
     * Defaults to false, and the argument keeps that default when absent.
     */
    public boolean                              eventsEnabled;
    /**
     * Assigned in onCreateView, which runs before onViewCreated, onResume and onStop, the later
     * readers.
     */
    public PreferenceStore                      preferences;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof ProductDetailListener) {
            productDetailListener = (ProductDetailListener) context;
        } else {
            throw new RuntimeException(context + " must implement ProductDetailListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu is never invoked and the share item does not
        // appear.
        setHasOptionsMenu(true);

        // With no arguments every field keeps its default: no product, a null title and events
        // off.
        if (getArguments() == null) {
            return;
        }

        if (getArguments().containsKey("productDetailArg")) {
            // A stored null or a different parcelable type leaves product null rather than failing
            // on the cast.
            if (getArguments().getParcelable("productDetailArg") instanceof ProductDetail) {
                product = getArguments().getParcelable("productDetailArg");
            } else product = null;
        }
        fragmentTitle = getArguments().getString("fragmentTitle", "");
        requestProduct = getArguments().getBoolean("request_product", false);
        eventsEnabled = getArguments().getBoolean("EventsMobileEnable", eventsEnabled);
    }

    @Override
    public void onResume() {
        // Hides the bottom menu, its bar, both floating buttons and the toolbar title text, and
        // shows the toolbar logo while this screen is in front; onStop reverses it.
        updateBottomBar(View.GONE, false, View.VISIBLE);
        super.onResume();
    }

    @Override
    public void onStop() {
        updateBottomBar(View.VISIBLE, true, View.GONE);
        super.onStop();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_product_detail, menu);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        detailsScrollview.smoothScrollTo(0, 0);

        // With no product a single placeholder slide is shown and the product-specific texts are
        // removed.
        if (product == null) {
            BaseSliderView slide = new DefaultSliderView(getActivity());
            // a slide shows either a resource or a url, never both
            if (slide.getUrl() != null) {
                throw new IllegalStateException("Call multi image function,you only have permission to call it once");
            }
            slide.image(R.drawable.ic_default_image_detail_product);
            slide.setScaleType(BaseSliderView.ScaleType.CenterInside);
            slide.error(R.drawable.ic_default_image_detail_product);
            slide.empty(R.drawable.ic_default_image_detail_product);
            slide.setPicasso(Picasso.with(getContext()));
            sliderLayout.addSlider(slide);

            tvProductName.setVisibility(View.GONE);
            tvRestrictions.setVisibility(View.GONE);
            lblRestrictions.setVisibility(View.GONE);
            tvRequest.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the counters' space in the layout.
            tvViews.setVisibility(View.INVISIBLE);
            tvLikes.setVisibility(View.INVISIBLE);

        } else {
            // Only the slider and text filling need an activity; the request and event steps below
            // run either way.
            if (this.getActivity() != null) {
                if (product.getPictures() != null) {
                    for (BaseImage item : product.getPictures()) {
                        String url = item.getUrl();
                        BaseSliderView slide = new DefaultSliderView(getActivity());
                        slide.image(url);
                        slide.setScaleType(BaseSliderView.ScaleType.CenterInside);
                        slide.error(R.drawable.ic_default_image_detail_product);
                        slide.empty(R.drawable.ic_default_image_detail_product);
                        slide.setPicasso(Picasso.with(getContext()));
                        sliderLayout.addSlider(slide);
                    }

                    // Cycling follows the product's reported picture count, not the number of
                    // slides just added. Above one, the slider starts cycling at once every 4000
                    // ms with the shared indicator; exactly one stops cycling and uses the custom
                    // page transformer; zero or less changes nothing.
                    if (product.getNumberOfPictures() > 1) {
                        sliderLayout.setClickable(true);
                        sliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
                        sliderLayout.setCustomIndicator(customIndicator);
                        sliderLayout.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Visible);
                        sliderLayout.setDuration(4000);
                        sliderLayout.setCurrentPosition(0);
                        sliderLayout.startAutoCycle(0, 4000, true);
                    } else if (product.getNumberOfPictures() == 1) {
                        // a single picture does not cycle
                        sliderLayout.stopAutoCycle();
                        sliderLayout.setPagerTransformer(false, new ProductPageTransformer(this));
                    }
                }

                if (isNotEmpty(product.getName())) {
                    tvProductName.setText(product.getName());
                }

                if (isNotEmpty(product.getShortDescription())) {
                    // Converting the parsed HTML to a String drops its formatting, so the short
                    // description shows as plain text.
                    tvProductDescription.setText(Html.fromHtml(product.getShortDescription()).toString());
                }

                if (isNotEmpty(product.getFullDescription())) {
                    String full_desc = product.getFullDescription();
                    Spanned spanned;
                    // From API 24 the overload with flags is used; older versions only have the
                    // single-argument form.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                        spanned = Html.fromHtml(full_desc, Html.FROM_HTML_MODE_LEGACY);
                    } else {
                        spanned = Html.fromHtml(full_desc);
                    }

                    tvRestrictions.setText(spanned);
                    // Keeps the spans and makes links in the full description clickable.
                    tvRestrictions.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    // An empty full description removes both the text and its label.
                    tvRestrictions.setVisibility(View.GONE);
                    lblRestrictions.setVisibility(View.GONE);
                }

            }

            // The request action needs both the product's own flag and the request_product
            // argument.
            if (product.isProductRequestAvailable() && requestProduct)
                tvRequest.setVisibility(View.VISIBLE);

            if (eventsEnabled) {
                String product_id = String.valueOf(product.getId());
                String customerId;
                // A logged-in user is identified by the stored customer id, and anyone else by the
                // device's Android id.
                if (preferences.sharedPreferences.getBoolean("isLoggedIn", false))
                    customerId = preferences.sharedPreferences.getString("customerId", null);
                else
                    customerId = LocationJobUtils.getAndroidId(requireContext());

                // The product id is passed twice, with the fixed platform text Android and the
                // screen title between the two copies.
                EventViewRequest request = new EventViewRequest(
                        customerId,
                        product_id,
                        "Android",
                        fragmentTitle,
                        product_id
                );
                productDetailListener.registerProductView(request);

            } else {
                // With events off the like and view counters are removed entirely.
                tvLikes.setVisibility(View.GONE);
                tvViews.setVisibility(View.GONE);
            }
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_product, container, false);
        binding = ButterKnife.bind(this, v);

        preferences = MyApplication.appComponent.preferencesProvider.get();

        // Runs after onCreate, so the toolbar gets the title argument.
        listener.setToolbarTitle(fragmentTitle);

        // Colors every compound drawable of the like counter, such as its heart icon, with the
        // like color.
        tintCompoundDrawables(tvLikes, ContextCompat.getColor(tvLikes.getContext(), R.color.likeMe));

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; a second unbind throws, so this pairs with the single bind in
        // onCreateView.
        binding.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        productDetailListener = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Share is handled here and always reported as consumed, even when there is no product and
        // nothing else happens.
        if (id == R.id.action_share) {

            if (product != null) {
                String product_id = String.valueOf(product.getId());

                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.setType("text/plain");
                Uri url = null;
                // The product URL must be non-null; an empty one falls back to the app's default
                // share URL.
                if (!product.getUrl().isEmpty()) {
                    url = Uri.parse(product.getUrl());
                } else url = Uri.parse(ShareUtils.getDefaultUrl(getContext()));
                share.putExtra(Intent.EXTRA_SUBJECT, product.getName());
                // The shared text is the name, a newline, then the URL.
                share.putExtra(Intent.EXTRA_TEXT, product.getName() + "\n" +
                        url);

                String customerId;
                if (preferences.sharedPreferences.getBoolean("isLoggedIn", false))
                    customerId = preferences.sharedPreferences.getString("customerId", null);
                else
                    customerId = LocationJobUtils.getAndroidId(requireContext());

                InsertEventRequest request = new InsertEventRequest(
                        customerId,
                        product_id,
                        "Android",
                        fragmentTitle,
                        product_id,
                        "Share",
                        "True"
                );
                // The share event is reported before the chooser opens, so it is sent even if the
                // user cancels.
                productDetailListener.insertEvent(request);

                startActivity(Intent.createChooser(share, "Compartir con..."));
            }

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final boolean isNotEmpty(String s) {
        // Null and "" count as empty; whitespace-only text such as " " counts as non-empty.
        return s != null && !s.equals("");
    }

    public final void tintCompoundDrawables(TextView textView, int tintColor) {
        Drawable[] drawables = textView.getCompoundDrawables();
        // The array holds the left, top, right and bottom slots, and empty slots are null and
        // skipped; SRC_IN keeps each icon's shape but replaces its color.
        for (Drawable drawable : drawables) {
            if (drawable == null)
                continue;
            drawable.setColorFilter(new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN));
        }
    }

    @OnClick(R.id.tv_request)
    public void onRequestProductClick() {
        // Passes the product id and whether an existing product is used for the request.
        productDetailListener.requestProduct(product.getId(), product.isProductRequestUseExistingProduct());
    }

    @OnClick(R.id.tv_likes)
    public void onLikeClick() {
        String product_id = String.valueOf(product.getId());
        // The counter's text must be a plain integer, or parseInt throws before anything changes.
        int likes = Integer.parseInt(tvLikes.getText().toString());

        tvLikes.setVisibility(View.GONE);

        // Toggles the local state: unliking decrements but never below zero, and liking
        // increments. With text "5" and liked false, the label becomes 6 with a full heart; a
        // second tap returns it to 5 with an outline.
        if (liked) {
            if (likes > 0) {
                likes--;
            }
            tvLikes.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_heart_outline, 0,0);
            liked = false;
        } else {
            likes++;
            tvLikes.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_heart_full, 0,0);
            liked = true;
        }

        // Setting a new drawable replaces the tinted one, so the tint is applied again.
        tintCompoundDrawables(tvLikes, ContextCompat.getColor(tvLikes.getContext(), R.color.likeMe));
        tvLikes.setVisibility(View.VISIBLE);
        tvLikes.setText(String.valueOf(likes));

        // Unlike the view and share events, the like event always uses the device's Android id,
        // even for a logged-in user; its value is the new liked state.
        InsertEventRequest request = new InsertEventRequest(
                LocationJobUtils.getAndroidId(requireContext()),
                product_id,
                "Android",
                fragmentTitle,
                product_id,
                "Like",
                liked ? "True" : "False"
        );

        productDetailListener.insertEvent(request);

    }


    /**
     * visi sets the visibility of the bottom menu and its bar, enabled sets the toolbar title text
     * and logoVisi sets the toolbar logo. Stored feature flags are read only when the menu is
     * being shown: the third menu item and the TCC button appear if either the TCC or the benefits
     * flag is set, and the advantages button follows the benefits flag alone. Hiding the menu also
     * hides both buttons and the third item.
     */
    public final void updateBottomBar(int visi, boolean enabled, int logoVisi) {

        BottomNavigationView bn_menu = requireActivity().findViewById(R.id.bn_menu);
        bn_menu.setVisibility(visi);//Controla visibilidad del menu
        requireActivity().findViewById(R.id.bab_menu).setVisibility(visi);

        final FloatingActionButton fabTcc = requireActivity().findViewById(R.id.fab_tcc);
        if (visi == View.VISIBLE) {

            boolean tccEnabled = preferences.getBoolean("isTccEnabled", false);
            boolean advantagesEnabled = preferences.getBoolean("isBenefitsEnabled",false);

            setAdvantagesFabVisible(advantagesEnabled);

            if (tccEnabled || advantagesEnabled) {
                // getItem(2) requires the menu to hold at least three items.
                bn_menu.getMenu().getItem(2).setVisible(true);
                fabTcc.show();
            } else {
                fabTcc.hide();
                bn_menu.getMenu().getItem(2).setVisible(false);
            }

        } else {

            fabTcc.hide();
            bn_menu.getMenu().getItem(2).setVisible(false);

            setAdvantagesFabVisible(false);
        }

        // The activity must be an AppCompatActivity with a support action bar, or the cast or the
        // null check throws.
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setDisplayShowTitleEnabled(enabled);
        (requireActivity().findViewById(R.id.iv_toolbar_logo)).setVisibility(logoVisi);
    }

    /**
     * Showing anchors the button to the advantage menu container; hiding first clears the anchor
     * with NO_ID, then sets the button to GONE.
     */
    public final void setAdvantagesFabVisible(boolean advantagesEnabled) {

        FloatingActionButton fab = requireActivity().findViewById(R.id.fab_advantages);

        if (advantagesEnabled) {

            fab.show();
            CoordinatorLayout.LayoutParams fabLayoutParams = (CoordinatorLayout.LayoutParams) fab.getLayoutParams();
            fabLayoutParams.setAnchorId(R.id.fl_advantage_menu);
            fab.setLayoutParams(fabLayoutParams);
            fab.setVisibility(View.VISIBLE);

        } else {

            CoordinatorLayout.LayoutParams fabLayoutParams = (CoordinatorLayout.LayoutParams) fab.getLayoutParams();
            fabLayoutParams.setAnchorId(View.NO_ID);
            fab.setLayoutParams(fabLayoutParams);
            fab.setVisibility(View.GONE);

        }

    }

}
