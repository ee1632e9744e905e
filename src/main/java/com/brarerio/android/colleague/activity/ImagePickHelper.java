/*
 * Turns activity results from an image pick (request code 2) and an optional crop (request code 3)
 * into URI strings for an ImagePickCallback. The host Activity must forward its onActivityResult
 * calls here, and must assign listener directly because there is no setter. When cropEnabled is
 * set, a single picked image is sent to the system crop activity instead of being reported. The
 * cropped image is written to a fixed temp file, which is then reported.
 */
package com.brarerio.android.colleague.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import com.brarerio.android.colleague.AppPrefs;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Vector;

public class ImagePickHelper
{
    /**
     * When true, a single-image pick goes through cropImage before anything is reported;
     * multi-image picks are never cropped.
     */
    boolean cropEnabled;
    ImagePickCallback listener;
    /**
     * 最终裁剪之后生成的高和宽
     */
    private int outputX;
    private int outputY;

    /**
     * 裁剪框的宽高比
     */
    private int aspectX;
    private int aspectY;
    /**
     * A null activity makes both cropImage and onActivityResult return without doing anything.
     */
    Activity activity;

    public ImagePickHelper(Activity activity, boolean crop, int outputX, int outputY, int aspectX, int aspectY)
    {
        this.activity = activity;
        cropEnabled = crop;

        this.outputX = outputX;
        this.outputY = outputY;

        this.aspectX = aspectX;
        this.aspectY = aspectY;
    }

    /**
     * 用于检查是否是媒体文件
     *
     * @param uri 路径
     * @return 是则返回true，不是则返回false
     */
    public static boolean isMediaDocument(Uri uri)
    {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * 对图片的裁剪操作
     */
    @SuppressLint("NewApi")
    private void cropImage(Uri uri)
    {
        if (activity==null)
            return;

        // All crop settings come from the constructor's outputX/outputY and aspectX/aspectY
        // values.
        Intent intent = new Intent("com.android.camera.action.CROP");


        // Android 4.4 以上的文档Uri需转换为媒体库Uri
        if (Build.VERSION.SDK_INT>=19)
            try
            {
                // On API 19 and above, a media-documents URI is rewritten to a MediaStore URI. For
                // example, the document id "image:42" becomes the images EXTERNAL_CONTENT_URI plus
                // "/42". Video and audio map to their collection URI with no id appended.
                if (DocumentsContract.isDocumentUri(activity, uri))
                {
                    if (isMediaDocument(uri))
                    {
                        String docId = DocumentsContract.getDocumentId(uri); //得到文档id
                        String[] split = docId.split(":");                   //分割出类型和id
                        String type = split[0];                             //类型，如"image"
                        Uri contentUri = null;
                        if ("image".equals(type))
                        {//图片URL路径分析
                            contentUri = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()+"/"+split[1]);
                        } else if ("video".equals(type))
                        {//视频URL路径分析
                            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                        } else if ("audio".equals(type))
                        {//音频URL路径分析
                            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                        }

                        //设置intent意图是加载种类“image/*”的数据源
                        intent.setDataAndType(contentUri, "image/*");
                    }
                }
            } catch (Exception e)
            {
                // Any failure during the conversion is only logged, and the original URI is used
                // by the next step.
                e.printStackTrace();
            }

        // Data is still null when no conversion happened, when the document type was not image,
        // video or audio, or when the conversion threw. In each of these cases the picked URI is
        // used as it is.
        if (intent.getData()==null)
            intent.setDataAndType(uri, "image/*");

        //裁剪相关参数的设置
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", outputX); //最终裁剪后生成的图片的宽度
        intent.putExtra("outputY", outputY);//最终裁剪后生成的图片的高度
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("return-data", false);

        //临时文件（将存储截图）的存放位置
        prepareTempFile();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.parse(getTempImagePath()));

        // Request code 3 routes the crop's result to the second branch of onActivityResult.
        activity.startActivityForResult(intent, 3);
    }

    public String getTempImagePath()
    {
        return "file://"+AppPrefs.cacheDir+"_head.jpg";
    }

    /**
     * 提供给Activity的结果的转发接口
     */
    @SuppressLint("NewApi")
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (activity==null)
            return;

        // The result code is not checked for a pick; only a null Intent stops it.
        if (requestCode==2)
        {
            if (data==null)
                return;

            Uri uri = null;
            ClipData clipData = data.getClipData();
            Vector<String> images = new Vector<String>();


            // Sources are checked in order: first an ACTION_SEND_MULTIPLE stream list, then
            // ClipData from a multi-select, then a single getData URI.
            if (Intent.ACTION_SEND_MULTIPLE.equals(data.getAction())&&data.hasExtra(Intent.EXTRA_STREAM))
            {
                ArrayList<Parcelable> list = data.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                for (Parcelable parcel : list)
                {
                    uri = (Uri) parcel;
                    images.add(uri.toString());
                }
                notifyResult(images);
            } else if (clipData!=null)
            {
                for (int i = 0; i<clipData.getItemCount(); i++)
                {
                    ClipData.Item curData = clipData.getItemAt(i);
                    uri = curData.getUri();
                    images.add(uri.toString());
                }
                notifyResult(images);
            } else
            {
                //获得图片的路径
                uri = data.getData();

                images.add(uri.toString());

                if (cropEnabled)
                {
                    //对图片进行裁剪操作
                    cropImage(uri);
                } else
                {
                    notifyResult(images);
                }
            }
        } else if (requestCode==3)
        {
            // Only the case of no Intent together with a non-OK result is dropped. Any other
            // combination reports exactly one path.
            if (data==null&&resultCode!=Activity.RESULT_OK)
                return;

            Uri uri = data==null ? null : data.getData();
            Vector<String> images = new Vector<String>();
            if (uri==null)
            {
                images.add(getTempImagePath());
            } else
            {
                images.add(uri.toString());
            }

            notifyResult(images);
        }
    }

    /**
     * A null listener is skipped. Exceptions thrown by the listener are caught and logged, so they
     * do not propagate out of onActivityResult.
     */
    void notifyResult(Vector<String> images)
    {
        try
        {
            if (listener!=null)
                listener.onImagesSelected(images);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 准备一个临时文件来装截图
     */
    public void prepareTempFile()
    {
        // An existing file is deleted and recreated. IOExceptions are only logged, and cropImage
        // launches the crop regardless.
        File tempFile = new File(AppPrefs.cacheDir+"_head.jpg");
        if (!tempFile.exists())
        {   //如果不存在，就用createNewFile创建一份出来
            try
            {
                tempFile.createNewFile();
            } catch (IOException e)
            {
                e.printStackTrace();
            }
        } else
        {   //如果存在，那么删除再创建
            tempFile.delete();
            try
            {
                tempFile.createNewFile();
            } catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }
}
