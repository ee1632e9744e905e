/*
 * Shows a checklist built from the category named by the "field_2" extra, pre-checks the items
 * listed in "value_2", and limits how many can be checked. onCreate runs readExtras, initSelection
 * and initViews in that order, because each step reads fields the step before it sets. readExtras
 * sets fieldName and the cap, initSelection builds items, checkStates and selectedCount from them,
 * and initViews binds the list adapter. Row taps go through toggleItem, which writes into the
 * adapter's check-state map and keeps selectedCount in step. getSelectedValues joins the values of
 * checked positions with "、".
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

public class ActivityInputSelJob extends BaseActivity2{
	
	/**
	 * Static, so the last readExtras of any instance decides the cap for all of them. It is always
	 * reset to 1 or 3 before the list is built.
	 */
	public static int maxSelectCount = 3;
	
	String inputFieldName = "";	// 如果没有，则不显示
	String title;
	
	EditText inputField;
	String defaultInput;
	
	String fieldName = "";
	ArrayList<SelectionItem> items;
	/**
	 * Holds one entry per position of items, keyed 0 to items.size()-1, so lookups by index never
	 * miss.
	 */
	HashMap<Integer, Boolean> checkStates;
	String selectedValues;
	
	String reserved1 = "";
	String reserved2 = "";
	/**
	 * Count of true entries, used by toggleItem to enforce maxSelectCount.
	 */
	int selectedCount;
	ListView listView;
	InputSelJobAdapter listAdapter;
	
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
				
				fieldName = bundle.getString("field_2");
				selectedValues = bundle.getString("value_2");
				
				// The text field keeps only the first "、" segment, so a default of "A、B" shows as
				// "A".
				if (defaultInput != null && defaultInput.length() > 0)
				{
					String[] selectedOccups = defaultInput.split("、");
					defaultInput = selectedOccups[0];
				}
			}
		}
		
		TextView txtTips = (TextView) findViewById(R.id.txt_sel_tips);
		// These three field names allow a single choice; every other field allows three.
		if (fieldName.equalsIgnoreCase("industrytype") || fieldName.equalsIgnoreCase("companyid")
				|| fieldName.equalsIgnoreCase("jobtype"))
		{
			maxSelectCount = 1;
			txtTips.setText("最多可以选择1种状态");
		}
		else
		{
			maxSelectCount = 3;
			txtTips.setText("最多可以选择3种状态");
		}
		
		return bundle;
	}
	
	private void initSelection()
	{
		items = DataManager.getInstance().getCategory(fieldName).listItems(null, null);
		
		checkStates = new HashMap<Integer, Boolean>();
		String[] selectedOccups = null;
		if (selectedValues != null && selectedValues.length() > 0)
		{
			selectedOccups = selectedValues.split("、");
		}
		// Every position starts unchecked and becomes checked if its value matches any incoming
		// segment, ignoring case. The break stops at the first match.
		for (int i = 0; i < items.size(); i++)
		{
			checkStates.put(i, false);
			
			if (selectedOccups != null)
			{
				for (int j = 0; j < selectedOccups.length; j++)
				{
					if (items.get(i).value.equalsIgnoreCase(selectedOccups[j]))
					{
						checkStates.put(i, true);
						break;
					}
				}
			}
		}
		
		// Recounted from the map so the cap check starts from the pre-checked state.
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
		btnBack.setOnClickListener(new InputSelJobBackListener(this));
		
		TextView txtSave = (TextView) findViewById(R.id.txt_save);
		txtSave.setVisibility(View.VISIBLE);
		txtSave.setText("保存");
		txtSave.setTextColor(getResources().getColor(R.color.title_txt_color));
		txtSave.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				getResources().getDimensionPixelOffset(R.dimen.input_title_menu_font));
		txtSave.setOnClickListener(new InputSelJobSaveListener(this));
		
		inputField = (EditText) findViewById(R.id.edt_content);
		inputField.setText(defaultInput);
		inputField.setSelection(defaultInput != null ? defaultInput.length() : 0);
		if (inputFieldName == null || inputFieldName.length() == 0)
		{
			inputField.setVisibility(View.GONE);
			findViewById(R.id.img_clear).setVisibility(View.GONE);
			findViewById(R.id.txt_sel_tips).setVisibility(View.GONE);
		}

		listView = (ListView) findViewById(R.id.list_selections);
		listAdapter = new InputSelJobAdapter(this);
		listView.setAdapter(listAdapter);
		listView.setOnItemClickListener(new InputSelJobItemClickListener(this));
	}
	
	/**
	 * A tap is allowed while under the cap, or at any time on a checked row. With a cap of 3 and 3
	 * rows checked, tapping an unchecked row does nothing, and tapping a checked row unchecks it
	 * and drops the count to 2.
	 */
	void toggleItem(int pos, InputSelJobHolder viewHolder)
	{
		if (selectedCount < maxSelectCount || viewHolder.checkBox.isChecked())
		{
			viewHolder.checkBox.toggle();
			listAdapter.getCheckStates().put(pos, viewHolder.checkBox.isChecked());
			if (viewHolder.checkBox.isChecked())
			{
				selectedCount++;
			}
			else
			{
				selectedCount--;
			}
		}
	}
	
	/**
	 * Builds the result in list order, not tap order. If positions 0 and 2 are checked with values
	 * "a" and "c", it returns "a、c". It returns "" when nothing is checked.
	 */
	String getSelectedValues()
	{
		String selectedValues = "";
		for (int i = 0; i < checkStates.size(); i++)
		{
			if (checkStates.get(i).booleanValue())
			{
				if (selectedValues.length() > 0)
				{
					selectedValues += "、";
				}
				selectedValues += items.get(i).value;
			}
		}
		return selectedValues;
	}

	ResultCallback listener = new InputSelJobCallback(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_input_sel);
		
		// Must run first: initSelection needs fieldName and selectedValues, and toggleItem needs
		// maxSelectCount.
		readExtras();
		initSelection();
		initViews();
	}
}
