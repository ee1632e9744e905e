/*
 * Shows and edits the profile form for the logged-in user, with teacher and HR variants. onCreate
 * reads the intent flags and warns once if a teacher's required fields are empty. It then titles
 * the screen and builds the ordered InfoItem list, binding each item to the layout. Picker screens
 * report back through onActivityResult, which writes the display value and the saved ID into the
 * item whose key matches, then saves the list; onPause saves it too. The back key re-checks the
 * required fields in a fixed order before any onward navigation.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.manager.UserManager;
import com.brarerio.android.colleague.model.User;

import java.util.Vector;

/**
 * 填写基本资料--老师版
 */
public class ActivityFillInfoTeacher extends BaseActivity2 {
  String placeholder = "";
  /**
   * Built by buildItems per role: for HR it holds the company and the related schools, for
   * teachers the school and the department.
   */
  private InfoItem schoolItem, departmentItem; // 所在院校和部门专用元素
  /**
   * Kept in display order, so index 0 is the photo item that onActivityResult casts and uses.
   */
  Vector<InfoItem> items;
  private RelativeLayout schoolRow; // 所在院系的外层布局
  /**
   * Read from the "back_to_main" extra in loadUserInfo; it stays false when the extra is absent.
   */
  boolean backToMain; // 点返回键时是否跳转到首页
  /**
   * Read from the "to_school" extra in loadUserInfo; it stays false when the extra is absent.
   */
  boolean toSchool; // 点返回键时是否跳转到院校页面

  /**
   * Dictionary 0 is used to turn each related school ID into a display name for the HR variants.
   */
  private CodeDictionary lookup = DataManager.getInstance().getDictionary(0); // 根据ID反查名称
  private Vector<String> schoolIds; // 学校ID数组，用于提取学校信息
  /**
   * Accumulates "name," pairs in buildItems; the trailing comma is trimmed once the loop ends.
   */
  private String schoolName = ""; // 关联院校的名称，以逗号分隔
  private TextView schoolLabel, companyLabel, departmentLabel, companyValue; // 相关文字信息

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.layout_fillinfo2);

    // Flags and the incomplete-profile toast come first; initViews then needs the layout set above
    // to find its views.
    loadUserInfo();
    initViews();
  }

  @Override
  public boolean onKeyUp(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      // 如果点击返回键，则必须检查用户头像、昵称、性别和出生年月日这几个必填数据；选填数据则不需检查
      User user = UserManager.getInstance().getUser();
      // Only a teacher is checked; for other roles the back key goes straight to the finish()
      // below.
      if (user != null && UserManager.getInstance().isTeacher()) {
        String picUrl = user.nipicurl;
        String nick = user.nick;
        String sex = user.sex;
        String birthday = user.birthday;
        String location = user.location;
        String contactPhone = user.contphone;
        String email = user.email;
        String brief = user.description;

        // The chain stops at the first empty field, so one message shows per press; for example,
        // with photo and nick set but sex empty, only "请设置性别" appears.
        if (picUrl == null || picUrl.length() == 0) {
          Toast.makeText(this, "请设置用户头像", Toast.LENGTH_SHORT).show();
        } else if (nick == null || nick.length() == 0) {
          Toast.makeText(this, "请设置昵称", Toast.LENGTH_SHORT).show();
        } else if (sex == null || sex.length() == 0) {
          Toast.makeText(this, "请设置性别", Toast.LENGTH_SHORT).show();
        } else if (birthday == null || birthday.length() == 0) {
          Toast.makeText(this, "请设置出生年月", Toast.LENGTH_SHORT).show();
        } else if (location == null || location.length() == 0) {
          Toast.makeText(this, "请设置所在地", Toast.LENGTH_SHORT).show();
        } else if (contactPhone == null || contactPhone.length() == 0) {
          Toast.makeText(this, "请设置联系电话", Toast.LENGTH_SHORT).show();
        } else if (email == null || email.length() == 0) {
          Toast.makeText(this, "请设置联系邮箱", Toast.LENGTH_SHORT).show();
        } else {
          // Both flags can be true, in which case the main page and then the school page are
          // started.
          if (backToMain) {
            PopupConfig.goToMain(ActivityFillInfoTeacher.this, false);
          }
          if (toSchool) {
            PopupConfig.goToSchool(ActivityFillInfoTeacher.this);
          }
          finish();
        }
      }
      // This runs on every back press, so the screen closes whether or not a toast was shown
      // above.
      finish();
      return true;
    }
    return super.onKeyUp(keyCode, event);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Results that arrive while the activity is closing are ignored, so nothing is written into
    // items.
    if (isFinishing()) {
      return;
    }
    // Request type 1 is the avatar pick, routed to the picker owned by the photo item at index 0.
    if (requestType == 1) {
      // 头像选择结果交给头像条目处理
      ((PhotoInfoItem) items.get(0)).getPhotoPicker().handleResult(requestCode, resultCode, data);
    } else if (requestType == 2 || requestType == 3 || requestType == 4 || requestType == 5
        || requestType == 6 || requestType == 7) {
      // 选项请求返回
      if (data != null) {
        Bundle bundleFromSelect = data.getExtras();
        if (bundleFromSelect != null) {
          // The picker returns three strings: the text to show, the item key to match, and the
          // value to store.
          String value = bundleFromSelect.getString("default_input");
          String fieldName = bundleFromSelect.getString("input_field_name");
          String savedValue = bundleFromSelect.getString("saved_value");
          setItemValue(value, fieldName);
          setItemSavedValue(savedValue, fieldName);
        }
      }
      // Saves after every option result, even when data or its extras were null.
      InfoItem.save(items);
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    // items stays null when no user existed during buildItems, so the save is skipped.
    if (items != null) {
      InfoItem.save(items);
    }
  }

  private void initViews() {
    TextView tvTitle = (TextView) findViewById(R.id.lytv_banking);
    schoolLabel = (TextView) findViewById(R.id.tv_companyLabel); // 院校or单位文案
    departmentLabel = (TextView) findViewById(R.id.tv_departmentLabel); // 部门or院系文案
    schoolRow = (RelativeLayout) findViewById(R.id.ra_department);
    companyLabel = (TextView) findViewById(R.id.tv_aboutCompanyLabel);
    companyValue = (TextView) findViewById(R.id.tv_schname);

    tvTitle.setVisibility(View.VISIBLE);
    // HR and corporate-HR users get the HR title; any other non-teacher role keeps the layout's
    // default title text.
    if (UserManager.getInstance().isCorpHr() || UserManager.getInstance().isHr()) {
      tvTitle.setText("HR资料");
    } else if (UserManager.getInstance().isTeacher()) {
      tvTitle.setText("教师资料");
    }

    ImageButton btClose = (ImageButton) findViewById(R.id.bara_banking);
    btClose.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        finish();
      }
    });

    LinearLayout contentLayout = (LinearLayout) findViewById(R.id.lala_content);
    buildItems(contentLayout);
  }

  /**
   * 加载当前用户信息
   */
  public void loadUserInfo() {
    // 先取得传入参数（如果有）
    Intent i = getIntent();
    // Missing extras leave both navigation flags at false.
    if (i != null) {
      Bundle bundle = i.getExtras();
      if (bundle != null) {
        backToMain = (bundle.getBoolean("back_to_main", false));
        toSchool = (bundle.getBoolean("to_school", false));
      }
    }

    // 尝试加载本地用户信息
    final User user = UserManager.getInstance().getUser();
    if (user != null) {
      if (UserManager.getInstance().isTeacher()) {
        // 判断用户头像、昵称、性别和出生年月等信息是否已有数据，如果没有则提示用户
        String picUrl = user.nipicurl;
        String nick = user.nick;
        String sex = user.sex;
        String birthday = user.birthday;
        String location = user.location;
        String contactPhone = user.contphone;
        String email = user.email;
        String brief = user.description;

        // A single long toast covers all seven required fields; any one of them being empty or
        // null triggers it.
        if (picUrl == null || picUrl.length() == 0 || nick == null || nick.length() == 0
            || sex == null || sex.length() == 0 || birthday == null || birthday.length() == 0
            || location == null || location.length() == 0 || contactPhone == null
            || contactPhone.length() == 0 || email == null || email.length() == 0) {
          Toast.makeText(this,
                  "尊敬的蔚来用户，为了避免影响您对某些功能的使用，建议您尽量完善基本资料",
              Toast.LENGTH_LONG).show();
        }
      }
    }
  }

  /**
   * Requires initViews to have found the label views first, because the HR branches write to them.
   */
  void buildItems(View viewContent) {
    User user = UserManager.getInstance().getUser();
    if (user != null) {
      items = new Vector<InfoItem>();
      // An empty contact phone is filled from the account phone on the shared User object, so the
      // phone row starts with it.
      if (user.contphone == null || user.contphone.isEmpty()) {
        user.contphone = user.phone;
      }
      //如果是HR 存在 【所在单位】 和 【关联院校】
      if (UserManager.getInstance().isHr()) {
        User.HR userhr = UserManager.getInstance().getUser().mHR;
        schoolLabel.setText("关联院校");
        companyLabel.setText("所在单位");
        // For example, Relatedschs ["s1", "", "s2"] with names A and B becomes "A,B," after the
        // loop (the empty ID is skipped), then "A,B" after the trim.
        if (user.Relatedschs != null && user.Relatedschs.size() > 0) {
          schoolIds = user.Relatedschs;
          for (int i = 0; i < schoolIds.size(); i++) {
            if (!schoolIds.get(i).isEmpty()) {
              String name = lookup.getName(schoolIds.get(i));
              if (name != null) {
                schoolName += name + ",";
              }
            }
          }
          if (schoolName != null && !schoolName.isEmpty()) {
            schoolName = schoolName.substring(0, schoolName.length() - 1);
          }
        }
        // The company name is stored under key "schid" and the joined school names under "sdid",
        // so picker results for those keys land on these rows.
        schoolItem = new InfoItem(R.id.ra_schname, R.id.tv_schname, "所在单位", "schid",
            userhr.corpname);
        departmentItem = new InfoItem(R.id.ra_department, R.id.tv_departmentLabel, "关联院校", "sdid",
            schoolName);
        schoolLabel.setTextColor(getResources().getColor(R.color.colorBlack));
        departmentLabel.setTextColor(getResources().getColor(R.color.colorBlack));
        schoolRow.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            Bundle bundle = new Bundle();
            if (lookup != null) {
              // The related IDs are sent as Vector.toString text, such as "[s1, s2]", or as ""
              // when there are none.
              bundle.putString(
                  CORP_ORG_ID_ARRAY_STRING,
                  UserManager.getInstance().getUser().Relatedschs != null ? UserManager.getInstance().getUser().Relatedschs
                      .toString() : "");
            }
            bundle.putString("key_string", "");
            Intent i = new Intent(ActivityFillInfoTeacher.this,
                ActivitySelectSchool.class);
            i.putExtras(bundle);
            // The selected schools come back through onActivityResult.
            startActivityForResult(i, REQ_CODE_SELECT_DIFF4);
          }
        });
      } else if (UserManager.getInstance().isCorpHr()) {
        //所在单位
        User.HR userhr = UserManager.getInstance().getUser().mHR;
        schoolLabel.setText("关联院校");
        companyLabel.setText("所在单位");
        if (user.Relatedschs != null && user.Relatedschs.size() > 0) {
          schoolIds = user.Relatedschs;
          for (int i = 0; i < schoolIds.size(); i++) {
            if (!schoolIds.get(i).isEmpty()) {
              String name = lookup.getName(schoolIds.get(i));
              if (name != null) {
                schoolName += name + ",";
              }
            }
          }
          if (schoolName != null && !schoolName.isEmpty()) {
            schoolName = schoolName.substring(0, schoolName.length() - 1);
          }
        }
        schoolItem = new InfoItem(R.id.ra_schname, R.id.tv_schname, "所在单位", "schid",
            userhr.corpname);
        departmentItem = new InfoItem(R.id.ra_department, R.id.tv_departmentLabel, "关联院校", "sdid",
            schoolName);
        schoolLabel.setTextColor(getResources().getColor(R.color.colorBlack));
        departmentLabel.setTextColor(getResources().getColor(R.color.colorBlack));
        schoolRow.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            Bundle bundle = new Bundle();
            if (lookup != null) {
              bundle.putString(
                  CORP_ORG_ID_ARRAY_STRING,
                  UserManager.getInstance().getUser().Relatedschs != null ? UserManager.getInstance().getUser().Relatedschs
                      .toString() : "");
            }
            bundle.putString("key_string", "");
            Intent i = new Intent(ActivityFillInfoTeacher.this,
                ActivitySelectSchool.class);
            i.putExtras(bundle);
            // Identical to the HR branch except that it uses this request code.
            startActivityForResult(i, REQ_CODE_SELECT_DIFF5);
          }
        });
      } else {
        if (UserManager.getInstance().isTeacher()) {
          String schoolName = DataManager.getInstance().getDictionary(0).getName(user.mTeacher.schid);
          String deptName;
          // A null, empty or "000" department ID falls back to showing the school name in the
          // department row.
          if (user.mTeacher.sdid == null
              || user.mTeacher.sdid.isEmpty()
              || user.mTeacher.sdid.equals("000")
          ) {
            deptName = schoolName;
          } else {
            deptName = user.mSchoolInfo.getDepartNameByID(user.mTeacher.sdid);
          }
          schoolItem = new InfoItem(R.id.ra_schname, R.id.tv_schname, "所在单位（学校）", "schid",
              schoolName);
          departmentItem = new InfoItem(R.id.ra_department, R.id.tv_departmentLabel, "所在部门（院系）", "sdid",
              deptName);
        }
      }
      // 所有信息
      InfoItem[] itemsTemp = {
          // line 1
          new PhotoInfoItem(R.id.sec_line1, R.id.fra_photo, "", "", "", true),
          // line 2
          new EditInfoItem(R.id.sec_line2, R.id.iit_nick, "姓名（昵称）", "nick", user.nick),
          new InfoItem(R.id.sec_line3, R.id.iit_loginname, "蔚来号", "", user.loginname),
          new SexInfoItem(R.id.sec_line4, R.id.fra_sex, "性别", "sex", user.sex),
          new DateInfoItem(R.id.sec_line5, R.id.tv_datePicker, "出生年月", "birthday", user.birthday, 1, false),
          new LocationInfoItem(R.id.sec_line6, R.id.et_location, "所在地", "location",
              user.location, true, false),
          new EditInfoItem(R.id.sec_line7, R.id.iit_phone1, "电话", "contphone",
              user.contphone),
          new EditInfoItem(R.id.sec_line8, R.id.iit_mail1, "邮箱", "email",
              user.email),
          //院校和部门信息
          schoolItem, departmentItem,
          new EditInfoItem(R.id.ra_aboutLine, R.id.iit_aboutMeValue, "一句话介绍自己",
              "description", user.description) };
      for (int indexForInsertToItemsList = 0; indexForInsertToItemsList < itemsTemp.length; indexForInsertToItemsList++) {
        items.add(itemsTemp[indexForInsertToItemsList]);
      }
      for (int index = 0; index < items.size(); index++) {
        InfoItem item = items.get(index);
        // Binding hands each item its row in the content view and this activity as its host.
        item.bind(viewContent, this);
      }
    }
  }

  /**
   * 根据中文设置选项的文字值（用于检索，并展现在界面上的）
   *
   * @param value
   *            需要设置的值
   * @param buttonTag
   *            按钮tag
   */
  void setItemValue(String value, String buttonTag) {
    // The key is matched case-insensitively and only the first match changes; null arguments
    // change nothing.
    if (value != null && buttonTag != null) {
      // 遍历元素
      for (int i = 0; i < items.size(); i++) {
        // 如果标签与待设置TAG相同，则修改该按钮的文字
        if (items.get(i).key.equalsIgnoreCase(buttonTag)) {
          items.get(i).setDisplayValue(value);
          break;
        }
      }
    }
  }

  /**
   * 根据中文设置选项的ID（用于发送数据至服务器的）
   *
   * @param value
   *            需要设置的值
   * @param buttonTag
   *            按钮tag
   */
  void setItemSavedValue(String value, String buttonTag) {
    // Uses the same first-match, case-insensitive lookup as setItemValue, but sets the value to be
    // stored rather than the one shown.
    if (value != null && buttonTag != null) {
      // 遍历元素
      for (int i = 0; i < items.size(); i++) {
        // 如果标签与待设置TAG相同，则修改该选项保存的值
        if (items.get(i).key.equalsIgnoreCase(buttonTag)) {
          items.get(i).setSavedValue(value);
          break;
        }
      }
    }
  }

}
