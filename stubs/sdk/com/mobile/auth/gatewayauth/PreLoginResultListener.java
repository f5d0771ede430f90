/* Stand-in for the carrier one-key login SDK's PreLoginResultListener (a sign-in service): the pre-fetch result. */
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {

    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String errorMsg);
}
