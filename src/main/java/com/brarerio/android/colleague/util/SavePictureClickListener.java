/*
 * On click, closes the current dialog and starts an ImageDownloadTask for the image URL, naming
 * the target from a TxBossPic folder in external storage and the current time in milliseconds with
 * a .png suffix.
 */
package com.brarerio.android.colleague.util;

import android.content.Context;
import android.os.Environment;
import android.view.View;

import java.io.File;

/**
 *
 * 保存图片的点击事件监听器
 *
 */
class SavePictureClickListener implements View.OnClickListener{


    private final Context context;
    private final String imageUrl;

    SavePictureClickListener(Context context,String imageUrl){
        this.context=context;
        this.imageUrl=imageUrl;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.dismissDialog();

        File dir = new File(Environment.getExternalStorageDirectory(), "TxBossPic");

        // mkdir creates only this folder; if it fails, the failure shows up later as an
        // IOException in the download task.
        if (!dir.exists()) {
            dir.mkdir();
        }
        // A click at time t ms gives the name t.png, so two clicks in the same millisecond share a
        // name.
        String fileName = System.currentTimeMillis() + ".png";

        String savePath = Environment
                .getExternalStorageDirectory().getPath() + "/TxBossPic" + "/" + fileName;
        new ImageDownloadTask(context,imageUrl,fileName,savePath).execute();
    }
}
