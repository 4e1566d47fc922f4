/*
 * Formats and parses times for display: clock times, mm:ss and day/hour/minute/second durations,
 * and "today"/"yesterday"/weekday labels. Several methods accept either second or millisecond
 * timestamps and tell them apart by size or digit count before formatting. The today/yesterday
 * checks compare against the shared static midnight values TODAY_MILLS and YESTERDAY_MILLS. Each
 * method that uses them calls resetMills first, so those values are set before any comparison.
 */
package com.brivitor.carsticker.client.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil {

    /**
     * These formatters are shared static instances, and every call formats through the same
     * object.
     */
    public static final SimpleDateFormat yyyyMMSdf = new SimpleDateFormat("yyyyMM");
    public static final SimpleDateFormat yyyyMMTextSdf = new SimpleDateFormat("yyyy年MM月");
    public static final SimpleDateFormat activityMsgSdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
    public static final SimpleDateFormat communitySdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final SimpleDateFormat objectKeySdf = new SimpleDateFormat("yyyyMMddHHmmss");
    private static final SimpleDateFormat hmSimpleDateFormat = new SimpleDateFormat("HH:mm");
    private static final SimpleDateFormat mdhmSimpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
    private static final SimpleDateFormat pkRecordSdf = new SimpleDateFormat("yy-MM-dd");
    /**
     * TODAY_MILLS and YESTERDAY_MILLS are local-midnight epoch milliseconds; zero means not yet
     * computed, and resetMills recomputes them in that case.
     */
    public static long TODAY_MILLS = 0;
    public static long YESTERDAY_MILLS = 0;

    public static String timeTo_hh_mm(int time) {
        // The widening to long happens before multiplying by 1000, so a large seconds value cannot
        // overflow int; the overload below then sees a value at or above Integer.MAX_VALUE and
        // leaves it as milliseconds.
        return timeTo_hh_mm(time * 1000l);
    }

    /**
     * 将时间转为 HH:mm，秒级时间戳会先转为毫秒
     */
    public static String timeTo_hh_mm(long millisecond) {
        String now = "";
        Date date = new Date();
        // Values below Integer.MAX_VALUE (2147483647) are taken as seconds, e.g. 1700000000
        // becomes 1700000000000 ms, while real millisecond timestamps are far larger and pass
        // unchanged.
        if (millisecond < Integer.MAX_VALUE) {
            millisecond *= 1000l;
        }
        date.setTime(millisecond);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int min = cal.get(Calendar.MINUTE);
        now = now + (hour < 10 ? "0" + hour : hour + "");
        now += ":";
        now += (min < 10 ? "0" + min : min + "");
        return now;
    }

    public static String timeToMMss(long millisecond) {
        // Minutes are not wrapped at 60, so 125000 ms gives "02:05" and 3725000 ms gives "62:05";
        // anything under one second gives "00:00".
        long second = millisecond / 1000;
        if (second <= 0)
            return "00:00";
        String time = "";
        int min = (int) (second / 60);
        int sec = (int) (second - min * 60);
        if (min < 10)
            time += "0" + min;
        else
            time += min;
        time += ":";
        if (sec < 10)
            time += "0" + sec;
        else
            time += sec;
        return time;
    }

    public static String convertTime(long dateMills) {
        resetMills();
        String dateStr = String.valueOf(dateMills);
        // A 10-digit value is taken as seconds and scaled to milliseconds; other lengths are used
        // as milliseconds.
        if (dateStr.length() == 10) {
            dateMills *= 1000l;
        }
        if (dateMills > TODAY_MILLS) {
            return "今天 " + hmSimpleDateFormat.format(new Date(dateMills));
        }
        if (dateMills < TODAY_MILLS && dateMills > YESTERDAY_MILLS) {
            return "昨天 " + hmSimpleDateFormat.format(new Date(dateMills));
        }

        return mdhmSimpleDateFormat.format(new Date(dateMills));
    }

    public static long convertTimeToUnixTime(long dateMills) {
        String dateStr = String.valueOf(dateMills);
        if (dateStr.length() > 10) {
            // Keeps only the leading 10 digits, e.g. 1700000000123 (13 digits) is divided by 10^3
            // to give 1700000000.
            dateMills = (long) (dateMills / Math.pow(10, dateStr.length() - 10));
        }
        return dateMills;
    }

    public static String convertTimeInOneWeek(long dateMills) {
        resetMills();
        Calendar calendar = Calendar.getInstance();
        // dateMills is used directly as milliseconds here, with no seconds detection.
        calendar.setTimeInMillis(dateMills);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

        if (dateMills > TODAY_MILLS) {
            return "今天 ";
        }
        if (dateMills < TODAY_MILLS && dateMills > YESTERDAY_MILLS) {
            return "昨天 ";
        }
        // DAY_OF_WEEK runs from Sunday (1) to Saturday (7) whatever day the locale's week starts
        // on, so Sunday maps to 7 and Monday (2) to 1.
        dayOfWeek = dayOfWeek - 1;
        if (dayOfWeek == 0) {
            dayOfWeek = 7;
        }
        return "周" + NumTrans.get(dayOfWeek + "");

    }

    private static void resetMills() {
        // Recomputes when more than 24 hours have passed since TODAY_MILLS, or on first use when
        // either value is still zero.
        if (System.currentTimeMillis() - TODAY_MILLS > 3600l * 24 * 1000 || TODAY_MILLS == 0 || YESTERDAY_MILLS == 0) {
            Calendar calendar = Calendar.getInstance();
            // set(year, month, day, 0, 0, 0) keeps the milliseconds, so they are cleared here.
            calendar.set(Calendar.MILLISECOND, 0);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            calendar.set(year, month, day, 0, 0, 0);
            TODAY_MILLS = calendar.getTimeInMillis();
            // Day minus one rolls back across month and year boundaries because Calendar is
            // lenient by default, e.g. day 0 of March becomes the last day of February.
            calendar.set(year, month, day - 1, 0, 0, 0);
            YESTERDAY_MILLS = calendar.getTimeInMillis();
        }
    }

    public static long string2Mills(String dateStr, SimpleDateFormat sdf) {
        long mills = 0l;
        try {
            // On a ParseException the stack trace is printed and 0 is returned, so callers cannot
            // tell a failure from the epoch itself.
            Date date = sdf.parse(dateStr);
            mills = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return mills;
    }

    public static String getLiveTime(String contine) {
        String liveTime = "00:00:00";
        try {
            // The input is a count of seconds: "90061" splits into 1 day, 1 hour, 1 minute and 1
            // second, giving "01天:01:01:01". A non-numeric string fails here, before liveTime is
            // cleared, so "00:00:00" is returned.
            long onLineTime = Long.parseLong(contine);
            int days = (int) (onLineTime / (24 * 60 * 60));
            int hours = (int) ((onLineTime - days * 24 * 60 * 60) / (60 * 60));
            int minutes = (int) ((onLineTime - days * 24 * 60 * 60 - hours * 60 * 60) / 60);
            int seconds = (int) (onLineTime - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60);
            liveTime = "";
            if (days > 0) {
                liveTime = (days < 10 ? "0" + days : days) + "天:";
            }
            liveTime = liveTime + (hours < 10 ? "0" + hours : hours) + ":" + (minutes < 10 ? "0"
                    + minutes : minutes) + ":" + (seconds < 10 ? "0" + seconds : seconds);
        } catch (Exception e) {
        }
        return liveTime;
    }

    public static String convertCountTime(long countTime) {
        countTime = countTime / 1000;
        if (countTime <= 0)
            return "0秒";
        String liveTime = "";
        int days = (int) (countTime / (24 * 60 * 60));
        int hours = (int) ((countTime - days * 24 * 60 * 60) / (60 * 60));
        int minutes = (int) ((countTime - days * 24 * 60 * 60 - hours * 60 * 60) / 60);
        int seconds = (int) (countTime - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60);
        // Zero parts are dropped but seconds are always shown: 3725000 ms gives "1时2分5秒", and
        // 3605000 ms gives "1时5秒".
        if (days > 0) {
            liveTime += days + "天";
        }
        if (hours > 0) {
            liveTime += hours + "时";
        }
        if (minutes > 0) {
            liveTime += minutes + "分";
        }
        liveTime += seconds + "秒";
        return liveTime;
    }

    public static String getCountTime(long duration) {
        // The duration is in milliseconds and is truncated to whole seconds before formatting.
        String liveTime = getLiveTime(String.valueOf(duration / 1000));
        if (!TextUtils.isEmpty(liveTime)) {
            // Cuts a zero hour part only, so 125000 ms gives "02:05" and 3725000 ms "01:02:05".
            return liveTime.startsWith("00:") ? liveTime.substring(3, liveTime.length()) : liveTime;
        }
        return "0";
    }
}
