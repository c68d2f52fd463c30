/*
 * Handles the tools menu. btnList1, btnList2 and btnList4 open TrivialActivity, ColorActivity or
 * the HTML dialog, while btnList3 only shows a toast. Each opening entry follows one pattern:
 * raise its own static counter, log it, save all eleven counters through fileHelper, then open
 * only if the counter is 20 or less, otherwise show the note dialog. In both branches, prefs are
 * backed up to the SD card when external storage is mounted.
 */
package com.aldatro.sxm.chemical.chemical;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.aldatro.sxm.chemical.R;
import com.aldatro.sxm.chemical.chemical.prefs.PrefsBackup;
import com.aldatro.sxm.chemical.color.ColorActivity;
import com.aldatro.sxm.chemical.global.GlobalState;
import com.aldatro.sxm.chemical.global.LogUtil;
import com.aldatro.sxm.chemical.trivial.TrivialActivity;

final class MenuItemClickListener implements View.OnClickListener
{
  final ChemicalActivity activity;

  private MenuItemClickListener(final ChemicalActivity activity) {
    this.activity = activity;
  }

  /**
   * The byte argument is never read; it only separates this constructor from the private one.
   */
  MenuItemClickListener(final ChemicalActivity activity, final byte b) {
    this(activity);
  }

  @Override
  public final void onClick(View view) {
    // The menu closes first for every button, including ids the switch does not handle.
    activity.itemsDialog.dismiss();
    // One empty intent serves both activity launches; setClass fills in the target for each case.
    final Intent intent = new Intent();
    switch (view.getId()) {
    case R.id.btnList1:
      // Counting happens before the check, so a refused opening still counts: a value of 20 opens
      // TrivialActivity, while 21 and above only show the note dialog.
      ++ChemicalActivity.trivialOpenCount;
      LogUtil.log("chemicallog", "MenuFunsProvider-->trivialOpdCnt："+ChemicalActivity.trivialOpenCount);
      // Every call passes all eleven counters in the same order; only the one just raised has
      // changed since the last save.
      activity.fileHelper.saveFuncCounts(
          ChemicalActivity.appOpenCount,
          ChemicalActivity.imageChangeCount,
          ChemicalActivity.fontSizeChangeCount,
          ChemicalActivity.fontColorChangeCount,
          ChemicalActivity.
          recoveryDataCount,
          ChemicalActivity.deleteAllDataCount,
          ChemicalActivity.adAppOpenedCount,
          ChemicalActivity.
          sysImageChangeCount,
          ChemicalActivity.
          trivialOpenCount,
          ChemicalActivity.
          colorOpenCount,
          ChemicalActivity.
          periodicTableOpenCount
          );
      // 打开次数超过 20 次后改为弹出确认对话框。
      if(ChemicalActivity.trivialOpenCount<=20){
      // Here the backup happens before the launch, whereas the background menu runs it after the
      // pick.
      if(GlobalState.storageState.equals(Environment.MEDIA_MOUNTED)){
        PrefsBackup.backupPrefsToSdcard();}
      intent.setClass(this.activity, TrivialActivity.class);
      activity.startActivity(intent);
      // Fade animations replace the default transition to the new screen.
      activity.overridePendingTransition(R.anim.fade_in_dialog,R.anim.fade_out_dialog);
      }else{
        activity.showNoteDialog();
        if(GlobalState.storageState.equals(Environment.MEDIA_MOUNTED)){
          PrefsBackup.backupPrefsToSdcard();
        }
      }
      break;
    case R.id.btnList2: // 颜色
      // colorOpenCount has its own 20-use limit, independent of the other entries.
      ++ChemicalActivity.colorOpenCount;
      LogUtil.log("chemicallog", "MenuFunsProvider-->colorOpdCnt："+ChemicalActivity.colorOpenCount);
      activity.fileHelper.saveFuncCounts(
          ChemicalActivity.appOpenCount,
          ChemicalActivity.imageChangeCount,
          ChemicalActivity.fontSizeChangeCount,
          ChemicalActivity.fontColorChangeCount,
          ChemicalActivity.
          recoveryDataCount,
          ChemicalActivity.deleteAllDataCount,
          ChemicalActivity.adAppOpenedCount,
          ChemicalActivity.
          sysImageChangeCount,
          ChemicalActivity.
          trivialOpenCount,
          ChemicalActivity.
          colorOpenCount,
          ChemicalActivity.
          periodicTableOpenCount
          );
      if(ChemicalActivity.colorOpenCount<=20){
      if(GlobalState.storageState.equals(Environment.MEDIA_MOUNTED)){
        PrefsBackup.backupPrefsToSdcard();}
      intent.setClass(this.activity, ColorActivity.class);
      activity.startActivity(intent);
      activity.overridePendingTransition(R.anim.fade_in_dialog,R.anim.fade_out_dialog);
      }else{
        activity.showNoteDialog();
        if(GlobalState.storageState.equals(Environment.MEDIA_MOUNTED)){
          PrefsBackup.backupPrefsToSdcard();
        }
      }
      break;
    case R.id.btnList3: // 物质性质
          // This entry has no counter, save or backup, and the toast text is written in the code
          // rather than taken from a string resource.
          Toast.makeText(activity.getApplicationContext(),
              "物质性质，正在更新，敬请期待！", Toast.LENGTH_SHORT)
              .show();
      break;
    case R.id.btnList4: // 表中之表
      // Same pattern with periodicTableOpenCount, but the allowed branch shows a dialog through
      // showHtmlDialog instead of starting an activity, so there is no transition override.
      ++ChemicalActivity.periodicTableOpenCount;
      LogUtil.log("chemicallog", "MenuFunsProvider-->periodicTblOpdCnt："+ChemicalActivity.periodicTableOpenCount);
      activity.fileHelper.saveFuncCounts(
          ChemicalActivity.appOpenCount,
          ChemicalActivity.imageChangeCount,
          ChemicalActivity.fontSizeChangeCount,
          ChemicalActivity.fontColorChangeCount,
          ChemicalActivity.
          recoveryDataCount,
          ChemicalActivity.deleteAllDataCount,
          ChemicalActivity.adAppOpenedCount,
          ChemicalActivity.
          sysImageChangeCount,
          ChemicalActivity.
          trivialOpenCount,
          ChemicalActivity.
          colorOpenCount,
          ChemicalActivity.
          periodicTableOpenCount
          );
      if(ChemicalActivity.periodicTableOpenCount<=20){
        if(GlobalState.storageState.equals(Environment.MEDIA_MOUNTED)){
          PrefsBackup.backupPrefsToSdcard();}
      ChemicalActivity.showHtmlDialog(activity);
      }else{
        activity.showNoteDialog();
        if(GlobalState.storageState.equals(Environment.MEDIA_MOUNTED)) {
          PrefsBackup.backupPrefsToSdcard();

        }
      }
      break;
    default:
      break;
    }
  }
}
