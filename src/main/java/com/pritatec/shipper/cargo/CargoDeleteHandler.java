/*
 * Receives the reply to a template delete request sent by CargoDeleteListener and updates the
 * template list on the activity it reaches through parent.parent.activity. Code -101 shows the
 * error text as a toast. Code 7 shows a toast, removes the deleted template from templates and
 * refreshes the adapter. When that removal leaves the list empty, it hides the ListView and shows
 * the no-content layout instead.
 */
package com.pritatec.shipper.cargo;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.pritatec.shipper.common.util.ToastUtil;

// 删除模板请求回调
class CargoDeleteHandler extends Handler
{
    /**
     * This is the ListView row position, where row 0 is the header, so the backing index is
     * position - 1; e.g. row 3 removes templates[2].
     */
    private final int position;
    final CargoDeleteListener parent;

    CargoDeleteHandler(CargoDeleteListener outer, int position)
    {
        this.parent = outer;
        this.position = position;
    }

    @Override
    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        switch (message.what)
        {
            // 请求接口错误
            case -101:
                ToastUtil.show(parent.parent.activity.context, message.obj.toString());
                break;

            // 删除模板
            case 7:
                ToastUtil.show(parent.parent.activity.context, "");

                // 删除列表项
                parent.parent.activity.templates.remove(position - 1);
                // Without this refresh the ListView would keep drawing the removed row.
                parent.parent.activity.adapter.notifyDataSetChanged();

                // 列表为空时显示“无数据”提示
                if (parent.parent.activity.templates.size() == 0)
                {
                    parent.parent.activity.listView.setVisibility(View.GONE);
                    parent.parent.activity.noContentLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
