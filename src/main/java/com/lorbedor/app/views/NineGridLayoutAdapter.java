package com.lorbedor.app.views;

/**
 * Supplies a NineGridLayout with its items.
 */
public interface NineGridLayoutAdapter<T> {
}
