/*
 * Shows nearby commerces as markers on a map that uses either the Google Maps or the Huawei Maps
 * SDK, chosen in onCreate from the useHMSCore preference; every map call then branches on
 * useHuaweiMaps. onCreate wires a view model to three observers, each given this fragment, and
 * onCreateView shows only the chosen map view and requests its map asynchronously. Whichever
 * onMapReady runs stores the map and replays state that may have come first: the last location and
 * the held commerce list. The static helpers bindCommerce, showFabDirections and clearSelection
 * fill the bottom sheet, show the directions button and undo a selection. The host activity must
 * implement CloseCommercesListener and hold the fab_tcc, bn_menu and fab_advantages views.
 */
package com.bs.ecommerce.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import di.AppComponent;
import listeners.CloseCommercesListener;
import app.location.KeyboardUtils;
import app.location.PermissionUtils;
import preferences.PreferenceStore;
import app.ui.BaseFragment;
import app.ui.CloseCommerceGoogleCameraListener;
import app.ui.CloseCommerceGoogleMapClickListener;
import app.ui.CloseCommerceHuaweiMapClickListener;
import app.ui.CloseCommerceMapCameraListener;
import app.ui.CloseCommerceMapMarkerClickListener;
import app.ui.CloseCommerceMarkerSelectListener;
import app.ui.CloseCommercesObserver;
import app.ui.CurrentLocationObserver;
import app.ui.MapBottomSheetCallback;
import app.ui.MapTagsObserver;

import com.bs.ecommerce.MyApplication;
import com.bs.ecommerce.model.Commerce;
import com.bs.ecommerce.viewmodel.CloseCommerceMapViewModel;
import com.bs.ecommerce.viewmodel.CloseCommerceMapViewModel_MembersInjector;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.huawei.agconnect.apms.instrument.FragmentInstrumentation;
import com.huawei.agconnect.apms.instrument.Instrumented;
import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.MapsInitializer;
import com.huawei.hms.maps.OnMapReadyCallback;
import com.huawei.hms.maps.model.BitmapDescriptor;
import com.huawei.hms.maps.model.BitmapDescriptorFactory;
import com.huawei.hms.maps.model.CameraPosition;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.Marker;
import com.pfcti.clubpromerica.R;

import com.google.android.gms.maps.GoogleMap;

import com.google.android.gms.maps.UiSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both SDKs' OnMapReadyCallback so one instance can be passed to either map view's
 * getMapAsync; getMapAsync is called on one view only, so just the matching callback runs.
 */
@Instrumented
public class CloseCommerceMapFragment extends BaseFragment implements com.google.android.gms.maps.OnMapReadyCallback, OnMapReadyCallback {

	@BindView(R.id.close_commerce_map)
	public MapView closeCommerceMap;

	/**
	 * Stays null until the Google callback runs; Huawei mode never sets it.
	 */
	@Nullable
	public GoogleMap googleMap;

	/**
	 * Nullable because the layout may lack this view; in Huawei mode it is the only map view that
	 * is created.
	 */
	@BindView(R.id.huawei_close_commerce_map)
	@Nullable
	public com.huawei.hms.maps.MapView huaweiCloseCommerceMap;

	@Nullable
	public HuaweiMap huaweiMap;

	/**
	 * Set by ButterKnife in onCreateView and released in onDestroyView; bound view fields are only
	 * usable between those two calls.
	 */
	public Unbinder unbinder;

	@BindView(R.id.commerce_bottom_sheet)
	public ConstraintLayout commerceBottomSheet;

	@BindView(R.id.tv_commerce_name)
	public TextView tvCommerceName;

	@BindView(R.id.tv_status)
	public TextView tvStatus;

	@BindView(R.id.tv_address)
	public TextView tvAddress;

	@BindView(R.id.tv_phone)
	public TextView tvPhone;

	@BindView(R.id.tv_email)
	public TextView tvEmail;

	@BindView(R.id.tv_web)
	public TextView tvWeb;

	@BindView(R.id.tv_services)
	public TextView tvServices;

	@BindView(R.id.fab_directions)
	public FloatingActionButton fabDirections;

	@BindView(R.id.cl_schedule_info)
	public ConstraintLayout llScheduleInfo;

	@BindView(R.id.tvMonday)
	public TextView tvMonday;

	@BindView(R.id.tvTuesday)
	public TextView tvTuesday;

	@BindView(R.id.tvWednesday)
	public TextView tvWednesday;

	@BindView(R.id.tvThursday)
	public TextView tvThursday;

	@BindView(R.id.tvFriday)
	public TextView tvFriday;

	@BindView(R.id.tvSaturday)
	public TextView tvSaturday;

	@BindView(R.id.tvSunday)
	public TextView tvSunday;

	/**
	 * Built from the sheet in each onCreateView; the sheet starts hidden.
	 */
	public BottomSheetBehavior<View> bottomSheetBehavior;

	public static final int DEFAULT_CONST = 0;

	public CloseCommerceMapViewModel viewModel;

	/**
	 * Held across view recreation; each onMapReady redraws it when it is not empty, so commerces
	 * that arrive before the map is ready still get markers.
	 */
	public final List<Commerce> commerces = new ArrayList<>();

	public CloseCommercesListener commercesListener;

	/**
	 * Target of the directions button; null means nothing is selected, and onFabDirectionsClick
	 * then does nothing.
	 */
	public Commerce selectedCommerce;

	/**
	 * When true, neither onMapReady moves the camera to lastLocation.
	 */
	public boolean locationCentered;

	/**
	 * When true, onCreateView skips loadCloseCommerces, so a recreated view reuses the commerces
	 * already held.
	 */
	public boolean commercesLoaded;

	/**
	 * Marker currently drawn as selected; clearSelection puts back its default icon and nulls it.
	 */
	public com.google.android.gms.maps.model.Marker googleMarker = null;

	public Marker huaweiMarker = null;

	public Location lastLocation;

	public PreferenceStore settings;

	public com.google.android.gms.maps.model.BitmapDescriptor googleMarkerIcon;

	public BitmapDescriptor huaweiMarkerIcon;

	/**
	 * Built lazily on first use. The null test goes through isMarkerIconNull, which checks the
	 * icon of the SDK in use; both callers here reach this getter only in Google mode, where that
	 * is this same field.
	 */
	public final com.google.android.gms.maps.model.BitmapDescriptor getGoogleMarkerIcon() {
		if (isMarkerIconNull()) {
			googleMarkerIcon = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.ic_map_marker);
		}
		return googleMarkerIcon;
	}

	public final BitmapDescriptor getHuaweiMarkerIcon() {
		if (isMarkerIconNull()) {
			huaweiMarkerIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_marker);
		}
		return huaweiMarkerIcon;
	}

	public com.google.android.gms.maps.model.BitmapDescriptor googleMarkerIconAlt;

	public BitmapDescriptor huaweiMarkerIconAlt;

	/**
	 * Read once in onCreate, before any view exists; every lifecycle forward and map call branches
	 * on it, so it must not change while a view is alive.
	 */
	public boolean useHuaweiMaps = false;

	/**
	 * Stores the map, applies UI settings and the location layer through enableMyLocation, then
	 * centers on lastLocation unless already centered and draws held commerces. Listeners are
	 * attached last, after googleMap is set.
	 */
	@Override
	public void onMapReady(@NonNull GoogleMap map) {
		googleMap = map;

		enableMyLocation();
		if (lastLocation != null && !locationCentered) {
			moveCameraTo(lastLocation);
		}

		if (!commerces.isEmpty()) {
			showCommerces(commerces);
		}

		attachMapListeners();
	}

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		// Fails fast when the host lacks the interface, because the options menu calls
		// commercesListener without a null check.
		if (context instanceof CloseCommercesListener) {
			commercesListener = (CloseCommercesListener) context;
		} else {
			throw new RuntimeException(context.toString() + String.format(" must implement %s", "CloseCommercesListener"));
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);

		// getArguments() must not be null, so the fragment has to be created with an arguments
		// bundle.
		boolean bShowGpsSettings = getArguments().getBoolean("showGPSSettigs", false);
		viewModel = CloseCommerceMapViewModel.create(this);
		// The repository is injected before any observer is attached, and the preference is read
		// here because onCreateView needs useHuaweiMaps to pick a map view.
		AppComponent coreComponent = MyApplication.appComponent;
		CloseCommerceMapViewModel_MembersInjector.injectSetCommerceRepository(viewModel, coreComponent.getCommerceRepository());
		settings = coreComponent.preferenceStoreProvider.get();
		useHuaweiMaps = settings.sharedPreferences.getBoolean("useHMSCore", false);
		// Progress shows before loading starts; showCommerces hides it after drawing markers.
		listener.showProgress();
		viewModel.clearCacheData();
		// Observers are bound to the fragment's lifecycle rather than the view's, so they keep
		// delivering across view recreation and can fire while no map is ready.
		viewModel.getCloseCommercesSubscription().observe(this, new CloseCommercesObserver(this));
		viewModel.getCurrentLocationSubscription().observe(this, new CurrentLocationObserver(this));
		viewModel.getTagSettingsOnListSubscription().observe(this, new MapTagsObserver(this));

		// The system location settings screen opens at once when the caller asked for it.
		if (bShowGpsSettings) {
			Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
			this.requireContext().startActivity(intent);
		}
	}

	@Override
	public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_close_commerce_map, menu);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		FragmentInstrumentation.onCreateViewFragmentBegin(getClass().getName(),
				"com.bs.ecommerce.ui.fragment.CloseCommerceMapFragment");
		View fragmentView = inflater.inflate(R.layout.fragment_close_commerce, container, false);
		this.unbinder = ButterKnife.bind(this, fragmentView);

		// Only the chosen map view is visible; the other stays in the layout but is never created
		// or forwarded lifecycle calls.
		if (!useHuaweiMaps) {
			huaweiCloseCommerceMap.setVisibility(View.GONE);
			closeCommerceMap.setVisibility(View.VISIBLE);
		} else {
			closeCommerceMap.setVisibility(View.GONE);
			huaweiCloseCommerceMap.setVisibility(View.VISIBLE);
		}

		if (!useHuaweiMaps) {
			// The Google view is created and resumed here, and the SDK is initialized before
			// getMapAsync; onResume forwards onResume again later.
			closeCommerceMap.onCreate(savedInstanceState);
			closeCommerceMap.onResume();
			com.google.android.gms.maps.MapsInitializer.initialize(requireActivity().getApplicationContext());
			closeCommerceMap.getMapAsync(this);
		} else {
			// The Huawei view gets its own sub-bundle if one was saved under MapViewBundleKey,
			// otherwise null; the API key is set before the view is created.
			Bundle mapViewBundle = null;
			if (savedInstanceState != null) {
				mapViewBundle = savedInstanceState.getBundle("MapViewBundleKey");
			}
			MapsInitializer.setApiKey(getString(R.string.huawei_api_key));
			huaweiCloseCommerceMap.onCreate(mapViewBundle);
			huaweiCloseCommerceMap.getMapAsync(this);
		}

		bottomSheetBehavior = BottomSheetBehavior.from(commerceBottomSheet);
		bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
		// The callback object receives this fragment so it can react to sheet state changes.
		bottomSheetBehavior.addBottomSheetCallback(new MapBottomSheetCallback(this));

		// The directions button stays hidden until showFabDirections runs for a selection.
		fabDirections.hide();

		if (!commercesLoaded) {
			viewModel.loadCloseCommerces();
		}

		FragmentInstrumentation.onCreateViewFragmentEnd(getClass().getName(),
				"com.bs.ecommerce.ui.fragment.CloseCommerceMapFragment");
		return fragmentView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Only the active map is torn down, and its markers are cleared, before unbinding nulls the
		// map views; onCreateView makes a new map view. The map reference stays until the new map
		// is ready, since onTagsDetached reads it first. A view left before its map was ready has
		// no markers to clear.
		if (!useHuaweiMaps) {
			if (googleMap != null) {
				googleMap.clear();
			}
			closeCommerceMap.onDestroy();
		} else {
			if (huaweiMap != null) {
				huaweiMap.clear();
			}
			huaweiCloseCommerceMap.onDestroy();
		}
		// Unbinding comes last because the map views are used above; afterwards bound fields read
		// as null, which isActiveMapNull and the null checks in clearSelection and setTextOrHide
		// rely on.
		unbinder.unbind();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Dropped so the detached host is no longer referenced.
		commercesListener = null;
	}

	@SuppressLint({"NonConstantResourceId"})
	@OnClick({R.id.fab_directions})
	public void onFabDirectionsClick() {
		if (selectedCommerce == null) {
			return;
		}

		double latitude = selectedCommerce.getLatitude();
		double longitude = selectedCommerce.getLongitude();

		final Context context = this.requireContext();

		Intent chooser;
		final String title = this.requireContext().getString(R.string.navigation_options_title);
		if (!useHuaweiMaps) {
			// Example: latitude 9.93 and longitude -84.08 format as
			// google.navigation:q=9.93,-84.08, since %s uses the double's plain toString.
			final String uri = String.format("google.navigation:q=%s,%s", latitude, longitude);
			final Intent navigationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
			// Navigate with Google Maps
			navigationIntent.setPackage("com.google.android.apps.maps");
			// The chooser wraps the intent pinned to the map app; the intent added below as an
			// initial option lets the chooser offer a second navigation app.
			chooser = Intent.createChooser(navigationIntent, title);
		} else {
			final String uri = String.format("petalmaps://navigation?daddr=%s,%s", latitude, longitude);
			final Intent navigationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
			// Navigate with Huawei Maps
			navigationIntent.setPackage("com.huawei.maps.app");
			chooser = Intent.createChooser(navigationIntent, title);
		}

		// Navigate with Waze
		final String wazeUri = String.format("waze://?ll=%s,%s&navigate=yes", latitude, longitude);
		final Intent wazeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(wazeUri));
		// Pinned to that app's package, so the option only resolves when it is installed.
		wazeIntent.setPackage("com.waze");

		chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS ,new Intent[] {wazeIntent});

		context.startActivity(chooser);
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		// Returns when the active view was already unbound by onDestroyView.
		if (isActiveMapNull()) {
			return;
		}

		if (!useHuaweiMaps) {
			closeCommerceMap.onLowMemory();
		} else {
			huaweiCloseCommerceMap.onLowMemory();
		}
	}

	/**
	 * Mirrors the Google callback but applies the UI settings and location layer inline, since
	 * enableMyLocation only works on googleMap.
	 */
	@Override
	public void onMapReady(HuaweiMap map) {
		huaweiMap = map;

		huaweiMap.getUiSettings().setZoomControlsEnabled(true);
		huaweiMap.getUiSettings().setRotateGesturesEnabled(false);
		huaweiMap.getUiSettings().setMapToolbarEnabled(false);

		if (hasLocationPermission()) {
			huaweiMap.setMyLocationEnabled(true);
			huaweiMap.getUiSettings().setMyLocationButtonEnabled(true);
		}

		if (lastLocation != null && !locationCentered) {
			moveCameraTo(lastLocation);
		}

		if (!commerces.isEmpty()) {
			showCommerces(commerces);
		}

		attachMapListeners();
	}

	@SuppressLint("NonConstantResourceId")
	@Override
	public boolean onOptionsItemSelected(@NonNull MenuItem item) {
		// Both menu items first need fine location permission and an enabled GPS provider. Without
		// permission it requests it with code 34, handled in onRequestPermissionsResult; without
		// GPS it shows the settings dialog. In both cases the item falls through to super, so the
		// user has to tap again afterwards.
		boolean validated = false;
		if (PermissionUtils.hasPermissions(getActivity(), new String[]{ Manifest.permission.ACCESS_FINE_LOCATION })) {
			final LocationManager manager = (LocationManager) requireActivity().getSystemService(Context.LOCATION_SERVICE);
			if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
				validated = true;
			} else {
				showGpsDialog();
			}
		} else {
			requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 34);
		}

		if (validated) {
			switch (item.getItemId()) {
				case R.id.action_search_commerce:
					commercesListener.showCommerceSearch();
					return true;
				case R.id.action_tags:
					commercesListener.showTags();
					return true;
				default:
					return super.onOptionsItemSelected(item);
			}
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPause() {
		if(isActiveMapNull()) {
			return;
		}

		if (!useHuaweiMaps) {
			closeCommerceMap.onPause();
		} else {
			huaweiCloseCommerceMap.onPause();
		}
		// Hides the soft keyboard when the fragment pauses.
		KeyboardUtils.hideKeyboard(this.getActivity());
		super.onPause();
	}

	@Override
	public void onRequestPermissionsResult(
			int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		if (requestCode == 34) {
			boolean permissionGranted = true;
			// The permission counts as granted only when no result differs from 0,
			// PackageManager.PERMISSION_GRANTED; one denial stops the loop.
			for (int i : grantResults) {
				if (i != 0) {
					permissionGranted = false;
					break;
				}
			}

			if (permissionGranted) {

				final LocationManager manager = (LocationManager) this.requireActivity().getSystemService(Context.LOCATION_SERVICE);
				// Permission alone is not enough for the location layer to find a fix, so the GPS
				// dialog is offered when that provider is off.
				if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
					showGpsDialog();
				}

				// Only the map that is in use and already ready gets the location layer
				if (!useHuaweiMaps) {
					if (googleMap != null) {
						enableMyLocation();
					}
				} else if (huaweiMap != null) {
					huaweiMap.setMyLocationEnabled(true);
					huaweiMap.getUiSettings().setMyLocationButtonEnabled(true);
				}
			}

			return;
		}

		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	public void onResume() {
		FragmentInstrumentation.onResumeFragmentBegin(getClass().getName(),
				"com.bs.ecommerce.ui.fragment.CloseCommerceMapFragment");
		super.onResume();

		// Only the view of the SDK in use gets the lifecycle forward.
		if (!useHuaweiMaps) {
			closeCommerceMap.onResume();
		} else {
			huaweiCloseCommerceMap.onResume();
		}
		FragmentInstrumentation.onResumeFragmentEnd(getClass().getName(),
				"com.bs.ecommerce.ui.fragment.CloseCommerceMapFragment");
	}

	@Override
	public void onStart() {
		FragmentInstrumentation.onStartFragmentBegin(getClass().getName(),
				"com.bs.ecommerce.ui.fragment.CloseCommerceMapFragment");
		super.onStart();

		if (!useHuaweiMaps) {
			closeCommerceMap.onStart();
		} else {
			huaweiCloseCommerceMap.onStart();
		}
		FragmentInstrumentation.onStartFragmentEnd(getClass().getName(),
				"com.bs.ecommerce.ui.fragment.CloseCommerceMapFragment");
	}

	@Override
	public void onStop() {
		// Puts the host's buttons back to the no-sheet state before stopping, so a visible sheet
		// does not leave them hidden.
		updateNavigationButtons(false);
		super.onStop();

		if (isActiveMapNull()) {
			return;
		}

		if (!useHuaweiMaps) {
			closeCommerceMap.onStop();
		} else {
			huaweiCloseCommerceMap.onStop();
		}
	}

	/**
	 * Requires the active map to be ready; both callers are the onMapReady callbacks, which set
	 * the map first.
	 */
	public final void attachMapListeners () {
		if (!useHuaweiMaps) {
			googleMap.setOnMapClickListener(new CloseCommerceGoogleMapClickListener(this));
			googleMap.setOnMarkerClickListener(new CloseCommerceMarkerSelectListener(this));
			googleMap.setOnCameraMoveListener(new CloseCommerceGoogleCameraListener(this));
		} else {
			huaweiMap.setOnMapClickListener(new CloseCommerceHuaweiMapClickListener(this));
			huaweiMap.setOnMarkerClickListener(new CloseCommerceMapMarkerClickListener(this));
			huaweiMap.setOnCameraMoveListener(new CloseCommerceMapCameraListener(this));
		}
	}

	/**
	 * Undoes a selection. The directions button loses its anchor and shrinks to zero size before
	 * hiding, the selected marker gets the default icon back, and the selection fields are
	 * cleared. The fabDirections check covers calls after the view was unbound.
	 */
	public static void clearSelection(CloseCommerceMapFragment fragment) {
		if (null != fragment.fabDirections) {
			final CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) fragment.fabDirections.getLayoutParams();
			layoutParams.setAnchorId(View.NO_ID);
			layoutParams.anchorGravity = Gravity.NO_GRAVITY;
			layoutParams.height = layoutParams.width = 0;
			fragment.fabDirections.setLayoutParams(layoutParams);
			fragment.fabDirections.hide();
		}

		if (!fragment.useHuaweiMaps) {
			if (null != fragment.googleMarker) {
				fragment.googleMarker.setIcon(fragment.getGoogleMarkerIcon());
			}
			fragment.googleMarker = null;
		} else {
			if (null != fragment.huaweiMarker) {
				fragment.huaweiMarker.setIcon(fragment.getHuaweiMarkerIcon());
			}
			fragment.huaweiMarker = null;
		}

		fragment.selectedCommerce = null;

		fragment.updateNavigationButtons(false);
	}

	/**
	 * Google only, and googleMap must be set. The lint suppression rests on the
	 * hasLocationPermission check that guards setMyLocationEnabled; without permission only zoom,
	 * rotation and toolbar settings change.
	 */
	@SuppressLint("MissingPermission")
	public final void enableMyLocation() {
		googleMap.getUiSettings().setZoomControlsEnabled(true);
		UiSettings uiSettings = googleMap.getUiSettings();
		uiSettings.setRotateGesturesEnabled(false);
		uiSettings = googleMap.getUiSettings();
		uiSettings.setMapToolbarEnabled(false);
		if (hasLocationPermission()) {
			googleMap.setMyLocationEnabled(true);
			uiSettings = googleMap.getUiSettings();
			uiSettings.setMyLocationButtonEnabled(true);
		}
	}

	/**
	 * An empty value hides the view with GONE rather than showing a blank line; a null view, as
	 * after unbinding, is ignored. value must not be null, since isEmpty is called on it.
	 */
	public final void setTextOrHide(@Nullable TextView view, @NonNull String value) {
		if (view != null) {
			if (value.isEmpty()) {
				view.setVisibility(View.GONE);
			} else {
				view.setVisibility(View.VISIBLE);
				view.setText(value);
			}
		}
	}

	/**
	 * Replaces all markers. clear() removes every marker on the active map, then one marker per
	 * commerce is added with the default icon and the Commerce as its tag. The active map must be
	 * ready.
	 */
	public final void showCommerces(@NonNull List<Commerce> items) {
		if (null != listener) {
			listener.showProgress();
		}

		if (!useHuaweiMaps) {
			this.googleMap.clear();
			for (Commerce next : items) {
				com.google.android.gms.maps.model.LatLng latLng = next.getCommerceCoordinate();
				MarkerOptions options = new MarkerOptions();
				// A commerce without coordinates throws and ends the loop, leaving markers added
				// so far and the progress indicator still shown.
				if (latLng == null) {
					throw new IllegalArgumentException("latlng cannot be null - a position is required.");
				}
				options.position(latLng);
				options.icon(this.getGoogleMarkerIcon());
				com.google.android.gms.maps.model.Marker marker = this.googleMap.addMarker(options);
				marker.setTag(next);
			}
		} else {
			HuaweiMap huaweiMap = this.huaweiMap;
			this.huaweiMap.clear();
			for (Commerce next : items) {
				LatLng latLng = next.getHuaweiCommerceCoordinate();
				huaweiMap.addMarker(new com.huawei.hms.maps.model.MarkerOptions()
						.position(latLng)
						.icon(this.getHuaweiMarkerIcon())).setTag(next);
			}
		}

		if (null != listener) {
			listener.hideProgress();
		}
	}

	/**
	 * Fills the bottom sheet for one commerce. name must not be null; an empty name shows the
	 * not_available string instead.
	 */
	public static void bindCommerce(CloseCommerceMapFragment fragment, Commerce item) {
		final String name = item.getName();
		if (fragment.tvCommerceName != null) {
			if (name.isEmpty()) {
				fragment.tvCommerceName.setText(R.string.not_available);
			} else {
				fragment.tvCommerceName.setText(name);
			}
		}

		// Status and schedule are shown only when a schedule exists and isCommerceCurrentlyOpen()
		// is not the literal "No Disponible". Otherwise status becomes INVISIBLE, keeping its
		// space, and the schedule block becomes GONE.
		if (item.getSchedule() != null && !item.isCommerceCurrentlyOpen().equals("No Disponible")) {
			fragment.setTextOrHide(fragment.tvStatus, item.isCommerceCurrentlyOpen());
		} else if (fragment.tvStatus != null) {
			fragment.tvStatus.setVisibility(View.INVISIBLE);
		}

		final String address = item.getAddress();
		fragment.setTextOrHide(fragment.tvAddress, address);

		if (item.getSchedule() == null || item.isCommerceCurrentlyOpen().equals("No Disponible")) {
			fragment.llScheduleInfo.setVisibility(View.GONE);
		} else {
			// Each day's text is hidden on its own when empty, so a closed day can disappear from
			// the block.
			String monday = item.getSchedule().getMonday();
			fragment.setTextOrHide(fragment.tvMonday, monday);
			String tuesday = item.getSchedule().getTuesday();
			fragment.setTextOrHide(fragment.tvTuesday, tuesday);
			String thursday = item.getSchedule().getThursday();
			fragment.setTextOrHide(fragment.tvThursday, thursday);
			String wednesday = item.getSchedule().getWednesday();
			fragment.setTextOrHide(fragment.tvWednesday, wednesday);
			String thursday1 = item.getSchedule().getThursday();
			fragment.setTextOrHide(fragment.tvThursday, thursday1);
			String friday = item.getSchedule().getFriday();
			fragment.setTextOrHide(fragment.tvFriday, friday);
			String saturday = item.getSchedule().getSaturday();
			fragment.setTextOrHide(fragment.tvSaturday, saturday);
			String sunday = item.getSchedule().getSunday();
			fragment.setTextOrHide(fragment.tvSunday, sunday);
			fragment.llScheduleInfo.setVisibility(View.VISIBLE);
		}

		// Contact and service fields follow the same rule: each one is hidden when its value is
		// empty.
		final String phone = item.getPhones();
		fragment.setTextOrHide(fragment.tvPhone, phone);

		final String email = item.getEmail();
		fragment.setTextOrHide(fragment.tvEmail, email);

		final String website = item.getWebSite();
		fragment.setTextOrHide(fragment.tvWeb, website);

		final String services = item.getExtra();
		fragment.setTextOrHide(fragment.tvServices, services);
	}

	/**
	 * The positive button opens the system location settings without waiting for a result, so GPS
	 * is checked again on the next menu tap or permission result.
	 */
	public final void showGpsDialog() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		final String title = getString(R.string.gps_required_title);
		builder.setTitle(Html.fromHtml(title));
		builder.setMessage(getString(R.string.gps_required_message));
		builder.setPositiveButton(getString(R.string.gps_required_btn_ok),
				(final DialogInterface dialog, int id) -> {
					Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
					requireContext().startActivity(intent);
				});
		builder.setNegativeButton(getString(R.string.gps_required_btn_cancel),
				(final DialogInterface dialog, int id) -> {
					dialog.cancel();
				});
		builder.show();
	}

	/**
	 * Anchors the directions button to the top end corner of id_bottom_sheet and sizes it from
	 * fab_size, overwriting the 56 given to the constructor, then updates the host buttons for a
	 * visible sheet.
	 */
	public static void showFabDirections(CloseCommerceMapFragment fragment) {
		final ImageButton floatingActionButton = fragment.fabDirections;

		final CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(56, 56);
		layoutParams.anchorGravity = Gravity.TOP | Gravity.END;
		layoutParams.setAnchorId(R.id.id_bottom_sheet);
		layoutParams.height = layoutParams.width = fragment.getResources().getDimensionPixelSize(R.dimen.fab_size);
		layoutParams.rightMargin = fragment.getResources().getDimensionPixelSize(R.dimen.fab_right_margin);
		floatingActionButton.setLayoutParams(layoutParams);

		fragment.fabDirections.show();
		fragment.updateNavigationButtons(true);
	}

	/**
	 * With both flags off, bottom bar item 2, the advantages button and fab_tcc are hidden
	 * whatever the sheet does. Otherwise a visible sheet hides item 2 and fab_tcc and a hidden
	 * sheet shows them, while the advantages button follows the sheet only when benefits is on.
	 * Example: tcc on, benefits off, sheet visible hides item 2 and fab_tcc and leaves the
	 * advantages button as it was.
	 */
	public final void updateNavigationButtons(boolean bottomSheetVisible) {
		FloatingActionButton fab = requireActivity().findViewById(R.id.fab_tcc);
		final BottomNavigationView bottomBarView = requireActivity().findViewById(R.id.bn_menu);
		final boolean tccIsEnabled = this.settings.getBoolean("isTccEnabled", false);
		final boolean benefitsIsEnabled = this.settings.getBoolean("isBenefitsEnabled", false);
		if (!tccIsEnabled && !benefitsIsEnabled) {
			bottomBarView.getMenu().getItem(2).setVisible(false);
			setAdvantagesButtonVisible(false);
			fab.hide();
		} else {
			if (benefitsIsEnabled) {
				setAdvantagesButtonVisible(!bottomSheetVisible);
			}
			if (bottomSheetVisible) {
				bottomBarView.getMenu().getItem(2).setVisible(false);
				fab.hide();
			} else {
				bottomBarView.getMenu().getItem(2).setVisible(true);
				fab.show();
			}
		}
	}

	/**
	 * Returns early for null, for a location of exactly 0,0, and while the active map is not
	 * ready; each onMapReady retries with lastLocation. The camera jumps to zoom 15 with no tilt
	 * or bearing. locationCentered is not changed here.
	 */
	public final void moveCameraTo(@Nullable Location location) {

		if ((location == null) || (location.getLatitude() == 0 && location.getLongitude() == 0)
				|| (useHuaweiMaps ? huaweiMap == null : googleMap == null)) {
			return;
		}

		if (useHuaweiMaps) {
			LatLng myPosition = new LatLng(location.getLatitude(),  location.getLongitude());
			huaweiMap.moveCamera(com.huawei.hms.maps.CameraUpdateFactory.newCameraPosition(
					new CameraPosition.Builder()
							.target(myPosition)
							.zoom(15)
							.build()));
		} else {
			com.google.android.gms.maps.model.LatLng myPosition =
					new com.google.android.gms.maps.model.LatLng(location.getLatitude(), location.getLongitude());
			com.google.android.gms.maps.CameraUpdate cameraUpdate = com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition(new com.google.android.gms.maps.model.CameraPosition(myPosition, 15f, 0f, 0f));
			googleMap.moveCamera(cameraUpdate);
		}
	}

	/**
	 * With no context the comparison uses -1 and yields false; otherwise true only when
	 * checkSelfPermission returns 0, PERMISSION_GRANTED.
	 */
	public final boolean hasLocationPermission() {
		final Context context = this.getContext();
		return (context == null ? -1 : ContextCompat
				.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) == 0;
	}

	/**
	 * True once onDestroyView has unbound the view of the SDK in use; onPause, onStop and
	 * onLowMemory use it to skip their forwards.
	 */
	public final boolean isActiveMapNull() {
		return useHuaweiMaps ? huaweiCloseCommerceMap == null : closeCommerceMap == null;
	}

	public final boolean isMarkerDescriptorNull() {
		return useHuaweiMaps ? huaweiMarkerIconAlt == null : googleMarkerIconAlt == null;
	}

	/**
	 * Tests only the icon field of the SDK in use.
	 */
	public final boolean isMarkerIconNull() {
		return useHuaweiMaps ? huaweiMarkerIcon == null : googleMarkerIcon == null;
	}

	/**
	 * Shown: anchored to fl_advantage_menu and VISIBLE. Hidden: anchor cleared with -1,
	 * View.NO_ID, and GONE. The button must exist in the host activity with CoordinatorLayout
	 * params, or the cast fails.
	 */
	public final void setAdvantagesButtonVisible(boolean visibility) {
		FloatingActionButton fab = requireActivity().findViewById(R.id.fab_advantages);
		CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) fab.getLayoutParams();
		if (visibility) {
			params.setAnchorId(R.id.fl_advantage_menu);
			fab.setLayoutParams(params);
			fab.setVisibility(View.VISIBLE);
		} else {
			params.setAnchorId(-1);
			fab.setLayoutParams(params);
			fab.setVisibility(View.GONE);
		}
	}
}
