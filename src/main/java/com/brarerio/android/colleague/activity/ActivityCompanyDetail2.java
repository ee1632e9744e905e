/*
 * Fills a detail screen from a static NewsModel that must be set before the activity starts and is
 * cleared again in finish. readIntentExtras reads the company flag. findViews then copies the
 * model's title, summary, source and count into text views. In school mode it also swaps the cover
 * image, the four tab titles, the badges and the tip label.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.model.NewsModel;
import com.brarerio.android.colleague.widget.DetailActionListener;

public class ActivityCompanyDetail2 extends ActivityDetailBase implements DetailActionListener {
    /**
     * Static so a caller can hand over the model without an intent; findViews dereferences it, so
     * a null value here fails there.
     */
    public static NewsModel news;
    /**
     * Stays true unless the intent extras set is_company to false; findViews reads it, so it has
     * to be set before views are found.
     */
    boolean isCompany = true;
    ImageView coverImage;
    TextView badgeLeft;
    TextView badgeRight;
    TextView infoLabel;
    TextView titleText;
    TextView summaryText;
    TextView sourceText;
    TextView funCountText;
    TextView[] tabTitleViews = new TextView[4];
    int[] tabTitleIds = new int[]{
        R.id.txv_tab_title1, R.id.txv_tab_title2,
        R.id.txv_tab_title3, R.id.txv_tab_title4
    };
    TextView[] tabContentViews = new TextView[4];
    int[] tabContentIds = new int[]{
        R.id.txv_tab_content1, R.id.txv_tab_content2,
        R.id.txv_tab_content3, R.id.txv_tab_content4
    };
    /**
     * Used only in school mode, where it replaces the layout's own tab titles one for one, in the
     * order of the four ids above.
     */
    String[] tabTitles = new String[]{"综合简介", "毕业生情况", "毕业生统计", "联系方式"};

    @Override
    void loadLayout() {
        this.layoutId = R.layout.act_company_detail2;
    }

    @Override
    public void finish() {
        super.finish();
        // Cleared after super.finish so the static field does not hold the model past the life of
        // this screen.
        news = null;
    }

    @Override
    void findViews() {
        ImageView checkLarge = (ImageView) findViewById(R.id.img_check_large);
        if (checkLarge != null) {
            checkLarge.setVisibility(View.GONE);
        }
        coverImage = (ImageView) findViewById(R.id.img_cover);
        if (coverImage != null && !isCompany) {
            coverImage.setImageResource(R.drawable.company_plate_log_school);
        }
        badgeLeft = (TextView) findViewById(R.id.txv_badge_left);
        badgeRight = (TextView) findViewById(R.id.txv_badge_right);
        infoLabel = (TextView) findViewById(R.id.txv_tip);
        titleText = (TextView) findViewById(R.id.txv_title);
        summaryText = (TextView) findViewById(R.id.txv_summary);
        sourceText = (TextView) findViewById(R.id.txv_source);
        funCountText = (TextView) findViewById(R.id.txv_fun_count);
        titleText.setText(news.title);
        summaryText.setText(news.summary);
        sourceText.setText(news.source);
        // Converted to a string because setText with a bare int would be taken as a resource id.
        funCountText.setText(Integer.toString(news.funscnt));
        for (int i = 0; i < tabTitleIds.length; i++) {
            tabTitleViews[i] = (TextView) findViewById(tabTitleIds[i]);
            if (!isCompany) {
                tabTitleViews[i].setText(tabTitles[i]);
            }
            // All four tab titles are drawn bold in both modes.
            tabTitleViews[i].getPaint().setFakeBoldText(true);
            tabContentViews[i] = (TextView) findViewById(tabContentIds[i]);
        }
        if (!isCompany) {
            // INVISIBLE rather than GONE keeps the badges' space in the layout.
            badgeLeft.setVisibility(View.INVISIBLE);
            badgeRight.setVisibility(View.INVISIBLE);
            infoLabel.setText("高校资讯  3");
            infoLabel.setGravity(21);
            infoLabel.setPadding(0, 0, getResources().getDimensionPixelOffset(R.dimen.space_width), 0);
        }
    }

    @Override
    void setupListeners() {
    }

    @Override
    Bundle readIntentExtras() {
        Bundle extras = super.readIntentExtras();
        if (extras != null) {
            isCompany = extras.getBoolean("is_company", true);
        }
        return extras;
    }
}
