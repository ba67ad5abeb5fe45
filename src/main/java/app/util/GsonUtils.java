/*
 * Serialises objects to JSON with one shared default Gson instance.
 */
package app.util;

import com.google.gson.Gson;

public class GsonUtils {
    public static Gson gson = new Gson();

    public static String toJson(Object object){
        return gson.toJson(object);
    }
}
