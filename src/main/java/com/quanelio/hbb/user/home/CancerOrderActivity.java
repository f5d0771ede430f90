/*
 * Collects a written cancellation reason and up to nine proof photos, then returns them to the
 * caller. Photos picked with PictureSelector are uploaded one at a time through RetrofitUtils.
 * Each returned view URL becomes a type 1 ImgBean placed in front of the single type 0 "add" tile.
 * pendingUploads keeps the loading dialog open until every upload has either succeeded or failed.
 * After the user confirms, the reason and the uploaded URLs go back as "remark" and "imgs" with
 * RESULT_OK.
 */
package com.quanelio.hbb.user.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.adapter.ImgUploadAdapter;
import com.quanelio.hbb.user.app.BaseActivity;
import com.quanelio.hbb.user.bean.CarDetailBean;
import com.quanelio.hbb.user.bean.ImgBean;
import com.quanelio.hbb.user.bean.UploadBean;
import com.quanelio.hbb.user.dialog.CancelRemindDialog;
import com.quanelio.hbb.user.home.view.CarDetailView;
import com.quanelio.hbb.user.http.BaseObserver;
import com.quanelio.hbb.user.http.RetrofitUtils;
import com.quanelio.hbb.user.utils.DialogUtils;
import com.quanelio.hbb.user.utils.GlideEngine;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.ToastUtils;
import com.lxj.xpopup.XPopup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 取消订单
 */
public class CancerOrderActivity extends BaseActivity implements CarDetailView {

    private TextView tv_sure;
    private EditText et_reason;
    private Dialog loadingDialog;
    private String imgurl;
    /**
     * Holds uploaded images (type 1) followed by one type 0 add tile. Uploads are inserted at
     * index 0, so the add tile stays last.
     */
    private ArrayList<ImgBean> img = new ArrayList<>();
    ImgUploadAdapter imgUploadAdapter;
    private RecyclerView uploadRecyclerView;
    /**
     * Increased by the size of each picked batch and decreased once per upload response, success
     * or failure.
     */
    private int pendingUploads;

    @Override
    public int initLayout() {
        return R.layout.activity_cancer_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("取消订单");
        loadingDialog = DialogUtils.createLoadingDialog(this, getResources().getString(R.string.loading));

        tv_sure = findViewById(R.id.tv_sure);
        et_reason = findViewById(R.id.et_reason);
        uploadRecyclerView = findViewById(R.id.upload_recyclerView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(CancerOrderActivity.this, 3);
        uploadRecyclerView.setLayoutManager(gridLayoutManager);
        imgUploadAdapter = new ImgUploadAdapter(this);

        // The add tile is placed before any photo, so img is never empty and size() - 1 is the
        // number of uploaded photos.
        ImgBean imgBean = new ImgBean();
        imgBean.setType(0);
        img.add(imgBean);
        uploadRecyclerView.setAdapter(imgUploadAdapter);
        imgUploadAdapter.setImgBeanList(img);

        imgUploadAdapter.setListener(new ImgUploadAdapter.ImgUploadItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only the add tile opens the gallery; tapping an uploaded photo does nothing.
                if (img.get(position).getType() == 0) {
                    PictureSelector.create(CancerOrderActivity.this)
                            .openGallery(SelectMimeType.ofImage())
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setMaxSelectNum(9 - (img.size() - 1))
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(ArrayList<LocalMedia> result) {
                                    if (result.size() > 0) {
                                        if (!loadingDialog.isShowing()) {
                                            loadingDialog.show();
                                        }
                                        // The whole batch is added before any upload starts, so an
                                        // early response cannot bring the count to zero while
                                        // files are still waiting.
                                        pendingUploads += result.size();
                                        for (int i = 0; i < result.size(); i++) {
                                            // Each picked file is uploaded separately. The loading
                                            // dialog closes when no upload is pending.
                                            upload(result.get(i).getRealPath());
                                        }

                                    }
                                }

                                @Override
                                public void onCancel() {

                                }
                            });

                }

            }

            @Override
            public void onItemDelClick(int position) {
                // Only uploaded photos can be removed, which keeps the add tile in the list.
                if (img.get(position).getType() == 1) {
                    img.remove(position);
                    imgUploadAdapter.setImgBeanList(img);
                }
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A reason made only of spaces counts as empty; a non-empty reason is returned as
                // typed, spaces included.
                if (TextUtils.isEmpty(et_reason.getText().toString().trim())) {
                    ToastUtils.showToast(CancerOrderActivity.this, "请输入取消原因");
                } else {
                    CancelRemindDialog dialog = new CancelRemindDialog(CancerOrderActivity.this, "取消后,将不可修改");
                    dialog.setListener(() -> {
                        ArrayList<String> imgUrls = new ArrayList<>();
                        // When the size is 1 only the add tile is present, so an empty list is
                        // sent.
                        if (img.size() > 1) {
                            for (ImgBean imgBean : img) {
                                if (imgBean.getType() == 1)
                                    imgUrls.add(imgBean.getImgUrl());
                            }
                        }
                        Intent dataIntent = new Intent();
                        dataIntent.putExtra("remark", et_reason.getText().toString());
                        dataIntent.putExtra("imgs", imgUrls);
                        setResult(Activity.RESULT_OK, dataIntent);
                        finish();
                    });
                    // The dialog cannot be dismissed by an outside tap or by the back key, so the
                    // user has to answer it.
                    new XPopup.Builder(CancerOrderActivity.this).dismissOnTouchOutside(false)
                            .dismissOnBackPressed(false).asCustom(dialog)
                            .show();

                }

            }
        });

    }

    /**
     * Required by CarDetailView, but no model here asks for it, so null is returned.
     */
    @Override
    public String getSeqId() {
        return null;
    }

    @Override
    public void onSuccess(CarDetailBean response) {

    }

    @Override
    public void onError(Throwable throwable) {

    }

    private void upload(String path) {
        File file = new File(path);
        // The file is sent as the "file" part of a multipart request under its own file name.
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part imgPart = MultipartBody.Part.createFormData("file", file.getName(), fileBody);

        RetrofitUtils.getInstance(this)
                .imgUpload(imgPart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UploadBean>() {
                    @Override
                    public void onSuccess(UploadBean response) {
                        // The view URL from the response is what is shown in the grid and later
                        // returned in "imgs".
                        imgurl = response.getData().getViewUrl();
                        Log.e("路径", "onSuccess: " + imgurl);
                        ImgBean imgBean = new ImgBean();
                        imgBean.setImgUrl(imgurl);
                        imgBean.setType(1);
                        img.add(0, imgBean);
                        imgUploadAdapter.setImgBeanList(img);
                        // The dialog closes when every pending upload has finished, whatever
                        // order the responses arrive in.
                        pendingUploads--;
                        if (pendingUploads <= 0) {
                            loadingDialog.dismiss();
                        }

                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        pendingUploads--;
                        // A failed upload adds no tile but still counts as finished, so the dialog
                        // cannot stay open.
                        if (pendingUploads <= 0) {
                            loadingDialog.dismiss();
                        }
                        ToastUtils.showToast(CancerOrderActivity.this, "图片上传失败");
                    }
                });
    }

}
