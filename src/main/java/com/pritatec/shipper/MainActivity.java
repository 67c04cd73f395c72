/*
 * Hosts the main three-tab screen: a ViewPager of home, search and user-center fragments, with
 * three icon indicators whose alpha follows swipes and taps, and badge dots on the tabs. onCreate
 * adds the activity to the push, network, phone and login-state listener lists, restores login
 * state, builds views and fragments, reports app and OS versions, and requests a location.
 * onDestroy removes the activity from those same lists. Back returns to the first tab, and on that
 * tab a second press within 2 seconds sends the app to the background.
 */
package com.pritatec.shipper;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.pritatec.shipper.base.BaseActivity;
import com.pritatec.shipper.common.FavoriteListActivity;
import com.pritatec.shipper.common.FeedbackActivity;
import com.pritatec.shipper.common.dao.SyncDataTimeDao;
import com.pritatec.shipper.common.dao.TruckerRouteDao;
import com.pritatec.shipper.common.request.UserApi;
import com.pritatec.shipper.common.util.ChangeColorIconWithText;
import com.pritatec.shipper.common.util.DialogUtil;
import com.pritatec.shipper.common.util.LocationUtil;
import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.frame.config.AppState;
import com.pritatec.shipper.frame.log.AppInitializer;
import com.pritatec.shipper.frame.log.AppVersion;
import com.pritatec.shipper.frame.log.LogUtil;
import com.pritatec.shipper.frame.service.MessageListener;
import com.pritatec.shipper.frame.service.PhoneReceiver;
import com.pritatec.shipper.frame.service.PushMessageReceiver;
import com.pritatec.shipper.order.DealListActivity;
import com.pritatec.shipper.user.LoginActivity;
import com.pritatec.shipper.user.event.UserSession;
import com.pritatec.shipper.user.event.UserStateListener;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements OnPageChangeListener,
        OnClickListener, MessageListener, UserStateListener {
    private LinearLayout netStatusBar;
    /**
     * 主页面滑动视图
     */
    ViewPager viewPager;
    private HomeFragment homeFragment;
    private SearchFragment searchFragment;
    private UserCenterFragment mineFragment;
    private TextView dotOne;
    private TextView dotTwo;
    private TextView dotThree;
    /**
     * viewpage 主适配器
     */
    FragmentPagerAdapter pagerAdapter;
    /**
     * viewPager中的Fragment
     */
    List<Fragment> pages = new ArrayList<Fragment>();
    /**
     * 指示器集合
     */
    private List<ChangeColorIconWithText> indicators = new ArrayList<ChangeColorIconWithText>();
    private TruckerRouteDao homeDataLoader;
    SyncDataTimeDao mineDataLoader;

    Button ttsButton;

    /**
     * Every indicator is dimmed first, then only the tapped one is set fully opaque and the pager
     * jumps there without animation. Dots two and three also get their text reset to "0", so any
     * later count starts again from zero.
     */
    private void onIndicatorClicked(View v) {
        resetIndicatorAlpha();
        switch (v.getId()) {
        case R.id.id_indicator_one:
            indicators.get(0).setIconAlpha(1.0f);
            viewPager.setCurrentItem(0, false);
            // 隐藏当前提示条
            dotOne.setVisibility(View.GONE);
            break;
        case R.id.id_indicator_two:
            indicators.get(1).setIconAlpha(1.0f);
            viewPager.setCurrentItem(1, false);
            // 隐藏当前提示条
            dotTwo.setVisibility(View.GONE);
            dotTwo.setText("0");
            break;
        case R.id.id_indicator_three:
            indicators.get(2).setIconAlpha(1.0f);
            viewPager.setCurrentItem(2, false);
            // 隐藏当前提示条
            dotThree.setVisibility(View.GONE);
            dotThree.setText("0");
            break;
        default:
            break;
        }
    }

    /**
     * 服务器上报APP和手机的当前情况
     */
    private void reportDeviceInfo() {
        // Version code and SDK level are sent as strings, and this activity's MainHandler is
        // passed to the request.
        int version = AppVersion.getVersionCode(getApplicationContext());
        int osVersion = Integer.valueOf(android.os.Build.VERSION.SDK_INT);
        new UserApi(context, handler).getAppSysInfo(
                String.valueOf(version),
                String.valueOf(osVersion));
    }

    final void initPageListener() {
        // /给ViewPager设置监听
        viewPager.setOnPageChangeListener(this);
    }

    /**
     * Fragments are added as home, search, user center, matching the order of the three
     * indicators.
     */
    final void initFragments() {
        searchFragment = new SearchFragment();
        mineFragment = new UserCenterFragment();
        homeFragment = new HomeFragment();
        pages.add(homeFragment);
        pages.add(searchFragment);
        pages.add(mineFragment);

        // The adapter is built after the page list is filled.
        pagerAdapter = new MainPagerAdapter(this, getSupportFragmentManager());
    }

    final void initViews() {
        netStatusBar = (LinearLayout) findViewById(R.id.net_status_bar_top);
        netStatusBar.setOnClickListener(new MainViewClickListener(this));
        ttsButton = (Button) this.findViewById(R.id.btn_sound);
        ttsButton.setOnClickListener(new TtsToggleListener(this));
        
        viewPager = (ViewPager) findViewById(R.id.id_viewpager);
        // 缓存其他Fragment
        viewPager.setOffscreenPageLimit(4);
        // 使用view初始化的指示器
        ChangeColorIconWithText one = (ChangeColorIconWithText) findViewById(R.id.id_indicator_one);
        // The list order (one, two, three) is what index-based alpha code such as onPageScrolled
        // relies on.
        indicators.add(one);
        ChangeColorIconWithText two = (ChangeColorIconWithText) findViewById(R.id.id_indicator_two);
        indicators.add(two);
        ChangeColorIconWithText three = (ChangeColorIconWithText) findViewById(R.id.id_indicator_three);
        indicators.add(three);
        dotOne = (TextView) findViewById(R.id.tv_dot_1);
        dotTwo = (TextView) findViewById(R.id.tv_dot_2);
        dotThree = (TextView) findViewById(R.id.tv_dot_3);
        one.setOnClickListener(this);
        two.setOnClickListener(this);
        three.setOnClickListener(this);
        one.setIconAlpha(1.0f);// 当前界面需要高亮
    }

    /**
     * 隐藏指定底部消息提示条
     */
    private void hideCurrentDot() {

        // A dot is hidden only when the base class's actionBar exists; the pager's current item
        // picks the dot, and items outside 0 to 2 change nothing.
        if (super.actionBar != null) {
            switch (viewPager.getCurrentItem()) {
            case 0:
                dotOne.setVisibility(View.GONE);
                break;
            case 1:
                dotTwo.setVisibility(View.GONE);
                dotTwo.setText("0");
                break;
            case 2:
                dotThree.setVisibility(View.GONE);
                dotThree.setText("0");
                break;
            }
        }
    }

    /**
     * 重置指示器灰色化
     */
    private void resetIndicatorAlpha() {
        // Alpha 0 greys every indicator; callers then raise only the selected one.
        for (int i = 0; i < indicators.size(); i++) {
            indicators.get(i).setIconAlpha(0);
        }
    }

    /**
     * 主动检测网络: asks PushMessageReceiver to check the network again; it then calls
     * onNetworkChanged, which shows or hides the network bar.
     */
    final void loadData() {
        // setPackage limits the broadcast to receivers inside this app.
        sendBroadcast(new Intent("com.pritatec.shipper.action.CHECK_NETWORK").setPackage(getPackageName()));
    }

    /**
     * 网络提示条: opens the system's network settings.
     */
    final void onMainViewClicked() {
        startActivity(new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS));
    }

    @Override
    public void onNetworkChanged() {
        super.onNetworkChanged();
        boolean flag = AppState.networkConnected;
    }

    /**
     * ViewPager事件
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // An offset above 0 means the pager sits between position and position + 1, so both
        // neighbours exist. For example, 25% of the way from tab 0, tab 0 gets alpha 0.75 and tab
        // 1 gets 0.25.
        if (positionOffset > 0) {
            // 左边内容
            ChangeColorIconWithText left = indicators.get(position);
            // 右边图片内容
            ChangeColorIconWithText right = indicators.get(position + 1);

            left.setIconAlpha(1 - positionOffset);// 让左边图片逐渐变暗淡
            right.setIconAlpha(positionOffset);
        }
        // Runs on every scroll callback, hiding the dot of whichever page the pager currently
        // reports.
        hideCurrentDot();
    }

    /**
     * 消息通知
     */
    @Override
    public void onSystemMessage() {
        // Adds one to the third tab's badge by parsing its text: "98" becomes "99", and "99"
        // becomes "99+". Once the text is "99+", parsing throws NumberFormatException, which is
        // caught, so the text stays "99+".
        dotThree.setVisibility(View.VISIBLE);
        try {
            int dotNum = (Integer.parseInt(dotThree.getText().toString()) + 1);
            if (dotNum > 99) {
                dotThree.setText("99+");
            } else {
                dotThree.setText(dotNum + "");
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onUserStateChanged(int state) {
        LogUtil.log("larry", "登录 ："+state);
    }

    /**
     * 再按一次退出客户端
     */
    private long lastBackPressTime = 0;
    @Override
    public void onBackPressed() {
        // Away from tab 0, back only returns to tab 0 and highlights its indicator.
        if(viewPager.getCurrentItem() != 0) {
            resetIndicatorAlpha();
            indicators.get(0).setIconAlpha(1.0f);
            viewPager.setCurrentItem(0, false);
        }else if((System.currentTimeMillis()-lastBackPressTime) > 2000) {
            ToastUtil.showShort(context, "再按一次退出示例物流");
            lastBackPressTime = System.currentTimeMillis();
        }else {
            if(AppState.isLoggedIn()) {
                // Sent only for logged-in users, and paired with saveAppOperate(1) in onCreate.
                // The plain Handler ignores any messages it receives.
                new UserApi(context, new Handler()).saveAppOperate(2);
            }
            goHome();//退到后台
        }
    }
    
    @Override
    public void onClick(View v) {
        onIndicatorClicked(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.actionBar.setDisplayHomeAsUpEnabled(false);
        setTitle("示例物流");
        setContentView(R.layout.activity_main_new);
        // 注册广播和分析监听
        PushMessageReceiver.receiverHandlers.add(this);
        PushMessageReceiver.messageListeners.add(this);
        PushMessageReceiver.networkListeners.add(this);
        // 接受登录状态监听
        UserSession.listeners.add(this);
        PhoneReceiver.phoneHandlers.add(this);
        // 恢复用户登录信息
        AppInitializer.restoreLoginState(context);
        // Defaults to 0 and is only logged here.
        int index = this.getIntent().getIntExtra("index", 0);
        LogUtil.log("index", "index : " + index);
        
        com.umeng.soexample.ShareSetup.configure(this);
        // Order matters: initViews creates viewPager and the indicators, and initFragments builds
        // the adapter, before the adapter and page listener are attached.
        this.initViews();
        this.initFragments();
        viewPager.setAdapter(pagerAdapter);
        this.initPageListener();
        // 初始化数据获取对象
        homeDataLoader = new TruckerRouteDao();
        mineDataLoader = new SyncDataTimeDao();
        // 隐藏loading
        ProgressDialogUtil.dismissDialog();
        reportDeviceInfo();
        if(AppState.isLoggedIn()) {
            new UserApi(context, new Handler()).saveAppOperate(1);
        }
        LogUtil.log("requestLocation:"+LocationUtil.getInstance().requestLocation());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        this.getSupportMenuInflater().inflate(R.menu.menu_overflow_main, menu);
        return true;
    }

    /**
     * 处理异步消息
     */
    private Handler handler = new MainHandler(this);

    @Override
    public void onDestroy() {
        // Drops a pending MainInitTask and any queued messages before the listeners are removed.
        handler.removeCallbacksAndMessages(null);
        // 消除系统消息通知开关
        PushMessageReceiver.receiverHandlers.remove(this);
        PushMessageReceiver.messageListeners.remove(this);
        PushMessageReceiver.networkListeners.remove(this);
        // 消除登录状态监听
        UserSession.listeners.remove(this);
        // 去除电话监听
        PhoneReceiver.phoneHandlers.remove(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Favorites and transaction records send logged-out users to LoginActivity. Records also
        // need verification status 1; otherwise a dialog offers verification through
        // MainAuthCallback.
        switch (item.getItemId()) {
        case R.id.menu_add_route_often:// 收藏的线路
            if (AppState.isLoggedIn()) {
                startActivity(new Intent(context, FavoriteListActivity.class));
            } else {
                startActivity(new Intent(context, LoginActivity.class));
            }
            break;
        case R.id.menu_help_feedback:// 帮助与反馈
            startActivity(new Intent(context, FeedbackActivity.class));
            break;
        case R.id.menu_my_order:// 交易记录
            if (AppState.isLoggedIn()) {
                // 通过认证才能查看交易记录
                if (AppState.getVerificationStatus() == 1) {
                    startActivity(new Intent(context, DealListActivity.class));
                } else {
                    DialogUtil.showCustomDialog(context, "认证", "认证成功后才可以查看交易记录哦", "去认证",
                            "以后再说",
                            new MainAuthCallback(this));
                }
            } else {
                startActivity(new Intent(context, LoginActivity.class));
            }
            break;
        case android.R.id.home:
            ToastUtil.showShort(context, "欢迎使用示例物流");
            break;
        }
        // Returns true for every item, including unmatched ids.
        return true;
    }

    @Override
    public void onResume() {
        // Posted again on every resume with a 300 ms delay; if one is still pending at destroy,
        // onDestroy removes it.
        handler.postDelayed(new MainInitTask(this), 300);
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
