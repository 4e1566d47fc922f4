/*
 * Checks small helpers under Robolectric: the stored IM notification JSON, the device info string,
 * the repeated-toast filter, and numbers written in Chinese counting units.
 */
package com.brivitor.carsticker.client.util;

import static org.junit.Assert.*;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void imNotificationJsonIsKept() {
        // Nothing stored yet reads back as an empty string, not null.
        assertEquals("", SpManager.getIMNotificationJson());
        SpManager.putIMNotificationJson("{\"count\":3}");
        assertEquals("{\"count\":3}", SpManager.getIMNotificationJson());
    }

    @Test
    public void phoneInfoListsThePairsInOrder() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        String info = new PhoneInfoUtil(activity).GetPhoneInfo();
        // The default separators are "=" between key and value and "&" between pairs, in this
        // fixed order; the test expects the emulated API level 35.
        assertTrue(info, info.matches("devide=1&display=\\d+x\\d+&model=[^&]*&api level=35"
                + "&version=android [^&]*&memory=[^&]+&cpu_abi=[^&]*"));
        // The two-argument constructor swaps in its own key-value and pair separators.
        assertTrue(new PhoneInfoUtil(activity, ":", ";").GetPhoneInfo().startsWith("devide:1;display:"));
        assertTrue(PhoneInfoUtil.isAndroidN());
        assertTrue(PhoneInfoUtil.isAndroidO());
    }

    @Test
    public void sameToastWithinTwoSecondsIsDropped() throws InterruptedException {
        ShowUtil.showToast("first");
        // A different text shows, and an identical one right after is dropped, so three calls give
        // two toasts.
        ShowUtil.showToast("second");
        ShowUtil.showToast("second");
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("second", ShadowToast.getTextOfLatestToast());

        // Sleeping just past two seconds lets the same text show again.
        Thread.sleep(2001);
        ShowUtil.showToast("second");
        assertEquals(3, ShadowToast.shownToastCount());
        // Empty and null texts show nothing, so the count stays at three.
        ShowUtil.showToast("");
        ShowUtil.showToast((String) null);
        assertEquals(3, ShadowToast.shownToastCount());
    }

    @Test
    public void numbersInChinese() {
        assertEquals("一千零一", NumTrans.get("1001"));
        assertEquals("一百", NumTrans.get("100"));
        assertEquals("十", NumTrans.get("10"));
        // 15 reads with an explicit one before ten, while a bare 10 reads as just ten.
        assertEquals("一十五", NumTrans.get("15"));
        // A run of zeros between units collapses into a single 零.
        assertEquals("一亿零五", NumTrans.get("100000005"));
        assertEquals("一十万", NumTrans.get("100000"));
        assertEquals("一千万零一", NumTrans.get("10000001"));
        assertEquals("", NumTrans.get(""));

        // Numbers from ten thousand up are divided by 10000 or 100000000 and cut to two decimals,
        // not rounded. For example, 123456 gives 12.3456, cut to 12.34, and 19999 gives 1.99;
        // trailing zeros go, so 2.50 becomes 2.5.
        assertEquals("12.34万", NumTrans.tenThousandTrans("123456"));
        assertEquals("1.99万", NumTrans.tenThousandTrans("19999"));
        assertEquals("2.5亿", NumTrans.tenThousandTrans("250000000"));
        // Below ten thousand, and for text that isn't a number, the input comes back unchanged;
        // empty input gives "0".
        assertEquals("9999", NumTrans.tenThousandTrans("9999"));
        assertEquals("n/a", NumTrans.tenThousandTrans("n/a"));
        assertEquals("0", NumTrans.tenThousandTrans(""));

        assertEquals("1.5", NumTrans.replaceZero("1.500"));
        assertEquals("2", NumTrans.replaceZero("2.000"));
        assertEquals("100", NumTrans.replaceZero("100"));
    }
}
