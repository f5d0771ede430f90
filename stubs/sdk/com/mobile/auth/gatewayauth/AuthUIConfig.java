/* Stand-in for the carrier one-key login SDK's AuthUIConfig (a sign-in service): the login page's settings, held as
   given (the stand-in shows no login page). */
package com.mobile.auth.gatewayauth;

/**
 * Each setter only stores its arguments in a private field that nothing here reads, so no setting
 * changes what the app shows. The carrier SDK applies these settings to its login page. Every
 * create() call returns the one instance the builder keeps changing.
 */
public class AuthUIConfig {

    private int privacyColorBase, privacyColorProtocol;
    private boolean privacyState, checkboxHidden, lightColor;
    private int statusBarColor, statusBarUIFlag, screenOrientation;
    private String authPageActIn, authPageActInOut, authPageActOut, authPageActOutIn;
    private String protocolShakePath, vendorPrivacyPrefix, vendorPrivacySuffix, logoImgPath;

    public static class Builder {
        private final AuthUIConfig config = new AuthUIConfig();

        public Builder setAppPrivacyColor(int baseColor, int protocolColor) {
            config.privacyColorBase = baseColor;
            config.privacyColorProtocol = protocolColor;
            return this;
        }

        public Builder setPrivacyState(boolean checked) {
            config.privacyState = checked;
            return this;
        }

        public Builder setCheckboxHidden(boolean hidden) {
            config.checkboxHidden = hidden;
            return this;
        }

        public Builder setStatusBarColor(int color) {
            config.statusBarColor = color;
            return this;
        }

        public Builder setStatusBarUIFlag(int flag) {
            config.statusBarUIFlag = flag;
            return this;
        }

        public Builder setLightColor(boolean light) {
            config.lightColor = light;
            return this;
        }

        /** animation names: the page's own, and the one underneath */
        public Builder setAuthPageActIn(String in, String out) {
            config.authPageActIn = in;
            config.authPageActInOut = out;
            return this;
        }

        public Builder setAuthPageActOut(String in, String out) {
            config.authPageActOutIn = in;
            config.authPageActOut = out;
            return this;
        }

        public Builder setProtocolShakePath(String path) {
            config.protocolShakePath = path;
            return this;
        }

        public Builder setVendorPrivacyPrefix(String prefix) {
            config.vendorPrivacyPrefix = prefix;
            return this;
        }

        public Builder setVendorPrivacySuffix(String suffix) {
            config.vendorPrivacySuffix = suffix;
            return this;
        }

        public Builder setLogoImgPath(String path) {
            config.logoImgPath = path;
            return this;
        }

        public Builder setScreenOrientation(int orientation) {
            config.screenOrientation = orientation;
            return this;
        }

        public AuthUIConfig create() {
            return config;
        }
    }
}
