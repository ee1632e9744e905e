/*
 * Lists the user's entries for one resume section, chosen by the intent's flag extra, as timeline
 * rows read from a locally cached JSON array. Each row has an edit button that opens
 * ActivityResumeEdit. onCreate must read the flag before loadItems, since the flag picks the
 * title, label, cache key and row format. onRestart clears and rebuilds the rows, so changes saved
 * on another screen show up on return.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.util.ExpCacheFiles;

import org.json.JSONArray;

public class ActivityMineResume extends BaseActivity {

	LinearLayout listContainer;

	LinearLayout addButton;

	ImageView backButton;

	TextView titleText;

	TextView addLabel;

	String flag;

	private View buildItemView(String time, String content, boolean isLast,
			int index, String flag) {

		View item = LayoutInflater.from(this).inflate(
				R.layout.item_resume_list_layout, null);
		TextView contentText = (TextView) item
				.findViewById(R.id.item_desc_text);
		contentText.setText(content);
		contentText.setMaxLines(3);
		contentText.setEllipsize(TextUtils.TruncateAt.END);

		TextView timeText = (TextView) item.findViewById(R.id.item_time_text);
		timeText.setText(time);

		item.findViewById(R.id.item_edit_button).setVisibility(View.VISIBLE);
		View line1 = item.findViewById(R.id.timeline_up);
		View line2 = item.findViewById(R.id.timeline_down);

		// The last row hides its upper timeline segment and keeps its lower one as the layout has
		// it. Every other row shows both segments.
		if (isLast) {
			line1.setVisibility(View.GONE);
		} else {
			line1.setVisibility(View.VISIBLE);
			line2.setVisibility(View.VISIBLE);
		}
		// The listener gets the row's displayed text, time range, array position and flag, which
		// match the arguments that startEdit takes.
		item.findViewById(R.id.item_edit_button).setOnClickListener(
				new MineResumeEditClickListener(this, content, time, index,
						flag));

		return item;
	}

	void startEdit(String content, String time, int index, String flag,
			String position) {
		Intent intent = new Intent(this, ActivityResumeEdit.class);
		intent.putExtra("hint", content);
		intent.putExtra("time", time);
		intent.putExtra("flag", flag);
		// The int index goes under the "position" key, while the position string goes under
		// "type".
		intent.putExtra("position", index);
		intent.putExtra("type", position);
		startActivity(intent);
	}

	private void readIntent() {
		flag = getIntent().getStringExtra("flag");
	}

	public void initViews() {
		listContainer = (LinearLayout) findViewById(R.id.resume_list);
		addButton = (LinearLayout) findViewById(R.id.mine_resume_add_group);
		backButton = (ImageView) findViewById(R.id.title_left_button);
		titleText = (TextView) findViewById(R.id.mine_resume_title_text);
		addLabel = (TextView) findViewById(R.id.mine_resume_add_text);
	}

	public void loadItems() {
		try {
			JSONArray array = null;
			ColleagueUser currentUser = CurrentUserHolder.getInstance()
					.getCurrentUser();
			// Flag "04" reads cache key userid + "mine_bean" and "05" reads userid +
			// "mine_bean_education". Any other flag leaves array null, so array.length() throws
			// and the catch leaves the list empty.
			if ("04".equals(flag)) {
				titleText.setText("学校实践");
				addLabel.setText("添加学校实践");
				array = ExpCacheFiles.readJsonArray(this,
						currentUser.getUserid() + "mine_bean");
			} else if ("05".equals(flag)) {
				titleText.setText("教育背景");
				addLabel.setText("添加教育背景");
				array = (ExpCacheFiles.readJsonArray(this,
						currentUser.getUserid() + "mine_bean_education"));
			}
			int size = array.length();
			// finish() does not return from this method; with size 0 the loop simply never runs.
			if (size == 0) {
				finish();
			}
			for (int i = 0; i < size; i++) {
				boolean isLast = false;
				if (i == (size - 1)) {
					isLast = true;
				}
				// With startTime "S" and endTime "E" the time text is "S-E".
				String time = array.getJSONObject(i).getString("startTime")
						+ "-"
						+ array.getJSONObject(i).getString("endTime");
				if ("04".equals(flag)) {
					String describe = array.getJSONObject(i).getString(
							"describe");
					listContainer
							.addView(buildItemView(time, describe, isLast, i,
									"04"));
				} else if ("05".equals(flag)) {
					String job = array.getJSONObject(i).getString("job");
					String describe = array.getJSONObject(i).getString(
							"describe");
					String company = "";
					// With company "C", describe "D" and job "J" the text is "C/D/J"; an empty job
					// gives "C/D". getString throws on a missing key, which ends the whole load in
					// the catch.
					if (!"".equals(job)) {
						company = array.getJSONObject(i).getString("company")
								+ "/" + describe + "/" + job;
					} else {
						company = array.getJSONObject(i).getString("company")
								+ "/" + describe;
					}
					listContainer.addView(buildItemView(time, company, isLast,
							i, "05"));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setDefaultStatusBar();
		setContentView(R.layout.activity_resume_list);
		initViews();
		readIntent();
		loadItems();
		register();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		if (listContainer != null) {
			// Removing the old rows first stops loadItems from appending a second copy of every
			// entry.
			listContainer.removeAllViews();
			loadItems();
		}
	}

	public void register() {
		addButton.setOnClickListener(new MineResumeAddListener(this));

		backButton.setOnClickListener(new MineResumeBackListener(this));
	}

}
