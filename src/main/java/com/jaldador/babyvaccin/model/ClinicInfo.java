/*
 * Holds one vaccination clinic. Province, city and area place it, and code, name, address and
 * phone sit alongside; the clinic list rows show name, area, address and phone. Latitude and
 * longitude give its position. Because it is Serializable, it can be put into an Intent extra.
 */
package com.jaldador.babyvaccin.model;

import java.io.Serializable;

public final class ClinicInfo implements Serializable {
	private String province;
	private String city;
	private String area;
	private String code;
	private String name;
	private String address;
	private String phone;
	/**
	 * The coordinates stay at 0.0 until they are set, and nothing here checks their range.
	 */
	private double latitude;
	private double longitude;

	public final String getCode() {
		return code;
	}

	public final void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public final void setCode(String code) {
		this.code = code;
	}

	public final String getArea() {
		return area;
	}

	public final void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public final void setArea(String area) {
		this.area = area;
	}

	public final String getName() {
		return name;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getAddress() {
		return address;
	}

	public final void setAddress(String address) {
		this.address = address;
	}

	public final String getPhone() {
		return phone;
	}

	public final void setPhone(String phone) {
		this.phone = phone;
	}

	public final String getProvince() {
		return province;
	}

	public final void setProvince(String province) {
		this.province = province;
	}

	public final String getCity() {
		return city;
	}

	public final void setCity(String city) {
		this.city = city;
	}

	public final double getLatitude() {
		return latitude;
	}

	public final double getLongitude() {
		return longitude;
	}
}
