/*
 * Formats a Date as a year-month-day string using one static formatter in the default locale and
 * time zone.
 */
package com.jaldador.babyvaccin.update;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateFormatter {
	private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

	public static String formatDate(Date date) {
		return dateFormat.format(date);
	}
}
