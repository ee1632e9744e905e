/*
 * Feeds a ListView with ask-help entries, one row per AskHelpData, and joins each entry to its
 * reply count from a second list by problem id. Titles are shown plain, or with the first match of
 * a search keyword coloured. Each row's container gets a long-click listener and a click listener,
 * and both are given this adapter and the row position. The PicPositionCallback passed in is kept
 * in a package-visible field.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.model.AskHelpData;
import com.brarerio.android.colleague.model.ReplyCountData;

import java.util.List;

public class AskHelpAdapter extends BaseAdapter {

    private List<AskHelpData> askHelpList;
    private List<ReplyCountData> replyCountList;
    private Context context;
    /**
     * Starts empty so that the first constructor, which never sets it, leaves no null keyword
     * behind.
     */
    private String keyword = "";
    PicPositionCallback listener;
    /**
     * When true, getView colours the keyword inside the title. The first constructor always sets
     * it to false.
     */
    private boolean highlightKeyword;

    public AskHelpAdapter(Context context, List<AskHelpData> askHelpList, List<ReplyCountData> replyCountList,PicPositionCallback listener) {
        this.context = context;
        this.askHelpList = askHelpList;
        this.replyCountList = replyCountList;
        this.highlightKeyword=false;
        this.listener=listener;
    }

    /**
     * The keyword must not be null when highlightKeyword is true, because highlightTitle calls
     * indexOf and length on it.
     */
    public AskHelpAdapter(Context context, List<AskHelpData> askHelpList, List<ReplyCountData> replyCountList, boolean highlightKeyword, String keyword,PicPositionCallback listener) {
        this.context = context;
        this.askHelpList = askHelpList;
        this.replyCountList = replyCountList;
        this.highlightKeyword = highlightKeyword;
        this.keyword = keyword;
        this.listener=listener;
    }

    @Override
    public int getCount() {
        return askHelpList.size();
    }

    @Override
    public Object getItem(int position) {
        return askHelpList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they change whenever the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh holder and view are built on every call and convertView is overwritten, so the
        // row is never taken from a recycled view.
        GroupHolder holder = new GroupHolder(this);
        convertView = LayoutInflater.from(context).inflate(R.layout.adapter_group_topic, null, false);
        holder.title = (TextView) convertView.findViewById(R.id.text_topic_group_title);
        holder.subtitle = (TextView) convertView.findViewById(R.id.text_question_answer_num);
        holder.icon=(ImageView)convertView.findViewById(R.id.icon_group);
        holder.container=(LinearLayout)convertView.findViewById(R.id.layout_container);
        convertView.setTag(holder);

        AskHelpData askHelp = askHelpList.get(position);
        if (highlightKeyword) {
            highlightTitle(holder, askHelp);
        } else {
            holder.title.setText(askHelp.getProblemtitle());
        }
        holder.container.setOnLongClickListener(new HotSearchLongClickListener(this,position));

        holder.container.setOnClickListener(new PositionClickListener(this,position));

        // A linear search finds the first reply count with the same problem id. If none matches,
        // the subtitle keeps the text from the layout. Counts above 99 are shown as "99", so 150
        // shows 99 and 42 shows 42.
        for (int index = 0; index < replyCountList.size(); index++) {
            ReplyCountData reply = replyCountList.get(index);
            if (askHelp.getProblemid().equals(reply.getProblemid())) {
                if (reply.getCount() > 99) {
                    holder.subtitle.setText("99");
                } else {
                    holder.subtitle.setText(reply.getCount() + "");
                }
                break;
            }
        }
        return convertView;
    }

    /**
     * Colours only the first occurrence. For the title "how to apply leave" and the keyword
     * "leave", indexOf gives 13 and the span covers 13 to 18. An empty keyword gives index 0 and
     * an empty span, so nothing looks coloured. A keyword that is absent leaves the plain title.
     */
    private void highlightTitle(GroupHolder holder, AskHelpData askHelp) {
        ForegroundColorSpan textSpan = new ForegroundColorSpan(context.getResources().getColor(
                R.color.colorHightlightKeyword));
        SpannableStringBuilder builder = new SpannableStringBuilder(askHelp.getProblemtitle());
        int index = askHelp.getProblemtitle().indexOf(keyword);
        if (index != -1) {
            builder.setSpan(textSpan, index, index + keyword.length(),
                    SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.title.setText(builder);
        } else {
            holder.title.setText(askHelp.getProblemtitle());
        }
    }

}
