/*
 * Models a company as it comes from JSON (field names set by @SerializedName) and as it moves
 * through a Parcel, with the parent class's fields written and read first. Two companies are equal
 * when their companyId matches, and hashCode follows that same id. compareTo puts the
 * friend-company sentinel first and orders the rest by a status rank from getCompanyStatusSort.
 * Status codes are plain ints, limited at compile time by the Status annotation.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.base.BaseDbModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Company extends BaseDbModel implements Comparable<Company> {

    /**
     * Sentinel companyId. The one-argument constructor uses it, compareTo sorts it first and
     * isMyFriendCompany checks for it.
     */
    public static final String MY_FRIEND_COMPANY = "project_mine";

    @SerializedName("timestamp")
    public String timestamp;
    @SerializedName("project_id")
    public String companyId;
    @SerializedName("company_name")
    public String companyName;
    @SerializedName("user_num")
    public int userNum;
    //最后一天使用时间
    @SerializedName("last_day")
    public String lastDay;
    //截至日期
    @SerializedName("expire_date")
    public String expireDate;
    //企业状态  0试用 1待开启 2使用中 3待充值 4关闭
    @SerializedName("project_status")
    public int companyStatus;
    @SerializedName("project_area")
    public String companyArea;
    @SerializedName("status")
    public int status;

    @SerializedName("is_admin")
    public boolean isAdmin;

    @SerializedName("logo")
    public String avatar;

    @SerializedName("sort_key")
    public int sortKey;

    // 是否有管理的子公司
    @SerializedName("is_have_subordinate")
    public boolean isHaveSubordinate;

    @SerializedName("sub_domain")
    public String subDomain;

    @SerializedName("project_code")
    public String companyCode;

    @SerializedName("project_card")
    public CompanyCard companyCard; // 我在公司的名片信息

    @SerializedName("is_create")
    public boolean isCreate;    // 是否有权限创建合作伙伴公司

    /**
     * A card with seven string fields. The Parcel constructor must read them in the same order
     * that writeToParcel writes them.
     */
    public static class CompanyCard implements Parcelable {
        @SerializedName("project_id")
        public String companyId;    // projectId
        @SerializedName("company_name")
        public String companyName;
        @SerializedName("department")
        public String department;
        @SerializedName("job")
        public String job;
        @SerializedName("job_number")
        public String jobNumber;
        @SerializedName("work_site")
        public String workSite;
        @SerializedName("contact_phone")
        public String contactPhone;

        public CompanyCard() {}

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.companyId);
            dest.writeString(this.companyName);
            dest.writeString(this.department);
            dest.writeString(this.job);
            dest.writeString(this.jobNumber);
            dest.writeString(this.workSite);
            dest.writeString(this.contactPhone);
        }

        protected CompanyCard(Parcel in) {
            this.companyId = in.readString();
            this.companyName = in.readString();
            this.department = in.readString();
            this.job = in.readString();
            this.jobNumber = in.readString();
            this.workSite = in.readString();
            this.contactPhone = in.readString();
        }

        public static final Creator<CompanyCard> CREATOR = new Creator<CompanyCard>() {
            @Override
            public CompanyCard createFromParcel(Parcel source) {
                return new CompanyCard(source);
            }

            @Override
            public CompanyCard[] newArray(int size) {
                return new CompanyCard[size];
            }
        };
    }

    /**
     * With SOURCE retention the annotation exists only for compile-time checks, so at runtime
     * companyStatus can still hold any int, such as 7 from the server.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            Status.TRIAL,
            Status.WAIT_OPEN,
            Status.USING,
            Status.WAIT_CHARGE,
            Status.CANCEL
    })
    public @interface Status {
        int TRIAL = 0;

        int WAIT_OPEN = 1;

        int USING = 2;

        int WAIT_CHARGE = 3;

        int CANCEL = 4;
    }

    public Company() {
    }

    /**
     * Builds the sentinel company with the given display name, and through the two-argument
     * constructor it is marked USING.
     */
    public Company(String companyName) {
        this(MY_FRIEND_COMPANY, companyName);
    }

    public Company(String companyId, String companyName) {
        this.companyId = companyId;
        this.companyName = companyName;
        // Starting in USING makes isEnabled true and gives the company the top status rank in
        // compareTo.
        this.companyStatus = Company.Status.USING;
    }

    /**
     * Reads the parent's fields first, then each field in exactly the order writeToParcel writes
     * them; any change to one side must be made on the other as well.
     */
    protected Company(Parcel in) {
        super(in);
        this.timestamp = in.readString();
        this.companyId = in.readString();
        this.companyName = in.readString();
        this.userNum = in.readInt();
        this.lastDay = in.readString();
        this.expireDate = in.readString();
        this.companyStatus = in.readInt();
        this.status = in.readInt();
        this.sortKey = in.readInt();
        // Booleans travel as one byte each, 1 for true and 0 for false, matching writeToParcel.
        this.isAdmin = in.readByte() != 0;
        this.avatar = in.readString();
        this.isHaveSubordinate = in.readByte() != 0;
        this.subDomain = in.readString();
        this.companyCode = in.readString();
        // Passes CompanyCard's class loader so the nested Parcelable can be rebuilt; a null card
        // written on the other side comes back null.
        this.companyCard = in.readParcelable(CompanyCard.class.getClassLoader());
        this.isCreate = in.readByte() != 0;
    }

    /**
     * Only companyId is compared, so two objects with different names or statuses count as equal
     * when their ids match. TextUtils.equals treats two null ids as equal.
     */
    @Override
    public boolean equals(Object obj) {
        return obj != null && obj instanceof Company
                && TextUtils.equals(companyId, ((Company)obj).companyId);
    }

    /**
     * Uses companyId alone, as equals does, so equal companies always share a hash; a null id
     * hashes to 0.
     */
    @Override
    public int hashCode() {
        return companyId == null ? 0 : companyId.hashCode();
    }

    /*
     * 试用中或使用中的企业可用
     */
    public boolean isEnabled() {
        // Only TRIAL (0) and USING (2) return true; WAIT_OPEN, WAIT_CHARGE, CANCEL and unknown
        // codes return false.
        return companyStatus == Company.Status.TRIAL
                || companyStatus == Company.Status.USING;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's data goes first so the Parcel constructor's super(in) reads it back before
        // this class's fields.
        super.writeToParcel(dest, flags);
        dest.writeString(this.timestamp);
        dest.writeString(this.companyId);
        dest.writeString(this.companyName);
        dest.writeInt(this.userNum);
        dest.writeString(this.lastDay);
        dest.writeString(this.expireDate);
        dest.writeInt(this.companyStatus);
        dest.writeInt(this.status);
        dest.writeInt(this.sortKey);
        dest.writeByte(this.isAdmin ? (byte) 1 : (byte) 0);
        dest.writeString(this.avatar);
        dest.writeByte(this.isHaveSubordinate ? (byte) 1 : (byte) 0);
        dest.writeString(this.subDomain);
        dest.writeString(this.companyCode);
        dest.writeParcelable(this.companyCard, flags);
        dest.writeByte(this.isCreate ? (byte) 1 : (byte) 0);
    }

    public static final Creator<Company> CREATOR = new Creator<Company>() {
        @Override
        public Company createFromParcel(Parcel source) {
            return new Company(source);
        }

        @Override
        public Company[] newArray(int size) {
            return new Company[size];
        }
    };

    // 我的好友不排序，置于顶部
    @Override
    public int compareTo(@NonNull Company other) {
        // The sentinel check on this company runs first, so it returns -1 even when the other
        // company is also the sentinel.
        if (TextUtils.equals(MY_FRIEND_COMPANY, companyId)) {
           return -1;
        } else if (TextUtils.equals(MY_FRIEND_COMPANY, other.companyId)) {
            return 1;
        }

        // Companies with the same status compare as equal, which leaves their relative order to
        // the sort algorithm.
        if (companyStatus == other.companyStatus) {
            return 0;
        }
        // Ranks run from 1 to 6, so the difference stays between -5 and 5 and cannot overflow.
        // Example: USING (rank 1) against TRIAL (rank 2) gives 1 - 2 = -1, so the USING company
        // sorts first.
        return getCompanyStatusSort() - other.getCompanyStatusSort();
    }

    public boolean isMyFriendCompany() {
        // Unlike compareTo, this also treats a null or empty companyId as the friend company.
        return TextUtils.isEmpty(companyId) || TextUtils.equals(MY_FRIEND_COMPANY, companyId);
    }

    // 使用中1 试用2 待充值3 待开启4 已关闭5 其他6
    private int getCompanyStatusSort() {
        int newStatus;
        switch (companyStatus) {
            case Status.WAIT_OPEN:
                newStatus = 4;
                break;
            case Status.CANCEL:
                newStatus = 5;
                break;
            case Status.TRIAL:
                newStatus = 2;
                break;
            case Status.USING:
                newStatus = 1;
                break;
            case Status.WAIT_CHARGE:
                newStatus = 3;
                break;
            default:
                newStatus = 6;
                break;
        }
        return newStatus;
    }
}
