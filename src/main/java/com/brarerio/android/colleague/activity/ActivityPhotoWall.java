package com.brarerio.android.colleague.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.model.Data;
import com.brarerio.android.colleague.util.DialogUtil;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

public class ActivityPhotoWall extends BaseActivity {
    ColleagueUser user;
    PhotoWallAdapter photoAdapter;
    boolean hasChanged = false;
    ArrayList<String> selectedPaths = new ArrayList<String>();
    String description = "";
    ArrayList<String> photoPaths = new ArrayList<String>();
    GridView photoGrid;
    ArrayList<Data> photoData = new ArrayList<Data>();
    /**
     * Index where newly picked photos start. It stays -1 until loadPhotoData sets it to the list
     * size after the placeholder is added. Example: 3 loaded photos plus the placeholder give 4.
     */
    int insertIndex = -1;
    long lastClickTime = 0;

    DataCallback submitCallback = new PhotoWallUploadCallback(this);
    DataCallback saveCallback = new PhotoWallUploadResultCallback(this);

    /**
     * Returns the smaller of the rounded height and width ratios, so the decoded image stays at
     * least about the requested size on one side. Example: height 1200 and width 900 with a
     * 300x300 request give ratios 4 and 3, so 3. A zero request or an image already inside both
     * bounds gives 1. A result of 0, which can happen when one side is well under the request, is
     * treated by BitmapFactory like 1.
     */
    public static final int calculateInSampleSize(BitmapFactory.Options options,
                                                  int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (reqWidth == 0 || reqHeight == 0)
            return inSampleSize;
        if (height > reqHeight || width > reqWidth) {
            inSampleSize = Math.round((float) height / (float) reqHeight);
            int widthRatio = Math.round((float) width / (float) reqWidth);
            if (inSampleSize >= widthRatio)
                inSampleSize = widthRatio;
        }
        return inSampleSize;
    }

    /**
     * Encodes result at JPEG quality 100 in memory first. If that is over 1000 KB, bms is
     * re-encoded at quality 70 straight into the file; otherwise the in-memory bytes are written.
     * Example: 1500 KB takes the quality-70 path. An IOException is printed and the same File is
     * still returned.
     */
    public static File compressBitmap(Bitmap result, Bitmap bms, File fi) {
        try {
            if (!fi.exists())
                fi.createNewFile();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            result.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            Log.i("Tag123",
                    String.valueOf(baos.toByteArray().length / 1024) + "---");
            if (baos.toByteArray().length / 1024 > 1000) {
                Log.i("Tag123", "zhixing");
                FileOutputStream fos = new FileOutputStream(fi);
                BufferedOutputStream bos = new BufferedOutputStream(fos);
                bms.compress(Bitmap.CompressFormat.JPEG, 70, bos);
                bos.flush();
                bos.close();
            } else {
                BufferedOutputStream bos = new BufferedOutputStream(
                        new FileOutputStream(fi));
                // puting bits in baos into file
                bos.write(baos.toByteArray());
                bos.flush();
                // close
                bos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fi;
    }

    public static File compressImageFile(String selectedPath, File fi) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight without allocating pixels. That gives
        // calculateInSampleSize the real dimensions before the actual decode below.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(selectedPath, options);
        int inSampleSize = calculateInSampleSize(options, 300, 300);
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        Bitmap bms = BitmapFactory.decodeFile(selectedPath, options);
        // result and bms are the same bitmap, so both branches of compressBitmap encode this one
        // decoded image.
        Bitmap result = bms;
        File file = compressBitmap(result, bms, fi);
        return file;
    }

    void uploadPhotos(String photoUrl) {
        // runOnUiThread lets this method be called from a non-UI thread while the toast still runs
        // on the main thread.
        runOnUiThread(new PhotoWallSuccessToast(this));

        RequestParams params = new RequestParams();
        params.put("authId", user.getAuthId());
        params.put("photourls", photoUrl);
        params.put("photodescriptions", description);
        ColleagueApi.getInstance().addPhotowall(params, saveCallback);
    }

    void addPickedFiles(File[] pickedFiles) {
        runOnUiThread(new PhotoWallFilesUploadTask(this, pickedFiles));
    }

    /**
     * Must run on a thread with a Looper, because new Handler() attaches to the current thread. On
     * success, PhotoWallSetResultTask runs 300 ms later.
     */
    final void dismissLoadingDelayed(boolean success) {
        DialogUtil.dismissLoading();
        if (success)
            new Handler().postDelayed(new PhotoWallSetResultTask(
                    this), 300L);
    }

    @SuppressLint("ResourceAsColor")
    private void initViews() {
        ((TextView) findViewById(R.id.tv_titlebar_title)).setText("照片墙设置");
        ((TextView) findViewById(R.id.tv_titlebar_right))
                .setOnClickListener(new PhotoWallUploadClickListener(this));
        ((ImageButton) findViewById(R.id.ib_titlebar_back))
                .setOnClickListener(new PhotoWallCloseListener(this));
        photoGrid = (GridView) findViewById(R.id.gv_photo_show_grid);
        photoAdapter = new PhotoWallAdapter(this);
        photoGrid.setAdapter(photoAdapter);
    }

    private void loadPhotoData() {
        user = CurrentUserHolder.getInstance().getCurrentUser();
        // Requires extras on the launching intent. A null list keeps the empty initial list, which
        // then holds only the placeholder, so insertIndex becomes 1.
        ArrayList<Data> tempList = (ArrayList<Data>) getIntent().getExtras()
                .getSerializable("data");
        if (tempList != null) {
            photoData = tempList;
            for (Data data : photoData) {
                data.isUserSelectedPic = true;
            }
        }
        setPhotoData(null);
        insertIndex = photoData.size();
    }

    final void hideLoading() {
        dismissLoadingDelayed(false);
    }

    void addPhotoUrls(int startIndex, Vector<String> paths) {
        if (startIndex >= 0) {
            for (int i = 0; i < paths.size(); i++) {
                if (paths.get(i) != null && !paths.get(i).isEmpty()) {
                    if (!paths.get(i).startsWith("file://"))
                        paths.set(i, "file://" + paths.get(i));
                    if (startIndex + i < 100) {
                        Data entry = new Data();
                        entry.mUrl = paths.get(i);
                        entry.isUserSelectedPic = true;
                        photoData.add(entry);
                    } else
                        break;
                }
            }
            // The placeholder is added back only if none is present and the list still has room
            // under 100.
            if (!hasUnselectedPhoto() && photoData.size() < 100)
                setPhotoData(null);
            photoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A non-null source replaces the list and refreshes the adapter. Null inserts a new
     * placeholder at index 0 of the current list without refreshing, so callers that need the grid
     * updated call notifyDataSetChanged themselves.
     */
    void setPhotoData(ArrayList<Data> source) {
        if (source != null) {
            photoData = source;
            photoAdapter.notifyDataSetChanged();
        } else {
            Data data = new Data();
            data.mUrl = null;
            data.mDescription = null;
            data.isUserSelectedPic = false;
            data.setPhotourl("null");
            photoData.add(0, data);
        }
    }

    /**
     * Stops at the first entry not marked as user-selected, which is how the placeholder is
     * recognised.
     */
    boolean hasUnselectedPhoto() {
        Iterator<Data> iterator = photoData.iterator();
        while (iterator.hasNext()) {
            if (!iterator.next().isUserSelectedPic)
                return true;
        }
        return false;
    }

    void removeOldPhotos() {
        // The condition holds exactly when selectedPaths is non-empty. Removing at insertIndex
        // selectedPaths.size() times drops the block left by the previous pick, because the list
        // shifts left after each removal. Example: insertIndex 4 with 2 earlier picks removes the
        // entries at 4 and 5.
        if (insertIndex + selectedPaths.size() > insertIndex)
            for (int i = 0; i < selectedPaths.size(); i++) {
                photoData.remove(insertIndex);
            }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result codes 100 (200 from ActivitySelectImageTotal), 1, 150 and 10 come from the
        // screens this one launches; a null data intent would throw here.
        if (resultCode == 100 || resultCode == 200) {
            ArrayList<String> resList = data.getExtras().getStringArrayList(
                    "data");
            if (resList != null) {
                // The earlier pick is removed before selectedPaths is replaced, because the
                // removal count comes from the old list.
                removeOldPhotos();
                selectedPaths = resList;
                if (selectedPaths.size() > 0)
                    addPhotoUrls(insertIndex, new Vector<String>(resList));
            }
        } else if (resultCode == 1) {
            ArrayList<Data> resList = (ArrayList<Data>) data.getExtras()
                    .getSerializable("data");
            if (resList != null)
                setPhotoData(resList);
            setPhotoData(null);
        } else if (resultCode == 150) {
            ArrayList<Data> resList = (ArrayList<Data>) data.getExtras()
                    .getSerializable("picdata");
            // This branch also replaces selectedPaths, which sets how many entries the next
            // removeOldPhotos will drop.
            selectedPaths = data.getStringArrayListExtra("isSelected");
            if (resList != null)
                setPhotoData(resList);
            setPhotoData(null);
        } else if (resultCode == 10) {
            ArrayList<Data> resList = (ArrayList<Data>) data.getExtras()
                    .getSerializable("photo");
            // Result 10 replaces the list without adding a placeholder.
            if (resList != null)
                setPhotoData(resList);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDefaultStatusBar();
        setContentView(R.layout.activity_photo_wall);
        loadPhotoData();
        initViews();
    }
}
