/*
 * Turns a yyyy-MM-dd HH:mm:ss timestamp string into a short label for display. Times less than
 * three days in the past get only the clock time, or a 昨日 or 前日 prefix when the day of month is
 * one or two behind today; all others get month, day and time. A string of another length, or one
 * that fails to parse, gives an empty string.
 */
package com.brarerio.android.colleague.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeFormatter {


    /**
     * 格式化时间: 三天内显示为"HH:mm"、"昨日 HH:mm"或"前日 HH:mm",否则为"MM-dd HH:mm"
     */
    public static String formatTime(String time) {
        String res=null;
        // Null or any length other than 19 returns "" without parsing.
        if (time!=null&&time.length()==19){
            try {
                // Formats are built on each call; parsing and formatting both use the device's
                // default time zone.
                SimpleDateFormat longFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date origin=longFormat.parse(time);


                // 几个日期格式的定义
                SimpleDateFormat monthDateFormat = new SimpleDateFormat(
                        "MM-dd HH:mm");
                SimpleDateFormat clockFormat = new SimpleDateFormat("HH:mm");
                SimpleDateFormat currentFormat = new SimpleDateFormat("dd");
                SimpleDateFormat originFormat = new SimpleDateFormat("dd");


                String currentString = currentFormat
                        .format(new Date(System.currentTimeMillis())
                        );
                // The MM-dd HH:mm form is the default result, replaced below only for recent
                // times.
                res=monthDateFormat.format(origin);
                String originString = originFormat.format(origin);
                String clockString = clockFormat.format(origin);
                // Both times are cut to whole seconds before subtracting.
                long originSeconds = origin.getTime() / 1000;
                Date current = new Date();
                long currentSeconds = current.getTime() / 1000;
                // Together the tests reduce to 0 < difference < 259200 seconds, three days,
                // because the third test implies the first two; times equal to now or in the
                // future keep the MM-dd form.
                if (currentSeconds - originSeconds <= 9999 * 24 * 3600
                        && (currentSeconds - originSeconds > 9999 * 24 * 3600
                        || currentSeconds - originSeconds <= 3 * 24 * 3600)
                        && currentSeconds - originSeconds < 3 * 24 * 3600
                        && currentSeconds - originSeconds > 0) {
                    // Only the day of month is compared, so across a month boundary none of the
                    // cases match and the MM-dd form stays; e.g. an origin on the 31st seen on the
                    // 1st, one day later, gives no prefix.
                    if (Integer.parseInt(currentString) == Integer
                            .parseInt(originString)) {
                        res=clockString;
                    } else if (Integer.parseInt(currentString) == Integer
                            .parseInt(originString) + 1) {
                        res="昨日 " + clockString;
                    } else if (Integer.parseInt(currentString) == Integer
                            .parseInt(originString) + 2) {
                        res="前日 " + clockString;
                    }

                }
            } catch (ParseException e) {
                e.printStackTrace();
                res="";
            }
        }else {
            res="";
        }
        return res;
    }
}
