/*
 * Splash screen that sets its layout and loads an XBanner with three local image entries, all of
 * them the same start_bg drawable. No timer or navigation is set up here.
 */
package com.quanelio.hbb.user.login;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quanelio.hbb.user.R;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.entity.LocalImageInfo;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        XBanner    xBanner = findViewById(R.id.xbanner);
        List<LocalImageInfo> bannerModelList = new ArrayList<>();
        bannerModelList.add(new LocalImageInfo(R.drawable.start_bg));
        bannerModelList.add(new LocalImageInfo(R.drawable.start_bg));
        bannerModelList.add(new LocalImageInfo(R.drawable.start_bg));
        xBanner.setBannerData(bannerModelList);

    }
}
