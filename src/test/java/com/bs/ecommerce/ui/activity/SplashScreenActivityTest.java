package com.bs.ecommerce.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/**
 * The launcher: the splash hands over to MainActivity once its 3 s delay has passed, and finishes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SplashScreenActivityTest {

    @Test
    public void splashStartsMainActivityAfterItsDelay() throws Exception {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        ShadowLooper main = shadowOf(Looper.getMainLooper());

        // The delay task runs on the Timer's own thread, which posts the hand-off to the main looper.
        long posted = SystemClock.uptimeMillis() + 2000;
        long giveUp = System.nanoTime() + 10_000_000_000L;
        while (main.getNextScheduledTaskTime().toMillis() < posted && System.nanoTime() < giveUp) {
            Thread.sleep(10);
        }
        main.idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        main.idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
