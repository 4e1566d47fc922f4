/*
 * Drives photo capture, gallery picking and cropping through system intents, and reads and writes
 * bitmaps. cameraPic and choosePic start the camera or gallery with CAMERA_PICTURE or
 * CHOOSE_PICTURE. The caller's result handler passes those codes to clipPhotoFromResult, which
 * starts a 370 by 370 crop that returns with CAMERA_SMALL_PICTURE. androidOGetFileUri picks a
 * FileProvider content URI on API 24 and up and a file URI below. getBitmapBySize loads a
 * downsampled bitmap and compressAndGenImage saves one as JPEG.
 */
package com.brivitor.carsticker.client.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class PhotoUtil {
    /**
     * Request codes; results come back to the caller's activity result handler under these values.
     */
    public final static int CAMERA_PICTURE = 0x9000;
    public final static int CAMERA_SMALL_PICTURE = 0x9001;
    public final static int CHOOSE_PICTURE = 0x9002;

    public final static int IMAGE_BROWSE = 0x9003;

    /**
     * 调用系统相机拍照
     *
     * @param activity
     * @param picPath
     */
    public static void cameraPic(Activity activity, String picPath) {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        Uri mImageUri = androidOGetFileUri(intent, activity, picPath);
        // The camera writes the full-size photo to picPath instead of returning a thumbnail.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
        ActivityUtil.startActivityForResult(activity, intent, CAMERA_PICTURE);
    }

    public static Uri androidOGetFileUri(Intent mIntent, Context context, String path) {
        Uri mImageUri;
        if (PhotoUtil.isAndroidN()) {
            // On API 24 and up, a file URI handed to another app is refused, so a content URI from
            // the FileProvider authority is used. That authority must match the provider declared
            // for this app.
            mImageUri = FileProvider.getUriForFile(context, "com.brivitor.carsticker.client.fileprovider", new File(path));
            if (mIntent != null) {
                // setFlags replaces any flags already on the intent, and the grants let the
                // receiving app read and write the shared URI.
                mIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            mImageUri = Uri.fromFile(new File(path));
        }
        return mImageUri;
    }

    /**
     * 打开相册
     */
    public static void choosePic(Context context) {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        ActivityUtil.startActivityForResult(context, intent, CHOOSE_PICTURE);
    }
    /**
     * 调用系统裁剪图片
     *
     * @param act
     * @param reqCode
     * @param avatarPath
     * @param data
     */
    public static void clipPhotoFromResult(Activity act, int reqCode, String avatarPath, Intent data) {
        // Camera results are cropped in place, overwriting the photo at avatarPath, while gallery
        // results crop the returned URI into avatarPath. Other request codes, a missing file or
        // null data do nothing.
        switch (reqCode) {
            case CAMERA_PICTURE:
                //调用摄像头拍照后，对拍得的文件进行裁剪
                File temp = new File(avatarPath);
                if (temp.exists()) {
                    PhotoUtil.cropImageFromCamera(act, avatarPath, avatarPath, 370, 370);
                }
                break;
            case CHOOSE_PICTURE:
                //调用相册的操作并取得data
                if (data != null && data.getData() != null) {
                    Uri picUri = data.getData();
                    PhotoUtil.cropImageFromGallery(act, picUri, avatarPath, 370, 370);
                }
                break;
        }

    }
    /**
     * 裁剪图片新方法 用于拍照获取的图片
     *
     * @param srcPath   源路径
     * @param path      生成的裁剪图片路径
     * @param width     裁剪得到图片的宽
     * @param height    裁剪得到的图片的高
     */
    public static void cropImageFromCamera(Activity context, String srcPath, String path, int width, int height) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        // 根据图片地址构建Uri
        Uri srcUri = androidOGetFileUri(null, context, srcPath);
        // 设置数据源和数据源类型
        intent.setDataAndType(srcUri, "image/*");
        // 设置图片可裁剪
        intent.putExtra("crop", "true");
        // aspectX , aspectY 是宽高的比例
        intent.putExtra("aspectX", 2);
        intent.putExtra("aspectY", 2);
        // outputX , outputY 是裁剪图片宽高像素
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);

        Uri outputUri = PhotoUtil.androidOGetFileUri(intent, context, path);
        intent.putExtra("output", outputUri);

        context.startActivityForResult(intent, CAMERA_SMALL_PICTURE);

    }
    /**
     * 裁剪图片方法实现 用于从文件获取的图片
     *
     * @param uri       源图片Uri
     * @param path      生成的裁剪图片路径
     * @param width     裁剪得到图片的宽
     * @param height    裁剪得到的图片的高
     */
    public static void cropImageFromGallery(Activity context, Uri uri, String path, int width, int height) {
        Intent intent = new Intent("com.android.camera.action.CROP");

        intent.setDataAndType(uri, "image/*");
        // 设置图片可裁剪
        intent.putExtra("crop", "true");

        // aspectX , aspectY 是宽高的比例
        intent.putExtra("aspectX", 2);
        intent.putExtra("aspectY", 2);

        // outputX , outputY 是裁剪图片宽高像素
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);

        // The output is a file URI on every API level; on 24 and up only a read grant is added,
        // for the gallery URI.
        Uri outputUri = Uri.fromFile(new File(path));
        if (isAndroidN()) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.putExtra("output", outputUri);
        context.startActivityForResult(intent, CAMERA_SMALL_PICTURE);

    }
    /**
     * 根据期望的文件大小按2的幂采样读取Bitmap
     *
     * @param imgPath
     * @param wantSize
     * @return
     */
    public static Bitmap getBitmapBySize(String imgPath, long wantSize) {

        if (TextUtils.isEmpty(imgPath)) {
            return null;
        }
        File imgFile = new File(imgPath);
        if (!imgFile.exists()) {
            return null;
        }
        FileInputStream fi = null;
        FileInputStream fis = null;
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            // RGB_565 uses two bytes per pixel instead of four.
            opts.inPreferredConfig = Bitmap.Config.RGB_565;
            fi = new FileInputStream(imgPath);
            // This pass reads only the bounds; the sample size below is chosen from the file
            // length, not from these bounds.
            BitmapFactory.decodeStream(fi, null, opts);
            int scale = 1;
            // Scale doubles until the file size is no more than scale squared times wantSize,
            // since sampling by scale cuts pixels by scale squared. A 1,000,000 byte file with
            // wantSize 100,000 tries 1 and 2, then stops at 4.
            while (imgFile.length() > Math.pow(scale, 2) * wantSize) {
                scale *= 2;
            }
            opts.inSampleSize = scale == 0 ? 1 : scale;//采样率，取2的幂
            opts.inJustDecodeBounds = false;
            opts.inPurgeable = true;
            opts.inInputShareable = true;

            fis = new FileInputStream(imgPath);
            bitmap = BitmapFactory.decodeStream(fis, null, opts);
            fis.close();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError oome) {
            if (bitmap != null) {
                bitmap.recycle();
            }
            oome.printStackTrace();
        } finally {
            if (fi != null) {
                try {
                    fi.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Closed here too, as running out of memory while decoding skips the close above.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }
    /**
     * 保存图片
     *
     * @param image
     * @param outPath
     * @return false when the file could not be written
     */
    public static boolean compressAndGenImage(Bitmap image, String outPath) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // quality
        int options = 100;
        // Store the bitmap into output stream(no compress)
        image.compress(Bitmap.CompressFormat.JPEG, options, os);
        FileOutputStream fos = null;
        try {
            File outFile = new File(outPath);
            if (!outFile.exists()) {
                // createNewFile does not make parent folders, so a missing folder throws
                // IOException and the method returns false.
                new File(outPath).createNewFile();
            }
            fos = new FileOutputStream(outPath);
            fos.write(os.toByteArray());
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Closed here too, as a failed write skips the close above.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    public static boolean isAndroidN() {
        return Build.VERSION.SDK_INT >= 24;
    }
}
