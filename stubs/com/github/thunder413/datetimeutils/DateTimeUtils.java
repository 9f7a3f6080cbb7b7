// Stand-in, not the datetimeutils library: replaces com.github.thunder413.datetimeutils.DateTimeUtils
// (the library is not served to this build). Reads "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd") strings
// in the default time zone with java.text and compares them with the current time.
package com.github.thunder413.datetimeutils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtils {

    private DateTimeUtils() {
    }

    /**
     * The time from dateString to now in the given style. A string that is not such a date is
     * returned as it is.
     */
    public static String formatWithStyle(String dateString, DateTimeStyle style) {
        Date date = parse(dateString);
        if (date == null) {
            return dateString;
        }
        long seconds = Math.max(0, (System.currentTimeMillis() - date.getTime()) / 1000L);
        boolean full = style == DateTimeStyle.AGO_FULL_STRING;
        if (seconds < 60) {
            return full ? "just now" : "now";
        }
        long[] sizes = {60, 3600, 86400, 7 * 86400L, 30 * 86400L, 365 * 86400L};
        String[] shortUnits = {"m", "h", "d", "w", "mo", "y"};
        String[] fullUnits = {"minute", "hour", "day", "week", "month", "year"};
        int unit = 0;
        while (unit + 1 < sizes.length && seconds >= sizes[unit + 1]) {
            unit++;
        }
        long count = seconds / sizes[unit];
        if (!full) {
            return count + shortUnits[unit];
        }
        return count + " " + fullUnits[unit] + (count == 1 ? "" : "s") + " ago";
    }

    /** True when dateString is a date of today. */
    public static boolean isToday(String dateString) {
        return isDaysAgo(dateString, 0);
    }

    /** True when dateString is a date of yesterday. */
    public static boolean isYesterday(String dateString) {
        return isDaysAgo(dateString, 1);
    }

    private static boolean isDaysAgo(String dateString, int days) {
        Date date = parse(dateString);
        if (date == null) {
            return false;
        }
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, -days);
        Calendar other = Calendar.getInstance();
        other.setTime(date);
        return day.get(Calendar.YEAR) == other.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR);
    }

    private static Date parse(String dateString) {
        if (dateString == null) {
            return null;
        }
        String pattern = dateString.trim().length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
        try {
            return new SimpleDateFormat(pattern, Locale.US).parse(dateString.trim());
        } catch (ParseException e) {
            return null;
        }
    }
}
