/*
 * Drives the length filter popup of SearchTruckFragment, using lengthButton and lengthFilter.
 * Showing the popup gives the button the up arrow and highlight color, and dismissing it restores
 * the down arrow and default color. Choosing an attribute stores its code and name and reloads
 * from the first page.
 */
package com.pritatec.shipper.truck;

import com.pritatec.shipper.R;
import com.pritatec.shipper.cargo.picker.PopupCallback;
import com.pritatec.shipper.common.model.AttributeInfo;
import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.truck.request.TruckRequest;

/**
 * Listener of brand layout for truck list
 * 
 */
class SearchTruckSecondFilterListener implements PopupCallback {

    final SearchTruckFragment fragment;

    SearchTruckSecondFilterListener(SearchTruckFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPopupShow() {
        fragment.lengthButton.setCompoundDrawables(null, null, fragment.arrowUpDrawable, null);
        fragment.lengthButton.setTextColor(fragment.getResources().getColor(R.color.cheng));
    }

    @Override
    public void onAttributeChosen(AttributeInfo pickedAttribute) {
        fragment.lengthFilter = pickedAttribute.getCode();
        fragment.lengthButton.setText(pickedAttribute.getName());

        // Resetting pageIndex first makes the request start at offset 0, so SearchTruckHandler
        // replaces the list and records the search; loadTruckList() is then called as well.
        fragment.pageIndex = 0;

        ProgressDialogUtil.show(fragment.context, "正在加载中...");

        new TruckRequest(fragment.getActivity(), fragment.handler).requestPersonalTruckList(
                fragment.startCode, fragment.endCode, fragment.typeFilter, fragment.lengthFilter,
                fragment.weightFilter, fragment.pageIndex * 20,
                20);

        fragment.loadTruckList();
    }

    @Override
    public void onPopupDismiss() {
        fragment.lengthButton.setCompoundDrawables(null, null, fragment.arrowDownDrawable, null);
        fragment.lengthButton.setTextColor(fragment.getResources().getColor(R.color.light_black));
    }
}
