/*
 * Edits an order remark and hands it back to the calling screen. onCreate fills the input from the
 * "remark" intent extra when present. Confirm rejects blank input. Otherwise it returns the
 * trimmed text under the same "remark" extra with result code 10010 and closes the screen.
 */
package com.quanelio.hbb.user.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.app.BaseActivity;
import com.quanelio.hbb.user.utils.DialogUtils;
import com.luck.picture.lib.utils.ToastUtils;

public class LhRemarkActivity extends BaseActivity implements View.OnClickListener {

    private EditText etRemark;
    private Dialog loadingDialog;
    private String remarkContent;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("订单备注");

        loadingDialog = DialogUtils.createLoadingDialog(this,
                getResources().getString(R.string.loading));

        etRemark = findViewById(R.id.et_remark);

        TextView tvConfirm = findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(this);

        // An absent or empty extra leaves the field as the layout defines it.
        String remark = getIntent().getStringExtra("remark");
        if(!TextUtils.isEmpty(remark)){
            etRemark.setText(remark);
        }
    }

    @Override
    public int initLayout() {
        return R.layout.activity_lh_remark;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                // The check uses the trimmed text, so whitespace-only input is rejected.
                if (etRemark.getText().toString() == null || TextUtils.isEmpty(etRemark.getText().toString().trim())) {
                    ToastUtils.showToast(this, "请填写订单备注");
                    return;
                }
                Intent intent = new Intent();
                Log.e("remae-==",etRemark.getText().toString().trim());
                intent.putExtra("remark", etRemark.getText().toString().trim());
                // The caller must check for result code 10010, not RESULT_OK, to read the remark.
                setResult(10010, intent);
                finish();
                break;
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


}
