/*
 * Hosts the travel tab and fills R.id.travel_frame with a login screen or the travel page for the
 * URL from newInstance. AppInfo.needTravelLogin, AppInfo.sessionId and the URL decide which child
 * is shown, and the loginFragment and travelFragment fields record the current one. loadContent
 * runs when the view is created and may be called again afterwards.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bs.ecommerce.ui.fragment.LoginFragment;
import com.bs.ecommerce.ui.fragment.TravelFragment;
import com.pfcti.clubpromerica.R;

import config.AppInfo;

public class TravelTabFragment extends Fragment {

    /**
     * Read from the "urlTravel" argument, defaulting to "".
     */
    public String travelUrl;
    public TravelFragment travelFragment;
    public LoginFragment loginFragment;

    public TravelTabFragment() {
        // empty constructor
    }

    public static TravelTabFragment newInstance(String urlTravel) {
        TravelTabFragment tabFragment = new TravelTabFragment();
        Bundle args = new Bundle();
        args.putString("urlTravel", urlTravel);
        tabFragment.setArguments(args);

        return tabFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            this.travelUrl = getArguments().getString("urlTravel", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_root_travel_tab, container, false);
        loadContent();
        return view;
    }

    public void loadContent() {
        if (getActivity() != null) {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            // With login required, a missing session or URL shows login once; otherwise the travel
            // page is shown if none is held.
            if (AppInfo.needTravelLogin) {
                if (AppInfo.sessionId.isEmpty() || travelUrl.isEmpty()) {
                    if (loginFragment == null) {
                        loginFragment = LoginFragment.newInstance(true, true);
                        travelFragment = null;
                        fragmentTransaction.replace(R.id.travel_frame, loginFragment);
                        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commitAllowingStateLoss();
                    }
                } else {
                    if (travelFragment == null) {
                        showTravelFragment(fragmentTransaction, travelUrl);
                    }
                }
            } else {
                // Without login required there is no null check, so every call puts in a new
                // TravelFragment, even for an empty URL.
                showTravelFragment(fragmentTransaction, travelUrl);
            }
        }
    }

    public final void showTravelFragment(FragmentTransaction fragmentTransaction, String urlTravel) {
        travelFragment = new TravelFragment();
        Bundle args = new Bundle();
        args.putString("travelUrl", urlTravel);
        // The child receives the URL under "travelUrl" plus fromHome set to true.
        args.putBoolean("fromHome", true);
        travelFragment.setArguments(args);

        loginFragment = null;
        fragmentTransaction.replace(R.id.travel_frame, travelFragment);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.addToBackStack(null);
        // A plain commit throws IllegalStateException if the fragment's state has already been
        // saved.
        fragmentTransaction.commit();
    }
}
