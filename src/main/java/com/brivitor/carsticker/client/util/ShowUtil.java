/*
 * Shows short toasts through one shared Toast built from the application context and drops quick
 * repeats. The Context and long variants all end in showToast(String), which ignores the Context
 * and uses the same short duration.
 */
package com.brivitor.carsticker.client.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.brivitor.carsticker.client.CarStickerApp;

public class ShowUtil {
    private final static int TOAST_TYPE_NORMAL = 1;
    private final static int TOAST_TYPE_MEDEL = 2;
    
    private static int curToastType = ShowUtil.TOAST_TYPE_NORMAL;
    private static String oldMsg;
    protected static Toast toast = null;
    /**
     * oneTime is when the last toast was shown and twoTime is the current call's time; together
     * they drive the 2000 ms repeat check.
     */
    private static long oneTime = 0;
    private static long twoTime = 0;

    /**
     * 
     * 方法描述：显示toast
     * 
     * @param con
     * @param content
     */
    public synchronized static void showToast(Context con, String content) {
        showToast(content);
    }


    public synchronized static void showToast(Context con, int resource) {
        showToast(resource);
    }


    public synchronized static void showLongToast(Context con, String content) {
        showToast(content);
    }


    public synchronized static void showLongToast(Context con, int resource) {
        showToast(resource);
    }
    
    public static void showToast(int resId) {
    	showToast(CarStickerApp.getInstance().getString(resId));
    }
    
    public static void showToast(String prompt){
        if(TextUtils.isEmpty(prompt)){
            return;
        }
        
        if (curToastType != TOAST_TYPE_NORMAL) {
            toast = null;
        }
        if (toast == null) {
            toast = makeToast(prompt);
            toast.show();
            // Kept for the check below; oneTime takes twoTime at the end of this method.
            oldMsg = prompt;
            twoTime = System.currentTimeMillis();
        } else {
            twoTime = System.currentTimeMillis();
            // The same text within 2000 ms of the last shown toast is dropped without updating
            // oneTime. "Saved" at 0 ms shows, again at 1500 ms is skipped, and again at 2500 ms
            // shows.
            if (prompt.equals(oldMsg)) {
                if (twoTime - oneTime > 2000L) {
                    toast.show();
                } else {
                    return;
                }
            } else {
                oldMsg = prompt;
                // New text reuses the existing Toast, replacing its message rather than stacking
                // another toast.
                toast.setText(prompt);
                toast.show();
            }
        }
        curToastType = TOAST_TYPE_NORMAL;
        oneTime = twoTime;
    }
    
    private static Toast makeToast(String prompt) {
        Toast toast = null;
        Context context = CarStickerApp.getInstance();
        toast = Toast.makeText(context, prompt, Toast.LENGTH_SHORT);
        return toast;
    }


}
