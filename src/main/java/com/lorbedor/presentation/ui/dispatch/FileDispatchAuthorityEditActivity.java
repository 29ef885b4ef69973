/*
 * Shows three radio choices for a knowledge Node's visibility and asks the presenter to update it
 * when the user picks a different one. Bundler.inject fills the @Arg fields, then Dagger injects
 * the presenter. initData checks the button matching mNode.visible_type and only then adds the
 * listener. The presenter reports success through onVisibleTypeUpdated, which stores the new value
 * on the node and posts the event.
 */
package com.lorbedor.presentation.ui.dispatch;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.dispatch.component.DaggerDispatchComponent;
import com.lorbedor.presentation.ui.dispatch.event.EventFileAuthorityEdit;
import com.lorbedor.presentation.ui.dispatch.presenter.IFileDispatchAuthorityEditPresenter;
import com.lorbedor.presentation.ui.dispatch.view.IFileDispatchAuthorityEditView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

/**
 * Lets the owner choose who can open a knowledge file's share link; the result is posted as an
 * EventFileAuthorityEdit tagged with mClass and mId.
 */
@RequireBundler
public class FileDispatchAuthorityEditActivity extends BaseActivityV2 implements IFileDispatchAuthorityEditView {

    @Arg
    Node mNode;

    @Arg
    Class mClass;

    @Arg
    String mId;

    @Inject
    IFileDispatchAuthorityEditPresenter mPresenter;

    @BindView(R.id.rg_authority)
    RadioGroup mRgAuthority;

    @BindView(R.id.rb_authority_close)
    RadioButton mRbAuthorityClose;

    @BindView(R.id.rb_authority_member)
    RadioButton mRbAuthorityMember;

    @BindView(R.id.rb_authority_all)
    RadioButton mRbAuthorityAll;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_dispatch_authority_edit;
    }

    @Override
    protected void initInjector() {
        // The launch arguments are read before the component injects the presenter.
        Bundler.inject(this);
        DaggerDispatchComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.share_file_preview_authority);
    }

    @Override
    protected void initData() {
        // Values other than 1, 2 and 4 leave every button unchecked.
        switch (mNode.visible_type) {
            case 1:
                mRbAuthorityClose.setChecked(true);
                break;
            case 2:
                mRbAuthorityMember.setChecked(true);
                break;
            case 4:
                mRbAuthorityAll.setChecked(true);
                break;
        }
        // The listener is added after the initial check, so showing the node's current value does
        // not send an update.
        mRgAuthority.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Same mapping as the switch above: close is 1, member is 2, anything else is 4.
                // Checking rb_authority_member gives 2.
                int visibleType = checkedId == R.id.rb_authority_close ? 1 : checkedId == R.id.rb_authority_member ? 2 : 4;
                // Picking the current value again sends nothing. In this class, mNode.visible_type
                // changes only in onVisibleTypeUpdated, after the presenter confirms.
                if (visibleType != mNode.visible_type) {
                    mPresenter.updateVisibleType(mNode, visibleType);
                }
            }
        });
    }

    @Override
    public void onVisibleTypeUpdated(int visibleType) {
        mNode.visible_type = visibleType;
        // mClass and mId from the launch arguments travel with the new value, so a subscriber can
        // match the change to the caller that passed them.
        MDEventBus.getBus().post(new EventFileAuthorityEdit(visibleType, mClass, mId));
    }
}
