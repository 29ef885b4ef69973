/*
 * Persists key-value settings and JSON payloads for the app. Primitives, strings and string sets
 * go to one private SharedPreferences file: put and delete write with apply(), the ByCommit
 * variants with commit(). JSON text goes instead to a file in the cache directory, named after the
 * key plus .json, and Gson parses it back. Each u-prefixed method puts the current user's
 * contactId in front of the key. Most of them do nothing, or return the default, when the user
 * entity reports isNull. getInstance lazily builds one shared instance, though the public
 * constructor allows others.
 */
package com.lorbedor.presentation.util.preference;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.List;
import java.util.Set;

/**
 * Every edit() chain in the class ends in apply() or commit(), so the lint check for unfinished
 * edits is silenced.
 */
@SuppressLint("CommitPrefEdits")
public class PreferenceManagerImpl implements IPreferenceManager {

    private final SharedPreferences mPreferences;
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile PreferenceManagerImpl instance;
    private static final String JSON_EXT = ".json";
    private static final String KEY = "key";
    /**
     * Holds the application context, so a long-lived instance keeps no Activity alive. It supplies
     * the cache directory for JSON files.
     */
    private Context mContext;
    /**
     * Source of the current user for the u-prefixed methods. It is read on every call, so the
     * prefix follows whoever is current at that moment.
     */
    private final GlobalEntity mGlobalEntity;

    public PreferenceManagerImpl(Context context, GlobalEntity globalEntity) {
        mPreferences = context.getSharedPreferences(KEY, Context.MODE_PRIVATE);
        mContext = context.getApplicationContext();
        mGlobalEntity = globalEntity;
    }

    /**
     * Only the first call's arguments are used; later calls return the existing instance and
     * ignore context and globalEntity.
     */
    public static PreferenceManagerImpl getInstance(Context context,
                                                    GlobalEntity globalEntity) {
        if (instance == null) {
            synchronized (PreferenceManagerImpl.class) {
                if (instance == null) {
                    instance = new PreferenceManagerImpl(context, globalEntity);
                }
            }
        }
        return instance;
    }

    @Override
    public boolean get(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    @Override
    public int get(String key, int defValue) {
        return mPreferences.getInt(key, defValue);
    }

    @Override
    public long get(String key, long defValue) {
        return mPreferences.getLong(key, defValue);
    }

    @Override
    public float get(String key, float defValue) {
        return mPreferences.getFloat(key, defValue);
    }

    @Override
    public String get(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }

    @Override
    public String getJson(String key, String defValue) {
        // Reads the cache file, not SharedPreferences, so a value stored with put(key, String) is
        // not seen here. A missing, empty or unreadable file yields defValue.
        String value = getJsonStringFromJsonFile(key);
        if (TextUtils.isEmpty(value)) {
            value = defValue;
        }
        return value;
    }

    @Override
    public <T> T getJson(String key, Class<T> clazz) {
        String value = getJsonStringFromJsonFile(key);
        // Null when the file is missing or empty; malformed JSON makes Gson throw rather than
        // return null.
        return !TextUtils.isEmpty(value) ? new Gson().fromJson(value, clazz) : null;
    }

    private String getJsonStringFromJsonFile(String jsonFileName) {
        String jsonString = null;
        // The key becomes the file name: key task_tab maps to cacheDir/task_tab.json. The system
        // may delete cache files when storage runs low, so entries here can vanish.
        File jsonFile = new File(mContext.getCacheDir(), jsonFileName + JSON_EXT);
        if (jsonFile.exists()) {
            FileInputStream stream = null;
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            try {
                stream = new FileInputStream(jsonFile);
                FileChannel fc = stream.getChannel();
                // The buffer is cleared after each chunk, so every read starts at index 0 and
                // bytes 0 to read of bb.array() are exactly the new data. A 20000-byte file is
                // copied as 8192, 8192 and 3616 bytes before read returns -1.
                ByteBuffer bb = ByteBuffer.allocate(8192);
                int read;
                while ((read = fc.read(bb)) != -1) {
                    ((Buffer) bb).flip();
                    bos.write(bb.array(), 0, read);
                    ((Buffer) bb).clear();
                }
                // Decodes with the platform default charset, the same one FileWriter uses to
                // encode in putJson.
                jsonString = bos.toString();
            } catch (IOException e) {
                // jsonString is still null here, which callers treat like a missing file.
                e.printStackTrace();
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                        bos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return jsonString;
    }

    @Override
    public <T> List<T> getJsonList(String key, final Class<T> clazz) {
        String value = getJsonStringFromJsonFile(key);
        List<T> result = null;
        if (!TextUtils.isEmpty(value)) {
            // Generics are erased at runtime, so Gson needs an explicit Type. This one describes
            // List of clazz, for example List<Foo> for Foo.class, which makes the elements Foo
            // objects.
            Type type = new ParameterizedType() {
                @Override
                public Type[] getActualTypeArguments() {
                    return new Type[]{clazz};
                }

                @Override
                public Type getOwnerType() {
                    // List is a top-level type, so it has no owner type.
                    return null;
                }

                @Override
                public Type getRawType() {
                    return List.class;
                }
            };
            result = new Gson().fromJson(value, type);
        }
        // Null, not an empty list, when the file is missing or empty.
        return result;
    }

    @Override
    public Set<String> get(String key, Set<String> defValue) {
        return mPreferences.getStringSet(key, defValue);
    }

    @Override
    public void put(String key, boolean value) {
        // apply() updates memory at once and writes to disk in the background, without reporting
        // failure.
        mPreferences.edit().putBoolean(key, value).apply();
    }

    @Override
    public void put(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    @Override
    public void put(String key, long value) {
        mPreferences.edit().putLong(key, value).apply();
    }

    @Override
    public void put(String key, float value) {
        mPreferences.edit().putFloat(key, value).apply();
    }

    @Override
    public void put(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    @Override
    public void put(String key, Set<String> values) {
        mPreferences.edit().putStringSet(key, values).apply();
    }

    @Override
    public void putJson(String key, String json) {
        // Writes only the cache file. contains(key), delete(key) and clear() act on
        // SharedPreferences and neither see nor remove it.
        String filePath = mContext.getCacheDir() + File.separator + key + JSON_EXT;
        FileWriter fileWriter = null;
        try {
            // false truncates any earlier content, so each call replaces the whole payload.
            fileWriter = new FileWriter(filePath, false);
            fileWriter.write(json);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void delete(String key) {
        mPreferences.edit().remove(key).apply();
    }

    @Override
    public void putByCommit(String key, boolean value) {
        // Unlike apply(), commit() writes to disk on the calling thread before returning. Its
        // boolean result is not passed on.
        mPreferences.edit().putBoolean(key, value).commit();
    }

    @Override
    public void putByCommit(String key, int value) {
        mPreferences.edit().putInt(key, value).commit();
    }

    @Override
    public void putByCommit(String key, long value) {
        mPreferences.edit().putLong(key, value).commit();
    }

    @Override
    public void putByCommit(String key, float value) {
        mPreferences.edit().putFloat(key, value).commit();
    }

    @Override
    public void putByCommit(String key, String value) {
        mPreferences.edit().putString(key, value).commit();
    }

    @Override
    public void putByCommit(String key, Set<String> values) {
        mPreferences.edit().putStringSet(key, values).commit();
    }

    @Override
    public void deleteByCommit(String key) {
        mPreferences.edit().remove(key).commit();
    }

    @Override
    public boolean contains(String key) {
        return mPreferences.contains(key);
    }

    @Override
    public boolean uGet(String key, boolean defValue) {
        // With contactId 42 and key task_tab the stored key is 42task_tab, with no separator
        // between the two. With no current user the stored value is not read and defValue comes
        // back.
        return checkCurUserExit() ? mPreferences.getBoolean(getUserKeyPrefix() + key, defValue) : defValue;
    }

    @Override
    public int uGet(String key, int defValue) {
        return checkCurUserExit() ? mPreferences.getInt(getUserKeyPrefix() + key, defValue) : defValue;
    }

    @Override
    public long uGet(String key, long defValue) {
        return checkCurUserExit() ? mPreferences.getLong(getUserKeyPrefix() + key, defValue) : defValue;
    }

    @Override
    public float uGet(String key, float defValue) {
        return checkCurUserExit() ? mPreferences.getFloat(getUserKeyPrefix() + key, defValue) : defValue;
    }

    @Override
    public String uGet(String key, String defValue) {
        return checkCurUserExit() ? mPreferences.getString(getUserKeyPrefix() + key, defValue) : defValue;
    }

    @Override
    public String uGetJson(String key, String defValue) {
        // The same prefix goes into the file name, so the example above reads 42task_tab.json.
        return checkCurUserExit() ? getJson(getUserKeyPrefix() + key, defValue) : defValue;
    }

    @Override
    public <T> T uGetJson(String key, Class<T> clazz) {
        return checkCurUserExit() ? getJson(getUserKeyPrefix() + key, clazz) : null;
    }

    @Override
    public <T> List<T> uGetJsonList(String key, Class<T> clazz) {
        return checkCurUserExit() ? getJsonList(getUserKeyPrefix() + key, clazz) : null;
    }

    @Override
    public Set<String> uGet(String key, Set<String> defValue) {
        return checkCurUserExit() ? mPreferences.getStringSet(getUserKeyPrefix() + key, defValue) : defValue;
    }

    @Override
    public void uPut(String key, boolean value) {
        if (checkCurUserExit()) {
            // Without a current user the write is dropped silently.
            mPreferences.edit().putBoolean(getUserKeyPrefix() + key, value).apply();
        }
    }

    @Override
    public void uPut(String key, int value) {
        if (checkCurUserExit()) {
            mPreferences.edit().putInt(getUserKeyPrefix() + key, value).apply();
        }
    }

    @Override
    public void uPut(String key, long value) {
        if (checkCurUserExit()) {
            mPreferences.edit().putLong(getUserKeyPrefix() + key, value).apply();
        }
    }

    @Override
    public void uPut(String key, float value) {
        if (checkCurUserExit()) {
            mPreferences.edit().putFloat(getUserKeyPrefix() + key, value).apply();
        }
    }

    @Override
    public void uPut(String key, String value) {
        if (checkCurUserExit()) {
            mPreferences.edit().putString(getUserKeyPrefix() + key, value).apply();
        }
    }

    @Override
    public void uPut(String key, Set<String> values) {
        if (checkCurUserExit()) {
            mPreferences.edit().putStringSet(getUserKeyPrefix() + key, values).apply();
        }
    }

    @Override
    public void uPutJson(String key, String json) {
        if (checkCurUserExit()) {
            putJson(getUserKeyPrefix() + key, json);
        }
    }

    @Override
    public void uDelete(String key) {
        if (checkCurUserExit()) {
            mPreferences.edit().remove(getUserKeyPrefix() + key).apply();
        }
    }

    @Override
    public void uPutByCommit(String key, boolean value) {
        mPreferences.edit().putBoolean(getUserKeyPrefix() + key, value).commit();
    }

    @Override
    public void uPutByCommit(String key, int value) {
        mPreferences.edit().putInt(getUserKeyPrefix() + key, value).commit();
    }

    @Override
    public void uPutByCommit(String key, long value) {
        mPreferences.edit().putLong(getUserKeyPrefix() + key, value).commit();
    }

    @Override
    public void uPutByCommit(String key, float value) {
        mPreferences.edit().putFloat(getUserKeyPrefix() + key, value).commit();
    }

    @Override
    public void uPutByCommit(String key, String value) {
        mPreferences.edit().putString(getUserKeyPrefix() + key, value).commit();
    }

    @Override
    public void uPutByCommit(String key, Set<String> values) {
        mPreferences.edit().putStringSet(getUserKeyPrefix() + key, values).commit();
    }

    @Override
    public void uDeleteByCommit(String key) {
        mPreferences.edit().remove(getUserKeyPrefix() + key).commit();
    }

    @Override
    public boolean uContains(String key) {
        // False when there is no current user, even if an entry with that prefix exists.
        return checkCurUserExit() && mPreferences.contains(getUserKeyPrefix() + key);
    }

    @Override
    public void clear() {
        // Removes every entry, including those of all users, but leaves the JSON files in the
        // cache directory.
        mPreferences.edit().clear().apply();
    }

    private String getUserKeyPrefix() {
        // The raw contactId starts both the preference keys and the JSON file names.
        return mGlobalEntity.getCurUser().contactId;
    }

    private boolean checkCurUserExit() {
        // A current user exists when the entity's isNull() is false. The uGet, uPut, uDelete and
        // uContains methods check this first.
        return !mGlobalEntity.getCurUser().isNull();
    }
}
