/*
 * Drives the account screens through Robolectric against the test backend, checking both what each
 * screen shows and what the backend recorded. The screens covered are login, registration,
 * password reset and change, phone change, the profile, personal and company verification, and the
 * area chooser. setUp reinitialises the app, starts an empty backend and registers SmsProvider
 * under the sms authority. Tests either sign in directly with signIn or go through LoginActivity,
 * then open screens with start. start records every activity in STARTED, so tearDown can cancel
 * their countdown timers before stopping the backend. Verification codes travel from the backend's
 * outbox through receiveSms into SmsProvider, which the screens query.
 */
package com.pritatec.shipper.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.pritatec.shipper.R;
import com.pritatec.shipper.TestBackend;
import com.pritatec.shipper.common.AgreementActivity;
import com.pritatec.shipper.common.util.ImageLoaderConfig;
import com.pritatec.shipper.common.util.PreferenceUtil;
import com.pritatec.shipper.frame.config.AppState;
import com.pritatec.shipper.frame.config.StoragePaths;
import com.pritatec.shipper.frame.log.AppInitializer;
import com.pritatec.shipper.frame.net.ApiClient;
import com.pritatec.shipper.user.dao.UserDao;
import com.pritatec.shipper.user.event.UserSession;
import com.pritatec.shipper.user.event.UserStateListener;
import com.pritatec.shipper.user.model.UserInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.Executors;

import stub.server.Backend;
import stub.server.UserEndpoints;
import stub.server.WalletEndpoints;

/** The account screens' jobs, from where the app opens each screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * The phone of the signed-in account in most tests. The registration test relies on it being
     * taken once registered.
     */
    private static final String PHONE = "13800138000";
    private Backend backend;
    private Context context;

    /** The phone's SMS inbox as the system's SMS provider serves it to SmsObserver. */
    public static class SmsProvider extends ContentProvider {
        /**
         * Static so the test can set what the provider instance created by Robolectric serves.
         * setUp resets it to null so a message from an earlier test is never returned.
         */
        static String body;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The uri, projection, selection and order are all ignored. The cursor always has a
            // single body column, with one row when a message is set and none otherwise.
            MatrixCursor cursor = new MatrixCursor(new String[] {"body"});
            if (body != null) {
                cursor.addRow(new Object[] {body});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The inbox is read-only: insert returns null, and delete and update report zero rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // as the app starts: database, state and image loader, for this test's application
        AppInitializer.initialized = false;
        AppInitializer.initialize(context);
        ImageLoaderConfig.initImageLoader(context);
        AppState.currentUser = null;
        AppState.userId = "";
        // Starts with no seed data: every account a test needs is added through addAccount, except
        // in the company re-verification test, which seeds its own backend.
        backend = TestBackend.start(null);
        Robolectric.setupContentProvider(SmsProvider.class, "sms");
        SmsProvider.body = null;
    }

    @After
    public void tearDown() {
        // the code countdowns outlive the test where a process end would stop them: their late ticks
        // would lay out this test's screens while the next test sets up
        for (Activity screen : STARTED) {
            // Only these three screens own a countdown timer, and ChangePhoneActivity names its
            // field differently. Timer.cancel drops any ticks still scheduled.
            java.util.Timer timer = screen instanceof RegisterActivity ? ((RegisterActivity) screen).timer
                    : screen instanceof RetrievePasswordActivity ? ((RetrievePasswordActivity) screen).timer
                    : screen instanceof ChangePhoneActivity ? ((ChangePhoneActivity) screen).countDownTimer : null;
            if (timer != null) {
                timer.cancel();
            }
        }
        // STARTED is static, so it is emptied here; otherwise activities from every earlier test
        // would pile up and be walked again.
        STARTED.clear();
        TestBackend.stop(backend);
    }

    // ---- helpers

    private Backend.Account signIn(int idStatus, int companyStatus) {
        // The account always has password secret1 and type 1, with the given validation statuses.
        // Logging it in through UserSession with a freshly issued token skips the login screen.
        // Tests use 2 and 0 for the statuses shown as verified and unverified, and 3 for a
        // rejected state that shows a message.
        Backend.Account account = backend.addAccount(PHONE, "secret1", 1);
        account.userName = "张三";
        account.idValidationStatus = idStatus;
        account.companyValidationStatus = companyStatus;
        UserSession.login(context, userOf(account), backend.issueToken(account));
        return account;
    }

    private UserInfo userOf(Backend.Account account) {
        // Round-trips the account through the backend's Gson and back into UserInfo. Fields whose
        // JSON names match are copied; the rest keep UserInfo's defaults.
        return new Gson().fromJson(backend.gson().toJson(account), UserInfo.class);
    }

    private static <T extends View> T view(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static int authIcon(Activity activity, int id) {
        // The Robolectric shadow reports which resource the drawable was created from, so it can
        // be compared directly with R.drawable ids.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void awaitToast(String text) {
        // Polls because these messages appear only after an asynchronous reply. Checks done purely
        // on the device read the latest toast directly instead.
        TestBackend.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void clickDialogButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        // Idling the main looper runs the work the button click posted, before the test asserts on
        // its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the stand-in's SMS to the phone and delivers it to the SMS provider; returns the code. */
    private String receiveSms(String phone) {
        // All non-digit characters are stripped, so every digit in the message body joins the
        // returned code. For example, a body holding a sentence and 123456 gives 123456. The
        // change notification is what makes observers re-query SmsProvider.
        TestBackend.await(() -> backend.lastSms(phone) != null);
        SmsProvider.body = backend.lastSms(phone);
        context.getContentResolver().notifyChange(Uri.parse("content://sms/"), null);
        return SmsProvider.body.replaceAll("\\D", "");
    }

    /**
     * Every screen opened through start is recorded here for tearDown.
     */
    private static final List<Activity> STARTED = new ArrayList<>();

    private static <A extends Activity> A start(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent);
        // setup() takes the activity through create, start and resume, so the views exist and any
        // initial requests have been sent.
        A screen = controller.setup().get();
        STARTED.add(screen);
        return screen;
    }

    /** Answers a picker the screen started with a picture file that the camera or gallery made. */
    private static void answerPicture(Activity activity, String path) throws Exception {
        // Writes an 8×8 PNG at the path first, so the screen finds a real image when the result
        // arrives. The path must be the file the picker was told to use.
        new File(path).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(path)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // This consumes the next activity the screen started for a result, so it must be the
        // camera, gallery or crop request being answered.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A camera capture is answered with no data intent, because the capture writes to its
        // output file. Other pickers get a data intent carrying the file's URI.
        Intent data = MediaStore.ACTION_IMAGE_CAPTURE.equals(request.getAction()) ? null
                : new Intent().setData(Uri.fromFile(new File(path)));
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, data);
    }

    /** Opens the picture dialog through the view and picks from the album. */
    private static void pickFromAlbum(Activity activity, int viewId, String path) throws Exception {
        // The click must open the picture dialog containing btn_pick_photo; the gallery request it
        // starts is then answered with the file at path.
        click(activity, viewId);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_pick_photo).performClick();
        answerPicture(activity, path);
    }

    // ---- jobs

    @Test
    public void logInKeepsTheSessionAndOffersVerification() {
        Backend.Account account = backend.addAccount(PHONE, "secret1", 1);
        // The saved phone preference prefills the name field, which is why the clear button starts
        // out visible and hides once the field is emptied.
        PreferenceUtil.putString(context, "user_phone", PHONE);
        LoginActivity login = start(LoginActivity.class, new Intent());
        assertEquals(PHONE, text(login, R.id.et_name));
        assertEquals(View.VISIBLE, view(login, R.id.btn_name_clear).getVisibility());
        click(login, R.id.btn_name_clear);
        assertEquals("", text(login, R.id.et_name));
        assertEquals(View.GONE, view(login, R.id.btn_name_clear).getVisibility());

        type(login, R.id.et_name, PHONE);
        type(login, R.id.et_pw, "secret1");
        click(login, R.id.btn_login);
        // Login completes asynchronously, so the test waits for the current user. It then checks
        // that the token was saved and the user cached in UserDao.
        TestBackend.await(() -> AppState.currentUser != null);
        assertEquals(account.userId, AppState.currentUser.getUserId().intValue());
        String token = PreferenceUtil.getString(context, "access_token", "");
        assertFalse(token.isEmpty());
        assertEquals(PHONE, new UserDao().findUserById(account.userId).getUserPhone());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());

        // unverified: the verification prompt; "以后再说" closes the screen with 501
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(login.isFinishing());
        assertEquals(501, shadowOf(login).getResultCode());
    }

    @Test
    public void logInRefusesWrongPasswordsOtherPhonesAndDrivers() {
        backend.addAccount(PHONE, "secret1", 1);
        // The second account is type 0, the type the screen refuses with the driver message.
        backend.addAccount("13900139000", "secret1", 0);
        LoginActivity login = start(LoginActivity.class, new Intent());

        // Ten digits are refused on the device before any request is made, so the toast can be
        // read at once.
        type(login, R.id.et_name, "1380013800");
        type(login, R.id.et_pw, "secret1");
        click(login, R.id.btn_login);
        assertEquals("请输入正确格式的手机号码", ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_name, PHONE);
        type(login, R.id.et_pw, "wrong1");
        click(login, R.id.btn_login);
        awaitToast("密码错误");
        // A wrong password also clears the password field.
        assertEquals("", text(login, R.id.et_pw));

        type(login, R.id.et_name, "13900139000");
        type(login, R.id.et_pw, "secret1");
        click(login, R.id.btn_login);
        awaitToast("抱歉，司机不能登录货主版客户端");
        // A refused driver gets no session and stays on the login screen.
        assertNull(AppState.currentUser);
        assertFalse(login.isFinishing());
    }

    @Test
    public void registerChecksThePhoneSendsTheCodeAndLogsIn() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        // Registration opens from the login menu as a start-for-result. Its intent is kept and
        // reused later for a second registration screen.
        shadowOf(login).clickMenuItem(R.id.menu_confirm);
        Intent next = shadowOf(login).getNextStartedActivityForResult().intent;
        RegisterActivity register = start(RegisterActivity.class, next);

        click(register, R.id.layout_agreement);
        assertEquals(AgreementActivity.class.getName(),
                shadowOf(register).getNextStartedActivity().getComponent().getClassName());

        type(register, R.id.et_username, PHONE);
        assertTrue(view(register, R.id.btn_get_auth_code).isEnabled());
        click(register, R.id.btn_get_auth_code);
        String code = receiveSms(PHONE);
        // The test never types the code: the screen fills et_code from the SMS it reads. The
        // countdown text and the disabled button then show that resending is blocked.
        TestBackend.await(() -> code.equals(text(register, R.id.et_code)));
        TestBackend.await(() -> text(register, R.id.btn_get_auth_code).endsWith("秒后重新获取"));
        assertFalse(view(register, R.id.btn_get_auth_code).isEnabled());

        type(register, R.id.et_account, "secret1");
        type(register, R.id.et_account_confirm, "secret1");
        click(register, R.id.btn_register);
        TestBackend.await(() -> AppState.currentUser != null);
        Backend.Account account = backend.accountByPhone(PHONE);
        assertEquals(1, account.userType);
        // The backend stores the SHA-1 of the password, not the password itself.
        assertEquals(Backend.sha1("secret1"), account.password);
        assertEquals(account.userId, AppState.currentUser.getUserId().intValue());

        // "去认证" opens the profile
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(UserInfoActivity.class.getName(),
                shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        assertTrue(register.isFinishing());

        // a taken phone: the stand-in's message, no code
        RegisterActivity again = start(RegisterActivity.class, next);
        type(again, R.id.et_username, PHONE);
        click(again, R.id.btn_get_auth_code);
        awaitToast("该手机号已被注册");
        // A single SMS in the outbox shows the taken phone was refused without being sent a second
        // code.
        assertEquals(1, backend.outbox().size());
    }

    @Test
    public void forgottenPasswordIsResetAfterTheCode() {
        Backend.Account account = backend.addAccount(PHONE, "secret1", 1);
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login, R.id.btn_set_password);
        RetrievePasswordActivity retrieve = start(RetrievePasswordActivity.class,
                shadowOf(login).getNextStartedActivity());

        type(retrieve, R.id.et_username, PHONE);
        click(retrieve, R.id.btn_get_auth_code);
        String code = receiveSms(PHONE);
        // Picks a code guaranteed to differ from the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        type(retrieve, R.id.et_code, "000000".equals(code) ? "111111" : "000000");
        click(retrieve, R.id.btn_next_step);
        awaitToast("验证码错误");
        // A wrong code keeps the first step showing.
        assertEquals(View.VISIBLE, view(retrieve, R.id.layout_get_captcha).getVisibility());

        type(retrieve, R.id.et_code, code);
        click(retrieve, R.id.btn_next_step);
        TestBackend.await(() -> view(retrieve, R.id.layout_set_new_password).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(retrieve, R.id.layout_get_captcha).getVisibility());
        // Back on the second step returns to the first step instead of closing the screen. The
        // code is still in its field, so pressing next again reaches the new-password step.
        retrieve.onBackPressed();
        assertEquals(View.VISIBLE, view(retrieve, R.id.layout_get_captcha).getVisibility());
        assertEquals(View.GONE, view(retrieve, R.id.layout_set_new_password).getVisibility());

        click(retrieve, R.id.btn_next_step);
        TestBackend.await(() -> view(retrieve, R.id.layout_set_new_password).getVisibility() == View.VISIBLE);
        type(retrieve, R.id.et_account1, "newpass1");
        type(retrieve, R.id.et_account2, "newpass1");
        click(retrieve, R.id.set_new_psd_request);
        awaitToast("密码重置成功");
        assertTrue(retrieve.isFinishing());
        // account is the backend's own object, so the reset is visible here without fetching the
        // account again.
        assertEquals(Backend.sha1("newpass1"), account.password);
    }

    @Test
    public void changePasswordVerifiesTheOldOneAndRefusesAMismatch() {
        Backend.Account account = signIn(2, 2);
        ChangePasswordActivity change = start(ChangePasswordActivity.class, new Intent());
        type(change, R.id.et_old_password, "secret1");
        assertEquals(View.VISIBLE, view(change, R.id.btn_old_password_clear).getVisibility());
        // The old password is checked asynchronously, so the test waits for the new-password
        // layout to appear.
        click(change, R.id.btn_next_step);
        TestBackend.await(() -> view(change, R.id.layout_set_new_password).getVisibility() == View.VISIBLE);

        type(change, R.id.et_account1, "newpass1");
        type(change, R.id.et_account2, "newpass2");
        click(change, R.id.set_new_psd_request);
        // A mismatch is caught on the device: the toast shows at once and the confirmation field
        // is cleared.
        assertEquals("密码不一致,请重新输入", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(change, R.id.et_account2));

        type(change, R.id.et_account2, "newpass1");
        click(change, R.id.set_new_psd_request);
        awaitToast("密码修改成功");
        assertTrue(change.isFinishing());
        assertEquals(Backend.sha1("newpass1"), account.password);
    }

    @Test
    public void changePhoneMovesTheAccountAndTheSessionToTheNewPhone() {
        Backend.Account account = signIn(2, 2);
        List<Integer> states = new ArrayList<>();
        UserStateListener listener = states::add;
        // UserSession.listeners is static, so the listener is removed in finally to keep it out of
        // later tests.
        UserSession.listeners.add(listener);
        try {
            ChangePhoneActivity change = start(ChangePhoneActivity.class, new Intent());
            type(change, R.id.et_password, "secret1");
            click(change, R.id.btn_next_step11);
            TestBackend.await(() -> view(change, R.id.layout_set_new_phone).getVisibility() == View.VISIBLE);

            type(change, R.id.et_username, "13700137000");
            click(change, R.id.btn_get_auth_code);
            String code = receiveSms("13700137000");
            TestBackend.await(() -> code.equals(text(change, R.id.et_code)));
            click(change, R.id.btn_change_phone);
            awaitToast("手机号更换成功");
            assertTrue(change.isFinishing());
            // The new phone must reach all three places: the backend account, the session user and
            // the local database. The last state notified is 0, whereas a logout notifies 1.
            assertEquals("13700137000", account.userPhone);
            assertEquals("13700137000", AppState.currentUser.getUserPhone());
            assertEquals("13700137000", new UserDao().findUserById(account.userId).getUserPhone());
            assertEquals(Integer.valueOf(0), states.get(states.size() - 1));
        } finally {
            UserSession.listeners.remove(listener);
        }
    }

    @Test
    public void profileShowsTheUserUploadsTheAvatarAndLogsOut() throws Exception {
        Backend.Account account = signIn(2, 0);
        // The 30-point entry is added before the profile opens, so its first load shows a balance
        // of 30.
        WalletEndpoints.purse(backend, account.userId).integrals.add(WalletJobsTest.entry("签到", 30));
        UserInfoActivity profile = start(UserInfoActivity.class, new Intent());
        TestBackend.await(() -> view(profile, R.id.activity_user_info).getVisibility() == View.VISIBLE);
        assertEquals("张三", text(profile, R.id.tv_user_info_username));
        assertEquals(PHONE, text(profile, R.id.tv_user_info_phone));
        TestBackend.await(() -> "30".equals(text(profile, R.id.tv_integral)));
        assertEquals(R.drawable.ic_auth_ok, authIcon(profile, R.id.iv_auth_personal));
        assertEquals(R.drawable.ic_auth_no, authIcon(profile, R.id.iv_auth_company));
        click(profile, R.id.layout_integral);
        assertEquals(CreditsActivity.class.getName(),
                shadowOf(profile).getNextStartedActivity().getComponent().getClassName());

        // avatar: camera, then the crop, then the upload
        click(profile, R.id.layout_head);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_take_photo).performClick();
        answerPicture(profile, StoragePaths.tempImagePath);
        // The camera answer makes the profile start a crop for a result. peek leaves that request
        // queued, so answerPicture can consume it with a picture at the crop's EXTRA_OUTPUT path.
        Intent crop = shadowOf(profile).peekNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        answerPicture(profile, out.getPath());
        // The upload gives the backend account a file: URL. The profile then takes the same URL,
        // which its portrait tap passes on as the url extra.
        TestBackend.await(() -> account.userHeadPic.startsWith("file:"));
        awaitToast("头像上传成功");
        TestBackend.await(() -> account.userHeadPic.equals(profile.userInfo.getUserHeadPic()));
        click(profile, R.id.iv_user_info_portrait);
        assertEquals(account.userHeadPic, shadowOf(profile).getNextStartedActivity().getStringExtra("url"));
        click(profile, R.id.layout_user_phone);
        assertEquals(ChangePhoneActivity.class.getName(),
                shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        click(profile, R.id.ll_auth_personal);
        // With ID status 2, the personal entry opens the re-verification screen rather than the
        // first submission.
        assertEquals(UserReAuthActivity.class.getName(),
                shadowOf(profile).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // Read before logout, which clears it, so the test can still see that a token existed
        // during the session.
        String token = PreferenceUtil.getString(context, "access_token", "");
        // the record and the logout reach the server in the order sent, one after the other
        Field client = ApiClient.class.getDeclaredField("httpClient");
        client.setAccessible(true);
        ((AsyncHttpClient) client.get(null)).setThreadPool(Executors.newSingleThreadExecutor());
        List<Map<String, Object>> operations = UserEndpoints.state(backend).operations;
        try {
            click(profile, R.id.btn_logout);
            assertTrue(profile.isFinishing());
            assertNull(AppState.currentUser);
            assertEquals("", PreferenceUtil.getString(context, "access_token", "x"));
            // Logout clears the session before its requests reach the backend, so the test waits
            // for the first recorded operation. That operation is expected to be type 2, carrying
            // the logged-out user's id.
            TestBackend.await(() -> !operations.isEmpty());
        } finally {
            ((AsyncHttpClient) client.get(null)).setThreadPool(Executors.newCachedThreadPool());
        }
        assertEquals(2, operations.get(0).get("operateType"));
        assertEquals("the logout is recorded for its user", account.userId, operations.get(0).get("userId"));
        // Logging out leaves the backend's accounts in place.
        assertFalse(backend.accounts().isEmpty());
        assertFalse(token.isEmpty());
    }

    @Test
    public void personalVerificationIsSubmittedWithItsPhoto() throws Exception {
        Backend.Account account = signIn(0, 0);
        UserAuthActivity auth = start(UserAuthActivity.class, new Intent());
        type(auth, R.id.et_name, "张三");
        type(auth, R.id.et_ID, "110105194912310021");
        click(auth, R.id.btn_confirm);
        // The first ID number is refused on the device before any photo is needed. The number
        // ending in X is the one accepted.
        assertEquals("请填写正确的身份证号码", ShadowToast.getTextOfLatestToast());

        type(auth, R.id.et_ID, "11010519491231002X");
        pickFromAlbum(auth, R.id.layout_ID, StoragePaths.tempDir + "id.png");
        click(auth, R.id.btn_ID);
        // The preview screen is matched by its class name as a string.
        assertEquals("com.pritatec.shipper.common.PreviewActivity",
                shadowOf(auth).getNextStartedActivity().getComponent().getClassName());
        click(auth, R.id.btn_confirm);
        // Submission sets the session's ID status to 1. The backend keeps the number and a file:
        // URL for the photo.
        TestBackend.await(() -> AppState.currentUser.getIdValidationStatus() == 1);
        assertEquals("11010519491231002X", account.userCitizenNumber);
        assertTrue(account.userCitizenPic.startsWith("file:"));
    }

    @Test
    public void personalVerificationStatusLocksOrResubmits() {
        Backend.Account account = signIn(3, 0);
        account.idValidationMsg = "照片不清晰";
        // Logging in again copies the rejection message into the session user. Passing a null
        // token keeps the token already saved, as the session test confirms.
        UserSession.login(context, userOf(account), null);
        UserReAuthActivity reAuth = start(UserReAuthActivity.class, new Intent());
        assertEquals("照片不清晰", text(reAuth, R.id.tv_status));
        // A rejected status leaves the fields editable. Resubmitting moves the status to 1 both in
        // the session and in the backend.
        assertTrue(view(reAuth, R.id.et_name).isEnabled());
        type(reAuth, R.id.et_ID, "11010519491231002X");
        click(reAuth, R.id.btn_confirm);
        TestBackend.await(() -> AppState.currentUser.getIdValidationStatus() == 1);
        assertEquals(1, account.idValidationStatus);

        // With status 1 the screen is locked: fields disabled, the confirm button invisible, and
        // the menu leading on to company verification.
        UserReAuthActivity locked = start(UserReAuthActivity.class, new Intent());
        assertEquals("审核中", text(locked, R.id.tv_status));
        assertFalse(view(locked, R.id.et_name).isEnabled());
        assertEquals(View.INVISIBLE, view(locked, R.id.btn_confirm).getVisibility());
        shadowOf(locked).clickMenuItem(R.id.menu_confirm);
        assertEquals(CompanyAuthActivity.class.getName(),
                shadowOf(locked).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void companyVerificationIsSubmittedAndReturnsToTheProfile() throws Exception {
        Backend.Account account = signIn(2, 0);
        UserInfoActivity profile = start(UserInfoActivity.class, new Intent());
        TestBackend.await(() -> view(profile, R.id.activity_user_info).getVisibility() == View.VISIBLE);
        click(profile, R.id.ll_auth_company);
        // The intent is kept so the test can later hand the profile the screen's 501 result.
        Intent opened = shadowOf(profile).getNextStartedActivityForResult().intent;
        CompanyAuthActivity auth = start(CompanyAuthActivity.class, opened);
        type(auth, R.id.et_company_name, "顺达物流");
        type(auth, R.id.et_company_address, "建国路1号");
        type(auth, R.id.et_company_phone, "01088886666");
        click(auth, R.id.tv_company_city);
        Intent pick = shadowOf(auth).getNextStartedActivityForResult().intent;
        assertEquals("选择公司地址", pick.getStringExtra("title"));
        // The city picker is answered with result code 502, carrying addr and areaCode. These
        // become the company's city and city code in the backend.
        shadowOf(auth).receiveResult(pick, 502, new Intent().putExtra("addr", "北京市朝阳区").putExtra("areaCode", "110105"));
        pickFromAlbum(auth, R.id.iv_company_pic, StoragePaths.tempDir + "licence.png");
        click(auth, R.id.btn_confirm);
        // The test waits for both the status change and the screen finishing, because the screen
        // finishes only after the reply.
        TestBackend.await(() -> AppState.currentUser.getCompanyValidationStatus() == 1 && auth.isFinishing());
        assertEquals(501, shadowOf(auth).getResultCode());
        Map<String, Object> company = UserEndpoints.accounts(backend).companies.get(account.userId);
        assertEquals("110105", company.get("companyCityCode"));
        assertEquals("北京市朝阳区", company.get("companyCity"));
        assertEquals(1, account.companyValidationStatus);
        // the profile reloads the user when the screen returns 501
        shadowOf(profile).receiveResult(opened, 501, null);
        TestBackend.await(() -> authIcon(profile, R.id.iv_auth_company) == R.drawable.ic_auth_ing);
    }

    @Test
    public void companyVerificationStatusShowsTheStandInsRecordAndResubmits() {
        // The empty backend is replaced by one seeded with account 7 and its rejected company
        // record. Because the field is reassigned, tearDown stops this new backend.
        backend.stop();
        backend = TestBackend.start("{\"accounts\":[{\"userId\":7,\"userPhone\":\"" + PHONE + "\",\"password\":\"secret1\","
                + "\"userType\":1,\"idValidationStatus\":2,\"companyValidationStatus\":3}],"
                + "\"companies\":[{\"userId\":7,\"companyId\":70,\"companyName\":\"顺达物流\",\"companyCity\":\"北京市朝阳区\","
                + "\"companyCityCode\":\"110105\",\"companyAddress\":\"建国路1号\",\"companyPhone\":\"01088886666\","
                + "\"companyStatus\":3,\"companyValidationMsg\":\"营业执照不清晰\"}]}");
        Backend.Account account = backend.account(7);
        UserSession.login(context, userOf(account), backend.issueToken(account));
        CompanyReAuthActivity reAuth = start(CompanyReAuthActivity.class, new Intent());
        // The form is filled from the backend's company record after an asynchronous fetch, so the
        // test waits for the name field.
        TestBackend.await(() -> "顺达物流".equals(text(reAuth, R.id.et_company_name)));
        assertEquals("营业执照不清晰", text(reAuth, R.id.tv_status));
        assertEquals("北京市朝阳区", text(reAuth, R.id.tv_company_city));
        type(reAuth, R.id.et_company_name, "顺达物流有限公司");
        click(reAuth, R.id.btn_confirm);
        // Resubmitting sets status 1 on both the company record and the account.
        TestBackend.await(() -> reAuth.isFinishing());
        Map<String, Object> company = UserEndpoints.accounts(backend).companies.get(7);
        assertEquals("顺达物流有限公司", company.get("companyName"));
        assertEquals(1, company.get("companyStatus"));
        assertEquals(1, account.companyValidationStatus);
    }

    @Test
    public void mainAreaChooserReturnsProvinceCityAndDistrict() {
        ChoiceMainAreaActivity chooser = start(ChoiceMainAreaActivity.class, new Intent());
        ListView provinces = view(chooser, R.id.lv_province);
        // List position p shows provinces.get(p - 1), so position 0 is a header. The loop skips
        // entries whose code is the string null. For example, if the first entry's code is null, p
        // becomes 2 and the second province is clicked.
        int p = 1;
        while (p < chooser.provinces.size() && "null".equals(chooser.provinces.get(p - 1).getCode())) {
            p++;
        }
        shadowOf(provinces).performItemClick(p);
        assertFalse(chooser.cities.isEmpty());
        int c = 1;
        // This skips cities whose code equals their parent's code, so the click lands on a city
        // that has districts of its own.
        while (chooser.cities.get(c - 1).getCode().equals(chooser.cities.get(c - 1).getParentCode())) {
            c++;
        }
        shadowOf((ListView) view(chooser, R.id.lv_city)).performItemClick(c);
        assertFalse(chooser.districts.isEmpty());
        // Position 1 is the first district, index 0. Picking it finishes the chooser with a
        // result.
        shadowOf((ListView) view(chooser, R.id.lv_district)).performItemClick(1);
        assertTrue(chooser.isFinishing());
        Intent result = shadowOf(chooser).getResultIntent();
        // The result carries the district's code, and an address made of the province, city and
        // district names joined with no separator.
        assertEquals(chooser.districts.get(0).getCode(), result.getStringExtra("areaCode"));
        assertEquals(chooser.provinces.get(p - 1).getName() + chooser.cities.get(c - 1).getName()
                + chooser.districts.get(0).getName(), result.getStringExtra("addr"));
    }

    // ---- rules

    @Test
    public void sessionIsKeptRestoredAndCleared() {
        Backend.Account account = signIn(2, 2);
        List<Integer> states = new ArrayList<>();
        UserStateListener listener = states::add;
        UserSession.listeners.add(listener);
        try {
            // a later save of the same user replaces its cached fields
            account.userName = "李四";
            // A null token leaves the saved token in place, as the next lines check.
            UserSession.login(context, userOf(account), null);
            assertEquals("李四", new UserDao().findUserById(account.userId).getUserName());
            String token = PreferenceUtil.getString(context, "access_token", "");
            assertFalse(token.isEmpty());

            // a cold start restores the saved session
            AppState.currentUser = null;
            AppInitializer.restoreLoginState(context);
            assertNotNull(AppState.currentUser);
            assertEquals("李四", AppState.currentUser.getUserName());

            // logging out goes to the stand-in with the token, then clears the session
            UserSession.logout(context);
            assertNull(AppState.currentUser);
            assertEquals("", PreferenceUtil.getString(context, "access_token", "x"));
            // A logout notifies state 1. The logout request is sent asynchronously, so the test
            // polls until the old token is answered with BAD_TOKEN.
            assertEquals(Integer.valueOf(1), states.get(states.size() - 1));
            TestBackend.await(() -> answerCode("user/getUserInfo", token) == Backend.BAD_TOKEN);
        } finally {
            UserSession.listeners.remove(listener);
        }
    }

    /** The code of the stand-in's answer to a call with this token. */
    private int answerCode(String api, String token) {
        try {
            // Posts a raw form body with only accessToken to baseUrl plus api. The \A delimiter
            // makes the Scanner read the whole reply at once. Any failure becomes an
            // AssertionError.
            HttpURLConnection connection = (HttpURLConnection) new URL(backend.baseUrl() + api).openConnection();
            connection.setDoOutput(true);
            connection.getOutputStream().write(("accessToken=" + token).getBytes("UTF-8"));
            String reply = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next();
            return new JSONObject(reply).getJSONObject("response").getInt("code");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void inputChecksRefuseBeforeSending() {
        // isInputValid is called directly. Each case sets only the field under test, so the toast
        // shows which check refused it.
        RegisterActivity register = start(RegisterActivity.class, new Intent());
        type(register, R.id.et_username, PHONE);
        // The padded value is refused as too short even though it has seven characters, like the
        // accepted secret1, so the surrounding spaces do not count toward its length.
        type(register, R.id.et_account, " 12345 ");
        type(register, R.id.et_code, "123456");
        assertFalse(register.isInputValid());
        assertEquals("输入的密码长度太短,请重新输入", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_account, "12345678901234567");
        assertFalse(register.isInputValid());
        assertEquals("输入的密码长度太长,请重新输入", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_account, "secret1");
        type(register, R.id.et_account_confirm, "secret2");
        assertFalse(register.isInputValid());
        assertEquals("两次输入的密码不一致,请重新输入", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_account_confirm, "secret1");
        // A code of only whitespace counts as missing.
        type(register, R.id.et_code, " ");
        assertFalse(register.isInputValid());
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        RetrievePasswordActivity retrieve = start(RetrievePasswordActivity.class, new Intent());
        type(retrieve, R.id.et_username, PHONE);
        // A five-digit code is refused when next is pressed, before any request is made.
        type(retrieve, R.id.et_code, "12345");
        click(retrieve, R.id.btn_next_step);
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        // Twelve digits disable the get-code button and show the phone toast.
        type(retrieve, R.id.et_username, "123456789012");
        assertFalse(view(retrieve, R.id.btn_get_auth_code).isEnabled());
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // An empty outbox shows that none of these refused inputs sent an SMS.
        assertTrue(backend.outbox().isEmpty());
    }
}
