/*
 * Main screen of a chemical-equation reference app. onCreate restores usage counters and display
 * settings, applies the saved background and makes sure the database exists. It then fills a paged
 * ListView through ChemicalDao and ChemicalAdapter. Static fields hold settings and counters that
 * listener classes share, and those listeners call static helpers such as search,
 * showAddDataDialog and showImageGallery, passing the activity in. Message dialogs share one set
 * of view fields (msgTitleText, msgMainText, confirmButton, cancelButton, imgIcon), and each
 * dialog builder re-points them at its own view before use. Counters are saved in onStop and on a
 * confirmed exit, which also writes back the system brightness and screen timeout captured at
 * creation.
 */
package com.aldatro.sxm.chemical.chemical;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TableLayout;
import android.widget.TextView;

import com.andoirdymad.AdM;
import com.andoirdymad.abc.AdSi;
import com.andoirdymad.abc.AdVi;
import com.andoirdymad.oabc.OabcrManager;
import com.bdc.api.BdcBManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;
import com.aldatro.sxm.chemical.R;
import com.aldatro.sxm.chemical.chemical.adapter.GalleryImageAdapter;
import com.aldatro.sxm.chemical.chemical.adapter.ChemicalAdapter;
import com.aldatro.sxm.chemical.chemical.model.ChemicalEntity;
import com.aldatro.sxm.chemical.chemical.prefs.ChemicalDao;
import com.aldatro.sxm.chemical.chemical.prefs.ChemicalDbHelper;
import com.aldatro.sxm.chemical.chemical.prefs.FormulaPrefs;
import com.aldatro.sxm.chemical.chemical.prefs.FuncCountPrefs;
import com.aldatro.sxm.chemical.chemical.prefs.PrefsBackup;
import com.aldatro.sxm.chemical.global.App;
import com.aldatro.sxm.chemical.global.ChemToast;
import com.aldatro.sxm.chemical.global.GlobalState;
import com.aldatro.sxm.chemical.global.LogUtil;

import dalvik.system.VMRuntime;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Timer;

/**
 * @category 主Activity
 */
public class ChemicalActivity extends Activity {

    /**
     * The six menuIndex values match positions in menuTextIds and menuIconIds: 0 is the scan-mode
     * entry, 1 the background entry and 5 the entry for more functions in the grid menu.
     */
    static final int menuIndexScanMode = 0;
    static final int menuIndexBackground = 1;
    static final int menuIndexFontSize = 2;
    static final int menuIndexFontColor = 3;
    static final int menuIndexDataRecovery = 4;
    static final int menuIndexMore = 5;
    /**
     * Size bands used to pick BitmapFactory inSampleSize for a picked background. Above 524288
     * bytes the image is decoded at a quarter of its width and height, above 307200 bytes at half,
     * and otherwise at full size.
     */
    private static final long MAX_PICK_IMAGE_SIZE = 1024 * 512; //512KB
    private static final long MID_PICK_IMAGE_SIZE = 1024 * 300; //300KB
    /**
     * In onActivityResult, a content image of this many bytes or fewer is rejected with the
     * bad-image toast and a black background; a file that does not exist reports length 0 and
     * lands there too.
     */
    private static final long MIMIMUM_PICK_IMAGE_SIZE = 1;
    private static final String AD_APP_ID = "YOUR_AD_APP_ID";
    private static final String AD_APP_SECRET = "YOUR_AD_APP_SECRET";
    /**
     * Parsed as yyyy-MM-dd by isBeforeCutoffDate, which gives midnight at the start of that day in
     * the default time zone; addBannerAd loads its banner only once the current time is later than
     * that instant.
     */
    private static final String END_DATE = "2015-10-23";

    public static Bitmap cachedBitmap;
    /**
     * List page counted from 1. It is static, so it keeps its value when onCreate runs again; it
     * is restored from the stored settings on the first creation and saved by saveStateOnExit.
     */
    static int currentPage = 1;
    /**
     * Set by the first back press. A second back press while it is still true runs saveStateOnExit
     * and finishes every registered activity.
     */
    static Boolean backPressedOnce = false;

    private WindowManager windowManager;
    private View menuView;
    /**
     * The "screenset" preferences holding the system brightness and screen timeout read in each
     * onCreate, which saveStateOnExit writes back to the system settings.
     */
    private SharedPreferences screenPrefs;
    /**
     * Display settings (sizes, colours, scan mode, page, background) loaded on the first creation
     * and saved on exit.
     */
    FormulaPrefs settingsStore;
    /**
     * Usage counters; fileHelper is set to this same object in onCreate.
     */
    FuncCountPrefs appStatsStore;

    public static int selectedImageId;
    /**
     * Applied to the three text views only in scan mode 0, and stored with the other settings by
     * saveStateOnExit.
     */
    public static int formulaTextSize = 0;   //公式字号
    public static int formulaTextColor = 0;
    public static int listTextSize = 0;
    public static int listTextColor = 0;
    /**
     * When backgroundUriString is "selfSetBgColor" this holds a colour value rather than an image
     * position, and onCreate passes it to setBackgroundColor.
     */
    public static int currentImageIndex = 0;
    /**
     * The counters below are loaded from FuncCountPrefs in onCreate and saved in onStop and
     * saveStateOnExit; crossing their thresholds in onCreate starts the ad libraries.
     */
    public static int imageChangeCount = 0;    //切换图片次数
    public static int fontSizeChangeCount = 0; //字号更换次数
    public static int fontColorChangeCount = 0;//字色更换次数
    public static int recoveryDataCount = 0;   //恢复数据次数
    public static int deleteAllDataCount = 0;  //清空数据次数
    public static int sysImageChangeCount = 0; //切换系统图片次数
    public static int trivialOpenCount = 0;   //化学俗名查看次数
    public static int colorOpenCount = 0;  //化学物质颜色查看次数
    public static int periodicTableOpenCount = 0;  //化学元素周期表次数
    /**
     * The 22 built-in background drawables.
     */
    public static int[] backgroundImageIds = {R.drawable.bg01, R.drawable.bg02,
            R.drawable.bg03, R.drawable.bg04, R.drawable.bg05, R.drawable.bg06,
            R.drawable.bg07, R.drawable.bg08, R.drawable.bg09, R.drawable.bg10,
            R.drawable.bg11, R.drawable.bg12, R.drawable.bg13, R.drawable.bg14,
            R.drawable.bg15, R.drawable.bg16, R.drawable.bg17, R.drawable.bg18,
            R.drawable.bg19, R.drawable.bg20, R.drawable.bg21, R.drawable.bg22};
    /**
     * The saved background choice. It is empty for plain black, "selfSetBgColor" for a colour, or
     * one of an android.resource URI, a /mnt/sdcard file path or a content URI; onCreate decodes
     * each kind differently.
     */
    public static String backgroundUriString = "";
    Bundle savedState;
    /**
     * Counts onCreate runs in this process. Stored settings are applied only when it is 1, so when
     * setFormulaTextSize reruns onCreate, values changed during the session are kept.
     */
    public static int launchCount = 0;
    /**
     * 0 selects the main and list layouts, which have separate formula, condition and phenomenon
     * views; 1 selects main2 and list2. The layouts are chosen only for these two values, and the
     * default is 1.
     */
    public static int scanMode = 1;
    /**
     * Reloaded from storage in onResume, where a value above 200 brings up a prompt that cannot be
     * dismissed; incremented in onStop and in saveStateOnExit.
     */
    public static int appOpenCount = 0;
    /**
     * At 14 or more onCreate starts the ad SDK. At 15 or more it also adds a footer banner and, on
     * multiples of 7, shows a prompt. saveStateOnExit increments it on each confirmed exit.
     */
    public static int adAppOpenedCount = 0;

    private View mainView;
    private LinearLayout footerAdLayout;
    private AdVi adView;

    private View footerView;
    private View msgDialogView;
    TextView pageNoText;
    TextView formulaText;
    TextView conditionText;
    TextView phenomenonText;
    Button prePageButton = null;
    Button nextPageButton = null;
    private Button autoPlayButton = null;
    /**
     * Rows per page, passed to findByPage and used for the page count: 30 rows a page.
     */
    int pageSize = 30;
    ChemicalEntity chemicalEntity;
    /**
     * Rebuilt by initMsgDialog on every use, so it refers to the message dialog built last.
     */
    Dialog msgDialog;
    LinearLayout rootLayout;
    Dialog menuDialog;
    private GridView menuGrid;
    /**
     * Parallel to menuTextIds: buildMenuAdapter reads an icon at each title's position, so both
     * arrays need the same order and this one at least the same length.
     */
    int[] menuIconIds = new int[]{
            R.drawable.ic_menu_agenda,
            R.drawable.ic_menu_gallery,
            R.drawable.ic_menu_edit,
            R.drawable.ic_menu_crop,
            R.drawable.ic_menu_rotate,
            R.drawable.ic_menu_more};
    int[] menuTextIds = new int[]{
            R.string.scanModel,
            R.string.bgSet,
            R.string.fontSize,
            R.string.fontColor,
            R.string.dataRecovery,
            R.string.more};

    // <editor-fold defaultstate="collapsed" desc="自定义列表">
    private List resultList;
    /**
     * Shows either a page from showChemicalList or search results, with footerView (paging buttons
     * and an optional banner) as its footer.
     */
    ListView resultListView;
    //</editor-fold>

    // <editor-fold defaultstate="collapsed" desc="搜索 变量">
    ChemicalDao chemicalDao;
    /**
     * Points at the same FuncCountPrefs instance as appStatsStore.
     */
    FuncCountPrefs fileHelper;
    ChemicalDbHelper dbHelper;
    EditText keywordEdit;

    GestureImageView previewImage;
    /**
     * Holds whichever adapter search or showImageGallery set last; showImageGallery replaces
     * search results here with its image adapter.
     */
    BaseAdapter arrayAdapter;
    ArrayList itemList;
    LinearLayout galleryLayout;
    ImageSwitcher imageSwitcher;
    Gallery gallery;
    Dialog addDataDialog;
    TableLayout addFormTable;
    TextView addTitleText;
    EditText addFormulaEdit;
    EditText addConditionEdit;
    EditText addPhenomenonEdit;
    TableLayout editFormTable;
    TextView editTitleText;
    EditText editFormulaEdit;
    EditText editConditionEdit;
    EditText editPhenomenonEdit;
    TextView findTitleText;
    EditText findFormulaEdit;
    EditText findConditionEdit;
    EditText findPhenomenonEdit;
    String itemText;

    /**
     * Built on the first empty search and reused after that, together with the text and listeners
     * set on it then.
     */
    Dialog notFoundDialog;
    Dialog imgSwitchDialog;
    Animation shakeAnimation;

    private Button findButton;
    Button confirmButton;
    Button cancelButton;
    Dialog deleteAllDialog;
    private View messageView;
    /**
     * These message fields are shared by all message dialogs. Each builder re-points them at its
     * own inflated view, so they always refer to the dialog built last.
     */
    TextView msgTitleText;
    TextView msgMainText;
    ImageView imgIcon;
    Dialog warnDialog;
    Dialog appOpenedDialog;
    Dialog itemsDialog;
    View dialogContentView;
    TextView listTitle;
    Button listButton1;
    Button listButton2;
    Button listButton3;
    Button listButton4;
    Button listButton5;
    Button listButton6;
    Button listButton7;

    ContentResolver contentResolver;
    Uri backgroundUri;
    /**
     * Replaced before each decode, so an inSampleSize from an earlier image never carries over.
     */
    BitmapFactory.Options decodeOptions;
    String lastKeyword = "";
    /**
     * Recycled before a replacement is decoded, so two large backgrounds are not held at once.
     */
    Bitmap currentBitmap;
    Drawable backgroundDrawable;
    int selectedIndex;
    LinearLayout galleryContainer;

    /**
     * File path of the last content image picked; only its length is used, to choose the sample
     * size.
     */
    private String pickedImagePath = null;

    Dialog colorPickerDialog;
    Dialog detailDialog;
    View detailDialogView;
    TextView detailTitleText;
    TextView detailMainText;
    Button detailCloseButton;
    Button detailDeleteButton;
    Button detailModifyButton;
    Dialog modifyDialog;
    int selectedPosition = 0;
    String selectedFormula = "";
    String selectedCondition = "";
    String selectedPhenomenon = "";
    /**
     * A cursor from managedQuery, whose lifecycle the activity manages.
     */
    private Cursor mediaCursor;
    private String backgroundPath;
    private File backgroundFile;

    //</editor-fold>

    private void addBannerAd() {
        // The banner loads only when isBeforeCutoffDate is false, that is, once the cutoff day has
        // begun or when END_DATE fails to parse.
        if (!isBeforeCutoffDate()) {
            LinearLayout adViewLayoutB = (LinearLayout) findViewById(R.id.adViewLayout);
            BdcBManager.getInstance().init(this, "YOUR_BDC_APP_ID");
            BdcBManager.getInstance().loadBannerAD(this, adViewLayoutB);
        }
    }

    /**
     * Compares midnight at the start of END_DATE with the current time and returns true while now
     * is at or before it. Any exception is printed and yields false.
     */
    private boolean isBeforeCutoffDate() {
        boolean isDateCorrect = false;
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date d = format.parse(END_DATE);
            Date currentTime = new Date();
            if (d.getTime() >= currentTime.getTime()) {
                isDateCorrect = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isDateCorrect;
    }

    /**
     * Builds the whole screen in a fixed order. Toasts, screen size and the preference restore
     * come first, then counters and settings, the ad start-up, the layout chosen by scanMode, the
     * background, the database and finally the list with its paging controls. setFormulaTextSize
     * calls this again on a live activity, which is why several steps check for existing objects.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        savedState = savedInstanceState;
        // The full-screen flag is set before super.onCreate and before any content view, while the
        // window is still being set up.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // UMENG联网更新
        UmengUpdateAgent.setUpdateCheckConfig(false);
        // Update checks run on any connection, not only Wi-Fi.
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.update(getApplicationContext());

        // <editor-fold defaultstate="collapsed" desc="TOAST初始化">
        GlobalState.secondaryToast = new ChemToast(this, 0);
        // Both toasts are created first because the search, back-key and image-picking paths all
        // report through them.
        GlobalState.primaryToast = new ChemToast(this, 1);
        // </editor-fold>

        //判断外存是否被识别
        GlobalState.storageState = Environment.getExternalStorageState();
        //判断语言设置，应用程序根据不同的语言改变版本
        GlobalState.language = Locale.getDefault().getLanguage();
        //获取屏幕高宽
        windowManager = getWindow().getWindowManager();
        // Dialogs use screenWidth * 0.98 as their width, e.g. 480 px gives 470.
        GlobalState.screenWidth = windowManager.getDefaultDisplay().getWidth();
        GlobalState.screenHeight = windowManager.getDefaultDisplay().getHeight();
        //添加此Activity到一个ActivityList 目的是为了一并关闭程序其他界面
        App myApp = (App) this.getApplication();
        // Activities registered here are all finished on a confirmed back-key exit; onDestroy
        // removes this one.
        myApp.activities.add(this);
        //用于将内存分割给我们的APP
        VMRuntime.getRuntime().setTargetHeapUtilization(0.75f);
        // Asks the Dalvik runtime for 75% heap utilisation and a 10 MB minimum heap before the
        // large background bitmaps are decoded.
        VMRuntime.getRuntime().setMinimumHeapSize(10 * 1024 * 1024);
        //创建SharePreference目录
        File sharePrefsDir = new File(getApplicationInfo().dataDir + "/shared_prefs");
        // Makes sure the shared_prefs directory exists before the counters file inside it is
        // checked and possibly restored.
        if (!sharePrefsDir.exists())
            sharePrefsDir.mkdirs();
        //此处判断文件是否存在
        File confFile = new File(sharePrefsDir + "/swanflyFuncConts.xml");
        // This is checked before FuncCountPrefs loads any counter, so when the file is missing and
        // external storage is mounted, the counts loaded below come from the restored backup.
        boolean isConfExistsBool = confFile.exists();
        //当前应用配置文件缺失且外存可用时从备份恢复
        if (isConfExistsBool == false && GlobalState.storageState.equals("mounted")) {
            PrefsBackup.restorePrefsFromSdcard();
        }

        // <editor-fold defaultstate="collapsed" desc="程序主菜单">
        if (menuDialog != null) {
            // When onCreate runs again, the old menu dialog is dismissed before a new one replaces
            // it.
            menuDialog.dismiss();
            menuDialog = null;
        }
        menuView = View.inflate(this, R.layout.gridview_menu, null); // 菜单布局
        menuDialog = new Dialog(this, R.style.menuDialog); // 定义全屏弹出的对话框
        // The bottom menu is given the full display width.
        int width = menuDialog.getWindow().getWindowManager().getDefaultDisplay()
                .getWidth();
        menuDialog.setContentView(menuView, new Gallery.LayoutParams(width,
                Gallery.LayoutParams.WRAP_CONTENT));// 菜单显示的内容
        menuDialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);// 设置显示动画，覆盖WindowManager.LayoutParams中的属性
        menuDialog.getWindow().setGravity(Gravity.BOTTOM);// 显示在窗口下方
        menuDialog.setCanceledOnTouchOutside(true);// 设置弹窗外部点击取消
        menuGrid = (GridView) menuView.findViewById(R.id.gridview);// 菜单显示内容有表格来实现
        menuGrid.setAdapter(buildMenuAdapter(menuTextIds, menuIconIds));
        menuDialog.setOnKeyListener(new MenuKeyDismissListener(this));
        menuGrid.setOnItemClickListener(new MenuGridItemClickListener(this, (byte) 0));
        //</editor-fold>

        // <editor-fold defaultstate="collapsed" desc="数据初始化">
        if (this.screenPrefs == null)
            this.screenPrefs = getSharedPreferences("screenset", 0);
        // The current system brightness and screen timeout are stored on every onCreate so
        // saveStateOnExit can put them back; if a read fails, 0 is stored for it.
        SharedPreferences.Editor localEditor = this.screenPrefs.edit();
        localEditor.putInt("sysBright", getSystemBrightness());
        localEditor.putInt("sysBrightLen", getScreenTimeout());
        localEditor.commit();
        //初始化数据库与记录次数文件对象
        settingsStore = new FormulaPrefs(this);
        appStatsStore = new FuncCountPrefs(this);
        fileHelper = appStatsStore;
        //读取各种参数值并进行相关操作
        imageChangeCount = (Integer) appStatsStore.loadFuncCounts().get("imgChCnt");
        fontSizeChangeCount = (Integer) appStatsStore.loadFuncCounts().get("fontSizeChCnt");
        fontColorChangeCount = (Integer) appStatsStore.loadFuncCounts().get("fontColorChCnt");
        recoveryDataCount = (Integer) appStatsStore.loadFuncCounts().get("recoveryDataCnt");
        deleteAllDataCount = (Integer) appStatsStore.loadFuncCounts().get("deleteAllDataCnt");
        adAppOpenedCount = (Integer) appStatsStore.loadFuncCounts().get("adAppOpened");
        sysImageChangeCount = (Integer) appStatsStore.loadFuncCounts().get("sysImageChCnt");
        trivialOpenCount = (Integer) appStatsStore.loadFuncCounts().get("trivialOpdCnt");
        colorOpenCount = (Integer) appStatsStore.loadFuncCounts().get("colorOpdCnt");
        periodicTableOpenCount = (Integer) appStatsStore.loadFuncCounts().get("periodicTblOpdCnt");
        launchCount += 1;
        //获取上次退出应用时首选项中的各项数据
        Map storedSettings = settingsStore.loadSettings();
        // Stored settings apply only when the map is non-empty and this is the first creation in
        // the process. Otherwise the static values stay: page 1, scan mode 1 and sizes and colours
        // of 0 on a fresh start.
        if (storedSettings.size() != 0 && launchCount == 1) {
            formulaTextSize = (Integer) storedSettings.get("formulaSizeFlag");
            formulaTextColor = (Integer) storedSettings.get("formulaColorFlag");
            listTextSize = (Integer) storedSettings.get("size");
            listTextColor = (Integer) storedSettings.get("formulaColor");
            scanMode = (Integer) storedSettings.get("scanModel");
            currentPage = (Integer) storedSettings.get("pageNow");
            // Appending "" turns a null value into the text "null", which matches none of the
            // background branches below, so the background stays transparent.
            backgroundUriString = storedSettings.get("uriStr") + "";
            currentImageIndex = (Integer) storedSettings.get("currentImage");
        }
        // </editor-fold>

        // 满足使用次数条件时初始化广告
        if (sysImageChangeCount >= 19 || imageChangeCount >= 19 || fontSizeChangeCount >= 19 || fontColorChangeCount >= 19
                || recoveryDataCount >= 15 || deleteAllDataCount >= 15 || adAppOpenedCount >= 14 || trivialOpenCount >= 19
                || colorOpenCount >= 19 || periodicTableOpenCount >= 19) {
            AdM.getInstance(ChemicalActivity.this).init(AD_APP_ID, AD_APP_SECRET, false);
            OabcrManager.getInstance(ChemicalActivity.this).onAppLaunch();
        }

        /**
         * 加载欲显示的页面
         */
        //根据扫描模式不同故而加载的布局文件不同，从而使查询结果以不同方式呈现
        if (this.scanMode == 0)
            this.mainView = View.inflate(this, R.layout.main, null);
        if (this.scanMode == 1)
            this.mainView = View.inflate(this, R.layout.main2, null);
        //设置Activity的界面的布局文件
        rootLayout = new LinearLayout(this);
        // The bare LinearLayout becomes the content view first and mainView is added to it, so
        // later findViewById calls reach mainView's children.
        setContentView(rootLayout);
        // Starts transparent; the branches below replace it unless the saved string matches none
        // of them.
        rootLayout.setBackgroundColor(0);
        //将主要的mainView动态添加到layout中
        rootLayout.addView(mainView, new Gallery.LayoutParams(
                Gallery.LayoutParams.FILL_PARENT,
                Gallery.LayoutParams.FILL_PARENT));
        //获取首选项中上次保存的背景信息，包括背景模式和颜色
        //利用异常捕获操作防止出现错误后导致程序无法运行
        if ("".equals(backgroundUriString) || backgroundUriString == null)
            rootLayout.setBackgroundColor(0xFF000000);
        else if (backgroundUriString.equals("selfSetBgColor")) {
            // Here currentImageIndex carries the chosen colour.
            rootLayout.setBackgroundColor(currentImageIndex);
        } else {
            contentResolver = getContentResolver();
            backgroundUri = Uri.parse(backgroundUriString);
            LogUtil.log("chemicallog", "ChmicalActivity-->onCreate-->uriStr: "
                    + backgroundUriString);
            // android.resource URIs name built-in drawables, which are decoded at full size
            // through the content resolver. Try-with-resources closes the stream, and a failure
            // only prints and leaves the transparent background.
            if (backgroundUriString.contains("android.resource")) {
                try (InputStream resourceStream = contentResolver.openInputStream(backgroundUri)) {
                    decodeOptions = new BitmapFactory.Options();
                    decodeOptions.inSampleSize = 1;
                    currentBitmap = BitmapFactory.decodeStream(
                            resourceStream, null,
                            decodeOptions);
                    backgroundDrawable = new BitmapDrawable(currentBitmap);
                    rootLayout.setBackgroundDrawable(backgroundDrawable);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (backgroundUriString.contains("/mnt/sdcard")) {
                // A "/mnt/sdcard" string is a file path decoded straight from disk; one without an
                // image ending leaves the background unset.
                decodeOptions = new BitmapFactory.Options();
                if (backgroundUriString.endsWith("jpg")
                        || backgroundUriString.endsWith("png")
                        || backgroundUriString.endsWith("jpeg")
                        || backgroundUriString.endsWith("bmp")
                        || backgroundUriString.endsWith("gif")) {
                    backgroundPath = backgroundUriString.substring(backgroundUriString.indexOf('m') - 1);
                    backgroundFile = new File(backgroundPath);
                    if (currentBitmap != null) {
                        currentBitmap.recycle();
                        System.gc();
                    }
                    // For example, a 400 KB file is 409600 bytes, above 307200 but not above
                    // 524288, so inSampleSize 2 decodes it at half width and height, a quarter of
                    // the pixels.
                    if (backgroundFile.length() > MAX_PICK_IMAGE_SIZE) {
                        decodeOptions.inSampleSize = 4;
                    } else if (backgroundFile.length() > MID_PICK_IMAGE_SIZE) {
                        decodeOptions.inSampleSize = 2;
                    } else {
                        decodeOptions.inSampleSize = 1;
                    }
                    currentBitmap = BitmapFactory.decodeFile(backgroundPath,
                            decodeOptions);
                    backgroundDrawable = new BitmapDrawable(currentBitmap);
                    rootLayout.setBackgroundDrawable(backgroundDrawable);
                }
            } else if (backgroundUriString.contains("content:")) {
                contentResolver = getContentResolver();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                // The media row is read only for the file path, to check its extension and size.
                // The bitmap itself is decoded from the content URI stream. A row deleted since it
                // was picked gives no cursor or an empty one, so no path, and the background
                // stays unset.
                mediaCursor = managedQuery(backgroundUri, filePathColumn, null, null,
                        null);
                String path = null;
                if (mediaCursor != null && mediaCursor.moveToFirst())
                    path = mediaCursor.getString(mediaCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                decodeOptions = new BitmapFactory.Options();
                if (path != null && (path.endsWith("jpg") || path.endsWith("png") || path.endsWith("jpeg")
                        || path.endsWith("bmp") || path.endsWith("gif"))) {
                    pickedImagePath = path;
                    File file = new File(pickedImagePath);
                    LogUtil.log("chemicallog", "ChmicalActivity-->onCreate-->file.length(): " + file.length());
                    try (InputStream pickedStream = contentResolver.openInputStream(backgroundUri)) {
                        // The previous bitmap is released before decoding the next one, so both are
                        // not held in memory at once; only once the new stream is open, so a
                        // picture that can't be read keeps the old one.
                        if (currentBitmap != null) {
                            currentBitmap.recycle();
                            System.gc();
                        }
                        if (file.length() > MAX_PICK_IMAGE_SIZE) {
                            decodeOptions.inSampleSize = 4;
                            currentBitmap = BitmapFactory.decodeStream(
                                    pickedStream, null, decodeOptions);
                        } else if (file.length() > MID_PICK_IMAGE_SIZE) {
                            decodeOptions.inSampleSize = 2;
                            currentBitmap = BitmapFactory.decodeStream(
                                    pickedStream, null, decodeOptions);
                        } else {
                            decodeOptions.inSampleSize = 1;
                            currentBitmap = BitmapFactory.decodeStream(
                                    pickedStream, null,
                                    decodeOptions);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    backgroundDrawable = new BitmapDrawable(currentBitmap);
                    rootLayout.setBackgroundDrawable(backgroundDrawable);
                }
            }
        }

        // The database is copied from a raw resource only when checkDatabase reports it missing:
        // chemical1 for a Chinese system language, chemical3 for any other. An IOException becomes
        // an Error, so the launch does not go on without data.
        this.dbHelper = new ChemicalDbHelper();
        if (!ChemicalDbHelper.checkDatabase()) {
            try {
                // 使下面的 IOException 捕获在编译时有效
                if (false) {
                    throw (IOException) null;
                }
                if (GlobalState.language.equals("zh"))
                    this.dbHelper.copyDatabase(this, R.raw.chemical1);
                else
                    this.dbHelper.copyDatabase(this, R.raw.chemical3);
                this.dbHelper.openDatabase();
            } catch (IOException ioe) {
                throw new Error("Error copying database");
            }
        }

        // The list lives inside mainView, so it can only be found once mainView has been added to
        // the content view.
        resultListView = (ListView) findViewById(R.id.listView);
        resultListView.setCacheColorHint(0);
        // Inflated with the list as parent so it gets list layout parameters, but not attached; it
        // is added as a footer further down, after the optional banner.
        footerView = getLayoutInflater().inflate(R.layout.findbypage,
                resultListView, false);
        //加载banner广告
        if (adAppOpenedCount >= 15) {
            // Repeats the start-up done at the threshold of 14 above, so the banner below has the
            // SDK ready.
            AdM.getInstance(ChemicalActivity.this).init(AD_APP_ID, AD_APP_SECRET, false);
            OabcrManager.getInstance(ChemicalActivity.this).onAppLaunch();
            footerAdLayout = (LinearLayout) footerView.findViewById(R.id.adViewLayout);
            adView = new AdVi(ChemicalActivity.this, AdSi.SIZE_320x50);
            footerAdLayout.addView(adView, new Gallery.LayoutParams(Gallery.LayoutParams.FILL_PARENT, Gallery.LayoutParams.WRAP_CONTENT));
            adView.setAdListener(new AdEventListener(this));
            // Only counts of 15 or more reach here, so the prompt appears at 21, 28, 35 and so on.
            // The count is raised by one and saved at once, so 21 becomes 22 and the prompt does
            // not return on the next launch.
            if (adAppOpenedCount % 7 == 0 && adAppOpenedCount >= 0) {
                adAppOpenedCount += 1;
                appStatsStore.saveFuncCounts(appOpenCount, imageChangeCount, fontSizeChangeCount, fontColorChangeCount,
                                recoveryDataCount, deleteAllDataCount, adAppOpenedCount, sysImageChangeCount, trivialOpenCount,
                                colorOpenCount, periodicTableOpenCount);
                this.appOpenedDialog = new Dialog(this, R.style.addDialog);
                this.appOpenedDialog.getWindow().setWindowAnimations(R.style.dialogListDefaultAnim);
                // Inflated from msgdialog here, as for the other message dialogs; the fields are
                // taken from this view when they are null.
                GlobalState.mainView = View.inflate(this, R.layout.msgdialog, null);
                if (this.msgTitleText == null || this.msgMainText == null) {
                    this.msgTitleText = (TextView) GlobalState.mainView.findViewById(R.id.msgTitle);
                    this.msgMainText = (TextView) GlobalState.mainView.findViewById(R.id.msgMain);
                    this.confirmButton = (Button) GlobalState.mainView.findViewById(R.id.confirmBtn);
                    this.cancelButton = (Button) GlobalState.mainView.findViewById(R.id.cancelBtn);
                }
                msgTitleText.setText(R.string.note);
                msgMainText.setText(R.string.appOpenedMsg);
                confirmButton.setText(R.string.confirm);
                cancelButton.setText(R.string.cancel);
                confirmButton.getBackground().setAlpha(100);
                cancelButton.getBackground().setAlpha(100);
                confirmButton.setOnClickListener(new OpenCoinsAcDialogListener(this));
                cancelButton.setOnClickListener(new CloseAcDialogListener(this));
                this.appOpenedDialog.setContentView(
                        GlobalState.mainView,
                        new Gallery.LayoutParams((int) (GlobalState.screenWidth * 0.98f), Gallery.LayoutParams.WRAP_CONTENT));
                // Confirm opens the coin screen and cancel closes the prompt, through the two
                // listeners set above.
                this.appOpenedDialog.show();
            }
        }
        // Added after the banner, so a banner placed in footerView scrolls with the list's last
        // row.
        resultListView.addFooterView(footerView);

        //根据扫描方式的不同加载不同布局文件
        if (this.scanMode == 0) {
            // Only scan mode 0 has separate formula, condition and phenomenon views. They take the
            // formula size and colour, and the list loses its divider.
            this.formulaText = (TextView) findViewById(R.id.formulaText);
            this.conditionText = (TextView) findViewById(R.id.condittionText);
            this.phenomenonText = (TextView) findViewById(R.id.phenomenonText);
            this.formulaText.setTextSize(formulaTextSize);
            this.conditionText.setTextSize(formulaTextSize);
            this.phenomenonText.setTextSize(formulaTextSize);
            this.formulaText.setTextColor(formulaTextColor);
            this.conditionText.setTextColor(formulaTextColor);
            this.phenomenonText.setTextColor(formulaTextColor);
            resultListView.setDivider(null);
        }
        resultListView.setOnItemClickListener(new ResultItemClickListener(this, (byte) 0));
        pageNoText = (TextView) findViewById(R.id.pageNo);
        // The page label text is built around currentPage.
        pageNoText.setText("\u7b2c" + currentPage + "\u9875");
        prePageButton = (Button) findViewById(R.id.prePage);
        nextPageButton = (Button) findViewById(R.id.nextPage);
        autoPlayButton = (Button) findViewById(R.id.autoPlay);
        // Kept if it already exists, so a rerun of onCreate reuses the same DAO.
        if (this.chemicalDao == null)
            this.chemicalDao = new ChemicalDao(ChemicalActivity.this);
        long count = this.chemicalDao.getCount(); // 得到化合物总数
        // (count - 1) / pageSize + 1, e.g. 45 records give 2 pages and 60 records give 2. With 0
        // records this gives 1 page and both buttons are disabled.
        int pCount = (int) ((count - 1) / pageSize + 1); // 计算总页数
        // With several pages and a currentPage that is neither first nor last, neither branch runs
        // and both buttons keep their layout state.
        if (pCount == 1) {
            prePageButton.setEnabled(false);
            nextPageButton.setEnabled(false);
        } else {
            if (currentPage == 1) {
                prePageButton.setEnabled(false);
                nextPageButton.setEnabled(true);
            }
            if (pCount == currentPage) {
                prePageButton.setEnabled(true);
                nextPageButton.setEnabled(false);
            }
        }
        // An alpha of 100 out of 255 makes the buttons translucent over the background.
        this.prePageButton.getBackground().setAlpha(100);
        this.nextPageButton.getBackground().setAlpha(100);
        this.autoPlayButton.getBackground().setAlpha(100);
        // Each button gets its own MainClickListener built with the activity.
        prePageButton.setOnClickListener(new MainClickListener(this, (byte) 0));
        nextPageButton.setOnClickListener(new MainClickListener(this, (byte) 0));
        autoPlayButton.setOnClickListener(new MainClickListener(this, (byte) 0));
        //增加淡入动画
        fadeInList();
        // Rows use the list size and colour, not the formula values used for scan-mode-0 views.
        showChemicalList(listTextSize, listTextColor, currentPage, pageSize);

        findButton = (Button) findViewById(R.id.findBtn);
        keywordEdit = (EditText) this.findViewById(R.id.nameText);
        addBannerAd();

        // A keyword extra fills the search field with a trailing space, so "H2O" becomes "H2O ".
        // Without a keyword the text is "null ", which trims to "null", and the field is left as
        // it was.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            Object keyword = extras.get("keyword");
            String s = "";
            s += keyword;
            s += " ";
            if (!s.trim().equals("null")) {
                keywordEdit.setText(s);
            }
        }
        this.keywordEdit.getBackground().setAlpha(50);
        // A long press on the keyword field is handled by RandomKeywordsLongClickListener.
        keywordEdit.setOnLongClickListener(new RandomKeywordsLongClickListener(this, (byte) 0));

        findButton.getBackground().setAlpha(100);
        findButton.setOnClickListener(new MainClickListener(this, (byte) 0));

    }

    /**
     * Turns each title resource and its icon into a row map keyed itemImage and itemText, which
     * SimpleAdapter binds to item_image and item_text in item_menu. Both arrays are read at index
     * i, so iconArray must be at least as long as titleArray.
     */
    private SimpleAdapter buildMenuAdapter(int[] titleArray, int[] iconArray) {
        ArrayList menuItemList = new ArrayList();
        for (int i = 0; i < titleArray.length; i++) {
            HashMap menuItemMap = new HashMap();
            menuItemMap.put("itemImage", iconArray[i]);
            menuItemMap.put("itemText", getString(titleArray[i]));
            menuItemList.add(menuItemMap);
        }
        return new SimpleAdapter(
                this,
                menuItemList,
                R.layout.item_menu,
                new String[]{"itemImage", "itemText"},
                new int[]{R.id.item_image, R.id.item_text});
    }

    // 去掉开头编码小于 'A' 的字符；全部小于 'A' 时返回原串
    static String skipLeadingNonLetters(String text) {
        char[] chars = text.toCharArray();
        int index = 0;
        // Characters below 'A', such as digits, spaces and most punctuation, are skipped: "2H2O"
        // stops at 'H' and gives "H2O". Lowercase letters and Chinese characters are above 'A' and
        // end the scan.
        while (index < text.length() && chars[index] < 'A') {
            index++;
        }
        // An empty string also ends here with index 0 and is returned empty.
        if (index >= text.length()) {
            index = 0;
        }
        return text.substring(index);
    }

    /**
     * A single-button notice built through initMsgDialog: cancel is hidden and confirm closes the
     * dialog through CloseResultDialogListener.
     */
    private void showBadFileDialog() {
        initMsgDialog();
        this.cancelButton.setVisibility(View.GONE);
        this.msgTitleText.setText(R.string.note);
        this.msgMainText.setText(R.string.message6);
        this.confirmButton.setText(R.string.confirm);
        this.confirmButton.setOnClickListener(new CloseResultDialogListener(this));
        this.msgDialog.setContentView(
                GlobalState.mainView,
                new Gallery.LayoutParams((int) (GlobalState.screenWidth * 0.98f), Gallery.LayoutParams.WRAP_CONTENT));
        this.msgDialog.show();
    }

    //展示化工列表
    final void showChemicalList(int size, int textColor, int currentPage2,
                                int pageSize2) {
        // Fetches one page from the DAO, for example page 2 with 30 rows. The row layout is list
        // or list2 depending on scanMode, as in search, and the adapter gets the given size and
        // colour.
        resultList = chemicalDao.findByPage(currentPage2, pageSize2);
        ChemicalAdapter adapter = null;
        if (this.scanMode == 0)
            adapter = new ChemicalAdapter(ChemicalActivity.this, resultList,
                    R.layout.list, size, textColor);
        else if (this.scanMode == 1)
            adapter = new ChemicalAdapter(ChemicalActivity.this, resultList,
                    R.layout.list2, size, textColor);
        LogUtil.log("chemicallog", "ChemicalActivity-->show()");
        if (resultListView != null)
            resultListView.setAdapter(adapter);
    }

    // 按关键字查询，无结果时弹出提示
    static void search(ChemicalActivity activity, String keyword, List keywords) {
        // A keyword that is only whitespace counts as empty: the field shakes and a toast asks for
        // keywords, and the list is left unchanged.
        if ("".equals(keyword.trim())) {
            activity.shakeAnimation = AnimationUtils.loadAnimation(activity, R.anim.shake);
            activity.keywordEdit.startAnimation(activity.shakeAnimation);
            GlobalState.primaryToast.setMessage(R.string.keywdsErr);
            GlobalState.primaryToast.show();
        } else {
            // The query uses the keywords list; keyword itself is only checked for being blank.
            List results = activity.chemicalDao.search(keywords);
            if (results.size() == 0) {
                // The not-found dialog, its texts, listeners and content are built only on the
                // first miss. Later misses show it again.
                if (activity.notFoundDialog == null) {
                    activity.notFoundDialog = new Dialog(activity, R.style.addDialog);
                    activity.notFoundDialog.getWindow().setWindowAnimations(R.style.dialogListDefaultAnim);
                    GlobalState.mainView = View.inflate(activity, R.layout.msgdialog, null);
                    activity.msgTitleText = (TextView) GlobalState.mainView.findViewById(R.id.msgTitle);
                    activity.msgMainText = (TextView) GlobalState.mainView.findViewById(R.id.msgMain);
                    activity.confirmButton = (Button) GlobalState.mainView.findViewById(R.id.confirmBtn);
                    activity.cancelButton = (Button) GlobalState.mainView.findViewById(R.id.cancelBtn);
                    activity.imgIcon = (ImageView) GlobalState.mainView.findViewById(R.id.imgIcoin);
                    activity.msgTitleText.setText(R.string.notice);
                    activity.msgMainText.setText(R.string.message1);
                    activity.confirmButton.setText(R.string.addElement2);
                    activity.cancelButton.setText(R.string.message4);
                    activity.confirmButton.getBackground().setAlpha(100);
                    activity.cancelButton.getBackground().setAlpha(100);
                    activity.confirmButton.setOnClickListener(new ShowAddDialogListener(activity));
                    activity.cancelButton.setOnClickListener(new ClearSearchListener(activity));
                    activity.notFoundDialog.setContentView(
                            GlobalState.mainView,
                            new Gallery.LayoutParams((int) (GlobalState.screenWidth * 0.98f), Gallery.LayoutParams.WRAP_CONTENT));
                }
                activity.notFoundDialog.show();
            }
            // Empty results still replace the adapter, so the list behind the not-found dialog
            // shows no rows.
            if (scanMode == 0) {
                activity.arrayAdapter = new ChemicalAdapter(activity, results,
                        R.layout.list, listTextSize, listTextColor);
            } else if (scanMode == 1) {
                activity.arrayAdapter = new ChemicalAdapter(activity, results,
                        R.layout.list2, listTextSize, listTextColor);
            }
            if (activity.resultListView != null) {
                activity.resultListView.setAdapter(activity.arrayAdapter);
            }
        }
    }

    // 检查是否已有相同条件和现象的记录，有则提示并返回 false
    static boolean isNewRecord(ChemicalActivity activity, String formula, String condition, String phenomenon) {
        // Fetches every record with this formula and compares condition and phenomenon with exact
        // equals. Each match shows the duplicate toast and any match returns false; a formula with
        // no records returns true.
        List records = activity.chemicalDao.find(formula);
        boolean isNew = true;
        for (int index = 0; index < records.size(); index++) {
            if (((ChemicalEntity) records.get(index)).getCondition().equals(condition)
                    && ((ChemicalEntity) records.get(index)).getPhenomenon().equals(phenomenon)) {
                GlobalState.secondaryToast.setMessage(activity.getString(R.string.modifyMsgErr1));
                GlobalState.secondaryToast.show();
                isNew = false;
            }
        }
        return isNew;
    }

    // 显示背景图片选择画廊
    static void showImageGallery(ChemicalActivity activity) {
        // Builds a new gallery layout and dialog on every call, so nothing is reused from an
        // earlier opening.
        activity.galleryLayout = (LinearLayout) View.inflate(activity, R.layout.gallery, null);
        activity.imageSwitcher = (ImageSwitcher) activity.galleryLayout.findViewById(R.id.switcher);
        activity.gallery = (Gallery) activity.galleryLayout.findViewById(R.id.gallery);
        // The switcher fades between the views its factory makes as the selected gallery image
        // changes.
        activity.imageSwitcher.setFactory(new BackgroundViewFactory(activity));
        activity.imageSwitcher.setInAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_in));
        activity.imageSwitcher.setOutAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_out));
        // Replaces the shared arrayAdapter field, which may have held search results.
        activity.arrayAdapter = new GalleryImageAdapter(activity);
        activity.gallery.setAdapter(activity.arrayAdapter);
        activity.gallery.setOnItemSelectedListener(new ImageSelectListener(activity));
        activity.imgSwitchDialog = new Dialog(activity, R.style.galleryDialog);
        // The dialog is shown first, then its gravity, animation, layout and content are set;
        // setLayout stretches the window to the full screen width.
        activity.imgSwitchDialog.show();
        activity.imgSwitchDialog.getWindow().setGravity(Gravity.TOP);
        activity.imgSwitchDialog.getWindow().setWindowAnimations(R.style.dialogListDefaultAnim);
        activity.imgSwitchDialog.getWindow().setLayout(Gallery.LayoutParams.FILL_PARENT, Gallery.LayoutParams.WRAP_CONTENT);
        activity.galleryContainer = new LinearLayout(activity);
        activity.galleryContainer.setLayoutParams(new Gallery.LayoutParams(
                Gallery.LayoutParams.FILL_PARENT, Gallery.LayoutParams.FILL_PARENT));
        activity.galleryContainer.addView(activity.galleryLayout);
        activity.imgSwitchDialog.getWindow().setContentView(activity.galleryContainer);
    }

    // 在对话框中显示本地网页
    static void showHtmlDialog(ChemicalActivity activity) {
        // A new dialog on each call, showing a page bundled in the app's assets with JavaScript
        // and zoom controls enabled. A touch outside does not close it.
        Dialog dialog = new Dialog(activity, R.style.addDialog);
        dialog.setCanceledOnTouchOutside(false);
        activity.dialogContentView = View.inflate(activity, R.layout.test, null);
        WebView webView = (WebView) activity.dialogContentView.findViewById(R.id.webview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        webView.loadUrl("file:///android_asset/www/index.html");
        dialog.setContentView(activity.dialogContentView,
                new Gallery.LayoutParams((int) (GlobalState.screenWidth * 0.98f), Gallery.LayoutParams.WRAP_CONTENT));
        dialog.show();
    }

    /**
     * True when at least one record has this formula, whatever its condition and phenomenon.
     */
    static boolean hasRecord(ChemicalActivity activity, String formula) {
        return activity.chemicalDao.find(formula).size() > 0;
    }

    // 增加淡入动画
    final void fadeInList() {
        // The animation is attached to the list and started at once.
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        resultListView.setAnimation(anim);
        anim.start();
    }

    //获取系统亮度值
    private int getSystemBrightness() {
        // Reads the system brightness setting (0 to 255); when the setting cannot be read it
        // returns 0.
        int systemBright = 0;
        try {
            systemBright = Settings.System.getInt(this.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return systemBright;
    }

    //获取屏幕超时时间
    private int getScreenTimeout() {
        // Reads the screen-off timeout in milliseconds; when the setting cannot be read it returns
        // 0.
        int timeout = 0;
        try {
            timeout = Settings.System.getInt(this.getContentResolver(),
                    Settings.System.SCREEN_OFF_TIMEOUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeout;
    }

    // 退出时保存数据
    final void saveStateOnExit() {
        LogUtil.log("chemicallog", "ChemicalActivity-->exit()");
        if (this.screenPrefs == null) {
            this.screenPrefs = getSharedPreferences("screenset", 0);
        }
        // Writes back the brightness and timeout that onCreate stored. The defaults of 100 and
        // 60000 ms apply only when those keys are missing.
        Settings.System.putInt(this.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS, (screenPrefs.getInt(
                        "sysBright", 100)));
        Settings.System.putInt(this.getContentResolver(),
                Settings.System.SCREEN_OFF_TIMEOUT, (screenPrefs.getInt(
                        "sysBrightLen", 60000)));
        // Both counters go up by one before saving, so this exit counts toward the ad and
        // open-count thresholds.
        ChemicalActivity.adAppOpenedCount++;
        ChemicalActivity.appOpenCount += 1;
        // Saves the display settings and counters read on the next first creation.
        settingsStore.saveSettings(formulaTextSize, formulaTextColor, listTextSize,
                listTextColor, scanMode, currentPage, backgroundUriString, currentImageIndex);
        appStatsStore.saveFuncCounts(appOpenCount, imageChangeCount, fontSizeChangeCount,
                fontColorChangeCount, recoveryDataCount, deleteAllDataCount, adAppOpenedCount,
                sysImageChangeCount, trivialOpenCount, colorOpenCount, periodicTableOpenCount);
        // The backup runs only when external storage reports "mounted".
        if (GlobalState.storageState.equals("mounted")) {
            PrefsBackup.backupPrefsToSdcard(); // 备份配置信息到SDCARD中
        }
    }

    /**
     * Builds a new dialog and view on each call, so no listener from an earlier list carries over.
     * All seven buttons start visible and each caller hides the ones it does not use.
     */
    final void initListDialog() {
        this.itemsDialog = new Dialog(this, R.style.itemsListDialog);
        this.itemsDialog.setCanceledOnTouchOutside(false);
        this.itemsDialog.getWindow().setWindowAnimations(R.style.dialogListDefaultAnim);
        this.dialogContentView = View.inflate(this, R.layout.list_btn_dialog, null);
        this.listTitle = (TextView) this.dialogContentView.findViewById(R.id.msgListTitle);
        this.listButton1 = (Button) this.dialogContentView.findViewById(R.id.btnList1);
        this.listButton2 = (Button) this.dialogContentView.findViewById(R.id.btnList2);
        this.listButton3 = (Button) this.dialogContentView.findViewById(R.id.btnList3);
        this.listButton4 = (Button) this.dialogContentView.findViewById(R.id.btnList4);
        this.listButton5 = (Button) this.dialogContentView.findViewById(R.id.btnList5);
        this.listButton6 = (Button) this.dialogContentView.findViewById(R.id.btnList6);
        this.listButton7 = (Button) this.dialogContentView.findViewById(R.id.btnList7);
        // List dialogs are 0.95 of the screen width, a little narrower than the 0.98 used for
        // message dialogs.
        this.itemsDialog.setContentView(this.dialogContentView,
                new Gallery.LayoutParams((int) (GlobalState.screenWidth * 0.95f), Gallery.LayoutParams.WRAP_CONTENT));
    }

    // 显示添加数据对话框
    static void showAddDataDialog(ChemicalActivity activity) {
        // Builds a new form dialog on each call and re-points the shared confirmButton and
        // cancelButton at the form's buttons.
        activity.addDataDialog = new Dialog(activity, R.style.addDialog);
        activity.addDataDialog.getWindow().setWindowAnimations(R.style.dialogListDefaultAnim);
        activity.addFormTable = (TableLayout) activity.getLayoutInflater().inflate(R.layout.add, null);
        activity.addTitleText = (TextView) activity.addFormTable.findViewById(R.id.title);
        activity.addTitleText.setText(R.string.startAddData);
        activity.addFormulaEdit = (EditText) activity.addFormTable.findViewById(R.id.addFomular);
        activity.addConditionEdit = (EditText) activity.addFormTable.findViewById(R.id.addCondition);
        activity.addPhenomenonEdit = (EditText) activity.addFormTable.findViewById(R.id.addPenomenon);
        activity.addFormulaEdit.getBackground().setAlpha(100);
        activity.addConditionEdit.getBackground().setAlpha(100);
        activity.addPhenomenonEdit.getBackground().setAlpha(100);
        activity.confirmButton = (Button) activity.addFormTable.findViewById(R.id.confirmBtn);
        activity.cancelButton = (Button) activity.addFormTable.findViewById(R.id.cancelBtn);
        activity.confirmButton.getBackground().setAlpha(100);
        activity.cancelButton.getBackground().setAlpha(100);
        activity.confirmButton.setOnClickListener(new SaveFormulaListener(activity));
        activity.cancelButton.setOnClickListener(new CloseAddDialogListener(activity));
        activity.addDataDialog.setContentView(activity.addFormTable,
                new Gallery.LayoutParams((int) (GlobalState.screenWidth * 0.98f), Gallery.LayoutParams.WRAP_CONTENT));
        activity.addDataDialog.show();
        // Reloads the current page behind the form, replacing any search results in the list.
        activity.showChemicalList(listTextSize, listTextColor, currentPage, activity.pageSize);
    }

    /**
     * Creates a new dialog and a new msgdialog view, stored in GlobalState.mainView and the shared
     * fields. Callers then set texts and listeners, call setContentView with GlobalState.mainView
     * and show the dialog.
     */
    private void initMsgDialog() {
        this.msgDialog = new Dialog(this, R.style.addDialog);
        GlobalState.mainView = View.inflate(this, R.layout.msgdialog, null);
        this.imgIcon = (ImageView) GlobalState.mainView.findViewById(R.id.imgIcoin);
        this.imgIcon.setAlpha(100);
        this.msgTitleText = (TextView) GlobalState.mainView.findViewById(R.id.msgTitle);
        this.msgMainText = (TextView) GlobalState.mainView.findViewById(R.id.msgMain);
        this.confirmButton = (Button) GlobalState.mainView.findViewById(R.id.confirmBtn);
        this.cancelButton = (Button) GlobalState.mainView.findViewById(R.id.cancelBtn);
        this.confirmButton.getBackground().setAlpha(100);
        this.cancelButton.getBackground().setAlpha(100);
    }

    /**
     * Opens GetCoinsActivity with the fade transitions used for dialogs.
     */
    static void openGetCoins(ChemicalActivity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, GetCoinsActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in_dialog, R.anim.fade_out_dialog);
    }

    // <editor-fold defaultstate="collapsed" desc="主程序菜单">

    protected final void showIntroduceDialog() {
        // Uses the shared message dialog with cancel hidden. The icon is changed and dimmed to
        // alpha 70 after initMsgDialog set 100.
        initMsgDialog();
        this.cancelButton.setVisibility(View.GONE);
        this.imgIcon.setImageResource(R.drawable.ic_menu_myplaces);
        this.imgIcon.setAlpha(70);
        this.imgIcon.setPadding(0, 10, 10, 0);
        this.msgTitleText.setText(R.string.introduce);
        this.msgMainText.setText(R.string.umeng_common_action_info_exist);
        this.confirmButton.setText(R.string.confirm);
        this.confirmButton.setOnClickListener(new CloseDialogListener(this));
        this.msgDialog.setContentView(
                GlobalState.mainView,
                new Gallery.LayoutParams((int) (GlobalState.screenWidth * 0.98f), Gallery.LayoutParams.WRAP_CONTENT));
        this.msgDialog.show();
    }

    /**
     * Stores the new size and applies it in scan mode 0, then reruns onCreate with the bundle from
     * the first creation, which rebuilds the whole screen. launchCount is then above 1, so stored
     * settings are not reloaded and the new size is kept.
     */
    public final void setFormulaTextSize(int size) {
        formulaTextSize = size;
        if (this.scanMode == 0) {
            this.formulaText.setTextSize(formulaTextSize);
            this.conditionText.setTextSize(formulaTextSize);
            this.phenomenonText.setTextSize(formulaTextSize);
        }
        ChemicalActivity.this.onCreate(savedState);
    }

    public final void showDeleteAllDialog() {
        // The delete-all dialog and messageView are built once and reused. The shared fields,
        // which other dialogs point at their own views, are pointed at messageView on each call.
        if (this.deleteAllDialog == null) {
            this.deleteAllDialog = new Dialog(this, R.style.addDialog);
            this.messageView = getLayoutInflater().inflate(R.layout.msgdialog, null);
            this.deleteAllDialog.getWindow().setWindowAnimations(R.style.dialogListDefaultAnim);
        }
        this.msgTitleText = (TextView) messageView.findViewById(R.id.msgTitle);
        this.msgMainText = (TextView) messageView.findViewById(R.id.msgMain);
        this.confirmButton = (Button) messageView.findViewById(R.id.confirmBtn);
        this.cancelButton = (Button) messageView.findViewById(R.id.cancelBtn);
        this.imgIcon = (ImageView) this.messageView.findViewById(R.id.imgIcoin);
        this.imgIcon.setAlpha(150);
        this.confirmButton.getBackground().setAlpha(100);
        this.cancelButton.getBackground().setAlpha(100);
        this.msgTitleText.setText(R.string.warn);
        this.msgMainText.setText(R.string.deleteAllConfirm);
        // Confirm and cancel get fresh listeners on each call, replacing those from an earlier
        // opening.
        this.confirmButton.setOnClickListener(new ConfirmDeleteAllListener(this));
        this.cancelButton.setOnClickListener(new CancelDeleteAllListener(this));
        this.deleteAllDialog.setContentView(
                messageView,
                new Gallery.LayoutParams((int) (GlobalState.screenWidth * 0.98f), Gallery.LayoutParams.WRAP_CONTENT));
        this.deleteAllDialog.show();
    }

    //数据恢复
    public final void showDataRecoveryDialog() {
        // Offers four recovery choices in the list dialog and hides buttons 5 to 7.
        initListDialog();
        this.listTitle.setText(R.string.dataRecovery);
        this.listButton1.setText(R.string.recoveryToJunior);
        this.listButton2.setText(R.string.recoveryToHigh);
        this.listButton3.setText(R.string.recoveryToJuniorE);
        this.listButton4.setText(R.string.recoveryToHighE);
        this.listButton5.setVisibility(View.GONE);
        this.listButton6.setVisibility(View.GONE);
        this.listButton7.setVisibility(View.GONE);

        // Each of the four buttons gets its own RecoveryClickListener built with the activity.
        this.listButton1.setOnClickListener(new RecoveryClickListener(this, (byte) 0));
        this.listButton2.setOnClickListener(new RecoveryClickListener(this, (byte) 0));
        this.listButton3.setOnClickListener(new RecoveryClickListener(this, (byte) 0));
        this.listButton4.setOnClickListener(new RecoveryClickListener(this, (byte) 0));

        // The list is shown now; warnDialog is only prepared here and is not shown by this method.
        this.itemsDialog.show();
        // Built once, with its msgdialog view kept in msgDialogView and reused on later calls.
        if (this.warnDialog == null) {
            this.warnDialog = new Dialog(this, R.style.addDialog);
            this.warnDialog.getWindow().setWindowAnimations(R.style.dialogListDefaultAnim);
            this.msgDialogView = View.inflate(this, R.layout.msgdialog, null);
            this.warnDialog.setContentView(
                    this.msgDialogView,
                    new Gallery.LayoutParams((int) (GlobalState.screenWidth * 0.98f), Gallery.LayoutParams.WRAP_CONTENT));
        }
        // Pointed at the warning's view on each call: RecoveryClickListener sets the chosen
        // set's text and listeners through these shared fields.
        this.msgTitleText = (TextView) msgDialogView.findViewById(R.id.msgTitle);
        this.msgMainText = (TextView) msgDialogView.findViewById(R.id.msgMain);
        this.confirmButton = (Button) msgDialogView.findViewById(R.id.confirmBtn);
        this.cancelButton = (Button) msgDialogView.findViewById(R.id.cancelBtn);
        this.imgIcon = (ImageView) msgDialogView.findViewById(R.id.imgIcoin);
        this.imgIcon.setAlpha(150);
        this.msgTitleText.setText(R.string.warn);
        this.confirmButton.getBackground().setAlpha(100);
        this.cancelButton.getBackground().setAlpha(100);

    }

    //颜色操作
    public final void showFontColorDialog() {
        // Only buttons 1 and 4 stay visible, giving two colour choices.
        initListDialog();
        this.listTitle.setText(R.string.fontColor);
        this.listButton1.setText(R.string.formula_Color);
        this.listButton4.setText(R.string.formulaColor);
        this.listButton7.setVisibility(View.GONE);

        this.listButton1.setOnClickListener(new ColorMenuClickListener(this, (byte) 0));
        this.listButton2.setVisibility(View.GONE);
        this.listButton3.setVisibility(View.GONE);
        this.listButton4.setOnClickListener(new ColorMenuClickListener(this, (byte) 0));
        this.listButton5.setVisibility(View.GONE);
        this.listButton6.setVisibility(View.GONE);

        this.itemsDialog.show();
    }

    //设置背景
    public final void showBackgroundDialog() {
        // Three background sources; buttons 4 to 7 are hidden.
        initListDialog();
        this.listTitle.setText(R.string.bgSet);
        this.listButton1.setText(R.string.imageChange);
        this.listButton2.setText(R.string.sysImage);
        this.listButton3.setText(R.string.bgSetSelf);

        this.listButton1.setOnClickListener(new ImageSourceClickListener(this, (byte) 0));
        this.listButton2.setOnClickListener(new ImageSourceClickListener(this, (byte) 0));
        this.listButton3.setOnClickListener(new ImageSourceClickListener(this, (byte) 0));
        this.listButton4.setVisibility(View.GONE);
        this.listButton5.setVisibility(View.GONE);
        this.listButton6.setVisibility(View.GONE);
        this.listButton7.setVisibility(View.GONE);

        this.itemsDialog.show();
    }

    //大小操作
    public final void showFontSizeDialog() {
        // Two size targets; buttons 3 to 7 are hidden.
        initListDialog();
        this.listTitle.setText(R.string.fontSize);
        this.listButton1.setText(R.string.titleSize);
        this.listButton2.setText(R.string.textSize);
        this.listButton3.setVisibility(View.GONE);
        this.listButton4.setVisibility(View.GONE);
        this.listButton5.setVisibility(View.GONE);
        this.listButton6.setVisibility(View.GONE);
        this.listButton7.setVisibility(View.GONE);

        this.listButton1.setOnClickListener(new SettingsMenuClickListener(this, (byte) 0));
        this.listButton2.setOnClickListener(new SettingsMenuClickListener(this, (byte) 0));

        this.itemsDialog.show();
    }

    //扩展功能
    public final void showExtendedFunctionDialog() {
        // Four extended functions; buttons 5 to 7 are hidden.
        initListDialog();
        this.listTitle.setText(R.string.extendedFunction);
        this.listButton1.setText(R.string.trivialName);     //化工俗名
        this.listButton2.setText(R.string.chemicalColors);  //物理颜色
        this.listButton3.setText(R.string.chemicalProperties);   //物理性质
        this.listButton4.setText(R.string.support);
        this.listButton5.setVisibility(View.GONE);
        this.listButton6.setVisibility(View.GONE);
        this.listButton7.setVisibility(View.GONE);

        this.listButton1.setOnClickListener(new MenuItemClickListener(this, (byte) 0));
        this.listButton2.setOnClickListener(new MenuItemClickListener(this, (byte) 0));
        this.listButton3.setOnClickListener(new MenuItemClickListener(this, (byte) 0));
        this.listButton4.setOnClickListener(new MenuItemClickListener(this, (byte) 0));

        this.itemsDialog.show();
    }

    public final void showNoteDialog() {
        // Confirm opens the coin screen through OpenCoinsListener and cancel closes the tip.
        initMsgDialog();
        this.msgTitleText.setText(R.string.note);
        this.msgMainText.setText(R.string.message);
        this.confirmButton.setText(R.string.confirm1);
        this.cancelButton.setText(R.string.cancel1);
        this.confirmButton.setOnClickListener(new OpenCoinsListener(this));
        this.cancelButton.setOnClickListener(new CloseTipDialogListener(this));
        this.msgDialog.setContentView(
                GlobalState.mainView,
                new Gallery.LayoutParams((int) (GlobalState.screenWidth * 0.98f), Gallery.LayoutParams.WRAP_CONTENT));
        this.msgDialog.show();
    }
    //</editor-fold>

    // 自定义改变背景
    @Override
    protected void onActivityResult(final int requestCode, final int result, Intent data) {
        // Only RESULT_OK is handled, and every request code is treated the same; a cancelled pick
        // changes nothing.
        super.onActivityResult(requestCode, result, data);
        contentResolver = getContentResolver();
        if (result == RESULT_OK) {
            backgroundUri = data.getData();
            // The URI text is URL-decoded, so "%20" becomes a space and the extension and path
            // checks see the file name as it is on disk.
            backgroundUriString = "" + backgroundUri;
            decodeOptions = new BitmapFactory.Options();
            try {
                backgroundUriString = URLDecoder.decode(backgroundUriString, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            LogUtil.log("chemicallog", "ChmicalActivity-->onActivityResult-->uriStr: "
                    + backgroundUriString);
            try {
                // The same file-path handling as in onCreate, except that a non-image ending here
                // opens the bad-file dialog.
                if (backgroundUriString.contains("/mnt/sdcard")) {
                    if (backgroundUriString.endsWith("jpg")
                            || backgroundUriString.endsWith("png")
                            || backgroundUriString.endsWith("jpeg")
                            || backgroundUriString.endsWith("bmp")
                            || backgroundUriString.endsWith("gif")) {
                        backgroundPath = backgroundUriString.substring(backgroundUriString.indexOf('m') - 1);
                        backgroundFile = new File(backgroundPath);
                        if (currentBitmap != null) {
                            currentBitmap.recycle();
                            System.gc();
                        }
                        if (backgroundFile.length() > MAX_PICK_IMAGE_SIZE) {
                            decodeOptions.inSampleSize = 4;
                        } else if (backgroundFile.length() > MID_PICK_IMAGE_SIZE) {
                            decodeOptions.inSampleSize = 2;
                        } else {
                            decodeOptions.inSampleSize = 1;
                        }
                        currentBitmap = BitmapFactory.decodeFile(backgroundPath,
                                decodeOptions);
                        backgroundDrawable = new BitmapDrawable(currentBitmap);
                        rootLayout.setBackgroundDrawable(backgroundDrawable);
                    } else {
                        showBadFileDialog();
                    }
                } else if (backgroundUriString.contains("content:")) {
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    // The media row supplies the file path, used only to check the extension and
                    // choose the sample size.
                    mediaCursor = managedQuery(backgroundUri, filePathColumn, null,
                            null, null);
                    if (mediaCursor != null) {
                        int column_index = mediaCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        mediaCursor.moveToFirst();
                        String path = mediaCursor.getString(column_index);
                        if (path.endsWith("jpg") || path.endsWith("png") || path.endsWith("jpeg")
                                || path.endsWith("bmp") || path.endsWith("gif")) {
                            pickedImagePath = path;
                            File file = new File(pickedImagePath);
                            // Opened before the old bitmap is recycled, so a picture that can't be
                            // read leaves the background as it was; closed once decoded.
                            InputStream pickedStream = contentResolver.openInputStream(backgroundUri);
                            if (currentBitmap != null) {
                                currentBitmap.recycle();
                                System.gc();
                            }
                            if (file.length() > MAX_PICK_IMAGE_SIZE) {
                                decodeOptions.inSampleSize = 4;
                                currentBitmap = BitmapFactory.decodeStream(
                                        pickedStream, null, decodeOptions);
                                backgroundDrawable = new BitmapDrawable(currentBitmap);
                            } else if (file.length() > MID_PICK_IMAGE_SIZE) {
                                decodeOptions.inSampleSize = 2;
                                currentBitmap = BitmapFactory.decodeStream(
                                        pickedStream, null, decodeOptions);
                                backgroundDrawable = new BitmapDrawable(currentBitmap);
                            } else if (file.length() > MIMIMUM_PICK_IMAGE_SIZE) {
                                LogUtil.log("chemicallog", "ChmicalActivity-->onActivityResult-->file.length()："
                                        + file.length() + "  cr：" + contentResolver + "  uri：" + backgroundUri);
                                decodeOptions.inSampleSize = 1;
                                currentBitmap = BitmapFactory.decodeStream(
                                        pickedStream, null,
                                        decodeOptions);
                                backgroundDrawable = new BitmapDrawable(currentBitmap);
                            } else {
                                GlobalState.secondaryToast.setMessage(R.string.badImage);
                                GlobalState.secondaryToast.show();
                                backgroundDrawable = new ColorDrawable(Color.BLACK);
                            }
                            // The stream is closed on this path once the image is decoded.
                            pickedStream.close();
                            rootLayout.setBackgroundDrawable(backgroundDrawable);
                        } else {
                            showBadFileDialog();
                        }
                    } else {
                        showBadFileDialog();
                    }
                } else {
                    showBadFileDialog();
                }
            } catch (Exception e) {
                e.printStackTrace();
                GlobalState.secondaryToast.setMessage(R.string.badImage);
                GlobalState.secondaryToast.show();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // A single item keeps the options menu non-empty, so the menu key can open it and
        // onMenuOpened runs.
        menu.add("menu");
        LogUtil.log("chemicallog", "ChemicalActivity-->onCreateOptionsMenu(Menu)");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The exit notice is sent only when the count is at least 15.
        if (ChemicalActivity.adAppOpenedCount >= 15)
            OabcrManager.getInstance(ChemicalActivity.this).onAppExit();
        App myApp = (App) getApplication();
        myApp.activities.remove(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            LogUtil.log("chemicallog", "ChemicalActivity-->onKeyDown: KEYCODE_BACK");
            // 两秒内再次按返回键才退出
            if (!backPressedOnce) {
                backPressedOnce = true;
                GlobalState.secondaryToast.setMessage(R.string.clicAginToExit);
                GlobalState.secondaryToast.show();
                // The timer task is given the activity and runs after 2000 ms.
                new Timer().schedule(new ResetBackPressedTask(this), 2000);
            } else {
                // 保存当前界面信息
                saveStateOnExit();
                App myApp = (App) getApplication();
                // Every registered activity, including this one, is finished.
                for (Activity activity : (Set<Activity>) myApp.activities) {
                    activity.finish();
                }
            }
        }
        // Returns false for every key, including back.
        return false;
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        // onCreate always sets menuDialog, so in practice the grid menu is shown. Returning false
        // keeps the system options menu from opening.
        if (this.menuDialog == null) {
            this.menuDialog = new Dialog(this, R.style.addDialog);
        } else {
            this.menuDialog.show();
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        LogUtil.log("chemicallog", "ChemicalActivity-->onOptionsItemSelected(MenuItem)");
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The analytics agent is paused here and resumed in onResume, so each visible period is
        // tracked as a session.
        MobclickAgent.onPause(ChemicalActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(ChemicalActivity.this);
        // The count is reloaded from storage on every resume, so increments saved in onStop count
        // here.
        appOpenCount = (Integer) appStatsStore.loadFuncCounts().get("appOpenCnt");
        if (appOpenCount > 200) {
            // A local dialog that hides the msgDialog field. Back and outside touches cannot close
            // it; its only button opens the coin screen and is given this dialog.
            final Dialog msgDialog = new Dialog(ChemicalActivity.this, R.style.addDialog);
            msgDialog.setCancelable(false);
            msgDialog.setCanceledOnTouchOutside(false);
            GlobalState.mainView = View.inflate(ChemicalActivity.this, R.layout.msgdialog, null);
            imgIcon = (ImageView) GlobalState.mainView.findViewById(R.id.imgIcoin);
            imgIcon.setAlpha(100);
            msgTitleText = (TextView) GlobalState.mainView.findViewById(R.id.msgTitle);
            msgMainText = (TextView) GlobalState.mainView.findViewById(R.id.msgMain);
            confirmButton = (Button) GlobalState.mainView.findViewById(R.id.confirmBtn);
            cancelButton = (Button) GlobalState.mainView.findViewById(R.id.cancelBtn);
            imgIcon.setImageResource(R.drawable.ic_menu_emoticons);
            imgIcon.setAlpha(100);
            confirmButton.getBackground().setAlpha(100);
            msgTitleText.setText(R.string.warmPrompt);
            msgMainText.setText(R.string.message7);
            confirmButton.setText(R.string.confirm1);
            confirmButton.getBackground().setAlpha(100);
            cancelButton.setVisibility(View.GONE);
            confirmButton.setOnClickListener(new OpenCoinsWithDialogListener(ChemicalActivity.this, msgDialog));
            msgDialog.setContentView(
                    GlobalState.mainView,
                    new Gallery.LayoutParams((int) (GlobalState.screenWidth * 0.98f), Gallery.LayoutParams.WRAP_CONTENT));
            msgDialog.show();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs on every stop: raises appOpenCount, saves all counters and backs them up when
        // external storage is mounted.
        ChemicalActivity.appOpenCount++;
        appStatsStore.saveFuncCounts(appOpenCount, imageChangeCount, fontSizeChangeCount,
                fontColorChangeCount, recoveryDataCount, deleteAllDataCount, adAppOpenedCount,
                sysImageChangeCount, trivialOpenCount, colorOpenCount, periodicTableOpenCount);
        LogUtil.log("chemicallog", "ChemicalActivity-->onstop()");
        if (GlobalState.storageState.equals("mounted")) {
            PrefsBackup.backupPrefsToSdcard(); // 备份配置信息到SDCARD中
        }
    }

}
