/*
 * Shows the privacy policy by loading the yhysxy.html page under Constant.baseurl into a WebView,
 * with a fixed title. It also implements XyView: getContentType returns the "contentType" intent
 * extra, and onSuccess replaces the page with HTML content chosen by that type and dismisses the
 * loading dialog.
 */
package com.quanelio.hbb.user.my;

import android.app.Dialog;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.quanelio.hbb.user.Constans.Constant;
import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.app.BaseActivity;
import com.quanelio.hbb.user.bean.ServiceContentBean;
import com.quanelio.hbb.user.my.view.XyView;
import com.quanelio.hbb.user.utils.DialogUtils;

public class MyWebViewActivity extends BaseActivity implements XyView {
    private String contentType;
    private Dialog loadingDialog;
    private WebView webView;
    TextView tv_content;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = DialogUtils.createLoadingDialog(this, getResources().getString(R.string.loading));
        webView = findViewById(R.id.webView);
        tv_content = findViewById(R.id.tv_content);
        // Read once; onSuccess and getContentType both use this value.
        contentType = getIntent().getStringExtra("contentType");
        webView.getSettings();
        setTitle("隐私政策");
        webView.loadUrl(Constant.baseurl + "yhysxy.html");
    }



    @Override
    public int initLayout() {
        return R.layout.activity_my_web_view;
    }

    @Override
    public void onSuccess(ServiceContentBean serviceContentBean) {
        loadingDialog.dismiss();
        // Each nested check stops on a null reply, a null list or an empty list, leaving the
        // current page shown.
        if(serviceContentBean!=null){
            if(serviceContentBean.getList()!=null){
                if(serviceContentBean.getList().size()>0){
                    // Type "2" shows the entry at index 2 and "3" the entry at index 3. Any other
                    // type, or a list too short for its entry, leaves the WebView unchanged.
                    if(contentType.equals("2")&&serviceContentBean.getList().size()>2){
                        // loadData treats the content as an HTML string in UTF-8, not as a URL.
                        webView.loadData(serviceContentBean.getList().get(2).getContent(), "text/html", "UTF-8");
                    }else if(contentType.equals("3")&&serviceContentBean.getList().size()>3){
                        webView.loadData(serviceContentBean.getList().get(3).getContent(), "text/html", "UTF-8");
                    }

                }
            }

        }
    }

    @Override
    public String getContentType() {
        return contentType;
    }

    /**
     * Only the dialog is dismissed; the page stays as loaded.
     */
    @Override
    public void onError(Throwable e) {
        loadingDialog.dismiss();
    }
}
