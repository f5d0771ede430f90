/* Stand-in for the carrier one-key login SDK's TokenResultListener (a sign-in service): results as TokenRet JSON. */
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {

    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
