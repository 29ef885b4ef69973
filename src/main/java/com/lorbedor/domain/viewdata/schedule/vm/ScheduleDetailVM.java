/*
 * Wraps a ScheduleDetail as a schedule row and adds per-row state the server object doesn't carry:
 * the chosen occurrence, whether a change spans all occurrences, and the confirm, child, accepted
 * and refused flags. The helpers that derive id, user, role, sharing, color, category and member
 * counts all tolerate a missing detail. Across a Parcel, the detail goes as Gson JSON, followed by
 * recurTime and six flag bytes, in an order the Parcel constructor repeats.
 */
package com.lorbedor.domain.viewdata.schedule.vm;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.schedule.ScheduleCategory;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.data.model.net.schedule.ScheduleUser;
import com.lorbedor.domain.viewdata.base.BaseListItem;

import java.util.List;

/**
 * A schedule, or one occurrence of a recurring schedule (recurTime names the occurrence).
 * roleInThisEvent: 0 no access, 1 viewer, 2 member, 4 creator.
 */
public class ScheduleDetailVM extends BaseListItem<ScheduleDetail> implements IScheduleListItem, Parcelable {

    public static final int ROLE_MEMBER = 2;
    public static final int ROLE_CREATOR = 4;

    /**
     * Set by the caller to pick one occurrence. When it is empty, getRecurTime falls back to the
     * detail's recurringTime.
     */
    private String recurTime;
    private boolean allCalendar;
    private boolean needConfirm;
    private boolean childCalendar;
    private boolean accepted;
    private boolean refused;

    public ScheduleDetailVM() {
    }

    /**
     * Gives an empty schedule to fill in.
     */
    public void init() {
        // Replaces any existing detail with a fresh ScheduleDetail. If that detail's id starts
        // empty, isCreator returns true until the schedule gets an id.
        setData(new ScheduleDetail());
    }

    @Override
    public int getType() {
        return TYPE_SCHEDULE;
    }

    public String getId() {
        ScheduleDetail detail = getData();
        return detail == null ? null : detail.id;
    }

    public Contact getUser() {
        ScheduleDetail detail = getData();
        return detail == null ? null : detail.createAccount;
    }

    /**
     * The occurrence this row stands for; falls back to the schedule's own recurring time.
     */
    public String getRecurTime() {
        ScheduleDetail detail = getData();
        // Example: if recurTime is empty and the detail's recurringTime is T, the method returns
        // T. If recurTime is U, U is returned even when recurringTime differs. An empty string
        // counts as unset, just like null.
        if (TextUtils.isEmpty(recurTime) && detail != null) {
            return detail.recurringTime;
        }
        return recurTime;
    }

    public void setRecurTime(String recurTime) {
        this.recurTime = recurTime;
    }

    /**
     * Whether a change applies to every occurrence rather than this one only.
     */
    public boolean isAllCalendar() {
        return allCalendar;
    }

    public void setAllCalendar(boolean allCalendar) {
        this.allCalendar = allCalendar;
    }

    public boolean isNeedConfirm() {
        return needConfirm;
    }

    public void setNeedConfirm(boolean needConfirm) {
        this.needConfirm = needConfirm;
    }

    public boolean isRecur() {
        ScheduleDetail detail = getData();
        return detail != null && detail.isRecurring;
    }

    /**
     * One occurrence of a recurring schedule is selected.
     */
    public boolean isSelectRecur() {
        // Goes through getRecurTime, so a recurring detail that carries recurringTime counts as a
        // selected occurrence even if setRecurTime was never called.
        return isRecur() && !TextUtils.isEmpty(getRecurTime());
    }

    /**
     * The occurrence was edited on its own and no longer follows the series.
     */
    public boolean isChildCalendar() {
        return childCalendar;
    }

    /**
     * Called after a save: an occurrence saved without "all occurrences" becomes a child calendar.
     */
    public void updateChildCalendar() {
        // All three conditions must hold: the schedule recurs, the save was for this occurrence
        // only, and an occurrence is known. The flag is never cleared here, so once set it stays
        // for the life of the row and survives parceling.
        if (isRecur() && !allCalendar && !TextUtils.isEmpty(getRecurTime())) {
            childCalendar = true;
        }
    }

    /**
     * The current user created the schedule; a schedule not saved yet counts as the user's own.
     */
    public boolean isCreator() {
        ScheduleDetail detail = getData();
        // An empty id means the schedule is not yet saved and counts as the user's own. Otherwise
        // roleInThisEvent must equal ROLE_CREATOR (4).
        return detail != null && (TextUtils.isEmpty(detail.id) || detail.roleInThisEvent == ROLE_CREATOR);
    }

    public boolean isMember() {
        ScheduleDetail detail = getData();
        // Matches only role 2, so a creator (role 4) is not counted as a member by this check.
        return detail != null && detail.roleInThisEvent == ROLE_MEMBER;
    }

    public boolean isShare() {
        ScheduleDetail detail = getData();
        return detail != null && !TextUtils.isEmpty(detail.shareUrl);
    }

    public int getColor() {
        ScheduleDetail detail = getData();
        return detail == null ? 0 : detail.color;
    }

    public ScheduleCategory getScheduleCategory() {
        ScheduleDetail detail = getData();
        // Builds a new object on every call from three fields of the detail, so changing it leaves
        // the schedule untouched. Without a detail, the result is an empty ScheduleCategory.
        ScheduleCategory category = new ScheduleCategory();
        if (detail != null) {
            category.categoryId = detail.categoryId;
            category.categoryName = detail.categoryName;
            category.color = detail.color;
        }
        return category;
    }

    public List<ScheduleUser> getMembers() {
        ScheduleDetail detail = getData();
        return detail == null ? null : detail.members;
    }

    public List<ScheduleUser> getEmailUsers() {
        ScheduleDetail detail = getData();
        return detail == null ? null : detail.emailUsers;
    }

    /**
     * Example: 3 members and 2 email users give 5. A null list counts as 0.
     */
    public int getAllMembersCount() {
        int count = 0;
        if (getMembers() != null) {
            count += getMembers().size();
        }
        if (getEmailUsers() != null) {
            count += getEmailUsers().size();
        }
        return count;
    }

    /**
     * Members (and email guests) who confirmed.
     */
    public int getJoinMemberCount() {
        // Counts the Confirmed entries in both lists. Example: members Confirmed, Confirmed and
        // one not confirmed, plus one confirmed email user, give 3.
        int count = 0;
        if (getMembers() != null) {
            for (ScheduleUser user : getMembers()) {
                if (user.confirmStatus == ScheduleUser.ScheduleConfirmStatus.Confirmed) {
                    count++;
                }
            }
        }
        if (getEmailUsers() != null) {
            for (ScheduleUser user : getEmailUsers()) {
                if (user.confirmStatus == ScheduleUser.ScheduleConfirmStatus.Confirmed) {
                    count++;
                }
            }
        }
        return count;
    }

    public boolean isAccepted() {
        return accepted;
    }

    public void setAccepted(boolean accepted) {
        this.accepted = accepted;
    }

    public boolean isRefused() {
        return refused;
    }

    public void setRefused(boolean refused) {
        this.refused = refused;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is detail JSON, recurTime, then allCalendar, needConfirm, childCalendar,
        // accepted, refused and selected. A new field must be added at the same position in the
        // Parcel constructor.
        dest.writeString(data == null ? null : new Gson().toJson(data));
        dest.writeString(recurTime);
        dest.writeByte(allCalendar ? (byte) 1 : (byte) 0);
        dest.writeByte(needConfirm ? (byte) 1 : (byte) 0);
        dest.writeByte(childCalendar ? (byte) 1 : (byte) 0);
        dest.writeByte(accepted ? (byte) 1 : (byte) 0);
        dest.writeByte(refused ? (byte) 1 : (byte) 0);
        dest.writeByte(selected ? (byte) 1 : (byte) 0);
    }

    protected ScheduleDetailVM(Parcel in) {
        String json = in.readString();
        // A null string restores a row without a detail. The bytes that follow are read in exactly
        // the order writeToParcel wrote them.
        data = json == null ? null : new Gson().fromJson(json, ScheduleDetail.class);
        recurTime = in.readString();
        allCalendar = in.readByte() != 0;
        needConfirm = in.readByte() != 0;
        childCalendar = in.readByte() != 0;
        accepted = in.readByte() != 0;
        refused = in.readByte() != 0;
        selected = in.readByte() != 0;
    }

    public static final Creator<ScheduleDetailVM> CREATOR = new Creator<ScheduleDetailVM>() {
        @Override
        public ScheduleDetailVM createFromParcel(Parcel source) {
            return new ScheduleDetailVM(source);
        }

        @Override
        public ScheduleDetailVM[] newArray(int size) {
            return new ScheduleDetailVM[size];
        }
    };
}
