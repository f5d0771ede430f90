/*
 * Loads one accident report by the "seqId" intent extra and shows it as five read-only tabs.
 * getData shows a loading dialog and requests the record on an IO thread, and onSuccess runs on
 * the main thread. onSuccess copies the response into the string fields and then calls initView,
 * which passes those strings to the five detail fragments through their constructors. The order
 * matters because the fragments receive values only at construction, so initView must run after
 * every field is filled. The subscription is kept in dataDisposable and disposed in onDestroy.
 */
package com.quanelio.hbb.user.my;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.app.BaseActivity;
import com.quanelio.hbb.user.bean.AdverDetailBean;
import com.quanelio.hbb.user.home.FragmentAdapter;
import com.quanelio.hbb.user.http.BaseObserver;
import com.quanelio.hbb.user.http.RetrofitUtils;
import com.quanelio.hbb.user.my.fragment.ContactDetailFragment;
import com.quanelio.hbb.user.my.fragment.IdentificationDetailFragment;
import com.quanelio.hbb.user.my.fragment.MakeCollectionsDetailFragment;
import com.quanelio.hbb.user.my.fragment.MalfunctionDetailFragment;
import com.quanelio.hbb.user.my.fragment.SeekMedicalDetailFragment;
import com.quanelio.hbb.user.utils.DialogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PersonReportDetailActivity extends BaseActivity{
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    /**
     * Tab titles and fragments are paired by index, so entry i of list labels entry i of
     * fragmentList. initView only appends to both lists, so each call adds five more pairs.
     */
    List<String> list=new ArrayList<>();
    List<Fragment> fragmentList=new ArrayList<>();

    /**
     * These fields are empty until onSuccess fills them, and initView reads them once when it
     * builds the fragments.
     */
    private String mUserName;
    private String mContactsTel;
    private String mHappenDate;
    private String mHappenAddress;
    private String mAccidentType;
    private String mAccidentReason;
    private String mIdentityImg1;
    private String mIdentityImg2;
    private String mFullName;
    private String mDocumentType;
    private String mDocumentNum;
    private String mVisitType;
    private String mEstimateMoney;
    private String mVisitImg1;
    private String mVisitImg2;
    private String mAccountName;
    private String mBankCardImg;
    private String mBankName;
    private String mAccountNum;
    /**
     * The fields ending in 1 come from the top level of the response, for the payee. mDocumentType
     * and mDocumentNum come from the nested accident info.
     */
    private String mDocumentType1;
    private String mDocumentNum1;


    private String seqId;
    private Dialog loadingDialog;
    private TextView tv_order_num_detail;
    /**
     * This is set in doOnSubscribe so that onDestroy can cancel a request still running when the
     * activity closes.
     */
    private Disposable dataDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("保障金申请");

        // The dialog is created here because getData shows it straight away.
        loadingDialog = DialogUtils.createLoadingDialog(this,getResources().getString(R.string.loading));
        seqId = getIntent().getStringExtra("seqId");
        tv_order_num_detail = findViewById(R.id.tv_order_num_detail);
        mTabLayout = findViewById(R.id.tab_person_apply);
        mViewPager = findViewById(R.id.vp_person_apply);
        // getData runs after the views are looked up, because onSuccess writes tv_order_num_detail
        // and initView uses the pager and tabs.
        getData();

    }

    private void initView() {
        list.add("联系人信息");
        list.add("事故信息");
        list.add("身份证明");
        list.add("就医信息");
        list.add("收款信息");

        ContactDetailFragment contactDetailFragment=new ContactDetailFragment(mUserName,mContactsTel);
        MalfunctionDetailFragment malfunctionDetailFragment=new MalfunctionDetailFragment(mHappenDate,mHappenAddress,mAccidentType,mAccidentReason);
        IdentificationDetailFragment identificationDetailFragment=new IdentificationDetailFragment(mIdentityImg1,mIdentityImg2,mFullName,mDocumentType,mDocumentNum);
        SeekMedicalDetailFragment seekMedicalDetailFragment=new SeekMedicalDetailFragment(mVisitType,mEstimateMoney,mVisitImg1,mVisitImg2);
        MakeCollectionsDetailFragment makeCollectionsDetailFragment=new MakeCollectionsDetailFragment(mAccountName,mDocumentType1,mDocumentNum1,mBankCardImg,mBankName,mAccountNum);
        fragmentList.add(contactDetailFragment);
        fragmentList.add(malfunctionDetailFragment);
        fragmentList.add(identificationDetailFragment);
        fragmentList.add(seekMedicalDetailFragment);
        fragmentList.add(makeCollectionsDetailFragment);
        FragmentAdapter adapter=new FragmentAdapter(getSupportFragmentManager(),list,fragmentList);
        mViewPager.setAdapter(adapter);
        // The limit equals the fragment count (5), so every page stays created while the user
        // swipes between tabs.
        mViewPager.setOffscreenPageLimit(fragmentList.size());
        // The tabs are built from the titles of the adapter set on the pager just above.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private void getData() {
        loadingDialog.show();
        // Work runs on the IO scheduler and results arrive on the main thread, so onSuccess and
        // onFailed can touch views directly.
        RetrofitUtils.getInstance(this).getAccidentinfoById(seqId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        dataDisposable = disposable;
                    }
                })
                .subscribe(new BaseObserver<AdverDetailBean>() {
                    @Override
                    public void onSuccess(AdverDetailBean adverDetailBean) {
                        loadingDialog.dismiss();
                        AdverDetailBean.DataDTO bean = adverDetailBean.getData();;
                        // Adding "" turns the order number into a String, so setText gets text
                        // whatever type getOrderNum returns.
                        tv_order_num_detail.setText(bean.getOrderNum()+"");
                        mUserName = bean.getContactsName();
                        mContactsTel = bean.getContactsTel();
                        mHappenDate = bean.getAccidentinfoVo().getHappenDate();
                        mHappenAddress = bean.getAccidentinfoVo().getHappenAddress();
                        mAccidentType = bean.getAccidentinfoVo().getAccidentType();
                        mAccidentReason = bean.getAccidentinfoVo().getAccidentReason();
                        // The remaining accident fields are read through this local, while the
                        // four above call getAccidentinfoVo each time. Both read the same object.
                        AdverDetailBean.DataDTO.AccidentinfoVoDTO accidentinfoVo = bean.getAccidentinfoVo();
                        mIdentityImg1 = accidentinfoVo.getIdentityImg1();
                        mIdentityImg2 = accidentinfoVo.getIdentityImg2();
                        mFullName = accidentinfoVo.getFullName();
                        mDocumentType = accidentinfoVo.getDocumentType();
                        mDocumentNum = accidentinfoVo.getDocumentNum();
                        mVisitType = accidentinfoVo.getVisitType();
                        mEstimateMoney = accidentinfoVo.getEstimateMoney();
                        mVisitImg1 = accidentinfoVo.getVisitImg1();
                        mVisitImg2 = accidentinfoVo.getVisitImg2();
                        mAccountName = bean.getAccountName();
                        mDocumentType1 = bean.getDocumentType();
                        mDocumentNum1 = bean.getDocumentNum();
                        mBankCardImg = bean.getBankCardImg();
                        mBankName = bean.getBankName();
                        mAccountNum = bean.getAccountNum();
                        // This comes last so that every fragment is built with the values just
                        // stored.
                        initView();
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // On failure only the dialog closes, so no tabs or pages are created.
                        loadingDialog.dismiss();
                    }
                });
    }

    @Override
    public int initLayout() {
        return R.layout.activity_person_report_detail;
    }

    @Override
    protected void onDestroy() {
        // The disposable stays null if the subscription never started.
        if (dataDisposable != null) {
            dataDisposable.dispose();
        }
        super.onDestroy();
    }


}
