/*
 * Clears one section of the resume in ActivityResumeEdit, chosen by the activity's flag. For "00"
 * to "03" it blanks one text value and submits that field as an empty string through
 * resumeRepository. For "04" and "05" it reloads a MineResumeItem list from a per-user cache file,
 * removes the entry at the activity's position and submits the shortened list. A null flag, or any
 * other value, does nothing.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.model.MineResumeItem;
import com.brarerio.android.colleague.util.ExpCacheFiles;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

class ResumeSectionDeleteListener implements View.OnClickListener {
    final ActivityResumeEdit activity;

    ResumeSectionDeleteListener(ActivityResumeEdit activityResumeEdit) {
        this.activity = activityResumeEdit;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.flag != null) {
            // Each text case clears the in-memory value before submitting the same field empty, so
            // the activity's copy matches what is sent.
            if (this.activity.flag.equals("00")) {
                this.activity.foreignLanguageValue = "";
                this.activity.resumeRepository.submitField("foreignlanguage", "");
            } else if (this.activity.flag.equals("01")) {
                this.activity.charactersValue = "";
                this.activity.resumeRepository.submitField("characters", "");
            } else if (this.activity.flag.equals("02")) {
                this.activity.abilityValue = "";
                this.activity.resumeRepository.submitField("ability", "");
            } else if (this.activity.flag.equals("03")) {
                this.activity.proudExpValue = "";
                this.activity.resumeRepository.submitField("proudexp", "");
            } else if (this.activity.flag.equals("04")) {
                // getCurrentUser must return a user, because its id is read at once to build the
                // cache file name.
                ColleagueUser user = CurrentUserHolder.getInstance().getCurrentUser();
                // The file name is the user id followed by a fixed suffix; the "05" branch reads a
                // separate file with its own suffix.
                JSONArray array = ExpCacheFiles.readJsonArray(this.activity, user.getUserid() + "mine_bean");
                try {
                    // array + "" turns the cached JSONArray into text for fastjson. A null result
                    // or an exception leaves schoolPracticeList as it was.
                    List<MineResumeItem> cached = JSON.parseArray(array + "", MineResumeItem.class);
                    if (cached != null) {
                        this.activity.schoolPracticeList = cached;
                    }
                } catch (Exception e) {
                }
                // A missing or unparsable cache keeps the list already held, or an empty list if
                // there is none.
                if (this.activity.schoolPracticeList == null) {
                    this.activity.schoolPracticeList = new ArrayList<>();
                }
                // position is checked against the reloaded list. Example: with 3 cached items,
                // position 1 removes the second item and submits 2; position 3 or -1 changes and
                // submits nothing.
                if (this.activity.position >= 0 && this.activity.position < this.activity.schoolPracticeList.size()) {
                    this.activity.schoolPracticeList.remove(this.activity.position);
                    // The whole remaining list is submitted under "schoolpractice", not just the
                    // removed entry.
                    this.activity.resumeRepository.submitResumeItems(this.activity.schoolPracticeList, "schoolpractice");
                }
            } else if (this.activity.flag.equals("05")) {
                ColleagueUser user = CurrentUserHolder.getInstance().getCurrentUser();
                // Mirrors the "04" branch, but uses the education cache file and educationList.
                JSONArray array = ExpCacheFiles.readJsonArray(this.activity, user.getUserid() + "mine_bean_education");
                try {
                    List<MineResumeItem> cached = JSON.parseArray(array + "", MineResumeItem.class);
                    if (cached != null) {
                        this.activity.educationList = cached;
                    }
                } catch (Exception e2) {
                }
                if (this.activity.educationList == null) {
                    this.activity.educationList = new ArrayList<>();
                }
                if (this.activity.position >= 0 && this.activity.position < this.activity.educationList.size()) {
                    this.activity.educationList.remove(this.activity.position);
                    // As above, the full remaining list is submitted, here under "educationexp".
                    this.activity.resumeRepository.submitResumeItems(this.activity.educationList, "educationexp");
                }
            }
        }
    }
}
