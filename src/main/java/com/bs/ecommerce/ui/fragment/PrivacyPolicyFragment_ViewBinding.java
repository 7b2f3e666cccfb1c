/*
 * Looks up the three policy text views in the inflated layout, type-checks them and stores them in
 * PrivacyPolicyFragment's fields. unbind clears those fields and detaches the fragment, and a
 * second call throws.
 */
package com.bs.ecommerce.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pfcti.clubpromerica.R;

import butterknife.internal.Utils;

public class PrivacyPolicyFragment_ViewBinding implements Unbinder {
    public PrivacyPolicyFragment target;

    @UiThread
    public PrivacyPolicyFragment_ViewBinding(PrivacyPolicyFragment target, View source) {
        this.target = target;
        View view;

        // Each lookup fails with the quoted field name if the id is absent, and the cast step
        // fails if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_policy_title, "field 'tvPolicyTitle'");
        target.tvPolicyTitle = Utils.castView(view, R.id.tv_policy_title, "field 'tvPolicyTitle'", TextView.class);
        
        view = Utils.findRequiredView(source, R.id.tv_policy_body, "field 'tvPolicyBody'");
        target.tvPolicyBody = Utils.castView(view, R.id.tv_policy_body, "field 'tvPolicyBody'", TextView.class);
        
        view = Utils.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
        target.tvVersion = Utils.castView(view, R.id.tv_version, "field 'tvVersion'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PrivacyPolicyFragment target = this.target;
        // target is the only state held, so it doubles as the already-unbound flag.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPolicyTitle = null;
        target.tvPolicyBody = null;
        target.tvVersion = null;
    }
}
