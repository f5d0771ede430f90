/*
 * Identity-document form hosted inside another screen: the user picks two photos from the gallery,
 * each photo is uploaded to the server, and the returned view URL is both stored and shown in the
 * tapped image view. The user also chooses a document type from a bottom sheet. Views are bound in
 * onCreateView, and the shared click listener is attached in onViewCreated. Every upload
 * subscription goes into one CompositeDisposable that onDestroyView clears. Host code reads the
 * collected values through the public getters once the form is filled.
 */
package com.quanelio.hbb.user.my;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.bean.UploadBean;
import com.quanelio.hbb.user.http.BaseObserver;
import com.quanelio.hbb.user.http.RetrofitUtils;
import com.quanelio.hbb.user.utils.DialogUtils;
import com.quanelio.hbb.user.utils.GlideEngine;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class IdentificationFragment extends Fragment implements View.OnClickListener {
    private ImageView ivShenfenz1;
    private ImageView ivShenfenz2;
    private EditText etName;
    private EditText etZjhm;
    private RelativeLayout rlZjlx;
    private TextView tvZjlx;
    /**
     * shenfenz1 and shenfenz2 hold the server view URLs of the first and second photo; each stays
     * null until its own upload succeeds, so a caller reading one earlier gets null.
     */
    private String shenfenz1;
    private String shenfenz2;
    /**
     * One loading dialog is shared by every upload: shown when an upload starts and dismissed on
     * success, on failure, or when the view is torn down.
     */
    private Dialog loadingDialog;
    /**
     * The container is cleared rather than disposed in onDestroyView, so the same final instance
     * can still accept subscriptions if the view is created again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The layout is inflated with a null parent, so the root's layout params are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.item_identification, null, false);
        // A new loading dialog is built each time the view is created, replacing the one from any
        // earlier view.
        loadingDialog = DialogUtils.createLoadingDialog(getActivity(),getResources().getString(R.string.loading));
        ivShenfenz1 = view.findViewById(R.id.iv_shenfenz1);
        ivShenfenz2 = view.findViewById(R.id.iv_shenfenz2);
        etName = view.findViewById(R.id.et_name);
        etZjhm = view.findViewById(R.id.et_zjhm);
        rlZjlx = view.findViewById(R.id.rl_zjlx);
        tvZjlx = view.findViewById(R.id.tv_zjlx);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // All three views share this fragment as their listener; onClick tells them apart by view
        // id.
        ivShenfenz1.setOnClickListener(this);
        ivShenfenz2.setOnClickListener(this);
        rlZjlx.setOnClickListener(this);

    }

    public String getShenfenz1() {
        return shenfenz1;
    }

    public String  getShenfenz2() {
        return shenfenz2;
    }
    /**
     * The text is read from the widget on each call, so the result reflects current typing; a
     * field that was never touched gives an empty string.
     */
    public String getName1() {
       return etName.getText().toString();
    }
    /**
     * The result is whatever label selectPersonZhlx last copied into tvZjlx, or the layout's
     * initial text if none was chosen.
     */
    public String getZjlx() {
        return tvZjlx.getText().toString();
    }
    public String getZjNum() {
        return etZjhm.getText().toString();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_shenfenz1:
                // The gallery is limited to images with at most one selection, and the callback
                // reads the chosen item at index 0.
                PictureSelector.create(getActivity())
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setMaxSelectNum(1)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                String realPath = result.get(0).getRealPath();
                                // The key must equal the literal compared in onSuccess, since that
                                // string alone decides which URL field is filled.
                                upload(realPath, "iv_shenfenz1", ivShenfenz1);

                            }

                            // On cancel nothing changes, so the earlier image and stored URL stay
                            // in place.
                            @Override
                            public void onCancel() {

                            }
                        });
                break;
            case R.id.iv_shenfenz2:
                PictureSelector.create(getActivity())
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setMaxSelectNum(1)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                String realPath = result.get(0).getRealPath();
                                upload(realPath, "iv_shenfenz2", ivShenfenz2);

                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                break;
            case R.id.rl_zjlx:
                selectPersonZhlx();
                break;
            default:
                break;
        }
    }

    /**
     * The file is sent as a multipart part named "file" on an io thread, and the result is handled
     * on the main thread. On success, the URL is stored in the field picked by key and loaded into
     * imageView. On failure, only the dialog closes. If both photos are uploading at once, the
     * first result to arrive dismisses the shared dialog while the other request is still running.
     */
    private void upload(String path, String key, ImageView imageView) {
        loadingDialog.show();
        File file = new File(path);
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part name "file" is the form field the server receives, and the local file name is
        // sent as the part's file name.
        MultipartBody.Part photo = MultipartBody.Part.createFormData("file", file.getName(), photoRequestBody);

        RetrofitUtils
                .getInstance(getActivity())
                .imgUpload(photo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        disposables.add(disposable);
                    }
                })
                .subscribe(new BaseObserver<UploadBean>() {
                    @Override
                    public void onSuccess(UploadBean uploadBean) {
                        loadingDialog.dismiss();
                        String viewUrl = uploadBean.getData().getViewUrl();
                        Log.e("路径", "onSuccess: " + viewUrl);
                        // A key matching neither literal stores no URL, but the image is still
                        // loaded into imageView below.
                        if (key.equals("iv_shenfenz1")) {
                            shenfenz1=viewUrl;
                        } else if (key.equals("iv_shenfenz2")) {
                            shenfenz2=viewUrl;
                        }
                        // The request is disposed in onDestroyView, so the image view is still
                        // attached when the response arrives and supplies the Glide context.
                        Glide.with(imageView)
                                .load(viewUrl)
                                .into(imageView);
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        loadingDialog.dismiss();
                    }
                });
    }

    //个人证件类型
    private void selectPersonZhlx() {
        // A fresh bottom sheet is built on every tap. Each of its four options closes the sheet
        // and copies its own label into tvZjlx. The stored document type is therefore the exact
        // text the layout shows for that option.
        Dialog dialog = DialogUtils.bottomDialog(getActivity(), R.layout.item_person_zhlx);
        dialog.show();
        TextView tv_person_zhlx1 = dialog.findViewById(R.id.tv_person_zhlx1);
        TextView tv_person_zhlx2 = dialog.findViewById(R.id.tv_person_zhlx2);
        TextView tv_person_zhlx3 = dialog.findViewById(R.id.tv_person_zhlx3);
        TextView tv_person_zhlx4 = dialog.findViewById(R.id.tv_person_zhlx4);

        tv_person_zhlx1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                tvZjlx.setText(tv_person_zhlx1.getText().toString());
            }
        });
        tv_person_zhlx2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                tvZjlx.setText(tv_person_zhlx2.getText().toString());
            }
        });
        tv_person_zhlx3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                tvZjlx.setText(tv_person_zhlx3.getText().toString());
            }
        });
        tv_person_zhlx4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                tvZjlx.setText(tv_person_zhlx4.getText().toString());
            }
        });

    }

    @Override
    public void onDestroyView() {
        // The uploads are cleared before super so no success callback runs on this view after
        // teardown, and a still-showing loading dialog is closed with it.
        disposables.clear();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }
}
