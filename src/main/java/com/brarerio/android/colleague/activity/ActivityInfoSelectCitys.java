/*
 * Shows a tap-to-pick list that is either a province, city and district cascade or a flat option
 * list. onCreate reads the Intent extras and then fills `cities`. In cascade mode the list comes
 * from the AddressUtils table for the current level, and the city and district levels are keyed by
 * parentId; otherwise it comes from the DataManager source named by the input field. The back key
 * and the back button both go through back(). On the city or district level, back() moves up one
 * level and reloads the list and hint instead of closing the page, so the level, the hint stub and
 * the adapter must stay in step.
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

import java.util.ArrayList;

/**
 * 地址选择页面
 */
public class ActivityInfoSelectCitys extends BaseActivity2 {
    /**页面标题*/
    String title;
    /**输入字段名*/
    String inputFieldName;
    /**默认输入值*/
    String defaultInput;
    /**是否为地址级联选择（省市区）*/
    boolean isLocation;
    /**地址级别：0-省份，1-城市，2-区县*/
    int locationLevel;
    /**父级地区ID*/
    String parentId;
    /**额外值*/
    String extraValue;
    /**地址列表数据*/
    ArrayList<SelectionItem> cities;
    /**地区列表视图*/
    ListView cityList;
    /**地区适配器*/
    CityAdapter cityAdapter;
    /**顶部提示视图存根*/
    ViewStub hintStub;
    boolean isFolk;
    
    /**回调处理*/
    com.brarerio.android.colleague.util.ResultCallback callback = new CityCallback(this);
    
    /**加载数据*/
    private void loadData() {
        loadList();
    }

    /**初始化视图组件*/
    private void initViews() {
        // 设置标题
        TextView titleTextView = (TextView) findViewById(R.id.txt_title);
        titleTextView.setText(title);
        titleTextView.setTextColor(getResources().getColor(R.color.red_deep));
        // getDimensionPixelOffset already returns pixels, so the size is applied in
        // COMPLEX_UNIT_PX to avoid scaling it a second time.
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                .getDimensionPixelOffset(R.dimen.txt_size_15));
        
        // 设置返回按钮
        ImageButton backButton = (ImageButton) findViewById(R.id.btn_back);
        backButton.setOnClickListener(new CityBackListener(this));
        
        // 隐藏保存按钮
        TextView saveButton = (TextView) findViewById(R.id.btn_select);
        // INVISIBLE rather than GONE keeps the button's space in the title bar, so the title stays
        // where it is on pages that show the button.
        saveButton.setVisibility(View.INVISIBLE);
        
        // 设置提示视图
        updateHintView();
        
        // 设置地区列表
        cityList = (ListView) findViewById(R.id.lst_select_city);
        cityAdapter = new CityAdapter(this);
        cityList.setAdapter(cityAdapter);
    }

    /**读取传递的参数*/
    Bundle readArguments() {
        Intent intent = getIntent();
        if (null != intent) {
            Bundle bundle = intent.getExtras();
            if (null != bundle) {
                // 解析传递参数
                title = bundle.getString("title");
                inputFieldName = bundle.getString("input_field_name");
                defaultInput = bundle.getString("default_input");
                isLocation = bundle.getBoolean("is_location");
                // A missing level defaults to 0, which is the province list.
                locationLevel = bundle.getInt("location_level", 0);
                isFolk = bundle.getBoolean("is_flok", false);
            }
            // When the Intent has no extras, null is returned and every field keeps its default,
            // so isLocation is false and the flat-list path is used.
            return bundle;
        }
        return null;
    }
    
    /**加载地址列表*/
    void loadList() {
        // A level outside 0 to 2 matches no branch and leaves `cities` unchanged, which is still
        // null on the first load.
        if (isLocation) {
            // 根据级别加载不同地址数据
            if (locationLevel == 0) {
                cities = AddressUtils.provinces;
            } else if (locationLevel == 1) {
                cities = AddressUtils.getCities(parentId);
            } else if (locationLevel == 2) {
                cities = AddressUtils.getDistricts(parentId);
            }
        } else {
            // 从数据管理器获取选项数据
            cities = DataManager.getInstance().getSource(inputFieldName).items;
        }
    }
    
    /**返回处理*/
    void back() {
        // Returns early if the activity is already closing, so a second back press during finish
        // does not change the level.
        if (isFinishing()) {
            return;
        }
        
        if (isLocation) {
            if (locationLevel == 0) {
                finish();
            } else if (locationLevel == 1 || locationLevel == 2) {
                // Moves up one level and keeps parentId as it is. For example, going back from
                // level 2 to level 1 shows the hint with the province name for parentId and
                // reloads getCities(parentId).
                locationLevel--;
                updateHintView();
                loadList();
                // loadList only replaces the `cities` reference, so the list view has to be told
                // to redraw.
                cityAdapter.notifyDataSetChanged();
            }
        } else {
            finish();
        }
    }
    
    /**更新提示视图*/
    void updateHintView() {
        // The stub is cached because, once inflated, a ViewStub is removed from the view tree and
        // can no longer be found by its own id; later calls reuse this reference.
        if (hintStub == null) {
            hintStub = (ViewStub) this.findViewById(R.id.city_hint_container);
        }
        
        if (isLocation && (locationLevel == 1 || locationLevel == 2)) {
            // 显示提示视图
            hintStub.setVisibility(View.VISIBLE);
            TextView hintText = (TextView) findViewById(R.id.txt_hint);
            // On level 1 the hint is the province name, and on level 2 it is the city name; both
            // are looked up from parentId.
            String text = locationLevel == 1 ?
                    AddressUtils.getProvinceName(parentId) :
                        AddressUtils.getCityName(parentId);
            hintText.setText(text);
            hintText.setOnClickListener(new CityHintListener(this));
        } else {
            // 隐藏提示视图
            hintStub.setVisibility(View.GONE);
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.city_select_activity);
        
        // The order is fixed: loadList needs the level and field name from the extras, and
        // initViews needs the title and the loaded list.
        readArguments(); // 读取参数
        loadData();     // 加载数据
        initViews();    // 初始化视图
    }
    
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // 处理返回键事件
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Handling the back key on key up and returning true stops the default finish, so the
            // cascade can step back one level instead.
            back();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }
}
