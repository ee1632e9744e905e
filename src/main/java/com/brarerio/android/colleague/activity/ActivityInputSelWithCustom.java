/*
 * Shows a fixed checklist of status options whose last row is a free-text custom entry. At most
 * three rows can be checked, and a checked custom row takes one of those places. initOptions
 * parses the "default_input" extra into checkStates and customValue before initViews binds the
 * list. toggleItem enforces the limit and turns focus on or off for the custom row's edit field.
 * getSelectedValues joins the checked fixed options with "、" and appends the custom text last.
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
import com.brarerio.android.colleague.util.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 实现选项中的自定义输入框；最后一个选项为自定义；选中后，自定义的值占一个名额
 */
public class ActivityInputSelWithCustom extends BaseActivity2
{
	
	String title;
	String inputFieldName;
	String defaultInput;
	/**
	 * Custom text recovered from the incoming value, or later read from customInputField. It stays
	 * null when no segment is custom.
	 */
	String customValue;
	
	/**
	 * Not assigned in this class. getSelectedValues reads it only when something has set it.
	 */
	EditText customInputField;
	ArrayList<String> options;
	HashMap<Integer, Boolean> checkStates;
	int selectedCount;
	
	ListView listView;
	InputSelCustomAdapter listAdapter;

	Bundle readExtras()
	{
		Intent intent = getIntent();
		Bundle bundle = null;
		if (intent != null)
		{
			bundle = intent.getExtras();
			if (bundle != null)
			{
				title = bundle.getString("title");
				inputFieldName = bundle.getString("input_field_name");
				defaultInput = bundle.getString("default_input");
			}
		}
		return bundle;
	}
	
	private void initOptions()
	{
		options = new ArrayList<String>();
		options.add("找工作");
		options.add("找实习");
		options.add("找兼职");
		options.add("提升技能");
		options.add("考研中");
		options.add("计划出国");
		options.add("先好好学习");
		options.add("自定义：");	// 实现自定义输入的，需要将自定义的选项排在最后
		
		checkStates = new HashMap<Integer, Boolean>();
		String[] selectedOccups = null;
		if (defaultInput != null && defaultInput.length() > 0)
		{
			selectedOccups = defaultInput.split("、");
		}
		for (int i = 0; i < options.size(); i++)
		{
			checkStates.put(i, false);
			if (selectedOccups != null)
			{
				for (int j = 0; j < selectedOccups.length; j++)
				{
					if (options.get(i).equalsIgnoreCase(selectedOccups[j]))
					{
						checkStates.put(i, true);
						break;
					}
				}
			}
		}
		// Only the last incoming segment can be custom. With "找工作、远程", "远程" matches no option, so
		// the custom row is checked and customValue becomes "远程". With "找工作、找实习" every segment
		// matches and customValue stays null. A non-matching segment that is not last is dropped.
		if (selectedOccups != null && selectedOccups.length > 0)
		{
			String lastItem = selectedOccups[selectedOccups.length - 1];
			boolean isCustom = true;
			for (int i = 0; i < options.size(); i++)
			{
				if (options.get(i).equalsIgnoreCase(lastItem))
				{
					isCustom = false;
					break;
				}
			}
			if (isCustom)
			{
				checkStates.put(options.size() - 1, true);
				customValue = lastItem;
			}
			else
			{
				customValue = null;
			}
		}
		
		// The custom row counts toward the total like any other checked row.
		selectedCount = 0;
		for (int i = 0; i < checkStates.size(); i++)
		{
			if (checkStates.get(i).booleanValue())
			{
				selectedCount++;
			}
		}
	}
	
	private void initViews()
	{
		TextView txtTitle = (TextView) findViewById(R.id.txt_title);
		txtTitle.setText(title);
		txtTitle.setTextColor(getResources().getColor(R.color.title_txt_color));
		txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				getResources().getDimensionPixelOffset(R.dimen.input_title_font));
		
		ImageButton btnBack = (ImageButton) findViewById(R.id.imgbtn_back);
		btnBack.setOnClickListener(new InputSelCustomBackListener(this));
		
		TextView txtSave = (TextView) findViewById(R.id.txt_save);
		txtSave.setVisibility(View.VISIBLE);
		txtSave.setText("保存");
		txtSave.setTextColor(getResources().getColor(R.color.title_txt_color));
		txtSave.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				getResources().getDimensionPixelOffset(R.dimen.input_title_menu_font));
		txtSave.setOnClickListener(new InputSelCustomSaveListener(this));
		
		listView = (ListView) findViewById(R.id.list_selections);
		listAdapter = new InputSelCustomAdapter(this);
		listView.setAdapter(listAdapter);
		listView.setOnItemClickListener(new InputSelCustomItemClickListener(this));
	}

	/**
	 * The cap of 3 is fixed here rather than read from a field. Unchecking is always allowed.
	 */
	void toggleItem(int pos, InputSelCustomHolder viewHolder)
	{
		if (selectedCount < 3 || viewHolder.checkBox.isChecked())
		{
			viewHolder.checkBox.toggle();
			listAdapter.getCheckStates().put(pos, viewHolder.checkBox.isChecked());
			if (viewHolder.checkBox.isChecked())
			{
				selectedCount++;
				if (viewHolder instanceof InputSelCustomEditHolder)
				{
					((InputSelCustomEditHolder)viewHolder).customInput.setFocusable(true);
					((InputSelCustomEditHolder)viewHolder).customInput.setFocusableInTouchMode(true);
				}
			}
			else
			{
				selectedCount--;
				if (viewHolder instanceof InputSelCustomEditHolder)
				{
					((InputSelCustomEditHolder)viewHolder).customInput.setFocusable(false);
					((InputSelCustomEditHolder)viewHolder).customInput.setFocusableInTouchMode(false);
				}
			}
			// Redraws the rows so the custom edit field reflects its new focusable state.
			listAdapter.notifyDataSetChanged();
		}
	}
	
	String getSelectedValues()
	{
		String selectedValues = "";
		// 自定义的值不参与。自定的的那项，选中之后进行处理
		int count = checkStates.size() - 1;		// 最后一个默认选项不直接加入
		for (int i = 0; i < count; i++)
		{
			if (checkStates.get(i).booleanValue())
			{
				if (selectedValues.length() > 0)
				{
					selectedValues += "、";
				}
				selectedValues += options.get(i);
			}
		}
		// Live text in the field replaces whatever was parsed from the default input.
		if (customInputField != null)
		{
			customValue = customInputField.getText().toString();
		}
		// Custom text is added only if its row is checked and the text is not empty. For example,
		// "找工作" checked plus custom "远程" gives "找工作、远程", while a checked custom row with empty
		// text adds nothing.
		if (checkStates.get(count).booleanValue() && customValue != null && customValue.length() > 0)
		{
			if (selectedValues.length() > 0)
			{
				selectedValues += "、";
			}
			selectedValues += customValue;
		}
		return selectedValues;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_input_sel_with_custom);
		
		readExtras();
		initOptions();
		initViews();
		
	}
	
	ResultCallback listener = new InputSelCustomCallback(this);
}
