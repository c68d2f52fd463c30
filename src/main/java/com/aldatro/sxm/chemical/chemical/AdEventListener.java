/*
 * Receives ad state callbacks for the chemical activity through the AdViLinstener interface; the
 * three handlers, for a failed load, a received ad and a switched ad, have empty bodies and change
 * no state.
 */
package com.aldatro.sxm.chemical.chemical;

import com.andoirdymad.abc.AdVi;
import com.andoirdymad.abc.AdViLinstener;

/**
 * 广告状态事件监听器
 *
 */
final class AdEventListener implements AdViLinstener {

    final ChemicalActivity activity;

    AdEventListener(ChemicalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailedToReceivedAd(AdVi adVi) {
        // 广告加载失败
    	
    }

    @Override
    public final void onReceivedAd(AdVi adVi) {
        // 请求的广告已被加载
    	
    }

    @Override
    public final void onSwitchedAd(AdVi adVi) {
        // 当前显示的广告发生变化
    	
    }

}
