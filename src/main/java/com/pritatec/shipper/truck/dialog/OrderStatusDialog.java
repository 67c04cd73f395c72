/*
 * Shows a list of trucks by plate number in a dialog fragment and reports the tapped truck to a
 * listener. The constructor sets the trucks, listener and context, and onCreateView reads them. It
 * hands this fragment to TruckAdapter and ItemClickListener as their owner, and the click listener
 * then reads trucks and listener back from it.
 */
package com.pritatec.shipper.truck.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.pritatec.shipper.R;
import com.pritatec.shipper.base.BaseDialogFragment;
import com.pritatec.shipper.common.view.CListView;
import com.pritatec.shipper.truck.model.TruckInfo;

import java.util.ArrayList;
import java.util.List;

public class OrderStatusDialog extends BaseDialogFragment {
	
	/**
	 * The constructor replaces this with the caller's list itself, and the adapter gets that same
	 * reference.
	 */
	List<TruckInfo> trucks = new ArrayList<>();
	OnTruckSelectedListener listener;
	
	private TruckAdapter adapter;
	private CListView listView;
	private Context context;
	
	/**
	 * For the fragment manager, which rebuilds a shown dialog after a configuration change: the
	 * trucks and the listener are not kept, so it shows an empty list until it is closed.
	 */
	public OrderStatusDialog() {
	}
	
	public OrderStatusDialog(Context context, List<TruckInfo> trucks, OnTruckSelectedListener listener){
		this.context = context;
		this.trucks = trucks;
		this.listener = listener;
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState){
		Dialog builder = super.onCreateDialog(savedInstanceState);
        return builder;
	}
	
	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		// Drops the title bar from the dialog window before its content is inflated.
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		setStyle(STYLE_NO_TITLE, R.style.dialog_no_overlay);
		
		View view = inflater.inflate(R.layout.dialog_order_status, null);
		listView = (CListView) view.findViewById(R.id.lv_list);
		adapter = new TruckAdapter(this, trucks, this.context);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ItemClickListener(this));
		return view;
	}
}
