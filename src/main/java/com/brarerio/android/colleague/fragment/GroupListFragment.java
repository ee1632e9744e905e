/*
 * Shows the user's chat groups and lets an owner change a group's icon. onCreateView binds the
 * list view, reads the current user and starts LoadGroupsTask on a new thread; that task replaces
 * groups and messages the handler, which sets the adapter on the UI thread. A share screen started
 * with request code 200 returns a new icon, which is saved locally and written into the group name
 * by RenameGroupTask, after which the handler refreshes the list.
 */
package com.brarerio.android.colleague.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.hyphenate.chat.EMGroup;
import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.model.ColleagueUser;

import java.util.ArrayList;
import java.util.List;

public class GroupListFragment extends Fragment {
    ListView listView;
    ColleagueUser user;
    /**
     * LoadGroupsTask replaces this list rather than refilling it; the adapter reads this field in
     * every method, so it picks up the new list.
     */
    List<EMGroup> groups = new ArrayList<>();
    GroupListAdapter adapter = new GroupListAdapter(this);
    Handler handler = new GroupListHandler(this);

    private void loadGroups() {
        new Thread(new LoadGroupsTask(this)).start();
    }

    private void bindViews(View rootView) {
        listView = (ListView) rootView.findViewById(R.id.group_list);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == 300) {
            String url = data.getStringExtra("groupicon");
            String groupId = data.getStringExtra("groupid");
            AppPrefs.saveGroupIcon(groupId, url);
            new Thread(new RenameGroupTask(this, groupId, url)).start();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_group_list, null);
        bindViews(rootView);
        user = CurrentUserHolder.getInstance().getCurrentUser();
        loadGroups();
        return rootView;
    }
}
