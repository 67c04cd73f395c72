/*
 * A dialog that shows a fixed grid of attribute choices under a title supplied by the caller and
 * reports the tapped one to an AttributeSelectListener. onCreate sets the layout, fills the
 * attributes list, then attaches an AttributeGridAdapter, a GridItemClickListener and a
 * CancelClickListener. Each helper reads the package-private context, attributes and listener
 * fields directly.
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

public class AttributeGridDialog extends Dialog {
	private TextView titleView;
	private ImageView cancelButton;
	private GridView gridView;

	Context context;
	/**
	 * Starts empty and is filled only in onCreate, so the adapter has nothing to show before the
	 * dialog is created.
	 */
	List<AttributeInfo> attributes = new ArrayList<AttributeInfo>();
	AttributeSelectListener listener;
	private String title;

	public AttributeGridDialog(Context context, String title, AttributeSelectListener listener) {
		// Builds on the dialog_style theme; the layout itself is set later in onCreate.
		super(context, R.style.dialog_style);

		this.context = context;
		this.title = title;
		this.listener = listener;
	}

	/**
	 * Appends nine code and name pairs without clearing the list first. Codes run 0 to 7, then
	 * jump to 99, so they are not contiguous.
	 */
	private void loadAttributes() {
		attributes.add(new AttributeInfo("0", "车"));
		attributes.add(new AttributeInfo("1", "吨"));
		attributes.add(new AttributeInfo("2", "方"));
		attributes.add(new AttributeInfo("3", "件"));
		attributes.add(new AttributeInfo("4", "台"));
		attributes.add(new AttributeInfo("5", "公斤"));
		attributes.add(new AttributeInfo("6", "箱"));
		attributes.add(new AttributeInfo("7", "个"));
		attributes.add(new AttributeInfo("99", "其他"));
	}

	// 定义Dialog布局和参数
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_truck_info_choice);

		// A touch outside closes the dialog without calling the listener.
		setCanceledOnTouchOutside(true);

		titleView = (TextView) findViewById(R.id.tv_dialog_gridview_title);
		cancelButton = (ImageView) findViewById(R.id.iv_dialog_gridview_cancel);
		gridView = (GridView) findViewById(R.id.gv_dialog_gridview_id);

		// If setting the title throws, loading is skipped and the grid opens empty, with the error
		// only printed.
		try {
			titleView.setText(title);
			loadAttributes();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 新建适配器
		AttributeGridAdapter adapter = new AttributeGridAdapter(this);
		// 设置适配器
		gridView.setAdapter(adapter);
		// 给grid view添加监听器
		gridView.setOnItemClickListener(new GridItemClickListener(this));

		cancelButton.setOnClickListener(new CancelClickListener(this));
	}

}
