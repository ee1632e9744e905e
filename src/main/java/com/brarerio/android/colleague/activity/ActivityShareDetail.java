/*
 * Detail screen variant that gives its layout id through loadLayout and, in findViews, wires the
 * prior-opinions row, the action text, and the action row and its icon to click listeners. It
 * leaves setupListeners empty.
 */
package com.brarerio.android.colleague.activity;

import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.widget.DetailActionListener;

public class ActivityShareDetail extends ActivityDetailBase implements DetailActionListener {
	TextView actionText;
	ImageView shareIcon;
	RelativeLayout actionRow;

	boolean isFavorite2;
	ScaleAnimation scaleIn2;
	ScaleAnimation scaleOut2;

	@Override
	void findViews() {
		// One listener instance is shared by the prior-opinions row and the action text.
		ShareDetailActionListener actionListener = new ShareDetailActionListener(
				this);

		RelativeLayout priorOpinions = (RelativeLayout) findViewById(R.id.rl_prior_opinions);
		priorOpinions.setOnClickListener(actionListener);

		actionText = (TextView) findViewById(R.id.tv_detail2shoucang);
		// Shows the inherited opinion value as the action text.
		actionText.setText(opinion);
		actionText.setOnClickListener(actionListener);

		actionRow = (RelativeLayout) findViewById(R.id.rl_share_detail_shoucang);
		shareIcon = (ImageView) findViewById(R.id.iv_detail_shoucang_pointf);
		actionRow.setOnClickListener(new ShareDetailRowClickListener(this));
		shareIcon.setOnClickListener(new ShareDetailIconClickListener(this));
	}

	@Override
	void setupListeners() {

	}

	@Override
	void loadLayout() {
		// Only records the id in the inherited layoutId field.
		layoutId = R.layout.activity_share_detail;
	}
}
