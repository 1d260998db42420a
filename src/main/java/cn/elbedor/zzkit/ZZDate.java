package cn.elbedor.zzkit;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts for the server's times, which are epoch milliseconds (as a long or as a numeric
 * String). A String that is not a number is returned unchanged, and null or "" gives "".
 */
public class ZZDate {

    private static final String FULL = "yyyy-MM-dd HH:mm:ss";
    private static final String DAY = "yyyy-MM-dd";
    private static final String MINUTE = "yyyy-MM-dd HH:mm";
    private static final String MONTH_DAY = "MM-dd";

    private static final long MINUTE_MS = 60 * 1000L;
    private static final long HOUR_MS = 60 * MINUTE_MS;
    private static final long DAY_MS = 24 * HOUR_MS;

    private ZZDate() {
    }

    private static String format(long millis, String pattern) {
        // SimpleDateFormat is not thread-safe, so each call builds its own.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    private static String format(String millis, String pattern) {
        if (millis == null || millis.trim().length() == 0) {
            return "";
        }
        try {
            return format(Long.parseLong(millis.trim()), pattern);
        } catch (NumberFormatException e) {
            return millis;
        }
    }

    /** "yyyy-MM-dd". */
    public static String getYearMonDay(long millis) {
        return format(millis, DAY);
    }

    public static String getYearMonDay(String millis) {
        return format(millis, DAY);
    }

    /** The current date and time, "yyyy-MM-dd HH:mm:ss". */
    public static String getDate() {
        return format(System.currentTimeMillis(), FULL);
    }

    /** "yyyy-MM-dd HH:mm:ss". */
    public static String getDate(long millis) {
        return format(millis, FULL);
    }

    public static String getDate(String millis) {
        return format(millis, FULL);
    }

    /** "yyyy-MM-dd". */
    public static String getDateToString(long millis) {
        return format(millis, DAY);
    }

    public static String getDateToString(String millis) {
        return format(millis, DAY);
    }

    /** "yyyy-MM-dd HH:mm:ss". */
    public static String getDateToStringmmss(long millis) {
        return format(millis, FULL);
    }

    public static String getDateToStringmmss(String millis) {
        return format(millis, FULL);
    }

    /** "yyyy-MM-dd HH:mm". */
    public static String getDateRemoveSecond(long millis) {
        return format(millis, MINUTE);
    }

    public static String getDateRemoveSecond(String millis) {
        return format(millis, MINUTE);
    }

    /** "MM-dd". */
    public static String getMonthAndDay(long millis) {
        return format(millis, MONTH_DAY);
    }

    public static String getMonthAndDay(String millis) {
        return format(millis, MONTH_DAY);
    }

    /** Milliseconds to the "yyyy-MM-dd HH:mm:ss" text that {@link #friendly_time(String)} reads. */
    public static String strToDateShort(long millis) {
        return format(millis, FULL);
    }

    public static String strToDateShort(String millis) {
        return format(millis, FULL);
    }

    /**
     * Relative text for a "yyyy-MM-dd HH:mm:ss" time (or numeric milliseconds): under a minute
     * (or in the future) "刚刚", then "N分钟前", "N小时前", "N天前" up to 30 days, and the plain
     * "yyyy-MM-dd" date after that. Text that is no time is returned unchanged.
     */
    public static String friendly_time(String time) {
        if (time == null || time.trim().length() == 0) {
            return "";
        }
        long millis;
        try {
            millis = Long.parseLong(time.trim());
        } catch (NumberFormatException e) {
            try {
                millis = new SimpleDateFormat(FULL, Locale.CHINA).parse(time.trim()).getTime();
            } catch (ParseException pe) {
                return time;
            }
        }
        long diff = System.currentTimeMillis() - millis;
        if (diff < MINUTE_MS) {
            return "刚刚";
        }
        if (diff < HOUR_MS) {
            return diff / MINUTE_MS + "分钟前";
        }
        if (diff < DAY_MS) {
            return diff / HOUR_MS + "小时前";
        }
        if (diff < 30 * DAY_MS) {
            return diff / DAY_MS + "天前";
        }
        return format(millis, DAY);
    }
}
