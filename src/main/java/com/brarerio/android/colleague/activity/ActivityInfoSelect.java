/*
 * Preference screen with four preference fields (industry, job, location, school) and four option
 * toggles. onCreate runs initViews, which loads the field codes from the logged-in user or from
 * stored strings and shows their names. initOptions then maps the comma-separated codes in
 * ActivityMain.f onto four flags. Each field row opens a picker, and onActivityResult matches the
 * request code to refresh that row. Confirm writes the checked option codes back into
 * ActivityMain.f and returns 114 when all four are checked, otherwise 112.
 */
package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brarerio.android.colleague.ApiUrls;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.manager.UserManager;

import java.util.ArrayList;

/**
 * 偏好设置页面
 */
public class ActivityInfoSelect extends Activity implements View.OnClickListener {
  boolean noneSelected; // 是否所有选项都没有打勾
  boolean allSelected; // 是否所有选项都是打勾的
  private TextView titleView; // 标题栏文字
  private ImageView backButton;
  private Button confirmButton, resetButton;
  private RelativeLayout industryRow, jobRow, locationRow, schoolRow; //各项的行布局
  private TextView industryText, jobText, locationText, schoolText; // 四个条目的文字值
  /**
   * Index i matches optionCodes and selectedFlags, and optionRows too.
   */
  private ImageView[] optionChecks = new ImageView[4]; // 四个选项是否选中的图片
  private RelativeLayout[] optionRows = new RelativeLayout[4]; // 四个选项行

  String userId; // 用户ID
  boolean restored = false;
  /**
   * Starts false, so the first press of the reset button clears every option.
   */
  boolean allCleared = false; // 是否所有选项都没有选中（判断“重置”按钮的状态变化）
  private String areaText;
  private String locationName;
  private String schoolName;
  private String placeholder = "";
  private final String blank = "";

  /**
   * Each holds comma-separated codes; the school field holds school IDs.
   */
  String industryTypes = "", jobTypes = "", locations = "", schoolIds = ""; // 各类型的值
  private String pendingValue = "";

  /**
   * initOptions fills it with exactly four entries; the refresh and click code index into it up to
   * 3.
   */
  private ArrayList<Boolean> selectedFlags = new ArrayList<Boolean>(); // 选中的项
  private ArrayList<String> optionCodes = new ArrayList<String>(); // 选项代号值

  /**
   * 设置院校名称（该函数适用于根据学校ID反查学校名称后填充至控件中）
   */
  private void setSchoolText(String schoolId) {
    // 如果用户选择了院校，颜色变为黑色
    if (schoolId == null || schoolId.isEmpty()) {
      // An empty ID shows the gray "待完善" placeholder instead of a lookup.
      schoolText.setText("待完善");
      schoolText.setTextColor(getResources().getColor(R.color.colorGray));
    } else {
      schoolText.setTextColor(getResources().getColor(R.color.colorBlack));
      schoolName = DataManager.getInstance().getDictionary("schid").getName(schoolId);
      schoolText.setText(schoolName);
    }
  }

  /**
   * 根据代码反查名称并设置文字
   *
   * @param areaId  代码，多个以逗号分隔
   * @param keyName 字典类型（根据不同的类型来获取名称）
   * @param tv      用于显示的文本框
   */
  private void setAreaText(String areaId, String keyName, TextView tv) {

    if (areaId == null || areaId.isEmpty()) {
      tv.setText("待完善");
      tv.setTextColor(getResources().getColor(R.color.colorGray));
    } else {
      tv.setTextColor(getResources().getColor(R.color.colorBlack));
      CodeDictionary lookup = DataManager.getInstance().getDictionary(keyName);
      // The length picks how many two-character codes to read at positions 0, 3 and 6. For
      // example, "aa,bb" (length 5) shows the names of "aa" and "bb" joined by a comma. Any other
      // length leaves areaText as the last call set it.
      switch (areaId.length()) {
        case 2:
          areaText = lookup.getName(areaId);
          break;
        case 5:
          areaText = lookup.getName(areaId.substring(0, 2)) + ","
              + lookup.getName(areaId.substring(3, 5));
          break;
        case 8:
          areaText = lookup.getName(areaId.substring(0, 2)) + ","
              + lookup.getName(areaId.substring(3, 5)) + ","
              + lookup.getName(areaId.substring(6, 8));
          break;
        default:
          // 不处理
          break;
      }
      tv.setText(areaText);
    }
  }

  /**
   * 初始化各选项的选中状态和对应数据
   */
  private void initOptions() {
    // This order fixes which code belongs to each of the four option rows.
    optionCodes.clear();
    optionCodes.add("02");
    optionCodes.add("14");
    optionCodes.add("04");
    optionCodes.add("01");

    // 获取选中项数组
    String[] selectedOptions = ActivityMain.f.split(",");

    selectedFlags.clear();
    for (int i = 0; i < 4; i++) {
      boolean tempResult = false;
      // 比对当前内容是否在选中项里
      for (String op : selectedOptions) {
        // For example, f = "02,04" gives the flags [true, false, true, false].
        if (op.equals(optionCodes.get(i))) {
          tempResult = true;
        }
      }
      selectedFlags.add(i, tempResult);
    }
    // 判断是否四项都已勾选
    computeAllSelected();
    // 判断是否四项都没有勾选
    computeNoneSelected();
    // When nothing matched, all four options start checked.
    if (noneSelected) {
      for (int i = 0; i < selectedFlags.size(); i++) {
        selectedFlags.set(i, true);
      }
    }
    refreshOptionChecks();
  }

  /**
   * 设置所在地（该函数适用于根据地址代码反查地址名称后填充至控件中）
   */
  private void setLocationText(String locationId) {
    if (locationId == null || locationId.isEmpty()) {
      locationText.setText("待完善");
      locationText.setTextColor(getResources().getColor(R.color.colorGray));
    } else {
      locationText.setTextColor(getResources().getColor(R.color.colorBlack));
      locationName = AddressUtils.getAddressName(locationId);
      locationText.setText(locationName);
    }
  }

  /**
   * 提交选择内容
   */
  private void saveSelection() {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < 4; i++) {
      // For example, the flags [true, false, true, true] build ",02,04,01", which becomes
      // "02,04,01" once the leading comma is removed.
      if (selectedFlags.get(i) && !optionCodes.get(i).isEmpty()) {
        sb.append(",");
        sb.append(optionCodes.get(i));
      }
    }
    if (sb.toString().startsWith(",")) {
      sb.deleteCharAt(0);
    }
    ActivityMain.f = sb.toString();
    computeAllSelected();
    // The caller tells the all-checked case (114) apart from the partial case (112) by this result
    // code.
    if (allSelected == false) {
      // 传递状态：“112”表示不是四项都有效
      setResult(112);
    } else {
      // 传递状态：“114”表示四项都有效
      setResult(114);
    }

    finish();
  }

  /**
   * 切换“全选/全不选”：
   * 当前为全不选状态时全部选中，否则全部取消选中
   */
  private void toggleAll() {
    // Alternates on each press: one press clears everything and empties ActivityMain.f, and the
    // next checks all four again.
    if (allCleared) {
      for (int i = 0; i < selectedFlags.size(); i++) {
        selectedFlags.set(i, true);
      }
      allCleared = false;
      refreshOptionChecks();
    } else {
      for (int i = 0; i < selectedFlags.size(); i++) {
        selectedFlags.set(i, false);
      }
      // 全部不选时清空选中项
      ActivityMain.f = "";
      allCleared = true;
      refreshOptionChecks();
    }
  }

  /**
   * 刷新四个选项的选中状态（在初始化、点击条目、点击全选/全不选时调用）
   */
  final void refreshOptionChecks() {
    // Requires initOptions to have filled selectedFlags; index i toggles optionChecks[i].
    for (int i = 0; i < 4; i++) {
      if (selectedFlags.get(i)) {
        optionChecks[i].setVisibility(View.VISIBLE);
      } else {
        optionChecks[i].setVisibility(View.INVISIBLE);
      }
    }
  }

  /**
   * 判断是否所有选项全部没有选中
   */
  private boolean computeNoneSelected() {
    // Scans every entry without stopping early; an empty list counts as none selected.
    noneSelected = true;
    for (Boolean isSelected : selectedFlags) {
      if (isSelected) {
        noneSelected = false;
      }
    }
    return noneSelected;
  }

  /**
   * 判断是否所有选项都是选中状态
   */
  private boolean computeAllSelected() {
    // Scans every entry; an empty list counts as all selected.
    allSelected = true;
    for (Boolean isSelected : selectedFlags) {
      if (!isSelected) {
        allSelected = false;
      }
    }
    return allSelected;
  }

  /**
   * Method to initialize views.
   */
  public void initViews() {
    // Logged-in users read their preferences from the User object; otherwise they are read from
    // the strings stored under the same field names.
    if (UserManager.getInstance().isLoggedIn()) {
      userId = String.valueOf(UserManager.getInstance().getUser().uid);
      industryTypes = UserManager.getInstance().getUser().pfindustrytypes;
      jobTypes = UserManager.getInstance().getUser().pfjobtypes;
      locations = UserManager.getInstance().getUser().pflocations;
      schoolIds = UserManager.getInstance().getUser().pfschids;
    } else {
      userId = "";
      industryTypes = ApiUrls.getString(ActivityInfoSelect.this,
          "pfindustrytypes");
      jobTypes = ApiUrls.getString(ActivityInfoSelect.this,
          "pfjobtypes");
      locations = ApiUrls.getString(ActivityInfoSelect.this,
          "pflocations");
      schoolIds = ApiUrls.getString(
          ActivityInfoSelect.this, "pfschids");
    }

    titleView = (TextView) findViewById(R.id.lytv_banking);
    titleView.setText("偏好设置");
    confirmButton = (Button) findViewById(R.id.oupu_bottom);
    resetButton = (Button) findViewById(R.id.re_bottom);

    industryText = (TextView) findViewById(R.id.tv_industry);
    jobText = (TextView) findViewById(R.id.tv_job);
    locationText = (TextView) findViewById(R.id.tv_location);
    schoolText = (TextView) findViewById(R.id.tv_school);

    setAreaText(industryTypes, "eindustry", industryText);
    setAreaText(jobTypes, "expjob", jobText);
    setLocationText(locations);
    setSchoolText(schoolIds);

    industryRow = (RelativeLayout) findViewById(R.id.ra_industry);
    jobRow = (RelativeLayout) findViewById(R.id.ra_job);
    locationRow = (RelativeLayout) findViewById(R.id.ra_location);
    schoolRow = (RelativeLayout) findViewById(R.id.ra_school);

    optionRows[0] = (RelativeLayout) findViewById(R.id.ra_q1);
    optionRows[1] = (RelativeLayout) findViewById(R.id.ra_q2);
    optionRows[2] = (RelativeLayout) findViewById(R.id.ra_q3);
    optionRows[3] = (RelativeLayout) findViewById(R.id.ra_q4);

    backButton = (ImageView) findViewById(R.id.bara_banking);
    optionChecks[0] = (ImageView) findViewById(R.id.im_q1);
    optionChecks[1] = (ImageView) findViewById(R.id.im_q2);
    optionChecks[2] = (ImageView) findViewById(R.id.im_q3);
    optionChecks[3] = (ImageView) findViewById(R.id.im_q4);

    backButton.setOnClickListener(this);
    confirmButton.setOnClickListener(this);
    resetButton.setOnClickListener(this);

    // 设置四个选项的事件监听器（记录当前勾选的项目）
    for (int optionIndex = 0; optionIndex < 4; optionIndex++) {
      // Copied into a final local so that each listener toggles its own index.
      final int index = optionIndex;
      optionRows[optionIndex].setOnClickListener(new OnClickListener() {

        public void onClick(View v) {
          // 点击后切换该项的选中状态
          selectedFlags.set(index, !selectedFlags.get(index));
          refreshOptionChecks();
        }
      });

      // 默认显示为选中
      optionChecks[optionIndex].setVisibility(View.VISIBLE);
    }

    // 行业点击时
    industryRow.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View v) {
        Bundle bundle = new Bundle();
        // "type" tells ActivityLevel2 which list to show (0 industry, 1 job, 2 location); the
        // request codes 1 to 4 are matched in onActivityResult.
        bundle.putInt("type", 0);
        bundle.putString("jobType",
            UserManager.getInstance().getUser().pfindustrytypes);
        Intent i = new Intent(ActivityInfoSelect.this,
            ActivityLevel2.class);
        i.putExtras(bundle);
        startActivityForResult(i, 1);
      }
    });
    // 求职岗位点击时
    jobRow.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putString("jobType",
            UserManager.getInstance().getUser().pfjobtypes);
        Intent i = new Intent(ActivityInfoSelect.this,
            ActivityLevel2.class);
        i.putExtras(bundle);
        startActivityForResult(i, 2);
      }
    });
    // 所在地点击时
    locationRow.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        bundle.putString("jobType",
            UserManager.getInstance().getUser().pflocations);
        Intent i = new Intent(ActivityInfoSelect.this,
            ActivityLevel2.class);
        i.putExtras(bundle);
        startActivityForResult(i, 3);
      }
    });
    // 学校信息点击时
    schoolRow.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("type",
            UserManager.getInstance().getUser().pfschids);
        Intent i = new Intent(ActivityInfoSelect.this,
            ActivityUniversitySelect.class);
        i.putExtras(bundle);
        startActivityForResult(i, 4);
      }
    });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Results without data are ignored, including the parent's handling.
    if (data != null) {
      super.onActivityResult(requestCode, resultCode, data);
      // 根据返回结果更新对应条目
      if (requestCode == 1) {
        // Industry and job pickers return "value_2", location returns "saved_value", and school
        // returns "schid".
        industryTypes = data.getStringExtra("value_2");
        setAreaText(industryTypes, "eindustry", industryText);
      } else if (requestCode == 2) {
        jobTypes = data.getStringExtra("value_2");
        setAreaText(jobTypes, "expjob", jobText);
      } else if (requestCode == 3) {
        locations = data.getStringExtra("saved_value");
        setLocationText(locations);
      } else if (requestCode == 4) {
        schoolIds = data.getStringExtra("schid");
        setSchoolText(schoolIds);
      }
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.bara_banking:
        finish();
        break;
      case R.id.oupu_bottom:
        // Confirm needs at least one checked option; otherwise it toasts and stays open.
        computeNoneSelected();
        if (noneSelected) {
          Toast.makeText(this, "请至少选择一项", Toast.LENGTH_LONG).show();
        } else {
          saveSelection();
        }
        break;
      case R.id.re_bottom:
        toggleAll();
        break;
      default:
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_seinfoneedmoso);

    // initViews must run first so the check images exist before initOptions refreshes them.
    initViews();

    initOptions();
  }

}
