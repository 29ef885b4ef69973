package com.lorbedor.app.common;

/**
 * Work to run once something has finished.
 */
public interface Callback {

    void execute();
}
