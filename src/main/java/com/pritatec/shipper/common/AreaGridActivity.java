/*
 * Lets the user pick an area from a grid, starting at the area whose code arrives in the intent,
 * and shows recently used areas in a second grid. onCreate reads the title and withAll extras and
 * creates the DAOs. initViews binds both adapters to the areas and history lists, and
 * initSelection then resolves selectedArea, fills the grid via loadAreas and adds recent records.
 * initSelection needs the buttons, text view and adapters that initViews creates, so initViews
 * must run first. Listeners receive this activity, and its package-private fields are reachable
 * from same-package classes.
 */
package com.pritatec.shipper.common;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritatec.shipper.R;
import com.pritatec.shipper.base.BaseActivity;
import com.pritatec.shipper.common.adapter.AreaGridAdapter;
import com.pritatec.shipper.common.dao.AreaDao;
import com.pritatec.shipper.common.dao.HistoryAreaDao;
import com.pritatec.shipper.common.model.AreaInfo;
import com.pritatec.shipper.common.model.HistoryAreaInfo;
import com.pritatec.shipper.common.util.DateUtil;
import com.pritatec.shipper.frame.log.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class AreaGridActivity extends BaseActivity {
	AreaDao areaDao;
	private HistoryAreaDao historyDao;
	List<AreaInfo> areas = new ArrayList<AreaInfo>();
	List<AreaInfo> history = new ArrayList<AreaInfo>();
	AreaGridAdapter areaAdapter;
	private AreaGridAdapter historyAdapter;
	List<AreaInfo> emptyAreas = new ArrayList<AreaInfo>();
	private GridView gridView;
	AreaInfo selectedArea = null;
	Button backButton;
	private Button confirmButton;
	TextView nameText;
	private LinearLayout historyLayout;
	boolean withAll = true;

	/**
	 * Records the area's name, code, parent code and area code, stamped with the current date and
	 * time.
	 */
	void saveHistory(AreaInfo areaInfo) {
		HistoryAreaInfo historyInfo = new HistoryAreaInfo(
				areaInfo.getName(), areaInfo.getCode(),
				areaInfo.getParentCode(), areaInfo.getAreaCode());
		historyInfo.setTime(DateUtil.currentDateTime());
		historyDao.save(historyInfo);
	}

	/**
	 * 初始化选择状态
	 */
	private void initSelection() {
		// 默认全国
		String code = getIntent().getStringExtra("code");
		// With no code extra, the literal string "null" is looked up, and the back button keeps
		// the visibility set in the layout.
		if (StringUtil.isEmpty(code)) {
			// 加载全部的省份
			selectedArea = areaDao.findByCodeOrFallback("null");
		} else {
			selectedArea = areaDao.findByCode(code);
			// An empty code marks the root level, which has no parent to return to, so the back
			// button is hidden.
			if (StringUtil.isEmpty(selectedArea.getCode())) {// 表示需要加载根目录，默认为【全国】
				backButton.setVisibility(View.GONE);
			} else {
				backButton.setVisibility(View.VISIBLE);
			}
			nameText.setText(selectedArea.getName());
		}
		nameText.setText(selectedArea.getName());
		// 初始化城市
		loadAreas();
		// 加载常用城市，本地保存数据
		List<HistoryAreaInfo> records = historyDao.listRecent();
		// Recent records are appended without clearing history first; when there are none, the
		// section keeps the visibility set in the layout.
		if (records.size() > 0) {
			historyLayout.setVisibility(View.VISIBLE);
			for (HistoryAreaInfo historyInfo : records) {
				history.add(new AreaInfo(historyInfo.getName(), historyInfo
						.getCode()));
			}
			historyAdapter.notifyDataSetChanged();
		}
	}

	private void initViews() {
		historyLayout = (LinearLayout) findViewById(R.id.layout_1);
		historyAdapter = new AreaGridAdapter(context, history);
		GridView historyGridView = (GridView) findViewById(R.id.grid_history);
		historyGridView.setAdapter(historyAdapter);
		historyGridView.setOnItemClickListener(new AreaGridSelectListener(this));

		backButton = (Button) findViewById(R.id.btn_back);
		nameText = (TextView) findViewById(R.id.tv_name);
		confirmButton = (Button) findViewById(R.id.btn_confim);
		backButton.setOnClickListener(new AreaGridParentClickListener(this));
		confirmButton.setOnClickListener(new AreaGridConfirmClickListener(this));

		// The adapters wrap these exact list objects, which is why updates clear and refill the
		// lists instead of replacing them.
		areaAdapter = new AreaGridAdapter(context, areas);
		gridView = (GridView) findViewById(R.id.gridview);
		gridView.setAdapter(areaAdapter);
		gridView.setOnItemClickListener(new AreaGridNavigateListener(this));
	}

	/**
	 * 加载城市
	 */
	final void loadAreas() {
		final List<AreaInfo> childAreas = new ArrayList<AreaInfo>();
		// A null selection or an empty code falls back to "00". withAll chooses children over
		// siblings: code "44" gives listChildren("44") when withAll is true and listSiblings("44")
		// when it is false.
		if (selectedArea == null || StringUtil.isEmpty(selectedArea.getCode())) {
			if (withAll) {
				childAreas.addAll(areaDao.listChildren("00"));// 省级别
			} else {
				childAreas.addAll(areaDao.listSiblings("00"));// 省级别
			}
		} else {
			String selectedCode = selectedArea.getCode();
			if (withAll) {
				childAreas.addAll(areaDao.listChildren(selectedCode));
			} else {
				childAreas.addAll(areaDao.listSiblings(selectedCode));
			}
		}
		// An empty result leaves the previous grid in place, so choosing an area with no children
		// does not blank the view.
		if (childAreas.size() > 0) {
			areas.clear();
			areas.addAll(childAreas);
			areaAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_area_grid);
		areaDao = new AreaDao();
		// 初始化历史
		historyDao = new HistoryAreaDao();
		// 抬头设置
		final String title = getIntent().getStringExtra("title");
		// This must be read before initSelection, because loadAreas consults it.
		withAll = getIntent().getBooleanExtra("withAll", true);
		if (!StringUtil.isEmpty(title)) {
			setTitle(title);
		}
		initViews();
		try {
			initSelection();
		} catch (Exception e) {
			// 记录异常信息
			e.printStackTrace();
		}
	}

}
