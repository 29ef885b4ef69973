// Stand-in for Fresco's entry point: Fresco 1.x (served) needs com.android.internal.util.Predicate,
// which Android 15 (Robolectric's host) no longer has, so its image pipeline can't load here.
// The app shows its images with Glide (ImageLoader), so there is nothing to set up.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

public class Fresco {
    private Fresco() {
    }

    public static void initialize(Context context) {
    }
}
