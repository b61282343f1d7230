package com.jaldador.babyvaccin.model;

/**
 * A schedule item with a dose index and a lot number added. It is Serializable through
 * VaccineItem.
 */
public final class VaccineDose extends VaccineItem {
	private int doseIndex;

	public final int getDoseIndex() {
		return doseIndex;
	}

	public final void setDoseIndex(int doseIndex) {
		this.doseIndex = doseIndex;
	}
	
	private String lotNumber;	
	
	public final void setLotNumber(String lotNumber) {
		this.lotNumber = lotNumber;
	}
	
	public final String getLotNumber() {
		return lotNumber;
	}
}
