/*
 * Callback that reports an error as a numeric code and message.
 */
package com.cyrotec.TravelTicketing.base.delegate;

public interface DataErrDelegate {
    void onError(int what, String message);
}
