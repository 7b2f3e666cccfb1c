/*
 * Pairs a Throwable with an integer failure type so the two travel as one value. Both fields are
 * final and set only by the constructor.
 */
package com.bs.ecommerce.data.network.response;

public class FailureMessage {

    /**
     * Predefined type codes 98 and 99; the constructor accepts any int, so other values can also
     * occur.
     */
    public static final int DEFINED_SERVER_ERROR = 98;
    public static final int UNDEFINED_REQUEST_TYPE = 99;

    private final Throwable failureInformation;
    private final int failureType;

    public FailureMessage(Throwable failureInformation, int failureType) {
        this.failureInformation = failureInformation;
        this.failureType = failureType;
    }

    public Throwable getFailureInformation() {
        return failureInformation;
    }

    public int getFailureType() {
        return failureType;
    }
}
