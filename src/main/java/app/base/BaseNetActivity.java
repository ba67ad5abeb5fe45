/*
 * Launcher base that first checks whether the launch only brought an existing task to the front.
 * Otherwise it registers itself, joins ActivityStack and starts the startup config request. The
 * Retrofit service uses an OkHttp client with HttpsUtils' socket factory, trust manager and host
 * check and a 20-second connect timeout. Its reply goes to a LauncherConfigCallback built around
 * this screen. onDestroy reverses the registration and the stack entry, and permission results for
 * request 43096 end in onPermissionsChecked.
 */
package app.base;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import b.s.AppHelper;

import com.google.gson.Gson;
import com.jalvenor.implement.mvvm.view.activity.LauncherActivity;

import app.network.ConfigService;
import app.tv.listener.LauncherConfigCallback;
import app.util.ActivityStack;
import app.util.HttpsUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Base for the launcher screen. On create it builds an HTTP client and a ConfigService through Retrofit, then
 * hands service.get() to AppHelper.request.
 */
public abstract class BaseNetActivity extends FragmentActivity {

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_ACTIVITY_BROUGHT_TO_FRONT means the system brought an existing activity to the
        // front. This new copy finishes at once and returns before it registers or sends any
        // request.
        boolean isBroughtToFront = (getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0;
        if (isBroughtToFront) {
            finish();
            return;
        }

        AppHelper.register(this);
        ActivityStack.activities.add(this);

        // The cast ties this base to LauncherActivity: any other subclass throws
        // ClassCastException here, after it has already been registered and added to the stack.
        LauncherActivity activity = (LauncherActivity) this;
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.sslSocketFactory(HttpsUtils.getSslSocketFactory(), HttpsUtils.TRUST_MANAGER);
        clientBuilder.hostnameVerifier(HttpsUtils::verifyHostname);
        // Only the connect phase is limited; read and write timeouts keep OkHttp's defaults.
        clientBuilder.connectTimeout(20L, TimeUnit.SECONDS);
        OkHttpClient client = clientBuilder.build();
        Gson gson = new Gson();
        // Converters are kept in list order, so the scalars converter comes before the Gson one.
        Retrofit retrofit = new Retrofit.Builder().client(client).baseUrl("https://config.example/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        ConfigService service = retrofit.create(ConfigService.class);
        AppHelper.request(activity, service.get(), new LauncherConfigCallback(activity));
    }

    @Override
    public void onDestroy() {
        AppHelper.unregister(this);
        ActivityStack.activities.remove(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String music) {

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Same handling as BaseActivity: one onPermissionsChecked call for request 43096, whatever
        // the grant results.
        if (requestCode == 43096) {
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    onPermissionsChecked();
                    return;
                }
            }
            onPermissionsChecked();
        }
    }

    public void onPermissionsChecked() {

    }

}
