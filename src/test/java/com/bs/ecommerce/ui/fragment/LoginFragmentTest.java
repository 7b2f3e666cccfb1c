package com.bs.ecommerce.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pfcti.clubpromerica.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {

    @Test
    public void refusesMalformedInputAndLogsInWithValidInput() {
        FragmentHostActivity host = Robolectric.buildActivity(FragmentHostActivity.class).setup().get();
        LoginFragment fragment = host.show(LoginFragment.newInstance(false, false));

        fragment.etEmail.setText("not-an-email");
        fragment.etPassword.setText("");
        fragment.requireView().findViewById(R.id.btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife lets the next click through once the looper ran
        assertEquals(host.getString(R.string.invalid_login_email), fragment.tilEmail.getError());
        assertEquals(host.getString(R.string.invalid_login_empty_pass), fragment.tilPassword.getError());
        assertNull(host.loginData);

        fragment.etEmail.setText("ana@example.com");
        fragment.etPassword.setText("secret");
        fragment.requireView().findViewById(R.id.btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife lets the next click through once the looper ran
        assertNull(fragment.tilEmail.getError());
        assertEquals("ANA@EXAMPLE.COM", host.loginData.getUsername());
    }
}
