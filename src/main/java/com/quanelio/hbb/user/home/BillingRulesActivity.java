/*
 * Shows a rules or protocol page in a WebView. The HTML comes from the first or second entry of a
 * "PROTOCOL_SHOW" banner list that BillRuleModel fetches. The caller picks the entry with the
 * "webtype" extra and can set the title with "title".
 */
package com.quanelio.hbb.user.home;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quanelio.hbb.user.Constans.Constant;
import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.app.BaseActivity;
import com.quanelio.hbb.user.bean.SysBannerBean;
import com.quanelio.hbb.user.home.model.BillRuleModel;
import com.quanelio.hbb.user.home.view.BillRuleView;

//计费规则

public class BillingRulesActivity extends BaseActivity implements BillRuleView {

    private WebView webView;
    /**
     * 1 selects the first entry and 2 the second. Any other value, including the default 0, leaves
     * the page blank.
     */
    private int webtype;
    private String titleStr;

    @Override
    public int initLayout() {
        return R.layout.activity_billing_rules;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("");
        // The title is cleared first so that a launch without a "title" extra shows no heading.
        if (getIntent().hasExtra("title")) {
            titleStr = getIntent().getStringExtra("title");
            setTitle(titleStr);
        }
        webtype = getIntent().getIntExtra("webtype",0);

        webView = findViewById(R.id.webview_billrule);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);//下面开始让webview支持js
        settings.setDomStorageEnabled(true);
        settings.setBuiltInZoomControls(false);
        webView.setFocusable(true);
        webView.setDrawingCacheEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);//WebView 滚动条是否占用空间
        settings.setDefaultTextEncodingName("utf-8");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http and https links are loaded in this same WebView. Any other scheme returns
                // false, so the WebView tries to handle it itself.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Keeps WebViewClient's default handling, which cancels the load when a
                // certificate error happens.
                super.onReceivedSslError(view, handler, error);
            }


        });

        // The model reads the page size, page number and exhibit type from the getters below, then
        // reports back through onSuccess or onError.
        BillRuleModel billRuleModel = new BillRuleModel(this, this);
        billRuleModel.getBillRule();

    }

    @Override
    public String getPagesize() {
        return String.valueOf(Constant.PAGESIZE);
    }

    @Override
    public String getPageno() {
        return "1";
    }

    @Override
    public String getExhibitType() {
        return "PROTOCOL_SHOW";
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onSuccess(SysBannerBean response) {
        if (response != null) {
            // Each branch checks the list length before indexing, so a response with too few
            // entries leaves the page empty instead of failing.
            if (webtype == 1 && response.getList().size() > 0) {
                String url = response.getList().get(0).getContent().toString();
                // A null base URL means links in the HTML have no page address to resolve against.
                webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
            }
            if (webtype == 2 && response.getList().size() > 1) {
                String url = response.getList().get(1).getContent().toString();
                webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
            }
        }

    }

}
