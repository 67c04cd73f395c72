/*
 * Checks the settings and about screens under Robolectric. Entries that need a sign-in open login
 * until one exists, and clearing the cache deletes downloaded files. The update checks react to
 * what the stub backend returns, exit finishes the screen, and the about entries open the guide,
 * the QR screen and a dial intent. Each test starts its own backend, seeded with NEWER when an
 * update must be offered. confirm clicks the positive button of the latest AlertDialog and drains
 * the main looper so its work runs.
 */
package com.pritatec.shipper.common;

import static com.pritatec.shipper.common.CommonTestSupport.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritatec.shipper.GuideActivity;
import com.pritatec.shipper.R;
import com.pritatec.shipper.TestBackend;
import com.pritatec.shipper.common.view.AppUpdateDialog;
import com.pritatec.shipper.frame.config.StoragePaths;
import com.pritatec.shipper.user.ChangePasswordActivity;
import com.pritatec.shipper.user.ChangePhoneActivity;
import com.pritatec.shipper.user.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import stub.server.Backend;

/** Settings and About: account entries, cache, update check, exit, guide, QR and customer service. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * Seed for the backend's app-version entry, not forced, which the settings check is expected
     * to answer with an AppUpdateDialog.
     */
    private static final String NEWER = "{\"appVersion\":{\"appVersionId\":\"99\",\"appName\":\"shipper\","
            + "\"appDownloadUrl\":\"http://127.0.0.1/app.apk\",\"updateShowUrl\":\"http://127.0.0.1/notes.html\",\"isForceUpdate\":0}}";

    private Backend backend;

    @Before
    public void setUp() {
        CommonTestSupport.initDatabase();
    }

    @After
    public void tearDown() {
        TestBackend.stop(backend);
    }

    private static String started(android.app.Activity activity) {
        return CommonTestSupport.nextStarted(activity).getComponent().getClassName();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void settingsOpenAccountScreensClearTheCacheCheckForUpdatesAndExit() throws Exception {
        backend = TestBackend.start(NEWER);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Signed out, both account entries open login; after the login below they open their own
        // screens.
        activity.findViewById(R.id.btn_change_phone).performClick();
        assertEquals(LoginActivity.class.getName(), started(activity));
        activity.findViewById(R.id.btn_change_password).performClick();
        assertEquals(LoginActivity.class.getName(), started(activity));
        CommonTestSupport.login(backend, "13600000000");
        activity.findViewById(R.id.btn_change_phone).performClick();
        assertEquals(ChangePhoneActivity.class.getName(), started(activity));
        activity.findViewById(R.id.btn_change_password).performClick();
        assertEquals(ChangePasswordActivity.class.getName(), started(activity));
        activity.findViewById(R.id.btn_feedback).performClick();
        assertEquals(FeedbackActivity.class.getName(), started(activity));

        // An empty file created in the download directory must be gone once the clear is
        // confirmed.
        File cached = new File(StoragePaths.downloadDir, "app.apk");
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());
        activity.findViewById(R.id.btn_clear_cache).performClick();
        confirm();
        assertFalse(cached.exists());
        // The success toast is read only after advancing the looper two seconds, which covers a
        // delayed post.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("清空成功", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.btn_about_update).performClick();
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof AppUpdateDialog);

        // Exit asks first, and confirming finishes the screen.
        activity.findViewById(R.id.btn_exit).performClick();
        confirm();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aboutShowsTheVersionAndOpensGuideQrUpdateAndCustomerService() {
        // Unseeded, so the about screen's version check finds nothing newer and shows the
        // up-to-date toast.
        backend = TestBackend.start(null);
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("V 1.0", ((TextView) activity.findViewById(R.id.tv_version_name)).getText().toString());

        activity.findViewById(R.id.btn_about_introduce).performClick();
        Intent guide = CommonTestSupport.nextStarted(activity);
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        assertTrue(guide.getBooleanExtra("flag", false));

        activity.findViewById(R.id.btn_qr_code).performClick();
        Intent qr = CommonTestSupport.nextStarted(activity);
        QrActivity qrScreen = Robolectric.buildActivity(QrActivity.class, qr).setup().get();
        ImageView code = (ImageView) qrScreen.findViewById(R.id.iv_qr);
        int width = qrScreen.getResources().getDisplayMetrics().widthPixels;
        // The QR image is 0.6 of the screen width, truncated; for example, a 480-pixel-wide screen
        // gives 288.
        assertEquals((int) (width * .6), code.getLayoutParams().width);

        activity.findViewById(R.id.btn_check_version).performClick();
        TestBackend.await(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        activity.findViewById(R.id.btn_about_call).performClick();
        Dialog call = ShadowDialog.getLatestDialog();
        assertEquals("400-000-0000", ((TextView) call.findViewById(R.id.tv_service_phone_show)).getText().toString());
        // The dialog's confirm button starts ACTION_DIAL with a tel: uri, which only fills in the
        // dialer and needs no call permission.
        call.findViewById(R.id.btn_call_phone_sure).performClick();
        Intent dial = CommonTestSupport.nextStarted(activity);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }
}
