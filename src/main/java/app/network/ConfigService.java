package app.network;

import com.jalvenor.implement.mvvm.model.bean.Config;
import com.melvitix.tool.bean.Bean;

/**
 * Returns the config wrapped in Bean; callers check its code before using the data.
 */
public interface ConfigService {
    @f.m0.d_2("conf/1.json")
    d.a.d_2<Bean<Config>> get();
}
