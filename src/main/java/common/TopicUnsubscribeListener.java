/*
 * Hands a fixed log tag and action text to RegionalSubscribeListener, which logs the result.
 */
package common;

import android.app.Activity;

import push.RegionalSubscribeListener;

/**
 * Logs how leaving a country's push topic through HMS ended.
 */
public class TopicUnsubscribeListener extends RegionalSubscribeListener {

    public TopicUnsubscribeListener(Activity activity) {
        super("CountryTopic", "unsubscribe");
    }
}
