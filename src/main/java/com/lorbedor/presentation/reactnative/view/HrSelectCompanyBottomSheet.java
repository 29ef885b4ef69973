/*
 * Builds a bottom sheet of HR companies. A title is shown only when non-empty, followed by one
 * inflated row per HrSheet in list order, each with its name, unread count and icon. Tapping a row
 * dismisses the sheet and passes that row's list index to the callback.
 */
package com.lorbedor.presentation.reactnative.view;

import android.app.Activity;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.react.bridge.Callback;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.HrSheet;

import java.util.List;

/**
 * A bottom sheet listing HR companies with their icons and unread counts; the chosen index goes
 * back to JavaScript through the callback.
 */
public class HrSelectCompanyBottomSheet extends BottomSheetDialog {

    public HrSelectCompanyBottomSheet(Activity activity, String title, List<HrSheet> sheets, final Callback callback) {
        super(activity);
        // Inflated with no parent because setContentView later attaches it to the dialog.
        View root = LayoutInflater.from(activity).inflate(R.layout.dialog_hr_select_company, null);
        TextView tvTitle = (TextView) root.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        LinearLayout container = (LinearLayout) root.findViewById(R.id.ll_container);
        for (int i = 0; i < sheets.size(); i++) {
            // Copied into a final local so each click listener keeps its own row index; for
            // example, the third row reports 2.
            final int index = i;
            HrSheet sheet = sheets.get(i);
            // Inflated against the container without attaching, so its layout params resolve; it
            // is added explicitly at the end of the loop.
            View item = LayoutInflater.from(activity).inflate(R.layout.item_hr_select_company, container, false);
            ((TextView) item.findViewById(R.id.tv_name)).setText(sheet.title);
            TextView tvCount = (TextView) item.findViewById(R.id.tv_count);
            tvCount.setText(String.valueOf(sheet.newCount));
            // A count of zero or less hides the badge.
            tvCount.setVisibility(sheet.newCount > 0 ? View.VISIBLE : View.GONE);
            ImageView ivIcon = (ImageView) item.findViewById(R.id.iv_icon);
            // The icon string is looked up as a drawable name. An empty name skips the lookup and
            // yields 0.
            int iconRes = TextUtils.isEmpty(sheet.icon) ? 0 : ResUtil.getIdentifier(sheet.icon, "drawable");
            // 0 means no drawable was found, so the icon view is hidden instead of left blank.
            if (iconRes != 0) {
                ivIcon.setImageResource(iconRes);
            } else {
                ivIcon.setVisibility(View.GONE);
            }
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet closes even when the callback is null.
                    dismiss();
                    if (callback != null) {
                        callback.invoke(index);
                    }
                }
            });
            // MATCH_PARENT width makes each row span the sheet.
            container.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(root);
    }
}
