/*
 * Holds a Gson-parsed search response split into users, posts, tasks, groups and kcnodes sections,
 * plus a contact list held alongside them. Each section is a wrapper that pairs a server-side
 * count with a list of entries. isEmpty and getCount both judge each wrapper through its own
 * isEmpty check, so a section whose count is 0 or whose list is empty is treated as absent by
 * both. Only TasksEntity and the kcnode AccountEntity implement Parcelable. TasksEntity parcels
 * its account through that AccountEntity, so the two classes' Parcel layouts are coupled. The
 * nested annotations are source-only int constant groups and do nothing at runtime.
 */
package com.lorbedor.data.model.net.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class GlobalSearch {
    @SerializedName("users")
    public UsersWrapperEntity users;
    @SerializedName("posts")
    public PostsWrapperEntity posts;
    @SerializedName("tasks")
    public TasksWrapperEntity tasks;
    @SerializedName("groups")
    public GroupsWrapperEntity groups;
    @SerializedName("kcnodes")
    public KcnodesWrapperEntity kcnodes;

    /**
     * Unlike the sections above, this list carries no SerializedName and no count field. isEmpty
     * and getCount therefore measure it by the list itself.
     */
    public List<Contact> mContacts;

    /**
     * Returns true only when every checked section is absent. Contacts must be null, since a
     * non-null empty list already counts as content. Groups, posts, tasks and kcnodes must each be
     * null or empty by their wrapper's isEmpty. The users section is not consulted, so a response
     * that carries only users still reports empty.
     */
    public boolean isEmpty() {
        boolean isEmpty = mContacts == null &&
                (groups == null || groups.isEmpty())&&
                (posts == null || posts.isEmpty()) &&
                (tasks == null || tasks.isEmpty())&&
                (kcnodes == null || kcnodes.isEmpty());
        return isEmpty;
    }


    /**
     * Users section of the response. The outer class's isEmpty and getCount read neither its count
     * nor its list.
     */
    public static class UsersWrapperEntity {
        @SerializedName("count")
        public int count;
        @SerializedName("users")
        public List<UsersEntity> users;

        /**
         * A section is empty when the server count is 0 or the list is null or has no items. So
         * count 5 with an empty list is empty, and count 0 with three listed users is empty as
         * well.
         */
        public boolean isEmpty() {
            return count == 0 || users == null || users.size() == 0;
        }

        /**
         * One matched user. Its projects are deserialized into the local Company model.
         */
        public static class UsersEntity {
            @SerializedName("account_id")
            public String accountId;
            @SerializedName("full_name")
            public String fullName;
            @SerializedName("profession")
            public String profession;
            @SerializedName("en_full_name")
            public String enFullName;
            @SerializedName("mobile_phone")
            public String mobilePhone;
            @SerializedName("avatar")
            public String avatar;
            @SerializedName("email")
            public String email;
            @SerializedName("status")
            public int status;
            @SerializedName("company_name")
            public String companyName;
            @SerializedName("projects")
            public List<Company> projects;
        }
    }

    public static class PostsWrapperEntity {
        @SerializedName("count")
        public int count;
        @SerializedName("posts")
        public List<PostsEntity> posts;

        /**
         * Uses the same rule as the users wrapper: count 0, a null list or a zero-size list each
         * make the section empty.
         */
        public boolean isEmpty() {
            return count == 0 || posts == null || posts.size() == 0;
        }

        /**
         * Plain Gson holder with its own non-Parcelable AccountEntity for the author. Unlike
         * TasksEntity, it does not implement Parcelable.
         */
        public static class PostsEntity {
            @SerializedName("post_id")
            public String postId;
            @SerializedName("post_type")
            public int postType;
            @SerializedName("post_message")
            public String postMessage;
            @SerializedName("create_time")
            public String createTime;
            @SerializedName("account")
            public AccountEntity account;

            public static class AccountEntity {
                @SerializedName("account_id")
                public String accountId;
                @SerializedName("full_name")
                public String fullName;
                @SerializedName("avatar")
                public String avatar;
            }
        }
    }

    public static class TasksWrapperEntity {
        @SerializedName("count")
        public int count;
        @SerializedName("tasks")
        public List<TasksEntity> tasks;

        public boolean isEmpty() {
            // Uses the same emptiness rule as the other wrappers, so getCount skips a tasks
            // section whose count is 0 even if tasks are listed.
            return count == 0 || tasks == null || tasks.size() == 0;
        }

        /**
         * Parcelable so that a task can be written into a Parcel and rebuilt later. The Parcel
         * constructor is reached through CREATOR, and the public no-argument constructor serves
         * every other creation path.
         */
        public static class TasksEntity implements Parcelable {
            @SerializedName("task_id")
            public String taskId;
            /**
             * The Parcelable account of the knowledge entity, which has the same fields.
             */
            @SerializedName("account")
            public KcnodesWrapperEntity.KcnodesEntity.AccountEntity account;
            @SerializedName("name")
            public String name;
            @SerializedName("summary")
            public String summary;
            @SerializedName("dead_line")
            public String deadLine;
            @SerializedName("start_time")
            public String start_time;
            @SerializedName("sub_count")
            public int subCount;
            @SerializedName("sub_completed_count")
            public int subCompletedCount;
            @SerializedName("is_star")
            public boolean isStar;
            @SerializedName("company_name")
            public String companyName;
            @SerializedName("completed_time")
            public String completedTime;
            @SerializedName("actual_start_time")
            public String actualStartTime;
            @SerializedName("task_status")
            public int taskStatus;

            /**
             * Declaring the Parcel constructor removes Java's implicit default constructor, so
             * this explicit one keeps new TasksEntity() available.
             */
            public TasksEntity() {
            }

            /**
             * This is not the type of the account field above, which is the Parcelable kcnode
             * AccountEntity. This class does not implement Parcelable.
             */
            public static class AccountEntity {
                @SerializedName("account_id")
                public String accountId;
                @SerializedName("full_name")
                public String fullName;
                @SerializedName("avatar")
                public String avatar;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the fields in a fixed order that TasksEntity(Parcel) reads back one for one.
             * Adding, removing or reordering a field here without the same change there shifts
             * every later read. isStar is written as a byte, 1 for true and 0 for false.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.taskId);
                // writeParcelable records the concrete class and accepts null, so a task with no
                // account comes back with account null.
                dest.writeParcelable(this.account, flags);
                dest.writeString(this.name);
                dest.writeString(this.summary);
                dest.writeString(this.deadLine);
                dest.writeString(this.start_time);
                dest.writeInt(this.subCount);
                dest.writeInt(this.subCompletedCount);
                dest.writeByte(this.isStar ? (byte) 1 : (byte) 0);
                dest.writeString(this.companyName);
                dest.writeString(this.completedTime);
                dest.writeString(this.actualStartTime);
                dest.writeInt(this.taskStatus);
            }

            /**
             * Mirror of writeToParcel, and it must read in exactly the same order.
             */
            protected TasksEntity(Parcel in) {
                this.taskId = in.readString();
                // Passing the kcnode AccountEntity's class loader lets readParcelable find that
                // class and its CREATOR when rebuilding the account.
                this.account = in.readParcelable(KcnodesWrapperEntity.KcnodesEntity.AccountEntity.class.getClassLoader());
                this.name = in.readString();
                this.summary = in.readString();
                this.deadLine = in.readString();
                this.start_time = in.readString();
                this.subCount = in.readInt();
                this.subCompletedCount = in.readInt();
                // Any non-zero byte reads back as true, which matches the 1 written for a starred
                // task.
                this.isStar = in.readByte() != 0;
                this.companyName = in.readString();
                this.completedTime = in.readString();
                this.actualStartTime = in.readString();
                this.taskStatus = in.readInt();
            }

            /**
             * The Parcelable framework calls createFromParcel to rebuild a task. newArray only
             * allocates an array of the requested size with every slot null.
             */
            public static final Creator<TasksEntity> CREATOR = new Creator<TasksEntity>() {
                @Override
                public TasksEntity createFromParcel(Parcel source) {
                    return new TasksEntity(source);
                }

                @Override
                public TasksEntity[] newArray(int size) {
                    return new TasksEntity[size];
                }
            };
        }
    }

    public static class GroupsWrapperEntity {
        @SerializedName("count")
        public int count;
        @SerializedName("groups")
        public List<GroupsEntity> groups;

        public boolean isEmpty() {
            // A groups section with count 0 or no listed groups adds nothing to getCount and does
            // not keep isEmpty from returning true.
            return count == 0 || groups == null || groups.size() == 0;
        }

        public static class GroupsEntity {
            @SerializedName("avatar")
            public String avatar;
            @SerializedName("company_name")
            public String companyName;
            @SerializedName("create_time")
            public String createTime;
            @SerializedName("en_group_name")
            public String enGroupName;
            @SerializedName("group_id")
            public String groupId;
            @SerializedName("group_name")
            public String groupName;
            @SerializedName("group_status")
            public int groupStatus;
            @SerializedName("project_id")
            public String projectId;
            @SerializedName("project_status")
            public int projectStatus;
            @SerializedName("about")
            public String about;
        }
    }

    public static class KcnodesWrapperEntity {
        @SerializedName("count")
        public int count;
        @SerializedName("kcnodes")
        public List<KcnodesEntity> kcnodes;

        public boolean isEmpty() {
            // Uses the same emptiness rule as the other wrappers: count 0, a null list or an empty
            // list.
            return count == 0 || kcnodes == null || kcnodes.size() == 0;
        }

        /**
         * One kcnode entry. createUser and account share the AccountEntity type below, which is
         * also the account type that TasksEntity parcels.
         */
        public static class KcnodesEntity {
            @SerializedName("node_id")
            public String nodeId;
            @SerializedName("company_name")
            public String companyName;
            @SerializedName("root_id")
            public String rootId;
            @SerializedName("create_user")
            public AccountEntity createUser;
            @SerializedName("account")
            public AccountEntity account;
            @SerializedName("name")
            public String name;
            @SerializedName("type")
            public int type;
            @SerializedName("create_time")
            public String createTime;
            @SerializedName("position")
            public String position;
            @SerializedName("file_path")
            public String filePath;
            @SerializedName("is_downloadable")
            public boolean isDownloadable;
            @SerializedName("is_editable")
            public boolean isEditable;
            @SerializedName("is_admin")
            public boolean isAdmin;
            @SerializedName("can_change_downloadable")
            public boolean canChangeDownloadable;
            @SerializedName("can_change_editable")
            public boolean canChangeEditable;
            @SerializedName("can_change_sharable")
            public boolean canChangeSharable;
            @SerializedName("height")
            public int height;
            @SerializedName("width")
            public int width;
            @SerializedName("duration")
            public double duration;
            @SerializedName("node_hash")
            public String nodeHash;
            @SerializedName("node_size")
            public long nodeSize;
            @SerializedName("origin_link_url")
            public String originLinkUrl;
            @SerializedName("short_link_url")
            public String shortLinkUrl;
            @SerializedName("thumbnail")
            public String thumbnail;
            @SerializedName("share_url")
            public String shareUrl;
            @SerializedName("can_insert")
            public boolean canInsert;
            @SerializedName("can_download")
            public boolean canDownload;
            @SerializedName("can_edit")
            public boolean canEdit;
            @SerializedName("can_preview")
            public boolean canPreview;
            @SerializedName("can_delete")
            public boolean canDelete;
            @SerializedName("star")
            public boolean star;
            @SerializedName("visible_type")
            public int visibleType;

            /**
             * Parcelable holder of three strings, written and read in the order accountId,
             * fullName, avatar. TasksEntity rebuilds its account through this class's CREATOR, so
             * changing this layout also changes how tasks are parcelled.
             */
            public static class AccountEntity implements Parcelable {
                @SerializedName("account_id")
                public String accountId;
                @SerializedName("full_name")
                public String fullName;
                @SerializedName("avatar")
                public String avatar;

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.accountId);
                    dest.writeString(this.fullName);
                    dest.writeString(this.avatar);
                }

                /**
                 * Declaring the Parcel constructor removes Java's implicit default constructor, so
                 * this explicit one keeps new AccountEntity() available.
                 */
                public AccountEntity() {
                }

                protected AccountEntity(Parcel in) {
                    this.accountId = in.readString();
                    this.fullName = in.readString();
                    this.avatar = in.readString();
                }

                public static final Parcelable.Creator<AccountEntity> CREATOR = new Parcelable.Creator<AccountEntity>() {
                    @Override
                    public AccountEntity createFromParcel(Parcel source) {
                        return new AccountEntity(source);
                    }

                    @Override
                    public AccountEntity[] newArray(int size) {
                        return new AccountEntity[size];
                    }
                };
            }

            /**
             * Source-retention int constants, FOLDER 1 and FILE 2. They exist only at compile time
             * and are not applied to any field in this class.
             */
            @Retention(RetentionPolicy.SOURCE)
            public @interface Type {
                int FOLDER = 1;
                int FILE = 2;
            }
        }
    }

    /**
     * Source-retention int constants: CLOSED 0, OPEN 1, DELETE 2. They exist only at compile time
     * and are not applied to any field here.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface GroupStatus {
        int OPEN = 1;
        int CLOSED = 0;
        int DELETE = 2;
    }

    /**
     * Adds the contact list size to the server count of each non-empty groups, posts, tasks and
     * kcnodes section, and leaves users out. Because it uses wrapper counts rather than list
     * sizes, the total can exceed the entries actually held. For example, 3 contacts plus groups
     * with count 10 but 2 listed gives 13. Groups with count 10 and an empty list add nothing.
     */
    public int getCount() {
        int count = 0;
        if (mContacts != null && !mContacts.isEmpty()) {
            count += mContacts.size();
        }
        if (groups != null && !groups.isEmpty()) {
            count += groups.count;
        }

        if (posts != null && !posts.isEmpty()) {
            count += posts.count;
        }

        if (tasks != null && !tasks.isEmpty()) {
            count += tasks.count;
        }

        if (kcnodes != null && !kcnodes.isEmpty()) {
            count += kcnodes.count;
        }

        return count;
    }
}
