// Stand-in for the end of the device's back key (test code): where a screen hands back on to the
// framework (Activity.onBackPressed), the system finishes it through its finish(), so a screen's own
// finish() runs; Robolectric's Activity finishes it without calling the screen's finish().
package com.lorbedor.start;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;

@Implements(Activity.class)
public class BackKeyStandIn extends ShadowActivity {
    @RealObject
    private Activity activity;

    @Implementation
    @Override
    protected void onBackPressed() {
        activity.finish();
    }
}
