package com.bs.ecommerce.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Broadcast receiver that ignores every broadcast it receives.
 */

public class SmsBroadcastReceiver extends BroadcastReceiver {

    /**
     * Returns at once, so any delivered intent has no effect.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
