/*
 * Collects an enterprise registration form with three option fields and up to three photos, checks
 * it, and hands it to EnterpriseInfoLoader for upload. onCreate binds the views and loads the
 * option and error-message arrays. It then merges any cached "pic" string into the EnterpriseInfo
 * old URLs, and only after that attaches click listeners. Tapping a photo slot sets
 * currentPicView, the chosen image comes back through onActivityResult, and onPhotoPicked stores
 * its path in AppPrefs under pic1, pic2 or pic3. On submit the inputs are read, validated into
 * errorIndex, copied into enterpriseInfo together with those stored paths, and uploaded; the
 * loader reports back through onSuccess or onFailure.
 */
package com.brarerio.android.colleague.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.loader.EnterpriseInfoLoader;
import com.brarerio.android.colleague.loader.ResultListener;
import com.brarerio.android.colleague.model.EnterpriseInfo;
import com.brarerio.android.colleague.util.DialogUtil;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 完善企业信息
 */
public class ActivityInstructionRegisterEnterPrise extends FragmentActivity 
			implements OnClickListener, ResultListener {
	
	private EditText nameEdit;
	private EditText abbreviationEdit;
	private EditText contactNameEdit;
	private EditText phoneEdit;
	private EditText mailEdit;
	private Button submitButton;
	private TextView titleView;
	private ImageView backButton;
	private String[] photoOptions;
	private EditText identificationEdit; 
	
	/**
	 * These three TextViews, the option arrays and the index fields below are package-private,
	 * unlike the other views, so other classes in this package can reach them.
	 */
	TextView scaleView; 
	TextView typeView;
	TextView industryView;
	
	private String name;
	private String abbreviation;
	private String type;
	private String industry;
	private String scale;
	private String contactName;
	private String phone;
	private String mail;
	private String identification;
	
	/**
	 * Set by the photo-slot click just before the source dialog opens; onPhotoPicked draws into it
	 * and compares its identity to pick the preference key.
	 */
	private ImageView currentPicView;
	private ImageView pic1View;
	private ImageView pic2View;
	private ImageView pic3View;
	
	/**
	 * -1 means the form passed validation; 0 to 10 index errorMessages, so the resource array
	 * order must match the order of checks in validateForm.
	 */
	private int errorIndex;
	private String[] errorMessages;
	
	/**
	 * Passed as the preselected position each time the matching choice dialog opens.
	 */
	int industryIndex = 0;
	int scaleIndex = 0;
	int typeIndex = 0;
	
	String[] scaleOptions;
	String[] typeOptions;
	String[] industryOptions;
	
	/**
	 * Incremented by onPhotoPicked for every successful pick; validateForm only requires it to be
	 * non-zero.
	 */
	int picCount = 0;
	
	File photoFile;
	private Bitmap photoBitmap;
	
	/**
	 * Each flag makes the matching AppPrefs.initChoices call run only on the first open of that
	 * dialog in this activity instance.
	 */
	private boolean industryFirst = true;
	private boolean scaleFirst = true;
	private boolean typeFirst = true;
	
	private boolean cachedFlag = true;
	
	private EnterpriseInfoLoader submitter;
	
	/**
	 * Created in initData, which therefore must run before restoreCachedPics reads its old URLs.
	 */
	EnterpriseInfo enterpriseInfo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_enterprise);
		
		// bindViews must come first, since initData sets text on the title view and bindListeners
		// registers on the views it finds.
		bindViews();
		
		initData();
		
		// Runs after initData because it needs enterpriseInfo to exist.
		restoreCachedPics();
		
		bindListeners();
		
	}
	
	private void bindViews() {
		
		nameEdit = (EditText) findViewById(R.id.activity_enterprise_et_name);
		abbreviationEdit = (EditText) findViewById(R.id.activity_enterprise_et_abbr);
		contactNameEdit = (EditText) findViewById(R.id.activity_enterprise_et_contact);
		phoneEdit = (EditText) findViewById(R.id.activity_enterprise_et_phone);
		mailEdit = (EditText) findViewById(R.id.activity_enterprise_et_mail);
		submitButton = (Button) findViewById(R.id.activity_enterprise_btn_submit);
		titleView = (TextView) findViewById(R.id.activity_base_top_tv);
		identificationEdit = (EditText) findViewById(R.id.activity_enterprise_et_identification);
		backButton = (ImageView) findViewById(R.id.activity_base_top_btn_back);
		pic1View = (ImageView) findViewById(R.id.activity_enterprise_iv_pic1);
		pic2View = (ImageView) findViewById(R.id.activity_enterprise_iv_pic2);
		pic3View = (ImageView) findViewById(R.id.activity_enterprise_iv_pic3);
		scaleView = (TextView) findViewById(R.id.activity_enterprise_tv_scale);
		typeView = (TextView) findViewById(R.id.activity_enterprise_tv_type);
		industryView = (TextView) findViewById(R.id.activity_enterprise_tv_industry);
		
	}
	
	/**
	 * 初始化UI数据
	 */
	private void initData() {
		
		industryOptions = this.getResources().getStringArray(R.array.industry_items);
		
		scaleOptions = this.getResources().getStringArray(R.array.scale_items);
		
		typeOptions = this.getResources().getStringArray(R.array.type_items);
		
		photoOptions = this.getResources().getStringArray(R.array.photo_dialog_items);
		
		titleView.setText(getResources().getString(R.string.complete_enterprise_title));
		
		titleView.setVisibility(View.VISIBLE);
		
		enterpriseInfo = new EnterpriseInfo();
		
		errorMessages = this.getResources().getStringArray(R.array.enterprise_valid_err_msg);
		
	}
	
	/**
	 * 绑定事件监听
	 */
	private void bindListeners() {
		submitButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		pic1View.setOnClickListener(this);
		pic2View.setOnClickListener(this);
		pic3View.setOnClickListener(this);
		scaleView.setOnClickListener(this);
		typeView.setOnClickListener(this);
		industryView.setOnClickListener(this);
		nameEdit.setOnClickListener(this);
	}
	
	@Override
	public void onFailure(Object t) {
		// Closes the submit progress dialog; the failure object is cast to String, so the loader
		// must report failures as text.
		DialogUtil.dismissProgress();
		Toast.makeText(this, (String)t, Toast.LENGTH_LONG).show();
	}

	@Override
	public void onSuccess(Object result) {
		// The result must be a JSONObject carrying a string "msg". On success the message is
		// shown, the login screen opens and this screen closes. A missing key only prints the
		// stack trace.
		JSONObject jsonObject = (JSONObject)result;
		try {
			String msg = (String)jsonObject.get("msg");
			Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
			startActivity(new Intent(this,ActivityInstructionLogin.class));
			finish();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * 恢复未提交的缓存图片
	 */
	private void restoreCachedPics() {
		
		// A non-empty cached "pic" string is appended to the existing old URLs and then removed
		// from the cache, so it is merged only once.
		String pic = AppPrefs.getCachedString(this, "pic");
		String oldurls = enterpriseInfo.getOldurls(); 
		
		if(!pic.equals("")) {
			oldurls += pic;
			enterpriseInfo.setOldurls(oldurls);
			AppPrefs.removeCachedString(this, "pic");
		}
		
	}
	
	
	/**
	 * 处理选取图片的返回结果
	 * @param data 返回的结果
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		super.onActivityResult(requestCode, resultCode, data);
		
		// Request code 1 reuses photoFile, which must already point at the image file when the
		// result arrives; code 2 resolves a picked content URI to a file path. In both cases the
		// decoded bitmap is written back over the same file before it is shown.
		switch (requestCode) {
		case 1:
			photoBitmap = DialogUtil.decodeBitmap(photoFile);
			DialogUtil.saveBitmap(photoBitmap, photoFile);
			onPhotoPicked();
			break;
		case 2:
			// A null Intent means nothing was picked, so the method returns without touching the
			// current slot.
			if(data == null) {
				return;
			} else {
				Uri uri = data.getData();
				ContentResolver resolver = this.getContentResolver();
				Cursor cursor = resolver.query(uri, null, null, null, null);
				if(cursor != null) {
					cursor.moveToFirst();
					// Reads the file path from the MediaStore DATA column of the first row; that
					// path becomes photoFile so onPhotoPicked can record it.
					String photoPath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
					photoFile = new File(photoPath);
					photoBitmap = DialogUtil.decodeBitmap(photoFile);
					DialogUtil.saveBitmap(photoBitmap, photoFile);
					onPhotoPicked();
				}
			}
			break;
		}
		
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.activity_enterprise_btn_submit:
			// The progress dialog is shown before validation, so the error branch must dismiss it
			// again.
			DialogUtil.showProgressMessage((Context) this, this.getResources().getString(R.string.complete_enterprise_submit_tip));
			// Reset so that an error from an earlier tap does not block this submit.
			errorIndex = -1;
			readInputs();
			validateForm();
			if(errorIndex >= 0) {
				DialogUtil.dismissProgress();
				Toast.makeText(this, errorMessages[errorIndex], Toast.LENGTH_LONG).show();
				return;
			} else if(errorIndex == -1) {
				// The inputs are copied into enterpriseInfo only on this path. A fresh loader is
				// created for each valid submit and registered with this activity as its listener
				// before uploadFiles starts.
				fillEnterpriseInfo();
				submitter = new EnterpriseInfoLoader(enterpriseInfo, this);
				submitter.setListener(this);
				submitter.uploadFiles();
			}
			break;
		case R.id.activity_base_top_btn_back:
			finish();
			break;
		
		case R.id.activity_enterprise_iv_pic1:
			currentPicView = pic1View;
			showPhotoDialog();
			break;
		case R.id.activity_enterprise_iv_pic2:
			currentPicView = pic2View;
			showPhotoDialog();
			break;
		case R.id.activity_enterprise_iv_pic3:
			currentPicView = pic3View;
			showPhotoDialog();
			break;
		case R.id.activity_enterprise_tv_industry:
			// The same key string goes to both initChoices and showChoiceDialog, which pairs each
			// dialog with its own stored choices.
			if(industryFirst){
				AppPrefs.initChoices(this, scaleOptions.length,"行业");
				industryFirst = false;
			}
			DialogUtil.showChoiceDialog(this, false, "行业", getString(R.string.select_industry), industryOptions, industryIndex, new IndustryDialogListener(this));
			break;
		case R.id.activity_enterprise_et_name:
			nameEdit.setCursorVisible(true);
			break;
		case R.id.activity_enterprise_tv_scale:
			if(scaleFirst){
				AppPrefs.initChoices(this, scaleOptions.length,"规模");
				scaleFirst = false;
			}
			DialogUtil.showChoiceDialog(this, false,"规模", getString(R.string.select_scale), scaleOptions, scaleIndex,new ScaleDialogListener(this));
			break;
		case R.id.activity_enterprise_tv_type:
			if(typeFirst){
				AppPrefs.initChoices(this, scaleOptions.length,"类型");
				typeFirst = false;
			}
			DialogUtil.showChoiceDialog(this, false,"类型", getString(R.string.select_type), typeOptions, typeIndex,new TypeDialogListener(this));
		}
	}
	
	/**
	 * 读取所有用户输入的信息
	 */
	private void readInputs() {
		// Type, industry and scale are taken from the text of their TextViews, so they are
		// non-empty only after a choice has been written there.
		name = nameEdit.getText().toString();
		abbreviation = abbreviationEdit.getText().toString();
		type = typeView.getText().toString();
		industry = industryView.getText().toString();
		scale = scaleView.getText().toString();
		contactName = contactNameEdit.getText().toString();
		phone = phoneEdit.getText().toString();
		mail = mailEdit.getText().toString();
		identification = identificationEdit.getText().toString();
	}
	
	/**
	 * 校验输入的信息
	 */
	private void validateForm() {
		
		// Checks run in a fixed order and stop at the first failure, so only one message is shown.
		// For example, a filled name with an empty abbreviation gives errorIndex 1. The phone must
		// be exactly 11 characters, a check reached only after all required fields and the photo
		// count pass.
		if(name.equals("")) {
			errorIndex = 0;
		} else if(abbreviation.equals("")) {
			errorIndex = 1;
		} else if(type.equals("")) {
			errorIndex = 2;
		} else if(industry.equals("")) {
			errorIndex = 3;
		} else if(scale.equals("")) {
			errorIndex = 4;
		} else if(contactName.equals("")) {
			errorIndex = 5;
		} else if(phone.equals("")) {
			errorIndex = 6;
		} else if(mail.equals("")) {
			errorIndex = 7;
		} else if(picCount == 0) {
			errorIndex = 8;
		} else if(phone.length() != 11) {
			errorIndex = 9;
		} else if(identification.equals("")) {
			errorIndex = 10;
		}
		
	}
	
	/**
	 * 填充EnterpriseInfo对象
	 */
	private void fillEnterpriseInfo() {
		
		enterpriseInfo.setName(name);
		enterpriseInfo.setAbbreviation(abbreviation);
		enterpriseInfo.setContactName(contactName);
		enterpriseInfo.setPhone(phone);
		enterpriseInfo.setMail(mail);
		enterpriseInfo.setIdentification(identification);
		// Paths come from AppPrefs rather than from the views, so only photos recorded by
		// onPhotoPicked are attached.
		attachPhotoFiles(enterpriseInfo);
		
	}
	
	/**
	 * 弹出选择图片来源的对话框
	 */
	private void showPhotoDialog() {
		DialogUtil.showChoiceDialog(this, false, "", getString(R.string.add_photo), photoOptions, 0, new PhotoSourceDialogListener(this));
	}
	
	/**
	 * 处理选择图片后的动作：显示位图和保存
	 */
	private void onPhotoPicked() {
		// A null bitmap, for example when decoding yields nothing, leaves the count, the slot
		// image and the stored paths unchanged.
		if(photoBitmap != null) {
			picCount++;
			currentPicView.setImageBitmap(photoBitmap);
			if(currentPicView == pic1View) {
				// The key follows the tapped slot, so a later pick for the same slot replaces that
				// slot's earlier path.
				AppPrefs.putString(this, "pic1", photoFile.getPath());
			} else if(currentPicView == pic2View) {
				AppPrefs.putString(this, "pic2", photoFile.getPath());
			} else if(currentPicView == pic3View) {
				AppPrefs.putString(this, "pic3", photoFile.getPath());
			}
		}
	}
	
	/**
	 * 获取已选择图片的本地路径
	 */
	private void attachPhotoFiles(EnterpriseInfo enterpriseInfo) {
		
		int i = 0;
		
		String pic1 = AppPrefs.getString(this, "pic1");
		String pic2 = AppPrefs.getString(this, "pic2");
		String pic3 = AppPrefs.getString(this, "pic3");
		
		ArrayList<String> photoFiles = new ArrayList<String>();
		
		// Empty strings mark unused slots, and the list keeps slot order. For example, pic1 and
		// pic3 set with pic2 empty gives two files, pic1's first and pic3's second.
		if(!pic1.equals("")) {
			photoFiles.add(pic1);
			i++;
		}
		
		if(!pic2.equals("")) {
			photoFiles.add(pic2);
			i++;
		}
		
		if(!pic3.equals("")) {
			photoFiles.add(pic3);
			i++;
		}
		
		// The array is sized from the list, so skipped slots leave no null entries in it.
		File files[] = new File[photoFiles.size()];
		
		for(i = 0; i < photoFiles.size(); i++) {
			files[i] = new File(photoFiles.get(i));
		}
		
		enterpriseInfo.setFiles(files);
		
	}
	
}
