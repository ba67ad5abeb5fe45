package app.base;

import android.content.Intent;
import android.os.Bundle;

import b.l.d.d_2;
import b.s.y;

import com.google.gson.Gson;
import com.jalvenor.implement.mvvm.view.activity.LauncherActivity;

import app.network.ConfigService;
import app.tv.listener.LauncherConfigCallback;
import app.util.ActivityStack;
import app.util.HttpsUtils;

import f.a0;
import f.e0;
import f.f0;
import f.j;
import f.j0;
import f.l0.b.k;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Base for the launcher screen. On create it builds an HTTP client and a ConfigService proxy, then
 * hands service.get() to y.u0.
 */
public abstract class BaseNetActivity extends d_2 {

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A launch that only brought the existing task forward closes this copy before registering
        // or making any request.
        boolean isBroughtToFront = (getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0;
        if (isBroughtToFront) {
            finish();
            return;
        }

        y.t0(this);
        ActivityStack.activities.add(this);

        // Only LauncherActivity may extend this class; any other subclass fails this cast with
        // ClassCastException.
        LauncherActivity activity = (LauncherActivity) this;
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.sslSocketFactory(HttpsUtils.getSslSocketFactory());
        clientBuilder.hostnameVerifier(HttpsUtils::verifyHostname);
        // A connection that is not set up within 20 seconds fails.
        clientBuilder.connectTimeout(20L, TimeUnit.SECONDS);
        f0.a retrofitBuilder = new f0.a();
        OkHttpClient client = clientBuilder.build();
        j0.b(client, "client == null");
        j0.b(client, "factory == null");
        retrofitBuilder.b = client;
        retrofitBuilder.a("https://config.example/");
        k converterFactory = new k();
        List<j.a> converterFactories = retrofitBuilder.d;
        j0.b(converterFactory, "factory == null");
        // Converters are kept in list order, so k comes before the Gson converter.
        converterFactories.add(converterFactory);
        Gson gson = new Gson();
        f.l0.a.a gsonConverterFactory = new f.l0.a.a(gson);
        List<j.a> gsonConverterFactories = retrofitBuilder.d;
        j0.b(gsonConverterFactory, "factory == null");
        gsonConverterFactories.add(gsonConverterFactory);
        f.k0.a.h callAdapterFactory = new f.k0.a.h(null, false);
        List<f.c_2.a> callAdapterFactories = retrofitBuilder.e;
        j0.b(callAdapterFactory, "factory == null");
        callAdapterFactories.add(callAdapterFactory);
        f0 retrofit = retrofitBuilder.b();

        // the service must be a plain interface
        if (!ConfigService.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        if (ConfigService.class.getInterfaces().length > 0) {
            throw new IllegalArgumentException("API interfaces must not extend other interfaces.");
        }
        if (retrofit.f_4) {
            a0 platform = a0.a;
            // When retrofit.f_4 is set, each non-static method that platform.f does not match is
            // passed to retrofit.b here.
            for (Method method : ConfigService.class.getDeclaredMethods()) {
                if (!platform.f(method) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.b(method);
                }
            }
        }
        // Every call on service goes through e0, which is bound to this retrofit instance.
        ConfigService service = (ConfigService) Proxy.newProxyInstance(ConfigService.class.getClassLoader(),
                new Class[]{ConfigService.class}, new e0(retrofit, ConfigService.class));
        y.u0(activity, service.get(), new LauncherConfigCallback(activity));
    }

    @Override
    public void onDestroy() {
        y.y0(this);
        ActivityStack.activities.remove(this);
        super.onDestroy();
    }

    @e.a.a.j(threadMode = ThreadMode.MAIN)
    public void onEvent(String music) {

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Same rule as in BaseActivity: for this request code, onPermissionsChecked runs once,
        // whatever the results.
        if (requestCode == 43096) {
            for (int grantResult : grantResults) {
                if (grantResult != 0) {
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
