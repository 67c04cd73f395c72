/*
 * Lets the user walk down a tree of areas shown in a grid, with the current area's name as the
 * title and recently chosen areas in a second grid. A city tap makes that area current and loads
 * its children. Back moves to the parent. Confirm, or a tap on a history item, saves the choice to
 * history, turns it into JSON text for the callback and dismisses. The listener classes read and
 * change the package-private fields directly, so currentArea, cityList, the buttons, the title
 * view, areaSource and areaAdapter are shared state. setCallback must be called before confirm or
 * history is tapped, since both call the callback without a null check.
 */
package com.pritatec.shipper.common.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritatec.shipper.R;
import com.pritatec.shipper.base.BaseActivity2;
import com.pritatec.shipper.common.adapter.AreaGridAdapter;
import com.pritatec.shipper.common.dao.AreaDao;
import com.pritatec.shipper.common.dao.HistoryAreaDao;
import com.pritatec.shipper.common.model.AreaInfo;
import com.pritatec.shipper.common.model.HistoryAreaInfo;
import com.pritatec.shipper.common.util.DateUtil;
import com.pritatec.shipper.frame.log.StringUtil;

import java.util.ArrayList;
import java.util.List;

// 地区选择自定义Dialog类
public class AreaPickerActivity extends BaseActivity2 {

	/**
	 * Keeps the context and title for onCreate: the title goes to setTitle, and the context
	 * inflates the layout and builds both adapters.
	 */
	public AreaPickerActivity(Context context, String title) {
		super(context);
		this.context = context;
		this.title = title;
	}

	Button backButton; // 返回按钮
	TextView titleText; // 标题内容
	private Button confirmButton; // 确定按钮
	private GridView cityGrid; //显示的地址
	private LinearLayout historyLayout;// 历史显示布局
	/**
	 * Starting area code read once by loadCurrentArea; when it is empty, the lookup takes the
	 * fallback path instead.
	 */
	private String areaCode; // 选择的城市编码
	private String title; // 显示的标题
	private HistoryAreaDao historyRepo;
	private AreaGridAdapter historyAdapter;

	AreaDao areaSource;
	AreaGridAdapter areaAdapter;
	/**
	 * Gets the JSON text of the picked areas; the confirm and history listeners call it with no
	 * null check.
	 */
	AreaSelectCallback callback;

	/**
	 * The same list instance backs areaAdapter, so it is cleared and refilled in place and then
	 * followed by notifyDataSetChanged, never replaced.
	 */
	List<AreaInfo> cityList = new ArrayList<AreaInfo>(); // 显示的市区
	/**
	 * Backs historyAdapter; loadCurrentArea appends the stored recent areas to it once.
	 */
	List<AreaInfo> historyList = new ArrayList<AreaInfo>(); // 历史地址数据
	/**
	 * Each confirm appends currentArea, and the whole list is then sent as JSON, so it can hold
	 * more than one area.
	 */
	List<AreaInfo> selectedList = new ArrayList<AreaInfo>();
	/**
	 * Stays null until loadCurrentArea runs; ConfirmClickListener checks for null before using it.
	 */
	AreaInfo currentArea = null; // 当前选中的地址

	public void setCallback(AreaSelectCallback callback) {
		this.callback = callback;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置标题
		setTitle(title);
		areaSource = new AreaDao();
		historyRepo = new HistoryAreaDao();
		// contentView must be inflated before bindViews, which looks up every control inside it.
		contentView = LayoutInflater.from(context).inflate(R.layout.activity_area_grid, null);
		headerView.setVisibility(View.GONE);
		bindViews();
		setBodyView(contentView);
		// Must run after bindViews, because it writes to titleText, backButton and both adapters.
		loadCurrentArea();
	}

	/**
	 * Copies name, code, parent code and area code into a HistoryAreaInfo stamped with the current
	 * date-time, then stores it through HistoryAreaDao.
	 */
	void saveHistory(AreaInfo cityInfo) {
		HistoryAreaInfo history = new HistoryAreaInfo(cityInfo.getName(),
				cityInfo.getCode(), cityInfo.getParentCode(), cityInfo
						.getAreaCode());
		history.setTime(DateUtil.currentDateTime());
		historyRepo.save(history);
	}

	private void bindViews() {
		historyLayout = (LinearLayout) contentView.findViewById(R.id.layout_1);
		// 历史城市Item布局
		historyAdapter = new AreaGridAdapter(context, historyList);
		GridView historyGrid = (GridView) contentView.findViewById(R.id.grid_history);
		historyGrid.setAdapter(historyAdapter);
		historyGrid.setOnItemClickListener(new HistoryItemClickListener(this));

		// 返回、标题、确定按钮
		backButton = (Button) contentView.findViewById(R.id.btn_back);
		titleText = (TextView) contentView.findViewById(R.id.tv_name);
		confirmButton = (Button) contentView.findViewById(R.id.btn_confim);
		backButton.setOnClickListener(new BackClickListener(this));

		confirmButton.setOnClickListener(new ConfirmClickListener(this));

		// 城市Item布局
		areaAdapter = new AreaGridAdapter(context, cityList);
		cityGrid = (GridView) contentView.findViewById(R.id.gridview);
		cityGrid.setAdapter(areaAdapter);
		cityGrid.setOnItemClickListener(new CityItemClickListener(this));

	}

	/**
	 * Picks the starting area, fills the title and city grid, then shows the history grid only
	 * when stored history exists.
	 */
	private void loadCurrentArea() {
		// With no code, findByCodeOrFallback is given the literal "null"; otherwise the back
		// button is hidden when the found area has an empty code.
		if (StringUtil.isEmpty(areaCode)) {
			currentArea = areaSource.findByCodeOrFallback("null");
		} else {
			currentArea = areaSource.findByCode(areaCode);
			if (StringUtil.isEmpty(currentArea.getCode())) {
				backButton.setVisibility(View.GONE);
			} else {
				backButton.setVisibility(View.VISIBLE);
			}
			titleText.setText(currentArea.getName());
		}
		titleText.setText(currentArea.getName());
		loadCities();
		// This local list shadows the field; the loop copies each record's name and code into the
		// field this.historyList.
		List<HistoryAreaInfo> historyList = historyRepo.listRecent();
		if (historyList.size() > 0) {
			historyLayout.setVisibility(View.VISIBLE);
			for (HistoryAreaInfo h : historyList) {
				this.historyList
						.add(new AreaInfo(h.getName(), h.getCode()));
			}
			historyAdapter.notifyDataSetChanged();
		}

	}

	/**
	 * 加载城市数据
	 */
	final void loadCities() {
		// Children are gathered into a temporary list first, so an empty result leaves the grid as
		// it was.
		List<AreaInfo> cities = new ArrayList<AreaInfo>();
		if (currentArea == null || StringUtil.isEmpty(currentArea.getCode())) {
			cities.addAll(areaSource.listChildren("00"));
		} else {
			cities.addAll(areaSource.listChildren(currentArea.getCode()));
		}
		// For example, tapping an area with no children changes the title, but the grid still
		// shows its siblings.
		if (cities.size() > 0) {
			cityList.clear();
			cityList.addAll(cities);
			areaAdapter.notifyDataSetChanged();
		}
	}
}
