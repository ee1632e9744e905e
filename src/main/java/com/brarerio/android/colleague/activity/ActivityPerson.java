/*
 * Shows a colleague's personnel details (entry date, formal date, HR name), their record list and
 * an evaluation list. initData posts authId, the target userid and a fixed "message" value to
 * findUserPayrollList; PersonResponseCallback gets this activity, parsePersonAndRecords fills
 * person and records, and showPersonInfo renders them. Whether the level, edit and record sections
 * appear depends on canEdit and hasManagePermission. These compare the viewer's position level and
 * department with the target's position and department from the intent. onCreate must run
 * initViews before initData, because initData adds a footer to evaluationList, which initViews
 * looks up.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.adapter.EvaAdapter;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.model.Eva;
import com.brarerio.android.colleague.model.Person;
import com.brarerio.android.colleague.model.Record;
import com.brarerio.android.colleague.network.RequestHelper;
import com.brarerio.android.colleague.util.ConfirmCallback;
import com.brarerio.android.colleague.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityPerson extends BaseActivity implements ConfirmCallback {
    private List<Record> records;
    private TextView entryDateView;
    private TextView positiveDateView;
    private TextView hrNameView;
    private TextView countView;
    private EvaAdapter evaluationAdapter;
    private ImageView expandButton;
    private String authId;
    private String userId;
    private String position;
    private String departmentName;
    private RelativeLayout editLayout;
    private RelativeLayout levelLayout;
    private View evaluationFooter;
    private String positionLevel;
    private String myDepartment;
    private Person person = new Person();

    LinearLayout recordLayout;
    RequestParams params;
    List<Eva> evaluations;
    ListView recordList, evaluationList;
    ImageView emptyIcon;
    private RecordListAdapter recordAdapter;

    /**
     * Clears evaluations first, so a new response replaces the old entries instead of adding to
     * them. Each item must have content, userid and touserid. A missing key throws, the exception
     * is caught, and the list keeps only the items before the bad one. An empty "data" array
     * leaves the list empty.
     */
    final void parseEvaluations(String response) {
        try {
            JSONArray array = new JSONObject(response).getJSONArray("data");
            evaluations.clear();
            if (array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    Eva eva = new Eva();
                    JSONObject item = array.getJSONObject(i);
                    eva.setContent(item.getString("content"));
                    eva.setUserid(item.getString("userid"));
                    eva.setTouserid(item.getString("touserid"));
                    evaluations.add(eva);
                }
            } else {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * Required by ConfirmCallback. Confirming does nothing on this screen.
     */
    @Override
    public void onConfirm() {
    }

    private void bindEditClick() {
        editLayout.setOnClickListener(new PersonEvaluateClickListener(this));
    }

    final void showPersonInfo() {
        // Each null field is shown as "无" rather than left blank.
        if (person.getEntrydate() != null)
            entryDateView.setText(person.getEntrydate());
        else
            entryDateView.setText("无");
        if (person.getPositivedate() != null)
            positiveDateView.setText(person.getPositivedate());
        else
            positiveDateView.setText("无");
        if (person.getHrname() != null)
            hrNameView.setText(person.getHrname());
        else
            hrNameView.setText("无");
        // The record section appears only when there is at least one record and the viewer has
        // manage permission. For example, 3 records show the count "3次".
        if (records.size() > 0 && hasManagePermission()) {
            recordLayout.setVisibility(View.VISIBLE);
            countView.setText(String.valueOf(records.size()) + "次");
            // The footer is inflated with no parent and added before setAdapter, the order that
            // ListView footers traditionally require.
            View footerView = LayoutInflater.from(this).inflate(
                    R.layout.layout_detail_empty, null);
            recordList.addFooterView(footerView);
            recordList.setAdapter(recordAdapter);
            recordLayout.setOnClickListener(new PersonShowPanelListener(
                    ActivityPerson.this));
            footerView
                    .setOnClickListener(new PersonHidePanelListener(
                            ActivityPerson.this));
        } else {
            countView.setText("无");
            recordLayout.setVisibility(View.GONE);
        }
        // expandButton is bound to the toolbar back icon, so this listener handles the back tap.
        expandButton.setOnClickListener(new PersonCloseListener(
                ActivityPerson.this));
    }

    /**
     * Expects "data" to be an array whose element 0 is an array holding the person object first,
     * and whose element 1 is the array of records. Records are collected into newRecords before
     * being added, so a JSONException partway through leaves records unchanged.
     */
    protected void parsePersonAndRecords(String response) {
        try {
            JSONArray outerArray = new JSONObject(response)
                    .getJSONArray("data");
            person = com.alibaba.fastjson.JSON.parseObject(
                    outerArray.getJSONArray(0).getJSONObject(0).toString(),
                    Person.class);
            JSONArray recordArray = outerArray.getJSONArray(1);
            List<Record> newRecords = new ArrayList<Record>();
            for (int i = 0; i < recordArray.length(); i++) {
                newRecords.add(com.alibaba.fastjson.JSON.parseObject(
                        recordArray.getJSONObject(i).toString(), Record.class));
            }
            // records is the same list object given to RecordListAdapter in initData and is never
            // reassigned, so parsed records are added into it rather than replacing it.
            records.addAll(newRecords);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the list and hides the empty icon. The footer added in initData gets its switch
     * listener here.
     */
    final void showEvaluationList() {
        evaluationList.setVisibility(View.VISIBLE);
        emptyIcon.setVisibility(View.GONE);
        evaluationList.setAdapter(evaluationAdapter);
        evaluationFooter.setOnClickListener(new PersonSwitchListener(this));
    }

    /**
     * Both lists are created before their adapters, because each adapter is built over these exact
     * list objects.
     */
    private void initData() {
        records = new ArrayList<Record>();
        evaluations = new ArrayList<Eva>();
        recordAdapter = new RecordListAdapter(this, records);
        evaluationAdapter = new EvaAdapter(this,
                evaluations);
        params = new RequestParams();
        authId = CurrentUserHolder.getInstance().getCurrentUser().getAuthId();
        userId = getIntent().getStringExtra("userid");
        params.add("authId", authId);
        params.add("userid", userId);
        params.add("message", "message");
        RequestHelper.send("https://api.officeapp.example/findUserPayrollList", params,
                new PersonResponseCallback(this));
        evaluationFooter = LayoutInflater.from(this).inflate(
                R.layout.layout_eva_footer, null);
        // The footer is added here, before showEvaluationList sets the adapter, keeping the
        // add-footer-then-set-adapter order.
        evaluationList.addFooterView(evaluationFooter);
    }

    private void initViews() {
        // The loading dialog is shown before the request in initData is sent.
        DialogUtil.showLoading(this);
        emptyIcon = (ImageView) findViewById(R.id.iv_evaluate_list_empty);
        entryDateView = (TextView) findViewById(R.id.tv_information_arrived);
        positiveDateView = (TextView) findViewById(R.id.tv_information_formal);
        hrNameView = (TextView) findViewById(R.id.tv_information_hr);
        recordList = (ListView) findViewById(R.id.lv_information_record);
        evaluationList = (ListView) findViewById(R.id.lv_evaluate_list);
        countView = (TextView) findViewById(R.id.tv_information_count);
        expandButton = (ImageView) findViewById(R.id.iv_toolbar_back);
        recordLayout = (LinearLayout) findViewById(R.id.ll_detail_information_zk);
        editLayout = (RelativeLayout) findViewById(R.id.rl_information_edit_error);
        levelLayout = (RelativeLayout) findViewById(R.id.rl_information_level);
        // position and departmentName describe the person being viewed. positionLevel and
        // myDepartment describe the signed-in user. The permission checks below compare the two.
        position = getIntent().getStringExtra("position");
        departmentName = getIntent().getStringExtra("departmentname");
        positionLevel = CurrentUserHolder.getInstance().getCurrentUser()
                .getPositionlevel();
        myDepartment = CurrentUserHolder.getInstance().getCurrentUser()
                .getDepartmentname();
        if (hasManagePermission())
            levelLayout.setVisibility(View.VISIBLE);
        if (canEdit())
            editLayout.setVisibility(View.VISIBLE);
    }

    /**
     * A viewer with edit right, or at level 6 or above, may edit anyone below level 6. Otherwise
     * the result falls back to manage permission. Example: viewer level 6 and target level 4 gives
     * true; with target level 7 the answer is hasManagePermission.
     */
    private boolean canEdit() {
        if (DialogUtil.hasEditRight()
                || DialogUtil.getLevel(positionLevel) >= 6) {
            if (DialogUtil.getLevel(position) < 6)
                return true;
            else
                return hasManagePermission();
        } else
            return hasManagePermission();
    }

    private boolean hasManagePermission() {
        // && binds tighter than ||, so this grants permission in three cases: manage right with a
        // target below level 6; full right; or a viewer at level 8 or above in the same department
        // with a target below level 6. Example: viewer level 8, same department, target level 5
        // gives true; target level 6 gives false unless the viewer has full right.
        if (DialogUtil.hasManageRight()
                && DialogUtil.getLevel(position) < 6
                || DialogUtil.hasFullRight()
                || (DialogUtil.getLevel(positionLevel) >= 8 && myDepartment
                .equals(departmentName)
                && DialogUtil.getLevel(position) < 6))
            return true;
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDefaultStatusBar();
        setContentView(R.layout.activity_person);
        initViews();
        initData();
        bindEditClick();
    }
}
