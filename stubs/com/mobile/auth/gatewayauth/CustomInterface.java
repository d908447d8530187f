/** Stand-in for the carrier one-tap sign-in service (see README). */
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface CustomInterface {
    void onClick(Context context);
}
