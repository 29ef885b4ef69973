/*
 * Bottom sheet shown on a long press of a previewed image. It offers saving to the device, saving
 * to the knowledge centre, an optional decode action, and cancel. Each action first dismisses the
 * sheet, then calls the registered OnActionClickCallBack if one is set; cancel only dismisses. The
 * decode row starts hidden and appears only after showQrCodeScan is called.
 */
package com.lorbedor.presentation.ui.preview.adapter;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorbedor.R;

/**
 * Long-press sheet of a previewed image: save to the device, save to the knowledge centre, and
 * (once a QR code was found in the image) decode it.
 */
public class PreviewImageLongActionBottomDialog extends BottomSheetDialog {

    private final TextView mTvDecode;
    /**
     * May stay null. Every handler checks it before calling, so without a callback the rows only
     * close the sheet.
     */
    private OnActionClickCallBack mCallBack;

    public PreviewImageLongActionBottomDialog(Context context) {
        super(context);
        // Inflated with a null parent because setContentView supplies the sheet's container.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_preview_image_long_action, null);
        setContentView(view);
        mTvDecode = (TextView) view.findViewById(R.id.tv_decode_qr_code);
        // Hidden until showQrCodeScan, so decoding is offered only when a code has been found.
        mTvDecode.setVisibility(View.GONE);
        view.findViewById(R.id.tv_save_local).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed before the callback runs, so it is already gone when the
                // callback starts its own work or opens another screen.
                doDismissDialog();
                if (mCallBack != null) {
                    mCallBack.onSaveLocalClick();
                }
            }
        });
        view.findViewById(R.id.tv_save_kc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doDismissDialog();
                if (mCallBack != null) {
                    mCallBack.onSaveKcClick();
                }
            }
        });
        mTvDecode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doDismissDialog();
                if (mCallBack != null) {
                    mCallBack.onDecodeCodeClick();
                }
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doDismissDialog();
            }
        });
    }

    /**
     * Replaces any earlier callback. Passing null leaves the rows able only to dismiss the sheet.
     */
    public void setOnActionClickCallBack(OnActionClickCallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * Offers decoding of the QR code found in the image.
     */
    public void showQrCodeScan() {
        mTvDecode.setVisibility(View.VISIBLE);
    }

    public void doDismissDialog() {
        // The isShowing check makes repeated calls harmless once the sheet is already closed.
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * The three actions of the sheet.
     */
    public interface OnActionClickCallBack {
        void onSaveLocalClick();

        void onSaveKcClick();

        void onDecodeCodeClick();
    }
}
