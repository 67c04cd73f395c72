/*
 * Runs the credits and wallet screens under Robolectric against a backend started fresh from SEED
 * for each test, with the user already logged in. setUp creates that session by storing a token
 * and filling AppState, and puts a newly generated RSA private key in a system property; tearDown
 * stops the backend and clears both. Each test opens an activity with open, fills fields with
 * type, and clicks with click, which idles the main looper. It then waits with TestBackend.await
 * for asynchronous results before checking views, started intents, toasts and the backend's purse
 * or trade state. Because AppState.currentUser and the key property are static and shared, the
 * setUp and tearDown order is required between tests.
 */
package com.pritatec.shipper.user;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.internal.view.menu.ActionMenuItem;
import com.pritatec.shipper.R;
import com.pritatec.shipper.TestBackend;
import com.pritatec.shipper.common.util.JsonUtil;
import com.pritatec.shipper.common.util.PreferenceUtil;
import com.pritatec.shipper.common.view.ConfirmDialog;
import com.pritatec.shipper.common.view.TransferConfirmDialog;
import com.pritatec.shipper.frame.config.AppState;
import com.pritatec.shipper.pay.AlipayPayment;
import com.pritatec.shipper.user.model.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import stub.payment.AlipayService;
import stub.server.Backend;
import stub.server.WalletEndpoints;

/** The credits and wallet jobs, each from its screen, against the backend and payment stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    /**
     * ME is the logged-in user in every test; PAYEE only receives money in the transfer test.
     */
    static final String ME = "13800000001", PAYEE = "13800000002";
    /**
     * ME starts with 5000 credits and a balance of 500, and PAYEE with neither; the asserted
     * figures (5000 available, 500.0元, 420 after an 80 transfer) all follow from these numbers.
     */
    static final String SEED = "{\"accounts\":["
            + "{\"userPhone\":\"" + ME + "\",\"password\":\"pw\",\"userType\":1,\"idValidationStatus\":2,\"companyValidationStatus\":2},"
            + "{\"userPhone\":\"" + PAYEE + "\",\"password\":\"pw\",\"userType\":1}],"
            + "\"credits\":[{\"userPhone\":\"" + ME + "\",\"integralName\":\"注册奖励\",\"integralNum\":5000}],"
            + "\"wallets\":[{\"userPhone\":\"" + ME + "\",\"balance\":500}]}";

    /**
     * Both are replaced in each setUp; me.userId is the key purse() uses to find the wallet under
     * test.
     */
    Backend backend;
    Backend.Account me;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start(SEED);
        me = backend.accountByPhone(ME);
        // the session a login leaves: token in the preferences, the user in AppState
        PreferenceUtil.putString(RuntimeEnvironment.getApplication(), "access_token", backend.issueToken(me));
        // AppState gets a UserInfo built from the account's JSON, so tests that change its
        // validation status change only this client-side copy, not the backend account.
        AppState.currentUser = JsonUtil.fromJson(backend.gson().toJson(me), UserInfo.class);
        AppState.userId = String.valueOf(me.userId);
        // the run's signing key: a pair made for this test
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // The key is stored as the Base64 of its encoded form; the recharge test removes it and
        // puts it back to steer whether an order reaches the payment service.
        generator.initialize(1024);
        System.setProperty("shipper.pay.key",
                Base64.getEncoder().encodeToString(generator.generateKeyPair().getPrivate().getEncoded()));
    }

    @After
    public void tearDown() {
        TestBackend.stop(backend);
        System.clearProperty("shipper.pay.key");
        // Clearing the user keeps a status change made by one test out of the next.
        AppState.currentUser = null;
    }

    /**
     * setup() drives the activity through create, start, resume and visible, so its views and
     * first requests already exist when it returns.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static <T extends Activity> T open(Class<T> type) {
        // The default intent carries no extras, which matters where a screen reads one:
        // RechargeDetailActivity finishes without serialNo.
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        // performClick runs the listener synchronously; idling then runs dialogs and toasts posted
        // to the main looper, while background requests still need await.
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    static void awaitToast(String text) {
        // Only the latest toast is compared, and the poll ends as soon as its text matches
        // exactly.
        TestBackend.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static Intent awaitStarted(Activity activity) {
        // A one-element array lets the lambda hand back the intent; getNextStartedActivity removes
        // it from the queue, so each call returns the next unread start.
        Intent[] started = new Intent[1];
        TestBackend.await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    static void confirmAlert() {
        // Clicks the positive button of the most recent AlertDialog and idles so the
        // confirmation's handler runs before the test goes on.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    WalletEndpoints.Purse purse() {
        // The purse is looked up on every call, and tests assign its fields directly to set up
        // state before opening a screen.
        return WalletEndpoints.purse(backend, me.userId);
    }

    // job 1
    @Test
    public void creditsShowAvailableAndFrozenAndOpenTheirPages() {
        CreditsActivity credits = open(CreditsActivity.class);
        // Waits for the credits query; the frozen figure is 0 because SEED has nothing frozen.
        TestBackend.await(() -> text(credits, R.id.tv_available).equals("可用 : 5000"));
        assertEquals("冻结 : 0", text(credits, R.id.tv_freezing));
        click(credits, R.id.layout_credits_record);
        // Each click's started intent is consumed here, so the next assertion sees only the next
        // screen started.
        assertEquals(CreditsRecordActivity.class.getName(), shadowOf(credits).getNextStartedActivity().getComponent().getClassName());
        click(credits, R.id.layout_credits_exchange);
        assertEquals(CreditsExchangeActivity.class.getName(), shadowOf(credits).getNextStartedActivity().getComponent().getClassName());
        click(credits, R.id.layout_credits_rule);
        assertEquals("赚积分", shadowOf(credits).getNextStartedActivity().getStringExtra("title"));
        click(credits, R.id.layout_exchange2);
        assertEquals(2, shadowOf(credits).getNextStartedActivity().getIntExtra("flag", -1));
    }

    // job 2
    @Test
    public void creditRecordsLoadPageByPage() {
        // 24 entries go in at index 0 in front of the seeded one, making 25; the first page holds
        // 20, and the seeded reward entry ends up last, at index 24.
        for (int i = 0; i < 24; i++) {
            purse().integrals.add(0, entry("签到", 10));
        }
        CreditsRecordActivity records = open(CreditsRecordActivity.class);
        TestBackend.await(() -> records.records.size() == 20);
        assertEquals("+10", text(rowOf(records.listView, 0), R.id.tv_integral));
        // load more: the list's footer
        ((ViewGroup) records.listView.getAdapter().getView(21, null, records.listView)).getChildAt(0).performClick();
        TestBackend.await(() -> records.records.size() == 25);
        assertEquals("注册奖励", records.records.get(24).getIntegralName());
        // Cancelling a refresh reloads the first page, so the list shrinks back to 20.
        new CreditsRecordRefreshListener(records).onCancel();
        TestBackend.await(() -> records.records.size() == 20);
    }

    // job 3
    @Test
    public void exchangeRecordsShowTheirAuditState() {
        // auditStatus 2 is expected to show the success label and 4 the failure label, in
        // insertion order.
        purse().exchanges.add(record("30元话费", 2));
        purse().exchanges.add(record("10元话费", 4));
        CreditsExchangeActivity exchanges = open(CreditsExchangeActivity.class);
        TestBackend.await(() -> exchanges.records.size() == 2);
        assertEquals("兑换成功", text(rowOf(exchanges.listView, 0), R.id.tv_object_type));
        assertEquals("兑换失败", text(rowOf(exchanges.listView, 1), R.id.tv_object_type));
    }

    // job 4
    @Test
    public void exchangeFreezesTheCreditsOfTheItem() {
        // Flag 1 selects the 30元话费 item, whose price is the 3000 credits checked below.
        ExchangeDetailActivity detail = open(ExchangeDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExchangeDetailActivity.class).putExtra("flag", 1));
        assertEquals("30元话费", text(detail, R.id.tv_name));
        click(detail, R.id.btn_exchange);
        confirmAlert();
        awaitToast("兑换申请已提交，请等待审核");
        // Of the 5000 credits, 3000 are frozen and 2000 stay available, and a single exchange
        // record is created.
        assertEquals(3000, purse().freezingCredits);
        assertEquals(2000, purse().availableCredits());
        assertEquals(1, purse().exchanges.size());
    }

    // rule: the exchange gate by personal verification state
    @Test
    public void exchangeIsGatedByVerificationState() {
        // The status is changed after the screen opens, so the gate is read from AppState at click
        // time.
        ExchangeDetailActivity detail = open(ExchangeDetailActivity.class);
        AppState.currentUser.setIdValidationStatus((short) 0);
        click(detail, R.id.btn_exchange);
        confirmAlert();
        assertEquals(UserAuthActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        AppState.currentUser.setIdValidationStatus((short) 1);
        click(detail, R.id.btn_exchange);
        // Status 1 only shows a toast and opens no dialog, which is why no confirmAlert follows
        // this click.
        assertEquals("您的个人认证正在审核中,审核通过后才能兑换话费哦", ShadowToast.getTextOfLatestToast());
        AppState.currentUser.setIdValidationStatus((short) 3);
        click(detail, R.id.btn_exchange);
        confirmAlert();
        assertEquals(UserReAuthActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // None of the three gated clicks froze any credits.
        assertEquals(0, purse().freezingCredits);
    }

    // job 5
    @Test
    public void walletShowsBalanceAndBoundAccount() {
        MyAccountActivity wallet = open(MyAccountActivity.class);
        // The balance 500 is shown as 500.0元, and with no bound account the account label shows
        // its placeholder.
        TestBackend.await(() -> text(wallet, R.id.tv_money).equals("500.0元"));
        assertEquals("未绑定账户", text(wallet, R.id.tv_account));
        click(wallet, R.id.btn_withdraw);
        assertEquals(WithdrawActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }

    // job 6
    @Test
    public void bindAccountSavesNameAndAccount() {
        purse().alipayName = "张三";
        purse().alipayAccount = "old@example.com";
        BindAccountActivity bind = open(BindAccountActivity.class);
        TestBackend.await(() -> text(bind, R.id.et_account).equals("old@example.com"));
        type(bind, R.id.et_account, "new@example.com");
        // The save action is triggered by calling onOptionsItemSelected with a menu item carrying
        // R.id.menu_confirm, not by tapping an action bar.
        bind.onOptionsItemSelected(new ActionMenuItem(bind, 0, R.id.menu_confirm, 0, 0, "保存"));
        TestBackend.await(bind::isFinishing);
        assertEquals("new@example.com", purse().alipayAccount);
        // Only the account field was edited, and the stored name must survive the save.
        assertEquals("张三", purse().alipayName);
    }

    // job 7 and rule: the unpaid, unsigned and paid outcomes
    @Test
    public void rechargeUnpaidFailsAndPaidOpensTheDetail() {
        RechargeActivity recharge = open(RechargeActivity.class);
        type(recharge, R.id.et_money, "0");
        click(recharge, R.id.btn_confirm);
        // Amount 0 is rejected on the screen, before any trade is created.
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        assertTrue(WalletEndpoints.state(backend).trades.isEmpty());
        type(recharge, R.id.et_money, "50");
        click(recharge, R.id.btn_confirm);
        awaitToast("支付失败");
        // tradeNo holds the order of the last attempt; with no approval armed, the payment service
        // answers unpaid.
        String unpaid = recharge.tradeNo;
        assertEquals("50", WalletEndpoints.state(backend).trades.get(unpaid).orderCost);

        // without the run's signing key the order is not handed on, so the approval stays unused
        AlipayService.approveNextOrder();
        String key = System.getProperty("shipper.pay.key");
        System.clearProperty("shipper.pay.key");
        click(recharge, R.id.btn_confirm);
        // A new tradeNo shows the order was still created, but nothing was started and the screen
        // stays open.
        TestBackend.await(() -> !unpaid.equals(recharge.tradeNo));
        assertNull(shadowOf(recharge).getNextStartedActivity());
        assertFalse(recharge.isFinishing());

        System.setProperty("shipper.pay.key", key);
        // With the key back, the waiting approval is used, so the detail opens with serialNo equal
        // to tradeNo and the recharge screen finishes.
        click(recharge, R.id.btn_confirm);
        Intent detail = awaitStarted(recharge);
        assertEquals(RechargeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(recharge.tradeNo, detail.getStringExtra("serialNo"));
        assertTrue(recharge.isFinishing());
    }

    @Test
    public void rechargePaysTheAmountItsOrderWasRequestedFor() {
        RechargeActivity recharge = open(RechargeActivity.class);
        StringBuilder paid = new StringBuilder();
        // The payment helper is replaced so the amount it receives is captured instead of paid.
        recharge.payHelper = new AlipayPayment(recharge) {
            @Override
            public void startPay(String tradeNo, String subject, String body, String amount) {
                paid.append(amount);
            }
        };
        type(recharge, R.id.et_money, "50");
        // There is no idle after this click, so the field changes to 80 before queued work runs;
        // the captured amount must still be the 50 typed at click time.
        recharge.findViewById(R.id.btn_confirm).performClick();
        // changed while the order is on its way
        type(recharge, R.id.et_money, "80");
        TestBackend.await(() -> paid.length() > 0);
        assertEquals("50", paid.toString());
    }

    // job 8
    @Test
    public void rechargeDetailShowsTheTradeRecord() {
        RechargeActivity recharge = open(RechargeActivity.class);
        type(recharge, R.id.et_money, "50");
        click(recharge, R.id.btn_confirm);
        // Waiting for the unpaid result makes sure the trade exists, still pending, when the
        // detail screen queries it.
        awaitToast("支付失败");
        RechargeDetailActivity detail = open(RechargeDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RechargeDetailActivity.class).putExtra("serialNo", recharge.tradeNo));
        TestBackend.await(() -> text(detail, R.id.tv_status).equals("待支付"));
        assertEquals("支付宝支付", text(detail, R.id.tv_channel));
        assertTrue(text(detail, R.id.tv_money).startsWith("50"));

        // Opened without serialNo, the detail screen finishes at once.
        RechargeDetailActivity none = open(RechargeDetailActivity.class);
        assertTrue(none.isFinishing());
    }

    // job 9
    @Test
    public void transferByBalanceMovesTheMoneyAndOpensTheDetail() {
        TransferAccountActivity transfer = open(TransferAccountActivity.class);
        type(transfer, R.id.et_money, "80");
        click(transfer, R.id.btn_confirm);
        // A missing payee phone is refused before any confirmation dialog appears.
        assertEquals("请输入对方手机号", ShadowToast.getTextOfLatestToast());
        type(transfer, R.id.et_account, PAYEE);
        click(transfer, R.id.btn_confirm);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof TransferConfirmDialog);
        // The confirmation dialog defaults to the balance channel.
        assertEquals("余额支付", text(dialog, R.id.tv_channel));
        dialog.findViewById(R.id.btn_confirm).performClick();
        Intent started = awaitStarted(transfer);
        // 500 − 80 leaves 420 and the payee goes from nothing to 80; toPlainString makes the
        // comparison depend on the exact scale of the stored value.
        assertEquals("420", purse().balance.toPlainString());
        assertEquals("80", WalletEndpoints.purse(backend, backend.accountByPhone(PAYEE).userId).balance.toPlainString());

        // The intent started by the transfer already names the trade, so the detail screen is
        // opened with it unchanged.
        TransferAccountDetailActivity detail = open(TransferAccountDetailActivity.class, started);
        TestBackend.await(() -> text(detail, R.id.tv_account).equals(PAYEE));
        assertEquals("交易成功", text(detail, R.id.tv_status));

        // by payment: the order goes to the payment service, which answers unpaid
        TransferAccountActivity byPayment = open(TransferAccountActivity.class);
        type(byPayment, R.id.et_account, PAYEE);
        type(byPayment, R.id.et_money, "30");
        ((android.widget.RadioButton) byPayment.findViewById(R.id.rbtn_alipay)).setChecked(true);
        click(byPayment, R.id.btn_confirm);
        assertEquals("支付宝支付", text(ShadowDialog.getLatestDialog(), R.id.tv_channel));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        awaitToast("支付失败");
        assertEquals(PAYEE, WalletEndpoints.state(backend).trades.get(byPayment.orderNo).accountNumber);
        assertEquals("420", purse().balance.toPlainString());
    }

    // job 10
    @Test
    public void withdrawToTheBoundAccountOpensTheDetail() {
        purse().alipayName = "张三";
        purse().alipayAccount = "me@example.com";
        WithdrawActivity withdraw = open(WithdrawActivity.class);
        // A bound account is shown as name(account).
        TestBackend.await(() -> text(withdraw, R.id.tv_account).equals("张三(me@example.com)"));
        assertEquals("500.0元", text(withdraw, R.id.tv_balance));
        type(withdraw, R.id.et_money, "120");
        click(withdraw, R.id.btn_confirm);
        Intent started = awaitStarted(withdraw);
        // The 120 is taken from the balance as soon as the withdrawal is submitted (500 − 120 =
        // 380), and the detail shows it as under review.
        assertEquals("380", purse().balance.toPlainString());

        WithdrawDetailActivity detail = open(WithdrawDetailActivity.class, started);
        TestBackend.await(() -> text(detail, R.id.tv_status).equals("审核中"));
        assertEquals("张三(me@example.com)", text(detail, R.id.tv_account));
    }

    // rule: the withdraw amount checks, and binding first
    @Test
    public void withdrawChecksTheAmountAndAsksToBindFirst() {
        WithdrawActivity withdraw = open(WithdrawActivity.class);
        TestBackend.await(() -> text(withdraw, R.id.tv_balance).equals("500.0元"));
        // With no bound account, a ConfirmDialog asking to bind one appears as soon as the balance
        // loads.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        type(withdraw, R.id.et_money, "99.5");
        click(withdraw, R.id.btn_confirm);
        // 99.5 is below the minimum of 100, and an empty field gets its own prompt.
        assertEquals("提现金额至少需100元", ShadowToast.getTextOfLatestToast());
        type(withdraw, R.id.et_money, "");
        click(withdraw, R.id.btn_confirm);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        ShadowDialog.getLatestDialog().dismiss();
        type(withdraw, R.id.et_money, "100");
        click(withdraw, R.id.btn_confirm);
        // 100 passes the amount checks, but without a bound account a dialog is showing again and
        // no trade is recorded.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(WalletEndpoints.state(backend).trades.isEmpty());
    }

    /**
     * The keys match the fields of a credit record; the time is the backend's current time.
     */
    static Map<String, Object> entry(String name, int num) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("integralName", name);
        entry.put("integralNum", num);
        entry.put("integralTime", Backend.now());
        return entry;
    }

    /**
     * An exchange record whose auditStatus decides which label the exchange list shows.
     */
    static Map<String, Object> record(String name, int auditStatus) {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("integralName", name);
        record.put("auditStatus", auditStatus);
        record.put("applyTime", Backend.now());
        return record;
    }

    static android.view.View rowOf(ListView list, int position) {
        // Adding the header count makes position 0 the first data row; a null convertView makes
        // the adapter build a fresh row view.
        return list.getAdapter().getView(position + list.getHeaderViewsCount(), null, list);
    }

    /**
     * Overloads of text for a row view and for a dialog, matching the activity version above.
     */
    static String text(android.view.View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
