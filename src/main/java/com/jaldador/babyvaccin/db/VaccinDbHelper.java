/*
 * Creates the local SQLite file vaccin.db at schema version 1, with the inject_address_info table
 * used by InjectAddressDao and a curvaccin_info table with per-dose columns.
 */
package com.jaldador.babyvaccin.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class VaccinDbHelper extends SQLiteOpenHelper {

	public VaccinDbHelper(Context context) {
		super(context, "vaccin.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// _id is a char column because InjectAddressDao stores the clinic code string in it.
		String sql = "create table inject_address_info ("
				+ " _id char PRIMARY KEY"
				+ ", name char, address char, phone char"
				+ ", area char, city char, province char"
				+ ", lat double, lng double"
				+ " )";
		db.execSQL(sql);

		sql = "create table curvaccin_info ("
				+ " _id integer PRIMARY KEY AUTOINCREMENT"
				+ ", sid char, name char, times integer, inject_date char, desc char"
				+ ", done integer"
				+ ", type integer"
				+ ", availType char"
				+ ", availDays integer"
				+ " )";
		db.execSQL(sql);
	}

	/**
	 * Raising the version passed to super drops both tables and recreates them empty, so all
	 * stored rows are lost on upgrade.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("drop table if exists inject_address_info");
		db.execSQL("drop table if exists curvaccin_info");

		onCreate(db);
	}
}
