/*
 * Handles the purchase buttons on the coins screen. Each unlock case checks the PointsM balance
 * against a fixed price. On success it spends the price, sets the matching status flag on
 * GetCoinsActivity to 1 and saves all flags through statusStore. It then overwrites the matching
 * count with a negative value, mirrors it into a ChemicalActivity static and saves all counts
 * through countStore. Finally it disables the button and backs up when storage is mounted. A short
 * balance instead builds a prompt through showDialog, whose two button listeners read the dialog
 * field set there.
 */
package com.aldatro.sxm.chemical.chemical;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.andoirdymad.oabc.PointsM;
import com.aldatro.sxm.chemical.R;
import com.aldatro.sxm.chemical.chemical.prefs.PrefsBackup;
import com.aldatro.sxm.chemical.global.GlobalState;
import com.aldatro.sxm.chemical.global.LogUtil;

final class GetCoinsClickListener implements View.OnClickListener
{ /** * 应用打开次数统计 */
   int appOpenCount;
   /** * 图片切换部分的打开次数 */
   int imageChangeCount;
   /** * 字体大小部分的打开次数统计 */
   int fontSizeChangeCount;
   /** * 字体颜色部分的打开次数统计 */
   int fontColorChangeCount;
   /** * 数据恢复功能的次数统计 */
   int dataRecoveryCount;
   /** * 数据删除功能的打开次数 */
   int dataDeleteCount;
   /** * 系统图标部分的打开次数 */
   int sysImageChangeCount;
   /** * 去除广告功能的使用次数 */
   int adAppOpened;
   /** * 趣味部分的打开次数 */
   int trivialOpenCount;
   /** * 颜色部分的打开次数 */
   int colorOpenCount;
   /** * 化学元素周期表部分的打开次数统计 */
   int periodicTableOpenCount; Dialog dialog;
   /**
    * These view fields and dialog are reassigned on every showDialog call, so they always describe
    * the most recently built prompt and are null before the first one.
    */
   TextView titleView;
   View dialogView;
   TextView messageView;
   Button cancelButton;
   Button confirmButton;
   ImageView coinIcon;
   /**
    * Supplies countStore, statusStore, the status flags and refreshPoints. The constructor reads
    * countStore immediately, so it must be usable before this listener is built.
    */
   final GetCoinsActivity activity;

   /**
    * Each count is cast to Integer and unboxed into an int, so a null value throws
    * NullPointerException and a non-Integer value throws ClassCastException.
    */
   GetCoinsClickListener(final GetCoinsActivity activity){
      this.activity   = activity;
      // loadFuncCounts() is called again for each key, so each count is read from a fresh map.
      this.appOpenCount   = (Integer)activity.countStore.loadFuncCounts().get("appOpenCnt");
      this.imageChangeCount  = (Integer)activity.countStore.loadFuncCounts().get("imgChCnt");
      this.fontSizeChangeCount   = (Integer)activity.countStore.loadFuncCounts().get("fontSizeChCnt");
      this.fontColorChangeCount  = (Integer)activity.countStore.loadFuncCounts().get("fontColorChCnt");
      this.dataRecoveryCount = (Integer)activity.countStore.loadFuncCounts().get("recoveryDataCnt");
      this.dataDeleteCount   = (Integer)activity.countStore.loadFuncCounts().get("deleteAllDataCnt");
      this.sysImageChangeCount   = (Integer)activity.countStore.loadFuncCounts().get("sysImageChCnt");
      this.adAppOpened   = (Integer) activity.countStore.loadFuncCounts().get("adAppOpened");
      this.trivialOpenCount  = (Integer) activity.countStore.loadFuncCounts().get("trivialOpdCnt");
      this.colorOpenCount   = (Integer) activity.countStore.loadFuncCounts().get("colorOpdCnt");
      this.periodicTableOpenCount   = (Integer) activity.countStore.loadFuncCounts().get("periodicTblOpdCnt");
   }

   /**
    * Builds a fresh dialog from the msgdialog layout on each call, fills in the prompt texts and
    * wires its two buttons. The new Dialog replaces the dialog field, which both button listeners
    * read when they are clicked.
    */
   private void showDialog(){
      dialog = new Dialog(activity , R.style.addDialog);
      dialogView = View.inflate(activity, R.layout.msgdialog, null);
      titleView = (TextView) dialogView.findViewById(R.id.msgTitle);
      confirmButton = (Button) dialogView.findViewById(R.id.confirmBtn);
      messageView = (TextView) dialogView.findViewById(R.id.msgMain);
      cancelButton = (Button) dialogView.findViewById(R.id.cancelBtn);
      coinIcon = (ImageView)dialogView.findViewById(R.id.imgIcoin);
      // Alpha here runs from 0 to 255, so 150 leaves the icon about 59% opaque and the 100 given
      // to the button backgrounds below about 39%.
      coinIcon.setAlpha(150);
      titleView.setText(R.string.earnMoney);
      messageView.setText(R.string.coinsLackMeg);
      confirmButton.setText(R.string.goon);
      cancelButton.setText(R.string.giveup);
      confirmButton.getBackground().setAlpha(100);
      cancelButton.getBackground().setAlpha(100);

      // Both listeners receive this object so they can reach the dialog field and, for the offers
      // wall, activity.
      confirmButton.setOnClickListener(new OffersWallClickListener(this));
      cancelButton.setOnClickListener(new DismissDialogClickListener(this));
      // The dialog width is 98% of GlobalState.screenWidth, cast down to an int. For example, 480
      // gives 470 (from 470.4).
      dialog.setContentView(dialogView,new Gallery.LayoutParams((int)(GlobalState.screenWidth * .98f), Gallery.LayoutParams.WRAP_CONTENT));
      dialog.show();

   } @Override public final void onClick(View v){
      final Button b = (Button) v;

      switch (b.getId())
      { case R.id.openImageChange:
         LogUtil.log("chemicallog", "GetCoinsActivity-->openImageChange");
         // Price 50. The balance test uses >=, so a balance of exactly 50 buys the unlock while 49
         // opens the prompt instead.
         final int imageOpenCost_ = 50; final PointsM pointsManager = PointsM.getInstance(activity);

         if (pointsManager.queryPoints() >= imageOpenCost_){
            pointsManager.spendPoints(imageOpenCost_);
            // The flag is set on the activity before saveCoins because saveCoins is passed the
            // activity's current flags; setting it afterwards would save the old 0 or previous
            // value.
            activity.imageChangeStatus = 1;
            // saveCoins also takes values by position: app, image, font size, font color, delete,
            // recovery, system image, ads, trivial, color, periodic table. Delete comes before
            // recovery here, but after it in saveFuncCounts.
            activity.statusStore.saveCoins(activity.appOpenStatus, activity.imageChangeStatus, activity.fontSizeStatus, activity.fontColorStatus, activity.dataDeleteStatus, activity.dataRecoveryStatus, activity.sysImageStatus,activity.removeAdsStatus,activity.trivialStatus, activity.colorStatus, activity.periodicTblStatus);
            // The count is overwritten with -5000, not stepped. The same value goes to
            // ChemicalActivity so code reading that static sees it without reloading countStore.
            imageChangeCount = -5000;
            ChemicalActivity.imageChangeCount = imageChangeCount;
            // The counts are positional. Keep this order matched to every other countStore.saveFuncCounts
            // call here.
            activity.countStore.saveFuncCounts(appOpenCount, imageChangeCount, fontSizeChangeCount, fontColorChangeCount, dataRecoveryCount, dataDeleteCount, adAppOpened, sysImageChangeCount, trivialOpenCount, colorOpenCount,periodicTableOpenCount);
            // Disabling the button stops a second purchase of this unlock from the same button on
            // this screen.
            b.setEnabled(false); b.setText(R.string.openimageChg);
            // The backup runs only when GlobalState.storageState equals "mounted", and only after
            // both stores have been written.
            if(GlobalState.storageState.equals("mounted")) PrefsBackup.backupPrefsToSdcard();
         }else{
            // Short balance: nothing is spent or saved, and the prompt offers the offers wall or a
            // dismiss.
            showDialog();
         } activity.refreshPoints();
         break;
      // Same flow as the image case at the same price of 50, updating fontSizeStatus and
      // fontSizeChangeCount.
      case R.id.openFontSizeChange:
         LogUtil.log("chemicallog", "GetCoinsActivity-->openFontSizeChange--");
         final int fontSizeChgCost_ = 50;
         // Each case declares its own price and PointsM local under a distinct name because all
         // cases share one switch scope, where a repeated name would not compile.
         final PointsM pointsManager_ = PointsM.getInstance(activity);
         if (pointsManager_.queryPoints() >= fontSizeChgCost_) {
            pointsManager_.spendPoints(fontSizeChgCost_);
            activity.fontSizeStatus = 1;
            activity.statusStore.saveCoins(activity.appOpenStatus, activity.imageChangeStatus, activity.fontSizeStatus, activity.fontColorStatus, activity.dataDeleteStatus, activity.dataRecoveryStatus, activity.sysImageStatus,activity.removeAdsStatus,activity.trivialStatus, activity.colorStatus, activity.periodicTblStatus);
            fontSizeChangeCount = -5000;
            ChemicalActivity.fontSizeChangeCount = fontSizeChangeCount;
            activity.countStore.saveFuncCounts(appOpenCount, imageChangeCount, fontSizeChangeCount, fontColorChangeCount, dataRecoveryCount, dataDeleteCount, adAppOpened, sysImageChangeCount, trivialOpenCount, colorOpenCount,periodicTableOpenCount);
            b.setEnabled(false);
            b.setText(R.string.openSizeChg);
            if(GlobalState.storageState.equals("mounted")) PrefsBackup.backupPrefsToSdcard();
         } else {
            showDialog();
         }
         // Called on both branches, after any spend has happened.
         activity.refreshPoints();
         break;
      // Same flow at price 50 for fontColorStatus; ChemicalActivity.fontColorChangeCount receives
      // the -5000.
      case R.id.openFontColorChange:
         LogUtil.log("chemicallog", "GetCoinsActivity-->openFontColorChange");
         final int fontColorChgCost_ = 50; final PointsM pointsManager_2 = PointsM.getInstance(activity);
         if (pointsManager_2.queryPoints() >= fontColorChgCost_){
            pointsManager_2.spendPoints(fontColorChgCost_);
            activity.fontColorStatus = 1;
            activity.statusStore.saveCoins(activity.appOpenStatus, activity.imageChangeStatus, activity.fontSizeStatus, activity.fontColorStatus, activity.dataDeleteStatus, activity.dataRecoveryStatus, activity.sysImageStatus,activity.removeAdsStatus,activity.trivialStatus, activity.colorStatus, activity.periodicTblStatus);
            fontColorChangeCount = -5000;
            ChemicalActivity.fontColorChangeCount = fontColorChangeCount;
            activity.countStore.saveFuncCounts(appOpenCount, imageChangeCount, fontSizeChangeCount, fontColorChangeCount, dataRecoveryCount, dataDeleteCount, adAppOpened, sysImageChangeCount, trivialOpenCount, colorOpenCount,periodicTableOpenCount);
            b.setEnabled(false); b.setText(R.string.openColorChg);
            if(GlobalState.storageState.equals("mounted")) PrefsBackup.backupPrefsToSdcard();

         } else {
            showDialog();
         } activity.refreshPoints();
         break;
      // Price 50. The count is named dataRecoveryCount here but is mirrored to
      // ChemicalActivity.recoveryDataCount and passed fifth to saveFuncCounts.
      case R.id.openDataRecovery:
         LogUtil.log("chemicallog", "GetCoinsActivity-->openDataRecovery");
         final int dataRecoveryCost_ = 50; final PointsM pointsManager_3 = PointsM.getInstance(activity);
         if (pointsManager_3.queryPoints() >= dataRecoveryCost_){
            pointsManager_3.spendPoints(dataRecoveryCost_);
            activity.dataRecoveryStatus = 1;
            activity.statusStore.saveCoins(activity.appOpenStatus, activity.imageChangeStatus, activity.fontSizeStatus, activity.fontColorStatus, activity.dataDeleteStatus, activity.dataRecoveryStatus, activity.sysImageStatus,activity.removeAdsStatus,activity.trivialStatus, activity.colorStatus, activity.periodicTblStatus);
            dataRecoveryCount = -5000;
            ChemicalActivity.recoveryDataCount = dataRecoveryCount;
            activity.countStore.saveFuncCounts(appOpenCount, imageChangeCount, fontSizeChangeCount, fontColorChangeCount, dataRecoveryCount, dataDeleteCount, adAppOpened, sysImageChangeCount, trivialOpenCount, colorOpenCount,periodicTableOpenCount);
            b.setEnabled(false); b.setText(R.string.dataRecoveryFun);
            if(GlobalState.storageState.equals("mounted")) PrefsBackup.backupPrefsToSdcard();

         } else {
            showDialog();
         } activity.refreshPoints();
         // Data delete, price 50: mirrored to ChemicalActivity.deleteAllDataCount and passed sixth
         // to saveFuncCounts, though dataDeleteStatus is fifth in saveCoins.
         break; case R.id.openDataDelete:
         LogUtil.log("chemicallog", "GetCoinsActivity-->openDataDelete");
         final int dataDeleteCost_ = 50; final PointsM pointsManager_4 = PointsM.getInstance(activity);
         if (pointsManager_4.queryPoints() >= dataDeleteCost_){
            pointsManager_4.spendPoints(dataDeleteCost_);
            activity.dataDeleteStatus = 1; activity.statusStore.saveCoins(activity.appOpenStatus, activity.imageChangeStatus, activity.fontSizeStatus, activity.fontColorStatus, activity.dataDeleteStatus, activity.dataRecoveryStatus, activity.sysImageStatus,activity.removeAdsStatus,activity.trivialStatus, activity.colorStatus, activity.periodicTblStatus);
            dataDeleteCount = -5000;
            ChemicalActivity.deleteAllDataCount = dataDeleteCount;
            activity.countStore.saveFuncCounts(appOpenCount, imageChangeCount, fontSizeChangeCount, fontColorChangeCount, dataRecoveryCount, dataDeleteCount, adAppOpened, sysImageChangeCount, trivialOpenCount, colorOpenCount,periodicTableOpenCount);
            b.setEnabled(false); b.setText(R.string.dataDeleteAll);
            if(GlobalState.storageState.equals("mounted")) PrefsBackup.backupPrefsToSdcard();
         }else {
            showDialog();
         } activity.refreshPoints();
         break;
      // Price 50. sysImageChangeCount goes eighth in saveFuncCounts, after adAppOpened, while
      // sysImageStatus is seventh in saveCoins, before removeAdsStatus.
      case R.id.openSysImageChange:
         LogUtil.log("chemicallog", "GetCoinsActivity-->openSysImageChange");
         final int sysImageChangeCost_ = 50; final PointsM pointsManager_5 = PointsM.getInstance(activity);
         if (pointsManager_5.queryPoints() >= sysImageChangeCost_){
            pointsManager_5.spendPoints(sysImageChangeCost_);
            activity.sysImageStatus = 1;
            activity.statusStore.saveCoins(activity.appOpenStatus, activity.imageChangeStatus, activity.fontSizeStatus, activity.fontColorStatus, activity.dataDeleteStatus, activity.dataRecoveryStatus, activity.sysImageStatus,activity.removeAdsStatus,activity.trivialStatus, activity.colorStatus, activity.periodicTblStatus);
            sysImageChangeCount = -5000;
            ChemicalActivity.sysImageChangeCount = sysImageChangeCount;
            activity.countStore.saveFuncCounts(appOpenCount, imageChangeCount, fontSizeChangeCount, fontColorChangeCount, dataRecoveryCount, dataDeleteCount, adAppOpened, sysImageChangeCount, trivialOpenCount, colorOpenCount,periodicTableOpenCount);
            b.setEnabled(false); b.setText(R.string.sysImageChFun);
            if(GlobalState.storageState.equals("mounted")) PrefsBackup.backupPrefsToSdcard();
         }else {
            showDialog();
         } activity.refreshPoints();
         break;
         // Trivial unlock, price 50; its -5000 count is mirrored to
         // ChemicalActivity.trivialOpenCount and passed ninth to saveFuncCounts.
         case R.id.openTrivialChange:
        	 LogUtil.log("chemicallog", "GetCoinsActivity-->openTrivialChange");
             final int trivialOpenCost_ = 50; final PointsM pointsManager_6 = PointsM.getInstance(activity);
             if (pointsManager_6.queryPoints() >= trivialOpenCost_) {
                pointsManager_6.spendPoints(trivialOpenCost_);
                activity.trivialStatus = 1;
                activity.statusStore.saveCoins(activity.appOpenStatus, activity.imageChangeStatus, activity.fontSizeStatus, activity.fontColorStatus, activity.dataDeleteStatus, activity.dataRecoveryStatus, activity.sysImageStatus,activity.removeAdsStatus,activity.trivialStatus, activity.colorStatus, activity.periodicTblStatus);
                trivialOpenCount = -5000;
                ChemicalActivity.trivialOpenCount = trivialOpenCount;
                activity.countStore.saveFuncCounts(appOpenCount, imageChangeCount, fontSizeChangeCount, fontColorChangeCount, dataRecoveryCount, dataDeleteCount, adAppOpened, sysImageChangeCount, trivialOpenCount, colorOpenCount,periodicTableOpenCount);
                b.setEnabled(false);
                b.setText(R.string.trivialChFun);
                if(GlobalState.storageState.equals("mounted")) PrefsBackup.backupPrefsToSdcard();
             }else {
                showDialog();
             }
             activity.refreshPoints();
		break;
         // Color unlock, price 50; colorOpenCount is mirrored to ChemicalActivity.colorOpenCount
         // and passed tenth to saveFuncCounts.
         case R.id.openColorChange:
        	 LogUtil.log("chemicallog", "GetCoinsActivity-->openColorChange");
             final int colorOpenCost_ = 50; final PointsM pointsManager_7 = PointsM.getInstance(activity);
             if (pointsManager_7.queryPoints() >= colorOpenCost_) {
                pointsManager_7.spendPoints(colorOpenCost_);
                activity.colorStatus = 1;
                activity.statusStore.saveCoins(activity.appOpenStatus, activity.imageChangeStatus, activity.fontSizeStatus, activity.fontColorStatus, activity.dataDeleteStatus, activity.dataRecoveryStatus, activity.sysImageStatus,activity.removeAdsStatus,activity.trivialStatus, activity.colorStatus, activity.periodicTblStatus);
                colorOpenCount = -5000;
                ChemicalActivity.colorOpenCount = colorOpenCount;
                activity.countStore.saveFuncCounts(appOpenCount, imageChangeCount, fontSizeChangeCount, fontColorChangeCount, dataRecoveryCount, dataDeleteCount, adAppOpened, sysImageChangeCount, trivialOpenCount, colorOpenCount,periodicTableOpenCount);
                b.setEnabled(false);
                b.setText(R.string.colorChFun);
                if(GlobalState.storageState.equals("mounted")) PrefsBackup.backupPrefsToSdcard();
             }else {
                showDialog();
             }
             activity.refreshPoints();
		break;
         // Periodic table unlock, price 50; its count is mirrored to
         // ChemicalActivity.periodicTableOpenCount and passed last to both save calls.
         case R.id.openPeriodicTblChange:
        	 LogUtil.log("chemicallog", "GetCoinsActivity-->openPeriodicTblChange");
             final int periodicTblCost_ = 50; final PointsM pointsManager_8 = PointsM.getInstance(activity);
             if (pointsManager_8.queryPoints() >= periodicTblCost_) {
                pointsManager_8.spendPoints(periodicTblCost_);
                activity.periodicTblStatus = 1;
                activity.statusStore.saveCoins(activity.appOpenStatus, activity.imageChangeStatus, activity.fontSizeStatus, activity.fontColorStatus, activity.dataDeleteStatus, activity.dataRecoveryStatus, activity.sysImageStatus,activity.removeAdsStatus,activity.trivialStatus, activity.colorStatus, activity.periodicTblStatus);
                periodicTableOpenCount = -5000;
                ChemicalActivity.periodicTableOpenCount = periodicTableOpenCount;
                activity.countStore.saveFuncCounts(appOpenCount, imageChangeCount, fontSizeChangeCount, fontColorChangeCount, dataRecoveryCount, dataDeleteCount, adAppOpened, sysImageChangeCount, trivialOpenCount, colorOpenCount,periodicTableOpenCount);
                b.setEnabled(false);
                b.setText(R.string.periodicTblChFun);
                if(GlobalState.storageState.equals("mounted")) PrefsBackup.backupPrefsToSdcard();
             }else {
                showDialog();
             }
             activity.refreshPoints();
		break;
         // Price 80 instead of 50, and the count becomes -9999 instead of -5000; adAppOpened is
         // mirrored to ChemicalActivity.adAppOpenedCount and passed seventh to saveFuncCounts.
         case R.id.removeAds: //去除广告条
        	 LogUtil.log("chemicallog", "GetCoinsActivity-->removeAds");
             final int removeAdsPrice_ = 80; final PointsM pointsManager_9 = PointsM.getInstance(activity);
             if (pointsManager_9.queryPoints() >= removeAdsPrice_){
                pointsManager_9.spendPoints(removeAdsPrice_);
                activity.removeAdsStatus= 1;
                activity.statusStore.saveCoins(activity.appOpenStatus, activity.imageChangeStatus, activity.fontSizeStatus, activity.fontColorStatus, activity.dataDeleteStatus, activity.dataRecoveryStatus, activity.sysImageStatus,activity.removeAdsStatus,activity.trivialStatus, activity.colorStatus, activity.periodicTblStatus);
                adAppOpened = -9999;
                ChemicalActivity.adAppOpenedCount = adAppOpened;
                activity.countStore.saveFuncCounts(appOpenCount, imageChangeCount, fontSizeChangeCount, fontColorChangeCount, dataRecoveryCount, dataDeleteCount, adAppOpened, sysImageChangeCount, trivialOpenCount, colorOpenCount,periodicTableOpenCount);
                b.setEnabled(false);
                b.setText(R.string.removeAdsSuccess);
                if(GlobalState.storageState.equals("mounted")) PrefsBackup.backupPrefsToSdcard();
             }else {
                showDialog();
             }
             activity.refreshPoints();
		break;
         // The highest price, 150. appOpenStatus and appOpenCount each go first in their save
         // call, and the count becomes -9999.
         case R.id.buyapp:
        	 LogUtil.log("chemicallog", "GetCoinsActivity-->buyapp");
             final int appOpenCost_ = 150; final PointsM pointsManager_10 = PointsM.getInstance(activity);
             // A balance of 149 falls through to the prompt; 150 or more completes the purchase.
             if (pointsManager_10.queryPoints() >= appOpenCost_) {
                pointsManager_10.spendPoints(appOpenCost_);
                activity.appOpenStatus = 1;
                activity.statusStore.saveCoins(activity.appOpenStatus, activity.imageChangeStatus, activity.fontSizeStatus, activity.fontColorStatus, activity.dataDeleteStatus, activity.dataRecoveryStatus, activity.sysImageStatus,activity.removeAdsStatus,activity.trivialStatus, activity.colorStatus, activity.periodicTblStatus);
                appOpenCount= -9999;
                ChemicalActivity.appOpenCount = appOpenCount;
                activity.countStore.saveFuncCounts(appOpenCount, imageChangeCount, fontSizeChangeCount, fontColorChangeCount, dataRecoveryCount, dataDeleteCount, adAppOpened, sysImageChangeCount, trivialOpenCount, colorOpenCount,periodicTableOpenCount);
                b.setEnabled(false);
                b.setText(R.string.appOffered);
                if(GlobalState.storageState.equals("mounted")) PrefsBackup.backupPrefsToSdcard();
             }else {
                showDialog();
             }
             activity.refreshPoints();
		break;
         // Only calls refreshPoints; nothing is spent or saved.
         case R.id.btn_refresh:
        	 LogUtil.log("chemicallog", "GetCoinsActivity-->btn_refresh");
              activity.refreshPoints();
             break; default:break;
      } }
}
