package com.brarerio.android.colleague.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.count.CountState;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.util.ResultCallback;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.util.DialogUtil;

/**
 * Profile tab. It shows the user header and the counts and badges for friends, fans, visitors and
 * dynamics. The badges are driven by RedPointManager under the key "FragmentMainNew".
 */
public class MineFragment extends BaseFragment implements View.OnClickListener, ValueListener, ResultCallback  {
	
	private ColleagueUser currentUser;
	  
	int unreadLikeCount;

    ImageView avatarView;
	ClipboardManager cm;
	ClipData clipData;
	
	TextView nameView;
	TextView numberView;
	TextView infoView;
	TextView activeCountView;
	
	RedPointStore messageListener;
	RedPointManager messageManager;
    
	String savedUrl;
	String savedRealUrl;

    boolean hasLoaded = false;
    boolean isLoading = false;

    private RelativeLayout dynamicEntry;

    private FrameLayout overlayFrame;

    /**
     * Sent with startActivityForResult. onActivityResult checks the literal 10, so the two values
     * must stay the same.
     */
    private int requestCode = 10;

    private boolean pendingUpdate = false;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    void onVisibilityChanged(boolean visible) {

    }
    
    private void bindClickListeners() {

        dynamicEntry.setOnClickListener(this);
        avatarView.setOnClickListener(this);
    }
    
   private void bindUserInfo(){

       // Throws NullPointerException if the avatar URL is null. Only an empty string skips
       // loading.
       if(!currentUser.getNapicurl().equals("")) {
           DisplayImageOptions options = new DisplayImageOptions.Builder().cacheOnDisk(true).cacheInMemory(true).build();
           ImageLoader.getInstance().displayImage(currentUser.getNapicurl(), avatarView, options);
       }

       nameView.setText(currentUser.getName());
       numberView.setText("No." + currentUser.getEmployeenum());
   }

    private TextView dynamicCountView;
    private TextView friendCountView;
    TextView likeBadgeView;
    TextView commentBadgeView;
    private TextView fansCountView;
    TextView fansBadgeView;
    TextView badgeView;

    int pendingCount;
    int newFriendCount;

    void initViews(View root) {

        avatarView = (ImageView) root.findViewById(R.id.avatar);
        nameView = (TextView) root.findViewById(R.id.name);
        numberView = (TextView) root.findViewById(R.id.number);
        infoView = (TextView) root.findViewById(R.id.mine_info);
        dynamicCountView = (TextView) root.findViewById(R.id.dynamic_count);
        fansCountView = (TextView) root.findViewById(R.id.fans_count);
		friendCountView = (TextView) root.findViewById(R.id.friend_count);
		activeCountView = (TextView) root.findViewById(R.id.active_count);
        likeBadgeView = (TextView) root.findViewById(R.id.fans_new_count_tv);
        commentBadgeView = (TextView) root.findViewById(R.id.friend_new_count_tv);
        fansBadgeView = (TextView) root.findViewById(R.id.active_new_count_tv);
        badgeView = (TextView) root.findViewById(R.id.dynamic_new_count_tv);
        overlayFrame = (FrameLayout) root.findViewById(R.id.framelayout);
        dynamicEntry = (RelativeLayout) root.findViewById(R.id.my_data_rl);

        RelativeLayout friendEntry = (RelativeLayout) root.findViewById(R.id.rl_colleague_data);
        RelativeLayout colleagueEntry = (RelativeLayout) root.findViewById(R.id.rl_my_colleagues);
        // This local shadows the dynamicEntry field, so the field keeps its my_data_rl view and
        // the listener that bindClickListeners sets on it.
        RelativeLayout dynamicEntry = (RelativeLayout) root.findViewById(R.id.rl_dynamic);
        RelativeLayout mineDynamicEntry = (RelativeLayout) root.findViewById(R.id.rl_dynamics);

        mineDynamicEntry.setOnClickListener(new DynamicClickListener(this));
        dynamicEntry.setOnClickListener(new ProfileClickListener(this));
        colleagueEntry.setOnClickListener(new ColleagueClickListener(this));
        overlayFrame.setOnClickListener(new AvatarClickListener(this));
        ((RelativeLayout) root.findViewById(R.id.rl_friend_list)).setOnClickListener(new FriendListClickListener(this));
        ((RelativeLayout) root.findViewById(R.id.rl_friend_fans)).setOnClickListener(new FriendActiveClickListener(this)
        );
        ((RelativeLayout) root.findViewById(R.id.rl_my_fans)).setOnClickListener(
                new FriendFansClickListener(     this)
        );
        ((RelativeLayout) root.findViewById(R.id.rl_visitors)).setOnClickListener(
                new FriendVisitorsClickListener(this)
        );
        ((RelativeLayout) root.findViewById(R.id.rl_resume)).setOnClickListener(
                new SettingClickListener(this)
        );
		
		((RelativeLayout)root.findViewById(R.id.rl_feedback)).setOnClickListener(
				new FeedbackClickListener(this)
		);
    }

    @Override
    public void onResult(Object o) {

        if(o instanceof CountState) {
            CountState count = (CountState) o;
        }
    }

    /**
     * Any change reported by RedPointManager redraws every count and badge together.
     */
    @Override
    public void onValueChanged(String s, Object o) {

        refreshCounts();
        refreshBadges();
        refreshDynamicCount();
        refreshFriendCount();
    }
    
    public void refreshCounts() {

		int friendCount = messageManager.getFriendCount();
		int fansCount = messageManager.getAttentionCount();
		int mActiveCount = messageManager.getVisitorsCount();
		int activeCount = messageManager.getActiveCount();

		dynamicCountView.setText(""+mActiveCount);
		fansCountView.setText(""+fansCount);
		friendCountView.setText(""+friendCount);
		activeCountView.setText(""+activeCount);
    }
    
    /**
     * Badge numbers are capped at 99, so a count of 150 shows as "99". The visitor badge has no
     * cap and shows with a plus sign, as in "+5".
     */
    public void refreshBadges() {

        pendingCount = messageManager.getUnreadAttentionCount(getActivity());
        unreadLikeCount = messageManager.getUnreadFansCount(getActivity());
        newFriendCount = messageManager.getUnreadVisitorsCount(getActivity());

        if (pendingCount > 99) {
            pendingCount = 99;
        }

        if (unreadLikeCount > 99) {
            unreadLikeCount = 99;
        }

        if (unreadLikeCount != 0) {
            likeBadgeView.setVisibility(View.VISIBLE);
            likeBadgeView.setText("" + unreadLikeCount);
        } else {
            likeBadgeView.setVisibility(View.GONE);
        }

        if (pendingCount != 0) {
            commentBadgeView.setVisibility(View.VISIBLE);
            commentBadgeView.setText("" + pendingCount);
        } else {
            commentBadgeView.setVisibility(View.GONE);
        }

        if (newFriendCount != 0) {
            fansBadgeView.setVisibility(View.VISIBLE);
            fansBadgeView.setText("+" + newFriendCount);
        } else {
            fansBadgeView.setVisibility(View.GONE);
        }
    }
    
    public void refreshDynamicCount() {
        int friendupdatelogs = messageManager.getUnreadFriendCount(getActivity());
        int count = friendupdatelogs;
        if(count > 99){
            count = 99;
        }

    	if (count != 0) {
    		badgeView.setVisibility(View.VISIBLE);
    		badgeView.setText(""+count);
    	}else{
    		badgeView.setVisibility(View.GONE);
    	}
    }
    
    /**
     * These views belong to the activity rather than this fragment. findViewById returns null if
     * they are missing, and setVisibility then throws.
     */
    public void refreshFriendCount() {

        int count = messageManager.getTotalUnread(getActivity());
        int redPointAll = messageManager.getUnreadVisitorsCount(getActivity());
        TextView text = (TextView) getActivity().findViewById(R.id.mine_red_point_tv);
        TextView textfriend = (TextView) getActivity().findViewById(R.id.friend_red_point);

        // With unread items, the friend badge shows the count, capped at 99. With none, it hides
        // and the general dot shows only when there are unread visitors.
        if (count != 0) {

            textfriend.setVisibility(View.VISIBLE);
            textfriend.setText("" + (count > 99 ? 99 : count));
        } else {

            if (redPointAll != 0) {
                text.setVisibility(View.VISIBLE);
            } else {
                text.setVisibility(View.GONE);
            }
            textfriend.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true whenever any active network is reported, even one that is not yet connected.
     */
    public boolean isNetworkAvailable() {

        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();

        return networkInfo != null;
    }
    
    @Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {

		super.onActivityResult(requestCode, resultCode, intent);
		
		// Result code 300 from the picture screen reloads the avatar and dismisses the shared
		// dialog.
		if(requestCode == 10 && resultCode == 300) {

            ImageLoader.getInstance().displayImage(currentUser.getNapicurl(), avatarView);

            DialogUtil.dismissDialog();
		}
	}

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.my_data_rl:

                if(getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                Intent mineDataIntent = new Intent(getActivity(), ActivityMineData.class);
                startActivity(mineDataIntent);

                break;



            case R.id.avatar:

                if (currentUser == null) {
                    break;
                }

                Intent intent = new Intent(getActivity(), ActivityShareFragmentPicInfo2.class);
                intent.putExtra("url", currentUser.getNapicurl());
                intent.putExtra("real_url", currentUser.realnapicurl);
                startActivityForResult(intent, requestCode);





                break;
        }
    }
    
    

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    	View baseView = inflater.inflate(R.layout.fragment_mine, container, false);

        initViews(baseView);
        bindClickListeners();


        currentUser = CurrentUserHolder.getInstance().getCurrentUser();

        if (currentUser != null) {
            bindUserInfo();
        }

        final TextView numText = (TextView) baseView.findViewById(R.id.number);
        cm = ((ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE));

        if (numText != null) {
            numText.setOnClickListener(new CopyTextClickListener(this, numText));
        }

        isNetworkAvailable();


        return baseView;
    }

    /**
     * Unregisters under the same key used in onResume.
     */
    @Override
    public void onDestroy() {

        super.onDestroy();

        if(messageManager != null) {
            messageManager.clearListener("FragmentMainNew");
        }
    }

    /**
     * A new store is created and listeners are re-registered on every resume. Then a refresh is
     * requested, which fires onValueChanged.
     */
    @Override
    public void onResume() {

        super.onResume();

        messageManager = RedPointManager.getInstance();
        messageListener = new RedPointStore();
        messageManager.setStore(messageListener);
        messageManager.register("FragmentMainNew", this);
        messageManager.refreshCounts("FragmentMainNew");
        messageManager.fetchNewDynamic("FragmentMainNew", getActivity());
    }

    @Override
    public void onStart() {

        super.onStart();
    }





}
