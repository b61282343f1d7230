/*
 * Callback pair that receives either a fetched BabyInfo or an error message.
 */
package com.jaldador.babyvaccin.helper;

import com.jaldador.babyvaccin.model.BabyInfo;

public interface BabyInfoListener
{
	void onSuccess(BabyInfo babyInfo);
	void onError(String error);
}
