/*
 * A contact-entry fragment that inflates item_contact and exposes its name and phone fields. A
 * parent reads them through getContactName and getContactPhone, which return the current text.
 */
package com.quanelio.hbb.user.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quanelio.hbb.user.R;

public class ContactFragment extends Fragment {
    public EditText etName;
    /**
     * Declared as a TextView, not an EditText, even though the id and name follow the edit-field
     * pattern.
     */
    public TextView etPhone;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_contact, null, false);
        etName = view.findViewById(R.id.et_name);
        etPhone = view.findViewById(R.id.et_phone);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Valid only after onCreateView has run. Before that, etName is still null.
     */
    public String getContactName() {
        return etName.getText().toString();
    }

    public String getContactPhone() {
        return etPhone.getText().toString();
    }

}
