/*
 * Shows a screen of seven single-line rows, each of which starts a different activity when tapped.
 * The layout comes from getLayoutId. setView gives the screen its title and subscribes a click
 * handler to each bound row. This screen needs no injection, presenter or data load, so those
 * hooks are empty or return null. Every handler goes through a Bundler builder and passes this
 * activity as the starting context.
 */
package com.lorbedor.presentation.ui.addressbook;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.itemlayout.ItemLayoutSingleLine;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import rx.functions.Action1;

/**
 * Marks the class for the bundler library. AddressBookFragment.onAppClick opens this screen
 * through Bundler.addressBookApplicationActivity().
 */
@RequireBundler
public class AddressBookApplicationActivity extends BaseActivityV2 {

    @BindView(R.id.il_system)
    ItemLayoutSingleLine mIlSystem;
    @BindView(R.id.il_post)
    ItemLayoutSingleLine mIlPost;
    @BindView(R.id.il_task)
    ItemLayoutSingleLine mIlTask;
    @BindView(R.id.il_schedule)
    ItemLayoutSingleLine mIlSchedule;
    @BindView(R.id.il_knowledge)
    ItemLayoutSingleLine mIlKnowledge;
    @BindView(R.id.il_file_transfer)
    ItemLayoutSingleLine mIlFileTransfer;
    /**
     * This field is bound from the id il_file_examine, so the id and the field name differ.
     */
    @BindView(R.id.il_file_examine)
    ItemLayoutSingleLine mIlExamine;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addressbook_application;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected IPresenter bindPresenter() {
        // Returning null means this screen has no presenter for the base class to manage.
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.more_feature);

        // Each row's click stream is subscribed once here, and every tap starts the matching
        // activity. setView therefore needs the row fields to be bound already.
        RxViewUtil.clicks(mIlSystem).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.messageSystemActivity().start(AddressBookApplicationActivity.this);
            }
        });

        RxViewUtil.clicks(mIlPost).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.messagePostActivity().start(AddressBookApplicationActivity.this);
            }
        });

        RxViewUtil.clicks(mIlTask).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.messageTaskActivity().start(AddressBookApplicationActivity.this);
            }
        });

        RxViewUtil.clicks(mIlSchedule).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.messageScheduleActivity().start(AddressBookApplicationActivity.this);
            }
        });

        RxViewUtil.clicks(mIlKnowledge).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The knowledge row opens the activity built by messageKCActivity.
                Bundler.messageKCActivity().start(AddressBookApplicationActivity.this);
            }
        });

        RxViewUtil.clicks(mIlFileTransfer).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Unlike the other rows, the file-transfer row opens fileTransferDetailActivity
                // rather than a message activity.
                Bundler.fileTransferDetailActivity().start(AddressBookApplicationActivity.this);
            }
        });

        RxViewUtil.clicks(mIlExamine).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.messageExamineActivity().start(AddressBookApplicationActivity.this);
            }
        });
    }

    @Override
    protected void initData() {
    }
}
