/*
 * Shows a full-screen, swipeable set of four guide images, with a row of tappable page indicators
 * and a start button. onCreate finds the views and builds the adapter in onSystemMessage.
 * setupPager then attaches the adapter and page listener and posts a GuidePageLoader to the shared
 * GuideHandler. Swipes arrive through onPageSelected and indicator taps through onClick, and both
 * end in selectIndicator. That method keeps currentIndex, the disabled indicator and the start
 * button's visibility in step. onDestroy drops pending handler work and releases every image in
 * pageViews.
 */
package com.pritatec.shipper;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pritatec.shipper.base.BaseActivity;
import com.pritatec.shipper.common.adapter.AdPagerAdapter;

import java.util.ArrayList;

/**
 * 启动引导页
 * 
 */
public class GuideActivity extends BaseActivity implements
        OnPageChangeListener, OnClickListener {

    /**
     * The length of this array bounds every position check and sizes the indicator array, so
     * adding a page here needs a matching indicator child in ll_bottom.
     */
    int[] pageImages = { R.drawable.bg_guide_1, R.drawable.bg_guide_2,
            R.drawable.bg_guide_3, R.drawable.bg_guide_4 };
    /**
     * Handed to the adapter in onSystemMessage; onDestroy releases each image it holds.
     */
    ArrayList<ImageView> pageViews;
    AdPagerAdapter pagerAdapter;
    /**
     * 引导界面滑动状态指示器
     */
    private ImageView[] indicatorViews;
    /**
     * 当前显示的位置
     */
    private int currentIndex;
    /**
     * 滑动视图
     */
    ViewPager viewPager;
    /**
     * 启动按钮
     */
    private Button startButton;
    /**
     * 启动时传入的 flag 参数
     */
    boolean finishOnly = false;

    /**
     * 初始化视图和适配器
     */
    private void onSystemMessage() {
        // The list must exist before the adapter is constructed over it.
        pageViews = new ArrayList<ImageView>();
        viewPager = (ViewPager) this.findViewById(R.id.viewpager);
        pagerAdapter = new AdPagerAdapter(pageViews);
        startButton = (Button) this.findViewById(R.id.btn_start);
        startButton.setOnClickListener(new GuideClickListener(this));
    }

    /**
     * 跳到指定位置page
     * 
     * @param position
     */
    private void goToPage(int position) {
        // Out-of-range positions are ignored; with four pages, position 4 or -1 does nothing.
        if (position >= 0 && position < pageImages.length) {
            viewPager.setCurrentItem(position);
        }
    }

    /**
     * 设置当前的引导页
     * 
     * @param position
     */
    private void selectIndicator(int position) {
        // Returns early when the page is already current, so calling this twice for the same page
        // is harmless.
        if (position < 0 || position > pageImages.length - 1
                || currentIndex == position) {
            return;
        }
        // A disabled indicator marks the current page; the new one is disabled and the previous
        // one re-enabled.
        indicatorViews[position].setEnabled(false);
        indicatorViews[currentIndex].setEnabled(true);

        currentIndex = position;

        // With four pages, only position 3 shows the start button.
        if (currentIndex == pageImages.length - 1) {
            startButton.setVisibility(View.VISIBLE);
        } else {
            startButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        selectIndicator(position);
    }

    /**
     * 装填viewPager图片
     */
    private void setupPager() {
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);
        // Even with zero delay, the loader waits in the handler's queue and runs after onCreate
        // has returned.
        handler.postDelayed(new GuidePageLoader(this), 0);
    }

    /**
     * 初始化指示器数组及当前页数位置索引
     */
    final void initIndicators() {
        // Expects ll_bottom to hold one ImageView child per guide page, in page order.
        LinearLayout guideLayout = (LinearLayout) this.findViewById(R.id.ll_bottom);
        indicatorViews = new ImageView[pageImages.length];
        for (int i = 0; i < pageImages.length; i++) {
            indicatorViews[i] = (ImageView) guideLayout.getChildAt(i);
            indicatorViews[i].setEnabled(true);
            indicatorViews[i].setOnClickListener(this);
            // The tag holds the page index that onClick reads back.
            indicatorViews[i].setTag(i);
        }
        currentIndex = 0;
        indicatorViews[currentIndex].setEnabled(false);
    }

    /**
     * 指示器点击时的响应事件
     * 
     * @param v
     */
    @Override
    public void onClick(View v) {
        // The tag is the integer index set in initIndicators.
        int position = (Integer) v.getTag();
        goToPage(position);
        // If the pager has already reported the page through onPageSelected, this call returns
        // early because currentIndex matches.
        selectIndicator(position);
    }

    /**
     * 处理异步消息
     */
    Handler handler = new GuideHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        finishOnly = getIntent().getBooleanExtra("flag", false);
        onSystemMessage();
        setupPager();
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message, so the posted loader and any
        // slideshow messages are dropped.
        handler.removeCallbacksAndMessages(null);
        for (ImageView item : pageViews) {
            this.releaseImage(item);
        }
        super.onDestroy();
    }

}
