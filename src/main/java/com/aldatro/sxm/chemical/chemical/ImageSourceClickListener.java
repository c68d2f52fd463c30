/*
 * Handles the change-background menu, which offers three choices: a photo from the media store,
 * the activity's image gallery, or a plain color. Both image choices raise their own usage counter
 * and save every counter through fileHelper. They allow the action only while that counter is 20
 * or less; past that they show the note dialog instead. In either branch, prefs are copied to the
 * SD card when external storage is mounted. The result of the photo pick comes back to the
 * activity under request code 17.
 */
package com.aldatro.sxm.chemical.chemical;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.aldatro.sxm.chemical.R;
import com.aldatro.sxm.chemical.chemical.dialog.ColorPickerDialog;
import com.aldatro.sxm.chemical.chemical.prefs.PrefsBackup;
import com.aldatro.sxm.chemical.global.GlobalState;
import com.aldatro.sxm.chemical.global.LogUtil;

/*
 * 修改背景对话框监听器。
 */
final class ImageSourceClickListener implements View.OnClickListener
{
  final ChemicalActivity activity;

  private ImageSourceClickListener(final ChemicalActivity activity) {
    this.activity = activity;
  }

  /**
   * The byte argument is never read; it only separates this constructor from the private one.
   */
  ImageSourceClickListener(final ChemicalActivity activity, final byte b) {
    this(activity);
  }

  @Override
  public final void onClick(View view) {
    switch (view.getId()) {
    case R.id.btnList1: // 当前相册
      activity.itemsDialog.dismiss();
      // The counter is raised and saved before the limit check, so refused taps count too: the
      // 20th tap still opens the picker, and the 21st shows the note dialog.
      ++ChemicalActivity.imageChangeCount;
      LogUtil
      .log("chemicallog", "MenuFunsProvider-->" + ChemicalActivity.imageChangeCount);
      // 保存一些簿计数据。
      activity.
      fileHelper.saveFuncCounts(
          ChemicalActivity.appOpenCount,
          ChemicalActivity.imageChangeCount,
          ChemicalActivity.
          fontSizeChangeCount,
          ChemicalActivity.fontColorChangeCount,
          ChemicalActivity.
          recoveryDataCount,
          ChemicalActivity.deleteAllDataCount,
          ChemicalActivity.adAppOpenedCount,
          ChemicalActivity.
          sysImageChangeCount,
          ChemicalActivity.trivialOpenCount,
          ChemicalActivity.
          colorOpenCount,
          ChemicalActivity.
          periodicTableOpenCount
          );
      if(ChemicalActivity.imageChangeCount<=20){
      final Intent selectPhotoIntent = new Intent(
          Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
      // Request code 17 identifies this photo pick when its result returns to the activity.
      activity.startActivityForResult(
          selectPhotoIntent, 17);
      // 目标过渡动画。
      activity.overridePendingTransition(R.anim.fade_in_dialog,
          R.anim.fade_out_dialog);
      // The backup runs only when external storage is mounted, and it follows the action in both
      // branches.
      if(GlobalState.storageState.equals(Environment.MEDIA_MOUNTED)){
        PrefsBackup.backupPrefsToSdcard();}
      }else{
        activity.showNoteDialog();
        if(GlobalState.storageState.equals(Environment.MEDIA_MOUNTED)){
          PrefsBackup.backupPrefsToSdcard();
        }
      }
      break;
    case R.id.btnList2: // 系统相册
      activity.itemsDialog.dismiss();
      // Same flow as the photo pick, but it uses its own counter, sysImageChangeCount, so the two
      // 20-use limits are tracked separately.
      ++ChemicalActivity.sysImageChangeCount;
      LogUtil.log("chemicallog",
          "MenuFunsProvider-->sysImageChCnt："
          + ChemicalActivity.sysImageChangeCount);
      // 保存一些簿计数据。
      activity.
      fileHelper.saveFuncCounts(
          ChemicalActivity.appOpenCount,
          ChemicalActivity.
          imageChangeCount,
          ChemicalActivity.
          fontSizeChangeCount,
          ChemicalActivity.
          fontColorChangeCount,
          ChemicalActivity.
          recoveryDataCount,
          ChemicalActivity.
          deleteAllDataCount,
          ChemicalActivity.adAppOpenedCount,
          ChemicalActivity.
          sysImageChangeCount,
          ChemicalActivity.trivialOpenCount,
          ChemicalActivity.
          colorOpenCount,
          ChemicalActivity.
          periodicTableOpenCount
          );
      if(ChemicalActivity.sysImageChangeCount<=20){
      ChemicalActivity.
      showImageGallery(activity);
      if(GlobalState.storageState.equals(Environment.MEDIA_MOUNTED)){
        PrefsBackup.backupPrefsToSdcard();}
      }else{
        activity.showNoteDialog();
        if(GlobalState.storageState.equals(Environment.MEDIA_MOUNTED)){
          PrefsBackup.backupPrefsToSdcard();
        }
      }
      break;
    case R.id.btnList3: // 自定义颜色
      activity.itemsDialog.dismiss();
      // The color choice has no counter or limit; BgColorPickedListener applies the picked color.
      activity.colorPickerDialog = new ColorPickerDialog(activity,
          activity.getString(R.string.formula_Color),
          new BgColorPickedListener(this));
      activity.colorPickerDialog.getWindow().
      setWindowAnimations(R.style.dialogListDefaultAnim);
      activity.colorPickerDialog.show();
      break;
    default:
      break;
    }
  }
}
