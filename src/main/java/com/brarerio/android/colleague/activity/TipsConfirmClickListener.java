/*
 * Saves the typed description into the photo at the activity's position, then either uploads it or
 * hands the photo list back. When isUpload equals "true" in any letter case, the photo's lid and
 * description go to updatePhotoDescription with the activity's listener. Otherwise the whole list
 * is returned under the key photo with result code 150, and the screen finishes.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brarerio.android.colleague.count.ColleagueApi;

class TipsConfirmClickListener implements View.OnClickListener {
    final ActivitySetTips activity;

    TipsConfirmClickListener(ActivitySetTips activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (activity.isFinishing()) return;

        String tipsText = activity.descriptionEdit.getText().toString();
        if (tipsText != null && tipsText.length() != 0) {

            activity.photos.get(activity.position).photodescription = tipsText;
        } else {
            activity.photos.get(activity.position).photodescription = "";
        }

        // isUpload must be non-null here, because equalsIgnoreCase is called on it.
        if (activity.isUpload.equalsIgnoreCase("true")) {
            ColleagueApi.getInstance().updatePhotoDescription(activity.photos.get(activity.position).lid, activity.photos.get(activity.position).photodescription, activity.listener);
        } else {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("photo", activity.photos);
            intent.putExtras(bundle);
            activity.setResult(150, intent);
            activity.finish();
        }
    }
}
