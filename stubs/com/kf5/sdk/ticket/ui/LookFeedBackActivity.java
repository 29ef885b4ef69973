// Stand-in for the KF5 customer-service SDK (not served here): its service can't be reached here, so requests fail and its screens close at once; only the members lorbedor calls.
package com.kf5.sdk.ticket.ui;

import android.app.Activity;
import android.os.Bundle;

public class LookFeedBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
