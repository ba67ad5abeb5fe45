/*
 * Shared static helpers used across screens. They wrap EventBus registration and posting, run Rx
 * requests off the main thread, store JSON snapshots of lists in a private preferences file, and
 * request feed, reward-video, splash and interstitial ads from the ad SDK. The cache pair works
 * together: writeCache stores Gson JSON under a key, and readCache turns it back using a
 * TypeToken. sameContent compares by JSON as well, so a cached list and a fresh list can be
 * compared.
 */
package b.s;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.gson.reflect.TypeToken;

import app.ad.InterstitialAdListener;
import app.base.CallbackObserver;
import app.base.ResultCallback;
import app.util.GsonUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's shared helpers: toast, EventBus, the Rx request runner, the list cache and the ad
 * loads.
 */
public class AppHelper {

    /**
     * Class names of the activities showing an interstitial right now.
     */
    public static final Map<String, String> showingInterstitial = new HashMap<>();

    public static void register(Object o) {
        // With EventBus, registering an object that has no @Subscribe methods, or registering the
        // same object twice, throws; each register needs a matching unregister.
        EventBus.getDefault().register(o);
    }

    public static void unregister(Object o) {
        EventBus.getDefault().unregister(o);
    }

    /**
     * Delivered to every object registered at the moment of posting.
     */
    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    public static void toast(Context c, String msg) {
        Toast.makeText(c, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs the source on an io thread and hands its result to the callback on the main thread.
     */
    public static void request(Activity a, Observable o, ResultCallback cb) {
        o.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackObserver(cb));
    }

    public static <T> T readCache(Context c, String key, TypeToken<T> t) {
        // Reads the same "cache" file that writeCache fills; a missing key gives null.
        String json = c.getSharedPreferences("cache", Context.MODE_PRIVATE).getString(key, null);
        // The TypeToken keeps the generic type, so a list is rebuilt with its element beans rather
        // than as raw maps.
        return json == null ? null : GsonUtils.gson.fromJson(json, t.getType());
    }

    public static void writeCache(Context c, String key, Object value) {
        // apply writes to disk in the background, but the in-memory preferences change at once, so
        // a readCache right after it sees the new value.
        c.getSharedPreferences("cache", Context.MODE_PRIVATE).edit().putString(key, GsonUtils.toJson(value)).apply();
    }

    /**
     * True when both lists hold the same content; the beans have no equals, so their JSON is
     * compared.
     */
    public static boolean sameContent(List fresh, List held) {
        // A null held list always gives false, so the first load is treated as new content; for
        // example a fresh [a,b] against held [a,b] with the same field values serialises the same
        // and gives true.
        return held != null && GsonUtils.toJson(fresh).equals(GsonUtils.toJson(held));
    }

    public static void loadFeedAd(Activity a, TTAdNative.NativeExpressAdListener l) {
        DisplayMetrics metrics = a.getResources().getDisplayMetrics();
        // Width in dp is the screen width in pixels divided by density, for example 1080 / 3.0 =
        // 360.
        loadFeed(a, "YOUR_FEED_CODE_ID", metrics.widthPixels / metrics.density, l);
    }

    public static void loadFeedAd(Activity a, String codeId, View sizeRef, TTAdNative.NativeExpressAdListener l) {
        // Uses the view's measured width, which is 0 before layout; for example 720 px at density
        // 2.0 gives 360 dp.
        loadFeed(a, codeId, sizeRef.getWidth() / a.getResources().getDisplayMetrics().density, l);
    }

    private static void loadFeed(Activity a, String codeId, float widthDp, TTAdNative.NativeExpressAdListener l) {
        // Asks for exactly one express ad of the given width.
        TTAdSdk.getAdManager().createAdNative(a).loadNativeExpressAd(new AdSlot.Builder().setCodeId(codeId)
                .setAdCount(1).setExpressViewAcceptedSize(widthDp, 0).build(), l);
    }

    public static void loadRewardVideoAd(Activity a, String codeId, TTAdNative.RewardVideoAdListener l) {
        TTAdSdk.getAdManager().createAdNative(a).loadRewardVideoAd(new AdSlot.Builder().setCodeId(codeId)
                .setAdCount(1).build(), l);
    }

    public static void loadSplashAd(Activity a, TTAdNative.SplashAdListener l) {
        DisplayMetrics metrics = a.getResources().getDisplayMetrics();
        // The image size is the full screen in pixels, not in dp.
        TTAdSdk.getAdManager().createAdNative(a).loadSplashAd(new AdSlot.Builder().setCodeId("YOUR_SPLASH_CODE_ID")
                .setImageAcceptedSize(metrics.widthPixels, metrics.heightPixels).build(), l, 3000);
    }

    /**
     * Requests an interstitial for the activity unless one of its class is showing.
     */
    public static void loadInterstitialAd(Activity a) {
        // The guard goes by class name, so any instance of the same activity class blocks a new
        // load while an entry for that name is in the map.
        if (!showingInterstitial.containsKey(a.getClass().getName())) {
            // The express view is requested at 300 by 300 dp.
            TTAdSdk.getAdManager().createAdNative(a).loadInteractionExpressAd(new AdSlot.Builder()
                    .setCodeId("YOUR_INTERSTITIAL_CODE_ID").setAdCount(1).setExpressViewAcceptedSize(300, 300).build(),
                    new InterstitialAdListener(a));
        }
    }

    public static void onPlayScreenStart(Activity a) {
    }

    public static void onPlayScreenEnd(Activity a) {
    }
}
