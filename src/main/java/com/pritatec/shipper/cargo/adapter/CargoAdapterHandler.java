/*
 * Receives request replies for CargoListAdapter, including the add-favorite request that
 * FavoriteClickListener sends with adapter.handler. Both -101 and 18 show message.obj as a toast
 * in the adapter's context. Any other code only reaches the base Handler. A failure such as a null
 * obj is caught and logged.
 */
package com.pritatec.shipper.cargo.adapter;

import android.os.Handler;
import android.os.Message;

import com.pritatec.shipper.common.util.ToastUtil;

class CargoAdapterHandler extends Handler {

    final CargoListAdapter adapter;

    CargoAdapterHandler(CargoListAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message message)
    {
        switch (message.what)
        {
            // 请求接口错误
            case -101:
                try
                {
                    ToastUtil.show(adapter.context, message.obj.toString());
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }
                break;
            case 18:
                try
                {
                    ToastUtil.show(adapter.context, message.obj.toString());
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }
                break;
        }

        super.handleMessage(message);
    }
}
