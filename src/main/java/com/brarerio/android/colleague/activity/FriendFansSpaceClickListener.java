/*
 * Opens ActivityColleagueSpace for the tapped fan, then clears the saved highlight state the same
 * way the chat listener does. It saves the fan's name with the current filterName under
 * "fansName", resets filterName, rebuilds filteredFans and refreshes the list.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.model.FriendFans;

class FriendFansSpaceClickListener implements View.OnClickListener {

    final FriendFansAdapter adapter;
    private final int position;
    private final FriendFans fans;

    FriendFansSpaceClickListener(FriendFansAdapter friendFansAdapter, int position, FriendFans fans) {
        adapter = friendFansAdapter;
        this.position = position;
        this.fans = fans;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, ActivityColleagueSpace.class);
        // The userid is read from filteredFans at the stored position when the tap happens, while
        // the saved name comes from the FriendFans bound when the row was drawn. Both refer to the
        // same fan only if filteredFans has not been rebuilt in between.
        intent.putExtra("userid", adapter.activity.filteredFans.get(position).userid);
        RedPointStore.saveValue(adapter.activity, "fansName",
                fans.name, adapter.activity.filterName);
        adapter.activity.startActivity(intent);
        //显示红点消失真正逻辑，清零
        adapter.activity.filterName = null;
        adapter.activity.filteredFans = adapter.activity.getFilteredFans();
        adapter.activity.adapter.notifyDataSetChanged();
    }
}
