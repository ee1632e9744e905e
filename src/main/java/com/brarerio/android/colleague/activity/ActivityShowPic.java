/*
 * Shows the user's selected photos in a swipeable pager, with a page counter and a per-photo
 * description. loadExtras reads the Data list, the start position, the type and the isSame flag.
 * loadPhotoViews creates one PhotoFragment per selected item, initViews wires the
 * ShowPicPagerAdapter, and showInitialPage jumps to the start position. Each page change runs
 * showPage to refresh the counter and the description. Tapping the description opens
 * ActivityShareSetTips with request 100. Back returns the possibly edited list with result code 1,
 * unless done was pressed first.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.fragment.PhotoFragment;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.model.Data;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.widget.PhotoViewViewPager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActivityShowPic extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener{

	PhotoViewViewPager viewPager;
	
	ShowPicPagerAdapter pagerAdapter;

	List<Fragment> fragments = new ArrayList<Fragment>();
	List<Data> dataList = new ArrayList<Data>();

	ArrayList<String> selectedPaths = new ArrayList<String>();

	int picUrlLength;

	private RelativeLayout topBar;
	RelativeLayout bottomBar;
	TextView pageIndexText;
	TextView descriptionText;
	TextView hideButton;
	TextView backButton;
	TextView doneButton;
	private ColleagueUser currentUser;
	int currentPosition;

	/**
	 * Set once done is pressed; after that, back finishes without handing the list back.
	 */
	private boolean finished = false;

	/**
	 * Only true when isSame, so in TYPE 10 the placeholder hint appears only in that case.
	 */
	private boolean hasHint = false;

	public int TYPE = -1;
	
	private boolean isSame;

	/**
	 * currentPosition defaults to 0. selectedPaths becomes null if the "selected" extra is absent,
	 * because getStringArrayList returns null for a missing key.
	 */
	private void loadExtras() {
		currentUser = CurrentUserHolder.getInstance().getCurrentUser();
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		TYPE = bundle.getInt("type", -1);
		isSame = bundle.getBoolean("isSame");
		picUrlLength = bundle.getInt("PicUrllength");
		dataList = (List<Data>) bundle.getSerializable("data");
		currentPosition = bundle.getInt("position");
		selectedPaths = bundle.getStringArrayList("selected");
		if(isSame){
			hasHint = true;
		}
	}

	private void bindPhotoListener(PhotoFragment fragment) {
		fragment.setListener(new ShowPicToggleListener(this));
	}

	/**
	 * The counter's total is the number of selected items, so position 2 with 5 selected shows
	 * "3/5". In TYPE 10, an empty or literal "null" description shows the placeholder only when
	 * hasHint is set; otherwise the previous text stays. Other types show mDescription, or the
	 * placeholder when it is null.
	 */
	private void showPage(int position) {
		currentPosition = position;
		descriptionText.scrollTo(0, 0);
		pageIndexText.setText((currentPosition+1)+"/"+countSelected());
		if (TYPE == 10) {
			if (!dataList.get(position).getPhotodescription().equals("null") && !dataList.get(position).getPhotodescription().equals(""))
				descriptionText.setText(dataList.get(position).getPhotodescription());
			else {
				if (hasHint) {
					descriptionText.setText("为图片添加描述哦");
				}
			}
		} else {
			if (dataList.get(position).mDescription != null) {
				descriptionText.setText(dataList.get(position).mDescription);
			} else {
				descriptionText.setText("为图片添加描述哦");
			}
		}
	}

	/**
	 * The done button and description editing are enabled for every type other than 10, and for
	 * TYPE 10 only when isSame.
	 */
	private void initListeners() {
		backButton.setOnClickListener(this);
		if (TYPE == 10) {
			if(isSame){
				doneButton.setVisibility(View.VISIBLE);
				doneButton.setOnClickListener(this);
				descriptionText.setOnClickListener(this);
			}else{
				doneButton.setVisibility(View.GONE);
			}
		} else {
			doneButton.setVisibility(View.VISIBLE);
			doneButton.setOnClickListener(this);
			descriptionText.setOnClickListener(this);
		}
	}
	
	/**
	 * Checks indices 0 to countSelected()-1 and skips unselected entries, so it relies on selected
	 * items coming first in dataList. For example, with 3 selected among 5 items, only indices 0
	 * to 2 are examined.
	 */
	private void loadPhotoViews() {
		int count;
		if (dataList != null) {
			count = countSelected();
		} else {
			return;
		}
		for(int i = 0; i < count; i++) {
			if (dataList.get(i).isUserSelectedPic) {
				PhotoFragment fragment = PhotoFragment.newInstance(dataList.get(i), bottomBar, topBar);
				bindPhotoListener(fragment);
				fragments.add(fragment);
			}
		}
	}

	/**
	 * Hands back the whole list, including any description edits, under "data" with result code 1.
	 */
	private void returnResult() {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("data", (Serializable) dataList);
		intent.putExtras(bundle);
		setResult(1, intent);
		finish();
	}

	private void initViews() {
		topBar = (RelativeLayout)findViewById(R.id.top_bar);
		bottomBar = (RelativeLayout)findViewById(R.id.rl_bottom);
		pageIndexText = (TextView)findViewById(R.id.tv_index);
		descriptionText = (TextView)findViewById(R.id.tv_desc);
		descriptionText.setMovementMethod(ScrollingMovementMethod.getInstance());
		hideButton = (TextView)findViewById(R.id.btn_hide);
		backButton = (TextView)findViewById(R.id.btn_back);
		doneButton = (TextView)findViewById(R.id.btn_done);
		viewPager = (PhotoViewViewPager)findViewById(R.id.photo_view_pager);
		pagerAdapter = new ShowPicPagerAdapter(this, getSupportFragmentManager()); 
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(this);
		hideButton.setOnClickListener(this);
	}

	/**
	 * Skipped when the list is null or empty, which leaves the pager at item 0 and the texts
	 * unset.
	 */
	private void showInitialPage() {
		if (dataList != null && dataList.size() > 0) {
			viewPager.setCurrentItem(currentPosition);
			showPage(currentPosition);
		}
	}

	/**
	 * Counts items flagged isUserSelectedPic. The result serves both as the page total and as the
	 * bound of the fragment loop.
	 */
	final int countSelected() {
		int ret  = 0;

		for (Data picData : dataList) {
			if (picData.isUserSelectedPic) {
				ret++;
			}
		}

		return ret;
	}

	private void refreshPager() {
		pagerAdapter.deleteCurrentPhoto();
	}

	private void hideControls() {
		hideButton.setVisibility(View.GONE);
		doneButton.setVisibility(View.GONE);
		backButton.setVisibility(View.GONE);
		bottomBar.setVisibility(View.GONE);
	}

	/**
	 * Shows the loading dialog, then asks ColleagueApi to delete the entry by its photowallid and
	 * old photo URL. ShowPicDeleteCallback receives the position to act on.
	 */
	protected void deletePhoto(final Data data, final int position) {
		RequestParams params = new RequestParams();
		params.put("authId", currentUser.getAuthId());
		params.put("photowallid", data.getPhotowallid());
		params.put("oldphotourl", data.getPhotourl());
		
		DialogUtil.showLoading(this);
		ColleagueApi.getInstance().deletePhotowall(params, new ShowPicDeleteCallback(this, position));
	}

	// 添加描述
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the ActivityShareSetTips round trip with result code 10 changes state here. The
		// returned "photo" list replaces dataList as a whole, and an empty mDescription shows the
		// placeholder.
		if (requestCode == 100 && resultCode == 10) {
			dataList = (List<Data>) data.getSerializableExtra("photo");
			String string = dataList.get(currentPosition).mDescription;
			if(string.equals("")){
				descriptionText.setText("为图片添加描述哦");
			}else{
				descriptionText.setText(string);	
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_pictures);		
		// loadExtras must run first, because loadPhotoViews and showInitialPage read dataList and
		// currentPosition.
		loadExtras();
		loadPhotoViews();
		initViews();
		initListeners();
		showInitialPage();
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int index) {
		showPage(index);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.btn_hide:
			hideControls();
			break;
		case R.id.btn_back:
			// Before done, back returns the list to the caller; after done, it just finishes
			// without setting a result here.
			if (!finished) {
				returnResult();
			} else {
				finish();
			}
			break;
		case R.id.btn_done:
			finished = true;
			refreshPager();
			break;
		case R.id.tv_desc:
			intent = new Intent(this, ActivityShareSetTips.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("data", (Serializable) dataList);
			bundle.putInt("type", TYPE);
			bundle.putInt("position", currentPosition);
			intent.putExtras(bundle);
			// Request code 100 is the one matched in onActivityResult.
			startActivityForResult(intent, 100);
			break;
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// returnResult already calls finish, and super.onBackPressed still runs afterwards.
		if (!finished) {
			returnResult();
		}
		super.onBackPressed();
	}
	
}
