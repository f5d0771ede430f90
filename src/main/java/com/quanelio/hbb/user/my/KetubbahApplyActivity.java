/*
 * Collects a cargo damage claim on one screen and submits it as JSON. A consent dialog opens
 * first, and declining it closes the screen. The user then types into text fields, picks fixed
 * choices from bottom dialogs, and picks the order, goods type and bank on other screens. Chosen
 * photos are uploaded at once, and the returned URLs are kept in fields or written into the goods
 * rows shown by GoodsInfoAdapter. goodsSelectedIndex records which row a pending goods-type result
 * or photo upload belongs to. Tapping confirm runs a chain of checks that stops at the first
 * missing value, then calls AddReportModel.addReport; getAddReportStr serialises the form, and
 * onSuccess or onError report the outcome.
 */
package com.quanelio.hbb.user.my;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.adapter.GoodsInfoAdapter;
import com.quanelio.hbb.user.app.BaseActivity;
import com.quanelio.hbb.user.bean.InsertReportPostBean;
import com.quanelio.hbb.user.bean.InsertServiceOrderBean;
import com.quanelio.hbb.user.bean.OrdersProductinfoDTO;
import com.quanelio.hbb.user.bean.UploadBean;
import com.quanelio.hbb.user.home.OrderListSelectedActivity;
import com.quanelio.hbb.user.http.BaseObserver;
import com.quanelio.hbb.user.http.RetrofitUtils;
import com.quanelio.hbb.user.my.model.AddReportModel;
import com.quanelio.hbb.user.my.view.AddReportView;
import com.quanelio.hbb.user.utils.DialogUtils;
import com.quanelio.hbb.user.utils.GlideEngine;
import com.quanelio.hbb.user.utils.ScreenUtil;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.EasyPermissions;

// 货物理赔申请
public class KetubbahApplyActivity extends BaseActivity implements View.OnClickListener, NumberPicker.OnValueChangeListener, AddReportView {
    /**
     * The three date pickers are looked up by selectTime each time its dialog opens and are read
     * by onValueChange and the dialog's confirm button. They stay null until that dialog has been
     * shown once.
     */
    private NumberPicker yearPicker;
    private NumberPicker datePicker;
    private NumberPicker monthPicker;
    /**
     * Holds the zero-padded year-month-day text that the date dialog's confirm button writes;
     * getAddReportStr appends a midnight time to it.
     */
    private TextView tv_good_time;//货损日期
    private TextView tv_address;//地址
    private TextView tv_progress;//进程
    private TextView tv_reson;//原因
    /**
     * Shows the label picked in selectZhlx, while accountType carries the number that is actually
     * sent.
     */
    private TextView tv_zhanghuleixing;//账户类型
    /**
     * Its text is sent as the document type, and submit rejects it while it is empty or still
     * reads the placeholder "请选择".
     */
    private TextView tv_person_zhlx;//个人证件类型
    private TextView tv_confirm_apply;//确认理赔
    private EditText et_name;//联系人姓名
    private EditText et_phone;//手机号
    private EditText et_pass;//说明
    private EditText et_estimate_money;//预估损失金额
    private ImageView iv_huosun_img;//现场
    private ImageView iv_huosun_detail_img;//详细
    private RelativeLayout rl_report_khyh;//开户银行
    private TextView tv_report_khyh;//开户银行内容
    /**
     * Tapping it opens the order picker, and its text is sent as both the service number and the
     * order number.
     */
    private TextView tv_order_id;//订单号
    private EditText et_account_name;//开户名
    private EditText et_zj_number;//证件号码
    private EditText et_yhzh;//银行卡号

    /**
     * Built over list in onCreate; each row holds one goods entry whose type and two image URLs
     * are filled in from other screens and uploads.
     */
    private GoodsInfoAdapter adapter;
    /**
     * Built with this activity as its AddReportView at the end of onCreate; confirm calls
     * addReport on it once every check has passed.
     */
    private AddReportModel addReportModel;
    /**
     * URL of the uploaded damage scene photo, set when upload is called with the key
     * "iv_huosun_img"; submit refuses to go on while it is empty.
     */
    private String hsxc;
    /**
     * URL of the uploaded damage detail photo, set by the key "iv_huosun_detail_img"; submit
     * requires it too.
     */
    private String hsdetail;
    /**
     * The last goods type returned by the goods-type screen, whichever row it was chosen for.
     */
    private String goodtype;
    /**
     * URL of the latest value-proof upload from any goods row. It is used only by the submit
     * check, so one such upload on any row satisfies that check.
     */
    private String specificdetails1;
    /**
     * URL of the latest second-image upload from any goods row; like specificdetails1, it only
     * feeds the submit check.
     */
    private String specificdetails2;
    /**
     * Set to 1 or 2 by the two choices in selectZhlx. Starting at 1 means submit sends 1 when the
     * user never opens that dialog.
     */
    private int accountType = 1;
    /**
     * Bank name returned by BankActivity; it stays null until one is chosen, and the submit check
     * reads tv_report_khyh instead of this field.
     */
    private String bank;
    TextView add_goods_info;
    RecyclerView recyclerView;
    private TextView tv_order_style_name;//货物类型
    /**
     * Backing list of the goods rows; onCreate hands it to the adapter, and the add-goods button
     * appends to it directly.
     */
    private List<OrdersProductinfoDTO> list=new ArrayList<OrdersProductinfoDTO>();
    /**
     * Each adapter callback sets this before it opens the gallery or the type screen, and the
     * reply is applied to the row it names when it arrives. If another row is tapped before an
     * upload finishes, the reply lands on the row tapped last.
     */
    private int goodsSelectedIndex = 0;//添加货物后，当前选中的货物
    private int goodsSelectedImgType =0;//添加货物后，当前选中的货物图片类型
    /**
     * Looks up the views, builds the goods list with one empty row, routes every tappable row to
     * onClick, then shows the consent dialog and creates the report model.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("货物理赔申请");
        // Asks for the storage and media permissions before the views are wired; the answer
        // arrives later through the callbacks in initPermisson.
        initPermisson();
        RelativeLayout rl_report_time = findViewById(R.id.rl_report_time);
        RelativeLayout rl_address = findViewById(R.id.rl_address);
        RelativeLayout rl_process = findViewById(R.id.rl_process);
        RelativeLayout rl_reason = findViewById(R.id.rl_reason);
        RelativeLayout rl_zhlx = findViewById(R.id.rl_zhlx);
        RelativeLayout rl_person_zhlx = findViewById(R.id.rl_person_zhlx);
        tv_good_time = findViewById(R.id.tv_good_time);
        tv_address = findViewById(R.id.tv_address);
        tv_progress = findViewById(R.id.tv_progress);
        tv_reson = findViewById(R.id.tv_reson);
        tv_zhanghuleixing = findViewById(R.id.tv_zhanghuleixing);
        tv_person_zhlx = findViewById(R.id.tv_person_zhlx);
        tv_confirm_apply = findViewById(R.id.tv_confirm_apply);
        et_name = findViewById(R.id.et_name);
        et_phone = findViewById(R.id.et_phone);
        et_pass = findViewById(R.id.et_pass);
        et_estimate_money = findViewById(R.id.et_estimate_money);
        et_account_name = findViewById(R.id.et_account_name);
        et_zj_number = findViewById(R.id.et_zj_number);
        et_yhzh = findViewById(R.id.et_yhzh);
        iv_huosun_img = findViewById(R.id.iv_huosun_img);
        iv_huosun_detail_img = findViewById(R.id.iv_huosun_detail_img);
        rl_report_khyh = findViewById(R.id.rl_report_khyh);
        tv_report_khyh = findViewById(R.id.tv_report_khyh);
        tv_order_id = findViewById(R.id.tv_order_id);
        tv_order_style_name = findViewById(R.id.tv_order_style_name);
        add_goods_info=findViewById(R.id.add_goods_info);
        recyclerView=findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GoodsInfoAdapter(R.layout.item_goods_info, list);
        recyclerView.setAdapter(adapter);
        // 货物信息
        adapter.setListener(new GoodsInfoAdapter.GoodsInfoItemChangeListener() {
            // Remembers the row and opens the goods-type screen; the chosen type is written back
            // to that row in onActivityResult.
            @Override
            public void goodsTypeSelected(int position) {
                goodsSelectedIndex = position;
                Intent in = new Intent(KetubbahApplyActivity.this, GoodTypeActivity.class);
                // onActivityResult recognises this reply by result code 333333 rather than by this
                // request code, so the type screen must return that result code.
                startActivityForResult(in, 333333);
            }

            @Override
            public void imgOneSelected(int position) {
                goodsSelectedIndex = position;
                goodsSelectedImgType = 0;
                // Opens the image gallery limited to one picture; the chosen file is uploaded and
                // its URL becomes ProductImg1 of the row remembered above.
                PictureSelector.create(KetubbahApplyActivity.this)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setMaxSelectNum(1)// 最大图片选择数量
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // With at most one picture allowed, the first entry is the user's
                                // only choice.
                                LocalMedia media = result.get(0);
                                String path = media.getRealPath();
                                // No ImageView is passed because the row shows its image through
                                // the adapter refresh that upload performs for this key.
                                upload(path, "iv_proof_value",null);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }

            @Override
            public void imgTwoSelected(int position) {
                goodsSelectedIndex = position;
                goodsSelectedImgType = 1;
                // Same flow as the first image, but the key "iv_specific_details" routes the URL
                // to ProductImg2 of the remembered row.
                PictureSelector.create(KetubbahApplyActivity.this)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setMaxSelectNum(1)// 最大图片选择数量
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                LocalMedia media = result.get(0);
                                String path = media.getRealPath();
                                upload(path, "iv_specific_details",null);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        });
        // Seeds one goods row with empty strings so the form opens with a single blank goods entry
        // ready to fill.
        OrdersProductinfoDTO model = new OrdersProductinfoDTO();
        model.setUnitPrice("");
        model.setLossNum("");
        model.setLossType("");
        model.setProductImg1("");
        model.setProductImg2("");
        // Added through adapter.getData(), and the refresh below makes the new row appear.
        adapter.getData().add(model);
        adapter.notifyDataSetChanged();;
        // Each field row and button below is routed to onClick, which branches on the view id.
        rl_report_time.setOnClickListener(this);
        rl_address.setOnClickListener(this);
        rl_process.setOnClickListener(this);
        rl_reason.setOnClickListener(this);
        rl_zhlx.setOnClickListener(this);
        tv_order_id.setOnClickListener(this);
        rl_person_zhlx.setOnClickListener(this);

        iv_huosun_img.setOnClickListener(this);
        iv_huosun_detail_img.setOnClickListener(this);
        tv_confirm_apply.setOnClickListener(this);
        add_goods_info.setOnClickListener(this);
        rl_report_khyh.setOnClickListener(this);
        // Shows the consent dialog over the form; the user must accept it or the screen closes.
        show();
        // Created last, once every view it may read through this activity exists.
        addReportModel = new AddReportModel(this, this);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_ketubbah_apply;
    }

    /**
     * Consent text shown in the dialog built by show().
     */
    String agree = "您知悉并授权快运宝收集您的身份信息（姓名、身份证件类型，证件号码，性别，身份证照片）手机号，银行卡号及银行卡照片，联系方式、订单信息（订单号、订单开始/结束时间、订单起始地/目的地、载货信息）、事故信息（事故发生时间、赔偿金额、货物信息、货损价值证明，装车照片、报案信息），并将该等信息披露中国平安财产保险股份有限公司深圳分公司（“保险人/保险公司”）、保险代理人及相关服务提供方（统称“该等第三方”），以便该等第三方审核您的保险理赔申请及理赔款发放。快运宝具体收集及披露给该等第三方的信息以保险理赔所需的必要信息为准。如快运宝为前述目的收集及披露给该等第三方的信息超出前述所列范围的，无需另行取得您的同意。此外，您同意快运宝有权从该等第三方获得理赔的进度及其他相关信息。若您作为企业员工代企业向该等第三方申请保险理赔，货拉拉将额外收集并披露您的企业信息（企业名称、统一社会信用代码、营业执照复印件照片），企业银行账号用于前述目的.";
    /**
     * Opens a dialog sized to four fifths of the screen width and 400 dp high; on a 1080 px wide
     * screen that is 864 px wide. "Yes" only closes the dialog, and "no" also finishes the
     * activity.
     */
    private void show() {
        Dialog mDialog = DialogUtils.showDialog(this, R.layout.item_good_agree, ScreenUtil.getScreenWidth(this) * 4 / 5, ScreenUtil.dp2px(this, 400));
        mDialog.show();
        TextView tv_text = mDialog.findViewById(R.id.tv_text);
        TextView tv_yes = mDialog.findViewById(R.id.tv_yes);
        TextView tv_no = mDialog.findViewById(R.id.tv_no);
        tv_text.setText(agree);
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // Declining consent ends the whole claim screen, so nothing can be filled in
                // without agreeing.
                finish();
            }
        });
    }

    /**
     * Builds the claim body that the AddReportView interface hands out. It reads every form field
     * at the moment of the call and converts it to a JSON string with Gson.
     */
    @Override
    public String getAddReportStr() {

        InsertReportPostBean insertReportBean = new InsertReportPostBean();
        // The same order-id text fills both the service number and the order number.
        insertReportBean.setServiceNum(tv_order_id.getText().toString());
        insertReportBean.setOrderNum(tv_order_id.getText().toString());
        // User type, order status and order type are fixed at 1, 0 and 1 for every claim sent from
        // this screen.
        insertReportBean.setUserType(1);
        insertReportBean.setOrderStatus(0);
        insertReportBean.setOrderType(1);
        insertReportBean.setContactsName(et_name.getText().toString().trim());
        insertReportBean.setContactsTel(et_phone.getText().toString().trim());
        // The picked day has no time part, so a midnight time is appended to form a full date-time
        // string.
        insertReportBean.setDamageDate(tv_good_time.getText().toString().trim()+" 00:00:00");
        insertReportBean.setDamagePlaceType(tv_address.getText().toString().trim());
        insertReportBean.setDamagePlaceDesc(tv_progress.getText().toString().trim());
        insertReportBean.setDamageReason(tv_reson.getText().toString().trim());
        insertReportBean.setDamageDesc(et_pass.getText().toString());
        // The two photo URLs come from the upload replies; the confirm checks make sure both are
        // non-empty before addReport runs.
        insertReportBean.setDamageImg1(hsxc);
        insertReportBean.setDamageImg2(hsdetail);
        insertReportBean.setLossMoney(et_estimate_money.getText().toString().trim());
        // Sends 1 or 2 as chosen in selectZhlx, or the default 1.
        insertReportBean.setAccountType(accountType);
        insertReportBean.setAccountName(et_account_name.getText().toString());
        insertReportBean.setDocumentType(tv_person_zhlx.getText().toString());
        insertReportBean.setDocumentNum(et_zj_number.getText().toString());
        insertReportBean.setBankName(bank);
        insertReportBean.setAccountNum(et_yhzh.getText().toString());
        //货物信息
        insertReportBean.setProductinfoDTOS(adapter.getData());

        return new Gson().toJson(insertReportBean);
    }

    /**
     * Shows the server message whenever a reply object arrives, but only code 200 closes the
     * screen; any other code leaves the form open so it can be corrected and sent again.
     */
    @Override
    public void onSuccess(InsertServiceOrderBean bean) {
        if (bean != null) {
            Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
            if (bean.getCode() == 200) {
                finish();
            }
        }
    }

    /**
     * Any failure during submission shows the same generic message, and the form stays as it was.
     */
    @Override
    public void onError(Throwable e) {
        Toast.makeText(this, "提交失败，请稍后重试", Toast.LENGTH_SHORT).show();
    }

    /**
     * Dispatches every registered tap by view id: pickers open dialogs or other screens, photo
     * rows start an upload, and confirm validates the form and submits it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_report_time:
                selectTime();
                break;
            case R.id.iv_huosun_img:
                // Picks one image for the damage scene photo; upload stores its URL in hsxc and
                // loads it into the tapped ImageView.
                PictureSelector.create(KetubbahApplyActivity.this)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setMaxSelectNum(1)// 最大图片选择数量
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                LocalMedia media = result.get(0);
                                String path = media.getRealPath();
                                upload(path, "iv_huosun_img",iv_huosun_img);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                break;
            case R.id.iv_huosun_detail_img:
                PictureSelector.create(KetubbahApplyActivity.this)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setMaxSelectNum(1)// 最大图片选择数量
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                LocalMedia media = result.get(0);
                                String path = media.getRealPath();
                                // The URL is stored as the claim's detail photo and shown in this
                                // view.
                                upload(path, "iv_huosun_detail_img",iv_huosun_detail_img);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                break;
            case R.id.iv_proof_value:
                PictureSelector.create(KetubbahApplyActivity.this)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setMaxSelectNum(1)// 最大图片选择数量
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                LocalMedia media = result.get(0);
                                String path = media.getRealPath();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                break;
            case R.id.iv_specific_details:
                PictureSelector.create(KetubbahApplyActivity.this)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setMaxSelectNum(1)// 最大图片选择数量
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                LocalMedia media = result.get(0);
                                String path = media.getRealPath();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                break;
            case R.id.tv_confirm_apply:
                // Logs the goods rows before the checks run.
                Log.e("list==", adapter.getData().toString());
                // The checks run in a fixed order, and the first one that fails shows its message
                // and returns, so only one problem is reported per tap.
                if (TextUtils.isEmpty(tv_order_id.getText().toString())) {
                    Toast.makeText(this, "请输入订单号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
                    Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
                    return;
                }


                // hsxc and hsdetail are set only after an upload succeeds, so a photo that is
                // still uploading or failed to upload blocks submission.
                if (TextUtils.isEmpty(hsxc)) {
                    Toast.makeText(this, "请上传货损现场照片", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(hsdetail)) {
                    Toast.makeText(this, "请上传货损具体细节照片", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(et_estimate_money.getText().toString())) {
                    Toast.makeText(this, "请输入预估损失金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                // This label shows the last goods type chosen for any row, so it is filled as soon
                // as one row has a type.
                if (TextUtils.isEmpty(tv_order_style_name.getText().toString())) {
                    Toast.makeText(this, "请选择货物类型", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Passes once any row has a value-proof image, because specificdetails1 keeps the
                // latest such upload from any row.
                if (TextUtils.isEmpty(specificdetails1)) {
                    Toast.makeText(this, "请上传价值证明", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(specificdetails2)) {
                    Toast.makeText(this, "货物品牌型号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(et_account_name.getText().toString())) {
                    Toast.makeText(this, "请输入开户名", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Treats the placeholder text the same as an empty value, so a document type must
                // actually be picked.
                if (TextUtils.isEmpty(tv_person_zhlx.getText().toString())||tv_person_zhlx.getText().toString().equals("请选择")) {
                    Toast.makeText(this, "请选择证件类型", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(et_zj_number.getText().toString())) {
                    Toast.makeText(this, "请输入证件号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The bank is checked through its label, which keeps the placeholder until
                // BankActivity returns a name.
                if (TextUtils.isEmpty(tv_report_khyh.getText().toString())||tv_report_khyh.getText().toString().equals("请选择开户银行")) {
                    Toast.makeText(this, "请选择开户银行", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(et_yhzh.getText().toString())) {
                    Toast.makeText(this, "请输入银行卡号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Reached only when every check above has passed; the outcome comes back through
                // onSuccess or onError.
                addReportModel.addReport();
                break;
            case R.id.rl_address:
                selectAddress();
                break;
            case R.id.rl_process:
                selectProcess();
                break;
            case R.id.rl_reason:
                selectReason();
                break;
            case R.id.tv_order_id:
                Intent intent = new Intent(KetubbahApplyActivity.this, OrderListSelectedActivity.class);
                // The reply is matched by request code 10012 together with RESULT_OK in
                // onActivityResult.
                startActivityForResult(intent, 10012);
                break;
            case R.id.rl_person_zhlx:
                selectPersonZhlx();
                break;
            case R.id.rl_zhlx:
                selectZhlx();
                break;
            case R.id.rl_report_khyh:
                // onActivityResult recognises the bank reply by result code 44444 rather than by
                // this request code.
                startActivityForResult(new Intent(this, BankActivity.class), 44444);
                break;

            case R.id.add_goods_info:
                // Appends a blank goods row with the same empty defaults as the first one, then
                // refreshes the list so it appears.
                OrdersProductinfoDTO model = new OrdersProductinfoDTO();
                model.setUnitPrice("");
                model.setLossNum("");
                model.setLossType("");
                model.setProductImg1("");
                model.setProductImg2("");
                list.add(model);
                adapter.notifyDataSetChanged();;
                break;
            case R.id.rl_order_style:
                Intent in = new Intent(KetubbahApplyActivity.this, GoodTypeActivity.class);
                startActivityForResult(in, 333333);
                break;
            default:
                break;
        }
    }

    private void initPermisson() {
        // Asks for legacy storage write access plus the media-read permissions for images, video
        // and audio in a single request.
        XXPermissions.with(this)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .permission("android.permission.READ_MEDIA_IMAGES")
                .permission("android.permission.READ_MEDIA_VIDEO")
                .permission("android.permission.READ_MEDIA_AUDIO")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A grant where all is false means only some permissions were given, so
                        // the user is warned that storage may not work.
                        if (!all) {
                            ToastUtils.showToast(KetubbahApplyActivity.this, "未授权存储将影响程序正常运行");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // When a denial is permanent, the denied permissions are passed to
                        // XXPermissions.startPermissionActivity.
                        if (never) {
                            XXPermissions.startPermissionActivity(KetubbahApplyActivity.this, permissions);
                        }
                    }
                });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Also forwards the result to EasyPermissions, with this activity as the object it reports
        // to.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Uploads one image file as multipart data and routes the returned URL by the key in value. iv
     * is the ImageView to load the image into, or null when the picture belongs to a goods row.
     */
    private void upload(String path, String value, ImageView iv) {
        File file = new File(path);
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The form field is named "file" and carries the file's own name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), photoRequestBody);
        // The request runs on an IO thread, and the reply is delivered on the main thread because
        // it touches views and the adapter.
        RetrofitUtils.getInstance(KetubbahApplyActivity.this).imgUpload(part).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UploadBean>() {
                    @Override
                    public void onSuccess(UploadBean bean) {
                        // The view URL from the reply is what gets stored and shown.
                        String url = bean.getData().getViewUrl();
                        Log.e("路径", "onSuccess: " + url);
                        // The key passed by the caller decides where the URL is stored.
                        // "iv_huosun_img" fills hsxc, "iv_huosun_detail_img" fills hsdetail,
                        // "iv_specific_details" fills specificdetails2 and ProductImg2 of row
                        // goodsSelectedIndex, and "iv_proof_value" fills specificdetails1 and
                        // ProductImg1 of that row. Any other key stores nothing, but the image is
                        // still shown when iv is given.
                        if (value.equals("iv_huosun_img"))
                            hsxc = url;
                        else if (value.equals("iv_huosun_detail_img"))
                            hsdetail = url;
                        else if (value.equals("iv_proof_value")){
                            specificdetails1 = url;
                            adapter.getData().get(goodsSelectedIndex).setProductImg1(url);
                            adapter.notifyDataSetChanged();
                        }
                        else if (value.equals("iv_specific_details")){
                            specificdetails2=url;
                            adapter.getData().get(goodsSelectedIndex).setProductImg2(url);
                            adapter.notifyDataSetChanged();
                        }
                        // A reply that arrives after the screen is destroyed loads no image.
                        if (iv != null && !isDestroyed()) {
                            Glide.with(KetubbahApplyActivity.this).load(url).into(iv);
                        }

                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // A failed upload leaves the stored URL unchanged, so the matching submit
                        // check keeps failing until an upload succeeds.
                        ToastUtils.showToast(KetubbahApplyActivity.this, "图片上传失败");
                    }
                });

    }

    /**
     * Bottom dialog with eight document-type options; tapping one closes the dialog and copies
     * that option's text into tv_person_zhlx, which is sent as is.
     */
    private void selectPersonZhlx() {

        Dialog mDialog = DialogUtils.bottomDialog(this, R.layout.item_report_person_zhlx);
        mDialog.show();
        TextView tv_person_zhlx1 = mDialog.findViewById(R.id.tv_person_zhlx1);
        TextView tv_person_zhlx2 = mDialog.findViewById(R.id.tv_person_zhlx2);
        TextView tv_person_zhlx3 = mDialog.findViewById(R.id.tv_person_zhlx3);
        TextView tv_person_zhlx4 = mDialog.findViewById(R.id.tv_person_zhlx4);
        TextView tv_person_zhlx5 = mDialog.findViewById(R.id.tv_person_zhlx5);
        TextView tv_person_zhlx6 = mDialog.findViewById(R.id.tv_person_zhlx6);
        TextView tv_person_zhlx7 = mDialog.findViewById(R.id.tv_person_zhlx7);
        TextView tv_person_zhlx8 = mDialog.findViewById(R.id.tv_person_zhlx8);
        tv_person_zhlx1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                tv_person_zhlx.setText(tv_person_zhlx1.getText().toString());
            }
        });
        tv_person_zhlx2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                tv_person_zhlx.setText(tv_person_zhlx2.getText().toString());
            }
        });
        tv_person_zhlx3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                tv_person_zhlx.setText(tv_person_zhlx3.getText().toString());
            }
        });
        tv_person_zhlx4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                tv_person_zhlx.setText(tv_person_zhlx4.getText().toString());
            }
        });
        tv_person_zhlx5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                tv_person_zhlx.setText(tv_person_zhlx5.getText().toString());
            }
        });
        tv_person_zhlx6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                tv_person_zhlx.setText(tv_person_zhlx6.getText().toString());
            }
        });
        tv_person_zhlx7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                tv_person_zhlx.setText(tv_person_zhlx7.getText().toString());
            }
        });
        tv_person_zhlx8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                tv_person_zhlx.setText(tv_person_zhlx8.getText().toString());
            }
        });
    }

    /**
     * Bottom dialog with two account types; the first sets accountType to 1 and the second to 2,
     * and both copy their label into tv_zhanghuleixing.
     */
    private void selectZhlx() {
        Dialog mDialog = DialogUtils.bottomDialog(this, R.layout.item_report_zhlx);
        mDialog.show();
        TextView tv_zhlx1 = mDialog.findViewById(R.id.tv_zhlx1);
        TextView tv_zhlx2 = mDialog.findViewById(R.id.tv_zhlx2);
        tv_zhlx1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accountType = 1;
                mDialog.dismiss();
                tv_zhanghuleixing.setText(tv_zhlx1.getText().toString());
            }
        });
        tv_zhlx2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accountType = 2;
                mDialog.dismiss();
                tv_zhanghuleixing.setText(tv_zhlx2.getText().toString());
            }
        });
    }

    //原因
    private void selectReason() {
        // Four fixed reason options; the picked label is copied into tv_reson and later sent as
        // the damage reason.
        Dialog mDialog = DialogUtils.bottomDialog(this, R.layout.item_report_reason);
        mDialog.show();
        TextView tv_reason1 = mDialog.findViewById(R.id.tv_reason1);
        TextView tv_reason2 = mDialog.findViewById(R.id.tv_reason2);
        TextView tv_reason3 = mDialog.findViewById(R.id.tv_reason3);
        TextView tv_reason4 = mDialog.findViewById(R.id.tv_reason4);
        tv_reason1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                tv_reson.setText(tv_reason1.getText().toString());
            }
        });
        tv_reason2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                tv_reson.setText(tv_reason2.getText().toString());
            }
        });
        tv_reason3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                tv_reson.setText(tv_reason3.getText().toString());
            }
        });
        tv_reason4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                tv_reson.setText(tv_reason4.getText().toString());
            }
        });
    }
    //进程
    private void selectProcess() {

        // Four fixed options; the picked label goes into tv_progress and is sent as the damage
        // place description.
        Dialog mDialog = DialogUtils.bottomDialog(this, R.layout.item_report_progress);
        mDialog.show();
        TextView tv_progress1 = mDialog.findViewById(R.id.tv_progress1);
        TextView tv_progress2 = mDialog.findViewById(R.id.tv_progress2);
        TextView tv_progress3 = mDialog.findViewById(R.id.tv_progress3);
        TextView tv_progress4 = mDialog.findViewById(R.id.tv_progress4);
        tv_progress1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                tv_progress.setText(tv_progress1.getText().toString());
            }
        });
        tv_progress2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                tv_progress.setText(tv_progress2.getText().toString());
            }
        });
        tv_progress3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                tv_progress.setText(tv_progress3.getText().toString());
            }
        });
        tv_progress4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                tv_progress.setText(tv_progress4.getText().toString());
            }
        });
    }
    //地址
    private void selectAddress() {
        // Three fixed options; the picked label goes into tv_address and is sent as the damage
        // place type.
        Dialog mDialog = DialogUtils.bottomDialog(this, R.layout.item_report_address);
        mDialog.show();
        TextView tv_add1 = mDialog.findViewById(R.id.tv_add1);
        TextView tv_add2 = mDialog.findViewById(R.id.tv_add2);
        TextView tv_add3 = mDialog.findViewById(R.id.tv_add3);
        tv_add1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                tv_address.setText(tv_add1.getText().toString());
            }
        });
        tv_add2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                tv_address.setText(tv_add2.getText().toString());
            }
        });
        tv_add3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                tv_address.setText(tv_add3.getText().toString());
            }
        });
    }

    //时间
    private void selectTime() {
        // Opens a year/month/day picker that starts at today's date and writes the confirmed day
        // into tv_good_time; the day range follows the chosen month through onValueChange.
        Dialog mDialog = DialogUtils.bottomDialog(this, R.layout.item_time_report);
        mDialog.show();
        // 获取当前日期
        Calendar calendar = Calendar.getInstance();
        yearPicker = mDialog.findViewById(R.id.number_picker_year);
        monthPicker = mDialog.findViewById(R.id.number_picker_month);
        datePicker = mDialog.findViewById(R.id.number_picker_date);
        NumberPicker hourPicker = mDialog.findViewById(R.id.number_picker_hour);
        NumberPicker minutePicker = mDialog.findViewById(R.id.number_picker_minute);
        int year = calendar.get(Calendar.YEAR);
        // Years run from five years back to the current year, with no wrapping, so damage from an
        // earlier year can be reported.
        yearPicker.setMinValue(year - 5);
        yearPicker.setMaxValue(year);
        yearPicker.setValue(year);
        yearPicker.setWrapSelectorWheel(false);
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        // Calendar months count from zero, so one is added to match the 1 to 12 picker range.
        monthPicker.setValue(calendar.get(Calendar.MONTH) + 1);
        monthPicker.setWrapSelectorWheel(false);
        datePicker.setMinValue(1);
        // The first day range fits the current month; onValueChange resizes it when the year or
        // month changes.
        datePicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        datePicker.setValue(calendar.get(Calendar.DAY_OF_MONTH));
        datePicker.setWrapSelectorWheel(false);
        // Only year and month changes can change the number of days, so the day picker gets no
        // listener.
        yearPicker.setOnValueChangedListener(this);
        monthPicker.setOnValueChangedListener(this);
        mDialog.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // Month and day below 10 get a leading zero; for example, month 3 and day 7 become
                // "03" and "07", and the year is written as is.
                String selectedDate = String.format(Locale.CHINA, "%s-%s-%s",
                        yearPicker.getValue() + "",
                        monthPicker.getValue() < 10 ? "0" + monthPicker.getValue() : monthPicker.getValue(),
                        datePicker.getValue() < 10 ? "0" + datePicker.getValue() : datePicker.getValue());

                tv_good_time.setText(selectedDate);
            }
        });
    }

    /**
     * Recomputes the day picker's range for the selected year and month. Picking the second month
     * of a non-leap year gives 28 days, so a selected day of 31 drops to 28.
     */
    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // The month is not zero-padded here; SimpleDateFormat still parses one-digit numeric
        // fields when a separator follows.
        String date = String.format(Locale.CHINA, "%d-%d",
                yearPicker.getValue(),
                monthPicker.getValue());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        try {
            // 设置Calendar的时间为用户选择的日期
            calendar.setTime(sdf.parse(date));
            // 更新日期天数的最大值
            int dayPickerValue = datePicker.getValue();
            int dayMaxValue = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            datePicker.setMaxValue(dayMaxValue);
            // 如果之前选择的日期超出了新的最大值，置为最大值
            datePicker.setValue(Math.min(dayPickerValue, dayMaxValue));

        } catch (ParseException e) {
            // A parse failure is rethrown unchecked and would crash the screen.
            throw new RuntimeException(e);
        }
    }

    /**
     * Applies replies from the goods-type screen, the bank screen and the order picker. The first
     * two are matched by result code alone, while the order picker is matched by request code and
     * RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 333333) {
            if(data!=null) {
                goodtype = data.getStringExtra("goodtype");
                // The type goes into the row remembered when the type screen was opened, and also
                // into the shared label that the submit check reads.
                adapter.getData().get(goodsSelectedIndex).setProductType(goodtype);
                tv_order_style_name.setText(goodtype);
                adapter.notifyDataSetChanged();;
            }
            // Logs the current goodtype even when no data came back, in which case it shows the
            // previous value.
            Log.e("123456", "onActivityResult: " + goodtype);
        } else if (resultCode == 44444) {
            if (data != null) {
                bank = data.getStringExtra("bank");
                tv_report_khyh.setText(bank);
            }
        }else if (requestCode == 10012&& resultCode ==RESULT_OK) {// 从不同订单中选择
            if (data != null) {
                String orderId = data.getStringExtra("orderId"); // 订单号
                String userName = data.getStringExtra("name"); // userName
                String phone = data.getStringExtra("mobile"); // phone
                tv_order_id.setText(orderId);
                et_name.setText(userName);
                et_phone.setText(phone);
            }
        }
    }
}
