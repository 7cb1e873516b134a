/*
 * Converts between epoch times, pattern strings and formatted text, and pads month and day-style
 * numbers to two digits. Each call builds a new SimpleDateFormat, which uses the device's default
 * locale and time zone.
 */
package com.welterex.work.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatUtil {
    public static String currentUnixTimeSeconds() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * The string holds epoch seconds, so it is multiplied by 1000 before formatting; a non-numeric
     * string throws NumberFormatException.
     */
    public static String formatUnixTimeSeconds(String time) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long timeLong = Long.valueOf(time);
        return dateFormat.format(new Date(timeLong * 1000));
    }

    public static String formatNow(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(System.currentTimeMillis()));
    }

    public static String formatMillis(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    /**
     * Returns 0 when the text does not match the pattern, a value callers cannot tell apart from
     * the epoch itself.
     */
    public static long parseToMillis(String timeStr, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        try {
            Date date = format.parse(timeStr);
            return date.getTime();
        }
        catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Takes a zero-based month as Calendar does: 0 gives "01", 9 gives "10", 11 gives "12".
     */
    public static String toTwoDigitMonth(int month) {
        if (month + 1 <= 9) {
            return "0" + (month + 1);
        }
        else {
            return (month + 1) + "";
        }
    }

    /**
     * 7 gives "07", while 12 is returned unchanged as "12".
     */
    public static String padTwoDigits(int value) {
        if (value <= 9) {
            return "0" + value;
        }
        else {
            return value + "";
        }
    }

    /**
     * Applies the same padding rule as padTwoDigits.
     */
    public static String padTwoDigitsNumber(int value) {
        if (value <= 9) {
            return "0" + value;
        }
        else {
            return value + "";
        }
    }
}
