/*
 * Base fragment that, on attach, stores the host activity as its BaseFragmentListener and drops
 * that reference on detach. When the activity lacks that interface it fails with a
 * ClassCastException naming the context.
 */
package app.ui;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import listeners.BaseFragmentListener;

public class BaseFragment extends Fragment {

    public BaseFragmentListener listener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        try {
            listener = (BaseFragmentListener) getActivity();
        } catch (ClassCastException cast) {
            throw new ClassCastException(context.toString() + String.format(" must implement %s", "BaseFragmentListener"));
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        if (listener != null)
            listener = null;
    }
}
