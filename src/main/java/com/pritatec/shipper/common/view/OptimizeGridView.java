/*
 * A GridView that, after each measure, pads the adapter's items so their count is a multiple of
 * the column count. The column count comes from getNumColumns when the api11 boolean resource is
 * true, and otherwise from GridView's private mNumColumns field by reflection. Padding applies
 * only to adapters that implement ItemHolder and uses copies of the holder's selected item.
 */
package com.pritatec.shipper.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Adapter;
import android.widget.GridView;

import com.pritatec.shipper.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 测量时补齐适配器数据，使最后一行填满
 */
public class OptimizeGridView extends GridView {

	public OptimizeGridView(Context context) {
		super(context);
	}

	public OptimizeGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public OptimizeGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@SuppressLint("DrawAllocation")
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int columns;
		if(getResources().getBoolean(R.bool.api11)){
			columns = getNumColumns();
		}else{
			Field numColumns;
			// Stays -1 if reflection fails, and -1 skips the padding step.
			columns = -1;
			try {
				numColumns = GridView.class.getDeclaredField("mNumColumns");
				numColumns.setAccessible(true);
				columns = numColumns.getInt(this);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		if (columns != -1) {
			Adapter adapter = getAdapter();
			if (adapter instanceof ItemHolder) {
				final int count = adapter.getCount();
				// Example: 7 items in 3 columns leaves 1, so 2 copies of getSelected are appended,
				// giving 9.
				int more = count % columns;
				if (more != 0) {
					more = columns - more;
					ItemHolder holder = (ItemHolder) adapter;
					List<Object> objs = new ArrayList<Object>();
					objs.addAll((holder).getItems());
					for (int i = 0; i < more; i++) {
						objs.add(holder.getSelected());
					}
					// The items are copied into a new list, extended, then handed back through
					// setItems.
					holder.setItems(objs);
				}
			}
		}
	}
}
