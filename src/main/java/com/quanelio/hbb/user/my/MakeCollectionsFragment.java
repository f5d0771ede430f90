/*
 * Shows a payee form whose values the host reads through the public getters once the view exists.
 * The layout is inflated in onCreateView, and onViewCreated then attaches this fragment as the
 * click listener for three areas. Tapping the card image lets the user pick one gallery image,
 * uploads it as multipart, keeps the returned view URL in imgurl and displays it with Glide.
 * Tapping rlZjlx opens a bottom dialog of four options whose text goes into tvZjlx. Tapping rlKhyh
 * starts BankActivity for a result, which fills tvKhyh.
 */
package com.quanelio.hbb.user.my;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class MakeCollectionsFragment extends Fragment implements View.OnClickListener {

    private RelativeLayout rlZjlx, rlKhyh;
    private TextView tvZjlx, tvKhyh, tvType;
    private EditText etKhxm, etZjhm, etYhzh;
    /**
     * bank is set only from the BankActivity result; imgurl is null until the first successful
     * upload and is replaced by each later one.
     */
    private String bank, imgurl;
    private ImageView ivYhk;
    private Dialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means no layout params from the container are applied to
        // the root view.
        View inflate = inflater.inflate(R.layout.item_make_collection, null, false);
        // Created with each new view and reused by every upload, which shows it before the request
        // and hides it in both callbacks.
        loadingDialog = DialogUtils.createLoadingDialog(getActivity(), getResources().getString(R.string.loading));
        tvType = inflate.findViewById(R.id.tv_type);
        etKhxm = inflate.findViewById(R.id.et_khxm);
        rlZjlx = inflate.findViewById(R.id.rl_zjlx);
        tvZjlx = inflate.findViewById(R.id.tv_zjlx);
        etZjhm = inflate.findViewById(R.id.et_zjhm);
        ivYhk = inflate.findViewById(R.id.iv_yhk);
        rlKhyh = inflate.findViewById(R.id.rl_khyh);
        tvKhyh = inflate.findViewById(R.id.tv_khyh);
        etYhzh = inflate.findViewById(R.id.et_yhzh);

        return inflate;
    }

    //开户人姓名
    public String getKhName() {
        // Like the other text getters, this needs onCreateView to have run first; before that the
        // view fields are null.
        return etKhxm.getText().toString();
    }

    //账户类型
    public String getZhlx() {
        return tvType.getText().toString();
    }

    //证件类型
    public String getZjType() {
        return tvZjlx.getText().toString();
    }

    //证件号码
    public String getZjhm() {
        return etZjhm.getText().toString();
    }


    //银行卡照片
    public String getYhkImg() {
        // Unlike the other getters, this returns stored state rather than view text, so it stays
        // null if no upload has succeeded.
        return imgurl;
    }


    //开户银行
    public String getKhh() {
        return tvKhyh.getText().toString();
    }


    //银行账号
    public String getYhNum() {
        return etYhzh.getText().toString();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are attached here because the view fields are only assigned in onCreateView,
        // which runs first.
        ivYhk.setOnClickListener(this);
        rlZjlx.setOnClickListener(this);
        rlKhyh.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_zjlx:
                selectPersonZhlx();
                break;
            case R.id.iv_yhk:
                // Limits the gallery to images and to a single pick, with GlideEngine supplying
                // image loading to the picker.
                PictureSelector.create(getActivity())
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setMaxSelectNum(1)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // With max selection 1, the result holds the one chosen image; its
                                // real file path is what upload reads from disk.
                                String path = result.get(0).getRealPath();
                                upload(path);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                break;
            case R.id.rl_khyh:
                Intent intent = new Intent(getActivity(), BankActivity.class);
                // The chosen bank comes back through onActivityResult.
                startActivityForResult(intent, 44444);
                break;
        }

    }

    private void selectPersonZhlx() {
        // A new dialog is built on each tap, and each option copies its own label text into tvZjlx
        // before closing.
        Dialog dialog = DialogUtils.bottomDialog(getActivity(), R.layout.item_person_zhlx);
        dialog.show();
        TextView tv_person_zhlx1 = dialog.findViewById(R.id.tv_person_zhlx1);
        TextView tv_person_zhlx2 = dialog.findViewById(R.id.tv_person_zhlx2);
        TextView tv_person_zhlx3 = dialog.findViewById(R.id.tv_person_zhlx3);
        TextView tv_person_zhlx4 = dialog.findViewById(R.id.tv_person_zhlx4);
        tv_person_zhlx1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                tvZjlx.setText(tv_person_zhlx1.getText().toString());
            }
        });

        tv_person_zhlx2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                tvZjlx.setText(tv_person_zhlx2.getText().toString());

            }
        });
        tv_person_zhlx3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                tvZjlx.setText(tv_person_zhlx3.getText().toString());
            }
        });
        tv_person_zhlx4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                tvZjlx.setText(tv_person_zhlx4.getText().toString());
            }
        });
    }


    private void upload(String path) {
        loadingDialog.show();
        File file = new File(path);
        // The whole file becomes the body of a form part named "file" that carries the file's own
        // name.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        RetrofitUtils.getInstance(getActivity()).imgUpload(filePart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UploadBean>() {
                    @Override
                    public void onSuccess(UploadBean uploadBean) {
                        loadingDialog.dismiss();
                        // The dialog is hidden first, then the result is dropped if the fragment
                        // has left its activity, since getActivity would then be null for Glide.
                        if (!isAdded()) {
                            return;
                        }
                        imgurl = uploadBean.getData().getViewUrl();
                        Glide.with(getActivity()).load(imgurl).into(ivYhk);
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        // On failure, imgurl keeps its earlier value, either null or the last
                        // uploaded URL.
                        loadingDialog.dismiss();
                    }

                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches on the result code 44444, not the request code, then copies the "bank" extra
        // into bank and tvKhyh.
        if (resultCode == 44444) {
            bank = data.getStringExtra("bank");
            tvKhyh.setText(bank);
        }
    }
}
