/*
 * Offers a multi-select list of options from the DataManager source named by the "field_2" extra.
 * Items named in "value_2" (joined with 、) start out checked. readArguments also sets the shared
 * static limit maxSelect: 1 for the industrytype, companyid and jobtype fields and 3 for any other
 * field. toggleItem enforces that limit and keeps selectedCount in step with the checkboxes, and
 * joinSelected builds the 、-joined names of the checked items in list order. onCreate must run
 * readArguments, then initChecked, then initViews, because each step reads fields set by the one
 * before.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.android.colleague.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 行业/职位选择页面
 */
public class ActivityInfoSelectHangYe extends BaseActivity2 {
    /**最大选择数量*/
    public static int maxSelect = 3;
    /**页面标题*/
    String title;
    /**输入字段名*/
    String inputFieldName = "";
    /**默认输入值*/
    String defaultInput;
    /**行业/职位列表*/
    ArrayList<SelectionItem> items;
    /**字段名*/
    String fieldName = "";
    /**默认选中值*/
    String filterValue;
    /**当前选中数量*/
    int selectedCount;
    /**选中状态映射*/
    HashMap<Integer, Boolean> checkedStates;
    /**搜索输入框*/
    EditText searchInput;
    /**列表视图*/
    ListView list;
    /**适配器*/
    IndustryAdapter adapter;
    /**额外文本1*/
    String extraText = "";
    /**额外文本2*/
    String extraText2 = "";
    /**用户ID*/
    String uid = "";
    /**回调处理*/
    com.brarerio.android.colleague.util.ResultCallback callback = new IndustryCallback(this);

    /**处理初始选中状态*/
    private void initChecked() {
        // 获取数据源
        items = DataManager.getInstance().getSource(fieldName).getItems(null, null);
        // The keys are the list positions 0 to size-1, so the map's size equals the item count,
        // and the counting and joining loops rely on that.
        checkedStates = new HashMap<Integer, Boolean>();
        
        // 解析默认选中值
        String[] selectedValues = null;
        if (filterValue != null && filterValue.length() > 0) {
            // For example, "A、B" becomes ["A", "B"]. A null or empty value leaves every item
            // unchecked.
            selectedValues = filterValue.split("、");
        }
        
        // 初始化选中状态
        for (int i = 0; i < items.size(); i++) {
            checkedStates.put(i, false);
            if (selectedValues != null) {
                for (int j = 0; j < selectedValues.length; j++) {
                    // The match ignores case. A selected value that matches no item is dropped. If
                    // two items share a name, both get checked, because the break only ends the
                    // inner loop for the current item.
                    if (items.get(i).name.equalsIgnoreCase(selectedValues[j])) {
                        checkedStates.put(i, true);
                        break;
                    }
                }
            }
        }
        
        // 统计选中数量
        selectedCount = 0;
        for (int i = 0; i < checkedStates.size(); i++) {
            // get(i) unboxes the Boolean; every position from 0 to size-1 was put above, so none
            // is missing.
            if (checkedStates.get(i)) {
                selectedCount++;
            }
        }
    }

    /**初始化视图组件*/
    private void initViews() {
        // 设置标题
        TextView titleTextView = (TextView) findViewById(R.id.txt_title);
        titleTextView.setText(title);
        titleTextView.setTextColor(getResources().getColor(R.color.red_deep));
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                .getDimensionPixelOffset(R.dimen.txt_size_15));
        
        // 设置返回按钮
        ImageButton backButton = (ImageButton) findViewById(R.id.btn_back);
        backButton.setOnClickListener(new IndustryBackListener(this));
        
        // 设置保存按钮
        TextView saveButton = (TextView) findViewById(R.id.btn_select);
        saveButton.setVisibility(View.VISIBLE);
        saveButton.setText("保存");
        saveButton.setTextColor(getResources().getColor(R.color.red_deep));
        saveButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                .getDimensionPixelOffset(R.dimen.txt_size_12));
        saveButton.setOnClickListener(new IndustrySaveListener(this));
        
        // 设置搜索输入框
        searchInput = (EditText) findViewById(R.id.edt_search);
        searchInput.setText(defaultInput);
        // Puts the caret at the end of the prefilled text, which readArguments has already cut
        // down to its first 、-separated value.
        searchInput.setSelection(defaultInput != null ? defaultInput.length() : 0);
        
        // 如果没有输入字段名，隐藏相关控件
        if (inputFieldName == null || inputFieldName.length() == 0) {
            searchInput.setVisibility(View.GONE);
            findViewById(R.id.view_search).setVisibility(View.GONE);
            findViewById(R.id.txt_search_hint).setVisibility(View.GONE);
        }
        
        // 设置列表
        list = (ListView) findViewById(R.id.lst_select_city);
        adapter = new IndustryAdapter(this);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new IndustryItemClickListener(this));
    }

    /**读取传递的参数*/
    Bundle readArguments() {
        Bundle bundle = null;
        Intent intent = getIntent();
        if (null != intent) {
            bundle = intent.getExtras();
            if (null != bundle) {
                title = bundle.getString("title");
                inputFieldName = bundle.getString("input_field_name");
                defaultInput = bundle.getString("default_input");
                fieldName = bundle.getString("field_2");
                filterValue = bundle.getString("value_2");
                uid = bundle.getString("uid");
                
                // 处理默认输入值
                if (defaultInput != null && defaultInput.length() > 0) {
                    // Only the first value is kept, for example "A、B" becomes "A"; filterValue
                    // keeps the full list for preselection.
                    String[] values = defaultInput.split("、");
                    defaultInput = values[0]; // 只取第一个值
                }
            }
        }
        
        // 设置提示文本
        TextView hintText = (TextView) findViewById(R.id.txt_search_hint);
        // These three fields are single-choice, so at most one item can be checked.
        if (fieldName.equalsIgnoreCase("industrytype") ||
            fieldName.equalsIgnoreCase("companyid") ||
            fieldName.equalsIgnoreCase("jobtype")) {
            maxSelect = 1;
            hintText.setText("最多可以选择1种状态");
        } else {
            maxSelect = 3;
            hintText.setText("最多可以选择3种状态");
        }
        
        return bundle;
    }
    
    /**切换选中状态*/
    void toggleItem(int position, IndustryHolder holder) {
        // 检查是否可以选择
        if (selectedCount >= maxSelect && !holder.checkBox.isChecked()) {
            return;
        }
        
        // 更新选中状态
        holder.checkBox.toggle();
        adapter.getCheckedStates().put(position, holder.checkBox.isChecked());
        
        // 更新选中计数
        if (holder.checkBox.isChecked()) {
            selectedCount++;
        } else {
            selectedCount--;
        }
    }
    
    /**获取选中的值（用、连接）*/
    String joinSelected() {
        String result = "";
        // The names come out in list order, not in the order they were tapped. For example, with
        // items [X, Y, Z] and positions 0 and 2 checked, the result is "X、Z"; with nothing checked
        // it is "".
        for (int i = 0; i < checkedStates.size(); i++) {
            if (checkedStates.get(i)) {
                if (result.length() > 0) {
                    result += "、";
                }
                result += items.get(i).name;
            }
        }
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_hangye);
        
        readArguments(); // 读取参数
        initChecked();   // 初始化选中状态
        initViews();     // 初始化视图
    }
}
