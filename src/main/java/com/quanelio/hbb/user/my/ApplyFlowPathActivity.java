/*
 * Shows the application-flow text. onCreate binds the text view and asks XyModel to load service
 * content, passing this activity as both context and view. XyModel reads the content type from
 * getContentType, and onSuccess puts the first returned entry into the text view.
 */
package com.quanelio.hbb.user.my;

import android.os.Bundle;
import android.widget.TextView;

import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.app.BaseActivity;
import com.quanelio.hbb.user.bean.ServiceContentBean;
import com.quanelio.hbb.user.my.model.XyModel;
import com.quanelio.hbb.user.my.view.XyView;

/**
 * 申请流程
 */
public class ApplyFlowPathActivity extends BaseActivity implements XyView {
    TextView tv_content;
    @Override
    public int initLayout() {
        return R.layout.activity_apply_flow_path;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("申请流程");

        // The view is bound before the request starts because onSuccess writes into it.
        tv_content = findViewById(R.id.tv_content);

        //请求网络 开始
        XyModel xyModel = new XyModel(this,this);
        xyModel.getServiceContentList();
    }
    @Override
    public void onSuccess(ServiceContentBean serviceCommonBean) {
        // Only the first entry is shown. A null bean, a null list or an empty list leaves the text
        // as the layout set it.
        if (serviceCommonBean != null && serviceCommonBean.getList()!=null && serviceCommonBean.getList().size()>0){
            tv_content.setText(serviceCommonBean.getList().get(0).getContent());
        }
    }
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public String getContentType() {
        // This is the only value that sets this screen apart from CommonProblemActivity, which
        // returns "8".
        return "7";
    }
}
