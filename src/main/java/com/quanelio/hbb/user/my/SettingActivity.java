/*
 * Shows and edits the signed-in customer's profile: avatar, nickname, real name, gender and
 * birthday. onCreate first fills the fields from intent extras, then asks UserDataModel for the
 * stored profile, and onSuccess(UserDataBean) overwrites the fields with it. A new avatar goes
 * through a permission prompt and PictureSelector, and is then uploaded at once; the view URL that
 * comes back is kept in imgurl. The sex dialog and the birthday pickers only update fields and
 * labels, and getUserData serializes them when commit hands off to UpdateUserModel.updateUser. A
 * successful update reloads the profile.
 */
package com.quanelio.hbb.user.my;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.quanelio.hbb.user.Constans.Constant;
import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.app.BaseActivity;
import com.quanelio.hbb.user.bean.AdditionalServiceBean;
import com.quanelio.hbb.user.bean.CarStyleDetBean;
import com.quanelio.hbb.user.bean.PostUserDataBean;
import com.quanelio.hbb.user.bean.TestBean;
import com.quanelio.hbb.user.bean.UpdateSelectiveBean;
import com.quanelio.hbb.user.bean.UploadBean;
import com.quanelio.hbb.user.bean.UserDataBean;
import com.quanelio.hbb.user.dialog.RemindTwoDialog;
import com.quanelio.hbb.user.home.model.UserDataModel;
import com.quanelio.hbb.user.home.view.UserDataView;
import com.quanelio.hbb.user.http.BaseObserver;
import com.quanelio.hbb.user.http.RetrofitUtils;
import com.quanelio.hbb.user.my.model.UpdateUserModel;
import com.quanelio.hbb.user.my.view.UpdateUserView;
import com.quanelio.hbb.user.utils.DialogUtils;
import com.quanelio.hbb.user.utils.GlideCircleTransUtils;
import com.quanelio.hbb.user.utils.GlideEngine;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.tencent.mmkv.MMKV;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SettingActivity extends BaseActivity implements View.OnClickListener, NumberPicker.OnValueChangeListener, UpdateUserView, UserDataView {
    private EditText etNick;
    private ImageView ivHeader;
    private TextView tvSex;
    private TextView tvBirthday;
    /**
     * Label text picked in the sex dialog. Only taps inside that dialog set it, so it stays null
     * after a profile load, and the confirm handler tests for exactly that.
     */
    String sex;
    /**
     * Numeric gender sent in the update payload. It stays 0 until the profile loads a gender or a
     * choice is made in the sex dialog.
     */
    int gender;
    private EditText etName;
    /**
     * Read once in onCreate from shared preferences, with an empty string when the key is absent.
     * getCustomerSeqId returns it, and getUserData puts it into the payload's seqId.
     */
    private String mCustomerSeqId;
    private UpdateUserModel updateUserModel;
    private TextView tvMobile;
    /**
     * View URL from the last successful avatar upload. It stays null until one succeeds, and Gson
     * leaves null fields out by default, so a submit before then sends no avatarUrl key.
     */
    private String imgurl;
    private UserDataModel userDataModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("个人信息");

        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SP_FILE_NAME, MODE_PRIVATE);
        mCustomerSeqId = sharedPreferences.getString("customerSeqId", "");
        RelativeLayout rlHeader = findViewById(R.id.rl_header);
        rlHeader.setOnClickListener(this);

        // Intent extras are only a first draft shown until the profile reply arrives. A missing
        // extra gives null, which setText shows as empty text.
        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        String phone = intent.getStringExtra("phone");
        String avatar = intent.getStringExtra("avatar");

        ivHeader = findViewById(R.id.iv_header);
        etNick = findViewById(R.id.et_nick);
        etName = findViewById(R.id.et_name);
        EditText etRefer = findViewById(R.id.et_referrer);
        tvMobile = findViewById(R.id.tv_mobile);
        TextView tvCommit = findViewById(R.id.tv_commit);
        tvSex = findViewById(R.id.tv_sex);
        tvBirthday = findViewById(R.id.tv_birthday);
        RelativeLayout rlBirthday = findViewById(R.id.rl_birthday);
        RelativeLayout rlSex = findViewById(R.id.rl_sex);

        Glide.with(SettingActivity.this).load(avatar).transform(new GlideCircleTransUtils(SettingActivity.this)).into(ivHeader);
        etNick.setText(name);
        tvMobile.setText(phone);

        tvCommit.setOnClickListener(this);
        rlSex.setOnClickListener(this);
        rlBirthday.setOnClickListener(this);

        // The profile reply arrives in onSuccess(UserDataBean) and replaces the nickname, mobile
        // and avatar that were just set from the extras.
        userDataModel = new UserDataModel(this, this);
        userDataModel.getUserData();
        updateUserModel = new UpdateUserModel(this, this);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id. onCreate registers this listener on rl_header, tv_commit, rl_sex
        // and rl_birthday.
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_commit:
                updateUserModel.updateUser();
                break;
            case R.id.rl_sex:
                // The dialog is inflated fresh on each tap, so its highlights start from the
                // layout defaults, while sex and gender keep whatever was chosen earlier.
                final Dialog sexdialog = DialogUtils.bottomDialog(this, R.layout.item_sex);
                sexdialog.show();
                TextView textView = sexdialog.findViewById(R.id.tv_cancle);
                TextView confirm = sexdialog.findViewById(R.id.tv_confirm);
                TextView tvMale = sexdialog.findViewById(R.id.tv_male);
                TextView tvFemale = sexdialog.findViewById(R.id.tv_female);
                textView.setOnClickListener(v1 -> sexdialog.dismiss());

                // A male or female tap only highlights that option and records the choice; tvSex
                // changes only when confirm is pressed.
                tvMale.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvMale.setBackgroundColor(getResources().getColor(R.color.color_F1F1F1));
                        tvFemale.setBackgroundColor(getResources().getColor(R.color.white));
                        gender = 1;
                        sex = "男";
                        tvMale.setTextColor(getResources().getColor(R.color.color_28AE3D));
                        tvFemale.setTextColor(getResources().getColor(R.color.color_000000));
                    }
                });

                tvFemale.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvFemale.setBackgroundColor(getResources().getColor(R.color.color_F1F1F1));
                        tvMale.setBackgroundColor(getResources().getColor(R.color.white));
                        gender = 2;
                        sex = "女";
                        tvFemale.setTextColor(getResources().getColor(R.color.color_28AE3D));
                        tvMale.setTextColor(getResources().getColor(R.color.color_000000));
                    }
                });

                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // sex is set only by taps in this dialog, so confirming before any tap
                        // falls back to male (gender 1), whatever gender the profile load put in
                        // the field.
                        if (TextUtils.isEmpty(sex)) {
                            sex = "男";
                            gender = 1;
                        }
                        tvSex.setText(sex);
                        sexdialog.dismiss();
                    }
                });
                break;
            case R.id.rl_birthday:
                selectTime();
                break;
            case R.id.rl_header:
                // Bottom sheet for picking the avatar source: camera, album or cancel.
                final Dialog dialog = DialogUtils.bottomDialog(this, R.layout.item_header);
                dialog.show();
                TextView tvCamera = dialog.findViewById(R.id.tv_camera);
                TextView tvAlbum = dialog.findViewById(R.id.tv_album);
                TextView tvCancle = dialog.findViewById(R.id.tv_cancle);
                tvCamera.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If camera permission is already granted, the explanation popup is
                        // skipped and null is passed, so requestPhoto leaves this bottom sheet
                        // open.
                        if(XXPermissions.isGranted(SettingActivity.this,Manifest.permission.CAMERA)){
                            requestPhoto(null);
                        }else {
                            // Otherwise an explanation popup is shown first. It ignores outside
                            // touches and the back key, so only its own buttons close it. On
                            // accept it records "isCamera" in MMKV and passes the sheet along, so
                            // the sheet is dismissed once the permission is granted.
                            RemindTwoDialog remind = new RemindTwoDialog(SettingActivity.this, "货搬搬需要申请相机权限和存储权限，用于拍照上传作为用户头像");
                            remind.setListener(() -> {
                                MMKV mmkv = MMKV.defaultMMKV();
                                mmkv.putBoolean("isCamera", true);
                                requestPhoto(dialog);
                            });
                            new XPopup.Builder(SettingActivity.this)
                                    .dismissOnTouchOutside(false)
                                    .dismissOnBackPressed(false)
                                    .asCustom(remind)
                                    .show();
                        }
                    }
                });
                tvAlbum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                     // Either full image access or the partial selected-photos access counts as
                     // already granted here.
                     if(XXPermissions.isGranted(SettingActivity.this,Manifest.permission.READ_MEDIA_IMAGES)||XXPermissions.isGranted(SettingActivity.this,Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)){
                        getStorePower(null);
                     }else {
                         RemindTwoDialog remind = new RemindTwoDialog(SettingActivity.this, "货搬搬需要申请存储权限，用于访问用户相册，选择照片上传作为用户头像");
                         remind.setListener(() -> {
                             MMKV mmkv = MMKV.defaultMMKV();
                             mmkv.putBoolean("isAlbum", true);
                             getStorePower(dialog);
                         });
                         new XPopup.Builder(SettingActivity.this)
                                 .dismissOnTouchOutside(false)
                                 .dismissOnBackPressed(false)
                                 .asCustom(remind)
                                 .show();
                     }
                    }
                });
                tvCancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                break;
        }
    }

    /**
     * Requests camera permission through XXPermissions. When it is fully granted, the method
     * dismisses the given dialog if there is one, opens the camera, uploads the captured file and
     * shows it in a circle on ivHeader.
     */
    private void requestPhoto(Dialog dialog) {
        XXPermissions.with(SettingActivity.this)
                .permission(Manifest.permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        // Only CAMERA is requested, so allGranted is false only when the camera
                        // itself was not granted.
                        if (!allGranted){
                            ToastUtils.showToast(SettingActivity.this,"未授权相机权限将影响程序正常运行");
                        }else {
                            if(dialog!=null){
                                dialog.dismiss();
                            }

                                PictureSelector.create(SettingActivity.this)
                                        .openCamera(SelectMimeType.ofImage())
                                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(ArrayList<LocalMedia> result) {
                                                // The upload and the preview both start from the
                                                // local file. The circular avatar therefore appears
                                                // before the upload finishes, and it stays shown
                                                // even if the upload fails.
                                                String filePath = result.get(0).getRealPath();
                                                upload(filePath);
                                                        Glide.with(SettingActivity.this).load(filePath).transform(new GlideCircleTransUtils(SettingActivity.this)).into(ivHeader);

                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });

                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        // When the user chose not to be asked again, the system permission
                        // settings screen is opened instead, because a new request would not show
                        // a prompt.
                        if(doNotAskAgain){
                            XXPermissions.startPermissionActivity(SettingActivity.this, permissions);
                        }
                    }
                });
    }

    /**
     * Same flow as requestPhoto, but for the gallery. Both media permissions are requested
     * together, and the picker opens on full access or on the partial selected-photos access.
     */
    private void getStorePower(Dialog dialog) {
        XXPermissions.with(SettingActivity.this)
                .permission(Manifest.permission.READ_MEDIA_IMAGES)
                .permission(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        // The toast shows only when the grant is partial and the partial grant is
                        // not the selected-photos permission. For example, if only
                        // READ_MEDIA_VISUAL_USER_SELECTED is granted, allGranted is false but the
                        // list contains it, so the picker still opens.
                        if (!allGranted && !permissions.contains(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)){
                            ToastUtils.showToast(SettingActivity.this,"未授权存储权限将影响程序正常运行");
                        }else {
                            if(dialog!=null){
                                dialog.dismiss();
                            }
                            PictureSelector.create(SettingActivity.this)
                                    .openGallery(SelectMimeType.ofImage())
                                    .setImageEngine(GlideEngine.createGlideEngine())
                                    .setMaxSelectNum(1)
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(ArrayList<LocalMedia> result) {
                                            String filePath = result.get(0).getRealPath();
                                            upload(filePath);
                                            Glide.with(SettingActivity.this).load(filePath).transform(new GlideCircleTransUtils(SettingActivity.this)).into(ivHeader);

                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        if(doNotAskAgain){
                            XXPermissions.startPermissionActivity(SettingActivity.this, permissions);
                        }
                    }
                });
    }

    /**
     * Opens a bottom dialog with year, month and day pickers set to today. Years run from the
     * current year minus 50 up to the current year, so with a current year Y the range is Y-50 to
     * Y. Calendar.MONTH is zero-based, so 1 is added for display. The day maximum starts at the
     * length of the current month.
     */
    private void selectTime() {
        final Dialog dialog = DialogUtils.bottomDialog(this, R.layout.item_birth);
        dialog.show();
        final Calendar calendar = Calendar.getInstance();
        yearPicker = dialog.findViewById(R.id.number_picker_year);
        monthPicker = dialog.findViewById(R.id.number_picker_month);
        datePicker = dialog.findViewById(R.id.number_picker_date);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        yearPicker.setMinValue(year - 50);
        yearPicker.setMaxValue(year);
        yearPicker.setValue(year);
        yearPicker.setWrapSelectorWheel(false);
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        monthPicker.setValue(month + 1);
        monthPicker.setWrapSelectorWheel(false);
        datePicker.setMinValue(1);
        datePicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        datePicker.setValue(day);
        datePicker.setWrapSelectorWheel(false);
        // Only year and month get listeners, because only they change how many days the month has.
        yearPicker.setOnValueChangedListener(this);
        monthPicker.setOnValueChangedListener(this);

        dialog.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Month and day are zero-padded to two digits, so month 3 and day 7 become "03"
                // and "07", giving "yyyy-MM-dd" text.
                String yeartime = yearPicker.getValue()+"";
                String monthtime;
                String datetime;
                if (monthPicker.getValue() < 10) {
                    monthtime = "0" + monthPicker.getValue();
                } else {
                    monthtime = monthPicker.getValue() + "";
                }

                if (datePicker.getValue() < 10) {
                    datetime = "0" + datePicker.getValue();
                } else {
                    datetime = datePicker.getValue() + "";
                }
                String birthaday = String.format(Locale.CHINA, "%s-%s-%s", yeartime, monthtime, datetime);

                // Only the label changes here; getUserData reads it back when the profile is
                // submitted.
                tvBirthday.setText(birthaday);
            }
        });
    }

    /**
     * These pickers are reassigned each time selectTime opens the dialog, and onValueChange reads
     * them, so they point at the pickers of the latest birthday dialog.
     */
    NumberPicker yearPicker;

    NumberPicker monthPicker;

    NumberPicker datePicker;

    /**
     * Builds "year-month" from the pickers and parses it to the first day of that month. It then
     * sets the day picker's maximum to that month's length and clamps the selected day. For
     * example, February in a non-leap year gives a maximum of 28, so a selected 31 becomes 28
     * while a selected 15 stays 15.
     */
    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        String date = String.format(Locale.CHINA, "%d-%d", yearPicker.getValue(), monthPicker.getValue());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(dateFormat.parse(date));
            int old = datePicker.getValue();
            int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            datePicker.setMaxValue(max);
            datePicker.setValue(Math.min(old, max));
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }


    @Override
    public String getAttachType() {
        return null;
    }

    /**
     * Serializes the current form state with Gson. The birthday text is trimmed but the name and
     * nickname are sent as typed. producer is always an empty string, and the avatar URL is
     * whatever the last successful upload stored.
     */
    @Override
    public String getUserData() {
        PostUserDataBean postUserDataBean = new PostUserDataBean();
        postUserDataBean.setAvatarUrl(imgurl);
        postUserDataBean.setBirthDay(tvBirthday.getText().toString().trim());
        postUserDataBean.setGender(gender);
        postUserDataBean.setName(etName.getText().toString());
        postUserDataBean.setNickName(etNick.getText().toString());
        postUserDataBean.setProducer("");
        postUserDataBean.setSeqId(getCustomerSeqId());
        Gson gson = new Gson();
        return gson.toJson(postUserDataBean);
    }

    @Override
    public String getHeadSeqId() {
        return null;
    }


    @Override
    public void onSuccess(UpdateSelectiveBean updateSelectiveBean) {
        // After showing the server's message, the profile is fetched again so the form shows what
        // the server actually stored.
        Toast.makeText(this, updateSelectiveBean.getMsg(), Toast.LENGTH_SHORT).show();
        //获取用户信息
        userDataModel.getUserData();
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public String getCustomerSeqId() {
        return mCustomerSeqId;
    }

    //获取用户信息
    @Override
    public void onSuccess(UserDataBean userDataBean) {
        String name = userDataBean.getData().getNickName();
        etNick.setText(name);

        String mobileNo = userDataBean.getData().getMobileNo();
        tvMobile.setText(mobileNo);

        String avatarUrl = userDataBean.getData().getAvatarUrl();
        Glide.with(SettingActivity.this).load(avatarUrl).transform(new GlideCircleTransUtils(SettingActivity.this)).into(ivHeader);

        etName.setText(userDataBean.getData().getName());
        // This local variable shadows the field, which is why the assignment below goes through
        // this.gender.
        Integer gender = userDataBean.getData().getGender();
        if (gender != null) {
            this.gender = gender;
        }
        if (gender != null && gender == 1) {
            tvSex.setText("男");
        } else if (gender != null && gender == 2) {
            tvSex.setText("女");
        }
        tvBirthday.setText(userDataBean.getData().getBirthDay());
    }

    @Override
    public void onSuccess(CarStyleDetBean carStyleDetBean) {

    }

    @Override
    public void onSuccess(AdditionalServiceBean additionalServiceBean) {

    }

    @Override
    public void onSuccess(TestBean testBean) {

    }

    @Override
    public void onCancelSuccess() {

    }

    //上传头像
    private void upload(String imagePath) {
        // Sends the file as a multipart form part named "file", with the request running on the IO
        // scheduler and the result handled on the main thread, so the toasts and the imgurl write
        // happen on the UI thread.
        File file = new File(imagePath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        RetrofitUtils.getInstance(SettingActivity.this).imgUpload(MultipartBody.Part.createFormData("file", file.getName(), requestBody)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UploadBean>() {
                    @Override
                    public void onSuccess(UploadBean s) {
                        // If the reply has no data or no view URL, the server message is shown and
                        // imgurl keeps its previous value.
                        if (s.getData() == null || s.getData().getViewUrl() == null) {
                            ToastUtils.showToast(SettingActivity.this, "图片路径错误：" + s.getMsg());
                        } else {
                            imgurl = s.getData().getViewUrl();
                        }

                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // On failure imgurl also keeps its previous value, while ivHeader already
                        // shows the new local image.
                        ToastUtils.showToast(SettingActivity.this, "头像上传失败");
                    }
                });
    }
}
