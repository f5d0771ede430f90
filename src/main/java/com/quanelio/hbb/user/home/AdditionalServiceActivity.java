/*
 * Lets the user pick large items and their handling options, and keeps a running cart of
 * OrderPriceBean rows that is returned to the caller. onCreate restores any earlier cart from the
 * intent, starts the category requests and wires the eight category tabs. onSuccess(TestBean)
 * stores the category lists and, through myHandler, fills the right list. Tapping a row stores its
 * id and picture and calls goodItemModel.getGoodItem(), and onSuccess(GoodItemBean) opens the
 * specifications dialog with the types it receives. Confirming there adds or merges a cart row,
 * and getPrice refreshes the totals. The cart list priceBeanListtotal is given to serviceAdapter,
 * edited by the cart dialog, and sent back as JSON by the confirm button.
 */
package com.quanelio.hbb.user.home;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.util.IOUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.adapter.OtherServiceDetailTypeAdapter;
import com.quanelio.hbb.user.adapter.OtherServiceTypeAdapter;
import com.quanelio.hbb.user.adapter.SelectServiceAdapter;
import com.quanelio.hbb.user.adapter.SortAdapter;
import com.quanelio.hbb.user.app.BaseActivity;
import com.quanelio.hbb.user.bean.AdditionalBottomBean;
import com.quanelio.hbb.user.bean.AdditionalServiceBean;
import com.quanelio.hbb.user.bean.CarStyleBean;
import com.quanelio.hbb.user.bean.CarStyleDetBean;
import com.quanelio.hbb.user.bean.ChildBean;
import com.quanelio.hbb.user.bean.GoodItemBean;
import com.quanelio.hbb.user.bean.OrderPriceBean;
import com.quanelio.hbb.user.bean.OtherServiceDetailBean;
import com.quanelio.hbb.user.bean.TestBean;
import com.quanelio.hbb.user.bean.UserDataBean;
import com.quanelio.hbb.user.home.model.GoodItemModel;
import com.quanelio.hbb.user.home.model.UserDataModel;
import com.quanelio.hbb.user.home.view.GoodItemView;
import com.quanelio.hbb.user.home.view.UserDataView;
import com.quanelio.hbb.user.http.RetrofitUtils;
import com.quanelio.hbb.user.utils.DialogUtils;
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
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as both UserDataView and GoodItemView, so both models report back here; the getters at the
 * end return ids held in this activity's fields.
 */
public class AdditionalServiceActivity extends BaseActivity implements UserDataView, GoodItemView {
    private RecyclerView rvSortRgith;
    private RadioGroup radioGroup;
    /**
     * Collects each top-level key of the getAdditionService response; it is appended on every
     * response and not cleared here.
     */
    private List<String> titlelist = new ArrayList<>();
    /**
     * Holds only the child list of the last key parsed in getAdditionService, since each loop turn
     * overwrites it.
     */
    private List<ChildBean> rightlist;
    private RadioButton radio1, radio2, radio3, radio4, radio5, radio6, radio7,radio8;
    private Handler handler = new Handler();
    private String carTypeSeqId;
    private List<String> itemtop = new ArrayList<>();
    private List<String> flowtwo = new ArrayList<>();
    private List<AdditionalBottomBean> bottomList = new ArrayList<>();
    private List<String> pictureList = new ArrayList<>();
    private TextView tv_total_num, tv_total_price;
    /**
     * Category label stored as propName on each new cart row; it starts at the first tab's value
     * because onSuccess(TestBean) shows that category's list before any tab is tapped.
     */
    private String typeName = "家具";
    OtherServiceTypeAdapter otherServiceTypeAdapter;
    OtherServiceDetailTypeAdapter otherServiceDetailTypeAdapter;
    /**
     * Stays null until onSuccess(TestBean) assigns it; the tabs read their lists from it.
     */
    private TestBean.DataDTO beanData;
    List<String> strlist = new ArrayList<>();
    List<OrderPriceBean> priceBeanList = new ArrayList<>();
    /**
     * The cart: one row per distinct item, type and option set, with its qty. It is restored from
     * the intent, edited by both dialogs and returned by tv_confirm.
     */
    List<OrderPriceBean> priceBeanListtotal = new ArrayList<>();
    Double totalMoney = 0.00;
    private String lastPicture;
    private int index;
    private int checkedPosition;
    private int mQty1;
    private int mQty2;
    /**
     * Item list of the current category shown in the right list; row positions from SortAdapter
     * index into it.
     */
    private List<TestBean.DataDTO.JiaJuDTO> jiaju;
    private GoodItemModel goodItemModel;
    /**
     * Id of the last tapped row, returned by getGoodItemHeadSeqId.
     */
    private String headSeqId;
    private String catItem;
    /**
     * Position of the checked entry in the specifications dialog's type grid; reset to 0 on each
     * row tap because the dialog pre-checks entry 0.
     */
    private int typeSelected = 0;
    /**
     * Position in jiaju of the last tapped row; the confirm handler reads that row's price through
     * it.
     */
    private int rightSelectedIndex = 0;
    private String orderPircelist;
    private String sortpic;
    private String sortprice;
    SelectServiceAdapter serviceAdapter;
    private String strdata;
    private String titlekey,rightvalue1,toplablename;
    private String tpye;


    @Override
    public int initLayout() {
        return R.layout.activity_additional_service;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("大件物品");
        // Read before the models are built; getHeadSeqId returns this value.
        carTypeSeqId = getIntent().getStringExtra("carTypeSeqId");
        RecyclerView rvSortLeft = findViewById(R.id.rv_sort_left);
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
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is sent after a delay and the activity then finishes. Extras are
                // attached only when the cart has rows, so an empty cart returns code 8888888 with
                // an intent holding neither otherservice nor priceBeanList.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        Intent intent = new Intent();
                        if (priceBeanListtotal!=null && priceBeanListtotal.size()>0){
                            intent.putExtra("otherservice", new Gson().toJson(strlist));
                            intent.putExtra("priceBeanList", new Gson().toJson(priceBeanListtotal));
                        }

                        setResult(8888888, intent);
                        finish();//销毁当前activity
                    }
                }, 1500);//1.5秒后执行
            }
        });
        RelativeLayout rlSelectData = findViewById(R.id.rl_select_data);
        tv_total_num = findViewById(R.id.tv_total_num);
        // userDataModel starts its request at once, goodItemModel is kept for row taps in
        // setRightData, and getAdditionService fires a separate Retrofit request whose keys fill
        // titlelist.
        UserDataModel userDataModel = new UserDataModel(this, this);
        userDataModel.getAdditionService();
        goodItemModel = new GoodItemModel(AdditionalServiceActivity.this, AdditionalServiceActivity.this);
        getAdditionService();
        // Tab listeners are set now but do nothing until beanData arrives.
        setLeftOnclick();
        rlSelectData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSelectDialog();
            }
        });
        orderPircelist = getIntent().getStringExtra("orderPircelist");
        lastPicture = getIntent().getStringExtra("picture");
        // Gson returns null for a null string, so a missing orderPircelist extra leaves the cart
        // empty instead of failing.
        List<OrderPriceBean> priceBeanList1 = new Gson().fromJson(orderPircelist, new TypeToken<List<OrderPriceBean>>() {
        }.getType());
        priceBeanListtotal.clear();
        if (priceBeanList1 != null && priceBeanList1.size() > 0) {
            priceBeanListtotal.addAll(priceBeanList1);
        }
        // serviceAdapter is built here, before any dialog opens, so showSelectDialog and getPrice
        // can both use it.
        serviceAdapter = new SelectServiceAdapter(this, priceBeanListtotal, pictureList);
        serviceAdapter.notifyDataSetChanged();
        // The restored total comes from the adapter's getTotalPrice while the count is summed
        // below; for example rows with qty 2 and 1 show 3. After any later change getPrice
        // recomputes both.
        Double totalPrice = serviceAdapter.getTotalPrice();
        if (priceBeanListtotal != null && priceBeanListtotal.size() > 0) {
            tv_total_num.setVisibility(View.VISIBLE);
            int qty1 = 0;
            for (OrderPriceBean bean : priceBeanListtotal) {
                qty1 = qty1 + bean.getQty();
            }
            tv_total_num.setText(qty1 + "");
            tv_total_price.setText("￥" + totalPrice);
        }
    }

    /**
     * Opens the cart as a bottom sheet bound to serviceAdapter; minus and plus edit
     * priceBeanListtotal by position and then refresh through getPrice.
     */
    private void showSelectDialog() {
        Dialog bottomDialog = DialogUtils.bottomDialog(this, R.layout.item_select_service);
        bottomDialog.show();
        RecyclerView rvSelectService = bottomDialog.findViewById(R.id.rv_select_service);
        ImageView ivClose = bottomDialog.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(v -> {
            bottomDialog.dismiss();
        });
        rvSelectService.setLayoutManager(new LinearLayoutManager(this));

        rvSelectService.setAdapter(serviceAdapter);
        serviceAdapter.setOnLessClickListener(new SelectServiceAdapter.OnLessClickListener() {
            @Override
            public void onLessClick(int possition) {
                // Minus takes one off; a row that reaches 0 is removed, so a row with qty 1
                // disappears and the rows after it shift down one position.
                priceBeanListtotal.get(possition).setQty(priceBeanListtotal.get(possition).getQty() - 1);
                if (priceBeanListtotal.get(possition).getQty() == 0) {
                    priceBeanListtotal.remove(possition);
                }
                serviceAdapter.setList(priceBeanListtotal);
                getPrice();
            }
        });
        serviceAdapter.setOnAddClickListener(new SelectServiceAdapter.OnAddClickListener() {
            @Override
            public void onAddClick(int possition) {
                // Plus has no upper bound; it only adds one to qty.
                priceBeanListtotal.get(possition).setQty(priceBeanListtotal.get(possition).getQty() + 1);
                serviceAdapter.setList(priceBeanListtotal);
                getPrice();
            }
        });


    }

    /**
     * Fills the right list with the current jiaju. This runs from myHandler once the category data
     * has arrived, and from each category tab.
     */
    private void setRightData() {
        rvSortRgith.setLayoutManager(new LinearLayoutManager(this));
        // A new adapter and listener are made on each call. The listener reads the jiaju field at
        // tap time, which matches this adapter's list because every tab that changes jiaju also
        // calls setRightData.
        SortAdapter sortAdapter = new SortAdapter(this, jiaju);
        rvSortRgith.setAdapter(sortAdapter);
        sortAdapter.setAddClickListener(new SortAdapter.AddClickListener() {
            @Override
            public void onAddClick(int possition) {
                // headSeqId is set before getGoodItem, so getGoodItemHeadSeqId already returns
                // this row's id when the request starts; sortpic becomes the dialog picture and
                // the cart row's image URLs.
                headSeqId = jiaju.get(possition).getSeqId();
                sortpic = jiaju.get(possition).getPic();
                goodItemModel.getGoodItem();
                catItem = jiaju.get(possition).getCatItem();
                // typeSelected goes back to 0 because showSpecifications pre-checks the first
                // type.
                typeSelected = 0;
                rightSelectedIndex = possition;
            }
        });
    }

    ;

    /**
     * Bottom sheet for one item: the top grid lists its types from list, the bottom grid lists the
     * priced options of the selected type, and tvPrice shows the sum of the checked options.
     * Confirm turns the choice into a cart row.
     */
    private void showSpecifications(List<GoodItemBean.DataDTO> list) {
        Dialog bottomDialog = DialogUtils.bottomDialog(this, R.layout.item_specifications);
        bottomDialog.show();
        bottomDialog.findViewById(R.id.iv_close).setOnClickListener(v -> {
            bottomDialog.dismiss();
        });
        TextView tvPrice = bottomDialog.findViewById(R.id.tv_price);
        TextView tv_confirm = bottomDialog.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm needs at least one checked option; otherwise it shows a toast and the
                // dialog stays open.
                boolean anyChecked = false;
                List<OtherServiceDetailBean> data = otherServiceDetailTypeAdapter.getData();
                for (OtherServiceDetailBean bean : data) {
                    if (bean.isCheck()) {
                        anyChecked = true;
                    }
                }
                if (!anyChecked){
                    ToastUtils.showToast(AdditionalServiceActivity.this,"请选择类型");
                    return;
                }
                bottomDialog.dismiss();
                boolean isChange = false;
                OrderPriceBean orderPriceBean = new OrderPriceBean();
                orderPriceBean.setGoodurl(sortpic);
                orderPriceBean.setPicurl(sortpic);
                // Type and ref ids come from list at typeSelected, so they match the type checked
                // in the top grid.
                orderPriceBean.setGoodItemSeqId(list.get(typeSelected).getItemType());
                orderPriceBean.setPropName(typeName);
                orderPriceBean.setCatItem(catItem);
                orderPriceBean.setRefSeqId(list.get(typeSelected).getHeadSeqId());
                double price = 0;
                // price sums the checked option prices and the buffer joins their names, each
                // followed by a comma, in adapter order. Example: checked options A priced 20 and
                // B priced 35 give goodItemPrice 55.0 and goodItemType "A,B,".
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < otherServiceDetailTypeAdapter.getData().size(); i++) {
                    OtherServiceDetailBean bean = otherServiceDetailTypeAdapter.getData().get(i);
                    if (bean.isCheck()) {
                        price += Double.valueOf(bean.getPrice());
                        stringBuffer.append(bean.getName()).append(",");
                    }
                }
                orderPriceBean.setGoodItemPrice(price);
                orderPriceBean.setGoodItemType(stringBuffer.toString());
                orderPriceBean.setQty(1);
                // price keeps the tapped item's own price from jiaju; getPrice does not use it in
                // the totals.
                orderPriceBean.setPrice(jiaju.get(rightSelectedIndex).getPrice());
                //判断是否重复
                if (priceBeanListtotal.size() > 0) {
                    // A row counts as the same entry when refSeqId, goodItemSeqId and goodItemType
                    // all match; its qty rises by one instead of a row being added. Because names
                    // are joined in adapter order, the same option set always yields the same
                    // goodItemType.
                    for (int i = 0; i < priceBeanListtotal.size(); i++) {
                        OrderPriceBean bean = priceBeanListtotal.get(i);
                        if (bean.getRefSeqId().equals(list.get(typeSelected).getHeadSeqId())) {
                            if (bean.getGoodItemSeqId().equals(orderPriceBean.getGoodItemSeqId()) && bean.getGoodItemType().equals(orderPriceBean.getGoodItemType())) {
                                bean.setQty(bean.getQty() + 1);
                                isChange = true;
                                break;
                            }
                        }
                    }
                }
                if (!isChange) {
                    priceBeanListtotal.add(orderPriceBean);
                }
                // Refreshes the totals and hands the cart to serviceAdapter.
                getPrice();
            }
        });
        RecyclerView flowLayout1 = bottomDialog.findViewById(R.id.flow_layout1);
        flowLayout1.setLayoutManager(new GridLayoutManager(this, 3));
        otherServiceTypeAdapter = new OtherServiceTypeAdapter(this);
        flowLayout1.setAdapter(otherServiceTypeAdapter);
        // The first type is pre-checked, matching typeSelected being reset to 0 on the row tap.
        if (list.size() > 0) {
            list.get(0).setChecked(true);
        }
        otherServiceTypeAdapter.setOtherTypeList(list);

        otherServiceTypeAdapter.setListener(new OtherServiceTypeAdapter.CarTypeItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Selecting a type clears every other check, resets tvPrice to ￥0 and rebuilds the
                // options through getSubData, so options checked under the old type are dropped.
                typeSelected = pos;
                List<GoodItemBean.DataDTO> data = otherServiceTypeAdapter.getData();
                for (GoodItemBean.DataDTO bean : data) {
                    bean.setChecked(false);
                }
                data.get(pos).setChecked(true);
                otherServiceTypeAdapter.notifyDataSetChanged();
                //刷新下面数据
                tvPrice.setText("￥0");
                getSubData(pos, list);
            }
        });
        RecyclerView flowLayout2 = bottomDialog.findViewById(R.id.flow_layout2);
        flowLayout2.setLayoutManager(new GridLayoutManager(this, 3));
        otherServiceDetailTypeAdapter = new OtherServiceDetailTypeAdapter(this);
        flowLayout2.setAdapter(otherServiceDetailTypeAdapter);
        otherServiceDetailTypeAdapter.setListener(new OtherServiceDetailTypeAdapter.CarTypeItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                boolean disassemblyChecked = false;
                List<OtherServiceDetailBean> data = otherServiceDetailTypeAdapter.getData();
                // Options whose text did not split into a name and a price have neither set and
                // cannot be checked.
                if (data.get(pos).getName() == null || data.get(pos).getPrice() == null) {
                    return;
                }
                // The sum is rebuilt from every checked option on each tap instead of being
                // adjusted, so tvPrice always matches the current checks.
                Double sumPrice = 0.00;
                if (data.get(pos).isCheck()) {
                    data.get(pos).setCheck(false);
                    for (int i = 0; i < data.size(); i++) {
                        OtherServiceDetailBean bean = data.get(i);
                        if (bean.isCheck()) {
                            sumPrice = sumPrice + Double.valueOf(bean.getPrice());
                        }
                    }
                } else {
                    for (int i = 0; i < data.size(); i++) {
                        OtherServiceDetailBean bean = data.get(i);
                        if (bean.isCheck()) {
                            // disassemblyChecked records whether one of the three disassembly
                            // choices is already checked.
                            if (bean.getName().equals("拆装") || bean.getName().equals("只拆卸") || bean.getName().equals("只安装")) {
                                disassemblyChecked = true;
                            }
                            sumPrice = sumPrice + Double.valueOf(bean.getPrice());
                        }
                    }
                    // The three disassembly names exclude each other: if one is checked, tapping
                    // another shows a toast and leaves it unchecked, and tvPrice shows the current
                    // sum. To switch, the user first unchecks the checked one, which the branch
                    // above handles.
                    if (data.get(pos).getName().equals("拆装") || data.get(pos).getName().equals("只拆卸") || data.get(pos).getName().equals("只安装")) {
                        if (disassemblyChecked) {
                            ToastUtils.showToast(AdditionalServiceActivity.this, "拆装、只拆卸、只安装只能三选一");
                        } else {
                            data.get(pos).setCheck(true);
                            sumPrice = sumPrice + Double.valueOf(data.get(pos).getPrice());
                        }
                    } else {
                        data.get(pos).setCheck(true);
                        sumPrice = sumPrice + Double.valueOf(data.get(pos).getPrice());
                    }
                }
                otherServiceDetailTypeAdapter.notifyDataSetChanged();
                tvPrice.setText("￥" + sumPrice);
            }
        });
        ImageView ivSpecification = bottomDialog.findViewById(R.id.iv_specification);
        // sortpic is the picture of the row tapped in setRightData.
        Glide.with(this).load(sortpic).into(ivSpecification);
        // Options for the first type show at once; with no types the options grid is empty, and
        // the confirm check then stops with its toast.
        if (list.size() > 0) {
            getSubData(0, list);
        } else {
            otherServiceDetailTypeAdapter.setDetailBeanList(new ArrayList<>());
        }


    }

    /**
     * Recomputes the cart totals: price is the sum of goodItemPrice times qty, and the count is
     * the sum of qty. Example: rows of 55.0 with qty 2 and 30.0 with qty 1 show ￥140.0 and 3. The
     * count badge hides when the cart is empty, and the list is then passed to serviceAdapter.
     */
    private void getPrice() {
        double price = 0;
        double qty = 0;
        for (int i = 0; i < priceBeanListtotal.size(); i++) {
            OrderPriceBean bean = priceBeanListtotal.get(i);
            price = price + bean.getGoodItemPrice() * bean.getQty();
            qty = qty + bean.getQty();
        }
        tv_total_price.setText("￥" + price);
        tv_total_num.setText(String.valueOf((int)qty));
        if (qty > 0) {
            tv_total_num.setVisibility(View.VISIBLE);
        } else {
            tv_total_num.setVisibility(View.GONE);
        }
        serviceAdapter.setList(priceBeanListtotal);
    }

    /**
     * Builds the options for the type at pos from up to five fields, each holding text of the form
     * name/price, for example "A/20" giving name A and price 20. Empty or null fields are skipped.
     * Text that does not split into exactly two parts still adds an entry, but without name or
     * price. The price part must parse as a double, since the click and confirm handlers pass it
     * to Double.valueOf. The new list replaces the adapter's data.
     */
    private void getSubData(int pos, List<GoodItemBean.DataDTO> list) {
        List<OtherServiceDetailBean> detailBeanList = new ArrayList<>();
        GoodItemBean.DataDTO dataDTO = list.get(pos);
        if (!TextUtils.isEmpty(dataDTO.getDisassemblyOne())) {
            OtherServiceDetailBean bean = new OtherServiceDetailBean();
            String[] s = dataDTO.getDisassemblyOne().split("/");
            if (s.length == 2) {
                bean.setName(s[0]);
                bean.setPrice(s[1]);
            }
            bean.setHeadSeqId(dataDTO.getHeadSeqId());
            detailBeanList.add(bean);
        }
        if (!TextUtils.isEmpty(dataDTO.getDisassemblyTwo())) {
            OtherServiceDetailBean bean = new OtherServiceDetailBean();
            String[] s = dataDTO.getDisassemblyTwo().split("/");
            if (s.length == 2) {
                bean.setName(s[0]);
                bean.setPrice(s[1]);
            }
            bean.setHeadSeqId(dataDTO.getHeadSeqId());
            detailBeanList.add(bean);
        }
        if (!TextUtils.isEmpty(dataDTO.getDisassemblyThree())) {
            OtherServiceDetailBean bean = new OtherServiceDetailBean();
            String[] s = dataDTO.getDisassemblyThree().split("/");
            if (s.length == 2) {
                bean.setName(s[0]);
                bean.setPrice(s[1]);
            }
            bean.setHeadSeqId(dataDTO.getHeadSeqId());
            detailBeanList.add(bean);
        }
        if (!TextUtils.isEmpty(dataDTO.getDisassemblyFour())) {
            OtherServiceDetailBean bean = new OtherServiceDetailBean();
            String[] s = dataDTO.getDisassemblyFour().split("/");
            if (s.length == 2) {
                bean.setName(s[0]);
                bean.setPrice(s[1]);
            }
            bean.setHeadSeqId(dataDTO.getHeadSeqId());
            detailBeanList.add(bean);
        }
        if (!TextUtils.isEmpty(dataDTO.getDisassemblyFive())) {
            OtherServiceDetailBean bean = new OtherServiceDetailBean();
            String[] s = dataDTO.getDisassemblyFive().split("/");
            if (s.length == 2) {
                bean.setName(s[0]);
                bean.setPrice(s[1]);
            }
            bean.setHeadSeqId(dataDTO.getHeadSeqId());
            detailBeanList.add(bean);
        }
        otherServiceDetailTypeAdapter.setDetailBeanList(detailBeanList);

    }

    @Override
    public void onSuccess(UserDataBean userDataBean) {

    }

    @Override
    public void onSuccess(CarStyleDetBean carStyleDetBean) {

    }

    /**
     * Opens the specifications dialog with the item types received; a null response opens nothing.
     */
    @Override
    public void onSuccess(GoodItemBean goodItemBean) {
        if (goodItemBean!=null){
            if (itemtop!=null){
                itemtop.clear();
                List<GoodItemBean.DataDTO> data = goodItemBean.getData();
                showSpecifications(data);
            }
        }
    }

    /**
     * Only logs the response as JSON; no state changes.
     */
    @Override
    public void onSuccess(AdditionalServiceBean additionalServiceBean) {
        String json = new Gson().toJson(additionalServiceBean);
        Log.e("额外服务", "onSuccess: " + json);

    }

    ;

    /**
     * Stores the category lists and makes jiaju the first category's list, matching typeName's
     * default. The message only queues work on myHandler, and setRightData reads jiaju when the
     * message is handled, not when it is sent.
     */
    @Override
    public void onSuccess(TestBean testBean) {
        Message msg = new Message();
        msg.what = 0;
        myHandler.sendMessage(msg);
        beanData = testBean.getData();
        jiaju = testBean.getData().get家具();

    }

    /**
     * Created while the activity is constructed on the main thread, so messages run on the main
     * looper; message 0 fills the right list.
     */
    Handler myHandler = new Handler() {

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                setRightData();
            }
        }
    };


    /**
     * Fetches the category map with Retrofit directly instead of through a model, sending the same
     * attach type that getAttachType returns.
     */
    public void getAdditionService() {
        RetrofitUtils.getInstance(AdditionalServiceActivity.this).additionalservice("169148529179099136","LARGE_GOODS").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBody responseBody = response.body();
                String s = null;
                if (responseBody != null) {
                    BufferedSource source = responseBody.source();
                    try {
                        // The whole body is buffered and read through a clone, so the source
                        // buffer itself is not consumed.
                        source.request(Long.MAX_VALUE); // Buffer the entire body.
                    } catch (IOException e) {
                        // A read failure is rethrown unchecked from the callback.
                        throw new RuntimeException(e);
                    }
                    Buffer buffer = source.buffer();

                    // The charset comes from the Content-Type header and falls back to UTF-8 when
                    // the header or its charset parameter is absent; an unsupported charset is
                    // logged and UTF-8 is kept.
                    Charset charset = IOUtils.UTF8;
                    MediaType contentType = responseBody.contentType();
                    if (contentType != null) {
                        try {
                            charset = contentType.charset(IOUtils.UTF8);
                        } catch (UnsupportedCharsetException e) {
                            e.printStackTrace();
                        }
                    }
                    s = buffer.clone().readString(charset);
                }

                Log.e("123456789", "onResponse: " + s);
                // A null body leaves s null, Gson then returns null and the method returns.
                CarStyleBean bean = new Gson().fromJson(s, CarStyleBean.class);
                if (bean == null) {
                    return;
                }
                Map<String, List<ChildBean>> data = bean.getData();
                // The map is turned back into JSON and read with JSONObject only to walk its keys.
                // Each key is appended to titlelist and its value parsed into rightlist, which
                // ends up holding the last key's list.
                strdata = new Gson().toJson(data);
                try {
                    JSONObject jsonObject = new JSONObject(strdata);
                    Iterator<String> iterator = jsonObject.keys();
                    while (iterator.hasNext()) {
                        titlekey = iterator.next();
                        //根据key得到value
                        rightvalue1 = jsonObject.optString(titlekey);
                        // 解析字符串中的项
                        rightlist = new Gson().fromJson(rightvalue1, new TypeToken<List<ChildBean>>() {
                        }.getType());
                        titlelist.add(titlekey);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A network failure changes nothing; titlelist stays as it was.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Errors from the models are ignored and change no state.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onCancelSuccess() {

    }

    /**
     * Each tab clears the other seven backgrounds and highlights itself. It then points jiaju at
     * its category, sets typeName (later stored as propName) and resets rightSelectedIndex to 0.
     * Finally it rebuilds the right list with setRightData.
     */
    private void setLeftOnclick() {
        radio1.setOnClickListener(view -> {
            if (beanData == null) return;
            radio2.setBackgroundColor(Color.TRANSPARENT);
            radio3.setBackgroundColor(Color.TRANSPARENT);
            radio4.setBackgroundColor(Color.TRANSPARENT);
            radio5.setBackgroundColor(Color.TRANSPARENT);
            radio6.setBackgroundColor(Color.TRANSPARENT);
            radio7.setBackgroundColor(Color.TRANSPARENT);
            radio8.setBackgroundColor(Color.TRANSPARENT);
            radio1.setBackgroundColor(getResources().getColor(R.color.white));
            jiaju = beanData.get家具();
            typeName = "家具";
            rightSelectedIndex = 0;
            setRightData();

        });
        radio2.setOnClickListener(view -> {
            if (beanData == null) return;

            radio1.setBackgroundColor(Color.TRANSPARENT);
            radio3.setBackgroundColor(Color.TRANSPARENT);
            radio4.setBackgroundColor(Color.TRANSPARENT);
            radio5.setBackgroundColor(Color.TRANSPARENT);
            radio6.setBackgroundColor(Color.TRANSPARENT);
            radio7.setBackgroundColor(Color.TRANSPARENT);
            radio8.setBackgroundColor(Color.TRANSPARENT);
            radio2.setBackgroundColor(getResources().getColor(R.color.white));
            jiaju = beanData.get家电();
            rightSelectedIndex = 0;
            typeName = "家电";
            setRightData();

        });
        radio3.setOnClickListener(view -> {
            if (beanData == null) return;

            radio1.setBackgroundColor(Color.TRANSPARENT);
            radio2.setBackgroundColor(Color.TRANSPARENT);
            radio4.setBackgroundColor(Color.TRANSPARENT);
            radio5.setBackgroundColor(Color.TRANSPARENT);
            radio6.setBackgroundColor(Color.TRANSPARENT);
            radio7.setBackgroundColor(Color.TRANSPARENT);
            radio8.setBackgroundColor(Color.TRANSPARENT);
            radio3.setBackgroundColor(getResources().getColor(R.color.white));
            jiaju = beanData.get办公();
            rightSelectedIndex = 0;
            typeName = "办公";
            setRightData();

        });
        radio4.setOnClickListener(view -> {
            if (beanData == null) return;

            radio1.setBackgroundColor(Color.TRANSPARENT);
            radio2.setBackgroundColor(Color.TRANSPARENT);
            radio3.setBackgroundColor(Color.TRANSPARENT);
            radio5.setBackgroundColor(Color.TRANSPARENT);
            radio6.setBackgroundColor(Color.TRANSPARENT);
            radio7.setBackgroundColor(Color.TRANSPARENT);
            radio8.setBackgroundColor(Color.TRANSPARENT);
            radio4.setBackgroundColor(getResources().getColor(R.color.white));
            jiaju = beanData.get乐器();
            rightSelectedIndex = 0;
            typeName = "乐器";
            setRightData();

        });

        radio5.setOnClickListener(view -> {
            if (beanData == null) return;

            radio1.setBackgroundColor(Color.TRANSPARENT);
            radio2.setBackgroundColor(Color.TRANSPARENT);
            radio3.setBackgroundColor(Color.TRANSPARENT);
            radio4.setBackgroundColor(Color.TRANSPARENT);
            radio6.setBackgroundColor(Color.TRANSPARENT);
            radio7.setBackgroundColor(Color.TRANSPARENT);
            radio8.setBackgroundColor(Color.TRANSPARENT);
            radio5.setBackgroundColor(getResources().getColor(R.color.white));
            jiaju = beanData.get健身();
            rightSelectedIndex = 0;
            typeName = "健身";
            setRightData();

        });

        radio6.setOnClickListener(view -> {
            if (beanData == null) return;
            radio1.setBackgroundColor(Color.TRANSPARENT);
            radio2.setBackgroundColor(Color.TRANSPARENT);
            radio3.setBackgroundColor(Color.TRANSPARENT);
            radio4.setBackgroundColor(Color.TRANSPARENT);
            radio5.setBackgroundColor(Color.TRANSPARENT);
            radio7.setBackgroundColor(Color.TRANSPARENT);
            radio8.setBackgroundColor(Color.TRANSPARENT);
            radio6.setBackgroundColor(getResources().getColor(R.color.white));
            // Every tab returns while beanData is null. This tab also checks its own list; when that
            // is null, jiaju keeps the previous category's list.
            if (beanData != null && beanData.get易碎品() != null) {
                jiaju = beanData.get易碎品();
            }
            rightSelectedIndex = 0;
            typeName = "易碎品";
            setRightData();

        });

        radio7.setOnClickListener(view -> {
            if (beanData == null) return;

            radio1.setBackgroundColor(Color.TRANSPARENT);
            radio2.setBackgroundColor(Color.TRANSPARENT);
            radio3.setBackgroundColor(Color.TRANSPARENT);
            radio4.setBackgroundColor(Color.TRANSPARENT);
            radio5.setBackgroundColor(Color.TRANSPARENT);
            radio6.setBackgroundColor(Color.TRANSPARENT);
            radio8.setBackgroundColor(Color.TRANSPARENT);
            radio7.setBackgroundColor(getResources().getColor(R.color.white));
            jiaju = beanData.get其他();
            rightSelectedIndex = 0;
            typeName = "其他";
            setRightData();

        });
        radio8.setOnClickListener(view -> {
            if (beanData == null) return;

            radio1.setBackgroundColor(Color.TRANSPARENT);
            radio2.setBackgroundColor(Color.TRANSPARENT);
            radio3.setBackgroundColor(Color.TRANSPARENT);
            radio4.setBackgroundColor(Color.TRANSPARENT);
            radio5.setBackgroundColor(Color.TRANSPARENT);
            radio6.setBackgroundColor(Color.TRANSPARENT);
            radio7.setBackgroundColor(Color.TRANSPARENT);
            radio8.setBackgroundColor(getResources().getColor(R.color.white));
            jiaju = beanData.get超大超重物品();
            rightSelectedIndex = 0;
            typeName = "超大超重物品";
            setRightData();

        });


    }

    /**
     * Returns the carTypeSeqId passed in the intent.
     */
    @Override
    public String getHeadSeqId() {
        return carTypeSeqId;
    }

    /**
     * Fixed attach type, the same value getAdditionService sends.
     */
    @Override
    public String getAttachType() {
        return "LARGE_GOODS";
    }

    /**
     * This screen supplies no customer id.
     */
    @Override
    public String getCustomerSeqId() {
        return null;
    }

    /**
     * Id of the last row tapped in setRightData; null until a row is tapped.
     */
    @Override
    public String getGoodItemHeadSeqId() {
        return headSeqId;
    }
}
