/*
 * Runs the save once the user confirms the warning dialog. It reaches the activity through
 * BabyInfoSaveClickListener, which copied the name and id into the activity before the dialog was
 * shown.
 */
package com.jaldador.babyvaccin.activity;

import android.content.DialogInterface;

//宝宝信息画面
//确认输入信息监听器
//提示对话框点击确认后保存宝宝信息
final class BabyInfoSaveConfirmListener implements DialogInterface.OnClickListener {
    
    BabyInfoSaveConfirmListener(BabyInfoSaveClickListener saveClickListener) {
        super();
        this.saveClickListener = saveClickListener;
    }
    
    //提示信息的确认对话框点击
    //保存宝宝信息
    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
    	//保存宝宝信息
        BabyInfoActivity.submitBabyInfo(saveClickListener.activity);
    }
    
    //当前BabyInfoSaveClickListener
    final BabyInfoSaveClickListener saveClickListener;
}
