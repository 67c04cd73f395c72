package com.pritatec.shipper.common;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.pritatec.shipper.common.util.ToastUtil;

/**
 * Applies the result of a favorite deletion to FavoriteListActivity. Message 20 removes the row,
 * refreshes the adapter and swaps in the empty view once no favorites remain. Message -101 shows
 * msg.obj as a toast. The handler reaches the activity through the callback's long-click listener.
 */
class FavoriteDeleteHandler extends Handler {

	private final int position;
	final FavoriteDeleteCallback listener;
	FavoriteDeleteHandler(FavoriteDeleteCallback listener, int position){
		this.listener = listener;
		this.position = position;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 20:
			ToastUtil.show(listener.listener.activity.context, "删除成功");
			// The stored position counts the header row, so subtracting one gives the index into
			// favorites. For example, list position 3 removes favorites.get(2).
			listener.listener.activity.favorites.remove(position - 1);
			listener.listener.activity.favoriteAdapter.notifyDataSetChanged();
			// When the last favorite has been removed, the list is hidden and the empty view is
			// shown.
			if (listener.listener.activity.favorites.size() == 0) {
				listener.listener.activity.listView.setVisibility(View.GONE);
				listener.listener.activity.emptyView.setVisibility(View.VISIBLE);
			}
			break;
		case -101:
			ToastUtil.show(listener.listener.activity.context, msg.obj.toString());
			break;
		}
	}

}
