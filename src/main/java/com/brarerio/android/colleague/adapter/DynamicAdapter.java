/*
 * Binds activity-feed rows, which are DynamicModel entries, into one recycled list layout and
 * opens other screens when parts of a row are tapped. getItemView fills a holder for each row. It
 * switches on the row's type code for the header text and on distype for the thumbnail or title
 * area. It then attaches listener objects, one per position, that call back into this adapter. The
 * open methods build Intents from a row's fields. openMessageBoard always goes through
 * fetchNewsFromDynamic, and openNewsDetail does so for sfrm codes 00, 01 and 02; that method hands
 * the Intent to LaunchIntentCallback instead of starting it.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.activity.ActivityColleagueSpace;
import com.brarerio.android.colleague.activity.ActivityMainInfoDetailAll;
import com.brarerio.android.colleague.activity.ActivityMessageBoard;
import com.brarerio.android.colleague.activity.ActivityWebComment;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.model.DynamicModel;
import com.brarerio.android.colleague.model.JSONModel;
import com.brarerio.android.colleague.network.RequestHelper;
import com.brarerio.android.colleague.util.ColorSpanUtil;
import com.brarerio.android.colleague.util.ConfirmCallback;
import com.brarerio.android.colleague.util.TimeFormatter;

import java.util.Vector;

public class DynamicAdapter extends JsonModelAdapter implements ConfirmCallback{

    /**
     * Context from the constructor; every Intent in this adapter is built with it, and the direct
     * launches start activities through it.
     */
    Context context4;

    /**
     * Shows placeholders while loading and on failure, caches in memory and on disk, and stretches
     * images to the exact view size.
     */
    private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.jdzsm_error)
            .showImageOnFail(R.drawable.jiazai_img)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.ARGB_8888)

            .imageScaleType(ImageScaleType.EXACTLY_STRETCHED).build();


    public DynamicAdapter(Context context, Vector<JSONModel> items) {
        super(context, items);
        context4=context;
        models = items; // the click listeners read the rows from models
    }

    /**
     * Starts the comment screen at once, with no server request. lid becomes a string by
     * concatenation. commentcnt goes through Integer.parseInt, so a null or non-numeric count
     * throws NumberFormatException before the activity starts.
     */
    void openWebComment(DynamicModel dm) {
        Intent intent = new Intent(context4, ActivityWebComment.class);
        intent.putExtra("type", dm.type);
        intent.putExtra("distype", dm.distype);
        intent.putExtra("userid", dm.userid);
        intent.putExtra("newid", dm.newid);
        intent.putExtra("lid", dm.lid + "");
        intent.putExtra("name", dm.name);
        intent.putExtra("news_name", dm.news_name);
        intent.putExtra("news_userid", dm.news_userid);
        intent.putExtra("napicurl", dm.news_napicurl);
        intent.putExtra("url", dm.contenturl);
        intent.putExtra("contenttext", dm.contenttext);
        intent.putExtra("commentcnt", Integer.parseInt(dm.commentcnt));
        intent.putExtra("counttype", dm.counttype);
        intent.putExtra("typeNew", dm.sfrm);
        context4.startActivity(intent);
    }

    /**
     * isSame is true only when the row's host id equals the signed-in user's id. equals is called
     * on dm.hostid, so hostid must not be null here.
     */
    final void openMessageBoard(DynamicModel dm) {
        Intent intent = new Intent(context4, ActivityMessageBoard.class);
        intent.putExtra("userId", dm.hostid);
        if (dm.hostid.equals(CurrentUserHolder.getInstance().getCurrentUser().getUserid())) {
            intent.putExtra("isSame", true);
        } else {
            intent.putExtra("isSame", false);
        }
        fetchNewsFromDynamic(dm, intent);
    }

    /**
     * type is always "01" for this screen. The news author's id, name and picture go into the
     * extras, not the id of the user who acted.
     */
    final void openNewsDetail(DynamicModel dm) {
        Intent intent = new Intent(context4, ActivityMainInfoDetailAll.class);
        intent.putExtra("type", "01");
        intent.putExtra("distype", dm.distype);
        intent.putExtra("contenttext", dm.contenttext);
        intent.putExtra("url", dm.contenturl);
        intent.putExtra("newsid", dm.newid);
        intent.putExtra("userid", dm.news_userid);
        // Same parse as in openWebComment: a count that is not a number fails here.
        intent.putExtra("commentcnt", Integer.parseInt(dm.commentcnt));
        intent.putExtra("napicurl", dm.news_napicurl);
        intent.putExtra("name", dm.news_name);
        intent.putExtra("typeNew", dm.sfrm);
        // 仅 00、01、02 类型需要先向服务器取回信息
        if (!"00".equals(dm.sfrm) && !"01".equals(dm.sfrm) && !"02".equals(dm.sfrm)) {
            // For example, a row with sfrm "03" starts the detail screen at once, while a row with
            // "02" goes through the request first.
            context4.startActivity(intent);
        } else {
            fetchNewsFromDynamic(dm, intent);
        }
    }

    /**
     * A single view type, so every row shares the adapter_self_new layout and getItemType can
     * return 0 for all positions.
     */
    @Override
    int countViewTypes() {
        return 1;
    }

    @Override
    int getItemType(int position) {
        return 0;
    }

    @Override
    View getItemView(final int position, View convertView, ViewGroup parent, int type) {
        DynamicViewHolder holder = null;
        // A holder is created only when a view is inflated. Recycled views keep the holder stored
        // as their tag, which the next lines read back in both cases.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_self_new, null);
            holder = new DynamicViewHolder(this);
            holder.avatar = (ImageView) convertView.findViewById(R.id.imageview_self_icon);
            holder.nameText = (TextView) convertView.findViewById(R.id.text_self_name);
            holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.layout_self_news_content);
            holder.praiseIcon = (ImageView) convertView.findViewById(R.id.imageview_self_action);
            holder.timeText = (TextView) convertView.findViewById(R.id.textview_self_action);
            holder.commentText = (TextView) convertView.findViewById(R.id.text_self_comment);
            holder.likeText = (TextView) convertView.findViewById(R.id.text_self_like);
            holder.shareText = (TextView) convertView.findViewById(R.id.text_self_share);
            holder.deleteIcon = (ImageView) convertView.findViewById(R.id.icon_delete);
            holder.countText = (TextView) convertView.findViewById(R.id.text_news_count);
            holder.footerLayout=(RelativeLayout)convertView.findViewById(R.id.layout_self_item_header);
            convertView.setTag(holder);
        }
        holder = (DynamicViewHolder) convertView.getTag();
        DynamicModel dm = (DynamicModel) items.get(position);
        ImageLoader.getInstance().displayImage(dm.napicurl, holder.avatar,
                MyApplication.getInstance().fadeImageOptions);
        holder.nameText.setText(dm.name);
        // Views are recycled, so each type branch sets the visibility of the header widgets it
        // uses rather than relying on their earlier state.
        if (dm.type.equals("00")) {// 点赞
            holder.likeText.setVisibility(View.GONE);
            holder.shareText.setVisibility(View.GONE);
            holder.contentLayout.setVisibility(View.VISIBLE);
            holder.praiseIcon.setVisibility(View.VISIBLE);
            holder.commentText.setVisibility(View.VISIBLE);

            holder.praiseIcon.setBackgroundResource(R.drawable.dongtai_03);
            // In the like layout, the praise label goes into timeText and the formatted time goes
            // into commentText.
            holder.timeText.setText("赞了你");
            holder.commentText.setText(TimeFormatter.formatTime(dm.createdate));
        } else if (dm.type.equals("01")) {// 评论
            holder.contentLayout.setVisibility(View.GONE);

            holder.likeText.setVisibility(View.VISIBLE);
            holder.commentText.setVisibility(View.GONE);
            holder.shareText.setVisibility(View.VISIBLE);

            ColleagueUser user = CurrentUserHolder.getInstance().getCurrentUser();
            String fragmentContentCommentOrReply;
            String fragmentCommentOrReply;
            // The checks run in order. A comment whose author id is the current user gets the
            // commented-on-you label before any of the to_name checks. to_name is compared with
            // user.getName().equals, so a null to_name simply fails those matches.
            if (dm.userid.equals(user.getUserid())) {
                fragmentCommentOrReply = "评论了你：";
                fragmentContentCommentOrReply = dm.comment;
            } else {
                // A reply or comment addressed to the current user's name is caught here, ahead of
                // the general cases below. For example, commenttype "01" with to_name equal to the
                // user's name gives the replied-to-you label. The same type with another name
                // falls to the next branch and shows that name.
                if (user.getName().equals(dm.to_name) && dm.commenttype.equals("01")) {// 回复了你
                    fragmentCommentOrReply = "回复了你：";
                    fragmentContentCommentOrReply = dm.comment;
                } else if (user.getName().equals(dm.to_name) && dm.commenttype.equals("00")) {// 评论了你
                    fragmentCommentOrReply = "评论了你：";
                    fragmentContentCommentOrReply = dm.comment;
                } else if (dm.commenttype.equals("01")) {// 回复
                    fragmentCommentOrReply = "回复了" + dm.to_name + "：";
                    fragmentContentCommentOrReply = dm.comment;
                } else if (dm.commenttype.equals("00") && !user.getName().equals(dm.to_name)) {
                    // A to_name that is null or the literal text "null" gives the label without a
                    // name.
                    if (dm.to_name == null || "null".equals(dm.to_name)) {
                        fragmentCommentOrReply = "评论：";
                        fragmentContentCommentOrReply = dm.comment;
                    } else {
                        fragmentCommentOrReply = "评论了" + dm.to_name + "：";
                        fragmentContentCommentOrReply = dm.comment;
                    }
                } else if (dm.commenttype.equals("02")) {
                    fragmentCommentOrReply = "回复了你的赞：";
                    fragmentContentCommentOrReply = dm.comment;
                } else if (dm.commenttype.equals("04")) {
                    fragmentCommentOrReply = "回复了你的转发：";
                    fragmentContentCommentOrReply = dm.comment;
                } else {
                    if (dm.to_name == null) {
                        fragmentCommentOrReply = "回复：";
                        fragmentContentCommentOrReply = dm.comment;
                    } else {
                        fragmentCommentOrReply = "回复" + dm.to_name + "：";
                        fragmentContentCommentOrReply = dm.comment;
                    }
                }
            }

            // When sfrm is "03", a fixed label and the raw comment replace the fragments built
            // above. The two strings are colored index for index: the label in 0xFF576B95 and the
            // content in 0xFF444444.
            ColorSpanUtil.setColoredText(
                    "03".equals(dm.sfrm)?new String[] { "评论了你的日志：", dm.comment }:new String[] { fragmentCommentOrReply, fragmentContentCommentOrReply },
                    new int[] { 0XFF576B95, 0XFF444444 }, holder.likeText);
            holder.shareText.setText(TimeFormatter.formatTime(dm.createdate));
        } else if (dm.type.equals("02")) {// 分享
            holder.contentLayout.setVisibility(View.VISIBLE);
            holder.likeText.setVisibility(View.GONE);
            holder.shareText.setVisibility(View.GONE);
            holder.commentText.setVisibility(View.VISIBLE);
            holder.praiseIcon.setBackgroundResource(R.drawable.dongtai_02);
            holder.timeText.setText("分享");
            holder.commentText.setText(TimeFormatter.formatTime(dm.createdate));
        } else if (dm.type.equals("04")) {// 留言
            holder.contentLayout.setVisibility(View.GONE);
            holder.likeText.setVisibility(View.VISIBLE);
            holder.commentText.setVisibility(View.GONE);
            holder.shareText.setVisibility(View.VISIBLE);

            holder.likeText.setText("留言：" + dm.comment);
            holder.shareText.setText(TimeFormatter.formatTime(dm.createdate));
        } else if (dm.type.equals("05")) {
            holder.contentLayout.setVisibility(View.GONE);
            holder.likeText.setVisibility(View.VISIBLE);
            holder.commentText.setVisibility(View.GONE);
            holder.shareText.setVisibility(View.VISIBLE);
            holder.likeText.setText("赞了你的空间。");
            holder.deleteIcon.setVisibility(View.GONE);
            holder.shareText.setText(TimeFormatter.formatTime(dm.createdate));
        }

        // deleteIcon serves as the row's thumbnail and countText as its title. Each distype branch
        // decides which of the two is shown.
        if (dm.distype.equals("01")) {
            // A picurl that is null, empty or the text "null" counts as having no image, so the
            // title is shown instead.
            if (dm.picurl == null || "".equals(dm.picurl) || "null".equals(dm.picurl)) {
                holder.deleteIcon.setVisibility(View.GONE);
                holder.countText.setVisibility(View.VISIBLE);
                holder.countText.setText(dm.title);
            } else {
                holder.deleteIcon.setVisibility(View.VISIBLE);
                holder.countText.setVisibility(View.GONE);
                String expressurl = dm.picurl;
                ImageLoader.getInstance().displayImage(expressurl, holder.deleteIcon,
                        MyApplication.getInstance().fadeImageOptions);
            }
        } else if (dm.distype.equals("02") || dm.distype.equals("03")) {
            holder.deleteIcon.setVisibility(View.VISIBLE);
            holder.countText.setVisibility(View.GONE);
            String contentpicurl = dm.contentpicurl;
            // contentpicurl is a comma-separated list and must not be null for distype 02 or 03.
            // Only the first entry is used, cut at the first "!@". For example, "a.jpg!@x,b.jpg"
            // gives "a.jpg".
            String[] picarr = contentpicurl.split(",");
            String picurl;
            if (picarr.length >= 1) {
                picurl = picarr[0];
            } else {
                picurl = contentpicurl;
            }
            String[] picarr2 = picurl.split("!@");
            picurl = picarr2[0];
            ImageLoader.getInstance().displayImage(picurl, holder.deleteIcon,
                    MyApplication.getInstance().fadeImageOptions);
        } else if (dm.distype.equals("04") || dm.distype.equals("05")) {
            holder.deleteIcon.setVisibility(View.GONE);
            holder.countText.setVisibility(View.VISIBLE);
            holder.countText.setText(dm.title);
        } else {
            // Any other distype hides both views with INVISIBLE, so the row keeps their space.
            holder.deleteIcon.setVisibility(View.INVISIBLE);
            holder.countText.setVisibility(View.INVISIBLE);
        }
        // New listener objects are made on every bind, each holding this adapter and the current
        // position. A recycled view therefore always acts on the row it now shows.
        holder.avatar.setOnClickListener(new DynamicUserClickListener(this,position));

        holder.footerLayout.setOnClickListener(new DynamicItemClickListener(this,position));

        holder.deleteIcon.setOnClickListener(new DynamicActionClickListener(this,position));

        holder.countText.setOnClickListener(new DynamicCommentClickListener(this,position));
        return convertView;
    }

    @Override
    public void onConfirm() {
    }

    /**
     * 向服务器取回动态对应的信息，再启动 intent
     */
    public void fetchNewsFromDynamic(DynamicModel dm, final Intent intent) {
        // Sends the news id, sfrm as the type, the host id as the target user and the current
        // user's auth id.
        com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
        params.add("newid", dm.newid);
        params.add("type", dm.sfrm);
        params.add("touserid", dm.hostid);
        params.add("authId", CurrentUserHolder.getInstance().getCurrentUser().getAuthId());
        // The method returns once the request is handed to RequestHelper. Whatever happens to the
        // Intent is left to LaunchIntentCallback.
        RequestHelper.send("https://api.colleague.example/findOneNewsFromDynamic", params,
                new LaunchIntentCallback(this,intent));

    }

    public void openColleagueSpace(String userid) {
        // Opens a user's space with only that user's id as an extra, with no server request first.
        Intent intent = new Intent(context4, ActivityColleagueSpace.class);
        intent.putExtra("userid", userid);
        context4.startActivity(intent);
    }
}
