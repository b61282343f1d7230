/*
 * Saves two clinics through InjectAddressDao and counts the rows of inject_address_info with a raw
 * query: exactly one must remain. Loading returns the second clinic with its code, province, city
 * and latitude intact, so each save replaces the earlier clinic rather than adding another.
 */
package com.jaldador.babyvaccin.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import com.jaldador.babyvaccin.model.ClinicInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InjectAddressDaoTest {

	/**
	 * The name is built from the code, and the longitude keeps its default value.
	 */
	private static ClinicInfo clinic(String code, String province, String city, double lat) {
		ClinicInfo clinic = new ClinicInfo();
		clinic.setCode(code);
		clinic.setProvince(province);
		clinic.setCity(city);
		clinic.setName("接种点" + code);
		clinic.setLatitude(lat);
		return clinic;
	}

	@Test
	public void keepsOneClinicOnlyAndReadsBackWhatWasSaved() {
		Context app = RuntimeEnvironment.getApplication();
		InjectAddressDao dao = new InjectAddressDao(app);
		assertFalse(dao.hasRecords());
		dao.saveInjectAddress(clinic("GZ01", "广东省", "广州市", 23.1));
		dao.saveInjectAddress(clinic("HZ01", "浙江省", "杭州市", 30.2));

		// A separate helper on the same context counts the rows directly, without going through
		// the DAO. The cursor is closed after its single read.
		Cursor count = new VaccinDbHelper(app).getReadableDatabase().rawQuery("select count(*) from inject_address_info", null);
		count.moveToFirst();
		assertEquals(1, count.getInt(0));
		count.close();
		assertTrue(dao.hasRecords());
		ClinicInfo loaded = dao.loadInjectAddress();
		assertEquals("HZ01", loaded.getCode());
		assertEquals("浙江省", loaded.getProvince());
		assertEquals("杭州市", loaded.getCity());
		// A delta of 0 requires the latitude to come back exactly as saved.
		assertEquals(30.2, loaded.getLatitude(), 0);
	}
}
