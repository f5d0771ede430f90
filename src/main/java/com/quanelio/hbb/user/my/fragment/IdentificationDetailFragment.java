/*
 * Displays an identity document: two images loaded with Glide plus the holder's name, document
 * type and document number. The five strings come from the constructor and are saved to the
 * instance-state Bundle under keys named like their fields. onCreate restores them when the
 * fragment is recreated without arguments. onCreateView looks up the widgets, and onViewCreated,
 * which runs after it, pushes the strings and image sources into them.
 */
package com.quanelio.hbb.user.my.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.quanelio.hbb.user.R;

/**
 * 身份证
 */

public class IdentificationDetailFragment extends Fragment {

    private String identityImg1, identityImg2,  fullName, documentType, documentNum;


    private ImageView ivShenfenz1, ivShenfenz2;
    private TextView tv_name, tv_zjlx, tv_zjhm;

    public IdentificationDetailFragment(String identityImg1, String identityImg2,  String fullName, String documentType, String documentNum) {
        this.identityImg1 = identityImg1;
        this.identityImg2 = identityImg2;
        this.fullName = fullName;
        this.documentType = documentType;
        this.documentNum = documentNum;
    }

    public IdentificationDetailFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null Bundle means first creation, when the constructor has already set the fields.
        // Otherwise all five are reloaded, because the empty constructor leaves them null.
        if (savedInstanceState != null) {
            identityImg1 = savedInstanceState.getString("identityImg1");
            identityImg2 = savedInstanceState.getString("identityImg2");
            fullName = savedInstanceState.getString("fullName");
            documentType = savedInstanceState.getString("documentType");
            documentNum = savedInstanceState.getString("documentNum");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Each key here must match its getString key in onCreate, or that field comes back null
        // after recreation.
        outState.putString("identityImg1", identityImg1);
        outState.putString("identityImg2", identityImg2);
        outState.putString("fullName", fullName);
        outState.putString("documentType", documentType);
        outState.putString("documentNum", documentNum);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to container; the fragment manager adds the
        // returned view.
        View view = inflater.inflate(R.layout.item_identification_detail, null, false);
        ivShenfenz1 = view.findViewById(R.id.iv_shenfenz1);
        ivShenfenz2 = view.findViewById(R.id.iv_shenfenz2);
        tv_name = view.findViewById(R.id.tv_name);
        tv_zjlx = view.findViewById(R.id.tv_zjlx);
        tv_zjhm = view.findViewById(R.id.tv_zjhm);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Glide binds each request to the host activity's lifecycle and loads the image
        // asynchronously, so the pictures may appear after the text fields are already set.
        Glide.with(getActivity()).load(identityImg1).into(ivShenfenz1);
        Glide.with(getActivity()).load(identityImg2).into(ivShenfenz2);
        tv_name.setText(fullName);
        tv_zjlx.setText(documentType);
        tv_zjhm.setText(documentNum);

    }
}
