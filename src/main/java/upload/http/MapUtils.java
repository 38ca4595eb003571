/*
 * Reads a map value as a String, casting String values and calling toString on others; an absent
 * key or null value throws NullPointerException.
 */
package upload.http;

import java.util.Map;

public class MapUtils {

    public static String getString(Map<String, Object> map, String key){
        Object object = map.get(key);
        return object instanceof String ? (String) object : object.toString();
    }


}
