/*
 * Main screen of the trivial-name feature: it lists Trivial records from TrivialDao a page at a
 * time, searches them by keyword, and hosts dialogs for adding, viewing, editing and deleting
 * entries. Most fields are package-visible because separate listener classes read and assign them,
 * so dialogs, buttons and the selected record are shared state on the activity. onCreate must run
 * first, because it records the screen size and creates the toasts in GlobalState that every
 * listener uses. Display style is loaded from TrivialStylePrefs on create and saved back in
 * onStop.
 */
package com.aldatro.sxm.chemical.trivial;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TableLayout;
import android.widget.TextView;

import com.aldatro.sxm.chemical.R;
import com.aldatro.sxm.chemical.global.App;
import com.aldatro.sxm.chemical.global.ChemToast;
import com.aldatro.sxm.chemical.global.GlobalState;
import com.aldatro.sxm.chemical.global.LogUtil;
import com.aldatro.sxm.chemical.trivial.adapter.TrivialListAdapter;
import com.aldatro.sxm.chemical.trivial.model.Trivial;
import com.aldatro.sxm.chemical.trivial.data.TrivialDao;
import com.aldatro.sxm.chemical.trivial.data.TrivialDbInstaller;
import com.aldatro.sxm.chemical.trivial.data.TrivialStylePrefs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TrivialActivity extends Activity {
	
	
	Bundle savedState;
	
	/**
	 * Data access for Trivial records. showTrivials, searchTrivials and the add, update and delete
	 * listeners all use it.
	 */
	TrivialDao repository;
	
	/**
	 * Used once in onCreate to install the bundled database when it does not yet exist.
	 */
	TrivialDbInstaller databaseHelper;
	/**
	 * 窗口管理器
	 */
	private WindowManager windowManager;
	
	View spareView;
	Dialog spareDialog;
	Dialog colorPickerDialog;
	
	/**
	 * 信息设置：一、背景颜色，二、字体大小，三、字体颜色
	 */
	TrivialStylePrefs settingsStore;
	
	/**
	 * Records of the page last loaded by showTrivials.
	 */
	private List trivials;
	
	
	/**
	 * Replaced on every showTrivials or search call. A new TrivialListAdapter is built each time
	 * rather than updated.
	 */
	BaseAdapter listAdapter;
	/**
	 * 背景颜色，字体大小，字体颜色
	 */
	int colorNameSize;
	int fontColor;
	int bgColor;
	
	
	/**
	 * 当前页号
	 */
	static int currentPage = 1;
	
	/**
	 * 每页显示信息数
	 */
	int pageSize = 30;
	
	Button prePageButton = null;
	Button nextPageButton = null;
	
	/**
	 * Set by AddTrivialClickListener to the search box text, and used as the initial text of the
	 * add form.
	 */
	String addDefaultText = "";
	
	/**
	 * Created lazily by searchTrivials on the first search with no results, then reused.
	 */
	Dialog noResultDialog;
	
	TableLayout addLayout;
	TextView addTitleView;
	EditText addDetailsEdit;
	Dialog addDialog;
	/**
	 * Shared by the no-results, add and modify dialogs. Each one reassigns these fields to its own
	 * buttons.
	 */
	Button confirmButton;
	Button cancelButton;
	String label;
	Dialog modifyDialog;
	TableLayout modifyLayout;
	TextView modifyTitleView;
	EditText modifyDetailsEdit;
	
	/**
	 * Indexes 0 to 3 follow the order of menuItemIds, so they match grid positions in the menu.
	 */
	private final int fontSizeItem = 0;
	private final int fontColorItem = 1;
	private final int dataRecoveryItem = 2;
	private final int bgColorItem = 3;
	/**
	 * menus
	 */
	 int[] menuItemIds = {
			 R.string.fontSize,
			 R.string.fontColor,
			 R.string.dataRecovery,
			 R.string.bgColor
			 };
	/**general view container*/
	private View menuView;
	/**
	 * menus
	 */
	Dialog menuDialog;
	/**
	 * display menus GridView
	 */
	private GridView menuGrid;
	
	EditText nameEdit;
	private Button findButton;
	/**
	 * 信息列表ListView
	 */
	ListView trivialListView;
	private View footerView;
	Dialog itemDialog;
	View itemDialogView;
	TextView itemTitleView;
	TextView itemMainView;
	Button itemConfirmButton;
	Button itemDeleteButton;
	Button itemUpdateButton;
	/**
	 * 点击添加信息
	 */
	Trivial newTrivial;
	
	/**
	 * Id and detail text of the last tapped list item, set by TrivialItemClickListener. The delete
	 * and update listeners read them.
	 */
	int selectedId = 0;
	String selectedName = "";
	TextView msgTitleView;
	TextView msgMainView;
	
	LinearLayout rootLayout;
	
	Dialog itemsListDialog;
	View itemsDialogView;
	Button listButton1;
	Button listButton2;
	Button listButton3;
	Button listButton4;
	Button listButton5;
	Button listButton6;
	Button listButton7;
	TextView listTitleView;
	
	TextView pageNoView;
	
	/**
	 * Not assigned in this code.
	 */
	ArrayList matchList;
	/**
	 * 关键字为空时的抖动动画
	 */
	Animation shakeAnimation;

	/**
	 * 列表淡入动画
	 */
	static void playListFadeIn(TrivialActivity activity) {
		// Loads the fade-in animation each call and attaches it to the list view before starting
		// it.
		Animation animation = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
		activity.trivialListView.setAnimation(animation);
		animation.start();
	}

	/**
	 * create menus
	 * @param itemIds menu item string ids
	 */
	private SimpleAdapter buildMenuAdapter(int[] itemIds) {
		/**general string item container*/
		ArrayList<HashMap<String,String>> ary = new ArrayList<HashMap<String,String>>();
		// Builds one map per id with the single key "itemText", bound to R.id.item_text in each
		// grid cell. Position i in the grid shows itemIds[i].
		for(int i=0; i<itemIds.length; i++) { 
			HashMap<String,String> map = new HashMap<String,String>();
			map.put("itemText", this.getString(itemIds[i]));
			ary.add(map);
		}
		SimpleAdapter listItemAdapter = new SimpleAdapter(this, 
			ary,
			R.layout.extention_item_menu,
			new String[]{"itemText"},
			new int[]{R.id.item_text}
		);
		return listItemAdapter;
	}
	
	/**
	 * Loads the given page from the repository and binds a new styled adapter. The null check
	 * skips binding while the list view has not been found yet.
	 */
	final void showTrivials(int page, int pageSize,int colorNameSize,int fontColor) {
		this.trivials = this.repository.findPage(page, pageSize);
		this.listAdapter = new TrivialListAdapter(this, this.trivials,colorNameSize,fontColor);
		LogUtil.debug("chemicallog", "TriviaActivity-->show()");
		if(this.trivialListView!=null){
			this.trivialListView.setAdapter(this.listAdapter);
		}
	}
	
	/**
	 * 按关键字查询；无匹配结果时提示是否添加
	 */
	static void searchTrivials(TrivialActivity activity, String keyword, List keywords) {
		// Only the keyword string is checked for being blank. The query itself uses the keywords
		// list. A blank or whitespace-only keyword shakes the search box and shows a toast without
		// querying.
		if("".equals(keyword.trim())){
			activity.shakeAnimation = AnimationUtils.loadAnimation(activity, R.anim.shake);
			activity.nameEdit.startAnimation(activity.shakeAnimation);
			GlobalState.primaryToast.setMessage(R.string.keywdsErr);
			GlobalState.primaryToast.show();
		}else{
			List results = activity.repository.findByDetails(keywords);
			// With no matches, the no-results dialog offers to add an entry or reset. The empty
			// result is still bound to the list below.
			if(results.size() == 0){
				// The dialog and its views are built only once. The inflated view is kept in
				// GlobalState.mainView.
				if(activity.noResultDialog == null){
					activity.noResultDialog = new Dialog(activity,R.style.addDialog);
					activity.noResultDialog.getWindow().setWindowAnimations(R.style.dialogListDefaultAnim);
					GlobalState.mainView = View.inflate(activity, R.layout.msgdialog, null);
					activity.msgTitleView = (TextView)GlobalState.mainView.findViewById(R.id.msgTitle);
					activity.msgMainView = (TextView)GlobalState.mainView.findViewById(R.id.msgMain);
					activity.confirmButton = (Button)GlobalState.mainView.findViewById(R.id.confirmBtn);
					activity.cancelButton = (Button)GlobalState.mainView.findViewById(R.id.cancelBtn);
					activity.msgTitleView.setText(R.string.notice);
					activity.msgMainView.setText(R.string.message1);
					activity.confirmButton.setText(R.string.addElement2);
					activity.cancelButton.setText(R.string.message4);
					activity.confirmButton.getBackground().setAlpha(100);
					activity.cancelButton.getBackground().setAlpha(100);
				}
				// Listeners are attached again on every empty search, to whatever confirmButton
				// and cancelButton currently refer to.
				activity.confirmButton.setOnClickListener(new AddTrivialClickListener(activity));
				activity.cancelButton.setOnClickListener(new ResetSearchListener(activity));
				// The dialog is 98% of the screen width; a 480 px screen gives (int)(480 * 0.98f) = 470.
				activity.noResultDialog.setContentView(GlobalState.mainView,
						new Gallery.LayoutParams((int)(GlobalState.screenWidth * 0.98f), WindowManager.LayoutParams.WRAP_CONTENT));
				activity.noResultDialog.show();
			}
			// Both branches bind the results, so a failed search leaves an empty list behind the
			// dialog.
			activity.listAdapter = new TrivialListAdapter(activity, results, activity.colorNameSize, activity.fontColor);
			if(activity.trivialListView != null){
				activity.trivialListView.setAdapter(activity.listAdapter);
			}
		}
	}
	
	/**
	 * 创建带按钮列表的对话框
	 */
	static void initItemsListDialog(TrivialActivity activity) {
		// Builds a dialog with seven list buttons and a title, 95% of the screen wide, that does
		// not close on outside touches. It is not shown here.
		activity.itemsListDialog = new Dialog(activity,R.style.itemsListDialog);
		activity.itemsListDialog.setCanceledOnTouchOutside(false);
		activity.itemsListDialog.getWindow().setWindowAnimations(R.style.dialogListDefaultAnim);
		activity.itemsDialogView = View.inflate(activity, R.layout.list_btn_dialog, null);
		activity.listTitleView = (TextView)activity.itemsDialogView.findViewById(R.id.msgListTitle);
		activity.listButton1 = (Button)activity.itemsDialogView.findViewById(R.id.btnList1);
		activity.listButton2 = (Button)activity.itemsDialogView.findViewById(R.id.btnList2);
		activity.listButton3 = (Button)activity.itemsDialogView.findViewById(R.id.btnList3);
		activity.listButton4 = (Button)activity.itemsDialogView.findViewById(R.id.btnList4);
		activity.listButton5 = (Button)activity.itemsDialogView.findViewById(R.id.btnList5);
		activity.listButton6 = (Button)activity.itemsDialogView.findViewById(R.id.btnList6);
		activity.listButton7 = (Button)activity.itemsDialogView.findViewById(R.id.btnList7);
		activity.itemsListDialog.setContentView(activity.itemsDialogView,
				new Gallery.LayoutParams((int)(GlobalState.screenWidth * 0.95f), WindowManager.LayoutParams.WRAP_CONTENT));
	}
	
	/**
	 * Changing the size redraws the current page at once with the new value.
	 */
	public final void setColorNameSize(int colorNameSize) {
		this.colorNameSize = colorNameSize;
		this.showTrivials(currentPage, this.pageSize, this.colorNameSize,this.fontColor);
	}
	
	
	/**
	 * invoked once when the activity is created
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setContentView must run before any findViewById below, or the lookups return null.
		super.onCreate(savedInstanceState);
		//全屏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		//显示相关
		this.setContentView(R.layout.trivial);
		// Kept on the instance. Not used again in the code here.
		this.savedState = savedInstanceState;
		/**layout*/
		rootLayout = (LinearLayout)this.findViewById(R.id.trivialLinear);
		((App)this.getApplication()).activities.add(this);
		//取得窗口管理器的实例
		this.windowManager = getWindow().getWindowManager();
		// Screen dimensions go into GlobalState because the dialogs here and in the listeners size
		// themselves from screenWidth.
		GlobalState.screenWidth = windowManager.getDefaultDisplay().getWidth();
		GlobalState.screenHeight = windowManager.getDefaultDisplay().getHeight();
		// The two toasts are created here. Every listener shows messages through them, so they
		// exist before any click can occur.
		GlobalState.secondaryToast = new ChemToast(this, 0);
		GlobalState.primaryToast = new ChemToast(this, 1);
		
		
		/**prepare display datas*/
		this.repository = new TrivialDao(this);
		
		/**load style settings*/
		this.settingsStore = new TrivialStylePrefs(this);
		// The style map's values are cast to Integer and unboxed into int fields, and the
		// background is applied straight away.
		this.colorNameSize = (Integer) this.settingsStore.getStyle().get("colorNameSize");
		this.fontColor = (Integer) this.settingsStore.getStyle().get("fontColor");
		this.bgColor = (Integer) this.settingsStore.getStyle().get("bgColor");
		this.rootLayout.setBackgroundColor(this.bgColor);
		if(this.menuDialog != null){
			this.menuDialog.dismiss();
			this.menuDialog = null;
		}
		//diaplay menus
		this.menuView = View.inflate(this, R.layout.extention_gridview_menu, null);
		// The custom menu spans the full display width, slides in from the bottom and closes on
		// outside touch.
		this.menuDialog = new Dialog(this,R.style.menuDialog);
		Display dis = this.menuDialog.getWindow().getWindowManager().getDefaultDisplay();
		int w = dis.getWidth();
		this.menuDialog.setContentView(
				menuView, 
				new Gallery.LayoutParams(w,WindowManager.LayoutParams.WRAP_CONTENT));
		this.menuDialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);//设置窗口弹出动画
		this.menuDialog.getWindow().setGravity(Gravity.BOTTOM);//设置对话框置底部显示
		this.menuDialog.setCanceledOnTouchOutside(true); //设置可以取消
		this.menuGrid = (GridView)menuView.findViewById(R.id.gridview);
		this.menuGrid.setAdapter(this.buildMenuAdapter(this.menuItemIds));
		//监听菜单键，关闭菜单
		this.menuDialog.setOnKeyListener(new MenuKeyDismissListener(this));
		//响应数据item
		this.menuGrid.setOnItemClickListener(new SettingsItemListener(this));
		
		
		/**display results*/
		databaseHelper = new TrivialDbInstaller();
		// The database is installed only when it is missing. An IOException is rethrown as an
		// Error, which ends activity creation.
		if(!databaseHelper.databaseExists()){
			try{
				/**copy database*/
				GlobalState.language.equals("zh");
				databaseHelper.installDatabase(this);
				databaseHelper.closeDatabase();
			}catch(IOException ie){
				throw new Error("Error copying database");
			}
		}
		
		/**show datas*/
		this.trivialListView = (ListView)this.findViewById(R.id.listView);
		// A transparent cache color hint keeps the list from painting a solid color behind items
		// while scrolling.
		this.trivialListView.setCacheColorHint(0x00000000);
		// The footer is inflated against the list for layout params but not attached (false).
		// addFooterView then adds it.
		this.footerView = this.getLayoutInflater().inflate(R.layout.trivial_findbypage,this.trivialListView,false);
		this.trivialListView.addFooterView(footerView);
		// The byte argument only selects TrivialItemClickListener's package-visible constructor.
		this.trivialListView.setOnItemClickListener(new TrivialItemClickListener(this,(byte)0));
		//显示当前页数
		this.pageNoView = (TextView)this.findViewById(R.id.pageNo);
		pageNoView.setText("第"+currentPage+"页");
		this.prePageButton = (Button)this.findViewById(R.id.prePage);
		this.nextPageButton = (Button)this.findViewById(R.id.nextPage);
		if(this.repository == null){
			repository = new TrivialDao(this);
		}
		// (rows - 1) / 30 + 1: 65 rows gives 64/30 + 1 = 3, 60 rows gives 2, and 0 rows gives
		// 1.
		int maxPage = (int)((repository.countAll()-1)/this.pageSize+1);
		// With 65 rows (3 pages), page 1 disables previous only, page 3 disables next only, and
		// page 2 reaches neither setEnabled call.
		if (maxPage == 1) {
			prePageButton.setEnabled(false);
			nextPageButton.setEnabled(false);
		}else{
			if(currentPage==1){
				prePageButton.setEnabled(false);
				nextPageButton.setEnabled(true);
			}
			if(maxPage == currentPage){
				prePageButton.setEnabled(true);
				nextPageButton.setEnabled(false);
			}
		}
		// Drawable alpha runs from 0 to 255, so 100 makes the button backgrounds partly
		// transparent. The search box below uses 50.
		prePageButton.getBackground().setAlpha(100);
		nextPageButton.getBackground().setAlpha(100);
		// The previous, next and find buttons each get their own PageButtonListener instance.
		prePageButton.setOnClickListener(new PageButtonListener(this));
		nextPageButton.setOnClickListener(new PageButtonListener(this));
		
		// Initial render of the current page, after paging state and style are ready.
		this.showTrivials(currentPage,this.pageSize,this.colorNameSize,this.fontColor);
		
		
		/**find trivial*/
		this.findButton = (Button)this.findViewById(R.id.findBtn);
		this.nameEdit = (EditText)this.findViewById(R.id.nameText);
		nameEdit.getBackground().setAlpha(50);
		findButton.getBackground().setAlpha(100);
		this.findButton.setOnClickListener(new PageButtonListener(this));
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Adds one placeholder item so an options menu exists and the menu key reaches
		// onMenuOpened.
		menu.add("menu");
		LogUtil.debug("chemicallog", "ChemicalActivity-->onCreateOptionsMenu(Menu)");
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	protected void onDestroy() {
		// Unregisters from the application's activity list that onCreate added it to.
		super.onDestroy();
		((App)this.getApplication()).activities.remove(this);
	}
	
	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		// Shows the custom menu dialog in place of the system menu. The false return stops the
		// system menu. If the dialog is null, one is created but not shown on this press.
		if(this.menuDialog == null){
			this.menuDialog = new Dialog(this,R.style.addDialog);
		}else{
			this.menuDialog.show();
		}
		return false;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		LogUtil.debug("chemicallog", "ColorActivity-->onOptionsItemSelected(MenuItem)");
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Reapplies bgColor on return, since it may have changed while the activity was in the
		// background.
		this.rootLayout.setBackgroundColor(this.bgColor);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		//把设置信息存入store
		this.settingsStore.saveStyle(this.colorNameSize, this.fontColor, this.bgColor);
	}
}
