/*
 * Runs after a successful take-down. It removes the cargo at the stored index from the adapter's
 * list and calls notifyDataSetChanged so the row disappears.
 */
package com.pritatec.shipper.cargo.adapter;

// 删除货源对应的列表项
class DeleteItemRemover implements Runnable {

    private final int position;
    final DeleteHandler parent;

    DeleteItemRemover(DeleteHandler outer, int position)
    {
        this.parent = outer;
        this.position = position;
    }

    @Override
    public void run()
    {
        // 删除列表对应项
        parent.parent.parent.parent.cargoList.remove(position);

        // 刷新列表
        parent.parent.parent.parent.notifyDataSetChanged();
    }
}
