/*
 * Lists the shipper's orders page by page in a CListView with refresh, load-more, tap and
 * long-press listeners, plus an action-bar drop-down that sets statusFilter. These listeners and
 * OrderListHandler share the package-visible fields orders, adapter, pageIndex and statusFilter.
 * onSystemMessage restarts loading from page 0. It runs when the drop-down changes or when a child
 * screen returns result code 500.
 */
package com.pritatec.shipper.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritatec.shipper.R;
import com.pritatec.shipper.base.BaseActivity;
import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.view.CListView;
import com.pritatec.shipper.order.adapter.CargoOrderAdapter;
import com.pritatec.shipper.order.model.CargoOrderInfo;
import com.pritatec.shipper.order.request.OrderRequest;

import java.util.ArrayList;
import java.util.List;

// 订单列表
public class OrderListActivity extends BaseActivity {

    CListView refreshListView;

    RelativeLayout emptyLayout;

    private TextView emptyText;

    CargoOrderAdapter adapter;

    /**
     * Counts pages of 20 and becomes the request offset as pageIndex*20, so page 3 starts at item
     * 60. onSystemMessage resets it to 0.
     */
    int pageIndex = 0;

    /**
     * Status filter sent with each request; "-1" is the value used for the first drop-down entry.
     */
    String statusFilter = "-1";

    /**
     * Backing list shared with the adapter. DeleteOrderResultHandler removes entries from it by
     * position and then notifies the adapter.
     */
    List<CargoOrderInfo> orders = new ArrayList<CargoOrderInfo>();

    @SuppressLint("HandlerLeak")
    Handler handler = new OrderListHandler(this);

    /**
     * 加载数据
     */
    public void onSystemMessage() {
        ProgressDialogUtil.showDialogWithMessage(context, "数据加载中,请稍后...");
        pageIndex = 0;
        new OrderRequest(context, handler).fetchMyOrders(20, statusFilter, pageIndex * 20);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the result code is checked, so any child screen returning 500 triggers a reload
        // from the first page.
        if (resultCode == 500) {
            onSystemMessage();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ActionBar导航下拉类型
        actionBar.setNavigationMode(com.actionbarsherlock.app.ActionBar.NAVIGATION_MODE_LIST);
        ArrayAdapter<CharSequence> arrayAdapter = ArrayAdapter.createFromResource(this, R.array.my_order_status,
                R.layout.item_actionbar_spinner);
        actionBar.setListNavigationCallbacks(arrayAdapter, new OrderStatusNavListener(this));

        setContentView(R.layout.activity_order_list);

        refreshListView = (CListView) findViewById(R.id.lv_list);
        emptyLayout = (RelativeLayout) findViewById(R.id.layout_no_content);
        emptyText = (TextView) findViewById(R.id.tv_no_content);
        emptyText.setText("您还没有订单");

        adapter = new CargoOrderAdapter(orders, context);
        refreshListView.setAdapter(adapter);

        // 设置控件
        refreshListView.setCanLoadMore(false);
        refreshListView.setAutoLoadMore(false);
        refreshListView.setCanRefresh(true);

        refreshListView.setOnRefreshListener(new OrderListRefreshListener(this));
        refreshListView.setOnLoadListener(new OrderListLoadMoreListener(this));
        refreshListView.setOnItemClickListener(new OrderItemClickListener(this));
        refreshListView.setOnItemLongClickListener(new OrderItemLongClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
