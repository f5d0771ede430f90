/*
 * Shows one contact's name and phone number. The two-argument constructor stores both values in
 * fields. onSaveInstanceState writes them to the Bundle, and onCreate reads them back when the
 * system recreates the fragment through the empty constructor. onCreateView binds the two text
 * views and onViewCreated fills them afterwards, so the fields must hold their values before the
 * view is built.
 */
package com.quanelio.hbb.user.my.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quanelio.hbb.user.R;

/**
 * 联系人
 */

public class ContactDetailFragment extends Fragment {

    private String userName, contactsTel;

    private TextView tv_name, tv_phone;

    public ContactDetailFragment(String userName, String contactsTel) {
        this.userName = userName;
        this.contactsTel = contactsTel;
    }

    public ContactDetailFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Bundle is null on first creation, so the constructor values stay. After recreation
        // it is non-null, and both fields are refilled from the keys written in
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            userName = savedInstanceState.getString("userName");
            contactsTel = savedInstanceState.getString("contactsTel");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("userName", userName);
        outState.putString("contactsTel", contactsTel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // container is not passed as parent; the fragment manager attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.item_contact_detail, null, false);
        Log.e("11111", "onCreateView: " + userName + contactsTel);
        tv_name = view.findViewById(R.id.tv_name);
        tv_phone = view.findViewById(R.id.tv_phone);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // TextUtils.isEmpty treats null and "" alike, so with no name the phone number appears in
        // both the name and phone rows.
        if (TextUtils.isEmpty(userName)) {
            tv_name.setText(contactsTel);
        }else {
            tv_name.setText(userName);
        }
        tv_phone.setText(contactsTel);
    }
}
