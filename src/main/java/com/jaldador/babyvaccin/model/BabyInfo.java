package com.jaldador.babyvaccin.model;

import java.util.Date;

/**
 * Only babyId, name and birthday have getters here. Flag, mother's name and sex are set but read
 * only within this package.
 */
public final class BabyInfo {
	String babyId;
	int flag;
	Date birthday;
	String name;
	String motherName;
	String sex;

	public final String getBabyId() {
		return babyId;
	}

	public final void setFlag(int flag) {
		this.flag = flag;
	}

	public final void setBabyId(String babyId) {
		this.babyId = babyId;
	}

	public final void setBirthday(Date birthday) {
		this.birthday = birthday;
	}

	public final String getName() {
		return name;
	}

	public final void setMotherName(String motherName) {
		this.motherName = motherName;
	}

	public final Date getBirthday() {
		return birthday;
	}

	public final void setSex(String sex) {
		this.sex = sex;
	}

	public final void setName(String name) {
		this.name = name;
	}
}
