/*
 * Lets the user pick large goods from eight category tabs, choose a type and service options for
 * each good, and hands the picks back to the calling activity as JSON extras. onCreate restores
 * earlier picks from the intent, starts the category requests and wires the tabs. Tapping a good
 * in the right pane stores its ids in fields and requests its types, and onSuccess(GoodItemBean)
 * then opens showSpecifications. That dialog appends one OrderPriceBean to priceBeanListtotal on
 * each option change, the confirm handlers merge duplicates, and showSelectDialog lets the user
 * change quantities. priceBeanListtotal, pictureList, strlist and totalMoney are shared by all of
 * these handlers.
 */
package com.quanelio.hbb.user.home;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.util.IOUtils;
import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.adapter.FlexboxAdapter;
import com.quanelio.hbb.user.adapter.FlexboxAdapter2;
import com.quanelio.hbb.user.adapter.SearchTagAdapter;
import com.quanelio.hbb.user.adapter.SearchTagAdapter2;
import com.quanelio.hbb.user.adapter.SelectServiceAdapter;
import com.quanelio.hbb.user.adapter.SortAdapter;
import com.quanelio.hbb.user.app.BaseActivity;
import com.quanelio.hbb.user.bean.AdditionalBottomBean;
import com.quanelio.hbb.user.bean.AdditionalServiceBean;
import com.quanelio.hbb.user.bean.CarStyleBean;
import com.quanelio.hbb.user.bean.CarStyleDetBean;
import com.quanelio.hbb.user.bean.ChildBean;
import com.quanelio.hbb.user.bean.GoodItemBean;
import com.quanelio.hbb.user.bean.HomeRecommendSubFilterCategory;
import com.quanelio.hbb.user.bean.OrderPriceBean;
import com.quanelio.hbb.user.bean.TestBean;
import com.quanelio.hbb.user.bean.UserDataBean;
import com.quanelio.hbb.user.home.model.GoodItemModel;
import com.quanelio.hbb.user.home.model.UserDataModel;
import com.quanelio.hbb.user.home.view.GoodItemView;
import com.quanelio.hbb.user.home.view.UserDataView;
import com.quanelio.hbb.user.http.RetrofitUtils;
import com.quanelio.hbb.user.utils.DialogUtils;
import com.quanelio.hbb.user.utils.flow.FlowTagLayout;
import com.quanelio.hbb.user.utils.flow.OnTagClickListener;
import com.quanelio.hbb.user.utils.flow.OnTagSelectListener;
import com.luck.picture.lib.utils.ToastUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Passed as the view to UserDataModel and GoodItemModel in onCreate; the getters and onSuccess
 * overloads below are this activity's side of those interfaces.
 */
public class AdditionalService2Activity extends BaseActivity implements UserDataView, GoodItemView {
    private RecyclerView rvSortRgith;
    private RadioGroup radioGroup;
    private RadioButton radio1;
    private RadioButton radio2;
    private RadioButton radio3;
    private RadioButton radio4;
    private RadioButton radio5;
    private RadioButton radio6;
    private RadioButton radio7;
    private RadioButton radio8;
    /**
     * Per-category lists that the tab listeners choose from; null until onSuccess(TestBean), so
     * most tabs return early before then.
     */
    private TestBean.DataDTO beanData;
    /**
     * Keys of the map parsed in getAdditionService, appended on each response and never cleared in
     * this class.
     */
    private List<String> titlelist = new ArrayList<>();
    private Handler handler = new Handler();
    /**
     * Scratch state for getAdditionService: strdata is the re-serialised data map, titlekey and
     * rightvalue1 are the current key and its JSON value, and rightlist ends up holding the last
     * key's list.
     */
    private String strdata;
    private String titlekey;
    private String rightvalue1;
    private List<ChildBean> rightlist;
    /**
     * The list currently bound to the right pane, reassigned by onSuccess(TestBean) and by each
     * tab.
     */
    private List<TestBean.DataDTO.JiaJuDTO> jiaju;
    /**
     * Index of the type checked in showSpecificationData's top row; the bottom row is rebuilt from
     * data at this index.
     */
    private int checkedPosition;
    private TextView tv_total_price;
    private List<String> itemtop = new ArrayList<>();
    /**
     * Option labels for the second tag layout, each in the form type/price, rebuilt from the
     * disassembly fields of the selected types.
     */
    private List<String> flowtwo = new ArrayList<>();
    /**
     * Last position of the most recent second-layout selection.
     */
    private int index;
    private GoodItemModel goodItemModel;
    /**
     * Seq id of the good tapped in the right pane; getGoodItemHeadSeqId returns it.
     */
    private String headSeqId;
    /**
     * Label of the highest-indexed selected type in the first tag layout; it becomes each new
     * bean's GoodItemSeqId.
     */
    private String toplablename;
    /**
     * Price half of the last label processed in a second-layout selection.
     */
    private String sortprice;
    /**
     * Picture of the tapped good; it is shown in the dialogs and copied into pictureList and into
     * each bean's goodurl.
     */
    private String sortpic;
    /**
     * catItem of the tapped good; it is stored as each bean's PropName and appended to strlist on
     * confirm.
     */
    private String catItem;
    private TextView tv_total_num;
    /**
     * Bottom-row beans for showSpecificationData, cleared and refilled whenever the checked type
     * changes.
     */
    private List<AdditionalBottomBean> bottomList = new ArrayList<>();
    private String tpye;
    /**
     * Scratch quantities: mQty2 for the plus handler and mQty1 for the minus handler in
     * showSelectDialog.
     */
    private int mQty2;
    private int mQty1;
    /**
     * Picture URLs returned under the picture extra; restored from the caller and appended on each
     * specifications confirm.
     */
    private List<String> pictureList = new ArrayList<>();
    /**
     * catItem values returned under the otherservice extra, appended on each specifications
     * confirm.
     */
    List<String> strlist = new ArrayList<>();
    /**
     * Receives every bean built by the second tag layout, alongside priceBeanListtotal.
     */
    List<OrderPriceBean> priceBeanList = new ArrayList<>();
    /**
     * The picks listed in the selection dialog and returned under priceBeanList. They are restored
     * in onCreate, merged by good and type on confirm, and changed by the quantity buttons.
     */
    List<OrderPriceBean> priceBeanListtotal = new ArrayList<>();
    /**
     * Running price shared by the second-layout listener, the specifications confirm and the minus
     * handler; the second-layout loop resets it to zero.
     */
    Double totalMoney = 0.0;
    /**
     * JSON extras from the starting intent carrying earlier picks; both are parsed once in
     * onCreate.
     */
    private String orderPircelist;
    private String lastPicture;

    @Override
    public int initLayout() {
        return R.layout.activity_additional_service;
    }

    /**
     * Binds the views, starts both category requests, wires the tabs, then restores earlier picks
     * from the intent and shows their count and total.
     */
    @SuppressLint("CutPasteId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("大件物品");
        RecyclerView rv_sort_left =  findViewById(R.id.rv_sort_left);
        rvSortRgith = findViewById(R.id.rv_sort_right);
        radioGroup = findViewById(R.id.radio_group);
        tv_total_price = findViewById(R.id.tv_total_price);
        radio1 = findViewById(R.id.radio1);
        radio2 = findViewById(R.id.radio2);
        radio3 = findViewById(R.id.radio3);
        radio4 = findViewById(R.id.radio4);
        radio5 = findViewById(R.id.radio5);
        radio6 = findViewById(R.id.radio6);
        radio7 = findViewById(R.id.radio7);
        radio8 = findViewById(R.id.radio8);
        //确认按钮
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The same merge as in showSpecifications' confirm, applied to the whole list just
                // before it is returned, including beans restored from the intent.
                for (int i = 0; i < priceBeanListtotal.size(); i++) {
                    for (int j = i + 1; j < priceBeanListtotal.size(); j++) {
                        if (priceBeanListtotal.get(i).getGoodItemSeqId().equals(priceBeanListtotal.get(j).getGoodItemSeqId())
                                && TextUtils.equals(priceBeanListtotal.get(i).getPropName(), priceBeanListtotal.get(j).getPropName())) {
                            priceBeanListtotal.remove(i);
                            i--;
                            break;
                        }

                    }
                }

                // The result is built 1500 ms later on a new Handler bound to this thread's
                // looper, so the lists are read then rather than at tap time.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        // With no picks the intent goes back without extras; setResult still runs
                        // with code 8888888 and the activity finishes.
                        if (priceBeanListtotal != null && priceBeanListtotal.size() > 0) {
                            // priceBeanList and picture use the same Gson JSON form that onCreate
                            // reads back from the orderPircelist and picture extras.
                            intent.putExtra("otherservice", new Gson().toJson(strlist));
                            intent.putExtra("priceBeanList", new Gson().toJson(priceBeanListtotal));
                            intent.putExtra("picture", new Gson().toJson(pictureList));

                        }
                        setResult(8888888, intent);
                        AdditionalService2Activity.this.finish();
                    }
                }, 1500);
            }
        });

        RelativeLayout rl_select_data = findViewById(R.id.rl_select_data);
        tv_total_num = findViewById(R.id.tv_total_num);
        // beanData and jiaju are set only in onSuccess(TestBean). Until then, tabs other than
        // radio6 leave the right pane as it is.
        new UserDataModel(AdditionalService2Activity.this, this).getAdditionService();
        // goodItemModel must exist before any tab binds the right pane, because every add tap
        // calls getGoodItem on it.
        goodItemModel = new GoodItemModel(AdditionalService2Activity.this, this);
        // Separate from the UserDataModel request above: this one fills titlelist from the raw
        // Retrofit response body.
        getAdditionService();
        setLeftOnclick();
        rl_select_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectDialog();
            }
        });
        Intent intent = getIntent();
        orderPircelist = intent.getStringExtra("orderPircelist");
        lastPicture = intent.getStringExtra("picture");


        // Gson returns null for a missing extra, and the check below treats that like an empty
        // list.
        List<OrderPriceBean> resultBeanList = new Gson().fromJson(orderPircelist, new TypeToken<List<OrderPriceBean>>() {
        }.getType());
        List<String> resultPictureList = new Gson().fromJson(lastPicture, new TypeToken<List<String>>() {
        }.getType());

        // Earlier picks are restored only when both the bean list and the picture list are
        // non-empty; if either is missing, neither is restored.
        if (resultBeanList != null && resultBeanList.size() > 0 && resultPictureList != null && resultPictureList.size() > 0) {
            priceBeanListtotal.addAll(resultBeanList);
            pictureList.addAll(resultPictureList);

        }
        // Created once over priceBeanListtotal and pictureList; showSelectDialog reuses it and
        // registers its listeners again on each opening.
        serviceAdapter = new SelectServiceAdapter(this, priceBeanListtotal, pictureList);
        serviceAdapter.notifyDataSetChanged();
        Double totalNum = serviceAdapter.getTotalPrice();
        // The badge becomes visible only when picks were restored; its text here is the number of
        // beans, while later handlers set it from serviceAdapter.getNum().
        if (priceBeanListtotal != null && priceBeanListtotal.size() > 0) {

            tv_total_num.setVisibility(View.VISIBLE);
        }

        tv_total_num.setText(priceBeanListtotal.size() + "");
        tv_total_price.setText("￥" + totalNum);
    }

    SelectServiceAdapter serviceAdapter;

    /**
     * Opens a bottom sheet that lists priceBeanListtotal through serviceAdapter, with minus and
     * plus buttons; each press changes the bean's qty in place and refreshes the badge and total
     * from the adapter.
     */
    private void showSelectDialog() {
        Dialog dialog = DialogUtils.bottomDialog(this, R.layout.item_select_service);
        dialog.show();
        RecyclerView recyclerview = dialog.findViewById(R.id.rv_select_service);
        ImageView iv_close = dialog.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(v -> dialog.dismiss());
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(serviceAdapter);
        // The listeners are replaced on every opening, so the dismiss inside targets the dialog
        // opened most recently.
        serviceAdapter.setOnLessClickListener(new SelectServiceAdapter.OnLessClickListener() {

            @Override
            public void onLessClick(int position) {
                // Example: qty 2 becomes 1 and the row stays; qty 1 becomes 0 and the row is
                // removed from the lists below.
                mQty1 = priceBeanListtotal.get(position).getQty();
                mQty1--;
                priceBeanListtotal.get(position).setQty(mQty1);
                // mLessPrice is shown only until the total is set again from
                // serviceAdapter.getTotalPrice() after the list changes.
                double mLessPrice = totalMoney - priceBeanListtotal.get(position).getGoodItemPrice();
                if (mQty1 == 0) {

                    // Removes the same position from priceBeanListtotal, and from strlist and
                    // pictureList where those lists hold it.
                    priceBeanListtotal.remove(position);
                    if (position < strlist.size()) {
                        strlist.remove(position);
                    }
                    if (position < pictureList.size()) {
                        pictureList.remove(position);
                    }
                }
                tv_total_price.setText("￥" + mLessPrice);
                // When the last pick is removed, the sheet closes; the badge and total are still
                // refreshed below.
                if (priceBeanListtotal.size() <= 0) {
                    dialog.dismiss();

                    tv_total_price.setText("￥" + 0);

                }
                int num = serviceAdapter.getNum();
                tv_total_num.setText(num + "");
                // Totals are recomputed by the adapter after each change rather than adjusted by
                // hand.
                Double totalPrice = serviceAdapter.getTotalPrice();
                tv_total_price.setText("￥" + totalPrice);
                serviceAdapter.notifyItemChanged(position);
                serviceAdapter.notifyDataSetChanged();

            }
        });
        //加号点击
        serviceAdapter.setOnAddClickListener(new SelectServiceAdapter.OnAddClickListener() {
            @Override
            public void onAddClick(int position) {
                // No upper bound: each press adds one to qty, and the number of rows stays the
                // same.
                mQty2 = priceBeanListtotal.get(position).getQty();
                mQty2++;
                priceBeanListtotal.get(position).setQty(mQty2);
                int num = serviceAdapter.getNum();
                tv_total_num.setText(num + "");
                Double totalPrice = serviceAdapter.getTotalPrice();
                tv_total_price.setText("￥" + totalPrice);
                serviceAdapter.notifyItemChanged(position);
                serviceAdapter.notifyDataSetChanged();


            }
        });

    }

    /**
     * Binds jiaju to the right pane; myHandler calls it after onSuccess(TestBean). A tap on an
     * item stores its ids and picture and requests its types through goodItemModel.
     */
    private void setRightData() {
        rvSortRgith.setLayoutManager(new LinearLayoutManager(this));
        SortAdapter sortAdapter = new SortAdapter(this, jiaju);
        rvSortRgith.setAdapter(sortAdapter);
        sortAdapter.setAddClickListener(new SortAdapter.AddClickListener() {
            @Override
            public void onAddClick(int position) {

                // headSeqId, which getGoodItemHeadSeqId returns, is assigned before getGoodItem is
                // called; catItem is assigned after the call.
                headSeqId = jiaju.get(position).getSeqId();
                sortpic = jiaju.get(position).getPic();
                goodItemModel.getGoodItem();
                catItem = jiaju.get(position).getCatItem();
            }
        });


    }

    /**
     * 弹窗只拆卸之类的
     */
    private void showSpecifications(List<GoodItemBean.DataDTO> data) {
        // Builds a two-layer picker: the first tag layout lists the item types in data, and the
        // second lists the type/price options of the selected types. data must be non-empty,
        // because the second layout is first filled from data.get(0).
        Dialog dialog = DialogUtils.bottomDialog(this, R.layout.item_specifications);
        dialog.show();
        ImageView close = dialog.findViewById(R.id.iv_close);
        close.setOnClickListener(view -> dialog.dismiss());
        TextView tv_price = dialog.findViewById(R.id.tv_price);
        TextView tv_confirm = dialog.findViewById(R.id.tv_confirm);
        //确认
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm records the good: catItem and sortpic are appended on every confirm,
                // while the bean itself was already appended by the second layout's listener.
                dialog.dismiss();
                strlist.add(catItem);
                pictureList.add(sortpic);

                // Removes the earlier of any two beans with the same GoodItemSeqId and PropName
                // (the same type of the same good), so the last one added wins. The i-- followed
                // by break re-tests the element that slid into slot i. Example: ids A, B, A become
                // B, A. Ids are compared with equals, so each bean's GoodItemSeqId must be
                // non-null.
                for (int i = 0; i < priceBeanListtotal.size(); i++) {
                    for (int j = i + 1; j < priceBeanListtotal.size(); j++) {
                        if (priceBeanListtotal.get(i).getGoodItemSeqId().equals(priceBeanListtotal.get(j).getGoodItemSeqId())
                                && TextUtils.equals(priceBeanListtotal.get(i).getPropName(), priceBeanListtotal.get(j).getPropName())) {
                            priceBeanListtotal.remove(i);
                            i--;
                            break;
                        }

                    }
                }


                // The shown total is computed 500 ms later over every kept bean, so it covers all
                // picks, not only this good; the same sums are also added onto totalMoney.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Double pirce = 0d;
                        for (int i = 0; i < priceBeanListtotal.size(); i++) {
                            totalMoney = totalMoney + priceBeanListtotal.get(i).getGoodItemPrice();
                            pirce = pirce + priceBeanListtotal.get(i).getGoodItemPrice();
                        }


                        tv_total_price.setText("￥" + pirce);
                    }
                }, 500);


                tv_total_num.setVisibility(View.VISIBLE);
                // The badge shows the summed quantity of the beans kept in priceBeanListtotal.
                tv_total_num.setText(serviceAdapter.getNum() + "");


            }
        });

        FlowTagLayout flowLayout1 = dialog.findViewById(R.id.flow_layout1);
        FlowTagLayout flowLayout2 = dialog.findViewById(R.id.flow_layout2);
        ImageView iv_specification = dialog.findViewById(R.id.iv_specification);
        Glide.with(this).load(sortpic).into(iv_specification);
        itemtop.clear();
        SearchTagAdapter searchTagAdapter = new SearchTagAdapter(this);
        // Up to three lines of type tags, in checked mode 1, unlike the multi-select mode 2 used
        // for the second layout.
        flowLayout1.setLimitLineCount(3);
        flowLayout1.setAdapter(searchTagAdapter);
        flowLayout1.setTagCheckedMode(1);
        List<HomeRecommendSubFilterCategory> datalist = new ArrayList<>();
        // Tag ids are 1-based strings, and tag i maps to data.get(i), so selected positions index
        // data directly.
        for (int i = 0; i < data.size(); i++) {
            HomeRecommendSubFilterCategory category1 = new HomeRecommendSubFilterCategory();
            category1.id = String.valueOf(i + 1);
            category1.label_name = data.get(i).getItemType();
            datalist.add(category1);
        }

        searchTagAdapter.clearAndAddAll(datalist);
        searchTagAdapter.notifyDataSetChanged();

        // Each change of type rebuilds the second layout with a fresh adapter and listeners and
        // resets the shown price to 0.
        flowLayout1.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                for (HomeRecommendSubFilterCategory filtercategory : datalist) {
                    filtercategory.isClicked = false;
                }
                for (int i : selectedList) {
                    datalist.get(i).isClicked = true;
                }
                // toplablename ends as the label of the highest-indexed marked type; for example,
                // with types 0 and 2 marked it takes data.get(2)'s label.
                for (int i = 0; i < datalist.size(); i++) {

                    if (datalist.get(i).isClicked) {
                        toplablename = datalist.get(i).label_name;
                    }

                }
                searchTagAdapter.notifyDataSetChanged();
                flowtwo.clear();
                tv_price.setText("￥" + 0);
                // Options of every selected type are joined in selection order; null or empty
                // fields are skipped, so each type adds between zero and five labels.
                for (int i : selectedList) {

                    String disassemblyOne1 = data.get(i).getDisassemblyOne();
                    String disassemblyTwo1 = data.get(i).getDisassemblyTwo();
                    String disassemblyThree1 = data.get(i).getDisassemblyThree();
                    String disassemblyFour1 = data.get(i).getDisassemblyFour();
                    String disassemblyFive1 = data.get(i).getDisassemblyFive();
                    if (!TextUtils.isEmpty(disassemblyOne1)) {
                        flowtwo.add(disassemblyOne1);
                    }
                    if (!TextUtils.isEmpty(disassemblyTwo1)) {
                        flowtwo.add(disassemblyTwo1);
                    }
                    if (!TextUtils.isEmpty(disassemblyThree1)) {
                        flowtwo.add(disassemblyThree1);
                    }
                    if (!TextUtils.isEmpty(disassemblyFour1)) {
                        flowtwo.add(disassemblyFour1);
                    }

                    if (!TextUtils.isEmpty(disassemblyFive1)) {
                        flowtwo.add(disassemblyFive1);
                    }
                }

                SearchTagAdapter2 searchTagAdapter2 = new SearchTagAdapter2(AdditionalService2Activity.this);

                List<HomeRecommendSubFilterCategory> datalist2 = new ArrayList<>();
                for (int i = 0; i < flowtwo.size(); i++) {
                    HomeRecommendSubFilterCategory category1 = new HomeRecommendSubFilterCategory();
                    category1.id = String.valueOf(i + 1);
                    category1.label_name = flowtwo.get(i);
                    datalist2.add(category1);
                }
                flowLayout2.setLimitLineCount(5);
                flowLayout2.setAdapter(searchTagAdapter2);
                flowLayout2.setTagCheckedMode(2);// 设置多选
                searchTagAdapter2.clearAndAddAll(datalist2);
                flowLayout2.setOnTagClickListener(new OnTagClickListener() {
                    @Override
                    public void onItemClick(FlowTagLayout parent, View view, int position) {

                    }
                });

                flowLayout2.setOnTagSelectListener(new OnTagSelectListener() {
                    @Override
                    public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                        for (HomeRecommendSubFilterCategory filtercategory : datalist2) {
                            filtercategory.isClicked = false;
                        }

                        boolean check = false;

                        for (Integer index : selectedList) {
                            String text = datalist2.get(index).label_name;
                            String typeone = "";
                            // Each label must be type/price with a parseable number after the
                            // slash; split("/")[1] throws for a label without a slash.
                            sortprice = text.split("/")[1];
                           typeone = text.split("/")[0];

                            // These three labels exclude each other: the first of them in
                            // selectedList is marked, and any later one ends unmarked, with the
                            // toast shown when it was not already marked.
                            if (typeone.equals("拆装")||typeone.equals("只拆卸")||typeone.equals("只安装")){
                                if (check == false) {
                                    datalist2.get(index).isClicked = true;
                                    check = true;
                                } else {
                                    if (datalist2.get(index).isClicked ==true ){
                                        datalist2.get(index).isClicked = false;
                                    }else {
                                        ToastUtils.showToast(AdditionalService2Activity.this, "拆装、只拆卸、只安装只能三选一");
                                    }
                                }
                            }else {
                                datalist2.get(index).isClicked = true;
                            }


                        }
                        for (int i : selectedList) {
                            index = i;
                        }
                        // A new bean is built on every selection change, starting at qty 1 and
                        // price 0; with nothing marked it still carries price 0 and is still
                        // appended.
                        OrderPriceBean orderPriceBean = new OrderPriceBean();
                        // GoodItemSeqId holds the type label chosen in the first layout and
                        // PropName the good, so the duplicate passes merge beans by good and type.
                        orderPriceBean.setGoodItemSeqId(toplablename);

                        orderPriceBean.setPrice(0.0);
                        orderPriceBean.setGoodItemPrice(0.0);
                        orderPriceBean.setPropName(catItem);
                        orderPriceBean.setQty(1);
                        List<Double> listprice = new ArrayList<>();
                        List<String> typelist = new ArrayList<>();
                        StringBuilder sb = new StringBuilder();
                        // totalMoney is zeroed on every pass and set to the sum of listprice when
                        // the tag is marked. Example: marked a/30 and b/20 give 30, then 50, so
                        // the bean price and tv_price end at 50; if the last tag is unmarked,
                        // totalMoney itself ends at 0.
                        for (int i = 0; i < datalist2.size(); i++) {
                            totalMoney = 0d;
                            if (datalist2.get(i).isClicked) {

                                String text = datalist2.get(i).label_name;
                                String typeone = "";
                                typeone = text.split("/")[0];
                                listprice.add(Double.parseDouble(text.split("/")[1]));
                                for (int n = 0; n < listprice.size(); n++) {
                                    totalMoney = totalMoney + listprice.get(n);
                                }


                                tv_price.setText("￥" + totalMoney);
                                // RefSeqId always comes from the first entry of data, whichever
                                // type is selected.
                                orderPriceBean.setRefSeqId(data.get(0).getHeadSeqId());
                                orderPriceBean.setGoodItemPrice(totalMoney);
                                // GoodItemType joins the marked types with commas in tag order;
                                // for example, X then Y gives X,Y.
                                if (sb.length() > 0) {
                                    sb.append(",");
                                }

                                sb.append(typeone);
                                orderPriceBean.setGoodItemType(sb.toString());
                                orderPriceBean.setGoodurl(sortpic);

                            }

                        }
                        // Only the new bean is appended to priceBeanListtotal on each selection.
                        // The duplicate passes in the confirm handlers keep only the last bean per
                        // good and type.
                        priceBeanList.add(orderPriceBean);
                        priceBeanListtotal.add(orderPriceBean);


                        searchTagAdapter2.notifyDataSetChanged();

                    }
                });

            }
        });
        // Before any type is chosen, the second layout shows data.get(0)'s options. Its listener
        // below only toggles marks and builds no bean, so beans are added only after a type is
        // picked in the first layout.
        flowtwo.clear();
        String disassemblyOne1 = data.get(0).getDisassemblyOne();
        String disassemblyTwo1 = data.get(0).getDisassemblyTwo();
        String disassemblyThree1 = data.get(0).getDisassemblyThree();
        String disassemblyFour1 = data.get(0).getDisassemblyFour();
        String disassemblyFive1 = data.get(0).getDisassemblyFive();
        if (!TextUtils.isEmpty(disassemblyOne1)) {
            flowtwo.add(disassemblyOne1);
        }
        if (!TextUtils.isEmpty(disassemblyTwo1)) {
            flowtwo.add(disassemblyTwo1);
        }
        if (!TextUtils.isEmpty(disassemblyThree1)) {
            flowtwo.add(disassemblyThree1);
        }
        if (!TextUtils.isEmpty(disassemblyFour1)) {
            flowtwo.add(disassemblyFour1);
        }

        if (!TextUtils.isEmpty(disassemblyFive1)) {
            flowtwo.add(disassemblyFive1);
        }
        SearchTagAdapter2 searchTagAdapter2 = new SearchTagAdapter2(this);

        List<HomeRecommendSubFilterCategory> datalist2 = new ArrayList<>();
        for (int i = 0; i < flowtwo.size(); i++) {
            HomeRecommendSubFilterCategory category1 = new HomeRecommendSubFilterCategory();
            category1.id = String.valueOf(i + 1);
            category1.label_name = flowtwo.get(i);
            datalist2.add(category1);
        }
        flowLayout2.setLimitLineCount(5);
        flowLayout2.setAdapter(searchTagAdapter2);
        flowLayout2.setTagCheckedMode(2);// 设置多选
        searchTagAdapter2.clearAndAddAll(datalist2);

        flowLayout2.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                for (HomeRecommendSubFilterCategory filtercategory : datalist2) {
                    filtercategory.isClicked = false;
                }

                for (int i : selectedList) {
                    datalist2.get(i).isClicked = true;
                }
                searchTagAdapter2.notifyDataSetChanged();

            }
        });

    }

    /**
     * Alternative picker for the same data built on two Flexbox RecyclerViews. The top row holds
     * the types with the first one checked, the bottom row holds the options of the checked type,
     * and tapping an option shows its price. data must be non-empty.
     */
    private void showSpecificationData(List<GoodItemBean.DataDTO> data) {//拆装，只拆卸，只安装

        Dialog dialog = DialogUtils.bottomDialog(this, R.layout.item_specifications_sort);
        dialog.show();
        ImageView close = dialog.findViewById(R.id.iv_close);
        close.setOnClickListener(view -> dialog.dismiss());
        TextView tv_price = dialog.findViewById(R.id.tv_price);
        TextView tv_confirm = dialog.findViewById(R.id.tv_confirm);

        RecyclerView recyclerviewtop = dialog.findViewById(R.id.recyclerview_top);
        RecyclerView recyclerview_bottom = dialog.findViewById(R.id.recyclerview_bottom);

        // 创建 FlexboxLayoutManager
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexDirection(0); // 设置为水平方向
        recyclerviewtop.setLayoutManager(layoutManager);
        // 默认勾选第一个
        data.get(0).setChecked(true);
        // 创建FlexboxAdapter并设置给RecyclerView
        FlexboxAdapter adapter = new FlexboxAdapter(this, data);
        recyclerviewtop.setAdapter(adapter);


        FlexboxLayoutManager layoutManager2 = new FlexboxLayoutManager(this);
        layoutManager2.setFlexDirection(0); // 设置为水平方向
        // 设置RecyclerView的布局管理器为FlexboxLayoutManager
        recyclerview_bottom.setLayoutManager(layoutManager2);
        // bottomList is a field, so it is cleared here to keep options from an earlier dialog out
        // of this one.
        bottomList.clear();
        String disassemblyOne1 = data.get(0).getDisassemblyOne();
        String disassemblyTwo1 = data.get(0).getDisassemblyTwo();
        String disassemblyThree1 = data.get(0).getDisassemblyThree();
        String disassemblyFour1 = data.get(0).getDisassemblyFour();
        String disassemblyFive1 = data.get(0).getDisassemblyFive();
        // Each non-empty disassembly field becomes one bottom bean; null or empty fields are
        // skipped.
        if (!TextUtils.isEmpty(disassemblyOne1)) {

            AdditionalBottomBean additionalBottomBean = new AdditionalBottomBean();
            additionalBottomBean.setLable(disassemblyOne1);
            bottomList.add(additionalBottomBean);
        }
        if (!TextUtils.isEmpty(disassemblyTwo1)) {
            AdditionalBottomBean additionalBottomBean = new AdditionalBottomBean();
            additionalBottomBean.setLable(disassemblyTwo1);
            bottomList.add(additionalBottomBean);
        }
        if (!TextUtils.isEmpty(disassemblyThree1)) {
            AdditionalBottomBean additionalBottomBean = new AdditionalBottomBean();
            additionalBottomBean.setLable(disassemblyThree1);
            bottomList.add(additionalBottomBean);
        }
        if (!TextUtils.isEmpty(disassemblyFour1)) {

            AdditionalBottomBean additionalBottomBean = new AdditionalBottomBean();
            additionalBottomBean.setLable(disassemblyFour1);
            bottomList.add(additionalBottomBean);
        }

        if (!TextUtils.isEmpty(disassemblyFive1)) {
            AdditionalBottomBean additionalBottomBean = new AdditionalBottomBean();
            additionalBottomBean.setLable(disassemblyFive1);
            bottomList.add(additionalBottomBean);
        }

        // 创建FlexboxAdapter并设置给RecyclerView
        FlexboxAdapter2 adapter2 = new FlexboxAdapter2(this, bottomList);
        recyclerview_bottom.setAdapter(adapter2);
        // The price shown is the one the adapter passes for the tapped option; options are not
        // summed in this dialog.
        adapter2.setOnItemClickListener(new FlexboxAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, Double price) {
                        tv_price.setText("￥" + price);
            }
        });

        adapter2.notifyDataSetChanged();
        ImageView iv_specification = dialog.findViewById(R.id.iv_specification);
        Glide.with(this).load(sortpic).into(iv_specification);

        adapter.setOnItemClickListener(new FlexboxAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //点击上面的重置价格
                tv_price.setText("￥" + 0.0);
                // Only the tapped type stays checked; all others are unchecked.
                for (int i = 0; i < data.size(); i++) {
                    if (i == position) {
                        data.get(i).setChecked(true);
                    } else {
                        data.get(i).setChecked(false);
                    }
                }

                checkedPosition = position;
                adapter2.updateDataSet(adapter2.getSelectedItem());
                adapter.notifyDataSetChanged();
                // The bottom row is rebuilt for the new type with a fresh FlexboxAdapter2 over the
                // refilled bottomList.
                bottomList.clear();

                String disassemblyOne1 = data.get(checkedPosition).getDisassemblyOne();
                String disassemblyTwo1 = data.get(checkedPosition).getDisassemblyTwo();
                String disassemblyThree1 = data.get(checkedPosition).getDisassemblyThree();
                String disassemblyFour1 = data.get(checkedPosition).getDisassemblyFour();
                String disassemblyFive1 = data.get(checkedPosition).getDisassemblyFive();
                if (!TextUtils.isEmpty(disassemblyOne1)) {
                    AdditionalBottomBean additionalBottomBean = new AdditionalBottomBean();
                    additionalBottomBean.setLable(disassemblyOne1);
                    bottomList.add(additionalBottomBean);
                }
                if (!TextUtils.isEmpty(disassemblyTwo1)) {
                    AdditionalBottomBean additionalBottomBean = new AdditionalBottomBean();
                    additionalBottomBean.setLable(disassemblyTwo1);
                    bottomList.add(additionalBottomBean);
                }
                if (!TextUtils.isEmpty(disassemblyThree1)) {
                    AdditionalBottomBean additionalBottomBean = new AdditionalBottomBean();
                    additionalBottomBean.setLable(disassemblyThree1);
                    bottomList.add(additionalBottomBean);
                }
                if (!TextUtils.isEmpty(disassemblyFour1)) {
                    AdditionalBottomBean additionalBottomBean = new AdditionalBottomBean();
                    additionalBottomBean.setLable(disassemblyFour1);
                    bottomList.add(additionalBottomBean);
                }
                if (!TextUtils.isEmpty(disassemblyFive1)) {
                    AdditionalBottomBean additionalBottomBean = new AdditionalBottomBean();
                    additionalBottomBean.setLable(disassemblyFive1);
                    bottomList.add(additionalBottomBean);
                }

                // 创建FlexboxAdapter并设置给RecyclerView
                FlexboxAdapter2 newAdapter2 = new FlexboxAdapter2(AdditionalService2Activity.this, bottomList);
                recyclerview_bottom.setAdapter(newAdapter2);
                newAdapter2.setOnItemClickListener(new FlexboxAdapter2.OnItemClickListener() {
                    @Override
                    public void onItemClick(int pos, Double price) {
                        tv_price.setText("￥" + price);

                    }
                });
                newAdapter2.notifyDataSetChanged();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // A null or empty selection shows a toast; a non-empty one leaves the dialog open
                // and does nothing else.
                ArrayList<AdditionalBottomBean> item = adapter2.getSelectedItem();
                if (item == null || item.size() <= 0) {
                    Toast.makeText(AdditionalService2Activity.this, "请选择类型", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Handler on the thread that constructs the activity; message 0 binds jiaju through
     * setRightData, and other codes are ignored.
     */
    @SuppressLint("HandlerLeak")
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {

            super.handleMessage(msg);
            if (msg.what == 0) {

                setRightData();


            }

        }
    };

    @Override
    public String getCustomerSeqId() {
        return null;
    }

    @Override
    public String getGoodItemHeadSeqId() {
        return headSeqId;
    }

    /**
     * Opens the specifications dialog for the tapped good's types; a null bean is ignored.
     */
    @Override
    public void onSuccess(GoodItemBean bean) {
        if (bean != null) {
            if (itemtop != null) {
                itemtop.clear();
                showSpecifications(bean.getData());
            }
        }
    }

    @Override
    public void onSuccess(UserDataBean bean) {

    }

    @Override
    public void onSuccess(AdditionalServiceBean bean) {
        Log.e("额外服务", "onSuccess: " + new Gson().toJson(bean));
    }

    @Override
    public void onCancelSuccess() {

    }

    /**
     * Errors are ignored: nothing is shown and no state is reset.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onSuccess(CarStyleDetBean bean) {

    }

    @Override
    public String getHeadSeqId() {
        return "";
    }

    /**
     * The same LARGE_GOODS literal is also passed directly to additionalservice in
     * getAdditionService.
     */
    @Override
    public String getAttachType() {
        return "LARGE_GOODS";
    }


    /**
     * Message 0 is queued before the data is read. When this runs on myHandler's looper,
     * setRightData runs only after this method returns, so it sees the jiaju assigned below.
     * testBean and its data must be non-null.
     */
    @Override
    public void onSuccess(TestBean testBean) {
        Message msg = new Message();
        msg.what = 0;
        myHandler.sendMessage(msg);
        beanData = testBean.getData();
        // The right pane starts with the get家具() list, the same one radio1 selects.
        jiaju = testBean.getData().get家具();
    }


    /**
     * 左边分类接口
     */
    public void getAdditionService() {
        // Fetches the category map as a raw body and parses it by hand; only titlelist, strdata
        // and the key scratch fields change, and no view is updated.
        RetrofitUtils.getInstance(this).additionalservice("169148529179099136", "LARGE_GOODS").enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String str = null;
                // Retrofit gives a null body for unsuccessful responses, which leaves str null and
                // ends the callback below.
                if (response.body() != null) {
                    ResponseBody responseBody = response.body();
                    BufferedSource source = responseBody.source();
                    try {
                        // Buffers the whole body so the buffer below holds all of it; a read
                        // failure is rethrown unchecked on the callback thread.
                        source.request(Long.MAX_VALUE);
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                    Buffer buffer = source.buffer();
                    // UTF-8 is used unless the Content-Type names a charset; an unsupported
                    // charset name is printed and UTF-8 is kept.
                    Charset charset = IOUtils.UTF8;
                    MediaType contentType = responseBody.contentType();
                    if (contentType != null) {
                        try {
                            charset = contentType.charset(IOUtils.UTF8);
                        } catch (UnsupportedCharsetException e) {
                            e.printStackTrace();
                        }
                    }
                    // Reads from a clone so the body's own buffer is not consumed.
                    str = buffer.clone().readString(charset);
                }

                Log.e("123456789", "onResponse: " + str);
                // no body to parse
                if (str == null) {
                    return;
                }
                // A null data map serialises to null, which JSONObject rejects with a
                // JSONException that is caught and printed below.
                Map<String, List<ChildBean>> map = new Gson().fromJson(str, CarStyleBean.class).getData();
                strdata = new Gson().toJson(map);
                try {
                    JSONObject json = new JSONObject(strdata);
                    Iterator<String> it = json.keys();
                    for (; it.hasNext(); ) {
                        // Every key is appended to titlelist; rightlist is overwritten on each
                        // pass, so after the loop it holds the last key's list.
                        titlekey = it.next();
                        rightvalue1 = json.optString(titlekey);
                        rightlist = new Gson().fromJson(rightvalue1, new TypeToken<List<ChildBean>>() {
                        }.getType());

                        titlelist.add(titlekey);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }


    /**
     * Each of the eight tabs clears the others' backgrounds, marks itself white, points jiaju at
     * its category and rebinds the right pane. The add listener reads the jiaju field at click
     * time, so positions refer to the list of the tab tapped last. While beanData is unset, the
     * other tabs return early; radio6 keeps the current jiaju when beanData or its category is null.
     */
    private void setLeftOnclick() {


        // radio1 rebinds the get家具() list, the same list that onSuccess(TestBean) shows first.
        radio1.setOnClickListener(v -> {
            radio2.setBackgroundColor(Color.TRANSPARENT);
            radio3.setBackgroundColor(Color.TRANSPARENT);
            radio4.setBackgroundColor(Color.TRANSPARENT);
            radio5.setBackgroundColor(Color.TRANSPARENT);
            radio6.setBackgroundColor(Color.TRANSPARENT);
            radio7.setBackgroundColor(Color.TRANSPARENT);
            radio8.setBackgroundColor(Color.TRANSPARENT);
            // Clearing the seven other tabs first means exactly one tab is white after any tap,
            // even while beanData is null.
            radio1.setBackgroundColor(getResources().getColor(R.color.white));
            if (beanData == null) {
                return;
            }
            jiaju = beanData.get家具();

            rvSortRgith.setLayoutManager(new LinearLayoutManager(this));
            SortAdapter sortAdapter = new SortAdapter(this, jiaju);
            rvSortRgith.setAdapter(sortAdapter);
            // The same tap handling as setRightData: ids first, then the request, then catItem.
            sortAdapter.setAddClickListener(new SortAdapter.AddClickListener() {
                @Override
                public void onAddClick(int position) {

                    headSeqId = jiaju.get(position).getSeqId();
                    sortpic = jiaju.get(position).getPic();
                    goodItemModel.getGoodItem();
                    catItem = jiaju.get(position).getCatItem();


                }
            });


        });
        // radio2 uses get家电(); a null category list is passed to SortAdapter as is, because only
        // beanData is checked.
        radio2.setOnClickListener(v -> {
            radio1.setBackgroundColor(Color.TRANSPARENT);
            radio3.setBackgroundColor(Color.TRANSPARENT);
            radio4.setBackgroundColor(Color.TRANSPARENT);
            radio5.setBackgroundColor(Color.TRANSPARENT);
            radio6.setBackgroundColor(Color.TRANSPARENT);
            radio7.setBackgroundColor(Color.TRANSPARENT);
            radio8.setBackgroundColor(Color.TRANSPARENT);
            radio2.setBackgroundColor(getResources().getColor(R.color.white));


            if (beanData == null) {
                return;
            }
            jiaju = beanData.get家电();
            rvSortRgith.setLayoutManager(new LinearLayoutManager(this));
            SortAdapter sortAdapter = new SortAdapter(this, jiaju);
            rvSortRgith.setAdapter(sortAdapter);
            sortAdapter.setAddClickListener(new SortAdapter.AddClickListener() {
                @Override
                public void onAddClick(int position) {

                    headSeqId = jiaju.get(position).getSeqId();
                    sortpic = jiaju.get(position).getPic();
                    goodItemModel.getGoodItem();
                    catItem = jiaju.get(position).getCatItem();


                }
            });
        });
        // radio3 binds the get办公() list in the same way.
        radio3.setOnClickListener(v -> {
            radio1.setBackgroundColor(Color.TRANSPARENT);
            radio2.setBackgroundColor(Color.TRANSPARENT);
            radio4.setBackgroundColor(Color.TRANSPARENT);
            radio5.setBackgroundColor(Color.TRANSPARENT);
            radio6.setBackgroundColor(Color.TRANSPARENT);
            radio7.setBackgroundColor(Color.TRANSPARENT);
            radio8.setBackgroundColor(Color.TRANSPARENT);
            radio3.setBackgroundColor(getResources().getColor(R.color.white));

            if (beanData == null) {
                return;
            }
            jiaju = beanData.get办公();

            rvSortRgith.setLayoutManager(new LinearLayoutManager(this));
            SortAdapter sortAdapter = new SortAdapter(this, jiaju);
            rvSortRgith.setAdapter(sortAdapter);
            sortAdapter.setAddClickListener(new SortAdapter.AddClickListener() {
                @Override
                public void onAddClick(int position) {

                    headSeqId = jiaju.get(position).getSeqId();
                    sortpic = jiaju.get(position).getPic();
                    goodItemModel.getGoodItem();
                    catItem = jiaju.get(position).getCatItem();

                }
            });
        });
        // radio4 binds the get乐器() list in the same way.
        radio4.setOnClickListener(v -> {
            radio1.setBackgroundColor(Color.TRANSPARENT);
            radio2.setBackgroundColor(Color.TRANSPARENT);
            radio3.setBackgroundColor(Color.TRANSPARENT);
            radio5.setBackgroundColor(Color.TRANSPARENT);
            radio6.setBackgroundColor(Color.TRANSPARENT);
            radio7.setBackgroundColor(Color.TRANSPARENT);
            radio8.setBackgroundColor(Color.TRANSPARENT);
            radio4.setBackgroundColor(getResources().getColor(R.color.white));

            if (beanData == null) {
                return;
            }
            jiaju = beanData.get乐器();
            rvSortRgith.setLayoutManager(new LinearLayoutManager(this));
            SortAdapter sortAdapter = new SortAdapter(this, jiaju);
            rvSortRgith.setAdapter(sortAdapter);
            sortAdapter.setAddClickListener(new SortAdapter.AddClickListener() {
                @Override
                public void onAddClick(int position) {
                    headSeqId = jiaju.get(position).getSeqId();
                    sortpic = jiaju.get(position).getPic();
                    goodItemModel.getGoodItem();
                    catItem = jiaju.get(position).getCatItem();


                }
            });
        });
        // radio5 binds the get健身() list in the same way.
        radio5.setOnClickListener(v -> {
            radio1.setBackgroundColor(Color.TRANSPARENT);
            radio2.setBackgroundColor(Color.TRANSPARENT);
            radio3.setBackgroundColor(Color.TRANSPARENT);
            radio4.setBackgroundColor(Color.TRANSPARENT);
            radio6.setBackgroundColor(Color.TRANSPARENT);
            radio7.setBackgroundColor(Color.TRANSPARENT);
            radio8.setBackgroundColor(Color.TRANSPARENT);
            radio5.setBackgroundColor(getResources().getColor(R.color.white));

            if (beanData == null) {
                return;
            }
            jiaju = beanData.get健身();

            rvSortRgith.setLayoutManager(new LinearLayoutManager(this));
            SortAdapter sortAdapter = new SortAdapter(this, jiaju);
            rvSortRgith.setAdapter(sortAdapter);
            sortAdapter.setAddClickListener(new SortAdapter.AddClickListener() {
                @Override
                public void onAddClick(int position) {

                    headSeqId = jiaju.get(position).getSeqId();
                    sortpic = jiaju.get(position).getPic();
                    goodItemModel.getGoodItem();
                    catItem = jiaju.get(position).getCatItem();


                }
            });

        });
        // radio6 differs from the other tabs in how it handles missing data.
        radio6.setOnClickListener(v -> {
            radio1.setBackgroundColor(Color.TRANSPARENT);
            radio2.setBackgroundColor(Color.TRANSPARENT);
            radio3.setBackgroundColor(Color.TRANSPARENT);
            radio4.setBackgroundColor(Color.TRANSPARENT);
            radio5.setBackgroundColor(Color.TRANSPARENT);
            radio7.setBackgroundColor(Color.TRANSPARENT);
            radio8.setBackgroundColor(Color.TRANSPARENT);
            radio6.setBackgroundColor(getResources().getColor(R.color.white));
            // For example, after radio3 a null get易碎品() leaves the get办公() list bound, and taps
            // keep adding goods from it.
            if (beanData != null && beanData.get易碎品() != null) {
                jiaju = beanData.get易碎品();
            }
            // Returns when no list has been assigned yet or the last assigned list was null.
            if (jiaju == null) {
                return;
            }

            rvSortRgith.setLayoutManager(new LinearLayoutManager(this));
            SortAdapter sortAdapter = new SortAdapter(this, jiaju);
            rvSortRgith.setAdapter(sortAdapter);
            sortAdapter.setAddClickListener(new SortAdapter.AddClickListener() {
                @Override
                public void onAddClick(int position) {

                    headSeqId = jiaju.get(position).getSeqId();
                    sortpic = jiaju.get(position).getPic();
                    goodItemModel.getGoodItem();
                    catItem = jiaju.get(position).getCatItem();


                }
            });
        });
        // radio7 binds the get其他() list in the same way.
        radio7.setOnClickListener(v -> {
            radio1.setBackgroundColor(Color.TRANSPARENT);
            radio2.setBackgroundColor(Color.TRANSPARENT);
            radio3.setBackgroundColor(Color.TRANSPARENT);
            radio4.setBackgroundColor(Color.TRANSPARENT);
            radio5.setBackgroundColor(Color.TRANSPARENT);
            radio6.setBackgroundColor(Color.TRANSPARENT);
            radio8.setBackgroundColor(Color.TRANSPARENT);
            radio7.setBackgroundColor(getResources().getColor(R.color.white));

            if (beanData == null) {
                return;
            }
            jiaju = beanData.get其他();

            rvSortRgith.setLayoutManager(new LinearLayoutManager(this));
            SortAdapter sortAdapter = new SortAdapter(this, jiaju);
            rvSortRgith.setAdapter(sortAdapter);
            sortAdapter.setAddClickListener(new SortAdapter.AddClickListener() {
                @Override
                public void onAddClick(int position) {

                    headSeqId = jiaju.get(position).getSeqId();
                    sortpic = jiaju.get(position).getPic();
                    goodItemModel.getGoodItem();
                    catItem = jiaju.get(position).getCatItem();


                }
            });
        });
        // radio8 binds the get超大超重物品() list in the same way.
        radio8.setOnClickListener(v -> {
            radio1.setBackgroundColor(Color.TRANSPARENT);
            radio2.setBackgroundColor(Color.TRANSPARENT);
            radio3.setBackgroundColor(Color.TRANSPARENT);
            radio4.setBackgroundColor(Color.TRANSPARENT);
            radio5.setBackgroundColor(Color.TRANSPARENT);
            radio6.setBackgroundColor(Color.TRANSPARENT);
            radio7.setBackgroundColor(Color.TRANSPARENT);
            radio8.setBackgroundColor(getResources().getColor(R.color.white));
            if (beanData == null) {
                return;
            }
            jiaju = beanData.get超大超重物品();
            rvSortRgith.setLayoutManager(new LinearLayoutManager(this));
            SortAdapter sortAdapter = new SortAdapter(this, jiaju);
            rvSortRgith.setAdapter(sortAdapter);
            sortAdapter.setAddClickListener(new SortAdapter.AddClickListener() {
                @Override
                public void onAddClick(int position) {

                    headSeqId = jiaju.get(position).getSeqId();
                    sortpic = jiaju.get(position).getPic();
                    goodItemModel.getGoodItem();
                    catItem = jiaju.get(position).getCatItem();
                }
            });
        });


    }


}
