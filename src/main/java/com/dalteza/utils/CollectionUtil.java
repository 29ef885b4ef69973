/*
 * Size and emptiness checks for collections that treat null as an empty collection, so callers
 * need no null test first.
 */
package com.dalteza.utils;

import java.util.Collection;

public class CollectionUtil {
    private CollectionUtil() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * The size, 0 for null.
     */
    public static int getSize(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }
}
