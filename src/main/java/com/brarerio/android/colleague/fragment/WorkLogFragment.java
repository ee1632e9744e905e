/*
 * Shows a summary of one user's work log: the number of entries, praise and comment counts, and
 * the latest entry's title and text. onCreateView inflates the layout, restores userId, binds
 * views, starts loading and wires the clicks. findWorknotes returns through WorkLogLoadCallback as
 * a message to handler6. WorkLogHandler then fills workListModel and calls showWorkLog or
 * showEmptyState. Only the current user's own page makes the create button clickable, while the
 * summary opens the full work list for every viewer.
 */
package com.brarerio.android.colleague.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.activity.ActivityColleagueWorkList;
import com.brarerio.android.colleague.activity.ActivityJBCreateShare;
import com.brarerio.android.colleague.activity.BaseFragment;
import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.model.SpaceWorkListModel;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.widget.MyTextView;

public class WorkLogFragment extends BaseFragment implements View.OnClickListener {

    private RelativeLayout workListLayout;
    private TextView titleView;
    private TextView sumView;
    private TextView praiseView;
    private TextView commentView;
    private MyTextView contentView;

    /**
     * Must be non-null before loadWorkLog and bindClickListeners, because both call equals on it.
     */
    private String userId;

    private ImageView createShareButton;

    /**
     * Replaced by WorkLogHandler with the model filled from the first entry of the response.
     */
    SpaceWorkListModel workListModel = new SpaceWorkListModel();

    /**
     * The user id is set on the instance and kept in arguments, so it survives if the system
     * recreates the fragment.
     */
    public static WorkLogFragment newInstance(String userId) {
        WorkLogFragment fragment = new WorkLogFragment();
        fragment.setUserId(userId);
        Bundle args = new Bundle();
        args.putString("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2130903492, null);
        // After the system recreates the fragment, the setUserId call in newInstance is not
        // repeated, so the id is read back from arguments.
        if (userId == null && getArguments() != null)
            setUserId(getArguments().getString("userId"));
        initViews(view);
        // Must run after initViews, because it sets the create button's image.
        loadWorkLog();
        bindClickListeners();
        return view;
    }

    private void initViews(View view) {
        createShareButton = (ImageView) view.findViewById(R.id.img_create);
        workListLayout = (RelativeLayout) view.findViewById(R.id.layout_work_log);
        contentView = (MyTextView) view.findViewById(R.id.tv_content_work);
        titleView = (TextView) view.findViewById(R.id.tv_title2);
        sumView = (TextView) view.findViewById(R.id.tv_sum);
        praiseView = (TextView) view.findViewById(R.id.tv_log_praisecnt);
        commentView = (TextView) view.findViewById(R.id.tv_log_commentcnt);

    }

    private void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Chooses the create button image by whether the viewed user is the current user, then
     * requests the notes with authId, companyid and userid.
     */
    private void loadWorkLog() {

        if (userId.equals(CurrentUserHolder.getInstance().getCurrentUser().getUserid()))
            this.createShareButton.setImageResource(2130838976);
        else
            this.createShareButton.setImageResource(2130838977);
        RequestParams params = new RequestParams();
        params.put("authId", CurrentUserHolder.getInstance().getCurrentUser().getAuthId());
        params.put("companyid", CurrentUserHolder.getInstance().getCurrentUser().getCompanyid());
        params.put("userid", userId);
        ColleagueApi.getInstance().findWorknotes(params, new WorkLogLoadCallback(this));
    }

    /**
     * A no-argument Handler binds to the looper of the thread that constructs the fragment.
     * WorkLogLoadCallback routes results through it, so view updates run there.
     */
    Handler handler6 = new WorkLogHandler(this);

    /**
     * The title is measured with contentView's paint against 248 dp. A wider title gets two lines
     * in contentView and one in titleView; a narrower one gets the reverse. An empty title leaves
     * the limits unchanged.
     */
    private void updateTitleLines() {
        if (!"".equals(workListModel.getTitle())) {
            if (this.contentView.getPaint().measureText(workListModel.getTitle()) > DialogUtil.dpToPx(getActivity(), 248.0F)) {
                this.contentView.setMaxLines(2);
                this.titleView.setMaxLines(1);
            } else {
                this.contentView.setMaxLines(1);
                this.titleView.setMaxLines(2);
            }
        }
    }

    private void bindClickListeners() {
        // only the owner can create a new work log entry
        if (userId.equals(CurrentUserHolder.getInstance().getCurrentUser().getUserid()))
            createShareButton.setOnClickListener(this);
        // The summary opens the work list for any viewer, not only the owner.
        workListLayout.setOnClickListener(this);
    }

    /**
     * Repeats the whole load, including the button image choice, with the same userId.
     */
    public void refresh() {
        loadWorkLog();
    }

    /**
     * Shown when the server returns an empty data array; all counts read 0.
     */
    protected void showEmptyState() {
        this.contentView.setText("暂未发布工作日志。");
        this.titleView.setText("");
        this.sumView.setText("日志累计：0");
        this.praiseView.setText("赞：0");
        this.commentView.setText("留言：0");
    }

    /**
     * The title goes into contentView and contenttext into titleView. The line limits are set
     * right after the title is placed.
     */
    protected void showWorkLog() {
        this.contentView.setText(workListModel.getTitle());
        this.updateTitleLines();
        this.titleView.setText(workListModel.getContenttext());
        this.sumView.setText("日志累计：" + workListModel.getSum());
        this.praiseView.setText("赞：" + workListModel.getPraisecnt());
        this.commentView.setText("留言：" + workListModel.getCommentcnt());
    }

    @Override
    public void onClick(View v) {
        Intent i;
        switch (v.getId()) {
            case R.id.img_create:
                i = new Intent(getActivity(), ActivityJBCreateShare.class);
                i.putExtra("type", 3);
                // Opens the create screen with type 3, for a result with request code 201.
                startActivityForResult(i, 201);
                break;
            case R.id.layout_work_log:
                i = new Intent(getActivity(), ActivityColleagueWorkList.class);
                i.putExtra("userid", userId);
                startActivity(i);
                break;
        }
    }
}
