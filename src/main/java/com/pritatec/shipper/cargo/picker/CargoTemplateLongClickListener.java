package com.pritatec.shipper.cargo.picker;

import android.view.View;
import android.widget.AdapterView;

import com.pritatec.shipper.cargo.model.CargoTemplateInfo;
import com.pritatec.shipper.common.view.ActionSheetDialog;

class CargoTemplateLongClickListener implements AdapterView.OnItemLongClickListener {
	final CargoTemplateListActivity outer;

	CargoTemplateLongClickListener(CargoTemplateListActivity activity) {
		outer = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		// the list has a header row, so item positions are shifted by one; the header and the
		// footer hold no template
		if (position < 1 || position > outer.templates.size()) {
			return true;
		}
		CargoTemplateInfo template = outer.templates.get(position - 1);
		if (template != null) {
			final String md5Id = template.getMd5Id();
			ActionSheetDialog actionSheet = new ActionSheetDialog(outer.context);
			// The unshifted position is passed on, and DeleteHandler subtracts the header row
			// itself.
			actionSheet.setCallback(new DeleteConfirmListener(this, md5Id,
					position));
			actionSheet.show();
		}
		// Returning true consumes the long press, so no ordinary click follows.
		return true;
	}
}
