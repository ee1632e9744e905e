/*
 * Provides a general auto-complete text page on the same layout as the school page. It reads the
 * title, field name, default text, hint resource, register flag and position from the Intent, and
 * offers suggestions from the DataManager source named by the field. handleResult passes a JSON
 * result to UserInfoUpdater, but only while a user is logged in. onCreate must read the arguments,
 * then load the provider, then build the views, since each step uses fields set by the one before.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brarerio.android.colleague.R;

import org.json.JSONObject;

/**
 * 自动完成输入页面
 * 用于处理带自动完成功能的信息输入
 */
public class ActivityInputAutoComplete extends BaseActivity2 {
    /**页面标题*/
    String title;
    /**输入字段名*/
    String inputFieldName;
    /**默认输入值*/
    String defaultInput;
    /**提示文本*/
    int hint;
    /**自动完成输入框*/
    AutoCompleteTextView autoCompleteTextView;
    /**数据提供者*/
    DataSource provider;
    /**位置信息*/
    int position;
    /**是否为注册流程*/
    boolean isRegister = false;
    
    /**回调处理*/
    com.brarerio.android.colleague.util.ResultCallback callback = new AutoCompleteCallback(this);

    /**处理API回调*/
    final void handleResult(Object result) {
        // The cast requires the result to be a JSONObject; when no user is logged in, the result
        // is ignored.
        if (com.brarerio.android.colleague.manager.UserManager.getInstance().isLoggedIn()) { // 如果已登录
            com.brarerio.android.colleague.core.UserInfoUpdater updater = new com.brarerio.android.colleague.core.UserInfoUpdater();
            updater.update((JSONObject) result);
        }
    }

    /**加载数据提供者*/
    private void loadProvider() {
        provider = DataManager.getInstance().getSource(inputFieldName);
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
        backButton.setOnClickListener(new AutoCompleteBackListener(this));
        
        // 设置保存按钮
        TextView saveButton = (TextView) findViewById(R.id.btn_select);
        saveButton.setVisibility(View.VISIBLE);
        saveButton.setText("保存");
        saveButton.setTextColor(getResources().getColor(R.color.red_deep));
        saveButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                .getDimensionPixelOffset(R.dimen.txt_size_12));
        saveButton.setOnClickListener(new AutoCompleteSaveListener(this));
        
        // 设置自动完成输入框
        autoCompleteTextView = (AutoCompleteTextView) findViewById(R.id.autocomplete_name);
        // hint is a string resource id, 0 when the extra was missing.
        autoCompleteTextView.setHint(hint);
        autoCompleteTextView.setText(defaultInput);
        autoCompleteTextView.setSelection(defaultInput != null ? defaultInput.length() : 0);
        
        // 设置自动完成适配器
        AutoCompleteAdapter adapter = new AutoCompleteAdapter(this, this,
                provider.getItems(this, null), 20);
        autoCompleteTextView.setAdapter(adapter);
    }

    /**读取传递的参数*/
    Bundle readArguments() {
        Intent intent = getIntent();
        if (null != intent) {
            Bundle bundle = intent.getExtras();
            if (null != bundle) {
                title = bundle.getString("title");
                inputFieldName = bundle.getString("input_field_name");
                defaultInput = bundle.getString("default_input");
                hint = bundle.getInt("hint");
                isRegister = bundle.getBoolean("is_register", false);
                // position defaults to 0 when the extra is absent.
                position = bundle.getInt("position", 0);
            }
            return bundle;
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This reuses the school page layout, so it has to keep the autocomplete_name, txt_title,
        // btn_back and btn_select ids that initViews looks up.
        setContentView(R.layout.activity_school);
        readArguments();
        loadProvider();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // autoCompleteTextView was set in initViews during onCreate, so it is not null here.
        autoCompleteTextView.requestFocus();
        ActivityDetailBase.postDelayedRun(handler, this, 200);
    }
}
