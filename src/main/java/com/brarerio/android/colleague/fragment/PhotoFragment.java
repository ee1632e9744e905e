/*
 * Full-screen single-photo page inside ActivityShowPic. newInstance stores the Data item in the
 * arguments bundle, which onCreate reads back, and keeps the title and bottom bars in static
 * fields shared by every instance. onCreateView inflates the photo layout, wires the long-press
 * and tap listeners, and loads the image with Universal Image Loader, choosing the URL by the host
 * activity's TYPE. Taps go to an optional TapCallback.
 */
package com.brarerio.android.colleague.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.activity.ActivityShowPic;
import com.brarerio.android.colleague.activity.BaseFragment;
import com.brarerio.android.colleague.model.Data;

import uk.co.senab.photoview.PhotoView;

public class PhotoFragment extends BaseFragment {

    public static PhotoFragment newInstance(Data data, RelativeLayout titleBar,RelativeLayout bottomBar) {
        PhotoFragment fragment = new PhotoFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        fragment.setArguments(args);
        // These fields are static, so each newInstance call replaces the bars for every
        // PhotoFragment.
        PhotoFragment.titleBar = titleBar;
        PhotoFragment.bottomBar = bottomBar;
        return fragment;
    }
    private static RelativeLayout titleBar;
    private static RelativeLayout bottomBar;
    PhotoView photoView;
    private FrameLayout container;
    TapCallback listener;
    private ActivityShowPic activity;

    private void loadImage() {
        String loadUrl;
        // Any type other than 10 shows mUrl; type 10 shows getPhotourl with an ImageLoadListener.
        // The long-press menu always uses mUrl.
        if (activity.TYPE != 10) {
            loadUrl = data.mUrl;
            ImageLoader.getInstance().displayImage(loadUrl, photoView);
        } else {
            loadUrl = data.getPhotourl();
            ImageLoader.getInstance().displayImage(loadUrl, photoView, new ImageLoadListener(this));
        }
    }

    private void initPhotoView(View view) {
        photoView = (PhotoView) view.findViewById(R.id.photo_view);
        photoView.setOnLongClickListener(new PhotoLongClickListener(this));
        photoView.setOnPhotoTapListener(new PhotoTapListener(this));
    }

    Data data;

    public void setListener(TapCallback onTapListener) {
        listener = onTapListener;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        data = (Data) getArguments().getSerializable("data");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.container = (FrameLayout) inflater.inflate(
                R.layout.view_photo, null);
        // The host must be an ActivityShowPic, or the cast fails. activity must be set before
        // loadImage reads its TYPE.
        activity = (ActivityShowPic) getActivity();
        initPhotoView(this.container);
        loadImage();
        return this.container;
    }
    @Override
    public void onStart() {
        super.onStart();
    }
}
