/*
 * Binds a list of AskHelpData rows into item_img_text_h2 views, with one view holder per recycled
 * view, and wires per-row listeners that are built with this adapter and the row's data or
 * position. Each bind writes the row's praise state into AppPrefs from the server's counttype, so
 * the stored state follows what the list last showed. praise and cancelPraise send the add or
 * remove request for the current user and hand the response to a callback object that keeps the
 * same row data. When no user is signed in, they show a toast and set the stored state back to the
 * value it had before the tap.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.model.AskHelpData;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.network.RequestHelper;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.widget.CirclrImageView;

import java.util.List;

/**
 * 求助列表适配器，含点赞与取消点赞
 */
public class AskHelpAdapter3 extends BaseAdapter {
    /**
     * Package-visible so the listener classes, such as AskHelpSpaceClickListener, can start
     * activities through it.
     */
    Context context;
    private List<AskHelpData> items;
    ItemActionListener callback;
    /**
     * Overwritten on every bind with the current row's count, so it never holds a total across
     * rows.
     */
    private int praiseCount = 0;

    public AskHelpAdapter3(Context context, List<AskHelpData> items, ItemActionListener callback) {
        this.context = context;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the index, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final AskHelpViewHolder2 holder;
        // A new view gets its holder filled once and stored as the tag; recycled views reuse that
        // holder, so findViewById runs only on inflate.
        if (convertView == null) {
            holder = new AskHelpViewHolder2(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.item_img_text_h2, null, false);
            holder.avatar = (CirclrImageView) convertView.findViewById(R.id.iv_avatar);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.dateView = (TextView) convertView.findViewById(R.id.tv_time);
            holder.countView = (TextView) convertView.findViewById(R.id.tv_content);
            holder.leftLayout = (LinearLayout) convertView.findViewById(R.id.ll_left);
            holder.statusIcon = (ImageView) convertView.findViewById(R.id.iv_status_icon);
            holder.typeIcon = (ImageView) convertView.findViewById(R.id.iv_type_icon);
            holder.arrowIcon = (ImageView) convertView.findViewById(R.id.iv_arrow);
            holder.addressView = (TextView) convertView.findViewById(R.id.tv_address);
            holder.rightLayout = (LinearLayout) convertView.findViewById(R.id.ll_right);
            convertView.setTag(holder);
        } else {
            holder = (AskHelpViewHolder2) convertView.getTag();
        }
        // Set on every bind because the view may be recycled from another row.
        holder.leftLayout.setBackgroundResource(R.drawable.default_selecter2);
        final AskHelpData askHelpData = items.get(position);
        ImageLoader.getInstance().displayImage(askHelpData.getNapicurl(), holder.avatar,
                MyApplication.getInstance().circleImageOptions);
        holder.titleView.setText(askHelpData.getName());
        holder.dateView.setText(DialogUtil.formatTime(askHelpData.getCreatedate()));
        holder.countView.setText(askHelpData.getContext());

        // Reason number "01" shows both the status and type icons, and any other value hides them;
        // a null reason number throws here.
        if ((askHelpData.getReasonnum()).equals("01")) {
            holder.statusIcon.setVisibility(View.VISIBLE);
            holder.typeIcon.setVisibility(View.VISIBLE);
        } else {
            holder.statusIcon.setVisibility(View.GONE);
            holder.typeIcon.setVisibility(View.GONE);
        }
        // Listeners are recreated on each bind, so a recycled view never keeps a previous row's
        // data or position.
        holder.titleView.setOnClickListener(new AskHelpSpaceClickListener(this, askHelpData));

        holder.avatar.setOnClickListener(new SpaceClickListener(this, askHelpData));

        holder.leftLayout.setOnLongClickListener(new ItemLongClickListener(this, position));

        holder.leftLayout.setOnClickListener(new ItemClickListener(this, position));
        String counttype = askHelpData.getCounttype();
        // Counttype "00" means not praised and "01" means praised: the stored state becomes 0 or 1
        // and the icon and text color follow. Any other value changes neither, so a recycled view
        // keeps the previous row's icon and color.
        if ("00".equals(counttype)) {
            AppPrefs.setPraiseState(context, askHelpData.getPid(), 0);
            holder.arrowIcon.setBackgroundResource(R.drawable.post_details_praise_n);
            holder.addressView.setTextColor(context.getResources().getColor(R.color.colleague_not_like));
        } else if ("01".equals(counttype)) {
            AppPrefs.setPraiseState(context, askHelpData.getPid(), 1);
            holder.arrowIcon.setBackgroundResource(R.drawable.post_details_praise_selected);
            holder.addressView.setTextColor(context.getResources().getColor(R.color.colleague_liked));
        }

        // The text shows the raw count, e.g. a praisecnt of 7 is shown as "7".
        praiseCount = askHelpData.getPraisecnt();
        holder.addressView.setText(praiseCount + "");
        holder.rightLayout.setOnClickListener(new PraiseClickListener2(this, askHelpData));
        return convertView;
    }

    /**
     * Sends authId, pid and problemid for the current user; the response goes to a
     * PraiseSuccessCallback holding the same row data.
     */
    final void praise(final AskHelpData askHelpData) {
        RequestParams params = new RequestParams();
        ColleagueUser currentUser = CurrentUserHolder.getInstance().getCurrentUser();
        if (currentUser != null) {
            params.add("authId", currentUser.getAuthId());
            params.add("pid", askHelpData.getPid());
            params.add("problemid", askHelpData.getProblemid());
            RequestHelper.send("https://api.service.example/addProblemPraisecnt", params, new PraiseSuccessCallback(this, askHelpData));
        } else {
            Toast.makeText(context, "账号出现异常，请重试", Toast.LENGTH_SHORT).show();
            AppPrefs.setPraiseState(context, askHelpData.getPid(), 0);
        }
    }

    /**
     * Works like praise but sends no problemid; with no user, the stored state goes back to 1,
     * which is praised.
     */
    final void cancelPraise(final AskHelpData askHelpData) {
        RequestParams params = new RequestParams();
        ColleagueUser currentUser = CurrentUserHolder.getInstance().getCurrentUser();
        if (currentUser != null) {
            params.add("authId", currentUser.getAuthId());
            params.add("pid", askHelpData.getPid());
            RequestHelper.send("https://api.service.example/delProblemPraisecnt", params, new CancelPraiseCallback(this, askHelpData));
        } else {
            Toast.makeText(context, "账号出现异常，请重试", Toast.LENGTH_SHORT).show();
            AppPrefs.setPraiseState(context, askHelpData.getPid(), 1);
        }
    }
}
