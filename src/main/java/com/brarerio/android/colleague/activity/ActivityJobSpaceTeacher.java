/*
 * Shows a teacher or HR user's space: a header with profile details, a middle area, a tab bar and
 * a one-page ViewPager that holds a JobSpaceFragment. onCreate registers a network receiver, reads
 * the intent extras (space type, own-space flag, uid, attention state), resets the panel flags and
 * builds the views, and onResume fills the profile text each time the screen returns. The static
 * expandPanel and collapsePanel share static view references, flags and one ValueAnimator, and
 * change the pager height by the summed heights of the header, middle and tab layouts. The back
 * key is tried in order on the popup, the fragment and then this screen. Both popup menus share
 * one lazily created window whose buttons are wired in onPop by layout id.
 */
package com.brarerio.android.colleague.activity;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.GestureDetectorCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.ApiUrls;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.auth.AuthManager;
import com.brarerio.android.colleague.manager.HttpRequester;
import com.brarerio.android.colleague.util.ResultCallback;
import com.brarerio.android.colleague.manager.UserManager;
import com.brarerio.android.colleague.model.User;
import com.brarerio.android.colleague.receiver.NetworkReceiver;
import com.brarerio.android.colleague.util.DialogUtils;
import com.brarerio.android.colleague.widget.DetailActionListener;
import com.brarerio.android.colleague.widget.InfoTitle;
import com.brarerio.android.colleague.widget.ParentViewPager;
import com.brarerio.android.colleague.widget.PopupMenuWindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.http.message.BasicNameValuePair;

/**
 * 教师空间、HR空间activity
 */
@SuppressLint("NewApi")
public class ActivityJobSpaceTeacher extends BaseActivity implements DetailActionListener
{
	/**
	 * One slot, filled by createFragment; its length also sets the pager's offscreen page limit,
	 * and onKeyUp reads slot 0.
	 */
	BaseFragment[] fragments=new BaseFragment[1];
	/**
	 * Read in onResume and passed to refreshUserInfo, which replaces it with the logged-in user on
	 * one's own space.
	 */
	public static User currentUser;
	
	String avatarUrl;
	String userId,nickName;
	String sexLabel,ageLabel;
	/**
	 * Space type code read by getSubType, setTitleStyle and updateBottomTabs: "09"/"10" get the HR
	 * title and "05"/"06"/"07" the teacher title.
	 */
	static String jobSpaceType;
	/**
	 * Static so the static expandPanel and collapsePanel can read the layout heights without an
	 * instance.
	 */
	static RelativeLayout headerLayout,middleLayout,bottomLayout;
	static View spaceDivider;
	ImageView avatarView,attStateIcon;
    ImageView typeIcon;
	RelativeLayout leftTabLayout,rightTabLayout;
	
	TextView firstTabText,shareText, dynamicText;
	//标题栏
	static InfoTitle titleBar;
	public static ParentViewPager contentPager;
	private NetworkReceiver networkReceiver=new NetworkReceiver(this);

	//页面手势识别
	private GestureDetectorCompat gestureDetector;

	
	int myUid;
	int userUid;
	/**
	 * Set to the start time of every expand or collapse animation.
	 */
	static long lastAnimTime;
	boolean isSelf;
	boolean isUserLogined;
	String attState;
	/**
	 * isPanelOpen is the guard for expandPanel, collapsePanel and handleBackPressed; both flags
	 * are cleared in resetState.
	 */
	public static boolean isPanelOpen,isExpanded;
	public static int displayMode;

	static float slideOffset=0.0f;
	
	/**
	 * expandPanel does nothing while this is non-null, so whatever clears it decides when the
	 * panel may expand again.
	 */
	static ValueAnimator slideAnimator=null;
	
	PopupMenuWindow popupWindow;
	SpaceViewHelper spaceHelper=new SpaceViewHelper(this);
	private ResultCallback recommendCallback=new RecommendCallback(this);
	private ResultCallback shareCallback=new UserInfoCallback(this);
	public ResultCallback attentionCallback=new AttentionCallback(this);
	public ResultCallback cancelAttentionCallback=new CancelAttentionCallback(this);
	

	@Override
	public boolean canSwipeBack() {
		return true;
	}

	
	
	
	/**
	 * Builds the arguments for the single page: title "1", type 5, sub_type from getSubType, and
	 * is_self and mUid as strings. The fragment is kept in the array so onKeyUp can later forward
	 * the back key to it.
	 */
	BaseFragment createFragment(int idx)
	{
		Bundle bundle;
		switch(idx)
		{
		case 0:
			bundle=new Bundle();
			bundle.putString("title","1");
			bundle.putInt("type",5);
			bundle.putInt("sub_type",getSubType(jobSpaceType));
			// Sent as the text "true"/"false"; mUid becomes "-1" when the uid extra was missing.
			bundle.putString("is_self",isSelf+"");
			bundle.putString("mUid",userUid+"");
			this.fragments[idx]=JobSpaceFragment.newInstance();
			this.fragments[idx].setArguments(bundle);
			break;
		}
		return fragments[idx];
	}
	
	//显示确认对话框
	final void showConfirmDialog(String msg,int type)
	{
		// A "?" is appended to the message, and the type goes to ConfirmDialogListener to choose
		// what the confirm button does.
		DialogUtils.showDialog(this, null,msg+"?",true,true,"确定","取消", new ConfirmDialogListener(this,type), null);
	}
	
	//展开面板
	public static boolean expandPanel()
	{
		boolean res=false;
		if(slideAnimator!=null||isPanelOpen||contentPager==null)
			return res;
		int baseY=(int) contentPager.getY();
		int startH=contentPager.getHeight();
		int maxH=headerLayout.getHeight()+middleLayout.getHeight()+bottomLayout.getHeight()+startH;
		isPanelOpen=true;
		isExpanded=true;
		slideAnimator=ValueAnimator.ofInt(startH,maxH);
		slideAnimator.setDuration(500);
		slideAnimator.addUpdateListener(new ExpandUpdateListener(maxH,baseY,startH));
		slideAnimator.start();
		lastAnimTime=System.currentTimeMillis();
		res=true;
		return res;
	}
	
	//收起面板
	public static boolean collapsePanel()
	{
		boolean res=false;
		// This guard checks the pager's view Animation, not slideAnimator, plus the open flag.
		if((contentPager!=null&&contentPager.getAnimation()!=null)||!isPanelOpen)
			return res;
		int baseY=(int) contentPager.getY();
		int startH=contentPager.getHeight();
		// Mirror of expandPanel: with the same heights a 1400 pager shrinks to 800.
		int minH=startH-(headerLayout.getHeight()+middleLayout.getHeight()+bottomLayout.getHeight());
		isPanelOpen=false;
		isExpanded=false;
		slideAnimator=ValueAnimator.ofInt(startH,minH);
		slideAnimator.setDuration(500);
		slideAnimator.addUpdateListener(new CollapseUpdateListener(minH,baseY,startH));
		slideAnimator.start();
		lastAnimTime=System.currentTimeMillis();
		res=true;
		return res;
	}

	private void initViews()
	{
		this.gestureDetector = new GestureDetectorCompat(this, new GestureListener(this,true));

		this.initTitleBar();
		// Set to 1 on every view build.
		displayMode=1;
		
		typeIcon=(ImageView) findViewById(R.id.space_pager_tab_icon);
		avatarView=(ImageView) findViewById(R.id.avatarView);
		leftTabLayout=( RelativeLayout) findViewById(R.id.rl_space_pager_tab_left);
		rightTabLayout=(RelativeLayout) findViewById(R.id.rl_space_pager_tab_right);
		headerLayout=(RelativeLayout) findViewById(R.id.rl_header);
		middleLayout=(RelativeLayout) findViewById(R.id.rl_space_middle);
		bottomLayout=(RelativeLayout) findViewById(R.id.rl_space_pager_tab);
		firstTabText=(TextView) findViewById(R.id.tv_space_pager_tab);
		shareText=(TextView) findViewById(R.id.space_share_text);
		dynamicText=(TextView) findViewById(R.id.space_dynamic_text);
		spaceDivider=findViewById(R.id.space_divider);
		
		//头部区域的点击事件
		RelativeLayout titleArea=(RelativeLayout) findViewById(R.id.rl_job_space_header2);
		titleArea.setOnClickListener(new TeacherHeaderClickListener(this));
		
		
		
		//面板容器
		contentPager=(ParentViewPager) findViewById(R.id.viewpager_space_content);
		// A limit equal to the fragment count keeps every page alive when it is off screen.
		contentPager.setOffscreenPageLimit(fragments.length);
		contentPager.setAdapter(new TeacherSpacePagerAdapter(this));
		contentPager.setOnPageChangeListener(new PageChangeListener(this));
		
		// Non-transparent style: for types outside 05–07 and 09–10 this hides the pager, and
		// handleBackPressed can later show it again.
		setTitleStyle(false);
		updateBottomTabs();

	}
	/**
	 * Maps type codes to the fragment's sub_type: "05" or "06" gives 2, "07" gives 4, "09" gives
	 * 5, "10" gives 3, anything else 0. The type must not be null.
	 */
	int getSubType(String type)
	{
		int subType=0;
		if(type.equals("05")||type.equals("06"))
			subType=2;
		else if(type.equals("07"))
			subType=4;
		else if(type.equals("09"))
			subType=5;
		else if(type.equals("10"))
			subType=3;
		return subType;
	}
	
	//显示弹出菜单
	void showPopup(View parent)
	{
		// No window is shown on an activity that is closing.
		if(isFinishing()) return;
		// The window is created once and shared with showOtherUserPopup, so whichever method runs
		// first fixes the layout and size.
		if(this.popupWindow==null)
		{
			int w=this.getResources().getDimensionPixelSize(R.dimen.popwindow_width);
			int h=this.getResources().getDimensionPixelSize(R.dimen.popwindow_height2);
			this.popupWindow=new PopupMenuWindow(this.getLayoutInflater(), this, R.layout.popup_user_others, 0, w, h);
		}
		this.popupWindow.show((WindowManager) this.getSystemService(Context.WINDOW_SERVICE), parent, PopupConfig.offset, 0);
		
	}
	void refreshUserInfo(User user)
	{
		// On one's own space the logged-in user is shown whatever was passed; with no user the
		// views stay as they are.
		if(isSelfSpace())
			user= UserManager.getInstance().getLoginedUser();
		if(user==null) return;
		String age="";
		String sex="";
		//设置关注状态图标
		attStateIcon=(ImageView) findViewById(R.id.iv_attention_type_space);
		if(isSelfSpace())
		{
			this.attStateIcon.setVisibility(View.GONE);
			
		}
		else
		{
			this.attStateIcon.setVisibility(View.VISIBLE);
			// attState defaults to "00" in readIntentExtras: "00" shows the type_00 icon, "01" the
			// type_02 icon, any other value the type_03 icon.
			if(attState.equals("00"))
			{
				this.attStateIcon.setImageResource(R.drawable.btn_attention_type_00);
			}
				
			else if(attState.equals("01"))
				this.attStateIcon.setImageResource(R.drawable.btn_attention_type_02);
			else
				this.attStateIcon.setImageResource(R.drawable.btn_attention_type_03);
			this.attStateIcon.setOnClickListener(new PhotoClickListener(this));
		}

			
			
		//设置空间信息
		TextView address=(TextView)findViewById(R.id.tv_space_address);
		TextView userDescription=(TextView)findViewById(R.id.tv_space_user_description);
		// Only one's own description gets the edit listener.
		if(isSelf)
		userDescription.setOnClickListener(new DescriptionEditListener(this,userDescription));
		TextView org=(TextView)findViewById(R.id.tv_space_pager_tab);
		TextView user_age=(TextView)findViewById(R.id.tv_space_user_age);
		TextView user_sex_g=(TextView)findViewById(R.id.tv_space_user_sex_g);
		TextView user_nick=(TextView)findViewById(R.id.tv_col_nickname);
		TextView contphone=(TextView)findViewById(R.id.tv_phone_info);
		//学校名字
		String schid = "";

		// The branch follows the logged-in user's role from UserManager, then reads the displayed
		// user's teacher or HR school id and names it through code table 0.
		if(UserManager.getInstance().isTeacher())
		{
			if(user.mTeacher.schid!=null&&!user.mTeacher.schid.isEmpty())
			{
				schid = DataManager.getInstance().getCodeTable(0).getName(user.mTeacher.schid);
				// Three trailing spaces keep a gap after the school name in the tab text.
				schid = schid.trim()+"   ";
			}
		}
		else if(UserManager.getInstance().isHr()||UserManager.getInstance().isHrManager())
		{
			if(user.mHR.defaultschid!=null&&!user.mHR.defaultschid.isEmpty())
			{
				schid = DataManager.getInstance().getCodeTable(0).getName(user.mHR.defaultschid);
				schid = schid.trim()+"   ";
			}
		}
		//设置昵称
		if(user.nick!=null&&!user.nick.isEmpty())
		user_nick.setText(user.nick);
		//年龄
		Date d = new Date();  
	    // Only the year is taken from the current date.
	    SimpleDateFormat sdf = new SimpleDateFormat("yyyy");  
	    String y_m_d = sdf.format(d);
	    if(user.birthday!=null&&!user.birthday.isEmpty())
	    {
	     if(user.birthday.equals(null))
	     {
	    	 age = "";
	     }
	     else{	    	 
	    	 
			// Age is the current year minus the first four characters of birthday, so birthday
			// must start with four digits or parseInt throws; months are ignored.
			int mYear = Integer.parseInt(y_m_d);
			String string = user.birthday.substring(0, 4);
	
			int Year = Integer.parseInt(string);
		 
			age = (mYear - Year) + "";
	    
	     }
	    }
	    
	    if(user.sex!=null&&!user.sex.isEmpty())
	    {
	    	// "1" shows 男, "2" shows 女, any other value leaves it blank.
	    	if(user.sex.equals("1"))
	    		sex="男";
	    	else if(user.sex.equals("2"))
	    		sex="女";
	    	else
	    		sex="";
	    }
	    
		if(user.isShowSex())
	    user_sex_g.setText(sex);
		if(user.isShowAge())
		user_age.setText(age);
		// When both are shown the age text is set again with "/" as separator, e.g. "30/" followed
		// by the sex view.
		if(user.isShowSex()&&user.isShowAge())
			user_age.setText(age+"/");
		org.setText(schid);
		String district=user.location;
		if(district!=null&&!district.isEmpty())
		address.setText(AddressUtils.formatLocation(district));
	    String userD = user.description;
		if(userD!=null&&!userD.isEmpty())
		userDescription.setText(userD);
		else
			userDescription.setText("一句话介绍/自荐宣言/给年轻人的建议");
		// The same view shows the phone when phone display is on, otherwise the email; a missing
		// value clears it.
		if(user.isShowPhone())
		{
			//手机号
			if(user.contphone!=null&&!user.contphone.isEmpty())
				contphone.setText(user.contphone);
			else
				contphone.setText("");
		}
		else
		{
			//邮箱地址
			if(user.email!=null&&!user.email.isEmpty())
				contphone.setText(user.email);
			else
				contphone.setText("");
		}
		
		
		String nipicurl=user.nipicurl;
		// An empty or missing URL shows the default avatar; otherwise the image loads
		// asynchronously with the app's placeholder options.
		if(nipicurl==null||nipicurl.length()==0)
			avatarView.setImageResource(R.drawable.default_avatar);
		else
			ImageLoader.getInstance().displayImage(nipicurl, avatarView, MyApplication.getInstance().placeholderImageOptions);
	}
	//设置界面样式
	void setTitleStyle(boolean isTransparent)
	{

		// HR types 09/10 and teacher types 05–07 get a fixed solid title whatever isTransparent
		// is. Only other types switch: true shows the pager with white text on transparent
		// backgrounds, false hides the pager, turns the text gray and empties the title.
		if(jobSpaceType.equals("09")||jobSpaceType.equals("10"))
		{
			titleBar.setBackground(R.color.title_bg);
			titleBar.setTitle2("HR空间");
			titleBar.setTitle2TextColor(this.getResources().getColor(R.color.white));
			titleBar.setSplitLineBackground(R.color.iv_line_cyan);
		}
		else if(jobSpaceType.equals("05")||jobSpaceType.equals("06")||jobSpaceType.equals("07"))
		{
			titleBar.setBackground(R.color.title_bg);
			titleBar.setTitle2("教师空间");
			titleBar.setTitle2TextColor(this.getResources().getColor(R.color.white));
			titleBar.setSplitLineBackground(R.color.iv_line_cyan);
		}
		else
		{
			if(isTransparent)
			{
				// Any running fade on the pager is cleared before its visibility changes.
				contentPager.clearAnimation();
				contentPager.setVisibility(View.VISIBLE);
				titleBar.setBackground(R.color.title_bg_transparent);
				titleBar.setTitle2("教师空间");
				titleBar.setTitle2TextColor(this.getResources().getColor(R.color.white));
				titleBar.setSplitLineBackground(R.color.iv_line_cyan);

				RelativeLayout RelativeLayout1=(RelativeLayout) findViewById(R.id.rl_space_pager_tab_left);
				RelativeLayout RelativeLayout2=(RelativeLayout) findViewById(R.id.rl_space_pager_tab_right);
				TextView contentView=(TextView)findViewById(R.id.tv_space_pager_tab);
				TextView summaryView=(TextView)findViewById(R.id.tv_space_user_edu);
				TextView personAge = (TextView)findViewById(R.id.tv_space_user_age);
				TextView personSex = (TextView)findViewById(R.id.tv_space_user_sex_g);
				TextView personPosi = (TextView)findViewById(R.id.tv_space_address);
				TextView personNick = (TextView)findViewById(R.id.tv_col_nickname);
				TextView personIntro = (TextView)findViewById(R.id.tv_space_user_description);

				// "#00000000" is fully transparent, letting the content behind show through.
				personIntro.setBackgroundColor(Color.parseColor("#00000000"));
				RelativeLayout1.setBackgroundColor(Color.parseColor("#00000000"));
				RelativeLayout2.setBackgroundColor(Color.parseColor("#00000000"));
				
				summaryView.setTextColor(this.getResources().getColor(R.color.white));
				personIntro.setTextColor(this.getResources().getColor(R.color.white));
				contentView.setTextColor(this.getResources().getColor(R.color.white));
				personAge.setTextColor(this.getResources().getColor(R.color.white));
				personSex.setTextColor(this.getResources().getColor(R.color.white));
				personPosi.setTextColor(this.getResources().getColor(R.color.white));
				personNick.setTextColor(this.getResources().getColor(R.color.white));
			}
			else
			{
				contentPager.clearAnimation();
				contentPager.setVisibility(View.GONE);
				RelativeLayout RelativeLayout1=(RelativeLayout) findViewById(R.id.rl_space_pager_tab_left);
				RelativeLayout RelativeLayout2=(RelativeLayout) findViewById(R.id.rl_space_pager_tab_right);
				TextView contentView=(TextView)findViewById(R.id.tv_space_pager_tab);
				TextView summaryView=(TextView)findViewById(R.id.tv_space_user_edu);
				TextView personAge = (TextView)findViewById(R.id.tv_space_user_age);
				TextView personSex = (TextView)findViewById(R.id.tv_space_user_sex_g);
				TextView personPosi = (TextView)findViewById(R.id.tv_space_address);
				TextView personNick = (TextView)findViewById(R.id.tv_col_nickname);
				TextView personIntro = (TextView)findViewById(R.id.tv_space_user_description);
				
				personIntro.setTextColor(this.getResources().getColor(R.color.gray));
				contentView.setTextColor(this.getResources().getColor(R.color.gray));
				summaryView.setTextColor(this.getResources().getColor(R.color.gray));
				personAge.setTextColor(this.getResources().getColor(R.color.gray));
				personSex.setTextColor(this.getResources().getColor(R.color.gray));
				personPosi.setTextColor(this.getResources().getColor(R.color.gray));
				personNick.setTextColor(this.getResources().getColor(R.color.gray));
				
				
				
				titleBar.setBackground(R.color.title_bg_transparent);
				titleBar.setTitle2("");
				titleBar.setTitle2TextColor(this.getResources().getColor(R.color.white));
				titleBar.setSplitLineBackground(R.color.iv_line);
			}
		}
	}
	
	
	//显示非本人用户的弹出菜单
	void showOtherUserPopup(View parent)
	{
		// Same as showPopup but with the attention layout and height3, sharing the same window
		// field.
		if(isFinishing()) return;
		if(this.popupWindow==null)
		{
			int w=this.getResources().getDimensionPixelSize(R.dimen.popwindow_width);
			int h=this.getResources().getDimensionPixelSize(R.dimen.popwindow_height3);
			this.popupWindow=new PopupMenuWindow(this.getLayoutInflater(), this, R.layout.popup_user_attention, 0, w, h);
		}
		this.popupWindow.show((WindowManager) this.getSystemService(Context.WINDOW_SERVICE), parent, PopupConfig.offset, 0);
	}
	//查看别人的空间的时候，记录访问这个空间
	public void sendVisitRecord(String hostUid){
		int myuid ;
		
		ArrayList<BasicNameValuePair> params = null;
			
			myuid = UserManager.getInstance().getLoginedUser().uid;
			//自己访问自己的不记录
			if (Integer.parseInt(hostUid) !=myuid) {
				//非自己的记录
				params = new ArrayList<BasicNameValuePair>();
				//被访问者
				params.add(new BasicNameValuePair("hostuid",hostUid));
				//访问者
				params.add(new BasicNameValuePair("visitorsuid",UserManager.getInstance().getLoginedUser().uid+""));
				params.add(new BasicNameValuePair("authId", AuthManager.getAuthId()));
			}
			
		
		
		HttpRequester.postQuietly(params, ApiUrls.RECORD_VISIT, null);
	}
	@Override
	public void onPopClosed() 
	{
		
	}
	
	//从intent读取数据
	Bundle readIntentExtras()
	{
		Bundle extras=null;
		Intent intent=getIntent();
		if(intent!=null)
		{
			extras=intent.getExtras();
			if(extras!=null)
			{
				// Defaults when extras are missing: type "", own space, logged in, uid -1,
				// attention "00".
				this.jobSpaceType=extras.getString("type","");
				this.isSelf=extras.getBoolean("is_self", true);
				this.isUserLogined=extras.getBoolean("is_userlogined", true);
				this.userUid=extras.getInt("uid",-1);
				this.attState=extras.getString("attstate", "00");
				// For another user's space, an asynchronous profile load starts with shareCallback
				// and the visit is recorded.
				if(!isSelf)
				{
					UserManager.getInstance().loadUserInfo(Integer.toString(this.userUid), shareCallback);
					sendVisitRecord(this.userUid+"");
				}
			}
		}
		return extras;
	}
	//初始化本类状态
	public void resetState()
	{
		isPanelOpen=false;
		isExpanded=false;
		// Needs a logged-in user.
		myUid=UserManager.getInstance().getLoginedUser().uid;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_job_space_college);
		// Closes any progress dialog that is still showing.
		DialogUtils.dismissProgress();
		IntentFilter filter = new IntentFilter(); 
        // The receiver listens only for this custom broadcast action; onDestroy unregisters it.
        filter.addAction("com.brarerio.android.myfuture.broadcastreceiver.InternetBroadCastReceiver");  
        registerReceiver(networkReceiver, filter);  
    	// Must run before initViews, because initTitleBar, setTitleStyle and updateBottomTabs read
    	// isSelf and jobSpaceType.
    	readIntentExtras();
    	resetState();
		this.initViews();
	}
	
	//设置底端两个选项卡按钮的功能
	void updateBottomTabs()
	{
		ShareListener shareListener=new ShareListener(this);
		MomentListener momentListener=new MomentListener(this);
		
		  if(jobSpaceType.equals("09")||jobSpaceType.equals("10"))
		{
			if(typeIcon!=null)
			typeIcon.setImageResource(R.drawable.ic_space_recuire);
			leftTabLayout.setOnClickListener(shareListener);
			rightTabLayout.setOnClickListener(shareListener);
			firstTabText.setText("");
			if(shareText!=null)
			shareText.setText("分享");
			if(dynamicText!=null)
			dynamicText.setText("动态");
		}
		else if(jobSpaceType.equals("05")||jobSpaceType.equals("06")||jobSpaceType.equals("07"))
		{
			if(typeIcon!=null)
			typeIcon.setImageResource(R.drawable.tree);
			leftTabLayout.setOnClickListener(momentListener);
			rightTabLayout.setOnClickListener(momentListener);
			firstTabText.setText("");
			if(shareText!=null)
			shareText.setText("分享");
			if(dynamicText!=null)
			dynamicText.setText("动态");
		}
	}
	
	//判断是本人的空间还是非本人
	boolean isSelfSpace()
	{
		return isSelf;
	}



	/**
	 * Acts only on another user's space: first re-shows a hidden pager, else collapses an open
	 * panel. Returns false so the default back handling runs.
	 */
	boolean handleBackPressed()
	{
		boolean handled=false;
		if(!this.isSelfSpace())
		{
			if(this.contentPager!=null&&this.contentPager.getVisibility()==View.GONE)
			{
				showSpacePager();
				handled=true;
			}
			else if(this.isPanelOpen)
			{
				this.collapsePanel();
				handled=true;
			}
		}
		return handled;
	}
	
	//初始化标题栏
	void initTitleBar()
	{
		titleBar=(InfoTitle) findViewById(R.id.title_college_space);
		titleBar.setBtnLeftOnClickListener(new TeacherBackClickListener(this));
		// Own space gets the menu icon, others the share icon; the click goes to the same listener
		// either way.
		if(isSelfSpace())
			titleBar.setBtnRightBackground(R.drawable.btn_title_point_black);
		else
			titleBar.setBtnRightBackground(R.drawable.btn_title_share_black);
		titleBar.setBtnRightOnClickListener(new TeacherRightClickListener(this));
	}

	//显示space pager
	boolean showSpacePager()
	{
		boolean handled=false;
		//头部动画
		if(contentPager.getVisibility()!=View.VISIBLE&&contentPager.getAnimation()==null)
		{
			Animation anim=AnimationUtils.loadAnimation(this, R.anim.alpha_slide_out);
			anim.setAnimationListener(new SlideOutListener(this));
			contentPager.startAnimation(anim);
			handled=true;
		}
		
		return handled;
	}

	//自荐
	void recommendSelf()
	{
		// Only on one's own space: sends the formatted home location and shows a progress dialog
		// until recommendCallback responds. The popup is hidden in every case.
		if(isSelfSpace())
		{
			//自荐的地址为自己所在城市
			User user=UserManager.getInstance().getLoginedUser();
			if(user!=null)
			{
				String local=user.location;
				local=AddressUtils.formatLocation(local);
				DialogUtils.showProgress((Context) this, "自荐中...");
				UserManager.getInstance().selfRecommend(local, recommendCallback);
			}
		}
		if(popupWindow!=null)
			popupWindow.hide();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(networkReceiver);
	}
	//响应返回键
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Back first closes a showing popup, then lets the fragment, then this screen consume it.
		if(keyCode == KeyEvent.KEYCODE_BACK&&popupWindow!=null&&popupWindow.closeIfShowing())
			return true;
		
		if(keyCode == KeyEvent.KEYCODE_BACK) 
        {
			// Slot 0 is expected to be a JobSpaceFragment or still null.
			JobSpaceFragment fragment=(JobSpaceFragment) fragments[0];
			
        	if(fragment!=null&&fragment.handleBackPressed())
        		return true;
        	else if(this.handleBackPressed())
        		return true;
            else
            	return super.onKeyUp(keyCode, event);
        } 
        else
            return super.onKeyUp(keyCode, event);
	}

	//弹出菜单的事件监听器
	@Override
	public void onPop(View popupWindow) {
		int popId=-1;
		View view=popupWindow;
		
		if(this.popupWindow!=null&&view!=null)
		{
			// The layout id comes from the window field, not the view passed in.
			popId=this.popupWindow.getLayoutId();
			if(popId==R.layout.popup_space)
			{
				RelativeLayout btnTab2=(RelativeLayout) view.findViewById(R.id.rl_popup_share);
				RelativeLayout btnTab3=(RelativeLayout) view.findViewById(R.id.rl_popup_dynamic);
				btnTab2.setOnClickListener(new TeacherShareClickListener(this));
				btnTab3.setOnClickListener(new TeacherDynamicClickListener(this));
			}
			else if(popId==R.layout.popup_user_others)
			{
				TextView btnReport=(TextView) view.findViewById(R.id.tv_call_popup);
		        TextView btnFav=(TextView) view.findViewById(R.id.tv_message_popup);
		        TextView btnRecommend=(TextView) view.findViewById(R.id.tv_lookrecord_popup);
		        View line1=view.findViewById(R.id.line_popup);
		        View line2=view.findViewById(R.id.line_popup1);
		        TextView btnApply=(TextView) view.findViewById(R.id.tv_takemoney_popup);
		        btnReport.setOnClickListener(new CallListener(this));
		        btnFav.setOnClickListener(new MessageListener(this));
		        btnRecommend.setOnClickListener(new VisitListener(this));
		        btnApply.setOnClickListener(new ApplyListener(this));
		        //隐藏以下控件
		        line1.setVisibility(View.GONE);
		        line2.setVisibility(View.GONE);
		        btnRecommend.setVisibility(View.GONE);
		        btnApply.setVisibility(View.GONE);
		        if(isSelfSpace())
		        {
		        	User user=UserManager.getInstance().getLoginedUser();
		        	if(user!=null&&user.isZj())
		        		btnRecommend.setText("撤销自荐");
		        }

			}
			else if(popId==R.layout.popup_user_attention)
			{
				TextView btnReport=(TextView) view.findViewById(R.id.tv_call_attention_popup);
		        TextView btnTrading=(TextView) view.findViewById(R.id.tv_message_attention_popup);
		        TextView btnFav=(TextView) view.findViewById(R.id.tv_lookrecord_popup);
		        View line=view.findViewById(R.id.line_popup1);
		        TextView btnRecommend=(TextView) view.findViewById(R.id.tv_takemoney_popup);
		        
		        
		        btnReport.setOnClickListener(new CallListenerAtt(this));
		        btnTrading.setOnClickListener(new MessageListenerAtt(this));
		        btnFav.setOnClickListener(new VisitListenerAtt(this));
		        btnRecommend.setOnClickListener(new ApplyListenerAtt(this));
		        // Only call, message and visit-record stay visible in the attention menu.
		        btnRecommend.setVisibility(View.GONE);
		        line.setVisibility(View.GONE);

			}
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to the screen, so profile edits made elsewhere show up.
		this.refreshUserInfo(currentUser);
	}
	

}
