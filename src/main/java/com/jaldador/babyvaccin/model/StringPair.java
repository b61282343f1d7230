/*
 * A mutable pair of two strings with plain getters and setters; both values start null.
 */
package com.jaldador.babyvaccin.model;

public final class StringPair {
	private String first;
	private String second;

	public final String getFirst() {
		return first;
	}

	public final void setFirst(String first) {
		this.first = first;
	}

	public final String getSecond() {
		return second;
	}

	public final void setSecond(String second) {
		this.second = second;
	}
}
