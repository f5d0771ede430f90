/* Stand-in for the carrier one-key login SDK's CustomInterface (a sign-in service): a click on a custom view of the login page. */
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface CustomInterface {

    void onClick(Context context);
}
