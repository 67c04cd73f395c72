/*
 * Runs as a posted task after a deletion reply. It removes the entry at the stored index from the
 * adapter's cargo list and refreshes the adapter so the row disappears.
 */
package com.pritatec.shipper.cargo.adapter;

// 移除当前项
class CargoItemRemover implements Runnable {
    private final int position;
    final CreateOrderDeleteHandler parent;

    CargoItemRemover(CreateOrderDeleteHandler outer, int position)
    {
        this.parent = outer;
        this.position = position;
    }

    @Override
    public void run()
    {
        parent.outer.outer.adapter.cargoList.remove(position);
        parent.outer.outer.adapter.notifyDataSetChanged();
    }
}
