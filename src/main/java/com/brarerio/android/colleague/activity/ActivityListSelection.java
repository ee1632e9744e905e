/*
 * Shows a list of choices either from a three-level address hierarchy (location mode) or from a
 * named data field. onCreate reads the launch extras, fills items through loadList, and then
 * builds the title bar, the hint and the adapter. The extras must be read before loadList runs,
 * and loadList must run before the adapter is created. In location mode, the back key and the hint
 * view step locationLevel down one level, reload items and notify the adapter. At level 0, or
 * outside location mode, back closes the screen.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.util.ResultCallback;

import java.util.ArrayList;

public class ActivityListSelection extends BaseActivity2 {

	ArrayList<SelectionItem> items;
	boolean isLocation;
	
	// 定位列表的层级：0、1、2。
	int locationLevel;
	String locationCode;
	String title;
	String extraText;
	String inputFieldName;
	String defaultInput;
	ViewStub hintStub;
	ListView listView;
	SelectionAdapter adapter;
	/**
	 * Both callbacks are built during construction, before onCreate, and each holds this activity.
	 */
	ResultCallback itemSelectListener = new ItemSelectCallback(this);
	ResultCallback dataChangeListener = new DataChangeCallback(this);
	boolean isFlok;
	boolean isRegister;
	
	private void initData(){
		
		loadList();
	}
	
	private void initViews(){
		
		TextView titleView = (TextView)findViewById(R.id.tv_titlebar_title);
		titleView.setText(title);
		titleView.setTextColor(getResources().getColor(R.color.app_yellow_color));
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.ic_text_size_20));
		
		ImageButton btnBack = (ImageButton)findViewById(R.id.btn_back);
		btnBack.setOnClickListener(new ToolbarBackListener(this));
		
		TextView saveView = (TextView)findViewById(R.id.tv_titlebar_save);
		saveView.setVisibility(View.INVISIBLE);
		
		updateHint();
		
		listView = (ListView)findViewById(R.id.list_selection);
		adapter = new SelectionAdapter(this); 
		listView.setAdapter(adapter);
	}
	
	/**
	 * 读取启动参数：标题、输入字段、默认输入及定位相关参数。
	 * @return intent 中的 bundle，没有时为 null。
	 */
	Bundle readIntentExtras(){
		
		Intent intent = getIntent();
		if( intent != null ){
			Bundle bundle = intent.getExtras();
			if( bundle != null ){
				// 标题：
				title = bundle.getString("title");
				inputFieldName = bundle.getString("input_field_name");
				defaultInput = bundle.getString("default_input");
				
				// 定位相关：
				isLocation = bundle.getBoolean("is_location");
				locationLevel = bundle.getInt("location_level", 0);
				isFlok = bundle.getBoolean("is_flok", false);
				// This key is read as "isRegister", unlike the other snake_case keys.
				isRegister = bundle.getBoolean("isRegister", false);
				return bundle;
			}
		}
		// With no intent or no extras, every field keeps its default and isLocation stays false,
		// so loadList takes the data-field path.
		return null;
	}
	
	/**
	 * 有2种数据来源。根据bundle中的定位参数进行读取。
	 * 条件判断：
	 * 1、默认列表（定位时）。
	 * 2、数据来源（非定位时）。
	 */
	void loadList() {
		if (isLocation) {
			
			// A locationLevel outside 0..2 leaves items unchanged.
			if (locationLevel == 0) {
				// Level 0 assigns the shared list itself, so items and AddressUtils.levelZeroItems
				// are the same object.
				items = AddressUtils.levelZeroItems;
			} else if (locationLevel == 1) {
					
				items = AddressUtils.getLevelOneItems(locationCode);
			} else if (locationLevel == 2) {
	
				items = AddressUtils.getLevelTwoItems(locationCode);
			}
			
		}else{
			// Outside location mode, the items come from the field named by the input_field_name
			// extra.
			items = DataManager.getInstance().getField(inputFieldName).items;
		}
	}
	
	void back(){
		
		// Ignores back presses that arrive once finishing has begun.
		if( isFinishing() )
			return;
		
		if( isLocation ){
			
			// 返回上层列表。
			if( locationLevel == 0 ){
				finish();
			}else if( locationLevel == 1 || locationLevel == 2 ){
				// Example: at level 2, back sets the level to 1, updates the hint, loads the level
				// 1 list and tells the adapter to redraw.
				locationLevel--;
				updateHint();
				loadList();
				adapter.notifyDataSetChanged();
			}
		}else{
			finish();
		}
	}
	
	void updateHint() {
		
		// The stub is looked up once and cached, because inflating it replaces it in the layout
		// and findViewById would no longer find it.
		if (hintStub == null)
			hintStub = (ViewStub) findViewById(R.id.viewstub_hint);
		
		if (isLocation && (locationLevel == 1 || locationLevel == 2)) {
			hintStub.setVisibility(View.VISIBLE);
			// This TextView exists only after the stub has been made visible, which inflates it,
			// on the line above.
			TextView hintView = (TextView)findViewById(R.id.tv_selection_hint);
			hintView.setText(locationLevel == 1 ? AddressUtils.getLevelOneHint(locationCode) : AddressUtils.getLevelTwoHint(locationCode));
			hintView.setOnClickListener(new LocationBackListener(this));
		} else {
			hintStub.setVisibility(View.GONE);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_listselection);
		
		this.readIntentExtras();
		this.initData();
		this.initViews();
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		
		boolean result = true;
		// Routes the back key through back() so that location mode can climb a level instead of
		// closing, and reports the key as handled.
		if( keyCode == KeyEvent.KEYCODE_BACK ){
			
			back();
		}else{
			result = super.onKeyUp(keyCode, event);
		}
		return result;
	}
}
