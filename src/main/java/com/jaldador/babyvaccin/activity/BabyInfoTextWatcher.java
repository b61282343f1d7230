/*
 * Watches the baby name field and shows its hint view only while the field is empty. Only
 * afterTextChanged acts; the before and during callbacks do nothing.
 */
package com.jaldador.babyvaccin.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

//宝宝信息画面
// 宝宝昵称的输入检查
// 宝宝昵称输入有效值，提示消息不显示
// 宝宝昵称输入无效值，提示消息显示
final class BabyInfoTextWatcher implements TextWatcher {
    
	BabyInfoTextWatcher(BabyInfoActivity activity){
	    super();
        this.activity = activity;
    }
	
	//文本更改前无处理
    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {}

    //文本更改中无处理
    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {}

    //文本更改后
    @Override
    public final void afterTextChanged(Editable editable) {
        // INVISIBLE rather than GONE keeps the hint's space in the layout, so the screen does not
        // shift when the first character is typed or the last one is deleted.
        if(editable.length() == 0) {//字符0
        	//提示消息显示
            activity.babyNameHintView.setVisibility(View.VISIBLE);
        } else {//字符其他数
        	//提示消息不显示
            activity.babyNameHintView.setVisibility(View.INVISIBLE);
        }
    }
    
    // 当前BabyInfoActivity
    final BabyInfoActivity activity;
}
