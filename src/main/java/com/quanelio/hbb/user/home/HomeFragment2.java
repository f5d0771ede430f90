/*
 * Drives a home screen with four service tabs, each backed by a child fragment shown in
 * R.id.frameLayout_home_tab. It also shows an advertisement with a promo video and fetches the
 * customer-service phone number. Data arrives through model classes that take this fragment as
 * their view and report back through the onSuccess overloads. On start, onCreateView asks for the
 * service types; onSuccess(HomeServiceTypeBean) labels the tabs and, for exactly four types,
 * requests banner data; onSuccess(BannerBean) then shows the first tab's fragment. The fields
 * servertype, city and tabList are shared state: getType, onActivityResult and the callbacks set
 * them, and the getters hand them to the models. A 401 code from a callback sends the user to the
 * login screen.
 */
package com.quanelio.hbb.user.home;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.quanelio.hbb.user.Constans.Constant;
import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.app.ActivityUtil;
import com.quanelio.hbb.user.bean.AdditionalServiceBean;
import com.quanelio.hbb.user.bean.AdvertisementBean;
import com.quanelio.hbb.user.bean.BannerBean;
import com.quanelio.hbb.user.bean.CarStyleDetBean;
import com.quanelio.hbb.user.bean.CustomerNumbeBean;
import com.quanelio.hbb.user.bean.HomeServiceTypeBean;
import com.quanelio.hbb.user.bean.MessageEvent;
import com.quanelio.hbb.user.bean.ServiceContentBean;
import com.quanelio.hbb.user.bean.TestBean;
import com.quanelio.hbb.user.bean.UserDataBean;
import com.quanelio.hbb.user.bean.WorkLevelBean;
import com.quanelio.hbb.user.home.fragment.BigTruckFragment;
import com.quanelio.hbb.user.home.fragment.HouseMovingFragment;
import com.quanelio.hbb.user.home.fragment.PullGoodsFragment;
import com.quanelio.hbb.user.home.fragment.WorkerFragment;
import com.quanelio.hbb.user.home.model.AdvertisementModel;
import com.quanelio.hbb.user.home.model.BannerDataModel;
import com.quanelio.hbb.user.home.model.UserDataModel;
import com.quanelio.hbb.user.home.view.AdvertisementView;
import com.quanelio.hbb.user.home.view.MoveBannerDataView;
import com.quanelio.hbb.user.home.view.UserDataView;
import com.quanelio.hbb.user.login.PhoneNumLoginActivity;
import com.quanelio.hbb.user.my.model.ServiceContentModel;
import com.quanelio.hbb.user.my.view.ServiceContentView;
import com.quanelio.hbb.user.utils.DialogUtils;
import com.quanelio.hbb.user.utils.FileUtil;
import com.quanelio.hbb.user.utils.ScreenUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.Okio;

import org.greenrobot.eventbus.EventBus;

public class HomeFragment2 extends Fragment implements View.OnClickListener, MoveBannerDataView, ServiceContentView, AdvertisementView, UserDataView {

    private LinearLayout ll_location;
    private TextView tvLocation;
    private TextView tvConsult;
    private TextView tvServiceIntroduction;
    private TextView tvChargingStandard;
    private ImageView ivEasyMoving;
    private TextView tvHouseMoving;
    private TextView tvPullGoods;
    private TextView tvWorkers;
    private TextView tvBigTruck;
    private Dialog loadingDialog;
    /**
     * Bundle key under which the BannerBean is passed to the pull-goods and big-truck fragments,
     * together with the "city" string.
     */
    private static final String BANNERDATA = "bannerdata";
    /**
     * Two players share the video area: jzvd_videoview plays the asset copied into the cache dir,
     * and videoPlayer streams videoUrl; playVideo starts both.
     */
    private JzvdStd jzvd_videoview;
    private StandardGSYVideoPlayer videoPlayer;

    ImageView iv_service_content;

    /**
     * Child fragment now shown in the tab container, or null before the first switch;
     * switchFragment hides it, shows the target and then stores the target here.
     */
    Fragment mFragment = null;
    private HouseMovingFragment houseMovingFragment;
    private PullGoodsFragment pullGoodsFragment;
    private WorkerFragment workerFragment;
    private BigTruckFragment bigTruckFragment;
    //当前选择的是哪个fragment
    private int currentItem;
    /**
     * Customer-service number taken from onSuccess(CustomerNumbeBean) when the code is 200; while
     * it is null, the consult button only shows a retry toast.
     */
    private String phone;
    /**
     * Set by getType to one of CHANGE_HOUSE, PULL_CARGO, HIRE_WORKER or RENT_CAR; getServerType
     * hands it to the models, and onSuccess(BannerBean) uses it to choose which extra branch runs.
     */
    private String servertype = "CHANGE_HOUSE";//默认搬家

    private BannerDataModel bannerDataModel;
    private UserDataModel userDataModel;
    private AdvertisementModel advertisementModel;
    private String mCustomerSeqId;
    /**
     * Starts false and is set to true by every branch of getType and never reset, so after the
     * first tab click the PULL_CARGO and RENT_CAR branches of onSuccess(BannerBean) run whenever
     * servertype matches.
     */
    private boolean isGetData = false;//这里是防止搬家、拉货、大货车、劳务工在回调刷新，这里只需要在点击的时候刷新即可
    private BannerBean bannerdata;
    /**
     * Replaced by the city picked in onActivityResult; getOperCenter hands it to the models, and
     * it goes into the child fragments' argument bundles.
     */
    private String city = "武汉";
    private ImageView ivVideoBg;
    private ImageView ivPlay;
    /**
     * Both come from the first advertisement entry; they stay null until
     * onSuccess(AdvertisementBean) runs, so the play and easy-moving clicks depend on that
     * callback.
     */
    private String videoUrl;
    private String showUrl;
    /**
     * Service types from onSuccess(HomeServiceTypeBean), in tab order; getType and
     * onSuccess(BannerBean) look up names by tab index in it.
     */
    private List<HomeServiceTypeBean.HomeServiceTypeItemBean> tabList;

    // 重写 onResume 和 onPause
    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the phone number and user data on every resume, so a 401 from either reply
        // leads to login even after returning from another screen; GSYVideoManager.onResume
        // continues playback that onPause paused.
        bannerDataModel.getCustomerNum();
        userDataModel.getUserData();
        GSYVideoManager.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_home, null, false);
        // Writes the default city on every view creation, so the stored "city" matches the field's
        // initial value until the user picks another city in onActivityResult.
        SharedPreferences preferences = getActivity().getSharedPreferences(Constant.SP_FILE_NAME, 0);
        preferences.edit().putString("city", "武汉").commit();
        ll_location = view.findViewById(R.id.ll_location);
        tvLocation = view.findViewById(R.id.tv_location);
        tvConsult = view.findViewById(R.id.tv_consult);
        tvServiceIntroduction = view.findViewById(R.id.tv_service_introduction);
        tvChargingStandard = view.findViewById(R.id.tv_charging_standard);
        ivEasyMoving = view.findViewById(R.id.iv_easy_moving);
        ivPlay = view.findViewById(R.id.iv_video_play);
        ivVideoBg = view.findViewById(R.id.iv_video_bg);
        tvHouseMoving = view.findViewById(R.id.tv_house_moving);
        tvPullGoods = view.findViewById(R.id.tv_pull_goods);
        tvWorkers = view.findViewById(R.id.tv_workers);
        tvBigTruck = view.findViewById(R.id.tv_big_truck);
        iv_service_content = view.findViewById(R.id.iv_service_content);
        jzvd_videoview = view.findViewById(R.id.jzvd_videoview);
        videoPlayer = view.findViewById(R.id.videoPlayer);
        // The cast requires videoPlayer's parent to be a FrameLayout; the same params object is
        // then applied to the cover image, so cover and player get the same size.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) videoPlayer.getLayoutParams();
        // Height is 9/16 of the screen width minus 11dp; the 0dp subtraction leaves the width
        // unchanged. For a 1080 px screen where 11dp is 33 px: 1080 × 0.5625 = 607.5, cast to 607,
        // minus 33 gives 574 px.
        layoutParams.height = (int) ((ScreenUtil.getScreenWidth(getActivity()) - ScreenUtil.dp2px(getActivity(), 0)) * 0.5625) - ScreenUtil.dp2px(getActivity(), 11);
        videoPlayer.setLayoutParams(layoutParams);
        ivVideoBg.setLayoutParams(layoutParams);
        loadingDialog = DialogUtils.createLoadingDialog(getActivity(), getResources().getString(R.string.loading));
        // Each model gets this fragment as its view, so its replies arrive in the matching
        // onSuccess or onError method here.
        bannerDataModel = new BannerDataModel(getActivity(), this);
        userDataModel = new UserDataModel(getActivity(), this);
        advertisementModel = new AdvertisementModel(getActivity(), this);
        // Starts the chain: the service types label the tabs, and that callback then requests the
        // banner data that shows the first child fragment.
        advertisementModel.getServiceType();
        bannerDataModel.getCustomerNum();
        userDataModel.getUserData();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SharedPreferences preferences = getActivity().getSharedPreferences(Constant.SP_FILE_NAME, 0);
        // Read once per view creation; it is an empty string when nothing is stored, and
        // getCustomerSeqId returns it as it is.
        mCustomerSeqId = preferences.getString("customerSeqId", "");
        ll_location.setOnClickListener(this);
        tvConsult.setOnClickListener(this);
        tvServiceIntroduction.setOnClickListener(this);
        ivEasyMoving.setOnClickListener(this);
        tvChargingStandard.setOnClickListener(this);
        ivPlay.setOnClickListener(this);
        tvHouseMoving.setOnClickListener(this);
        tvPullGoods.setOnClickListener(this);
        tvWorkers.setOnClickListener(this);
        tvBigTruck.setOnClickListener(this);
        // Its reply arrives in onSuccess(ServiceContentBean), which loads the first item's image
        // into iv_service_content.
        new ServiceContentModel(getActivity(), this).getServiceContent();
        advertisementModel.getAdvertisement();
        // This dialog is dismissed by onSuccess(BannerBean), onSuccess(WorkLevelBean) or
        // onError.
        loadingDialog.show();
        // Copies the asset into the cache dir under the same name that playVideo opens; the copy
        // runs on the main thread and is skipped when a cached file larger than 10 bytes already
        // exists.
        copyAssetAndWrite("app_1660900918511rmeu.mp4");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_easy_moving: {
                Intent intent = new Intent(getActivity(), EasyMovingActivity.class);
                // showUrl comes from the first advertisement and is null if that reply has not
                // arrived yet.
                intent.putExtra("exhibitType", showUrl);
                startActivity(intent);
                break;
            }
            case R.id.iv_video_play: {
                // videoUrl stays empty until the advertisement reply arrives, so an early tap only
                // shows a toast.
                if (!TextUtils.isEmpty(videoUrl)) {
                    playVideo();
                } else {
                    Toast.makeText(getActivity(), "请稍后再试", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case R.id.ll_location: {//选择城市
                // onActivityResult reads the picked city for every result and does not check this
                // request code or the result code.
                startActivityForResult(new Intent(getActivity(), CityPickerActivity.class), 1001);
                break;
            }
            case R.id.tv_consult: {//咨询客服
                if (!TextUtils.isEmpty(phone)) {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), "请稍后再试！", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case R.id.tv_service_introduction: {
                Intent intent = new Intent(getActivity(), ServiceIntroductionActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.tv_charging_standard: {
                Intent intent = new Intent(getActivity(), EasyMovingActivity.class);
                intent.putExtra("exhibitType", "PROTOCOL_SHOW");
                intent.putExtra("title", "收费标准");
                startActivity(intent);
                break;
            }
            case R.id.tv_house_moving://搬家
                // The index is the tab's position; getType chooses by the type name stored at that
                // position in tabList, so the server's order decides which fragment a tab opens.
                getType(0);
                break;
            case R.id.tv_pull_goods://拉货
                getType(1);
                break;
            case R.id.tv_workers://劳务工
                getType(2);
                break;
            case R.id.tv_big_truck://大货车
                getType(3);
                break;
            default:
                break;
        }
    }

    /**
     * For the name at tabList[p], sets servertype, refreshes the advertisement for that type,
     * releases any JZ video and shows the matching fragment. The "拉货" fragment and the fallback
     * fragment need banner data in their arguments, so on their first click this method only
     * requests that data and returns; onSuccess(BannerBean) then creates, shows and highlights the
     * fragment. Example: with names 搬家, 拉货, 劳务工, 大货车, a tap on tv_pull_goods gives p = 1, sets
     * PULL_CARGO and, while pullGoodsFragment is null, calls getMoveBannerData.
     */
    private void getType(int p) {
        // Taps before the service types arrive are ignored; after that, tabList must hold an entry
        // at index p, 0 to 3.
        if (tabList == null) {
            return;
        }
        if (tabList.get(p).getTypeName().equalsIgnoreCase("搬家")) {
            servertype = "CHANGE_HOUSE";
            advertisementModel.getAdvertisement();
            Jzvd.releaseAllVideos();
            // The house-moving and worker fragments are created here if they do not exist yet.
            if (houseMovingFragment == null) {
                houseMovingFragment = new HouseMovingFragment();
            }
            switchFragment(mFragment, houseMovingFragment);
            selectcolor(p);
            isGetData = true;
        } else if (tabList.get(p).getTypeName().equalsIgnoreCase("拉货")) {
            servertype = "PULL_CARGO";
            advertisementModel.getAdvertisement();
            Jzvd.releaseAllVideos();
            if (pullGoodsFragment == null) {
                // Created by onSuccess(BannerBean) with this type's cars.
                isGetData = true;
                bannerDataModel.getMoveBannerData();
                return;
            }
            switchFragment(mFragment, pullGoodsFragment);
            selectcolor(p);
            isGetData = true;
        } else if (tabList.get(p).getTypeName().equalsIgnoreCase("劳务工")) {
            servertype = "HIRE_WORKER";
            advertisementModel.getAdvertisement();
            Jzvd.releaseAllVideos();
            if (workerFragment == null) {
                workerFragment = new WorkerFragment();
            }
            switchFragment(mFragment, workerFragment);
            selectcolor(p);
            isGetData = true;
        } else {
            servertype = "RENT_CAR";
            advertisementModel.getAdvertisement();
            Jzvd.releaseAllVideos();
            if (bigTruckFragment == null) {
                // Created by onSuccess(BannerBean) with this type's cars.
                isGetData = true;
                bannerDataModel.getMoveBannerData();
                return;
            }
            switchFragment(mFragment, bigTruckFragment);
            selectcolor(p);
            isGetData = true;
        }
    }


    private void playVideo() {
        // Sets up the local JZ player before the GSY player streams videoUrl; both start from this
        // one tap.
        JzvdStd.setVideoImageDisplayType(1);
        String externalFilesDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        File file = new File(externalFilesDir, videoUrl.substring(videoUrl.lastIndexOf("/") + 1));
        Log.e("viet iere==", file.getAbsolutePath());
        // The name must match the one copied by copyAssetAndWrite in onViewCreated; if that copy
        // failed, this path holds no playable video.
        File videoFile = new File(getContext().getCacheDir(), "app_1660900918511rmeu.mp4");
        JZDataSource jzDataSource = new JZDataSource(videoFile.getAbsolutePath());
        jzvd_videoview.setUp(jzDataSource, Jzvd.SCREEN_NORMAL);
        // Hides the cover image and play button so the player underneath shows; nothing in this
        // class makes them visible again.
        ivVideoBg.setVisibility(View.GONE);
        ivPlay.setVisibility(View.GONE);
        jzvd_videoview.startVideo();

        Log.e("videoUrl==", videoUrl);
        GSYVideoType.setShowType(1);
        videoPlayer.setUp(videoUrl, true, "");
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        //设置全屏按键功能
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoPlayer.startWindowFullscreen(getContext(), false, true);
            }
        });
        videoPlayer.startPlayLogic();
    }


    /**
     * 切换fragment，如果已经被add过则不重复添加，切换显示和隐藏
     *
     * @param from 从fragment
     * @param to   到fragment
     */
    private void switchFragment(Fragment from, Fragment to) {
        if (to == null) {
            return;
        }
        // Uses the activity's fragment manager rather than the child one, so the container id must
        // be found in the activity's view hierarchy, which includes this fragment's layout.
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();

        // Three paths: first add with nothing shown, add while hiding the current fragment, or
        // hide/show when the target was already added.
        if (!to.isAdded()) {
            // 先判断是否被add过
            if (from == null) {
                //代表是第一次添加
                ft.add(R.id.frameLayout_home_tab, to).show(to).commitAllowingStateLoss();
            } else {
                ft.hide(from).add(R.id.frameLayout_home_tab, to).commitAllowingStateLoss(); // 隐藏当前
                // fragment，add下一个到Activity中
            }
        } else {
            // commit() throws IllegalStateException if it is called after the activity has saved
            // its state; the add paths above and this path use commitAllowingStateLoss() instead.
            ft.hide(from).show(to).commitAllowingStateLoss(); // 隐藏当前fragment，显示下一个
        }
        // Set right away, although the commit runs later; the next switch hides this fragment.
        mFragment = to;
    }

    /**
     * 改变切换栏的颜色
     */
    private void selectcolor(int item) {
        currentItem = item;
        if (currentItem == 0) {
            tvHouseMoving.setBackgroundResource(R.drawable.shape_white);
            tvPullGoods.setBackgroundResource(0);
            tvWorkers.setBackgroundResource(0);
            tvBigTruck.setBackgroundResource(0);
            tvHouseMoving.setTextColor(getResources().getColor(R.color.color_28AE3D));
            tvPullGoods.setTextColor(getResources().getColor(R.color.white));
            tvWorkers.setTextColor(getResources().getColor(R.color.white));
            tvBigTruck.setTextColor(getResources().getColor(R.color.white));
        } else if (currentItem == 1) {
            tvHouseMoving.setBackgroundResource(0);
            tvPullGoods.setBackgroundResource(R.drawable.shape_white);
            tvWorkers.setBackgroundResource(0);
            tvBigTruck.setBackgroundResource(0);
            tvHouseMoving.setTextColor(getResources().getColor(R.color.white));
            tvPullGoods.setTextColor(getResources().getColor(R.color.color_28AE3D));
            tvWorkers.setTextColor(getResources().getColor(R.color.white));
            tvBigTruck.setTextColor(getResources().getColor(R.color.white));
        } else if (currentItem == 2) {
            tvHouseMoving.setBackgroundResource(0);
            tvPullGoods.setBackgroundResource(0);
            tvWorkers.setBackgroundResource(R.drawable.shape_white);
            tvBigTruck.setBackgroundResource(0);
            tvHouseMoving.setTextColor(getResources().getColor(R.color.white));
            tvPullGoods.setTextColor(getResources().getColor(R.color.white));
            tvWorkers.setTextColor(getResources().getColor(R.color.color_28AE3D));
            tvBigTruck.setTextColor(getResources().getColor(R.color.white));
        } else if (currentItem == 3) {
            tvHouseMoving.setBackgroundResource(0);
            tvPullGoods.setBackgroundResource(0);
            tvWorkers.setBackgroundResource(0);
            tvBigTruck.setBackgroundResource(R.drawable.shape_white);
            tvHouseMoving.setTextColor(getResources().getColor(R.color.white));
            tvPullGoods.setTextColor(getResources().getColor(R.color.white));
            tvWorkers.setTextColor(getResources().getColor(R.color.white));
            tvBigTruck.setTextColor(getResources().getColor(R.color.color_28AE3D));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The city comes from a static getter on CityPickerActivity, so a cancelled pick shows the
        // last stored value; the MessageEvent "exchange" is tagged with the host activity's
        // hashCode.
        city = CityPickerActivity.getCity();
        tvLocation.setText(city);
        SharedPreferences preferences = getActivity().getSharedPreferences(Constant.SP_FILE_NAME, 0);
        preferences.edit().putString("city", city).commit();
        EventBus.getDefault().post(new MessageEvent("exchange", getActivity().hashCode()));
    }

    @Override
    public String getServerType() {
        return servertype;
    }

    @Override
    public String getOperCenter() {
        return city;
    }

    @Override
    public String getVideoUrl() {
        return videoUrl;
    }

    @Override
    public void onSuccess(AdvertisementBean data) {
        // Replies can arrive after the fragment leaves its activity; Glide.with needs the
        // activity, so the reply is dropped then.
        if (getActivity() == null) {
            return;
        }
        if (data != null && data.getList() != null) {
            if (data.getList().size() > 0) {
                // Only the first list entry is used, for the video URL, the thumbnail in
                // ivEasyMoving and the URL passed on click.
                videoUrl = data.getList().get(0).getVideoUrl();
                String abbreviationUrl = data.getList().get(0).getAbbreviationUrl();
                Glide.with(getActivity()).load(abbreviationUrl).into(ivEasyMoving);
                showUrl = data.getList().get(0).getShowUrl();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("resulte===", getContext().getCacheDir() + "vidourl.mp4");
                    }
                }).start();
            }
        }
    }

    @Override
    public void onSuccess(BannerBean data) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (data != null) {
            Gson gson = new Gson();
            bannerdata = data;
            //初始化
            if (tabList.get(0).getTypeName().equalsIgnoreCase("搬家")) {
                if (houseMovingFragment == null) {
                    houseMovingFragment = new HouseMovingFragment();
                }
                switchFragment(mFragment, houseMovingFragment);
            } else if (tabList.get(0).getTypeName().equalsIgnoreCase("拉货")) {
                if (pullGoodsFragment == null) {
                    pullGoodsFragment = new PullGoodsFragment();
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("city", city);
                    bundle1.putSerializable(BANNERDATA, data);
                    pullGoodsFragment.setArguments(bundle1);
                }
                switchFragment(mFragment, pullGoodsFragment);
            } else if (tabList.get(0).getTypeName().equalsIgnoreCase("劳务工")) {
                if (workerFragment == null) {
                    workerFragment = new WorkerFragment();
                }
                switchFragment(mFragment, workerFragment);
            } else if (tabList.get(0).getTypeName().equalsIgnoreCase("大货车")) {
                if (bigTruckFragment == null) {
                    bigTruckFragment = new BigTruckFragment();
                    //bundle传递数据
                    Bundle bundle = new Bundle();
                    bundle.putString("city", city);
                    bundle.putSerializable(BANNERDATA, data);
                    bigTruckFragment.setArguments(bundle);
                }
                switchFragment(mFragment, bigTruckFragment);
            }
            selectcolor(0);
            // Posts the whole banner reply as JSON in the event message, tagged with the host
            // activity's hashCode.
            if (servertype.equals("CHANGE_HOUSE")) {
                String changedata = new Gson().toJson(data);
                EventBus.getDefault().post(new MessageEvent(changedata, getActivity().hashCode()));
            }
            //拉货
            if (servertype.equals("PULL_CARGO") && isGetData) {
                SharedPreferences preferences = getActivity().getSharedPreferences(Constant.SP_FILE_NAME, 0);
                // Stored under "pulldata" with commit, which writes synchronously, before the
                // fragment is shown and given the same data in its arguments.
                preferences.edit().putString("pulldata", gson.toJson(data)).commit();
                if (pullGoodsFragment == null) {
                    pullGoodsFragment = new PullGoodsFragment();
                }
                switchFragment(mFragment, pullGoodsFragment);
                selectcolor(getTypePoint("拉货"));
                Bundle bundle = new Bundle();
                bundle.putString("city", city);
                bundle.putSerializable(BANNERDATA, data);
                // Replaces any arguments set in the first-tab block above with a bundle that holds
                // the current city.
                pullGoodsFragment.setArguments(bundle);
            }
            //大货车
            if (servertype.equals("RENT_CAR") && isGetData) {
                SharedPreferences preferences = getActivity().getSharedPreferences(Constant.SP_FILE_NAME, 0);
                // Same steps as the PULL_CARGO block, stored under "rentcardata"; this branch also
                // posts the JSON as an event, as CHANGE_HOUSE does.
                preferences.edit().putString("rentcardata", gson.toJson(data)).commit();
                if (bigTruckFragment == null) {
                    bigTruckFragment = new BigTruckFragment();
                }
                switchFragment(mFragment, bigTruckFragment);
                selectcolor(getTypePoint("大货车"));
                Bundle bundle = new Bundle();
                bundle.putString("city", city);
                bundle.putSerializable(BANNERDATA, data);
                bigTruckFragment.setArguments(bundle);
                String changedata = new Gson().toJson(data);
                EventBus.getDefault().post(new MessageEvent(changedata, getActivity().hashCode()));
            }
        }
    }

    @Override
    public void onSuccess(WorkLevelBean data) {
        // The dialog is dismissed without a null check and data must be non-null; code 200 shows
        // the worker fragment and highlights the fixed index 2 rather than looking it up with
        // getTypePoint.
        loadingDialog.dismiss();
        if (data.getCode() == 200) {
            if (workerFragment == null) {
                workerFragment = new WorkerFragment();
            }
            switchFragment(mFragment, workerFragment);
            selectcolor(2);
        } else if (data.getCode() == 401) {
            goLogin();
        }
    }

    @Override
    public void onSuccess(CarStyleDetBean data) {

    }

    @Override
    public void onSuccess(TestBean data) {

    }

    @Override
    public void onSuccess2(ServiceContentBean data) {

    }

    @Override
    public void onSuccess(CustomerNumbeBean data) {
        // A 401 here shows a toast, starts login, empties the ActivityUtil stack and finishes the
        // host; unlike goLogin, it leaves the stored token and ids unchanged.
        if (data != null) {
            if (data.getCode() == 200) {
                phone = data.getData();
            } else if (data.getCode() == 401) {
                Toast.makeText(getActivity(), "登录过期，请重新登录", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(getActivity(), PhoneNumLoginActivity.class);
                startActivity(intent);
                ActivityUtil.getInstance().removeActivity(getActivity());
                ActivityUtil.getInstance().removeAllActivity();
                getActivity().finish();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // Only dismisses the dialog; the tabs and fragments keep their current state.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onCancelSuccess() {

    }

    @Override
    public String contentType() {
        return "6";
    }

    @Override
    public String contentType2() {
        return "11";
    }

    @Override
    public void onSuccess(ServiceContentBean data) {
        // data must be non-null; only the first item's image is shown, and only while the fragment
        // is attached.
        if (data.getList() != null && data.getList().size() > 0) {
            if (getActivity() != null) {
                String imgUrl = data.getList().get(0).getImgUrl();
                Glide.with(getActivity()).load(imgUrl).into(iv_service_content);
            }
        }
    }

    @Override
    public String getHeadSeqId() {
        return null;
    }

    @Override
    public String getCustomerSeqId() {
        return mCustomerSeqId;
    }

    @Override
    public String getPageno() {
        // Requests made through this view always ask for page "1", with the page size from
        // Constant.PAGESIZE.
        return "1";
    }

    @Override
    public String getPagesize() {
        return String.valueOf(Constant.PAGESIZE);
    }

    @Override
    public void onSuccess(AdditionalServiceBean data) {

    }

    @Override
    public void onSuccess(UserDataBean data) {
        // Only a 401 is acted on; other codes leave the screen unchanged.
        if (data.getCode() == 401) {
            goLogin();
        }
    }

    @Override
    public String getAttachType() {
        return null;
    }

    @Override
    public void onSuccess(ResponseBody responseBody) {
        saveFile(responseBody);
    }

    @Override
    public void onSuccess(HomeServiceTypeBean data) {
        // data.getData() must be non-null. tabList is kept for any non-empty list, but the tab
        // labels and the banner request happen only for exactly four entries; with another count
        // no first fragment is shown. getType reads indexes 0–3, which needs four entries.
        if (data != null && data.getData().size() > 0) {
            tabList = data.getData();
            if (data.getData().size() == 4) {
                tvHouseMoving.setText(data.getData().get(0).getTypeName());
                tvPullGoods.setText(data.getData().get(1).getTypeName());
                tvWorkers.setText(data.getData().get(2).getTypeName());
                tvBigTruck.setText(data.getData().get(3).getTypeName());
                bannerDataModel.getMoveBannerData();
            }
        }
    }

    /**
     * Case-insensitive linear search that returns the first matching index, or 0 when no name
     * matches. Example: for 搬家, 拉货, 劳务工, 大货车, the name "大货车" gives 3.
     */
    private int getTypePoint(String typeName) {
        for (int i = 0; i < tabList.size(); i++) {
            if (tabList.get(i).getTypeName().equalsIgnoreCase(typeName)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * token失效，重新登录
     */
    private void goLogin() {
        // Empties the token, customerSeqId and phoneNum with commit, which writes synchronously,
        // so the login screen reads the cleared values; NEW_TASK with CLEAR_TASK starts login in a
        // new task and finishes the existing activities.
        SharedPreferences preferences = getActivity().getSharedPreferences(Constant.SP_FILE_NAME, 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(Constant.SP_TOKEN, "");
        editor.putString("customerSeqId", "");
        editor.putString("phoneNum", "");
        editor.commit();
        Intent intent = new Intent(getActivity(), PhoneNumLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * 保存文件
     */
    public void saveFile(ResponseBody response) {
        File videoFile = new File(getContext().getCacheDir() + "/video.mp4");
        Log.e("fielte==", videoFile.getAbsolutePath().toString());
    }


    /**
     * Returns 1 when path + fileName already exists, so path must end with a separator; returns -1
     * on IOException or when no file results, and 0 after a new download. It opens the connection
     * on the calling thread, so it must run off the main thread; the finally block closes the
     * stream on every path.
     */
    public int downlaodFile(String urlStr, String path, String fileName) {

        InputStream inputStream = null;
        try {
            FileUtil fileUtils = new FileUtil();
            if (fileUtils.isFileExist(path + fileName)) {
                return 1;
            } else {

                inputStream = getInputStearmFormUrl(urlStr);
                File resultFile = fileUtils.write2SDFromInput(path, fileName, inputStream);
                if (resultFile == null) {
                    return -1;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    public InputStream getInputStearmFormUrl(String urlStr) throws IOException {
        URL url = new URL(urlStr);
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        // HttpURLConnection.getInputStream throws an IOException for error statuses such as 404,
        // which downlaodFile turns into -1; the caller closes the stream.
        return urlConnection.getInputStream();
    }

    private void downloadFile3(final String url) {
        final long startTime = System.currentTimeMillis();
        Log.i("DOWNLOAD", "startTime=" + startTime);

        // 储存下载文件的目录
        String externalFilesDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Saves to the external storage root under the URL's last segment; for ".../media/a.mp4"
        // that is "a.mp4", and a URL without "/" gives lastIndexOf -1, so the whole URL becomes
        // the name. An existing file skips the download.
        final File file = new File(externalFilesDir, url.substring(url.lastIndexOf("/") + 1));
        if (file.exists()) {
            return;
        }

        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(url).build();
        // enqueue is asynchronous; onResponse runs on an OkHttp worker thread, so writing the body
        // there keeps file I/O off the main thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                Log.i("DOWNLOAD", "download failed");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                BufferedSink bufferedSink = null;
                try {
                    //创建文件
                    bufferedSink = Okio.buffer(Okio.sink(file));
                    bufferedSink.writeAll(response.body().source());                                                   //写入文件

                    bufferedSink.close();
                    Log.i("DOWNLOAD", "download success");
                    Log.i("DOWNLOAD", "totalTime=" + (System.currentTimeMillis() - startTime));

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i("DOWNLOAD", "download failed");
                } finally {
                    if (bufferedSink != null) {
                        bufferedSink.close();
                    }
                }
            }


        });
    }

    /**
     * Returns true when the cache copy is usable and false on any IOException, including a missing
     * asset. createNewFile runs before the copy, so a copy that failed midway can leave a small
     * file; a file of 10 bytes or less is treated as incomplete and rewritten. Example: a 0-byte
     * leftover fails the > 10 test, so it is copied again, and FileOutputStream truncates it
     * first.
     */
    private boolean copyAssetAndWrite(String fileName) {
        try {
            //获得文件所在的目录
            File cacheDir = getContext().getCacheDir();
            if (!cacheDir.exists()){
                cacheDir.mkdirs();
            }
            //创建该文件
            File outFile = new File(cacheDir, fileName);
            if (!outFile.exists()){
                if (!outFile.createNewFile()){
                  return false;
                }
            } else{
                if (outFile.length() > 10){
                    //如果该文件已经存在，直接返回true
                    return true;
                }
            }
            //通过流把内容写入该文件
            InputStream in = getContext().getAssets().open(fileName);
            FileOutputStream fileOutputStream = new FileOutputStream(outFile);
            // Copies in 1024-byte chunks and writes only the length read each time, so the last
            // partial chunk adds no stale bytes.
            byte[] bytes = new byte[1024];
            int length = 0;
            while ((length = in.read(bytes)) != -1) {
                fileOutputStream.write(bytes, 0, length);
            }
            fileOutputStream.flush();
            in.close();
            fileOutputStream.close();
            Log.e("sucee=","====");
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("error=","===="+e.getMessage());
            return false;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the GSY players that onResume and onPause controlled, once the fragment is
        // destroyed.
        GSYVideoManager.releaseAllVideos();
    }
}
