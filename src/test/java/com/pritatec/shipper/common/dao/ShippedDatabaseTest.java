/*
 * Checks the area and attribute lookups against the database bundled with the app, after the same
 * two start-up steps the app uses to put it in place and open it. The setup runs before each test,
 * so every test reads a freshly checked and opened database. The area test walks province, city
 * and district by code and by parent code, and also resolves places by name through AreaUtil. The
 * attribute test reads lists by type name, and two small helpers pick a row out of a list by its
 * display name.
 */
package com.pritatec.shipper.common.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.pritatec.shipper.common.model.AreaInfo;
import com.pritatec.shipper.common.model.AttributeInfo;
import com.pritatec.shipper.common.util.AreaUtil;
import com.pritatec.shipper.frame.db.DaoFactory;
import com.pritatec.shipper.frame.log.AppInitializer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The pickers' lookups on the database that ships as R.raw.pritatec_db, opened as the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class ShippedDatabaseTest {

    @Before
    public void openShippedDatabase() {
        Context context = RuntimeEnvironment.getApplication();
        // Called in this order before every test, so each DAO created inside a test finds the
        // database already checked and opened.
        AppInitializer.checkDatabase(context);
        DaoFactory.initDatabase(context);
    }

    @Test
    public void areasByLevel() {
        AreaDao areas = new AreaDao();
        // the whole country stands for "no code"; the provinces are below "00", sorted with Beijing first
        assertEquals("全国", areas.findByCode("").getName());
        List<AreaInfo> provinces = areas.listSiblings("00");
        assertEquals(34, provinces.size());
        assertEquals("北京市", provinces.get(0).getName());
        // The test expects the first child of "00" to carry the literal text "null" as its code,
        // so code comparisons must treat that string as a real value, not as Java null.
        assertEquals("null", areas.listChildren("00").get(0).getCode());

        // Codes nest by prefix: province 44 lists city 4403, and 4403 lists district 440305, so
        // each level is reached by passing the code found one level up.
        AreaInfo shenzhen = names(areas.listChildren("44"), "深圳市");
        assertEquals("4403", shenzhen.getCode());
        AreaInfo nanshan = names(areas.listChildren(shenzhen.getCode()), "南山区");
        assertEquals("440305", nanshan.getCode());
        // The parent code leads back one level, 440305 to 4403, which is what a back step in a
        // picker relies on.
        assertEquals("4403", areas.findByCode("440305").getParentCode());
        // An unknown code gives null rather than throwing, so callers must check the result.
        assertNull(areas.findByCode("999999"));
        // the back step from a province reaches the level above the provinces
        assertEquals("00", areas.findByCode(provinces.get(0).getParentCode()).getCode());

        // AreaUtil resolves by display names, province first, and returns the same codes that the
        // DAO walk produced.
        assertEquals("4403", AreaUtil.findCity("广东省", "深圳市").getCode());
        assertEquals("440305", AreaUtil.findDistrict("广东省", "深圳市", "南山区").getCode());
        // a province without city rows, and a place the database doesn't hold
        assertEquals("71", AreaUtil.findCity("台湾省", "台北市").getCode());
        // An unknown place still yields an object, whose code is the text "null", not Java null.
        assertEquals("null", AreaUtil.findCity("火星", "").getCode());
    }

    @Test
    public void attributesByType() {
        AttributeDao attributes = new AttributeDao();
        List<AttributeInfo> types = attributes.listByType("TruckType");
        assertEquals("不限", types.get(0).getName());
        // Codes differ from display names: the row shown as "9.6米" has code "9.6".
        assertEquals("9.6", codes(attributes.listByType("TruckLength"), "9.6米"));
        assertTrue(attributes.listByType("CargoWeight").size() > 1);
        List<AttributeInfo> plates = attributes.listByType("ProvinceShort");
        assertEquals(31, plates.size());
        // The plate prefix rows use province codes, so "粤" carries 44, the same code as the
        // province in the area table.
        assertEquals("44", codes(plates, "粤"));
        // An unknown type gives an empty list, not null.
        assertEquals(0, attributes.listByType("Unknown").size());
    }

    /**
     * Linear search by name; a missing name fails the test with that name in the message instead
     * of returning null.
     */
    private static AreaInfo names(List<AreaInfo> list, String name) {
        for (AreaInfo info : list) {
            if (name.equals(info.getName())) {
                return info;
            }
        }
        throw new AssertionError(name + " missing");
    }

    private static String codes(List<AttributeInfo> list, String name) {
        for (AttributeInfo info : list) {
            if (name.equals(info.getName())) {
                return info.getCode();
            }
        }
        throw new AssertionError(name + " missing");
    }
}
