/*
 * Builds one full-size ImageView for each resource in the guide's pageImages and adds each one to
 * pageViews. Then it refreshes the pager adapter and sets up the indicators.
 */
package com.pritatec.shipper;

import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;

class GuidePageLoader implements Runnable {
	final GuideActivity guideActivity;
	GuidePageLoader(GuideActivity owner) {
		this.guideActivity = owner;
	}
	@Override
	public void run() {
		LinearLayout.LayoutParams lp= new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        for(int page = 0; page < guideActivity.pageImages.length; page++) {
        	ImageView pageImage = new ImageView(guideActivity.context);
        	pageImage.setLayoutParams(lp);
        	pageImage.setBackgroundResource(guideActivity.pageImages[page]);
        	guideActivity.pageViews.add(pageImage);
        }

        // The adapter is notified once, after the loop, so the pager picks up every added page in
        // a single update, before the indicators are built.
        guideActivity.pagerAdapter.notifyDataSetChanged();
        guideActivity.initIndicators();
	}
}
