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
public class SinpeFragmentTest {

    @Test
    public void refusesAPhoneThatIsNotEightDigits() {
        FragmentHostActivity host = Robolectric.buildActivity(FragmentHostActivity.class).setup().get();
        SinpeFragment fragment = host.show(new SinpeFragment());

        fragment.etPhoneTo.setText("8888-12");
        fragment.requireView().findViewById(R.id.btn_generate_sms).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife lets the next click through once the looper ran
        assertEquals(host.getString(R.string.sinpe_invalid_phone_number), fragment.tilPhoneTo.getError());

        fragment.etPhoneTo.setText("8888-1234");
        fragment.requireView().findViewById(R.id.btn_generate_sms).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife lets the next click through once the looper ran
        assertEquals("88881234", fragment.phone);
        assertNull(fragment.tilPhoneTo.getError());
    }
}
