/*
 * Moves the area grid up one level by replacing selectedArea with the area found under its parent
 * code, then refreshing the title, back button and rows to match.
 */
package com.pritatec.shipper.common;

import android.view.View;

import com.pritatec.shipper.frame.log.StringUtil;

class AreaGridParentClickListener implements View.OnClickListener {

    final AreaGridActivity activity;

    AreaGridParentClickListener(AreaGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectedArea = activity.areaDao.findByCode(activity.selectedArea.getParentCode());
        if (StringUtil.isEmpty(activity.selectedArea.getCode())) {
            activity.backButton.setVisibility(View.GONE);
        } else {
            activity.backButton.setVisibility(View.VISIBLE);
        }
        activity.nameText.setText(activity.selectedArea.getName());
        // When the parent has no code, loadAreas is skipped and the rows are rebuilt from the
        // fixed code "00": its children if withAll is set, otherwise its siblings, followed by an
        // adapter refresh.
        if (StringUtil.isEmpty(activity.selectedArea.getCode())) {
            activity.areas.clear();
            activity.areas.addAll(activity.withAll ? activity.areaDao.listChildren("00") : activity
                    .areaDao.listSiblings("00"));
            activity.areaAdapter.notifyDataSetChanged();
        } else {
            activity.loadAreas();
        }
    }
}
