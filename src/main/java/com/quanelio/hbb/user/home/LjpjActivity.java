/*
 * Collects a review for one order: the user toggles up to eight fixed phrase tags into a text
 * field and then submits it. onCreate wraps each phrase of strList in a
 * HomeRecommendSubFilterCategory and writes them onto tv_1 to tv_8 in order. Tag clicks go to
 * change, which keeps each tag's isClicked flag, its styling and the field text in step. The
 * submit button asks a new LjpjModel to saveEaevl. getSeqId and getInvoiceApply provide the order
 * id and the review as JSON, and onSuccess closes the screen on code 200.
 */
package com.quanelio.hbb.user.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.app.BaseActivity;
import com.quanelio.hbb.user.bean.HomeRecommendSubFilterCategory;
import com.quanelio.hbb.user.bean.LjpjApply;
import com.quanelio.hbb.user.bean.LjpjApplyBean;
import com.quanelio.hbb.user.order.model.LjpjModel;
import com.quanelio.hbb.user.order.view.LjpjView;
import com.quanelio.hbb.user.utils.flow.FlowTagLayout;
import com.luck.picture.lib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LjpjActivity extends BaseActivity implements View.OnClickListener, LjpjView {
    EditText et_pj_content;
    TextView tv_ljpj;
    private String seq;
    /**
     * tv_1 to tv_8 pair with datalist indexes 0 to 7. Both the setText calls and the switch in
     * onClick depend on that order.
     */
    TextView tv_1, tv_2, tv_3, tv_4, tv_5, tv_6, tv_7, tv_8;
    List<HomeRecommendSubFilterCategory> datalist;
    FlowTagLayout flow_layout;
    /**
     * Holds eight phrases, one per tag view. With fewer, the datalist.get calls up to index 7
     * would throw.
     */
    List<String> strList = Arrays.asList("非常满意", "高效快捷", "服务周到", "非常不错的平台，体验很好", "加个便宜，服务满意"
            , "平台响应快，师傅服务 好", "搬家拉货就找速运通", "速运通服务好，给你点赞");

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("立即评价");

        seq = getIntent().getStringExtra("orderId");

        et_pj_content = findViewById(R.id.et_pj_content);
        tv_ljpj = findViewById(R.id.tv_ljpj);
        tv_1 = findViewById(R.id.tv_1);
        tv_2 = findViewById(R.id.tv_2);
        tv_3 = findViewById(R.id.tv_3);
        tv_4 = findViewById(R.id.tv_4);
        tv_5 = findViewById(R.id.tv_5);
        tv_6 = findViewById(R.id.tv_6);
        tv_7 = findViewById(R.id.tv_7);
        tv_8 = findViewById(R.id.tv_8);
        flow_layout = findViewById(R.id.flow_layout);

        tv_ljpj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty field blocks submit. Any non-empty text passes, including text
                // that is only whitespace.
                if(TextUtils.isEmpty(et_pj_content.getText().toString())){
                    ToastUtils.showToast(LjpjActivity.this, "请选择评价标签");
                    return;
                }
                LjpjModel ljpjModel = new LjpjModel(LjpjActivity.this, LjpjActivity.this);
                ljpjModel.saveEaevl();
            }
        });

        datalist = new ArrayList<>();
        for (int i = 0; i < strList.size(); i++) {
            HomeRecommendSubFilterCategory category = new HomeRecommendSubFilterCategory();
            category.label_name = strList.get(i);
            datalist.add(category);
        }


        tv_1.setText(datalist.get(0).label_name);
        tv_2.setText(datalist.get(1).label_name);
        tv_3.setText(datalist.get(2).label_name);
        tv_4.setText(datalist.get(3).label_name);
        tv_5.setText(datalist.get(4).label_name);
        tv_6.setText(datalist.get(5).label_name);
        tv_7.setText(datalist.get(6).label_name);
        tv_8.setText(datalist.get(7).label_name);


        tv_1.setOnClickListener(this);
        tv_2.setOnClickListener(this);
        tv_3.setOnClickListener(this);
        tv_4.setOnClickListener(this);
        tv_5.setOnClickListener(this);
        tv_6.setOnClickListener(this);
        tv_7.setOnClickListener(this);
        tv_8.setOnClickListener(this);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_ljpj;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_1:
                change(tv_1, 0);
                break;
            case R.id.tv_2:
                change(tv_2, 1);
                break;
            case R.id.tv_3:
                change(tv_3, 2);
                break;
            case R.id.tv_4:
                change(tv_4, 3);
                break;
            case R.id.tv_5:
                change(tv_5, 4);
                break;
            case R.id.tv_6:
                change(tv_6, 5);
                break;
            case R.id.tv_7:
                change(tv_7, 6);
                break;
            case R.id.tv_8:
                change(tv_8, 7);
                break;
        }
    }

    /**
     * Flips the tag's isClicked flag. When the tag becomes selected, its label plus ";" is
     * appended to the field; when deselected, that text is removed. The view is then restyled.
     * Example: selecting tags 0 then 2 gives "L0;L2;", and deselecting tag 0 afterwards leaves
     * "L2;".
     */
    private void change(TextView tv, int i) {
        String content = et_pj_content.getText().toString();
        String newContent;
        datalist.get(i).isClicked = !datalist.get(i).isClicked;
        if (datalist.get(i).isClicked) {
            newContent = content + datalist.get(i).label_name + ";";
            tv.setTextColor(ContextCompat.getColor(LjpjActivity.this, R.color.color_f54b4a));
            tv.setBackground(ContextCompat.getDrawable(LjpjActivity.this, R.drawable.shape_red_border));
        } else {
            // String.replace removes every occurrence of the label plus ";", not just the first
            // one.
            newContent = content.replace(datalist.get(i).label_name + ";", "");
            tv.setTextColor(ContextCompat.getColor(LjpjActivity.this, R.color.text_black6));
            tv.setBackground(null);
        }
        // Replaces the whole field, so the new text is built from the current content rather than
        // appended to the view.
        et_pj_content.setText(newContent);
    }

    @Override
    public String getSeqId() {
        return seq;
    }

    @Override
    public String getInvoiceApply() {
        LjpjApply apply = new LjpjApply();
        apply.setSheetId(seq);
        apply.setContent(et_pj_content.getText().toString());
        // Every review is sent with level 5 and evaluateType "P". The user chooses neither value.
        apply.setLevel(5);
        apply.setEvaluateType("P");
        return new Gson().toJson(apply);

    }

    @Override
    public void onSuccess(LjpjApplyBean infoBean) {
        // Code 200 closes the screen. Any other code shows the server's message and keeps the form
        // open.
        if (infoBean.getCode() == 200) {
            ToastUtils.showToast(LjpjActivity.this, "评价成功");
            finish();
        } else {
            ToastUtils.showToast(LjpjActivity.this, infoBean.getMsg());
        }

    }

    @Override
    public void onError(Throwable e) {

    }
}
