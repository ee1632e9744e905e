/*
 * Fragment that loads home-screen counts and records each non-zero count as a true flag in
 * AppPrefs. onCreateView inflates the layout and then calls initViews, bindListeners, loadData and
 * setupViews in that order. loadData sends the parameters from createParams to the URL from getUrl
 * through RequestHelper, with this fragment as the callback. onSuccess reads the counts and sets
 * the flags, then fills a model from each element of the data array and passes the models to
 * onListLoaded. Most of the other hooks here are empty or return empty values.
 */
package com.brarerio.android.colleague.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.activity.BaseFragment;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.count.ReflectModelParser;
import com.brarerio.android.colleague.model.JSONModel;
import com.brarerio.android.colleague.network.RequestHelper;
import com.loopj.android.http.RequestParams;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeCountFragment extends BaseFragment implements
        DataCallback {

    public int getLayoutId() {
        return R.layout.fragment_home_count;
    }

    public View rootView;

    public void initViews() {
    }

    public void bindListeners() {

    }

    /**
     * An empty URL makes loadData send nothing, so no request goes out unless getUrl is overridden
     * to return one.
     */
    public String getUrl() {
        return "";
    }

    public List<JSONModel> createList() {
        return null;
    }

    public RequestParams createParams() {
        return new RequestParams();
    }

    public void loadData() {
        RequestParams params = createParams();
        String url = getUrl();
        // The request is skipped when params is null or the URL is null or empty.
        if (params != null && url != null && !url.equals("")) {
            RequestHelper.send(url, params, this);
        }
    }

    public JSONModel createModel() {
        return null;
    }

    public void setupViews() {

    }

    public void onListLoaded(List<JSONModel> result) {

    }

    @Override
    public void onSuccess(Object requet) {
        try {
            // Each count is read with getInt, which throws JSONException when a key is missing or
            // not numeric. That ends onSuccess before any flag is set.
            int count = new JSONObject(requet + "").getInt("countPayroll");
            int problem = new JSONObject(requet + "").getInt("countProblem");
            int countCompanybusiness = new JSONObject(requet + "").getInt("countCompanybusiness");
            int countInformationsafety = new JSONObject(requet + "").getInt("countInformationsafety");
            int countCareerdevelopment = new JSONObject(requet + "").getInt("countCareerdevelopment");
            int countCompanyprofile = new JSONObject(requet + "").getInt("countCompanyprofile");
            int countEmployeehandbook = new JSONObject(requet + "").getInt("countEmployeehandbook");

            // Flags only change from false to true here; a zero count never clears them. The
            // payroll count sets both of its flags to true when either one is still false.
            if ((!AppPrefs.getBoolean(
                    getActivity(),
                    "countPayroll_wuxian") || !AppPrefs.getBoolean(
                    getActivity(), "countPayroll_gongzi"))
                    && count != 0) {
                AppPrefs.putBoolean(getActivity(),
                        "countPayroll_wuxian", true);
                AppPrefs.putBoolean(getActivity(),
                        "countPayroll_gongzi", true);
            }
            if (!AppPrefs.getBoolean(getActivity(),
                    "countProblem") && problem != 0) {
                AppPrefs.putBoolean(getActivity(),
                        "countProblem", true);
            }
            if (!AppPrefs.getBoolean(getActivity(),
                    "countCompanybusiness") && countCompanybusiness != 0) {
                AppPrefs.putBoolean(getActivity(),
                        "countCompanybusiness", true);
            }
            if (!AppPrefs.getBoolean(getActivity(),
                    "countInformationsafety") && countInformationsafety != 0) {
                AppPrefs.putBoolean(getActivity(),
                        "countInformationsafety", true);
            }
            if (!AppPrefs.getBoolean(getActivity(),
                    "countCareerdevelopment") && countCareerdevelopment != 0) {
                AppPrefs.putBoolean(getActivity(),
                        "countCareerdevelopment", true);
            }
            if (!AppPrefs.getBoolean(getActivity(),
                    "countCompanyprofile") && countCompanyprofile != 0) {
                AppPrefs.putBoolean(getActivity(),
                        "countCompanyprofile", true);
            }
            if (!AppPrefs.getBoolean(getActivity(),
                    "countEmployeehandbook") && countEmployeehandbook != 0) {
                AppPrefs.putBoolean(getActivity(),
                        "countEmployeehandbook", true);
            }
            // Each data element fills a clone of the model from createModel through
            // ReflectModelParser, and the filled model is added to the list from createList.
            List<JSONModel> result = createList();
            JSONArray array = new JSONObject(requet + "")
                    .getJSONArray("data");

            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                JSONModel json = createModel();
                json = ReflectModelParser.fillModel(
                        json.clone(), obj);
                result.add(json);
            }
            onListLoaded(result);
        } catch (JSONException e) {
            // Parse failures are logged under the tag Tag123, and onListLoaded is not reached.
            Log.i("Tag123", e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Object error) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent, so the container's layout parameters are not
        // applied to the root view.
        rootView = inflater.inflate(getLayoutId(), null);
        initViews();
        bindListeners();
        loadData();
        setupViews();
        return rootView;
    }
}
