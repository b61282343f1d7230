/*
 * Callback pair for login: a numeric result code on reply, or an error message.
 */
package com.jaldador.babyvaccin.helper;

public interface LoginListener
{
	void onResult(int code);
	void onError(String error);
}
