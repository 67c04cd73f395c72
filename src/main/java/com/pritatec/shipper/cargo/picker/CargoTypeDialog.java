/*
 * Dialog that presents a fixed grid of cargo categories and reports the one tapped. onCreate
 * inflates the layout and fills attributes. It then attaches AttributeAdapter for display,
 * CargoTypeItemClickListener to call the callback and dismiss, and CargoTypeCancelListener to
 * dismiss only.
 */
package com.pritatec.shipper.cargo.picker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritatec.shipper.R;
import com.pritatec.shipper.common.model.AttributeInfo;

import java.util.ArrayList;
import java.util.List;

public class CargoTypeDialog extends Dialog {
	private String title;
	private TextView titleView;
	private ImageView cancelView;
	private GridView gridView;
	Context context;
	/**
	 * Read by AttributeAdapter and CargoTypeItemClickListener; it stays empty until onCreate calls
	 * loadAttributes.
	 */
	List<AttributeInfo> attributes = new ArrayList<AttributeInfo>();
	/**
	 * Receives the chosen AttributeInfo. If it is null, a tap only dismisses the dialog, because
	 * the click listener catches the exception.
	 */
	CargoTypeSelectListener callback;

	public CargoTypeDialog(Context context, String title,
			CargoTypeSelectListener callback) {
		super(context, R.style.dialog_style);
		this.context = context;
		this.title = title;
		this.callback = callback;
	}

	/**
	 * Appends 15 entries with codes 0 to 13 and 99. It adds rather than replaces, so a second call
	 * would duplicate the entries.
	 */
	private void loadAttributes() {
		attributes.add(new AttributeInfo("0", "普货"));
		attributes.add(new AttributeInfo("1", "机械设备"));
		attributes.add(new AttributeInfo("2", "电子电器"));
		attributes.add(new AttributeInfo("3", "冶炼金属"));
		attributes.add(new AttributeInfo("4", "建材"));
		attributes.add(new AttributeInfo("5", "煤炭"));
		attributes.add(new AttributeInfo("6", "矿产"));
		attributes.add(new AttributeInfo("7", "农资"));
		attributes.add(new AttributeInfo("8", "农产品"));
		attributes.add(new AttributeInfo("9", "食品及饮料"));
		attributes.add(new AttributeInfo("10", "轻工及日用品"));
		attributes.add(new AttributeInfo("11", "化工品"));
		attributes.add(new AttributeInfo("12", "木材"));
		attributes.add(new AttributeInfo("13", "危险品"));
		attributes.add(new AttributeInfo("99", "其他"));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_truck_info_choice);
		// Touching outside the dialog closes it, just as the cancel icon does.
		setCanceledOnTouchOutside(true);
		titleView = (TextView) findViewById(R.id.tv_dialog_gridview_title);
		cancelView = (ImageView) findViewById(R.id.iv_dialog_gridview_cancel);
		gridView = (GridView) findViewById(R.id.gv_dialog_gridview_id);

		try {
			titleView.setText(this.title);
			loadAttributes();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The adapter is attached only after loading, so its first getCount already sees all 15
		// entries.
		AttributeAdapter adapter = new AttributeAdapter(this);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new CargoTypeItemClickListener(this));
		cancelView.setOnClickListener(new CargoTypeCancelListener(this));
	}
}
