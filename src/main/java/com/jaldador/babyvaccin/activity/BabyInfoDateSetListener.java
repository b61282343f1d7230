package com.jaldador.babyvaccin.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

//宝宝信息
//选择日期监听器
//设定宝宝生日时间
final class BabyInfoDateSetListener implements DatePickerDialog.OnDateSetListener {
    
    BabyInfoDateSetListener(BabyInfoActivity paramBabyInfoActivity) {
        super();
        this.activity = paramBabyInfoActivity;
    }
    
    /**
     * DatePicker months start at 0, so j+1 is shown: j=0, k=5 displays month 1, day 5. The
     * calendar gets j unchanged. 1, 2 and 5 are Calendar YEAR, MONTH and DAY_OF_MONTH.
     */
    @Override
    public final void onDateSet(DatePicker datepicker, int i, int j, int k) {
    	// 日期表示
        activity.birthday = String.format("%d-%d-%d", new Object[] {
            Integer.valueOf(i), Integer.valueOf(j + 1), Integer.valueOf(k)
        });
        //设定日期表示
        activity.birthdayEdit.setText(activity.birthday);
        //设定生日时间
        activity.calendar.set(1, i);
        activity.calendar.set(2, j);
        activity.calendar.set(5, k);
    }
    
    //当前BabyInfoActivity
    final BabyInfoActivity activity;
}
