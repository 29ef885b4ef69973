package com.lorbedor.presentation.ui.share.presenter;

import android.content.Intent;

import com.lorbedor.R;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.share.AmbassadorData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.share.view.IAmbassadorView;
import com.lorbedor.presentation.util.rx.RxUtil;

public class AmbassadorPresenter extends BasePresenter<IAmbassadorView> implements IAmbassadorPresenter {
    private final AmbassadorData mAmbassadorData;

    public AmbassadorPresenter(AmbassadorData ambassadorData) {
        mAmbassadorData = ambassadorData;
    }

    @Override
    public void getAmbassadorSpreadUrl() {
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

    @Override
    public void shareAmbassador(String url, int channel) {
        // The platform share SDKs are not linked; the link goes to whichever app takes text.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, url);
        Intent chooser = Intent.createChooser(intent, getString(R.string.share));
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mView.context().startActivity(chooser);
    }
}
