/*
 * Provides a one-field text editor. It reads the title, field name and default text from the
 * Intent, then initViews replaces the "max_input" length with one chosen by title: 12 for 昵称 and
 * 所在公司, and 200 for any other title. The limit is passed to an InputLengthFilter. measureWidth and
 * indexAtWidth count CJK ideographs, CJK and general punctuation, and full-width forms as two
 * units and any other char as one. returnResult stores the typed text, title and field name as a
 * RESULT_OK result but does not close the page itself.
 */
package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brarerio.android.colleague.R;

/**
 * 文本输入页面
 * 用于获取用户输入的文本信息
 */
public class ActivityInput extends BaseActivity2 {
    /**页面标题*/
    String title;
    /**输入字段名*/
    String inputFieldName;
    /**默认输入值*/
    String defaultInput;
    /**最大输入长度*/
    int maxLength;
    /**是否需要HTML处理*/
    boolean needHtml;
    /**输入框*/
    EditText editText;
    /**回调处理*/
    com.brarerio.android.colleague.util.ResultCallback callback = new InputCallback(this);
    
    private void setupNothing() {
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
        backButton.setOnClickListener(new InputBackListener(this));
        
        // 设置保存按钮
        TextView saveButton = (TextView) findViewById(R.id.btn_select);
        saveButton.setVisibility(View.VISIBLE);
        saveButton.setText("保存");
        saveButton.setTextColor(getResources().getColor(R.color.red_deep));
        saveButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                .getDimensionPixelOffset(R.dimen.txt_size_12));
        saveButton.setOnClickListener(new InputSaveListener(this));
        
        // 根据标题设置最大输入长度
        if (title.equals("昵称")) {
            maxLength = 12;
        } else if (title.equals("所在公司")) {
            maxLength = 12;
        } else if (title.equals("一句话介绍自己")) {
            maxLength = 200;
        } else {
            maxLength = 200;
        }
        
        // 设置输入框
        editText = (EditText) findViewById(R.id.edt_search);
        // The text is set before setFilters, so the default text is not passed through the length
        // filter and can be longer than the limit.
        editText.setText(defaultInput);
        
        // 设置输入过滤器
        InputFilter[] filters = {new InputLengthFilter(this, maxLength)};
        // setFilters replaces any input filters declared in the layout.
        editText.setFilters(filters);
        editText.setSelection(defaultInput != null ? defaultInput.length() : 0);
    }

    /**计算字符串在指定宽度内的字符数*/
    int indexAtWidth(int maxWidth, String text) {
        int width = 0;
        char[] chars = text.toCharArray();
        int index;
        
        // 计算最大字符数
        for (index = 0; width <= maxWidth && index < text.length(); index++) {
            if (isWideChar(chars[index])) {
                width += 2; // 全角字符宽度为2
            } else {
                width++; // 半角字符宽度为1
            }
        }
        return index - 1;
    }
    
    /**计算字符串的实际宽度*/
    int measureWidth(String text) {
        // Empty text gives 0; no other length reaches this branch.
        if (text.length() <= 0) {
            return 0;
        }
        
        char[] chars = text.toCharArray();
        int width = 0;
        // Each char is weighed separately, so "中a" measures 3. A character outside the Basic
        // Multilingual Plane is two surrogate chars, each counted as 1.
        for (int i = 0; i < text.length(); i++) {
            if (isWideChar(chars[i])) {
                width += 2; // 全角字符宽度为2
            } else {
                width++; // 半角字符宽度为1
            }
        }
        return width;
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
                maxLength = bundle.getInt("max_input", 100);
                needHtml = bundle.getBoolean("need_html", false);
            }
            return bundle;
        }
        return null;
    }
    
    /**判断字符是否为全角字符*/
    boolean isWideChar(char charac) {
        // Character.UnicodeBlock.of classifies a single char, so only BMP characters in these
        // blocks count as wide; this includes the half-width forms that share the
        // HALFWIDTH_AND_FULLWIDTH_FORMS block.
        Character.UnicodeBlock block = Character.UnicodeBlock.of(charac);
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == Character.UnicodeBlock.GENERAL_PUNCTUATION
                || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
    }

    /**返回结果*/
    void returnResult() {
        String inputText = editText.getText().toString();
        // The target class only serves as the carrier for the result extras; setResult does not
        // start it.
        Intent intent = new Intent(ActivityInput.this, ActivityMyInfo.class);
        intent.putExtra("title", title);
        intent.putExtra("default_input", inputText);
        intent.putExtra("input_field_name", inputFieldName);
        // The result is only delivered when the activity finishes, which this method does not do.
        setResult(Activity.RESULT_OK, intent);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_input_long);
        
        // readArguments must come first, because initViews reads title and defaultInput.
        readArguments(); // 读取参数
        setupNothing();
        initViews();      // 初始化视图
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        
        // 聚焦输入框
        editText.requestFocus();
        ActivityDetailBase.postDelayedRun(handler, this, 200);
    }
}
