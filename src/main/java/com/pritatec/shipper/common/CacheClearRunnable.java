/*
 * Ends the cache clear started by CacheClearListener: posted with a 2000 ms delay, it dismisses
 * the progress dialog and shows the success toast.
 */
package com.pritatec.shipper.common;

import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.util.ToastUtil;

class CacheClearRunnable implements Runnable {

    final CacheClearListener owner;

    CacheClearRunnable(CacheClearListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ProgressDialogUtil.dismiss();
        ToastUtil.showToast(owner.activity.context, "清空成功");
    }
}
