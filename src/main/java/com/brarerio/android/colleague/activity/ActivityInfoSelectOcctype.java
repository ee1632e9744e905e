/*
 * Offers a checklist of ten fixed occupations with at most three picks. The last entry, 其他, stands
 * for a free-text value. initOccupations turns the 、-joined default input into checked positions.
 * If the last default value matches no entry, it checks the final slot and keeps that value as
 * customText. joinSelected joins the checked preset names and then adds the custom text when the
 * final slot is checked. readArguments must run before initOccupations, because the default input
 * drives the preselection.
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
 * 职业类型选择页面
 */
public class ActivityInfoSelectOcctype extends BaseActivity2 {
    /**页面标题*/
    String title;
    /**默认输入值*/
    String defaultInput;
    /**职业列表*/
    ArrayList<String> occupations;
    /**选中状态映射*/
    HashMap<Integer, Boolean> checkedStates;
    /**列表视图*/
    ListView list;
    /**适配器*/
    OccupationAdapter adapter;
    /**自定义输入框*/
    EditText customInput;
    /**自定义文本*/
    String customText;
    /**额外值*/
    String extraValue;
    /**当前选中数量*/
    int selectedCount;
    /**用户ID*/
    String uid = "";

    /**回调处理*/
    com.brarerio.android.colleague.util.ResultCallback callback = new OccupationCallback(this);

    /**初始化职业数据*/
    private void initOccupations() {
        // 创建职业列表
        occupations = new ArrayList<String>();
        // The order matters: the last entry is treated as the custom slot by both initOccupations
        // and joinSelected, so 其他 must stay last.
        occupations.add("人力资源");
        occupations.add("会计财务");
        occupations.add("销售市场");
        occupations.add("项目管理");
        occupations.add("人员管理");
        occupations.add("高级管理");
        occupations.add("行政人员");
        occupations.add("客服人员");
        occupations.add("技术人员");
        occupations.add("其他");
        
        // 初始化选中状态
        checkedStates = new HashMap<Integer, Boolean>();
        
        // 解析默认选中值
        String[] selectedValues = null;
        if (defaultInput != null && defaultInput.length() > 0) {
            // For example, "会计财务、自定义X" becomes ["会计财务", "自定义X"].
            selectedValues = defaultInput.split("、");
        }
        
        // 设置初始选中状态
        for (int i = 0; i < occupations.size(); i++) {
            checkedStates.put(i, false);
            if (selectedValues != null) {
                for (int j = 0; j < selectedValues.length; j++) {
                    if (occupations.get(i).equalsIgnoreCase(selectedValues[j])) {
                        checkedStates.put(i, true);
                        break;
                    }
                }
            }
        }
        
        // 处理自定义输入
        if (selectedValues != null && selectedValues.length > 0) {
            // Only the last value is tested as custom; an unknown value earlier in the list is
            // dropped. For example, with "会计财务、自定义X", position 1 is checked, the last value
            // matches nothing, position 9 is checked and customText becomes "自定义X".
            String lastValue = selectedValues[selectedValues.length - 1];
            boolean isCustomValue = true;
            
            // 检查最后一个值是否为自定义值
            for (int i = 0; i < occupations.size(); i++) {
                if (occupations.get(i).equalsIgnoreCase(lastValue)) {
                    isCustomValue = false;
                    break;
                }
            }
            
            if (isCustomValue) {
                // occupations.size() - 1 is 9, the 其他 slot. If the last value is 其他 itself, it
                // matched the list, so customText stays null.
                checkedStates.put(occupations.size() - 1, true);
                customText = lastValue;
            } else {
                customText = null;
            }
        }
        
        // 统计选中数量
        selectedCount = 0;
        // If the default named more than three occupations, the count can start above 3;
        // toggleItem then blocks new picks until enough are unchecked to bring the count below 3.
        for (int i = 0; i < checkedStates.size(); i++) {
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
        backButton.setOnClickListener(new OccupationBackListener(this));
        
        // 设置保存按钮
        TextView saveButton = (TextView) findViewById(R.id.btn_select);
        saveButton.setVisibility(View.VISIBLE);
        saveButton.setText("保存");
        saveButton.setTextColor(getResources().getColor(R.color.red_deep));
        saveButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                .getDimensionPixelOffset(R.dimen.txt_size_12));
        saveButton.setOnClickListener(new OccupationSaveListener(this));
        
        // 设置列表
        list = (ListView) findViewById(R.id.lst_hangye);
        adapter = new OccupationAdapter(this);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new OccupationItemClickListener(this));
    }

    /**读取传递的参数*/
    Bundle readArguments() {
        Intent intent = getIntent();
        if (null != intent) {
            Bundle bundle = intent.getExtras();
            if (null != bundle) {
                title = bundle.getString("title");
                defaultInput = bundle.getString("default_input");
                uid = bundle.getString("uid");
            }
            return bundle;
        }
        return null;
    }
    
    /**切换选中状态*/
    void toggleItem(int position, OccupationHolder holder) {
        // 检查是否可以选择
        if (selectedCount >= 3 && !holder.checkBox.isChecked()) {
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
        
        // 刷新列表
        adapter.notifyDataSetChanged();
    }
    
    /**获取选中的值（用、连接）*/
    String joinSelected() {
        String result = "";
        
        // 处理预设职业
        for (int i = 0; i < checkedStates.size() - 1; i++) {
            if (checkedStates.get(i)) {
                if (result.length() > 0) {
                    result += "、";
                }
                result += occupations.get(i);
            }
        }
        
        // 处理自定义职业
        if (customInput != null) {
            // When a custom input box is set, its current text replaces customText; otherwise the
            // value parsed from the default input is used.
            customText = customInput.getText().toString();
        }
        // A checked 其他 with null or empty custom text adds nothing. For example, positions 0 and 9
        // checked with custom text "X" give "人力资源、X", and with empty text they give "人力资源".
        if (checkedStates.get(checkedStates.size() - 1) && customText != null && customText.length() > 0) {
            if (result.length() > 0) {
                result += "、";
            }
            result += customText;
        }
        
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_occtype);
        
        readArguments(); // 读取参数
        initOccupations(); // 初始化职业数据
        initViews(); // 初始化视图
    }
}
