/*
 * Declares a typed key-value store in two mirrored halves with the same operations: plain methods
 * for shared values and u-prefixed methods for per-user ones. Readers take a default to return
 * when the key is absent, and each put has a ByCommit twin. JSON is kept as a string, written with
 * putJson and read back either raw or parsed into one object or a list of a given class.
 */
package com.lorbedor.domain.viewdata.util;

import java.util.List;
import java.util.Set;

/**
 * Key-value preferences. Plain methods share one store across users; the u-prefixed methods are
 * kept per logged-in user. The ByCommit variants write synchronously.
 */
public interface IPreferenceManager {

    /**
     * The type of the default picks the overload, so get(key, 0) reads an int while get(key, 0L)
     * reads a long.
     */
    boolean get(String key, boolean defValue);

    int get(String key, int defValue);

    long get(String key, long defValue);

    float get(String key, float defValue);

    String get(String key, String defValue);

    /**
     * Returns the stored JSON text unparsed, unlike the two getJson overloads that take a class.
     */
    String getJson(String key, String defValue);

    <T> T getJson(String key, Class<T> clazz);

    <T> List<T> getJsonList(String key, Class<T> clazz);

    Set<String> get(String key, Set<String> defValue);

    void put(String key, boolean value);

    void put(String key, int value);

    void put(String key, long value);

    void put(String key, float value);

    void put(String key, String value);

    void put(String key, Set<String> values);

    void putJson(String key, String json);

    void delete(String key);

    void putByCommit(String key, boolean value);

    void putByCommit(String key, int value);

    void putByCommit(String key, long value);

    void putByCommit(String key, float value);

    void putByCommit(String key, String value);

    void putByCommit(String key, Set<String> values);

    void deleteByCommit(String key);

    /**
     * Lets a caller tell an absent key from one stored with a value equal to the default.
     */
    boolean contains(String key);

    boolean uGet(String key, boolean defValue);

    int uGet(String key, int defValue);

    long uGet(String key, long defValue);

    float uGet(String key, float defValue);

    String uGet(String key, String defValue);

    String uGetJson(String key, String defValue);

    <T> T uGetJson(String key, Class<T> clazz);

    <T> List<T> uGetJsonList(String key, Class<T> clazz);

    Set<String> uGet(String key, Set<String> defValue);

    void uPut(String key, boolean value);

    void uPut(String key, int value);

    void uPut(String key, long value);

    void uPut(String key, float value);

    void uPut(String key, String value);

    void uPut(String key, Set<String> values);

    void uPutJson(String key, String json);

    void uDelete(String key);

    void uPutByCommit(String key, boolean value);

    void uPutByCommit(String key, int value);

    void uPutByCommit(String key, long value);

    void uPutByCommit(String key, float value);

    void uPutByCommit(String key, String value);

    void uPutByCommit(String key, Set<String> values);

    void uDeleteByCommit(String key);

    boolean uContains(String key);

    void clear();
}
