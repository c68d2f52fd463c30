/*
 * Dispatches the seven main-menu entries by button id. Most entries close both menuDialog and
 * itemsDialog, then open another part of the activity: the delete-all flow, the add-data dialog,
 * the introduction, the coins screen or the extended-function dialog. The last entry saves state
 * and finishes every registered activity. btnList2 and any unmatched id only close the menu.
 */
package com.aldatro.sxm.chemical.chemical;

import android.app.Activity;
import android.view.View;

import com.aldatro.sxm.chemical.R;
import com.aldatro.sxm.chemical.chemical.prefs.PrefsBackup;
import com.aldatro.sxm.chemical.global.App;
import com.aldatro.sxm.chemical.global.GlobalState;
import com.aldatro.sxm.chemical.global.LogUtil;

import java.util.Set;

final class MainMenuClickListener implements View.OnClickListener {
	
	final ChemicalActivity activity;
	
	private MainMenuClickListener(final ChemicalActivity activity) {
		super();
		this.activity = activity;
	}
	
	MainMenuClickListener(final ChemicalActivity activity, final byte ignored) {
		this(activity);
	}
	
	@Override
	public final void onClick(final View v) {
		switch (v.getId()) {
			case R.id.btnList1:
				this.activity.menuDialog.dismiss();
				this.activity.itemsDialog.dismiss();
				
				// The counter is static on ChemicalActivity and is saved to appStatsStore with the
				// ten other usage counters right after the increment, so the stored value includes
				// this press.
				ChemicalActivity.deleteAllDataCount++;
				
				LogUtil.log("chemicallog", "MenuFunsProvider-->deleteAllDataCnt：" + ChemicalActivity.deleteAllDataCount);
				
				this.activity.appStatsStore.saveFuncCounts(
						ChemicalActivity.appOpenCount, ChemicalActivity.imageChangeCount, ChemicalActivity.fontSizeChangeCount, ChemicalActivity.fontColorChangeCount,
						ChemicalActivity.recoveryDataCount, ChemicalActivity.deleteAllDataCount, ChemicalActivity.adAppOpenedCount,
						ChemicalActivity.sysImageChangeCount, ChemicalActivity.trivialOpenCount, ChemicalActivity.colorOpenCount, ChemicalActivity.periodicTableOpenCount);
				
				// Up to 16 presses still show the delete-all dialog; from the 17th on (a count of
				// 17) the note dialog is shown instead. Both paths back up the preferences only
				// when GlobalState.storageState is "mounted".
				if (ChemicalActivity.deleteAllDataCount <= 16) {
					this.activity.showDeleteAllDialog();
					
					if (GlobalState.storageState.equals("mounted")) {
						PrefsBackup.backupPrefsToSdcard();  //备份数据到sdcard
					}
				}
				else {
					this.activity.showNoteDialog();
					
					if (GlobalState.storageState.equals("mounted")) {
						PrefsBackup.backupPrefsToSdcard();  //备份数据到sdcard
					}
				}
				
				break;
			
			case R.id.btnList2:
				// Only the menu is closed; itemsDialog is left as it is.
				this.activity.menuDialog.dismiss();
				
				break;
			
			case R.id.btnList3:
				this.activity.menuDialog.dismiss();
				this.activity.itemsDialog.dismiss();
				ChemicalActivity.showAddDataDialog(this.activity);
				break;
			
			case R.id.btnList4:
				this.activity.menuDialog.dismiss();
				this.activity.itemsDialog.dismiss();
				this.activity.showIntroduceDialog();
				
				break;
			
			case R.id.btnList5:
				this.activity.menuDialog.dismiss();
				this.activity.itemsDialog.dismiss();
				ChemicalActivity.openGetCoins(this.activity);
				break;
			
			case R.id.btnList6:
				this.activity.menuDialog.dismiss();
				this.activity.itemsDialog.dismiss();
				this.activity.showExtendedFunctionDialog();
				break;
			
			case R.id.btnList7:
				this.activity.menuDialog.dismiss();
				this.activity.itemsDialog.dismiss();
				
				GlobalState.secondaryToast.setMessage(R.string.exit);
				GlobalState.secondaryToast.show();
				
				// State is saved before the activities are finished below.
				this.activity.saveStateOnExit();
				
				// Every activity held in App.activities is finished, not just this one. The
				// cast to Set<Activity> is unchecked.
				for (final Activity act: (Set<Activity>) ((App) this.activity.getApplication()).activities) {
					act.finish();
				}
				
				break;
			
			default:
				this.activity.menuDialog.dismiss();
				break;
		}
	}
}
