// Stand-in for the Bundler library's annotations (not served here): only what lorbedor's hand-kept
// generated Bundler code and screens use; no annotation processor reads it.
package in.workarounds.bundler.annotations;

import android.util.Log;

public class Utils {

    private Utils() {
    }

    /**
     * Returns value cast to the type named by typeName when it is an instance of that type;
     * otherwise (also for a null value) returns defaultValue, logging a mismatch under tag.
     */
    @SuppressWarnings("unchecked")
    public static <T> T silentCast(String name, Object value, String typeName, Object defaultValue, String tag) {
        if (value == null) {
            return (T) defaultValue;
        }
        String rawName = typeName;
        int generic = rawName.indexOf('<');
        if (generic >= 0) {
            rawName = rawName.substring(0, generic);
        }
        try {
            Class<?> type = Class.forName(rawName.trim(), false, Utils.class.getClassLoader());
            if (type.isInstance(value)) {
                return (T) value;
            }
        } catch (ClassNotFoundException e) {
            Log.e(tag, "Unknown type " + typeName + " for " + name, e);
            return (T) defaultValue;
        }
        Log.e(tag, name + " holds a " + value.getClass().getName() + ", not a " + typeName
                + "; using the default value");
        return (T) defaultValue;
    }
}
