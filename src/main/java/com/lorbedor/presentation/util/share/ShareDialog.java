/*
 * Shows a full-width dialog at the bottom of the screen with four share targets and passes the
 * chosen one to the ShareUtil given at construction. The constructor builds the whole view, so the
 * dialog is ready to show when it returns. Each tap calls ShareUtil.share with one SharePlatForm
 * flag and then dismisses the dialog.
 */
package com.lorbedor.presentation.util.share;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.dalteza.utils.DisplayUtil;

public class ShareDialog extends Dialog implements View.OnClickListener {
    
    private Context mContext;
    private ShareUtil mShareUtil;
    /**
     * The ShareUtil is kept for the dialog's whole lifetime and must not be null, because every
     * click handler uses it.
     */
    public ShareDialog(Context context, ShareUtil shareUtil) {
        super(context, R.style.MyDialogStyleBottom);
        mContext = context;
        mShareUtil = shareUtil;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_share, null);
        setContentView(view);
        Window dialogWindow = getWindow();
        // The layout params are edited in place and only take effect when they are written back
        // with setAttributes below.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER);
        // The width is the screen width read through the application context, so the sheet spans
        // the whole screen whatever context opened the dialog.
        lp.width = DisplayUtil.getScreenWidthPixel(LorbedorApp.getContext());
        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        lp.alpha = 1.0f;
        // An alpha of 1.0 keeps the dialog opaque, while a dimAmount of 0.6 darkens the window
        // behind it.
        lp.dimAmount = 0.6f;
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(true);

        // Each id is cast to TextView, so the layout must declare these views as TextView or a
        // subclass, or the cast fails.
        TextView tv_wechat = (TextView) view.findViewById(R.id.rl_dialog_share_wechat);
        TextView tv_wechat_circle = (TextView) view.findViewById(R.id.rl_dialog_share_wechat_circle);
        TextView tv_qq = (TextView) view.findViewById(R.id.rl_dialog_share_qq);
        TextView tv_other = (TextView) view.findViewById(R.id.rl_dialog_share_other);
        tv_wechat.setOnClickListener(this);
        tv_wechat_circle.setOnClickListener(this);
        tv_qq.setOnClickListener(this);
        tv_other.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The analytics agent receives the click before the dispatch below.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.rl_dialog_share_wechat:
                mShareUtil.share(ShareUtil.SharePlatForm.WECHAT);
                dismiss();
                break;
            case R.id.rl_dialog_share_wechat_circle:
                mShareUtil.share(ShareUtil.SharePlatForm.WECHAT_CIRCLE);
                dismiss();
                break;
            case R.id.rl_dialog_share_qq:
                mShareUtil.share(ShareUtil.SharePlatForm.QQ);
                dismiss();
                break;
            // OTHER is 0, so ShareUtil.share matches none of its bit tests and falls through to
            // the plain-text system share.
            case R.id.rl_dialog_share_other:
                mShareUtil.share(ShareUtil.SharePlatForm.OTHER);
                dismiss();
                break;
        }
    }
}
