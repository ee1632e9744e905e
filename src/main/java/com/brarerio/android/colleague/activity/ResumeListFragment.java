/*
 * Renders five resume experience sections (work, project, training, award, overseas) as lists of
 * item views. Each section has an add placeholder that is shown when the section is empty. Data
 * arrives by two paths: loadResume registers this fragment with the host ActivityMineData, which
 * delivers onResumeLoaded, and onResume rebuilds the sections from per-section cache files. Both
 * paths go through renderExperience, which also writes non-empty sections back to those files, so
 * the next onResume shows the last rendered data. The host activity must be an ActivityMineData,
 * or the cast in loadResume fails.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.brarerio.android.colleague.count.ResumeDataListener;
import com.brarerio.android.colleague.model.JingLiData;
import com.brarerio.android.colleague.model.MyResumeData;
import com.brarerio.android.colleague.util.ExpCacheFiles;
import com.brarerio.android.colleague.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ResumeListFragment extends BaseFragment implements ResumeDataListener {
    /**
     * Section codes shared with ExpItemClickListener. They are compared with equals, so any other
     * string matches no branch.
     */
    static String TYPE_WORK = "00";
    static String TYPE_PROJECT = "01";
    static String TYPE_TRAINING = "02";
    static String TYPE_AWARD = "03";
    static String TYPE_OVERSEAS = "04";
    private View rootView;
    /**
     * The resume last received in onResumeLoaded. It is null until then, and ExpItemClickListener
     * reads it when the look-all row is clicked.
     */
    MyResumeData resume;
    /**
     * Each container holds one inflated item per entry. After renderExperience runs for a section,
     * exactly one of the container and its placeholder is visible.
     */
    private LinearLayout workContainer, projectContainer, trainContainer,
            awardContainer, overseasContainer;
    /**
     * Shown for empty sections. bindClicks makes each one open the add screen for its section.
     */
    private RelativeLayout workEmpty, projectEmpty, trainEmpty, awardEmpty,
            overseasEmpty;

    /**
     * Parses ex twice: once into an org.json JSONArray that is written to the cache, and once with
     * fastjson into JingLiData entries for display. Both parse errors are swallowed.
     */
    private void renderExperience(String ex, String type) {
        JSONArray array = null;
        try {
            array = new JSONArray(ex);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        List<JingLiData> datas = new ArrayList<JingLiData>();
        try {
            datas = JSON.parseArray(ex, JingLiData.class);
        } catch (Exception e1) {
        }
        // If datas is null or has no entries, as with "[]", the section's placeholder is shown
        // instead of its items.
        if (datas == null || datas.size() == 0) {
            if (TYPE_WORK.equals(type)) {
                // Unlike the other sections, this branch leaves the work container's children in
                // place; onResume empties workContainer itself before rendering.
                workContainer.setVisibility(View.GONE);
                workEmpty.setVisibility(View.VISIBLE);
            } else if (TYPE_PROJECT.equals(type)) {
                projectContainer.removeAllViews();
                projectContainer.setVisibility(View.GONE);
                projectEmpty.setVisibility(View.VISIBLE);
            } else if (TYPE_TRAINING.equals(type)) {
                trainContainer.removeAllViews();
                trainContainer.setVisibility(View.GONE);
                trainEmpty.setVisibility(View.VISIBLE);
            } else if (TYPE_AWARD.equals(type)) {
                awardContainer.removeAllViews();
                awardContainer.setVisibility(View.GONE);
                awardEmpty.setVisibility(View.VISIBLE);
            } else if (TYPE_OVERSEAS.equals(type)) {
                overseasContainer.removeAllViews();
                overseasContainer.setVisibility(View.GONE);
                overseasEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            if (TYPE_WORK.equals(type)) {
                // Old item views are removed first, so a re-render replaces the items instead of
                // appending. The raw array is then cached under a file name per section, which
                // onResume reads back.
                workContainer.removeAllViews();
                ExpCacheFiles.writeJsonArray(getActivity(),
                        "work_exp_cache", array);
                workContainer.setVisibility(View.VISIBLE);
                workEmpty.setVisibility(View.GONE);
            } else if (TYPE_PROJECT.equals(type)) {
                projectContainer.removeAllViews();
                ExpCacheFiles.writeJsonArray(getActivity(),
                        "project_exp_cache", array);
                projectContainer.setVisibility(View.VISIBLE);
                projectEmpty.setVisibility(View.GONE);
            } else if (TYPE_TRAINING.equals(type)) {
                trainContainer.removeAllViews();
                ExpCacheFiles.writeJsonArray(getActivity(),
                        "train_exp_cache", array);
                trainContainer.setVisibility(View.VISIBLE);
                trainEmpty.setVisibility(View.GONE);
            } else if (TYPE_AWARD.equals(type)) {
                awardContainer.removeAllViews();
                ExpCacheFiles.writeJsonArray(getActivity(),
                        "win_exp_cache", array);
                awardContainer.setVisibility(View.VISIBLE);
                awardEmpty.setVisibility(View.GONE);
            } else if (TYPE_OVERSEAS.equals(type)) {
                overseasContainer.removeAllViews();
                ExpCacheFiles.writeJsonArray(getActivity(),
                        "aboard_exp_cache", array);
                overseasContainer.setVisibility(View.VISIBLE);
                overseasEmpty.setVisibility(View.GONE);
            }

            // Inflates one activity_jingli_item per entry and adds it to the section in list
            // order.
            for (int i = 0; i < datas.size(); i++) {
                JingLiData jingli = datas.get(i);
                View item = LayoutInflater.from(getActivity()).inflate(
                        R.layout.activity_jingli_item, null);
                TextView time = (TextView) item
                        .findViewById(R.id.jingli_item_time);
                TextView title = (TextView) item
                        .findViewById(R.id.jingli_item_title);
                TextView desc = (TextView) item
                        .findViewById(R.id.jingli_item_descrption);
                RelativeLayout lookall = (RelativeLayout) item
                        .findViewById(R.id.jingli_look_all);

                View division = item.findViewById(R.id.division_line);
                time.setText(jingli.getStartTime() + "-" + jingli.getEndTime());
                title.setText(jingli.getCompany() + "/" + jingli.getJob());
                desc.setText(jingli.getDescribe());
                // The divider is made visible on every item but the last, and the look-all row is
                // hidden on every item but the first. With three entries, dividers show under
                // items 0 and 1 and one look-all row shows at the top.
                if (i != datas.size() - 1) {
                    division.setVisibility(View.VISIBLE);
                }
                if (i != 0) {
                    lookall.setVisibility(View.GONE);
                }
                // Every item gets this listener, but only the first item's row can be seen. It
                // opens the whole section from resume, not this single entry.
                lookall.setOnClickListener(new ExpItemClickListener(this, type));
                if (TYPE_WORK.equals(type)) {
                    workContainer.addView(item);
                } else if (TYPE_PROJECT.equals(type)) {
                    projectContainer.addView(item);
                } else if (TYPE_TRAINING.equals(type)) {
                    // Training, award and overseas items hide the title line. Award items also
                    // replace the time range with the start time alone.
                    title.setVisibility(View.GONE);
                    trainContainer.addView(item);
                } else if (TYPE_AWARD.equals(type)) {
                    title.setVisibility(View.GONE);
                    time.setText(jingli.getStartTime());
                    awardContainer.addView(item);
                } else if (TYPE_OVERSEAS.equals(type)) {
                    title.setVisibility(View.GONE);
                    overseasContainer.addView(item);
                }
            }
        }
    }

    /**
     * Starts ActivityJingLi with the section label and the section's raw JSON string.
     * ExpItemClickListener calls this.
     */
    final void openDetail(String type, String data) {
        Intent intent = new Intent(getActivity(), ActivityJingLi.class);
        intent.putExtra("jingli", type);
        intent.putExtra("jsonString", data);
        startActivity(intent);
    }

    /**
     * Must run after rootView is inflated. All ten views are looked up once, and then the
     * placeholders get their click listeners.
     */
    private void initViews() {
        workContainer = (LinearLayout) rootView
                .findViewById(R.id.jingli_work_container);
        projectContainer = (LinearLayout) rootView
                .findViewById(R.id.jingli_project_container);
        trainContainer = (LinearLayout) rootView
                .findViewById(R.id.jingli_train_container);
        awardContainer = (LinearLayout) rootView
                .findViewById(R.id.jingli_award_container);
        overseasContainer = (LinearLayout) rootView
                .findViewById(R.id.jingli_overseas_container);

        workEmpty = (RelativeLayout) rootView
                .findViewById(R.id.add_work_experience);
        projectEmpty = (RelativeLayout) rootView
                .findViewById(R.id.add_project_experience);
        trainEmpty = (RelativeLayout) rootView
                .findViewById(R.id.add_train_experience);
        awardEmpty = (RelativeLayout) rootView
                .findViewById(R.id.add_award_experience);
        overseasEmpty = (RelativeLayout) rootView
                .findViewById(R.id.add_overseas_experience);
        bindClicks();
    }

    private void bindClicks() {
        workEmpty.setOnClickListener(new AddWorkExpClickListener(this));
        projectEmpty.setOnClickListener(new AddProjectExpClickListener(this));
        trainEmpty.setOnClickListener(new AddTrainExpClickListener(this));
        awardEmpty.setOnClickListener(new AddAwardExpClickListener(this));
        overseasEmpty.setOnClickListener(new AddOverseasExpClickListener(this));
    }

    /**
     * Registers this fragment as the host's listener; resume data then comes back through
     * onResumeLoaded.
     */
    private void loadResume() {
        ActivityMineData activity = (ActivityMineData) getActivity();
        activity.setUpdateListener(this);
    }

    @Override
    public void onResumeLoaded(MyResumeData resumedata) {
        resume = resumedata;
        // Sections render in a fixed order. An exception in one section stops the rest and shows
        // the data error toast, and the later sections keep their current views.
        try {
            renderExperience(resumedata.getWorkexp(), TYPE_WORK);
            renderExperience(resumedata.getProjectexp(), TYPE_PROJECT);
            renderExperience(resumedata.getOverseasexp(), TYPE_OVERSEAS);
            renderExperience(resumedata.getWinningexp(), TYPE_AWARD);
            renderExperience(resumedata.getTrainexp(), TYPE_TRAINING);
        } catch (Exception e) {
            ToastUtil.showToast(getActivity(), "简历数据异常");
        }
    }

    @Override
    public void onResumeUpdated(MyResumeData resume) {
    }

    @Override
    public void onResumeError(String message) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_resume_list, null);
        initViews();
        loadResume();
        return rootView;
    }

    @Override
    public void onResume() {
        // The cached sections are redrawn on every resume, and any exception is ignored so the
        // resume still completes. Concatenating with "" turns a null read result into the text
        // "null" before parsing.
        workContainer.removeAllViews();
        try {
            renderExperience("" + ExpCacheFiles.readJsonArray(getActivity(), "work_exp_cache"), TYPE_WORK);
            renderExperience("" + ExpCacheFiles.readJsonArray(getActivity(), "aboard_exp_cache"), TYPE_OVERSEAS);
            renderExperience("" + ExpCacheFiles.readJsonArray(getActivity(), "project_exp_cache"), TYPE_PROJECT);
            renderExperience("" + ExpCacheFiles.readJsonArray(getActivity(), "train_exp_cache"), TYPE_TRAINING);
            renderExperience("" + ExpCacheFiles.readJsonArray(getActivity(), "win_exp_cache"), TYPE_AWARD);
        } catch (Exception e) {
        }
        super.onResume();
    }
}
