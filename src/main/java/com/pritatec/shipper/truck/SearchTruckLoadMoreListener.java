/*
 * Requests the next page of search results with the fragment's current start, end and three filter
 * codes: 20 trucks from offset pageIndex*20. SearchTruckHandler advances pageIndex, so after two
 * pages the offset is 40.
 */
package com.pritatec.shipper.truck;

import com.pritatec.shipper.common.view.RefreshCallback;
import com.pritatec.shipper.truck.request.TruckRequest;

/**
 * Load more callback for truck list
 * 
 */
class SearchTruckLoadMoreListener implements RefreshCallback {

    final SearchTruckFragment fragment;

    SearchTruckLoadMoreListener(SearchTruckFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        new TruckRequest(fragment.getActivity(), fragment.handler).requestPersonalTruckList(
                fragment.startCode, fragment.endCode, fragment.typeFilter, fragment.lengthFilter,
                fragment.weightFilter, fragment.pageIndex * 20,
                20);
    }
}
