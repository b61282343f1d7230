package com.jaldador.babyvaccin.model;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Schedule entry for one vaccine dose, with shared helpers for converting dates to and from text.
 */
public class VaccineItem implements Serializable {
	/**
	 * One formatter is shared by every instance. The pattern is a four-digit year, then a
	 * two-digit month and day, joined by hyphens.
	 */
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

	public static String formatDate(Date date) {
		return dateFormat.format(date);
	}
	
	/**
	 * Throws ParseException when the text does not begin with a date in that form. The parse is
	 * lenient, so an out-of-range month rolls over into the next year.
	 */
	public static Date parseDate(String date) throws ParseException {
		return dateFormat.parse(date);
	}
	
	private int doseNumber;
	private String vaccineName;
	private String shortName;
	private String detail;
	private String remark;
	private Date date;
	private int minAge;
	private int maxAge;
	private String site;

	public final void setDate(Date date) {
		this.date = date;
	}

	public final void setDoseNumber(int doseNumber) {
		this.doseNumber = doseNumber;
	}

	public final void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public final String getShortName() {
		return shortName;
	}

	public final void setMinAge(int minAge) {
		this.minAge = minAge;
	}

	public final void setVaccineName(String vaccineName) {
		this.vaccineName = vaccineName;
	}

	public final String getVaccineName() {
		return vaccineName;
	}

	public final void setMaxAge(int maxAge) {
		this.maxAge = maxAge;
	}

	public final void setSite(String site) {
		this.site = site;
	}

	public final Date getDate() {
		return date;
	}

	public final String getSite() {
		return site;
	}

	public final void setRemark(String remark) {
		this.remark = remark;
	}

	public final int getMinAge() {
		return minAge;
	}

	public final void setDetail(String detail) {
		this.detail = detail;
	}

	public final int getMaxAge() {
		return maxAge;
	}

	public final String getRemark() {
		return remark;
	}

	public final String getDetail() {
		return detail;
	}

	/**
	 * With vaccineName "X" and doseNumber 2, this gives "X 第2剂". A null name prints as "null".
	 */
	public final String describe() {
		return String.format("%s 第%d剂", vaccineName, doseNumber);
	}
}
