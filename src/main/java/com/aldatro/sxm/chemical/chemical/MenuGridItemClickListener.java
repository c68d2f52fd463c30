/*
 * Handles taps on the grid menu of ChemicalActivity. Every tap first reloads ten usage counters
 * from appStatsStore into ChemicalActivity's static fields and may rebuild the screen; the tapped
 * position then picks a case. Scan mode toggles and rebuilds the activity through onCreate, and
 * the background case has no counter. The font size, font colour and recovery cases count each
 * use, save all counters, choose between their own dialog and showNoteDialog by a limit, and back
 * the preferences up when storage is mounted. The last case fills the activity's shared items
 * dialog with main menu buttons, all handled by MainMenuClickListener.
 */
package com.aldatro.sxm.chemical.chemical;

import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import com.andoirdymad.spot.SpotM;
import com.aldatro.sxm.chemical.R;
import com.aldatro.sxm.chemical.chemical.prefs.PrefsBackup;
import com.aldatro.sxm.chemical.global.GlobalState;
import com.aldatro.sxm.chemical.global.LogUtil;

import java.util.Random;

/**
 * Item click handler for the menu. Positions 0 to 5 toggle scan mode, open the background, font
 * size, font color and recovery menus, and build the main list menu. Any other position only
 * reloads the counters.
 */
final class MenuGridItemClickListener implements AdapterView.OnItemClickListener {
	
	/**
	 * Set once. Every dialog, store and button used here is reached through it, while the counters
	 * themselves are static fields of ChemicalActivity.
	 */
	final ChemicalActivity activity;
	
	private MenuGridItemClickListener(final ChemicalActivity activity) {
		super();
		this.activity = activity;
	}
	
	/**
	 * Package-level entry point that only delegates to the private constructor.
	 */
	MenuGridItemClickListener(final ChemicalActivity activity, final byte ignored) {
		this(activity);
	}
	
	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		// loadFuncCounts is called once per key. A null value for any key throws
		// NullPointerException when unboxed, here or in the comparisons below.
		ChemicalActivity.imageChangeCount = (Integer) this.activity.appStatsStore.loadFuncCounts().get("imgChCnt");
		ChemicalActivity.fontSizeChangeCount = (Integer) this.activity.appStatsStore.loadFuncCounts().get("fontSizeChCnt");
		ChemicalActivity.fontColorChangeCount = (Integer) this.activity.appStatsStore.loadFuncCounts().get("fontColorChCnt");
		ChemicalActivity.recoveryDataCount = (Integer) this.activity.appStatsStore.loadFuncCounts().get("recoveryDataCnt");
		ChemicalActivity.deleteAllDataCount = (Integer) this.activity.appStatsStore.loadFuncCounts().get("deleteAllDataCnt");
		ChemicalActivity.adAppOpenedCount = (Integer) this.activity.appStatsStore.loadFuncCounts().get("adAppOpened");
		ChemicalActivity.sysImageChangeCount = (Integer) this.activity.appStatsStore.loadFuncCounts().get("sysImageChCnt");
		ChemicalActivity.trivialOpenCount = (Integer) this.activity.appStatsStore.loadFuncCounts().get("trivialOpdCnt");
		ChemicalActivity.colorOpenCount = (Integer) this.activity.appStatsStore.loadFuncCounts().get("colorOpdCnt");
		ChemicalActivity.periodicTableOpenCount = (Integer) this.activity.appStatsStore.loadFuncCounts().get("periodicTblOpdCnt");
		
		// The outer test uses >= and the inner test uses ==. So the screen is rebuilt only when a
		// counter sits exactly at its threshold: 19, or 15 for recovery and delete-all, or 14 for
		// adAppOpened. Past the threshold nothing happens here.
		if (ChemicalActivity.sysImageChangeCount >= 19 || ChemicalActivity.imageChangeCount >= 19 || ChemicalActivity.fontSizeChangeCount >= 19 ||
				ChemicalActivity.fontColorChangeCount >= 19 || ChemicalActivity.recoveryDataCount >= 15 || ChemicalActivity.deleteAllDataCount >= 15 ||
				ChemicalActivity.adAppOpenedCount >= 14 || ChemicalActivity.trivialOpenCount >= 19 || ChemicalActivity.colorOpenCount >= 19 ||
				ChemicalActivity.periodicTableOpenCount >= 19) {
			if (ChemicalActivity.sysImageChangeCount == 19 || ChemicalActivity.imageChangeCount == 19 || ChemicalActivity.fontSizeChangeCount == 19 ||
					ChemicalActivity.fontColorChangeCount == 19 || ChemicalActivity.recoveryDataCount == 15 || ChemicalActivity.deleteAllDataCount == 15 ||
					ChemicalActivity.adAppOpenedCount == 14 || ChemicalActivity.trivialOpenCount == 19 || ChemicalActivity.colorOpenCount == 19 ||
					ChemicalActivity.periodicTableOpenCount == 19) {
				// onCreate is called directly with savedState to rebuild the screen. The switch
				// below still runs afterwards.
				this.activity.onCreate(this.activity.savedState);
			}
		}
		
		// The counters were tested above before any case raises them. For example, a stored font
		// size count of 19 rebuilds the screen first, then this switch makes it 20, which still
		// passes the limit and opens the size dialog.
		switch (position) {
			case ChemicalActivity.menuIndexScanMode:
				// A fresh Random is made per tap, so each nextInt(3) draw is independent of
				// earlier taps.
				final Random rand = new Random();
				
				// nextInt(3) yields 0, 1 or 2, so the SpotM calls run on about one click in three.
				if (rand.nextInt(3) == 2) {
					SpotM.getInstance(this.activity).loadSpotAds();
					SpotM.getInstance(this.activity).showSpotAds(this.activity);
				}
				
				// The menu is closed before the mode flips and onCreate rebuilds the screen.
				this.activity.menuDialog.dismiss();
				
				// scanMode toggles between 0 and 1, and the activity is rebuilt to apply it. Any
				// other value is left as is, with no rebuild.
				if (ChemicalActivity.scanMode == 0) {
					ChemicalActivity.scanMode = 1;
					
					this.activity.onCreate(this.activity.savedState);
				}
				else if (ChemicalActivity.scanMode == 1) {
					ChemicalActivity.scanMode = 0;
					
					this.activity.onCreate(this.activity.savedState);
				}
				
				break;
			
			// This case has no counter or limit, so the background dialog opens on every tap.
			case ChemicalActivity.menuIndexBackground:
				this.activity.menuDialog.dismiss();
				this.activity.showBackgroundDialog();
				break;
			
			case ChemicalActivity.menuIndexFontSize:
				// Every counted case closes the menu first, whichever dialog follows.
				this.activity.menuDialog.dismiss();
				
				// Incremented and saved before the check, with a limit of 20. The 21st press goes
				// to showConfirmDialog instead of the size menu.
				ChemicalActivity.fontSizeChangeCount++;
				
				// Logged after the increment, so the value shown is the one about to be saved.
				LogUtil.log("chemicallog", "MenuFunsProvider-->fontSizeChCnt：" + ChemicalActivity.fontSizeChangeCount);
				
				// All eleven counters are written together. appOpenCount is not reloaded above, so
				// its current static value is what gets saved.
				this.activity.appStatsStore.saveFuncCounts(
						ChemicalActivity.appOpenCount, ChemicalActivity.imageChangeCount, ChemicalActivity.fontSizeChangeCount, ChemicalActivity.fontColorChangeCount,
						ChemicalActivity.recoveryDataCount, ChemicalActivity.deleteAllDataCount, ChemicalActivity.adAppOpenedCount,
						ChemicalActivity.sysImageChangeCount, ChemicalActivity.trivialOpenCount, ChemicalActivity.colorOpenCount, ChemicalActivity.periodicTableOpenCount);
				
				// Example: a stored 20 becomes 21 above, fails this test and opens showNoteDialog
				// instead of the size dialog.
				if (ChemicalActivity.fontSizeChangeCount <= 20) {
					this.activity.showFontSizeDialog();
					
					// The preferences backup runs on both branches whenever storageState equals
					// "mounted", after the counter has been saved.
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
			
			case ChemicalActivity.menuIndexFontColor:
				this.activity.menuDialog.dismiss();
				
				// Example: a stored 20 becomes 21, so the note dialog opens in place of the colour
				// picker.
				ChemicalActivity.fontColorChangeCount++;
				
				LogUtil.log("chemicallog", "MenuFunsProvider-->fontColorChCnt：" + ChemicalActivity.fontColorChangeCount);
				
				this.activity.appStatsStore.saveFuncCounts(
						ChemicalActivity.appOpenCount, ChemicalActivity.imageChangeCount, ChemicalActivity.fontSizeChangeCount, ChemicalActivity.fontColorChangeCount,
						ChemicalActivity.recoveryDataCount, ChemicalActivity.deleteAllDataCount, ChemicalActivity.adAppOpenedCount,
						ChemicalActivity.sysImageChangeCount, ChemicalActivity.trivialOpenCount, ChemicalActivity.colorOpenCount, ChemicalActivity.periodicTableOpenCount);
				
				// Same pattern with a limit of 20 for font color.
				if (ChemicalActivity.fontColorChangeCount <= 20) {
					this.activity.showFontColorDialog();
					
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
			
			case ChemicalActivity.menuIndexDataRecovery:
				this.activity.menuDialog.dismiss();
				
				// Example: a stored 16 becomes 17, which exceeds 16, so showNoteDialog opens
				// instead of the recovery dialog. This limit differs from the rebuild threshold of
				// 15 tested above.
				ChemicalActivity.recoveryDataCount++;
				
				LogUtil.log("chemicallog", "MenuFunsProvider-->recoveryDataCnt：" + ChemicalActivity.recoveryDataCount);
				
				this.activity.appStatsStore.saveFuncCounts(
						ChemicalActivity.appOpenCount, ChemicalActivity.imageChangeCount, ChemicalActivity.fontSizeChangeCount, ChemicalActivity.fontColorChangeCount,
						ChemicalActivity.recoveryDataCount, ChemicalActivity.deleteAllDataCount, ChemicalActivity.adAppOpenedCount,
						ChemicalActivity.sysImageChangeCount, ChemicalActivity.trivialOpenCount, ChemicalActivity.colorOpenCount, ChemicalActivity.periodicTableOpenCount);
				
				// Same pattern with a limit of 16 for data recovery.
				if (ChemicalActivity.recoveryDataCount <= 16) {
					this.activity.showDataRecoveryDialog();
					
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
			
			// Unlike the other cases, this one does not dismiss menuDialog before showing the
			// items dialog.
			case ChemicalActivity.menuIndexMore:
				// initListDialog supplies the dialog and the listTitle and listButton fields used
				// below, which must be set before this code touches them.
				this.activity.initListDialog();
				// Gravity, animation and outside-touch cancel are reapplied on every build,
				// because the dialog is shared with the size pickers.
				this.activity.itemsDialog.getWindow().setGravity(Gravity.BOTTOM);
				this.activity.itemsDialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
				this.activity.itemsDialog.setCanceledOnTouchOutside(true);
				
				// Button texts and listeners are reassigned on each build, overwriting whatever an
				// earlier use of the shared dialog set.
				this.activity.listTitle.setVisibility(View.GONE);
				this.activity.listButton1.setText(R.string.deleteAll);
				this.activity.listButton3.setText(R.string.addElement);
				this.activity.listButton4.setText(R.string.introduce);
				
				// The coins button is hidden while every counter is below its threshold. The
				// thresholds match the rebuild check at the top of the method.
				if (ChemicalActivity.sysImageChangeCount < 19 && ChemicalActivity.imageChangeCount < 19 && ChemicalActivity.fontSizeChangeCount < 19 &&
						ChemicalActivity.fontColorChangeCount < 19 && ChemicalActivity.recoveryDataCount < 15 && ChemicalActivity.deleteAllDataCount < 15 &&
						ChemicalActivity.adAppOpenedCount < 14 && ChemicalActivity.trivialOpenCount < 19 && ChemicalActivity.colorOpenCount < 19 &&
						ChemicalActivity.periodicTableOpenCount < 19) {
					// GONE rather than INVISIBLE, so the hidden button takes no space in the list.
					this.activity.listButton5.setVisibility(View.GONE);
				}
				else {
					// Reached only when some counter is at or past its threshold.
					if (ChemicalActivity.sysImageChangeCount == 19 || ChemicalActivity.imageChangeCount == 19 || ChemicalActivity.fontSizeChangeCount == 19 ||
							ChemicalActivity.fontColorChangeCount == 19 || ChemicalActivity.recoveryDataCount == 15 || ChemicalActivity.deleteAllDataCount == 15 ||
							ChemicalActivity.adAppOpenedCount == 14 || ChemicalActivity.trivialOpenCount == 19 || ChemicalActivity.colorOpenCount == 19 ||
							ChemicalActivity.periodicTableOpenCount == 19) {
						// Again the screen is rebuilt only at an exact threshold, before the coins
						// button is shown.
						this.activity.onCreate(this.activity.savedState);
					}
					
					// Visibility is set in both branches, so a button hidden on an earlier build
					// shows again once any counter reaches its threshold.
					this.activity.listButton5.setVisibility(View.VISIBLE);
					this.activity.listButton5.setText(R.string.getCoins);
				}
				
				// Buttons 6 and 7 get their labels unconditionally.
				this.activity.listButton6.setText(R.string.extendedFunction);
				this.activity.listButton7.setText(R.string.exit);
				
				// All visible buttons share MainMenuClickListener, which tells them apart by view
				// id.
				this.activity.listButton1.setOnClickListener(new MainMenuClickListener(this.activity, (byte) 0));
				// btnList2 is hidden and gets no new listener.
				this.activity.listButton2.setVisibility(View.GONE); //隐藏菜单列表按钮
				// Each button gets its own listener instance, all bound to the same activity.
				this.activity.listButton3.setOnClickListener(new MainMenuClickListener(this.activity, (byte) 0));
				this.activity.listButton4.setOnClickListener(new MainMenuClickListener(this.activity, (byte) 0));
				this.activity.listButton5.setOnClickListener(new MainMenuClickListener(this.activity, (byte) 0));
				this.activity.listButton6.setOnClickListener(new MainMenuClickListener(this.activity, (byte) 0));
				this.activity.listButton7.setOnClickListener(new MainMenuClickListener(this.activity, (byte) 0));
				
				// Shown only after every label, visibility and listener is in place.
				this.activity.itemsDialog.show();
				break;
		}
	}
}
