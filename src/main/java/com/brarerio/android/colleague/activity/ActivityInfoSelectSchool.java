/*
 * Lets the user type a school name with suggestions from the DataManager source named by the input
 * field, starting from the school id saved on the account when logged in or in preferences
 * otherwise. Saving goes collectInput, then validate, then save, all sharing the `result` map. The
 * typed name is turned into an id; an id that is null or "00000" is refused with a toast.
 * Otherwise the id is sent through UserManager.updateProfile when logged in, or written to the
 * "pfschids" preference when not. Both paths end in finishWithResult, which returns result code 4
 * with the "schid" and "school" extras.
 */
package com.brarerio.android.colleague.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.util.DialogUtils;

import java.util.HashMap;
import java.util.Map;

// 学校选择页面
// 处理学校搜索和选择功能
public class ActivityInfoSelectSchool extends BaseActivity2 {
    // 页面标题
    String title;
    // 输入字段名
    String inputFieldName;
    // 默认输入值
    String defaultInput;
    // 提示文本
    int hint;
    // 学校自动完成输入框
    AutoCompleteTextView schoolInput;
    // 是否为注册流程
    private boolean isRegister = false;
    // 数据提供者
    DataSource provider;

    // API回调
    private com.brarerio.android.colleague.util.ResultCallback callback = new SchoolCallback(this);
    // 保存的结果
    private Map<String, String> result;

    // 加载数据提供者
    private void loadProvider() {
        // The same source serves the suggestions in initViews and the name-to-id lookup in
        // collectInput.
        provider = DataManager.getInstance().getSource(inputFieldName);
    }

    // 预填充已保存的学校信息
    private void prefillSaved() {
        // This runs after initViews, so schoolInput exists, and a saved school name found here
        // replaces the text set from default_input.
        String schoolIds = getSavedSchoolIds();
        if (schoolIds == null || schoolIds.isEmpty()) {
            return;
        }

        // The name comes from the "schid" source, whatever source inputFieldName selected; if no
        // name is found, the input keeps its default text.
        String schoolName = DataManager.getInstance().getSource("schid").getValue(schoolIds);
        if (schoolName != null && !schoolName.isEmpty()) {
            schoolInput.setText(schoolName);
        }
    }

    // 获取保存的学校ID
    private String getSavedSchoolIds() {
        // Login state picks the source, the same switch that save() uses to choose where the id is
        // written.
        if (com.brarerio.android.colleague.manager.UserManager.getInstance().isLoggedIn()) {
            return getSavedFromAccount();
        } else {
            return getSavedFromPrefs();
        }
    }

    // 从用户账户获取保存的学校ID
    private String getSavedFromAccount() {
        return com.brarerio.android.colleague.manager.UserManager.getInstance().getUserInfo().pfschids;
    }

    // 从首选项获取保存的学校ID
    private String getSavedFromPrefs() {
        return com.brarerio.android.colleague.ApiUrls.getPref(this, "pfschids");
    }

    // 初始化页面视图
    private void initViews() {
        // 设置标题
        TextView titleTextView = (TextView) this.findViewById(R.id.txt_title);
        titleTextView.setText(title);
        titleTextView.setTextColor(getResources().getColor(R.color.red_deep));
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                .getDimensionPixelOffset(R.dimen.txt_size_15));
        // 设置返回按钮
        ImageButton backButton = (ImageButton) this.findViewById(R.id.btn_back);
        backButton.setOnClickListener(new SchoolBackListener(this));
        // 设置保存按钮
        TextView saveButton = (TextView) this.findViewById(R.id.btn_select);
        saveButton.setVisibility(View.VISIBLE);
        saveButton.setText("保存");
        saveButton.setTextColor(getResources().getColor(R.color.red_deep));
        saveButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                .getDimensionPixelOffset(R.dimen.txt_size_12));
        saveButton.setOnClickListener(new SchoolSaveListener(this));
        
        // 设置学校搜索输入框
        schoolInput = (AutoCompleteTextView) this.findViewById(R.id.autocomplete_name);
        // hint is a string resource id read with getInt, so it is 0 when the extra is missing.
        schoolInput.setHint(hint);
        schoolInput.setText(defaultInput);
        schoolInput.setSelection(defaultInput != null ? defaultInput.length() : 0);
        
        // 设置自动完成适配器
        SchoolSuggestAdapter adapter = new SchoolSuggestAdapter(this, this,
                provider.getItems(this, null), 20);
        schoolInput.setAdapter(adapter);
    }

    // 提交处理
    final void submit() {
        // collectInput must run first: validate and save both read the `result` map it builds.
        collectInput();  // 收集输入
        final String error = validate();  // 验证输入
        if (error != null) {
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show();  // 显示错误
            return;
        }
        save();  // 保存数据
    }

    // 收集用户输入
    private void collectInput() {
        // The name is trimmed, so leading or trailing spaces do not affect the id lookup.
        String school = schoolInput.getText().toString().trim();  // 获取学校名称
        String schid = provider.getSchoolId(school);  // 获取学校ID
        Map<String, String> values = new HashMap<String, String>();
        values.put("school", school);  // 保存学校名称
        values.put("schid", schid);    // 保存学校ID
        this.result = values;
    }

    // 验证输入
    private String validate() {
        String schid = result.get("schid");  // 获取学校ID
        // A name that does not resolve to a listed school produces this message, and nothing is
        // saved.
        if (schid == null || schid.equals("00000")) {  // 验证是否为有效学校
            return "暂时只能选择已存在的学校";
        }
        return null;
    }

    // 保存数据
    private void save() {
        DialogUtils.showLoading((Context) this, "保存中...");  // 显示加载对话框
        if (com.brarerio.android.colleague.manager.UserManager.getInstance().isLoggedIn()) {  // 如果已登录
            saveOnline();  // 保存到服务器
        } else {
            saveLocal();  // 保存到本地
        }
    }

    // 保存到服务器
    private void saveOnline() {
        DialogUtils.showLoading((Context) this, "保存中");  // 显示加载对话框
        String schid = result.get("schid");  // 获取学校ID
        // Concatenating with "" turns the uid into the string that updateProfile takes.
        String uid = "" + com.brarerio.android.colleague.manager.UserManager.getInstance().getUserInfo().uid;  // 获取用户ID
        
        // 调用UserManager更新用户信息
        com.brarerio.android.colleague.manager.UserManager.getInstance().updateProfile(
                null, null, null, schid, uid, null, callback);
    }

    // 保存到本地
    private void saveLocal() {
        String schid = result.get("schid");  // 获取学校ID
        com.brarerio.android.colleague.ApiUrls.setPref(this, "pfschids", schid);  // 保存到首选项
        // ActivityMain.schoolId is static, so other screens see the new school at once.
        ActivityMain.schoolId = schid;  // 更新全局变量
        finishWithResult();  // 返回结果
    }

    // 服务器保存结果
    final void onSavedOnline() {
        DialogUtils.dismissLoading();  // 隐藏加载对话框
        String schid = ActivityMain.schoolId = result.get("schid");  // 更新全局变量
        // Updating the cached user info means the next getSavedSchoolIds call on the logged-in
        // path returns the new id.
        com.brarerio.android.colleague.manager.UserManager.getInstance().getUserInfo().pfschids = schid;  // 更新用户信息
        finishWithResult();  // 返回结果
    }

    // 返回结果并结束页面
    private void finishWithResult() {
        // Both save paths open the loading dialog in save(), so it is closed here before the page
        // ends.
        DialogUtils.dismissLoading();  // 隐藏加载对话框
        Toast.makeText(this, "保存成功！", Toast.LENGTH_SHORT).show();  // 显示成功提示
        Intent intent = new Intent();
        intent.putExtra("schid", result.get("schid"));
        intent.putExtra("school", result.get("school"));
        // The caller gets result code 4 rather than RESULT_OK, so it has to check for 4.
        setResult(4, intent);
        finish();
    }

    // 读取传递的参数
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
            }
            return bundle;
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school);  // 使用学校选择布局
        // The order matters: loadProvider needs inputFieldName, initViews needs the provider, and
        // prefillSaved needs the input view.
        readArguments();  // 读取参数
        loadProvider();  // 加载数据提供者
        initViews();   // 初始化视图
        prefillSaved();  // 预填充已保存的学校信息
    }

    @Override
    protected void onResume() {
        super.onResume();
        // schoolInput was set in initViews during onCreate, which always runs before onResume, so
        // it is not null here.
        schoolInput.requestFocus();  // 聚焦输入框
        ActivityDetailBase.postDelayedRun(handler, this, 200);  // 延迟执行
    }
}
