/*
 * Shows app name and build details and a switch for allowing background location. The switch is
 * persisted through a PreferenceStore, and changes are reported to a host SettingsListener.
 * onAttach casts the activity to both listeners and registers the multi-permission launcher, and
 * onCreateView fetches the preferences before onViewCreated reads them into the switch. Turning
 * the switch on without location permissions shows an explanation dialog whose accept action
 * launches the permission request and whose decline action stores false and resets the switch.
 * When opened as a nested screen, it restores the parent's toolbar title once its view is
 * destroyed.
 */
package com.bs.ecommerce.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bs.ecommerce.MyApplication;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.pfcti.clubpromerica.R;

import config.AppInfo;

import java.util.Locale;

import listeners.BaseFragmentListener;
import listeners.SettingsListener;

import preferences.PreferenceStore;

import app.ui.BaseFragment;
import app.ui.PermissionResultCallback;

import app.location.PermissionUtils;

public class SettingsFragment extends BaseFragment {

    @BindView(R.id.tv_app_info) public TextView tvAppInfo;
    @BindView(R.id.swv_allowBackgroundLocationService) public SwitchMaterial swAllowBackgroundLocationService;

    public PreferenceStore preferences;

    public SettingsListener settingsListener;
    public boolean nested;

    public Unbinder unbinder;

    public ActivityResultLauncher<String[]> permissionLauncher;
    /**
     * The same array is passed to the permission check and to the launcher, so the check and the
     * request cover the same pair.
     */
    public final String[] locationPermissions = new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try{
            // A ClassCastException from either cast is caught and rethrown with the context in its
            // message.
            listener = (BaseFragmentListener)getActivity();
            settingsListener = (SettingsListener)getActivity();

            // The Activity Result API requires registration before the fragment starts, so it is
            // done at attach time rather than when the switch is clicked.
            permissionLauncher = registerForActivityResult(
                    new ActivityResultContracts.RequestMultiplePermissions(),  new PermissionResultCallback(this));
        }catch(ClassCastException e){
            throw new ClassCastException(context + " must implement BaseFragmentListener.");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays false when there are no arguments or the key is missing.
        if (getArguments() != null)
            nested = getArguments().getBoolean("isNested");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // Must be set before onViewCreated, whose refreshLocationSwitch reads it.
        preferences = MyApplication.appComponent.preferenceStoreProvider.get();
        unbinder = ButterKnife.bind(this, view);

        if(listener!=null)
            listener.setToolbarTitle("Configuraciones");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // A nested settings screen hands the toolbar title back to the screen beneath it.
        if(nested) {
            String title = getString(R.string.more_frag_title);
            if(listener!=null)
                listener.setToolbarTitle(title);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        settingsListener = null;
    }

    public final void refreshLocationSwitch(){
        // An unset preference counts as allowed, so the switch starts on by default.
        boolean allowBackgroundLocation = preferences.getBoolean("allowBackgroundLocation", true);
        swAllowBackgroundLocationService.setChecked(allowBackgroundLocation);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String appName = "";
        if(!AppInfo.displayName.isEmpty())
            appName = AppInfo.displayName;
        else
            appName = "SAMPLEAPP";
        // The label joins the display name, or SAMPLEAPP when that is empty, with an uppercase PRO
        // tag, a version string and a build number.
        appName = String.format(new Locale("es"), "%s (%s)  Versión %s - Build %d", appName, "pro".toUpperCase(), "2.3.649", 649);
        tvAppInfo.setText(appName);
        refreshLocationSwitch();
    }

    @OnClick(R.id.txt_software_licenses)
    public void onSoftwareLicensesClick(){
        listener.setToolbarTitle("Licencias de software");
        settingsListener.openSoftwareLicenses();
    }

    @OnClick(R.id.swv_allowBackgroundLocationService)
    public void onSwAllowBackgroundLocationServiceClick(){
        // The switch has already toggled when its click listener runs, so isChecked is the new
        // state. With permissions held, either state is stored, but turning the switch off without
        // permissions stores nothing.
        if (PermissionUtils.hasPermissions(getActivity(), locationPermissions)) {
            preferences.put("allowBackgroundLocation", swAllowBackgroundLocationService.isChecked());
            settingsListener.onLocationPreferenceChanged();
        }
        else if(swAllowBackgroundLocationService.isChecked())
            PermissionUtils.showPermissionDialog(requireActivity(),
                    getString(R.string.location_permission_title),
                    getString(R.string.location_permission_message),
                    (dialog, which) -> permissionLauncher.launch(locationPermissions),
                    (dialog, which) -> {
                        // Declining stores false, resets the switch from the stored value, and
                        // reports the decline to the host.
                        preferences.put("allowBackgroundLocation", false);
                        settingsListener.onLocationPreferenceChanged();
                        refreshLocationSwitch();
                        settingsListener.onLocationDeclined(false, true);
                    });
    }
}
