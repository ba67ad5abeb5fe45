/*
 * Retrofit interface that fetches conf/1.json as an Observable of the wrapped Config.
 */
package app.network;

import com.jalvenor.implement.mvvm.model.bean.Config;
import com.melvitix.tool.bean.Bean;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface ConfigService {
    @GET("conf/1.json")
    Observable<Bean<Config>> get();
}
