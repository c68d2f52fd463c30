/*
 * Receives the ad view's three callbacks (failed, received, switched) and does nothing in any of
 * them; it only keeps the AutoPaly instance passed in at construction.
 */
package com.aldatro.sxm.chemical.chemical;

import com.andoirdymad.abc.AdVi;
import com.andoirdymad.abc.AdViLinstener;

/*
 * 赞助广告监听器。
 */
final class AutoPlayAdListener implements
AdViLinstener {
  final AutoPaly player;

  AutoPlayAdListener(final AutoPaly player) {
    this.player = player;
  }

  @Override
  public final void onFailedToReceivedAd(final AdVi adView) {
  }

  @Override
  public final void onReceivedAd(final AdVi adView) {
  }

  @Override
  public final void onSwitchedAd(final AdVi adView) {
  }
}
