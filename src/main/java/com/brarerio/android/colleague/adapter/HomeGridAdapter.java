/*
 * Grid adapter for the home page entries. Each item is drawn with its name and a round avatar,
 * plus a marker icon when that entry's preference flag is set, and gets a click listener that
 * receives the adapter and the entry. The cell count is padded up to a multiple of four, so the
 * last row is filled with blank cells that do not respond to clicks. openAttendance and
 * openWebPage start the attendance screen and the web page screen from the adapter's context.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.activity.ActivityAttendance;
import com.brarerio.android.colleague.activity.ActivityColleagueHtml5;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.model.HomepagerSearch;
import com.brarerio.android.colleague.model.JSONModel;

import java.util.List;

public class HomeGridAdapter extends BaseAdapter {
	
	Context context;
	List<JSONModel> items;
	/**
	 * Reassigned on each getView call to the marker icon of the cell just bound.
	 */
	ImageView badgeView;
	public HomeGridAdapter(Context context, List<JSONModel> items) {
		this.items = items;
		this.context = context;
	}

	@Override
	public int getCount() {
		// Pads the count to the next multiple of four: 5 items give 5 + 3 = 8 cells, 4 items stay
		// 4, and an empty list gives 0.
		int count = items.size();
		if(count%4 != 0){
			if(count%4 == 1){
				count = count+3;
			}else if(count%4 == 2){
				count = count+2;
			}else if(count%4 == 3){
				count = count+1;
			}else{
				count = 0;
			}
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		// Only positions below items.size() hold an item; a padding position passed here would
		// make List.get throw.
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The holder is created once per inflated view, but the lookups below run on every call
		// and overwrite its fields.
		if(convertView==null){
			convertView = LayoutInflater.from(context).inflate(R.layout.find_coolies_gride_item_layout,null);
			convertView.setTag(new HomepagerViewHolder(this));
		}
		HomepagerViewHolder holder = (HomepagerViewHolder) convertView.getTag();
		holder.avatarView = (ImageView) convertView.findViewById(R.id.avatar_homepager_item);
		holder.nameText = (TextView) convertView.findViewById(R.id.name_homepager_item);
		holder.genderIcon = (ImageView) convertView.findViewById(R.id.gender_homepager_item);
		badgeView = holder.genderIcon;
		holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.item_homepager_layout);

		// Padding cells past the item list are cleared of data and get no click listener.
		if(position<items.size()){
			// Items are cast to HomepagerSearch, so the list must hold only that model type.
			HomepagerSearch search = (HomepagerSearch) items.get(position);
			holder.nameText.setText(search.name);
			ImageLoader.getInstance().displayImage(search.icon, holder.avatarView,
					MyApplication.getInstance().circleImageOptions);

			// Each known entry name maps to its own boolean preference key. When that flag is true
			// the marker icon is made visible; names not listed here leave its visibility as it
			// was.
			if(search.name.equals("问题求助")){
				if(AppPrefs.getBoolean(context,"countProblem")){
					holder.genderIcon.setVisibility(View.VISIBLE);
				}
			}else if(search.name.equals("工资条")){
				if(AppPrefs.getBoolean(context,"countPayroll_gongzi")){
					holder.genderIcon.setVisibility(View.VISIBLE);
				}
			}else if(search.name.equals("五险一金")){
				if(AppPrefs.getBoolean(context,"countPayroll_wuxian")){
					holder.genderIcon.setVisibility(View.VISIBLE);
				}
			}else if(search.name.equals("公司业务")){
				if(AppPrefs.getBoolean(context,"countCompanybusiness")){
					holder.genderIcon.setVisibility(View.VISIBLE);
				}
			}else if(search.name.equals("信息安全")){
				if(AppPrefs.getBoolean(context,"countInformationsafety")){
					holder.genderIcon.setVisibility(View.VISIBLE);
				}
			}else if(search.name.equals("职业发展")){
				if(AppPrefs.getBoolean(context,"countCareerdevelopment")){
					holder.genderIcon.setVisibility(View.VISIBLE);
				}
			}else if(search.name.equals("公司概况")){
				if(AppPrefs.getBoolean(context,"countCompanyprofile")){
					holder.genderIcon.setVisibility(View.VISIBLE);
				}
			}else if(search.name.equals("员工手册")){
				if(AppPrefs.getBoolean(context,"countEmployeehandbook")){
					holder.genderIcon.setVisibility(View.VISIBLE);
				}
			}
			holder.itemLayout.setOnClickListener(new HomepagerItemClickListener(HomeGridAdapter.this, search));
		}else{
			holder.nameText.setText("");
			holder.avatarView.setImageDrawable(null);
			holder.genderIcon.setVisibility(View.GONE);
			holder.itemLayout.setOnClickListener(null);
		}

		return convertView;
	}

	final void openAttendance(){
		Intent intent = new Intent(context,ActivityAttendance.class);
		context.startActivity(intent);
	}

	/**
	 * The current user's auth id is appended to url after a '?'. titile and type are passed as
	 * extras under the keys name and type.
	 */
	final void openWebPage(String url ,String titile,String type){
		Intent intent = new Intent(context, ActivityColleagueHtml5.class);
		ColleagueUser user = CurrentUserHolder.getInstance().getCurrentUser();
		intent.putExtra("url",url +"?authId=" + user.getAuthId());
		intent.putExtra("name", titile);
		intent.putExtra("type",type);
		context.startActivity(intent);
	}
}
