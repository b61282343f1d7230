package com.jaldador.babyvaccin.helper;

public interface LocationListener
{
	void onCancel();
	void onError(String error);
	void onSuccess();
}
