/*
 * Shows medical visit details: the visit type as text, an estimated amount, and two images loaded
 * with Glide. The four strings passed to the constructor are written to the saved-state Bundle and
 * restored in onCreate when the system recreates the fragment through the empty constructor.
 * onCreateView looks up the text and image views, and onViewCreated fills them from the restored
 * or constructor-set fields.
 */
package com.quanelio.hbb.user.my.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.quanelio.hbb.user.R;

/**
 * 就医
 */

public class SeekMedicalDetailFragment extends Fragment {

    private String visitType;
    private String visitImg1,visitImg2;
    private String estimateMoney;

    private TextView tv_money,tv_jiuyixinxi;
    private ImageView iv1, iv2;
    private RelativeLayout rlJiuyileixin;
    private String pic1, pic2;

    /**
     * estimateMoney is the amount as sent with the claim; callers may pass null.
     */
    public SeekMedicalDetailFragment(String visitType, String estimateMoney,String visitImg1,String visitImg2) {
        this.visitType = visitType;
        this.estimateMoney = estimateMoney;
        this.visitImg1 = visitImg1;
        this.visitImg2 = visitImg2;
    }

    public SeekMedicalDetailFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped on first creation, when the Bundle is null. On recreation all four fields are
        // reloaded, because the empty constructor leaves them null.
        if (savedInstanceState != null) {
            visitType = savedInstanceState.getString("visitType");
            estimateMoney = savedInstanceState.getString("estimateMoney");
            visitImg1 = savedInstanceState.getString("visitImg1");
            visitImg2 = savedInstanceState.getString("visitImg2");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys written here are the ones onCreate reads, so changing one side alone loses that
        // value after recreation.
        outState.putString("visitType", visitType);
        outState.putString("estimateMoney", estimateMoney);
        outState.putString("visitImg1", visitImg1);
        outState.putString("visitImg2", visitImg2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // container is not used as parent; the fragment manager attaches the returned view to it.
        View view = inflater.inflate(R.layout.item_seek_medical_detail, null, false);

        tv_money = view.findViewById(R.id.tv_money);
        tv_jiuyixinxi = view.findViewById(R.id.tv_jiuyixinxi);
        iv1 = view.findViewById(R.id.iv_img1);
        iv2 = view.findViewById(R.id.iv_img2);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Concatenating with "" turns the amount into text: 350 shows as "350", and a null amount
        // shows as an empty value.
        tv_money.setText(estimateMoney == null ? "" : estimateMoney+"");
        // visitType is shown unchanged as the visit description.
        tv_jiuyixinxi.setText(visitType);

        // Both images load asynchronously through Glide, tied to the host activity's lifecycle, so
        // they may appear after the text is set.
        Glide.with(getActivity()).load(visitImg1).into(iv1);
        Glide.with(getActivity()).load(visitImg2).into(iv2);

    }
}
