/*
 * Edits one resume section chosen by the intent's "flag": foreign-language level (00), three
 * free-text sections (01–03), school practice entries (04) or education entries (05). onCreate
 * reads the intent, binds views, shows the section's widgets, fills them from the passed hint and
 * time range, and then attaches watchers and click listeners. Saving goes through saveValue. Text
 * sections are submitted as single named fields. List sections reload the user's cached array, add
 * or replace the item at position, and submit the whole list. The uploader calls back onSuccess,
 * which writes the result to local storage and closes the page, or onFailure, which only hides the
 * loading dialog.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.model.MineResumeItem;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.util.ExpCacheFiles;
import com.brarerio.android.colleague.util.ResumeUploader;
import com.brarerio.android.colleague.widget.DoubleDatePickerDialog;
import com.brarerio.android.colleague.widget.ListPickerDialog;
import com.brarerio.android.colleague.widget.OnItemPickedListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 资料编辑页面
 */
public class ActivityResumeEdit extends BaseActivity implements DataCallback {

    // 用户输入框
    EditText descriptionEdit;
    // 添加图片
    RelativeLayout practicePhotoLayout;
    // 添加图片说明
    TextView practiceLabel;
    ImageView practiceIcon;
    //  返回按钮
    ImageView backButton;
    // 标题栏标题
    TextView titleText;

    // 校园实践
    RelativeLayout schoolPracticeLayout;
    // 外语水平部分
    RelativeLayout foreignLayout;
    EditText foreignEdit;
    ImageView foreignImage;
    // 性格特点，能力特长，骄傲事迹部分
    RelativeLayout characterLayout;
    // 开始时间，结束时间
    TextView startTimeText;
    TextView startLabel;
    TextView endLabel;
    TextView endTimeText;
    ImageView statusIcon;
    // 删除,保存
    RelativeLayout deleteLayout;
    TextView deleteText;
    TextView saveText;
    View dividerTop;
    RelativeLayout schoolNameLayout;
    View dividerMiddle;
    RelativeLayout majorLayout;
    EditText schoolEdit;
    EditText majorEdit;
    ImageView schoolIcon;
    View dividerBottom;
    TextView degreeText;
    ImageView degreeIcon;
    RelativeLayout degreeLayout;

    /**
     * Taken from the "hint" extra. For a new entry it is an "add ..." prompt shown as a grey hint;
     * otherwise it holds the existing section text, which for education is "school/degree/major".
     */
    String hintText;
    // 标志
    String flag;
    // 时间
    String timeRange;
    /**
     * Taken from the "type" extra. On a list save, "00" appends a new item, "01" replaces the item
     * at position, and any other value submits the list unchanged. In handleBack, "00" alone
     * counts as having changes.
     */
    String editMode = "";
    /**
     * These hold the last value submitted for sections 00–03. onSuccess stores an empty preference
     * when the value is empty, and the trimmed field text otherwise.
     */
    String foreignLanguageValue;
    String charactersValue;
    String abilityValue;
    String proudExpValue;
    // 学历
    String educationLevel;
    // 是否修改过
    boolean modified;
    /**
     * Created in readIntent with this activity as its callback, so each submit is answered through
     * onSuccess or onFailure.
     */
    ResumeUploader resumeRepository;
    // 校园实践
    List<MineResumeItem> schoolPracticeList;
    /**
     * Built by the last list save. For education, the school name goes in company, the major in
     * job and the degree in describe.
     */
    MineResumeItem currentItem;
    // 教育背景
    List<MineResumeItem> educationList;
    // 下标
    int position;
    // 学位
    OnItemPickedListener levelPicker;
    ListPickerDialog pickerDialog;

    /**
     * Opens the two-date dialog with both dates preset. Months are zero-based as in Calendar,
     * callers always pass 1 for the day, and the picked dates come back through the two listener
     * objects.
     */
    private void showDatePicker(int startYear, int startMonth, int startDay, int endYear,
                                int endMonth, int endDay, int startTime
    ) {
        new DoubleDatePickerDialog(this, 0, new ResumeStartDateListener(this),
                startYear, startMonth, startDay,
                new ResumeEndDateListener(this),
                endYear, endMonth, endDay).showDialog(true);
    }

    /**
     * Reads the current text of both time views, using an empty string if a view is missing, and
     * opens the range picker with it.
     */
    final void openTimePicker(){
        String startTime="";
        String endTime="";
        if(startTimeText!=null){
            startTime=""+startTimeText.getText();
        }
        if(endTimeText!=null){
            endTime=""+endTimeText.getText();
        }
        showTimeRangePicker(startTimeText,endTimeText,startTime,endTime,1);
    }

    private void showTimeRangePicker(TextView startTimeText, TextView endTimeText,
                                     String startTime, String endTime, int startTime1) {
        int syear, eyear, smin, emin;
        // Existing times are parsed only when neither view still shows the "please select"
        // placeholder; otherwise both dates default to the current month.
        if (startTimeText != null &&
                !startTimeText.getText().equals("请选择") &&
                endTimeText != null && !endTimeText.getText().equals("请选择")) {
            syear = Integer.parseInt(startTime.substring(0, 4));
            // Times are "yyyy-MM". The year is characters 0–3, and the month is read from index 5
            // with a leading zero dropped. For example, "2015-03" gives year 2015 and month 3,
            // which is passed as 2 because the dialog expects zero-based months.
            smin = Integer.parseInt(startTime.substring(5)
                    .subSequence(0, 1)
                    .equals("0") ? startTime
                    .substring(6) : startTime.substring(5));
            eyear = Integer.parseInt(endTime.substring(0, 4));
            emin = Integer.parseInt(endTime.substring(5).subSequence(0, 1)
                    .equals("0") ? endTime
                    .substring(6) : endTime.substring(5));
            showDatePicker(syear, smin - 1, 1, eyear, emin - 1, 1, startTime1);
        } else {
            // Calendar.MONTH is already zero-based, so it is passed without the minus one used
            // above.
            showDatePicker(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(
                    Calendar.MONTH), 1, Calendar.getInstance().get(Calendar.YEAR),
                    Calendar.getInstance().get(Calendar.MONTH), 1, startTime1);
        }
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    /**
     * Asks for confirmation only when the section's inputs hold content and there are changes or a
     * new entry; otherwise it finishes at once. Content means the language field for 00, the
     * description or a chosen time for 04, the school name or a chosen time for 05, and the
     * description for every other flag.
     */
    final void handleBack(){

        if(flag.equals("00")){
            if (!(foreignEdit.getText() + "").equals("")
                    && (modified || "00".equals(editMode))) {
                showDiscardDialog();
            } else {
                finish();
            }
        }else if(flag.equals("04")){
            if (!(descriptionEdit.getText() + "").trim().equals("")
                    || !(startTimeText.getText() + "").trim().equals("请选择")
                    || !(endTimeText.getText() + "").trim().equals("请选择")) {
                if (modified || "00".equals(editMode))
                    showDiscardDialog();
                else
                    finish();
            } else {
                finish();
            }
        }else if(flag.equals("05")){
            if (!(schoolEdit.getText() + "").trim().equals("")
                    || !(startTimeText.getText() + "").trim().equals("请选择")
                    || !(endTimeText.getText() + "").trim().equals("请选择")
                    ) {
                if (modified || "00".equals(editMode))
                    showDiscardDialog();
                else
                    finish();
            } else {
                finish();
            }
        }else{
            if (!(descriptionEdit.getText() + "").trim().equals("")
                    && (modified || "00".equals(editMode))) {
                showDiscardDialog();
            } else {
                finish();
            }
        }
    }
    /**
     * Shows a "give up editing?" confirm dialog. What each button does is left to the two callback
     * objects, each of which holds this activity.
     */
    private void showDiscardDialog(){
        DialogUtil.showConfirmDialog(this, "", "确定放弃编辑？",
                true, true, null,null, new ResumeFinishCallback(this),
                new ResumeIgnoreCallback(this)
        );
    }


    /**
     * Routes the entered text by flag. Flags 00–03 remember the value and submit it as one named
     * field, 04 and 05 go through the list savers, and any other flag does nothing.
     */
    void saveValue(String str) {
        if (flag.equals("00")) {
            foreignLanguageValue = str;
            resumeRepository.submitField("foreignlanguage", str);
        } else if (flag.equals("01")) {
            charactersValue = str;
            resumeRepository.submitField("characters", str);
        } else if (flag.equals("02")) {
            abilityValue = str;
            resumeRepository.submitField("ability", str);
        } else if (flag.equals("03")) {
            proudExpValue = str;
            resumeRepository.submitField("proudexp", str);
        } else if (flag.equals("04")) {
            saveSchoolPractice(str);

        } else if (flag.equals("05")) {
            saveEducation(str);
        }
    }

    /**
     * Checks, in order, that both times are chosen, a degree is picked, a major is filled unless
     * the degree is 高中, and the school name is non-empty and free of "/". Only the first failure
     * is reported, with one toast. The slash rule matches the split on "/" in populateFields.
     */
    private void saveEducation(String describe)
    {
        if ("请选择".equals(""+startTimeText.getText()) || "请选择".equals(""+endTimeText.getText()))
        {
            Toast.makeText(this, "请选择时间", Toast.LENGTH_SHORT).show();
        }
        else if ("选择学历".equals(degreeText.getText().toString()) )
        {
            Toast.makeText(this, "请选择学历", Toast.LENGTH_SHORT).show();
        }
        else if ("".equals(majorEdit.getText().toString()) && !educationLevel.equals("高中"))
        {
            Toast.makeText(this, "请填写专业", Toast.LENGTH_SHORT).show();
        }
        else if ("".equals(describe) || describe.contains("/"))
        {
            Toast.makeText(this, "请正确填写学校", Toast.LENGTH_SHORT).show();
        }
        else
        {
            // The loading dialog stays up until onSuccess or onFailure hides it.
            DialogUtil.showLoading(this);
            ColleagueUser user = CurrentUserHolder.getInstance().getCurrentUser();
            // The cached list for this user is reloaded so that the submit carries every entry. If
            // parsing throws, the previous list is kept, and a null list becomes empty below.
            JSONArray oldAry = ExpCacheFiles.readJsonArray(this, user.getUserid()+"mine_bean_education");
            String str = oldAry + "";
            try
            {
                educationList = JSON.parseArray(str, MineResumeItem.class);
            }
            catch (Exception e)
            {

            }
            currentItem = new MineResumeItem();
            currentItem.company = schoolEdit.getText()+"";
            currentItem.startTime = startTimeText.getText()+"";
            currentItem.endTime = endTimeText.getText()+"";
            currentItem.job = majorEdit.getText()+"";
            currentItem.describe = educationLevel;
            if(educationList == null)
            {
                educationList = new ArrayList<MineResumeItem>();
            }
            if ("00".equals(editMode))
            {
                educationList.add(currentItem);
            }
            else if ("01".equals(editMode))
            {
                // Edit mode removes the old entry and appends the new one, so an edited item moves
                // to the end of the list. Position must be a valid index here.
                educationList.remove(position);
                educationList.add(currentItem);
            }

            // Uploads the whole list under "educationexp"; onSuccess later writes the same list
            // back to the cache.
            resumeRepository.submitResumeItems(educationList, "educationexp");
        }
    }

    /**
     * Follows the same flow as saveEducation, but only the two times are required, and the
     * description is stored as given, even if empty.
     */
    private void saveSchoolPractice(
            String describe
    ) {
        if ("请选择".equals("" + startTimeText.getText())
                || "请选择".equals("" + endTimeText.getText())) {
            Toast.makeText(this, "请选择时间", Toast.LENGTH_SHORT).show();
            return;
        } else {
            DialogUtil.showLoading(this);
            ColleagueUser user = CurrentUserHolder.getInstance().getCurrentUser();
            // The cache name is the user id followed by "mine_bean", the same name onSuccess
            // writes to for flag 04.
            JSONArray oldAry = ExpCacheFiles.readJsonArray(this, user.getUserid() + "mine_bean");
            String str = oldAry + "";
            try {
                schoolPracticeList = JSON.parseArray(str,
                        MineResumeItem.class);
            } catch (Exception e) {
            }
            currentItem = new MineResumeItem();
            currentItem.describe = describe;
            currentItem.startTime = startTimeText.getText() + "";
            currentItem.endTime = endTimeText.getText() + "";
            if (schoolPracticeList == null) {
                schoolPracticeList = new ArrayList<MineResumeItem>();
            }
            if ("00".equals(editMode)) {
                schoolPracticeList.add(currentItem);
            } else if ("01".equals(editMode)) {
                schoolPracticeList.remove(position);
                schoolPracticeList.add(currentItem);
            }

            resumeRepository.submitResumeItems(schoolPracticeList, "schoolpractice");
        }
    }

    /**
     * Looks up every view the page uses. It must run after setContentView and before any method
     * that reads these fields.
     */
    private void bindViews() {
        descriptionEdit = (EditText) findViewById(R.id.et_resume_edit_discrip);
        practicePhotoLayout = (RelativeLayout) findViewById(R.id.rl_tv_edit_photo);
        practiceLabel = (TextView) findViewById(R.id.tv_resume_edit_photo);
        practiceIcon = (ImageView) findViewById(R.id.iv_tv_edit_photo);
        backButton = (ImageView) findViewById(R.id.iv_resume_back);
        titleText = (TextView) findViewById(R.id.tv_travel_main_title);
        saveText = (TextView) findViewById(R.id.tv_travel_main_title_2);

        schoolPracticeLayout = (RelativeLayout) findViewById(R.id.rl_school_expe);
        foreignLayout = (RelativeLayout) findViewById(R.id.rl_foreign_languagetwo);
        foreignEdit = (EditText) findViewById(R.id.iv_seek_earch);
        foreignImage = (ImageView) findViewById(R.id.tv_foreign_bt);
        characterLayout = (RelativeLayout) findViewById(R.id.rl_characters);

        startTimeText = (TextView) findViewById(R.id.tv_resume_edit_starttime);
        startLabel = (TextView) findViewById(R.id.tv_date_labe);
        endLabel = (TextView) findViewById(R.id.tv_resume_edit_time);
        endTimeText = (TextView) findViewById(R.id.tv_resume_edit_endtime);
        statusIcon = (ImageView) findViewById(R.id.tv_main_first_backimg);
        deleteLayout = (RelativeLayout) findViewById(R.id.rl_delete);
        deleteText = (TextView) findViewById(R.id.tv_resume_edit_deletetwo);
        dividerTop = findViewById(R.id.v_travel_btn_group_line);
        schoolNameLayout = (RelativeLayout) findViewById(R.id.rl_school);
        dividerMiddle = findViewById(R.id.v_);
        majorLayout = (RelativeLayout) findViewById(R.id.rl_specialized);
        schoolEdit = (EditText) findViewById(R.id.et_school_edit);
        majorEdit = (EditText) findViewById(R.id.et_specialized_edit);
        schoolIcon = (ImageView) findViewById(R.id.iv_school_laud);
        dividerBottom = findViewById(R.id.v_two);
        degreeText = (TextView) findViewById(R.id.tv_degree_edit);
        degreeIcon = (ImageView) findViewById(R.id.iv_degree_laud);
        degreeLayout = (RelativeLayout) findViewById(R.id.rl_degree);
    }

    /**
     * An "add ..." hint marks a new entry and is shown as a grey hint in the matching field. Any
     * other hint is existing content: the delete row is shown, the fields are filled and the
     * labels are coloured blue.
     */
    private void populateFields() {
        // 提示为“添加…”时是新增，否则填入已有内容
        if (hintText != null && (hintText.equals("添加性格特点") || hintText.equals("添加能力特长")
                || hintText.equals("添加骄傲事迹")
                || hintText.equals("添加校园实践")
                || hintText.equals("添加教育背景"))) {
            descriptionEdit.setHint(hintText + "");
            descriptionEdit.setHintTextColor(getResources().getColor(R.color.white_hint));
        } else if (hintText != null && hintText.equals("添加外语水平")) {
            foreignEdit.setHint(hintText + "");
            foreignEdit.setHintTextColor(getResources().getColor(R.color.white_hint));
        } else {
            deleteLayout.setVisibility(View.VISIBLE);
            if (flag.equals("00")) {
                deleteText.setText("删除外语水平");
                foreignEdit.setHint(hintText + "");
                foreignEdit.setHintTextColor(getResources().getColor(R.color.white_hint));
            }
            else if (flag.equals("04"))
            {
                practicePhotoLayout.setVisibility(View.VISIBLE);
                updateStatusIcon(hintText + "", practiceIcon);

                // The time extra must be two 7-character "yyyy-MM" dates joined by one character,
                // 15 characters in all. For example, "2014-09-2016-06" gives start "2014-09"
                // (characters 0–6) and end "2016-06" (from index 8). Any other length hides delete
                // and leaves the times unset.
                if (timeRange == null || timeRange.length() != 15) {
                    deleteLayout.setVisibility(View.GONE);
                } else {
                    deleteText.setText("删除校园实践");
                    // 开始时间
                    startTimeText.setText(timeRange.substring(0, 7));
                    // 结束时间
                    endTimeText.setText(timeRange.substring(8));
                    // 描述信息
                    descriptionEdit.setText(hintText + "");
                    startLabel.setTextColor(getResources().getColor(R.color.editresume_blue));
                    endLabel.setTextColor(getResources().getColor(R.color.editresume_blue));
                    practiceLabel.setTextColor(getResources().getColor(R.color.editresume_blue));
                    descriptionEdit.setTextColor(getResources().getColor(R.color.editresume_blue));
                    updateStatusIcon(timeRange + "", statusIcon);
                }
            }
            else if (flag.equals("05"))
            {
                // A position of -1 means no existing entry, so the delete row is hidden, just as
                // for a malformed time range.
                if (position == -1 || timeRange == null || timeRange.length() != 15) {
                    deleteLayout.setVisibility(View.GONE);
                } else {

                    characterLayout.setVisibility(View.GONE);
                    startTimeText.setText(timeRange.substring(0, 7));
                    startLabel.setTextColor(getResources().getColor(R.color.editresume_blue));
                    endLabel.setTextColor(getResources().getColor(R.color.editresume_blue));
                    endTimeText.setText(timeRange.substring(8));
                    deleteText.setText("删除教育背景");
                    // Existing text "X/Y/Z" fills school X, degree Y and major Z. Missing parts
                    // leave their field untouched, and text without a slash goes entirely into the
                    // school name.
                    if ((hintText + "").contains("/")) {
                        String[] substrings = hintText.split("/");
                        schoolEdit.setText(substrings[0]);

                        if (substrings.length > 2) {

                            majorEdit.setText(substrings[2]);
                        }
                        if (substrings.length > 1) {

                            educationLevel = substrings[1];
                        }

                        // With no degree part, the "choose degree" placeholder is shown, which
                        // saveEducation rejects until a degree is picked.
                        if (educationLevel == null || "".equals(educationLevel))
                        {
                            degreeText.setText("选择学历");
                        }
                        else
                        {
                            degreeText.setText(educationLevel);
                        }
                        // An empty major hides its row.
                        if ("".equals(majorEdit.getText().toString().trim())) {
                            majorLayout.setVisibility(View.GONE);
                        } else {
                            majorLayout.setVisibility(View.VISIBLE);
                        }
                        majorEdit.setTextColor(getResources().getColor(R.color.editresume_blue));
                    } else {
                        schoolEdit.setText(hintText + "");
                    }
                    schoolEdit.setTextColor(getResources().getColor(R.color.editresume_blue));
                    updateStatusIcon(timeRange + "", statusIcon);
                    updateStatusIcon(hintText + "", schoolIcon);
                    // The degree icon is filled only when a real degree replaces the placeholder.
                    if (degreeText.getText().toString().equals("选择学历"))
                    {
                        degreeIcon.setBackgroundResource(R.drawable.resume_info_default);
                    }
                    else
                    {
                        degreeIcon.setBackgroundResource(R.drawable.resume_info_filled);
                    }

                }
            }
            else {
                // Sections 01–03 share the description field and differ only in the delete label.
                if (flag.equals("01")) {
                    deleteText.setText("删除性格特点");
                } else if (flag.equals("02")) {
                    deleteText.setText("删除能力特长");
                } else if (flag.equals("03")) {
                    deleteText.setText("删除骄傲事迹");
                }
                descriptionEdit.setText(hintText + "");
                descriptionEdit.setTextColor(getResources().getColor(R.color.editresume_blue));
            }
        }
    }

    /**
     * Sets the title and shows the widgets for the section. A null flag leaves the inflated layout
     * as it is.
     */
    private void setupByFlag() {
        if (flag == null) {

        } else if (flag.equals("00")) {
            titleText.setText("外语水平");
            foreignLayout.setVisibility(View.VISIBLE);
            characterLayout.setVisibility(View.GONE);
        } else if (flag.equals("01")) {
            titleText.setText("性格特点");
            /**调整横向布局的样式*/
            adjustLayoutMargins();
        } else if (flag.equals("02")) {
            titleText.setText("能力特长");
            /**调整横向布局的样式*/
            adjustLayoutMargins();
        } else if (flag.equals("03")) {
            titleText.setText("骄傲事迹");
            /**调整横向布局的样式*/
            adjustLayoutMargins();
        } else if (flag.equals("04")) {
            titleText.setText("校园实践");
            schoolPracticeLayout.setVisibility(View.VISIBLE);
        }
        else if (flag.equals("05"))
        {
            titleText.setText("教育背景");
            characterLayout.setVisibility(View.GONE);
            schoolPracticeLayout.setVisibility(View.VISIBLE);
            schoolNameLayout.setVisibility(View.VISIBLE);
            dividerTop.setVisibility(View.VISIBLE);
            majorLayout.setVisibility(View.VISIBLE);
            dividerMiddle.setVisibility(View.VISIBLE);
            dividerBottom.setVisibility(View.VISIBLE);
            degreeLayout.setVisibility(View.VISIBLE);
            // Delete is offered for education only when an existing entry's position was passed;
            // populateFields may hide it again if the time range is malformed.
            if (position != -1)
            {
                deleteLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Converts 12, 20 and 12 dp to pixels for the left, top and right margins, with a bottom
     * margin of zero, and reassigns the params so the layout picks them up.
     */
    private void adjustLayoutMargins() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) characterLayout.getLayoutParams();
        params.setMargins(DialogUtil.dip2px(this, 12.0F), DialogUtil.dip2px(this, 20.0F), DialogUtil.dip2px(this, 12.0F), 0);
        characterLayout.setLayoutParams(params);
    }

    /**
     * Runs after populateFields in onCreate, so the initial setText calls there do not reach these
     * watchers.
     */
    private void addTextWatchers() {
        descriptionEdit.addTextChangedListener(new ResumeTextWatcher(this));
        foreignEdit.addTextChangedListener(new ForeignLanguageWatcher(this));
        schoolEdit.addTextChangedListener(new SchoolNameWatcher(this));
        majorEdit.addTextChangedListener(new MajorWatcher(this));
        degreeText.addTextChangedListener(new DegreeWatcher(this));
        endTimeText.addTextChangedListener(new EndTimeWatcher(this));
        startTimeText.addTextChangedListener(new StartTimeWatcher(this));

    }


    /**
     * Reads the hint, flag, time, type and position extras, with position defaulting to -1. It
     * must run before setupByFlag and populateFields, which read these fields.
     */
    public void readIntent() {
        Intent intent = getIntent();
        hintText = intent.getStringExtra("hint");
        flag = intent.getStringExtra("flag");
        timeRange = intent.getStringExtra("time");
        editMode = intent.getStringExtra("type");
        position = intent.getIntExtra("position", -1);
        resumeRepository = new ResumeUploader(getParent());
        resumeRepository.setCallback(this);
    }


    /**
     * DialogUtil.compareTimeRange returns "01" for a bad start, or "02" or "03" for a bad end.
     * Each of these clears the matching field with a toast. Afterwards both labels are coloured
     * blue and the time status icon is refreshed.
     */
    final void validateTimeRange() {
        String result = DialogUtil.compareTimeRange(0,
                startTimeText.getText() + "",
                endTimeText.getText() + "");
        if (result.equals("01")) {
            showTimeError("请正确输入开始时间", result);
        } else if (result.equals("03")) {
            showTimeError("请正确输入结束时间", result);
        } else if (result.equals("02")) {
            showTimeError("请正确输入结束时间", result);
        }
        if (!"".equals("请选择")) {
            startLabel.setTextColor(getResources().getColor(R.color.editresume_blue));
            endLabel.setTextColor(getResources().getColor(R.color.editresume_blue));
        }
        updateSaveIcon();
    }

    /**
     * Resets the rejected field to the placeholder in the hint colour, so save validation and
     * updateSaveIcon treat it as unchosen again.
     */
    private void showTimeError(String err, String result) {
        if ("01".equals(result)) {
            startTimeText.setText("请选择");
            startTimeText.setTextColor(getResources().getColor(R.color.white_hint));
            Toast.makeText(this, err, Toast.LENGTH_SHORT).show();
        } else if ("02".equals(result)) {
            endTimeText.setText("请选择");
            endTimeText.setTextColor(getResources().getColor(R.color.white_hint));
            Toast.makeText(this, err, Toast.LENGTH_SHORT).show();
        } else if ("03".equals(result)) {
            endTimeText.setText("请选择");
            endTimeText.setTextColor(getResources().getColor(R.color.white_hint));
            Toast.makeText(this, err, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Wires the click listeners for save, both time views, the end label, delete and back, and
     * creates the degree-pick listener kept in levelPicker.
     */
    private void register() {
        saveText.setOnClickListener(new ResumeDoneClickListener(this));
        startTimeText.setOnClickListener(new ResumeDoneClickListener2(this));
        endTimeText.setOnClickListener(new ResumeEditClickListener(this));
        endLabel.setOnClickListener(new ResumeEditTextClickListener(this));
        deleteLayout.setOnClickListener(new ResumeSectionDeleteListener(this));
        backButton.setOnClickListener(new ResumeSubmitClickListener(this));
        levelPicker = new ResumeLevelPickedListener(this);
        degreeText.setOnClickListener(new ResumeLevelDialogClickListener(this));
    }

    /**
     * For 00–03, stores the trimmed field text in a preference, or an empty string when the
     * submitted value was empty. For 04 and 05, normalizes the list with DialogUtil and rewrites
     * it to the user's cache file. It then hides the loading dialog, shows a success toast and
     * finishes.
     */
    @Override
    public void onSuccess(Object data) {

        if (flag.equals("00")) {
            if ("".equals(foreignLanguageValue)) {
                AppPrefs.putString(this, "mine_bean_forigen", "");
            } else {
                AppPrefs.putString(this, "mine_bean_forigen",
                        (foreignEdit.getText() + "").trim());
            }
        } else if (flag.equals("01")) {
            if ("".equals(charactersValue)) {
                AppPrefs.putString(this, "mine_bean_characters", "");
            } else {
                AppPrefs.putString(this, "mine_bean_characters",
                        (descriptionEdit.getText() + "").trim());
            }
        } else if (flag.equals("02")) {
            if ("".equals(abilityValue)) {
                AppPrefs.putString(this, "mine_bean_ability", "");
            } else {
                AppPrefs.putString(this, "mine_bean_ability",
                        (descriptionEdit.getText() + "").trim());
            }
        } else if (flag.equals("03")) {
            if ("".equals(proudExpValue)) {
                AppPrefs.putString(this, "mine_bean_proudexp", "");
            } else {
                AppPrefs.putString(this, "mine_bean_proudexp",
                        (descriptionEdit.getText() + "").trim());
            }
        } else if (flag.equals("04")) {
            // The list goes through fastjson text into an org.json array because the cache writer
            // takes a JSONArray. A parse failure is only logged, and the page still closes.
            String oldJson = JSON.toJSONString(DialogUtil.normalizeItems(schoolPracticeList));
            JSONArray ordersJSON = null;
            try {
                ordersJSON = new JSONArray(oldJson);
                ColleagueUser user = CurrentUserHolder.getInstance().getCurrentUser();
                ExpCacheFiles.writeJsonArray(this, user.getUserid() + "mine_bean", ordersJSON);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        else if (flag.equals("05"))
        {
            String oldStr = JSON.toJSONString(DialogUtil.normalizeItems(educationList));
            JSONArray jsonArray = null;
            try
            {
                jsonArray = new JSONArray(oldStr);
                ColleagueUser user = CurrentUserHolder.getInstance().getCurrentUser();
                ExpCacheFiles.writeJsonArray(this, user.getUserid() + "mine_bean_education", jsonArray);
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }


        DialogUtil.hideLoading();
        Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Only hides the loading dialog and shows a toast; the page and its input stay open.
     */
    @Override
    public void onFailure(Object error) {
        DialogUtil.hideLoading();
        Toast.makeText(this, "提交失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the filled icon only when both time views hold something other than the placeholder.
     */
    public void updateSaveIcon() {
        if (startTimeText != null && !"请选择".equals("" + startTimeText.getText()) &&
                endTimeText != null && !"请选择".equals("" + endTimeText.getText())) {
            statusIcon.setBackgroundResource(R.drawable.resume_info_filled);
        } else {
            statusIcon.setBackgroundResource(R.drawable.resume_info_default);
        }
    }

    /**
     * Null text leaves the icon unchanged. Blank or whitespace-only text shows the default icon,
     * and anything else shows the filled one.
     */
    void updateStatusIcon(String txt, ImageView icon) {
        if (txt != null) {// 判断txt不为空
            if ("".equals(txt.trim()) || "".equals(txt)) {
                icon.setBackgroundResource(R.drawable.resume_info_default);

            } else {
                icon.setBackgroundResource(R.drawable.resume_info_filled);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDefaultStatusBar();
        setContentView(R.layout.activity_resume_edit);
        readIntent();
        bindViews();
        setupByFlag();
        populateFields();
        addTextWatchers();
        register();
    }

}
