/*
 * Formats a millisecond duration as HH:MM:SS, or as MM:SS when it is under one hour, with each
 * part zero-padded to two digits.
 */
package app.util;

import android.annotation.SuppressLint;

@SuppressLint("SimpleDateFormat")
public class TimeUtils {

	public static String formatDuration(int times) {
		int hours;
		int minutes;
		int seconds;
		// Integer division drops leftover milliseconds. For example, 3,725,999 ms gives 3725 s,
		// which is 1 hour, 2 minutes and 5 seconds, so "01:02:05". 65,000 ms gives "01:05".
		times = times / 1000;
		hours = times / 3600;
		minutes = (times % 3600) / 60;
		seconds = (times % 60);
		String hString;
		String mString;
		String sString;
		StringBuilder hBuilder = new StringBuilder();
		if (hours > 9) {
			hBuilder.append(hours).append("");
		} else {
			hBuilder.append("0").append(hours);
		}
		hString = hBuilder.toString();

		StringBuilder mBuilder = new StringBuilder();
		if (minutes > 9) {
			mBuilder.append(minutes).append("");
		} else {
			mBuilder.append("0").append(minutes);
		}
		mString = mBuilder.toString();

		if (seconds > 9) {
			sString = seconds + "";
		} else {
			sString = "0" + seconds;
		}
		StringBuilder mDuration = hours > 0 ? new StringBuilder(hString).append(":") : new StringBuilder();
		mDuration.append(mString).append(":").append(sString);
		return mDuration.toString();
	}
}
