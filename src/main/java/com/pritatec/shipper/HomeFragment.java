/*
 * Builds the shipper home screen: a three-image banner pager with clickable dot indicators, a
 * WebView that loads a fixed page, and a grid of tiles and buttons that open other screens.
 * onCreateView inflates the layout and calls initViews, which sizes the banner and WebView from
 * the screen width, configures the WebView, creates the empty banner list and its adapter, and
 * binds every tile listener. onActivityCreated then calls setupViewPager, which fills the banners
 * through autoPlayHandler and builds the indicators. The selected dot is tracked by currentIndex
 * and changed only through updateIndicator, from page swipes and dot clicks alike. onDestroy
 * clears the handler, cancels its timer and recycles the banner images.
 */
package com.pritatec.shipper;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pritatec.shipper.base.BaseFragment;
import com.pritatec.shipper.cargo.CargoTemplateActivity;
import com.pritatec.shipper.cargo.DeliverCargoActivity;
import com.pritatec.shipper.cargo.MyCargoListActivity;
import com.pritatec.shipper.common.CalDistanceActivity;
import com.pritatec.shipper.common.adapter.AdPagerAdapter;
import com.pritatec.shipper.common.util.DialogUtil;
import com.pritatec.shipper.common.view.ConfirmCallback;
import com.pritatec.shipper.common.view.ServicePhoneDialog;
import com.pritatec.shipper.common.view.WebViewWithProgress;
import com.pritatec.shipper.frame.config.AppState;
import com.pritatec.shipper.order.DealListActivity;
import com.pritatec.shipper.order.OrderListActivity;
import com.pritatec.shipper.truck.FamTruckListActivity;
import com.pritatec.shipper.user.CreditsActivity;
import com.pritatec.shipper.user.LoginActivity;
import com.pritatec.shipper.user.UserInfoActivity;

import java.util.ArrayList;

/**
 * Acts as the page-change listener for the banner pager and as the click listener for the
 * indicator dots only; every tile and button gets its own anonymous listener.
 */
public class HomeFragment extends BaseFragment implements ViewPager.OnPageChangeListener, View.OnClickListener {
    View rootView;
    private RelativeLayout viewPagerLayout;
    ViewPager viewPager;
    AdPagerAdapter bannerAdapter;
    ArrayList<ImageView> bannerViews;
    private ImageView[] indicators;
    /**
     * Index of the dot that is currently disabled to mark the selected page; kept in step with the
     * pager by updateIndicator.
     */
    private int currentIndex;
    private WebView webView;
    /**
     * The length of this array sets the number of banner pages, the number of indicator dots read
     * from the layout, and the upper bound in both range checks.
     */
    int[] splashImages = new int[]{R.drawable.bg_main_splash_1, R.drawable.bg_main_splash_2, R.drawable.bg_main_splash_3};
    /**
     * Loaded once into the WebView at the end of the WebView setup in initViews.
     */
    private String homeUrl = "http://www.shipper.example/MobileImg/Index/cargo.html";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view returned by the superclass is discarded; the fragment's view is the one
        // inflated below.
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflating with a null parent means layout_* attributes on the layout's root element are
        // not applied.
        rootView = inflater.inflate(R.layout.fragment_main_web, null);
        initViews(rootView);
        return rootView;
    }


    /**
     * Must run after initViews, because it uses the viewPager and bannerAdapter created there;
     * onActivityCreated provides that order. The banner ImageViews are built in a runnable posted
     * to autoPlayHandler with zero delay, so they are added on a later pass of the main looper
     * rather than during this call.
     */
    private void setupViewPager() {
        viewPager.setAdapter(bannerAdapter);
        viewPager.setOnPageChangeListener(this);
        //add ImageView
        autoPlayHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT,
                        LinearLayout.LayoutParams.FILL_PARENT);
                for (int i = 0; i < splashImages.length; i++) {
                    ImageView bannerView = new ImageView(context);
                    bannerView.setLayoutParams(lp);
                    bannerView.setBackgroundResource(splashImages[i]);
                    bannerViews.add(bannerView);
                }
                // The adapter was built over bannerViews while that list was still empty, so it
                // has to be told the list has now grown to three views.
                bannerAdapter.notifyDataSetChanged();
                // Indicators are created only here, after the pages exist, so the indicators array
                // stays null until this runnable has run.
                initIndicators(rootView);
                // Message 100 is sent only after the pages and indicators are in place; its
                // handling belongs to HomePage.
                autoPlayHandler.sendEmptyMessage(100);
            }
        }, 0);
    }

    private void initViews(View view) {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Screen width and height in pixels are stored in AppState fields, so the banner height
        // below depends on the width stored here.
        AppState.areaLevelOne = dm.widthPixels;
        AppState.areaLevelTwo = dm.heightPixels;
        //viewpager
        viewPagerLayout = (RelativeLayout) view.findViewById(R.id.layout_viewpager);
        RelativeLayout.LayoutParams LP = (RelativeLayout.LayoutParams) viewPagerLayout.getLayoutParams();
        // Keeps a 320:579 height-to-width ratio; multiplying before dividing keeps integer
        // precision, e.g. a width of 1080 gives 320 * 1080 / 579 = 345600 / 579 = 596 pixels. The
        // params object is changed in place, so the new height applies at the next layout.
        LP.height = 320 * AppState.areaLevelOne / 579;

        //webview
        webView = ((WebViewWithProgress) view.findViewById(R.id.webview)).getWebView();
        // The WebView gets the same computed height as the banner container.
        webView.getLayoutParams().height = LP.height;
        WebSettings setting = webView.getSettings();
        setting.setJavaScriptEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setBlockNetworkLoads(false);
        webView.getSettings().setDomStorageEnabled(true);//开启dom storage API 功能
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//优先使用缓存，无缓存时走网络
        webView.getSettings().setSupportZoom(true);//设置这个WebView是否支持缩放。
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);//NORMAL:正常不使用优先渲染。
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);//滚动条风格，滚动条不占控件空间，可覆盖
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);//设置WebView是否使用预览模式加载界面。
        webView.loadUrl(homeUrl);

        // The list starts empty and is filled only by the runnable in setupViewPager.
        bannerViews = new ArrayList<>();
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        bannerAdapter = new AdPagerAdapter(bannerViews);
        //我的货源
        View.OnClickListener starter = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // Gate used by this tile and by the frequent-truck, template and btn_publish_car
                // listeners: a logged-in user goes to the target screen, anyone else to
                // LoginActivity.
                if (AppState.isLoggedIn()) {
                    intent = new Intent(context, MyCargoListActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                }
            }
        };
        view.findViewById(R.id.layout_main_cargo).setOnClickListener(starter);
        //常跑车辆
        View.OnClickListener famTruckStarter = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                if (AppState.isLoggedIn()) {
                    intent = new Intent(context, FamTruckListActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                }
            }
        };
        view.findViewById(R.id.layout_main_fam_truck).setOnClickListener(famTruckStarter);
       //模板
        View.OnClickListener templateStarter = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                if (AppState.isLoggedIn()) {
                    intent = new Intent(context, CargoTemplateActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                }
            }
        };
        view.findViewById(R.id.layout_main_template).setOnClickListener(templateStarter);
        //发货
        View.OnClickListener shipListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sending cargo needs both login and a verification status of exactly 1; any other
                // status shows a dialog whose confirm button opens UserInfoActivity and whose
                // cancel button does nothing.
                if (AppState.isLoggedIn()) {
                    //已认证可以发货，未认真打开认证
                    if (AppState.getVerificationStatus() == 1) {
                        Intent intent = new Intent(context, DeliverCargoActivity.class);
                        startActivity(intent);
                    } else {
                        DialogUtil.showCustomDialog(context, "认证",
                                "您还未完成认证,认证后才可以发货哦，现在去认证吧！",
                                "去认证", "以后再说", new ConfirmCallback() {
                                    @Override
                                    public void onConfirm() {
                                        Intent intent = new Intent(context, UserInfoActivity.class);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }
                } else {
                    //未登录跳转登陆页面
                    Intent intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                }

            }
        };
        view.findViewById(R.id.layout_main_send).setOnClickListener(shipListener);

        //钱包
        view.findViewById(R.id.layout_main_wallet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppState.isLoggedIn()) {
                    Intent intent = new Intent(context, CreditsActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    // The only tile that opens login for a result, with request code 500, and it
                    // builds its intent from getActivity() instead of context.
                    startActivityForResult(intent, 500);
                }
            }
        });
        //客服
        view.findViewById(R.id.layout_main_service).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the service phone dialog for every user, with no login check.
                ServicePhoneDialog servicePhoneDialog = new ServicePhoneDialog(context, "客服调车", "调车电话");
                servicePhoneDialog.show();
            }
        });
        //计算
        View.OnClickListener shareListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The distance calculator opens without a login check, even though the listener is
                // named shareListener and bound to layout_main_share.
                Intent intent = new Intent(context, CalDistanceActivity.class);
                startActivity(intent);
            }
        };
        view.findViewById(R.id.layout_main_share)
                .setOnClickListener(shareListener);
        //订单
        view.findViewById(R.id.layout_main_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like the send tile, this needs login and a verification status of 1, but the
                // screen it unlocks is DealListActivity, with its own dialog message.
                if (AppState.isLoggedIn()) {
                    //已认证可以查看交易记录，未认证打开开认证
                    if (AppState.getVerificationStatus() == 1) {
                        Intent intent = new Intent(context, DealListActivity.class);
                        startActivity(intent);
                    } else {
                        DialogUtil.showCustomDialog(context, "认证",
                                "认证成功后才可以查看交易记录哦",
                                "去认证", "以后再说", new ConfirmCallback() {
                                    @Override
                                    public void onConfirm() {
                                        Intent intent = new Intent(context, UserInfoActivity.class);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }
                } else {
                    //未登录跳转登陆页面
                    Intent intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                }

            }
        });
        /**
         * 底部发货按钮
         */
        view.findViewById(R.id.btn_publish_cargo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same logic and dialog text as the send tile's shipListener, so a change to the
                // shipping rules has to be made in both places.
                if (AppState.isLoggedIn()) {
                    //已认证可以发货，未认真打开认证
                    if (AppState.getVerificationStatus() == 1) {
                        Intent intent = new Intent(context, DeliverCargoActivity.class);
                        startActivity(intent);
                    } else {
                        DialogUtil.showCustomDialog(context, "认证",
                                "您还未完成认证,认证后才可以发货哦，现在去认证吧！",
                                "去认证", "以后再说", new ConfirmCallback() {
                                    @Override
                                    public void onConfirm() {
                                        Intent intent = new Intent(context, UserInfoActivity.class);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }
                } else {
                    //未登录跳转登陆页面
                    Intent intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                }

            }
        });
        /**
         * 底部找车按钮
         */
        view.findViewById(R.id.btn_publish_car).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到找车页面
                if (AppState.isLoggedIn()) {
                    // The find-truck button opens OrderListActivity after only a login check,
                    // without the verification check.
                    Intent intent = new Intent(context, OrderListActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                }

            }
        });

    }

    /**
     * 初始化广告栏指示器
     *
     * @param parent
     */
    private void initIndicators(View parent) {
        // Expects ll_bottom to hold at least splashImages.length children, each an ImageView,
        // taken in order as the dots; fewer children or another view type fails here.
        LinearLayout lay_points = (LinearLayout) parent.findViewById(R.id.ll_bottom);
        indicators = new ImageView[splashImages.length];
        for (int i = 0; i < splashImages.length; i++) {
            indicators[i] = (ImageView) lay_points.getChildAt(i);
            indicators[i].setEnabled(true);
            indicators[i].setOnClickListener(this);
            // onClick reads this tag back as the page index, so it must stay an Integer.
            indicators[i].setTag(i);//设置Tag
        }
        currentIndex = 0;
        // Page 0 starts selected, so its dot is disabled and every other dot is enabled.
        indicators[currentIndex].setEnabled(false);//原点被选
    }

    //切换到指定页
    private void setCurrentPage(int position) {
        // Out-of-range indexes are ignored rather than passed on to the pager.
        if (position < 0 || position >= splashImages.length)
            return;
        viewPager.setCurrentItem(position);
    }

    //广告栏的自动播放
    Handler autoPlayHandler = new HomePage(this);

    //只在选中的原点设置为不可用
    private void updateIndicator(int position) {
        // Returns early when the index is out of range or already selected, so repeated calls for
        // the same page do nothing. For example, with currentIndex 0 and position 2, dot 2 is
        // disabled, dot 0 is enabled again and currentIndex becomes 2.
        if (position < 0 || position > splashImages.length - 1 || currentIndex == position)
            return;
        indicators[position].setEnabled(false);
        indicators[currentIndex].setEnabled(true);
        currentIndex = position;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the dots in step when the user swipes the banner.
        updateIndicator(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so initViews has already created the pager and adapter that
        // setupViewPager needs.
        setupViewPager();
    }

    @Override
    public void onClick(View v) {
        // Only indicator dots use this fragment as their click listener, and each has an Integer
        // tag set in initIndicators.
        int position = (Integer) v.getTag();
        setCurrentPage(position);
        // Selecting the page may already have updated the dots through onPageSelected; if so,
        // currentIndex equals position and this call returns at once.
        updateIndicator(position);

    }

    @Override
    public void onDestroy() {
        // Removes every pending runnable and message for the handler so none reach the fragment
        // after it is destroyed; the cast on the next line depends on autoPlayHandler having been
        // created as a HomePage.
        autoPlayHandler.removeCallbacksAndMessages(null);
        ((HomePage) autoPlayHandler).timer.cancel();
        // If the setup runnable never ran, the list is empty and nothing is recycled.
        for (ImageView bannerView : bannerViews) {
            recycleImage(bannerView);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Nothing is paused here; handler messages and the timer are stopped only in onDestroy.
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
