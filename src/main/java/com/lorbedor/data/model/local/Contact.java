/*
 * Holds one contact record. It is filled from JSON through the Gson names on its fields, passed
 * between Android components as a Parcelable, and stored through the Contact_Table adapter. The
 * Parcel constructor and writeToParcel must handle the fields in exactly the same order, after the
 * base class's own fields. Equality rests on contactId alone, while ordering uses the cached
 * initial, so updateInitial must run before sorting for contacts to group by letter.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.base.BaseDbModel;
import com.lorbedor.data.util.PinYinUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Contact extends BaseDbModel implements Comparable<Contact> {

    @SerializedName("account_id")
    public String contactId;

    @SerializedName("companyId")
    public String companyId;

    @SerializedName("full_name")
    public String fullName;

    @SerializedName("en_full_name")
    public String enFullName;

    @SerializedName("mobile_phone")
    public String mobilePhone;

    @SerializedName("email")
    public String email;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("company_name")
    public String companyName;

    @SerializedName("project_company_name")
    public String projectCompanyName;

    @SerializedName("profession")
    public String profession;

    @SerializedName("project_profession")
    public String projectProfession;

    @SerializedName("department")
    public String department;

    @SerializedName("mobile_name")
    public String mobileName;

    @SerializedName("status")
    public int status;

    /**
     * Starts at -2, which matches none of the FriendStatus constants; Parcel and database loading
     * overwrite it.
     */
    @SerializedName("friend_status")
    public int friendStatus = -2;

    @SerializedName("message")
    public String message;

    @SerializedName("create_time")
    public String createTime;

    @SerializedName("initial")
    public String initial;      // 首字母

    @SerializedName("isSelected")
    public boolean isSelected;

    @SerializedName("isShield")
    public boolean isShield;

    @SerializedName("is_private_mobile")
    public boolean isPrivateMobile;

    @SerializedName("is_private_email")
    public boolean isPrivateEmail;

    @SerializedName("role_id")
    public String roleId;

    @SerializedName("role_name")
    public String roleName;

    /**
     * Reads the fields in the exact order writeToParcel writes them, after the base class reads
     * its own. A field added on one side must go at the same spot on the other, or every later
     * value shifts. Any non-zero byte reads back as true.
     */
    protected Contact(Parcel in) {
        super(in);
        contactId = in.readString();
        companyId = in.readString();
        fullName = in.readString();
        enFullName = in.readString();
        mobilePhone = in.readString();
        email = in.readString();
        avatar = in.readString();
        companyName = in.readString();
        projectCompanyName = in.readString();
        profession = in.readString();
        projectProfession = in.readString();
        department = in.readString();
        mobileName = in.readString();
        status = in.readInt();
        friendStatus = in.readInt();
        message = in.readString();
        createTime = in.readString();
        initial = in.readString();
        isSelected = in.readByte() != 0;
        isShield = in.readByte() != 0;
        isPrivateMobile = in.readByte() != 0;
        isPrivateEmail = in.readByte() != 0;
        roleId = in.readString();
        roleName = in.readString();
    }

    public Contact() {
        super();
    }

    /**
     * 更新首字母
     */
    public void updateInitial() {
        // fullName is preferred over enFullName. With neither, the initial becomes "#", which
        // compareTo sorts after every other initial.
        if (!TextUtils.isEmpty(fullName)) {
            initial = PinYinUtil.getInitial(fullName);
        } else if (!TextUtils.isEmpty(enFullName)) {
            initial = PinYinUtil.getInitial(enFullName);
        } else {
            initial = "#";
        }
    }

    @Override
    public boolean equals(Object o) {
        // Only contactId counts, so two contacts with the same id but different companyId are
        // equal, and two with null ids are equal as well. hashCode follows the same rule, so
        // hash-based collections stay consistent with equals.
        return o != null && o instanceof Contact && TextUtils.equals(contactId, ((Contact) o).contactId);
    }

    @Override
    public int hashCode() {
        return contactId == null ? 0 : contactId.hashCode();
    }

    @Override
    public int compareTo(@NonNull Contact another) {
        // Different non-empty initials decide the order directly, with "#" forced last. For "B"
        // against "#" this returns -1, so "B" comes first. For "A" against "B" it returns the
        // negative String.compareTo result.
        if (!TextUtils.isEmpty(initial) && !TextUtils.isEmpty(another.initial) && !initial.equals(another.initial)) {
            if ("#".equals(initial)) {
                return 1;
            } else if ("#".equals(another.initial)) {
                return -1;
            }
            return initial.compareTo(another.initial);
        }
        // When the initials match or either is empty, names break the tie with case-sensitive
        // String.compareTo.
        if (!TextUtils.isEmpty(fullName) && !TextUtils.isEmpty(another.fullName)) {
            return fullName.compareTo(another.fullName);
        }
        if (!TextUtils.isEmpty(enFullName) && !TextUtils.isEmpty(another.enFullName)) {
            return enFullName.compareTo(another.enFullName);
        }
        // This is reached only when no pair of non-empty names exists. An empty enFullName sorts
        // before a present one, and two empty ones compare equal.
        return TextUtils.isEmpty(enFullName) ? (TextUtils.isEmpty(another.enFullName) ? 0 : -1) : 1;
    }

    /**
     * 返回大写的首字母, 首字母为空时先根据全名生成
     */
    public String getInitialUpperCase() {
        // Fills initial lazily from fullName only, without the enFullName or "#" fallbacks of
        // updateInitial. The result is kept for later calls.
        if (TextUtils.isEmpty(initial)) {
            initial = PinYinUtil.getInitial(fullName);
        }
        return initial.toUpperCase();
    }

    /**
     * An empty or null keyword matches every contact. Otherwise the keyword must appear,
     * case-sensitively, inside one of seven text fields. projectCompanyName, projectProfession and
     * mobileName are not searched.
     */
    public boolean contains(String keywords) {
        return TextUtils.isEmpty(keywords)
                || !TextUtils.isEmpty(fullName) && fullName.contains(keywords)
                || !TextUtils.isEmpty(enFullName) && enFullName.contains(keywords)
                || !TextUtils.isEmpty(department) && department.contains(keywords)
                || !TextUtils.isEmpty(profession) && profession.contains(keywords)
                || !TextUtils.isEmpty(mobilePhone) && mobilePhone.contains(keywords)
                || !TextUtils.isEmpty(email) && email.contains(keywords)
                || !TextUtils.isEmpty(companyName) && companyName.contains(keywords);
    }

    /**
     * SOURCE retention keeps these as compile-time int constants only.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FriendStatus {
        int APPLIED = 0;
        int NORMAL = 1;
        int IGNORED = 2;
        int REFUSED = 3;
        int DELETED = -1;
    }

    public @interface Status {
        int NORMAL = 1;
        int RESIGNED = 2;
        int UNACTIVE = 3;
    }

    /**
     * Required by Parcelable. It delegates to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<Contact> CREATOR = new Parcelable.Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel source) {
            return new Contact(source);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes first, matching the constructor's read order. Each boolean is
        // written as a single byte, 1 or 0.
        super.writeToParcel(dest, flags);
        dest.writeString(contactId);
        dest.writeString(companyId);
        dest.writeString(fullName);
        dest.writeString(enFullName);
        dest.writeString(mobilePhone);
        dest.writeString(email);
        dest.writeString(avatar);
        dest.writeString(companyName);
        dest.writeString(projectCompanyName);
        dest.writeString(profession);
        dest.writeString(projectProfession);
        dest.writeString(department);
        dest.writeString(mobileName);
        dest.writeInt(status);
        dest.writeInt(friendStatus);
        dest.writeString(message);
        dest.writeString(createTime);
        dest.writeString(initial);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeByte((byte) (isShield ? 1 : 0));
        dest.writeByte((byte) (isPrivateMobile ? 1 : 0));
        dest.writeByte((byte) (isPrivateEmail ? 1 : 0));
        dest.writeString(roleId);
        dest.writeString(roleName);
    }
}
