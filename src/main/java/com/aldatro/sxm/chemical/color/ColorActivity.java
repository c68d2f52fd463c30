/*
 * Screen that pages through the colour table thirty rows at a time, with keyword search, add, edit
 * and delete dialogs, and a grid menu for text size, text colour, background colour and data
 * recovery. onCreate loads the stored style and builds the menu. It installs the database from a
 * raw resource when the file is missing, enables the paging buttons from the row count and fills
 * the list for the static currentPage. The dialogs and views live in package fields, and every
 * listener made here receives this activity, so they all work on that shared state. The style is
 * written back to ColorStylePrefs in onStop, and the screen adds itself to the App's activity list
 * in onCreate and removes itself in onDestroy.
 */
package com.aldatro.sxm.chemical.color;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import com.aldatro.sxm.chemical.color.adapter.ColorListAdapter;
import com.aldatro.sxm.chemical.color.data.ColorDao;
import com.aldatro.sxm.chemical.color.data.ColorDbInstaller;
import com.aldatro.sxm.chemical.color.data.ColorStylePrefs;
import com.aldatro.sxm.chemical.color.model.ColorItem;
import com.aldatro.sxm.chemical.global.App;
import com.aldatro.sxm.chemical.global.ChemToast;
import com.aldatro.sxm.chemical.global.GlobalState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen listing colour names one page at a time, with keyword search, add, edit and delete
 * dialogs, and a bottom grid menu for style settings and data recovery.
 */
public class ColorActivity extends Activity {
	
	/**
	 * Bundle from the last onCreate; direct calls to onCreate pass it back in.
	 */
	Bundle savedState;
	
	/**
	 * 当前页号；static, so a recreated screen reopens on the last page viewed.
	 */
	static int currentPage = 1;
	
	/**
	 * 每页显示信息数
	 */
	int pageSize = 30;
	
	/**
	 * 字体大小，字体颜色，背景颜色 (ColorStylePrefs: colorNameSize, fontColor, bgColor)
	 */
	int listTextSize;
	int textColor;
	int bgColor;
	
	/**
	 * Root layout whose background takes bgColor.
	 */
	LinearLayout contentView;
	
	ColorDao colorDao;
	ColorDbInstaller dbInstaller;
	
	EditText searchEditText;
	String searchText;
	ArrayList<String> searchKeywords;
	
	Button prevPageBtn;
	Button nextPageBtn;
	TextView pageText;
	
	private ListView listView;
	
	Dialog menuDialog;
	/**
	 * 无匹配结果对话框：添加或取消
	 */
	Dialog noResultDialog;
	
	Dialog addDialog;
	TableLayout addView;
	TextView addTitle;
	EditText addEditText;
	String addDetailText = "";
	Button confirmBtn;
	Button cancelBtn;
	ColorItem newItem;
	
	Dialog itemDialog;
	View itemView;
	TextView itemTitleView;
	TextView itemMainView;
	Button itemConfirmBtn;
	Button itemDeleteBtn;
	Button itemUpdateBtn;
	/**
	 * Id and text of the last tapped row, read later by the delete and edit listeners.
	 */
	int selectedId = 0;
	String selectedDetail = "";
	
	Dialog editDialog;
	TableLayout editView;
	TextView editTitle;
	EditText editDetailText;
	
	Dialog fontSizeDialog;
	TextView sizeTitle;
	Button size10Text;
	Button size12Text;
	Button size14Text;
	Button size16Text;
	Button size18Text;
	Button size20Text;
	Button size22Text;
	
	Dialog colorPickerDialog;
	
	Dialog recoveryDialog;
	View recoveryView;
	TextView msgTitle;
	TextView msgMain;
	
	/**
	 * Loads one page and puts a new adapter on the list. Before onCreate assigns the list view,
	 * only the data and adapter are made.
	 */
	final void refreshList(int page, int pageSize, int textSize, int textColor) {
		List items = this.colorDao.findPage(page, pageSize);
		// A new adapter is built per call, so a changed size or colour shows on every row at once.
		ColorListAdapter adapter = new ColorListAdapter(this, items, textSize, textColor);
		if(this.listView != null){
			this.listView.setAdapter(adapter);
		}
	}
	
	/**
	 * Changing the size reloads the current page so the new adapter uses it.
	 */
	final void applyFontSize(int size) {
		// The field is updated before the reload, since refreshList takes it as an argument and
		// onStop saves it.
		this.listTextSize = size;
		this.refreshList(currentPage, this.pageSize, this.listTextSize, this.textColor);
	}
	
	/**
	 * 列表淡入动画
	 */
	static void onPageChanged(ColorActivity activity) {
		Animation animation = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
		// Needs listView set by onCreate; called earlier, it throws NullPointerException.
		activity.listView.setAnimation(animation);
		animation.start();
	}
	
	/**
	 * 按关键字查询；无匹配结果时提示是否添加
	 */
	static void search(ColorActivity activity, String text, List words) {
		// Blank or whitespace-only text shakes the field and shows a message without searching.
		if("".equals(text.trim())){
			activity.searchEditText.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.shake));
			GlobalState.primaryToast.setMessage(R.string.keywdsErr);
			GlobalState.primaryToast.show();
		}else{
			// The search uses the encoded keyword list, not the raw text checked above.
			List results = activity.colorDao.findByDetails(words);
			if(results.size() == 0){
				// The no-result dialog and its views are built once and then reused on later
				// misses.
				if(activity.noResultDialog == null){
					// Built with this activity as owner and sized from the screen width stored in
					// onCreate.
					activity.noResultDialog = new Dialog(activity,R.style.addDialog);
					activity.noResultDialog.getWindow().setWindowAnimations(R.style.dialogListDefaultAnim);
					View view = View.inflate(activity, R.layout.msgdialog, null);
					activity.msgTitle = (TextView)view.findViewById(R.id.msgTitle);
					activity.msgMain = (TextView)view.findViewById(R.id.msgMain);
					activity.confirmBtn = (Button)view.findViewById(R.id.confirmBtn);
					activity.cancelBtn = (Button)view.findViewById(R.id.cancelBtn);
					activity.msgTitle.setText(R.string.notice);
					activity.msgMain.setText(R.string.message1);
					activity.confirmBtn.setText(R.string.addElement2);
					activity.cancelBtn.setText(R.string.message4);
					// Alpha 100 of 255 leaves the button backgrounds about 39 percent opaque.
					activity.confirmBtn.getBackground().setAlpha(100);
					activity.cancelBtn.getBackground().setAlpha(100);
					// Both buttons get listeners bound to this activity once, when the dialog is
					// first built.
					activity.confirmBtn.setOnClickListener(new AddColorClickListener(activity));
					activity.cancelBtn.setOnClickListener(new ResetSearchClickListener(activity));
					// The width is 98 percent of the screen: 720 px gives 705, because the cast
					// drops the fraction.
					activity.noResultDialog.setContentView(view,
							new Gallery.LayoutParams((int)(GlobalState.screenWidth * 0.98f), WindowManager.LayoutParams.WRAP_CONTENT));
				}
				activity.noResultDialog.show();
			}
			// The list is replaced even when nothing matched, so it shows empty behind the dialog.
			if(activity.listView != null){
				activity.listView.setAdapter(new ColorListAdapter(activity, results, activity.listTextSize, activity.textColor));
			}
		}
	}
	
	/**
	 * 创建字号列表对话框
	 */
	static void initFontSizeDialog(ColorActivity activity) {
		// Builds the seven-button dialog; touching outside it does not close it.
		activity.fontSizeDialog = new Dialog(activity,R.style.itemsListDialog);
		activity.fontSizeDialog.setCanceledOnTouchOutside(false);
		activity.fontSizeDialog.getWindow().setWindowAnimations(R.style.dialogListDefaultAnim);
		// Only the title and seven button views are looked up here; their texts and click
		// listeners are not set in this method.
		View view = View.inflate(activity, R.layout.list_btn_dialog, null);
		activity.sizeTitle = (TextView)view.findViewById(R.id.msgListTitle);
		activity.size10Text = (Button)view.findViewById(R.id.btnList1);
		activity.size12Text = (Button)view.findViewById(R.id.btnList2);
		activity.size14Text = (Button)view.findViewById(R.id.btnList3);
		activity.size16Text = (Button)view.findViewById(R.id.btnList4);
		activity.size18Text = (Button)view.findViewById(R.id.btnList5);
		activity.size20Text = (Button)view.findViewById(R.id.btnList6);
		activity.size22Text = (Button)view.findViewById(R.id.btnList7);
		// 95 percent of the screen width, so 1080 px gives 1026.
		activity.fontSizeDialog.setContentView(view,
				new Gallery.LayoutParams((int)(GlobalState.screenWidth * 0.95f), WindowManager.LayoutParams.WRAP_CONTENT));
	}
	
	/**
	 * Public because data recovery runs it again to rebuild the screen over the reinstalled table.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//全屏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.setContentView(R.layout.color);
		this.savedState = savedInstanceState;
		((App)this.getApplication()).activities.add(this);
		// Screen width and height, as the other screens keep them; dialog widths follow the width.
		WindowManager windowManager = getWindow().getWindowManager();
		GlobalState.screenWidth = windowManager.getDefaultDisplay().getWidth();
		GlobalState.screenHeight = windowManager.getDefaultDisplay().getHeight();
		// Both toasts are recreated on each onCreate, with this activity as context.
		GlobalState.secondaryToast = new ChemToast(this, 0);
		GlobalState.primaryToast = new ChemToast(this, 1);
		
		/**load style settings*/
		Map style = new ColorStylePrefs(this).getStyle();
		// Each value is unboxed from the map, so a missing key throws NullPointerException here.
		this.listTextSize = (Integer) style.get("colorNameSize");
		this.textColor = (Integer) style.get("fontColor");
		this.bgColor = (Integer) style.get("bgColor");
		this.contentView = (LinearLayout)this.findViewById(R.id.colorLinear);
		this.contentView.setBackgroundColor(this.bgColor);
		
		//菜单：字体大小，字体颜色，数据恢复，背景颜色
		int[] menuItemIds = {R.string.fontSize, R.string.fontColor, R.string.dataRecovery, R.string.bgColor};
		ArrayList<HashMap<String,String>> menuItems = new ArrayList<HashMap<String,String>>();
		// One map per item under the key itemText, which the SimpleAdapter below binds to
		// R.id.item_text.
		for(int i=0; i<menuItemIds.length; i++) {
			HashMap<String,String> map = new HashMap<String,String>();
			map.put("itemText", this.getString(menuItemIds[i]));
			menuItems.add(map);
		}
		// Inflated without a parent, then handed to the dialog with explicit width params.
		View menuView = View.inflate(this, R.layout.extention_gridview_menu, null);
		this.menuDialog = new Dialog(this,R.style.menuDialog);
		// The menu dialog spans the full display width and sits at the bottom.
		this.menuDialog.setContentView(menuView,
				new Gallery.LayoutParams(GlobalState.screenWidth, WindowManager.LayoutParams.WRAP_CONTENT));
		this.menuDialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
		this.menuDialog.getWindow().setGravity(Gravity.BOTTOM);
		this.menuDialog.setCanceledOnTouchOutside(true);
		GridView menuGrid = (GridView)menuView.findViewById(R.id.gridview);
		menuGrid.setAdapter(new SimpleAdapter(this, menuItems, R.layout.extention_item_menu,
				new String[]{"itemText"}, new int[]{R.id.item_text}));
		menuGrid.setOnItemClickListener(new MenuItemClickListener(this, (byte) 0));
		
		/**prepare display datas; the database is installed only when it is not yet present*/
		this.colorDao = new ColorDao(this);
		this.dbInstaller = new ColorDbInstaller();
		if(!ColorDbInstaller.databaseExists()){
			try{
				this.dbInstaller.installFromRaw(this);
			}catch(IOException ie){
				// An install failure is rethrown as an Error, which stops the app.
				throw new Error("Error copying database");
			}
			this.dbInstaller.openDatabase();
		}
		
		/**show datas*/
		this.listView = (ListView)this.findViewById(R.id.listView);
		// A transparent cache colour hint keeps the list from drawing a solid colour behind rows
		// while scrolling over the custom background.
		this.listView.setCacheColorHint(0x00000000);
		// The footer is added before refreshList sets the adapter. Each onCreate gets a new
		// ListView from setContentView, so footers do not pile up.
		this.listView.addFooterView(this.getLayoutInflater().inflate(R.layout.color_findbypage, this.listView, false));
		this.listView.setOnItemClickListener(new ColorItemClickListener(this, (byte) 0));
		//显示当前页数
		this.pageText = (TextView)this.findViewById(R.id.pageNo);
		// The label reads 第N页, for example 第3页 on page 3.
		this.pageText.setText("第"+currentPage+"页");
		this.prevPageBtn = (Button)this.findViewById(R.id.prePage);
		this.nextPageBtn = (Button)this.findViewById(R.id.nextPage);
		// (rows - 1) / 30 + 1: 65 rows gives 3 pages, 60 rows gives 2, and 0 rows gives 1.
		int maxPage = (int)((this.colorDao.countAll()-1)/this.pageSize+1);
		// A page that is neither first nor last, or one past maxPage, matches no branch, so both
		// buttons keep their state from the layout.
		if (maxPage == 1) {
			this.prevPageBtn.setEnabled(false);
			this.nextPageBtn.setEnabled(false);
		}else{
			if(currentPage==1){
				this.prevPageBtn.setEnabled(false);
				this.nextPageBtn.setEnabled(true);
			}
			// Checked after the first-page test, so with maxPage above 1 the last page always ends
			// with next disabled.
			if(maxPage == currentPage){
				this.prevPageBtn.setEnabled(true);
				this.nextPageBtn.setEnabled(false);
			}
		}
		this.prevPageBtn.getBackground().setAlpha(100);
		this.nextPageBtn.getBackground().setAlpha(100);
		// The page and find buttons each get their own ToolbarClickListener bound to this
		// activity.
		this.prevPageBtn.setOnClickListener(new ToolbarClickListener(this, (byte) 0));
		this.nextPageBtn.setOnClickListener(new ToolbarClickListener(this, (byte) 0));
		
		// Runs after the install check, so the table exists when the first page is read.
		this.refreshList(currentPage, this.pageSize, this.listTextSize, this.textColor);
		
		/**find color*/
		Button findBtn = (Button)this.findViewById(R.id.findBtn);
		this.searchEditText = (EditText)this.findViewById(R.id.nameText);
		// The search field is set to alpha 50, lighter than the buttons at 100.
		this.searchEditText.getBackground().setAlpha(50);
		findBtn.getBackground().setAlpha(100);
		findBtn.setOnClickListener(new ToolbarClickListener(this, (byte) 0));
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// A placeholder item is needed, or the system has no menu to open when the menu key is
		// pressed.
		menu.add("menu");
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		// Shows the grid dialog in place of the system menu.
		this.menuDialog.show();
		// Returning false tells the framework not to open its own menu panel.
		return false;
	}
	
	@Override
	protected void onStop() {
		// The style is saved each time the screen stops, so changes survive a restart.
		super.onStop();
		// Saves size, text colour and background together.
		new ColorStylePrefs(this).saveStyle(this.listTextSize, this.textColor, this.bgColor);
	}
	
	@Override
	protected void onDestroy() {
		// Removes the entry that onCreate added to the application's list of open screens.
		super.onDestroy();
		((App)this.getApplication()).activities.remove(this);
	}
}
