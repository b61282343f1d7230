package com.jaldador.babyvaccin.helper;

import com.jaldador.babyvaccin.model.VaccineRecord;

public interface BabyInfoListener
{
	void onSuccess(VaccineRecord babyInfo);
	void onError(String error);
}
