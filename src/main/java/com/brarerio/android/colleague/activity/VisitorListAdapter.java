package com.brarerio.android.colleague.activity;

import android.annotation.SuppressLint;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.model.Visitor;

import java.text.SimpleDateFormat;
import java.util.Date;

class VisitorListAdapter extends BaseAdapter {
    final VisitorsFragment owner;

    VisitorListAdapter(VisitorsFragment visitorsfragment) {
        owner = visitorsfragment;
    }

    /**
     * Turns "2014-07-16 16:46:58" into "07月16日"; any input not exactly 19 characters long gives
     * "".
     */
    private String formatMonthDay(String date) {
        // 原始格式 2014-07-16 16:46:58 (总长度 19)
        String result = "";
        if (date != null && !date.isEmpty() && date.length() == 19) {
            String month = date.substring(5, 7);
            String day = date.substring(8, 10);
            result = month + "月" + day + "日";
        }
        return result;
    }

    /**
     * Returns the hour and minute part, "16:46" for "2014-07-16 16:46:58", or "" if the input is
     * not 19 characters long.
     */
    private String extractTime(String date) {
        String result = "";
        if (date != null && !date.isEmpty() && date.length() == 19) {
            result = date.substring(11, 16);
        }
        return result;
    }

    public int getCount() {
        return owner.visitors.size();
    }

    public Object getItem(int i) {
        return owner.visitors.get(i);
    }

    /**
     * The row position doubles as the id, so ids are not stable when the list changes.
     */
    public long getItemId(int i) {
        return (long) i;
    }

    @SuppressLint({"ShowToast"})
    public View getView(final int position, View convertView, ViewGroup viewgroup) {
        VisitorViewHolder viewholder = null;
        // 每次都重新创建列表项
        if (true) {
            viewholder = new VisitorViewHolder(owner);
            convertView = LayoutInflater.from(owner.getActivity()).inflate(R.layout.listitem_contact, null);
            viewholder.avatar = (ImageView) convertView.findViewById(R.id.avatar_image);
            viewholder.nameText = (TextView) convertView.findViewById(R.id.user_name_text);
            viewholder.timeText = (TextView) convertView.findViewById(R.id.visit_date_text);
            viewholder.countText = (TextView) convertView.findViewById(R.id.visits_count_text);
			viewholder.headerLayout = (RelativeLayout)convertView.findViewById(R.id.visitor_header_layout);
			viewholder.countLayout = (RelativeLayout) convertView.findViewById(R.id.visits_count_layout);
			viewholder.remarkText = (TextView)convertView.findViewById(R.id.visitor_remark_text);
			viewholder.arrowImage = (ImageView)convertView.findViewById(R.id.visitor_counter_image);
            convertView.setTag(viewholder);
        } else {
            viewholder = (VisitorViewHolder) convertView.getTag();
            viewholder.avatar.setImageResource((R.drawable.default_avatar));
        }

        Visitor visitdata = owner.visitors.get(position);
        if (visitdata.name != null) {
            viewholder.nameText.setText(visitdata.name);
        } else {
            viewholder.nameText.setText("");
        }

		// A saved count of -1 or a count different from the current one marks the row as unread;
		// only an exact match shows it as read.
		int savedCount = RedPointStore.getVisitorRedPoint(owner.getActivity(),visitdata.name);
		if( savedCount == -1 )
		{
			viewholder.arrowImage.setVisibility(View.VISIBLE);
			viewholder.countLayout.setBackgroundColor(owner.getResources().getColor(R.color.red_text));
		}
		else
		{
			if( visitdata.visitorscnt != savedCount )
			{
				viewholder.arrowImage.setVisibility(View.VISIBLE);
				viewholder.countLayout.setBackgroundColor(owner.getResources().getColor(R.color.red_text));
			}
			else
			{
				viewholder.arrowImage.setVisibility(View.INVISIBLE);
				viewholder.countLayout.setBackgroundColor(owner.getResources().getColor(R.color.gray_text));
			}
		}
        String descrip = visitdata.descrip;
        // Only the literal text "null" is skipped; a null value is shown as "null" through the
        // string concatenation.
        if (!"null".equals(descrip)) {
			viewholder.remarkText.setText(""+descrip);
        }
        viewholder.countLayout.setOnClickListener(new VisitorItemClickListener(this, visitdata));
        viewholder.countText.setText("累计:" + visitdata.visitorscnt);
        viewholder.avatar.setOnClickListener(new VisitorAvatarClickListener(this, visitdata));
        // The image loader places the avatar asynchronously into the freshly inflated view.
        ImageLoader.getInstance().displayImage(visitdata.napicurl, viewholder.avatar, MyApplication.getInstance().cornerImageOptions);
        //获取年月日
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = formatter.format(new Date());

        final int currYear = Integer.parseInt(dateString.substring(0, 4));
        final int currMonth = Integer.parseInt(dateString.substring(5, 7));
        final int currDay = Integer.parseInt(dateString.substring(8, 10));
        // createdata must be at least 10 characters long with digits in the date positions, or
        // substring or parseInt throws and the row fails.
        final int vtYear = Integer.parseInt(visitdata.createdata.substring(0, 4));
        final int vtMonth = Integer.parseInt(visitdata.createdata.substring(5, 7));
        final int vtDay = Integer.parseInt(visitdata.createdata.substring(8, 10));
        // 来访时间格式为2014-06-05 19:56:02，这里只显示月日或时分
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(formatMonthDay(visitdata.createdata));
        final String timeOfDay = extractTime(visitdata.createdata);
        // The spans assume the "MM月dd日" layout of six characters; an empty result from
        // formatMonthDay would make setSpan throw.
        strBuilder.setSpan(new AbsoluteSizeSpan(9, true), 0, 3, 33);

        strBuilder.setSpan(new AbsoluteSizeSpan(9, true), 3, 5, 33);
        strBuilder.setSpan(new AbsoluteSizeSpan(9, true), 5, 6, 33);
        //如果是今天的话
        if (currYear == vtYear && currMonth == vtMonth && currDay == vtDay) {
            //时间设置为今天
            viewholder.timeText.setText("今天 " + timeOfDay);
        } else if (currYear == vtYear && currMonth == vtMonth && currDay - vtDay == 1) {
            viewholder.timeText.setText("昨天 " + timeOfDay);
        } else if (currYear == vtYear && currMonth == vtMonth && currDay - vtDay == 2) {
            viewholder.timeText.setText("前天 " + timeOfDay);
        } else {
            viewholder.timeText.setText(strBuilder);
        }
        // The title is rewritten on every row bind using the visitor list size and the activity's
        // visit count.
        owner.titleView.setText("（"+owner.visitors.size()+"人/"+owner.activity.activeNums+"次）");

        return convertView;
    }
}
