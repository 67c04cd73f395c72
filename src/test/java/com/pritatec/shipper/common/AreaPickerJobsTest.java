/*
 * Exercises three area pickers over the database that CommonTestSupport.initDatabase opens before
 * each test. The grid picker walks from province to district with a back button and keeps recent
 * history. The company address picker insists on a district. The three-column chooser collects
 * chosen areas as chips that a tap removes. A last test saves nine areas and one repeat directly
 * through HistoryAreaDao and checks the recent list. The helpers find rows by name through
 * CommonTestSupport.rows, so the tests don't depend on the order the database returns them in.
 */
package com.pritatec.shipper.common;

import static com.pritatec.shipper.common.CommonTestSupport.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.pritatec.shipper.R;
import com.pritatec.shipper.common.dao.HistoryAreaDao;
import com.pritatec.shipper.common.model.AreaInfo;
import com.pritatec.shipper.common.model.HistoryAreaInfo;
import com.pritatec.shipper.common.util.JsonUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The area pickers over the shipped area database, and the recent-area history they keep. */
@RunWith(RobolectricTestRunner.class)
public class AreaPickerJobsTest {

    @Before
    public void setUp() {
        // Every test reads the area tables, so the database is opened before each one.
        CommonTestSupport.initDatabase();
    }

    private static List<String> names(AdapterView<?> view) {
        // Each adapter item is cast to AreaInfo, so this works only on views whose adapters hold
        // AreaInfo.
        return CommonTestSupport.rows(view, item -> ((AreaInfo) item).getName());
    }

    /** Taps the row of that name; offset is 1 where the list has a header row. */
    private static void tap(AdapterView<?> view, String name, int offset) {
        // The assertion names the missing area, rather than clicking at index -1.
        int index = names(view).indexOf(name);
        assertTrue(name + " listed", index >= 0);
        view.performItemClick(null, index + offset, index + offset);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void areaGridWalksProvinceCityDistrictBackUpAndReturnsTheChoiceAsRecentHistory() {
        // The "title" extra becomes the activity's title.
        Intent intent = new Intent(app(), AreaGridActivity.class).putExtra("title", "出发地");
        AreaGridActivity activity = Robolectric.buildActivity(AreaGridActivity.class, intent).setup().get();
        AdapterView<?> grid = (AdapterView<?>) activity.findViewById(R.id.gridview);
        assertEquals("出发地", activity.getTitle().toString());
        assertEquals("全国", names(grid).get(0));
        assertTrue(names(grid).contains("江苏省"));

        // Tapping a province moves down to its cities, and tv_name shows the current level.
        tap(grid, "江苏省", 0);
        assertEquals("江苏省", text(activity, R.id.tv_name));
        assertTrue(names(grid).contains("南京市"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_back).getVisibility());
        // Back returns to the province level: 北京市 is listed again and the Jiangsu cities are gone.
        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(names(grid).contains("北京市"));
        assertFalse(names(grid).contains("南京市"));

        // 北京市 is tapped twice: first as a province, then as the city of the same name one level
        // down.
        tap(grid, "北京市", 0);
        tap(grid, "北京市", 0);
        tap(grid, "海淀区", 0);
        assertEquals("海淀区", text(activity, R.id.tv_name));
        activity.findViewById(R.id.btn_confim).performClick();
        // The result is code 502 with a "json" extra holding a list of AreaInfo; 海淀区's code is
        // 110108.
        assertEquals(502, shadowOf(activity).getResultCode());
        List<AreaInfo> chosen = JsonUtil.fromJsonList(shadowOf(activity).getResultIntent().getStringExtra("json"), AreaInfo.class);
        assertEquals("110108", chosen.get(0).getCode());
        assertTrue(activity.isFinishing());

        // A new screen with the same intent shows the history section with the last choice first.
        // A tap on a history item returns the result at once.
        AreaGridActivity again = Robolectric.buildActivity(AreaGridActivity.class, intent).setup().get();
        AdapterView<?> history = (AdapterView<?>) again.findViewById(R.id.grid_history);
        assertEquals(View.VISIBLE, again.findViewById(R.id.layout_1).getVisibility());
        assertEquals("海淀区", names(history).get(0));
        history.performItemClick(null, 0, 0);
        assertEquals(502, shadowOf(again).getResultCode());
        assertTrue(again.getIntent() != null && shadowOf(again).getResultIntent().getStringExtra("json").contains("海淀区"));
    }

    @Test
    public void companyAddressPickerNeedsADistrictAndReturnsTheFullAddress() {
        Intent intent = new Intent(app(), DetailAreaGridActivity.class).putExtra("title", "公司地址");
        DetailAreaGridActivity activity = Robolectric.buildActivity(DetailAreaGridActivity.class, intent).setup().get();
        AdapterView<?> grid = (AdapterView<?>) activity.findViewById(R.id.gridview);
        // Unlike the grid picker, this one offers no 全国. Confirming with nothing chosen only shows
        // a toast.
        assertFalse(names(grid).contains("全国"));
        activity.findViewById(R.id.btn_confim).performClick();
        assertEquals("请先选择一个地址", ShadowToast.getTextOfLatestToast());

        tap(grid, "江苏省", 0);
        tap(grid, "南京市", 0);
        activity.findViewById(R.id.btn_confim).performClick();
        // Stopping at the city level is refused; the picker needs a district.
        assertEquals("请选择到区", ShadowToast.getTextOfLatestToast());
        tap(grid, "玄武区", 0);
        // Tapping a district selects it without moving down a level, so two backs land on the
        // Jiangsu city list.
        activity.findViewById(R.id.btn_back).performClick();
        activity.findViewById(R.id.btn_back).performClick();
        assertEquals("江苏省", text(activity, R.id.tv_name));
        assertTrue(names(grid).contains("苏州市"));
        tap(grid, "南京市", 0);
        tap(grid, "玄武区", 0);
        activity.findViewById(R.id.btn_confim).performClick();

        assertEquals(502, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // "addr" joins the province, city and district names, and "areaCode" is the district's
        // code.
        assertEquals("江苏省南京市玄武区", result.getStringExtra("addr"));
        assertEquals("320102", result.getStringExtra("areaCode"));

        // a province whose cities and districts come from the full area data
        DetailAreaGridActivity hebei = Robolectric.buildActivity(DetailAreaGridActivity.class, intent).setup().get();
        grid = (AdapterView<?>) hebei.findViewById(R.id.gridview);
        tap(grid, "河北省", 0);
        // The Hebei city level lists 11 entries.
        assertEquals(11, names(grid).size());
        tap(grid, "石家庄市", 0);
        tap(grid, "长安区", 0);
        hebei.findViewById(R.id.btn_confim).performClick();
        assertEquals("河北省石家庄市长安区", shadowOf(hebei).getResultIntent().getStringExtra("addr"));
        assertEquals("130102", shadowOf(hebei).getResultIntent().getStringExtra("areaCode"));
    }

    @Test
    public void threeColumnChooserAddsChosenAreasAsChipsThatATapRemoves() {
        ChoiceAreaActivity activity = Robolectric.buildActivity(ChoiceAreaActivity.class).setup().get();
        ListView provinces = (ListView) activity.findViewById(R.id.lv_province);
        ListView cities = (ListView) activity.findViewById(R.id.lv_city);
        ListView districts = (ListView) activity.findViewById(R.id.lv_district);
        ViewGroup chips = (ViewGroup) activity.findViewById(R.id.layout_selected);

        // These ListViews have a header row, so offset 1 turns a list index into an item position.
        tap(provinces, "江苏省", 1);
        assertTrue(names(cities).contains("南京市"));
        tap(cities, "南京市", 1);
        assertTrue(names(districts).contains("玄武区"));
        tap(districts, "玄武区", 1);
        // Choosing 全国 empties the city column and adds a chip of its own.
        tap(provinces, "全国", 1);
        assertTrue(names(cities).isEmpty());
        tap(provinces, "北京市", 1);
        tap(cities, "北京市", 1);
        tap(districts, "东城区", 1);
        // A second tap on the same district adds no second chip, so 玄武区, 全国 and 东城区 make 3.
        tap(districts, "东城区", 1);
        assertEquals(3, chips.getChildCount());

        // Tapping the first chip removes that area from both the chips and selectedList.
        chips.getChildAt(0).performClick();
        assertEquals(2, chips.getChildCount());
        assertEquals("全国", ((TextView) chips.getChildAt(0)).getText().toString());
        // The chip that is now first carries tag 0, which matches its place in selectedList.
        assertEquals(0, chips.getChildAt(0).getTag());
        assertEquals("全国", activity.selectedList.get(0).getName());
    }

    @Test
    public void recentAreasAreTheEightNewestAndAChosenAreaIsKeptOnce() {
        HistoryAreaDao dao = new HistoryAreaDao();
        // Nine areas, coded 321 to 329, each saved a day after the one before.
        for (int i = 1; i <= 9; i++) {
            HistoryAreaInfo area = new HistoryAreaInfo("地区" + i, "32" + i, "32", "");
            area.setTime("2024-01-0" + i + " 10:00:00");
            dao.save(area);
        }
        // The same code 321 saved again with a newer time.
        HistoryAreaInfo again = new HistoryAreaInfo("地区1", "321", "32", "");
        again.setTime("2024-02-01 10:00:00");
        dao.save(again);

        // Newest first and capped at 8: 321 from its newer save, then 329 down to 323. 321's older
        // entry is not listed again, and 322 falls off the end.
        List<HistoryAreaInfo> recent = dao.listRecent();
        assertEquals(8, recent.size());
        assertEquals("321", recent.get(0).getCode());
        assertEquals("329", recent.get(1).getCode());
        assertFalse(recent.stream().anyMatch(a -> a.getCode().equals("322")));
    }
}
