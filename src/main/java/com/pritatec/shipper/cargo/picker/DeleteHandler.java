/*
 * Applies a template deletion result to CargoTemplateListActivity, which it reaches through the
 * listener chain. What -101 shows the error text. What 7 removes the row, and it shows the empty
 * view once no templates remain.
 */
package com.pritatec.shipper.cargo.picker;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.pritatec.shipper.common.util.ToastUtil;

class DeleteHandler extends Handler {
	final DeleteConfirmListener outer;
	private final int position;

	DeleteHandler(DeleteConfirmListener deleteConfirmListener, int position) {
		outer = deleteConfirmListener;
		this.position = position;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case -101:
			ToastUtil.show(this.outer.outer.outer.context, msg.obj.toString());
			break;
		case 7:
			ToastUtil.show(this.outer.outer.outer.context, "删除成功");
			// The stored position is the long-click list position, which is one more than the
			// templates index; for example, position 1 removes templates.get(0).
			this.outer.outer.outer.templates.remove(this.position - 1);
			this.outer.outer.outer.adapter.notifyDataSetChanged();
			if (this.outer.outer.outer.templates.size() == 0) {
				this.outer.outer.outer.listView.setVisibility(View.GONE);
				this.outer.outer.outer.emptyLayout.setVisibility(View.VISIBLE);
			}
			break;
		}
	}
}
