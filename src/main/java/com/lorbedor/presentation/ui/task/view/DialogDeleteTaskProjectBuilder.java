/*
 * Builds a MaterialDialog around a custom delete layout offering three actions: delete only the
 * current item, delete all, or cancel. The constructor inflates the layout and makes this builder
 * the click listener of the three text views. Fluent setters then change the texts and a
 * container's visibility. build attaches the inflated view, and onClick forwards each tap to the
 * callback registered through onClickCallBack.
 */
package com.lorbedor.presentation.ui.task.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DialogBuilder;

public class DialogDeleteTaskProjectBuilder extends DialogBuilder implements View.OnClickListener{
    private final Context mContext;
    private TextView mTvContent;
    private TextView mTvDeleteCurrent;
    private TextView mTvDeleteAll;
    private LinearLayout mLlOnClick;
    /**
     * Optional; while it is null, taps on the three actions do nothing.
     */
    private OnClickCallback mOnClickCallback;
    private TextView mTvCancel;
    /**
     * Filled by setMyContentView during construction and handed to customView in build.
     */
    private View mCustomView;

    public DialogDeleteTaskProjectBuilder(@NonNull Context context) {
        super(context);
        mContext = context;
        // Runs inside the constructor, so the view fields are looked up before any fluent setter
        // can be called.
        setMyContentView();

    }
    /**
     * Public and returning this, so calling it again inflates a fresh layout and replaces every
     * view reference. Texts set on the earlier views are then lost.
     */
    public  DialogDeleteTaskProjectBuilder setMyContentView(){
        // Inflated with a null parent and attachToRoot false, so the view stays detached until
        // build passes it to the dialog.
        mCustomView=LayoutInflater.from(mContext).inflate(R.layout.dialog_delete_task_project,null,false);
        mTvContent=(TextView)mCustomView.findViewById(R.id.tv_content);
        mTvDeleteCurrent=(TextView)mCustomView.findViewById(R.id.tv_only_delete_current);
        mTvDeleteAll=(TextView)mCustomView.findViewById(R.id.tv_delete_all);
        mTvCancel=(TextView)mCustomView.findViewById(R.id.tv_cancel);
        mLlOnClick=(LinearLayout)mCustomView.findViewById(R.id.ll_onclick);
        mTvDeleteCurrent.setOnClickListener(this);
        mTvDeleteAll.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
        return this;
    }

    /**
     * Each text setter takes a string resource id and does nothing if its target view was not
     * found.
     */
    public DialogDeleteTaskProjectBuilder setContent(int resId) {
        if(mTvContent!=null){
            mTvContent.setText(resId);
        }

        return this;
    }

    public DialogDeleteTaskProjectBuilder setOnlyDeleteText(int resId) {
        if(mTvDeleteCurrent!=null){
            mTvDeleteCurrent.setText(resId);
        }
        return this;
    }

    public DialogDeleteTaskProjectBuilder setDeleteAllText(int resId) {
        if(mTvDeleteAll!=null){
            mTvDeleteAll.setText(resId);
        }
        return this;
    }

    public DialogDeleteTaskProjectBuilder setCancelText(int resId) {
        if(mTvCancel!=null){
            mTvCancel.setText(resId);
        }
        return this;
    }
    public DialogDeleteTaskProjectBuilder setHasSubTask(boolean hasSubTask) {
        // true shows the ll_onclick container. false uses GONE, so the container takes no layout
        // space.
        mLlOnClick.setVisibility(hasSubTask?View.VISIBLE:View.GONE);
        return this;
    }

    @Override
    public MaterialDialog build() {
        if(mCustomView!=null){
            // The custom view and the flag true are set on the builder before super.build creates
            // the dialog from the builder's state.
            customView(mCustomView,true);
        }
        return super.build();
    }
    @Override
    @Instrumented
    public void onClick(View v) {
        // Called first on every click, before the id switch.
        VdsAgent.onClick(this, v);
        // Dispatch is by view id; any other id matches no case and does nothing.
        switch (v.getId()){
            case R.id.tv_cancel:
                if(mOnClickCallback!=null){
                    mOnClickCallback.oncancelClick();
                }
                break;
            case R.id.tv_only_delete_current:
                if(mOnClickCallback!=null){
                    mOnClickCallback.onDeleteCurrentClick();
                }
                break;
            case R.id.tv_delete_all:
                if(mOnClickCallback!=null){
                    mOnClickCallback.onDeleteAllClick();
                }
                break;
        }
    }
    public DialogDeleteTaskProjectBuilder onClickCallBack(OnClickCallback onClickCallback){
        mOnClickCallback=onClickCallback;
        return this;
    }
    public interface OnClickCallback{
        void onDeleteCurrentClick();
        void onDeleteAllClick();
        void oncancelClick();
    }
}
