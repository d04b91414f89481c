/*
 * Static helpers that convert between date strings, epoch milliseconds and display text, creating
 * a new SimpleDateFormat on each call instead of sharing one. Parsing helpers swallow failures and
 * fall back to null or 0 rather than throwing. getDateWeekStr builds on getWeekOfDate, turning its
 * 0 to 6 index into a Chinese weekday label.
 */
package com.veltelor.framework.utils;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * 日期工具
 */

public class DateUtil {
    private static final String DEFAULT_HOUR = "HH:mm";
    private static final String DEFAULT_FILE_DAY = "MM月dd日";

    /**
     * Parses time with formatOld and re-renders it with formatNew, for example yyyy-MM-dd in and
     * MM-dd out drops the year. An empty or null time, or one that fails to parse, returns null.
     */
    public static String getDateFormat(String formatOld, String formatNew, String time) {
        if (!TextUtils.isEmpty(time)) {
            try {
                SimpleDateFormat inputFormat = new SimpleDateFormat(formatOld, Locale.getDefault());
                Date date = inputFormat.parse(time);
                SimpleDateFormat outputFormat = new SimpleDateFormat(formatNew, Locale.getDefault());
                return outputFormat.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static final String CN_YMDHM_FORMAT = "yyyy年MM月dd日 HH时mm分";
    public static final String CN_M_FORMAT = "M月";
    public static final String CN_MD_FORMAT = "M月d日";
    public static final String CN_YMDHMS_FORMAT = "yyyy年MM月dd日 HH时mm分ss秒";
    public static final String CN_YMD_FORMAT = "yyyy年MM月dd日";
    public static final String CN_YM_FORMAT = "yyyy年M月";
    public static final String CN_HM_FORMAT = "HH时mm分";

    public static final String EN_YMDHM_FORMAT = "yyyy-MM-dd HH:mm";

    public static final String EN_MESSAGE_FORMAT = "yyyy/MM/dd HH:mm";

    public static final String EN_YMDHMS_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String EN_MD_FORMAT = "MM-dd";
    public static final String EN_M_FORMAT = "MM";
    public static final String EN_YMD_FORMAT = "yyyy-MM-dd";
    public static final String EN_HM_FORMAT = "HH:mm";
    public static final String EN_YM_FORMAT = "yyyy-MM";

    /**
     * 按格式解析日期字符串为时间戳
     *
     * @param format 日期格式
     * @param time   日期字符串
     * @return 毫秒时间戳，解析失败返回 0
     */
    public static long getDateTime(String format, String time) {
        // A failed parse returns 0, the same value as the epoch instant.
        DateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        try {
            Date date = dateFormat.parse(time);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Counts seconds from dateTime to 23:59:59.999 today. Under 86400 s gives HH:mm, so any time
     * today or later shows hours and minutes. Yesterday at 23:59:59.999 is exactly 86400 s back
     * and shows as month and day.
     */
    public static String getShortTime(long dateTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        long now = calendar.getTimeInMillis();

        long during = (now - dateTime) / 1000;

        Date date = new Date(dateTime);

        if (during < 60 * 60 * 24) {
            SimpleDateFormat format = new SimpleDateFormat(DEFAULT_HOUR);
            return format.format(date);
        } else {
            SimpleDateFormat format = new SimpleDateFormat(DEFAULT_FILE_DAY);
            return format.format(date);
        }
    }

    /**
     * Formats dateTime with EN_MESSAGE_FORMAT in the default time zone.
     */
    public static String getMessageTime(long dateTime) {
        Date date = new Date(dateTime);

        SimpleDateFormat format = new SimpleDateFormat(EN_MESSAGE_FORMAT);
        return format.format(date);
    }


    /**
     * Renders epoch milliseconds in the given pattern, using the default locale and time zone.
     */
    public static String getDateTimeStr(String format, long time) {
        DateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        Date date = new Date(time);
        return dateFormat.format(date);
    }

    /**
     * Turns milliseconds into zero-padded mm:ss, dropping leftover milliseconds: 125000 gives 125
     * s, so "02:05". Minutes are not capped at 59, so 3600000 gives "60:00".
     */
    public static String getTimeStr(long time) {
        if (time <= 0) {
            return "00:00";
        }
        long totalSeconds = time / 1000;

        int minutes = (int) (totalSeconds / 60);
        int seconds = (int) (totalSeconds % 60);

        StringBuilder builderMinutes;
        StringBuilder builderSec;

        if (minutes >= 10) {
            builderMinutes = new StringBuilder(String.valueOf(minutes));
        } else {
            builderMinutes = new StringBuilder("0");
            builderMinutes.append(minutes);
        }
        if (seconds >= 10) {
            builderSec = new StringBuilder(String.valueOf(seconds));
        } else {
            builderSec = new StringBuilder("0");
            builderSec.append(seconds);
        }
        builderMinutes.append(":");
        builderMinutes.append(builderSec);
        return builderMinutes.toString();
    }


    /**
     * optLong gives 0 for a missing or non-numeric key, and invalid JSON is caught, so it also
     * gives 0.
     */
    public static long getJsonDateTime(String key, String json) {
        long time = 0;
        try {
            JSONObject jsonObject = new JSONObject(json);
            time = jsonObject.optLong(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Compares two yyyy-MM-dd dates by day, returning 1, -1 or 0 as date1 is later, earlier or
     * equal; a parse failure also returns 0. Text after the date, such as a time, is ignored
     * because parse(String) only needs a matching prefix.
     */
    public static int compareDate(String date1, String date2) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            Date dt1 = df.parse(date1);
            Date dt2 = df.parse(date2);
            if (dt1.getTime() > dt2.getTime()) {
                LogUtil.e("日程时间大于系统时间");
                return 1;
            } else if (dt1.getTime() < dt2.getTime()) {
                LogUtil.e("日程时间小于系统时间");
                return -1;
            } else {
                return 0;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }

    /**
     * The result depends on the default Calendar's first day of week and minimal days in the first
     * week; an unparseable date gives 0.
     */
    public static int getWeekOfMonth(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date parsedDate = null;
        int week = 0;
        try {
            parsedDate = sdf.parse(date);

            Calendar calendar = Calendar.getInstance();

            calendar.setTime(parsedDate);

            week = calendar.get(Calendar.WEEK_OF_MONTH);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return week;
    }



    public static boolean isToday(Date date) {
        long millis = System.currentTimeMillis();
        Date now = new Date(millis);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String nowText = simpleDateFormat.format(now);
        // The first 10 characters of the yyyy-MM-dd HH:mm:ss text are the date part, from which
        // both day bounds are rebuilt.
        String day = nowText.substring(0, 10);
        String day_start = day + " " + "00:00:00";
        String day_end = day + " " + "23:59:59";
        Date dateStart = null;
        Date dateEnd = null;
        boolean isToday = false;
        try {
            dateStart = simpleDateFormat.parse(day_start);
            dateEnd = simpleDateFormat.parse(day_end);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Both bounds are inside today; the end bound counts to the end of its last second.
        if (!date.before(dateStart)) {
            if (date.before(new Date(dateEnd.getTime() + 1000))) {
                isToday = true;
            }
        }
        return isToday;
    }

    /**
     * Shifts Calendar.DAY_OF_WEEK, 1 for Sunday through 7 for Saturday, down to 0 through 6: a
     * Wednesday gives 4, so 3. An unparseable date also returns 0.
     */
    public static int getWeekOfDate(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date parsedDate = null;
        int week = 0;
        try {
            parsedDate = sdf.parse(date);

            Calendar calendar = Calendar.getInstance();

            calendar.setTime(parsedDate);

            Integer dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
            if (dayOfWeek - 1 >= 0) {
                week = dayOfWeek - 1;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return week;
    }

    //根据时间获取星期几
    public static String getDateWeekStr(String date) {
        // Since getWeekOfDate returns 0 for both Sunday and unparseable input, a bad date string
        // yields 周日 here.
        int weekOfDate = getWeekOfDate(date);
        String weekStr;
        if (0 == weekOfDate) {
            weekStr = "周日";
        } else if (1 == weekOfDate) {
            weekStr = "周一";
        } else if (2 == weekOfDate) {
            weekStr = "周二";
        } else if (3 == weekOfDate) {
            weekStr = "周三";
        } else if (4 == weekOfDate) {
            weekStr = "周四";
        } else if (5 == weekOfDate) {
            weekStr = "周五";
        } else if (6 == weekOfDate) {
            weekStr = "周六";
        } else {
            weekStr = "";
        }
        return weekStr;
    }
}
