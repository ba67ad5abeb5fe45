/*
 * Process-wide static holders for TV details, a Config created when the class loads, screen width
 * and height, and a splash ad; nothing synchronizes access to them.
 */
package app.state;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.jalvenor.implement.mvvm.model.bean.Config;
import com.jalvenor.implement.mvvm.model.bean.TvDetailsInfoBean;

public class AppState {
    public static TvDetailsInfoBean tvDetails;
    public static Config config = new Config();
    public static int screenWidth;
    public static int screenHeight;
    public static TTSplashAd splashAd;
}
