/*
 * Returns an area picked from the history list. The tapped entry is saved to history again and
 * sent back alone as a one-item JSON list with result code 502, then the screen closes.
 */
package com.pritatec.shipper.common;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pritatec.shipper.common.model.AreaInfo;
import com.pritatec.shipper.common.util.JsonUtil;

import java.util.ArrayList;

class AreaGridSelectListener implements AdapterView.OnItemClickListener {

    final AreaGridActivity activity;

    AreaGridSelectListener(AreaGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A fresh list keeps the activity's emptyAreas out of this result.
        ArrayList<AreaInfo> emptyAreas = new ArrayList<>();
        emptyAreas.add(activity.history.get(position));

        activity.saveHistory(activity.history.get(position));
        Intent intent = new Intent();
        intent.putExtra("json", JsonUtil.toJson(emptyAreas).toString());
        activity.setResult(502, intent);
        activity.finish();
    }
}
