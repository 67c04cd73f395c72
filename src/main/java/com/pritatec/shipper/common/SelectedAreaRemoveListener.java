/*
 * Removes one chosen area from ChoiceAreaActivity. It uses the index stored in the tapped view's
 * tag on both selectedContainer and selectedList, then calls updateSelectedArea.
 */
package com.pritatec.shipper.common;

import android.view.View;

class SelectedAreaRemoveListener implements View.OnClickListener {

	final ChoiceAreaActivity activity;
	SelectedAreaRemoveListener(ChoiceAreaActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// the tag holds the index of the selected area
		int index = (Integer) v.getTag();
		// The container's child views and selectedList must stay in the same order, because one
		// index removes the entry from both.
		activity.selectedContainer.removeViewAt(index);
		activity.selectedList.remove(index);
		activity.updateSelectedArea();
	}

}
