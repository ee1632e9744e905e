/*
 * Opens the picture share screen for one collection item's image and starts it for a result with
 * request code 100. Every intent carries the image URL, its descriptions, position 0 and a flag to
 * show the bottom bar. The item's user and news fields are added only when a model was given.
 */
package com.brarerio.android.colleague.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.activity.ActivityShareFragmentPicInfo2;
import com.brarerio.android.colleague.model.CollectionModel;

class CollectionSharePicClickListener implements View.OnClickListener {
    final CollectionListAdapter owner;
    private final String imageUrl;
    private final String[] descriptions;
    private final CollectionModel model;

    CollectionSharePicClickListener(CollectionListAdapter owner, String imageUrl, String[] descriptions, CollectionModel model) {
        this.owner = owner;
        this.imageUrl = imageUrl;
        this.descriptions = descriptions;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // 跳转到详情页面
        Intent intent = new Intent(owner.context,
                ActivityShareFragmentPicInfo2.class);
        String[] sImage = {imageUrl};
        intent.putExtra("position", 0);
        // Only the text before the first "!@" is sent: "a.jpg!@b" becomes "a.jpg", and a URL
        // without the marker is sent whole.
        intent.putExtra("urls", new String[] { sImage[0].split("!@")[0] });
        intent.putExtra("descriptions", descriptions);
        intent.putExtra("isShowBottom", true);
        // With a null model the user and news extras are left out entirely.
        if (model != null) {
            intent.putExtra("userid", model.n_userid);
            intent.putExtra("newid", model.newid);
            intent.putExtra("type", "01");
            intent.putExtra("distype", model.n_distype);
            intent.putExtra("name", "");
            intent.putExtra("news_name", model.name);
            intent.putExtra("news_userid", model.n_userid);
            intent.putExtra("napicurl", model.n_picurl);
            intent.putExtra("url", model.n_contentpicurl);
            intent.putExtra("contenttext", model.n_contenttext);
            intent.putExtra("counttype", model.counttype);
            intent.putExtra("typeNew", "01");
            intent.putExtra("fromdepartmentid", model.departmentname);
        }
        ((Activity) owner.context).startActivityForResult(intent, 100);
    }
}
