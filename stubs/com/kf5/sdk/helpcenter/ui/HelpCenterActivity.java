// Stand-in for the KF5 customer-service SDK (not served here): its help centre answers with the categories it holds and shows them on a plain screen; only the members lorbedor calls.
package com.kf5.sdk.helpcenter.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kf5.sdk.helpcenter.api.HelpCenterHttpAPI;

/**
 * The help centre: its title and categories.
 */
public class HelpCenterActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(this);
        title.setText("Help center");
        title.setTextSize(20);
        list.addView(title);
        for (String category : HelpCenterHttpAPI.CATEGORIES) {
            TextView row = new TextView(this);
            row.setText(category);
            row.setPadding(0, padding, 0, 0);
            list.addView(row);
        }
        setContentView(list);
    }
}
