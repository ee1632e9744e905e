/*
 * Full-screen viewer for one drawable resource. The Intent carries an int[] of resource ids under
 * "image" and an index under "position" (default 0). The chosen resource is decoded to a Bitmap,
 * which goes both to setImageBitmap and to ZoomImageView.setBitmap.
 */
package com.brarerio.android.colleague.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.widget.ZoomImageView;

/**
 * @description: 图片大图页面
 */

public class ActivityShareFragmentPicInfo extends FragmentActivity {

    private ZoomImageView imageView;
    private int position;
    private int[] imageResIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_secund_picinfo);
        imageView = (ZoomImageView)findViewById(R.id.iv_image);
        position = getIntent().getIntExtra("position",0);

        // MATRIX lets the view's image matrix place and scale the bitmap instead of a fixed fit.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);

        imageResIds = (int[]) getIntent().getSerializableExtra("image");
        // position must be within 0..length-1, and a missing "image" extra leaves imageResIds
        // null.
        int resId = imageResIds[position];
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(),resId);
        imageView.setImageBitmap(bitmap);
        imageView.setBitmap(bitmap);
    }
}
