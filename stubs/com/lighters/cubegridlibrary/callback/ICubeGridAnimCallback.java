// Stand-in for lighters CubeGrid (not served here): an image animated as a grid of cubes, only the members lorbedor calls.
package com.lighters.cubegridlibrary.callback;

/**
 * Told when the cube animation starts, finishes a loop (counted from 1) and ends.
 */
public interface ICubeGridAnimCallback {
    void onAnimStart();

    void onAnimExecute(int curLoopCount);

    void onAnimEnd();
}
