/*
 * Shows every entry of one experience category, named by the "jingli" extra, as inflated rows in a
 * vertical container. onCreate parses the "jsonString" extra and renders it. onResume follows,
 * clears the container and re-renders from the cache file chosen by the category, so the cached
 * list is what stays on screen. Each row opens an edit listener with its data and position, the
 * bottom container adds a new entry, and the back button closes the screen.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.model.JingLiData;
import com.brarerio.android.colleague.util.ExpCacheFiles;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 查看某一类经历的界面，显示该类下的多条经历
 */
public class ActivityJingLi extends BaseActivity {
	
	private LinearLayout listContainer;
	private ImageView backButton;
	private TextView titleView;
	private TextView moreView;
	private LinearLayout moreContainer;

	String experienceType;
	private String jsonString;
	private List<JingLiData> experiences;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setDefaultStatusBar();
		setContentView(R.layout.activity_my_jingli);
		
		loadData();
		
		bindListeners();
		
	}
	
	@Override
	protected void onResume() {
		// Clearing first keeps rows from doubling on each resume; this needs listContainer, which
		// loadData binds in onCreate.
		listContainer.removeAllViews();
		if(experiences != null) {
			experiences.clear();
		}
		// The category text selects the cache file; any text other than the four named ones falls
		// through to the overseas cache.
		JSONArray array = experienceType.equals("工作经历") ? ExpCacheFiles.readJsonArray(this, "work_exp_cache") :
			experienceType.equals("项目经历") ? ExpCacheFiles.readJsonArray(this, "project_exp_cache") :
				experienceType.equals("培训经历") ? ExpCacheFiles.readJsonArray(this, "train_exp_cache") :
					experienceType.equals("获奖经历") ? ExpCacheFiles.readJsonArray(this, "win_exp_cache") :
						ExpCacheFiles.readJsonArray(this, "aboard_exp_cache");
		// A parse error is swallowed and leaves the just-cleared list, which renderItems then
		// hides as empty.
		try {
			experiences = JSON.parseArray(array + "", JingLiData.class);
		} catch (Exception e) {}
		if(experiences != null) {
			renderItems(experiences);
		}
		super.onResume();
	}
	
	private void loadData() {
		// Default empty list. A parse failure keeps it, so the screen starts with the container
		// hidden.
		experiences = new ArrayList<JingLiData>();
		experienceType = this.getIntent().getStringExtra("jingli");
		jsonString = this.getIntent().getStringExtra("jsonString");
		try {
			experiences = JSON.parseArray(jsonString, JingLiData.class);
		} catch (Exception e) {}
		listContainer = (LinearLayout) findViewById(R.id.activity_my_jingli_ll_container);
		backButton = (ImageView) findViewById(R.id.activity_my_jingli_btn_back);
		titleView = (TextView) findViewById(R.id.activity_my_jingli_tv_title);
		moreView = (TextView) findViewById(R.id.my_jingli_tv_more);
		moreContainer = (LinearLayout) findViewById(R.id.my_jingli_add_more_container);
		titleView.setText(experienceType);
		moreView.setText("添加更多" + experienceType);
		renderItems(experiences);
	}
	
	private void renderItems(List<JingLiData> experiences) {
		
		// A null or empty list hides the whole container instead of showing zero rows.
		if(experiences == null || experiences.size() == 0) {
			listContainer.setVisibility(View.GONE);
			return;
		}
		listContainer.setVisibility(View.VISIBLE);
		for(int i = 0; i < experiences.size(); i++) {
			JingLiData experienceData = experiences.get(i);
			LayoutInflater inflater = LayoutInflater.from(this);
			// Each row is inflated with no parent and added to the container only after its fields
			// are set.
			View view = inflater.inflate(R.layout.jingli_item_for_growit, null);
			
			TextView timeView = (TextView) view.findViewById(R.id.jingli_item_for_growit_tv_time);
			TextView companyView = (TextView) view.findViewById(R.id.jingli_item_for_growit_tv_name);
			TextView describeView = (TextView) view.findViewById(R.id.jingli_item_for_growit_tv_describe);
			RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.jingli_item_for_growit_rl);
			LinearLayout divider = (LinearLayout) view.findViewById(R.id.jingli_item_for_growit_divider_v_ll);
			
			if(experienceData != null) {
				describeView.setText(experienceData.getDescribe());
				timeView.setText(experienceData.getStartTime() + "-" + experienceData.getEndTime());
				companyView.setText(experienceData.getCompany() + "/" + experienceData.getJob());
			}
			
			// Training, award and overseas entries hide the company/job line, and award entries
			// also show only the start time instead of a start-end range.
			if(experienceType.equals("培训经历")) {
				companyView.setVisibility(View.GONE);
			} else if(experienceType.equals("获奖经历")) {
				companyView.setVisibility(View.GONE);
				timeView.setText(experienceData.getStartTime());
			} else if(experienceType.equals("海外经历")) {
				companyView.setVisibility(View.GONE);
			}
			
			// Only rows other than the last are told to show a divider; with three entries, rows 0
			// and 1 get one.
			if(i != experiences.size() - 1) {
				divider.setVisibility(View.VISIBLE);
			}
			
			listContainer.addView(view);
			
			// The listener receives the entry and its position in the list.
			layout.setOnClickListener(new JingLiEditClickListener(this, experienceData, i));
		}
		
	}
	
	private void bindListeners() {
		
		backButton.setOnClickListener(new JingLiCloseClickListener(this));
		moreContainer.setOnClickListener(new JingLiAddClickListener(this));
		
	}
	
}
