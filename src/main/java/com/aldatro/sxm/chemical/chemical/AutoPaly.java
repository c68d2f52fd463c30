/*
 * Runs an auto-play screen that shows chemical equations one at a time, each with its condition
 * and phenomenon. onCreate loads every entry from ChemicalDao, labels the set by its size and
 * shows the first entry. The package-private fields are the state shared with the helper listeners
 * and the AutoPlayTask runnable. onResume applies the app's saved brightness and screen-off
 * timeout and restores the seek bar from AutoPlayPrefs. onPause saves the bar state back, and
 * onStop puts the stored system brightness and timeout back in place.
 */
package com.aldatro.sxm.chemical.chemical;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.andoirdymad.AdM;
import com.andoirdymad.abc.AdVi;
import com.bdc.api.BdcBManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;
import com.aldatro.sxm.chemical.R;
import com.aldatro.sxm.chemical.chemical.model.ChemicalEntity;
import com.aldatro.sxm.chemical.chemical.prefs.AutoPlayPrefs;
import com.aldatro.sxm.chemical.chemical.prefs.ChemicalDao;
import com.aldatro.sxm.chemical.chemical.prefs.PreferenceApplier;
import com.aldatro.sxm.chemical.global.ChemToast;
import com.aldatro.sxm.chemical.global.GlobalState;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AutoPaly extends Activity {
	private ChemicalDao dataSource;
	/**
	 * Holds ChemicalEntity objects untyped, so every read casts; it stays null until onCreate
	 * runs.
	 */
	List formulaList = null;//装载表格实体内容
	TextView formulaText,conditionText,phenomenonText, levelText;
    SharedPreferences prefs;//屏幕设置存储
	ImageView  pauseButton, prevButton, nextButton;//声明三个按钮，暂停，前一个，下一个
	SeekBar brightBar;//屏幕亮度调节条
	SeekBar mainSeekBar;//定义一个进度条
	LinearLayout screenSetLayout;//亮度调节对话框的布局
    AutoPlayPrefs stateStore;//自动播放的配置存储类

    /**
     * In onResume, 1 shows the seek bar and any other value hides it; it is also the preselected
     * index of the hide/show dialog, whose items are ordered hide, then show.
     */
    int barStatus = 1;//进度条显示与隐藏的状态
    /**
     * Overwritten in onResume from AutoPlayPrefs and written back in onPause; the main bar's range
     * is 0 to 100.
     */
    int seekProgress = 30;//进度条的进度
    boolean pendingFlag = false;
    int currentIndex = 0;//当前自动播放的列表项目的索引
    /**
     * Both values are reloaded in onResume from the screenset preferences, which fall back to the
     * same 100 and 60000 ms.
     */
    int brightness=100;//亮度调节条当前的进度
    int brightTimeout=60*1000;//屏幕的休眠时间
    
    private AdVi adView;
    
    /**
     * Loads a banner into adViewLayoutAuto only once compare_date reports that now is past the
     * fixed cutoff; a parse failure there also counts as past.
     */
    private void addfwad() {
		boolean isDate = compare_date();
		if (!isDate) {
			LinearLayout banneLlayout = (LinearLayout) findViewById(R.id.adViewLayoutAuto);
			//加载横幅广告
			BdcBManager.getInstance().init(this, "YOUR_BDC_APP_ID");
			BdcBManager.getInstance().loadBannerAD(this, banneLlayout);
		}
	}

	/**
	 * The cutoff is parsed in the default time zone, so it means local midnight, and a time
	 * exactly equal to it still returns true; any exception leaves flag false.
	 */
	private boolean compare_date() {
		boolean flag = false;
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date dt1 = df.parse("2015-10-23");
			Date dt2 = new Date();
			//当前日期小于开始日期返回TRUE
			if (dt1.getTime() - dt2.getTime() >= 0) {
				flag = true;
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return flag;
	}
	
	/**
	 * Created on the main thread with the activity, so anything posted to it runs where views may
	 * be touched.
	 */
	Handler uiHandler=new Handler();//创建一个 Handler
	/**
	 * 定时执行自动播放处理的Runnable
	 */
	Runnable autoPlayTask = new AutoPlayTask(this);

	protected void onCreate(Bundle savedInstanceState) {//自动播放的界面启动
		super.onCreate(savedInstanceState);//重写父类
		
		UmengUpdateAgent.setUpdateCheckConfig(false);//umeng应用下载，统计
		UmengUpdateAgent.setUpdateOnlyWifi(false);//umeng应用下载，统计
		UmengUpdateAgent.update(this.getApplicationContext());//umeng应用下载，统计
		
		setContentView(R.layout.autoplay);
		//初始化全局的toaster
		GlobalState.secondaryToast = new ChemToast(this,0);
		GlobalState.primaryToast = new ChemToast(this,1);
		
		
		//次数达到15次时初始化广告
		if (ChemicalActivity.adAppOpenedCount >= 15) { 
			AdM.getInstance(this);
			if ((LinearLayout) findViewById(R.id.adViewLayoutAuto) == null && ChemicalActivity.adAppOpenedCount >= 0) {
				new AlertDialog.Builder(this)
						.setTitle(R.string.note)
						.setPositiveButton(R.string.confirm,
								new StartCoinsDialogListener(this))
						.setNegativeButton(R.string.cancel, null).create();
			}
		}
		
		
		// dataSource is private and only set here, so a fresh instance always creates the DAO.
		if (dataSource == null) {
			dataSource = new ChemicalDao(this);
		}
		formulaList = dataSource.findAll();
		formulaText = (TextView) findViewById(R.id.autoFumula);
		conditionText = (TextView) findViewById(R.id.autoCondition);
		phenomenonText = (TextView) findViewById(R.id.autoPhenomenon);
		levelText = (TextView) findViewById(R.id.modelGet);
		// Example: 300 entries give the senior label and 12 give junior. An empty list shows
		// message8 and returns before the texts are filled or the buttons are looked up, so those
		// button fields stay null.
		if (formulaList.size() >= 250) {
			levelText.setText(R.string.senior);
		} else if (formulaList.size() < 250
				&& formulaList.size() > 0) {
			levelText.setText(R.string.junior);
		} else {
			GlobalState.primaryToast.setMessage(R.string.message8);
			GlobalState.primaryToast.show();
			return;
		}
		
		// currentIndex is 0 here and the empty case has already returned, so this get stays in
		// range.
		formulaText.setText(((ChemicalEntity)formulaList.get(currentIndex)).getFormula());
		conditionText.setText(((ChemicalEntity)formulaList.get(currentIndex)).getCondition());
		phenomenonText.setText(((ChemicalEntity)formulaList.get(currentIndex)).getPhenomenon());
		
		//获取三个按钮
		pauseButton = (ImageView)findViewById(R.id.pause);
		prevButton = (ImageView)findViewById(R.id.preNo);
		nextButton = (ImageView)findViewById(R.id.nextNo);
		
		addfwad();//添加横幅广告
		// Click listeners are cleared, and each button gets its own AutoPlayTouchListener instance
		// built with the same byte 0 argument.
		pauseButton.setOnClickListener(null);
		prevButton.setOnClickListener(null);
		nextButton.setOnClickListener(null);
		
		//设置触摸监听
		pauseButton.setOnTouchListener(new AutoPlayTouchListener(this, (byte) 0));
		prevButton.setOnTouchListener(new AutoPlayTouchListener(this, (byte) 0));
		nextButton.setOnTouchListener(new AutoPlayTouchListener(this, (byte) 0));
		
	}
	//得到屏幕的亮度
	final int getScreenBrightness() {//final 修饰的方法，子类不能重写该方法，但可以继承
		int defVal=10;
		try {
			defVal=Settings.System.getInt(getContentResolver(),Settings.System.SCREEN_BRIGHTNESS);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return defVal;
	}
	//设置当前窗口的亮度，最小为2
	final void setScreenBrightness(int aGoalBrightness){
		int gb=aGoalBrightness;
		if(gb<=2){
			gb=2;
		}
		Window window = getWindow(); 
        WindowManager.LayoutParams wmLP = window.getAttributes(); 
        wmLP.screenBrightness = gb * (1f/255f); //设置亮度 
        window.setAttributes(wmLP);
	}
	//得到屏幕的休眠时间
	final int getScreenOffTimeout(){
		int defVal=0;
		try {
			defVal=Settings.System.getInt(getContentResolver(),Settings.System.SCREEN_OFF_TIMEOUT);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return defVal;
	}
	//保存屏幕的休眠时间
	final void setScreenOffTimeout(int msTimeout){
		Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, msTimeout);//修改SCREEN_OFF_TIMEOUT的值
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {//选项卡菜单的设置
		menu.add(Menu.NONE, Menu.FIRST, 0, this.getString(R.string.seekbarset)).setIcon(null);
		menu.add(Menu.NONE, Menu.FIRST+1,1, this.getString(R.string.screenbright)).setIcon(null);
		return super.onCreateOptionsMenu(menu);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		//进度条的显示与隐藏是通过隐藏底部的seekbar这个布局实现的，visibility=0为显示，visibility=4为隐藏
		int selectedId = item.getItemId();
		switch (selectedId) 
        {
        case Menu.FIRST:
        	/*设置进度条的显示或者隐藏*/
        	final CharSequence[] items = { this.getString(R.string.hideSeekBar),this.getString(R.string.showSeekBar) };//选中或者未选中的列表
    		AlertDialog.Builder builder = new AlertDialog.Builder(this);
    		builder.setTitle(this.getString(R.string.seekbarset));
    		// barStatus picks the checked row, so 1 checks the show item and 0 the hide item.
    		builder.setSingleChoiceItems(items, barStatus, new ChoiceDialogListener(this,items));
    		AlertDialog alert = builder.create();
    		alert.show();
        	break;
        case (Menu.FIRST+1):
        	/*屏幕亮度设置的弹出窗口*/
        	screenSetLayout=(LinearLayout) this.getLayoutInflater().inflate(R.layout.screenset,null);
            brightBar=(SeekBar)screenSetLayout.findViewById(R.id.brightBar);
            RadioGroup timerSetGroup=(RadioGroup)screenSetLayout.findViewById(R.id.rgoup);
            RadioButton radioButton1,radioButton2,radioButton3,radioButton4;
            radioButton1=(RadioButton)screenSetLayout.findViewById(R.id.radioButton1);
            radioButton2=(RadioButton)screenSetLayout.findViewById(R.id.radioButton2);
            radioButton3=(RadioButton)screenSetLayout.findViewById(R.id.radioButton3);
            radioButton4=(RadioButton)screenSetLayout.findViewById(R.id.radioButton4);
            if (prefs == null) {//如果存储是空的
            	prefs = getSharedPreferences("screenset", Context.MODE_PRIVATE);
    		}  
            // The saved checkedId defaults to the first button's id, so with nothing saved the
            // first option is checked; an id matching none of the four leaves all unchecked.
            if(prefs.getInt("checkedId", radioButton1.getId())== radioButton1.getId()){
            	radioButton1.setChecked(true);
            }else if(prefs.getInt("checkedId", radioButton1.getId())== radioButton2.getId()){
            	radioButton2.setChecked(true);
            }else if(prefs.getInt("checkedId", radioButton1.getId())== radioButton3.getId()){
            	radioButton3.setChecked(true);
            }else if(prefs.getInt("checkedId", radioButton1.getId())== radioButton4.getId()){
            	radioButton4.setChecked(true);
            }  
            Editor editor = prefs.edit();
            timerSetGroup.setOnCheckedChangeListener(new IntervalRadioListener(this,radioButton1,editor,radioButton2,radioButton3,radioButton4));
            // The 0-255 range matches the scale setScreenBrightness expects.
            brightBar.setMax(255);
            brightBar.setProgress(brightness);
            brightBar.setOnSeekBarChangeListener(new BrightnessSeekBarListener(this));
            AlertDialog.Builder screenSetBuilder = new AlertDialog.Builder(this);
            screenSetBuilder.setView(screenSetLayout);
    		screenSetBuilder.setTitle(R.string.screenset);
    		screenSetBuilder.setPositiveButton(R.string.confirm, new BrightnessSaveListener(this));
    		screenSetBuilder.setNeutralButton("取消", null);
    		AlertDialog screenSetDialog = screenSetBuilder.create();
    		screenSetDialog.show();
        	break;
        }
		return false;
	}
	//重写父类的pause方法，保存自动播放设置
	@Override
	protected void onPause() {
		// stateStore is created in onResume, which always runs before onPause, so it is set here.
		stateStore.saveAutoPlaySettings(barStatus, seekProgress);
		super.onPause();
		MobclickAgent.onPause(this);
		overridePendingTransition(R.anim.fade_in_dialog, R.anim.fade_out_dialog);
	}
	@Override
	protected void onResume() {
		PreferenceApplier.apply(this);
		if (prefs == null) {//如果存储是空的
			prefs = getSharedPreferences("screenset", Context.MODE_PRIVATE);
		}
		//自动播放的亮度与屏幕休眠时间的全局设置
        brightness = prefs.getInt("appBright", 100);
        brightTimeout = prefs.getInt("appBrightLen", 60*1000);
        setScreenBrightness(brightness);//应用亮度和休眠时间
        setScreenOffTimeout(brightTimeout);

		stateStore = new AutoPlayPrefs(this);//实例化自动播放的存储
		// Each value is unboxed from the loaded map, so a missing key throws NullPointerException;
		// the settings are loaded once per key.
		barStatus = (Integer) stateStore.loadAutoPlaySettings().get("barStatus");  
		seekProgress = (Integer) stateStore.loadAutoPlaySettings().get("seekProgress");
		//定义主界面的调整条
		mainSeekBar = (SeekBar)findViewById(R.id.seekBar);
		mainSeekBar.setMax(100);
		mainSeekBar.setDrawingCacheBackgroundColor(0xFFFFFFFF);
		mainSeekBar.setProgress(seekProgress);
		mainSeekBar.setOnSeekBarChangeListener(new BrightnessSeekBarListener(this));
		//1为显示进度条
		if(barStatus == 1) {
			mainSeekBar.setVisibility(View.VISIBLE);
		} else {
			mainSeekBar.setVisibility(View.INVISIBLE);
		}

		super.onResume();
		MobclickAgent.onResume(this);
	}
	@Override
	protected void onStop() {
		// Restores the values kept under sysBright and sysBrightLen, with the same 100 and 60000
		// ms defaults; prefs is set in onResume, which always precedes onStop.
		setScreenBrightness(prefs.getInt("sysBright", 100));
		setScreenOffTimeout(prefs.getInt("sysBrightLen", 60*1000));
		super.onStop();
	}
}
