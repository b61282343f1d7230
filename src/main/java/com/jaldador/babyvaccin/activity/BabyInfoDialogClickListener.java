package com.jaldador.babyvaccin.activity;

import android.view.View;

// 宝宝信息画面
// 日期选择监听器
// 显示日期选择画面
final class BabyInfoDialogClickListener implements View.OnClickListener {
	
	BabyInfoDialogClickListener(BabyInfoActivity paramBabyInfoActivity){
		super();
		this.activity = paramBabyInfoActivity;
	}
	
	//显示日期选择画面
	@Override
	public final void onClick(View view) {
		// Id 0 goes to the activity's onCreateDialog; the dialog is built once and reused on later
		// calls.
		activity.showDialog(0);
	}
	
	//当前BabyInfoActivity
	final BabyInfoActivity activity;
}
