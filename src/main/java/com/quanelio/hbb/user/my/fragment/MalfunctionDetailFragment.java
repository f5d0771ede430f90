/*
 * Presents the details of a fault report: when and where it happened, its type and its reason. The
 * four strings passed to the constructor are written to the saved-state Bundle. onCreate reads
 * them back when the fragment is recreated through the empty constructor. onCreateView binds four
 * text views and onViewCreated then copies each string into its view, so both must run in that
 * order.
 */
package com.quanelio.hbb.user.my.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quanelio.hbb.user.R;

/**
 * 故障详情
 */

public class MalfunctionDetailFragment extends Fragment {

    private String happenDate,happenAddress,accidentType,accidentReason;
    private TextView tv_address,tvTime,tvType,tvReason;
    private int accountType;

    public MalfunctionDetailFragment(String happenDate, String happenAddress, String accidentType, String accidentReason) {
        this.happenDate = happenDate;
        this.happenAddress = happenAddress;
        this.accidentType = accidentType;
        this.accidentReason = accidentReason;
    }

    public MalfunctionDetailFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null Bundle means the fragment was rebuilt, and the empty constructor left these
        // fields null, so each is refilled under the key written in onSaveInstanceState.
        if (savedInstanceState != null) {
            happenDate = savedInstanceState.getString("happenDate");
            happenAddress = savedInstanceState.getString("happenAddress");
            accidentType = savedInstanceState.getString("accidentType");
            accidentReason = savedInstanceState.getString("accidentReason");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys must stay identical to those in onCreate for the values to survive recreation.
        outState.putString("happenDate", happenDate);
        outState.putString("happenAddress", happenAddress);
        outState.putString("accidentType", accidentType);
        outState.putString("accidentReason", accidentReason);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to a parent; the fragment manager attaches
        // the returned view.
        View view = inflater.inflate(R.layout.item_malfunction_detail, null, false);
        tvTime = view.findViewById(R.id.tv_time);
        tv_address = view.findViewById(R.id.tv_address);
        tvReason = view.findViewById(R.id.tv_reason);
        tvType = view.findViewById(R.id.tv_type);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each string goes into its text view unchanged, with no formatting applied.
        tvTime.setText(happenDate);
        tv_address.setText(happenAddress);
        tvReason.setText(accidentReason);
        tvType.setText(accidentType);
    }
}
