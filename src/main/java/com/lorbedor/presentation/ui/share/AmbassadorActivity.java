/*
 * Screen that fetches a share URL through the injected presenter, draws it as a QR code and lets
 * four buttons share that URL. setView wires the clicks and shrinks the layout on short screens.
 * onWindowInitialized asks the presenter for the URL, which comes back through loadData, or
 * through showError on failure. The two callbacks switch between the content layout and an empty
 * layout whose reload button repeats the request. shareUrl and qrBitmap hold the state shared by
 * loading, sharing and onDestroy.
 */
package com.lorbedor.presentation.ui.share;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.zxing.BarcodeFormat;
import com.jakewharton.rxbinding.view.RxView;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.share.component.DaggerAmbassadorModuleComponent;
import com.lorbedor.presentation.ui.share.presenter.IAmbassadorPresenter;
import com.lorbedor.presentation.ui.share.view.IAmbassadorView;
import com.lorbedor.presentation.util.qrcode.QRUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class AmbassadorActivity extends BaseActivityV2 implements IAmbassadorView {

    @Inject
    IAmbassadorPresenter mPresenter;

    @BindView(R.id.layout)
    ConstraintLayout mLayout;
    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;
    @BindView(R.id.tv_reload)
    TextView mTvReload;
    @BindView(R.id.img_qr)
    ImageView mImgQr;
    @BindView(R.id.tv_use_rule)
    TextView mTvUseRule;
    @BindView(R.id.tv_qr_title)
    TextView mTvQrTitle;
    @BindView(R.id.dbt_file_share_wechat)
    DrawableBoundsTextView mDbtFileShareWechat;
    @BindView(R.id.dbt_file_share_qq)
    DrawableBoundsTextView mDbtFileShareQq;
    @BindView(R.id.dbt_file_share_copy_link)
    DrawableBoundsTextView mDbtFileShareCopyLink;
    @BindView(R.id.dbt_file_share_more)
    DrawableBoundsTextView mDbtFileShareMore;
    @BindView(R.id.layout_card)
    CardView mLayoutCard;


    private Bitmap qrBitmap;
    /**
     * Starts empty, so a share button pressed before loadData passes an empty string rather than
     * null.
     */
    private String shareUrl = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ambassador;
    }

    @Override
    protected void initInjector() {
        // Dagger fills mPresenter from the application component, and Bundler then injects any
        // bundled extras.
        DaggerAmbassadorModuleComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(getString(R.string.recommend_to_friend));

        // The screen starts with the content showing, and showError and loadData later switch
        // between it and the empty layout.
        mLayout.setVisibility(View.VISIBLE);
        mLayoutEmpty.setVisibility(View.GONE);
        RxView.clicks(mTvReload).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Reload reuses the window-initialized path, which requests the URL again.
                onWindowInitialized();
            }
        });


        RxView.clicks(mTvUseRule).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.ambassadorRulerActivity().start(AmbassadorActivity.this);
            }
        });

        RxView.clicks(mDbtFileShareWechat).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Each share button passes the same URL with its own fixed number from 0 to 3.
                mPresenter.shareAmbassador(shareUrl, 0);
            }
        });

        RxView.clicks(mDbtFileShareQq).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.shareAmbassador(shareUrl, 1);
            }
        });

        RxView.clicks(mDbtFileShareCopyLink).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.shareAmbassador(shareUrl, 2);

            }
        });

        RxView.clicks(mDbtFileShareMore).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.shareAmbassador(shareUrl, 3);
            }
        });

        // On short screens, shrink the card, the QR image and the title padding by an eighth
        int screenHeight = DisplayUtil.getScreenHeightPixel();
        L.d("screenHeight: " + screenHeight);
        // Screens shorter than 1794 pixels get the smaller sizes, and taller ones keep the
        // layout's dimensions.
        if (screenHeight < 1794) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mLayoutCard.getLayoutParams();
            // Integer division trims an eighth, so a 320 px width becomes 320 - 40 = 280 px.
            layoutParams.width = getResources().getDimensionPixelSize(R.dimen.ambassador_card_width) - getResources().getDimensionPixelSize(R.dimen.ambassador_card_width) / 8;
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.ambassador_card_height) - getResources().getDimensionPixelSize(R.dimen.ambassador_card_height) / 8;
            mLayoutCard.setLayoutParams(layoutParams);

            LinearLayout.LayoutParams mImgQrLayoutParams = (LinearLayout.LayoutParams) mImgQr.getLayoutParams();
            mImgQrLayoutParams.width = getResources().getDimensionPixelSize(R.dimen.ambassador_qr) - getResources().getDimensionPixelSize(R.dimen.ambassador_qr) / 8;
            mImgQrLayoutParams.height = getResources().getDimensionPixelSize(R.dimen.ambassador_qr) - getResources().getDimensionPixelSize(R.dimen.ambassador_qr) / 8;
            mImgQr.setLayoutParams(mImgQrLayoutParams);

            // The title padding reuses the datepicker_header_height dimension, reduced by an
            // eighth in the same way, and is applied to top and bottom only.
            int padding = getResources().getDimensionPixelOffset(R.dimen.datepicker_header_height) - getResources().getDimensionPixelOffset(R.dimen.datepicker_header_height) / 8;
            mTvQrTitle.setPadding(0, padding, 0, padding);


        }


    }

    @Override
    protected void initData() {

    }

    @Override
    public void onWindowInitialized() {
        super.onWindowInitialized();
        // Every window initialization, including a reload click, issues a new URL request.
        mPresenter.getAmbassadorSpreadUrl();
    }

    @Override
    public void showError(Throwable exception, String defaultMessage) {
        super.showError(exception, defaultMessage);
        // Layouts are swapped only while the content is showing, so repeated errors leave the
        // empty layout as it is.
        if (mLayout.getVisibility() == View.VISIBLE) {
            mLayout.setVisibility(View.GONE);
            mLayoutEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadData(String data) {
        L.d("sharedUrl: " + data);
        // A successful load after an error brings the content back.
        if (mLayout.getVisibility() != View.VISIBLE) {
            mLayout.setVisibility(View.VISIBLE);
            mLayoutEmpty.setVisibility(View.GONE);
        }
        shareUrl = data;
        // The QR image is sized to the ImageView's current width and height, so it depends on the
        // view already having been laid out. A null result leaves the previous image in place.
        qrBitmap = QRUtil.encodeAsBitmap(shareUrl, BarcodeFormat.QR_CODE, 0xFF000000, Color.WHITE, mImgQr.getWidth(), mImgQr.getHeight());
        if (qrBitmap != null) {
            mImgQr.setImageBitmap(qrBitmap);
        }
        hideLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycling frees the bitmap's pixel memory, and nulling the field afterwards prevents a
        // second recycle.
        if (qrBitmap != null) {
            qrBitmap.recycle();
        }
        qrBitmap = null;

    }

    @Override
    public void onBackPressed() {
        // A visible progress dialog is dismissed before the normal back handling runs.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onBackPressed();
    }
}
