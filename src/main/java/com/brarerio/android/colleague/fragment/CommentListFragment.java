/*
 * Shows a paged list of comments on one item, with an input bar for posting a comment or a reply
 * to an existing comment. setParams stores the item's ids and builds the list request. The base
 * list fragment then asks for the request params, loader, adapter and model, and calls
 * onDataLoaded, which hands the comments to the shared CommentList and a reversed JSON copy to the
 * host activity. Choosing a comment, from the adapter or from the activity's name, lid and userId
 * at start, sets replyFlid, replyToUserId and a colored prefix in the input. sendComment builds
 * its request from that state, posts it and reloads one second later. The host activity must be an
 * ActivityWebComment, because several methods cast to it.
 */
package com.brarerio.android.colleague.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.SpannableString;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.activity.ActivityMainInfoDetailAll;
import com.brarerio.android.colleague.activity.ActivityWebComment;
import com.brarerio.android.colleague.adapter.CommentAdapter;
import com.brarerio.android.colleague.adapter.ItemChangeListener;
import com.brarerio.android.colleague.adapter.JsonModelAdapter;
import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.loader.CommentList;
import com.brarerio.android.colleague.loader.PagedLoader;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.model.JSONModel;
import com.brarerio.android.colleague.model.WebCommentModel;
import com.brarerio.android.colleague.util.ColorSpanUtil;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.widget.EmojiEditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

/**
 * 回复列表展示
 */
public class CommentListFragment extends BaseListFragment2 implements ItemChangeListener {
    /**
     * Id of the comment being replied to, taken from the "flid" entry passed to applyReplyTarget.
     * It is sent as flid and decides between commenttype 01 and the source-based types.
     */
    private String replyFlid;
    /**
     * User being replied to, taken from "touserid". requestUserList falls back to userId when this
     * is null or empty.
     */
    String replyToUserId;
    EmojiEditText editText;
    Button submitButton;
    private String newsId;

    private String sourceType;

    /**
     * Created lazily by createModel and returned on every later call.
     */
    private WebCommentModel webCommentModel;

    private PagedLoader presenter;

    /**
     * Built once by initRequestParams and then reused for every page request.
     */
    private RequestParams requestParams;

    private String replyName;

    /**
     * Created once in createAdapter over commentData's item list, so rebuilding commentData
     * changes what the adapter shows.
     */
    CommentAdapter adapter5;
    public String hostId;
    String userId;
    public String userName;
    public String napiUrl;
    public String url;


    public String contentText;
    public int commentCount;
    public String distype;

    private ImageView detailView;
    private String counttype = "";
    private String typeNew = "";

    /**
     * Colored "回复@name：" text placed in the input by applyReplyTarget. Null means a plain comment
     * on the item. Its length and text are used by updateSubmitButton, buildCommentParams and
     * getCommentContent.
     */
    SpannableString replyPrefix;

    /**
     * Holds the hot and all-comment lists. saveCommentData refills it and calls rebuild after each
     * load.
     */
    CommentList commentData = new CommentList();

    /**
     * Read once when the fragment is constructed. requestUserList and requestPraise use this copy,
     * while the other methods read CurrentUserHolder at call time.
     */
    private ColleagueUser currentUser = CurrentUserHolder.getInstance().getCurrentUser();

    /**
     * Goes through setParams, so the list request params exist before the base class asks for
     * them.
     */
    public static CommentListFragment newInstance(String newsId, String sourceType, String userId, String userName, String hostId, String napiUrl, String url, String contentText, int commentCount, String distype, String counttype, String typeNew) {
        CommentListFragment fragment = new CommentListFragment();
        fragment.setParams(newsId, sourceType, userId, userName, hostId, napiUrl, url, contentText, commentCount, distype);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return 2130903364;
    }

    /**
     * Builds only while requestParams is null, so the calls from setParams and createRequestParams
     * share one object. userid is added only when userId is non-null.
     */
    private void initRequestParams() {
        if (requestParams == null) {
            requestParams = new RequestParams();
            requestParams.put("authId", CurrentUserHolder.getInstance().getCurrentUser().getAuthId());
            requestParams.put("newid", newsId);
            if (userId != null)
                requestParams.put("userid", userId);
        }
    }

    /**
     * Only a HashMap payload is acted on. It is read as a reply target with flid, touserid and
     * name keys; any other object is ignored.
     */
    @Override
    public void onItemChanged(int what, Object object) {
        if (object instanceof HashMap<?, ?>) {
            applyReplyTarget((HashMap<String, String>) object);
        }
    }

    /**
     * Uses the callback package's ItemChangeListener, not the adapter package's interface that
     * this class implements. It is passed to the CommentAdapter constructor.
     */
    private com.brarerio.android.colleague.callback.ItemChangeListener listener;

    /**
     * Called on every createAdapter call, but only the listener made at the adapter's first
     * creation reaches the adapter.
     */
    private void initListener() {
        listener = new CommentItemClickCallback(this);
    }

    @SuppressLint("NewApi")
    private void saveCommentData(Vector<WebCommentModel> hotComments, Vector<JSONModel> commentModelVector) {
        ActivityWebComment activity = (ActivityWebComment) getActivity();
        List<JSONModel> models = new ArrayList<>();
        models.addAll(commentModelVector);
        // Reverses a copy, so commentModelVector itself keeps the loaded order for commentData.
        Collections.reverse(models);
        activity.comments = JSON.toJSONString(models, true);
        commentData.setHotComments(hotComments);
        commentData.setAllComments(commentModelVector);
        commentData.rebuild();
    }

    @Override
    @SuppressLint("NewApi")
    protected void onListViewReady(View view) {
        super.onListViewReady(view);
        TextView titleTextView = (TextView) view.findViewById(R.id.tv_title);
        ImageButton btn = (ImageButton) view.findViewById(R.id.btn_back);
        submitButton = (Button) view.findViewById(R.id.btn_post);

        editText = (EmojiEditText) view.findViewById(R.id.et_contant);
        commentLayout = (RelativeLayout) view.findViewById(R.id.rl_comment);

        maskView = view.findViewById(R.id.view_mask);
        detailView = (ImageView) view.findViewById(R.id.img_detail);
        // sourceType must be set before the view is ready, because equals is called on it here. A
        // value of "02" hides the detail button.
        if (sourceType.equals("02")) {
            detailView.setVisibility(View.GONE);
        } else {
            detailView.setVisibility(View.VISIBLE);
        }
        detailView.setOnClickListener(new OpenDetailClickListener(this));
        commentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
        editText.setOnKeyListener(new CommentKeyListener(this));
        editText.addTextChangedListener(new CommentListTextWatcher(this));
        submitButton.setOnClickListener(new CommentOkClickListener(this));

        maskView.setOnClickListener(new HideKeyboardClickListener(this));

        btn.setOnClickListener(new CommentBackClickListener(this));
        titleTextView.setText("评论");
    }

    View maskView;
    RelativeLayout commentLayout;

    @Override
    RequestParams createRequestParams() {
        initRequestParams();
        return requestParams;
    }

    @Override
    JsonModelAdapter createAdapter() {
        initListener();
        if (adapter5 == null) {
            adapter5 = new CommentAdapter(getActivity(), null, commentData.getItems(), listener);
            adapter5.setListener(this);
        }
        return adapter5;
    }

    @Override
    PagedLoader createDataManager() {
        if (presenter == null)
            presenter = new PagedLoader(getCommentUrl());

        return presenter;
    }

    String getCommentUrl() {
        return "http://api.server.example/findAllCommentsByPage";
    }

    @Override
    JSONModel createModel() {
        if (webCommentModel == null) {
            webCommentModel = new WebCommentModel();
        }
        return webCommentModel;
    }

    private Vector<WebCommentModel> comments;

    @Override
    protected void onDataLoaded() {
        super.onDataLoaded();
        DialogUtil.dismissLoading();
        saveCommentData(comments, getItems());
    }

    @Override
    protected void onPostCreate() {
        super.onPostCreate();
        // PULL_FROM_END allows pulling only at the bottom of the list, for loading further pages.
        listView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_END);
        DialogUtil.showLoading((Context) getActivity());
        reload();
        ActivityWebComment activity = (ActivityWebComment) getActivity();
        replyName = activity.name;
        // "".equals and "null".equals are null-safe, so the null test can come last. A name of "",
        // the text "null" or null starts no reply.
        if (!"".equals(replyName) && !"null".equals(replyName)
                && replyName != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("flid", activity.lid);
            map.put("touserid", activity.userId);
            map.put("name", replyName);
            applyReplyTarget(map);
        }

    }

    /**
     * Stores the item's fields for the request, the detail screen and the comment params. The last
     * step builds the list request, but only if none exists yet.
     */
    public void setParams(String newsId, String sourceType, String userId, String userName, String hostId, String napiUrl, String url, String contentText, int commentCount, String distype) {
        this.newsId = newsId;
        this.sourceType = sourceType;
        this.userId = userId;
        this.userName = userName;
        this.hostId = hostId;
        this.napiUrl = napiUrl;
        this.url = url;
        this.contentText = contentText;
        this.commentCount = commentCount;
        this.distype = distype;


        initRequestParams();
    }

    /**
     * 打开留言回复详情页
     */
    final void openCommentDetail() {
        // Passes the item's fields to the detail screen with type "01". counttype and typeNew are
        // private and only set at declaration, so they are sent as empty strings.
        Intent intent = new Intent(getActivity(), ActivityMainInfoDetailAll.class);
        intent.putExtra("type", "01");
        intent.putExtra("distype", distype);
        intent.putExtra("contenttext", contentText);
        intent.putExtra("url", url);
        intent.putExtra("newsid", newsId);
        intent.putExtra("userid", hostId);
        intent.putExtra("commentcnt", commentCount);
        intent.putExtra("napicurl", napiUrl);
        intent.putExtra("name", userName);
        intent.putExtra("counttype", counttype);
        intent.putExtra("typeNew", typeNew);

        startActivity(intent);
    }

    /**
     * Shows the loading dialog. CommentSubmitCallback3 receives the server result.
     */
    private void postComment(RequestParams params) {
        DialogUtil.showLoading(getActivity());
        ColleagueApi.getInstance().addComment(params, new CommentSubmitCallback3(this));
    }

    /**
     * Clears the input, hands it to ColorSpanUtil and keeps the returned span as replyPrefix. It
     * then puts the cursor at the end, shows the keyboard and refreshes the button label.
     */
    private void applyReplyTarget(HashMap<String, String> map) {
        replyFlid = map.get("flid");
        replyToUserId = map.get("touserid");
        editText.setText("");
        editText.requestFocus();
        replyPrefix = ColorSpanUtil.setColoredText(new String[]{
                        "回复",
                        "@" + map.get("name"),
                        "："},
                new int[]{
                        Color.DKGRAY,
                        Color.parseColor("#576B95"),
                        Color.DKGRAY},
                editText);
        // Puts the cursor after the prefix, so typed text follows it.
        editText.setSelection(editText.getText().length());
        InputMethodManager manager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(editText, 0);

        updateSubmitButton();
    }

    /**
     * Only lengths are compared. With prefix 回复@x： (5 chars), an input of 5 chars reads 取消 and an
     * input of 6 reads 提交. An empty input reads 取消 whether or not a prefix exists.
     */
    final void updateSubmitButton() {
        if (editText.getText().toString().isEmpty()) {
            submitButton.setText("取消");
            submitButton.setTextColor(getResources().getColor(R.color.txt_color_1));
            submitButton.setBackgroundResource(2130837839);
        } else if (replyPrefix == null || replyPrefix.length() != editText.getText().toString().length()) {
            submitButton.setText("提交");
            submitButton.setTextColor(getResources().getColor(R.color.list_item_title_txt_color_4));
            submitButton.setBackgroundResource(2130837841);
        } else {
            submitButton.setText("取消");
            submitButton.setTextColor(getResources().getColor(R.color.txt_color_1));
            submitButton.setBackgroundResource(2130837839);
        }
    }

    boolean replying = false;

    final void sendComment() {
        // Whitespace-only input is not sent. The input is cleared and the keyboard hidden, which
        // uses the input's window.
        if (editText.getText().toString().trim().isEmpty()) {
            editText.setText("");
            editText.clearFocus();
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } else {
            // The reload is scheduled one second after posting whatever the post's outcome; it is
            // not triggered by the post's callback.
            RequestParams requestParams = buildCommentParams();
            postComment(requestParams);
            new Handler().postDelayed(new ReloadRunnable(this), 1000);
        }
    }

    /**
     * A plain comment sends an empty flid and hostId as touserid. commenttype is 03 for sourceType
     * "03", otherwise 00. A reply sends 03 for sourceType "03", else 01 when replyFlid is neither
     * empty nor "0". Otherwise it sends 02 for sourceType "00" and 04 for "02". Example:
     * sourceType "00" with flid "0" gives 02. Any other sourceType in a reply sends no
     * commenttype.
     */
    private RequestParams buildCommentParams() {
        RequestParams params = new RequestParams();

        params.put("authId", CurrentUserHolder.getInstance().getCurrentUser().getAuthId());
        params.put("newid", newsId);
        params.put("userid", CurrentUserHolder.getInstance().getCurrentUser().getUserid());
        params.put("hostid", hostId);

        if (replyPrefix == null) {
            params.put("flid", "");
            params.put("touserid", hostId);
            if ("03".equals(sourceType)) //工作日志评论
                params.put("commenttype", "03");
            else
                params.put("commenttype", "00");
        } else {
            params.put("flid", replyFlid);
            params.put("touserid", replyToUserId);
            if ("03".equals(sourceType)) //工作日志评论
                params.put("commenttype", "03");
            else if (replyFlid != null && !"".equals(replyFlid) && !replyFlid.equals("0"))
                params.put("commenttype", "01");
            else if (sourceType.equals("00"))
                params.put("commenttype", "02");
            else if (sourceType.equals("02"))
                params.put("commenttype", "04");
        }
        params.put("comment", getCommentContent());
        return params;
    }

    /**
     * Example: with prefix 回复@x： and input 回复@x：hi, the comment sent is "hi". If the prefix was
     * edited to 回复@x hi, the whole text is sent.
     */
    private String getCommentContent() {
        // Drops the prefix from the start of the text. If the user deleted part of the prefix, the
        // text is kept whole.
        return replyPrefix != null && editText.getText().toString().startsWith(replyPrefix.toString()) ? editText.getText().toString().substring(replyPrefix.length(), editText.getText().toString().length()) : editText.getText().toString();
    }

    /**
     * Sends an updateCount request with type 02 and upflg 00. sfrm is 03 when the activity's
     * worklistFlag is set, otherwise sourceType. touid is the reply target, or userId when none is
     * set. For sourceType "02", lid is omitted and querymoduleflag is 01; otherwise lid is sent
     * with querymoduleflag 00. WebCommentCallback handles the result.
     */
    protected void requestUserList(int lid, String userids) {

        RequestParams params = new RequestParams();
        params.put("authId", currentUser.getAuthId());
        params.put("newid", newsId);
        params.put("type", "02");
        params.put("upflg", "00");
        if (((ActivityWebComment) getActivity()).worklistFlag) {
            params.put("sfrm", "03");
        } else if (((ActivityWebComment) getActivity()).worklistFlag) {
            params.put("sfrm", "03");
        } else {
            params.put("sfrm", sourceType);
        }

        if (replyToUserId == null || "".equals(replyToUserId))
            params.put("touid", userId);
        else
            params.put("touid", replyToUserId);

        if ("02".equals(sourceType)) {
            params.put("querymoduleflag", "01");
        } else {
            params.put("lid", lid);
            if (replyToUserId == null || "".equals(replyToUserId))
                params.put("touid", userId);
            else
                params.put("touid", replyToUserId);
            params.put("querymoduleflag", "00");
        }
        params.put("useridlist", userids);
        ColleagueApi.getInstance().updateCount(params, new WebCommentCallback(this));
    }

    /**
     * Same updateCount call with upflg 01. lid and touid come from the given comment, and
     * CommentDeleteCallback receives the list position.
     */
    protected void requestPraise(WebCommentModel commentModel, int position) {
        RequestParams params = new RequestParams();
        params.put("authId", currentUser.getAuthId());
        params.put("newid", newsId);
        params.put("type", "02");
        params.put("upflg", "01");
        params.put("sfrm", sourceType);
        params.put("lid", commentModel.getLid());
        params.put("touid", commentModel.getTouserid());
        ColleagueApi.getInstance().updateCount(params, new CommentDeleteCallback(this, position));
    }
}
