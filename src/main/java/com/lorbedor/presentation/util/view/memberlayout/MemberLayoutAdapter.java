/*
 * Holds the members and the rules for drawing each one in a member row: subclasses load the avatar
 * and decide whether the admin badge shows. Changes reach the view through the notify callback,
 * which receives the current list when it is registered and on every later setData.
 */
package com.lorbedor.presentation.util.view.memberlayout;

import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies a MemberLayout with members and how to show them.
 */
public abstract class MemberLayoutAdapter<T> {
    private List<? extends T> mData = new ArrayList<>();
    private MemberLayoutNotifyCallback<T> mNotifyCallback;
    /**
     * Stored only so the view can fetch it through getMemberLayoutListener; this class never calls
     * it.
     */
    private MemberLayoutListener<T> mMemberLayoutListener;

    public abstract void displayAvatar(ImageView imgAvatar, T member);

    public abstract boolean displayAdminIcon(T member);

    public void setData(List<? extends T> data) {
        // Null becomes an empty list; the list passed in is kept, not copied.
        mData = data == null ? new ArrayList<T>() : data;
        if (mNotifyCallback != null) {
            mNotifyCallback.updateView(mData);
        }
    }

    public int size() {
        return mData.size();
    }

    public void setMemberLayoutNotifyCallback(MemberLayoutNotifyCallback<T> callback) {
        mNotifyCallback = callback;
        // Pushes the current data at once, so a view registered after setData still shows it. The
        // callback must not be null.
        callback.updateView(mData);
    }

    public MemberLayoutListener<T> getMemberLayoutListener() {
        return mMemberLayoutListener;
    }

    public void setMemberLayoutListener(MemberLayoutListener<T> listener) {
        mMemberLayoutListener = listener;
    }
}
