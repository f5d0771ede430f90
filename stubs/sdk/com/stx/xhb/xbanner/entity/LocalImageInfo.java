/* Stand-in for XBanner's LocalImageInfo (not served): a banner image given by its drawable resource id. */
package com.stx.xhb.xbanner.entity;

public class LocalImageInfo {

    private final int drawableRes;

    public LocalImageInfo(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    public Object getXBannerUrl() {
        return drawableRes;
    }
}
