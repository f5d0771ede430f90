/*
 * Shows the user agreement or the privacy policy in a WebView, depending on the contentType extra
 * ("2" or "3"). onCreate shows a loading dialog and asks XyModel for the content, which returns
 * through onSuccess or onError, and both close the dialog. The page is chosen by fixed list
 * position: index 2 for "2" and index 3 for "3".
 */
package com.quanelio.hbb.user.my;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.app.BaseActivity;
import com.quanelio.hbb.user.bean.ServiceContentBean;
import com.quanelio.hbb.user.my.model.XyModel;
import com.quanelio.hbb.user.my.view.XyView;
import com.quanelio.hbb.user.utils.DialogUtils;

public class XyActivity extends BaseActivity implements XyView {
    private Dialog loadingDialog;
    private WebView webView;
    private String contentType;
    TextView tv_content;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadingDialog = DialogUtils.createLoadingDialog(this, getResources().getString(R.string.loading));
        webView = findViewById(R.id.webView);
        tv_content = findViewById(R.id.tv_content);
        Intent intent = getIntent();
        contentType = intent.getStringExtra("contentType");
        loadingDialog.show();
        new XyModel(this, this).getXyContent();
        // Any other contentType leaves the title unset.
        if (contentType.equals("2")) {
            setTitle("用户协议");
        } else if (contentType.equals("3")) {
            setTitle("隐私政策");
        }
    }

    @Override
    public int initLayout() {
        return R.layout.activity_xy;
    }

    @Override
    public String getContentType() {
        return contentType;
    }

    @Override
    public void onSuccess(ServiceContentBean serviceContentBean) {
        loadingDialog.dismiss();
        if (serviceContentBean != null) {
            if (serviceContentBean.getList() != null && serviceContentBean.getList().size() > 0) {
                // Each index is used only when the list is long enough for it; otherwise the
                // WebView stays blank.
                if (contentType.equals("2") && serviceContentBean.getList().size() > 2) {
                    // The content string is loaded straight into the WebView as HTML with UTF-8
                    // encoding.
                    webView.loadData(serviceContentBean.getList().get(2).getContent(), "text/html", "UTF-8");
                } else if (contentType.equals("3") && serviceContentBean.getList().size() > 3) {
                    webView.loadData(serviceContentBean.getList().get(3).getContent(), "text/html", "UTF-8");
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        loadingDialog.dismiss();
    }
}
