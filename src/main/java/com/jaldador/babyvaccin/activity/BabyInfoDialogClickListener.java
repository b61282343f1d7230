package com.jaldador.babyvaccin.activity;

import android.view.View;

// 宝宝信息画面
// 日期选择监听器
// 显示日期选择画面
final class BabyInfoDialogClickListener implements View.OnClickListener {
	
	BabyInfoDialogClickListener(BabyInfoActivity activity){
		super();
		this.activity = activity;
	}
	
	//显示日期选择画面
	@Override
	public final void onClick(View view) {
		// The id goes to the activity's onCreateDialog; the dialog is built once and reused on later
		// calls.
		activity.showDialog(BabyInfoActivity.DATE_DIALOG_ID);
	}
	
	//当前BabyInfoActivity
	final BabyInfoActivity activity;
}
