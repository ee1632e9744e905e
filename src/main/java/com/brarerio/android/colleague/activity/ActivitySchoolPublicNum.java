/*
 * Lists the school's public accounts as checkable rows in a pull-to-refresh list.
 * PublicNumRefreshListener triggers loadPage, which posts authId, school id, page number and a
 * stamp through NetworkRequest; onResult passes the response to PublicNumResultTask on the UI
 * thread. items and checkedStates are parallel vectors indexed by row and cleared together on
 * reload, and saveSelection copies the uid of each checked row into the user's selfcommunity. The
 * back key finishes with result 112, which makes ActivitySchool refresh a current
 * PublicNumFeedFragment.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brarerio.android.colleague.ApiUrls;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.auth.AuthManager;
import com.brarerio.android.colleague.model.SchoolPublicNumBean;
import com.brarerio.android.colleague.service.NetworkRequest;
import com.brarerio.android.colleague.util.ResultCallback;
import com.brarerio.android.colleague.manager.UserManager;

import java.util.Vector;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ActivitySchoolPublicNum extends BaseActivity2 implements ResultCallback {
    PullToRefreshListView listView;
    SchoolPublicNumAdapter adapter;
    int layoutId = R.layout.layout_top_bar;
    Vector<Object> items = new Vector<Object>();

    int pageNo = 1;
    /**
     * Upper page bound; loadPage sends no request once pageNo is larger than it.
     */
    int maxPage = 99999;
    boolean firstLoad = true;
    Vector<Boolean> checkedStates = new Vector<Boolean>();

    private void initViews() {
        listView = (PullToRefreshListView) findViewById(R.id.NoticeListView);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        TextView title = (TextView) findViewById(2131165828);
        TextView title1 = (TextView) findViewById(R.id.mCom_Tv_Notice);
        title1.setText(R.string.activity_title_schoolpublicnum);
        title.setText("\u8bf7\u8054\u7cfb\u6821\u5185\u7ba1\u7406\u5458\u5f00\u8bbe\u6821\u5185\u516c\u4f17\u53f7");
        ImageButton btnBack = (ImageButton) findViewById(R.id.mCom_Img_Back);
        btnBack.setOnClickListener(new PublicNumBackClickListener(this));
        adapter = new SchoolPublicNumAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new PublicNumRefreshListener(this));

        listView.setRefreshing();
    }

    void loadPage(boolean reload) {
        // A reload goes back to page 1 and empties both vectors together so their indexes stay
        // aligned.
        if (reload) {
            pageNo = 1;
            items.removeAllElements();
            checkedStates.removeAllElements();
        } else if (pageNo > maxPage) {
            // Past the last page no request is sent: a toast is shown and
            // PublicNumRefreshCompleteTask runs 1000 ms later.
            listView.postDelayed(new PublicNumRefreshCompleteTask(this), 1000);
            Toast.makeText(this, "\u6ca1\u6709\u66f4\u591a\u6570\u636e", Toast.LENGTH_SHORT)
                    .show();
            return;
        }

        Vector<NameValuePair> vars = new Vector<NameValuePair>();
        String schid = UserManager
                .getInstance().getSchoolId();

        // A null or empty school id falls back to a fixed id.
        if (schid == null) {
            schid = "00001";
        }
        if (schid.isEmpty()) {
            schid = "00001";
        }
        vars.add(new BasicNameValuePair("authId", AuthManager.getAuthId()));
        vars.add(new BasicNameValuePair("schid", schid));
        vars.add(new BasicNameValuePair("pageNo", Integer.toString(pageNo)));
        vars.add(new BasicNameValuePair("stamp", "aaaaa"));
        // The response comes back through this activity's onResult.
        new NetworkRequest(this, 2, vars, ApiUrls.URL_SCHOOL_PUBLIC_NUM);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903135);
        initViews();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == 4) {
            // Result 112 is set before finishing so the caller can refresh its public-number page.
            setResult(112);
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public void onResult(Object resultObject) {
        // runOnUiThread makes PublicNumResultTask run on the UI thread, where it can touch views.
        runOnUiThread(new PublicNumResultTask(this, resultObject));
    }

    final void saveSelection() {
        Vector<String> accounts = new Vector<String>();
        // checkedStates must be at least as long as items; e.g. items A, B, C with states true,
        // false, true give the uids of A and C, which replace the user's selfcommunity list.
        for (int i = 0; i < items.size(); i++) {
            if (checkedStates.get(i)) {
                accounts.add(((SchoolPublicNumBean) items.get(i)).uid);
            }
        }

        (UserManager.getInstance().getUser()).selfcommunity = accounts;
    }
}
