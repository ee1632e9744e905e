/*
 * Application singleton. At startup it loads remote configuration into AppPrefs, then starts the
 * chat, analytics, image loading, crash reporting and push libraries, and registers activity
 * lifecycle callbacks. It holds state that other classes read and write: the location client and
 * listener, the last address and city, a handler, and the list of open activities that exitApp
 * finishes. scheduleRestart sets an alarm to relaunch the start activity and then ends the
 * process. canSchedule stops repeat calls until ReenableRunnable clears it. The image option sets
 * are public fields that screens pass to ImageLoader.
 */
package com.brarerio.android.colleague;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Process;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.igexin.sdk.PushManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.onlineconfig.OnlineConfigAgent;
import com.brarerio.android.colleague.activity.ActivityStart;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.util.DesDecryptor;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

/**
 * 应用程序入口类
 *
 */
@SuppressLint("NewApi")
@TargetApi(14)
public class MyApplication extends Application {

	/**
	 * Assigned in the constructor, so getInstance returns null until the platform has created the
	 * application.
	 */
	private static MyApplication instance;
	public String appToken;
	public String baseUrl;

	public DisplayImageOptions fadeImageOptions, roundedImageOptions,
			circleImageOptions, thumbImageOptions, listImageOptions,
			bannerImageOptions, cornerImageOptions, placeholderImageOptions,
			cachedImageOptions, uncachedImageOptions, iconOptions,
			smallImageOptions, rgbImageOptions, loadingOptions;

	public static String currentUserName;
	public static int restartCount = 0;
	public static String networkErrorMessage = "当前网络不可用，请检查网络设置";

	public String address;
	public String city;
	
	/**
	 * 百度定位服务客户端
	 */
	public LocationClient locationClient = null;
	/**
	 * 百度定位服务监听器
	 */
	public BDLocationListener locationListener = new AppLocationListener(this);

	/**
	 * scheduleRestart clears this so further calls return at once. ReenableRunnable sets it back
	 * to true.
	 */
	boolean canSchedule = true;

	/** True while the campus screens are browsed without a login. */
	public boolean guestMode;

	public void setGuestMode(boolean guestMode) {
		this.guestMode = guestMode;
	}

	private Runnable resetRunnable = new ReenableRunnable(this);

	/**
	 * A Handler built with no arguments binds to the looper of the thread constructing the
	 * application. ImageScaleListener posts its 100 ms retries here.
	 */
	Handler handler = new Handler();

	/**
	 * Filled by addActivity and emptied by removeActivity. exitApp finishes every entry not
	 * already finishing.
	 */
	private List<Activity> activities = new LinkedList<Activity>();

	/**
	 * Scans the running processes for the given pid and returns that process's name. Returns null
	 * when no entry matches.
	 */
	private String getProcessName(int pid) {
		String pifName = null;
		ActivityManager am = (ActivityManager) this
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> pifs = am.getRunningAppProcesses();
		for (RunningAppProcessInfo info : pifs) {
			try {
				if (info.pid == pid) {
					pifName = info.processName;
					break;
				}
			} catch (Exception e) {

			}

		}
		return pifName;
	}

	public MyApplication() {
		instance = this;
	}

	public static MyApplication getInstance() {
		return instance;
	}

	/**
	 * 获取客户端程序版本号
	 * @return 版本号
     */
	public String getVersionName() {
		// Stays empty if the package lookup throws.
		String versionName = "";
		try {
			PackageInfo pi = getInstance().getApplicationContext()
					.getPackageManager()
					.getPackageInfo(getInstance().getApplicationContext().getPackageName(), 0);

			versionName = pi.versionName;
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		return versionName;
	}


	/**
	 * Decrypts with DesDecryptor and builds the text with the platform default charset. Any
	 * exception is printed and null is returned.
	 */
	public String decryptString(String source) {
		try
		{
			return new String(DesDecryptor.decrypt(source, "PLACEHOLDER_KEY_24_CHARS"));
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		return null;
	}
	
	/**
	 * Only the first call runs until canSchedule is reset. It sets a one-shot alarm for
	 * delayMilliSeconds from now that opens ActivityStart, then exitApp(true) finishes activities
	 * and ends the process, so the alarm relaunches the app. If a step throws, the error is
	 * printed and canSchedule stays false.
	 */
	public void scheduleRestart(int delayMilliSeconds) {
		if (canSchedule == false)
			return;
		
		canSchedule = false;

		handler.postDelayed(new EmptyRunnable(this), delayMilliSeconds);

		try {
			Intent intent = new Intent(getInstance().getApplicationContext(),
					ActivityStart.class);
			PendingIntent restartIntent = PendingIntent
					.getActivity(MyApplication.getInstance().getApplicationContext(), 0,
							intent, Intent.FLAG_ACTIVITY_NEW_TASK);
			AlarmManager mgr = (AlarmManager) getInstance().getSystemService(
					Context.ALARM_SERVICE);
			// RTC measures wall-clock time and does not wake a sleeping device.
			mgr.set(AlarmManager.RTC, System.currentTimeMillis()
					+ delayMilliSeconds, restartIntent);

			getInstance().exitApp(true);

		} catch (Exception ex) {

			ex.printStackTrace();
		}
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	/**
	 * The finally block runs System.exit(0) when forceExit is true, even if finishing an activity
	 * throws. Finished activities are not removed from the list here.
	 */
	public void exitApp(boolean forceExit) {
		try {
			for (Activity activity : activities) {
				if (activity != null && activity.isFinishing() == false)
					activity.finish();
			}
		} catch (Exception ex1) {
			ex1.printStackTrace();
		} finally {
			if (forceExit) {
				System.exit(0);
			}
		}
	}

	/**
	 * Asks for a configuration update and registers ConfigDataListener, which repeats
	 * loadOnlineConfig if the server URL is still empty when data arrives.
	 */
	void initOnlineConfig() {

		OnlineConfigAgent.getInstance().updateOnlineConfig(this);

		OnlineConfigAgent.getInstance().setOnlineConfigListener(
				new ConfigDataListener(this));
	}

	public void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	/**
	 * Load server path and model from cloud settings.
	 */
	void loadOnlineConfig() {
		// config app model
		String appModel = OnlineConfigAgent.getInstance().getConfigParams(this,
				"model");
		// "debug" in any letter case turns debug mode on. Any other value leaves the flag as it
		// was.
		if (appModel != null && (appModel.isEmpty() == false)) {
			if (appModel.equalsIgnoreCase("debug"))
				AppPrefs.debugMode = true;
		}

		// config server url
		String serverUrl = OnlineConfigAgent.getInstance().getConfigParams(this,
				"servurl");
		// A missing or empty servurl keeps the previous serverUrl.
		if (serverUrl != null && (serverUrl.isEmpty() == false))
			AppPrefs.serverUrl = serverUrl;

		// local config path
		File cacheDirectory = StorageUtils
				.getCacheDirectory(getApplicationContext());
		// The path ends with a separator so file names can be appended directly.
		AppPrefs.cacheDir = cacheDirectory.getAbsolutePath() + File.separator;

		// config server url
		if (AppPrefs.debugMode) // load server url from local
		{
			// In debug mode, non-empty content of settings.txt in the cache directory overrides
			// the remote server URL.
			String localServerUrl = DialogUtil.readFile(AppPrefs.cacheDir,
					"settings.txt");
			if (localServerUrl != null && (localServerUrl.isEmpty() == false))
				AppPrefs.serverUrl = localServerUrl;
		}
	}

	/**
	 * Invitations are not accepted automatically.
	 */
	void initChatSdk() {
		EMOptions options = new EMOptions();
		options.setAcceptInvitationAlways(false);
		String processName = getProcessName(Process.myPid());

		// The chat client is initialized only in the process named exactly after the package.
		// Other processes of the app, and a null name, skip it.
		if (processName != null
				&& processName.equalsIgnoreCase("com.brarerio.android.colleague")) {
			// initEase
			EMClient.getInstance().init(this.getApplicationContext(), options);
			// debug mode
			EMClient.getInstance().setDebugMode(true);
		}

	}

	/**
	 * 初始化图片载入库
	 */
	void initImageLoader() {

		// The loader is initialized with its default configuration. The option sets below only
		// describe per-request behaviour.
		ImageLoaderConfiguration config = ImageLoaderConfiguration
				.createDefault(this.getApplicationContext());

		// Initialize ImageLoader with configuration.
		ImageLoader.getInstance().init(config);

		cachedImageOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED).build();

		// Same as cachedImageOptions, but images are kept in memory only, not on disk.
		uncachedImageOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(false)
				.bitmapConfig(Bitmap.Config.ARGB_8888)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED).build();

		placeholderImageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.placeholder).showImageOnFail(R.drawable.placeholder)
				.cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.ARGB_8888)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED).build();

		// No scale type is set, so the library default applies.
		iconOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.placeholder_icon).showImageOnFail(R.drawable.placeholder_icon)
				.cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.ARGB_8888)
				.build();
				
		// Memory cache only, and loading waits 300 ms before it starts.
		smallImageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.small_placeholder).showImageOnFail(R.drawable.small_placeholder)
				.cacheInMemory(true).bitmapConfig(Bitmap.Config.ARGB_8888)
				.delayBeforeLoading(300).build();
		

		thumbImageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.placeholder).showImageOnFail(R.drawable.placeholder)
				.cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.ARGB_8888)
				.displayer(new SimpleBitmapDisplayer()).imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.build();

		fadeImageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.placeholder_1).showImageOnFail(R.drawable.placeholder_1)
				.cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.ARGB_8888)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED).build();

		listImageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.list_placeholder).showImageOnFail(R.drawable.list_placeholder)
				.cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.ARGB_8888)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED).build();

		roundedImageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.placeholder_1).showImageOnFail(R.drawable.placeholder_1)
				.cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.ARGB_8888)
				.displayer(new RoundedBitmapDisplayer(15))
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED).build();

		// Uses ImageScaleListener, so banners are fitted to the view's height and centred.
		bannerImageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.placeholder_1).showImageOnFail(R.drawable.placeholder_1)
				.cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.ARGB_8888)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.displayer(new ImageScaleListener(this))
				.build();

		circleImageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.placeholder).showImageOnFail(R.drawable.placeholder)
				.cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.ARGB_8888)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.displayer(new ImageScaleListener(this))
				.delayBeforeLoading(-1000)
				.displayer(new RoundedBitmapDisplayer(15))
				.build();

		cornerImageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.placeholder).showImageOnFail(R.drawable.placeholder)
				.cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.ARGB_8888)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.displayer(new ImageScaleListener(this))
				.displayer(new RoundedBitmapDisplayer(10))
				.build();

		// RGB_565 uses half the memory per pixel of ARGB_8888. The view is reset before loading,
		// and EXIF orientation is honoured.
		rgbImageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.placeholder_1).showImageForEmptyUri(R.drawable.placeholder_1).showImageOnFail(R.drawable.placeholder_1)
				.resetViewBeforeLoading(true).cacheOnDisk(true).cacheInMemory(true)
				.imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565)
				.considerExifParams(true).displayer(new SimpleBitmapDisplayer())
				.build();

        // The animator drawable is shown only for an empty URI. No loading or failure image is
        // set.
        loadingOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.loading_animator)
                .cacheOnDisk(true).cacheInMemory(true).build();
	}



	@Override
	protected void finalize() throws Throwable {
		super.finalize();

		// Stops location updates if a client is still running.
		if (locationClient != null && locationClient.isStarted()) {
			locationClient.stop();
		}

		locationClient = null;

	}

	@Override
	public void onCreate() {

		// These three steps run before super.onCreate so the server URL is in AppPrefs first.
		// Remote values may not have arrived yet, which is why ConfigDataListener can repeat the
		// load.
		initOnlineConfig();

		loadOnlineConfig();

		// Initialize app parameters
		AppPrefs.setServerUrl(AppPrefs.serverUrl);

		super.onCreate();

		// Initialize ease SDK
		initChatSdk();

		// Disable statistic auto activity tracker.
		MobclickAgent.openActivityDurationTrack(false);

		// Initialize loader
		initImageLoader();

		// Initialize crash report tool
		CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);

		// The push library is initialized after the crash reporter.
		PushManager.getInstance().initialize(this);


		// Registered last, after every library above is initialized.
		registerActivityLifecycleCallbacks(new SessionActivityCallbacks(this));
	}
}
