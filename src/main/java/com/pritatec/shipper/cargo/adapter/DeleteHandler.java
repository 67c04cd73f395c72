/*
 * Receives the take-down reply for one row. Code -101 shows a toast. Code 9 shows a toast and
 * posts a DeleteItemRemover for the stored position, which removes that row from the adapter and
 * refreshes the list. Failures in either branch are caught and logged, and the base Handler is
 * called last.
 */
package com.pritatec.shipper.cargo.adapter;

import android.os.Handler;
import android.os.Message;

import com.pritatec.shipper.common.util.ToastUtil;

// 下架货源请求回调
class DeleteHandler extends Handler {
    private final int position;
    final DeleteConfirmListener parent;

    DeleteHandler(DeleteConfirmListener parent, int position)
    {
        this.parent = parent;
        this.position = position;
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
                    ToastUtil.show(parent.parent.parent.context, "");
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }
                break;
            case 9:
                try
                {
                    // 提示下架成功
                    ToastUtil.show(parent.parent.parent.context, "");
    
                    // 刷新列表
                    Handler handler = new Handler();
                    // A new Handler with no arguments uses the current thread's looper, so a
                    // zero-delay post runs the removal after this handleMessage returns.
                    handler.postDelayed(new DeleteItemRemover(this, position), 0);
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
