/*
 * Fills the baby info screen from a loaded BabyInfo or reports why loading failed. On success it
 * writes the id and name into their fields, formats the birthday with the activity's dateFormat
 * into the shared birthday string and its field, and sets the activity's calendar to the same
 * date.
 */
package com.jaldador.babyvaccin.activity;

import android.widget.Toast;

import com.jaldador.babyvaccin.helper.BabyInfoListener;
import com.jaldador.babyvaccin.model.BabyInfo;

//宝宝信息画面
//加载宝宝信息回调
final class BabyInfoLoadCallback implements BabyInfoListener {
    
	BabyInfoLoadCallback(BabyInfoActivity activity) {
	    super();
        this.activity = activity;
    }
	
	//宝宝资料读取成功
    @Override
    public final void onSuccess(BabyInfo babyInfo) {
    	//名称
        activity.babyIdEdit.setText(babyInfo.getBabyId());
        activity.babyNameEdit.setText(babyInfo.getName());
        //生日
        activity.birthday = activity.dateFormat.format(babyInfo.getBirthday());
        // The birthday string matches the text in the field, while the calendar below is set from
        // the raw Date.
        activity.birthdayEdit.setText(activity.birthday);
        //设定日历
        activity.calendar.setTime(babyInfo.getBirthday());
    }
    
    /**
     * A failed load leaves the fields as they were and disables the finish button.
     */
    @Override
    public final void onError(String s) {
    	//显示异常信息
        Toast.makeText(activity.activity, s, Toast.LENGTH_SHORT).show();
        //确定按钮无效
        activity.finishButton.setEnabled(false);
    }
    
    //当前BabyInfoActivity
    final BabyInfoActivity activity;
}
