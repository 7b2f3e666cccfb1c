/*
 * Shows a privacy policy screen. It binds a title, body and version text view, sets the toolbar
 * title and, each time its view is created, asks the host activity to request the policy. The host
 * must implement PrivacyPolicyListener, which is held from onAttach to onDetach.
 */
package com.bs.ecommerce.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pfcti.clubpromerica.R;

import listeners.PrivacyPolicyListener;

import app.ui.BaseFragment;

public class PrivacyPolicyFragment extends BaseFragment {

    @BindView(R.id.tv_policy_title)     public TextView         tvPolicyTitle;
    @BindView(R.id.tv_policy_body)      public TextView         tvPolicyBody;
    @BindView(R.id.tv_version)          public TextView         tvVersion;
    public Unbinder                     binding;
    public PrivacyPolicyListener        privacyPolicyListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof PrivacyPolicyListener) {
            privacyPolicyListener = (PrivacyPolicyListener) context;
        } else {
            // Failing at attach time with ClassCastException means onViewCreated can use the
            // listener without a type check.
            throw new ClassCastException(context + " must implement PrivacyPolicyListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_privacy_policy, container, false);
        binding = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; the binding throws if unbound twice, so this pairs with the
        // single bind in onCreateView.
        binding.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        privacyPolicyListener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listener.setToolbarTitle(getString(R.string.customer_privacy_title));
        // Runs after onAttach, so the listener is set here; the request is repeated whenever the
        // view is recreated.
        privacyPolicyListener.requestPrivacyPolicy();
    }
}
