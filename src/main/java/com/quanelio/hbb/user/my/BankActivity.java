/*
 * Lets the user pick a bank from a fixed list. getData fills ten names, binds them to a
 * BankAdapter and registers a click callback. The callback returns the chosen name to the calling
 * screen as a result and closes this one.
 */
package com.quanelio.hbb.user.my;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.adapter.BankAdapter;
import com.quanelio.hbb.user.app.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class BankActivity extends BaseActivity {

    private RecyclerView rvBank;
    private BankAdapter adapter;
    List<String> list=new ArrayList<>();

    @Override
    public int initLayout() {
        return R.layout.activity_bank;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择银行");

        rvBank = findViewById(R.id.rv_bank);
        
        getData();
    }

    /**
     * The list is filled before the adapter is built, so the adapter starts with all ten names and
     * needs no later notify.
     */
    private void getData() {
        list.add("中国工商银行");
        list.add("中国农业银行");
        list.add("中国建设银行");
        list.add("中国银行");
        list.add("华夏银行");
        list.add("招商银行");
        list.add("交通银行");
        list.add("中国邮政储蓄银行");
        list.add("中国光大银行");
        list.add("中信银行");

        rvBank.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BankAdapter(this, list);
        rvBank.setAdapter(adapter);

        // The adapter's delete callback is used here to select a bank. It returns
        // list.get(position) under the "bank" extra with result code 44444. For example, position
        // 2 sends "中国建设银行".
        adapter.setDeleteClickListener(new BankAdapter.DeleteClickListener() {
            @Override
            public void onDeleteClick(int position) {
                Intent intent=new Intent();
                // position indexes the same list that was given to the adapter, so the row tapped
                // and the name returned match.
                intent.putExtra("bank", list.get(position));
                setResult(44444, intent);
                finish();
            }
        });

    }
}
