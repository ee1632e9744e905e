/*
 * Keeps the picture pager's page indicator and caption in step with the selected page; the scroll
 * callbacks are ignored.
 */
package com.brarerio.android.colleague.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

class PagerChangeListener implements ViewPager.OnPageChangeListener {
    final ActivityShareFragmentPicInfo2 activity;

    PagerChangeListener(ActivityShareFragmentPicInfo2 activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        // Positions start at zero, so with 4 URLs page 0 shows "1/4".
        this.activity.pageIndicator.setText(position + 1 + "/" + activity.imageUrls.length);

        // Without descriptions the caption is left as it is. With them, an empty value, null or
        // the text "null" hides the caption, and any other value is shown.
        if (this.activity.descriptions != null) {
            String description = this.activity.descriptions[position];
            if ("".equals(description) || description == null || "null".equals(description)) {
                this.activity.descriptionView.setVisibility(View.GONE);
            } else {
                this.activity.descriptionView.setVisibility(View.VISIBLE);
                this.activity.descriptionView.setText(description);
            }
        }
    }
}
