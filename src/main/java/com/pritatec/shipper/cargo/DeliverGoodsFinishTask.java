/*
 * Runs on the Timer thread after a successful publish. It sets result code 888 on the fragment's
 * host activity and then finishes that activity, so the screen that started it for a result
 * receives 888.
 */
package com.pritatec.shipper.cargo;

import java.util.TimerTask;

class DeliverGoodsFinishTask extends TimerTask {

    final DeliverGoodsHandler handler;

    DeliverGoodsFinishTask(DeliverGoodsHandler handler)
    {
        this.handler = handler;
    }

    @Override
    public void run()
    {
        handler.fragment.getActivity().setResult(888);
        handler.fragment.getActivity().finish();
    }
}
