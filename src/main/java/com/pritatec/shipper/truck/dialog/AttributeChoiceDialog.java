/*
 * Shows a titled grid of attributes of one type for the user to pick from. onCreate loads the list
 * and wires the adapter and listeners, which read this dialog's attributes, context and listener
 * fields directly. A tapped item goes to the listener and closes the dialog, and the cancel icon
 * only closes it.
 */
package com.pritatec.shipper.truck.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritatec.shipper.R;
import com.pritatec.shipper.common.dao.AttributeDao;
import com.pritatec.shipper.common.model.AttributeInfo;
import com.pritatec.shipper.frame.log.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class AttributeChoiceDialog extends Dialog {

	/**
	 * The adapter and click listener read this list on each access, so grid positions line up with
	 * its indices.
	 */
	List<AttributeInfo> attributes = new ArrayList<>();
	
	Context context;
	private TextView titleView;
	private ImageView cancelView; 
	private GridView gridView; 
	private String title;
	private String type;
	
	OnAttributeSelectedListener listener;
	
	public AttributeChoiceDialog(Context context, String title, String type, OnAttributeSelectedListener listener) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.title = title;
        this.type = type;
        this.listener = listener; 
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {  
       super.onCreate(savedInstanceState);
       this.setContentView(R.layout.view_truck_info_choice);
       this.setCanceledOnTouchOutside(true);//点击其它地方取消
       
       titleView = (TextView) findViewById(R.id.tv_dialog_gridview_title);
       cancelView = (ImageView) findViewById(R.id.iv_dialog_gridview_cancel);
       gridView = (GridView) findViewById(R.id.gv_dialog_gridview_id);
       
       try {
    	   titleView.setText(this.title);
    	   // Loading runs inside the try, so on an error the grid is still built from whatever the
    	   // list holds, possibly nothing.
    	   attributes.addAll(new AttributeDao().listByType(this.type));
    	   // Only for the TruckType list, the first entry's code is overwritten with "0"; an empty
    	   // list is left alone.
    	   if(StringUtil.isEqual(this.type, "TruckType")&&attributes.size()>0)
    		   attributes.get(0).setCode("0");
       	} catch (Exception e) {
       		e.printStackTrace();
       	}
       
       AttributeAdapter adapter = new AttributeAdapter(this);  
       gridView.setAdapter(adapter);
       gridView.setOnItemClickListener(new AttributeClickListener(this));
       
       cancelView.setOnClickListener(new CancelClickListener(this));
	}
	
}
