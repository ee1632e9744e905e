/*
 * Shows the signed-in employee's profile screen. onCreate binds every view, points the back and
 * edit icons at onClick, and then starts a network request for the profile. That request sends the
 * current user's authId and passes the reply to a BaseInfoCallback built with this activity.
 * showBaseInfo fills the views from a BaseInfoData object. The edit icons open
 * ActivityEditBaseInfo with a label and, when the baseInfo field is set, the current value of that
 * field; initViews must run before any call to showBaseInfo, because that method writes straight
 * into the bound views.
 */
package com.brarerio.android.colleague.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.model.BaseInfoData;
import com.brarerio.android.colleague.network.RequestHelper;
import com.brarerio.android.colleague.util.DialogUtil;

import org.json.JSONArray;

/**
 * 基本信息
 */
public class ActivityBaseInfo extends BaseActivity implements View.OnClickListener {

    private TextView nameText;
    private TextView englishNameText;
    private TextView employeeNumText;
    private TextView loginPhoneText;
    private TextView companyEmailText;
    private TextView addressText;
    private TextView positionText;
    private TextView positionLevelText;
    private TextView departmentNameText;
    private TextView departmentLeaderText;
    private TextView departmentHeadText;
    private TextView cityText;
    private TextView projectText;
    private TextView hrNameText;
    private TextView hrPhoneText;
    private TextView workPlaceText;

    private TextView gradDateText;
    private TextView schoolText;
    private TextView eduBackgroundText;
    private TextView professionText;
    private TextView entryDateText;
    private TextView positiveDateText;
    private TextView contractPeriodText;
    private TextView urgentContactText;
    private TextView membersCountText;


    private ImageView englishNameEdit;
    private ImageView phoneEdit;
    private ImageView addressEdit;
    private ImageView gradDateEdit;
    private ImageView schoolEdit;
    private ImageView eduBackgroundEdit;
    private ImageView professionEdit;

    private ImageView avatarView;

    /**
     * onClick reads this to prefill the edit screen. It stays null until something outside this
     * class assigns it, and in that case the edit screen receives only the "name" extra.
     */
    BaseInfoData baseInfo;

    private ImageView backButton;
    
    /**
     * Returns the difference of the two four-digit year prefixes followed by 年, or 无 when either
     * date is null. Months and days are ignored: start "2015-12-31" and end "2016-01-01" give 2016
     * - 2015 = "1年". A non-null string shorter than four characters, or one that does not start
     * with four digits, throws from substring or parseInt.
     */
    private String calcYearsBetween(String startDate,String endDate){
    	String years="无";
    	if(endDate!=null&&startDate!=null){
    		int endYear=Integer.parseInt(endDate.substring(0, 4));
    		int startYear=Integer.parseInt(startDate.substring(0, 4));
    		years = endYear-startYear+"年";
    	}   	
    	return years;
    }

    /**
     * Looks up each view by id in the layout that onCreate set, then registers this activity as
     * the click listener for the back button and all seven edit icons; onClick tells them apart by
     * view id.
     */
    private void initViews() {
        nameText = (TextView) findViewById(R.id.text_base_name);
        englishNameText = (TextView) findViewById(R.id.text_base_english);
        employeeNumText = (TextView) findViewById(R.id.text_base_emp_num);
        loginPhoneText = (TextView) findViewById(R.id.text_base_phone);
        companyEmailText = (TextView) findViewById(R.id.text_base_email);
        addressText = (TextView) findViewById(R.id.text_base_address);
        positionText = (TextView) findViewById(R.id.text_base_position);
        positionLevelText = (TextView) findViewById(R.id.text_base_position_level);
        departmentNameText = (TextView) findViewById(R.id.text_base_department);
        departmentLeaderText = (TextView) findViewById(R.id.text_base_leader);
        departmentHeadText = (TextView) findViewById(R.id.text_base_bu);
        cityText = (TextView) findViewById(R.id.text_base_city);
        projectText = (TextView) findViewById(R.id.text_base_project);
        hrNameText = (TextView) findViewById(R.id.text_base_hr_name);
        hrPhoneText = (TextView) findViewById(R.id.text_base_hr_phone);
        workPlaceText = (TextView) findViewById(R.id.text_base_work_place);
        membersCountText=(TextView)findViewById(R.id.text_base_member);
        
        gradDateText = (TextView) findViewById(R.id.text_base_grad_date);
        schoolText = (TextView) findViewById(R.id.text_base_school);
        eduBackgroundText = (TextView) findViewById(R.id.text_base_edu_level);
        professionText = (TextView) findViewById(R.id.text_base_profession);
        entryDateText = (TextView) findViewById(R.id.text_base_entry_date);
        positiveDateText = (TextView) findViewById(R.id.text_base_positive_date);
        contractPeriodText = (TextView) findViewById(R.id.text_base_contract_length);
        urgentContactText = (TextView) findViewById(R.id.text_base_urgent);
        

        englishNameEdit = (ImageView) findViewById(R.id.img_base_english_edit);
        phoneEdit = (ImageView) findViewById(R.id.img_base_phone_edit);
        addressEdit = (ImageView) findViewById(R.id.img_base_address_edit);
        gradDateEdit = (ImageView) findViewById(R.id.img_base_grad_date_edit);
        schoolEdit = (ImageView) findViewById(R.id.img_base_school_edit);
        eduBackgroundEdit = (ImageView) findViewById(R.id.img_base_edu_level_edit);
        professionEdit = (ImageView) findViewById(R.id.img_base_profession_edit);
        
        avatarView=(ImageView)findViewById(R.id.img_base_avatar);

        backButton = (ImageView)findViewById(R.id.img_back);

        backButton.setOnClickListener(this);
        phoneEdit.setOnClickListener(this);
        englishNameEdit.setOnClickListener(this);
        addressEdit.setOnClickListener(this);
        gradDateEdit.setOnClickListener(this);
        schoolEdit.setOnClickListener(this);
        eduBackgroundEdit.setOnClickListener(this);
        professionEdit.setOnClickListener(this);
    }

	/**
	 * Fills the screen from one BaseInfoData object and needs initViews to have bound every view
	 * first.
	 */
	void showBaseInfo(BaseInfoData baseInfoData) {
    	
    	// Loads the avatar from its URL into avatarView through the shared ImageLoader, using the
    	// application's circle image options.
    	ImageLoader.getInstance().displayImage(baseInfoData.getRealnapicurl(),avatarView, MyApplication.getInstance().circleImageOptions);
        // Concatenating with "" lets each getter return null or a non-String value without a
        // NullPointerException; a null shows as the text "null".
        nameText.setText(baseInfoData.getName() + "");
        englishNameText.setText(baseInfoData.getEnglishname() + "");
        employeeNumText.setText(baseInfoData.getEmployeenum() + "");
        loginPhoneText.setText(baseInfoData.getLoginphone() + "");
        companyEmailText.setText(baseInfoData.getCompanyemail() + "");
        addressText.setText(baseInfoData.getAddress() + "");
        positionText.setText(baseInfoData.getPosition() + "");
        positionLevelText.setText(baseInfoData.getPositionlevel() + "");
        departmentNameText.setText(baseInfoData.getDepartmentname() + "");
        departmentLeaderText.setText(baseInfoData.getDepartmentleader() + "");
        departmentHeadText.setText(baseInfoData.getDeparthead() + "");
        cityText.setText(baseInfoData.getCity() + "");
        projectText.setText(baseInfoData.getProject() + "");
        hrNameText.setText(baseInfoData.getHrname() + "");
        
        gradDateText.setText(baseInfoData.getGradate() + "");
        schoolText.setText(baseInfoData.getSchool() + "");
        
        // The education level arrives as a two-digit code. Codes 01 to 07 map to fixed labels, and
        // any other value, including null, leaves eduBackgroundText as it was.
        String eduBackground = baseInfoData.getEdubackground();

        if ("01".equals(eduBackground)) {
            eduBackgroundText.setText("博士/博士后");
        } else if ("02".equals(eduBackground)) {
            eduBackgroundText.setText("硕士/MBA/EMBA");
        } else if ("03".equals(eduBackground)) {
            eduBackgroundText.setText("本科");
        } else if ("04".equals(eduBackground)) {
            eduBackgroundText.setText("自考本科");
        } else if ("05".equals(eduBackground)) {
            eduBackgroundText.setText("专科");
        } else if ("06".equals(eduBackground)) {
            eduBackgroundText.setText("高中");
        } else if ("07".equals(eduBackground)) {
            eduBackgroundText.setText("初中及以下");
        }
        
        professionText.setText(baseInfoData.getProfession() + "");
        entryDateText.setText(baseInfoData.getEntrydate() + "");
        positiveDateText.setText(baseInfoData.getPositivedate() + "");
        
        urgentContactText.setText(baseInfoData.getUrgentcontact() + "");
        // The contract period comes from the entry date and the contract end date; for example,
        // entry "2017-03-01" and end "2020-02-28" show "3年".
        contractPeriodText.setText(calcYearsBetween(baseInfoData.getEntrydate(), baseInfoData.getContractenddate()));
        
        // members is parsed as a JSON array string and its length becomes the count, so "[{},{}]"
        // shows "2人" and "[]" shows 无.
        String memberNum=baseInfoData.getMembers();
        try {
        	JSONArray jsonMember=new JSONArray(memberNum);
			if(jsonMember.length()==0)
				membersCountText.setText("无");
			else
				membersCountText.setText(jsonMember.length()+"人");
		} catch (Exception e) {
			// Any parse failure clears the count instead of leaving an earlier value on screen.
			membersCountText.setText("");
			e.printStackTrace();
		}
        
    }

    /**
     * The loading dialog appears before the request is sent. The request is keyed only by the
     * current user's authId, so CurrentUserHolder must already hold a user, or the chained
     * getCurrentUser().getAuthId() throws.
     */
    private void loadBaseInfo() {
        Context context = ActivityBaseInfo.this;
        DialogUtil.showLoadingDialog(context);
        String url = "https://backend.example/findBasicinfo";
        RequestParams params = new RequestParams();
        params.put("authId", CurrentUserHolder.getInstance().getCurrentUser().getAuthId());
        RequestHelper.request(url, params, new BaseInfoCallback(ActivityBaseInfo.this));
    }

    /**
     * The edit Intent is built for every click; the back case finishes without using it.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(ActivityBaseInfo.this, ActivityEditBaseInfo.class);

        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;

            case R.id.img_base_english_edit:
                intent.putExtra("name", "英文名");
                if (baseInfo != null) {
                    intent.putExtra("content", baseInfo.getEnglishname());
                }
                startActivity(intent);
                break;

            case R.id.img_base_phone_edit:
                intent.putExtra("name", "手机号码");
                if (baseInfo != null) {
                    intent.putExtra("content", baseInfo.getLoginphone());
                }
                startActivity(intent);
                break;

            case R.id.img_base_address_edit:
                intent.putExtra("name", "当前住址");
                if (baseInfo != null) {
                    intent.putExtra("content", baseInfo.getAddress());
                }
                // The address and graduation date edits start with request code 0, so the edit
                // screen can return a result. The other fields use startActivity and get no result
                // back.
                startActivityForResult(intent, 0);
                break;

            case R.id.img_base_grad_date_edit:
                intent.putExtra("name", "毕业时间");
                if (baseInfo != null) {
                    intent.putExtra("content", baseInfo.getGradate());
                }
                startActivityForResult(intent, 0);
                break;

            case R.id.img_base_school_edit:
                intent.putExtra("name", "毕业院校");
                if (baseInfo != null) {
                    intent.putExtra("content", baseInfo.getSchool());
                }
                startActivity(intent);
                break;

            case R.id.img_base_edu_level_edit:
                intent.putExtra("name", "学历");
                if (baseInfo != null) {
                    intent.putExtra("content", baseInfo.getEdubackground());
                }
                startActivity(intent);
                break;

            case R.id.img_base_profession_edit:
                intent.putExtra("name", "专业");
                if (baseInfo != null) {
                    intent.putExtra("content", baseInfo.getProfession());
                }
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    /**
     * The order matters: the layout must be set before initViews looks up ids, and views must be
     * bound before loadBaseInfo starts the request whose reply fills them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDefaultStatusBar();
        setContentView(R.layout.activity_base_info);
        initViews();
        loadBaseInfo();
    }
}
