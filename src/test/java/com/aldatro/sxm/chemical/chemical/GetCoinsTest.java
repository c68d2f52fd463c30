/*
 * Exercises the coin shop screen: buying unlocks with points from the shared PointsM wallet,
 * refusing a purchase the balance cannot cover, and what each purchase writes. Each test gets its
 * screen from openCoins, which drives the main screen's menu into GetCoinsActivity, then awards
 * exactly the points it needs. The wallet keeps its balance across tests, so emptyTheWallet runs
 * on both sides of every test. Results are read back from the swanflyCoins flags, the
 * swanflyFuncConts counts and the buttons' enabled state.
 */
package com.aldatro.sxm.chemical.chemical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.aldatro.sxm.chemical.R;
import com.andoirdymad.oabc.PointsM;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

public class GetCoinsTest extends AppTestCase {
	/**
	 * Every unlock button on the coins screen. Nine are function unlocks, and removeAds and buyapp
	 * cost 80 and 150, so buying all eleven takes the 9 * 50 + 80 + 150 = 680 points awarded in
	 * everyUnlockSavesItsFlagAndItsCount.
	 */
	private static final int[] UNLOCKS = { R.id.openImageChange, R.id.openFontSizeChange, R.id.openFontColorChange,
			R.id.openDataDelete, R.id.openDataRecovery, R.id.openSysImageChange, R.id.openTrivialChange,
			R.id.openColorChange, R.id.openPeriodicTblChange, R.id.removeAds, R.id.buyapp };

	/**
	 * Points awarded here appear on the coins screen after its refresh button, so both read the
	 * same store.
	 */
	private final PointsM wallet = PointsM.getInstance(RuntimeEnvironment.getApplication());

	/** A new process starts with an empty wallet; each test spends what it leaves. */
	@Before
	@After
	public void emptyTheWallet() {
		// Spending the whole balance brings it to zero, whatever an earlier test or test class
		// left behind.
		wallet.spendPoints(wallet.queryPoints());
	}

	private static SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/** The main menu's "more" list shows the coins entry once a function is past its limit (font size: 19 uses). */
	private static GetCoinsActivity openCoins() {
		// commit writes synchronously, so the count is stored before the activity starts and reads
		// it.
		prefs("swanflyFuncConts").edit().putInt("fontSizeChCnt", 20).commit();
		ChemicalActivity main = (ChemicalActivity) launch();
		// onMenuOpened builds menuDialog. The grid inside it is then searched for the more entry.
		main.onMenuOpened(Window.FEATURE_OPTIONS_PANEL, new RoboMenu(main));
		GridView grid = (GridView) main.menuDialog.findViewById(R.id.gridview);
		// The item view for position 5 comes from the adapter, so the click does not depend on the
		// grid having been laid out.
		grid.performItemClick(grid.getAdapter().getView(5, null, grid), 5, 5);
		main.listButton5.performClick();
		// The started intent is only recorded, so start turns it into the coins activity the test
		// drives.
		return (GetCoinsActivity) start(shadowOf(main).getNextStartedActivity());
	}

	private static String message(Dialog dialog) {
		return ((TextView) dialog.findViewById(R.id.msgMain)).getText().toString();
	}

	@Test
	public void anUnlockSpendsItsPointsMarksItBoughtAndTooFewPointsOfferTheWall() {
		GetCoinsActivity coins = openCoins();
		// 60 points buy the 50-point font size unlock once and leave 10, too few for the image
		// change unlock that follows.
		wallet.awardPoints(60);
		// Refresh rereads the balance, so the label shows points that were awarded after the
		// screen started.
		coins.findViewById(R.id.btn_refresh).performClick();
		assertEquals("60", coins.pointsText.getText().toString());

		coins.fontSizeButton.performClick();
		assertEquals("10", coins.pointsText.getText().toString());
		assertFalse(coins.fontSizeButton.isEnabled());
		assertEquals(1, prefs("swanflyCoins").getInt("fontSizeChgStatus", 0));
		// The purchase also sets the static font size count to -5000, far below any limit.
		assertEquals(-5000, ChemicalActivity.fontSizeChangeCount);

		// With 10 points left, the image change unlock brings up the lack dialog. Neither confirm
		// nor cancel spends points or disables the button.
		coins.imageChangeButton.performClick();
		Dialog lack = ShadowDialog.getLatestDialog();
		assertTrue(lack.isShowing());
		assertEquals(coins.getString(R.string.coinsLackMeg), message(lack));
		lack.findViewById(R.id.confirmBtn).performClick();
		assertFalse(lack.isShowing());
		coins.imageChangeButton.performClick();
		lack = ShadowDialog.getLatestDialog();
		lack.findViewById(R.id.cancelBtn).performClick();
		assertFalse(lack.isShowing());
		assertTrue(coins.imageChangeButton.isEnabled());
		assertEquals(10, wallet.queryPoints());
	}

	@Test
	public void eachPriceRefusesOnePointLess() {
		GetCoinsActivity coins = openCoins();
		int[] prices = { 50, 80, 150 };
		Button[] buttons = { coins.sysImageButton, coins.removeAdsButton, coins.buyAppButton };
		for (int i = 0; i < prices.length; i++) {
			// Tops the wallet up to one point under each price by awarding the difference: 49 from
			// 0 for 50, then 30 more for 80, then 70 more for 150.
			wallet.awardPoints(prices[i] - 1 - wallet.queryPoints());
			buttons[i].performClick();
			Dialog lack = ShadowDialog.getLatestDialog();
			assertTrue(lack.isShowing());
			lack.findViewById(R.id.cancelBtn).performClick();
			assertEquals(prices[i] - 1, wallet.queryPoints());
			assertTrue(buttons[i].isEnabled());
		}
		// No purchase went through, so any flag that exists must still be 0.
		for (Object flag : prefs("swanflyCoins").getAll().values()) {
			assertEquals(0, flag);
		}
	}

	@Test
	public void everyUnlockSavesItsFlagAndItsCount() {
		GetCoinsActivity coins = openCoins();
		// Exactly enough for all eleven buttons, so the balance ends at 0 only if every purchase
		// succeeds.
		wallet.awardPoints(9 * 50 + 80 + 150);
		for (int id : UNLOCKS) {
			coins.findViewById(id).performClick();
		}
		assertEquals(0, wallet.queryPoints());
		assertEquals(11, prefs("swanflyCoins").getAll().size());
		for (Object flag : prefs("swanflyCoins").getAll().values()) {
			assertEquals(1, flag);
		}
		for (Map.Entry<String, ?> count : prefs("swanflyFuncConts").getAll().entrySet()) {
			// Every stored count was rewritten by a purchase. The two open counters become -9999,
			// and every function count becomes -5000, including the 20 that openCoins seeded.
			boolean paid = count.getKey().equals("appOpenCnt") || count.getKey().equals("adAppOpened");
			assertEquals(count.getKey(), paid ? -9999 : -5000, count.getValue());
		}
		// A new screen built from the same intent shows every button disabled, so the bought state
		// is restored from the saved flags.
		GetCoinsActivity again = (GetCoinsActivity) start(coins.getIntent());
		for (int id : UNLOCKS) {
			assertFalse(again.findViewById(id).isEnabled());
		}
	}
}
