/*
 * Clears the download and temp directories once the user confirms. A progress dialog stays up
 * until CacheClearRunnable dismisses it two seconds later; cancelling does nothing.
 */
package com.pritatec.shipper.common;

import com.pritatec.shipper.common.util.FileUtil;
import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.view.ConfirmCallback;
import com.pritatec.shipper.frame.config.StoragePaths;

import java.io.File;

class CacheClearListener implements ConfirmCallback {

    final SettingActivity activity;

    CacheClearListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        ProgressDialogUtil.show(activity.context, "清空缓存中...");
        FileUtil.delete(new File(StoragePaths.downloadDir));
        FileUtil.delete(new File(StoragePaths.tempDir));
        // Deletion has already finished above, so the 2000 ms delay only keeps the dialog up
        // before the success toast.
        activity.handler.postDelayed(new CacheClearRunnable(this), 2000);
    }

    @Override
    public void onCancel() {
    }
}
