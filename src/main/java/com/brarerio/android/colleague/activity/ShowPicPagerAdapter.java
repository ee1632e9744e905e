/*
 * Pages the viewer's fragments list and handles deleting the current photo. POSITION_NONE makes
 * every page be rebuilt after notifyDataSetChanged, so removals show at once. For type 10 deletion
 * goes through activity.deletePhoto; otherwise the lists are edited locally and reported back with
 * result 150.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.widget.Toast;

import java.io.Serializable;

class ShowPicPagerAdapter extends FragmentStatePagerAdapter {

    final ActivityShowPic activity;

    public ShowPicPagerAdapter(ActivityShowPic activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {

        return activity.fragments.get(position);
    }

    @Override
    public int getCount() {
        return activity.fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public void deleteCurrentPhoto() {
        activity.currentPosition = activity.viewPager.getCurrentItem();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        if (activity.TYPE != 10) {
            // Any null or empty list stops local deletion: a toast is shown and nothing changes.
            if (activity.selectedPaths == null || activity.fragments == null || activity.dataList == null || activity.selectedPaths.size() == 0 || activity.fragments.size() == 0 || activity.dataList.size() == 0) {
                Toast.makeText(activity, "当前图片暂不支持直接删除", 1000).show();
            } else {
                activity.fragments.remove(activity.currentPosition);
                activity.dataList.remove(activity.currentPosition);

                // Pages before picUrlLength have no selectedPaths entry, and later pages map to
                // index currentPosition minus picUrlLength; e.g. with picUrlLength 2, deleting
                // page 3 removes selectedPaths index 1, while deleting page 0 only lowers
                // picUrlLength to 1.
                if(activity.picUrlLength != 0){
                    if (activity.currentPosition >= activity.picUrlLength) {
                        activity.selectedPaths.remove(activity.currentPosition - activity.picUrlLength);
                    } else {
                        activity.picUrlLength--;
                    }

                }else{
                    // With picUrlLength 0 each page maps to the same index in selectedPaths.
                    activity.selectedPaths.remove(activity.currentPosition);
                }

                intent.putExtra("isSelected", activity.selectedPaths);
                bundle.putSerializable("picdata", (Serializable) activity.dataList);
                intent.putExtras(bundle);
                activity.setResult(150, intent);
                // Removing the last page finishes the activity with the 150 result just set.
                if (getCount() == 0) {
                    activity.finish();
                    return;
                }
                notifyDataSetChanged();
                // The page index is kept, so the photo after the deleted one now fills that slot.
                activity.pageIndexText.setText(activity.currentPosition + 1 + "/" + activity.countSelected());
                String mDescription = activity.dataList.get(activity.currentPosition).mDescription;

                // Empty, null or literal null descriptions show the placeholder hint.
                if (!"".equals(mDescription) && mDescription != null && !"null".equals(mDescription)) {
                    activity.descriptionText.setText(mDescription);
                } else {
                    activity.descriptionText.setText("为图片添加描述哦");
                }
            }
        } else {
            activity.deletePhoto(activity.dataList.get(activity.currentPosition), activity.currentPosition);
        }
    }
}
