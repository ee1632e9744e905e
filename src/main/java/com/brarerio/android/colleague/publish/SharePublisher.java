/*
 * Builds and sends share-creation requests for ActivityJBCreateShare through
 * ColleagueApi.createShare, and activity.publishCallback receives the outcome. Unlike the log and
 * notice publishers it applies no length or title check, and each send path forwards its type
 * argument as showtype. submit sends pictures with both large and small URL values, setTitle sends
 * plain text and setText sends a link. show2 asks before discarding, and reset drops the activity
 * reference that every other method needs.
 */
package com.brarerio.android.colleague.publish;

import android.view.View;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.activity.ActivityJBCreateShare;
import com.brarerio.android.colleague.callback.DetailView;
import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.model.Data;
import com.brarerio.android.colleague.util.DialogUtil;

import org.json.JSONArray;

public class SharePublisher implements DetailView {
    ActivityJBCreateShare activity;

    public SharePublisher(ActivityJBCreateShare activity){
        this.activity=activity;
    }

    @Override
    public void reset() {
        activity=null;
    }

    /**
     * o and o2 become contentpicurl and smallcontentpicurl through toString, so neither may be
     * null. picData must be non-empty, and a trailing placeholder is removed from the activity's
     * own list before the descriptions are collected.
     */
    @Override
    public void submit(Object o, Object o2, String type) {

        RequestParams requestParams = new RequestParams();
        requestParams.put("contenttext", activity.contentEdit.getText().toString());
        requestParams.put("authId",activity.currentUser.getAuthId());
        requestParams.put("contentpicurl", o.toString());
        requestParams.put("smallcontentpicurl",o2.toString());
        requestParams.put("showtype",type);
        JSONArray jsonArray = new JSONArray();

        // the last item is only a placeholder unless the user picked a picture for it
        if(!activity.picData.get(activity.picData.size()-1).isUserSelectedPic){
            activity.picData.remove(activity.picData.size()-1);
        }

        // Descriptions go out in picture order with an empty string for each missing one; three
        // pictures with only the second described give ["","b",""].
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
        if(activity.contentEdit.getText().toString().isEmpty()){
            requestParams.put("distype","02");
        }else{
            requestParams.put("distype","03");
        }
        ColleagueApi.getInstance().createShare(requestParams, null, activity.publishCallback);
    }

    /**
     * Text-only share: no picture or link keys, and distype fixed at 01.
     */
    @Override
    public void setTitle(String type) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("contenttext", activity.contentEdit.getText().toString());
        requestParams.put("distype","01");
        requestParams.put("title",activity.titleEdit.getText().toString());
        requestParams.put("authId",activity.currentUser.getAuthId());
        requestParams.put("showtype",type);
        ColleagueApi.getInstance().createShare(requestParams, null, activity.publishCallback);
    }

    @Override
    public String getText() {
        return "创建分享";
    }

    /**
     * Link share: contenturl is activity.currentUrl, and distype is 04 for empty content or 05
     * otherwise.
     */
    @Override
    public void setText(String type) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("contenttext", activity.contentEdit.getText().toString());
        requestParams.put("title",activity.titleEdit.getText().toString());
        requestParams.put("contenturl", activity.currentUrl);
        requestParams.put("authId",activity.currentUser.getAuthId());
        requestParams.put("showtype",type);
        if(activity.contentEdit.getText().toString().isEmpty()){
            requestParams.put("distype","04");
        }else{
            requestParams.put("distype","05");
        }
        ColleagueApi.getInstance().createShare(requestParams, null, activity.publishCallback);
    }

    /**
     * Hides category, preview and title input and shows switchView and rangeLayout; among these
     * publishers, only this one shows rangeLayout.
     */
    @Override
    public void refresh() {
        activity.categoryLayout.setVisibility(View.GONE);
        activity.previewImage.setVisibility(View.GONE);
        activity.rangeLayout.setVisibility(View.VISIBLE);
        activity.titleEdit.setVisibility(View.GONE);
        activity.switchView.setVisibility(View.VISIBLE);
    }

    @Override
    public String getHint() {
        return "标题（可选）";
    }

    /**
     * Content opens the share confirm dialog, more than one item in picAdapter opens the
     * image-share one, and otherwise the activity finishes at once.
     */
    @Override
    public void show2() {
        if(activity.hasContent()){
            DialogUtil.showConfirmDialog(activity, "", "是否放弃创建分享？", true, true, null, null, new ShareFinishCallback(this), new ShareCancelCallback(this));
        }else{
            if(activity.picAdapter.getCount()>1){
                DialogUtil.showConfirmDialog(activity, "", "是否放弃创建图片分享？", true, true, null, null, new ShareImageFinishCallback(this), new ShareImageCancelCallback(this));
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
