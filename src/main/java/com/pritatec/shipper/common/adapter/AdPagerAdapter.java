/*
 * Feeds a ViewPager from a caller-supplied list of ImageViews, one page per list entry.
 * instantiateItem adds the page's view to the pager and returns that same view as the page key, so
 * isViewFromObject can match a view to its key by identity. destroyItem removes the view at the
 * same position, and the list is kept by reference.
 */
package com.pritatec.shipper.common.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

public class AdPagerAdapter extends PagerAdapter {
	private ArrayList<ImageView> pages;

	public AdPagerAdapter(ArrayList<ImageView> pages) {
		this.pages = pages;
	}

	// 从当前container中删除指定位置（position）的View
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(pages.get(position));
	}

	// 让viewpaper知道有多少数据
	@Override
	public int getCount() {
		// A null list yields zero pages instead of throwing.
		return pages != null ? pages.size() : 0;
	}

	// 做了两件事，一：将当前视图添加到container中，二：返回当前View
	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(pages.get(position), 0);
		return pages.get(position);
	}

	// 由于instantiateItem要求返回一个Object，所以这个方法用来确定Object和当前View的关系
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
