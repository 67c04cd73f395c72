/*
 * Fragment that shows a list of UserTrackInfo entries given to it. onCreateView inflates the
 * layout, and initViews binds the list view to an adapter over the trucks list. showTrackList
 * replaces that list's content and switches between the list and an empty-state layout. The
 * lifecycle overrides only call the superclass, and onClick does nothing.
 */
package com.pritatec.shipper.truck;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritatec.shipper.R;
import com.pritatec.shipper.base.BaseFragment;
import com.pritatec.shipper.common.view.CListView;
import com.pritatec.shipper.truck.adapter.UserTrackAdapter;
import com.pritatec.shipper.truck.model.UserTrackInfo;

import java.util.ArrayList;
import java.util.List;

public class TruckListFragment extends BaseFragment implements View.OnClickListener {
	/**
	 * The adapter wraps this same list object, so the code clears and refills it in place and
	 * never replaces it with a new list.
	 */
	private List<UserTrackInfo> trucks = new ArrayList<UserTrackInfo>();
	private UserTrackAdapter truckAdapter;
	private CListView listView;
	protected RelativeLayout noContentLayout;
	protected TextView noContentText;

	public void initViews(View view) {
		listView = (CListView) view.findViewById(R.id.lv_list);
		truckAdapter = new UserTrackAdapter(getActivity(), trucks);
		listView.setAdapter(truckAdapter);
		// Paging and pull-to-refresh are off. Content comes only from showTrackList.
		listView.setCanLoadMore(false);
		listView.setAutoLoadMore(false);
		listView.setCanRefresh(false);

		noContentLayout = (RelativeLayout) view
				.findViewById(R.id.layout_no_content);
		noContentText = (TextView) view.findViewById(R.id.tv_no_content);
	}

	/**
	 * Call this only after onCreateView, because listView and noContentLayout are set only in
	 * initViews.
	 */
	public void showTrackList(List<UserTrackInfo> userTracks) {
		// Clearing first means an empty input leaves no old rows behind; the list is hidden in
		// that case. For example, three tracks show the list with three rows, and none show the
		// empty layout.
		trucks.clear();
		if (userTracks.size() > 0) {
			listView.setVisibility(View.VISIBLE);
			noContentLayout.setVisibility(View.GONE);
			trucks.addAll(userTracks);
			truckAdapter.notifyDataSetChanged();
		} else {
			listView.setVisibility(View.GONE);
			noContentLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_user_truck_map, null);
		initViews(view);
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

}
