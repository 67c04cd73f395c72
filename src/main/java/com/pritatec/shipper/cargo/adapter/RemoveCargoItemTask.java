/*
 * Removes the captured position from MyCargoAdapter's cargoList, then calls notifyDataSetChanged
 * so the list redraws without that row. It is posted by MyCargoOffShelfHandler.
 */
package com.pritatec.shipper.cargo.adapter;

class RemoveCargoItemTask implements Runnable {

    final MyCargoOffShelfHandler handler;
    private final int position;

    RemoveCargoItemTask(MyCargoOffShelfHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void run() {
        handler. outer.outer.adapter.cargoList.remove(position);
        handler. outer.outer.adapter.notifyDataSetChanged();
    }
}
