package common;

import com.bs.ecommerce.service.HMSMessagingService;

import push.RegionalSubscribeListener;

/**
 * Logs how subscribing the push token to the country topic ended.
 */
public class Util extends RegionalSubscribeListener {

    public Util(HMSMessagingService service) {
        super("HMSMessagingService", "subscribe to country topic");
    }
}
