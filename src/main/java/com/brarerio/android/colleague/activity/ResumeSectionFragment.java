package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.count.ResumeDataListener;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.model.MyResumeData;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.util.ExpCacheFiles;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Shows the resume sections of the mine-data screen. The host activity feeds it through
 * ResumeDataListener. Loaded data fills the sections from the resume record, and an error refills
 * them from local caches.
 */
public class ResumeSectionFragment extends BaseFragment implements ResumeDataListener {

    LinearLayout practiceLayout;
    LinearLayout educationLayout;
    RelativeLayout languageLayout;
    RelativeLayout characterLayout;
    RelativeLayout abilityLayout;
    RelativeLayout proudLayout;
    MyResumeData resumeData;

    View rootView;

    ImageView avatarView;
    TextView nameView;

    /**
     * Builds the "add" placeholder for an empty section. Clicking its edit button opens the resume
     * editor with the placeholder title and the section type code.
     */
    private View createItemView(String title, int resId, final String type) {
        View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.item_mine_resume_practice, null);

        TextView titleView = (TextView) itemView.findViewById(resId);
        titleView.setText(title);

        View editBtn = itemView.findViewById(R.id.ll_default_edit);
        editBtn.setOnClickListener(new ResumeEntryClickListener(this, title, type));

        return itemView;
    }

    /**
     * Builds a section that already has text. Its edit area opens the editor with the current text
     * as the hint and the section type code.
     */
    private View createTagView(String content, int resId, final String type) {
        View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.item_mine_resume_tv, null);

        TextView titleView = (TextView) itemView.findViewById(resId);
        titleView.setText(content);

        itemView.findViewById(R.id.ll_edit_educat).setOnClickListener(new ResumeDescClickListener(this, content, type));

        return itemView;
    }

    /**
     * Builds one timeline row. Only the row with hasEdit set gets a visible edit button, and the
     * connector image shows on every row except the last.
     */
    private View createEducationView(String title, String content, boolean hasEdit, final String flag, boolean isLastItem) {
        View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.item_mine_resume_education, null);

        TextView descView = (TextView) itemView.findViewById(R.id.tv_detail_educat);
        descView.setText(content);

        TextView titleView = (TextView) itemView.findViewById(R.id.tv_degree);
        titleView.setText(title);

        if (!isLastItem) {
            itemView.findViewById(R.id.iv_used_educate).setVisibility(View.VISIBLE);
        }

        if (!hasEdit) {
            itemView.findViewById(R.id.ll_edit_educat).setVisibility(View.GONE);
        } else {
            // This overwrites the fragment's rootView field with the row's edit button. After a
            // timeline row is built, rootView no longer holds the inflated fragment layout, so
            // initViews must run before any row is created.
            rootView = itemView.findViewById(R.id.ll_edit_educat);
            rootView.setVisibility(View.VISIBLE);
            rootView.setOnClickListener(new ResumeFlagClickListener(this, flag));
        }

        return itemView;
    }

    /**
     * Depends on rootView still holding the layout inflated in onCreateView.
     */
    private void initViews() {

        avatarView = (ImageView) rootView.findViewById(R.id.iv_avatar_mine_fragment);
        nameView = (TextView) rootView.findViewById(R.id.tv_name_mine_fragment);

        educationLayout = (LinearLayout) rootView.findViewById(R.id.ll_education);
        languageLayout = (RelativeLayout) rootView.findViewById(R.id.rl_language);
        characterLayout = (RelativeLayout) rootView.findViewById(R.id.rl_character);
        abilityLayout = (RelativeLayout) rootView.findViewById(R.id.rl_ability);
        proudLayout = (RelativeLayout) rootView.findViewById(R.id.rl_proud);
        practiceLayout = (LinearLayout) rootView.findViewById(R.id.ll_school_practice);
    }

    private void registerActivityCallback() {
        // The cast throws ClassCastException if the host activity is not ActivityMineData.
        ActivityMineData activity = (ActivityMineData) getActivity();
        activity.setLoadListener(this);
    }

    void openResumeEdit(String title, String content, String type) {
        Intent intent = new Intent(getActivity(), ActivityResumeEdit.class);
        intent.putExtra("hint", title);
        intent.putExtra("flag", content);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    void openMineResume(String tabFlagNumFromFragment) {
        Intent intent = new Intent(getActivity(), ActivityMineResume.class);
        intent.putExtra("flag", tabFlagNumFromFragment);
        startActivity(intent);
    }

    /**
     * When offline is true, the text comes from the resume record. Otherwise it comes from the
     * per-user cache file, whose name is the user id followed by "mine_bean_education".
     */
    private void loadEducation(boolean offline) {

        String education;

        if (offline) {

            education = resumeData.getEducationexp();

        } else {

            ColleagueUser user = CurrentUserHolder.getInstance().getCurrentUser();
            // Prefixing with "" turns a null result into the text "null", which the empty check
            // below catches.
            education = "" + ExpCacheFiles.readJsonArray(getActivity(), user.getUserid() + "mine_bean_education");
        }

        // "null", an empty string and an empty JSON array all count as no entries, and each shows
        // the add placeholder with zero padding.
        if (education.equals("null") || education.equals("") || education.equals("[]")) {
            educationLayout.addView(createItemView("添加教育背景", R.id.tv_default_item_edit, "05"));
            educationLayout.setPadding(0, 0, 0, 0);
        } else {
            educationLayout.setPadding(0, DialogUtil.dpToPx(getActivity(), 10.0F), 0, DialogUtil.dpToPx(getActivity(), 10.0F));
            fillTimeline(education, "01");
        }
    }

    /**
     * Same flow as loadEducation. The cache key here is the user id followed by "mine_bean", and
     * the timeline type is "00".
     */
    private void loadSchoolPractice(boolean offline) {

        String practice;

        if (offline) {
            practice = resumeData.getSchoolpractice();
        } else {

            ColleagueUser user = CurrentUserHolder.getInstance().getCurrentUser();
            practice = "" + ExpCacheFiles.readJsonArray(getActivity(), user.getUserid() + "mine_bean");
        }

        if (practice.equals("null") || practice.equals("") || practice.equals("[]")) {
            practiceLayout.addView(createItemView("添加校园实践", R.id.tv_default_item_edit, "04"));
            practiceLayout.setPadding(0, 0, 0, 0);
        } else {
            practiceLayout.setPadding(0, DialogUtil.dpToPx(getActivity(), 10.0F), 0, DialogUtil.dpToPx(getActivity(), 10.0F));
            fillTimeline(practice, "00");
        }
    }

    /**
     * Nothing guards against a null value from either source. A null from either one throws
     * NullPointerException on the equals check.
     */
    private void loadLanguage(boolean offline) {

        String language;

        if (offline) {
            language = resumeData.foreignlanguage;
        } else {
            language = AppPrefs.getString(getActivity(), "mine_bean_forigen");
        }

        if (language.equals("null") || language.equals("")) {
            languageLayout.addView(createItemView("添加外语水平", R.id.tv_default_item_edit, "00"));
        } else {
            languageLayout.addView(createTagView(language, R.id.tv_degree, "00"));
        }
    }

    private void loadCharacter(boolean offline) {

        String character;

        if (offline) {
            character = resumeData.getCharacters();
        } else {
            character = AppPrefs.getString(getActivity(), "mine_bean_characters");
        }

        if (character.equals("null") || character.equals("")) {
            characterLayout.addView(createItemView("添加性格特点", R.id.tv_default_item_edit, "01"));
        } else {
            characterLayout.addView(createTagView(character, R.id.tv_degree, "01"));
        }
    }

    private void loadAbility(boolean offline) {

        String ability;

        if (offline) {
            ability = resumeData.getAbility();
        } else {
            ability = AppPrefs.getString(getActivity(), "mine_bean_ability");
        }

        if (ability.equals("null") || ability.equals("")) {
            abilityLayout.addView(createItemView("添加能力特长", R.id.tv_default_item_edit, "02"));
        } else {
            abilityLayout.addView(createTagView(ability, R.id.tv_degree, "02"));
        }
    }

    private void loadProud(boolean offline) {

        String proud;

        if (offline) {
            proud = resumeData.getProudexp();
        } else {
            proud = AppPrefs.getString(getActivity(), "mine_bean_proudexp");
        }

        if (proud.equals("null") || proud.equals("")) {
            proudLayout.addView(createItemView("添加骄傲事迹", R.id.tv_default_item_edit, "03"));
        } else {
            proudLayout.addView(createTagView(proud, R.id.tv_degree, "03"));
        }
    }

    /**
     * Type "00" adds practice rows to practiceLayout, and type "01" adds education rows to
     * educationLayout. Only the first row gets an edit button. A JSONException stops the loop, so
     * rows added before it stay on screen.
     */
    private void fillTimeline(String json, String type) {

        try {
            JSONArray jsonArray = new JSONArray(json);
            boolean showEdit = false;
            boolean isLastItem = false;

            final int count = jsonArray.length();

            for (int i = 0; i < count; i++) {

                if (i == 0) {
                    showEdit = true;
                } else {
                    showEdit = false;
                }

                // isLastItem is never set back to false. That is correct only because this
                // condition can first be true on the final pass.
                if (i == count - 1) {
                    isLastItem = true;
                }

                if ("00".equals(type)) {

                    String time = "" + jsonArray.getJSONObject(i).getString("startTime") + "-"
                            + jsonArray.getJSONObject(i).getString("endTime");

                    String content = jsonArray.getJSONObject(i).getString("describe");

                    practiceLayout.addView(createEducationView(time, content, showEdit, "04", isLastItem));
                }

                else if ("01".equals(type)) {
                    String time = "" + jsonArray.getJSONObject(i).getString("startTime") + "-"
                            + jsonArray.getJSONObject(i).getString("endTime");

                    String jobName = jsonArray.getJSONObject(i).getString("job");
                    String schoolName = jsonArray.getJSONObject(i).getString("describe");

                    String content = "";

                    // When job is empty, content is company/describe. Otherwise job is appended,
                    // as in "A/B/C".
                    if (!"".equals(jobName)) {
                        content = "" + jsonArray.getJSONObject(i).getString("company") + "/" + schoolName + "/" + jobName;
                    } else {
                        content = "" + jsonArray.getJSONObject(i).getString("company") + "/" + schoolName;
                    }

                    educationLayout.addView(createEducationView(time, content, showEdit, "05", isLastItem));
                }
            }
        } catch (JSONException e) {

            e.printStackTrace();
        }
    }

    private void bindHeader() {
        nameView.setText("" + resumeData.getName());

        ImageLoader.getInstance().displayImage(resumeData.realnapicurl, avatarView, MyApplication.getInstance().fadeImageOptions);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {

        rootView = inflater.inflate(R.layout.fragment_mine_resume, null);

        initViews();
        registerActivityCallback();

        return rootView;
    }

    /**
     * Any exception in a loader is swallowed. The sections loaded before the failing one stay on
     * screen, and the ones after it stay empty.
     */
    @Override
    public void onResumeLoaded(MyResumeData data) {

        resumeData = data;
        bindHeader();
        try {
            loadEducation(true);
            loadLanguage(true);
            loadCharacter(true);
            loadAbility(true);
            loadProud(true);
            loadSchoolPractice(true);
        } catch (Exception e) {
        }
    }

    @Override
    public void onResumeUpdated(MyResumeData data) {

    }

    /**
     * Falls back to local caches. Each section is cleared first so the views are not stacked on
     * what is already shown.
     */
    @Override
    public void onResumeError(String err) {


        languageLayout.removeAllViews();
        loadLanguage(false);

        characterLayout.removeAllViews();
        loadCharacter(false);

        abilityLayout.removeAllViews();
        loadAbility(false);

        proudLayout.removeAllViews();
        loadProud(false);

        practiceLayout.removeAllViews();
        loadSchoolPractice(false);

        educationLayout.removeAllViews();
        loadEducation(false);
    }
}
