/*
 * Edits an order remark and up to nine attached images, then returns them with result code 1111 as
 * the extras "remark" and "pics". Text and image URLs passed in under the same extra names prefill
 * the page. The image grid holds uploaded or passed-in URLs as type 2 items, plus a type 0 add
 * tile. Adding an image runs a permission check, a gallery pick, onActivityResult and then upload,
 * which places the server's URL at the front of the grid. Confirm needs non-blank text, collects
 * every non-tile URL and finishes only after the reminder dialog is accepted.
 */
package com.quanelio.hbb.user.home;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.adapter.RemarkImgAdapter;
import com.quanelio.hbb.user.app.BaseActivity;
import com.quanelio.hbb.user.bean.RemarkImgBean;
import com.quanelio.hbb.user.bean.UploadBean;
import com.quanelio.hbb.user.dialog.RemarkRemindDialog;
import com.quanelio.hbb.user.dialog.RemindTwoDialog;
import com.quanelio.hbb.user.http.BaseObserver;
import com.quanelio.hbb.user.http.RetrofitUtils;
import com.quanelio.hbb.user.utils.CommonUtil;
import com.quanelio.hbb.user.utils.DialogUtils;
import com.luck.picture.lib.utils.ToastUtils;
import com.lxj.xpopup.XPopup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.EasyPermissions;

//订单备注
public class OrderRemarkActivity extends BaseActivity implements View.OnClickListener {

    private ImageView ivSelectimg;
    private ImageView iv_img1;
    private ImageView iv_img2;
    private ImageView iv_img3;
    /**
     * Request code matched in onActivityResult to recognise the gallery pick.
     */
    private final int OPEN_ALBUM_REQUESTCODE = 100002;//唤醒相册

    private EditText etRemark;
    private String remarkContent;
    private Dialog loadingDialog;
    RemarkImgAdapter imgAdapter;
    RecyclerView img_recyclerView;

    private static final int PERMISSIONS = 100;

    /**
     * Outgoing URL list, rebuilt on each confirm and put into the result as "pics".
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Grid items: type 2 holds an image URL and type 0 is the add tile, which stays as the last
     * item while fewer than nine images exist.
     */
    private ArrayList<RemarkImgBean> imgList = new ArrayList<>();

    @Override
    public int initLayout() {
        return R.layout.activity_order_remark;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("订单备注");
        loadingDialog = DialogUtils.createLoadingDialog(this, getResources().getString(R.string.loading));
        etRemark = findViewById(R.id.et_remark);
        ivSelectimg = findViewById(R.id.iv_selectimg);
        iv_img1 = findViewById(R.id.iv_img1);
        iv_img2 = findViewById(R.id.iv_img2);
        iv_img3 = findViewById(R.id.iv_img3);
        TextView tv_confirm = findViewById(R.id.tv_confirm);
        ivSelectimg.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);

        //获取跳转过来的值
        ArrayList<String> list = getIntent().getStringArrayListExtra("pics");
        String remark = getIntent().getStringExtra("remark");
        if (!TextUtils.isEmpty(remark)) {
            etRemark.setText(remark);
        }
        img_recyclerView = findViewById(R.id.img_recyclerView);
        img_recyclerView.setLayoutManager(new GridLayoutManager(OrderRemarkActivity.this, 4));
        imgAdapter = new RemarkImgAdapter(OrderRemarkActivity.this, imgList);
        img_recyclerView.setAdapter(imgAdapter);
        // After the removal, the add tile is added back if the new last item is not one; e.g. with
        // nine images and no tile, deleting one leaves eight images plus a tile.
        imgAdapter.setListener(new RemarkImgAdapter.RemarkImgDelListener() {
            @Override
            public void delItemClick(int pos) {
                imgList.remove(pos);
                if (imgList.get(imgList.size() - 1).getType() != 0) {
                    RemarkImgBean imgBean = new RemarkImgBean();
                    imgBean.setType(0);
                    imgList.add(imgBean);
                }
                imgAdapter.notifyDataSetChanged();
            }

            // Goes straight to the gallery, without the permission check that the iv_selectimg
            // path runs first.
            @Override
            public void addItemClick() {
                initPic();
            }
        });
        // Here list is the local copy of the "pics" extra, not the field; each URL becomes a type
        // 2 item, in the order received.
        if (list!=null&&list.size()>0) {
            for (int i = 0; i < list.size(); i++) {
                String s = list.get(i);
                RemarkImgBean bean = new RemarkImgBean();
                bean.setUrl(s);
                bean.setType(2);//网络图片
                imgList.add(bean);
            }
        }
        // Appends the add tile only while fewer than nine items exist, so a caller that passes
        // nine or more pictures gets no tile.
        if (imgList.size() == 0 || imgList.size() < 9) {
            RemarkImgBean imgBean = new RemarkImgBean();
            imgBean.setType(0);
            imgList.add(imgBean);
        }
        imgAdapter.notifyDataSetChanged();
    }

    /**
     * Opens the gallery at once if READ_MEDIA_IMAGES is already granted. Otherwise a dialog that
     * cannot be dismissed by an outside touch or by back explains the need, and its listener
     * starts the request.
     */
    private void initPermisson() {
        if (XXPermissions.isGranted(OrderRemarkActivity.this, Manifest.permission.READ_MEDIA_IMAGES)) {
            initPic();
        } else {
            RemindTwoDialog dialog = new RemindTwoDialog(OrderRemarkActivity.this, "货搬搬需要申请存储权限，用于访问您的相册选择照片上传");
            dialog.setListener(() -> {
                getStorePower();
            });
            new XPopup.Builder(OrderRemarkActivity.this)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(dialog)
                    .show();
        }
    }

    /**
     * A partial grant only shows a toast and stops. A permanent denial opens the app's permission
     * settings page, while an ordinary denial does nothing.
     */
    private void getStorePower() {
        XXPermissions.with(OrderRemarkActivity.this)
                .permission(Manifest.permission.READ_MEDIA_IMAGES)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (!all) {
                            ToastUtils.showToast(OrderRemarkActivity.this, "未授权存储权限将影响程序正常运行");
                            return;
                        }
                        initPic();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            //此处需要提示跳转到权限设置界面
                            XXPermissions.startPermissionActivity(OrderRemarkActivity.this, permissions);
                        }
                    }
                });
    }

    /**
     * ACTION_PICK for any image type; the chosen image comes back through onActivityResult under
     * OPEN_ALBUM_REQUESTCODE.
     */
    private void initPic() {
        Intent intent1 = new Intent(Intent.ACTION_PICK);
        intent1.setType("image/*");
        startActivityForResult(intent1, OPEN_ALBUM_REQUESTCODE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_selectimg:
                //相册
                initPermisson();
                break;

            case R.id.tv_confirm:
                // A remark made only of whitespace counts as empty and blocks confirm.
                if (etRemark.getText().toString() == null || TextUtils.isEmpty(etRemark.getText().toString().trim())) {
                    ToastUtils.showToast(OrderRemarkActivity.this, "请填写订单备注");
                } else {
                    // Rebuilds the URL list from every non-tile item in grid order, so the newest
                    // uploads, which sit at the front, come first.
                    list.clear();
                    for (int i = 0; i < imgList.size(); i++) {
                        if (imgList.get(i).getType()!=0){
                            String url = imgList.get(i).getUrl();
                            list.add(url);
                        }
                    }
                    // Nothing is returned until the reminder dialog's sure button is pressed;
                    // dismissing the dialog leaves the page open for more edits.
                    RemarkRemindDialog dialog = new RemarkRemindDialog(OrderRemarkActivity.this);
                    dialog.setListener(new RemarkRemindDialog.RemarkRemindDialogListener() {
                        @Override
                        public void sureBtnClick() {
                            // Result code 1111 carries the trimmed remark text and the collected
                            // URLs.
                            Intent intent = new Intent();
                            intent.putExtra("remark", etRemark.getText().toString().trim());
                            intent.putStringArrayListExtra("pics", list);
                            setResult(1111, intent);
                            finish();
                        }
                    });
                    new XPopup.Builder(OrderRemarkActivity.this)
                            .dismissOnTouchOutside(true)
                            .dismissOnBackPressed(true)
                            .asCustom(dialog)
                            .show();
                }
                break;
        }
    }

    /**
     * Passes permission results on to EasyPermissions, with this activity as the receiver, after
     * the framework's own handling.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //权限回调
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //打开相册 回调
        if (data != null && requestCode == OPEN_ALBUM_REQUESTCODE) {
            // Only the gallery request code with non-null data leads to an upload; the picked
            // content Uri is turned into a file path first.
            String path = CommonUtil.getPicPath(OrderRemarkActivity.this, data.getData());
            upload(path);
        }
    }

    //图片上传
    private void upload(String path) {
        // The loading dialog stays up until either callback dismisses it. The file is sent as the
        // multipart part named "file", using its own file name.
        loadingDialog.show();
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        RetrofitUtils.getInstance(this)
                .imgUpload(multipartBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UploadBean>() {
                    // The server's viewUrl becomes a new image at the front. E.g. eight images
                    // plus the tile grow to ten items; the last item is the tile, so it is
                    // dropped, leaving nine images.
                    @Override
                    public void onSuccess(UploadBean uploadBean) {
                        loadingDialog.dismiss();
                        String viewUrl = uploadBean.getData().getViewUrl();
                        RemarkImgBean remarkImgBean = new RemarkImgBean();
                        remarkImgBean.setUrl(viewUrl);
                        remarkImgBean.setType(2);
                        imgList.add(0,remarkImgBean);
                        if (imgList.size() > 9 && imgList.get(imgList.size() - 1).getType() == 0) {
                            imgList.remove(imgList.size() - 1);
                        }
                        imgAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        loadingDialog.dismiss();
                        Log.e("error", String.valueOf(throwable.getMessage()));
                        ToastUtils.showToast(OrderRemarkActivity.this, TextUtils.isEmpty(throwable.getMessage()) ? "图片上传失败" : throwable.getMessage());
                    }
                });
    }
}
