/*
 * Ignores clicks on the vaccine list screen; it holds the activity but never uses it.
 */
package com.jaldador.babyvaccin.activity;

import android.view.View;

//疫苗列表画面
//点击监听器
//画面单击无处理
final class VaccinListNoOpClickListener implements View.OnClickListener {
    
	VaccinListNoOpClickListener(VaccinListActivity activity){
	    super();
        this.activity = activity;
    }
	
    //未处理
    @Override
    public final void onClick(View view) {
    }
    final VaccinListActivity activity;
}
