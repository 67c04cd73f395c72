/*
 * Binds a list of trucks to rows that show each truck's plate number, reusing row views through a
 * holder kept in the view's tag. Count and items come straight from the list given at
 * construction, which is the same list the owning dialog holds.
 */
package com.pritatec.shipper.truck.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pritatec.shipper.R;
import com.pritatec.shipper.truck.model.TruckInfo;

import java.util.List;

public class TruckAdapter extends BaseAdapter {
	
	final OrderStatusDialog owner;
	public List<TruckInfo> trucks;
	private Context context;
	
	public TruckAdapter(OrderStatusDialog owner, List trucks, Context context){
		super();
		this.owner = owner;
		this.trucks = trucks;
		this.context = context;
	}

	@Override
	public int getCount() {
		return trucks.size();
	}

	@Override
	public Object getItem(int position) {
		return this.trucks.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TruckViewHolder holder = null;
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.item_order_status, null);
			holder = new TruckViewHolder(this);
			holder.valueView = (TextView) convertView.findViewById(R.id.tv_value);
			convertView.setTag(holder);
		}else{
			holder = (TruckViewHolder) convertView.getTag();
		}
		
		// A binding failure is printed, and a reused row is returned with its previous text.
		try {
			TruckInfo truck = this.trucks.get(position);
			holder.valueView.setText(truck.getTruckPlateNumber());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return convertView;
	}

}
