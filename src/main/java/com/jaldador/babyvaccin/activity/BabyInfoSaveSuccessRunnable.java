/*
 * Runs after the delay that BabyInfoSaveCallback posts on a successful save, and ends the baby
 * info screen through finishWithResult with the string SUCCEED.
 */
package com.jaldador.babyvaccin.activity;

//宝宝信息画面
//显示信息结束设定
//宝宝信息画面结束
final class BabyInfoSaveSuccessRunnable implements Runnable {
    
	BabyInfoSaveSuccessRunnable(BabyInfoSaveCallback babyinfosavecallback) {
	    super();
        this.callback = babyinfosavecallback;
    }
    
	// 设定成功
	// 宝宝信息画面结束
    @Override
    public final void run() {
    	// 宝宝信息画面结束
        BabyInfoActivity.finishWithResult(callback.activity, "SUCCEED");
    }
    
    //当前BabyInfoSaveCallback
    final BabyInfoSaveCallback callback;
}
