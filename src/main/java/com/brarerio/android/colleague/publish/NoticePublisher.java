/*
 * Builds and sends notice-creation requests for ActivityJBCreateShare through
 * ColleagueApi.createNotice, reusing the activity's editor fields and its publishCallback. Beyond
 * the fields a log carries, each request adds companyid, today's publishdate from DialogUtil,
 * picurl, the chosen categoryCode as noticestype, poster fields and the empty top flags from
 * addTopFlags. submit sends pictures, setTitle sends text only and setText sends a link; setTitle
 * and setText refuse to send without a title, while submit checks nothing. show2 guards
 * discarding, and reset drops the activity that every other method and the finish callbacks
 * dereference.
 */
package com.brarerio.android.colleague.publish;

import android.view.View;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.activity.ActivityJBCreateShare;
import com.brarerio.android.colleague.callback.DetailView;
import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.model.Data;
import com.brarerio.android.colleague.util.DialogUtil;

import org.json.JSONArray;

public class NoticePublisher implements DetailView {
    ActivityJBCreateShare activity;

    public NoticePublisher(ActivityJBCreateShare activity){
        this.activity=activity;
    }

    @Override
    public void reset() {
        activity=null;
    }

    /**
     * Adds the three top-related keys with empty values; all three send paths call it, so every
     * notice request carries them.
     */
    public void addTopFlags(RequestParams requestParams){
        requestParams.put("ontopflg","");//置顶标识符
        requestParams.put("ontopdate","");
        requestParams.put("ontopday","");
    }

    /**
     * Sends a picture notice; o becomes contentpicurl through toString. authId and companyid come
     * from activity.currentUser, while the fallback napicurl comes from the separate
     * CurrentUserHolder user. picData must be non-empty, and its trailing placeholder is removed
     * from the activity's own list.
     */
    @Override
    public void submit(Object o, Object o2, String type) {
        ColleagueUser user= CurrentUserHolder.getInstance().getCurrentUser();
        RequestParams requestParams = new RequestParams();
        requestParams.put("contenttext", activity.contentEdit.getText().toString());
        requestParams.put("authId",activity.currentUser.getAuthId());
        requestParams.put("title",activity.titleEdit.getText().toString());
        requestParams.put("contentpicurl", o.toString());
        requestParams.put("companyid",activity.currentUser.getCompanyid());
        requestParams.put("publishdate", DialogUtil.currentDate());
        requestParams.put("picurl", activity.picUrl);
        requestParams.put("noticestype", activity.categoryCode);
        // With activity.type 5, userid, departmentid, name and napicurl come from the activity's
        // from* fields; otherwise only napicurl is sent, and it is left out when CurrentUserHolder
        // has no user.
        if(activity.type == 5){
            requestParams.put("userid", activity.fromUserId);
            requestParams.put("departmentid", activity.fromDepartmentId);
            requestParams.put("name", activity.fromName);
            requestParams.put("napicurl", activity.fromNapicUrl);
        }else{
            if(user != null)
            requestParams.put("napicurl",user.getNapicurl());
        }
        JSONArray jsonArray = new JSONArray();

        // the last item is only a placeholder unless the user picked a picture for it
        if(!activity.picData.get(activity.picData.size()-1).isUserSelectedPic){
            activity.picData.remove(activity.picData.size()-1);
        }

        // One description per picture in order; a null description is sent as an empty string, so
        // the array keeps the list's length.
        for(int i=0; i< activity.picData.size(); i++){
            Data data = activity.picData.get(i);
                if(data.mDescription!=null&&!data.equals("")){
                    jsonArray.put(data.mDescription);
                }else{
                    jsonArray.put("");
                }

        }
        requestParams.put("contentpicdescrip", jsonArray.toString());
        requestParams.put("title",activity.titleEdit.getText().toString());
        addTopFlags(requestParams);
        // distype 02 marks empty content, 03 non-empty.
        if(activity.contentEdit.getText().toString().isEmpty()){
            requestParams.put("distype","02");
        }else{
            requestParams.put("distype","03");
        }
        ColleagueApi.getInstance().createNotice(requestParams, null, activity.publishCallback);
    }

    /**
     * Sends a text-only notice with distype 01; the title parameter is unused. The title is
     * trimmed first, so a title of only spaces counts as missing, as do empty text and the literal
     * text null; in that case the loading dialog closes and a toast from R.string.no_title shows,
     * with no request.
     */
    @Override
    public void setTitle(String title) {
        String content = activity.titleEdit.getText().toString().trim();
        if (!(content == null || "".equals(content) || "null".equals(content))) {
            ColleagueUser user= CurrentUserHolder.getInstance().getCurrentUser();
            RequestParams requestParams = new RequestParams();
            requestParams.put("contenttext", activity.contentEdit.getText().toString());
            requestParams.put("distype","01");
            requestParams.put("title",activity.titleEdit.getText().toString());
            requestParams.put("authId",activity.currentUser.getAuthId());
            requestParams.put("companyid",activity.currentUser.getCompanyid());
            requestParams.put("publishdate", DialogUtil.currentDate());
            requestParams.put("picurl", activity.picUrl);
            requestParams.put("noticestype", activity.categoryCode);
            if(activity.type == 5){
                requestParams.put("userid", activity.fromUserId);
                requestParams.put("departmentid", activity.fromDepartmentId);
                requestParams.put("name", activity.fromName);
                requestParams.put("napicurl", activity.fromNapicUrl);
            }else{
                if(user != null)
                requestParams.put("napicurl",user.getNapicurl());
            }
            addTopFlags(requestParams);
            ColleagueApi.getInstance().createNotice(requestParams, null, activity.publishCallback);
        } else {
            DialogUtil.dismissLoading();
            Toast.makeText(activity, activity.getResources().getString(R.string.no_title), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public String getText() {
        return "发布通告";
    }

    /**
     * Sends a link notice with currentUrl as contenturl and distype 04 or 05 depending on whether
     * the content is empty. The title check matches setTitle except that the text is not trimmed,
     * so a title of spaces passes here.
     */
    @Override
    public void setText(String type) {
        String content = activity.titleEdit.getText().toString();
        if (!(content == null || "".equals(content) || "null".equals(content))) {
            ColleagueUser user= CurrentUserHolder.getInstance().getCurrentUser();
            RequestParams requestParams = new RequestParams();
            requestParams.put("contenttext", activity.contentEdit.getText().toString());
            requestParams.put("title",activity.titleEdit.getText().toString());
            requestParams.put("contenturl", activity.currentUrl);
            requestParams.put("authId",activity.currentUser.getAuthId());
            requestParams.put("companyid",activity.currentUser.getCompanyid());
            requestParams.put("publishdate", DialogUtil.currentDate());
            requestParams.put("picurl", activity.picUrl);
            requestParams.put("noticestype", activity.categoryCode);
            if(activity.type == 5){
                requestParams.put("userid", activity.fromUserId);
                requestParams.put("departmentid", activity.fromDepartmentId);
                requestParams.put("name", activity.fromName);
                requestParams.put("napicurl", activity.fromNapicUrl);
            }else{
                if(user != null)
                requestParams.put("napicurl",user.getNapicurl());
            }
            addTopFlags(requestParams);
            if(activity.contentEdit.getText().toString().isEmpty()){
                requestParams.put("distype","04");
            }else{
                requestParams.put("distype","05");
            }
            ColleagueApi.getInstance().createNotice(requestParams, null, activity.publishCallback);
        } else {
            DialogUtil.dismissLoading();
            Toast.makeText(activity, activity.getResources().getString(R.string.no_title), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the category and preview image but changes neither the title field nor switchView, so
     * their visibility stays as it was.
     */
    @Override
    public void refresh() {
        activity.categoryLayout.setVisibility(View.VISIBLE);
        activity.previewImage.setVisibility(View.VISIBLE);
    }

    /**
     * The hint marks the title as required, matching the checks in setTitle and setText.
     */
    @Override
    public String getHint() {
        return "标题（必选）";
    }

    /**
     * Content opens the notice confirm dialog, more than one item in picAdapter opens the
     * image-notice one, and otherwise the activity finishes directly.
     */
    @Override
    public void show2() {
        if(activity.hasContent()){
            DialogUtil.showConfirmDialog(activity, "", "是否放弃创建通告？", true, true, null, null, new NoticeFinishCallback(this), new NoticeCancelCallback(this));
        }else{
            if(activity.picAdapter.getCount()>1){
                DialogUtil.showConfirmDialog(activity, "", "是否放弃创建图片通告？", true, true, null, null, new ImageNoticeFinishCallback(this), new ImageNoticeCancelCallback(this));
            }else{
                activity.finish();
            }
        }
    }

    @Override
    public String getContent() {
        return "说点什么吧......";
    }

}
