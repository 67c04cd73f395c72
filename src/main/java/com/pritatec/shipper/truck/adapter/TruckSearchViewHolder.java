package com.pritatec.shipper.truck.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class TruckSearchViewHolder {
    // 车辆照片
    ImageView picture;
    // 车牌号
    TextView plateNumber;
    // 司机姓名
    TextView name;
    // 当前城市
    TextView currentCity;
    // 去向城市
    TextView forwardCities;
    // 车长
    TextView length;
    // 载重
    TextView weight;
    // 车类型
    TextView type;
    // 收藏
    LinearLayout collectLayout;
    // 呼叫
    LinearLayout callLayout;
    // 车辆状态
    TextView status;
    // 时间
    TextView time;
    // 认证
    ImageView validationPicture;

}
