/*
 * Builds a filter screen of eight toggle rows and turns the chosen rows into the two comma-joined
 * strings stored in ActivitySchool.selectedId and ActivitySchool.selectedName. onCreate finds the
 * views, then loadSelections parses the current shared strings into the mList flags, and
 * refreshOptionIcons shows a check icon for each true flag. The confirm button rebuilds both
 * strings from mList and keysList, writes them back, sets a result code and finishes. The cancel
 * button flips every row between all on and all off. mList, keysList and the icon and row arrays
 * are all addressed by the same index 0-7.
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

/**
 * Filter screen with eight toggle options: indexes 0-3 are info types written to
 * ActivitySchool.selectedId, indexes 4-7 are filter modes written to ActivitySchool.selectedName.
 */
public class ActivityObtainScreen extends Activity implements View.OnClickListener {

	private Button obtainscreenComplete, obtainscreenCancel;
	private ImageView back;
	private TextView mTextView;
	/**
	 * Rows and icons are indexed the same as mList and keysList, so index i always refers to one
	 * option.
	 */
	private RelativeLayout[] mRelativeLayouts = new RelativeLayout[8];
	private ImageView[] mImageViews = new ImageView[8];
	boolean isLoading = false;
	/**
	 * One flag per option, filled only by loadSelections; set and get on it fail until that has
	 * run, so it must precede refreshOptionIcons and any click.
	 */
	ArrayList<Boolean> mList = new ArrayList<Boolean>();
	private ArrayList<Boolean> sList = new ArrayList<Boolean>();
	private ArrayList<String> keysList = new ArrayList<String>();// 记录每个选项的对应值

	public void initViews() {
		this.mTextView = (TextView) this.findViewById(R.id.tv_nav_title);
		this.mTextView.setText("就业资讯筛选");
		this.obtainscreenComplete = (Button) this
				.findViewById(R.id.button_obtainscreenAffirm);
		this.obtainscreenCancel = (Button) this
				.findViewById(R.id.button_obtainscreenCancel);
		this.mRelativeLayouts[0] = (RelativeLayout) this
				.findViewById(R.id.rl_obtainscreen1);
		this.mRelativeLayouts[1] = (RelativeLayout) this
				.findViewById(R.id.rl_obtainscreen2);
		this.mRelativeLayouts[2] = (RelativeLayout) this
				.findViewById(R.id.rl_obtainscreen3);
		this.mRelativeLayouts[3] = (RelativeLayout) this
				.findViewById(R.id.rl_obtainscreen4);
		this.mRelativeLayouts[4] = (RelativeLayout) this
				.findViewById(R.id.rl_obtainscreen5);
		this.mRelativeLayouts[5] = (RelativeLayout) this
				.findViewById(R.id.rl_obtainscreen6);
		this.mRelativeLayouts[6] = (RelativeLayout) this
				.findViewById(R.id.rl_obtainscreen7);
		this.mRelativeLayouts[7] = (RelativeLayout) this
				.findViewById(R.id.rl_obtainscreen8);
		this.back = (ImageView) this.findViewById(R.id.ib_nav_back);

		this.mImageViews[0] = (ImageView) this
				.findViewById(R.id.iv_obtainscreenCh1);
		this.mImageViews[1] = (ImageView) this
				.findViewById(R.id.iv_obtainscreenCh2);
		this.mImageViews[2] = (ImageView) this
				.findViewById(R.id.iv_obtainscreenCh3);
		this.mImageViews[3] = (ImageView) this
				.findViewById(R.id.iv_obtainscreenCh4);
		this.mImageViews[4] = (ImageView) this
				.findViewById(R.id.iv_obtainscreenCh5);
		this.mImageViews[5] = (ImageView) this
				.findViewById(R.id.iv_obtainscreenCh6);
		this.mImageViews[6] = (ImageView) this
				.findViewById(R.id.iv_obtainscreenCh7);
		this.mImageViews[7] = (ImageView) this
				.findViewById(R.id.iv_obtainscreenCh8);
		this.back.setOnClickListener(this);
		this.obtainscreenComplete.setOnClickListener(this);
		this.obtainscreenCancel.setOnClickListener(this);

		// Each row listener gets its own index i; every icon starts visible here and
		// refreshOptionIcons corrects them once the flags are loaded.
		for (int i = 0; i < 8; i++) {
			// 逐一传入对应的值
			this.mRelativeLayouts[i].setOnClickListener(new OnClick(this, i));
			this.mImageViews[i].setVisibility(ImageView.VISIBLE);
		}

	}

	/**
	 * False until the first cancel press, so that first press clears all rows and the next one
	 * selects all again.
	 */
	boolean cleared = false;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_nav_back:
			finish();
			break;
		case R.id.button_obtainscreenAffirm:
			// checkNoneSelected stores its answer in isNoneSelected, which the next line reads;
			// with no row on, a toast is shown and the screen stays open.
			checkNoneSelected();
			if (isNoneSelected) {
				Toast.makeText(this, "请至少选择一项", Toast.LENGTH_LONG).show();
				break;
			}
			this.selected();
			break;
		case R.id.button_obtainscreenCancel:
			this.toggleAll();
			break;
		}
	}

	// 在全选与全不选之间切换
	private void toggleAll() {
		if (cleared) {
			for (int i = 0; i < 8; i++) {
				mList.set(i, true);
			}
			cleared = false;
			refreshOptionIcons();
		} else {
			// Clearing also writes the shared strings at once, before any confirm, so
			// ActivitySchool sees "01" and an empty name even if the user then leaves with back.
			for (int i = 0; i < 8; i++) {
				mList.set(i, false);
			}
			cleared = true;
			ActivitySchool.selectedId = "01";
			ActivitySchool.selectedName = "";
			refreshOptionIcons();
		}
	}

	private boolean isNoneSelected;
	private boolean isAllSelected;

	/**
	 * Builds both strings with a leading comma per item. Example: rows 0 ("21") and 4 ("1") give
	 * str ",21" and way ",1"; way has length 2, so "01" is put in front, giving "01,21", and the
	 * leading commas are then stripped only where still present, ending with "01,21" and "1". With
	 * only row 4 on, str becomes "01".
	 */
	private void selected() {
		StringBuffer str = new StringBuffer();
		StringBuffer way = new StringBuffer();
		for (int i = 0; i < 8; i++) {
			if (this.mList.get(i))
				if (i < 4) {// 就业资讯部分
					if (!this.keysList.get(i).isEmpty())
						str.append(",").append(this.keysList.get(i));
				} else {// 筛选方式部分

					if (!this.keysList.get(i).isEmpty())
						way.append(",").append(this.keysList.get(i));
				}
		}
		if (way.length() > 1) {
			str.insert(0, "01");
		}
		if (str.toString().startsWith(",")) {
			str.deleteCharAt(0);
		}
		if (way.toString().startsWith(",")) {
			way.deleteCharAt(0);
		}
		// With all eight rows on, both strings are cleared to empty, which loadSelections reads
		// back as all selected.
		if (checkAllSelected()) {
			ActivitySchool.selectedId = "";
			ActivitySchool.selectedName = "";
		} else {

			ActivitySchool.selectedId = str.toString();
			ActivitySchool.selectedName = way.toString();
		}
		// This call refreshes isAllSelected, which picks result 111 for a partial filter or 114
		// for all rows.
		checkAllSelected();
		if (!isAllSelected)
			setResult(111);
		else
			setResult(114);
		finish();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_obtainscreen);
		this.initViews();// 初始化
		// Flags must exist before the icons are refreshed on the next line.
		this.loadSelections();
		refreshOptionIcons();

	}

	final void refreshOptionIcons() {
		for (int i = 0; i < 8; i++) {
			if (mList.get(i))
				mImageViews[i].setVisibility(ImageView.VISIBLE);

			else
				mImageViews[i].setVisibility(ImageView.INVISIBLE);
		}
	}

	/**
	 * 当什么都没有选中时返回true。
	 */
	private boolean checkNoneSelected() {
		// Sets the field as well as returning it, since onClick and loadSelections read the field.
		isNoneSelected = true;
		for (Boolean b : mList) {
			if (b) {
				isNoneSelected = false;
			}
		}
		return isNoneSelected;
	}

	/**
	 * 当全部选中时返回true。
	 */
	private boolean checkAllSelected() {
		isAllSelected = true;
		for (Boolean b : mList) {
			if (!b)
				isAllSelected = false;
		}
		return isAllSelected;
	}

	/**
	 * keysList gets four info codes then four mode codes, matching row indexes 0-7. Each shared
	 * string is split on commas, and a row is on when any non-empty part equals its key. Parts
	 * that match no key, such as the "01" prefix, are ignored. ActivitySchool.selectedId and
	 * selectedName must not be null here, or split throws.
	 */
	private void loadSelections() {
		//_设置就业资讯与方式筛选选项的值
		this.keysList.add("21");
		this.keysList.add("20");
		this.keysList.add("11");
		this.keysList.add("12");

		this.keysList.add("1");
		this.keysList.add("2");
		this.keysList.add("3");
		this.keysList.add("4");
		String[] titles = ActivitySchool.selectedId.split(",");
		String[] subtitles = ActivitySchool.selectedName.split(",");

		for (int j = 0; j < 8; j++) {
			
			//每个选项的默认值都设置为false
			//选项逐一将值放入该数组 8
			this.mList.add(false);
			if (j < 4) {
				for (int i = 0; i < titles.length; i++) {
					if (!titles[i].isEmpty()
							&& titles[i].equals(this.keysList.get(j))) {
						this.mList.set(j, true);

					}
				}
			} else {
				for (int i = 0; i < subtitles.length; i++) {
					if (!subtitles[i].isEmpty()
							&& subtitles[i].equals(this.keysList.get(j))) {
						this.mList.set(j, true);

					}
				}
			}

		}
		checkAllSelected();
		checkNoneSelected();
		// No match at all, as with two empty strings, means every row is shown as selected.
		if (isNoneSelected) {
			for (int i = 0; i < mList.size(); i++) {
				mList.set(i, true);
			}
		}
	}
}
