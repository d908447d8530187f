/** Stand-in for the carrier one-tap sign-in service: a plain local login page, no network. */
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface CustomInterface {
    void onClick(Context context);
}
