/*
 * Feeds a dialog's attribute list into a grid where each cell shows one attribute's name. Count,
 * items and ids are read from the dialog's attributes list on every call, so changes to that list
 * show on the next redraw. Cell views are reused through a holder stored as the view's tag.
 */
package com.pritatec.shipper.truck.dialog;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pritatec.shipper.R;
import com.pritatec.shipper.common.model.AttributeInfo;

class AttributeAdapter extends BaseAdapter {

	final AttributeChoiceDialog dialog;
	
	LayoutInflater inflater; 
    AttributeViewHolder holder = null; 
    
    public AttributeAdapter(AttributeChoiceDialog dialog){
    	super();
    	this.dialog = dialog;
    	inflater = LayoutInflater.from(this.dialog.context);
    }
    
	@Override
	public int getCount() {
		return dialog.attributes.size();   
	}

	@Override
	public Object getItem(int position) {
		return this.dialog.attributes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	@SuppressLint("InflateParams")
	public View getView(int position, View convertView, ViewGroup parent) {
		// The holder field is reset and refilled on every call and only carries the current cell's
		// holder.
		holder = null;
		
        if(convertView==null){   
            convertView = inflater.inflate(R.layout.view_screeing_gridview_item, null);   
            holder = new AttributeViewHolder(this);   
            holder.text = (TextView) convertView.findViewById(R.id.text);   
            convertView.setTag(holder);   
        }else{   
            holder = (AttributeViewHolder) convertView.getTag();   
        }   
        
        // A failure while binding one cell is printed, and a reused view comes back with its old
        // text.
        try {
        	AttributeInfo attribute = this.dialog.attributes.get(position);     
        	holder.text.setText(attribute.getName());
		} catch (Exception e) {
			e.printStackTrace();
		}
        
		return convertView;
	}

}
