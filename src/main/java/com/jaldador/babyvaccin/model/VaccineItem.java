/*
 * Describes one dose in a vaccination schedule: vaccine name, dose number, date, status and type
 * codes, and descriptive text. A single static yyyy-MM-dd formatter, using the device's default
 * locale, backs formatDate and parseDate for every caller.
 */
package com.jaldador.babyvaccin.model;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class VaccineItem implements Serializable {
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

	public static String formatDate(Date date) {
		return dateFormat.format(date);
	}
	
	/**
	 * Throws ParseException when the text does not begin with a yyyy-MM-dd date; any text after a
	 * valid date is ignored.
	 */
	public static Date parseDate(String date) throws ParseException {
		return dateFormat.parse(date);
	}
	
	private int doseNumber;
	private String vaccineName;
	private String id;
	private String body;
	private String form;
	private Date date;
	private int status;
	private int type;
	private String description;

	/**
	 * Stores the Date reference as given, and getDate returns that same object.
	 */
	public final void setDate(Date date) {
		this.date = date;
	}

	public final void setDoseNumber(int doseNumber) {
		this.doseNumber = doseNumber;
	}

	public final void setId(String id) {
		this.id = id;
	}

	public final String getId() {
		return id;
	}

	public final void setStatus(int status) {
		this.status = status;
	}

	public final void setVaccineName(String vaccineName) {
		this.vaccineName = vaccineName;
	}

	public final String getVaccineName() {
		return vaccineName;
	}

	public final void setType(int type) {
		this.type = type;
	}

	public final void setDescription(String description) {
		this.description = description;
	}

	public final Date getDate() {
		return date;
	}

	public final String getDescription() {
		return description;
	}

	public final void setForm(String form) {
		this.form = form;
	}

	public final int getStatus() {
		return status;
	}

	public final void setBody(String body) {
		this.body = body;
	}

	public final int getType() {
		return type;
	}

	public final String getForm() {
		return form;
	}

	public final String getBody() {
		return body;
	}

	/**
	 * Joins the vaccine name and dose number: for example, name X with dose 2 gives "X 第2剂". A
	 * null name prints as "null".
	 */
	public final String describe() {
		return String.format("%s 第%d剂", vaccineName, doseNumber);
	}
}
