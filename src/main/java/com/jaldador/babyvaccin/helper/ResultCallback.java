/*
 * Two-outcome callback: onSuccess, or onFailure with the error text.
 */
package com.jaldador.babyvaccin.helper;

public interface ResultCallback {
	void onSuccess();

	void onFailure(String errorMessage);
}
