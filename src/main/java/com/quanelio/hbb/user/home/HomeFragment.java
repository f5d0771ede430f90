/*
 * Drives the home screen: it builds the header, loads advertising, service-content images, the
 * customer-service number and user data through model objects, and receives each answer through
 * the view callbacks it implements. The four header tabs share one flow. A tap records the tab
 * index and the service-type code, asks for banner data, and the banner answer then highlights
 * that tab and shows the matching child fragment. The city, the current service type and the
 * latest banner data are fields that the callbacks and the tab logic all read and change. A
 * bundled video is copied into the cache directory for the inline player, and login expiry (code
 * 401) leads to the login screen.
 */
package com.quanelio.hbb.user.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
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
import com.lxj.xpopup.util.XPopupUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tencent.mmkv.MMKV;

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

/**
 * Acts as the single view for four models (banner, service content, advertisement, user data), so
 * each one reports back through the overloaded onSuccess methods and the shared onError.
 */
public class HomeFragment extends Fragment implements View.OnClickListener, MoveBannerDataView, ServiceContentView, AdvertisementView, UserDataView
{
    /**
     * Key name for banner data. No method in this class reads it; the tab bundles spell the key as
     * a literal instead.
     */
    private static final String BANNERDATA="bannerdata";
    /**
     * The child fragment now shown in the tab container. switchFragment hides it before showing
     * the next one, and it is null until the first switch.
     */
    Fragment mFragment = null;


    ImageView iv_service_content,iv_service_content2;
    private HouseMovingFragment houseMovingFragment;
    private PullGoodsFragment pullGoodsFragment;
    private BigTruckFragment bigTruckFragment;
    private WorkerFragment workerFragment;



    /**
     * Service-type code sent with banner and advertisement requests. It is one of CHANGE_HOUSE,
     * PULL_CARGO, HIRE_WORKER or RENT_CAR, chosen from a tab label.
     */
    private String servertype = "CHANGE_HOUSE";

    private BannerDataModel bannerDataModel;
    /**
     * Latest banner answer. changeFragment stores it as JSON in preferences, passes it to the
     * child fragments and posts it on the event bus.
     */
    private BannerBean bannerdata;
    /**
     * Set to true after each tab switch in changeFragment. Nothing in this class reads it.
     */
    private boolean isGetData=false;
    /**
     * Operating city sent through getOperCenter. It starts at the default city and is replaced by
     * the city picker result in onActivityResult.
     */
    private String city = "武汉";

    /**
     * Service-type list from the last successful type request. It is stored only and not read
     * again here.
     */
    private List<HomeServiceTypeBean.HomeServiceTypeItemBean> tabList;

    /**
     * Tab the next banner answer should show: 0 house moving, 1 pulling goods, 2 workers, 3 big
     * truck. onClick sets it before the banner request.
     */
    private int headerSelectedIndex = 0;
    private StandardGSYVideoPlayer videoPlayer;//视频
    private LinearLayout ll_location;
    private TextView tvLocation,tvConsult,tvServiceIntroduction,tvChargingStandard,tvHouseMoving,tvPullGoods,tvWorkers,tvBigTruck;
    private JzvdStd jzvd_videoview;
    private ImageView ivEasyMoving, ivPlay,ivVideoBg;
    private Dialog loadingDialog;

    /**
     * Remote video address taken from the first advertisement. playVideo needs it to be non-null,
     * which the play-button check ensures.
     */
    private String videoUrl;
    /**
     * Detail value from the first advertisement, passed as exhibitType when the easy-moving image
     * is tapped. It is null until the advertisement arrives.
     */
    private String showUrl;//广告详情链接

    /**
     * Customer-service number. It stays null until a code-200 answer, and the consult button shows
     * a retry toast until then.
     */
    private String phone;

    /*用户信息*/
    private UserDataModel userDataModel;
    /**
     * Customer id read from preferences in onViewCreated and supplied through getCustomerSeqId. It
     * is an empty string when no one is logged in.
     */
    private String mCustomerSeqId;

    /**
     * Creates the models here because onViewCreated and onResume call them next, in that lifecycle
     * order, and would fail on a null model.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with no parent, so the layout params of the root element are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.activity_home, null,false);

        /*存储城市*/
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constant.SP_FILE_NAME, Context.MODE_PRIVATE);
        // Writes the default city on every view creation, overwriting any city picked before.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("city", "武汉");
        editor.commit();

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
        iv_service_content2 = view.findViewById(R.id.iv_service_content2);
        jzvd_videoview=view.findViewById(R.id.jzvd_videoview);
        videoPlayer = view.findViewById(R.id.videoPlayer);/*视频*/
        // Sizes the player to 16:9 of the screen width less 11dp. With a 1080px screen at density
        // 3: 1080 * 0.5625 = 607.5, cast to 607, minus 33 gives 574px.
        ViewGroup.LayoutParams lp = videoPlayer.getLayoutParams();
        FrameLayout.LayoutParams framLpoutParams = (FrameLayout.LayoutParams)lp;
        framLpoutParams.height = (int) ((ScreenUtil.getScreenWidth(getActivity()) - ScreenUtil.dp2px(getActivity(), 0)) * 0.5625) - ScreenUtil.dp2px(getActivity(), 11);
        videoPlayer.setLayoutParams(framLpoutParams);
       // Gives the cover image the same params object, so the cover and the player keep the same
       // height.
       ivVideoBg.setLayoutParams(framLpoutParams);
        loadingDialog = DialogUtils.createLoadingDialog(getActivity(), getResources().getString(R.string.loading));
        bannerDataModel = new BannerDataModel(getActivity(), this);
        userDataModel = new UserDataModel(getActivity(), this);
        advertisementModel = new AdvertisementModel(getActivity(), this);
        // The service-type answer relabels the tabs and triggers the first banner request, which
        // in turn shows the first child fragment.
        advertisementModel.getServiceType();
        bannerDataModel.getCustomerNum();
        userDataModel.getUserData();

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the service number and user data on every resume. The first display therefore
        // requests them twice, once here and once in onCreateView.
        bannerDataModel.getCustomerNum();
        userDataModel.getUserData();

        // Resumes the GSY player, paired with GSYVideoManager.onPause in onPause.
        GSYVideoManager.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constant.SP_FILE_NAME, Context.MODE_PRIVATE);
        // Must be read before the models below run, because they take the id through
        // getCustomerSeqId.
        mCustomerSeqId = sharedPreferences.getString("customerSeqId", "");

        ll_location.setOnClickListener(this);
        tvConsult.setOnClickListener(this);
        tvServiceIntroduction.setOnClickListener(this);
        ivEasyMoving.setOnClickListener(this);
        iv_service_content2.setOnClickListener(this);
        tvChargingStandard.setOnClickListener(this);
        ivPlay.setOnClickListener(this);
        tvHouseMoving.setOnClickListener(this);
        tvPullGoods.setOnClickListener(this);
        tvWorkers.setOnClickListener(this);
        tvBigTruck.setOnClickListener(this);

        // The service-content answers arrive in onSuccess(ServiceContentBean) for the first image
        // and onSuccess2 for the second.
        ServiceContentModel serviceContentModel = new ServiceContentModel(getActivity(), this);
        serviceContentModel.getServiceContent();
        serviceContentModel.getServiceContent2();
        // Requests the advertisement again. onSuccess(AdvertisementBean) sets videoUrl and showUrl
        // from the first entry.
        advertisementModel.getAdvertisement();
        /*广告*/
        loadingDialog.show();
        // Copies the bundled video into the cache directory that playVideo reads from. It returns
        // at once if a complete copy over 10 bytes is already there.
        copyAssetAndWrite("app_1660900918511rmeu.mp4");/*拷贝*/
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId()) {
            // The picker result is handled in onActivityResult, which ignores this request code.
            case R.id.ll_location:
                //选择城市
                Intent intent = new Intent(getActivity(), CityPickerActivity.class);
                startActivityForResult(intent, 1001);
                break;
            case R.id.tv_consult:
                //咨询
                if (!TextUtils.isEmpty(phone)) {
                    // ACTION_DIAL only fills in the dialer and places no call, so no call
                    // permission is needed.
                    Intent intent1 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    startActivity(intent1);
                } else {
                    Toast.makeText(getActivity(), "请稍后再试！", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.tv_service_introduction:
                //服务介绍
                startActivity(new Intent(getActivity(), ServiceIntroductionActivity.class));
                break;
            case R.id.tv_charging_standard:
                //收费标准
                Intent intent2 = new Intent(getActivity(), EasyMovingActivity.class);
                // The charging page gets a fixed exhibitType. The easy-moving page below gets
                // whatever the advertisement supplied.
                intent2.putExtra("exhibitType", "PROTOCOL_SHOW");
                intent2.putExtra("title", "收费标准");
                startActivity(intent2);
                break;
            case R.id.iv_easy_moving:
                //轻松搬场
                Intent intent3 = new Intent(getActivity(), EasyMovingActivity.class);
                // showUrl may still be null if the advertisement has not arrived, and the activity
                // then gets a null extra.
                intent3.putExtra("exhibitType", showUrl);
                startActivity(intent3);
                break;
            case R.id.iv_video_play:
                //播放视频
                if (!TextUtils.isEmpty(videoUrl)) {
                    // Plays only once the advertisement has supplied a video address.
                    playVideo();
                } else {
                    Toast.makeText(getActivity(), "请稍后再试", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.iv_service_content2:
                //活动优惠券
                Intent intent4 = new Intent(getActivity(), HomeActivityCouponActivity.class);
                startActivity(intent4);
                break;
            case R.id.tv_house_moving:
                //搬家
                headerSelectedIndex = 0;
                // The index is set first because the banner answer started by onClickAction reads
                // it to pick the tab to show.
                onClickAction(tvHouseMoving);
                break;
            case R.id.tv_pull_goods:
                //拉货
                headerSelectedIndex = 1;
                onClickAction(tvPullGoods);
                break;
            case R.id.tv_workers:
                //劳务工
                headerSelectedIndex = 2;
                onClickAction(tvWorkers);
                break;
            case R.id.tv_big_truck:
                //大车
                headerSelectedIndex = 3;
                onClickAction(tvBigTruck);
                break;
        }
    }

    /**
     * Maps a tab's visible label to a service-type code, then requests banner data for it. A label
     * matching none of the four keeps the previous code but still makes the request.
     */
    private void onClickAction(TextView view) {
        if (view.getText().equals("搬家")) {
            servertype = "CHANGE_HOUSE";
        } else if (view.getText().equals("拉货")) {
            servertype = "PULL_CARGO";
        } else if (view.getText().equals("劳务工")) {
            servertype = "HIRE_WORKER";
        } else if (view.getText().equals("大货车")) {
            servertype = "RENT_CAR";
        }
        // The answer comes back in onSuccess(BannerBean), which performs the actual tab switch.
        bannerDataModel.getMoveBannerData();
    }

    /**
     * Picks the child fragment by the label of the tab at selectedIndex, not by the index itself,
     * so server-supplied labels decide the choice. An index outside 0 to 3, or a label matching
     * none of the four, changes nothing.
     */
    private void changeFragment(int selectedIndex)
    {
        TextView clickedView = null;

        if (selectedIndex == 0) {
            clickedView = tvHouseMoving;
        } else if (selectedIndex == 1) {
            clickedView = tvPullGoods;
        } else if (selectedIndex == 2) {
            clickedView = tvWorkers;
        } else if (selectedIndex == 3) {
            clickedView = tvBigTruck;
        }

        // Returns early when the index is outside 0 to 3.
        if (clickedView == null) {
            return;
        }

        Gson gson = new Gson();
        String json;

        if (clickedView.getText().equals("搬家")) {
            // Keeps the banner JSON under a key for each tab, here change_house_data, next to
            // pulldata and rentcardata below.
            getActivity().getSharedPreferences(Constant.SP_FILE_NAME, Context.MODE_PRIVATE).edit()
                    .putString("change_house_data", gson.toJson(bannerdata)).commit();
            servertype = "CHANGE_HOUSE";
            advertisementModel.getAdvertisement();
            // Stops any Jzvd playback before the tab content changes.
            Jzvd.releaseAllVideos();
            if (houseMovingFragment == null) {
                houseMovingFragment = new HouseMovingFragment();
            }
            // The house-moving tab receives only the city. The other three tabs also receive
            // bannerdata as a Serializable.
            Bundle bundle = new Bundle();
            bundle.putString("city", city);
            houseMovingFragment.setArguments(bundle);
            switchFragment(mFragment, houseMovingFragment);
            selectcolor(selectedIndex);
            isGetData=true;
                 json = new Gson().toJson(bannerdata);
            // Posts the banner JSON tagged with the host activity's hash code. The worker tab
            // below posts no event and stores no preference.
            EventBus.getDefault().post(new MessageEvent(json,getActivity().hashCode()));
        } else if (clickedView.getText().equals("劳务工")) {
            // Worker tab: sets the code, reloads the advertisement and switches, and only passes
            // bannerdata through the bundle.
            servertype = "HIRE_WORKER";
            advertisementModel.getAdvertisement();
            Jzvd.releaseAllVideos();
            if (workerFragment == null) {
                workerFragment = new WorkerFragment();
            }
            Bundle bundle = new Bundle();
            bundle.putString("city", city);
            bundle.putSerializable("bannerdata", bannerdata);
            workerFragment.setArguments(bundle);
            switchFragment(mFragment, workerFragment);
            selectcolor(selectedIndex);
            isGetData=true;
        } else if (clickedView.getText().equals("拉货")) {
            getActivity().getSharedPreferences(Constant.SP_FILE_NAME, Context.MODE_PRIVATE).edit()
                    .putString("pulldata", gson.toJson(bannerdata)).commit();
            servertype = "PULL_CARGO";
            advertisementModel.getAdvertisement();
            Jzvd.releaseAllVideos();
            if (pullGoodsFragment == null) {
                pullGoodsFragment = new PullGoodsFragment();
            }
            Bundle bundle = new Bundle();
            bundle.putString("city", city);
            bundle.putSerializable("bannerdata", bannerdata);
            pullGoodsFragment.setArguments(bundle);
            switchFragment(mFragment, pullGoodsFragment);
            selectcolor(selectedIndex);
            isGetData=true;
            json = new Gson().toJson(bannerdata);
            EventBus.getDefault().post(new MessageEvent(json,getActivity().hashCode()));
        } else if (clickedView.getText().equals("大货车")) {
            getActivity().getSharedPreferences(Constant.SP_FILE_NAME, Context.MODE_PRIVATE).edit()
                    .putString("rentcardata", gson.toJson(bannerdata)).commit();
            servertype = "RENT_CAR";
            advertisementModel.getAdvertisement();
            Jzvd.releaseAllVideos();
            if (bigTruckFragment == null) {
                bigTruckFragment = new BigTruckFragment();
            }
            Bundle bundle = new Bundle();
            bundle.putString("city", city);
            bundle.putSerializable("bannerdata", bannerdata);
            bigTruckFragment.setArguments(bundle);

            switchFragment(mFragment, bigTruckFragment);
            selectcolor(selectedIndex);
            isGetData=true;
             json = new Gson().toJson(bannerdata);
            EventBus.getDefault().post(new MessageEvent(json,getActivity().hashCode()));
        }
    }

    /*播放视频*/
    private void playVideo() {

        //设置视频画面显示方式
        JzvdStd.setVideoImageDisplayType(1);

        //本地缓存视频路径
        String saveUrl=Environment.getExternalStorageDirectory().getAbsolutePath();
        // Builds a path from the last segment of videoUrl. It is used only in the log below.
        File file1=new File(saveUrl,videoUrl.substring(videoUrl.lastIndexOf("/")+1));
          Log.e("viet iere==",file1.getAbsolutePath());
            // The inline Jzvd player plays the cached copy that copyAssetAndWrite made in
            // onViewCreated, not the remote address.
            File file2=new File(getContext().getCacheDir(),"app_1660900918511rmeu.mp4");
            JZDataSource jzDataSource = new JZDataSource(file2.getAbsolutePath());
            jzvd_videoview.setUp(jzDataSource,0);
            // Hides the cover and the play button so the player is visible.
            ivVideoBg.setVisibility(View.GONE);
            ivPlay.setVisibility(View.GONE);
            jzvd_videoview.startVideo();
            Log.e("videoUrl==",videoUrl);


            // The GSY player is also loaded with the remote address, caching enabled, and started
            // below.
            GSYVideoType.setShowType(1);
            videoPlayer.setUp(videoUrl, true, "");
            videoPlayer.getTitleTextView().setVisibility(View.GONE);
            videoPlayer.getBackButton().setVisibility(View.GONE);

        // The fullscreen button opens a window fullscreen for the GSY player.
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //直接横屏
                    videoPlayer.startWindowFullscreen(getContext(), false, true);
                }
            });
            videoPlayer.startPlayLogic();
    }



    /**
     * Created in onCreateView. Although it is declared down here, onViewCreated, changeFragment
     * and the tab flow all use it.
     */
    private AdvertisementModel advertisementModel;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them.
     */
    public HomeFragment() {
        super();
    }


    /**
     * tab 切换函数
     *
     * @param to 要显示的Fragment
     */
    private void switchFragment(Fragment from, Fragment to) {
        // Adds the target on first use and only hides or shows it afterwards, so each child
        // fragment keeps its state between switches. from is null only on the very first switch.
        if (to == null) {
            return;
        }
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // An already-added fragment must not be added twice, so only fresh ones go through add.
        if (!to.isAdded()) {
            if (from == null) {
                transaction.add(R.id.frameLayout_home_tab, to).show(to).commitAllowingStateLoss();
            } else {
                transaction.hide(from).add(R.id.frameLayout_home_tab, to).commitAllowingStateLoss();
            }
        } else {
            // This branch uses commit, unlike the add paths, so it throws if the activity has
            // already saved its state.
            transaction.hide(from).show(to).commit();
        }
        // Records the shown fragment so the next switch knows what to hide.
        mFragment = to;
    }

    /**
     * Last index passed to selectcolor. It is stored only.
     */
    private int currentItem;

    /**
     * Highlights one tab with the white shape and green text and clears the other three. An index
     * outside 0 to 3 records currentItem but changes no view.
     */
    private void selectcolor(int item) {
        currentItem=item;
        if (item == 0) {
            tvHouseMoving.setBackgroundResource(R.drawable.shape_white);
            tvPullGoods.setBackgroundResource(0);
            tvWorkers.setBackgroundResource(0);
            tvBigTruck.setBackgroundResource(0);
            tvHouseMoving.setTextColor(getResources().getColor(R.color.color_28AE3D));
            tvPullGoods.setTextColor(getResources().getColor(R.color.white));
            tvWorkers.setTextColor(getResources().getColor(R.color.white));
            tvBigTruck.setTextColor(getResources().getColor(R.color.white));
        } else if (item == 1) {
            tvHouseMoving.setBackgroundResource(0);
            tvPullGoods.setBackgroundResource(R.drawable.shape_white);
            tvWorkers.setBackgroundResource(0);
            tvBigTruck.setBackgroundResource(0);
            tvHouseMoving.setTextColor(getResources().getColor(R.color.white));
            tvPullGoods.setTextColor(getResources().getColor(R.color.color_28AE3D));
            tvWorkers.setTextColor(getResources().getColor(R.color.white));
            tvBigTruck.setTextColor(getResources().getColor(R.color.white));
        } else if (item == 2) {
            tvHouseMoving.setBackgroundResource(0);
            tvPullGoods.setBackgroundResource(0);
            tvWorkers.setBackgroundResource(R.drawable.shape_white);
            tvBigTruck.setBackgroundResource(0);
            tvHouseMoving.setTextColor(getResources().getColor(R.color.white));
            tvPullGoods.setTextColor(getResources().getColor(R.color.white));
            tvWorkers.setTextColor(getResources().getColor(R.color.color_28AE3D));
            tvBigTruck.setTextColor(getResources().getColor(R.color.white));
        } else if (item == 3) {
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
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every result, including a cancelled pick, and takes the city from a static
        // getter on the picker.
        city = CityPickerActivity.getCity();
        tvLocation.setText(city);
        // A new city means new banner data, which then re-shows the current tab.
        bannerDataModel.getMoveBannerData();

        getActivity().getSharedPreferences(Constant.SP_FILE_NAME, Context.MODE_PRIVATE).edit().putString("city",city).commit();
        // The exchange event tells subscribers the city changed. It is tagged like the banner
        // events.
        EventBus.getDefault().post(new MessageEvent("exchange",getActivity().hashCode()));
    }

    /**
     * Current service-type code, kept up to date by onClickAction, changeFragment and
     * onSuccess(HomeServiceTypeBean).
     */
    @Override
    public String getServerType() {
        return servertype;
    }

    /**
     * Returns the city field as the operating-center value.
     */
    @Override
    public String getOperCenter() {
        return city;
    }

    @Override
    public String getVideoUrl() {
        return videoUrl;
    }


    /*轻松搬广告*/
    @Override
    public void onSuccess(AdvertisementBean data) {

        // Only the first list entry is used: it supplies the video address, the thumbnail, and the
        // detail value for the easy-moving tap.
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            videoUrl = data.getList().get(0).getVideoUrl();
            String abbreviationUrl = data.getList().get(0).getAbbreviationUrl();
            Glide.with(getActivity()).load(abbreviationUrl).into(ivEasyMoving);
            showUrl = data.getList().get(0).getShowUrl();

            // The background thread only logs a cache path and does no work.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Log.e("resulte===",getContext().getCacheDir()+"vidourl.mp4"+"");
                }
            }).start();
        }
    }

    /**
     * Answer to a banner request. It ends the loading dialog and, when data is present, shows the
     * tab chosen by headerSelectedIndex.
     */
    @Override
    public void onSuccess(BannerBean data) {


        // Dismisses with a check, since this answer can also come after an earlier answer or an
        // error has already closed the dialog.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // A null answer keeps the old bannerdata and does not switch tabs.
        if (data != null){
            bannerdata = data;
            selectcolor(headerSelectedIndex);
            changeFragment(headerSelectedIndex);
        }
    }
    /*添加劳务工*/
    @Override
    public void onSuccess(WorkLevelBean data) {
        // Dismisses without a null check, relying on onCreateView having built the dialog.
        loadingDialog.dismiss();

        // On success it shows the worker tab directly, without new arguments and without changing
        // headerSelectedIndex.
        if (data.getCode() == 200) {
            if (workerFragment == null) {
                workerFragment = new WorkerFragment();
            }
            switchFragment(mFragment, workerFragment);
            selectcolor(2);
        }else if(data.getCode()==401){
            goLogin();
        }

    }

    @Override
    public void onCancelSuccess() {

    }



    /*客服电话*/
    @Override
    public void onSuccess(CustomerNumbeBean data) {
        // 200 stores the number for the consult button. 401 sends the user to login and finishes
        // every tracked activity. Any other code is ignored.
        if (data != null) {
            if (data.getCode() == 200) {
                phone = data.getData();
            } else if (data.getCode() == 401) {
                //登录过期
                Toast.makeText(getActivity(), "登录过期，请重新登录", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(getActivity(), PhoneNumLoginActivity.class));
                // The current activity is removed from the tracker before the whole list is
                // cleared and it is finished.
                ActivityUtil.getInstance().removeActivity(getActivity());
                ActivityUtil.getInstance().removeAllActivity();
                getActivity().finish();
            }
        }
    }

    /*服务内容*/
    @Override
    public void onSuccess(ServiceContentBean data) {

        // Uses only the first image. The width is the window width less 20dp, and the height keeps
        // the bitmap's aspect ratio.
        if(data.getList()!=null&&data.getList().size()>0){

            // The image request needs an attached activity, so it is skipped if the fragment has
            // detached.
            if(getActivity()==null){
                return;
            }
            String imgUrl = data.getList().get(0).getImgUrl();

            Glide.with(getActivity()).asBitmap().load(imgUrl).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                    int intrinsicHeight = resource.getHeight();

                    int intrinsicWidth = resource.getWidth();

                    int screenWidth = XPopupUtils.getWindowWidth(getActivity()) - XPopupUtils.dp2px(getActivity(), 20.f);
                    // Integer arithmetic. A 750x300 bitmap on a 1080px window at density 3 gives
                    // width 1080 - 60 = 1020 and height 300 * 1020 / 750 = 408.
                    int screenHeight = intrinsicHeight * screenWidth / intrinsicWidth;

                    // Changes the params in place and relies on setImageBitmap to trigger the new
                    // layout.
                    LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) iv_service_content.getLayoutParams();
                    layoutParams.height=screenHeight;
                    layoutParams.width=screenWidth;
                    iv_service_content.setImageBitmap(resource);

                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        }
    }

    @Override
    public void onSuccess2(ServiceContentBean data) {
        // Same sizing as onSuccess(ServiceContentBean), applied to the second content image, which
        // is also the coupon entry in onClick.
        if(data.getList()!=null&&data.getList().size()>0) {

            if(getActivity()==null){
                return;
            }
            String imgUrl = data.getList().get(0).getImgUrl();

            Glide.with(getActivity()).asBitmap().load(imgUrl).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                    int intrinsicHeight = resource.getHeight();

                    int intrinsicWidth = resource.getWidth();

                    int screenWidth = XPopupUtils.getWindowWidth(getActivity()) - XPopupUtils.dp2px(getActivity(), 20.f);
                    // Integer division, so any fraction of a pixel is dropped.
                    int screenHeight = intrinsicHeight * screenWidth / intrinsicWidth;

                    LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) iv_service_content2.getLayoutParams();
                    layoutParams.height=screenHeight;
                    layoutParams.width=screenWidth;
                    iv_service_content2.setImageBitmap(resource);

                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        }
    }

    /**
     * Constant content-type code returned to the first content request. contentType2 returns a
     * different constant.
     */
    @Override
    public String contentType() {
        return "6";
    }

    @Override
    public String contentType2() {
        return "11";
    }

    /**
     * Empty string until onViewCreated has read preferences.
     */
    @Override
    public String getCustomerSeqId() {
        return mCustomerSeqId;
    }

    @Override
    public String getAttachType() {
        return null;
    }

    @Override
    public String getHeadSeqId() {
        return null;
    }

    /**
     * Always asks for the first page, with the app-wide page size from Constant.PAGESIZE.
     */
    @Override
    public String getPageno() {
        return "1";
    }

    @Override
    public String getPagesize() {
        return String.valueOf(Constant.PAGESIZE);
    }

    /*保存用户名字*/
    @Override
    public void onSuccess(UserDataBean data) {
        // 401 clears the login state through goLogin; 200 stores the user's name and number for
        // later screens.
        if (data.getCode() == 401) {
            // Login expiry clears the stored login and opens the login screen as a new task.
            goLogin();
        } else if (data.getCode() == 200) {
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constant.SP_FILE_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("phoneName", data.getData().getName());
            editor.commit();
            MMKV.defaultMMKV().putString(Constant.PHONENUM, data.getData().getMobileNo());
        }
    }

    /*视频流文件*/
    @Override
    public void onSuccess(ResponseBody data) {
        // saveFile only builds a cache path and logs it; the body is not read, only closed here.
        saveFile(data);
        if (data != null) {
            data.close();
        }
    }

    /*请求首页服务类型*/
    @Override
    public void onSuccess(HomeServiceTypeBean data) {
        // Needs code 200 and at least one entry. Tabs are relabelled only when there are exactly
        // four entries; otherwise only tabList is stored.
        if (data != null && data.getCode() == 200 && data.getData().size() > 0) {
            tabList = data.getData();
            if (data.getData().size() == 4) {
                tvHouseMoving.setText(data.getData().get(0).getTypeName());
                tvPullGoods.setText(data.getData().get(1).getTypeName());
                tvWorkers.setText(data.getData().get(2).getTypeName());
                tvBigTruck.setText(data.getData().get(3).getTypeName());
                // The first entry's name sets the starting code, compared without regard to case.
                // A name matching none of the four keeps the previous code.
                if (data.getData().get(0).getTypeName().equalsIgnoreCase("搬家")) {
                    servertype = "CHANGE_HOUSE";
                } else if (data.getData().get(0).getTypeName().equalsIgnoreCase("拉货")) {
                    servertype = "PULL_CARGO";
                } else if (data.getData().get(0).getTypeName().equalsIgnoreCase("劳务工")) {
                    servertype = "HIRE_WORKER";
                } else if (data.getData().get(0).getTypeName().equalsIgnoreCase("大货车")) {
                    servertype = "RENT_CAR";
                }
                // Fetches banner data for the first tab, with headerSelectedIndex still at its
                // last value (0 at start).
                bannerDataModel.getMoveBannerData();
            }


        }
    }

    /**
     * Shared failure path for every model: it closes the loading dialog and shows a retry toast
     * only while attached.
     */
    @Override
    public void onError(Throwable throwable) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (getActivity() != null) {
            Toast.makeText(getActivity(), "请稍后再试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The next three answers need no action on this screen.
     */
    @Override
    public void onSuccess(AdditionalServiceBean data) {

    }

    @Override
    public void onSuccess(CarStyleDetBean data) {

    }

    @Override
    public void onSuccess(TestBean data) {

    }

    /**
     * Blanks the token, customer id and phone number in preferences, then starts login with the
     * old task cleared.
     */
    private void goLogin() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constant.SP_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The values are set to empty strings, not removed, so readers see an empty string rather
        // than their default.
        editor.putString(Constant.SP_TOKEN, "");
        editor.putString("customerSeqId", "");
        editor.putString("phoneNum", "");
        editor.commit();

        Intent intent = new Intent(getActivity(), PhoneNumLoginActivity.class);
        // FLAG_ACTIVITY_CLEAR_TASK has effect only together with FLAG_ACTIVITY_NEW_TASK, which is
        // also set.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP ); // 清除之前的活动
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK ); // 打开新的活动
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK ); // 清空任务栈
        startActivity(intent);
    }

    /**
     * Only builds a cache path and logs it. The body passed in is not read.
     */
    public void saveFile(ResponseBody body) {
        File file=new File(getContext().getCacheDir()+"/video.mp4");

        Log.e("fielte==",file.getAbsolutePath().toString());
    }

    /*下载url文件-----------------------------*/
    public int downlaodFile(String url, String destFileDir, String destFileName) {
        // Result codes: 1 the file already exists, 0 it was downloaded and written, -1 the write
        // returned null or an IOException occurred.
        int isSuccess = -1;// 1 本地存在 0 下载成功  -1 下载失败
        InputStream inputStream = null;
        try {
            FileUtil fileUtils = new FileUtil();
            // The path is plain concatenation, so destFileDir needs a trailing separator:
            // "/data/v/" plus "a.mp4" gives "/data/v/a.mp4".
            if (fileUtils.isFileExist(destFileDir + destFileName)) {
                isSuccess = 1;
            } else {
                // A blocking network read. On Android it must not run on the main thread, or it
                // fails with NetworkOnMainThreadException.
                inputStream = getInputStearmFormUrl(url);
                File resultFile = fileUtils.write2SDFromInput(destFileDir, destFileName, inputStream);
                // A null result from FileUtil counts as a failure.
                if (resultFile == null) {
                    isSuccess = -1;
                } else {
                    isSuccess = 0;
                }
            }
        } catch (IOException e1) {
            e1.printStackTrace();
            isSuccess = -1;
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return isSuccess;
    }


    /**
     * Returns the response stream directly; the caller must close it, as downlaodFile does in its
     * finally block.
     */
    public InputStream getInputStearmFormUrl(String urlStr) throws IOException {
        URL url = new URL(urlStr);
        HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();
        return urlConn.getInputStream();
    }

    /*下载视频----------------------------------*/
    private void downloadFile3(String url) {
        // 打印开始下载的时间
        final long startTime = System.currentTimeMillis();
        Log.i("DOWNLOAD", "startTime=" + startTime);

        //创建保存文件的目录和文件全路径
        String saveUrl=Environment.getExternalStorageDirectory().getAbsolutePath();
        // The local name is the text after the last slash: a path ending in "v/intro.mp4" saves
        // intro.mp4 in the external storage root.
        File file1=new File(saveUrl,url.substring(url.lastIndexOf("/")+1));

        // An existing file of that name skips the download entirely.
        if(file1.exists()){
            return;
        }
        // 创建Request
        Request request = new Request.Builder().url(url).build();
        // enqueue runs the request and both callbacks on OkHttp's worker threads, so no UI work
        // may be done in them.
        OkHttpClient client = new OkHttpClient();
        // 将Request封装为Call,执行Call
        client.newCall(request).enqueue(
                new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        Log.i("DOWNLOAD", "download failed");
                    }


                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        BufferedSink sink = null;
                        try {
                            // 写入外部存储目录
                            sink = Okio.buffer(Okio.sink(file1));
                            // writeAll copies the whole body, so the file is complete only when
                            // this returns.
                            sink.writeAll(response.body().source());
                            sink.close();

                            Log.i("DOWNLOAD", "download success");
                            Log.i("DOWNLOAD", "totalTime=" + (System.currentTimeMillis() - startTime));
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.i("DOWNLOAD", "download failed");
                        } finally {
                            if (sink != null) {
                                sink.close();
                            }
                        }

                    }
                });
    }



    /**
     * Pauses GSY playback while the fragment is not visible.
     */
    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    /**
     * Releases every GSY player when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }


    /**
     * 将assets中的MP4写入缓存目录
     */
    private boolean copyAssetAndWrite(String filename) {
        //缓存文件夹
        File cacheDir = getContext().getCacheDir();
        // Creates the cache directory if it is missing, before the output file is made inside it.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        //创建好了以后，生成一个文件
        File outFile = new File(cacheDir, filename);
        // A new file must be created first. If creation fails or throws, the copy is abandoned and
        // false is returned.
        if (!outFile.exists()) {//使用这个来判断文件是否存在
            boolean res = false;
            try {
                res = outFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                Log.e("error=","===="+e.getMessage());
                return false;
            }
            if (!res) {//如果创建文件失败，就不能往下走了
                return false;
            }
        } else {
            // A file of 10 bytes or less, such as an empty file left by an earlier failed copy, is
            // overwritten. Anything larger is taken as a finished copy when its length matches
            // the asset, or when the asset length cannot be read.
            long expected = assetLength(filename);
            if (outFile.length() > 10 && (expected < 0 || outFile.length() == expected)) {//文件已存在且大小大于10字节，视为已有数据，直接返回true
                return true;
            }
        }
        // Copies 1024 bytes at a time until read returns -1, then flushes and closes both streams.
        // Any IOException returns false.
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            inputStream = getContext().getAssets().open(filename);//打开assets文件夹中资源的流， 读文件
            fileOutputStream = new FileOutputStream(outFile);//写文件
            int len;
            //定义数组长度为1024
            byte[] buffer = new byte[1024];
            //in.read(buffer):读取内容到buffer 数组中 如果已经读到末尾，返回-1。
            while ((len = inputStream.read(buffer)) != -1) {
                //写入文件
                fileOutputStream.write(buffer, 0, len);
            }
            // Flushes before close so every buffered byte reaches the file.
            fileOutputStream.flush();
            inputStream.close();
            fileOutputStream.close();
            Log.e("sucee=","====");
            // true means the cache copy was written. The caller in onViewCreated does not check
            // the result.
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("error=","===="+e.getMessage());
            return false;
        }
    }

    /**
     * Length of the asset in bytes, or -1 when openFd throws, for example when the asset is stored
     * compressed in the package. copyAssetAndWrite then accepts any cached file over 10 bytes.
     */
    private long assetLength(String filename) {
        try {
            AssetFileDescriptor fd = getContext().getAssets().openFd(filename);
            long length = fd.getLength();
            fd.close();
            return length;
        } catch (IOException e) {
            return -1;
        }
    }


}
