/*
 * Passes a fixed log tag and action text to RegionalSubscribeListener, which does the logging.
 */
package common;

import com.bs.ecommerce.service.HMSMessagingService;

import push.RegionalSubscribeListener;

/**
 * Logs how subscribing the push token to the country topic ended.
 */
public class CountrySubscribeListener extends RegionalSubscribeListener {

    public CountrySubscribeListener(HMSMessagingService service) {
        super("HMSMessagingService", "subscribe to country topic");
    }
}
