/*
 * Hosts the multi-store tab and fills R.id.multi_frame with either a login screen or the store
 * page for the URL from newInstance. loadContent decides: when AppInfo.sessionId is "1", the value
 * MultiStoreWebViewClient sets on session expiry, it shows login; otherwise, with a non-empty URL,
 * it shows the store. The multiStoreFragment and loginFragment fields track the current child, so
 * repeat calls do not stack duplicates.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bs.ecommerce.ui.fragment.LoginFragment;
import com.bs.ecommerce.ui.fragment.MultiStoreFragment;
import com.pfcti.clubpromerica.R;

import config.AppInfo;

public class MultiStoreTabFragment extends Fragment {

    public String multiUrl;
    public MultiStoreFragment multiStoreFragment;
    public LoginFragment loginFragment;

    public MultiStoreTabFragment() {
        // empty constructor
    }

    public static MultiStoreTabFragment newInstance(String urlMulti) {
        MultiStoreTabFragment tabFragment = new MultiStoreTabFragment();
        Bundle args = new Bundle();
        args.putString("urlMulti", urlMulti);
        tabFragment.setArguments(args);

        return tabFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // No default is given here, so a missing "urlMulti" leaves multiUrl null.
            this.multiUrl = getArguments().getString("urlMulti");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_root_multi_tab, container, false);
        // Picks the child as soon as the frame view exists.
        loadContent();
        return view;
    }

    public void loadContent() {
        if (getActivity() != null) {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            // The login screen is added only once; loginFragment stays set until the store page
            // replaces it.
            if (AppInfo.sessionId.equals("1") && loginFragment == null) {
                loginFragment = LoginFragment.newInstance(true, true);
                multiStoreFragment = null;
                fragmentTransaction.replace(R.id.multi_frame, loginFragment);
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commitAllowingStateLoss();
            } else if (!multiUrl.isEmpty() && multiStoreFragment == null) {
                String url = multiUrl;
                multiStoreFragment = new MultiStoreFragment();
                Bundle args = new Bundle();
                // The child reads the URL under "multiUrl", and
                // MultiStoreWebViewClient.isStoreHost reads the same key to find the store host.
                args.putString("multiUrl", url);
                multiStoreFragment.setArguments(args);

                loginFragment = null;
                fragmentTransaction.replace(R.id.multi_frame, multiStoreFragment);
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                fragmentTransaction.addToBackStack(null);
                // Allows the swap even after the fragment's state was saved.
                fragmentTransaction.commitAllowingStateLoss();
            }
        }
    }
}
