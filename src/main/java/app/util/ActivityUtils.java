/*
 * Static helpers for activity screens: pad a header below the status bar, show or hide the soft
 * keyboard, find the Activity behind a Context, and pass on the TLS socket factory that HttpsUtils
 * builds.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import javax.net.ssl.SSLSocketFactory;

/**
 * Screen helpers: status-bar room, the keyboard, and the Activity behind a Context.
 */
public class ActivityUtils {

    /**
     * The screens draw under a translucent status bar, so the header gets its height as top
     * padding.
     */
    public static void fitStatusBar(Context c, View v) {
        // getIdentifier returns 0 when the platform has no such dimen, so height is 0 and the
        // padding stays as it was.
        int id = c.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? c.getResources().getDimensionPixelSize(id) : 0;
        // The height is added to the existing top padding, so a second call on the same view adds
        // it again.
        v.setPadding(v.getPaddingLeft(), v.getPaddingTop() + height, v.getPaddingRight(), v.getPaddingBottom());
    }

    public static Activity getActivity(Context c) {
        // Unwraps the ContextWrapper chain until an Activity is found; an application context or
        // any context that is not a wrapper ends the loop and gives null.
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    public static void showKeyboard(View v) {
        // Posting defers the task until the view's message queue reaches it, after work already
        // queued for the view.
        v.post(new ShowKeyboardTask(v));
    }

    public static void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    public static SSLSocketFactory getSslSocketFactory() {
        return HttpsUtils.getSslSocketFactory();
    }
}
