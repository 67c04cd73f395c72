/*
 * Opens the template detail screen when a template row is tapped. It passes the template as JSON
 * under the "json" extra and starts the screen for a result with request code 500.
 */
package com.pritatec.shipper.cargo;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pritatec.shipper.common.util.JsonUtil;

/**
 * 列表项预览点击事件监听器
 */
class CargoTemplateItemClickListener implements AdapterView.OnItemClickListener {

    final CargoTemplateActivity activity;

    CargoTemplateItemClickListener(CargoTemplateActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        try
        {
            // 打开模板详情界面（列表索引比position小1）
            Intent templateDetailIntent = new Intent(activity.context, CargoTemplateDetailActivity.class);
            // The template index is position - 1, so tapping row 1 sends templates[0]. A position
            // outside the list throws here, the catch below logs it, and nothing opens.
            templateDetailIntent.putExtra("json", JsonUtil.toJson(activity.templates.get(position - 1)));
            activity.startActivityForResult(templateDetailIntent, 500);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
}
