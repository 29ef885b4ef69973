package com.lorbedor.data.model;

/**
 * A model that can stand for "nothing" instead of null.
 */
public interface IsNull {

    boolean isNull();
}
