/*
 * Drives the type filter popup of SearchTruckFragment. Showing the popup gives the type button the
 * up arrow and highlight color, and dismissing it restores the down arrow and default color.
 * Choosing an attribute stores its code in typeFilter, shows its name and reloads from the first
 * page.
 */
package com.pritatec.shipper.truck;

import com.pritatec.shipper.R;
import com.pritatec.shipper.cargo.picker.PopupCallback;
import com.pritatec.shipper.common.model.AttributeInfo;
import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.truck.request.TruckRequest;

/**
 * Listener of type layout for truck list
 * 
 */
class SearchTruckFirstFilterListener implements PopupCallback {

    final SearchTruckFragment fragment;

    SearchTruckFirstFilterListener(SearchTruckFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPopupShow() {
        fragment.typeButton.setCompoundDrawables(null, null, fragment.arrowUpDrawable, null);
        fragment.typeButton.setTextColor(fragment.getResources().getColor(R.color.cheng));
    }

    @Override
    public void onAttributeChosen(AttributeInfo pickedAttribute) {
        fragment.typeFilter = pickedAttribute.getCode();
        fragment.typeButton.setText(pickedAttribute.getName());

        // pageIndex must be 0 before the request, so the offset is 0 and SearchTruckHandler
        // replaces the old results and saves the search history; loadTruckList() is then called as
        // well.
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
        fragment.typeButton.setCompoundDrawables(null, null, fragment.arrowDownDrawable, null);
        fragment.typeButton.setTextColor(fragment.getResources().getColor(R.color.light_black));
    }
}
