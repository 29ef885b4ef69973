/*
 * Presenter for the recommend page. getAmbassadorSpreadUrl fetches the spread link from
 * AmbassadorData and hands it to the view's loadData. shareAmbassador sends a link out through
 * ShareUtil, the clipboard or the system share chooser, depending on the channel. Both methods
 * read mView, which must be set by the time they run.
 */
package com.lorbedor.presentation.ui.share.presenter;

import android.app.Activity;
import android.content.Intent;

import com.lorbedor.R;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.share.AmbassadorData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.share.view.IAmbassadorView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.share.ShareUtil;

public class AmbassadorPresenter extends BasePresenter<IAmbassadorView> implements IAmbassadorPresenter {
    private final AmbassadorData mAmbassadorData;

    public AmbassadorPresenter(AmbassadorData ambassadorData) {
        mAmbassadorData = ambassadorData;
    }

    @Override
    public void getAmbassadorSpreadUrl() {
        // The stream is bound to the presenter's destroy event first, then given its schedulers
        // and the view's loading dialog; only onNext is overridden, so errors are left to
        // SimpleSubscriber's own handling.
        mAmbassadorData.getAmbassadorSpreadUrl()
                .compose(this.<String>bindToDestroyEvent())
                .compose(RxUtil.<String>applyAsySchedulers())
                .compose(RxUtil.<String>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String url) {
                        mView.loadData(url);
                    }
                });
    }

    /**
     * Channel 0 shares to WeChat, 1 to QQ, 2 copies the link, 3 offers the apps that take text.
     */
    @Override
    public void shareAmbassador(String url, int channel) {
        if (channel == 0 || channel == 1) {
            // The view's context is cast to Activity, so channels 0 and 1 need the view to live in
            // an Activity or a ClassCastException is thrown.
            new ShareUtil.Builder((Activity) mView.context()).mTitle(getString(R.string.recommend_to_friend)).mUrl(url).build()
                    .share(channel == 0 ? ShareUtil.SharePlatForm.WECHAT : ShareUtil.SharePlatForm.QQ);
            return;
        }
        if (channel == 2) {
            AppUtil.copy(url);
            mView.showMsg(R.string.copy_success);
            return;
        }
        // Any channel other than 0, 1 or 2, such as 3 or a negative number, ends up here and
        // offers the system chooser for plain text.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, url);
        Intent chooser = Intent.createChooser(intent, getString(R.string.share));
        // The chooser may be started from a non-Activity context, which Android allows only with
        // NEW_TASK set.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mView.context().startActivity(chooser);
    }
}
