package com.jaldador.babyvaccin.model;

/**
 * A schedule item with the time left until it falls due added: availDays in availType units
 * ("天" or "月"). It is Serializable through VaccineItem.
 */
public final class VaccineDose extends VaccineItem {
	private int availDays;

	public final int getAvailDays() {
		return availDays;
	}

	public final void setAvailDays(int availDays) {
		this.availDays = availDays;
	}
	
	private String availType;	
	
	public final void setAvailType(String availType) {
		this.availType = availType;
	}
	
	public final String getAvailType() {
		return availType;
	}
}
