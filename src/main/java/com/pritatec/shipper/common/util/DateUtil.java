/*
 * Converts between the app's date-time (yyyy-MM-dd HH:mm:ss) and date-only (yyyy-MM-dd) strings,
 * and turns a date-time into a Chinese relative label such as 2小时前. The converters share two
 * static formatters; formatRelativeTime builds its own.
 */
package com.pritatec.shipper.common.util;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@SuppressLint({ "SimpleDateFormat", "DefaultLocale" })
public class DateUtil {

    private static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    public static String currentDateTime() {
        return dateTimeFormat.format(new Date(System.currentTimeMillis()));
    }
    
    /**
     * 传入文本型时间，转换成文本型相对时间，如"2小时前"
     */
    public static String formatRelativeTime(String stringDateTime) {
    	/*
		 * 1.xx 小时前 如果="0"取整数部分取“刚刚” ,如果大于 24 小时，则按照实际日期显示，显示“ YYYY-MM-DD HH:MM ”格式，
		 * 如2015-12-23 12:14
		 *  2.xx 分钟前 如果="0"取整数部分取“刚刚” 如果大于 60 分钟，则换算成小时取整数部分，计算出具体小时数，显示“ X 小时前”
		 *  3.xx 秒前，如果="0",显示“刚刚”，如果大于 60 秒，则换算成分钟取整数部分，计算出具体分钟数，显示“ X 分钟前”
		 */
		String timeStr = null;
		try {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			// parse with a ParsePosition returns null on failure, so a bad string throws on
			// getTime and the catch yields 未知.
			Date timeDate = (Date) format.parse(stringDateTime, new ParsePosition(0));
			Date curDate = new Date();
			// Example: 150 minutes ago is 9,000,000 ms; 9000 seconds and 150 minutes are too many,
			// so the hour branch gives 2小时前. Division truncates toward zero, so less than a second
			// in the future also counts as 刚刚.
			long millis = curDate.getTime() - timeDate.getTime();
			
			//刚刚
			if (millis / 1000 < 10 && millis / 1000 >= 0) {
				timeStr = "刚刚";
			//秒
			} else if (millis / 1000 < 60 && (millis / 1000) > 0) {
				// Only 10 to 59 seconds reach here, so sec is never 0.
				int sec = (int) ((millis % 60000) / 1000);
				if (sec == 0) timeStr = "刚刚";
				else timeStr = sec + "秒前";
			//分钟
			} else if (millis / 60000 < 60 && (millis / 60000) > 0) {
				int min = (int) ((millis % 3600000) / 60000);
				if (min == 0) timeStr = "刚刚";
				else timeStr = min + "分钟前";
			//时	
			} else if (millis / 3600000 < 24 && (millis / 3600000) >= 0) {
				// Hour 0 only comes from a time one second to one hour in the future, shown as 刚刚.
				int hour = (int) (millis / 3600000);
				if (hour == 0) timeStr = "刚刚";
				else timeStr = hour + "小时前";
			//YYYY-MM-DD HH:MM	
			} else {
				// A day or more ago, or an hour or more ahead, shows as yyyy-MM-dd HH:mm.
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
				ParsePosition pos = new ParsePosition(0);
				Date strtodate = sdf.parse(stringDateTime, pos);
				String j = sdf.format(strtodate);
				timeStr = j;
			}
		} catch (Exception e) {
			timeStr = "未知";
			e.printStackTrace();
		}
		return timeStr;
	}

    public static String currentDate() {
        return dateFormat.format(new Date(System.currentTimeMillis()));
    }

    public static String dateTimeToDate(String dateTime) {
        String date = "";
        try {
            // Empty string if the input does not parse as a date-time.
            Date dTime = dateTimeFormat.parse(dateTime);
            date = dateFormat.format(dTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String dateToDateTime(String date) {
        String dateTime = "";
        try {
            // Example: a yyyy-MM-dd string becomes that day at 00:00:00; on failure the current
            // date-time is used.
            Date d = dateFormat.parse(date);
            dateTime = dateTimeFormat.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
            dateTime = DateUtil.currentDateTime();
        }
        return dateTime;
    }

    /**
     * 获取日期，解析失败则获取当前时间
     */
    public static String dateTimeToDateOrNow(String dateTime) {
    	String date = "";
    	try {
    		Date dTime = dateTimeFormat.parse(dateTime);
    		date = dateFormat.format(dTime);
    	} catch (ParseException e) {
    		e.printStackTrace();
    		date = DateUtil.currentDateTime();
    	}
    	return date;
    }

}
