/*
 * Shows colleague search results and drives the evaluation flow for them. getView binds each
 * Search row and attaches two listeners: the row opens the colleague space, and the evaluate
 * button goes through CommentClickListener to requestEvaluates. That request's
 * EvaluateLoadCallback then calls openEvaluate with the server response, which parses the
 * evaluations and starts ActivityEvaluate. The signed-in user is read once, when the adapter is
 * built. It is used for button visibility, the self check and request parameters.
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

import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.activity.ActivityColleagueSpace;
import com.brarerio.android.colleague.activity.ActivityEvaluate;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.model.Eva;
import com.brarerio.android.colleague.model.JSONModel;
import com.brarerio.android.colleague.model.Search;
import com.brarerio.android.colleague.network.RequestHelper;
import com.brarerio.android.colleague.util.DialogUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchResultAdapter extends BaseAdapter
{
    Context context;
    Vector<JSONModel> items = new Vector();
    /**
     * Holds the object CurrentUserHolder returned when this adapter was constructed; later calls
     * never read the holder again.
     */
    final ColleagueUser user = CurrentUserHolder.getInstance().getCurrentUser();
    /**
     * Reused by every openEvaluate call. It is cleared before each parse, so only the latest
     * response's entries remain.
     */
    private List<Eva> evaluations = new ArrayList();

    public SearchResultAdapter(Context context, Vector<JSONModel> items)
    {
        this.context = context;
        this.items = items;
    }

    /**
     * Expects a JSON object whose "data" array holds entries with content, userid, touserid and
     * pid; each entry becomes one Eva.
     */
    final void openEvaluate(String response, Search search)
    {
        try {
            JSONArray array = new JSONObject(response).optJSONArray("data");
            evaluations.clear();
            if(array.length()> 0)
            {
                for (int i = 0; i < array.length(); i++)
                {
                    Eva eva = new Eva();
                    JSONObject object = array.optJSONObject(i);
                    eva.setContent(object.optString("content"));
                    eva.setUserid(object.optString("userid"));
                    eva.setTouserid(object.optString("touserid"));
                    eva.setPid(object.optString("pid"));
                    evaluations.add(eva);
                }
            }

            // The evaluated user's id and the auth id are always passed. The extras below are
            // added only when the signed-in user already has an evaluation in the list.
            Intent intent = new Intent(context, ActivityEvaluate.class);
            intent.putExtra("touserid", search.userid);
            intent.putExtra("authId", user.getAuthId());
            if (!evaluations.isEmpty()) {
                for (int j = 0; j < evaluations.size(); j++) {
                    // If several entries match, each one overwrites the extras, so the last match
                    // wins. For example, entries from users A, B and A leave the second A entry's
                    // pid and content.
                    if (((Eva)evaluations.get(j)).getUserid().equals(user.getUserid())) {
                        intent.putExtra("update", true);
                        intent.putExtra("userid", ((Eva)evaluations.get(j)).getUserid());
                        intent.putExtra("pid", ((Eva)evaluations.get(j)).getPid());
                        intent.putExtra("content", ((Eva)evaluations.get(j)).getContent());
                    }
                }

            }
            context.startActivity(intent);
        } catch (JSONException e) {
            // On a parse error the trace is printed and no screen opens, because startActivity
            // sits inside the try.
            e.printStackTrace();
        }
    }


    /**
     * Posts the auth id and the row's user id to the evaluation-list endpoint. The reply arrives
     * in EvaluateLoadCallback, which closes the progress dialog and calls openEvaluate.
     */
    protected void requestEvaluates(Search search)
    {
        RequestParams params = new RequestParams();
        params.add("authId", user.getAuthId());
        params.add("userid", search.userid);
        params.add("message", "message");
        RequestHelper.send("https://api.workmates.example/findLeaderevaluateList", params, new EvaluateLoadCallback(this, search));
    }

    public void openColleagueSpace(Search search)
    {
        Intent intent = new Intent(context, ActivityColleagueSpace.class);
        intent.putExtra("userid", search.userid);
        context.startActivity(intent);
    }

    public int getCount()
    {
        return items.size();
    }

    public Object getItem(int position)
    {
        return items.get(position);
    }

    public long getItemId(int position)
    {
        return position;
    }

    /**
     * Inflates listitem_search_item only when no recycled view is given, and the holder travels in
     * the view's tag.
     */
    public View getView(int position, View view, ViewGroup parent)
    {
        SearchItemViewHolder holder;
        if(view == null){
            view = LayoutInflater.from(context).inflate(R.layout.listitem_search_item, null);
            holder = new SearchItemViewHolder(this);
            view.setTag(holder);
        } else{
            holder = (SearchItemViewHolder)view.getTag();
        }
        // Views are looked up on every bind, recycled or not, so the holder always points at this
        // view's children.
        holder.nameText = ((TextView)view.findViewById(R.id.name_text));
        holder.avatarView = ((ImageView)view.findViewById(R.id.image_search_avatar));
        holder.genderIcon = ((ImageView)view.findViewById(R.id.gender_icon));
        holder.ageText = ((TextView)view.findViewById(R.id.age_text));
        holder.levelText = ((TextView)view.findViewById(R.id.level_text));
        holder.departmentText = ((TextView)view.findViewById(R.id.department_address_text));
        holder.positionText = ((TextView)view.findViewById(R.id.position_text));
        holder.evaluateButton = ((ImageView)view.findViewById(R.id.evaluate_str));
        holder.loginText = ((TextView)view.findViewById(R.id.text_lastglance));
        holder.itemLayout = ((RelativeLayout)view.findViewById(R.id.item_layout));
        holder.clickLayout = ((RelativeLayout)view.findViewById(R.id.layout_search_result));

        // Each element of items must be a Search, or this cast fails.
        final Search search = (Search)items.get(position);
        ImageLoader.getInstance().displayImage(search.napicurl, holder.avatarView, MyApplication.getInstance().roundedImageOptions);
        holder.nameText.setText(search.name + "/" + search.englishname);
        String sex;
        // The evaluate button shows only if isSuperiorLevel returns true for the signed-in user's
        // level and this row's level, and the row is another user. The click listener is attached
        // in either case.
        if ((DialogUtil.isSuperiorLevel(this.user.getPositionlevel(), search.positionlevel)) && (!search.userid.equals(this.user.getUserid())))
            holder.evaluateButton.setVisibility(View.VISIBLE);
        else
            holder.evaluateButton.setVisibility(View.GONE);

        holder.evaluateButton.setOnClickListener(new CommentClickListener(this, search));
        sex = search.sex;
        // Code "02" picks the female drawables and "01" the male ones. Other codes set no
        // backgrounds, so a recycled row keeps its previous ones.
        if ("02".equals(sex)) {
            holder.itemLayout.setBackgroundResource(R.drawable.bg_female_item);
            holder.genderIcon.setBackgroundResource(R.drawable.ic_female);
            holder.ageText.setBackgroundResource(R.drawable.bg_female_item);
            holder.levelText.setBackgroundResource(R.drawable.bg_female_item);
        }
        else if ("01".equals(sex)) {
            holder.itemLayout.setBackgroundResource(R.drawable.bg_male_item);
            holder.genderIcon.setBackgroundResource(R.drawable.ic_male);
            holder.ageText.setBackgroundResource(R.drawable.bg_male_item);
            holder.levelText.setBackgroundResource(R.drawable.bg_male_item);
        }
        // Only birthdays longer than four characters are used, and their first four characters
        // must parse as an integer year.
        if ((search.birthday != null) && (search.birthday.length() > 4)) {
            Calendar calendar = Calendar.getInstance();
            int birthYear = Integer.parseInt(search.birthday.substring(0, 4));
            // Calendar field 1 is YEAR, so the age is the current year minus the birth year,
            // ignoring month and day. A birth year 30 below the current year shows 30.
            holder.ageText.setText(calendar.get(1) - birthYear + "");
        }
        holder.levelText.setText(search.positionlevel+ "");
        holder.positionText.setText(search.position + "");
        holder.departmentText.setText(search.departmentname + "/" + search.workaddress);
        // Both a null value and the literal text "null" show the not-activated label. Otherwise
        // the first ten characters of the login time follow the label.
        if (search.logintime == null)
            holder.loginText.setText("最后登录：未激活");
        else if (!"null".equals(search.logintime)) {
            String str = search.logintime.substring(0, 10);
            holder.loginText.setText("最后登录：" + str);
        } else {
            holder.loginText.setText("最后登录：未激活");
        }
        // Each row gets a new listener holding its own Search, so a tap opens the space of the
        // user shown in that row.
        holder.clickLayout.setOnClickListener(new ColleagueSpaceClickListener(this, search));
        return view;
    }
}
