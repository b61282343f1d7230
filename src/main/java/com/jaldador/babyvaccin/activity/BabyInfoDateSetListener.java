package com.jaldador.babyvaccin.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

//宝宝信息
//选择日期监听器
//设定宝宝生日时间
final class BabyInfoDateSetListener implements DatePickerDialog.OnDateSetListener {
    
    BabyInfoDateSetListener(BabyInfoActivity activity) {
        super();
        this.activity = activity;
    }
    
    /**
     * DatePicker months start at 0, so month+1 is shown: month 0, day 5 displays month 1, day 5. The
     * calendar gets month unchanged.
     */
    @Override
    public final void onDateSet(DatePicker datepicker, int year, int month, int day) {
    	// 日期表示
        activity.birthday = String.format("%d-%d-%d", year, month + 1, day);
        //设定日期表示
        activity.birthdayEdit.setText(activity.birthday);
        //设定生日时间
        activity.calendar.set(Calendar.YEAR, year);
        activity.calendar.set(Calendar.MONTH, month);
        activity.calendar.set(Calendar.DAY_OF_MONTH, day);
    }
    
    //当前BabyInfoActivity
    final BabyInfoActivity activity;
}
