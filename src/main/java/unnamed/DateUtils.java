/*
 * Static helpers that format and parse dates with fixed patterns. formatDate chooses one of four
 * shared formatters by a numeric code. parseDateTime reads the "yyyy-MM-dd HH:mm:ss" form. today
 * gives the current date in the Asia/Taipei zone. formatMonthDayWeekday turns "yyyy-MM-dd" text
 * into month/day plus a Chinese weekday character.
 */
package unnamed;


import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public abstract class DateUtils {

	public static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
	public static final SimpleDateFormat CHINESE_DATE_FORMAT = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
	public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
	public static final SimpleDateFormat CHINESE_DATE_TIME_FORMAT = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss", Locale.getDefault());

	/**
	 * Codes 1 to 4 select the pattern (1 is date-time, 3 is plain date); a null date or any other
	 * code returns null.
	 */
	public static String formatDate(Date date, int format) {
		if(date == null)
			return null;
		if(format == 1)
			return DATE_TIME_FORMAT.format(date);
		if(format == 2)
			return CHINESE_DATE_FORMAT.format(date);
		if(format == 3)
			return DATE_FORMAT.format(date);
		if(format == 4)
			return CHINESE_DATE_TIME_FORMAT.format(date);
		else
			return null;
	}

	public static String today() {
		// A new formatter is used so that setting its zone leaves the shared formatters unchanged.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		df.setTimeZone(TimeZone.getTimeZone("Asia/Taipei"));
		return df.format(new Date());
	}

	/**
	 * The input needs at least 10 characters, since substring(5, 10) takes the "MM-dd" part and
	 * turns it into "MM/dd (". If parsing fails, the Calendar keeps the current time, so the
	 * weekday shown is today's.
	 */
	public static String formatMonthDayWeekday(String date) {
		String mmdd = date.substring(5, 10).replace("-", "/") + " (";
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		String[] weekDays = {"日", "一", "二", "三", "四", "五", "六"};
		Calendar now = Calendar.getInstance();
		try {
			now.setTime(simpleDateFormat.parse(date));
		} catch (ParseException e) {
		}
		// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), hence dayOfWeek - 1 into a table that starts
		// at Sunday.
		int dayOfWeek = now.get(Calendar.DAY_OF_WEEK);
		return mmdd + weekDays[dayOfWeek - 1] + ")";
	}

	/**
	 * Returns null for null or unparseable text instead of throwing.
	 */
	public static Date parseDateTime(String dateTime) {
		try {
			return dateTime == null ? null : DATE_TIME_FORMAT.parse(dateTime);
		} catch (ParseException e) {
			return null;
		}
	}
}
