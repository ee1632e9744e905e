/*
 * Shows a colleague's personal space: a header with avatar, cover picture, signature, praise count
 * and relationship icon, and a two-page pager with a share list and a work log. onCreate finds the
 * views and starts SpaceUserInfoLoader. Its result arrives in onUserInfo, which may narrow
 * permissionCode, fills the header and then builds the pager. The pager's fragments are chosen
 * from permissionCode when each page is first requested. isSelf (no target id, or the target is
 * the logged-in user) splits almost every branch between own space and a visited space. Picture
 * changes run through onActivityResult from capture or gallery, to crop, to upload, with
 * pickerMode choosing avatar or cover handling. Helper listeners and callbacks are each built with
 * this activity.
 */
package com.brarerio.android.colleague.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.fragment.ShareListFragment2;
import com.brarerio.android.colleague.fragment.WorkLogFragment;
import com.brarerio.android.colleague.loader.SpaceUserInfoListener;
import com.brarerio.android.colleague.loader.SpaceUserInfoLoader;
import com.brarerio.android.colleague.model.ColleagueSpaceUserInfo;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.network.RequestHelper;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.util.ToastUtil;
import com.brarerio.android.colleague.widget.BottomPopupWindow;
import com.brarerio.android.colleague.widget.CircleAndWhiteSideImageView;
import com.brarerio.android.colleague.widget.DropDownPopup;
import com.brarerio.android.colleague.widget.PopupCallback;
import com.brarerio.android.colleague.widget.StickyNavLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Calendar;

/**
 * Besides handling clicks, the activity listens for "newMessage" value changes, receives the
 * loader's user info, and wires the bottom popup's items.
 */
public class ActivityColleagueSpace extends BaseActivity implements View.OnClickListener, ValueListener,
        SpaceUserInfoListener, PopupCallback {
    CircleAndWhiteSideImageView avatarView;
    ImageView relationIcon;
    TextView titleText;
    TextView nameHeaderText;
    ImageView zonePicView;
    TextView changeZonePicBtn;
    TextView postsTabText;
    TextView infoTabText;
    LinearLayout praiseLayout;
    /**
     * Public so helper classes given this activity can reach the pager.
     */
    public ViewPager viewPager;
    /**
     * Slot 0 holds the share page and slot 1 the work log page; both are null until getFragment
     * creates them. onActivityResult casts the entries back to their concrete types.
     */
    Fragment[] fragments = new Fragment[2];

    ColleagueUser currentUser;
    /**
     * When visiting another user this is replaced by the loader's result in onUserInfo. On the own
     * space it stays the instance passed to the loader.
     */
    ColleagueSpaceUserInfo spaceUser;
    private SpaceUserInfoLoader infoLoader;
    // First two digits gate the share list, last two the work log; "00" shows the real page
    public String permissionCode = "0000";
    /**
     * Read from the "userid" extra in loadSpaceData; null until then, so isSelf returns true for
     * any call made before loadSpaceData. getFragment overwrites it with the own id on the own
     * space.
     */
    String targetUserId;
    /**
     * Sum of the profile's praise number and zone count; for example 3 praises and 5 zone counts
     * show 8.
     */
    int totalPraiseCount;

    View postsIndicator;
    View infoIndicator;
    private RelativeLayout chatLayout;
    private ImageView sexIcon;
    private LinearLayout sexBgLayout;

    TextView praiseCountText;
    private RelativeLayout homeLayout;
    private StickyNavLayout stickyNavLayout;
    private ImageView backIcon;
    private ImageView shareIcon;
    private ImageView resumeEntry;
    private RelativeLayout titleLayout;
    private RelativeLayout coverLayout;
    private RelativeLayout tabPostsLayout;
    private RelativeLayout tabInfoLayout;
    private ImageView chatIcon;
    private LinearLayout messageEntry;
    private TextView messageText;
    private ImageView editSignatureIcon;
    private TextView signatureText;
    private TextView nameText;
    private TextView ageText;
    private TextView positionText;
    private TextView departmentText;
    private TextView locationText;
    private TextView phoneText;
    private TextView emailText;



    /**
     * Holds the latest file saved for upload; case 1 of onActivityResult also crops from it.
     */
    File tempPicFile;

    /**
     * Filled from a string array only when the current user has no avatar URL; showPicSourceDialog
     * needs it loaded first.
     */
    private String[] picOptions;
    DialogInterface dialog;
    private BottomPopupWindow popupWindow;
    private TextView popupItemFirst;
    private TextView popupItemSecond;
    private DropDownPopup pickerMenu;
    /**
     * Set by the avatar and cover click handlers and read in onActivityResult to pick the crop
     * size and the upload method.
     */
    private int pickerMode = 0; // 0 = avatar, 1 = background picture
    private SpacePagerAdapter pagerAdapter;
    private TextView unreadBadge;


    /**
     * Lists picOptions under the replace_bg title; SpacePhotoDialogListener handles the chosen
     * entry.
     */
    private void showPicSourceDialog() {
        DialogUtil.showListDialog(this, false, "enabledClick", getString(R.string.replace_bg),
                picOptions, 0, new SpacePhotoDialogListener(this));
    }

    /**
     * Handed to the loader in loadSpaceData.
     */
    public Handler messageHandler = new SpaceMessageHandler(this);

    /**
     * Asks the server to add a praise from the logged-in user to the viewed user;
     * SpaceLikeCallback handles the reply. The click handler disables the praise area before
     * calling this.
     */
    private void sendPraise() {
        RequestParams params = new RequestParams();
        params.add("touserid", targetUserId);
        params.add("authId", CurrentUserHolder.getInstance().getCurrentUser().getAuthId());
        RequestHelper.post("http://api.colleague.example/addNewzonePraisecnt", params, new SpaceLikeCallback(this));
    }

    /**
     * Call order matters: views are found before listeners are bound, and loadSpaceData sets
     * targetUserId before the later steps that depend on isSelf.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogUtil.dismissProgress();
        setDefaultStatusBar();
        setContentView(R.layout.activity_colleague_space);
        // Runs before the views are looked up; it touches only the user objects and may open the
        // picture dialog.
        initUserInfo();
        findTopViews();
        findProfileViews();
        // From here on isSelf reflects the intent's target id.
        loadSpaceData();
        bindClickListeners();
        refreshUnreadBadge();
        loadFollowState();
        registerMessageListener();
        initPopup();

    }

    /**
     * Pairs with registerMessageListener so the manager no longer calls back into a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RedPointManager.getInstance().clearListener("newMessage");
    }

    /**
     * Receives the inflated popup view and routes taps on its first and second items to onClick.
     */
    @Override
    public void onPop(View v) {
        popupItemFirst = (TextView) v.findViewById(R.id.first);
        popupItemSecond = (TextView) v.findViewById(R.id.second);

        popupItemFirst.setOnClickListener(this);
        popupItemSecond.setOnClickListener(this);
    }

    /**
     * Runs on every return to the screen, including the first one after onCreate, so the zone data
     * is fetched again each time and handed to SpaceUpdateCallback.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (isSelf()) {
            // An empty text or the literal text "null" both count as no signature, the same test
            // fillProfile applies to the profile field.
            if ("".equals(signatureText.getText().toString()) || "null".equals(signatureText.getText().toString())) {
                editSignatureIcon.setVisibility(View.VISIBLE);
            } else {
                editSignatureIcon.setVisibility(View.GONE);
            }
        }

        // Same parameters as loadSpaceData: touserid is the own id on the own space, otherwise the
        // viewed user's id.
        RequestParams params = new RequestParams();
        params.put("authId", currentUser.getAuthId());
        params.put("userid", currentUser.getUserid());
        if (isSelf()) {
            params.put("touserid", currentUser.getUserid());
        } else {
            params.put("touserid", targetUserId);
        }
        ColleagueApi.getInstance().findZoneByUserId(params,new SpaceUpdateCallback(this));
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * The popup is built with SpaceActionListener. The Handler is created on the calling thread,
     * so SpaceReloadRunnable runs there 30 ms later.
     */
    private void initPopup() {
        popupWindow = new BottomPopupWindow(this, new SpaceActionListener(this));
        new Handler().postDelayed(new SpaceReloadRunnable(this), 30);
    }

    /**
     * Always starts with an empty profile object. When the logged-in user has no avatar URL, the
     * picture-source options are loaded and the dialog is shown right away.
     */
    private void initUserInfo() {
        spaceUser = new ColleagueSpaceUserInfo();
        currentUser = CurrentUserHolder.getInstance().getCurrentUser();
        if (currentUser != null) {
            if (TextUtils.isEmpty(currentUser.getNapicurl())) {
                picOptions = getResources().getStringArray(R.array.out_log_photo_c);
                showPicSourceDialog();
            }
        }
    }

    /**
     * Shows the progress dialog just before loading; onUserInfo or onError dismisses it.
     */
    void loadSpaceData() {
        targetUserId = getIntent().getStringExtra("userid");
        RequestParams params = new RequestParams();
        params.put("authId", currentUser.getAuthId());
        params.put("userid", currentUser.getUserid());
        if (isSelf()) {
            params.put("touserid", currentUser.getUserid());
        } else {
            params.put("touserid", targetUserId);
        }
        // The loader gets the request parameters, the profile object, this activity and the
        // handler; setCallback routes its outcome to onUserInfo or onError.
        infoLoader = new SpaceUserInfoLoader(params, spaceUser, this, messageHandler);
        infoLoader.setCallback(this);
        DialogUtil.showProgress(this);
        infoLoader.load();
    }

    /**
     * The signature text and edit icon respond only on the own space. On a visited space the chat
     * icon only changes its image; it stays clickable and opens a conversation.
     */
    private void bindClickListeners() {
        phoneText.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        resumeEntry.setOnClickListener(this);
        tabPostsLayout.setOnClickListener(this);
        tabInfoLayout.setOnClickListener(this);
        coverLayout.setOnClickListener(this);
        relationIcon.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        chatIcon.setOnClickListener(this);
        messageText.setOnClickListener(this);
        messageEntry.setOnClickListener(this);
        if (isSelf()) {
            signatureText.setOnClickListener(this);
            editSignatureIcon.setOnClickListener(this);
            editSignatureIcon.setVisibility(View.VISIBLE);
        } else {
            chatIcon.setImageResource(R.drawable.ic_chat_disabled);
        }
        stickyNavLayout.setChangeNameListener(new SpaceTitleListener(this));
    }


    /**
     * Called from onUserInfo after permissionCode is settled, so the first page requests see the
     * final permissions. The offscreen limit equals the page count (2), which keeps both pages
     * alive once created.
     */
    private void initViewPager() {
        pagerAdapter = new SpacePagerAdapter(this);
        viewPager.setOffscreenPageLimit(fragments.length);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new SpacePageChangeListener(this));

    }

    /**
     * Also binds the clicks for the home area, the detail row, the cover-change button and the
     * praise area, which bindClickListeners does not cover.
     */
    private void findTopViews() {
        nameHeaderText = findViewById(R.id.namez);
        unreadBadge = findViewById(R.id.newnum);
        stickyNavLayout = findViewById(R.id.stickyNavLayout);
        backIcon = findViewById(R.id.ib_title_back1);
        titleText = findViewById(R.id.title_namez);
        resumeEntry = findViewById(R.id.iz_title_muser);
        shareIcon = findViewById(R.id.iz_title_share);
        titleLayout = findViewById(R.id.title_top);
        coverLayout = findViewById(R.id.rl_zone);
        viewPager = findViewById(R.id.viewpager_space);
        tabPostsLayout = findViewById(R.id.tab_share);
        tabInfoLayout = findViewById(R.id.tab_info);
        postsIndicator = findViewById(R.id.bottom_share);
        infoIndicator = findViewById(R.id.bottom_info);
        postsTabText = findViewById(R.id.tv_share);
        infoTabText = findViewById(R.id.tv_info);
        chatIcon = findViewById(R.id.imageView5);

        // homeLayout  replaces homepage background image for current user
        homeLayout = findViewById(R.id.home);
        homeLayout.setOnClickListener(this);

        chatLayout = findViewById(R.id.rl_two);
        chatLayout.setOnClickListener(this);
        changeZonePicBtn = findViewById(R.id.tv_recover);
        changeZonePicBtn.setOnClickListener(this);
        sexBgLayout = findViewById(R.id.linearLayout);
        sexIcon = findViewById(R.id.sex);
        praiseLayout = findViewById(R.id.ll_numpraise);
        praiseLayout.setOnClickListener(this);
        editSignatureIcon = findViewById(R.id.sinname);
        messageText = findViewById(R.id.ztspacemessage);
        messageEntry = findViewById(R.id.ll_zmessage);
        zonePicView = findViewById(R.id.iv_zone);
    }


    /**
     * Looks up the profile rows, signature, praise count and relationship icon.
     */
    private void findProfileViews() {
        avatarView = findViewById(R.id.iv_head);
        nameText = findViewById(R.id.tv_name);
        ageText = findViewById(R.id.tv_age);
        positionText = findViewById(R.id.tv_position);
        departmentText = findViewById(R.id.tv_falt);
        locationText = findViewById(R.id.tv_prj);
        phoneText = findViewById(R.id.tv_phone);
        emailText = findViewById(R.id.tv_mal);
        signatureText = findViewById(R.id.signature);
        praiseCountText = findViewById(R.id.likenum);
        relationIcon = findViewById(R.id.rel);
    }


    /**
     * Copies spaceUser into the header. Text fields equal to "" or "null" are shown as empty or
     * left unchanged, and own and visited spaces differ in which edit controls appear.
     */
    private void fillProfile() {
        praiseLayout.setVisibility(View.VISIBLE);
        // Avatars are cached on disk only and decoded as RGB_565, which uses two bytes per pixel
        // instead of four.
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
        ImageLoader.getInstance().displayImage(spaceUser.getNapicurl(), avatarView, options);
        if (isSelf()) {
            // Top-right relationship icon: follow button or friend badge
            relationIcon.setVisibility(View.GONE);
            // Signature edit icon shown only when signature is empty
            if ("null".equals(spaceUser.getDescrip()) || "".equals(spaceUser.getDescrip())) {
                editSignatureIcon.setVisibility(View.VISIBLE);
            } else {
                editSignatureIcon.setVisibility(View.GONE);
            }
        } else {
            // Visiting another user's space: show relationship indicator
            relationIcon.setVisibility(View.VISIBLE);
            editSignatureIcon.setVisibility(View.GONE);
            // Null and "00" show the follow icon, "01" the friend icon and "02" the mutual icon;
            // any other value leaves the icon as it was.
            String relationship = spaceUser.getRelationshipstatus();
            if (null == relationship) {
                relationIcon.setImageResource(R.drawable.ic_follow);
            } else if (relationship.equals("00")) {
                relationIcon.setImageResource(R.drawable.ic_follow);
            } else if (relationship.equals("01")) {
                relationIcon.setImageResource(R.drawable.ic_friend);
            } else if (relationship.equals("02")) {
                relationIcon.setImageResource(R.drawable.ic_follow_both);
            }
        }

        nameText.setText(spaceUser.getName());

        // 01 = male, any other value = female
        if (spaceUser.getSex().equals("null") || spaceUser.getSex().equals("")) {
            // no sex set
        } else {
            // A missing sex leaves the layout's default background and icon untouched.
            if (spaceUser.getSex().equals("01")) {
                sexBgLayout.setBackgroundResource(R.drawable.img_sex_male);
                sexIcon.setImageResource(R.drawable.ic_male);
            } else {
                sexBgLayout.setBackgroundResource(R.drawable.img_sex_female);
                sexIcon.setImageResource(R.drawable.ic_female);
            }
        }

        // Computed before the text is set further down; the same field is reused nowhere else in
        // this class.
        totalPraiseCount = spaceUser.getPraisenum() + spaceUser.getZonecount();

        // Age is the current calendar year minus the first four characters of the birthday, so
        // month and day are ignored and the value runs one high before this year's birthday. The
        // birthday must begin with four digits, or parseInt throws.
        if (spaceUser.getBirthday().equals("null") || spaceUser.getBirthday().equals("")) {
            ageText.setText("");
        } else {
            int currentYear = Calendar.getInstance().get(Calendar.YEAR);
            int birthYear = Integer.parseInt(spaceUser.getBirthday().substring(0, 4));
            int age = currentYear - birthYear;
            ageText.setText(age + "");
        }

        // Shows position and position level joined by a slash after a fixed label.
        positionText.setText("职务：" + spaceUser.getPosition() + "/" + spaceUser.getPositionlevel());

        departmentText.setText("部门：" + spaceUser.getDepartmentname());

        // Without a project only the work address is shown; with one it reads address/project.
        String projectName = spaceUser.getProject();
        if (projectName == null || projectName.equals("null")) {
            locationText.setText("城市/项目：" + spaceUser.getWorkaddress());
        } else {
            locationText.setText("城市/项目：" + spaceUser.getWorkaddress() + "/" + spaceUser.getProject());
        }

        phoneText.setText("电话：" + spaceUser.getLoginphone());

        emailText.setText("邮箱：" + spaceUser.getEmail());

        if (spaceUser.getDescrip().equals("null") || spaceUser.getDescrip().equals("")) {
            signatureText.setText("");
        } else {
            signatureText.setText(spaceUser.getDescrip());
        }

        praiseCountText.setText(totalPraiseCount + "");

        // On the own space the cover-change button is visible in both branches, and loading goes
        // through SpaceImageLoadListener. Visitors get a plain load with the button hidden, and
        // nothing is loaded when the URL is empty or "null".
        String zonePicUrl = spaceUser.getZonepicurl();
        if (isSelf()) {
            changeZonePicBtn.setVisibility(View.VISIBLE);
            if (zonePicUrl != null && !"".equals(zonePicUrl) &&
                    !"null".equals(zonePicUrl)) {
                ImageLoader.getInstance().displayImage(zonePicUrl, zonePicView, new SpaceImageLoadListener(this));
            } else {
                changeZonePicBtn.setVisibility(View.VISIBLE);
            }
        } else {
            changeZonePicBtn.setVisibility(View.GONE);
            if (zonePicUrl != null && !"".equals(zonePicUrl) &&
                    !"null".equals(zonePicUrl)) {
                ImageLoader.getInstance().displayImage(zonePicUrl, zonePicView);
            }
        }
    }

    // Compares both role ids (role "41" ranks as 9) and derives which pages the viewer may see
    private void updatePermission(String shareFlag, String workspaceFlag) {
        // Roles are read as their first digit. For example, viewer "31" (rank 3) and target "41"
        // (rank 9): 3 < 9 gives "0000", so both real pages show. Viewer "41" (9) and target "31"
        // (3) falls through to the flags: both "01" gives "0101", share "00" with work "01" gives
        // "0001", and any other pair gives "0100". If either role is null or blank, permissionCode
        // keeps its previous value.
        String myRole = currentUser.getRoleid();
        String targetRole = spaceUser.roleid;
        if (targetRole != null && myRole != null && !targetRole.trim().equals("") && !myRole.trim().equals("")) {
            int myRank = Integer.parseInt(myRole.substring(0, 1));
            if (myRank == 4 && Integer.parseInt(myRole.substring(1)) == 1) {
                myRank = 9;
            }
            int targetRank = Integer.parseInt(targetRole.substring(0, 1));
            if (targetRank == 4 && Integer.parseInt(targetRole.substring(1)) == 1) {
                targetRank = 9;
            }
            if (myRank < targetRank) {
                permissionCode = "0000";
            } else if ("01".equals(shareFlag) && "01".equals(workspaceFlag)) {
                permissionCode = "0101";
            } else if ("00".equals(shareFlag) && "01".equals(workspaceFlag)) {
                permissionCode = "0001";
            } else {
                permissionCode = "0100";
            }
        }
    }

    /**
     * Each page is decided once, on its first request; later changes to permissionCode do not
     * replace a fragment already created. On the own space the work log is built for the own id.
     */
    Fragment getFragment(int position) {
        switch (position) {
            case 0:
                if (fragments[position] == null) {
                    if (permissionCode.substring(0, 2).equals("00")) {
                        fragments[position] = new ShareListFragment2();
                    } else {
                        fragments[position] = new ShareHiddenFragment();
                    }
                }
                break;
            case 1:
                if (fragments[position] == null) {
                    if (permissionCode.substring(2).equals("00")) {
                        if (isSelf()) {
                            targetUserId = currentUser.getUserid();
                        }
                        fragments[position] = WorkLogFragment.newInstance(targetUserId);
                    } else {
                        fragments[position] = new WorkLogHiddenFragment();
                    }
                }
                break;
            default:
                break;
        }
        return fragments[position];
    }

    /**
     * Relation null or "00" sends flag "00", and "01" or "02" sends flag "01"; any other value
     * sends no flag. When the stored fan or friend name list contains this user's name, the list
     * is saved with the name removed and then saveNames is called again with the name.
     * SpaceAttentionCallback handles the reply.
     */
    final void toggleFollow() {
        RequestParams params = new RequestParams();
        String relation = spaceUser.getRelationshipstatus();
        params.put("authId", currentUser.getAuthId());
        params.put("touserid", targetUserId);
        if (relation == null || relation.equals("00")) {
            params.put("flag", "00");
            String fansNames = RedPointStore.loadNames(this, "fansName");
            if (fansNames.contains(spaceUser.getName() + "")) {
                RedPointStore.saveNames(this, "fansName",
                        fansNames.replace(spaceUser.getName() + "", ""), "null");
                RedPointStore.saveNames(this, "fansName",
                        spaceUser.getName());
            }
        } else if (relation.equals("01") || relation.equals("02")) {
            params.put("flag", "01");
            String friendNames = RedPointStore.loadNames(this, "friendsName");
            if (friendNames.contains(spaceUser.getName() + "")) {
                RedPointStore.saveNames(this, "friendsName",
                        friendNames.replace(spaceUser.getName() + "", ""), "null");
                RedPointStore.saveNames(this, "friendsName",
                        spaceUser.getName());
            }
        }
        ColleagueApi.getInstance().updateAttention(params, new SpaceAttentionCallback(this));
    }

    /**
     * Asks whether to withdraw the praise; SpaceIntentCallback carries the returned intent for one
     * answer, and SpaceReloadCallback handles the other.
     */
    public void confirmCancelPraise(final Intent data) {
        DialogUtil.showConfirmDialog(this, null, "是否取消点赞？", true, true,
                new SpaceIntentCallback(this, data), new SpaceReloadCallback(this));
    }

    /**
     * On the own space the argument is ignored and the existing spaceUser is kept. Permissions are
     * recomputed only when at least one access flag differs from "00"; otherwise permissionCode
     * stays at its default "0000", so both real pages show.
     */
    @Override
    public void onUserInfo(ColleagueSpaceUserInfo info) {
        DialogUtil.dismissProgress();
        if (!isSelf()) {
            spaceUser = info;
            String shareFlag = info.accessmyshareflg;
            String workspaceFlag = info.accessworkspace;
            if (!"00".equals(shareFlag) || !"00".equals(workspaceFlag)) {
                updatePermission(shareFlag, workspaceFlag);
            }
        }
        // The header must be filled and the pager built after permissionCode is final, because
        // getFragment fixes each page on first use.
        fillProfile();
        initViewPager();
    }

    /**
     * Closes the progress dialog from loadSpaceData and shows the app's shared network error text.
     */
    @Override
    public void onError(Object error) {
        DialogUtil.dismissProgress();
        ToastUtil.showToast(this, MyApplication.networkErrorMessage);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:// 当选择拍照时调用
                // Crops the captured photo saved in tempPicFile; this case does not check
                // resultCode.
                DialogUtil.startCrop(this, Uri.fromFile(tempPicFile), 920);
                break;
            case 2:// 当选择从本地获取图片时
                // 做非空判断，当我们觉得不满意想重新剪裁的时候便不会报异常，下同
                if (data != null) {
                    if (pickerMode == 0) {
                        // Avatars are cropped with a single size of 920, covers with 1080 by 882.
                        DialogUtil.startCrop(this, data.getData(), 920);
                    } else {
                        DialogUtil.startCrop(this, data.getData(), 1080, 882);
                    }
                }
                break;
            case 3:// 当剪裁图片返回的时候
                if (data != null) {
                    if (pickerMode == 0) {
                        // Avatars are saved and uploaded as JPEG, covers as PNG.
                        uploadJpgResult(data);
                    } else {
                        uploadPngResult(data);
                    }
                }
                break;

            default:
                break;
        }
        // Request 100 serves both share detail pages and the signature editor, so the result code
        // tells them apart. OK and 110 update a share's repost, comment and praise values with
        // mode 2; 101 uses mode 1 with praise 0; 150 reloads the first page; 500 refreshes the
        // signature. These casts require fragments[0] to be the real share list, which exists only
        // when that page is permitted and already created.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            String id = data.getStringExtra("newsid");
            int forward = data.getIntExtra("repostCnt", 0);
            int comment = data.getIntExtra("commentcnt", 0);
            int isPraise = data.getIntExtra("isPrise", -1);
            ((ShareListFragment2) fragments[0]).updateShareCounts(id, forward, comment, isPraise, 2);
        } else if (requestCode == 100 && resultCode == RESULT_CANCELED && data != null) {
            // A cancelled detail page that still returns data asks whether to undo the praise.
            confirmCancelPraise(data);
        } else if (requestCode == 100 && resultCode == 101) {
            String id = data.getStringExtra("newsid");
            int forward = data.getIntExtra("repostCnt", 0);
            int comment = data.getIntExtra("commentcnt", 0);
            ((ShareListFragment2) fragments[0]).updateShareCounts(id, forward, comment, 0, 1);
        } else if (requestCode == 100 && resultCode == 110) {
            String id = data.getStringExtra("newsid");
            int forward = data.getIntExtra("repostCnt", 0);
            int comment = data.getIntExtra("commentcnt", 0);
            int isPraise = data.getIntExtra("isPrise", -1);
            ((ShareListFragment2) fragments[0]).updateShareCounts(id, forward, comment, isPraise, 2);
        } else if (requestCode == 100 && resultCode == 150) {
            ((ShareListFragment2) fragments[0]).loadFirstPage();
        } else if (requestCode == 200 && resultCode == 300) {
            // Request 200 with result 300 means the avatar changed, so it is reloaded from the
            // logged-in user's URL.
            ImageLoader.getInstance().displayImage(currentUser.getNapicurl(), avatarView);
        } else if (requestCode == 100 && resultCode == 500) {
            // Copies the signature saved on the logged-in user into spaceUser as well, so later
            // edit screens start from the new text.
            String temp = currentUser.getDescrip();
            if ("".equals(temp) || temp == null || "null".equals(temp)) {
                signatureText.setText("");
                spaceUser.setDescrip(currentUser.getDescrip());
            } else {
                signatureText.setText(currentUser.getDescrip());
                spaceUser.setDescrip(currentUser.getDescrip());
            }
        } else if (requestCode == 200 && resultCode == 600) {
        } else if (resultCode == 600) {
            ((WorkLogFragment) fragments[1]).refresh();
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the tracker for "ActivityMain" is asked to fetch news
        // with "00", the same call the title-bar back icon makes.
        super.onBackPressed();
        PageTracker.forKey("ActivityMain")
                .fetchNewsBefore(getApplicationContext(), "00");
    }

    @Override
    public void onClick(View v) {
        // A single listener serves every clickable view; the case is chosen by view id.
        switch (v.getId()) {
            // ==========================================
            // Back button in title bar
            // ==========================================
            case R.id.ib_title_back1:
                PageTracker.forKey("ActivityMain")
                        .fetchNewsBefore(getApplicationContext(), "00");
                finish();
                break;

            // ==========================================
            // Chat icon (bottom bar)
            // ==========================================
            case R.id.imageView5:
                // On the own space the chat icon opens the photo wall, and only when slot 0 holds
                // the real share list. For a visitor it opens a conversation with the viewed
                // user's id, name and avatar.
                if (isSelf()) {
                    if (fragments[0] instanceof ShareListFragment2) {
                        ((ShareListFragment2) fragments[0]).openPhotoWall();
                    }
                } else {
                    Intent intent = new Intent(this, ActivityColleagueConversation.class);
                    intent.putExtra("userid", targetUserId);
                    intent.putExtra("usernick", spaceUser.getName());
                    intent.putExtra("userhead", spaceUser.getNapicurl());
                    startActivity(intent);
                }
                break;

            // ==========================================
            // Resume/profile detail entry
            // ==========================================
            case R.id.rl_two:
                // The detail screen opens only when canViewDetail allows it. Both branches pass
                // the viewed user's id; only the isMySpace flag differs.
                if (canViewDetail()) {
                    Intent resumeIntent = new Intent(this, ActivityResume.class);
                    resumeIntent.putExtra("position",
                            spaceUser.getPositionlevel());
                    resumeIntent.putExtra("departmentname",
                            spaceUser.getDepartmentname());
                    if (isSelf()) {
                        resumeIntent.putExtra("isMySpace", true);
                        resumeIntent.putExtra("userid",
                                spaceUser.getUserid());
                    } else {
                        resumeIntent.putExtra("isMySpace", false);
                        resumeIntent.putExtra("userid",
                                spaceUser.getUserid());
                    }
                    startActivity(resumeIntent);
                }
                break;

            // ==========================================
            // Share icon → share popup
            // ==========================================
            case R.id.iz_title_share:
                // Built on the first tap and reused afterwards, anchored under the share icon.
                if (pickerMenu == null) {
                    pickerMenu = new DropDownPopup(getLayoutInflater(),
                            this, R.layout.list_my_space, 0,
                            getResources().getDimensionPixelSize(R.dimen.space_pop_width),
                            getResources().getDimensionPixelSize(R.dimen.space_pop_height));
                }
                pickerMenu.show((WindowManager) getSystemService(WINDOW_SERVICE), shareIcon, 0, 0);
                break;

            // ==========================================
            // Post title → tab switch to posts
            // ==========================================
            case R.id.tab_share:
                // Switching tabs also swaps the title colours and indicators by hand; the page
                // change listener is given the activity as well.
                viewPager.setCurrentItem(0);
                postsTabText.setTextColor(getResources().getColor(R.color.black));
                infoTabText.setTextColor(getResources().getColor(R.color.ok_colour));
                postsIndicator.setVisibility(View.VISIBLE);
                infoIndicator.setVisibility(View.INVISIBLE);
                break;

            // ==========================================
            // Work Log title → tab switch to worklog
            // ==========================================
            case R.id.tab_info:
                viewPager.setCurrentItem(1);
                postsTabText.setTextColor(getResources().getColor(R.color.ok_colour));
                infoTabText.setTextColor(getResources().getColor(R.color.black));
                postsIndicator.setVisibility(View.INVISIBLE);
                infoIndicator.setVisibility(View.VISIBLE);
                break;

            // ==========================================
            // Zone picture (rl_zone) → replace background
            // ==========================================
            case R.id.rl_zone:
                // pickerMode is set before the dialog so that the later crop and upload use the
                // cover settings.
                if (isSelf()) {
                    pickerMode = 1;
                    DialogUtil.showOptionDialog(this, null, "更换背景图片",
                            null, new SpaceMoreClickListener(this));
                }
                break;

            // ==========================================
            // Follow/Unfollow toggle icon
            // ==========================================
            case R.id.rel:
                // An existing follow ("01" or "02") asks for confirmation before unfollowing; any
                // other state follows at once.
                String relStr = spaceUser.getRelationshipstatus();
                if ("01".equals(relStr) || "02".equals(relStr)) {
                    confirmUnfollow();
                } else {
                    toggleFollow();
                }
                break;

            // ==========================================
            // Avatar → view large photo
            // ==========================================
            case R.id.iv_head:
                // pickerMode is set to avatar. The own space passes the logged-in user's URLs and
                // a visit passes the viewed user's under different extra keys. Request 200 lets a
                // result of 300 reload the avatar.
                pickerMode = 0;
                Intent photoIntent = new Intent(this, ActivityShareFragmentPicInfo2.class);
                if (isSelf()) {
                    photoIntent.putExtra("url", currentUser.getNapicurl());
                    photoIntent.putExtra("real_url", currentUser.realnapicurl);
                } else {
                    photoIntent.putExtra("real_otherUrl", spaceUser.realnapicurl);
                    photoIntent.putExtra("otherurl", spaceUser.getNapicurl());
                }
                startActivityForResult(photoIntent, 200);
                break;

            // ==========================================
            // Message / edit signature
            // ==========================================
            case R.id.ztspacemessage:
                openMessageBoard(false);
                break;

            // Request 100 with result 500 refreshes the signature from the logged-in user.
            case R.id.sinname:
                Intent editIntent = new Intent(this, ActivityColleagueSignature.class);
                editIntent.putExtra("signature", spaceUser.getDescrip());
                startActivityForResult(editIntent, 100);
                break;

            // ==========================================
            // Praise / like
            // ==========================================
            case R.id.ll_numpraise:
                // Only a today count of "00" allows a praise. Clickability is turned off before
                // the request so that a second tap cannot send another one.
                if ("00".equals(spaceUser.getMytodaycount())) {
                    praiseLayout.setClickable(false);
                    sendPraise();
                } else {
                    ToastUtil.showToast(this, "今天你已经点过赞啦");
                }
                break;

            // ==========================================
            // Zone message entry
            // ==========================================
            case R.id.ll_zmessage:
                openMessageBoard(false);
                break;

            // ==========================================
            // Signature text → edit
            // ==========================================
            case R.id.signature:
                Intent signatureIntent = new Intent(this,
                        ActivityColleagueSignature.class);
                signatureIntent.putExtra("signature",
                        spaceUser.getDescrip());
                startActivityForResult(signatureIntent, 100);
                break;

            // ==========================================
            // Phone → dial
            // ==========================================
            case R.id.tv_phone:
                // ACTION_DIAL opens the dialer with the number filled in; it does not place the
                // call.
                Intent intentPhone = new Intent(
                        Intent.ACTION_DIAL);
                intentPhone.setData(Uri.parse("tel:"
                        + spaceUser.getLoginphone()));
                startActivity(intentPhone);
                break;

            // ==========================================
            // Change background button (tv_recover)
            // ==========================================
            case R.id.tv_recover:
                // Skips the option dialog that the cover tap shows and goes straight to picking a
                // picture in cover mode.
                pickerMode = 1;
                DialogUtil.choosePicture(this);
                break;

            // ==========================================
            // Create share
            // ==========================================
            case R.id.activity_main_share:
                // Type 2 is passed to the share editor; the result comes back under request 200.
                Intent shareIntent = new Intent(this,
                        ActivityJBCreateShare.class);
                shareIntent.putExtra("type", 2);
                startActivityForResult(shareIntent, 200);
                break;

            // ==========================================
            // Home background selector
            // ==========================================
            case R.id.home:
                // Same behaviour as tapping the cover area.
                if (isSelf()) {
                    pickerMode = 1;
                    DialogUtil.showOptionDialog(this, null, "更换背景图片",
                            null, new SpaceMoreClickListener(this));
                }
                break;

            default:
                break;
        }
    }

    /**
     * Shows the résumé entry only when canViewDetail passes.
     */
    final void updateResumeVisibility() {
        if (canViewDetail()) {
            resumeEntry.setVisibility(View.VISIBLE);
        } else {
            resumeEntry.setVisibility(View.GONE);
        }
    }

    private void registerMessageListener() {
        RedPointManager.getInstance().register(
                "newMessage", this);
    }

    /**
     * Only on the own space; shows the stored unread count when it is above zero and otherwise
     * leaves the badge as the layout set it.
     */
    private void refreshUnreadBadge() {
        if (isSelf()) {
            int unread = AppPrefs.getUnreadCount(CurrentUserHolder.getInstance()
                    .getCurrentUser().getUserid());
            if (unread > 0) {
                unreadBadge.setVisibility(View.VISIBLE);
                unreadBadge.setText(unread + "");
            }
        }
    }

    /**
     * Reacts only on the own space and only to "newMessage"; unlike refreshUnreadBadge it also
     * hides the badge when the count drops to zero.
     */
    @Override
    public void onValueChanged(String key, Object value) {
        if (!isSelf()) {
            return;
        }
        if ("newMessage".equals(key)) {
            int unread = AppPrefs.getUnreadCount(CurrentUserHolder.getInstance()
                    .getCurrentUser().getUserid());
            if (unread > 0) {
                unreadBadge.setVisibility(View.VISIBLE);
                unreadBadge.setText(unread + "");
            } else {
                unreadBadge.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * On the own space the stored unread count is reset to 0, the badge is hidden and
     * "messageIsZero" is announced before the board opens for the own id. Visitors open the viewed
     * user's board with that user's access setting.
     */
    void openMessageBoard(boolean showIm) {
        Intent intent = new Intent(this, ActivityMessageBoard.class);
        intent.putExtra("showIm", showIm);
        if (isSelf()) {
            AppPrefs.setUnreadCount(CurrentUserHolder.getInstance().getCurrentUser()
                    .getUserid(), 0);
            unreadBadge.setVisibility(View.INVISIBLE);
            RedPointManager.getInstance().notifyListener(
                    "messageIsZero", null);
            intent.putExtra("userId", currentUser.getUserid());
            intent.putExtra("accessmessage", currentUser.accessmessage);
        } else {
            intent.putExtra("userId", spaceUser.getUserid());
            intent.putExtra("accessmessage", spaceUser.accessmessage);
        }
        intent.putExtra("isSame", isSelf());
        startActivity(intent);
    }

    public boolean isSelf() {
        // A null target counts as the own space; currentUser must be non-null here.
        return targetUserId == null || currentUser.getUserid().equals(targetUserId);
    }

    /**
     * Only visitors fetch the viewed user's zone count, and SpaceCountCallback handles the reply.
     */
    public void loadFollowState() {
        if (isSelf()) {
            return;
        }
        RequestParams params = new RequestParams();
        ColleagueUser user = CurrentUserHolder.getInstance().getCurrentUser();
        params.put("hostuserid", targetUserId);
        params.put("authId", user.getAuthId());
        ColleagueApi.getInstance().loadZoneCount(params, new SpaceCountCallback(this));
    }


    /**
     * Asks whether to stop following; SpaceRefreshCallback and SpaceDismissCallback handle the two
     * answers.
     */
    public void confirmUnfollow() {
        DialogUtil.showConfirmDialog(this, null, "是否取消关注？", true, true,
                new SpaceRefreshCallback(this), new SpaceDismissCallback(this));
    }

    @Override
    public boolean canDismiss() {
        return false;
    }

    @Override
    public void onDismissed() {
    }

    protected void postDelayedRefresh() {
        // Runs SpaceMainRedirectRunnable two seconds later on the calling thread's Handler.
        new Handler().postDelayed(new SpaceMainRedirectRunnable(this), 2000);
    }

    protected void uploadCutPic() {
        // Uploads the cropped avatar whose path was stored under the "cutPic" preference, using
        // the stored auth id.
        ColleagueApi.getInstance().uploadHeadPic(AppPrefs.getAuthId(),
                currentUser.getUserid(), AppPrefs.getString(this, "cutPic"),
                new SpaceCutPicCallback(this));
    }

    /**
     * Returns null when the stream cannot be opened; BitmapFactory also returns null for data it
     * cannot decode.
     */
    private Bitmap decodeBitmap(Uri uri) {
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeStream(getContentResolver()
                    .openInputStream(uri));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public ColleagueUser getLoginUser() {
        return currentUser;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    void updateZonePicUrl(String url) {
        // Saves a new cover URL for the logged-in user; SpaceBackgroundLoadCallback receives the
        // same URL.
        RequestParams params = new RequestParams();

        params.put("authId", currentUser.getAuthId());
        params.put("userid", currentUser.getUserid());
        params.put("zonepicurl", url);

        RequestHelper.post("http://api.colleague.example/updateZonepicurl", params,
                new SpaceBackgroundLoadCallback(this, url));
    }

    public boolean canViewDetail() {
        // Allowed for one fixed user id, for the own space, or when the viewer's level is superior
        // to the target's. Otherwise admin or manager viewers may open targets whose parsed level
        // is below 6; for example level 5 passes and level 6 does not. Any exception while
        // checking yields false.
        try {
            // this account may always view the detail page
            if ("be52d66ed4fe446982146018601fd27e".equals(currentUser.getUserid())
                    || isSelf()
                    || DialogUtil.isSuperiorLevel(currentUser.getPositionlevel(),
                    spaceUser.getPositionlevel())) {
                return true;
            } else {
                if ((DialogUtil.isAdminRole()
                        || DialogUtil.isManagerRole())
                        && DialogUtil.parseLevel(spaceUser
                        .getPositionlevel()) < 6) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Cover path: decodes the crop output, saves it as a PNG named by the current time in the
     * external storage root, shows progress and uploads it. SpaceCoverUploadCallback receives the
     * saved file.
     */
    private void uploadPngResult(Intent data) {
        if (data != null) {
            Bitmap bitmap = decodeBitmap(DialogUtil.cropUri);
            tempPicFile = new File(Environment.getExternalStorageDirectory(),
                    System.currentTimeMillis() + ".png");
            DialogUtil.saveBitmap(bitmap, tempPicFile);// 保存文件
            File[] files = new File[] { tempPicFile };

            DialogUtil.showProgress(this);

            ColleagueApi.getInstance().uploadFiles(files, null, "00",
                    new SpaceCoverUploadCallback(this, tempPicFile));

        }
    }

    /**
     * Avatar path: the same steps as uploadPngResult, but saved as a JPEG and finished by
     * SpaceAvatarUploadCallback.
     */
    private void uploadJpgResult(Intent data) {
        if (data != null) {
            Bitmap bitmap = decodeBitmap(DialogUtil.cropUri);
            tempPicFile = new File(Environment.getExternalStorageDirectory(),
                    System.currentTimeMillis() + ".jpg");
            DialogUtil.saveBitmap(bitmap, tempPicFile);
            File[] files = new File[] { tempPicFile };

            DialogUtil.showProgress(this);

            ColleagueApi.getInstance().uploadFiles(files, null, "00",
                    new SpaceAvatarUploadCallback(this));
        }
    }

    /**
     * Shown only to visitors and only when not already showing, pinned to the bottom of the
     * content view with outside touches ignored.
     */
    public void showPopup() {
        if (!isSelf() && popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.setAnimationStyle(R.style.AnimationBottomFade);
            popupWindow.setOutsideTouchable(false);
            popupWindow.showAtLocation((View) findViewById(android.R.id.content),
                    Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Safe to call when the popup was never built or is already closed.
     */
    public void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
