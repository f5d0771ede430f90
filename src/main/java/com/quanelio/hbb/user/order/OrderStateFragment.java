/*
 * Shows the user's active orders in a paged, pull-to-refresh list and lets them pay for or cancel
 * an order. The fragment passes itself as the view to an order-list model, a pay model and a
 * cancel model. Its getter methods return parameters from fields that click handlers set
 * beforehand, and each model reports back through one of the onSuccess overloads or onError. The
 * list flows from onResume, refresh or load-more into onSuccess(OrderListBean). Paying goes from a
 * row click, through a bottom dialog, to a WeChat or offline pay call. Cancelling goes through a
 * result from CancerOrderActivity.
 */
package com.quanelio.hbb.user.order;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanelio.hbb.user.Constans.Constant;
import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.adapter.OrderStateAdapter;
import com.quanelio.hbb.user.bean.CancelOrderBean;
import com.quanelio.hbb.user.bean.OrderListBean;
import com.quanelio.hbb.user.bean.OrderSheetBean;
import com.quanelio.hbb.user.bean.PayOffLineBean;
import com.quanelio.hbb.user.bean.ResultOkBean;
import com.quanelio.hbb.user.bean.WxAppPayBean;
import com.quanelio.hbb.user.home.CancerOrderActivity;
import com.quanelio.hbb.user.home.model.PayModel;
import com.quanelio.hbb.user.home.view.PayView;
import com.quanelio.hbb.user.order.model.CancleOrderModel;
import com.quanelio.hbb.user.order.model.OrderModel;
import com.quanelio.hbb.user.order.view.CancleOrderView;
import com.quanelio.hbb.user.order.view.OrderView;
import com.quanelio.hbb.user.utils.DialogUtils;
import com.luck.picture.lib.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Each getter below returns a field that a click handler or activity result fills in before the
 * matching model call, so those fields must be set before the model is invoked.
 */
public class OrderStateFragment extends Fragment implements CancleOrderView, PayView, OrderView{
    private RecyclerView rvOrder;
    private OrderStateAdapter orderStateAdapter;
    private CancleOrderModel cancleOrderModel;
    private String seqId;
    private String remarks;
    private ArrayList<String> orderPicList;
    private Dialog loadingDialog;
    private String evaluateType;
    private String payType,payMobile;
    private TextView tvNodata;
    private Double payMoney,payMoney2;
    private IWXAPI msgApi;
    private PayModel payModel;
    private OrderModel orderModel;
    private String orderseqid,sheetId,carType;
    SmartRefreshLayout refreshLayout;
    /**
     * One-based page number returned by getPageno. It is reset to 1 on resume and refresh, raised
     * by load-more, and lowered again in onError when a load-more fails.
     */
    int page = 1;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced. Positions handed to the row click listeners index into it.
     */
    List<OrderListBean.ListDTO> datalist = new ArrayList<>();
    /**
     * Comma-joined status filter returned by getOrderStatusList, so the list holds orders in any
     * of these eight states.
     */
    String orderStatus1 = "NOPAY,WAIT_REC,DRIVER_REC,DRIVER_COME,DRIVER_WORKING,DRIVER_FINISH,NOPAY2,CANCEL_APPLY";


    /**
     * Position of the row whose cancel button was tapped. The value -1 means none, and
     * onActivityResult skips the cancel request in that case.
     */
    private int cancelPoint = -1;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_order_state, null, false);

        rvOrder = view.findViewById(R.id.rv_order);
        // A single loading dialog is reused by every request, and the success and error callbacks
        // dismiss it.
        loadingDialog = DialogUtils.createLoadingDialog(getActivity(), getResources().getString(R.string.loading));
        tvNodata = view.findViewById(R.id.tv_nodata);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        cancleOrderModel = new CancleOrderModel(getActivity(), this);
        msgApi = WXAPIFactory.createWXAPI(getActivity(), null);
// 将该app注册到微信
        msgApi.registerApp(Constant.APP_ID);
        orderModel = new OrderModel(getActivity(),this);
        // Shown once the views exist. onResume shows it again and starts the first list request,
        // whose response dismisses it.
        loadingDialog.show();
        payModel = new PayModel(getActivity(), this);
        initRv();
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Returning to the foreground always restarts at the first page, so onSuccess clears the
        // old rows instead of appending to them.
        page = 1;
        loadingDialog.show();
        orderModel.getOrderList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initRv() {
        rvOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderStateAdapter = new OrderStateAdapter(getActivity(), datalist);
        rvOrder.setAdapter(orderStateAdapter);
        orderStateAdapter.OnCancleClick(new OrderStateAdapter.OnCancleClickListener() {
            @Override
            public void onCancleClick(int position) {
                // The position is kept in a field so it is still known when request code 10010
                // comes back to onActivityResult.
                cancelPoint = position;
                Intent intent = new Intent(getActivity(), CancerOrderActivity.class);
                startActivityForResult(intent, 10010);
            }
        });
        orderStateAdapter.onPayClick(new OrderStateAdapter.OnPayClickListener() {
            @Override
            public void onPayClick(int position) {
                // The whole tip is added, so a pay amount of 50.0 with a tip of 3.5 gives 53.5.
                // The same rule applies to the second amount.
                payMoney = datalist.get(position).getPayMoney()+datalist.get(position).getTipMoney();
                payMoney2 = datalist.get(position).getPayMoney2()+datalist.get(position).getTipMoney();
                // These ids feed getOrderSeqId, the shared-preference entries written before a
                // WeChat payment, and the extras of the offline success screen.
                orderseqid = datalist.get(position).getSeqId();
                sheetId = datalist.get(position).getSheetId();
                carType = datalist.get(position).getCarType();
                // The row's status decides which of the two computed amounts the dialog displays.
                placeOrder(datalist.get(position).getOrderStatus());
            }
        });
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                orderModel.getOrderList();
            }
        });
        //加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request so getPageno already reports the next
                // page. onError rolls it back if the load fails.
                page++;
                orderModel.getOrderList();
            }
        });
    }

    private void placeOrder(String orderStatus) {
        //加载底部布局
        Dialog dialog = DialogUtils.bottomDialog(getActivity(), R.layout.tiem_place_order);
        dialog.show();
        ImageView ivClose = dialog.findViewById(R.id.iv_close);
        TextView tvPrice = dialog.findViewById(R.id.tv_price);
        CheckBox cbWx = dialog.findViewById(R.id.cb_wx);
        CheckBox cbArrive = dialog.findViewById(R.id.cb_arrive);
        TextView tvConfirmPay = dialog.findViewById(R.id.tv_confirm_pay);
        RadioGroup payTypeGroup = dialog.findViewById(R.id.pay_type);
        RadioButton radioButton1 = dialog.findViewById(R.id.radio1);
        RadioButton radioButton2 = dialog.findViewById(R.id.radio2);
        RelativeLayout rlDf = dialog.findViewById(R.id.rl_df);
        // The offline checkbox, its radio group and the rl_df row start hidden, so only the WeChat
        // choice is offered and payType starts as APP_PAY.
        cbArrive.setVisibility(View.GONE);
        payTypeGroup.setVisibility(View.GONE);
        rlDf.setVisibility(View.GONE);
        // NOPAY2 orders show the second amount and every other status shows the first. For
        // example, a payMoney2 of 80.0 shows "￥80.0".
        if (orderStatus.equals("NOPAY2")) {
            tvPrice.setText("￥" + payMoney2);
        } else {
            tvPrice.setText("￥" + payMoney);
        }
        payType = "APP_PAY";
        ivClose.setOnClickListener(v -> dialog.dismiss());
        cbWx.setOnClickListener(v -> {
            payType = "APP_PAY";
            cbWx.setChecked(true);
            cbArrive.setChecked(false);
            payTypeGroup.setVisibility(View.GONE);
        });
        // Choosing offline also reveals the radio group. Its buttons then change payType to
        // OFF_LINE or RECEIVED_CONSIGNEE, while the checkbox states still decide which branch the
        // confirm button takes.
        cbArrive.setOnClickListener(v -> {
            payType = "OFF_LINE";
            cbArrive.setChecked(true);
            cbWx.setChecked(false);
            payTypeGroup.setVisibility(View.VISIBLE);
        });
        //单选
        radioButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = "OFF_LINE";
            }
        });
        radioButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = "RECEIVED_CONSIGNEE";

            }
        });
        tvConfirmPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // For WeChat, the order id, sheet id and car type are committed to shared
                // preferences synchronously, before wxPay is called.
                if(cbWx.isChecked()){
                    SharedPreferences sp = getActivity().getSharedPreferences(Constant.SP_FILE_NAME, Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString(Constant.ORDERSEQID,getOrderSeqId());
                    edit.putString(Constant.SHEETID,sheetId);
                    edit.putString(Constant.CARTYPE,carType);
                    edit.commit();
                    payModel.wxPay();
                } else {
                    // Any other choice uses the offline pay call, sending whichever payType the
                    // checkbox or radio buttons last set.
                    loadingDialog.show();
                    payModel.onPayOffLine();
                }

            }
        });


    }

    @Override
    public String evaluateType() {
        return "P";
    }

    @Override
    public String getSeqId() {
        return null;
    }

    @Override
    public String headSeqId() {
        // Set from the chosen row in onActivityResult just before cancleOrder is called.
        return seqId;
    }

    @Override
    public String remarks() {
        return remarks;
    }

    @Override
    public ArrayList<String> orderPicList() {
        return orderPicList;
    }

    @Override
    public void onSuccess(CancelOrderBean bean) {
        loadingDialog.dismiss();
        if(bean!=null){
            int i = bean.getCode();
        }

    }

    @Override
    public String getPageno() {
        // The model receives the page number and page size as strings.
        return String.valueOf(page);
    }

    @Override
    public String getPagesize() {
        return String.valueOf(Constant.PAGESIZE);
    }

    @Override
    public String getOrderStatusList() {
        return orderStatus1;
    }

    @Override
    public void onSuccess(OrderListBean bean) {
        loadingDialog.dismiss();
        // Both the refresh and load-more indicators are stopped before the body is checked, so
        // they end even when the bean or its list is null.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (bean != null) {
            List<OrderListBean.ListDTO> list = bean.getList();
            if (list != null) {
                // Page 1 replaces the rows and later pages append to them. The empty label shows
                // only when the combined list has no rows, so an empty later page keeps the
                // earlier rows visible.
                if (page == 1) {
                    datalist.clear();
                }
                datalist.addAll(list);
                if (datalist.size()> 0) {
                    tvNodata.setVisibility(View.GONE);
                    rvOrder.setVisibility(View.VISIBLE);
                } else {
                    tvNodata.setVisibility(View.VISIBLE);
                    rvOrder.setVisibility(View.GONE);
                }
                orderStateAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onSuccess(OrderSheetBean bean) {
        loadingDialog.dismiss();
    }

    @Override
    public String getOrderSeqId() {
        return orderseqid;
    }

    /**
     * Both order-id getters return the seqId of the row whose pay button was last tapped.
     */
    @Override
    public String getOrderHeadSeqId() {
        return orderseqid;
    }

    @Override
    public String getPayType() {
        return payType;
    }

    @Override
    public String getPayMobile() {
        return payMobile;
    }

    @Override
    public String getSheetId() {
        return "";
    }

    @Override
    public void onSuccess(PayOffLineBean bean) {
        // The loading dialog was shown by the confirm handler. The next screen receives the ids
        // captured at pay click.
        loadingDialog.dismiss();
        //跳转成功页面
        Intent intent = new Intent(getActivity(), ReceivingOrdersActivity.class);
        intent.putExtra("orderSeqId",orderseqid);
        intent.putExtra("sheetId",sheetId);
        intent.putExtra("carType",carType);
        startActivity(intent);
    }

    @Override
    public void onSuccess(WxAppPayBean bean) {
        WxAppPayBean.DataDTO data = bean.getData();
        // Only a response with a data block becomes a payment request, and otherwise the server
        // message is shown as a toast. The prepay id, nonce, timestamp and sign come from the
        // response, while the app and partner ids are constants and the package value is fixed.
        if(data!=null){
            PayReq request = new PayReq();
            request.appId = Constant.WXAPPID;
            request.partnerId = Constant.PARTNERID;
            request.prepayId = data.getPrepayId();
            request.packageValue = "Sign=WXPay";
            request.nonceStr = data.getNonceStr();
            request.timeStamp = data.getTimeStamp();
            request.sign = data.getSign();
            // Sent through the API instance registered with Constant.APP_ID in onCreateView.
            msgApi.sendReq(request);
        } else {
            ToastUtils.showToast(getActivity(),bean.getMsg());
        }



    }

    @Override
    public void onError(Throwable tr) {
        loadingDialog.dismiss();
        ToastUtils.showToast(getActivity(), tr.getMessage());
        // Only a failed load-more past the first page rolls the page back, so the next load-more
        // asks for the same page again. For example, if page 3 fails, page becomes 2 and the next
        // load-more requests 3. A failed refresh leaves page at 1.
        if (refreshLayout.isLoading() && page > 1) {
            page--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only an OK result for request code 10010 from the cancel screen. The remark and
        // image list arrive in the "remark" and "imgs" extras.
        if(resultCode==AppCompatActivity.RESULT_OK&&requestCode==10010){
            String remark = data.getStringExtra("remark");
            ArrayList<String> selectList = data.getStringArrayListExtra("imgs");
            if(cancelPoint>=0){
                evaluateType = "P";
                // These fields are what headSeqId, remarks and orderPicList return, so they are
                // filled before cancleOrder is called.
                seqId = datalist.get(cancelPoint).getSeqId();
                remarks = remark;
                orderPicList = selectList;
                loadingDialog.show();
                cancleOrderModel.cancleOrder();
            }
        }
    }

    @Override
    public void changeDriverSuccess(ResultOkBean bean) {

    }
}
