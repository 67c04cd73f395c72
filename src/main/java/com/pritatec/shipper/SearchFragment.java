/*
 * Lets the user choose a start place and one or more destinations, then opens a cargo or truck
 * search with the chosen names and area codes. The start place is restored from preferences in
 * onCreateView, and LocationReceiver may replace it once. Places picked in AreaGridActivity come
 * back as JSON AreaInfo lists under request code 500 for the start and 501 for destinations. The
 * swap button exchanges start and destination, keeping only the first destination when several are
 * chosen.
 */
package com.pritatec.shipper;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritatec.shipper.base.BaseFragment;
import com.pritatec.shipper.cargo.CargoListActivity;
import com.pritatec.shipper.common.AreaGridActivity;
import com.pritatec.shipper.common.model.AreaInfo;
import com.pritatec.shipper.common.util.JsonUtil;
import com.pritatec.shipper.common.util.LocationUtil;
import com.pritatec.shipper.common.util.PreferenceUtil;
import com.pritatec.shipper.frame.log.LogUtil;
import com.pritatec.shipper.frame.log.StringUtil;
import com.pritatec.shipper.truck.SearchTruckListActivity;

import java.util.List;

/**
 * 寻找车源
 * 
 */
public class SearchFragment extends BaseFragment implements OnClickListener {
	/*
	 * 出发地城市编码
	 */
	String startCode = "null";
	/**
	 * 目的地城市编码
	 */
	private String endCode = "null";
	/**
	 * 开始地点
	 */
    TextView startPlaceView;
    /**
     * 结束地点
     */
    private TextView endPlaceView;
    /**
     * 交换
     */
    private Button switchButton;
    /**
     * 货源图片
     */
    private ImageView cargoImage;

    /**
     * 搜索
     */
    private Button searchButton;
    /**
     * 定位更新
     */
    private LocationUtil locationHelper;
    /**
     * A single instance created with the fragment, so the listener added in onActivityCreated is
     * the same one removed in onDestroy.
     */
    private LocationReceiver locationListener = new LocationReceiver(this);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        locationHelper = LocationUtil.getInstance();
        locationHelper.addListener(locationListener);
        locationHelper.start();
    }

    /**
     * Set to true by LocationReceiver on its first usable fix, so the start place is filled from
     * location at most once; nothing here sets it back to false.
     */
    boolean locationResolved = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
        case 500:
            // A result without data leaves the place unchanged.
            if (data != null) {
                try {
                    String src = data.getStringExtra("json");
                    List<AreaInfo> areas = JsonUtil.fromJsonList(src, AreaInfo.class);
                    // Only the first chosen area becomes the start place; an empty list leaves it
                    // unchanged.
                    if (areas.size() > 0) {
                        startPlaceView.setText(areas.get(0).getName());
                        startCode = areas.get(0).getCode();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
        case 501:
            if (data != null) {
                try {
                    String dest = data.getStringExtra("json");
                    List<AreaInfo> areas = JsonUtil.fromJsonList(dest, AreaInfo.class);
                    // Names and codes are joined with commas. Areas A (code c1) and B (code c2)
                    // give the text "A,B" and the endCode "c1,c2" once the trailing comma is cut.
                    endCode = "";
                    String destText = "";
                    for (AreaInfo item : areas) {
                        destText += (item.getName() + ",");
                        endCode += (item.getCode() + ",");
                    }
                    if (StringUtil.isEmpty(destText)) {
                        endPlaceView.setText(destText);
                    } else {
                        endPlaceView.setText(destText.substring(0, destText.length()-1));
                    }
                    // With an empty list, endCode is still "" here, so substring throws; the catch
                    // below logs it and endCode stays "".
                    endCode = endCode.substring(0, endCode.length() - 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_search:
            // endCode may hold several comma-separated codes, while startCode is a single code.
            Intent intent = new Intent(this.activity, CargoListActivity.class);
            intent.putExtra("startCode", startCode);
            intent.putExtra("endCode", endCode);
            intent.putExtra("srcPlace", startPlaceView.getText().toString());
            intent.putExtra("destPlace", endPlaceView.getText().toString());
            startActivity(intent);
            break;   
        case R.id.layout_start_all:
            Intent startPicker = new Intent(this.activity, AreaGridActivity.class);
            startPicker.putExtra("title", "始发地");
            startActivityForResult(startPicker, 500);
            break;
        case R.id.btn_switch:
            String dt = endPlaceView.getText().toString();
            String tmpCode = endCode;
            // Only the first destination survives a swap. With "A,B" and "c1,c2", the start
            // becomes "A" with code "c1", and the old start moves to the destination.
            if (dt.contains(",")) {
                LogUtil.log("larry", dt.split(",")[0] + " : " + tmpCode.split(",")[0]);
                dt = dt.split(",")[0];
                tmpCode = tmpCode.split(",")[0];
            }
            String st = startPlaceView.getText().toString();
            String code = startCode;
            startCode = tmpCode;
            endCode = code;
            startPlaceView.setText(dt);
            endPlaceView.setText(st);
            break;
        case R.id.layout_end_all:
            Intent endPicker = new Intent(this.activity, AreaGridActivity.class);
            endPicker.putExtra("title", "目的地");
            startActivityForResult(endPicker, 501);
            break;
        case R.id.btn_search_truck:
            Intent truckSearch = new Intent(this.activity, SearchTruckListActivity.class);
            truckSearch.putExtra("startCode", startCode);
            truckSearch.putExtra("endCode", endCode);
            truckSearch.putExtra("srcPlace", startPlaceView.getText().toString());
            truckSearch.putExtra("destPlace", endPlaceView.getText().toString());
            startActivity(truckSearch);
            break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, null);
        cargoImage = (ImageView)view.findViewById(R.id.iv_search_cargo_image);
        startPlaceView = (TextView) view.findViewById(R.id.tv_start);
        endPlaceView = (TextView) view.findViewById(R.id.tv_end);
        // The destination starts as 全国, with endCode left at its initial value.
        endPlaceView.setText("全国");
        searchButton = (Button) view.findViewById(R.id.btn_search);
        switchButton = (Button) view.findViewById(R.id.btn_switch);
       
        switchButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        view.findViewById(R.id.btn_search_truck).setOnClickListener(this);
        view.findViewById(R.id.layout_start_all).setOnClickListener(this);
        view.findViewById(R.id.layout_end_all).setOnClickListener(this);
        // Restores the place that LocationReceiver saved; if no code is saved, the code falls back
        // to the current startCode.
        String srcPlace = PreferenceUtil.getString(getActivity(), "srcPlace", "全国");
        startCode = PreferenceUtil.getString(getActivity(), "srcCode", startCode);
        startPlaceView.setText(srcPlace);
        return view;
    }

    @Override
    public void onDestroy() {
        locationHelper.removeListener(locationListener);
        this.recycleImage(cargoImage);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
