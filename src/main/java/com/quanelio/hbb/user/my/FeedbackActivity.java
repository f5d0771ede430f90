/*
 * Sends user feedback. A click on the commit view checks that the text box is non-empty, then asks
 * FeedBackModel to post. The model reads the title and content back through the FeedbackView
 * getters. A non-null response closes the screen, and an error shows a retry toast.
 */
package com.quanelio.hbb.user.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.app.BaseActivity;
import com.quanelio.hbb.user.bean.CustFeedbackBean;
import com.quanelio.hbb.user.my.model.FeedBackModel;
import com.quanelio.hbb.user.my.view.FeedbackView;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity implements FeedbackView {

    private EditText etFeedBack;
    @Override
    public int initLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before the listener is set, so the click handler can use it as a captured local
        // variable.
        FeedBackModel feedBackModel = new FeedBackModel(this,this);
        setTitle("意见反馈");

        etFeedBack = findViewById(R.id.et_feedback);
        View tv_commit = findViewById(R.id.tv_commit);

        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // The empty check uses the untrimmed text, so input made only of spaces is accepted
               // and sent unchanged.
               if (TextUtils.isEmpty(etFeedBack.getText().toString())){
                   Toast.makeText(FeedbackActivity.this, "请输入建议内容", Toast.LENGTH_SHORT).show();
               }else {
                   //网络请求 开始
                   feedBackModel.postFeedBack();

               }
            }
        });
    }

    /**
     * No title is collected. The request carries null here, and only the content comes from the
     * screen.
     */
    @Override
    public String getFeedBackTitle() {
        return null;
    }

    @Override
    public String getRequestContent() {
        return etFeedBack.getText().toString();
    }

    @Override
    public void onSuccess(CustFeedbackBean custFeedbackBean) {
        // Any non-null response closes the screen. No response code is checked.
        if (custFeedbackBean!=null){
            finish();
        }
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(FeedbackActivity.this, "提交失败，请稍后重试", Toast.LENGTH_SHORT).show();
    }
}
