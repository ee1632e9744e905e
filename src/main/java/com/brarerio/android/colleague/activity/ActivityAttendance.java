/*
 * Runs a location-based clock-in screen on a Baidu map. Location fixes go to an
 * AttendanceLocationListener holding this activity. getDistanceToTarget compares the stored
 * longitude and latitude with the clock-in points in rawRecords, and its threshold of 300 decides
 * the button backgrounds, the tip text and the footer icon. loadAttendanceStatus fetches the clock
 * count, refreshAttendanceView turns clockStatus and records into screen state, and
 * submitAttendance posts a new clock record. A background thread is started in onCreate, and a
 * date picker loads per-day history into a separate layout that the back key closes.
 */
package com.brarerio.android.colleague.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.LogoPosition;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.adapter.AttendRecordAdapter;
import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.model.AttendRecordData;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.widget.ConfirmDialog2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ActivityAttendance extends BaseActivity{

	TextView titleText;
    TextView addressText;
    private TextView currentDateText;
    private TextView currentTimeText;
    private TextView statusText;
    private ImageView rightIcon;
    private ImageView leftIcon;
    private AnimationDrawable leftAnimation;
    private AnimationDrawable rightAnimation;
    private MapView mapView;
    BaiduMap baiduMap;
    private LinearLayout panelLayout;
    /**
     * Latest device position in the bd09ll coordinates requested in initLocation. Both values stay
     * at 0 until they are set.
     */
    double longitude, latitude;
    private ImageView backButton;
    private ImageView mapButton;
    private ImageView locateButton;
    private String attendLongitude;
    private String attendLatitude;
    private ColleagueUser user;
    private LocationClient locationClient;
    private BDLocationListener locationListener;
    
    private TextView tipText;
    private ListView listView;
    private ImageView footerIcon;
    private com.loopj.android.http.RequestParams params;
    private ConfirmDialog2 dialog;
    /**
     * submitAttendance sends this address and city with each clock record. Both start empty.
     */
    String attendAddress = "";
    String attendCity = "";
    private Marker locationMarker;
    /**
     * refreshAttendanceView treats 0 as the off-duty state, 1 as the animated on-duty state and
     * any other value as the finished state. submitAttendance also sends it as the count
     * parameter.
     */
    int clockStatus = 0;
    boolean isRecordLoaded = false;
    
    LinearLayout statusLayout;
    LinearLayout statusButton;
    
    ImageView centerButton;
    RelativeLayout mapContainer;
    LinearLayout historyLayout;
    private ImageView prevButton;
    ImageView nextButton;
    private TextView dateText;
    TextView dayText;
    ListView dayList;
    com.bigkoo.pickerview.TimePopupWindow datePicker;
    
    AttendRecordData attendRecord;
    private AttendRecordAdapter recordAdapter;
    
    AttendRecordAdapter historyAdapter;
    
    /**
     * Makes sure the out-of-area reminder in updateTipText fires at most once per activity
     * instance.
     */
    private boolean gpsPromptShown = false;

	private void initViews() {
		
		if (!DialogUtil.isGpsEnabled(this)) {
			showGpsDialog();
		}
		
		// user is cached here and used by every request, so a current user must already exist when
		// this screen opens.
		user = CurrentUserHolder.getInstance().getCurrentUser();
		DialogUtil.showLoading((Context) this);
		backButton = (ImageView) this.findViewById(R.id.back_iv);
		titleText = (TextView) this.findViewById(R.id.title_text_iv);
        addressText = (TextView) this.findViewById(R.id.address_tv);
        currentDateText = (TextView) this.findViewById(R.id.current_date_tv);
        currentTimeText = (TextView) this.findViewById(R.id.current_time_tv);
        rightIcon = (ImageView) this.findViewById(R.id.right_icon);
        leftIcon = (ImageView) this.findViewById(R.id.left_icon);
        statusText = (TextView) this.findViewById(R.id.activity_attendance_status_tv);
        tipText = (TextView) this.findViewById(R.id.tip_tv);
        mapView = (MapView) this.findViewById(R.id.map_mv);
        statusButton = (LinearLayout) this.findViewById(R.id.status_ll);
        statusLayout = (LinearLayout) this.findViewById(R.id.status_text_ll);
        locateButton = (ImageView) this.findViewById(R.id.position_iv);
        mapButton = (ImageView) this.findViewById(R.id.map_button);
        currentDateText.setText(DialogUtil.getCurrentDate());
        currentTimeText.setText(DialogUtil.getCurrentTime());
        
        centerButton = (ImageView) this.findViewById(R.id.center_iv);
        panelLayout = (LinearLayout) this.findViewById(R.id.panel_ll);
        listView = (ListView) this.findViewById(R.id.mine_record_lv);
        
        mapContainer = (RelativeLayout) this.findViewById(R.id.map_rl);
        
        historyLayout = (LinearLayout) this.findViewById(R.id.history_layout_ll);
        prevButton = (ImageView) this.findViewById(R.id.prev_iv);
        nextButton = (ImageView) this.findViewById(R.id.next_iv);
        dateText = (TextView) this.findViewById(R.id.date_text_tv);
        dayText = (TextView) this.findViewById(R.id.day_text_tv);
        dayList = (ListView) this.findViewById(R.id.day_list_lv);
        
        datePicker = new com.bigkoo.pickerview.TimePopupWindow(this, com.bigkoo.pickerview.TimePopupWindow.Type.YEAR_MONTH_DAY);
        
        // Calendar.get(1) is Calendar.YEAR, so in year Y the picker offers the years Y-20 to Y.
        Calendar calendar = Calendar.getInstance();
        datePicker.setRange(calendar.get(1) - 20, calendar.get(1));
        datePicker.setOnTimeSelectListener(new AttendanceDatePickListener(this));
	}
	
	void loadRecords(String date) {
		// The raw date string is sent to the server, and a formatted copy is shown in the header.
		// AttendanceCallback2 receives the results.
		dateText.setText(DialogUtil.formatDate(date));
		params = new com.loopj.android.http.RequestParams();
		params.add("authId", user.getAuthId());
		params.add("date", date);
		ColleagueApi.getInstance().findMyAttend(params, new AttendanceCallback2(this));
	}
	
	final void showLocationMarker(boolean zoomIn) {
        // Removing the previous marker keeps only one location marker on the map across repeated
        // calls.
        if (locationMarker != null) {
            locationMarker.remove();
        }
        LatLng currentPoint = new LatLng(latitude, longitude);
        BitmapDescriptor instance = BitmapDescriptorFactory.fromResource(R.drawable.location_center);
        MarkerOptions markerOverlay = new MarkerOptions().position(currentPoint).icon(instance);
        locationMarker = (Marker) baiduMap.addOverlay(markerOverlay);
        MapStatusUpdate forLocation = MapStatusUpdateFactory.newLatLng(currentPoint);
        if (forLocation != null) {
            baiduMap.animateMapStatus(forLocation);
        }
        if (zoomIn) {
            // new Handler() binds to the calling thread's looper, so this must run on a thread
            // that has one. The zoom runs 500 ms after the pan animation starts.
            new Handler().postDelayed(new ZoomInRunnable(this), 500);
        }
    }
	
	private void bindListeners() {
        // Only initMap sets baiduMap, so this must run after initMap or this line throws a
        // NullPointerException.
        baiduMap.setOnMapClickListener(new AttendanceMapClickListener(this));
        locateButton.setOnClickListener(new AttendanceSubmitClickListener(this));
        statusButton.setOnClickListener(new AttendanceToggleClickListener(this));
        backButton.setOnClickListener(new AttendanceFinishClickListener(this));
        
        prevButton.setOnClickListener(new AttendanceBackClickListener(this));
        listView.setOnScrollListener(new AttendanceScrollListener(this));
        centerButton.setOnClickListener(new AttendanceClickListener(this));
        nextButton.setOnClickListener(new AttendanceSubmitListener(this));
        datePicker.setOnDismissListener(new AttendancePopupDismissListener(this));
    }
	
	private void initMap() {
        baiduMap = mapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mapView.setLogoPosition(LogoPosition.logoPostionRightBottom);
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);
    }
	
	private void initLocation() {
        locationListener = new AttendanceLocationListener(this);
        locationClient = new LocationClient(this.getApplicationContext());
        locationClient.registerLocationListener(locationListener);
        // Requests high-accuracy fixes in bd09ll coordinates every 3000 ms, with the address and a
        // location description included.
        LocationClientOption option  = new LocationClientOption();
        option.setPriority(1);
        option.setLocationMode(LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan(3000);
        option.setNeedDeviceDirect(false);
        option.setOpenGps(true);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);
        option.setIgnoreKillProcess(true);
        locationClient.setLocOption(option);
        // Fixes begin as soon as start is called. onStop stops them and onRestart starts them
        // again.
        locationClient.start();
    }
	
	final void loadAttendanceStatus() {
		// Fetches the clock count for the current user, and AttendanceLoadCallback receives the
		// reply.
		params = new com.loopj.android.http.RequestParams();
		params.add("authId", user.getAuthId());
		ColleagueApi.getInstance().findCountOfAttend(params, new AttendanceLoadCallback(this));
	}
	
	final void refreshAttendanceView() {
		// Example: with clockStatus 0 and a point 120 away, the off-duty view uses
		// on_duty_background. If the only point is 450 away, getDistanceToTarget returns 500 and
		// the button gets still_on_duty_background instead.
		if (clockStatus == 0) {
            showOffDutyView();
            rightIcon.setImageResource(R.drawable.qiandao_off_off);
            leftIcon.setVisibility(View.GONE);
            statusText.setText("未上班");
            statusText.setTextColor(this.getResources().getColor(R.color.gray_normaltext));
        } else {
            setActiveBackground();
            if (clockStatus == 1) {
                leftIcon.setVisibility(View.VISIBLE);
                rightIcon.setImageResource(R.anim.right_animation);
                leftIcon.setImageResource(R.anim.left_animation);
                leftAnimation = (AnimationDrawable) rightIcon.getDrawable();
                rightAnimation = (AnimationDrawable) leftIcon.getDrawable();
                leftAnimation.start();
                rightAnimation.start();
                statusText.setText("上班中");
                statusText.setTextColor(getResources().getColor(R.color.white_text));
            } else {
                rightIcon.setImageResource(R.drawable.qiandao_on_off);
                leftIcon.setVisibility(View.GONE);
                statusText.setText("已下班");
                statusText.setTextColor(getResources().getColor(R.color.colleague_red));
            }
        }
		updateTipText();
		// records must be filled before this runs. When it is empty, the list is hidden and
		// neither footer is added.
		if (records.size() == 0) {
    		listView.setVisibility(View.GONE);
    	} else {
    		listView.setVisibility(View.VISIBLE);
    		
    		adjustLayoutSizes();
    		
    		// The footers are added only when the adapter is first created. Later calls just
    		// notify the adapter and leave the footer icon to updateTipText.
    		if (recordAdapter == null) {
    			recordAdapter = new AttendRecordAdapter(this, records, false);
    			listView.setAdapter(recordAdapter);
    			
    			View footerView = LayoutInflater.from(this).inflate(R.layout.attendance_item_item, null);
    			footerIcon = (ImageView) footerView.findViewById(R.id.attendance_icon_iv);
    			// The footer icon has three states: in range and not clocked in, in range and
    			// clocked in, or out of range. updateTipText repeats the same choice on later
    			// refreshes.
    			if (getDistanceToTarget() < 300) {
    				if (clockStatus == 0) {
    	    			footerIcon.setImageResource(R.drawable.qiandao_off_on);
    	    		} else {
    	    			footerIcon.setImageResource(R.drawable.qiandao_on_on);
    	    		}
    			} else {
    				footerIcon.setImageResource(R.drawable.qiandao_out_of_range);
    			}
    			
    			
    			listView.addFooterView(footerView);
    			
    			// spacer footer below the records
    			View lastFooterView = LayoutInflater.from(this).inflate(R.layout.attendance_place_holder_footer, null);
    			LinearLayout layout = (LinearLayout) lastFooterView.findViewById(R.id.header_container_linearlayout);
    			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layout.getLayoutParams();
    			layoutParams.height = DialogUtil.dipToPx(this, 280.0F);
    			layout.setLayoutParams(layoutParams);
	    			
    			listView.addFooterView(lastFooterView);
    			listView.setSelection(recordAdapter.getCount() - 1);
    			
    			
    		} else {
    			recordAdapter.notifyDataSetChanged();
    		}
    		
    		listView.setSelection(records.size() - 1);
    	}
	}
	
	final void updateTipText() {
		// getDistanceToTarget never returns 300: it keeps only distances under 300 and otherwise
		// falls back to 500. So a value above 300 here means no point is in range.
		if (getDistanceToTarget() > 300) {
    		// The reminder fires only while clockStatus is 1, and gpsPromptShown limits it to
    		// once.
    		if (!gpsPromptShown && clockStatus == 1) {
	    		DialogUtil.remindOutOfArea(this);
	    		gpsPromptShown = true;
    		}
    		tipText.setText("尚未进入打卡区域，只能记录当前位置");
		} else {
			tipText.setText("您已进入打卡区域");
		}
		
		if (footerIcon != null) {
			if (getDistanceToTarget() < 300) {
				if (clockStatus == 0) {
	    			footerIcon.setImageResource(R.drawable.qiandao_off_on);
	    		} else {
	    			footerIcon.setImageResource(R.drawable.qiandao_on_on);
	    		}
			} else {
				footerIcon.setImageResource(R.drawable.qiandao_out_of_range);
			}
			
		}
	}
	
	/**
	 * in case no attendance
	 */
	private void showOffDutyView() {
		listView.setVisibility(View.GONE);
		statusText.setText("未上班");
		statusButton.setVisibility(View.VISIBLE);
		// Using <= 300 here behaves the same as < 300 elsewhere, because the truncated distance is
		// at most 299.
		if (getDistanceToTarget() <= 300) {
			statusButton.setBackgroundResource(R.drawable.on_duty_background);
		} else {
			statusButton.setBackgroundResource(R.drawable.still_on_duty_background);
		}
	}	
	
	/**
	 * in case there's attendance
	 */
	private void setActiveBackground() {
		if (getDistanceToTarget() <= 300) {
    		statusButton.setBackgroundResource(R.drawable.background_on_duty_eachother);
    	} else {
    		statusButton.setBackgroundResource(R.drawable.still_on_duty_background);
    	}
	}
	
	/**
	 * shrinks the map and the status button and moves the text blocks down
	 */
	private void adjustLayoutSizes() {
		
		// All sizes are converted from dp with DialogUtil.dipToPx, so on any screen density the
		// map height and the square status button become 110 dp.
		int standardHeight = DialogUtil.dipToPx(this, 110.0F);
		
		// change the size of map view
		FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) mapView.getLayoutParams();
		LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) statusButton.getLayoutParams();
		frameParams.height = standardHeight;
		mapView.setLayoutParams(frameParams);
		

		linearParams.height = standardHeight;
		linearParams.width = standardHeight;
		statusButton.setLayoutParams(linearParams);
		statusButton.setVisibility(View.VISIBLE);
		
		int topMargin = DialogUtil.dipToPx(this, 60.0F);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleText.getLayoutParams();
		params.setMargins(0, topMargin, 0, 0);
		titleText.setLayoutParams(params);
		
		int topMargin2 = DialogUtil.dipToPx(this, 130.0F);
		RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) statusLayout.getLayoutParams();
		params2.setMargins(0, topMargin2, 0, 0);
		statusLayout.setLayoutParams(params2);
		
	}
	
	private void startBackgroundTask() {
		// AttendanceTickerRunnable runs on a new plain thread, off the main thread, started once
		// from onCreate.
		new Thread(new AttendanceTickerRunnable(this)).start();
	}
	
	/**
	 * @return distance to the first attendance point closer than 300, otherwise 500
	 */
	final int getDistanceToTarget() {
		// Each rawRecords entry must be "longitude,latitude", so "120.5,30.2" gives longitude
		// 120.5 and latitude 30.2. The scan stops at the first point under 300, not the nearest:
		// points 250 and then 80 away return 250. With no entries, or none under 300, the result
		// is 500. As a side effect it overwrites currentRecord, attendLatitude and attendLongitude
		// with the last entry it examined.
		int standard = 500;
		for (int i = 0; i < rawRecords.size(); i++) {
			currentRecord = rawRecords.get(i);
			attendLatitude = currentRecord.split(",")[1];
    		attendLongitude = currentRecord.split(",")[0];
    		double distance = DialogUtil.getDistance(Double.parseDouble(attendLongitude), Double.parseDouble(attendLatitude), longitude, latitude);
    		if (distance < 300) {
    			// The cast truncates, so a distance of 299.9 becomes 299.
    			standard = (int) distance;
    			break;
    		}
		}
		return standard;
	}
	
	private String currentRecord = null;
	/**
	 * The clock-in points, the shown clock records and the per-day history all start as empty
	 * lists, so the size checks elsewhere never meet null.
	 */
	List<String> rawRecords = new ArrayList<String>();
	List<AttendRecordData> records = new ArrayList<AttendRecordData>();
	List<AttendRecordData> dayRecords = new ArrayList<AttendRecordData>();
	
	/**
	 * Built when the activity object is constructed, before onCreate runs, from an
	 * AttendanceTimeHandler that holds this activity.
	 */
	@SuppressLint("HandlerLeak")
	Handler uiHandler = new AttendanceTimeHandler(this);

	final void submitAttendance() {
		// The loading indicator goes up before the request is sent. count carries clockStatus as a
		// string, so status 1 is sent as "1", together with the fixed type "01" and the stored
		// address and city.
		DialogUtil.showLoading((Context) this);
		params = new com.loopj.android.http.RequestParams();
		params.add("count", clockStatus + "");
		params.add("authId", user.getAuthId());
		params.add("type", "01");
		params.add("attendaddress", attendAddress);
		params.add("city", attendCity);
		ColleagueApi.getInstance().addAttendRecord(params, new AttendanceCallback(this));
	}
	
	final void scheduleRefresh() {
		// Runs AttendanceRefreshTask once, 200 ms later, on the calling thread's looper.
		new Handler().postDelayed(new AttendanceRefreshTask(this), 200);
	}
	
	final void showAddressDialog() {
		// The dialog opens with the address currently shown in addressText, and its result goes to
		// an AttendanceRefreshListener.
		dialog = new ConfirmDialog2(this, addressText.getText().toString(), new AttendanceRefreshListener(this));
		dialog.show();
	}
	
	private void showGpsDialog() {
		DialogUtil.showConfirmDialog(this, null, "检测到您的设备GPS未开启，是否开启？", true, true, "去开启", "取消", 
				new AttendanceLocationListener2(this), new AttendanceNoopCallback(this));
	}

	@Override
	public void onBackPressed() {
		// While the history layout is open, back closes it and brings back the map container
		// instead of leaving the screen.
		if (historyLayout.getVisibility() == View.VISIBLE) {
			historyLayout.setVisibility(View.GONE);
			mapContainer.setVisibility(View.VISIBLE);
		} else {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The map SDK must be initialized with the application context before setContentView
		// inflates the MapView in the layout.
		SDKInitializer.initialize(getApplicationContext());
		setDefaultStatusBar();
		
		setContentView(R.layout.activity_attendance);
		
		// Order matters: initViews fills the view fields and datePicker, initMap needs mapView and
		// sets baiduMap, and bindListeners uses all of them.
		initViews();
        initLocation();
        initMap();
        bindListeners();
        startBackgroundTask();
	}

	@Override
    protected void onDestroy() {
		// Location updates are stopped and the listener is unregistered only while the client is
		// still running. The map view is destroyed before the activity.
		if (locationClient != null && locationClient.isStarted()) {
			locationClient.stop();
			locationClient.unRegisterLocationListener(locationListener);
		}
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The MapView follows the activity lifecycle: it is paused here, resumed in onResume and
        // destroyed in onDestroy.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onRestart() {
    	// onStop halted location updates, so they are started again when the screen returns.
    	if (locationClient != null && !locationClient.isStarted()) {
            locationClient.start();
        } 
        super.onRestart();
    }
	
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onStop() {
    	if (locationClient != null && locationClient.isStarted()) {
            locationClient.stop();
        }
        super.onStop();
    }
}
