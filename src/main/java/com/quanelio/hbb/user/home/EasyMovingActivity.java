/*
 * Shows either protocol HTML or a long image, depending on the "exhibitType" extra.
 * "PROTOCOL_SHOW" shows the WebView and asks BillRuleModel for content, which arrives in
 * onSuccess. Any other value is used as an image URL for Glide inside a scroll view. The optional
 * "title" extra replaces the blank title.
 */
package com.quanelio.hbb.user.home;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.quanelio.hbb.user.Constans.Constant;
import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.app.BaseActivity;
import com.quanelio.hbb.user.bean.SysBannerBean;
import com.quanelio.hbb.user.home.model.BillRuleModel;
import com.quanelio.hbb.user.home.view.BillRuleView;

public class EasyMovingActivity extends BaseActivity implements BillRuleView {

    private WebView webView;
    private String titleStr;

    @Override
    public int initLayout() {
        return R.layout.activity_easy_moving;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title starts empty so nothing inherited is shown when the Intent has no "title"
        // extra.
        setTitle("");
        if (getIntent().hasExtra("title")){
            titleStr = getIntent().getStringExtra("title");
            setTitle(titleStr);
        }
        BillRuleModel billRuleModel = new BillRuleModel(this,this);
        webView = findViewById(R.id.webview_billrule);
        ScrollView scrollViewImg = findViewById(R.id.scrollview_img);
        ImageView ivLongImg = findViewById(R.id.iv_long_img);
        // Read before the branch below and kept in the field, so getExhibitType can hand it to
        // BillRuleModel.
        exhibitType = getIntent().getStringExtra("exhibitType");
        if (exhibitType.equals("PROTOCOL_SHOW")) {
            webView.setVisibility(View.VISIBLE);
            scrollViewImg.setVisibility(View.GONE);
            billRuleModel.getBillRule();
        } else {
            webView.setVisibility(View.GONE);
            scrollViewImg.setVisibility(View.VISIBLE);
            // Here exhibitType itself is the address Glide loads.
            Glide.with(this).load(exhibitType).into(ivLongImg);
        }

        // The WebView is set up the same way in both branches, even when it stays hidden.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//支持js
        webSettings.setDomStorageEnabled(true);//启用本地DOM存储
        webSettings.setBuiltInZoomControls(false);//不显示放大缩小的按钮
        webView.setFocusable(true);//支持获取手势焦点
        webView.setDrawingCacheEnabled(true);//开启绘图缓存
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);//取消滚动条白色边框
        webSettings.setDefaultTextEncodingName("utf-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 非 http/https 链接交给系统处理
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    // Returning false lets the WebView go on with its default handling of the URL.
                    return false;
                }
                // Web links open in this same WebView, and returning true reports that loading has
                // been taken care of.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Uses the default handling, which cancels loading when the certificate has an
                // error.
                super.onReceivedSslError(view, handler, error);
            }
        });
    }

    /**
     * Holds the "exhibitType" extra, which is either the "PROTOCOL_SHOW" marker or an image URL.
     */
    private String exhibitType;

    @Override
    public String getExhibitType() {
        return exhibitType;
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onSuccess(SysBannerBean data) {
        // Only the first entry is shown, and only when there is one. With a null base URL,
        // relative links in the HTML resolve against about:blank.
        if (data.getList().size() > 0) {
            // The content object is turned into a string and loaded as UTF-8 HTML, with no history
            // URL.
            webView.loadDataWithBaseURL(null, data.getList().get(0).getContent().toString(), "text/html", "utf-8", null);
        }
    }

    @Override
    public String getPageno() {
        return "1";
    }

    @Override
    public String getPagesize() {
        // Unlike the fixed "1" page number, the page size comes from the shared Constant.PAGESIZE.
        return String.valueOf(Constant.PAGESIZE);
    }

}
