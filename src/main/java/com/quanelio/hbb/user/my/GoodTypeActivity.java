/*
 * Shows a two-pane cargo-type picker and returns the chosen "category/subtype" string to the
 * caller. Eleven left-hand TextViews act as category tabs, and each tab has a matching array
 * right1 to right11 whose entries fill the right-hand RecyclerView rv2 through a GoodTypeAdapter.
 * The field good holds the text of the most recently chosen tab. Each adapter's item listener
 * joins good and the tapped subtype, puts the result in the "goodtype" extra with result code
 * 333333, and finishes the activity. onCreate must bind the views before initLeft runs, because
 * initLeft reads tv1's text and shows the first category's list; after that, taps on the tabs go
 * to onClick, which rebuilds the list and moves the highlight.
 */
package com.quanelio.hbb.user.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.adapter.GoodTypeAdapter;
import com.quanelio.hbb.user.app.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class GoodTypeActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView rv1;
    /**
     * Right-hand subtype list. Its adapter and layout manager are replaced on every tab tap, so
     * any state kept inside the list does not survive a category change.
     */
    private RecyclerView rv2;
    List<String> list1 = new ArrayList<>();
    /**
     * The arrays right1 to right11 line up one-to-one with tv1 to tv11: tapping tvN puts rightN
     * into rv2. Their entries become the text after the slash in the result, so tapping tv7 and
     * then "本车" returns tv7's text + "/本车".
     */
    String[] right1 = {"易碎品类"};
    String[] right2 = {"木质类", "非木质类"};
    String[] right3 = {"机械设备", "电子产品/家电", "办公设备/文具"};
    String[] right4 = {"塑料或纸质包装", "罐体包装"};
    String[] right5 = {"液体化学品", "固体化学品", "金属及其制品", "矿产（矿产品）"};
    String[] right6 = {"纺织品/布料"};
    /**
     * right7 has three entries, so rv2 shows three rows when tv7 is the active tab. right5 is the
     * longest array, with four.
     */
    String[] right7 = {"本车", "第三方车辆", "货物为车辆"};
    String[] right8 = {"蔬菜/植物", "瓜果/生鲜", "粮食"};
    String[] right9 = {"艺术品", "工艺品", "收藏品"};
    String[] right10 = {"其他普货"};
    String[] right11 = {"二手/非全新"};
    /**
     * Category label read from the tapped tab's text, and also from tv1 in initLeft. Every item
     * listener reads this field when a row is tapped, not when the listener is created. That is
     * why it can be assigned before or after the listener is attached without changing the result.
     */
    private String good;
    /**
     * Current adapter for rv2. Every tab tap creates a new instance, so each creation site
     * attaches its own item listener to the object it just made. A listener set on an earlier
     * adapter does not help the new one.
     */
    private GoodTypeAdapter adapter;
    /**
     * tv1 to tv11 are the category tabs. After any tab tap, the tapped one has the color_666666
     * background and the other ten have color_F2F2F2. Before the first tap, the colors are
     * whatever the layout gives them.
     */
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private TextView tv4;
    private TextView tv5;
    private TextView tv6;
    private TextView tv7;
    private TextView tv8;
    private TextView tv9;
    private TextView tv10;
    private TextView tv11;



    /**
     * The findViewById lookups below need a content view to be in place. This class sets none
     * itself, so the layout must already be set once super.onCreate returns; otherwise every
     * lookup yields null and the first setOnClickListener call throws.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("货物类型");
        rv1 = findViewById(R.id.rv_1);
        rv2 = findViewById(R.id.rv_2);
        tv1 = findViewById(R.id.tv_good_type1);
        tv2 = findViewById(R.id.tv_good_type2);
        tv3 = findViewById(R.id.tv_good_type3);
        tv4 = findViewById(R.id.tv_good_type4);
        tv5 = findViewById(R.id.tv_good_type5);
        tv6 = findViewById(R.id.tv_good_type6);
        tv7 = findViewById(R.id.tv_good_type7);
        tv8 = findViewById(R.id.tv_good_type8);
        tv9 = findViewById(R.id.tv_good_type9);
        tv10= findViewById(R.id.tv_good_type10);
        tv11= findViewById(R.id.tv_good_type11);
        // Must come after tv1 is assigned, since initLeft reads tv1's text into good. It also runs
        // before any tab listener exists, so the first category's subtypes are on screen from the
        // start.
        initLeft();
        // All eleven tabs share this activity as their listener. onClick tells them apart by view
        // id, so each tab's id must keep its own case in the switch.
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
        tv4.setOnClickListener(this);
        tv5.setOnClickListener(this);
        tv6.setOnClickListener(this);
        tv7.setOnClickListener(this);
        tv8.setOnClickListener(this);
        tv9.setOnClickListener(this);
        tv10.setOnClickListener(this);
        tv11.setOnClickListener(this);



    }

    /**
     * Supplies the layout resource for this screen. Every id looked up in onCreate (rv_1, rv_2 and
     * tv_good_type1 to tv_good_type11) has to exist in activity_good_type.
     */
    @Override
    public int initLayout() {
        return R.layout.activity_good_type;
    }

    /**
     * Builds the default state: rv2 shows right1, and good holds tv1's text. A user who picks a
     * subtype without touching any tab therefore gets tv1's text + "/" + the subtype, just as if
     * they had tapped tv1 first.
     */
    private void initLeft() {
        // rv2 gets its layout manager before the adapter is set, so the list can lay out rows as
        // soon as the adapter arrives.
        rv2.setLayoutManager(new LinearLayoutManager(GoodTypeActivity.this));
        adapter = new GoodTypeAdapter(this, right1);
        rv2.setAdapter(adapter);
        // the first category is shown by default
        good = tv1.getText().toString();
        // Same result-building listener used by every tab case in onClick. If the result format
        // changes here, all eleven copies there need the same change.
        adapter.setOnItemClickListener(new GoodTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String s) {
                Intent intent = new Intent();
                // Joins the category and the tapped row's string with a single slash. For example,
                // tv1's text and "易碎品类" give tv1's text + "/易碎品类". If good were null, string
                // concatenation would produce "null/易碎品类" rather than throwing.
                intent.putExtra("goodtype",good+"/"+s);
                // The caller receives 333333 as the resultCode, not RESULT_OK, so it has to test
                // for this exact value to read the "goodtype" extra.
                setResult(333333,intent);
                // setResult is called before finish so the intent is attached by the time the
                // activity closes and the caller is resumed.
                finish();
            }
        });

    }




    /**
     * Every case follows the same recipe: build a GoodTypeAdapter from the matching rightN array,
     * give rv2 a fresh LinearLayoutManager and the new adapter, attach the result listener,
     * recolor all eleven tabs, and store the tab's text in good. The steps come in a different
     * order in case 1 than in cases 2 to 11, but the outcome is the same.
     */
    @Override
    public void onClick(View view) {
        // Ids other than the eleven tab ids fall through to default and leave the list, the
        // highlight and good unchanged.
        switch (view.getId()){
            case R.id.tv_good_type1:
                adapter = new GoodTypeAdapter(this, right1);
                // A new LinearLayoutManager replaces the previous one, so the list starts over at
                // its first row for the new category.
                rv2.setLayoutManager(new LinearLayoutManager(GoodTypeActivity.this));
                rv2.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                // Highlights tv1 and resets the other ten. Because every case recolors all eleven
                // tabs, exactly one tab is highlighted after any tap, whichever tab was active
                // before.
                tv1.setBackgroundColor(getResources().getColor(R.color.color_666666));
                tv2.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv3.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv4.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv5.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv6.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv7.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv8.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv9.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv10.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv11.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                // From now on, any subtype pick is prefixed with tv1's text until another tab is
                // tapped.
                good = tv1.getText().toString();
                adapter.setOnItemClickListener(new GoodTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, String s) {
                        Intent intent = new Intent();
                        intent.putExtra("goodtype",good+"/"+s);
                        setResult(333333,intent);
                        finish();
                    }
                });
                break;
            // Here the listener is attached before good is updated further down. This still
            // returns tv2's text because the listener reads good only when a row is tapped, and by
            // then this case has finished.
            case R.id.tv_good_type2:
                adapter = new GoodTypeAdapter(this, right2);
                rv2.setLayoutManager(new LinearLayoutManager(GoodTypeActivity.this));
                rv2.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                adapter.setOnItemClickListener(new GoodTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, String s) {
                        Intent intent = new Intent();
                        intent.putExtra("goodtype",good+"/"+s);
                        setResult(333333,intent);
                        finish();
                    }
                });
                // Highlights tv2 and resets the others, using the same color pair as every other
                // case.
                tv2.setBackgroundColor(getResources().getColor(R.color.color_666666));
                tv1.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv3.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv4.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv5.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv6.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv7.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv8.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv9.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv10.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv11.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                // Category prefix for subtypes picked from right2's two entries.
                good = tv2.getText().toString();
                break;
            // Shows right3's three entries. If the user taps the second row, the extra becomes
            // tv3's text + "/电子产品/家电", which contains two slashes because the subtype text has one
            // of its own.
            case R.id.tv_good_type3:

                adapter = new GoodTypeAdapter(this, right3);
                rv2.setLayoutManager(new LinearLayoutManager(GoodTypeActivity.this));
                rv2.setAdapter(adapter);
                adapter.setOnItemClickListener(new GoodTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, String s) {
                        Intent intent = new Intent();
                        intent.putExtra("goodtype",good+"/"+s);
                        setResult(333333,intent);
                        finish();
                    }
                });
                adapter.notifyDataSetChanged();
                tv3.setBackgroundColor(getResources().getColor(R.color.color_666666));
                tv2.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv1.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv4.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv5.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv6.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv7.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv8.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv9.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv10.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv11.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                // Keeps the prefix in step with the list now shown; tv3's text pairs only with
                // right3's entries.
                good = tv3.getText().toString();
                break;
            // Switches the list to right4, which has two entries, and follows the same adapter,
            // listener and highlight steps as case 3.
            case R.id.tv_good_type4:
                adapter = new GoodTypeAdapter(this, right4);
                rv2.setLayoutManager(new LinearLayoutManager(GoodTypeActivity.this));
                rv2.setAdapter(adapter);
                adapter.setOnItemClickListener(new GoodTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, String s) {
                        Intent intent = new Intent();
                        intent.putExtra("goodtype",good+"/"+s);
                        setResult(333333,intent);
                        finish();
                    }
                });
                adapter.notifyDataSetChanged();
                tv4.setBackgroundColor(getResources().getColor(R.color.color_666666));
                tv2.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv3.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv1.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv5.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv6.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv7.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv8.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv9.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv10.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv11.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                // Category prefix for picks from right4.
                good = tv4.getText().toString();
                break;
            // Shows right5's four entries. For example, tapping the row at position 3 returns
            // tv5's text + "/矿产（矿产品）".
            case R.id.tv_good_type5:
                adapter = new GoodTypeAdapter(this, right5);
                rv2.setLayoutManager(new LinearLayoutManager(GoodTypeActivity.this));
                rv2.setAdapter(adapter);
                adapter.setOnItemClickListener(new GoodTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, String s) {
                        Intent intent = new Intent();
                        intent.putExtra("goodtype",good+"/"+s);
                        setResult(333333,intent);
                        finish();
                    }
                });
                adapter.notifyDataSetChanged();
                tv5.setBackgroundColor(getResources().getColor(R.color.color_666666));
                tv2.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv3.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv4.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv1.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv6.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv7.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv8.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv9.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv10.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv11.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                // Category prefix for picks from right5.
                good = tv5.getText().toString();
                break;
            // right6 has a single entry, so the list shows just one row for this tab.
            case R.id.tv_good_type6:
                adapter = new GoodTypeAdapter(this, right6);
                rv2.setLayoutManager(new LinearLayoutManager(GoodTypeActivity.this));
                rv2.setAdapter(adapter);
                adapter.setOnItemClickListener(new GoodTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, String s) {
                        Intent intent = new Intent();
                        intent.putExtra("goodtype",good+"/"+s);
                        setResult(333333,intent);
                        finish();
                    }
                });
                adapter.notifyDataSetChanged();
                tv6.setBackgroundColor(getResources().getColor(R.color.color_666666));
                tv2.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv3.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv4.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv5.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv1.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv7.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv8.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv9.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv10.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv11.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                // Category prefix for the one right6 subtype.
                good = tv6.getText().toString();
                break;
            // Shows right7's three entries. As in every case, the extra is built from the row
            // string s that the adapter passes in.
            case R.id.tv_good_type7:
                adapter = new GoodTypeAdapter(this, right7);
                rv2.setLayoutManager(new LinearLayoutManager(GoodTypeActivity.this));
                rv2.setAdapter(adapter);
                adapter.setOnItemClickListener(new GoodTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, String s) {
                        Intent intent = new Intent();
                        intent.putExtra("goodtype",good+"/"+s);
                        setResult(333333,intent);
                        finish();
                    }
                });
                adapter.notifyDataSetChanged();
                tv7.setBackgroundColor(getResources().getColor(R.color.color_666666));
                tv2.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv3.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv4.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv5.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv6.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv1.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv8.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv9.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv10.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv11.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                // Category prefix for picks from right7.
                good = tv7.getText().toString();
                break;
            // Switches the list to right8, which has three entries.
            case R.id.tv_good_type8:
                adapter = new GoodTypeAdapter(this, right8);
                rv2.setLayoutManager(new LinearLayoutManager(GoodTypeActivity.this));
                rv2.setAdapter(adapter);
                adapter.setOnItemClickListener(new GoodTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, String s) {
                        Intent intent = new Intent();
                        intent.putExtra("goodtype",good+"/"+s);
                        setResult(333333,intent);
                        finish();
                    }
                });
                adapter.notifyDataSetChanged();
                tv8.setBackgroundColor(getResources().getColor(R.color.color_666666));
                tv2.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv3.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv4.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv5.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv6.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv7.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv1.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv9.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv10.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv11.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                // Category prefix for picks from right8.
                good = tv8.getText().toString();
                break;
            // Switches the list to right9, which has three entries; the same listener body closes
            // the activity on the first pick.
            case R.id.tv_good_type9:
                adapter = new GoodTypeAdapter(this, right9);
                rv2.setLayoutManager(new LinearLayoutManager(GoodTypeActivity.this));
                rv2.setAdapter(adapter);
                adapter.setOnItemClickListener(new GoodTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, String s) {
                        Intent intent = new Intent();
                        intent.putExtra("goodtype",good+"/"+s);
                        setResult(333333,intent);
                        finish();
                    }
                });
                adapter.notifyDataSetChanged();
                tv9.setBackgroundColor(getResources().getColor(R.color.color_666666));
                tv2.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv3.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv4.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv5.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv6.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv7.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv8.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv1.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv10.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv11.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                // Category prefix for picks from right9.
                good = tv9.getText().toString();
                break;
            // right10 holds one entry, so a tap on its only row returns tv10's text + "/其他普货".
            case R.id.tv_good_type10:
                adapter = new GoodTypeAdapter(this, right10);
                rv2.setLayoutManager(new LinearLayoutManager(GoodTypeActivity.this));
                rv2.setAdapter(adapter);
                adapter.setOnItemClickListener(new GoodTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, String s) {
                        Intent intent = new Intent();
                        intent.putExtra("goodtype",good+"/"+s);
                        setResult(333333,intent);
                        finish();
                    }
                });
                adapter.notifyDataSetChanged();
                tv10.setBackgroundColor(getResources().getColor(R.color.color_666666));
                tv2.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv3.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv4.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv5.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv6.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv7.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv8.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv9.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv1.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv11.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                // Category prefix for the one right10 subtype.
                good = tv10.getText().toString();
                break;
            // right11 also holds one entry. This is the last tab, so this case resets tv1 to tv10
            // and highlights only tv11.
            case R.id.tv_good_type11:
                adapter = new GoodTypeAdapter(this, right11);
                rv2.setLayoutManager(new LinearLayoutManager(GoodTypeActivity.this));
                rv2.setAdapter(adapter);
                adapter.setOnItemClickListener(new GoodTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, String s) {
                        Intent intent = new Intent();
                        intent.putExtra("goodtype",good+"/"+s);
                        setResult(333333,intent);
                        finish();
                    }
                });
                adapter.notifyDataSetChanged();
                tv11.setBackgroundColor(getResources().getColor(R.color.color_666666));
                tv2.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv3.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv4.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv5.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv6.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv7.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv8.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv9.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv10.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv1.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                // Category prefix for the one right11 subtype.
                good = tv11.getText().toString();
                break;
            // Reached only for views other than the eleven tabs, and none are registered with this
            // listener, so nothing changes here.
            default:
                break;

        }
    }

}
