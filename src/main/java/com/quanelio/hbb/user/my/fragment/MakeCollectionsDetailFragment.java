/*
 * Shows where a payment is received: account holder name, document type and number, a bank card
 * image, bank name and account number. Six strings come in through the constructor and are copied
 * into the saved-state Bundle. They are reloaded in onCreate if the system rebuilds the fragment
 * through the empty constructor. onCreateView finds the seven widgets, and onViewCreated then
 * fills them, so the lookups must finish before any value is set.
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
 * 收款详情
 */

public class MakeCollectionsDetailFragment extends Fragment {

    private String accountName, documentType1, documentNum1, bankCardImg, bankName, accountNum;


    private TextView tv_khxm, tvType, tvZjlx, tv_zjhm, tvKhyh, tv_yhzh;
    private ImageView ivYhk;

    public MakeCollectionsDetailFragment(String accountName, String documentType1, String documentNum1, String bankCardImg, String bankName, String accountNum) {
        this.accountName = accountName;
        this.documentType1 = documentType1;
        this.documentNum1 = documentNum1;
        this.bankCardImg = bankCardImg;
        this.bankName = bankName;
        this.accountNum = accountNum;
    }

    public MakeCollectionsDetailFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on recreation. On first creation the Bundle is null and the constructor values
        // remain in place.
        if (savedInstanceState != null) {
            accountName = savedInstanceState.getString("accountName");
            documentType1 = savedInstanceState.getString("documentType1");
            documentNum1 = savedInstanceState.getString("documentNum1");
            bankCardImg = savedInstanceState.getString("bankCardImg");
            bankName = savedInstanceState.getString("bankName");
            accountNum = savedInstanceState.getString("accountNum");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys mirror those read in onCreate one for one; renaming one side alone would lose
        // that value on recreation.
        outState.putString("accountName", accountName);
        outState.putString("documentType1", documentType1);
        outState.putString("documentNum1", documentNum1);
        outState.putString("bankCardImg", bankCardImg);
        outState.putString("bankName", bankName);
        outState.putString("accountNum", accountNum);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent; the fragment manager places the returned view into its
        // container.
        View view = inflater.inflate(R.layout.item_make_collection_detail, null, false);
        tv_khxm = view.findViewById(R.id.tv_khxm);
        tvType = view.findViewById(R.id.tv_type);
        tvZjlx = view.findViewById(R.id.tv_zjlx);
        tv_zjhm = view.findViewById(R.id.tv_zjhm);
        ivYhk = view.findViewById(R.id.iv_yhk);
        tvKhyh = view.findViewById(R.id.tv_khyh);
        tv_yhzh = view.findViewById(R.id.tv_yhzh);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tv_khxm.setText(accountName);
        tvType.setText(accountName);
        tvZjlx.setText(documentType1);
        tv_zjhm.setText(documentNum1);
        // The bank card image is fetched asynchronously by Glide and tied to the activity
        // lifecycle, while the surrounding text is set at once.
        Glide.with(getActivity()).load(bankCardImg).into(ivYhk);
        tvKhyh.setText(bankName);
        tv_yhzh.setText(accountNum);
    }
}
