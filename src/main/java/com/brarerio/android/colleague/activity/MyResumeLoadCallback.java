/*
 * Loads the current user's resume. Every object in the data array is merged into a single
 * MyResumeData, and both owner listeners receive it. Parts of it are then cached locally: four
 * text fields through AppPrefs, and the school-practice and education lists as JSON files named
 * after the user id. On failure, null is handed to both listeners' onResumeUpdated.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.count.ReflectModelParser;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.model.MyResumeData;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.util.ExpCacheFiles;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MyResumeLoadCallback implements DataCallback{
    final ActivityMineData owner;
    MyResumeLoadCallback(ActivityMineData owner) { this.owner = owner; }

    @Override
    public void onSuccess(Object response) {
        DialogUtil.dismissLoading();
        MyResumeData resumeData = new MyResumeData();
        try {
            JSONObject json = new JSONObject(response.toString());
            JSONArray data = json.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject item = data.getJSONObject(i);
                // Each item is applied to a clone of the object built so far, so all items end up
                // in one result. An empty array yields an unfilled MyResumeData.
                resumeData = (MyResumeData) ReflectModelParser.fillModel(resumeData.clone(), item);
            }
            // The listeners are notified before caching, so they still get the data if the JSON
            // parsing below throws.
            owner.loadListener.onResumeLoaded(resumeData);
            owner.updateListener.onResumeLoaded(resumeData);
            ColleagueUser user = CurrentUserHolder.getInstance().getCurrentUser();
            AppPrefs.saveString(owner, "mine_bean_forigen", resumeData.foreignlanguage);
            AppPrefs.saveString(owner, "mine_bean_characters", resumeData.getCharacters());
            AppPrefs.saveString(owner, "mine_bean_ability", resumeData.getAbility());
            AppPrefs.saveString(owner, "mine_bean_proudexp", resumeData.getProudexp());
            // These fields are parsed as JSON array text. If either fails to parse, the catch
            // stops any remaining cache writes.
            JSONArray schoolpractice = new JSONArray(resumeData.getSchoolpractice());
            ExpCacheFiles.writeJsonArray(owner, "" + user.getUserid() + "mine_bean", schoolpractice);
            JSONArray education = new JSONArray(resumeData.getEducationexp());
            ExpCacheFiles.writeJsonArray(owner, "" + user.getUserid() + "mine_bean_education", education);
        } catch (JSONException e) { e.printStackTrace(); }
    }

    @Override
    public void onFailure(Object response) {
        DialogUtil.dismissLoading();
        owner.loadListener.onResumeUpdated(null);
        owner.updateListener.onResumeUpdated(null);
    }
}
