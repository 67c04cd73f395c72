/*
 * Receives a raw response body, where null signals a failed request.
 */
package com.pritatec.shipper.frame.net;

public interface ResponseCallback {
    void onResponse(String response);
}
