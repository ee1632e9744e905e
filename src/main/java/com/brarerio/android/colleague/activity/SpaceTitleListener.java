/*
 * Switches the title between the viewed user's name and a fixed space title. The first option
 * shows the popup and sets the fixed title, and the second restores the name.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.widget.OptionSelectListener;

class SpaceTitleListener implements OptionSelectListener{
	
	final ActivityColleagueSpace activity;
	
	SpaceTitleListener(ActivityColleagueSpace activity){
		this.activity = activity;
	}

	@Override
	public void onSecondOptionSelected() {
		// The popup is dismissed only when the title is not already the name, for example after
		// the first option has run.
		if(!activity.titleText.getText().toString().equals(activity.spaceUser
				.getName())){
			activity.dismissPopup();
		}
		activity.titleText.setText(activity.spaceUser
				.getName());
		
	}

	@Override
	public void onFirstOptionSelected() {
		activity.showPopup();
		activity.titleText.setText("同事空间");
		
	}

}
