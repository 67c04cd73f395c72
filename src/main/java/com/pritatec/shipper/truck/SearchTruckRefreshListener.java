/*
 * Reloads search results from the start. pageIndex is reset to 0, so the request asks for 20
 * trucks at offset 0 with the current filters, and SearchTruckHandler then replaces the list and
 * saves the search history.
 */
package com.pritatec.shipper.truck;

import com.pritatec.shipper.common.view.CancelCallback;
import com.pritatec.shipper.truck.request.TruckRequest;

/**
 * Refresh callback for truck list
 * 
 * 
 */
class SearchTruckRefreshListener implements CancelCallback {

    final SearchTruckFragment fragment;

    SearchTruckRefreshListener(SearchTruckFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
        fragment.pageIndex = 0;

        new TruckRequest(fragment.getActivity(), fragment.handler).requestPersonalTruckList(
                fragment.startCode, fragment.endCode, fragment.typeFilter, fragment.lengthFilter,
                fragment.weightFilter, fragment.pageIndex * 20,
                20);
    }
}
