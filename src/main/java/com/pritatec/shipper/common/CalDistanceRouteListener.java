/*
 * Handles driving route search results for the distance calculator. Missing or not-found results
 * search again through startRouteSearch while activity.retried is false. Ambiguous addresses
 * re-plan with the first suggested start and end points. A clean result sums the first route
 * line's step distances into activity.distance and opens DistanceResultDialog, while other errors
 * only dismiss the progress dialog. Transit and walking results just dismiss it as well.
 */
package com.pritatec.shipper.common;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.common.view.DistanceResultDialog;
import com.pritatec.shipper.frame.log.LogUtil;

import java.util.List;

class CalDistanceRouteListener implements OnGetRoutePlanResultListener {

    final CalDistanceActivity activity;
    /**
     * Passed to DistanceResultDialog through Float.valueOf, so text that is not a number throws
     * into the catch below.
     */
    private final String value;

    CalDistanceRouteListener(CalDistanceActivity activity, String value) {
        this.activity = activity;
        this.value = value;
    }

    /**
     * 驾车路线结果回调
     */
    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        try {
            //获取驾车线路检索结果
            if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                // Only the first failure searches again; once retried is set, the next failure
                // ends with a toast instead.
                if (!activity.retried) {
                    activity.startRouteSearch();
                    activity.retried = true;
                } else {
                    ProgressDialogUtil.dismiss();
                    ToastUtil.showToast(activity.context, "查询失败，请重试！");
                }
            } else if (result.error == SearchResult.ERRORNO.ST_EN_TOO_NEAR) {
                ToastUtil.showToast(activity.context, "起终点太近");
                ProgressDialogUtil.dismiss();
            } else if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR || result.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
                // Either suggestion list may be null or empty, in which case planRoute receives
                // null for that end.
                List<PoiInfo> endPoiInfoList = result.getSuggestAddrInfo().getSuggestEndNode();
                List<PoiInfo> startPoiInfoList = result.getSuggestAddrInfo().getSuggestStartNode();
                PoiInfo startPoiInfo = null;
                PoiInfo endPoiInfo = null;
                if (startPoiInfoList != null && startPoiInfoList.size() > 0) {
                    startPoiInfo = startPoiInfoList.get(0);
                }
                if (endPoiInfoList != null && endPoiInfoList.size() > 0) {
                    endPoiInfo = endPoiInfoList.get(0);
                }
                activity.planRoute(startPoiInfo, endPoiInfo);
            } else {
                ProgressDialogUtil.dismiss();
                if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                    // Only the first route line counts; each step's distance is added onto the
                    // current value of activity.distance.
                    for (DrivingRouteLine.DrivingStep step : result.getRouteLines().get(0).getAllStep()) {
                        activity.distance += step.getDistance();
                    }
                    LogUtil.log("distance:"+ activity.distance /1000 + "公里");
                    // The log labels distance / 1000 as kilometres, and the dialog gets that same
                    // figure along with the parsed value and the from and to texts.
                    new DistanceResultDialog(activity, activity.distance / 1000, Float.valueOf(value), activity.fromView.getText().toString(), activity.toView.getText().toString()).show();
                }
            }
        } catch (Exception e) {
            // Any exception here, such as an empty route list or a bad value, ends with this
            // toast.
            ToastUtil.showToast(activity.context, "查询失败，可能是您当前的地址不支持里程计算！");
        }
    }

    /**
     * 换乘路线结果回调
     */
    @Override
    public void onGetTransitRouteResult(TransitRouteResult result) {
        ProgressDialogUtil.dismiss();
    }

    /**
     * 步行路线结果回调
     */
    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult result) {
        ProgressDialogUtil.dismiss();
    }
}
