/*
 * Lets the user tick eight filter items, four industry codes followed by four job codes, starting
 * from the comma-separated selections held in ActivityMain's static fields. onCreate binds the
 * views, loadConfig turns those strings into the isSelected flags, and updateUI shows one check
 * mark per flag. Each row gets a JoinSelectToggleListener carrying its index. Confirm rebuilds
 * both strings in processData, writes them back to ActivityMain and finishes with a result code.
 */
package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brarerio.android.colleague.R;

import java.util.ArrayList;

public class ActivityJoinSelect extends Activity implements View.OnClickListener {

	private TextView tvTitle;
	private Button btnConfirm, btnSelectAll;
	private ImageView ivIndCheck;
	
	/**
	 * Index-aligned with fieldList and isSelected: indices 0-3 are industry codes and 4-7 are job
	 * codes.
	 */
	private RelativeLayout[] rl = new RelativeLayout[8];
	private ImageView[] ivCheck = new ImageView[8];
	
	private boolean allSelected = false;
	
	private ArrayList<Boolean> currentState = new ArrayList<Boolean>();
	
	boolean isEdit = false, allCheck, noCheck;
	
	/**
	 * Filled by loadConfig; updateUI and processData read indices 0-7, so loadConfig must run
	 * before either.
	 */
	ArrayList<Boolean> isSelected = new ArrayList<Boolean>();
	
	private ArrayList<String> fieldList = new ArrayList<String>();
	
	private void loadConfig(){
		fieldList.add("06");
		fieldList.add("05");
		fieldList.add("01");
		fieldList.add("02");
		fieldList.add("1");
		fieldList.add("2");
		fieldList.add("3");
		fieldList.add("4");
		// For example, "06,01" splits to ["06","01"], marking indices 0 and 2; an empty string
		// splits to [""], which the isEmpty check skips.
		String[] selectedInd = ActivityMain.selectedIndustry.split(",");
		String[] selectedJob = ActivityMain.selectedJob.split(",");
		for(int i=0;i<8;i++){
			if(i<4){
				boolean flag = false;
				for(int j=0;j<selectedInd.length;j++){
					if(!selectedInd[j].isEmpty()&&selectedInd[j].equals(fieldList.get(i))){
						flag=true;
					}
				}
				isSelected.add(flag);
			}else{
				boolean flag = false;
				for(int j=0;j<selectedJob.length;j++){
					if(!selectedJob[j].isEmpty()&&selectedJob[j].equals(fieldList.get(i))){
						flag=true;
					}
				}
				isSelected.add(flag);
			}
			
		}
		// The return value is ignored; the call only refreshes allCheck.
		isAllSelected();
		// nothing selected yet: start with every item checked
		if(isNoneSelected()){
			for(int i=0;i<isSelected.size();i++){
				isSelected.set(i, true);
			}
		}
	}
	
	private boolean isAllSelected(){
		allCheck = true;
		for(boolean bo:isSelected){
			if(!bo){
				allCheck = false;
			}
		}
		return allCheck;
	}
	
	/**
	 * Alternates on each press: the first press clears every flag and sets the shared strings to
	 * industry "01" with no job, and the next press checks every flag.
	 */
	private void selectAll(){
		if(allSelected){
			for(int i=0;i<isSelected.size();i++){
				isSelected.set(i, true);
			}
			allSelected = false;
			updateUI();
		}else{
			for(int i=0;i<isSelected.size();i++){
				isSelected.set(i, false);
			}
			ActivityMain.selectedIndustry = "01";
			ActivityMain.selectedJob = "";
			allSelected = true;
			updateUI();
		}
	}
	
	private boolean isNoneSelected(){
		noCheck = true;
		for(boolean bo:isSelected){
			if(bo){
				noCheck = false;
			}
		}
		return noCheck;
	}
	
	private void processData(){
		// With flags 2 and 4 set, sbInd becomes ",01" and sbJob ",1"; the "03" insert turns sbInd
		// into "03,01", and sbJob is trimmed to "1".
		StringBuffer sbInd = new StringBuffer();
		StringBuffer sbJob = new StringBuffer();
		for(int i=0;i<8;i++){
			if(isSelected.get(i)){
				if(i<4){
					if(!fieldList.get(i).isEmpty()){
						sbInd.append(",");
						sbInd.append(fieldList.get(i));
					}
				}else{
					if(!fieldList.get(i).isEmpty()){
						sbJob.append(",");
						sbJob.append(fieldList.get(i));
					}
				}
			}
		}
		
		// any selected job code also adds industry code "03"
		if(sbJob.length()>1){
			sbInd.insert(0, "03");
		}
		
		// Only strips the comma when no "03" was inserted; an industry string starting with "03"
		// has no leading comma.
		if(sbInd.toString().startsWith(",")){
			sbInd.deleteCharAt(0);
		}
		if(sbJob.toString().startsWith(",")){
			sbJob.deleteCharAt(0);
		}
		ActivityMain.selectedIndustry = sbInd.toString();
		ActivityMain.selectedJob = sbJob.toString();
		// Code 113 reports that all eight items were checked, and 111 reports a partial selection.
		isAllSelected();
		if(!allCheck){
			setResult(111);
		}else{
			setResult(113);
		}
		finish();
	}
	
	/**
	 * Needs the views from initViews and the flags from loadConfig.
	 */
	final void updateUI(){
		for(int i=0;i<8;i++){
			if(isSelected.get(i)){
				ivCheck[i].setVisibility(View.VISIBLE);
			}else{
				ivCheck[i].setVisibility(View.INVISIBLE);
			}
		}
	}
	
	public void initViews(){
		tvTitle = (TextView)findViewById(R.id.title_text);
		tvTitle.setText("机会资讯筛选");
		btnConfirm = (Button)findViewById(R.id.confirm_button);
		btnSelectAll = (Button)findViewById(R.id.select_all_button);
		rl[0] = (RelativeLayout)findViewById(R.id.rl_apply_default);
		rl[1] = (RelativeLayout)findViewById(R.id.rl_apply_one_key);
		rl[2] = (RelativeLayout)findViewById(R.id.rl_chara_extro);
		rl[3] = (RelativeLayout)findViewById(R.id.rl_chara_intro);
		rl[4] = (RelativeLayout)findViewById(R.id.rl_apply_bank);
		rl[5] = (RelativeLayout)findViewById(R.id.rl_apply_warrant);
		rl[6] = (RelativeLayout)findViewById(R.id.rl_apply_stock);
		rl[7] = (RelativeLayout)findViewById(R.id.rl_apply_bill);
		ivIndCheck = (ImageView)findViewById(R.id.iv_edit_check);
		ivCheck[0] = (ImageView)findViewById(R.id.iv_check_1);
		ivCheck[1] = (ImageView)findViewById(R.id.iv_check_2);
		ivCheck[2] = (ImageView)findViewById(R.id.iv_check_3);
		ivCheck[3] = (ImageView)findViewById(R.id.iv_check_4);
		ivCheck[4] = (ImageView)findViewById(R.id.iv_check_5);
		ivCheck[5] = (ImageView)findViewById(R.id.iv_check_6);
		ivCheck[6] = (ImageView)findViewById(R.id.iv_check_7);
		ivCheck[7] = (ImageView)findViewById(R.id.iv_check_8);

		ivIndCheck.setOnClickListener(this);
		btnConfirm.setOnClickListener(this);
		btnSelectAll.setOnClickListener(this);
		
		for(int i=0;i<8;i++){
			rl[i].setOnClickListener(new JoinSelectToggleListener(this, i));
			// Every mark starts visible; updateUI then hides the unselected ones.
			ivCheck[i].setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		// Closes without writing the selections or setting a result.
		case R.id.iv_edit_check:
			finish();
			break;
		case R.id.select_all_button:
			selectAll();
			break;
		case R.id.confirm_button:
			// isNoneSelected refreshes noCheck, so with nothing ticked a toast appears and nothing
			// is saved.
			isNoneSelected();
			if(noCheck){
				Toast.makeText(this, "请至少选择一项", Toast.LENGTH_LONG).show();
			}else{
				processData();
			}
			break;
			
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_join_filter);
		// Views must exist before loadConfig's flags are drawn by updateUI.
		initViews();
		loadConfig();
		updateUI();
	}

}
