/*
 * Stores one ClinicInfo in the inject_address_info table of the database that VaccinDbHelper
 * opens. saveInjectAddress replaces any stored row, hasRecords reports whether a row exists, and
 * loadInjectAddress reads the first row back into a new ClinicInfo. Each of the three methods
 * opens its own database handle and closes it before returning.
 */
package com.jaldador.babyvaccin.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jaldador.babyvaccin.model.ClinicInfo;

public final class InjectAddressDao {

	private VaccinDbHelper helper;

	public InjectAddressDao(Context context) {
		helper = new VaccinDbHelper(context);
	}

	// Only one inject address is kept: the table is cleared before inserting.
	public void saveInjectAddress(ClinicInfo address) {
		SQLiteDatabase database = helper.getWritableDatabase();
		database.delete("inject_address_info", null, null);
		database.close();

		// The handle closed above is reopened for the insert. The clinic code becomes the _id
		// primary key, so the row is keyed by clinic.
		database = helper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("_id", address.getCode());
		values.put("area", address.getArea());
		values.put("name", address.getName());
		values.put("address", address.getAddress());
		values.put("phone", address.getPhone());
		// The province value goes into the city column and the city value into province.
		// loadInjectAddress reads both columns back crossed in the same way, so the two methods
		// must change together or the round trip breaks.
		values.put("city", address.getProvince());
		values.put("province", address.getCity());
		values.put("lat", address.getLatitude());
		values.put("lng", address.getLongitude());
		database.insert("inject_address_info", null, values);
		database.close();
	}

	public boolean hasRecords() {
		SQLiteDatabase database = helper.getReadableDatabase();
		Cursor cursor = database.rawQuery("select count(*) from inject_address_info", null);
		// count(*) always yields exactly one row, so moveToFirst succeeds even when the table is
		// empty.
		cursor.moveToFirst();
		int count = cursor.getInt(0);
		cursor.close();
		database.close();

		return count > 0;
	}

	/**
	 * Needs a stored row, which hasRecords can confirm. On an empty table moveToFirst returns
	 * false and the getString calls below throw. Only the first row the query returns is read.
	 */
	public ClinicInfo loadInjectAddress() {
		ClinicInfo address = new ClinicInfo();
		SQLiteDatabase database = helper.getReadableDatabase();
		Cursor cursor = database.query("inject_address_info",
				new String[] { "_id", "area", "name", "address", "phone", "city", "province",
						"lat", "lng" }, null, null, null, null, null);

		cursor.moveToFirst();
		String code = cursor.getString(0);
		String area = cursor.getString(1);
		String name = cursor.getString(2);
		String addr = cursor.getString(3);
		String phone = cursor.getString(4);
		String province = cursor.getString(5);
		String city = cursor.getString(6);
		double lat = cursor.getDouble(7);
		double lng = cursor.getDouble(8);

		address.setCode(code);
		address.setArea(area);
		address.setName(name);
		address.setAddress(addr);
		address.setPhone(phone);
		address.setProvince(province);
		address.setCity(city);
		address.setLatitude(lat);
		address.setLongitude(lng);

		cursor.close();
		database.close();
		return address;
	}
}
