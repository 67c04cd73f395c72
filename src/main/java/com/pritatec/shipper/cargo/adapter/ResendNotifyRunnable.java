/*
 * Posted by ResendHandler after a successful resend; it refreshes the owning adapter so the row
 * shows the cargo's resend flag.
 */
package com.pritatec.shipper.cargo.adapter;

class ResendNotifyRunnable implements Runnable {
    final ResendHandler parent;

    ResendNotifyRunnable(ResendHandler outer)
    {
        this.parent = outer;
    }

    @Override
    public void run()
    {
        // 刷新列表
        parent.parent.parent.notifyDataSetChanged();
    }
}
