package com.bs.ecommerce.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ErrorScreensTest {

    private static Bundle args(int tries) {
        Bundle bundle = new Bundle();
        bundle.putString("message", "Sin conexión");
        bundle.putInt("imageId", 0);
        bundle.putInt("numberOfTries", tries);
        return bundle;
    }

    @Test
    public void errorScreenShowsItsMessageAndReloads() {
        FragmentHostActivity host = Robolectric.buildActivity(FragmentHostActivity.class).setup().get();
        ErrorFragment fragment = new ErrorFragment();
        fragment.setArguments(args(0));
        host.show(fragment);

        assertEquals("Sin conexión", fragment.tvErrorText.getText().toString());
        fragment.btn_reload.performClick();
        assertEquals(Collections.singletonList("reload"), host.calls);
    }

    @Test
    public void retryScreenReloadsWhileTriesLastThenAsksForTheButton() throws Exception {
        FragmentHostActivity host = Robolectric.buildActivity(FragmentHostActivity.class).setup().get();
        ErrorWithReloadFragment fragment = new ErrorWithReloadFragment();
        fragment.setArguments(args(1));
        host.show(fragment);

        fragment.task.get();
        shadowOf(Looper.getMainLooper()).idle();
        // The reload failed again, so the host asks the screen to retry.
        fragment.startLoading();
        fragment.task.get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("onReload", "showErrorReload"), host.calls);
    }
}
