/*
 * Saves the typed description on the selected photo entry: with type 10 and a photo url it shows
 * progress and calls saveDescription, otherwise it returns the whole list with result code 10 and
 * finishes.
 */
package com.brarerio.android.colleague.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brarerio.android.colleague.util.DialogUtil;

class ShareSetTipsSaveListener implements View.OnClickListener {
    final ActivityShareSetTips activity;

    ShareSetTipsSaveListener(ActivityShareSetTips activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.isFinishing()) return;

        String description = activity.descriptionEdit.getText().toString().trim();
        // Trimmed text that is empty, such as input of only spaces, is stored as an empty string.
        if (description != null && description.length() != 0) {
            activity.dataList.get(activity.position).mDescription = description;
        } else {
            activity.dataList.get(activity.position).mDescription = "";
        }

        // Only entries with a photo url go through saveDescription when type is 10; the rest are
        // changed in the list alone and handed back.
        if (activity.type == 10 && activity.dataList.get(activity.position).getPhotourl() != null) {
            DialogUtil.showProgressDialog((Context) activity);
            activity.saveDescription(activity.dataList.get(activity.position).mDescription);
        } else {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("photo", activity.dataList);
            intent.putExtras(bundle);
            activity.setResult(10, intent);
            activity.finish();
        }
    }
}
