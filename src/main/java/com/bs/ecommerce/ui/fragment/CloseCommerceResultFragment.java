/*
 * Shows a map of commerces using either the Google or the Huawei map SDK, with a bottom sheet that
 * holds the details of whichever marker is tapped. The SDK is picked once per view from the
 * useHMSCore preference. onCreate builds the view model and observes its commerce-detail stream.
 * onCreateView binds the views, shows only the chosen map view and starts loading it
 * asynchronously. Each onMapReady installs the click, marker and camera listeners and, if a
 * commerce id came in the arguments, asks the view model for that commerce. The static
 * onGoogleMarkerSelected and onHuaweiMarkerSelected fill the sheet, swap marker icons and show a
 * directions button, and resetSelection undoes all of that.
 */
package com.bs.ecommerce.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.ui.BaseFragment;
import app.ui.CameraListener;
import app.ui.CameraMoveListener;
import app.ui.CloseCommerceResultMapClickListener;
import app.ui.CloseCommerceResultGoogleMapClickListener;
import app.ui.CloseCommerceResultObserver;
import app.ui.CloseCommerceResultSheetCallback;
import app.ui.MarkerClickHandler;
import app.ui.MarkerClickListener;
import app.location.KeyboardUtils;

import com.bs.ecommerce.MyApplication;
import com.bs.ecommerce.model.Commerce;
import com.bs.ecommerce.model.Schedule;
import com.bs.ecommerce.viewmodel.CloseCommerceResultViewModel;
import com.bs.ecommerce.viewmodel.CloseCommerceResultViewModel_MembersInjector;
import com.google.android.gms.maps.MapView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.gms.maps.UiSettings;
import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.MapsInitializer;
import com.huawei.hms.maps.OnMapReadyCallback;
import com.huawei.hms.maps.model.BitmapDescriptor;
import com.huawei.hms.maps.model.BitmapDescriptorFactory;
import com.huawei.hms.maps.model.Marker;
import com.pfcti.clubpromerica.R;

import com.google.android.gms.maps.GoogleMap;

import preferences.PreferenceStore;

import listeners.CloseCommercesListener;

/**
 * Implements the map-ready callback of both SDKs, but only the one matching useHuaweiMaps is
 * triggered, because getMapAsync is called on just one map view.
 */
public class CloseCommerceResultFragment extends BaseFragment
    implements com.google.android.gms.maps.OnMapReadyCallback, OnMapReadyCallback {

    /**
     * Marker icons are created lazily on first use and then reused for every marker; the normal
     * and selected icons are kept separately for each SDK.
     */
    public com.google.android.gms.maps.model.BitmapDescriptor googleMarkerIcon;
    public com.google.android.gms.maps.model.BitmapDescriptor selectedGoogleMarkerIcon;
    /**
     * The marker currently drawn with the selected icon, kept so a later selection or reset can
     * give it back the normal icon; null when nothing is selected.
     */
    public com.google.android.gms.maps.model.Marker selectedGoogleMarker = null;
    /**
     * Huawei counterpart of selectedGoogleMarker, with the same meaning.
     */
    public Marker selectedHuaweiMarker = null;
    public BitmapDescriptor huaweiMarkerIcon;
    public BitmapDescriptor selectedHuaweiMarkerIcon;
    // -99 means no commerce id was passed in the arguments
    public int commerceId = -99;

    @BindView(R.id.mv_close_commerce) public MapView closeCommerceMap;
    @BindView(R.id.mv_hms_close_commerce) public com.huawei.hms.maps.MapView huaweiCloseCommerceMap;
    @BindView(R.id.id_bottom_sheet) public ConstraintLayout commerceBottomSheet;
    @BindView(R.id.tv_business_name) public TextView tvCommerceName;
    @BindView(R.id.tv_business_status) public TextView tvStatus;
    @BindView(R.id.ll_schedule_info) public ConstraintLayout llScheduleInfo;
    @BindView(R.id.tv_monday_schedule) public TextView tvMonday;
    @BindView(R.id.tv_tuesday_schedule) public TextView tvTuesday;
    @BindView(R.id.tv_wednesday_schedule) public TextView tvWednesday;
    @BindView(R.id.tv_thursday_schedule) public TextView tvThursday;
    @BindView(R.id.tv_friday_schedule) public TextView tvFriday;
    @BindView(R.id.tv_saturday_schedule) public TextView tvSaturday;
    @BindView(R.id.tv_sunday_schedule) public TextView tvSunday;
    @BindView(R.id.tv_phone) public TextView tvPhone;
    @BindView(R.id.tv_address) public TextView tvAddress;
    @BindView(R.id.tv_web) public TextView tvWeb;
    @BindView(R.id.tv_email) public TextView tvEmail;
    @BindView(R.id.tv_services) public TextView tvServices;
    @BindView(R.id.fab_directions) public FloatingActionButton fabDirections;
    /**
     * Controls the details sheet: it starts hidden and is collapsed whenever a marker is selected.
     */
    public BottomSheetBehavior<View> bottomSheetBehavior;

    /**
     * Host activity, set in onAttach and cleared in onDetach; the close menu action reports to it.
     */
    public CloseCommercesListener commercesListener;

    public Unbinder unbinder;

    public CloseCommerceResultViewModel viewModel;
    public PreferenceStore preferences;

    public GoogleMap googleMap;
    public HuaweiMap huaweiMap;

    /**
     * Commerce whose details are on the sheet; the directions button reads its coordinates and
     * does nothing while this is null.
     */
    public Commerce selectedCommerce;

    /**
     * Read from preferences in onCreateView; every later choice between the two SDKs branches on
     * it, so the branches stay consistent only while it keeps one value for the life of the view.
     */
    public boolean useHuaweiMaps = false;

    /**
     * Fails fast with a RuntimeException when the host does not implement CloseCommercesListener,
     * so code running while attached can rely on commercesListener being set.
     */
    @Override public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof CloseCommercesListener) {
            commercesListener = (CloseCommercesListener) context;
        } else {
            throw new RuntimeException(context.toString()
                + String.format(" must implement %s", "CloseCommercesListener"));
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needed for onCreateOptionsMenu to be called and the close action to appear.
        setHasOptionsMenu(true);

        // The repository is injected before init, and the detail stream is observed with this
        // fragment as lifecycle owner.
        viewModel = CloseCommerceResultViewModel.create(this);
        CloseCommerceResultViewModel_MembersInjector.injectSetCommerceRepository(viewModel,
            MyApplication.appComponent.commerceRepository());
        viewModel.init();
        viewModel.getCommerceDetailSubscription()
            .observe(this, new CloseCommerceResultObserver(this));

        // Keeps -99 when there are no arguments or no commerce_id key, which stops both onMapReady
        // methods from requesting a detail.
        if (getArguments() != null) commerceId = getArguments().getInt("commerce_id", commerceId);
    }

    @Override public View onCreateView(
        LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_close_commerce, container, false);
        // Binding must come before any view field is used below; the returned Unbinder is released
        // in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        preferences = MyApplication.appComponent.preferenceStoreProvider.get();
        // Falls back to the Google map when the flag was never stored.
        useHuaweiMaps = preferences.sharedPreferences.getBoolean("useHMSCore", false);

        // Only the chosen map view is made visible; the other stays in the layout as gone.
        if (!useHuaweiMaps) {
            huaweiCloseCommerceMap.setVisibility(View.GONE);
            closeCommerceMap.setVisibility(View.VISIBLE);
        } else {
            closeCommerceMap.setVisibility(View.GONE);
            huaweiCloseCommerceMap.setVisibility(View.VISIBLE);
        }

        if (!useHuaweiMaps) {
            // The Google map view is created and resumed here, then initialized and loaded
            // asynchronously; onMapReady(GoogleMap) runs once it is ready.
            closeCommerceMap.onCreate(savedInstanceState);
            closeCommerceMap.onResume();
            com.google.android.gms.maps.MapsInitializer.initialize(requireActivity().getApplicationContext());
            closeCommerceMap.getMapAsync(this);
        } else {
            Bundle mapViewBundle = null;
            // Restores Huawei map state saved under MapViewBundleKey; on a first creation the
            // bundle stays null.
            if (savedInstanceState != null) mapViewBundle = savedInstanceState.getBundle("MapViewBundleKey");
            // The API key is set before the map view's onCreate and getMapAsync.
            MapsInitializer.setApiKey(getString(R.string.huawei_api_key));
            huaweiCloseCommerceMap.onCreate(mapViewBundle);
            huaweiCloseCommerceMap.getMapAsync(this);
        }

        bottomSheetBehavior = BottomSheetBehavior.from(commerceBottomSheet);
        // The sheet stays hidden until a marker is selected; the callback attached next is given
        // this fragment so it can react to sheet state changes.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheetBehavior.addBottomSheetCallback(new CloseCommerceResultSheetCallback(this));

        // The directions button stays hidden until showDirectionsFab runs on a selection.
        fabDirections.hide();
        return view;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // The map view is destroyed here, while it is still bound; onCreateView makes a new one.
        if (!useHuaweiMaps) {
            closeCommerceMap.onDestroy();
        } else {
            huaweiCloseCommerceMap.onDestroy();
        }
        // Unbinding nulls every bound view, so from here on the map-view guards in onPause and
        // onLowMemory return early.
        unbinder.unbind();
    }

    @Override public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_close_commerce_result, menu);
    }

    /**
     * Returns true for any item, so every selection is reported as consumed, not only the close
     * action.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_close:
                commercesListener.onCloseCommerceResult();
                break;
        }
        return true;
    }

    @Override public void onStop() {
        // Gives the host its bottom navigation and buttons back when the fragment stops; this
        // depends on preferences having been set in onCreateView and on the activity still being
        // reachable.
        setBottomButtonsVisible(false);
        super.onStop();
    }

    @Override public void onResume() {
        super.onResume();
        if (!useHuaweiMaps) {
            // Unlike onPause and onLowMemory there is no isMapViewNull guard here, so this relies
            // on the views being bound whenever onResume runs.
            closeCommerceMap.onResume();
        } else {
            huaweiCloseCommerceMap.onResume();
        }
    }

    @Override public void onPause() {
        super.onPause();
        if (isMapViewNull()) return;
        if (!useHuaweiMaps) {
            closeCommerceMap.onPause();
        } else {
            huaweiCloseCommerceMap.onPause();
        }
        // Also hides the soft keyboard, but only when the map view is still bound.
        KeyboardUtils.hideKeyboard(getActivity());
    }

    @Override public void onLowMemory() {
        super.onLowMemory();
        if (isMapViewNull()) return;
        if (!useHuaweiMaps) {
            closeCommerceMap.onLowMemory();
        } else {
            huaweiCloseCommerceMap.onLowMemory();
        }
    }

    /**
     * Fills the details sheet from commerce. Each text field is shown only when its value is
     * non-empty, through setTextOrHide, while the name falls back to the not_available string. A
     * null schedule hides the whole schedule block. Every getter used here must return a non-null
     * string, because the name check and setTextOrHide call isEmpty on the value.
     */
    public final void bindCommerce(Commerce commerce) {
        String name = commerce.getName();
        if (name.isEmpty()) tvCommerceName.setText(R.string.not_available);
        else tvCommerceName.setText(name);

        setTextOrHide(tvStatus, commerce.isCommerceCurrentlyOpen());
        setTextOrHide(tvAddress, commerce.getAddress());

        Schedule schedule = commerce.getSchedule();
        if (schedule == null) llScheduleInfo.setVisibility(View.GONE);
        else {
            llScheduleInfo.setVisibility(View.VISIBLE);
            setTextOrHide(tvMonday, schedule.getMonday());
            setTextOrHide(tvTuesday, schedule.getTuesday());
            setTextOrHide(tvThursday, schedule.getThursday());
            setTextOrHide(tvWednesday, schedule.getWednesday());
            setTextOrHide(tvThursday, schedule.getThursday());
            setTextOrHide(tvFriday, schedule.getFriday());
            setTextOrHide(tvSaturday, schedule.getSaturday());
            setTextOrHide(tvSunday, schedule.getSunday());
        }

        setTextOrHide(tvPhone, commerce.getPhones());
        setTextOrHide(tvEmail, commerce.getEmail());
        setTextOrHide(tvWeb, commerce.getWebSite());
        setTextOrHide(tvServices, commerce.getExtra());
    }

    /**
     * Visibility is set in both branches because the same views are reused across selections. For
     * example, an empty email hides tvEmail, and the next commerce with an email makes it visible
     * again.
     */
    public final void setTextOrHide(TextView textView, String text) {
        if (text.isEmpty()) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    /**
     * Configures the Google map with zoom controls on and rotation and the map toolbar off. The
     * my-location layer is enabled only when fine location is already granted, since no permission
     * is requested here.
     */
    @Override public void onMapReady(@NonNull GoogleMap googleMap) {
        this.googleMap = googleMap;
        this.googleMap.getUiSettings().setZoomControlsEnabled(true);

        UiSettings rotateSettings = this.googleMap.getUiSettings();
        rotateSettings.setRotateGesturesEnabled(false);
        UiSettings toolbarSettings = this.googleMap.getUiSettings();
        toolbarSettings.setMapToolbarEnabled(false);

        if (
            (ContextCompat.checkSelfPermission(requireContext(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED)
        ) {
            this.googleMap.setMyLocationEnabled(true);
            UiSettings locationSettings = this.googleMap.getUiSettings();
            locationSettings.setMyLocationButtonEnabled(true);
        }

        // Each listener is given this fragment so it can reach the selection state and the sheet.
        this.googleMap.setOnMapClickListener(new CloseCommerceResultGoogleMapClickListener(this));
        this.googleMap.setOnMarkerClickListener(new MarkerClickListener(this));
        this.googleMap.setOnCameraMoveListener(new CameraListener(this));

        // With a commerce id from the arguments, shows the host's loading state and asks the view
        // model for that commerce; updates arrive through the observer registered on the detail
        // subscription in onCreate.
        if (commerceId != -99) {
            listener.showLoading();
            viewModel.setCommerceDetailId(commerceId);
        }
    }

    /**
     * Creates the normal Google icon on first use; the null check goes through isMarkerIconNull,
     * which looks at the icon of the SDK in use.
     */
    public final com.google.android.gms.maps.model.BitmapDescriptor getGoogleMarkerIcon() {
        if (isMarkerIconNull()) googleMarkerIcon = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.ic_map_marker);
        return googleMarkerIcon;
    }

    public final BitmapDescriptor getHuaweiMarkerIcon() {
        if (isMarkerIconNull()) huaweiMarkerIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_marker);
        return huaweiMarkerIcon;
    }

    /**
     * Checks only the icon field of the SDK selected by useHuaweiMaps.
     */
    public final boolean isMarkerIconNull() {
        return !useHuaweiMaps ? googleMarkerIcon == null : huaweiMarkerIcon == null;
    }

    public final boolean isSelectedIconNull() {
        return !useHuaweiMaps ? selectedGoogleMarkerIcon == null : selectedHuaweiMarkerIcon == null;
    }

    /**
     * Handles a tapped Google marker. It hides the zoom controls and collapses the sheet even when
     * the tag is not a Commerce. For a Commerce tag it binds the sheet, shows the directions
     * button, records the selection, gives the previous marker its normal icon back and draws the
     * tapped one with the lazily created selected icon. Example: tapping A and then B leaves A
     * normal and B selected, with selectedGoogleMarker pointing at B.
     */
    public static void onGoogleMarkerSelected(CloseCommerceResultFragment fragment, com.google.android.gms.maps.model.Marker marker) {
        fragment.googleMap.getUiSettings().setZoomControlsEnabled(false);
        fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        if (marker.getTag() instanceof Commerce) {
            Commerce commerce = (Commerce) marker.getTag();

            fragment.bindCommerce(commerce);
            fragment.showDirectionsFab();
            fragment.selectedCommerce = commerce;

            // The old marker is reverted before the new one is stored, so only one marker is held
            // as selected at a time.
            if (fragment.selectedGoogleMarker != null) {
                fragment.selectedGoogleMarker.setIcon(fragment.getGoogleMarkerIcon());
            }

            if (fragment.isSelectedIconNull()) {
                fragment.selectedGoogleMarkerIcon = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.ic_map_marker_selected);
            }
            marker.setIcon(fragment.selectedGoogleMarkerIcon);
            fragment.selectedGoogleMarker = marker;
        }
    }

    /**
     * Follows the same sequence as onGoogleMarkerSelected, using the Huawei map, its markers and
     * its icon fields.
     */
    public static void onHuaweiMarkerSelected(CloseCommerceResultFragment fragment, Marker marker) {
        fragment.huaweiMap.getUiSettings().setZoomControlsEnabled(false);
        fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        if (marker.getTag() instanceof Commerce) {
            Commerce commerce = (Commerce) marker.getTag();

            fragment.bindCommerce(commerce);
            fragment.showDirectionsFab();
            fragment.selectedCommerce = commerce;

            if (fragment.selectedHuaweiMarker != null) {
                fragment.selectedHuaweiMarker.setIcon(fragment.getHuaweiMarkerIcon());
            }

            if (fragment.isSelectedIconNull()) {
                fragment.selectedHuaweiMarkerIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_marker_selected);
            }
            marker.setIcon(fragment.selectedHuaweiMarkerIcon);
            fragment.selectedHuaweiMarker = marker;
        }
    }

    /**
     * Undoes a selection. It detaches the directions button from the sheet, shrinks it to zero
     * size and hides it, and restores the normal icon on the selected marker of the SDK in use. It
     * also clears selectedCommerce, so a late directions click does nothing, and gives the host
     * back its bottom buttons.
     */
    public static void resetSelection(CloseCommerceResultFragment fragment) {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) fragment.fabDirections.getLayoutParams();
        params.setAnchorId(View.NO_ID);
        params.anchorGravity = Gravity.NO_GRAVITY;
        params.width = 0;
        params.height = 0;
        fragment.fabDirections.setLayoutParams(params);
        fragment.fabDirections.hide();

        if (!fragment.useHuaweiMaps) {
            if (fragment.selectedGoogleMarker != null) {
                fragment.selectedGoogleMarker.setIcon(fragment.getGoogleMarkerIcon());
            }
            fragment.selectedGoogleMarker = null;
        } else {
            if (fragment.selectedHuaweiMarker != null) fragment.selectedHuaweiMarker.setIcon(fragment.getHuaweiMarkerIcon());
            fragment.selectedHuaweiMarker = null;
        }
        fragment.selectedCommerce = null;
        fragment.setBottomButtonsVisible(false);
    }

    /**
     * Builds a chooser for the maps app that matches the SDK in use and adds one more navigation
     * app as an extra initial choice. Coordinates go through %s, which prints a double with
     * Double.toString and a dot in any locale; for example, 9.93 and -84.08 give
     * google.navigation:q=9.93,-84.08.
     */
    @OnClick(R.id.fab_directions) public void onFabDirectionsClick() {
        if (selectedCommerce == null) return;

        double latitude = selectedCommerce.getLatitude();
        double longitude = selectedCommerce.getLongitude();
        Context context = requireContext();
        String navigationTitle = requireContext().getString(R.string.navigation_options_title);

        Intent defaultNavigationIntent;
        if (!useHuaweiMaps) {
            String googleMapsUri = String.format("google.navigation:q=%s,%s", latitude, longitude);
            defaultNavigationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(googleMapsUri));
            defaultNavigationIntent.setPackage("com.google.android.apps.maps");
            // The chooser wraps the package-bound intent, and the extra choices are later attached
            // to the chooser rather than to the inner intent.
            defaultNavigationIntent = Intent.createChooser(defaultNavigationIntent, navigationTitle);
        } else {
            String huaweiMapsUri = String.format("petalmaps://navigation?daddr=%s,%s", latitude, longitude);
            defaultNavigationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(huaweiMapsUri));
            defaultNavigationIntent.setPackage("com.huawei.maps.app");
            defaultNavigationIntent = Intent.createChooser(defaultNavigationIntent, navigationTitle);
        }

        String wazeUri = String.format("waze://?ll=%s,%s&navigate=yes", latitude, longitude);
        Intent wazeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(wazeUri));
        wazeIntent.setPackage("com.waze");

        // The extra app is offered through EXTRA_INITIAL_INTENTS on the chooser.
        Intent[] extraIntents = new Intent[] { wazeIntent };
        defaultNavigationIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);
        context.startActivity(defaultNavigationIntent);
    }

    /**
     * Acts on a button in the host activity's layout: showing it anchors it to fl_advantage_menu,
     * and hiding it clears the anchor along with the visibility.
     */
    @SuppressLint("RestrictedApi")
    public final void setAdvantagesFabVisible(boolean visible) {
        FloatingActionButton fabAdvantages = (FloatingActionButton) requireActivity().findViewById(R.id.fab_advantages);
        CoordinatorLayout.LayoutParams lytParams = (CoordinatorLayout.LayoutParams) fabAdvantages.getLayoutParams();
        if (visible) {
            lytParams.setAnchorId(R.id.fl_advantage_menu);
            fabAdvantages.setLayoutParams(lytParams);
            fabAdvantages.setVisibility(View.VISIBLE);
        } else {
            lytParams.setAnchorId(View.NO_ID);
            fabAdvantages.setLayoutParams(lytParams);
            fabAdvantages.setVisibility(View.GONE);
        }
    }

    @SuppressLint("RestrictedApi")
    public final void setBottomButtonsVisible(boolean visible) {
        FloatingActionButton tccFab = (FloatingActionButton) requireActivity().findViewById(R.id.fab_tcc);
        BottomNavigationView navigationView = (BottomNavigationView) requireActivity().findViewById(R.id.bn_menu);
        boolean isTccVisible = preferences.getBoolean("isTccEnabled", false);
        boolean isBeneftisVisible = preferences.getBoolean("isBenefitsEnabled", false);
        if (isTccVisible || isBeneftisVisible) {
            if (isBeneftisVisible) setAdvantagesFabVisible(!visible);
            if (visible) {
                navigationView.getMenu().getItem(2).setVisible(false);
                tccFab.hide();
            } else {
                navigationView.getMenu().getItem(2).setVisible(true);
                tccFab.show();
            }
        } else {
            navigationView.getMenu().getItem(2).setVisible(false);
            setAdvantagesFabVisible(false);
            tccFab.hide();
        }
    }

    /**
     * Anchors the directions button to the top end corner of the details sheet, sized from
     * fab_size with fab_right_margin on the right; the 56 passed to the constructor is overwritten
     * by those dimensions. New params are built each time because resetSelection leaves the old
     * ones at zero size with no anchor. It then hides the host's bottom buttons.
     */
    public final void showDirectionsFab() {
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(56, 56);
        params.anchorGravity = Gravity.TOP | Gravity.END;
        params.setAnchorId(R.id.id_bottom_sheet);
        params.height = params.width = getResources().getDimensionPixelSize(R.dimen.fab_size);
        params.rightMargin = getResources().getDimensionPixelSize(R.dimen.fab_right_margin);
        fabDirections.setLayoutParams(params);
        fabDirections.show();

        setBottomButtonsVisible(true);
    }

    /**
     * Huawei counterpart of onMapReady(GoogleMap), with the same settings, permission check,
     * listeners and commerce request.
     */
    @Override public void onMapReady(HuaweiMap huaweiMap) {
        this.huaweiMap = huaweiMap;
        this.huaweiMap.getUiSettings().setZoomControlsEnabled(true);
        this.huaweiMap.getUiSettings().setRotateGesturesEnabled(false);
        this.huaweiMap.getUiSettings().setMapToolbarEnabled(false);

        if (
            (ContextCompat.checkSelfPermission(requireContext(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED)
        ) {
            this.huaweiMap.setMyLocationEnabled(true);
            this.huaweiMap.getUiSettings().setMyLocationButtonEnabled(true);
        }

        this.huaweiMap.setOnMapClickListener(new CloseCommerceResultMapClickListener(this));
        this.huaweiMap.setOnMarkerClickListener(new MarkerClickHandler(this));
        this.huaweiMap.setOnCameraMoveListener(new CameraMoveListener(this));

        if (commerceId != -99) {
            listener.showLoading();
            viewModel.setCommerceDetailId(commerceId);
        }
    }

    /**
     * True once onDestroyView has unbound the views; only the map view of the SDK in use is
     * checked.
     */
    public final boolean isMapViewNull() {
        if (!useHuaweiMaps) return closeCommerceMap == null;
        return huaweiCloseCommerceMap == null;
    }

    /**
     * True until the matching onMapReady has stored the map for the SDK in use.
     */
    public final boolean isMapNull() {
        if (!useHuaweiMaps) return googleMap == null;
        return huaweiMap == null;
    }

    @Override public void onDetach() {
        super.onDetach();
        // Cleared so the detached fragment keeps no reference to the host activity.
        commercesListener = null;
    }
}
