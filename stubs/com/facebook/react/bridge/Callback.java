// Stand-in for React Native (its JS runtime and native libraries can't run here): plain Java shapes of the members lorbedor calls; no JavaScript is ever loaded.
package com.facebook.react.bridge;

/**
 * A JavaScript function handed to Java, called back with its arguments.
 */
public interface Callback {
    void invoke(Object... args);
}
