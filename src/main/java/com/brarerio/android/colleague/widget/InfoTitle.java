/*
 * A title bar whose child views come from XML. Once inflation finishes, it looks those children up
 * by id and caches them, and its setters forward text, icons, listeners and visibility to them.
 * Every setter checks its target for null, so a call made before inflation finishes, or on a
 * layout without that child, does nothing. setTitle2 switches the bar from the main title to the
 * second one.
 */
package com.brarerio.android.colleague.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarerio.android.colleague.R;

/**
 * 标题栏。
 * 包含左侧按钮、标题、标题2、右侧按钮、右2菜单和下划线。
 */
public class InfoTitle extends RelativeLayout {

	private RelativeLayout mContainer;
	private ImageButton btnRight;
	private ImageButton btnLeft;
	private TextView btnRight2View;
	private TextView titleView;
	private TextView title2View;
	private ViewStub viewStub;
	private View splitLine;

	/**
	 * The only constructor takes attributes, so the bar is built by layout inflation rather than
	 * in code.
	 */
	public InfoTitle(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Children looked up with instanceof stay null when the id is absent or the view is of another
	 * type, since instanceof is false for null. The other lookups are cast directly and would
	 * throw on a type mismatch.
	 */
	private void initViews(){
		mContainer = (RelativeLayout) findViewById(R.id.container);
		titleView = (TextView) findViewById(R.id.tv_top);
		btnRight = (ImageButton) findViewById(R.id.btnright);
		btnRight2View = (TextView) findViewById(R.id.btn_right2);

		//左侧按钮
		View tempView = findViewById(R.id.btn_left);
		if(tempView instanceof ImageButton) {
			btnLeft = (ImageButton) tempView;
		}
		//标题2
		tempView = findViewById(R.id.tv_top2);
		if(tempView instanceof TextView) {
			title2View = (TextView) tempView;
		}
		
		//viewstub
		tempView = findViewById(R.id.stub);
		if(tempView instanceof ViewStub) {
			viewStub = (ViewStub) tempView;
		}
		
		//下划线
		splitLine = findViewById(R.id.split_line);
	}

	/**
	 * Children exist only after inflation completes, which is why the lookup happens here rather
	 * than in the constructor.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		initViews();
	}
	
	/**
	 * 设置背景资源
	 * @param resid
	 */
	public void setBackground(int resid) {
		// Sets the background of the container child, not of this view itself.
		if(mContainer!=null){
			mContainer.setBackgroundResource(resid);
		}
	}

	/**
	 * 设置左边按钮监听器
	 */
	public void setBtnLeftOnClickListener(OnClickListener onclick) {
		if (btnLeft != null){
			btnLeft.setOnClickListener(onclick);
		}
	}
	
	/**
	 * 设置右2菜单监听
	 * @param onclick
	 */
	public void setBtnRight2OnClickListener(OnClickListener onclick) {
		if (btnRight2View != null){
			btnRight2View.setOnClickListener(onclick);
		}
	}
	
	/**
	 * Takes a string resource id, not literal text.
	 */
	public void setBtnRight2Text(int textResid) {
		if (btnRight2View != null){
			btnRight2View.setText(textResid);
		}
	}
	
	/**
	 * 设置右2是否显示
	 */
	public void setBtnRight2Visiblity(int visiblity) {
		if (btnRight2View != null){
			btnRight2View.setVisibility(visiblity);
		}
	}

	/**
	 * 设置右边按钮背景
	 */
	public void setBtnRightBackground(int resid) {
		if (btnRight != null){
			btnRight.setImageResource(resid);
		}
	}

	/**
	 * 设置右边按钮点击事件监听器
	 */
	public void setBtnRightOnClickListener(OnClickListener onclick) {
		if (btnRight != null){
			btnRight.setOnClickListener(onclick);
		}
	}
	/**
	 * 设置右边按钮是否显示
	 * @param visibility
	 */
	public void setBtnRightVisiblity(int visibility) {
		if (btnRight != null){
			btnRight.setVisibility(visibility);
		}
	}
	
	/**
	 * 设置下划线背景
	 * @param resid
	 */
	public void setSplitLineBackground(int resid) {
		if (splitLine != null){
			splitLine.setBackgroundResource(resid);
		}
	}

	/**
	 * 设置标题
	 */
	public void setTitle(String title) {
		if(titleView != null){
			titleView.setText(title);
		}
	}

	/**
	 * 设置标题2
	 */
	public void setTitle2(String title) {
		// Shows the second title and hides the main one; the main title is hidden even when no
		// second title view exists.
		if(title2View != null){
			title2View.setText(title);
			title2View.setVisibility(View.VISIBLE);
		}
		
		if(titleView != null)
		titleView.setVisibility(GONE);
	}
	
	/**
	 * 设置标题2颜色
	 */
	public void setTitle2TextColor(int color) {
		if(title2View != null){
			title2View.setTextColor(color);
		}
	}

	/**
	 * 设置标题监听
	 */
	public void setTitleOnClickListener(OnClickListener onclick) {
		if(titleView != null)titleView.setOnClickListener(onclick);
	}

	/**
	 * 设置标题是否显示
	 */
	public void setTitleVisibility(boolean visible) {
		if (titleView == null)return ;
		if(visible){
			titleView.setVisibility(View.VISIBLE);
		}else{
			titleView.setVisibility(View.GONE);
		}
	}
	
}
