/*
 * Shows a bottom sheet that asks the user to confirm deleting a number of attachments, with a
 * delete text and a cancel text. The constructor builds the whole content before it stores the
 * callback. A tap on delete calls OnActionCallBack.delete and then dismisses the dialog. Cancel,
 * or a touch outside the sheet, only dismisses it.
 */
package com.lorbedor.presentation.ui.reactnative.view;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CoordinatorLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorbedor.R;
import com.lorbedor.presentation.util.res.ResUtilImpl;

public class DeleteAttachmentBottomSheet extends BottomSheetDialog implements View.OnClickListener {

    public interface OnActionCallBack {
        void delete();
    }

    private TextView mTvDelete;
    private TextView mTvCancel;
    private final OnActionCallBack mAction;

    public DeleteAttachmentBottomSheet(@NonNull Context context, int count, OnActionCallBack action) {
        super(context);
        buildDialog(count);
        mAction = action;
    }

    /**
     * Inflates the layout, wires both texts to onClick, then sizes and places the sheet container
     * so the content shows fully when the dialog opens.
     */
    private void buildDialog(int count) {
        final View dialogContentView = getLayoutInflater().inflate(R.layout.dialog_attachment_delete, null);
        mTvDelete = (TextView) dialogContentView.findViewById(R.id.tv_delete);
        mTvCancel = (TextView) dialogContentView.findViewById(R.id.tv_cancel);
        // count fills the format argument of the warning text, for example 3 when three
        // attachments are selected.
        mTvDelete.setText(new ResUtilImpl(dialogContentView.getContext()).getString(R.string.attachment_delete_warn, count));
        mTvDelete.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
        setContentView(dialogContentView);
        setCanceledOnTouchOutside(true);
        // The parent is the sheet container created by setContentView, so this lookup and
        // BottomSheetBehavior.from only work after that call.
        final View parent = (View) dialogContentView.getParent();
        final BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        // Unspecified measure specs make the content report its natural height, which becomes the
        // peek height so the collapsed sheet shows all of it.
        dialogContentView.measure(0, 0);
        behavior.setPeekHeight(dialogContentView.getMeasuredHeight());
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        parent.setLayoutParams(params);
        // Resetting to collapsed on dismiss leaves the behavior in its peek state for the next
        // time the dialog is shown.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {

            case R.id.tv_delete:
                mAction.delete();
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }
}
