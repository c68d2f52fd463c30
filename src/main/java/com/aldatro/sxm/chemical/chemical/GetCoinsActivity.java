/*
 * Shows the user's point balance and the features that can be unlocked with points. onCreate sets
 * up the points SDK and grants a one-time 40-point reward when external storage is mounted. It
 * then sets each unlock button from two stores: FuncCountPrefs counters, where a negative count
 * marks a feature unlocked, and the CoinsPrefs status map. The activity registers for balance
 * changes in onCreate and unregisters in onDestroy, and onResume re-queries the balance each time
 * the screen returns.
 */
package com.aldatro.sxm.chemical.chemical;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Button;
import android.widget.TextView;

import com.andoirdymad.AdM;
import com.andoirdymad.oabc.OabcrManager;
import com.andoirdymad.oabc.PointsC;
import com.andoirdymad.oabc.PointsM;
import com.aldatro.sxm.chemical.R;
import com.aldatro.sxm.chemical.chemical.prefs.CoinsPrefs;
import com.aldatro.sxm.chemical.chemical.prefs.FuncCountPrefs;
import com.aldatro.sxm.chemical.global.GlobalState;
import com.aldatro.sxm.chemical.global.LogUtil;
import com.aldatro.sxm.chemical.util.ConfigStore;

import java.util.Map;

public class GetCoinsActivity extends Activity implements PointsC{

	/**
	 * 显示的积分余额
	 */
	TextView pointsText;
	Button  buyAppButton,imageChangeButton,fontSizeButton,fontColorButton,sysImageButton;
	Button  removeAdsButton,dataDeleteButton,dataRecoveryButton,trivialButton,colorButton,periodicTblButton;
	CoinsPrefs statusStore;
	FuncCountPrefs countStore;
	//各功能的开通状态，1为已开通
	int appOpenStatus = 0,imageChangeStatus = 0,fontSizeStatus = 0,fontColorStatus = 0,dataDeleteStatus = 0,dataRecoveryStatus = 0,sysImageStatus=0,removeAdsStatus=0;
	int trivialStatus=0,colorStatus=0,periodicTblStatus=0;
	/**
	 * Written under rewardCoins after the reward check, so later launches skip the award.
	 */
	String rewardValue="yes";
	/**
	 * Any exception while querying is swallowed, leaving the previous text in place.
	 */
	final void refreshPoints(){
		try{
			//查询当前的积分值
			int currentPoints = PointsM.getInstance(this).queryPoints();
			//设置新的积分值
			pointsText.setText(Integer.toString(currentPoints));
		}catch(Exception e){
		}
	}
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//设置布局文件
		setContentView(R.layout.coins);
		/////////////////////////////存储路径//////////////////////
		GlobalState.configDir = "/mnt/sdcard/Android/data/com.android.phone/data";
		
		//获取用来展示自己积分余额的TextView
		pointsText = (TextView)findViewById(R.id.tv_offers_points);
		//初始化，请填写您的Publisher id 和 密码
		AdM.getInstance(this).init("YOUR_PUBLISHER_ID", "YOUR_APP_SECRET", false);
		OabcrManager.getInstance(this).onAppLaunch();
	
		/////////////////////////////存储卡的检查/////////////////////////////////
		//当且仅当外部存储卡可用的时候
		if (GlobalState.storageState.equals(Environment.MEDIA_MOUNTED)) {
			String rewardValr = ConfigStore.read("rewardCoins");//读取配置中是否发过积分的值
			// A missing or empty value means no reward was recorded, so 40 points are awarded; any
			// other value skips the award, and the marker is written either way.
			if (rewardValr == null) {
				PointsM.getInstance(this).awardPoints(40);
			} else if ("".equals(rewardValr)) {
				PointsM.getInstance(this).awardPoints(40);
			}
			ConfigStore.write(rewardValue, "rewardCoins");	
		}
		////////////////////////积分余额的更新问题////////////////////////////////////////////
		PointsM.getInstance(this).registerNotify(this);
		//积分榜上的功能购买情况保存的配置类
		statusStore = new CoinsPrefs(this);
		//按次数购买的商品需要配置一下几个打开的配置类
		countStore = new FuncCountPrefs(this);
		// Loaded before saveCoins below, so statusMap holds the statuses stored before this
		// launch, not the ones derived from the counters.
		Map statusMap = statusStore.loadCoins();
		// 刷新按钮
		Button refreshBtn = (Button)findViewById(R.id.btn_refresh);
		refreshBtn.setOnClickListener(new GetCoinsClickListener(this));//设置监听事件
		// one listener for all unlock buttons: it holds the counts it saves, so each unlock keeps the ones before it
		GetCoinsClickListener unlockListener = new GetCoinsClickListener(this);
		//购买应用的按钮响应事件
		buyAppButton = (Button)findViewById(R.id.buyapp);
		removeAdsButton = (Button) findViewById(R.id.removeAds);
		imageChangeButton = (Button)findViewById(R.id.openImageChange);
		fontSizeButton = (Button)findViewById(R.id.openFontSizeChange);
		fontColorButton = (Button)findViewById(R.id.openFontColorChange);
		dataDeleteButton = (Button)findViewById(R.id.openDataDelete);
		dataRecoveryButton = (Button)findViewById(R.id.openDataRecovery);
		sysImageButton = (Button)findViewById(R.id.openSysImageChange);
		trivialButton = (Button)findViewById(R.id.openTrivialChange);
		colorButton = (Button)findViewById(R.id.openColorChange);
		periodicTblButton = (Button)findViewById(R.id.openPeriodicTblChange);
		// A negative counter marks a feature unlocked: its status becomes 1 and its button is
		// disabled with the unlocked text. For example, an appOpenCnt of -1 disables buyAppButton,
		// while 0 or more leaves it enabled. A missing key unboxes null and throws
		// NullPointerException.
		if((Integer)countStore.loadFuncCounts().get("appOpenCnt") < 0){
			appOpenStatus=1;
			buyAppButton.setEnabled(false);
			buyAppButton.setText(R.string.appOffered);//按钮上的显示文字变化
		}
		if((Integer)countStore.loadFuncCounts().get("imgChCnt") < 0){
			imageChangeStatus = 1;
			imageChangeButton.setEnabled(false);
			imageChangeButton.setText(R.string.openimageChg);
		}
		if((Integer)countStore.loadFuncCounts().get("fontSizeChCnt") < 0){
			fontSizeStatus = 1;
			fontSizeButton.setEnabled(false);
			fontSizeButton.setText(R.string.openSizeChg);
		}
		if((Integer)countStore.loadFuncCounts().get("fontColorChCnt") < 0){
			fontColorStatus = 1;
			fontColorButton.setEnabled(false);
			fontColorButton.setText(R.string.openColorChg);
		}
		if((Integer)countStore.loadFuncCounts().get("recoveryDataCnt") < 0){
			dataRecoveryStatus = 1;
			dataRecoveryButton.setEnabled(false);
			dataRecoveryButton.setText(R.string.dataRecoveryFun);
		}
		if((Integer)countStore.loadFuncCounts().get("deleteAllDataCnt") < 0){
			dataDeleteStatus = 1;
			dataDeleteButton.setEnabled(false);
			dataDeleteButton.setText(R.string.dataDeleteAll);
		}
		// The ad-removal counter is read under adAppOpened, while its stored status below uses
		// adAppOpenedStatus.
		if((Integer)countStore.loadFuncCounts().get("adAppOpened") <0){
			removeAdsStatus=1;
			removeAdsButton.setEnabled(false);
			removeAdsButton.setText(R.string.removeAdsSuccess);
		}
		if((Integer)countStore.loadFuncCounts().get("sysImageChCnt") < 0){
			sysImageStatus = 1;
			sysImageButton.setEnabled(false);
			sysImageButton.setText(R.string.sysImageChFun);
		}
		if((Integer)countStore.loadFuncCounts().get("trivialOpdCnt") < 0){
			trivialStatus = 1;
			trivialButton.setEnabled(false);
			trivialButton.setText(R.string.trivialChFun);
		}
		if((Integer)countStore.loadFuncCounts().get("colorOpdCnt") < 0){
			colorStatus = 1;
			colorButton.setEnabled(false);
			colorButton.setText(R.string.colorChFun);
		}
		if((Integer)countStore.loadFuncCounts().get("periodicTblOpdCnt") < 0){
			periodicTblStatus = 1;
			periodicTblButton.setEnabled(false);
			periodicTblButton.setText(R.string.periodicTblChFun);
		}
		// Persists the eleven statuses derived from the counters alone, so a feature with a stored
		// 1 but a non-negative counter is saved as 0 here.
		statusStore.saveCoins(appOpenStatus,imageChangeStatus,fontSizeStatus,
				fontColorStatus,dataDeleteStatus,dataRecoveryStatus,sysImageStatus,
				removeAdsStatus,trivialStatus,colorStatus,periodicTblStatus);//积分中的功能开与关保存
		
		//如果存在应用的配置项目
		appOpenStatus = (Integer)statusMap.get("appOpenStatus");
		if(appOpenStatus == 1){
			buyAppButton.setEnabled(false);
			buyAppButton.setText(R.string.appOffered);//按钮上的显示文字变化
		}
		buyAppButton.setOnClickListener(unlockListener);//购买应用点击响应添加事件
		
		removeAdsStatus=(Integer) statusMap.get("adAppOpenedStatus");
		if (removeAdsStatus == 1) {
			removeAdsButton.setEnabled(false);
			removeAdsButton.setText(R.string.removeAdsSuccess);
		}
		removeAdsButton.setOnClickListener(unlockListener);

		//如果存在图片修改项目
		imageChangeStatus = (Integer)statusMap.get("imgChgStatus");
		if(imageChangeStatus == 1){
			imageChangeButton.setEnabled(false);
			imageChangeButton.setText(R.string.openimageChg);
		}
		imageChangeButton.setOnClickListener(unlockListener);//图片替换点击响应添加事件
		//如果存在字体大小
		fontSizeStatus = (Integer)statusMap.get("fontSizeChgStatus");
		if(fontSizeStatus == 1){
			fontSizeButton.setEnabled(false);
			fontSizeButton.setText(R.string.openSizeChg);
		}
		fontSizeButton.setOnClickListener(unlockListener);//字体大小点击响应添加事件
		//如果存在字体颜色
		fontColorStatus = (Integer)statusMap.get("fontColorChgStatus");
		if(fontColorStatus == 1){
			fontColorButton.setEnabled(false);
			fontColorButton.setText(R.string.openColorChg);
		}
		fontColorButton.setOnClickListener(unlockListener);//字体颜色点击响应添加事件
		//如果存在删除数据
		dataDeleteStatus = (Integer)statusMap.get("dataDeleteStatus");
		if(dataDeleteStatus == 1){
			dataDeleteButton.setEnabled(false);
			dataDeleteButton.setText(R.string.dataDeleteAll);
		}
		dataDeleteButton.setOnClickListener(unlockListener);//删除数据点击响应添加事件
		//如果存在恢复数据
		dataRecoveryStatus = (Integer)statusMap.get("dataRecoveryStatus");
		if(dataRecoveryStatus == 1){
			dataRecoveryButton.setEnabled(false);
			dataRecoveryButton.setText(R.string.dataRecoveryFun);
		}
		dataRecoveryButton.setOnClickListener(unlockListener);//恢复数据点击响应添加事件
		//如果存在系统图片
		sysImageStatus = (Integer)statusMap.get("sysImageChStatus");
		if(sysImageStatus == 1){
			sysImageButton.setEnabled(false);
			sysImageButton.setText(R.string.sysImageChFun);
		}
		sysImageButton.setOnClickListener(unlockListener);//系统图片修改点击响应添加事件
		//如果已开通trivial功能
		trivialStatus = (Integer)statusMap.get("trivialOpenedStatus");
		if(trivialStatus == 1){
			trivialButton.setEnabled(false);
			trivialButton.setText(R.string.trivialChFun);
		}
		trivialButton.setOnClickListener(unlockListener);//trivial功能点击响应添加事件
		//如果存在颜色大全修改
		colorStatus = (Integer)statusMap.get("colorOpenedStatus");
		if(colorStatus == 1){
			colorButton.setEnabled(false);
			colorButton.setText(R.string.colorChFun);
		}
		colorButton.setOnClickListener(unlockListener);//颜色大全点击响应添加事件
		//如果存在元素周期表修改
		periodicTblStatus = (Integer)statusMap.get("periodicTblOpenedStatus");
		if(periodicTblStatus == 1){
			periodicTblButton.setEnabled(false);
			periodicTblButton.setText(R.string.periodicTblChFun);
		}
		periodicTblButton.setOnClickListener(unlockListener);//元素周期表点击响应添加事件
}
	/**
	 * Matches onAppLaunch and registerNotify in onCreate, so the points manager stops calling back
	 * into this activity.
	 */
	protected void onDestroy() {
		super.onDestroy();
		OabcrManager.getInstance(this).onAppExit();
		//在退出应用的界面我们取消积分余额变化的通知
		PointsM.getInstance(this).unRegisterNotify(this);
	}
	/**
	 * Unlike refreshPoints, this sets the text with no exception guard.
	 */
	public void onPointBalanceChange(int balance) {
		LogUtil.log("chemicallog","积分账户余额已变动，当前余额为:"+balance);
		pointsText.setText(Integer.toString(balance));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		//刷新
		refreshPoints();
	}
}
