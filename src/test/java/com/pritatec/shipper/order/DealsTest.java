/*
 * Covers the trade record list and the deposit detail screen against the test backend, which is
 * seeded with deposit records built as a JSON fragment. startWithDeposits writes count deposits
 * for cargo 801 and truck 701, with order ids from 9000 and serial numbers D0, D1 and so on, all
 * in one status. openDeposit opens the detail screen for one serial number and waits until its
 * data has arrived. The list test checks paging, refresh and the type filter. The deposit tests
 * check confirm, rating and refund, and that a finished deal refuses both confirm and refund
 * without contacting the server.
 */
package com.pritatec.shipper.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.RatingBar;

import com.pritatec.shipper.R;
import com.pritatec.shipper.TestBackend;
import com.pritatec.shipper.user.RechargeDetailActivity;
import com.pritatec.shipper.user.request.PayPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import stub.server.OrderEndpoints;
import stub.server.WalletEndpoints;

/** Jobs 4 and 5: trade records, and a deposit with its confirm, refund and rating. */
@RunWith(RobolectricTestRunner.class)
public class DealsTest extends OrderTestBase {

    /** Deposits the shipper paid for the trucker's truck, 300 each, serial numbers D0, D1, ... */
    private void startWithDeposits(int count, int status) {
        // For count 2 the fragment is
        // "deposits":[{…"orderId":9000,…"D0"},{…"orderId":9001,…"D1"}], each with cost "300" and
        // the given status.
        StringBuilder seed = new StringBuilder("\"deposits\":[");
        for (int i = 0; i < count; i++) {
            // A comma goes before every object except the first, so the array stays valid JSON.
            seed.append(i == 0 ? "" : ",").append("{\"cargoId\":801,\"truckId\":701,\"orderId\":").append(9000 + i)
                    .append(",\"orderCost\":\"300\",\"orderStatus\":").append(status)
                    .append(",\"orderSerialNumber\":\"D").append(i).append("\"}");
        }
        start(seed.append(']').toString());
    }

    private static DepositSuccessActivity openDeposit(String serialNumber) {
        // Only the serial number is passed; the screen loads everything else itself.
        Intent intent = new Intent().putExtra("serialNumber", serialNumber);
        DepositSuccessActivity activity = Robolectric.buildActivity(DepositSuccessActivity.class, intent).setup().get();
        // payAdvanceInfo is filled once the reply arrives, so a non-null value means the views are
        // populated.
        TestBackend.await(() -> activity.payAdvanceInfo != null);
        return activity;
    }

    @Test
    public void tradeRecordsByTypePagedAndOpened() {
        // 21 deposits fill one page of 20 and leave one for load-more.
        startWithDeposits(21, OrderEndpoints.PAID);
        DealListActivity activity = Robolectric.buildActivity(DealListActivity.class).setup().get();
        TestBackend.await(() -> activity.payRecords.size() == 20);
        View row = activity.adapter.getView(0, null, activity.orderList);
        assertEquals("定", text(row, R.id.tv_type));
        // A deposit is money paid out, so it shows a minus sign and two decimals.
        assertEquals("-300.00", text(row, R.id.tv_money));
        assertEquals("13900000002", text(row, R.id.tv_name));
        assertEquals("已付定金", text(row, R.id.tv_status));

        // Load-more appends the second page, bringing the list to 21.
        loadMore(activity.orderList);
        TestBackend.await(() -> activity.payRecords.size() == 21);
        pull(activity.orderList);
        // After the pull the list is back to the first 20, and the test expects pageIndex to be 2
        // at that point.
        TestBackend.await(() -> activity.payRecords.size() == 20 && activity.pageIndex == 2);
        // Listing and paging never asked for a new serial number.
        assertFalse(backend.served().contains("pay/creatOrderSerialNumber"));

        // 转账: none
        select(activity, 3);
        TestBackend.await(() -> activity.emptyLayout.getVisibility() == View.VISIBLE);
        // 充值: a recharge the shipper made is income, signed "+"
        new PayPresenter(activity, new Handler()).requestOrderSerial(1, 2, "50");
        TestBackend.await(() -> WalletEndpoints.state(backend).trades.size() == 22);
        // Tab 1 shows only that recharge, and as income it is signed "+".
        select(activity, 1);
        TestBackend.await(() -> activity.payRecords.size() == 1 && activity.orderList.getVisibility() == View.VISIBLE);
        assertEquals("+50.00", text(activity.adapter.getView(0, null, activity.orderList), R.id.tv_money));
        // A recharge row opens RechargeDetailActivity with the extra key serialNo, while a deposit
        // row below opens DepositSuccessActivity with serialNumber.
        activity.orderList.performItemClick(null, 1, 1);
        Intent recharge = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RechargeDetailActivity.class.getName(), recharge.getComponent().getClassName());
        assertEquals(activity.payRecords.get(0).getOrderSerialNumber(), recharge.getStringExtra("serialNo"));
        select(activity, 2);
        // Tab 2 shows the deposits again, first page only.
        TestBackend.await(() -> activity.orderList.getVisibility() == View.VISIBLE && activity.payRecords.size() == 20);

        activity.orderList.performItemClick(null, 1, 1);
        Intent open = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(DepositSuccessActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(activity.payRecords.get(0).getOrderSerialNumber(), open.getStringExtra("serialNumber"));
    }

    @Test
    public void depositConfirmRateAndRefund() {
        // Two paid deposits: D0 is confirmed and rated, and D1 is refunded.
        startWithDeposits(2, OrderEndpoints.PAID);
        DepositSuccessActivity deposit = openDeposit("D0");
        View root = deposit.getWindow().getDecorView();
        assertEquals("北京", text(root, R.id.cargo_details_src));
        assertEquals("12吨", text(root, R.id.cargo_num));
        assertEquals("张三", text(root, R.id.cargo_owner));
        assertEquals("京A12345", text(root, R.id.truck_num));
        assertEquals("300.00元", text(root, R.id.deposit));
        assertEquals("已付定金", text(root, R.id.tv_success));
        // The confirm/refund bar is shown while the deposit is only paid.
        assertEquals(View.VISIBLE, deposit.bottomLayout.getVisibility());

        // goods delivered: the deposit goes to the trucker
        deposit.findViewById(R.id.btn_confirm).performClick();
        // Confirming goes through a dialog before anything is sent.
        tap("确认");
        TestBackend.await(() -> "交易完成".equals(deposit.orderStatusText.getText().toString()));
        OrderEndpoints.Deposit paid = OrderEndpoints.state(backend).deposits.get("D0");
        assertEquals(OrderEndpoints.DONE, paid.orderStatus);
        // compareTo ignores scale, so 300 equals a balance stored as 300.00; purse 601 receives
        // the deposit.
        assertEquals(0, new BigDecimal("300").compareTo(WalletEndpoints.purse(backend, 601).balance));
        // The confirm button is hidden once the deal is done.
        assertEquals(View.GONE, deposit.confirmButton.getVisibility());

        // rate the trucker four stars
        deposit.reviewButton.performClick();
        // The rating dialog is the latest shown, and its own confirm button sends the score.
        Dialog rating = ShadowDialog.getLatestDialog();
        ((RatingBar) rating.findViewById(R.id.ratingBar)).setRating(4);
        rating.findViewById(R.id.btn_confirm).performClick();
        TestBackend.await(() -> deposit.reviewButton.getVisibility() == View.GONE);
        assertEquals(4f, deposit.truckerRating.getRating(), 0);
        // The score is stored on the deposit record on the backend, not only shown on screen.
        assertEquals(4f, paid.truckerAppraiseScore, 0);

        // the other deposit is refunded to the shipper's balance
        DepositSuccessActivity other = openDeposit("D1");
        // Refunding also asks for confirmation.
        other.findViewById(R.id.btn_refund).performClick();
        tap("确认");
        TestBackend.await(() -> "退款成功".equals(other.orderStatusText.getText().toString()));
        assertEquals(OrderEndpoints.REFUNDED, OrderEndpoints.state(backend).deposits.get("D1").orderStatus);
        // The 300 returns to purse 501.
        assertEquals(0, new BigDecimal("300").compareTo(WalletEndpoints.purse(backend, 501).balance));
    }

    /** A finished deal shows no confirm/refund bar, offers the rating, and refuses confirm and refund itself. */
    @Test
    public void finishedDepositRefusesConfirmAndRefund() {
        // A deposit seeded as DONE opens straight into the finished state.
        startWithDeposits(1, OrderEndpoints.DONE);
        DepositSuccessActivity deposit = openDeposit("D0");
        assertEquals(View.GONE, deposit.bottomLayout.getVisibility());
        assertEquals(View.VISIBLE, deposit.reviewButton.getVisibility());
        // Both buttons answer with the same toast and open no dialog.
        for (int button : new int[] {R.id.btn_confirm, R.id.btn_refund}) {
            deposit.findViewById(button).performClick();
            assertEquals("已经交易成功！", ShadowToast.getTextOfLatestToast());
        }
        TestBackend.await(() -> true);
        // Neither the confirm nor the refund endpoint was called.
        assertFalse(backend.served().contains("pay/confirmReceipt") || backend.served().contains("pay/refund"));
        // Any dialog left over is not showing, so no confirmation was offered.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }
}
