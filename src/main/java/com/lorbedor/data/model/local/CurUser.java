/*
 * Models a user profile as a Contact subtype that Gson fills from JSON keys, DBFlow stores and
 * Android parcels between components. Job and Education rows live in their own tables. getJobs and
 * getEducations fall back to a query on those tables, matched on curUserId against this user's
 * contactId, when the in-memory list is null or empty. save sets the linking fields before calling
 * the parent save. The shared NULL instance stands for "no user", and isNull reports it or any
 * other user without a contactId.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.IsNull;
import com.lorbedor.data.model.local.base.BaseDbModel;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collections;
import java.util.List;

public class CurUser extends Contact implements IsNull {
    /**
     * Source-only marker for the int codes kept in gender: 0 for not filled, 1 and 2 for the two
     * choices. JSON without a gender key leaves the field at 0, which is NotFilled.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Gender {
        int NotFilled = 0;
        int Man = 1;
        int Woman = 2;
    }

    /**
     * Every instance starts with id 1. It is an Integer, so a JSON null or a parcelled null stays
     * null instead of turning into 0.
     */
    @SerializedName("id") public Integer id = 1;
    @SerializedName("user_id")public String userId;
    @SerializedName("project_id")public String projectId;
    @SerializedName("grade") public String grade;
    @SerializedName("mark")    public String mark;
    @SerializedName("birth") public String birth;
    @SerializedName("company") public String company;
    @SerializedName("job") public String job;
    @SerializedName("city") public String city;
    @SerializedName("job_number") public String jobNumber;
    @SerializedName("work_site") public String workSite;
    @SerializedName("followed_status") public String followedStatus;
    @SerializedName("licence") public String licence;
    @SerializedName("unit_name") public String unitName;
    @SerializedName("gender") public int gender;

    @SerializedName("account_type") public String accountType; //用来判断企业账户
    @SerializedName("expire_date") public String expireDate;
    @SerializedName("is_verify") public boolean isVerify;
    @SerializedName("select_scale") public boolean selectScale;

    @SerializedName("jobs") public List<Job> jobs;
    @SerializedName("educations") public List<Education> educations;

    private static final String COMPANY_USER_ACCOUNT = "企业账号";

    /**
     * Shared sentinel whose contactId is empty, so isNull returns true for it. Its strings read as
     * "" instead of null.
     */
    public static final CurUser NULL = new NullCurUser();

    public CurUser() {
    }

    /**
     * True only when accountType equals COMPANY_USER_ACCOUNT and expireDate is non-empty. A null
     * accountType gives false because equals is called on the constant. A matching type with a
     * null or "" expireDate also gives false.
     */
    public boolean isCompanyAccount() {
        //accountType 用来判断企业账户
        return COMPANY_USER_ACCOUNT.equals(accountType)
                && !TextUtils.isEmpty(expireDate);
    }

    /**
     * Loads Job rows whose curUserId equals this user's contactId and keeps the result in jobs. An
     * empty list counts as missing, so a user with no jobs runs the query again on every call. A
     * list that already has entries, from JSON or a parcel, is returned as is.
     */
    public List<Job> getJobs() {
        if (jobs == null || jobs.isEmpty()) {
            jobs = SQLite.select().from(Job.class).where(Job_Table.curUserId.eq(contactId)).queryList();
        }
        return jobs;
    }

    /**
     * Works like getJobs for Education rows; an empty result is queried again on the next call.
     */
    public List<Education> getEducations() {
        if (educations == null || educations.isEmpty()) {
            educations = SQLite.select().from(Education.class).where(Education_Table.curUserId.eq(contactId)).queryList();
        }
        return educations;
    }

    /**
     * 工作经历
     */
    public static class Job extends BaseDbModel {
        @SerializedName("auto_id") public int autoId;
        @SerializedName("des") public String des;
        @SerializedName("end_date") public String endDate;
        @SerializedName("company_name") public String companyName;
        @SerializedName("start_date") public String startDate;
        @SerializedName("job") public String job;

        public Job() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Parent fields go first, matching super(in) in the Parcel constructor. The six fields
            // below must keep the same order and types as their reads.
            super.writeToParcel(dest, flags);
            dest.writeInt(this.autoId);
            dest.writeString(this.des);
            dest.writeString(this.endDate);
            dest.writeString(this.companyName);
            dest.writeString(this.startDate);
            dest.writeString(this.job);
        }

        protected Job(Parcel in) {
            super(in);
            this.autoId = in.readInt();
            this.des = in.readString();
            this.endDate = in.readString();
            this.companyName = in.readString();
            this.startDate = in.readString();
            this.job = in.readString();
        }

        /**
         * createTypedArrayList in CurUser(Parcel) uses this to rebuild each jobs entry.
         */
        public static final Parcelable.Creator<Job> CREATOR = new Parcelable.Creator<Job>() {
            @Override
            public Job createFromParcel(Parcel source) {
                return new Job(source);
            }

            @Override
            public Job[] newArray(int size) {
                return new Job[size];
            }
        };
    }

    /**
     * 教育经历
     */
    public static class Education extends BaseDbModel {
        @SerializedName("auto_id") public int autoId;
        @SerializedName("lesson") public String lesson;
        @SerializedName("end_date") public String endDate;
        @SerializedName("school_name") public String schoolName;
        @SerializedName("start_date") public String startDate;
        @SerializedName("education") public String education;

        public Education() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Works like Job: parent fields first, then the six fields in the exact order
            // Education(Parcel) reads them.
            super.writeToParcel(dest, flags);
            dest.writeInt(this.autoId);
            dest.writeString(this.lesson);
            dest.writeString(this.endDate);
            dest.writeString(this.schoolName);
            dest.writeString(this.startDate);
            dest.writeString(this.education);
        }

        protected Education(Parcel in) {
            super(in);
            this.autoId = in.readInt();
            this.lesson = in.readString();
            this.endDate = in.readString();
            this.schoolName = in.readString();
            this.startDate = in.readString();
            this.education = in.readString();
        }

        public static final Parcelable.Creator<Education> CREATOR = new Parcelable.Creator<Education>() {
            @Override
            public Education createFromParcel(Parcel source) {
                return new Education(source);
            }

            @Override
            public Education[] newArray(int size) {
                return new Education[size];
            }
        };
    }

    /**
     * Returns the result of super.save().
     */
    @Override
    public boolean save() {
        // Sets curUserId to this user's contactId, the key the Job and Education queries match on.
        curUserId = contactId;
        // Each saved CurUser gets this fixed companyId, overwriting any earlier value.
        companyId = "project_mine";
        return super.save();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match CurUser(Parcel) exactly, after the Contact fields written by
     * super.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeValue tags the value's type, so a null id comes back as null through readValue in
        // the constructor.
        dest.writeValue(this.id);
        dest.writeString(this.userId);
        dest.writeString(this.projectId);
        dest.writeString(this.grade);
        dest.writeString(this.mark);
        dest.writeString(this.birth);
        dest.writeString(this.company);
        dest.writeString(this.job);
        dest.writeString(this.city);
        dest.writeString(this.jobNumber);
        dest.writeString(this.workSite);
        dest.writeString(this.followedStatus);
        dest.writeString(this.licence);
        dest.writeString(this.unitName);
        dest.writeInt(this.gender);
        dest.writeString(this.accountType);
        dest.writeString(this.expireDate);
        // Each boolean goes out as one byte, 1 or 0; the reader maps any non-zero byte back to
        // true.
        dest.writeByte(this.isVerify ? (byte) 1 : (byte) 0);
        dest.writeByte(this.selectScale ? (byte) 1 : (byte) 0);
        // writeTypedList writes -1 for a null list, and createTypedArrayList turns that back into
        // null. Elements carry no class name, so the reader must use Job.CREATOR and then
        // Education.CREATOR, in this order.
        dest.writeTypedList(this.jobs);
        dest.writeTypedList(this.educations);
    }

    protected CurUser(Parcel in) {
        super(in);
        // The cast relies on writeToParcel having written an Integer or null at this position.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.userId = in.readString();
        this.projectId = in.readString();
        this.grade = in.readString();
        this.mark = in.readString();
        this.birth = in.readString();
        this.company = in.readString();
        this.job = in.readString();
        this.city = in.readString();
        this.jobNumber = in.readString();
        this.workSite = in.readString();
        this.followedStatus = in.readString();
        this.licence = in.readString();
        this.unitName = in.readString();
        this.gender = in.readInt();
        this.accountType = in.readString();
        this.expireDate = in.readString();
        this.isVerify = in.readByte() != 0;
        this.selectScale = in.readByte() != 0;
        this.jobs = in.createTypedArrayList(Job.CREATOR);
        this.educations = in.createTypedArrayList(Education.CREATOR);
    }

    public static final Parcelable.Creator<CurUser> CREATOR = new Parcelable.Creator<CurUser>() {
        @Override
        public CurUser createFromParcel(Parcel source) {
            return new CurUser(source);
        }

        @Override
        public CurUser[] newArray(int size) {
            return new CurUser[size];
        }
    };

    /**
     * Any CurUser with a null or empty contactId counts as null, not only the NULL sentinel.
     */
    @Override
    public boolean isNull() {
        return TextUtils.isEmpty(contactId);
    }

    /**
     * Sentinel subtype: id keeps its default of 1, gender stays 0 and the booleans stay false,
     * while every string is set to "".
     */
    private static class NullCurUser extends CurUser {

        public NullCurUser() {
            contactId = "";
            companyId = "";
            fullName = "";
            enFullName = "";
            mobilePhone = "";
            email = "";
            avatar = "";
            companyName = "";
            projectCompanyName = "";
            profession = "";
            projectProfession = "";
            department = "";
            mobileName = "";
            message = "";

            createTime = "";
            initial = "";
            userId = "";
            projectId = "";
            grade = "";
            mark = "";
            birth = "";

            company = "";
            job = "";
            city = "";
            jobNumber = "";
            workSite = "";
            followedStatus = "";
            licence = "";
            unitName = "";

            accountType = "";
            expireDate = "";

            // These are immutable empty lists. getJobs and getEducations treat them as empty, so
            // they replace them with the result of a query on this sentinel's contactId.
            jobs = Collections.emptyList();
            educations = Collections.emptyList();
        }
    }
}
