/*
 * Posted by OrderHandler after an order succeeds; it refreshes the owning adapter so the row shows
 * the cargo's new ordered flag.
 */
package com.pritatec.shipper.cargo.adapter;

class OrderNotifyRunnable implements Runnable {
    final OrderHandler parent;

    OrderNotifyRunnable(OrderHandler outer)
    {
        this.parent = outer;
    }

    @Override
    public void run()
    {
        // 刷新列表
        this.parent.parent.parent.notifyDataSetChanged();
    }
}
