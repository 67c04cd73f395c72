/*
 * Lets the user look up trucks by plate number or by mobile number and lists the results. onCreate
 * sets the layout, and initViews binds the widgets. initViews also hands this activity to separate
 * listener classes for the adapter, the list items, the search mode radio group and the province
 * choice. The search button validates the input for the current mode, then sends a TruckRequest
 * whose reply goes to AddFamTruckHandler. The mode field decides which input both validation and
 * search read. The package-visible fields let those helper classes in this package reach the views
 * and the list.
 */
package com.pritatec.shipper.truck;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritatec.shipper.R;
import com.pritatec.shipper.base.BaseActivity;
import com.pritatec.shipper.common.util.PlateTransformation;
import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.common.view.CListView;
import com.pritatec.shipper.truck.dialog.AttributeChoiceDialog;
import com.pritatec.shipper.frame.log.StringUtil;
import com.pritatec.shipper.truck.adapter.TruckListAdapter;
import com.pritatec.shipper.truck.request.TruckRequest;
import com.pritatec.shipper.truck.model.TruckInfo;

import java.util.ArrayList;
import java.util.List;

public class AddFamTruckActivity extends BaseActivity implements
        View.OnClickListener {
    CListView listView;
    RelativeLayout noContentLayout;
    private TextView noContentText;
    TruckListAdapter adapter;
    /**
     * The results list starts empty and is handed to the adapter in initViews.
     */
    List<TruckInfo> list = new ArrayList<>();

    private Button searchButton;
    Button provinceButton;
    LinearLayout plateLayout;
    EditText mobileInput;
    EditText plateInput;
    private RadioGroup typeGroup;
    // 0为车牌查找 1为手机号查找
    int mode = 0;
    @SuppressLint("HandlerLeak")
    private Handler handler = new AddFamTruckHandler(this);

    private void initViews() {
        listView = (CListView) findViewById(R.id.lv_list);
        noContentLayout = (RelativeLayout) findViewById(R.id.layout_no_content);
        noContentText = (TextView) findViewById(R.id.tv_no_content);
        noContentText.setText("您还未添加熟车,点我添加");
        adapter = new TruckListAdapter(context, list);

        adapter.setListener(new AddFamTruckDoneListener(this));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AddFamTruckItemClickListener(this));

        searchButton = (Button) findViewById(R.id.btn_search);
        searchButton.setOnClickListener(this);

        provinceButton = (Button) findViewById(R.id.btn_province_code);
        provinceButton.setOnClickListener(this);

        plateLayout = (LinearLayout) findViewById(R.id.layout_plate);

        mobileInput = (EditText) findViewById(R.id.et_mobile);
        plateInput = (EditText) findViewById(R.id.et_plate);
        plateInput.setTransformationMethod(new PlateTransformation());

        typeGroup = (RadioGroup) findViewById(R.id.radioGroup);
        typeGroup.setOnCheckedChangeListener(new RadioModeListener(this));
    }

    private boolean validateInput() {
        // In plate mode, the province button text and the plate text must both be present. The
        // trimmed pair is then checked as one plate, so province text P and plate text X123 are
        // checked as PX123.
        if (mode == 0) {
            if (StringUtil.isEmpty((provinceButton.getText().toString()))) {
                ToastUtil.show(context, "请选择省份");
                return false;
            }

            if (StringUtil.isEmpty(plateInput.getText().toString())) {
                ToastUtil.show(context, "请输入车牌号");
                return false;
            }

            String provinceCode = provinceButton.getText().toString().trim();
            String plantNo = plateInput.getText().toString().trim();
            if (!StringUtil.isValidPlate(provinceCode + plantNo)) {
                ToastUtil.show(context, "请输入正确的车牌号码");
                return false;
            }

        } else {

            // The mobile number is checked untrimmed here but sent trimmed by onClick.
            if (StringUtil.isEmpty(mobileInput.getText().toString())) {
                ToastUtil.show(context, "请输入手机号码");
                return false;
            }

            if (!StringUtil.isValidMobile(mobileInput.getText().toString())) {
                ToastUtil.show(context, "请输入正确的手机号码");
                return false;
            }
        }
        return true;
    }


    private void hideKeyboard() {
        // Both input fields sit in the activity's window, so the mobile input's token hides the
        // keyboard whichever field has focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        imm.isActive();
        imm.hideSoftInputFromWindow(mobileInput.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(mobileInput.getWindowToken(), 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search:
                if (validateInput()) {
                    hideKeyboard();

                    // Both modes call the same request with the unused criterion as an empty
                    // string. Only plate mode shows a progress dialog, and the handler receives
                    // the result either way.
                    if (mode == 0) {
                        String provinceCode = provinceButton.getText().toString().trim();
                        String plantNo = plateInput.getText().toString().trim();
                        ProgressDialogUtil.show(context, "正在加载中...");
                        TruckRequest request = new TruckRequest(context, handler);
                        request.requestTruckByPhoneAndPlant("", provinceCode + plantNo);
                    } else {
                        String mobile = mobileInput.getText().toString().trim();
                        TruckRequest request = new TruckRequest(context, handler);
                        request.requestTruckByPhoneAndPlant(mobile, "");
                    }
                }
                break;
            case R.id.btn_province_code:
                // Opens a choice dialog for the ProvinceShort attribute. The chosen value is
                // handled by FamAttributeNameListener, which gets this activity.
                new AttributeChoiceDialog(context, "选择车牌", "ProvinceShort", new FamAttributeNameListener(this))
                        .show();

                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_fam_truck);

        // initViews must run after setContentView, since findViewById only finds views of the
        // layout that has been set.
        initViews();
    }

}
