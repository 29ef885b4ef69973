/*
 * Compares two snapshots of chat sessions for DiffUtil so a session list can be updated item by
 * item instead of being redrawn whole. Sessions match by id. A matched pair counts as unchanged
 * only if its display fields, its message send status and its message text all agree. For pairs
 * that differ, getChangePayload returns a Bundle holding only the changed fields under string
 * keys, which a binder can apply as a partial update.
 */
package com.lorbedor.presentation.ui.chat.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;
import android.text.TextUtils;

import com.lorbedor.data.model.local.chat.Session;
import com.dalteza.assist.L;

import java.util.List;

public class SessionDiffUtil extends DiffUtil.Callback {
    private List<Session> oldSessionList;
    private List<Session> newSessionList;

    public SessionDiffUtil(List<Session> oldSessionList, List<Session> newSessionList) {
        this.oldSessionList = oldSessionList;
        this.newSessionList = newSessionList;
    }

    @Override
    public int getOldListSize() {
        // A null list counts as empty, so DiffUtil never asks the position methods about that
        // side, which is why they do no null checks of their own.
        return oldSessionList != null ? oldSessionList.size() : 0;
    }

    @Override
    public int getNewListSize() {
        return newSessionList != null ? newSessionList.size() : 0;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Identity is the id alone, and TextUtils.equals treats two null ids as the same item.
        return TextUtils.equals(oldSessionList.get(oldItemPosition).id, newSessionList.get(newItemPosition).id);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        boolean result = false;
        Session oldSession = oldSessionList.get(oldItemPosition);
        Session newSession = newSessionList.get(newItemPosition);
        if (TextUtils.equals(oldSession.avatar, newSession.avatar) &&
                oldSession.count == newSession.count &&
                TextUtils.equals(oldSession.name, newSession.name) &&
                TextUtils.equals(oldSession.createTime, newSession.createTime) &&
                TextUtils.equals(oldSession.draft, newSession.draft) &&
                TextUtils.equals(oldSession.at_idlist_string, newSession.at_idlist_string) &&
                oldSession.weakNum == newSession.weakNum &&
                oldSession.ispost == newSession.ispost &&
                oldSession.ispush == newSession.ispush) {
            // If either msg is null this throws, and the catch returns false without logging, so
            // any pair where a message is missing is always reported as changed.
            try {
                if (oldSession.msg.sendStatus != newSession.msg.sendStatus) {
                    return false;
                }
            } catch (Exception e) {
                return result;
            }
            try {
                // Text is compared through the nested msg.msg.con; a null anywhere in that chain
                // is logged and leaves the result false.
                if (TextUtils.equals(oldSession.msg.msg.con, newSession.msg.msg.con)) {
                    result = true;
                }
            } catch (Exception e) {
                L.e(e);
            }
        }

        return result;
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // Starts empty and gains an entry only for each field that differs. Example: count going
        // from 3 to 5, with both messages present and nothing else changed, yields a Bundle
        // holding only key_count = 5.
        Bundle payload = new Bundle();
        if (oldSessionList != null &&
                !oldSessionList.isEmpty() &&
                newSessionList != null &&
                !newSessionList.isEmpty()) {
            Session oldSession = oldSessionList.get(oldItemPosition);
            Session newSession = newSessionList.get(newItemPosition);
            if (!TextUtils.equals(oldSession.avatar, newSession.avatar)) {
                payload.putString("key_avatar", newSession.avatar);
            }

            try {
                if (!TextUtils.equals(oldSession.msg.msg.con, newSession.msg.msg.con)) {
                    // Sends the whole new message object rather than only its text, and still
                    // sends it when the nested chain cannot be read.
                    payload.putParcelable("key_msg", newSession.msg);
                }
            } catch (Exception e) {
                L.e(e);
                payload.putParcelable("key_msg", newSession.msg);
            }
            if (oldSession.count != newSession.count) {
                payload.putInt("key_count", newSession.count);
            }
            if (!TextUtils.equals(oldSession.name, newSession.name)) {
                payload.putString("key_name", newSession.name);
            }
            if (!TextUtils.equals(oldSession.createTime, newSession.createTime)) {
                payload.putString("key_create_time", newSession.createTime);
            }
            if (!TextUtils.equals(oldSession.draft, newSession.draft)) {
                // A draft change also carries the mention list, so the binder receives both
                // together.
                payload.putString("key_draft", newSession.draft);
                payload.putString("key_at_list", newSession.at_idlist_string);
            }
            if (!TextUtils.equals(oldSession.at_idlist_string, newSession.at_idlist_string)) {
                payload.putString("key_at_list", newSession.at_idlist_string);
            }
            if (oldSession.weakNum != newSession.weakNum) {
                payload.putInt("key_weak_num", newSession.weakNum);
            }
            try {
                // May overwrite the key_msg set above with the same object, so a text change and a
                // status change still produce a single message entry.
                if (oldSession.msg.sendStatus != newSession.msg.sendStatus) {
                    payload.putParcelable("key_msg", newSession.msg);
                }
            } catch (Exception e) {
                payload.putParcelable("key_msg", newSession.msg);
            }
            if (oldSession.ispost != newSession.ispost) {
                payload.putInt("key_notify", newSession.weakNum);
            }
            if (oldSession.ispush != newSession.ispush) {
                payload.putInt("key_notify", newSession.weakNum);
            }
        }

        return payload;
    }
}
