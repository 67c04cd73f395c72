/*
 * Exercises five single screens under Robolectric: the feedback form, the web page with its
 * progress bar, the image preview with pinch zoom, the agreement text, and the distance and
 * freight calculator. setUp resets the database and starts an unseeded stub backend for every
 * test. tearDown stops it and clears the place table that the calculator test puts into a system
 * property. Tests type into EditTexts by id, click buttons, then wait on the backend, the main
 * looper, or the latest toast or dialog.
 */
package com.pritatec.shipper.common;

import static com.pritatec.shipper.common.CommonTestSupport.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pritatec.shipper.R;
import com.pritatec.shipper.TestBackend;
import com.pritatec.shipper.common.view.WebViewWithProgress;
import com.pritatec.shipper.common.view.ZoomImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import stub.server.Backend;
import stub.server.CommonEndpoints;

/** Feedback, the web page, the image preview, the agreement and the distance calculator. */
@RunWith(RobolectricTestRunner.class)
public class CommonScreensJobsTest {

    private Backend backend;

    @Before
    public void setUp() {
        CommonTestSupport.initDatabase();
        backend = TestBackend.start(null);
    }

    @After
    public void tearDown() {
        TestBackend.stop(backend);
        // Cleared even when the calculator test fails, so later tests in the same JVM never see
        // its places.
        System.clearProperty("baidu.places");
    }

    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void feedbackIsSentWithThePhoneThenTheScreenCloses() {
        Backend.Account me = CommonTestSupport.login(backend, "13600000000");
        // An empty form is rejected with a toast. Only with content set does the advice reach the
        // backend, tagged with the signed-in user's id.
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.et_content, "希望增加夜间模式");
        type(activity, R.id.et_phone, "13600000000");
        activity.findViewById(R.id.btn_submit).performClick();
        // The submit is asynchronous, so the stored advice is read only once the screen is
        // finishing.
        TestBackend.await(activity::isFinishing);
        CommonEndpoints.Advice advice = CommonEndpoints.state(backend).advices.get(0);
        assertEquals("希望增加夜间模式", advice.adviceDes);
        assertEquals("13600000000", advice.advicePhone);
        assertEquals(Integer.valueOf(me.userId), advice.userId);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webPageShowsItsTitleAndLoadsTheUrlWithProgress() {
        // Title and url travel as extras, and the title is expected to become the activity title.
        Intent intent = new Intent(app(), CommonWebViewActivity.class)
                .putExtra("url", "http://127.0.0.1/rules.html").putExtra("title", "积分规则");
        CommonWebViewActivity activity = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        assertEquals("积分规则", activity.getTitle().toString());
        WebViewWithProgress page = (WebViewWithProgress) activity.findViewById(R.id.webview);
        WebView webView = page.getWebView();
        assertEquals("http://127.0.0.1/rules.html", shadowOf(webView).getLastLoadedUrl());

        // The progress bar is taken as the wrapper's child at index 1, next to the WebView.
        ProgressBar bar = (ProgressBar) page.getChildAt(1);
        // Calls the installed WebChromeClient directly: below 100 the bar shows the value, and at
        // 100 it hides.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(40, bar.getProgress());
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, bar.getVisibility());
    }

    /** A touch event with one finger at each of the given x, all at y 100. */
    private static MotionEvent fingers(int action, float... xs) {
        // Pointer ids run 0 to n-1 in order. The action is used exactly as given, so a second
        // finger appears only as a two-pointer MOVE, never as a POINTER_DOWN. Both times are 0,
        // and the x and y precision are 1.
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = xs[i];
            at[i].y = 100;
        }
        return MotionEvent.obtain(0, 0, action, xs.length, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void previewShowsTheDownloadedImageOrWarns() throws Exception {
        // A 40×20 PNG in a temp file, handed over as a file URI, so the preview loads it without a
        // network.
        File file = File.createTempFile("preview", ".png");
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        Intent intent = new Intent(app(), PreviewActivity.class).putExtra("url", file.toURI().toString());
        PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        ZoomImageView image = (ZoomImageView) activity.findViewById(R.id.iv_image);
        // The view's private bitmap field is read by reflection; the await polls until it is
        // non-null, meaning the image has arrived.
        java.lang.reflect.Field shown = ZoomImageView.class.getDeclaredField("bitmap");
        shown.setAccessible(true);
        TestBackend.await(() -> {
            try {
                return shown.get(image) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        assertNull(ShadowToast.getLatestToast());
        // spreading two fingers zooms in
        java.lang.reflect.Field stateField = ZoomImageView.class.getDeclaredField("state");
        stateField.setAccessible(true);
        // getScale is looked up on the runtime class of the private state object, and
        // setAccessible lets it be invoked even if that class isn't public.
        Object state = stateField.get(image);
        java.lang.reflect.Method scale = state.getClass().getMethod("getScale");
        scale.setAccessible(true);
        // One finger down at x 100, a second at 120, then spread to 300. The gap grows from 20 to
        // 200 pixels, tenfold, and the resulting scale must exceed 1.5.
        image.dispatchTouchEvent(fingers(MotionEvent.ACTION_DOWN, 100));
        image.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, 100, 120));
        image.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, 100, 300));
        assertTrue((Float) scale.invoke(state) > 1.5f);

        // Reuses the intent with a url to a file that doesn't exist; a second preview built from
        // it is expected to warn with a toast.
        intent.putExtra("url", new File(file.getParent(), "missing.png").toURI().toString());
        Robolectric.buildActivity(PreviewActivity.class, intent).setup();
        TestBackend.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("该图片不存在或网络连接异常，请检查后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void agreementShowsTheShippedText() {
        AgreementActivity activity = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        String text = ((TextView) activity.findViewById(R.id.tv_agreement)).getText().toString();
        // Only the opening of the text is checked, so changes to the agreement body don't break
        // the test.
        assertTrue(text.startsWith("用户协议"));
    }

    @Test
    public void distanceCalculatorShowsTheDrivingDistanceAndFreight() {
        // Sets the place table that the calculator's lookups read: name=pair entries separated by
        // semicolons. The shorter name typed further down is not a key itself, while two keys
        // begin with it.
        System.setProperty("baidu.places", "南京市=32.0603,118.7969;上海市=31.2304,121.4737;苏州市=31.2990,120.5853;苏州工业园区=31.3200,120.7200");
        CalDistanceActivity activity = Robolectric.buildActivity(CalDistanceActivity.class).setup().get();
        type(activity, R.id.et_from, "南京市");
        type(activity, R.id.et_to, "上海市");
        type(activity, R.id.et_price, "2.5");
        activity.findViewById(R.id.btn_calculate).performClick();
        // Idling the main looper runs the posted lookup callbacks before the result dialog is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals("南京市 到 上海市", ((TextView) dialog.findViewById(R.id.tv_route)).getText().toString());
        // The distance is shown as a whole number, and the money is km * 2.5 truncated to int; for
        // example, 270 gives 675.
        long km = Long.parseLong(((TextView) dialog.findViewById(R.id.tv_distance)).getText().toString());
        assertTrue(km > 260 && km < 280);
        assertEquals(String.valueOf((int) (km * 2.5f)), ((TextView) dialog.findViewById(R.id.tv_money)).getText().toString());

        // an ambiguous place is searched again from the first suggestion; an unknown one fails after a retry
        type(activity, R.id.et_to, "苏州");
        // The route label keeps the typed text even though the lookup went through a suggestion.
        activity.findViewById(R.id.btn_calculate).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("南京市 到 苏州", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_route)).getText().toString());
        // This name is neither a key nor the start of one, so no suggestion exists. The toast is
        // read after the looper has drained the retry.
        type(activity, R.id.et_to, "拉萨市");
        activity.findViewById(R.id.btn_calculate).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("查询失败，请重试！", ShadowToast.getTextOfLatestToast());
    }
}
