/*
 * Opens ActivityColleagueConversation for the tapped fan and clears the saved highlight state.
 * Before starting the activity it saves the fan's name under "fansName" through RedPointStore,
 * along with the current filterName. Afterwards it resets filterName, rebuilds filteredFans with
 * getFilteredFans and refreshes the list.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.model.FriendFans;

class FriendFansChatClickListener implements View.OnClickListener {

    final FriendFansAdapter adapter;
    private final FriendFans fans;

    FriendFansChatClickListener(FriendFansAdapter friendFansAdapter, FriendFans fans) {
        this.adapter = friendFansAdapter;
        this.fans = fans;
    }

    @Override
    public void onClick(View v) {
        Intent intent3 = new Intent(adapter.activity, ActivityColleagueConversation.class);
        intent3.putExtra("userid", fans.userid);
        intent3.putExtra("usernick", fans.name);
        intent3.putExtra("userhead", fans.napicurl);
        RedPointStore.saveValue(adapter.activity, "fansName",
                fans.name, adapter.activity.filterName);
        adapter.activity.startActivity(intent3);

        // filterName is cleared before getFilteredFans runs, and FriendFansLoadCallback treats a
        // null filterName as the cue to read the saved "fansName" value again.
        adapter.activity.filterName = null;
        adapter.activity.filteredFans = adapter.activity
                .getFilteredFans();
        adapter.activity.adapter.notifyDataSetChanged();
    }
}
