/*
 * Callback pair that reports whether a baby registration succeeded, or gives the failure message.
 */
package com.jaldador.babyvaccin.helper;

public interface BabyListener
{
	void onSuccess();
	void onError(String error);
}
