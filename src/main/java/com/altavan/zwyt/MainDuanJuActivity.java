/*
 * Runs the main tabbed screen and the rewarded-ad cycle around it. onViewBound wires the overlay
 * views, registers with EventBus and ForegroundCallbacks, builds the tab bar, starts the HTProtect
 * token flow and starts a one-second polling timer. The tab bar is built from TabConfigManager
 * when possible, and from the static layout otherwise. Presenter callbacks fill userBean,
 * shop_open, baiduAppid, extra, openedAdType and moneyId, while EventBus messages set adType,
 * paramsMap and ggType. InitYD then gets a token and posts runnable, which reports the finished ad
 * to the presenter. The timer, the event handler and the async callbacks all read and write these
 * same fields, so the order of these calls decides what gets reported.
 */
package com.altavan.zwyt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.altavan.R;
import com.altavan.base.MVPViewBindingBaseActivity;
import com.altavan.databinding.ActivityMainZwytDjBinding;
import com.altavan.duanju.MyDramaDrawFragment;
import com.altavan.duanju.bean.DJAdBean;
import com.altavan.duanju.bus.Bus;
import com.altavan.duanju.bus.event.DJXStartEvent;
import com.altavan.duanju.utils.CsjAdHolder;
import com.altavan.duanju.utils.DJXHolder;
import com.altavan.ui.AccountUtils;
import com.altavan.ui.App;
import com.altavan.ui.MessageEventBus;
import com.altavan.utils.DeviceIdUtils;
import com.altavan.utils.ForegroundCallbacks;
import com.altavan.utils.IpLocationHelper;
import com.altavan.utils.RxTimer;
import com.altavan.utils.dialog.UpdateBtnDialog;
import com.altavan.zwyt.bdad.BdModule;
import com.altavan.zwyt.bean.CYLoginBean;
import com.altavan.zwyt.bean.MainOpenAdBean;
import com.altavan.zwyt.bean.UserInfoBean;
import com.altavan.zwyt.csjad.CsjModule;
import com.altavan.zwyt.ksad.AdOrder;
import com.altavan.zwyt.ksad.KsModule;
import com.altavan.zwyt.login.PhoneLoginActivity;
import com.altavan.zwyt.login.request.ZWYTMainContract;
import com.altavan.zwyt.login.request.ZWYTMainPresenter;
import com.altavan.zwyt.shop_mfl.MainScHomeFragment;
import com.altavan.zwyt.taku.SigmobBanner;
import com.altavan.zwyt.taku.TakuModule;
import com.altavan.zwyt.ylhad.YlhModule;
import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.gson.Gson;
import com.netease.htprotect.HTProtect;
import com.netease.htprotect.HTProtectConfig;
import com.netease.htprotect.callback.GetTokenCallback;
import com.netease.htprotect.callback.HTPCallback;
import com.netease.htprotect.poly.a_2;
import com.netease.htprotect.result.AntiCheatResult;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainDuanJuActivity extends MVPViewBindingBaseActivity<ActivityMainZwytDjBinding, ZWYTMainPresenter> implements ZWYTMainContract.View, MainTabAdapter.OnTabFragmentShowListener, ForegroundCallbacks.Listener {
    private static final String TAG = "门店json LOCATION";
    /**
     * Written only by the success callback of fallbackToIpLocation, on the UI thread. They stay
     * 0.0 until a lookup succeeds.
     */
    public static double latitude;  //纬度
    public static double longitude; //经度
    public static int postEcpm = 100;

    /**
     * Starts as "10" and is replaced by the server value in setSettingData. setStaticMain shows
     * the extra tab only when it is "1", and setTabSelection maps it through
     * TabConfigManager.getBusinessType.
     */
    private String shop_open = "10";

    /**
     * Created in startAdPolling and cancelled in onDestroy, so startAdPolling must run before the
     * activity can be destroyed.
     */
    private RxTimer rxTimer;
    private SigmobBanner sigmobBanner;
    private MainTabAdapter mTabAdapter;
    private RadioGroup mTabGroup;
    private UserInfoBean userBean;
    private List<Fragment> fragments = new ArrayList<>();

    //0穿山甲 1优量汇 2快手 3百度 4猫眼
    private int csjType = 0, ylhType = 1, ksType = 2, bdType = 3, cateyeType = 4,
            cateyeType1 = 5, cateyeType2 = 6, cateyeType3 = 7, takuType = 8, takuType1 = 9, takuType2 = 10, takuType3 = 11,
            takuType4=18,takuType5=19,takuType6=20,takuType7=21,takuType8=22;
    /**
     * Server type code that getHongBao and the retry poll pass to visit_over. Each "获取…" event
     * sets it, for example "获取TAKU广告4" sets "38". It stays empty until one of these events
     * arrives.
     */
    private String ggType = "";
    Gson gson = new Gson();
    /**
     * Defaults to 0, which equals csjType, so a runnable posted before any ad event takes the
     * csjType branch.
     */
    private int adType;
    /**
     * Holds the reward callback values that runnable reads: "transid", "sig", "ecpm", and
     * "timestamp" for the ksType report.
     */
    private ArrayMap<String, String> paramsMap;

    @Override
    protected ActivityMainZwytDjBinding bindView() {
        return ActivityMainZwytDjBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onViewBound() {
        // Starts first; the coordinates arrive asynchronously and nothing below waits for them.
        fallbackToIpLocation();
        View bannerContainer = findViewById(R.id.banner_ad_container);
        // Kept in a field so onResume, onPause and onDestroy can drive the banner lifecycle.
        sigmobBanner = new SigmobBanner(this,bannerContainer);
        sigmobBanner.TobidloadAdbanner();
        Log.d("TAKU广告1-开始上传服务器", "getToken=" + AccountUtils.getToken()+"YDToken="+YDToken);
        // Tapping cl2 only hides the "ad available" overlay; no request is made.
        mBinding.cl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.cl2.setVisibility(View.GONE);
            }
        });
        // Tapping image2 starts the reward request through getHongBao, using the current ggType.
        mBinding.image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getHongBao();
            }
        });
        // Claims the reward whose id openAdReward stored in moneyId. The overlay is hidden first
        // so it cannot be tapped twice.
        mBinding.cl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.cl1.setVisibility(View.GONE);
                mPresenter.send_advertisement_money(moneyId);
            }
        });
        // Paired with removeListener in onDestroy.
        ForegroundCallbacks.get(this).addListener(this);
        // EventBus throws if the same subscriber registers twice, so registration is guarded here
        // and unregistration is guarded in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
//        注册eventBus
            EventBus.getDefault().register(this);
            Log.e("注册EventBus", "=====");
        }
        // At this point adType is still 0 (csjType) and userBean is usually unset. The runnable
        // that InitYD posts therefore either sets codeStart or, with no user yet, calls
        // loginSuccess. startAdPolling must follow, because that runnable's codeStart is only
        // acted on by the timer.
        setMain();
        InitYD();
        startAdPolling();
        getContentView(this).setFitsSystemWindows(false);
        // OAID lookup failures are only logged, so they never stop screen setup.
        try {
            DeviceIdUtils.getOaid(MainDuanJuActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any exception while building the configured tabs or starting the SDK falls back to the
     * static layout in setStaticMain.
     */
    private void setMain() {
        new ALLScreen(this).setFullScreen();
        mBinding.flB.setVisibility(View.VISIBLE);
        mBinding.flB1.setVisibility(View.GONE);
        // 动态页面配置，失败时回退到静态布局
        try {
            // The returned business type is not kept here; the list below is fetched with the
            // fixed "TYPE_B" key.
            TabConfigManager.getBusinessType(shop_open);
            List<TabConfig> tabConfig = TabConfigManager.getTabConfig("TYPE_B",this);
            // 动态配置Tab布局
            setupDynamicTabLayout(tabConfig);
            // Runs only on the dynamic path here, because setStaticMain calls setCsjDj itself. An
            // exception thrown inside setCsjDj also sends control to setStaticMain.
            setCsjDj();
        }catch (Exception e){
            setStaticMain();
        }
    }
    /**
     * 设置指定索引的Tab为选中状态
     */
    private void setTabSelection(int tabIndex) {
        String businessType = TabConfigManager.getBusinessType(shop_open);
        List<TabConfig> tabConfigs = TabConfigManager.getTabConfig(businessType,this);
        
        if (tabIndex >= 0 && tabIndex < tabConfigs.size()) {
            TabConfig targetTab = tabConfigs.get(tabIndex);
            
            // 使用RadioGroup直接设置选中状态
            mTabGroup.check(targetTab.getTabId());

            // 手动触发Fragment切换
            mTabAdapter.showTab(tabIndex);
        }
    }

    /**
     * 动态配置Tab布局（替换静态布局）
     */
    private void setupDynamicTabLayout(List<TabConfig> tabConfigs) {
        // 清空原有布局
        mBinding.flB.removeAllViews();
        
        // 创建动态RadioGroup
        RadioGroup dynamicTabGroup = createDynamicRadioGroup(tabConfigs);
        // The new group replaces the cleared container's content, and mTabGroup is pointed at it
        // so that setTabSelection checks the visible group.
        mBinding.flB.addView(dynamicTabGroup);
        mTabGroup = dynamicTabGroup;
        
        // 动态创建Fragment类数组
        Class<?>[] fragmentClasses = new Class<?>[tabConfigs.size()];
        // Fragment classes are taken in the same order as the configs, so tab index i shows the
        // fragment of config i.
        for (int i = 0; i < tabConfigs.size(); i++) {
            fragmentClasses[i] = tabConfigs.get(i).getFragmentClass();
        }
        
        // 更新TabAdapter
        mTabAdapter = new MainTabAdapter(this, R.id.main_content_holder, dynamicTabGroup, fragmentClasses);
        mTabAdapter.setOnTabFragmentShowListener(this);
        
        // 设置图标和文字
        setupTabIconsAndText(dynamicTabGroup, tabConfigs);
    }

    /**
     * 设置图标和文字
     */
    private void setupTabIconsAndText(RadioGroup tabGroup, List<TabConfig> tabConfigs) {
        for (TabConfig config : tabConfigs) {
            // The lookup is by tab id, so a config whose id is not in the group is skipped. If two
            // configs share an id, the first matching view is updated.
            RadioButton rb = tabGroup.findViewById(config.getTabId());
            if (rb != null) {
                setDynamicTabIcon(config.getIconRes(), rb);
                rb.setText(config.getName());
            }
        }
    }

    /**
     * 设置动态Tab图标
     */
    private void setDynamicTabIcon(int iconRes, RadioButton radioButton) {
        Drawable drawable = ContextCompat.getDrawable(this, iconRes);
        if (drawable != null) {
            // Forced to a 24dp square whatever the drawable's own size, unlike setDT, which keeps
            // the intrinsic size.
            drawable.setBounds(0, 0, QMUIDisplayHelper.dpToPx(24), QMUIDisplayHelper.dpToPx(24));
            radioButton.setCompoundDrawables(null, drawable, null, null);
        }
    }

    /**
     * 创建动态RadioGroup
     */
    private RadioGroup createDynamicRadioGroup(List<TabConfig> tabConfigs) {
        RadioGroup dynamicGroup = new RadioGroup(this);
        // Uses the same id as the static layout's group, so code that looks up main_tab_group
        // finds this group once it is attached.
        dynamicGroup.setId(R.id.main_tab_group);
        dynamicGroup.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        ));
        dynamicGroup.setGravity(Gravity.CENTER);
        dynamicGroup.setOrientation(LinearLayout.HORIZONTAL);

        // 动态添加RadioButton
        for (TabConfig config : tabConfigs) {
            RadioButton radioButton = createDynamicRadioButton(config);
            dynamicGroup.addView(radioButton);
        }

        return dynamicGroup;
    }

    /**
     * 创建动态RadioButton
     */
    private RadioButton createDynamicRadioButton(TabConfig config) {
        RadioButton radioButton = new RadioButton(this);
        radioButton.setId(config.getTabId());
        // A width of 0 with weight 1 splits the row equally; with five tabs each button gets one
        // fifth of the width.
        radioButton.setLayoutParams(new RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        // A null button drawable removes the radio circle, so only the top icon and the text show.
        radioButton.setButtonDrawable(null);
        radioButton.setText(config.getName());
        radioButton.setGravity(Gravity.CENTER);
        radioButton.setTextSize(12);
        radioButton.setPadding(0, QMUIDisplayHelper.dpToPx(4), 0, 0);
        radioButton.setTextColor(ContextCompat.getColorStateList(this, R.color.black));

        // 设置图标
        Drawable drawable = ContextCompat.getDrawable(this, config.getIconRes());
        if (drawable != null) {
            drawable.setBounds(0, 0, QMUIDisplayHelper.dpToPx(24), QMUIDisplayHelper.dpToPx(24));
            radioButton.setCompoundDrawables(null, drawable, null, null);
            radioButton.setCompoundDrawablePadding(QMUIDisplayHelper.dpToPx(4));
        }

        radioButton.setBackgroundResource(R.drawable.selector_tab_bg);
        return radioButton;
    }

    private void setStaticMain() {
        // Static fallback using the buttons from the layout XML. The fragment order passed to
        // MainTabAdapter must match the btn order in that layout.
        mBinding.flB.setVisibility(View.VISIBLE);
        mBinding.flB1.setVisibility(View.GONE);
        mTabGroup = findViewById(R.id.main_tab_group);
        // With "1", six fragments are used and btn5 is shown, so MainWoDeFragment sits at index 5.
        // Otherwise there are five fragments, btn5 is hidden, and MainWoDeFragment is at index 4.
        if ("1".equals(shop_open)) {
            mBinding.btn5.setVisibility(View.VISIBLE);
            mBinding.btn4.setText("免费领"); // 免费领
            mTabAdapter = new MainTabAdapter(this, R.id.main_content_holder, mTabGroup, MainDuanJuFragment.class, MyDramaDrawFragment.class,MainZhuanQianFragment1.class,MyGameFragment.class, MainScHomeFragment.class, MainWoDeFragment.class);
            setDT(R.drawable.selector_tab_4, mBinding.btn4);
        } else {
            mBinding.btn4.setText("我的");
            mBinding.btn5.setVisibility(View.GONE);
            mTabAdapter = new MainTabAdapter(this, R.id.main_content_holder, mTabGroup, MainDuanJuFragment.class,MyDramaDrawFragment.class, MainZhuanQianFragment1.class, MyGameFragment.class, MainWoDeFragment.class);
            setDT(R.drawable.selector_tab_5, mBinding.btn4);
        }
        mTabAdapter.setOnTabFragmentShowListener(this);
        setDT(R.drawable.selector_tab_1, mBinding.btn1);
        setDT(R.drawable.selector_tab_2, mBinding.btn2);
        setDT(R.drawable.selector_tab_3, mBinding.btn3);
        setDT(R.drawable.selector_tab_5, mBinding.btn5);
        setDT(R.drawable.selector_tab_6, mBinding.btn6);
        // When the drama SDK has not started, the ad holder is first set up with DJXHolder.SITE_ID
        // and the drama SDK is started on success. A failure here is ignored. setCsjDj below then
        // calls CsjAdHolder.init again with App.csjAppId.
        if(!DJXSdk.isStartSuccess()){
            CsjAdHolder.init(
                    DJXHolder.SITE_ID,
                    App.getInstance(),
                    new TTAdSdk.Callback() {
                        @Override
                        public void success() {
                            DJXHolder.init(App.getInstance(), new DJXHolder.Callback() {
                                @Override
                                public void onSuccess(boolean isSuccess) {
                                    // Listeners on Bus learn the SDK start result through
                                    // DJXStartEvent, including a false result.
                                    Bus.getInstance().sendEvent(new DJXStartEvent(isSuccess));
                                }
                            });
                        }

                        @Override
                        public void fail(int code, String msg) { }
                    }
            );
        }
        setCsjDj();
    }


    /**
     * Initializes the ad holder with App.csjAppId, then starts the drama SDK on success. Either
     * way, the outcome reaches other components only through the DJXStartEvent flag and the log.
     */
    private void setCsjDj(){
        CsjAdHolder.init(
                App.csjAppId,
                App.getInstance(),
                new TTAdSdk.Callback() {
                    @Override
                    public void success() {
                        DJXHolder.init(App.getInstance(), new DJXHolder.Callback() {
                            @Override
                            public void onSuccess(boolean isSuccess) {
                                Bus.getInstance().sendEvent(new DJXStartEvent(isSuccess));
                                Log.e("穿山甲激励","初始化成功");
                            }
                        });
                    }

                    @Override
                    public void fail(int code, String msg) {
                        Log.e("穿山甲激励","CsjAdHolder init fail: " + code + ", " + msg);
                    }
                }
        );
    }
    /**
     * Uses the drawable's intrinsic size as its bounds, which setCompoundDrawables needs because
     * it does not size the drawable itself.
     */
    private void setDT(int drawable, RadioButton radioButton) {
        Drawable b = getResources().getDrawable(drawable);
        // 设置图片的宽和高
        b.setBounds(0, 0, b.getIntrinsicWidth(), b.getIntrinsicHeight());
        radioButton.setCompoundDrawables(null, b, null, null);//设置到上面
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) {
            // Asks the presenter for fresh data on every resume; the results come back through
            // setData, setSettingData, openAd and openAdReward.
            mPresenter.getData();
        }
        sigmobBanner.resume();
    }
    @Override
    protected void onPause() {
        super.onPause();
        sigmobBanner.pause();
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
    @Override
    protected void onDestroy() {
        // Undoes what onViewBound set up: the foreground listener, the polling timer, the banner
        // and the EventBus registration.
        super.onDestroy();
        ForegroundCallbacks.get(this).removeListener(this);
        rxTimer.cancel();
        sigmobBanner.destroy();
        if (EventBus.getDefault().isRegistered(this)) {
            Log.e("注册EventBus", "注销");
            EventBus.getDefault().unregister(this);
        }
    }
    @Override
    protected ZWYTMainPresenter createPresenter() {
        return new ZWYTMainPresenter(this, this, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusListen(MessageEventBus messageEvent) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (messageEvent.getMessageType()) {
                    case "MainActivity广告":
                        ArrayMap<String, String> arrayMap = (ArrayMap<String, String>) messageEvent.getMessage();
                        if (arrayMap != null && arrayMap.size() > 0) {
                            // This is the reply tag the ad modules receive from openAd. An "初始化成功"
                            // message keeps a dialog up, while "暂无广告" and any other msg value
                            // close it. A null or empty map leaves the dialog as it is.
                            if ("初始化成功".equals(arrayMap.get("msg"))) {
                                showSystemDialog(MainDuanJuActivity.this, "正在拉起广告，请稍等");
                            } else if ("暂无广告".equals(arrayMap.get("msg"))) {
                                hideLoading();
                                Toast.makeText(MainDuanJuActivity.this, "暂无广告", Toast.LENGTH_SHORT).show();
                            } else {
                                hideLoading();
                            }
                        }
                        break;
                    case "获取广告":
                        ggType = "20";
                        // 切换广告图标
                        mBinding.cl2.setVisibility(View.VISIBLE);
                        break;
                    //切换fragment
                    case "homeSetPage":
                        // Unboxes an Integer page index; setTabSelection ignores an out-of-range
                        // index.
                        int pageNum = (int) messageEvent.getMessage();
                        setTabSelection(pageNum);
                        break;
                    case "首页激励奖励":
                        mBinding.cl1.setVisibility(View.VISIBLE);
                        // Shows the amount text that openAdReward posted, and makes cl1 tappable
                        // to claim it.
                        mBinding.tvHit.setText((String) messageEvent.getMessage());
                        break;
                    case "百度":
                        // This case does not check paramsMap or userBean. The runnable's bdType
                        // branch only sets codeStart, which starts the get_advertisement_log
                        // polling.
                        adType = bdType;
                        InitYD();
                        break;
                    case "优量汇":
                        adType = ylhType;
                        // adType and paramsMap are stored even when userBean is null, but then no
                        // report starts. A later InitYD call would report with these values.
                        paramsMap = (ArrayMap<String, String>) messageEvent.getMessage();
                        if (paramsMap != null && paramsMap.size() > 0 && userBean != null) {
                            InitYD();
                        }
                        break;
                    case "获取优量汇广告":
                        // 切换广告图标
                        ggType = "21";
                        mBinding.cl2.setVisibility(View.VISIBLE);
                        break;
                    case "快手":
                        adType = ksType;
                        paramsMap = (ArrayMap<String, String>) messageEvent.getMessage();
                        if (paramsMap != null && paramsMap.size() > 0 && userBean != null) {
                            InitYD();
                        }
                        break;
                    case "获取快手广告":
                        // 切换广告图标
                        ggType = "22";
                        mBinding.cl2.setVisibility(View.VISIBLE);
                        break;
                    case "穿山甲":
                        adType = csjType;
                        InitYD();
                        break;
                    case "获取穿山甲广告":
                        ggType = "20";
                        mBinding.cl2.setVisibility(View.VISIBLE);
                        break;
                    case "获取百度广告":
                        ggType = "23";
                        mBinding.cl2.setVisibility(View.VISIBLE);
                        break;
                    case "首页猫眼":
                        adType = cateyeType;
                        paramsMap = (ArrayMap<String, String>) messageEvent.getMessage();
                        if (paramsMap != null && paramsMap.size() > 0 && userBean != null) {
                            InitYD();
                        }
                        break;
                    case "首页猫眼1":
                        adType = cateyeType1;
                        paramsMap = (ArrayMap<String, String>) messageEvent.getMessage();
                        if (paramsMap != null && paramsMap.size() > 0 && userBean != null) {
                            InitYD();
                        }
                        break;
                        case "首页猫眼2":
                        adType = cateyeType2;
                        paramsMap = (ArrayMap<String, String>) messageEvent.getMessage();
                        if (paramsMap != null && paramsMap.size() > 0 && userBean != null) {
                            InitYD();
                        }
                        break;
                        case "首页猫眼3":
                        adType = cateyeType3;
                        paramsMap = (ArrayMap<String, String>) messageEvent.getMessage();
                        if (paramsMap != null && paramsMap.size() > 0 && userBean != null) {
                            InitYD();
                        }

                        break;
                    case "获取猫眼广告":
                        ggType = "24";
                        mBinding.cl2.setVisibility(View.VISIBLE);
                        break;
                    case "获取猫眼广告1":
                        ggType = "25";
                        mBinding.cl2.setVisibility(View.VISIBLE);
                        break;
                    case "获取猫眼广告2":
                        ggType = "26";
                        mBinding.cl2.setVisibility(View.VISIBLE);
                        break;
                    case "获取猫眼广告3":
                        ggType = "27";
                        mBinding.cl2.setVisibility(View.VISIBLE);
                        break;
                    case "首页TAKU":
                        adType = takuType;
                        paramsMap = (ArrayMap<String, String>) messageEvent.getMessage();
                        if (paramsMap != null && paramsMap.size() > 0 && userBean != null) {
                            InitYD();
                        }
                        break;
                    case "首页TAKU1":
                        adType = takuType1;
                        paramsMap = (ArrayMap<String, String>) messageEvent.getMessage();
                        if (paramsMap != null && paramsMap.size() > 0 && userBean != null) {
                            InitYD();
                        }
                        break;
                    case "首页TAKU2":
                        adType = takuType2;
                        paramsMap = (ArrayMap<String, String>) messageEvent.getMessage();
                        if (paramsMap != null && paramsMap.size() > 0 && userBean != null) {
                            InitYD();
                        }
                        break;
                    case "首页TAKU3":
                        adType = takuType3;
                        paramsMap = (ArrayMap<String, String>) messageEvent.getMessage();
                        if (paramsMap != null && paramsMap.size() > 0 && userBean != null) {
                            InitYD();
                        }
                        break;
                    case "获取TAKU广告":
                        ggType = "28";
                        mBinding.cl2.setVisibility(View.VISIBLE);
                        break;
                    case "获取TAKU广告1":
                        ggType = "29";
                        mBinding.cl2.setVisibility(View.VISIBLE);
                        break;
                    case "获取TAKU广告2":
                        ggType = "30";
                        mBinding.cl2.setVisibility(View.VISIBLE);
                        break;
                    case "获取TAKU广告3":
                        ggType = "31";
                        mBinding.cl2.setVisibility(View.VISIBLE);
                        break;
                        case "获取TAKU广告4":
                        ggType = "38";
                        mBinding.cl2.setVisibility(View.VISIBLE);
                        break;
                        case "获取TAKU广告5":
                        ggType = "39";
                        mBinding.cl2.setVisibility(View.VISIBLE);
                        break;
                        case "获取TAKU广告6":
                        ggType = "40";
                        mBinding.cl2.setVisibility(View.VISIBLE);
                        break;
                        case "获取TAKU广告7":
                        ggType = "41";
                        mBinding.cl2.setVisibility(View.VISIBLE);
                        break;
                        case "获取TAKU广告8":
                        ggType = "42";
                        mBinding.cl2.setVisibility(View.VISIBLE);
                        break;
                        case "短剧观看完毕":
                            DJAdBean djAdParam = (DJAdBean) messageEvent.getMessage();
                            // The episode index is sent as a string, for example index 3 is sent
                            // as "3".
                            mPresenter.visit_finish(djAdParam.getDrama_id(),djAdParam.getIndex()+"");
                        break;
                }

            }
        });
    }
    /*============================================连按返回键退出=========================================================*/
    private int backPressCount = 0;
    /**
     * Each press below three schedules backRunnable 3 seconds later. For example, three presses at
     * 0s, 1s and 2s make the first runnable, at 3s, see a count of 3 and exit the app. Two presses
     * at 0s and 1s make the runnables at 3s and 4s reset the count to 0. A fourth press before the
     * first runnable fires goes to super.onBackPressed.
     */
    private Handler handler = new Handler();
    private Runnable backRunnable = new Runnable() {
        @Override
        public void run() {
            if (backPressCount >= 3) {
                App.getInstance().exitApp();
            } else {
                backPressCount = 0;
            }
        }
    };
    @Override
    public void onBackPressed() {
        if (backPressCount < 3) {
            backPressCount++;
            toast("再按一次退出应用");
            handler.postDelayed(backRunnable, 3000);
        } else {
            super.onBackPressed();
        }
    }
    /*============================================连按返回键退出=========================================================*/
    @Override
    public void onTabFragmentShow(Fragment fragment, int index) {
        Log.d("点击事件", "按钮为===" + index);
    }

    @Override
    public void onBackground() {
        Log.d("桌面图标", "===");
    }

    /**
     * Set by openAdReward, cleared by getHongBao before each new request, and sent by the cl1
     * click.
     */
    private String moneyId = "";
    /**
     * Empty until setSettingData stores the server value; BdModule receives whatever is stored
     * when openAd runs.
     */
    private String baiduAppid = "";

    @Override
    public void setData(CYLoginBean userInfo) {
        if (userInfo != null && userInfo.getUserInfo() != null) {
            userBean = userInfo.getUserInfo();
            if (userInfo.getUserInfo().getDealer() != null){
                AccountUtils.saveMoney(userInfo.getUserInfo().getDealer().getMoney());
                AccountUtils.saveToday_residue_csj_advertisement(userInfo.getUserInfo().getToday_residue_csj_advertisement());
            }
        }
    }

    @Override
    public void setSettingData(CYLoginBean config) {
        // Only the version check sits inside try. A count string that is not numeric makes
        // parseInt throw out of this method before shop_open is updated.
        if (config != null && config.getSetting() != null) {
            baiduAppid = config.getSetting().getBaidu_appid();
            if (!TextUtils.isEmpty(config.getSetting().getFree_visit_number())) {
                AccountUtils.saveFree_visit_number(Integer.parseInt(config.getSetting().getFree_visit_number()));
            }
            if (!TextUtils.isEmpty(config.getSetting().getVisit_ad_unlock_number())) {
                AccountUtils.saveVisit_ad_unlock_number(Integer.parseInt(config.getSetting().getVisit_ad_unlock_number()));
            }
            try {
                if (!TextUtils.isEmpty(config.getSetting().getVersion_number())) {
                    // For example, a server version "25" against installed code 24 shows the
                    // dialog. When forced_update is "10", the left button text is empty, so
                    // setExitDialog never dismisses the dialog.
                    if (getAppVersion(this) < Integer.parseInt(config.getSetting().getVersion_number())) {
                        setExitDialog("提示", "有新版本需要更新", "10".equals(config.getSetting().getForced_update()) ? "" : "取消", "立即更新", config.getSetting().getDownload_address(), this);
                    }
                }
            }catch (Exception e){}

            // Stored for later use; tabs that are already built do not change until setMain or
            // setStaticMain runs again.
            shop_open = config.getSetting().getShop_open();
            Log.e("http首页数据请求", config.getSetting().getShop_open()+"");
        }
    }
    private boolean getMainView(){
        // True only when the SDK settings file name equals this fixed name.
        return "1111111.json".equals(DJXHolder.SDK_SETTINGS_CONFIG);
    }

    private void setExitDialog(String title, String msg, String left, String right, String url, Context context) {
        // The callback's boolean is true for the update button, which opens the download URL. The
        // dialog is dismissed only when a left button exists, so a forced update stays on screen
        // after the browser opens.
        UpdateBtnDialog.showDialog(context, title, msg, left, right, new UpdateBtnDialog.OnButtonClicked() {
            @Override
            public void onClicked(boolean msg, UpdateBtnDialog dialog) {
                if (msg) openBrowserUpdate(url);
                if (!TextUtils.isEmpty(left)) {
                    dialog.dismiss();
                }
            }
        });
    }

    private void openBrowserUpdate(String url) {
        // Implicit VIEW intent; if no app can handle the URL, startActivity throws
        // ActivityNotFoundException.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    public int getAppVersion(Context context) {
        // Returns 0 when the package cannot be found, so any positive server version then counts
        // as newer.
        int versioncode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(
                            context.getPackageName(), 0);
            versioncode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versioncode;
    }

    /**
     * bean.getNumber() from the last openAd. It is passed as the extra argument of every notify
     * call in runnable.
     */
    private String extra;
    private int openedAdType = 0;

    /**
     * extra and openedAdType are kept for the later notify call in runnable. Proportion values map to
     * loaders as follows: 4 and 8 both use "首页TAKU", and 7, 11 and 18–22 all use "首页TAKU3". Any
     * other value loads nothing but still shows the loading dialog.
     */
    @Override
    public void openAd(MainOpenAdBean bean) {
        if (bean != null && userBean != null) {
            // Without userBean the else branch below starts the visit_over retry. With ggNum at
            // 10, ten ticks call safeVisitOver, and the 2-second throttle lets about every other
            // one through, so about five requests go out.
            if (ggStart) ggNum = 0;
            noAdYet = false;
            // The first three modules run on App.getOneActivity(), while BdModule and TakuModule
            // receive this activity.
            Activity activity = App.getOneActivity();
            extra = bean.getNumber();
            openedAdType = bean.getProportion();
            if (bean.getProportion() == ylhType) {
                // The user id is sent as a string. "MainActivity广告" is the tag the module posts
                // back, which EventBusListen handles.
                new YlhModule(activity).getYlhRewardVideo(userBean.getUser_id() + "", bean.getNumber(), "MainActivity广告");
            } else if (bean.getProportion() == csjType) {
                new CsjModule(activity).getRewardVideo(userBean.getUser_id() + "", bean.getNumber(), "MainActivity广告");
            } else if (bean.getProportion() == ksType) {
                new KsModule(activity).getKsRewardVideo(userBean.getUser_id() + "", bean.getNumber(), "MainActivity广告");
            } else if (bean.getProportion() == bdType) {
                new BdModule(this, baiduAppid).getBDRewardVideo(userBean.getUser_id() + "", bean.getNumber(), "MainActivity广告");
            } else if (bean.getProportion() == takuType || bean.getProportion() == cateyeType) {
                new TakuModule(this).loadAd(userBean.getUser_id() + "", extra, "MainActivity广告", "首页TAKU");
            }else if(bean.getProportion() == takuType1 || bean.getProportion() == cateyeType1){
                new TakuModule(this).loadAd(userBean.getUser_id() + "", extra, "MainActivity广告", "首页TAKU1");

            }else if(bean.getProportion() == takuType2 || bean.getProportion() == cateyeType2){
                new TakuModule(this).loadAd(userBean.getUser_id() + "", extra, "MainActivity广告", "首页TAKU2");

            }
            else if(bean.getProportion() == takuType8 || bean.getProportion() == takuType7 || bean.getProportion() == takuType6 || bean.getProportion() == takuType5 || bean.getProportion() == takuType4 || bean.getProportion() == takuType3 || bean.getProportion() == cateyeType3){
                new TakuModule(this).loadAd(userBean.getUser_id() + "", extra, "MainActivity广告", "首页TAKU3");

            }

            // Shown for every proportion. It is closed by a later "MainActivity广告" event, or by
            // either polling loop when it runs out.
            showSystemDialog(this, "正在加载广告，请稍等");
        } else {
            ggStart = true;
        }




    }

    @Override
    public void openAdReward(MainOpenAdBean bean) {
        if (bean != null) {
            // A running log poll is cut short: codeNum 0 makes the next tick reset it and close
            // the dialog.
            if (codeStart) codeNum = 0;
            moneyId = bean.getId() + "";
            // The event goes back to this activity's subscriber, which shows cl1 with this amount.
            EventBus.getDefault().post(new MessageEventBus("首页激励奖励", bean.getMoney() + ""));
        }

    }

    /*=================================================激励广告=============================================================*/
    private boolean codeStart = false;
    private long codeNum = 10;
    private boolean noAdYet = true;
    private long ggNum = 10L;
    private boolean ggStart = false;
    /**
     * The initial 1000 is far below System.currentTimeMillis(), so the first tap always passes the
     * one-second debounce.
     */
    private long lastClickTime = 1000L;
    /**
     * Starting at 0 lets the first visit_over request through at once.
     */
    private long lastVisitOverTime = 0; // 最后一次请求visit_over的时间
    private static final long MIN_REQUEST_INTERVAL = 2000; // 最小请求间隔2秒

    private void getHongBao() {
        // Without a stored token the user goes to PhoneLoginActivity and no ad is requested. A tap
        // within 1 second of the last accepted one is ignored; for example, a tap 0.6s after the
        // last does nothing.
        if (TextUtils.isEmpty(AccountUtils.getToken())) {
            Intent intent = new Intent(this, PhoneLoginActivity.class);
            startActivity(intent);
        } else {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastClickTime > 1000) {
                lastClickTime = currentTime;
                moneyId = "";
                showSystemDialog(this, "正在加载广告，请稍等");
                // Uses whatever ggType the last "获取…" event set. If the throttle skips the
                // request, the loading dialog still stays up.
                safeVisitOver(ggType);

                mBinding.cl2.setVisibility(View.GONE);
            }
        }
    }
    
    /**
     * 安全的visit_over调用，避免请求过于频繁
     */
    private void safeVisitOver(String type) {
        long currentTime = System.currentTimeMillis();
        // A request within 2 seconds of the last one is dropped, not queued. For example, calls at
        // 0s, 1.5s and 2.1s send only the first and the third.
        if (currentTime - lastVisitOverTime < MIN_REQUEST_INTERVAL) {
            // 请求过于频繁，跳过
            Log.d("RequestThrottle", "visit_over request throttled, type: " + type);
            return;
        }
        
        lastVisitOverTime = currentTime;
        if (mPresenter != null) {
            mPresenter.visit_over(type);
        }
    }

    /*===========================================激励广告==转圈检测===========================================================*/
    private void startAdPolling() {
        // One timer, ticking every 1000 ms, drives two separate countdowns of up to ten ticks
        // each; each countdown resets itself to 10 when it finishes.
        rxTimer = new RxTimer();
        rxTimer.interval(1000, new RxTimer.RxAction() {
            @Override
            public void action(long number) {
                // Started by runnable for csjType and bdType. Each tick asks the presenter for the
                // ad log until openAdReward zeroes codeNum or ten requests have been made; then
                // the dialog closes.
                if (codeStart) {
                    if (codeNum == 0) {
                        codeNum = 10L;
                        codeStart = false;
                        hideLoading();
                    } else {
                        codeNum--;
                        mPresenter.get_advertisement_log();
                    }
                }
                // An ad that arrives during a retry sets ggNum to 0 and noAdYet to false in openAd,
                // so the retry ends on the next tick without the "no ad" toast.
                if (ggStart) {
                    if (ggNum == 0) {
                        ggNum = 10L;
                        ggStart = false;
                        hideLoading();
                        if (noAdYet){
                            toast("暂无广告，请稍后再试");
                        }
                    } else {
                        ggNum--;
                        safeVisitOver(ggType); // 使用安全的请求方法
                        // Set back to true after each request, so only an openAd that arrives
                        // after the last request can suppress the toast.
                        noAdYet = true;
                    }
                }
            }
        });
    }


    /**
     * Stays empty when no HTProtect business id is set or no token has succeeded yet; runnable
     * sends the current value either way.
     */
    String YDToken = "";

    /**
     * Asks HTProtect for a token with a 500 timeout argument. Only a result code of 200 posts
     * runnable; any other result, or a null one, is logged or dropped, and no report is sent and
     * no retry is made.
     */
    private void getYDToken() {
        GetTokenCallback getTokenCallback = new GetTokenCallback() {
            @Override
            public void onResult(AntiCheatResult antiCheatResult) {
                if (antiCheatResult != null) {
                    if (antiCheatResult.code == 200) {
                        YDToken = antiCheatResult.token;
                        Log.d("广告易盾token", YDToken);
                        handler.postDelayed(runnable, 100);
                    }
                    Log.d("广告易盾token", antiCheatResult.codeStr + antiCheatResult.toString());
                }
            }
        };
        HTProtect.getTokenAsync(500, App.HTP_BUSINESS_ID, getTokenCallback);
    }

    /**
     * Hides cl2 and reports the finished ad chosen by adType. The openedAdType branches are
     * reached only when adType matches none of the branches before them. For example, adType 11
     * from "首页TAKU3" with openedAdType 20 from openAd skips every adType branch, fails the 11, 7
     * and 18 to 19 checks, and calls notify_taku6. A null paramsMap or a non-numeric "ecpm"
     * throws; the exception is caught and printed, and nothing is sent.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            {
                mBinding.cl2.setVisibility(View.GONE);

                try {
                    Log.d("广告易盾token获取成功，上传数据到服务器", "" + adType);
                    if (mPresenter == null) {
                        return;
                    } else {
                        if (userBean != null) {
                            if (adType == ylhType) {
                                mPresenter.notify_ylh(paramsMap.get("transid"), userBean.getUser_id(), extra, paramsMap.get("sig"), Integer.parseInt(paramsMap.get("ecpm")), YDToken);
                            } else if (adType == ksType) {
                                mPresenter.notify_ks(paramsMap.get("transid"), userBean.getUser_id(), extra, paramsMap.get("sig"), Integer.parseInt(paramsMap.get("ecpm")), paramsMap.get("timestamp"), YDToken);
                            } else if (adType == csjType) {
                                codeStart = true;
                                Log.d("穿山甲广告", "请求积分===" + YDToken);
                            } else if (adType == bdType) {
                                codeStart = true;
                            } else if (adType == cateyeType) {
                                mPresenter.notify_cateye(paramsMap.get("transid"), userBean.getUser_id(), extra, paramsMap.get("sig"), Integer.parseInt(paramsMap.get("ecpm")), YDToken);

                            } else if (adType == cateyeType1) {
                                mPresenter.notify_cateye1(paramsMap.get("transid"), userBean.getUser_id(), extra, paramsMap.get("sig"), Integer.parseInt(paramsMap.get("ecpm")), YDToken);

                            } else if (adType == cateyeType2) {
                                mPresenter.notify_cateye2(paramsMap.get("transid"), userBean.getUser_id(), extra, paramsMap.get("sig"), Integer.parseInt(paramsMap.get("ecpm")), YDToken);

                            } else if (adType == cateyeType3) {
                                mPresenter.notify_cateye3(paramsMap.get("transid"), userBean.getUser_id(), extra, paramsMap.get("sig"), Integer.parseInt(paramsMap.get("ecpm")), YDToken);

                            }
                            else if (adType == takuType) {
                                mPresenter.notify_taku(paramsMap.get("transid"), userBean.getUser_id(), extra, paramsMap.get("sig"), Integer.parseInt(paramsMap.get("ecpm")), YDToken);

                            }  else if (adType == takuType1) {
                                mPresenter.notify_taku1(paramsMap.get("transid"), userBean.getUser_id(), extra, paramsMap.get("sig"), Integer.parseInt(paramsMap.get("ecpm")), YDToken);

                            } else if (adType == takuType2) {
                                mPresenter.notify_taku2(paramsMap.get("transid"), userBean.getUser_id(), extra, paramsMap.get("sig"), Integer.parseInt(paramsMap.get("ecpm")), YDToken);
                            }
                            else if (openedAdType == takuType3 || openedAdType == cateyeType3) {
                                mPresenter.notify_taku3(paramsMap.get("transid"), userBean.getUser_id(), extra, paramsMap.get("sig"), Integer.parseInt(paramsMap.get("ecpm")), YDToken);
                            } else if (openedAdType == takuType4) {
                                mPresenter.notify_taku4(paramsMap.get("transid"), userBean.getUser_id(), extra, paramsMap.get("sig"), Integer.parseInt(paramsMap.get("ecpm")), YDToken);
                            } else if (openedAdType == takuType5) {
                                mPresenter.notify_taku5(paramsMap.get("transid"), userBean.getUser_id(), extra, paramsMap.get("sig"), Integer.parseInt(paramsMap.get("ecpm")), YDToken);
                            }
                            else if (openedAdType == takuType6) {
                                mPresenter.notify_taku6(paramsMap.get("transid"), userBean.getUser_id(), extra, paramsMap.get("sig"), Integer.parseInt(paramsMap.get("ecpm")), YDToken);
                            }
                            else if (openedAdType == takuType7) {
                                mPresenter.notify_taku7(paramsMap.get("transid"), userBean.getUser_id(), extra, paramsMap.get("sig"), Integer.parseInt(paramsMap.get("ecpm")), YDToken);
                            }
                            else if (openedAdType == takuType8) {
                                mPresenter.notify_taku8(paramsMap.get("transid"), userBean.getUser_id(), extra, paramsMap.get("sig"), Integer.parseInt(paramsMap.get("ecpm")), YDToken);
                            }
                        } else
                            mPresenter.loginSuccess();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }
    };

    /**
     * Sleeps 500 ms after HTProtect.init and logs the flag it reads. Only logging follows, and no
     * state of this activity changes.
     */
    public class HtpCheckThread extends Thread {

        @Override
        public void run() {
            super.run();
            // 等待初始化回调后检查其结果
            try {
                Thread.sleep(500);
                boolean cbResult = a_2.a;
                Log.d("callback", "value is:" + cbResult);
                if (!cbResult) {
                    Log.e("callback", "callback not called");
                } else {
                    Log.d("callback", "htp init ok");
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Has three paths. Without a business id, runnable is posted directly with an empty token. If
     * AdOrder.inited is already set, only a token is fetched. Otherwise HTProtect is initialized,
     * and a code of 200 sets AdOrder.inited and fetches the token. A RuntimeException or
     * UnsatisfiedLinkError is swallowed, and then runnable is never posted for this call.
     */
    public void InitYD() {
        Log.d("广告流程", "获取易盾token1");
        if (TextUtils.isEmpty(App.HTP_BUSINESS_ID)) {
            Log.d("广告流程", "没有易盾直接返回数据");
            //易盾没有
            handler.postDelayed(runnable, 100);
        } else {
            try {
                if (AdOrder.inited) {//已初始化过则直接获取token，避免重复初始化
                    Log.d("广告流程", "已经初始化，获取易盾token1");
                    getYDToken();
                } else {
                    HTPCallback initCallback = new HTPCallback() {
                        @Override
                        public void onReceive(int code, String msg) {
                            if (code == 200) {
                                AdOrder.inited = true;
                                getYDToken();
                            }
                            Log.d("广告流程", "初始化易盾成功，code，msg" + code + msg);
                        }
                    };

                    HTProtectConfig protectConfig = new HTProtectConfig();
                    // These configuration values are fixed in code; only the business id comes
                    // from App.
                    protectConfig.setGameKey(App.HTP_BUSINESS_ID);//设置GameKey
                    protectConfig.setServerType(1);//服务器类型
                    protectConfig.setChannel("testchannel");//设置渠道号
                    protectConfig.setExtraData("1", "hello");//附加信息

                    HTProtect.init(this, App.HTP_BUSINESS_ID, initCallback, protectConfig);

                    HtpCheckThread htpCheckThread = new HtpCheckThread();
                    htpCheckThread.start();
                }
            } catch (RuntimeException e) {

            } catch (UnsatisfiedLinkError e) {

            }
        }

    }

    @Override
    public void onForeground() {

    }

    //定位
    private void fallbackToIpLocation() {
        Log.d("门店json LOCATION", "fallbackToIpLocation");

        IpLocationHelper.locate(this, new IpLocationHelper.Callback() {
            @Override
            public void onSuccess(double lat, double lng, String source) {
                runOnUiThread(() -> {
                    latitude = lat;
                    longitude = lng;
                    Log.d("门店json LOCATION", latitude + ",fallbackToIpLocation," + longitude);
                });
            }

            @Override
            public void onFail(String error) {
                runOnUiThread(() -> {
                    Log.e("门店json LOCATION", "IP location fail: " + error);
                });
            }
        });
    }


}
