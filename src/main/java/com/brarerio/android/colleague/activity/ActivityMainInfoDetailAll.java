/*
 * Shows the detail screen for one shared item. It reads the item's fields from the launching
 * Intent, fills the avatar, name, praise, favorite and comment-count views and an optional text
 * block, and embeds a WebFragment that loads the passed url. Taps are routed through onClick to
 * the praise, favorite, comment, comment-list, share and profile actions. The praise, favorite and
 * comment actions build RequestParams with the current user's authId and send them through
 * ColleagueApi, with a callback object that holds this activity. commentCount and praiseState live
 * in fields so that onActivityResult can refresh them and onBackPressed can return them. The
 * static shareText is set through setShareText, read by buildShareTitle and reset in onDestroy.
 */
package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;

import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.fragment.NoticeListFragment;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.util.StatusBarUtil;
import com.brarerio.android.colleague.util.ToastUtil;
import com.brarerio.android.colleague.widget.MoreMenuPopup;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ActivityMainInfoDetailAll extends BaseActivity implements View.OnClickListener {

    int counter = 0;

    private TextView headerTextView, nameView, contentView;
    RelativeLayout contentContainer;
    private ImageView backButton, topBackButton;
    private ImageView favoriteButton;
    WebFragment webFragment;
    private ImageView commentButton, shareButton, commentListButton, spaceButton;
    TextView commentCountView;
    ImageView praiseButton, expandButton;
    String url, userId, userName;
    private String title;
    String contentPicUrls, fromDepartmentId, fromUserId, fromAvatarUrl;
    private String newsType;
    private String disType;
    private boolean isWorkList;
    private String avatarUrl, contentText;
    boolean isLoaded;
    /**
     * Static, so a value set by setShareText is seen by every instance until onDestroy resets it
     * to an empty string.
     */
    public static String shareText;
    public String textContent;
    private RequestParams favoriteParams;
    /**
     * Filled from the "counttype" extra. "01" shows the praise icon as pressed and makes a tap ask
     * to cancel instead of praising again. "01".equals keeps a null value working.
     */
    String countType = "";
    RequestParams praiseParams;
    private boolean pendingFlag = false;
    String newsId;
    /**
     * Starts from the "commentcnt" extra, is replaced by the count the comment list returns, and
     * is handed back to the caller in onBackPressed.
     */
    int commentCount;
    private int repostCount;
    /**
     * Stays 0 until a praise tap sets it to 1. onBackPressed turns its value into the result code.
     */
    int praiseState;
    /**
     * Never assigned here, so loadRepostList sends the int default 0 as "lid".
     */
    int lid;
    private boolean isFromPush;
    private boolean isFromNotify;
    private boolean isFavorite = true;               //是否收藏
    String userIdList;
    View dividerView;
    String typeNew = "";

    private RequestParams newsRequestParams;
    NoticeListFragment requestHelper;

    EditText commentEdit;
    private TextView sendView;

    private CommentSendClick commentSender;

    private Dialog commentDialog;
    private RelativeLayout commentDialogView;

    MoreMenuPopup sharePopup;
    RelativeLayout rootLayout;

    /**
     * Null until the comment list returns result 101 for request 102. onBackPressed passes it back
     * unchanged.
     */
    private String commentsResult = null;                //跳转过去的结果值

    ScaleAnimation zoomInAnim;
    ScaleAnimation zoomOutAnim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Dismisses any progress dialog still showing from before this screen opened, for example
        // the one shown in onClick before a new screen starts.
        DialogUtil.dismissProgressDialog();

        setStatusBarColor(R.color.status_bar_bg);

        StatusBarUtil.setStatusBarDarkMode(getWindow(), true);
        setContentView(R.layout.a_main_people_sharetext_detail);

        // Extras must be read first, because populateViews and loadWebFragment use userId, newsId,
        // url and textContent.
        readIntentExtras();

        // findViews must come before populateViews and setClickListeners, which dereference every
        // view field.
        findViews();
        populateViews();
        setClickListeners();
        loadWebFragment();
    }

    /**
     * Copies the Intent extras into fields. Missing string extras become null, and missing int
     * extras become 0.
     */
    private void readIntentExtras() {
        isFromPush = getIntent().getBooleanExtra("fromPush", false);
        isWorkList = getIntent().getBooleanExtra("worklistflag", false);
        url = getIntent().getStringExtra("url");
        newsId = getIntent().getStringExtra("newsid");
        userId = getIntent().getStringExtra("userid");
        disType = getIntent().getStringExtra("distype");
        newsType = getIntent().getStringExtra("type");
        // disType.equals throws NullPointerException when "distype" is absent, so launchers must
        // pass it. textContent is set only for "05", so the text block appears only for that type.
        if (disType.equals("05")) {
            textContent = getIntent().getStringExtra("contenttext");
        }

        contentText = getIntent().getStringExtra("contenttext");
        commentCount = getIntent().getIntExtra("commentcnt", 0);
        repostCount = getIntent().getIntExtra("repostcnt", 0);
        avatarUrl = getIntent().getStringExtra("napicurl");
        userName = getIntent().getStringExtra("name");
        isFromNotify = getIntent().getBooleanExtra("isFromNotify", false);
        title = getIntent().getStringExtra("titile");
        countType = getIntent().getStringExtra("counttype");
        typeNew = getIntent().getStringExtra("typeNew");
        contentPicUrls = getIntent().getStringExtra("contentpicurls");
        fromDepartmentId = getIntent().getStringExtra("fromdepartmentid");
        fromUserId = getIntent().getStringExtra("fromuserid");
        fromAvatarUrl = getIntent().getStringExtra("fromnapicurl");
    }

    private void populateViews() {
        // Items opened from a push also ask the server for the item detail.
        if (isFromPush) {
            requestNewsDetail();
        }

        topBackButton.setVisibility(View.VISIBLE);

        if ("01".equals(countType)) {
            praiseButton.setImageResource(R.drawable.icon_assist_praise_pressed);
        } else {
            praiseButton.setImageResource(R.drawable.icon_assist_praise);
        }

        // Favorite state comes from local preferences keyed by userId and newsId, not from the
        // server.
        if (AppPrefs.isCollected(this, userId, newsId)) {
            favoriteButton.setImageResource(R.drawable.favorite_btn_press);
        } else {
            favoriteButton.setImageResource(R.drawable.favorite_btn);
        }

        // A count of 0 or less hides the badge instead of showing 0.
        if (commentCount > 0) {
            commentCountView.setVisibility(View.VISIBLE);
            commentCountView.setText(commentCount + "");
        } else {
            commentCountView.setVisibility(View.GONE);
        }

        ImageLoader.getInstance().displayImage(avatarUrl, spaceButton, MyApplication.getInstance()
                .placeholderImageOptions);
        nameView.setText(userName);
        updateContentView();
    }

    /**
     * Returns early if the layout lacks the container or the expand button. An empty or null
     * textContent hides both views. Otherwise it sets the text and wires the container to
     * HideCommentBarClick and the expand button to ShowCommentBarClick.
     */
    private void updateContentView() {
        if (expandButton == null || contentContainer == null) {
            return;
        }
        if (textContent == null || textContent.isEmpty() || contentView == null) {
            expandButton.setVisibility(View.GONE);
            contentContainer.setVisibility(View.GONE);
            return;
        }

        contentView.setText(textContent);
        contentContainer.setOnClickListener(new HideCommentBarClick(this));
        expandButton.setOnClickListener(new ShowCommentBarClick(this));
    }

    private void loadWebFragment() {
        // Runs only when the current layout contains web_content_layout, so a layout without it
        // shows no web content.
        if (findViewById(R.id.web_content_layout) != null) {
            Bundle args = new Bundle();
            args.putString("url", url);

            FragmentTransaction transaction = getSupportFragmentManager()
                    .beginTransaction();
            webFragment = WebFragment.newInstance();
            //此处可以设置webview加载进度条
            webFragment.progressBar = (ProgressBar) findViewById(R.id.progressbar_web);
            webFragment.errorLayout = (RelativeLayout) findViewById(R.id.progressbar_layout);

            webFragment.setArguments(args);
            transaction.replace(R.id.web_content_layout, webFragment);
            // commitAllowingStateLoss lets the transaction run even after the state has been
            // saved, and accepts that it may be lost on restore.
            transaction.commitAllowingStateLoss();
        }
    }

    private void setClickListeners() {
        topBackButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        praiseButton.setOnClickListener(this);
        favoriteButton.setOnClickListener(this);
        commentButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        commentListButton.setOnClickListener(this);
        spaceButton.setOnClickListener(this);
        nameView.setOnClickListener(this);
    }

    private void findViews() {
        rootLayout = (RelativeLayout) findViewById(R.id.ll_root);
        topBackButton = (ImageView) findViewById(R.id.top_back_btn);
        backButton = (ImageView) findViewById(R.id.back_btn);
        commentButton = (ImageView) findViewById(R.id.comment_btn);
        shareButton = (ImageView) findViewById(R.id.share_btn);
        headerTextView = (TextView) findViewById(R.id.header_text);
        commentListButton = (ImageView) findViewById(R.id.comment_list_btn);
        favoriteButton = (ImageView) findViewById(R.id.favorite_btn);
        praiseButton = (ImageView) findViewById(R.id.praise_btn);
        commentCountView = (TextView) findViewById(R.id.comment_count);
        spaceButton = (ImageView) findViewById(R.id.space_btn);
        nameView = (TextView) findViewById(R.id.name);
        contentContainer = (RelativeLayout) findViewById(R.id.content_container);
        expandButton = (ImageView) findViewById(R.id.expand_btn);
        contentView = (TextView) findViewById(R.id.text_content);
        dividerView = findViewById(R.id.divider_line);
        View header = findViewById(R.id.top_header);
        LinearLayout layout = (LinearLayout) findViewById(R.id.ll_main);
        // Taps on the root layout go through ThrottledClickListener.
        rootLayout.setOnClickListener(new ThrottledClickListener(this));
        ViewTreeObserver obs = layout.getViewTreeObserver();
        // KeyboardVisibilityListener is called on every global layout pass of ll_main and is also
        // given the header view.
        obs.addOnGlobalLayoutListener(new KeyboardVisibilityListener(this, layout, header));
    }

    /**
     * Sends the praiseParams field, so buildPraiseParams and the extra puts in onClick must run
     * first. pressed is passed on to CountUpdateCallback.
     */
    private void submitPraise(RequestParams params, boolean pressed) {
        ColleagueApi.getInstance().addNewPraiseCount(praiseParams,
                new CountUpdateCallback(this, pressed));
    }

    /**
     * The dialog already exists at this point, so getCommentDialog also clears commentEdit before
     * the dialog is dismissed and content is posted.
     */
    final void dismissAndComment(String content) {
        getCommentDialog().dismiss();
        sendComment(content);
    }

    /**
     * Creates one CommentSendClick on first use and reuses it afterwards.
     */
    private CommentSendClick getCommentSender() {
        if (commentSender == null) {
            commentSender = new CommentSendClick(this);
        }
        return commentSender;
    }

    /**
     * On first use, builds a dialog anchored at the bottom with the soft keyboard shown. Every
     * later call clears commentEdit. commentDialogView must already be inflated, as
     * showCommentDialog ensures.
     */
    private Dialog getCommentDialog() {
        if (commentDialog != null) {
            commentEdit.setText("");
        } else {
            commentDialog = new Dialog(this, R.style.editDialogStyle);
            // STATE_VISIBLE opens the keyboard with the dialog. ADJUST_PAN pans the window to keep
            // the input visible instead of resizing it.
            commentDialog.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                            | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
            );
            commentDialog.getWindow().setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
            commentDialog.setContentView(commentDialogView);
        }
        return commentDialog;
    }

    /**
     * Posts content as a comment on newsId, sending userId as hostid. flid and touserid are sent
     * empty. commenttype is "03" when newsType is "02" and "00" otherwise. The progress dialog
     * shown here is left to UpdateCountCallback.
     */
    private void sendComment(String content) {
        RequestParams params = new RequestParams();
        params.put("authId",
                CurrentUserHolder.getInstance().getCurrentUser()
                        .getAuthId());
        params.put("newid", newsId);
        params.put("userid", CurrentUserHolder.getInstance().getCurrentUser()
                .getUserid());
        params.put("flid", "");
        params.put("touserid", "");
        params.put("comment", content);
        if ("02".equals(newsType)) {
            params.put("commenttype", "03");
        } else {
            params.put("commenttype", "00");
        }
        params.put("hostid", userId);

        DialogUtil.showProgressDialog(this);

        ColleagueApi.getInstance().addComment(params,
                new UpdateCountCallback(this));
    }

    /**
     * Builds a count query for newsId with type "02". When newsType is "02" it adds only
     * querymoduleflag "01". Otherwise it adds sfrm, lid, touid and querymoduleflag "00". For
     * example, isWorkList true with newsType "01" sends sfrm "03".
     */
    protected void loadRepostList() {
        RequestParams params = new RequestParams();
        params.put("authId",
                CurrentUserHolder.getInstance().getCurrentUser()
                        .getAuthId());
        params.put("newid", newsId);
        params.put("type", "02");
        params.put("upflg", "00");
        if ("02".equals(newsType)) {
            params.put("querymoduleflag", "01");
        } else {
            if (isWorkList) {
                params.put("sfrm", "03");
            } else {
                params.put("sfrm", newsType);
            }
            params.put("lid", lid);
            params.put("touid", userId);
            params.put("querymoduleflag", "00");
        }

        params.put("useridlist", userIdList);
        ColleagueApi.getInstance().updateCount(params,
                new CommentSubmitCallback(this));
    }

    /**
     * The first call inflates the dialog layout, wires the send button and widens the dialog
     * window to the screen width. Later calls only show the existing dialog again, which
     * getCommentDialog clears first.
     */
    protected void showCommentDialog() {
        if (commentDialog != null) {
            getCommentDialog().show();
        } else {
            // Must be assigned before the first getCommentDialog call, which uses this view as the
            // dialog content.
            commentDialogView = (RelativeLayout) LayoutInflater.from(this)
                    .inflate(R.layout.a_index_imgtxt_comment_dialog, null);
            commentEdit = (EditText) commentDialogView
                    .findViewById(R.id.comment_edit);
            sendView = (TextView) commentDialogView.findViewById(R.id.btn_send);

            getCommentDialog().getWindow().getWindowManager();
            //设置dialog的宽为屏幕的宽
            WindowManager.LayoutParams layoutParams = commentDialog.getWindow().getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;

            getCommentDialog().getWindow().setAttributes(layoutParams);
            sendView.setOnClickListener(getCommentSender());
            getCommentDialog().show();
        }
    }

    /**
     * Replaces praiseParams with the base fields. The parameter shadows the newsId field.
     * Work-list items send sfrm "03" and lid "1", and other items send newsType and an empty lid.
     * onClick then adds praisecnttype and touserid and overwrites type.
     */
    protected void buildPraiseParams(String newsId) {
        praiseParams = new RequestParams();
        praiseParams.put("authId",
                CurrentUserHolder.getInstance().getCurrentUser()
                        .getAuthId());
        praiseParams.put("newid", newsId);
        praiseParams.put("type", "01");
        if (isWorkList) {
            praiseParams.put("sfrm", "03");
            praiseParams.put("lid", "1");
        } else {
            praiseParams.put("sfrm", newsType);
            praiseParams.put("lid", "");
        }
        praiseParams.put("querymoduleflag", "00");
    }

    /**
     * Rebuilt on every tap, so the flag that onClick adds afterwards is the only one sent.
     */
    private void buildFavoriteParams(String newsId) {
        favoriteParams = new RequestParams();
        favoriteParams.put("authId",
                CurrentUserHolder.getInstance().getCurrentUser()
                        .getAuthId());
        favoriteParams.put("newid", newsId);
        if (isWorkList) {
            favoriteParams.put("sfrm", "03");
        } else {
            favoriteParams.put("sfrm", newsType);
        }
    }

    public void onShareClicked() {
        showShareMenu();
    }

    /**
     * Passes false, the limited menu, for role "99", for items opened from a notification, or when
     * typeNew is "03". Every other case gets the full menu.
     */
    private void showShareMenu() {
        if ("99".equals(CurrentUserHolder
                .getInstance().getCurrentUser().getRoleid())) {
            showSharePopup(false);
        } else {
            if (isFromNotify || "03".equals(typeNew)) {
                showSharePopup(false);
            } else {
                showSharePopup(true);
            }
        }
    }

    /**
     * Creates a new popup on each call, anchored at share_btn with bottom and horizontal-centre
     * gravity. ShareMenuClick handles the item taps.
     */
    private void showSharePopup(boolean all) {
        sharePopup = new MoreMenuPopup(
                ActivityMainInfoDetailAll.this, new ShareMenuClick(this), all);
        sharePopup.showAtLocation((View) findViewById(R.id.share_btn),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Copies the bundled asset share_to_weixin1.png into a tsboss folder on external storage and
     * returns its absolute path. The same path is returned whether the file already existed, was
     * just copied, or the copy failed.
     */
    final String prepareShareImage() {
        String imagePath = Environment.getExternalStorageDirectory()
                .getAbsolutePath() + File.separator + "tsboss" + File.separator + "share_to_weixin1.png";
        String sdcardPath = Environment.getExternalStorageDirectory()
                .getAbsolutePath() + File.separator + "tsboss";

        File imageFolder = new File(sdcardPath);

        // mkdirs also creates any missing parent folders.
        if (!imageFolder.exists()) {
            imageFolder.mkdirs();
        }

        File imageFile = new File(imagePath);

        // An existing file is reused as it is, so the asset is copied only when the file is
        // missing.
        if (!imageFile.exists()) {
            try {
                imageFile.createNewFile();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            AssetManager asset = getAssets();

            try {
                InputStream is = asset.open("share_to_weixin1.png");
                BufferedInputStream in = new BufferedInputStream(is);
                FileOutputStream fos = new FileOutputStream(imageFile);
                BufferedOutputStream out = new BufferedOutputStream(fos);

                byte[] buf = new byte[2048];
                // Copies in 2048-byte chunks. read returns -1 at end of stream, which ends the
                // loop.
                int numRead = in.read(buf);

                while (numRead > 0) {
                    out.write(buf, 0, numRead);
                    numRead = in.read(buf);
                }

                out.flush();
                in.close();
                out.close();

                return imagePath;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return imagePath;
    }

    /**
     * Items opened from a notification use title plus the fixed suffix. Otherwise an empty or null
     * shareText gives "". A text of at most three characters gets the suffix directly. Longer
     * texts are matched against disType: "01" to "05" give shareText plus the suffix, and null or
     * any other value gives "". For example, "hello" with "02" gives "hello" plus the suffix, and
     * with "06" gives "".
     */
    final String buildShareTitle() {
        String result = "";
        if (isFromNotify) {
            result = title + " -同事宝";
        } else {
            if (shareText != null && !shareText.equals("")) {
                if (shareText.length() > 3) {
                    if (shareText.substring(0, 3).equals("同事宝")) {
                        // 去掉开头的“同事宝”前缀
                        shareText = shareText.substring(4);
                        if (disType == null) {
                            result = "";
                        } else {
                            if (disType.equals("01")
                                    || disType.equals("02")
                                    || disType.equals("03")) {
                                if (shareText != null) {
                                    result = shareText + " -同事宝";
                                } else {
                                    result = userName + "的分享" + " -同事宝";
                                }
                            } else if (disType.equals("04")
                                    || disType.equals("05")) {
                                result = shareText + " -同事宝";
                            } else {
                                result = "";
                            }
                        }
                    } else {
                        if (disType == null) {
                            result = "";
                        } else {
                            if (disType.equals("01")
                                    || disType.equals("02")
                                    || disType.equals("03")) {
                                if (shareText != null) {
                                    result = shareText + " -同事宝";
                                } else {
                                    result = userName + "的分享" + " -同事宝";
                                }
                            } else if (disType.equals("04")
                                    || disType.equals("05")) {
                                result = shareText + " -同事宝";
                            } else {
                                result = "";
                            }
                        }
                    }
                } else {
                    result = shareText + " -同事宝";
                }
            }
        }

        return result;
    }

    /**
     * Copies contentText with a fixed prefix to the clipboard. Only if that succeeds does it start
     * ActivityJBCreateShare, with the source fields in a "bundle" extra and type 5. Otherwise it
     * shows an error toast.
     */
    public static void openCreateShare(Activity activity, String contentPicUrls, String contentText,
                                       String fromUserId, String fromDepartmentId, String fromName,
                                       String fromNapicurl) {
        Intent intent = new Intent(activity, ActivityJBCreateShare.class);
        if (DialogUtil.copyToClipboard(activity, "【同事宝】" + contentText)) {
            Bundle bundle = new Bundle();
            bundle.putString("picurls", contentPicUrls);
            bundle.putString("fromuserid", fromUserId);
            bundle.putString("fromdepartmentid", fromDepartmentId);
            bundle.putString("fromname", fromName);
            bundle.putString("fromnapicurl", fromNapicurl);
            intent.putExtra("bundle", bundle);
            intent.putExtra("type", 5);
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, "操作异常！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Configures OnekeyShare for one platform with SSO disabled, falling back to a fixed title
     * when title is empty. QQ and QZone get text, site, title link and image. Sina Weibo gets
     * previewString prepended to the text and nothing else. Every other platform gets url, image,
     * dialog mode and text.
     */
    public static void shareToPlatform(Activity activity, String platform, String title,
                                       String shareText, String url, String imagePath, String previewString) {
        // 初始化ShareSDK

        ShareSDK.initSDK(activity);

        OnekeyShare oks = new OnekeyShare();

        oks.disableSSOWhenAuthorize();

        if (!"".equals(title)) {
            oks.setTitle(title);
        } else {
            oks.setTitle("同事宝");
        }

        // QQ和QQ空间、新浪微博和其他平台的内容分开设置
        if (platform.equals(QZone.NAME) || platform.equals(QQ.NAME)) {
            oks.setText(shareText);

            oks.setSite("同事宝");
            oks.setSiteUrl("http://www.sample-site.example/");
            oks.setTitleUrl(url);

            oks.setImagePath(imagePath);

        } else if (platform.equals(SinaWeibo.NAME)) {
            oks.setText(previewString + shareText);
        } else {
            oks.setUrl(url);
            oks.setImagePath(imagePath);
            oks.setDialogMode();
            oks.setText(shareText);
        }

        if (platform != null) {
            oks.setPlatform(platform);
        }

        oks.setShareContentCustomizeCallback(null);

        oks.show(activity);

    }

    public static void setShareText(String text) {
        shareText = text;
    }

    public static void copyLinkToClipboard(Context context, String url) {
        if (DialogUtil.copyToClipboard((Activity) context, "【同事宝】" + url)) {
            Toast.makeText(context, "链接已经复制到剪贴板！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the comment list started with request 102 that returns code 101. Its count
        // replaces commentCount and sets the badge with the same rule as populateViews.
        if (requestCode == 102 && resultCode == 101) {
            commentsResult = data.getStringExtra("comments");
            commentCount = data.getIntExtra("commentcnt", 0);
            if (commentCount > 0) {
                commentCountView.setText(String.valueOf(commentCount));
                if (commentCountView.getVisibility() == View.GONE) {
                    commentCountView.setVisibility(View.VISIBLE);
                }
            } else {
                commentCountView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Extras are set before super.onBackPressed, which finishes the activity and delivers
        // them.
        Intent intent = new Intent();
        intent.putExtra("newsid", newsId);
        intent.putExtra("commentcnt", commentCount);
        intent.putExtra("repostCnt", repostCount);
        intent.putExtra("isPrise", praiseState);
        intent.putExtra("type", newsType);
        intent.putExtra("isPrise", praiseState);
        intent.putExtra("comments", commentsResult);

        // praiseState 1 gives -1 (RESULT_OK), 2 gives 0 (RESULT_CANCELED), and any other value
        // gives 110.
        if (praiseState == 1) {
            setResult(-1, intent);
        } else if (praiseState == 2) {
            setResult(0, intent);
        } else {
            setResult(110, intent);
        }
        super.onBackPressed();
    }

    /**
     * Used for push-opened items. It calls updateCount with type "00" and handles the reply in
     * CacheRefreshCallback. The NoticeListFragment kept in requestHelper is created but never
     * attached here.
     */
    private void requestNewsDetail() {
        newsRequestParams = new RequestParams();
        requestHelper = new NoticeListFragment();
        newsRequestParams.put("authId",
                CurrentUserHolder.getInstance().getCurrentUser()
                        .getAuthId());
        newsRequestParams.put("newid", newsId);
        newsRequestParams.put("type", "00");
        newsRequestParams.put("upflg", "00");
        ColleagueApi.getInstance().updateCount(newsRequestParams,
                new CacheRefreshCallback(this));
    }

    public void showCancelPraiseDialog() {
        // Shows a confirmation with no title. UnPraiseCallback and RefreshAction are passed as the
        // dialog's two actions.
        DialogUtil.showConfirmDialog(this, null, "是否取消点赞？", true, true,
                new UnPraiseCallback(this), new RefreshAction(this));
    }

    public static void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Sends favoriteParams, so buildFavoriteParams and the flag put must come first, as onClick
     * does.
     */
    private void submitFavorite(boolean pressed) {
        ColleagueApi.getInstance().addCollection(favoriteParams,
                new PraiseResultCallback(this, pressed));
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.space_btn:
            case R.id.name:
                // The avatar and the name both open the item owner's space.
                intent = new Intent(this, ActivityColleagueSpace.class);
                intent.putExtra("userid", userId);
                startActivity(intent);
                DialogUtil.showProgressDialog(this);
                break;
            case R.id.back_btn:
                onBackPressed();
                break;
            case R.id.top_back_btn:
                onBackPressed();
                break;
            case R.id.comment_btn:
                showCommentDialog();
                break;
            case R.id.share_btn:
                onShareClicked();
                break;
            case R.id.comment_list_btn:
                // Started for request 102 so that onActivityResult can pick up the updated comment
                // count.
                intent = new Intent(this, ActivityWebComment.class);
                intent.putExtra("newid", newsId);
                intent.putExtra("userid", userId);
                intent.putExtra("type", newsType);
                intent.putExtra("commentcnt", commentCount);
                intent.putExtra("news_userid", userId);
                intent.putExtra("napicurl", avatarUrl);
                intent.putExtra("url", url);
                intent.putExtra("contenttext", contentText);
                intent.putExtra("news_name", userName);
                intent.putExtra("distype", disType);
                intent.putExtra("worklistflag", isWorkList);
                intent.putExtra("counttype", countType);
                intent.putExtra("typeNew", typeNew);
                startActivityForResult(intent, 102);
                break;
            case R.id.favorite_btn:
                // The icon and toast change before the request is sent. Flag "01" goes out when
                // the item is already stored as collected, and "00" otherwise.
                if (AppPrefs.isCollected(this, userId, newsId)) {
                    Toast.makeText(this, "取消收藏", Toast.LENGTH_SHORT).show();
                    favoriteButton.setImageResource(R.drawable.favorite_btn);
                    buildFavoriteParams(newsId);
                    favoriteParams.put("flag", "01");
                    submitFavorite(false);
                } else {
                    Toast.makeText(this, "收藏成功", Toast.LENGTH_SHORT).show();
                    favoriteButton.setImageResource(R.drawable.favorite_btn_press);
                    buildFavoriteParams(newsId);
                    favoriteParams.put("flag", "00");
                    submitFavorite(true);
                }
                isFavorite = !isFavorite;
                break;
            case R.id.praise_btn:
                // When already praised, a tap only asks to cancel. Otherwise countType and
                // praiseState are marked locally before the request is sent.
                if ("01".equals(countType)) {
                    showCancelPraiseDialog();
                } else {
                    countType = "01";
                    praiseState = 1;
                    ToastUtil.showToast(this, "点赞成功");
                    praiseButton.setImageResource(R.drawable.icon_assist_praise_pressed);
                    buildPraiseParams(newsId);
                    praiseParams.put("praisecnttype", "00");
                    praiseParams.put("touserid", userId);
                    // Overwrites the type "01" that buildPraiseParams put with typeNew.
                    praiseParams.put("type", typeNew);
                    submitPraise(praiseParams, true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared static text so the next detail screen does not reuse this item's share
        // text.
        shareText = "";
    }

}
