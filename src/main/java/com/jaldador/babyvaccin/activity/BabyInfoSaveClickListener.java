/*
 * Handles the finish click on the baby info screen by copying the name and id from their fields
 * into the activity and then saving. When activity.loginProc is true, submitBabyInfo runs at once.
 * Otherwise an alert warns that changing the data recalculates every vaccine's order, and only its
 * yes button, through BabyInfoSaveConfirmListener, submits; cancel closes it without saving.
 */
package com.jaldador.babyvaccin.activity;

import android.app.AlertDialog;
import android.view.View;

//宝宝信息画面
//确认输入信息监听器
//确认点击后保存宝宝信息
final class BabyInfoSaveClickListener implements View.OnClickListener {
    
	BabyInfoSaveClickListener(BabyInfoActivity activity){
	    super();
        this.activity = activity;
    }
    
	//确认点击
    @Override
    public final void onClick(View view) {
    	//获取宝宝昵称
        if(activity.babyNameEdit.getText() != null) {
            // Surrounding whitespace is trimmed here; the id read below is stored untrimmed.
            activity.babyName = activity.babyNameEdit.getText().toString().trim();
        }
        //获取宝宝ID
        if(activity.babyIdEdit.getText() != null) {
            // If a field's text is null, the activity keeps its previous babyName or babyId rather
            // than clearing it.
            activity.babyId = activity.babyIdEdit.getText().toString();
        }
        //无需确认时直接保存
        if(activity.loginProc) {
        	//保存宝宝信息
            BabyInfoActivity.submitBabyInfo(activity);
        } else {
        	//修改宝宝资料的确认提示
            new AlertDialog.Builder(activity.activity)
            //设定图标
            .setIcon(android.R.drawable.ic_dialog_alert)
            //设定标题
            .setTitle("提示")
            //设定信息
            .setMessage("修改宝宝资料将重新计算所有疫苗的接种次序，是否继续？")
            //设定确认对话框
            .setPositiveButton(android.R.string.yes, new BabyInfoSaveConfirmListener(this))
            //设定取消对话框
            .setNegativeButton(android.R.string.cancel,null).show();
        }
    }
    
    //当前BabyInfoActivity
    final BabyInfoActivity activity;
}
