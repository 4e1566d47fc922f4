/*
 * Checks the intents PhotoUtil starts and the image files it writes, under Robolectric. It covers
 * camera capture into a FileProvider content URI, picking from the gallery, the crop request that
 * follows each of those two results, and writing a JPEG then reading it back scaled down. The
 * started-for-result intents are taken from the activity shadow one at a time, and each test works
 * on avatar.jpg in its activity's files folder.
 */
package com.brivitor.carsticker.client.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PhotoUtilTest {

    private Activity activity;
    private ShadowActivity shadow;
    private String path;

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps the roots it read first; each test here has a data folder of its own.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // The field is private and static, so it is read with reflection and a null target.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        activity = Robolectric.setupActivity(Activity.class);
        shadow = shadowOf(activity);
        path = new File(activity.getFilesDir(), "avatar.jpg").getPath();
    }

    @Test
    public void cameraPicAsksForACaptureIntoAFileProviderUri() {
        PhotoUtil.cameraPic(activity, path);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(PhotoUtil.CAMERA_PICTURE, started.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.getAction());
        Uri out = started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", out.getScheme());
        // The output is a content URI under the app's file provider authority, so the camera app
        // writes through it rather than to a raw file path.
        assertEquals("com.brivitor.carsticker.client.fileprovider", out.getAuthority());
        assertTrue(out.getPath().endsWith("/avatar.jpg"));
        // The flags are exactly the read and write grants, which let the camera app write the
        // capture through that URI.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION,
                started.intent.getFlags());
    }

    @Test
    public void choosePicAsksForAnImage() {
        PhotoUtil.choosePic(activity);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(PhotoUtil.CHOOSE_PICTURE, started.requestCode);
        assertEquals(Intent.ACTION_PICK, started.intent.getAction());
        assertEquals("image/*", started.intent.getType());
        // The pick targets external storage images.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, started.intent.getData());
    }

    @Test
    public void clipPhotoFromResultCropsEachBranch() throws Exception {
        // No photo taken yet, no picture chosen: nothing to crop
        PhotoUtil.clipPhotoFromResult(activity, PhotoUtil.CAMERA_PICTURE, path, null);
        PhotoUtil.clipPhotoFromResult(activity, PhotoUtil.CHOOSE_PICTURE, path, new Intent());
        assertNull(shadow.getNextStartedActivityForResult());

        assertTrue(new File(path).createNewFile());
        // Once the file exists, the camera branch builds the crop request on a content URI for it
        // and writes the crop back to that same URI.
        PhotoUtil.clipPhotoFromResult(activity, PhotoUtil.CAMERA_PICTURE, path, null);
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        // Both branches ask for the crop with CAMERA_SMALL_PICTURE as the request code, and the
        // output sizes checked are 370.
        assertEquals(PhotoUtil.CAMERA_SMALL_PICTURE, camera.requestCode);
        assertEquals("com.android.camera.action.CROP", camera.intent.getAction());
        assertEquals("content", camera.intent.getData().getScheme());
        assertEquals(camera.intent.getData(), camera.intent.getParcelableExtra("output"));
        assertEquals(370, camera.intent.getIntExtra("outputX", 0));

        Uri picked = Uri.parse("content://media/external/images/media/7");
        PhotoUtil.clipPhotoFromResult(activity, PhotoUtil.CHOOSE_PICTURE, path, new Intent().setData(picked));
        ShadowActivity.IntentForResult gallery = shadow.getNextStartedActivityForResult();
        assertEquals(PhotoUtil.CAMERA_SMALL_PICTURE, gallery.requestCode);
        assertEquals(picked, gallery.intent.getData());
        // In the gallery branch the source stays the picked URI, but the output is a plain file
        // URI for path.
        assertEquals(Uri.fromFile(new File(path)), gallery.intent.getParcelableExtra("output"));
        assertEquals(370, gallery.intent.getIntExtra("outputY", 0));
    }

    @Test
    public void compressedImageIsReadBackSampled() throws Exception {
        Bitmap image = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 400; x++) {
            image.setPixel(x, x, Color.RED);
        }
        PhotoUtil.compressAndGenImage(image, path);
        File file = new File(path);
        try (FileInputStream in = new FileInputStream(file)) {
            // 0xFF 0xD8 is the JPEG start-of-image marker, so the file was written as JPEG.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
        // 4 * 4 * wantSize is past the file's length, 2 * 2 * wantSize is not: sampled by 4
        Bitmap read = PhotoUtil.getBitmapBySize(path, file.length() / 10);
        assertEquals(100, read.getWidth());
        assertEquals(100, read.getHeight());

        // An empty path or a missing file gives null rather than an exception.
        assertNull(PhotoUtil.getBitmapBySize("", 1));
        assertNull(PhotoUtil.getBitmapBySize(path + ".missing", 1));
    }
}
