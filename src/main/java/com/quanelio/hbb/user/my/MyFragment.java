/*
 * Shows the signed-in customer's profile tab: name, phone, avatar, gender icon and app version,
 * plus entries that open settings, coupons, invites, service control, customer center, the privacy
 * and user agreements, logout and account cancellation. The customer id is read from shared
 * preferences in onViewCreated and handed to UserDataModel through getCustomerSeqId, and the model
 * reports back through the UserDataView callbacks. Each request shows the loading dialog first and
 * relies on onSuccess, onCancelSuccess or onError to dismiss it. Logout, a 401 reply and a
 * finished cancellation all clear the stored session and restart at the login screen.
 */
package com.quanelio.hbb.user.my;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.quanelio.hbb.user.Constans.Constant;
import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.bean.AdditionalServiceBean;
import com.quanelio.hbb.user.bean.CarStyleDetBean;
import com.quanelio.hbb.user.bean.TestBean;
import com.quanelio.hbb.user.bean.UserDataBean;
import com.quanelio.hbb.user.dialog.RemindDialog;
import com.quanelio.hbb.user.home.model.UserDataModel;
import com.quanelio.hbb.user.home.view.UserDataView;
import com.quanelio.hbb.user.login.PhoneNumLoginActivity;
import com.quanelio.hbb.user.my.view.UsingCarActivity;
import com.quanelio.hbb.user.utils.DialogUtils;
import com.quanelio.hbb.user.utils.GlideCircleTransUtils;
import com.luck.picture.lib.utils.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.tencent.mmkv.MMKV;

//我的
public class MyFragment extends Fragment implements View.OnClickListener, UserDataView {
    private LinearLayout llSetting;
    private RelativeLayout rlQuan;
    private RelativeLayout rlInvite;
    private RelativeLayout rlServiceControl;
    private RelativeLayout rlCustomerCenter;
    private RelativeLayout yszc,//隐私政策
            yhxy,//用户协议
            rl_zhzx;//注销账号
    private Switch tj;//推荐码开关
    /**
     * Read once in onViewCreated from the "customerSeqId" preference, empty when nothing is
     * stored, and returned to the model through getCustomerSeqId.
     */
    private String mCustomerSeqId;//客户标识 客户表主键
    private Dialog loadingDialog;
    private TextView tv_login_out;//退出登录;
    private TextView tv_version;//版本号;
    private TextView tvName, tv_phone;//名称、电话
    /**
     * Copied from the last code 200 reply; avatarUrl is the address Glide loads into iv_header.
     */
    private String nickName, mobileNo, avatarUrl;
    private ImageView iv_header, img_sex;
    /**
     * Set only by a code 200 reply, so it stays null until then and InvitePrizeActivity receives a
     * null extra.
     */
    private String shareCode;
    /**
     * Marks a user-data reload started by the tj switch rather than by onResume. It is set before
     * the request and cleared by the next onSuccess or onError.
     */
    private Boolean clickTj = false;//是否为点击开关
    /**
     * Holds the latest reply of any code, including switch-triggered reloads; the settings entry
     * reads its data for the extras.
     */
    private UserDataBean userDataBean;
    private UserDataModel userDataModel;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, null, false);
        llSetting = view.findViewById(R.id.ll_setting);
        rlQuan = view.findViewById(R.id.rl_myquan);
        rlInvite = view.findViewById(R.id.rl_invite);
        rlServiceControl = view.findViewById(R.id.rl_service_control);
        rlCustomerCenter = view.findViewById(R.id.rl_customer_center);
        yszc = view.findViewById(R.id.rl_yszc);
        yhxy = view.findViewById(R.id.rl_yhxy);
        rl_zhzx = view.findViewById(R.id.rl_zhzx);
        tj = view.findViewById(R.id.tj);
        tvName = view.findViewById(R.id.tv_name);
        tv_phone = view.findViewById(R.id.tv_phone);
        iv_header = view.findViewById(R.id.iv_header);
        img_sex = view.findViewById(R.id.img_sex);
        // Created once per view; every request path shows it and each result callback dismisses
        // it.
        loadingDialog = DialogUtils.createLoadingDialog(getActivity(), getResources().getString(R.string.loading));
        tv_login_out = view.findViewById(R.id.tv_login_out);
        tv_version = view.findViewById(R.id.tv_version);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SharedPreferences pref = getActivity().getSharedPreferences(Constant.SP_FILE_NAME, Context.MODE_PRIVATE);
        mCustomerSeqId = pref.getString("customerSeqId", "");
        llSetting.setOnClickListener(this);
        rlServiceControl.setOnClickListener(this);
        rlQuan.setOnClickListener(this);
        rlInvite.setOnClickListener(this);
        rlCustomerCenter.setOnClickListener(this);
        tv_login_out.setOnClickListener(this);
        yszc.setOnClickListener(this);
        yhxy.setOnClickListener(this);
        rl_zhzx.setOnClickListener(this);
        userDataModel = new UserDataModel(getActivity(), this);
        tv_version.setText(getAppVersionName(getActivity()));
        // Every change of the switch, in either direction, starts a reload whose result only
        // refreshes userDataBean, because onSuccess returns before touching the views while
        // clickTj is set.
        tj.setOnCheckedChangeListener((buttonView, isChecked) -> {
            loadingDialog.show();
            clickTj = true;
            userDataModel.getUserData();

        });

    }

    /**
     * Reloads on every return to this tab, so edits made in other screens show up here. The dialog
     * is dismissed in onSuccess or onError.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        if (userDataModel != null) {
            userDataModel.getUserData();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_setting://设置
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                // Extras are added only after a reply has been stored; before that SettingActivity
                // starts with none.
                if (userDataBean != null && userDataBean.getData() != null) {
                    intent.putExtra("name", userDataBean.getData().getNickName());
                    intent.putExtra("phone", userDataBean.getData().getMobileNo());
                    intent.putExtra("avatar", userDataBean.getData().getAvatarUrl());
                }
                startActivity(intent);
                break;
            case R.id.rl_myquan://我的优惠券
                Intent intent_coupon = new Intent(getActivity(), CouponActivity.class);
                startActivity(intent_coupon);
                break;
            case R.id.rl_invite://邀请有奖
                Intent intent_star = new Intent(getActivity(), InvitePrizeActivity.class);
                intent_star.putExtra("shareCode", shareCode);
                startActivity(intent_star);
                break;
            case R.id.rl_service_control://服务控制
                Intent intent_service_control = new Intent(getActivity(), UsingCarActivity.class);
                startActivity(intent_service_control);
                break;
            case R.id.rl_customer_center://客户中心
                Intent intent_customer_center = new Intent(getActivity(), CustomerCenterActivity.class);
                startActivity(intent_customer_center);
                break;
            case R.id.tv_login_out://退出登录
                // Same keys as goLogin; commit writes synchronously, so the cleared token is
                // stored before the login screen starts.
                SharedPreferences.Editor editor = getActivity().getSharedPreferences(Constant.SP_FILE_NAME, Context.MODE_PRIVATE).edit();
                editor.putString(Constant.SP_TOKEN, "");
                editor.putString("customerSeqId", "");
                editor.putString("phoneNum", "");
                editor.commit();
                Intent intent1 = new Intent(getActivity(), PhoneNumLoginActivity.class);
                // CLEAR_TASK together with NEW_TASK removes every activity of the task, so back
                // cannot return to this signed-in screen.
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent1);
                break;

            case R.id.rl_yszc://隐私政策
                Intent intent_yszc = new Intent(getActivity(), MyWebViewActivity.class);
                startActivity(intent_yszc);

                break;
            case R.id.rl_yhxy://用户协议
                Intent intent_yhxy = new Intent(getActivity(), XyActivity.class);
                // The value "2" is passed as the agreement type; the privacy entry above passes no
                // extra.
                intent_yhxy.putExtra("contentType", "2");
                startActivity(intent_yhxy);

                break;
            case R.id.rl_zhzx://账号注销
                RemindDialog remindDialog = new RemindDialog(getActivity(), "账号注销将会删除所有账号相关信息，是否确定注销账号？(备注：账号注销审核将在1-3个工作日内完成，审核完成后将无法登陆)");
                remindDialog.setListener(() -> {
                    loadingDialog.show();
                    userDataModel.cancelUser();

                });
                // Touching outside and the back key are both disabled, so only the dialog's own
                // controls close it; confirming shows the loading dialog and calls cancelUser,
                // whose result arrives in onCancelSuccess or onError.
                new XPopup.Builder(getActivity())
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(remindDialog)
                        .show();
                break;
        }
    }

    /**
     * Returns the id read in onViewCreated, an empty string when none was stored.
     */
    @Override
    public String getCustomerSeqId() {
        return mCustomerSeqId;
    }

    /**
     * This screen supplies no head id and no attach type; both getters return null.
     */
    @Override
    public String getHeadSeqId() {
        return null;
    }

    @Override
    public String getAttachType() {
        return null;
    }

    @Override
    public void onSuccess(UserDataBean dataBean) {
        // The dialog is dismissed and the reply stored before the clickTj check, so a
        // switch-triggered reload still ends the spinner and updates the settings extras.
        loadingDialog.dismiss();
        userDataBean = dataBean;
        if (clickTj) {
            clickTj = false;
            return;
        }
        // Code 200 fills the header views and caches; 401 clears the session as logout does; any
        // other code shows the server message as a toast.
        if (dataBean.getCode() == 200) {
            nickName = dataBean.getData().getNickName();
            tvName.setText(nickName);
            mobileNo = dataBean.getData().getMobileNo();
            tv_phone.setText(mobileNo);
            avatarUrl = dataBean.getData().getAvatarUrl();
            // Gender 1 shows the male icon; every other value, such as 0 or 2, shows the female
            // one.
            if (dataBean.getData().getGender() == 1) {
                img_sex.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.male));
            } else {
                img_sex.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.female));
            }
            // The display name goes to shared preferences as "phoneName" and, together with the
            // phone number, to MMKV under the Constant keys, so two stores hold it.
            SharedPreferences.Editor editor = getActivity().getSharedPreferences(Constant.SP_FILE_NAME, Context.MODE_PRIVATE).edit();
            editor.putString("phoneName", dataBean.getData().getName());
            editor.commit();
            MMKV.defaultMMKV().putString(Constant.PHONENAME, dataBean.getData().getName());
            MMKV.defaultMMKV().putString(Constant.PHONENUM, dataBean.getData().getMobileNo());
            Glide.with(getActivity())
                    .load(avatarUrl)
                    .transform(new GlideCircleTransUtils(getActivity()))
                    .into(iv_header);
            shareCode = dataBean.getData().getShareCode();
        } else if (dataBean.getCode() == 401) {
            goLogin();
        } else {
            ToastUtils.showToast(getActivity(), dataBean.getMsg());
        }
    }

    /**
     * This screen ignores these other UserDataView result types, so the bodies are empty.
     */
    @Override
    public void onSuccess(AdditionalServiceBean additionalServiceBean) {

    }

    @Override
    public void onSuccess(CarStyleDetBean carStyleDetBean) {

    }

    @Override
    public void onSuccess(TestBean testBean) {

    }

    /**
     * After the cancellation request succeeds the stored session is cleared and the login screen
     * replaces the task, the same as a 401 reply.
     */
    @Override
    public void onCancelSuccess() {
        loadingDialog.dismiss();
        goLogin();
    }

    /**
     * Clears the token, customer id and phone number, then starts the login screen in a fresh
     * task; used by the 401 branch and by onCancelSuccess.
     */
    private void goLogin() {
        SharedPreferences.Editor editor = getActivity().getSharedPreferences(Constant.SP_FILE_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(Constant.SP_TOKEN, "");
        editor.putString("customerSeqId", "");
        editor.putString("phoneNum", "");
        editor.commit();
        Intent intent1 = new Intent(getActivity(), PhoneNumLoginActivity.class);
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent1);
    }

    /**
     * 获得当前app的版本名称
     */
    public static String getAppVersionName(Context context) {
        // Stays empty when the package lookup fails; the error is only logged.
        String versionName="";
        try {
            // ---get the package info---
            PackageManager pm = context.getApplicationContext().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            Log.e("",e.getMessage());
        }
        return versionName;
    }

    @Override
    public void onError(Throwable e) {
        // Resetting clickTj here means the next onResume reload updates the views instead of being
        // swallowed as a switch result.
        loadingDialog.dismiss();
        clickTj = false;
    }
}
