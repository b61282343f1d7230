package com.jaldador.babyvaccin.model;

import java.util.Date;

/**
 * Only name, type and date have getters here. Dose, code and note are set but read only within
 * this package.
 */
public final class VaccineRecord {
	String name;
	int dose;
	Date date;
	String type;
	String code;
	String note;

	public final String getName() {
		return name;
	}

	public final void setDose(int dose) {
		this.dose = dose;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final void setDate(Date date) {
		this.date = date;
	}

	public final String getType() {
		return type;
	}

	public final void setCode(String code) {
		this.code = code;
	}

	public final Date getDate() {
		return date;
	}

	public final void setNote(String note) {
		this.note = note;
	}

	public final void setType(String type) {
		this.type = type;
	}
}
