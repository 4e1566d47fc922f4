/*
 * Checks TimeUtil's formatting and parsing in the default time zone. It covers clock times from
 * seconds or milliseconds, today, yesterday and weekday labels, counted durations, and dates
 * parsed with one format and printed with another. Times come from today(), so they move with the
 * day the tests run.
 */
package com.brivitor.carsticker.client.util;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class TimeUtilTest {

    /**
     * Gives the local time daysBack days before now, at hour:minute with seconds and milliseconds
     * zeroed.
     */
    private static long today(int hour, int minute, int daysBack) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysBack);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    @Test
    public void clockTimesTakeSecondsOrMillis() {
        long eightOhFive = today(8, 5, 0);
        assertEquals("08:05", TimeUtil.timeTo_hh_mm(eightOhFive));
        // The int overload takes seconds, so dividing by 1000 gives the same clock time.
        assertEquals("08:05", TimeUtil.timeTo_hh_mm((int) (eightOhFive / 1000)));
        // 3725000 ms is 3725 s, or 62 minutes 5 seconds, and minutes are not folded into hours.
        // 999 ms shows as 00:00 because partial seconds are dropped.
        assertEquals("62:05", TimeUtil.timeToMMss(3725000));
        assertEquals("00:00", TimeUtil.timeToMMss(999));
        // A millisecond value is cut to whole seconds, while a value already in seconds passes
        // through.
        assertEquals(1700000000L, TimeUtil.convertTimeToUnixTime(1700000000123L));
        assertEquals(1700000000L, TimeUtil.convertTimeToUnixTime(1700000000L));
    }

    @Test
    public void datesAreLabelledTodayYesterdayOrByDay() {
        long todayNoon = today(12, 0, 0);
        assertEquals("今天 12:00", TimeUtil.convertTime(todayNoon));
        // Seconds are accepted here too.
        assertEquals("今天 12:00", TimeUtil.convertTime(todayNoon / 1000));
        assertEquals("昨天 09:30", TimeUtil.convertTime(today(9, 30, 1)));
        long earlier = today(7, 45, 3);
        // Older days show month-day from the same local formatter, then the clock time.
        assertEquals(new SimpleDateFormat("MM-dd").format(earlier) + " 07:45", TimeUtil.convertTime(earlier));

        // The today and yesterday labels keep a trailing space; other days give 周 and one weekday
        // character.
        assertEquals("今天 ", TimeUtil.convertTimeInOneWeek(todayNoon));
        assertEquals("昨天 ", TimeUtil.convertTimeInOneWeek(today(9, 30, 1)));
        assertTrue(TimeUtil.convertTimeInOneWeek(today(9, 30, 3)).matches("周[一二三四五六七]"));

        // Sunday is 周七 and Monday 周一 in a locale whose week starts on Monday too.
        Locale locale = Locale.getDefault();
        // The German calendar starts weeks on Monday, so this checks that the weekday label
        // doesn't follow the locale's first day.
        Locale.setDefault(Locale.GERMANY);
        try {
            long sunday = TimeUtil.string2Mills("2026-11-29 10:00:00", TimeUtil.communitySdf);
            assertEquals("周七", TimeUtil.convertTimeInOneWeek(sunday));
            assertEquals("周一", TimeUtil.convertTimeInOneWeek(sunday + 24 * 3600 * 1000L));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void durations() {
        // 90061 s is 86400 + 3600 + 60 + 1, so one each of day, hour, minute and second. Without
        // whole days the day part is left out, and text that isn't a number gives zeros.
        assertEquals("01天:01:01:01", TimeUtil.getLiveTime("90061"));
        assertEquals("00:01:05", TimeUtil.getLiveTime("65"));
        assertEquals("00:00:00", TimeUtil.getLiveTime("soon"));
        // 3605000 ms is 1 h 0 min 5 s and shows 1时5秒, while 86520000 ms is 1 day 0 h 2 min 0 s and
        // shows 1天2分0秒. Zero hours or minutes are dropped, but seconds always show.
        assertEquals("1时5秒", TimeUtil.convertCountTime(3605000));
        assertEquals("1天2分0秒", TimeUtil.convertCountTime(86520000));
        assertEquals("0秒", TimeUtil.convertCountTime(999));
        assertEquals("01:02:05", TimeUtil.getCountTime(3725000));
    }

    @Test
    public void parsedDatesComeBackInMillis() {
        long mills = TimeUtil.string2Mills("2026-03-04 05:06:07", TimeUtil.communitySdf);
        assertEquals("2026/03/04 05:06:07", TimeUtil.activityMsgSdf.format(mills));
        // A string the format can't parse gives 0.
        assertEquals(0, TimeUtil.string2Mills("not a date", TimeUtil.communitySdf));
    }
}
