/*
 * Shared static list of live activities: the base activities add themselves on create and remove
 * themselves on destroy, so the last entry is the newest one still alive.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {

	public static List<Activity> activities = new ArrayList<>();

	/**
	 * Returns null when the list is empty.
	 */
	public static Activity getTopActivity() {
		if (activities.size() > 0)
			return activities.get(activities.size() - 1);
		return null;
	}

	/**
	 * 打开新的Activity
	 */
	public static <T extends Activity> void startActivity(Class<T> cls) {
		Activity activity = getTopActivity();
		// With no activity in the list, nothing is started.
		if (activity != null) {
			Intent intent = new Intent(activity, cls);
			activity.startActivity(intent);
		}
	}

	/**
	 * 打开新的Activity
	 */
	public static <T extends Activity> void startActivity(Class<T> cls, Bundle b) {
		Activity activity = getTopActivity();
		if (activity != null) {
			Intent intent = new Intent(activity, cls);
			intent.putExtras(b);
			activity.startActivity(intent);
		}
	}

	/**
	 * 判断是否已打开指定类的Activity
	 */
	public static boolean containsActivity(Class class1) {
		boolean isContains = false;
		for (Activity activity : activities) {
			// Only an exact class match counts; an instance of a subclass of class1 does not.
			if (activity.getClass() == class1) {
				isContains = true;
				break;
			}
		}
		return isContains;
	}
}
