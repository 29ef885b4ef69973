package com.lorbedor.bubble.enumtype;

/**
 * The side of a bubble its arrow sits on.
 */
public enum ArrowLocation {
    TOP, BOTTOM
}
