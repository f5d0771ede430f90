/* Stand-in for XBanner (not served): a FrameLayout that shows the first of the banner images it is given. */
package com.stx.xhb.xbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.stx.xhb.xbanner.entity.LocalImageInfo;

import java.util.List;

/**
 * Sets the image itself from an Integer resource id, with no paging; XBanner pages through all
 * items and leaves loading to an app callback.
 */
public class XBanner extends FrameLayout {

    public XBanner(Context context) {
        super(context);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBannerData(List<? extends LocalImageInfo> models) {
        removeAllViews();
        if (models.isEmpty()) {
            return;
        }
        ImageView page = new ImageView(getContext());
        page.setScaleType(ImageView.ScaleType.CENTER_CROP);
        page.setImageResource((Integer) models.get(0).getXBannerUrl());
        addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
