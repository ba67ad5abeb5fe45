/*
 * Drives the web screen that takes a title and a URL from its intent extras. The title extra fills
 * the title view, and the url extra is loaded into the WebView. Its WebViewClient decides, for
 * each URL, whether the page loads it or another activity is started. A browsable-resolvable
 * market link is handed on, an intent URI has its selector removed, and an https link stays in the
 * WebView. The back icon finishes the screen.
 */
package com.jalvenor.implement.mvvm.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.jalvenor.implement.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void loadsTheExtrasHandsOtherSchemesOnAndGoesBack() {
        Intent intent = new Intent().putExtra("title", "广告").putExtra("url", "http://ads.example/ad/stat");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("广告", activity.binding.title.getText().toString());
        ShadowWebView web = shadowOf(activity.binding.web);
        assertEquals("http://ads.example/ad/stat", web.getLastLoadedUrl());

        // The shadow package manager resolves only the intents registered with it, so this
        // browsable market intent is given one matching store activity.
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=x")).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store";
        store.activityInfo.name = "store.Main";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(market, store);
        // Returning true means the client took the URL away from the WebView and started an
        // activity for it instead.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(activity.binding.web, "market://details?id=x"));
        Intent handedOn = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=x"), handedOn.getData());
        assertTrue(handedOn.hasCategory(Intent.CATEGORY_BROWSABLE));

        // A selector in an intent URI is dropped with its component: only browsable activities match.
        web.getWebViewClient().shouldOverrideUrlLoading(activity.binding.web,
                "intent://details?id=x#Intent;scheme=market;SEL;component=com.jalvenor.implement/.mvvm.view.activity.MainActivity;end");
        assertNull(shadowOf(activity).getNextStartedActivity().getSelector());

        // Returning false leaves the https URL to the WebView, and the next check confirms that
        // nothing was started.
        assertFalse(web.getWebViewClient().shouldOverrideUrlLoading(activity.binding.web, "https://ads.example/x"));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.iv_back_off).performClick();
        // isFinishing becomes true as soon as finish is called, so no lifecycle step is needed
        // before asserting.
        assertTrue(activity.isFinishing());
    }
}
