/*
 * Shows a dialog with a grid of vehicle lengths and reports the tapped one to a
 * LengthSelectListener. onCreate fills the lengths list, which LengthGridAdapter reads for display
 * and LengthItemClickListener reads to find the tapped entry. A tap on the cancel icon or outside
 * the dialog closes it. A tap on an item reports the entry and closes it.
 */
package com.pritatec.shipper.common.view;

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

// 车长选择自定义Dialog类
public class LengthChoiceDialog extends Dialog {

	Context context;
	private String title; // 设置标题
	private TextView titleText;
	private ImageView cancelIcon;
	private GridView lengthGrid;
	// 车长选项数据
	List<AttributeInfo> lengths = new ArrayList<>();
	/**
	 * Called from LengthItemClickListener; a failure inside it is caught there, and the dialog
	 * still dismisses.
	 */
	LengthSelectListener listener;

	public LengthChoiceDialog(Context context, String title,
			LengthSelectListener listener) {
		super(context, R.style.dialog_style);
		this.context = context;
		this.title = title;
		this.listener = listener;
	}

	/**
	 * Appends 16 fixed entries, each pairing a numeric string with a label that ends in 米; the
	 * last label reads 23米以上.
	 */
	private void addLengths() {
		lengths.add(new AttributeInfo("4.2", "4.2米"));
		lengths.add(new AttributeInfo("4.8", "4.8米"));
		lengths.add(new AttributeInfo("5.0", "5.0米"));
		lengths.add(new AttributeInfo("5.2", "5.2米"));
		lengths.add(new AttributeInfo("5.8", "5.8米"));
		lengths.add(new AttributeInfo("6.2", "6.2米"));
		lengths.add(new AttributeInfo("6.8", "6.8米"));
		lengths.add(new AttributeInfo("7.2", "7.2米"));
		lengths.add(new AttributeInfo("8.6", "8.6米"));
		lengths.add(new AttributeInfo("9.6", "9.6米"));
		lengths.add(new AttributeInfo("10", "10米"));
		lengths.add(new AttributeInfo("12.5", "12.5米"));
		lengths.add(new AttributeInfo("13", "13米"));
		lengths.add(new AttributeInfo("16", "16米"));
		lengths.add(new AttributeInfo("17.5", "17.5米"));
		lengths.add(new AttributeInfo("23", "23米以上"));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_truck_info_choice);
		// 设置为可取消
		setCanceledOnTouchOutside(true);
		// 获取Dialog布局中的控件
		titleText = (TextView) findViewById(R.id.tv_dialog_gridview_title);
		cancelIcon = (ImageView) findViewById(R.id.iv_dialog_gridview_cancel);
		lengthGrid = (GridView) findViewById(R.id.gv_dialog_gridview_id);
		// If setText throws, addLengths is skipped and the grid shows no items.
		try {
			titleText.setText(title);
			addLengths();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The adapter reads dialog.lengths live, so getCount matches however many entries
		// addLengths added.
		LengthGridAdapter adapter = new LengthGridAdapter(this);
		lengthGrid.setAdapter(adapter);
		lengthGrid.setOnItemClickListener(new LengthItemClickListener(this));
		// 为取消按钮设置监听
		cancelIcon.setOnClickListener(new CancelClickListener(this));
	}
}
