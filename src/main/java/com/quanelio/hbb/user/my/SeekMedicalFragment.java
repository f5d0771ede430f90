/*
 * Collects the medical part of an application form: a type chosen from a bottom dialog, an amount
 * typed by the user, and two images. Each image is picked from the gallery with PictureSelector
 * and uploaded, and the server URL is stored in pic1 or pic2 according to a key. Public getters
 * let the host read the current values. None of them checks the input.
 */
package com.quanelio.hbb.user.my;

import android.app.Dialog;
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
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SeekMedicalFragment extends Fragment implements View.OnClickListener{
    private RelativeLayout rlJiuyileixin;
    private ImageView iv1;
    private ImageView iv2;
    private EditText etMoney;
    private TextView tv_jiuyixinxi;
    private Dialog loadingDialog;
    /**
     * Both stay null until an upload for that slot succeeds, and a later successful upload
     * replaces the value.
     */
    private String pic1,pic2;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_seek_medical, null, false);
        // One loading dialog per view is shared by both image uploads.
        loadingDialog = DialogUtils.createLoadingDialog(getActivity(),getResources().getString(R.string.loading));
        rlJiuyileixin = view.findViewById(R.id.rl_jiuyileixin);
        etMoney = view.findViewById(R.id.et_money);
        iv1 = view.findViewById(R.id.iv_img1);
        iv2 = view.findViewById(R.id.iv_img2);
        tv_jiuyixinxi = view.findViewById(R.id.tv_jiuyixinxi);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All three views share this fragment as their listener, and onClick tells them apart by
        // id.
        rlJiuyileixin.setOnClickListener(this);
        iv1.setOnClickListener(this);
        iv2.setOnClickListener(this);
    }

    /**
     * This returns the raw text, which may be empty, and does no parsing or checking.
     */
    public String getMoney() {
        return etMoney.getText().toString();
    }

    public String getPic1() {
        return pic1;
    }

    public String getPic2() {
        return pic2;
    }

    /**
     * This returns whatever tv_jiuyixinxi currently shows, which is the layout's text until an
     * option is picked in jiuyixinxi.
     */
    public String getJiuylx() {
        return tv_jiuyixinxi.getText().toString();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_img1:
                // The maximum selection is 1, so result.get(0) is the single picked image.
                // Cancelling does nothing.
                PictureSelector.create( getActivity())
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())//设置图片加载引擎
                        .setMaxSelectNum(1)
                        .forResult(new OnResultCallbackListener<LocalMedia>(){

                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                String realPath = result.get(0).getRealPath();
                                // The key "iv_img1" makes upload store the URL in pic1 and show
                                // the image in iv1.
                                upload(realPath,"iv_img1",iv1);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });

                break;
            case R.id.iv_img2:
                PictureSelector.create( getActivity())
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())//设置图片加载引擎
                        .setMaxSelectNum(1)
                        .forResult(new OnResultCallbackListener<LocalMedia>(){

                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                String realPath = result.get(0).getRealPath();
                                // The key "iv_img2" routes the URL to pic2 and the image to iv2.
                                upload(realPath,"iv_img2",iv2);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                break;
            case R.id.rl_jiuyileixin:
                jiuyixinxi();
                break;
        }
    }

    private void jiuyixinxi() {
        // The dialog is shown before its views are looked up. Each option copies its own text into
        // tv_jiuyixinxi and closes the dialog.
        Dialog dialog = DialogUtils.bottomDialog(getActivity(), R.layout.item_person_jiuyixinxi);
        dialog.show();
        TextView tv_1 = dialog.findViewById(R.id.tv_1);
        TextView tv_2 = dialog.findViewById(R.id.tv_2);
        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                tv_jiuyixinxi.setText(tv_1.getText().toString());
            }
        });
        tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                tv_jiuyixinxi.setText(tv_2.getText().toString());
            }
        });
    }

    /**
     * Uploads the file at path as the multipart part "file". On success it stores the returned
     * view URL by key ("iv_img1" to pic1, "iv_img2" to pic2) and shows the image in imageView.
     * Any other key only displays the image. On failure the dialog closes and the earlier URL and
     * image stay.
     */
    private void upload(String path, final String key, final ImageView imageView) {
        // Both callbacks close this dialog, so it stays open until the server answers.
        loadingDialog.show();
        //创建一个file
        File file=new File(path);
        //创建RequestBody，用以封装构建RequestBody
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        //MultipartBody.Part，这里的Partkey是file
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        RetrofitUtils.getInstance(getActivity()).imgUpload(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UploadBean>() {
                    @Override
                    public void onSuccess(UploadBean uploadBean) {
                        loadingDialog.dismiss();
                        // The dialog is closed before this check, so it closes even if the
                        // fragment has been detached. Glide.with needs an attached activity, so
                        // the method stops here and nothing is stored.
                        if (!isAdded()) {
                            return;
                        }

                        // The returned view URL is what getPic1 or getPic2 later hands to the
                        // host, not the local path.
                        String url = uploadBean.getData().getViewUrl();
                        Log.e("路径", "onSuccess: "+url);
                        if (key.equals("iv_img1")){
                            pic1 = url;
                        }else if (key.equals("iv_img2")){
                            pic2 = url;
                        }
                        //加载图片
                        Glide.with(getActivity()).load(url).into(imageView);
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        // The earlier URL and image stay, so the user can tap again to retry.
                        loadingDialog.dismiss();

                    }
                });
    }
}
