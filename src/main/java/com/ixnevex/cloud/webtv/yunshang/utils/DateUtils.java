package com.ixnevex.cloud.webtv.yunshang.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts. Times come from the server as "yyyy-MM-dd HH:mm:ss" (or a shorter prefix of it) or
 * as milliseconds.
 */
public class DateUtils {
    private static final String FULL = "yyyy-MM-dd HH:mm:ss";

    public static String getCurrentTime() {
        return format(new Date(), FULL);
    }

    public static String dateToString(long millis, String pattern) {
        return format(new Date(millis), pattern);
    }

    /** The start of a vote, as "MM月dd日 HH:mm". */
    public static String getVoteTime(String time) {
        return reformat(time, "MM月dd日 HH:mm");
    }

    /** A politician's record date, as "yyyy年MM月". */
    public static String politicianRecordFormat(String time) {
        return reformat(time, "yyyy年MM月");
    }

    /** A teletext item's time of day, as "HH:mm". */
    public static String teleTextDateFormat(String time) {
        return reformat(time, "HH:mm");
    }

    /** A teletext item's day, as "MM月dd日". */
    public static String teleTextFormat(String time) {
        return reformat(time, "MM月dd日");
    }

    public static boolean isSameDay(String first, String second) {
        Date a = parse(first), b = parse(second);
        return a != null && b != null && format(a, "yyyyMMdd").equals(format(b, "yyyyMMdd"));
    }

    /** A message's time: "HH:mm" for today, "MM-dd" for this year, "yyyy-MM-dd" before. */
    public static String getMessageDateFormat(String time) {
        Date date = parse(time);
        if (date == null) {
            return time;
        }
        Date now = new Date();
        if (format(date, "yyyyMMdd").equals(format(now, "yyyyMMdd"))) {
            return format(date, "HH:mm");
        }
        if (format(date, "yyyy").equals(format(now, "yyyy"))) {
            return format(date, "MM-dd");
        }
        return format(date, "yyyy-MM-dd");
    }

    private static String reformat(String time, String pattern) {
        Date date = parse(time);
        return date == null ? time : format(date, pattern);
    }

    private static Date parse(String time) {
        if (StringUtils.isEmpty(time)) {
            return null;
        }
        if (time.matches("\\d{10,}")) {
            return new Date(Long.parseLong(time));
        }
        String pattern = FULL.substring(0, Math.min(time.length(), FULL.length()));
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
