/*
 * Renders a list of shared posts, building each row from a ShareModel in one of seven layouts.
 * getItemType picks the layout from distype and from whether contentpicurl holds more than one
 * comma-separated URL, and getItemView sends the row to the matching builder. A builder inflates a
 * layout only when no recycled view is passed, and keeps the found views in a ShareViewHolder
 * stored as the view's tag. It then fills the shared parts through bindCommonData (author,
 * counters, click listeners, inline comments), adds the type-specific text, images or link, and
 * finally sets delete visibility. Expand state for long text lives in the shared selectedStates
 * vector, and the detail and comment screens are started with request code 100.
 */
package com.brarerio.android.colleague.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.activity.ActivityMainInfoDetailAll;
import com.brarerio.android.colleague.activity.ActivityWebComment;
import com.brarerio.android.colleague.callback.ItemPositionListener;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.count.ExpandableTextController;
import com.brarerio.android.colleague.model.JSONModel;
import com.brarerio.android.colleague.model.ShareCommentData;
import com.brarerio.android.colleague.model.ShareModel;
import com.brarerio.android.colleague.util.ColorSpanUtil;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.widget.MyGridView;
import com.brarerio.android.colleague.widget.MyListView;
import com.brarerio.android.colleague.widget.MySearchGridView;
import com.brarerio.android.colleague.widget.RecyclerImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 分享列表 实现数据的显示, 事件的处理
 *
 */
public class ShareListAdapter extends JsonModelAdapter {

    /**
     * Used for the avatar load in bindCommonData and the content image in loadScaledImage. Images
     * are cached in memory and on disk, rotated by EXIF data, loaded after a 200 ms delay and
     * decoded as RGB_565, which takes two bytes per pixel instead of four. The same drawable
     * resource id is shown while loading and on failure.
     */
    private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
            .considerExifParams(true).delayBeforeLoading(200).showImageOnLoading(2130838453)
            .showImageOnFail(2130838453).bitmapConfig(Bitmap.Config.RGB_565).build();
    /**
     * Host activity, used for inflating, resource lookups and screen width, and as the parent of
     * every activity started with request code 100.
     */
    Activity activity;
    /**
     * The vector handed to the constructor. Each row builder casts its element to ShareModel by
     * position, so every element must be a ShareModel or the cast throws; getCount reports its
     * size.
     */
    Vector<JSONModel> items2;
    /**
     * Receives onItemRemoved(item, 2) from cancelLike.
     */
    ItemPositionListener actionListener;

    public ShareListAdapter(Activity activity, Vector<JSONModel> items, ItemPositionListener actionListener) {
        super(activity, items);
        this.activity = activity;
        this.items2 = items;
        this.actionListener = actionListener;
    }

    // 计算图片大小
    private int getContentWidth() {
        // Width left for content beside the avatar column: the screen width less what dpToPx
        // returns for 84. With a 1080 px screen and dpToPx giving 252, this is 828. Grids of any
        // image count other than four use it as both width and height.
        int screenWidth = DialogUtil.getScreenWidth(activity);
        int contentWidth = screenWidth - DialogUtil.dpToPx(activity, 84);
        return contentWidth;
    }

    // 填充单张图片的条目
    private View getSingleImageView(final int i, View view, ViewGroup viewGroup) {
        // Builds row type 6 (distype 03 with one image): expandable text plus one image sized from
        // the dimensions encoded in its URL entry.
        ShareModel item = (ShareModel) items2.get(i);
        final ShareViewHolder mHolder;
        String smallcontentpicurl = item.getSmallcontentpicurl();
        String bigpicurl = item.getContentpicurl();
        // Prefers the thumbnail list and falls back to the full-size list when the thumbnail field
        // is empty, null or the literal text "null". The chosen string is then split on commas, so
        // it must be non-null here.
        String picurl = "".equals(smallcontentpicurl) || null == smallcontentpicurl || "null".equals(smallcontentpicurl) ? bigpicurl : smallcontentpicurl;
        final String[] pics = picurl.split(",");
        String[] contentpicdescrips = null;
        try {
            // Descriptions arrive as a JSON array parallel to the images. If parsing throws,
            // contentpicdescrips stays null, and that null is what the image click listener
            // receives.
            JSONArray jsonArray = new JSONArray(item.getContentpicdescrip());
            contentpicdescrips = new String[jsonArray.length()];
            if (jsonArray.length() > (0)) {
                for (int z = 0; z < jsonArray.length(); z++) {
                    if ("".equals((String) jsonArray.getString(z))) {
                        contentpicdescrips[z] = "";
                    } else {
                        contentpicdescrips[z] = (String) jsonArray.getString(z);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Views are inflated and looked up only for a fresh row. A recycled view already carries
        // its holder as its tag, so everything bound below must be set again on every call rather
        // than left from the previous item.
        if (view == null) {
            mHolder = new ShareViewHolder(this);
            view = LayoutInflater.from(activity).inflate(R.layout.layout_item_single_image, viewGroup, false);
            bindViews(mHolder, view);
            mHolder.singlePicImage = (RecyclerImageView) view.findViewById(R.id.item_img_single_pic);
            mHolder.contentText = (TextView) view.findViewById(R.id.item_text_share_comment);
            mHolder.moreText = (TextView) view.findViewById(R.id.item_text_share_comment_more);
            mHolder.contentLayout = (LinearLayout) view.findViewById(R.id.item_layout_comment_listener_single);
            // The controller is created once per inflated view, with the position of its first
            // use. The bind call at the end of the method points it at the current position and
            // the current selectedStates on every reuse.
            mHolder.expandController = new ExpandableTextController(selectedStates, i, mHolder.contentText,
                    mHolder.moreText, null);
            view.setTag(mHolder);
        } else {
            mHolder = (ShareViewHolder) view.getTag();
        }

        // Must come after bindViews, because bindCommonData dereferences the shared holder fields
        // that bindViews fills.
        bindCommonData(mHolder, item, i);
        mHolder.contentText.setText(item.getContenttext());

        mHolder.contentLayout.setOnClickListener(new ShareAvatarClickListener(this, item));

        // Sizes the ImageView from the first entry's encoded width and height, then starts the
        // load.
        loadScaledImage(pics, mHolder.singlePicImage);

        String url = "";
        try {
            url = pics[0].split("!@")[0];
        } catch (Exception e) {
        }
        // A new listener is attached on each bind, so a recycled image view opens the current item
        // and not the one it showed before.
        mHolder.singlePicImage.setOnClickListener(new SharePicClickListener(this, item, contentpicdescrips));

        delete(mHolder.deleteText, item, i);

        mHolder.expandController.bind(selectedStates, i, mHolder.contentText,
                mHolder.moreText, null);

        return view;
    }


    /**
     * Finds the header, counter, comment and delete views that all row layouts share. Each builder
     * calls it right after inflating and then looks up its own type-specific views. A layout
     * lacking one of these ids leaves that field null, and bindCommonData or delete would then
     * fail on it.
     */
    private void bindViews(ShareViewHolder holder, View view) {
        holder.interactLayout = (LinearLayout) view.findViewById(R.id.layout_interact_item);
        holder.commentLayout = (LinearLayout) view.findViewById(R.id.item_layout_share_comment);
        holder.shareList = (MyListView) view.findViewById(R.id.item_list_share);
        holder.userImage = (ImageView) view.findViewById(R.id.item_img_share_user);
        holder.nameText = (TextView) view.findViewById(R.id.item_text_share_name);
        holder.timeText = (TextView) view.findViewById(R.id.item_text_share_time);
        holder.departmentText = (TextView) view.findViewById(R.id.item_text_share_fromdepart);
        holder.positionText = (TextView) view.findViewById(R.id.item_text_share_fromtitle);
        holder.favoriteText = (TextView) view.findViewById(R.id.item_text_interact_add2fav);
        holder.commentCountText = (TextView) view.findViewById(R.id.item_text_interact_comment);
        holder.likeCountText = (TextView) view.findViewById(R.id.item_text_interact_likecount);
        holder.favoriteImage = (ImageView) view.findViewById(R.id.item_img_interact_add2fav);
        holder.commentImage = (ImageView) view.findViewById(R.id.item_img_interact_comment);
        holder.likeImage = (ImageView) view.findViewById(R.id.item_img_interact_like);
        holder.deleteText = (TextView) view.findViewById(R.id.item_text_action_delete);
    }

    /**
     * Replaces the click listeners on every bind. The favourite, comment and like icons, the
     * avatar, the name and the interaction strip each get a ShareItemClickListener2 that also
     * receives the holder, so it can reach this row's views. The inline comment area gets a
     * ShareItemClickListener with only the model.
     */
    private void bindClickListeners(ShareViewHolder holder, ShareModel shareModel) {
        holder.favoriteImage.setOnClickListener(new ShareItemClickListener2(this, holder, shareModel));
        holder.commentImage.setOnClickListener(new ShareItemClickListener2(this, holder, shareModel));
        holder.likeImage.setOnClickListener(new ShareItemClickListener2(this, holder, shareModel));
        holder.userImage.setOnClickListener(new ShareItemClickListener2(this, holder, shareModel));
        holder.nameText.setOnClickListener(new ShareItemClickListener2(this, holder, shareModel));
        holder.interactLayout.setOnClickListener(new ShareItemClickListener2(this, holder, shareModel));
        holder.commentLayout.setOnClickListener(new ShareItemClickListener(this, shareModel));
    }

    /**
     * Fills the parts common to all seven row types. Every branch sets both the icon and the
     * colour, because a recycled view would otherwise keep the styling of the post it showed
     * before.
     */
    private void bindCommonData(ShareViewHolder mHolder, ShareModel item, final int position) {
        ImageLoader.getInstance().displayImage(item.getNapicurl(), mHolder.userImage,
                imageOptions);

        mHolder.nameText.setText(item.getName());
        mHolder.timeText.setText(DialogUtil.formatTime(item.getPublishdate()));
        // Department and work address are joined with a slash, for example Sales/North. A null
        // part shows as the text null, because of string concatenation.
        mHolder.departmentText.setText(item.getDepartmentname() + "/" + item.getWorkaddress());
        mHolder.positionText.setText(item.getPosition());
        // The favourite label is always hidden, and the favourite icon always shows the same
        // drawable, whatever the item holds.
        mHolder.favoriteText.setVisibility(View.INVISIBLE);
        mHolder.favoriteImage.setImageResource(R.drawable.layer_1x_img_icon_collection_after);
        int likeCount = item.getCounthit();
        mHolder.likeCountText.setText(likeCount + "");
        int commentCount = item.getCommentcnt();
        mHolder.commentCountText.setText(commentCount + "");
        // A post with at least one comment gets the green count and the comment icon. Zero
        // comments fall back to gray.
        if (commentCount > 0) {
            mHolder.commentCountText.setTextColor(activity.getResources().getColor(
                    R.color.text_green));
            mHolder.commentImage.setImageResource(R.drawable.layer_1x_img_comments);
        } else {
            mHolder.commentCountText.setTextColor(activity.getResources().getColor(
                    R.color.text_gray));
            mHolder.commentImage.setImageResource(R.drawable.three_icon);
        }

        bindClickListeners(mHolder, item);


        // counttype "01" selects the liked icon and a green count. Any other value, null included
        // (the constant is the receiver of equals), shows the plain icon in gray.
        if ("01".equals(item.getCounttype())) {
            mHolder.likeImage.setImageResource(R.drawable.layer_1x_icon_liked);
            mHolder.likeCountText.setTextColor(activity.getResources().getColor(
                    R.color.text_green));

        } else {
            mHolder.likeImage.setImageResource(R.drawable.layer_1x_icon_like);
            mHolder.likeCountText.setTextColor(activity.getResources().getColor(
                    R.color.text_gray));
        }

        // Runs last and rebuilds the inline comment area from the item's comment JSON.
        bindCommentList(item, mHolder, position);
    }

    /**
     * Opens the full post screen. Request code 100 routes the result back to the host activity's
     * onActivityResult. The userid is sent under both userid and fromuserid, and napicurl under
     * both napicurl and fromnapicurl.
     */
    void openShareDetail(ShareModel item) {
        Intent intent = new Intent(activity,
                ActivityMainInfoDetailAll.class);
        intent.putExtra("type", "01");
        intent.putExtra("distype", item.getDistype());
        intent.putExtra("contenttext", item.getContenttext());
        intent.putExtra("url", item.getContenturl());
        intent.putExtra("newsid", item.getNewid());
        intent.putExtra("userid", item.getUserid());
        intent.putExtra("commentcnt", item.getCommentcnt());
        intent.putExtra("repostcnt", item.getRepostcnt());
        intent.putExtra("napicurl", item.getNapicurl());
        intent.putExtra("name", item.getName());
        intent.putExtra("counttype", item.getCounttype());
        intent.putExtra("typeNew", "01");
        intent.putExtra("contentpicurls", item.getContentpicurl());
        intent.putExtra("fromdepartmentid", item.getDepartmentid());
        intent.putExtra("fromuserid", item.getUserid());
        intent.putExtra("fromnapicurl", item.getNapicurl());
        activity.startActivityForResult(intent, 100);
    }

    /**
     * Rebuilds the area under a post. It can hold an optional grid of avatars from napicurllist, a
     * divider, up to fifteen formatted comments, and a footer when there are more.
     */
    private void bindCommentList(final ShareModel shareModel, ShareViewHolder mHolder, final int position) {
        // 绑定留言列表
        List<ShareCommentData> tmpList = new ArrayList<>();
        // comments holds a JSON array of ShareCommentData. If parsing throws, the assignment never
        // happens and tmpList keeps the empty list created above. A null parse result is also
        // replaced by an empty list, so tmpList is non-null from here on.
        final String str = shareModel.getComments();
        if (str != null && !str.isEmpty()) {
            try {
                tmpList = JSON.parseArray(str, ShareCommentData.class);
                if (tmpList == null) {
                    tmpList = new ArrayList<>();
                }
            } catch (Exception localException1) {
                localException1.printStackTrace();
            }
        }
        // Recycled rows still hold the children added for their previous post, so the container is
        // emptied before anything is added.
        mHolder.commentLayout.removeAllViews();
        org.afinal.simplecache.ACache.get(new File(AppPrefs.imageCachePath))
                .getAsString("http://api.txboss.com/findAllMyShareListLAST_TIME_PAGE");
        String url = shareModel.getNapicurllist();
        // The area is hidden only when there are no comments and napicurllist is empty, null or
        // the text "null".
        if ((tmpList == null || tmpList.size() == 0)
                && (url == null || "".equals(url) || "null".equals(url))) {
            mHolder.commentLayout.setVisibility(View.GONE);

        } else {
            mHolder.commentLayout.setVisibility(View.VISIBLE);
            // Each comma-separated URL becomes one cell of a PhotoGridAdapter grid, inflated fresh
            // for this bind.
            if (url != null && !"".equals(url) && !"null".equals(url)) {
                View view = LayoutInflater.from(activity).inflate(
                        R.layout.layout_personal_image_gridview, null);
                MySearchGridView gridView = (MySearchGridView) view
                        .findViewById(R.id.personal_information_gridview);
                String[] urls = url.split(",");
                PhotoGridAdapter adapter = new PhotoGridAdapter(activity, urls);
                gridView.setAdapter(adapter);
                mHolder.commentLayout.addView(view);

                //  图片后面加一条分割线
                if ((tmpList != null && tmpList.size() != 0)) {
                    // The divider goes between the grid and the comments only when both are shown.
                    View view1 = LayoutInflater.from(activity).inflate(
                            R.layout.layout_divide_line, null);
                    mHolder.commentLayout.addView(view1);
                }
            }

            for (int k = 0; k < tmpList.size(); k++) {
                View view1 = LayoutInflater.from(activity).inflate(
                        R.layout.layout_single_comment, null);
                TextView text = (TextView) view1
                        .findViewById(R.id.item_text_single_comment);
                ShareCommentData taskCommentModel = tmpList.get(k);
                // Comment type "00" is shown as name：comment; any other type is shown as a reply,
                // name@toname：comment. The first segment takes the first colour and the comment
                // text takes the second. getCommenttype must return non-null, since equals is
                // called on it.
                if (taskCommentModel.getCommenttype().equals("00")) {
                    ColorSpanUtil
                            .setColoredText(
                                    new String[]{
                                            taskCommentModel.getName() + "：",
                                            taskCommentModel.getComment()},
                                    new int[]{0xFF576B95, 0xFF444444}, text);
                } else {
                    ColorSpanUtil.setColoredText(new String[]{
                            taskCommentModel.getName() + "@"
                                    + taskCommentModel.getToname() + "：",
                            taskCommentModel.getComment()},
                            new int[]{0xFF576B95, 0xFF444444}, text);
                }

                mHolder.commentLayout.addView(view1);
                // Stops after the fifteenth row (k is 14), so at most 15 comments are shown.
                if (k == 14)
                    break;
            }

            // The footer appears only above fifteen. 20 comments give 15 rows plus the footer;
            // exactly 15 give 15 rows and no footer.
            if (tmpList.size() > 15) {
                View view1 = LayoutInflater.from(activity).inflate(
                        R.layout.layout_more_comments_info, null);
                mHolder.commentLayout.addView(view1);
            }

        }

    }


    /**
     * The grid reports blank-position touches to a ShareTouchListener bound to this item.
     */
    private void setGridBlankListener(MyGridView gridView, final ShareModel item) {
        gridView.setOnTouchBlankPositionListener(new ShareTouchListener(this, item));
    }


    private void loadScaledImage(String[] contentPics, RecyclerImageView v) {
        String urlString = "";
        int width = 0;
        int height = 0;
        try {
            // For a.jpg!@800:;600 this yields the url a.jpg, width 800 and height 600.
            String[] split = contentPics[0].split("!@");
            urlString = split[0];
            String[] split2 = split[1].split(":;");
            String s = split2[0];
            String s1 = split2[1];
            width = Integer.parseInt(s);
            height = Integer.parseInt(s1);

        } catch (Exception e) {
        }

        // The longest side allowed is half the screen plus 50 px, for example 590 on a 1080 px
        // screen.
        int maxWidth = (int) (DialogUtil.getScreenWidth(activity) * 0.5 + 50);


        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
        // Landscape images with a ratio below 3 have their width capped and their height scaled:
        // 800x600 gives a ratio of 1.33 and a size of 590x442. At a ratio of 3 or more, the image
        // keeps whatever size the layout params already held.
        if (width > height) {
            float wh = width / ((float) height);

            if (wh < 3) {
                layoutParams.width = maxWidth;
                layoutParams.height = (int) (layoutParams.width / wh);
            }
        } else if (width < height) {
            // Portrait images have their height capped and their width scaled by the same ratio,
            // so 600x800 gives 442x590.
            layoutParams.height = maxWidth;
            layoutParams.width = (int) (layoutParams.height / ((float) height / width));
        } else {
            // Square images with a known size fill a maxWidth square. A 0x0 size (nothing parsed)
            // leaves the params alone.
            if (width != 0 && width == height) {
                layoutParams.width = maxWidth;
                layoutParams.height = maxWidth;
            }
        }

        // This uses integer division, so only images at least six times taller than wide qualify.
        // For example, 100x600 gives 6 and gets the right padding, while 100x590 gives 5 and does
        // not.
        if (width != 0 && height != 0 && height / width > 5) {
            v.setPadding(0, 0, activity.getResources().getDimensionPixelSize(R.dimen.length_40), 0);
        }

        // The params are applied before the load starts, so the placeholder is shown at the final
        // size.
        v.setLayoutParams(layoutParams);
        ImageLoader.getInstance().displayImage(urlString, v, imageOptions);
    }

    private View getImageOnlyView(int i, View view, ViewGroup viewGroup) {
        // Builds row type 5 (distype 02 with one image): an image with no text and no expand
        // controller, so no selectedStates binding is needed.
        ShareViewHolder mHolder = new ShareViewHolder(this);
        ShareModel item = (ShareModel) items2.get(i);
        String smallcontentpicurl = item.getSmallcontentpicurl();
        String bigpicurl = item.getContentpicurl();
        String picurl = "".equals(smallcontentpicurl) || null == smallcontentpicurl || "null".equals(smallcontentpicurl) ? bigpicurl : smallcontentpicurl;
        final String[] pics = picurl.split(",");
        String[] contentpicdescrips = null;
        try {
            JSONArray jsonArray = new JSONArray(item.getContentpicdescrip());
            contentpicdescrips = new String[jsonArray.length()];
            if (jsonArray.length() > (0)) {
                for (int z = 0; z < jsonArray.length(); z++) {
                    if ("".equals((String) jsonArray.getString(z))) {
                        contentpicdescrips[z] = "";
                    } else {
                        contentpicdescrips[z] = (String) jsonArray.getString(z);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (view == null) {

            mHolder = new ShareViewHolder(this);
            // Inflated without a parent, so the layout_ attributes on the XML root are not
            // applied. The same holds for the other builders that pass null.
            view = LayoutInflater.from(activity).inflate(R.layout.layout_item_image_only, null);
            bindViews(mHolder, view);
            mHolder.singlePicImage = (RecyclerImageView) view.findViewById(R.id.item_img_single_pic);
            mHolder.contentLayout = (LinearLayout) view.findViewById(R.id.item_layout_comment_listener_single);
            view.setTag(mHolder);
        } else {
            mHolder = (ShareViewHolder) view.getTag();
        }

        bindCommonData(mHolder, item, i);

        loadScaledImage(pics, mHolder.singlePicImage);

        String url = "";
        try {
            url = pics[0].split("!@")[0];
        } catch (Exception e) {
        }

        // Unlike type 6, this row uses ShareCommentClickListener for the content area and
        // SharePicDetailClickListener for the image.
        mHolder.contentLayout.setOnClickListener(new ShareCommentClickListener(this, item));
        mHolder.singlePicImage.setOnClickListener(new SharePicDetailClickListener(this, item, contentpicdescrips));

        delete(mHolder.deleteText, item, i);

        return view;
    }

    /**
     * Static bridge, so code that holds only an adapter reference can open the detail screen.
     */
    static void startShareDetail(ShareListAdapter adapter, ShareModel item) {
        adapter.openShareDetail(item);
    }

    /**
     * Opens the web comment screen for the post with request code 100. The reply-target name is
     * sent empty, and the author is sent as news_name and news_userid.
     */
    final void openCommentPage(ShareModel model) {
        Intent intent = new Intent(activity,
                ActivityWebComment.class);
        intent.putExtra("userid", model.getUserid());
        intent.putExtra("newid", model.getNewid());
        intent.putExtra("type", "01");
        intent.putExtra("commentcnt", model.getCommentcnt());
        intent.putExtra("distype", model.getDistype());
        intent.putExtra("name", "");
        intent.putExtra("news_name", model.getName());
        intent.putExtra("news_userid", model.getUserid());
        intent.putExtra("napicurl", model.getNapicurl());
        intent.putExtra("url", model.getContenturl());
        intent.putExtra("contenttext", model.getContenttext());
        intent.putExtra("counttype", model.getCounttype());
        intent.putExtra("typeNew", "01");
        activity.startActivityForResult(intent, 100);
    }

    /**
     * Builds row type 0 (distype 01): text only, with an expandable body.
     */
    private View getTextOnlyView(int i, View view, ViewGroup viewGroup) {
        ShareModel item = (ShareModel) items2.get(i);
        final ShareViewHolder mHolder;
        if (view == null) {
            mHolder = new ShareViewHolder(this);
            view = LayoutInflater.from(activity).inflate(R.layout.layout_item_text_only, null);
            bindViews(mHolder, view);
            mHolder.contentText = (TextView) view.findViewById(R.id.item_text_share_comment);
            mHolder.moreText = (TextView) view.findViewById(R.id.item_text_share_comment_more);
            mHolder.commentContainer = (RelativeLayout) view.findViewById(R.id.layout_comment);
            mHolder.contentLayout = (LinearLayout) view.findViewById(R.id.layout_divide_share);
            mHolder.expandController = new ExpandableTextController(selectedStates, i, mHolder.contentText,
                    mHolder.moreText, null);
            view.setTag(mHolder);
        } else {
            mHolder = (ShareViewHolder) view.getTag();
            // On reuse, drops the previous post's avatar drawable before bindCommonData starts the
            // new load.
            mHolder.userImage.setImageDrawable(null);
        }

        bindCommonData(mHolder, item, i);
        mHolder.contentText.setText(item.getContenttext());
        // Here contentLayout is the view with id layout_divide_share, not the container that the
        // image rows use.
        mHolder.contentLayout.setOnClickListener(new ShareActionListener1(this, item));

        delete(mHolder.deleteText, item, i);

        mHolder.expandController.bind(selectedStates, i, mHolder.contentText,
                mHolder.moreText, null);

        return view;
    }

    /**
     * 获取多张图片的表现形式
     */
    private View getGridImagesView(final int i, View view, ViewGroup viewGroup) {
        // Builds row type 1 (distype 02 with several images). strings holds the full-size URLs and
        // sets the column count; pics holds the thumbnails.
        ShareViewHolder mHolder = new ShareViewHolder(this);
        final ShareModel item = (ShareModel) items2.get(i);
        String contentpicurl = item.getContentpicurl();

        String smallcontentpicurl = item.getSmallcontentpicurl();

        String[] pics = null;
        // pics stays null when the thumbnail field is empty, null or the text "null", and that
        // null is passed on to PicGridAdapter.
        if (smallcontentpicurl != null && !"".equals(smallcontentpicurl) && !"null".equals(smallcontentpicurl)) {
            pics = smallcontentpicurl.split(",");
        }

        String[] strings = contentpicurl.split(",");

        String[] contentpicdescrips = null;
        try {
            JSONArray jsonArray = new JSONArray(item.getContentpicdescrip());
            contentpicdescrips = new String[jsonArray.length()];
            if (jsonArray.length() > (0)) {
                for (int z = 0; z < jsonArray.length(); z++) {
                    if ("".equals(jsonArray.getString(z))) {
                        contentpicdescrips[z] = "";
                    } else {
                        contentpicdescrips[z] = jsonArray.getString(z);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (view == null) {
            mHolder = new ShareViewHolder(this);
            view = LayoutInflater.from(activity).inflate(R.layout.layout_item_gridpic_only, null);
            bindViews(mHolder, view);
            mHolder.picGrid = (MyGridView) view.findViewById(R.id.item_gridview_share);
            mHolder.contentLayout = (LinearLayout) view.findViewById(R.id.item_layout_comment_listener_single);
            view.setTag(mHolder);
        } else {
            // On reuse, the existing grid adapter first receives the new URLs and descriptions. A
            // new PicGridAdapter is still built and set below, so the grid always ends with an
            // adapter made for this item.
            mHolder = (ShareViewHolder) view.getTag();
            ((PicGridAdapter) mHolder.picGrid.getAdapter()).updateData(strings, contentpicdescrips);
        }
        PicGridAdapter picGridAdapter = new PicGridAdapter(activity, strings, pics, contentpicdescrips, item.getNewid(), item.getCommentcnt(), item, true);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mHolder.picGrid.getLayoutParams();
        // Exactly four images use a 2x2 grid sized by getTwoColumnImageSize on each side. Any
        // other count, such as two, three or nine, uses three columns in a square of the content
        // width. The params object is changed in place.
        if (strings.length == 4) {
            mHolder.picGrid.setNumColumns(2);
            layoutParams.width = getTwoColumnImageSize();
            layoutParams.height = getTwoColumnImageSize();
        } else {
            mHolder.picGrid.setNumColumns(3);
            layoutParams.width = getContentWidth();
            layoutParams.height = getContentWidth();
        }

        mHolder.picGrid.setAdapter(picGridAdapter);

        bindCommonData(mHolder, item, i);
        mHolder.contentLayout.setOnClickListener(new ShareActionListener2(this, item));

        delete(mHolder.deleteText, item, i);

        // Rebinds the blank-touch listener, so a recycled grid reports to the current item.
        setGridBlankListener(mHolder.picGrid, item);

        return view;

    }

    // 两张图片的宽度
    private int getTwoColumnImageSize() {
        // Side of the 2x2 grid: the screen width, less dpToPx(79), less one column of the
        // three-column layout. With 1080 px, and dpToPx giving 237 for 79 and 252 for 84, a column
        // is 276 and the result is 567, a little more than two columns.
        int screenWidth = DialogUtil.getScreenWidth(activity);
        // 三列布局中一列的宽度
        int spaceWidth = (screenWidth - DialogUtil.dpToPx(activity, 84)) / 3;
        return screenWidth - DialogUtil.dpToPx(activity, 79) - spaceWidth;
    }

    private View getTitleImageView(int i, View view, ViewGroup viewGroup) {
        // Builds row type 2 (distype 04): a link card with a title and an image, and no body text.
        ShareModel item = (ShareModel) items2.get(i);
        final ShareViewHolder mHolder;
        if (view == null) {
            mHolder = new ShareViewHolder(this);
            view = LayoutInflater.from(activity).inflate(R.layout.layout_item_title_img, null);
            bindViews(mHolder, view);
            mHolder.linkImage = (ImageView) view.findViewById(R.id.item_img_link_imgurl);
            mHolder.linkTitleText = (TextView) view.findViewById(R.id.item_text_link_title);
            mHolder.commentContainer = (RelativeLayout) view.findViewById(R.id.layout_comment);
            mHolder.contentLayout = (LinearLayout) view.findViewById(R.id.layout_divide_share);
            view.setTag(mHolder);
        } else {
            mHolder = (ShareViewHolder) view.getTag();
        }
        bindCommonData(mHolder, item, i);
        mHolder.linkTitleText.setText(item.getTitle());

        // When the link has no picture, any pending load for this ImageView is cancelled and its
        // drawable is cleared. This stops a recycled row from showing the previous post's picture
        // or receiving a late result. These loads use the loader's default options, not
        // imageOptions.
        if (item.getPicurl() != null && !"null".equals(item.getPicurl())
                && !"".equals(item.getPicurl())) {
            ImageLoader.getInstance().displayImage(item.getPicurl(), mHolder.linkImage);
        } else {
            ImageLoader.getInstance().cancelDisplayTask(mHolder.linkImage);
            mHolder.linkImage.setImageDrawable(null);
        }
        mHolder.contentLayout.setOnClickListener(new ShareActionListener3(this, item));

        delete(mHolder.deleteText, item, i);

        return view;
    }

    /**
     * Builds row type 3 (distype 03 with several images): the multi-image grid plus expandable
     * text. Grid sizing is the same as type 1, but here the params are also set again through
     * setLayoutParams.
     */
    private View getGridTextView(int i, View view, ViewGroup viewGroup) {
        final ShareViewHolder mHolder;
        final ShareModel item = (ShareModel) items2.get(i);
        String contentpicurl = item.getContentpicurl();
        String smallcontentpicurl = item.getSmallcontentpicurl();
        String[] strings = contentpicurl.split(",");
        String[] pics = (smallcontentpicurl != null && !"".equals(smallcontentpicurl) && !"null".equals(smallcontentpicurl)) ? smallcontentpicurl.split(",") : null;
        String[] contentpicdescrips = null;
        try {
            JSONArray jsonArray = new JSONArray(item.getContentpicdescrip());
            contentpicdescrips = new String[jsonArray.length()];
            if (jsonArray.length() > (0)) {
                for (int z = 0; z < jsonArray.length(); z++) {
                    if ("".equals((String) jsonArray.getString(z))) {
                        contentpicdescrips[z] = "";
                    } else {
                        contentpicdescrips[z] = (String) jsonArray.getString(z);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (view == null) {
            mHolder = new ShareViewHolder(this);
            view = LayoutInflater.from(activity).inflate(R.layout.layout_item_gridpic_text, null);
            bindViews(mHolder, view);
            mHolder.picGrid = (MyGridView) view.findViewById(R.id.item_gridview_share);
            mHolder.contentText = (TextView) view.findViewById(R.id.item_text_share_comment);
            mHolder.moreText = (TextView) view.findViewById(R.id.item_text_share_comment_more);
            mHolder.contentLayout = (LinearLayout) view.findViewById(R.id.item_layout_comment_listener_single);
            mHolder.expandController = new ExpandableTextController(selectedStates, i, mHolder.contentText,
                    mHolder.moreText, null);
            view.setTag(mHolder);
        } else {
            mHolder = (ShareViewHolder) view.getTag();
            ((PicGridAdapter) mHolder.picGrid.getAdapter()).updateData(strings, contentpicdescrips);
        }
        PicGridAdapter picGridAdapter = new PicGridAdapter(activity, strings, pics, contentpicdescrips, item.getNewid(), item.getCommentcnt(), item, true);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mHolder.picGrid.getLayoutParams();
        if (strings.length == 4) {
            mHolder.picGrid.setNumColumns(2);
            layoutParams.width = getTwoColumnImageSize();
            layoutParams.height = getTwoColumnImageSize();
        } else {
            mHolder.picGrid.setNumColumns(3);
            layoutParams.width = getContentWidth();
            layoutParams.height = getContentWidth();
        }

        mHolder.picGrid.setLayoutParams(layoutParams);

        mHolder.picGrid.setAdapter(picGridAdapter);

        bindCommonData(mHolder, item, i);
        mHolder.contentText.setText(item.getContenttext());
        mHolder.contentLayout.setOnClickListener(new ShareActionListener4(this, item));
        delete(mHolder.deleteText, item, i);
        mHolder.expandController.bind(selectedStates, i, mHolder.contentText,
                mHolder.moreText, null);
        setGridBlankListener(mHolder.picGrid, item);
        return view;
    }

    /**
     * Builds the fallback row type 4, used for any distype other than 01 to 04: expandable text
     * plus a link title and image.
     */
    private View getArticleView(int i, View view, ViewGroup viewGroup) {
        ShareModel item = (ShareModel) items2.get(i);
        final ShareViewHolder mHolder;
        if (view == null) {
            mHolder = new ShareViewHolder(this);
            view = LayoutInflater.from(activity).inflate(R.layout.layout_item_article, null);
            bindViews(mHolder, view);
            mHolder.contentText = (TextView) view.findViewById(R.id.item_text_share_comment);
            mHolder.moreText = (TextView) view.findViewById(R.id.item_text_share_comment_more);
            mHolder.linkImage = (ImageView) view.findViewById(R.id.item_img_link_imgurl);
            mHolder.linkTitleText = (TextView) view.findViewById(R.id.item_text_link_title);
            mHolder.contentLayout = (LinearLayout) view.findViewById(R.id.layout_comment_action);
            mHolder.expandController = new ExpandableTextController(selectedStates, i, mHolder.contentText,
                    mHolder.moreText, null);
            view.setTag(mHolder);
        } else {
            mHolder = (ShareViewHolder) view.getTag();
        }
        bindCommonData(mHolder, item, i);

        mHolder.contentText.setText(item.getContenttext());
        mHolder.linkTitleText.setText(item.getTitle());

        if (item.getPicurl() != null && !"null".equals(item.getPicurl())
                && !"".equals(item.getPicurl())) {
            ImageLoader.getInstance().displayImage(item.getPicurl(), mHolder.linkImage);
        } else {
            ImageLoader.getInstance().cancelDisplayTask(mHolder.linkImage);
            mHolder.linkImage.setImageDrawable(null);
        }
        mHolder.contentLayout.setOnClickListener(new ShareActionListener5(this, item));
        delete(mHolder.deleteText, item, i);

        mHolder.expandController.bind(selectedStates, i, mHolder.contentText,
                mHolder.moreText, null);
        return view;
    }

    @Override
    int getItemType(int m) {
        // Maps each row to one of seven layout types; a row counts as multi-image when
        // contentpicurl contains a comma. 01 gives 0; 02 gives 1 for a grid or 5 for a single
        // image; 03 gives 3 or 6; 04 gives 2; anything else gives 4. For example, distype 03 with
        // "a.jpg,b.jpg" gives 3. distype and contentpicurl must both be non-null, even for
        // text-only rows.
        ShareModel item = (ShareModel) items2.get(m);
        String distype = item.getDistype();
        boolean contentUrl = item.getContentpicurl().contains(",");

        return distype.equals("01") ? 0
                : distype.equals("02") && contentUrl ? 1 :
                distype.equals("02") && !contentUrl ? 5 :
                        distype.equals("03") && contentUrl ? 3 :
                                distype.equals("03") && !contentUrl ? 6 :
                                        distype.equals("04") ? 2 : 4;
    }

    /**
     * distype 01文字 02图片 03图片和文字 04链接
     */
    @Override
    View getItemView(int paramInt1, View paramView, ViewGroup paramViewGroup,
                     int paramInt2) {
        // paramInt1 is the row position, and paramInt2 is matched against the numbers getItemType
        // returns. The default branch covers type 4.
        View localView = null;
        switch (paramInt2) {
            case 0: // 纯文字
                localView = getTextOnlyView(paramInt1, paramView, paramViewGroup);
                break;

            case 1: // 多张图片
                localView = getGridImagesView(paramInt1, paramView, paramViewGroup);
                break;

            case 2: // 链接
                localView = getTitleImageView(paramInt1, paramView,
                        paramViewGroup);
                break;
            case 3: // 多张图片 文字简介
                localView = getGridTextView(paramInt1, paramView, paramViewGroup);
                break;

            case 5: // 单张图片
                localView = getImageOnlyView(paramInt1, paramView, paramViewGroup);
                break;

            case 6: // 单张图片 文字简介
                localView = getSingleImageView(paramInt1, paramView, paramViewGroup);
                break;

            default:
                localView = getArticleView(paramInt1, paramView, paramViewGroup);
                break;
        }
        return localView;
    }

    /**
     * A single like count for the whole adapter. cancelLike decrements it and writes it into the
     * row it is given, so it must hold that row's count before the call.
     */
    public int likeCount;

    /**
     * Shows the unliked state in the given row, then reports the item to actionListener with code
     * 2.
     */
    public void cancelLike(ShareModel item, ShareViewHolder mHolder) {
        mHolder.likeImage.setImageResource(R.drawable.layer_1x_icon_like);
        mHolder.likeCountText.setTextColor(activity.getResources().getColor(
                R.color.text_gray));
        likeCount = likeCount - 1;
        mHolder.likeCountText.setText(likeCount + "");
        actionListener.onItemRemoved(item, 2);
    }

    /**
     * Expand flags by position, read by every ExpandableTextController. Each bind passes the
     * vector that is current at that moment.
     */
    private Vector<Boolean> selectedStates = new Vector<>();

    public void setSelectedStates(Vector<Boolean> selected) {
        // Only the reference is replaced. Controllers pick up the new vector on their next bind,
        // so rows already on screen keep the old one until they are redrawn.
        selectedStates = selected;
    }

    /**
     * Asks for confirmation in a dialog. A ShareLoadCallback carries the item and holder, and a
     * ShareDismissCallback receives the dismissal.
     */
    public void confirmCancelLike(final ShareModel item, final ShareViewHolder mHolder) {

        // 弹出对话框 是否取消点赞？
        DialogUtil.showConfirmDialog(activity, null,
                "是否取消点赞？", true, true, new ShareLoadCallback(this, item, mHolder),
                new ShareDismissCallback(this));
    }

    @Override
    int countViewTypes() {
        // Must cover every value getItemType returns, 0 to 6.
        return 7;
    }

    // 删除
    void delete(View view, final ShareModel item, final int posi) {
        // 普通用户没有删除权限
        if (!CurrentUserHolder.getInstance().getCurrentUser().getRoleid()
                .equals("00")
                && !CurrentUserHolder.getInstance().getCurrentUser()
                .getRoleid().equals("10")
                && !CurrentUserHolder.getInstance().getCurrentUser()
                .getRoleid().equals("20")
                && !CurrentUserHolder.getInstance().getCurrentUser()
                .getRoleid().equals("30")
                && !CurrentUserHolder.getInstance().getCurrentUser()
                .getRoleid().equals("40")

                && !CurrentUserHolder.getInstance().getCurrentUser()
                .getRoleid().equals("50")
                && !CurrentUserHolder.getInstance().getCurrentUser()
                .getRoleid().equals("11")

                && !item.getUserid().equals(
                CurrentUserHolder.getInstance().getCurrentUser()
                        .getUserid())) {
            // Hidden unless the current user's role id is one of 00, 10, 20, 30, 40, 50 or 11, or
            // the user wrote the post. Recycled views need both branches. The role id and the
            // post's userid must be non-null.
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            // A new listener carries the current item and position.
            view.setOnClickListener(new ShareDeleteClickListener(this, item, posi));
        }
    }

    @Override
    public int getCount() {
        // The row count follows items2, the same vector the builders read from.
        return items2.size();

    }

}
