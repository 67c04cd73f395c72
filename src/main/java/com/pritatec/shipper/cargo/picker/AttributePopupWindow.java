/*
 * A full-screen popup that lists the attributes of one category, loaded through AttributeDao, in a
 * grid backed by CargoTypeAdapter. The constructor builds the whole view at once. show and dismiss
 * notify the PopupCallback before the window changes. PopupItemClickListener marks one attribute
 * selected and hands it to the callback. A tap on the root view closes the popup through
 * PopupCancelListener.
 */
package com.pritatec.shipper.cargo.picker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.pritatec.shipper.R;
import com.pritatec.shipper.common.dao.AttributeDao;
import com.pritatec.shipper.common.model.AttributeInfo;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams") public class AttributePopupWindow extends PopupWindow {
    Context context;          //上下文对象
    public GridView gridView; //网格视图
    CargoTypeAdapter adapter; //适配器
    List<AttributeInfo> attributes = new ArrayList<AttributeInfo>(); //规格列表
    PopupCallback callback;   //回调
	private String category;  //分类
    
    
    public AttributePopupWindow(Context context, String category, PopupCallback callback) {
        super(context);
        this.context = context;
		this.category = category;
        this.callback = callback;
        
        // Runs before the constructor returns, so category and callback must already be assigned;
        // the list is loaded once here and never reloaded.
        initView();
    }
    
    /** 初始化视图 */
    private void initView() {
    	//取得视图
        View view = LayoutInflater.from(context).inflate(R.layout.view_screeing_popup_window, null);
        
        //注册事件
        view.setOnClickListener(new PopupCancelListener(this));
        
        //定位视图
        gridView = (GridView)view.findViewById(R.id.carinfo_gridview_k);
        
        //取得适配器
        attributes.addAll(new AttributeDao().listByType(this.category));
        // The adapter is created only after the list is filled.
        adapter = new CargoTypeAdapter(this);
        
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new PopupItemClickListener(this));

        setContentView(view);
        this.setAnimationStyle(R.style.mypopwindow_anim_style);
        this.setWidth(LayoutParams.MATCH_PARENT);
        this.setHeight(LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        // A non-null background combined with focusable and outside-touchable lets an outside
        // touch or the back key close the popup, which goes through the dismiss override below.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setOutsideTouchable(true);
    }
    
    /** 显示 */
    public void show(View parent) {
		// The callback fires before the window appears, so it must be non-null or show throws.
		callback.onPopupShow();
        this.showAsDropDown(parent);
    }
    
    @Override
    public void dismiss() {
		// Outside touches and the listeners all close the popup through this override, so
		// onPopupDismiss runs before the superclass closes the window.
		callback.onPopupDismiss();
    	super.dismiss();
    }
}
