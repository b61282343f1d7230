/*
 * Reacts to the result of saving baby info. On success it shows a confirmation toast and, after a
 * 1000 ms delay on a Handler, runs BabyInfoSaveSuccessRunnable to end the screen with a result. On
 * failure it only shows the error message, and the screen stays open.
 */
package com.jaldador.babyvaccin.activity;

import android.os.Handler;
import android.widget.Toast;

import com.jaldador.babyvaccin.helper.BabyListener;

//宝宝信息画面
//保存宝宝信息回调
final class BabyInfoSaveCallback implements BabyListener {
    
    BabyInfoSaveCallback(BabyInfoActivity activity) {
        super();
        this.activity = activity;
    }
    
    //保存信息成功
    @Override
    public final void onSuccess() {
    	//显示成功信息
        Toast.makeText(activity.activity, "登记宝宝资料成功.", Toast.LENGTH_SHORT).show();
        //登记成功信息显示后关闭
        new Handler().postDelayed(new BabyInfoSaveSuccessRunnable(this), 1000L);
    }

    //保存信息失败
    @Override
    public final void onError(String s) {
    	//显示失败信息
        Toast.makeText(activity.activity, s, Toast.LENGTH_SHORT).show();
    }
    
    //当前BabyInfoActivity
    final BabyInfoActivity activity;
}
