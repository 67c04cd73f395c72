/*
 * Opens the target of a tapped system message. Type 0 goes to the recommended cargo list and type
 * 1 to a web view with the message's url and title. Any other type opens nothing.
 */
package com.pritatec.shipper.common;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pritatec.shipper.common.model.SystemInfo;

class SystemSmsItemClickListener implements AdapterView.OnItemClickListener {

    final SystemSmsActivity activity;

    SystemSmsItemClickListener(SystemSmsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row positions are one ahead of smsList, so position 1 reads smsList.get(0).
        SystemInfo systemInfo = activity.smsList.get(position - 1);
        Intent intent = null;
        switch (systemInfo.getMsgType()) {
            case 0: // 0.平台推送的货源消息；
                intent = new Intent(activity.context, RecomCargoActivity.class);
                break;
            case 1: // 1.系统消息；
                intent = new Intent(activity.context, CommonWebViewActivity.class);
                intent.putExtra("url", systemInfo.getUrl());
                intent.putExtra("title", systemInfo.getSystemTitle());
                break;

            default:
                break;
        }
        // intent stays null for unknown types, and this check turns that case into a no-op.
        if (intent != null) {
            activity.startActivity(intent);
        }
    }
}
