package com.jaldador.babyvaccin.helper;

/**
 * Outcome of a request to the server: onStart as it is sent (the home and vaccine list tasks call
 * it), then onSuccess or onError.
 */
public interface TaskCallback
{
	void onStart();
	void onError(String error);
	void onSuccess();
}
