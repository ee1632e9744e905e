/*
 * Applies a confirmed photo deletion to the viewer: the page and data entry at the stored position
 * are dropped, result 150 carries the remaining list, and the activity either finishes when no
 * pages remain or refreshes its pager, counter and description.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.DialogUtil;

import java.io.Serializable;

class ShowPicDeleteCallback implements DataCallback {

    final ActivityShowPic activity;
    private final int position;

    ShowPicDeleteCallback(ActivityShowPic activity, int position) {
        this.activity = activity;
        this.position = position;
    }
    @Override
    public void onSuccess(Object arg) {
        DialogUtil.dismissProgressDialog();
        Toast.makeText(activity, "删除成功", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Fragments and data are removed at the same index so the two lists stay aligned page for
        // page.
        activity.fragments.remove(position);
        activity.dataList.remove(position);
        bundle.putSerializable("picdata", (Serializable) activity.dataList);
        intent.putExtras(bundle);
        activity.setResult(150, intent);
        if (activity.fragments.size() == 0) {
            // Result 160 replaces 150 and drops its intent, so the caller gets no data when the
            // last picture is deleted.
            activity.setResult(160);
            activity.finish();
        } else {
            activity.pagerAdapter.notifyDataSetChanged();
            activity.pageIndexText.setText(activity.currentPosition + 1 + "/" + activity.countSelected());

            // A description stored as the literal text null shows the placeholder hint instead.
            if (!activity.dataList.get(activity.currentPosition).getPhotodescription().equals("null")) {
                activity.descriptionText.setText(activity.dataList.get(activity.currentPosition).getPhotodescription());
            } else {
                activity.descriptionText.setText("为图片添加描述哦");
            }
        }
    }

    @Override
    public void onFailure(Object arg) {
        DialogUtil.dismissProgressDialog();
        Toast.makeText(activity, arg.toString(), Toast.LENGTH_SHORT).show();
    }
}
