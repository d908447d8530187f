/** Stand-in for the carrier one-tap sign-in service: a plain local login page, no network. */
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {
    void onTokenSuccess(String data);

    void onTokenFailed(String code, String data);
}
