/*
 * Redraws MyCargoAdapter after a resend, so the changed cargo is rebound with its grayed,
 * unclickable resend button.
 */
package com.pritatec.shipper.cargo.adapter;

class ResendNotifyTask implements Runnable {

    final MyCargoResendHandler handler;

    ResendNotifyTask(MyCargoResendHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.outer. adapter. notifyDataSetChanged();
    }
}
