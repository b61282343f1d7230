/*
 * Callback pair that reports whether user registration succeeded, or gives the failure message.
 */
package com.jaldador.babyvaccin.helper;

public interface UserListener
{
	void onSuccess();
	void onError(String error);
}
