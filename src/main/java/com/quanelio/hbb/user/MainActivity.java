/*
 * Hosts a four-tab bottom bar (home, order, message, my) that swaps fragments in one container.
 * Each tab's fragment is created on first use and afterwards only hidden and shown, so it keeps
 * its state; mFragment names the visible one, and selectcolor recolours the tab labels and icons
 * to match. Startup shows home, then jumps to the order tab when the launching intent carries
 * goOrder true. Lifecycle and back-press events are forwarded to the Jzvd video player, and a
 * shared-preference flag is cleared on every resume.
 */
package com.quanelio.hbb.user;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.jzvd.Jzvd;

import com.gyf.immersionbar.ImmersionBar;
import com.quanelio.hbb.user.Constans.Constant;
import com.quanelio.hbb.user.app.ActivityUtil;
import com.quanelio.hbb.user.home.HomeFragment;
import com.quanelio.hbb.user.message.MessageFragment;
import com.quanelio.hbb.user.my.MyFragment;
import com.quanelio.hbb.user.order.OrderFragment;
import com.quanelio.hbb.user.utils.DialogUtils;

/**
 * 首页
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    private static final int PERMISSIONS = 100;
    /**
     * Fragment currently in the container. It is null until the first switchFragment call, which
     * uses that null to choose a plain add.
     */
    Fragment mFragment = null;
    private HomeFragment homeFragment;
    private OrderFragment orderFragment;
    private MessageFragment messageFragment;
    private MyFragment myFragment;
    private ImageView iv_home, iv_order, iv_msg, iv_my;
    private TextView tv_home, tv_order, tv_msg, tv_my;
    private int currentItem;
    private Dialog loadingDialog;

    /**
     * Taken from the launching intent's goOrder extra; stays false when the extra is absent.
     */
    private boolean goOrder=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.getInstance().addActivity(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
        setContentView(R.layout.activity_main);
        loadingDialog = DialogUtils.createLoadingDialog(MainActivity.this, getResources().getString(R.string.loading));



        FrameLayout contain = findViewById(R.id.framelayout_container);
        LinearLayout ll_homePage = findViewById(R.id.ll_homepage);
        LinearLayout ll_orderPage = findViewById(R.id.ll_orderpage);
        LinearLayout ll_msgPage = findViewById(R.id.ll_msgpage);
        LinearLayout ll_myPage = findViewById(R.id.ll_mypage);

        iv_home = findViewById(R.id.iv_home);
        iv_order = findViewById(R.id.iv_order);
        iv_msg = findViewById(R.id.iv_msg);
        iv_my = findViewById(R.id.iv_my);

        tv_home = findViewById(R.id.tv_home);
        tv_order = findViewById(R.id.tv_order);
        tv_msg = findViewById(R.id.tv_msg);
        tv_my = findViewById(R.id.tv_my);

        ll_homePage.setOnClickListener(this);
        ll_orderPage.setOnClickListener(this);
        ll_msgPage.setOnClickListener(this);
        ll_myPage.setOnClickListener(this);

        // Home is always the first fragment added, while mFragment is still null, so the first
        // transaction is a plain add.
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
        }

        switchFragment(mFragment, homeFragment);
        selectcolor(0);

        // The order jump runs after home is added, so home stays added but hidden and can be shown
        // again later.
        if(getIntent().hasExtra("goOrder")){
            goOrder =  getIntent().getBooleanExtra("goOrder", false);
            //跳转到订单页面
            if (goOrder) {
                goOrdeFragment();
            }

        }

    }

    /**
     * 切换Fragment
     */
    private void switchFragment(Fragment from, Fragment to) {
        // A null target leaves the container and mFragment unchanged.
        if (to == null)  //to 为null ，直接return
            return;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Each fragment is added only once; later switches just hide and show it, so its views and
        // state survive. Example: going from home to order the first time adds order, and going
        // back only hides order and shows home.
        if (!to.isAdded()) {// 判断是否被add过
            if (from == null) {
                // Only the very first switch has no current fragment to hide.
                transaction.add(R.id.framelayout_container, to).show(to).commit();
            } else {
                // Unlike the other two branches, this commit tolerates running after the activity
                // state has been saved.
                transaction.hide(from).add(R.id.framelayout_container, to).commitAllowingStateLoss(); // 隐藏当前的fragment，add下一个到Activity中
            }
        } else {// 隐藏当前的fragment，显示下一个
            // When the target is already current, it is hidden and shown in the same transaction,
            // so it stays visible.
            transaction.hide(from).show(to).commit();
        }
        // Set at once, although the transaction is applied later, so the next switch hides this
        // fragment.
        mFragment = to;
    }

    /*
        fragment切换展示的状态变色
         */
    private void selectcolor(int item) {
        // Indexes 0 to 3 map to home, order, message and my. The chosen tab gets the highlight
        // colour and selected icon, and the rest get grey and unselected icons. Any other index
        // only updates currentItem.
        currentItem = item;
        if (item == 0) {//首页
            tv_home.setTextColor(getResources().getColor(R.color.color_28AE3D));
            tv_order.setTextColor(getResources().getColor(R.color.color_666666));
            tv_msg.setTextColor(getResources().getColor(R.color.color_666666));
            tv_my.setTextColor(getResources().getColor(R.color.color_666666));
            iv_home.setImageResource(R.mipmap.icon_home_select);
            iv_order.setImageResource(R.mipmap.icon_order_unselect);
            iv_msg.setImageResource(R.mipmap.icon_msg_unselect);
            iv_my.setImageResource(R.mipmap.icon_my_unselect);
        } else if (item == 1) {//订单
            tv_home.setTextColor(getResources().getColor(R.color.color_666666));
            tv_order.setTextColor(getResources().getColor(R.color.color_28AE3D));
            tv_msg.setTextColor(getResources().getColor(R.color.color_666666));
            tv_my.setTextColor(getResources().getColor(R.color.color_666666));
            iv_home.setImageResource(R.mipmap.icon_home_unselect);
            iv_order.setImageResource(R.mipmap.icon_order_select);
            iv_msg.setImageResource(R.mipmap.icon_msg_unselect);
            iv_my.setImageResource(R.mipmap.icon_my_unselect);
        } else if (item == 2) {//消息
            tv_home.setTextColor(getResources().getColor(R.color.color_666666));
            tv_order.setTextColor(getResources().getColor(R.color.color_666666));
            tv_msg.setTextColor(getResources().getColor(R.color.color_28AE3D));
            tv_my.setTextColor(getResources().getColor(R.color.color_666666));
            iv_home.setImageResource(R.mipmap.icon_home_unselect);
            iv_order.setImageResource(R.mipmap.icon_order_unselect);
            iv_msg.setImageResource(R.mipmap.icon_msg_select);
            iv_my.setImageResource(R.mipmap.icon_my_unselect);
        } else if (item == 3) {//我的
            tv_home.setTextColor(getResources().getColor(R.color.color_666666));
            tv_order.setTextColor(getResources().getColor(R.color.color_666666));
            tv_msg.setTextColor(getResources().getColor(R.color.color_666666));
            tv_my.setTextColor(getResources().getColor(R.color.color_28AE3D));
            iv_home.setImageResource(R.mipmap.icon_home_unselect);
            iv_order.setImageResource(R.mipmap.icon_order_unselect);
            iv_msg.setImageResource(R.mipmap.icon_msg_unselect);
            iv_my.setImageResource(R.mipmap.icon_my_select);
        }
    }

    @Override
    public void onClick(View v) {
        // Each tab creates its fragment on first tap, switches to it and highlights it. Tapping
        // the current tab just re-shows the same fragment.
        switch (v.getId()) {
            case R.id.ll_homepage://首页
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                }
                switchFragment(mFragment, homeFragment);
                selectcolor(0);
                break;
            case R.id.ll_orderpage://订单
                if (orderFragment == null) {
                    orderFragment = new OrderFragment();
                }
                switchFragment(mFragment, orderFragment);
                selectcolor(1);
                break;
            case R.id.ll_msgpage://消息
                if (messageFragment == null) {
                    messageFragment = new MessageFragment();
                }
                switchFragment(mFragment, messageFragment);
                selectcolor(2);
                break;
            case R.id.ll_mypage://我的
                if (myFragment == null) {
                    myFragment = new MyFragment();
                }
                switchFragment(mFragment, myFragment);
                selectcolor(3);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The work-order flag is reset to false on every return to this screen. commit writes
        // synchronously, so the value is stored before resume goes on.
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SP_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sharedPreferences.edit();
        ed.putBoolean(Constant.ISWORKORDER, false);
        ed.commit();
        // Video playback resumes and pauses with the activity.
        Jzvd.goOnPlayOnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first; the activity handles it only when the player did
        // not consume it.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All players are released when the activity is destroyed.
        Jzvd.releaseAllVideos();
    }


    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only to the home fragment, which onCreate always creates.
        homeFragment.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 跳转到订单页面
     */
    private void goOrdeFragment() {
        // Same lazy creation, switch and highlight as tapping the order tab.
        if (orderFragment == null) {
            orderFragment = new OrderFragment();
        }
        switchFragment(mFragment, orderFragment);
        selectcolor(1);
    }
}
