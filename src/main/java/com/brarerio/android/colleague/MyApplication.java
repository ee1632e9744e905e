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
import com.d.a.b.d_2;
import com.d.a.b.f_2;
import com.d.a.b.g_2;
import com.d.a.b.a.e;
import com.d.a.b.c.b_2;
import com.d.a.b.c.d;
import com.d.a.c.h;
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

	private static MyApplication instance;
	public String appToken;
	public String baseUrl;

	public d_2 fadeImageOptions, roundedImageOptions,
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

	boolean canSchedule = true;

	/** True while the campus screens are browsed without a login. */
	public boolean guestMode;

	public void setGuestMode(boolean guestMode) {
		this.guestMode = guestMode;
	}

	private Runnable resetRunnable = new ReenableRunnable(this);

	Handler handler = new Handler();

	private List<Activity> activities = new LinkedList<Activity>();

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


	public String decryptString(String source) {
		try
		{
			return new String(DesDecryptor.decrypt(source, "PLACEHOLDER_KEY_24_CHARS"));
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		return null;
	}
	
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
		if (appModel != null && (appModel.isEmpty() == false)) {
			if (appModel.equalsIgnoreCase("debug"))
				AppPrefs.debugMode = true;
		}

		// config server url
		String serverUrl = OnlineConfigAgent.getInstance().getConfigParams(this,
				"servurl");
		if (serverUrl != null && (serverUrl.isEmpty() == false))
			AppPrefs.serverUrl = serverUrl;

		// local config path
		File cacheDirectory = h
				.a(getApplicationContext());
		AppPrefs.cacheDir = cacheDirectory.getAbsolutePath() + File.separator;

		// config server url
		if (AppPrefs.debugMode) // load server url from local
		{
			String localServerUrl = DialogUtil.readFile(AppPrefs.cacheDir,
					"settings.txt");
			if (localServerUrl != null && (localServerUrl.isEmpty() == false))
				AppPrefs.serverUrl = localServerUrl;
		}
	}

	void initChatSdk() {
		EMOptions options = new EMOptions();
		options.setAcceptInvitationAlways(false);
		String processName = getProcessName(Process.myPid());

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

		com.d.a.b.h config = com.d.a.b.h
				.a(this.getApplicationContext());

		// Initialize ImageLoader with configuration.
		g_2.a().a(config);

		cachedImageOptions = new f_2()
				.b(true).c(true)
				.a(Bitmap.Config.ARGB_8888)
				.a(e.EXACTLY_STRETCHED).a();

		uncachedImageOptions = new f_2()
				.b(true).c(false)
				.a(Bitmap.Config.ARGB_8888)
				.a(e.EXACTLY_STRETCHED).a();

		placeholderImageOptions = new f_2()
				.a(R.drawable.placeholder).c(R.drawable.placeholder)
				.b(true).c(true).a(Bitmap.Config.ARGB_8888)
				.a(e.EXACTLY_STRETCHED).a();

		iconOptions = new f_2()
				.a(R.drawable.placeholder_icon).c(R.drawable.placeholder_icon)
				.b(true).c(true).a(Bitmap.Config.ARGB_8888)
				.a();
				
		smallImageOptions = new f_2()
				.a(R.drawable.small_placeholder).c(R.drawable.small_placeholder)
				.b(true).a(Bitmap.Config.ARGB_8888)
				.d(300).a();
		

		thumbImageOptions = new f_2()
				.a(R.drawable.placeholder).c(R.drawable.placeholder)
				.b(true).c(true).a(Bitmap.Config.ARGB_8888)
				.a(new d()).a(e.EXACTLY_STRETCHED)
				.a();

		fadeImageOptions = new f_2()
				.a(R.drawable.placeholder_1).c(R.drawable.placeholder_1)
				.b(true).c(true).a(Bitmap.Config.ARGB_8888)
				.a(e.EXACTLY_STRETCHED).a();

		listImageOptions = new f_2()
				.a(R.drawable.list_placeholder).c(R.drawable.list_placeholder)
				.b(true).c(true).a(Bitmap.Config.ARGB_8888)
				.a(e.EXACTLY_STRETCHED).a();

		roundedImageOptions = new f_2()
				.a(R.drawable.placeholder_1).c(R.drawable.placeholder_1)
				.b(true).c(true).a(Bitmap.Config.ARGB_8888)
				.a(new b_2(15))
				.a(e.EXACTLY_STRETCHED).a();

		bannerImageOptions = new f_2()
				.a(R.drawable.placeholder_1).c(R.drawable.placeholder_1)
				.b(true).c(true).a(Bitmap.Config.ARGB_8888)
				.a(e.EXACTLY_STRETCHED)
				.a(new ImageScaleListener(this))
				.a();

		circleImageOptions = new f_2()
				.a(R.drawable.placeholder).c(R.drawable.placeholder)
				.b(true).c(true).a(Bitmap.Config.ARGB_8888)
				.a(e.EXACTLY_STRETCHED)
				.a(new ImageScaleListener(this))
				.d(-1000)
				.a(new b_2(15))
				.a();

		cornerImageOptions = new f_2()
				.a(R.drawable.placeholder).c(R.drawable.placeholder)
				.b(true).c(true).a(Bitmap.Config.ARGB_8888)
				.a(e.EXACTLY_STRETCHED)
				.a(new ImageScaleListener(this))
				.a(new b_2(10))
				.a();

		rgbImageOptions = new f_2()
				.a(R.drawable.placeholder_1).b(R.drawable.placeholder_1).c(R.drawable.placeholder_1)
				.a(true).c(true).b(true)
				.a(e.EXACTLY).a(Bitmap.Config.RGB_565)
				.d(true).a(new d())
				.a();

        loadingOptions = new f_2()
                .b(R.drawable.loading_animator)
                .c(true).b(true).a();
	}



	@Override
	protected void finalize() throws Throwable {
		super.finalize();

		if (locationClient != null && locationClient.isStarted()) {
			locationClient.stop();
		}

		locationClient = null;

	}

	@Override
	public void onCreate() {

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

		PushManager.getInstance().initialize(this);


		registerActivityLifecycleCallbacks(new SessionActivityCallbacks(this));
	}
}
