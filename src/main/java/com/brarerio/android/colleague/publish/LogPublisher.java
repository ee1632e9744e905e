/*
 * Builds and sends log-creation requests for ActivityJBCreateShare, reading title, content,
 * picture list, link and user straight from the activity's fields and posting through
 * ColleagueApi.createLog with the activity's publishCallback. The three send paths differ by the
 * distype they set: submit sends pictures (02 or 03), setTitle sends text only (01) and setText
 * sends a link (04 or 05). Each path first requires at least 30 characters of content; shorter
 * text shows a toast and closes the loading dialog instead. show2 asks before discarding work, and
 * reset drops the activity, after which no other method may be called.
 */
package com.brarerio.android.colleague.publish;

import android.view.View;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.activity.ActivityJBCreateShare;
import com.brarerio.android.colleague.callback.DetailView;
import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.model.Data;
import com.brarerio.android.colleague.util.DialogUtil;

import org.json.JSONArray;

public class LogPublisher implements DetailView {
    ActivityJBCreateShare activity;

    public LogPublisher(ActivityJBCreateShare activity){
        this.activity=activity;
    }

    /**
     * Clears the only reference to the activity; every other method and the finish callbacks
     * dereference it, so this must come last.
     */
    @Override
    public void reset() {
        activity=null;
    }

    /**
     * Sends a picture log; o becomes contentpicurl through toString. picData must be non-empty, or
     * reading its last item throws, and the placeholder is removed from the activity's own list,
     * so the list stays changed even if the request later fails.
     */
    @Override
    public void submit(Object o, Object o2, String type) {
        String s = activity.contentEdit.getText().toString();
        if(s!=null){
            // Content of 29 characters only shows the toast; 30 or more builds the request.
            if (s.length() >= 30) {

                RequestParams requestParams = new RequestParams();
                requestParams.put("contenttext", activity.contentEdit.getText().toString());
                requestParams.put("authId", activity.currentUser.getAuthId());
                requestParams.put("contentpicurl", o.toString());
                JSONArray jsonArray = new JSONArray();

                // the last item is only a placeholder unless the user picked a picture for it
                if(!activity.picData.get(activity.picData.size()-1).isUserSelectedPic){
                    activity.picData.remove(activity.picData.size()-1);
                }

                // One description per remaining picture, in list order, with an empty string for a
                // missing one; descriptions "a" and null give ["a",""].
                for (int i = 0; i < activity.picData.size(); i++) {
                    Data data = activity.picData.get(i);
                        if (data.mDescription != null && !data.equals("")) {
                            jsonArray.put(data.mDescription);
                        } else {
                            jsonArray.put("");
                        }

                }
                requestParams.put("contentpicdescrip", jsonArray.toString());
                requestParams.put("title", activity.titleEdit.getText().toString());
                // 02 marks empty content and 03 non-empty content, the same pairing the other
                // publishers use.
                if (activity.contentEdit.getText().toString().isEmpty()) {
                    requestParams.put("distype", "02");
                } else {
                    requestParams.put("distype", "03");
                }
                ColleagueApi.getInstance().createLog(requestParams, null, activity.publishCallback);
            } else {
                Toast.makeText(activity, "日志内容不够30个字", Toast.LENGTH_SHORT).show();
                DialogUtil.dismissLoading();
            }
        }
    }

    /**
     * Sends a text-only log with distype 01 and no picture or link keys; the type argument is not
     * used.
     */
    @Override
    public void setTitle(String type) {
        String e1 = activity.contentEdit.getText().toString();
        if(e1!=null){
            if (e1.length() >= 30) {
                RequestParams requestParams = new RequestParams();
                requestParams.put("contenttext", activity.contentEdit.getText().toString());
                requestParams.put("distype", "01");
                requestParams.put("title", activity.titleEdit.getText().toString());
                requestParams.put("authId", activity.currentUser.getAuthId());
                ColleagueApi.getInstance().createLog(requestParams, null, activity.publishCallback);
            } else {
                Toast.makeText(activity, "日志内容不够30个字", Toast.LENGTH_SHORT).show();
                DialogUtil.dismissLoading();
            }
        }
    }

    @Override
    public String getText() {
        return "创建日志";
    }

    /**
     * Sends a link log with activity.currentUrl as contenturl, under the same 30-character rule,
     * with distype 04 for empty content or 05 otherwise.
     */
    @Override
    public void setText(String type) {
        String s = activity.contentEdit.getText().toString();
        if(s!=null){
            if (s.length() >= 30) {
                RequestParams requestParams = new RequestParams();
                requestParams.put("contenttext", activity.contentEdit.getText().toString());
                requestParams.put("title", activity.titleEdit.getText().toString());
                requestParams.put("contenturl", activity.currentUrl);
                requestParams.put("authId", activity.currentUser.getAuthId());
                if(activity.contentEdit.getText().toString().isEmpty()){
                    requestParams.put("distype","04");
                }else{
                    requestParams.put("distype","05");
                }
                ColleagueApi.getInstance().createLog(requestParams, null, activity.publishCallback);
            } else {
                Toast.makeText(activity, "日志内容不够30个字", Toast.LENGTH_SHORT).show();
                DialogUtil.dismissLoading();
            }
        }
    }

    /**
     * Hides category, preview image and title input and shows switchView; the title field's text
     * is still sent even though it is hidden.
     */
    @Override
    public void refresh() {
        activity.categoryLayout.setVisibility(View.GONE);
        activity.previewImage.setVisibility(View.GONE);
        activity.titleEdit.setVisibility(View.GONE);
        activity.switchView.setVisibility(View.VISIBLE);
    }

    @Override
    public String getHint() {
        return "标题（可选）";
    }

    /**
     * Unsaved text opens the text-log confirm dialog; otherwise more than one item in picAdapter
     * opens the image-log dialog; otherwise the activity closes at once. Of the dialog callbacks,
     * only the finish ones close it.
     */
    @Override
    public void show2() {
        if(activity.hasContent()){
            DialogUtil.showConfirmDialog(activity, "", "是否放弃创建日志？", true, true, null, null, new LogFinishCallback(this), new LogCancelCallback(this));
        }else{
            if(activity.picAdapter.getCount()>1){
                DialogUtil.showConfirmDialog(activity, "", "是否放弃创建图片日志？", true, true, null, null, new LogImageFinishCallback(this), new LogImageCancelCallback(this));
            }else{
                activity.finish();
            }
        }
    }

    @Override
    public String getContent() {
        return "说点什么吧(至少30个字)";
    }

}
