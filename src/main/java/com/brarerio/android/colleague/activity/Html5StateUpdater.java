/*
 * Refreshes the HTML5 screen's toolbar from stored state. The favorite and praise icons follow the
 * AppPrefs flags for the current item id and type, loadState is reset to 0, and the count label
 * shows the count.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.R;

class Html5StateUpdater implements Runnable {
	final ActivityColleagueHtml5 html;

	Html5StateUpdater(ActivityColleagueHtml5 activityColleagueHtml5) {
		this.html = activityColleagueHtml5;
	}

	public void run() {
		boolean fav = AppPrefs.isFavorite(this.html, this.html.itemId,
				this.html.itemType);
		this.html.loadState = 0;
		if (fav) {
			this.html.favoriteIcon.setImageResource(R.drawable.sq_23);
		} else {
			this.html.favoriteIcon.setImageResource(R.drawable.sq_22);
		}
		if (AppPrefs.isPraised(this.html, this.html.itemId,
				this.html.itemType)) {
			this.html.praiseIcon.setImageResource(R.drawable.ic_110);
		} else {
			this.html.praiseIcon.setImageResource(R.drawable.ic_105);
		}
		// A count of zero or less hides the label with INVISIBLE, which keeps its space in the
		// layout.
		if (this.html.count > 0) {
			this.html.countText.setVisibility(View.VISIBLE);
			this.html.countText.setText(this.html.count + "");
		} else {
			this.html.countText.setVisibility(View.INVISIBLE);
		}
	}
}
