/*
 * Click handler for one template row's action button. It forwards the row position captured at
 * bind time to the adapter's item listener, and any exception, including one from an unset
 * listener, is printed rather than thrown.
 */
package com.pritatec.shipper.cargo.adapter;

import android.view.View;

class CargoTemplateClickListener implements View.OnClickListener {

    final CargoTemplateAdapter adapter;
    private final int position;

    CargoTemplateClickListener(CargoTemplateAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try{
            adapter. listener.onTemplateItemClick(position);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
