/*
 * Lays out one RecyclerView list of global search results in a fixed order: contacts, then groups,
 * posts, tasks and knowledge center nodes. Each section has a label row, up to MAX_SHOW_COUNT data
 * rows and, when needed, a trailing row. getCountByType sizes each section, and getItemViewType
 * and getItem walk the same sections in the same order, adding each size to a running start
 * position, so the three must change together. While mNetDataStatus is not NORMAL, the list holds
 * only the contacts section plus one loading or retry row. Every clickable view holder shares one
 * ActionListenerImpl, which maps a clicked position back to its row type and forwards it to the
 * outer ActionListener.
 */
package com.lorbedor.presentation.ui.search.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.search.GlobalSearch;
import com.lorbedor.presentation.ui.search.viewholder.LoadingViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.ReSearchViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.SearchAddressBookViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.SearchGroupViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.SearchKCViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.SearchLabelViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.SearchPostViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.SearchTaskViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.SearchViewMoreViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.SyncTipViewHolder;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// Item types 1..5 are the search types: 1 user, 2 group, 3 post, 4 task, 5 knowledge center node.
public class SearchAllTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Label row types, one per section, kept apart from data types 1..5 and from the more types
     * 20..24. onCreateViewHolder maps all five to the same SearchLabelViewHolder.
     */
    private static final int TYPE_USER_LABEL = 10;
    private static final int TYPE_GROUP_LABEL = 11;
    private static final int TYPE_POST_LABEL = 12;
    private static final int TYPE_TASK_LABEL = 13;
    private static final int TYPE_KC_LABEL = 14;
    /**
     * Types for the row that follows a section's first MAX_SHOW_COUNT rows when the section has
     * more items. A click on one calls onLoadMore with that section's type 1..5.
     */
    private static final int TYPE_USER_MORE = 20;
    private static final int TYPE_GROUP_MORE = 21;
    private static final int TYPE_POST_MORE = 22;
    private static final int TYPE_TASK_MORE = 23;
    private static final int TYPE_KC_MORE = 24;
    /**
     * Single status row placed right after the contacts section while mNetDataStatus is WAITING or
     * ERROR.
     */
    private static final int TYPE_NET_DATA_WAITING = 25;
    private static final int TYPE_NET_DATA_ERROR = 26;
    /**
     * Tip row closing the contacts section when it has MAX_SHOW_COUNT contacts or fewer.
     */
    private static final int TYPE_SYNC_ADDRESSBOOK = 27;

    /**
     * Source of every row. getItemCount and getItemViewType read it without a null check, so
     * setData must receive a non-null object before the list asks for its count.
     */
    private GlobalSearch mGlobalSearch;
    private ActionListener mActionListener;
    /**
     * Used only when binding the retry row.
     */
    private String mKeyword;

    /**
     * Most data rows shown per section. A section with more items gets a trailing more row, which
     * makes it exactly MAX_SHOW_COUNT + 2 rows long; the layout code tests for that length.
     */
    private static final int MAX_SHOW_COUNT = 3;

    /**
     * One instance handed to every clickable holder, so the holders report only a position and the
     * adapter resolves what was clicked.
     */
    private final ActionListenerImpl mActionListenerImpl = new ActionListenerImpl();

    /**
     * One of NORMAL, WAITING or ERROR. The int default 0 equals NORMAL until setNetDataStatus is
     * called.
     */
    @NetDataStatus
    private int mNetDataStatus;

    /**
     * Stores the keyword without refreshing; the retry row picks it up the next time it is bound.
     */
    public void setSearchKeyword(String keywords) {
        this.mKeyword = keywords;
    }

    /**
     * Replaces the whole result and redraws every row, because the section sizes, and with them
     * every position, may change.
     */
    public void setData(GlobalSearch globalSearch) {
        this.mGlobalSearch = globalSearch;
        notifyDataSetChanged();
    }

    public void setActionListener(ActionListener actionListener) {
        this.mActionListener = actionListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        // Any viewType not listed here, such as the -1 that getItemViewType returns for a position
        // outside all sections, leaves viewHolder null.
        switch (viewType) {
            case 1:
                viewHolder = new SearchAddressBookViewHolder(parent, mActionListenerImpl);
                break;
            case 2:
                viewHolder = new SearchGroupViewHolder(parent, mActionListenerImpl);
                break;
            case 3:
                viewHolder = new SearchPostViewHolder(parent, mActionListenerImpl);
                break;
            case 4:
                viewHolder = new SearchTaskViewHolder(parent, mActionListenerImpl);
                break;
            case 5:
                viewHolder = new SearchKCViewHolder(parent, mActionListenerImpl);
                break;
            case TYPE_USER_LABEL:
            case TYPE_GROUP_LABEL:
            case TYPE_POST_LABEL:
            case TYPE_TASK_LABEL:
            case TYPE_KC_LABEL:
                viewHolder = new SearchLabelViewHolder(parent);
                break;
            case TYPE_USER_MORE:
            case TYPE_GROUP_MORE:
            case TYPE_POST_MORE:
            case TYPE_TASK_MORE:
            case TYPE_KC_MORE:
                viewHolder = new SearchViewMoreViewHolder(parent, mActionListenerImpl);
                break;
            case TYPE_NET_DATA_WAITING:
                viewHolder = new LoadingViewHolder(parent);
                break;
            case TYPE_NET_DATA_ERROR:
                viewHolder = new ReSearchViewHolder(parent, mActionListenerImpl);
                break;
            case TYPE_SYNC_ADDRESSBOOK:
                viewHolder = new SyncTipViewHolder(parent, mActionListenerImpl);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        boolean showDivider = false;
        int viewType = getItemViewType(position);
        // Draws a divider under the last row of the list and under any row followed by a row of
        // the same type. Data rows are therefore separated from each other but not from the tip or
        // more row after them. For example, with two contacts, rows 1 and 2 are type 1 and row 3
        // is the sync tip, so only row 1 gets a divider. The last-position test comes first, so
        // position + 1 is never looked up past the end.
        if (position == getItemCount() - 1 || viewType == getItemViewType(position + 1)) {
            showDivider = true;
        }
        // Only data, label and retry rows receive data here; loading, more and sync tip holders
        // are left as created.
        switch (viewType) {
            case 1:
                SearchAddressBookViewHolder searchAddressBookViewHolder = (SearchAddressBookViewHolder) holder;
                searchAddressBookViewHolder.bind((Contact) getItem(position), showDivider);
                break;
            case 2:
                SearchGroupViewHolder searchGroupViewHolder = (SearchGroupViewHolder) holder;
                searchGroupViewHolder.bind((GlobalSearch.GroupsWrapperEntity.GroupsEntity) getItem(position), showDivider);
                break;
            case 3:
                SearchPostViewHolder searchPostViewHolder = (SearchPostViewHolder) holder;
                searchPostViewHolder.bind((GlobalSearch.PostsWrapperEntity.PostsEntity) getItem(position), showDivider);
                break;
            case 4:
                SearchTaskViewHolder searchTaskViewHolder = (SearchTaskViewHolder) holder;
                searchTaskViewHolder.bind((GlobalSearch.TasksWrapperEntity.TasksEntity) getItem(position), showDivider);
                break;
            case 5:
                SearchKCViewHolder searchKCViewHolder = (SearchKCViewHolder) holder;
                searchKCViewHolder.bind((GlobalSearch.KcnodesWrapperEntity.KcnodesEntity) getItem(position), showDivider);
                break;
            case TYPE_USER_LABEL:
                SearchLabelViewHolder searchUserLabelViewHolder = (SearchLabelViewHolder) holder;
                // The contacts label shows the size of the local list, while the labels below show
                // the count field of their server result.
                searchUserLabelViewHolder.bind(1, mGlobalSearch.mContacts.size(), position);
                break;
            case TYPE_GROUP_LABEL:
                SearchLabelViewHolder searchGroupLabelViewHolder = (SearchLabelViewHolder) holder;
                searchGroupLabelViewHolder.bind(2, mGlobalSearch.groups.count, position);
                break;
            case TYPE_POST_LABEL:
                SearchLabelViewHolder searchPostLabelViewHolder = (SearchLabelViewHolder) holder;
                searchPostLabelViewHolder.bind(3, mGlobalSearch.posts.count, position);
                break;
            case TYPE_TASK_LABEL:
                SearchLabelViewHolder searchTaskLabelViewHolder = (SearchLabelViewHolder) holder;
                searchTaskLabelViewHolder.bind(4, mGlobalSearch.tasks.count, position);
                break;
            case TYPE_KC_LABEL:
                SearchLabelViewHolder searchKCLabelViewHolder = (SearchLabelViewHolder) holder;
                searchKCLabelViewHolder.bind(5, mGlobalSearch.kcnodes.count, position);
                break;
            case TYPE_NET_DATA_ERROR:
                ReSearchViewHolder reSearchViewHolder = (ReSearchViewHolder) holder;
                reSearchViewHolder.bind(mKeyword);
                break;
        }
    }

    /**
     * Walks the sections in order, with startPosition holding the first row of the current
     * section. A position beyond a section's rows moves on to the next section.
     */
    @Override
    public int getItemViewType(int position) {
        int startPosition = 0;
        int userCount = getCountByType(1);
        // With 2 contacts the section is rows 0..3: label, two contacts, sync tip. With 5 contacts
        // it is the label, three contacts and the more row at row 4.
        if (position < startPosition + userCount && userCount > 0) {
            if (position == startPosition) {
                return TYPE_USER_LABEL;
            } else if (mGlobalSearch.mContacts.size() > MAX_SHOW_COUNT) {
                // 4 is the absolute row after the label and three contacts. This holds only
                // because the contacts section always starts at position 0.
                if (position >= 4) {
                    return TYPE_USER_MORE;
                }
            } else {
                // With MAX_SHOW_COUNT contacts or fewer, the row after the last contact is the
                // sync tip. An empty contacts list gives the label at 0 and the tip at 1.
                if (position == startPosition + mGlobalSearch.mContacts.size() + 1) {
                    return TYPE_SYNC_ADDRESSBOOK;
                }
            }
            return 1;
        }

        startPosition += userCount;
        // Checked before groups so that, while loading or failed, the single row after the
        // contacts is the status row. In NORMAL the same position falls through to the groups
        // label.
        if (position == startPosition) {
            switch (mNetDataStatus) {
                case NetDataStatus.WAITING:
                    return TYPE_NET_DATA_WAITING;
                case NetDataStatus.ERROR:
                    return TYPE_NET_DATA_ERROR;
                case NetDataStatus.NORMAL:
                    break;
            }
        }
        int groupCount = getCountByType(2);
        if (position < startPosition + groupCount && groupCount > 0) {
            if (position == startPosition) {
                return TYPE_GROUP_LABEL;
            } else {
                // A section is MAX_SHOW_COUNT + 2 rows long only when it holds more than
                // MAX_SHOW_COUNT items, so that length means its last row is the more row. For
                // example, 2 contacts (4 rows) followed by 5 groups gives row 4 as the label, rows
                // 5..7 as groups and row 8 as more.
                if (groupCount == MAX_SHOW_COUNT + 2) {
                    if (position > startPosition && position < startPosition + groupCount - 1) {
                        return 2;
                    } else if (position == startPosition + groupCount - 1) {
                        return TYPE_GROUP_MORE;
                    }
                } else {
                    if (position > startPosition && position < startPosition + groupCount) {
                        return 2;
                    }
                }
            }
        }

        // Posts, tasks and knowledge center nodes repeat this pattern, each starting where the
        // previous section ended.
        startPosition += groupCount;
        int postCount = getCountByType(3);
        if (position < startPosition + postCount && postCount > 0) {
            if (position == startPosition) {
                return TYPE_POST_LABEL;
            } else {
                if (postCount == MAX_SHOW_COUNT + 2) {
                    if (position > startPosition && position < startPosition + postCount - 1) {
                        return 3;
                    } else if (position == startPosition + postCount - 1) {
                        return TYPE_POST_MORE;
                    }
                } else {
                    if (position > startPosition && position < startPosition + postCount) {
                        return 3;
                    }
                }
            }
        }

        startPosition += postCount;
        int taskCount = getCountByType(4);
        if (position < startPosition + taskCount && taskCount > 0) {
            if (position == startPosition) {
                return TYPE_TASK_LABEL;
            } else {
                if (taskCount == MAX_SHOW_COUNT + 2) {
                    if (position > startPosition && position < startPosition + taskCount - 1) {
                        return 4;
                    } else if (position == startPosition + taskCount - 1) {
                        return TYPE_TASK_MORE;
                    }
                } else {
                    if (position > startPosition && position < startPosition + taskCount) {
                        return 4;
                    }
                }
            }
        }

        startPosition += taskCount;
        int kcCount = getCountByType(5);
        if (position < startPosition + kcCount && kcCount > 0) {
            if (position == startPosition) {
                return TYPE_KC_LABEL;
            } else {
                if (kcCount == MAX_SHOW_COUNT + 2) {
                    if (position > startPosition && position < startPosition + kcCount - 1) {
                        return 5;
                    } else if (position == startPosition + kcCount - 1) {
                        return TYPE_KC_MORE;
                    }
                } else {
                    if (position > startPosition && position < startPosition + kcCount) {
                        return 5;
                    }
                }
            }
        }
        // Reached only for positions beyond every section.
        return -1;
    }

    @Override
    public int getItemCount() {
        int totalCount = 0;
        totalCount += getCountByType(1);
        // While not NORMAL, only the contacts section and one status row are counted, so the other
        // four sections are hidden even if mGlobalSearch still holds them. This matches
        // getItemViewType, which places the status row at the same position.
        if (mNetDataStatus != NetDataStatus.NORMAL) {
            totalCount++;
        } else {
            totalCount += getCountByType(2);
            totalCount += getCountByType(3);
            totalCount += getCountByType(4);
            totalCount += getCountByType(5);
        }
        return totalCount;
    }

    @SuppressLint("SwitchIntDef")
    private int getCountByType(int type) {
        int count = 0;
        switch (type) {
            case 1:
                // Each section is label + min(size, MAX_SHOW_COUNT) + an optional trailing row.
                // Contacts always add a trailing row and need only a non-null list, so an empty
                // list still gives 2 rows. The other sections need a count field above 0 but size
                // their rows from the list and add a more row only above MAX_SHOW_COUNT; for
                // example, 7 groups give 1 + 3 + 1 = 5 rows and 2 groups give 3.
                if (mGlobalSearch.mContacts != null) {
                    count++;//标题
                    if (mGlobalSearch.mContacts.size() > MAX_SHOW_COUNT) {
                        count += MAX_SHOW_COUNT;
                        count++;//到用户页按钮
                    } else {
                        count += mGlobalSearch.mContacts.size();
                        count++;//同步提示占一位
                    }
                }
                break;
            case 2:
                if (mGlobalSearch.groups != null && mGlobalSearch.groups.count > 0) {
                    count++;
                    if (mGlobalSearch.groups.groups.size() > MAX_SHOW_COUNT) {
                        count += MAX_SHOW_COUNT;
                        count++;//到更多按钮
                    } else {
                        count += mGlobalSearch.groups.groups.size();
                    }
                }
                break;
            case 3:
                if (mGlobalSearch.posts != null && mGlobalSearch.posts.count > 0) {
                    count++;
                    if (mGlobalSearch.posts.posts.size() > MAX_SHOW_COUNT) {
                        count += MAX_SHOW_COUNT;
                        count++;//到更多按钮
                    } else {
                        count += mGlobalSearch.posts.posts.size();
                    }
                }
                break;
            case 4:
                if (mGlobalSearch.tasks != null && mGlobalSearch.tasks.count > 0) {
                    count++;
                    if (mGlobalSearch.tasks.tasks.size() > MAX_SHOW_COUNT) {
                        count += MAX_SHOW_COUNT;
                        count++;//到更多按钮
                    } else {
                        count += mGlobalSearch.tasks.tasks.size();
                    }
                }
                break;
            case 5:
                if (mGlobalSearch.kcnodes != null && mGlobalSearch.kcnodes.count > 0) {
                    count++;
                    if (mGlobalSearch.kcnodes.kcnodes.size() > MAX_SHOW_COUNT) {
                        count += MAX_SHOW_COUNT;
                        count++;//到更多按钮
                    } else {
                        count += mGlobalSearch.kcnodes.kcnodes.size();
                    }
                }
                break;
        }
        return count;
    }

    /**
     * Returns the list element behind a data row at index position - section start - 1, which
     * skips the label. Label rows, more rows and positions past all sections fall through every
     * check and return null. Callers use it only for rows typed 1..5.
     */
    public Object getItem(int position) {
        int startPosition = 0;
        int userCount = getCountByType(1);
        // The size test skips the contacts section when its list is empty, since it then holds
        // only the label and tip rows.
        if (position < startPosition + userCount && userCount > 0 && mGlobalSearch.mContacts.size() > 0) {
            // A contacts section of MAX_SHOW_COUNT + 2 rows ends with the more row, which is
            // excluded; with 5 contacts, rows 1..3 map to indexes 0..2.
            if (userCount == MAX_SHOW_COUNT + 2) {
                if (position > startPosition && position < startPosition + userCount - 1) {
                    return mGlobalSearch.mContacts.get(position - startPosition - 1);
                }
            } else {
                if (position > startPosition && position < startPosition + userCount) {
                    return mGlobalSearch.mContacts.get(position - startPosition - 1);
                }
            }
        }

        startPosition += userCount;
        int groupCount = getCountByType(2);
        // Later sections use the same index rule; with 4 contact rows before them, group row 5
        // maps to groups index 0.
        if (position < startPosition + groupCount && groupCount > 0 && mGlobalSearch.groups.groups.size() > 0) {
            if (groupCount == MAX_SHOW_COUNT + 2) {
                if (position > startPosition && position < startPosition + groupCount - 1) {
                    return mGlobalSearch.groups.groups.get(position - startPosition - 1);
                }
            } else {
                if (position > startPosition && position < startPosition + groupCount) {
                    return mGlobalSearch.groups.groups.get(position - startPosition - 1);
                }
            }
        }

        startPosition += groupCount;
        int postCount = getCountByType(3);
        if (position < startPosition + postCount && postCount > 0 && mGlobalSearch.posts.posts.size() > 0) {
            if (postCount == MAX_SHOW_COUNT + 2) {
                if (position > startPosition && position < startPosition + postCount - 1) {
                    return mGlobalSearch.posts.posts.get(position - startPosition - 1);
                }
            } else {
                if (position > startPosition && position < startPosition + postCount) {
                    return mGlobalSearch.posts.posts.get(position - startPosition - 1);
                }
            }
        }

        startPosition += postCount;
        int taskCount = getCountByType(4);
        if (position < startPosition + taskCount && taskCount > 0 && mGlobalSearch.tasks.tasks.size() > 0) {
            if (taskCount == MAX_SHOW_COUNT + 2) {
                if (position > startPosition && position < startPosition + taskCount - 1) {
                    return mGlobalSearch.tasks.tasks.get(position - startPosition - 1);
                }
            } else {
                if (position > startPosition && position < startPosition + taskCount) {
                    return mGlobalSearch.tasks.tasks.get(position - startPosition - 1);
                }
            }
        }

        startPosition += taskCount;
        int kcCount = getCountByType(5);
        if (position < startPosition + kcCount && kcCount > 0 && mGlobalSearch.kcnodes.kcnodes.size() > 0) {
            if (kcCount == MAX_SHOW_COUNT + 2) {
                if (position > startPosition && position < startPosition + kcCount - 1) {
                    return mGlobalSearch.kcnodes.kcnodes.get(position - startPosition - 1);
                }
            } else {
                if (position > startPosition && position < startPosition + kcCount) {
                    return mGlobalSearch.kcnodes.kcnodes.get(position - startPosition - 1);
                }
            }
        }
        return null;
    }

    /**
     * Does not refresh the list, so the new status and the changed item count appear only after a
     * later notify, such as the one in setData.
     */
    public void setNetDataStatus(int netDataStatus) {
        this.mNetDataStatus = netDataStatus;
    }

    /**
     * Re-derives the row type from the position at click time, so it always follows the current
     * layout. Clicks are dropped when no outer listener is set, and label and loading rows have no
     * case.
     */
    class ActionListenerImpl implements com.lorbedor.presentation.ui.search.viewholder.ActionListener {

        @Override
        public void onItemClick(int position) {
            if (mActionListener != null) {
                switch (getItemViewType(position)) {
                    case 1:
                        mActionListener.onUserClick((Contact) getItem(position));
                        break;
                    case 2:
                        mActionListener.onGroupClick((GlobalSearch.GroupsWrapperEntity.GroupsEntity) getItem(position));
                        break;
                    case 3:
                        mActionListener.onPostClick((GlobalSearch.PostsWrapperEntity.PostsEntity) getItem(position));
                        break;
                    case 4:
                        mActionListener.onTaskClick((GlobalSearch.TasksWrapperEntity.TasksEntity) getItem(position));
                        break;
                    case 5:
                        mActionListener.onKCClick((GlobalSearch.KcnodesWrapperEntity.KcnodesEntity) getItem(position));
                        break;
                    // More rows report their section by its data type 1..5, not by the more type.
                    case TYPE_USER_MORE:
                        mActionListener.onLoadMore(1);
                        break;
                    case TYPE_GROUP_MORE:
                        mActionListener.onLoadMore(2);
                        break;
                    case TYPE_POST_MORE:
                        mActionListener.onLoadMore(3);
                        break;
                    case TYPE_TASK_MORE:
                        mActionListener.onLoadMore(4);
                        break;
                    case TYPE_KC_MORE:
                        mActionListener.onLoadMore(5);
                        break;
                    case TYPE_NET_DATA_ERROR:
                        mActionListener.onReSearch();
                        break;
                    case TYPE_SYNC_ADDRESSBOOK:
                        mActionListener.onSyncAddressBook();
                        break;
                }
            }
        }
    }

    /**
     * Values for mNetDataStatus; the annotation is kept in source only.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface NetDataStatus {
        int NORMAL = 0;
        int WAITING = 1;
        int ERROR = 2;
    }

    /**
     * Implemented by the code that hosts the list. It receives the element of a clicked data row,
     * a section type 1..5 for onLoadMore, and the retry and sync tip clicks.
     */
    public interface ActionListener {
        void onUserClick(Contact addressBook);

        void onGroupClick(GlobalSearch.GroupsWrapperEntity.GroupsEntity groupsEntity);

        void onPostClick(GlobalSearch.PostsWrapperEntity.PostsEntity postsEntity);

        void onKCClick(GlobalSearch.KcnodesWrapperEntity.KcnodesEntity kcnodesEntity);

        void onTaskClick(GlobalSearch.TasksWrapperEntity.TasksEntity tasksEntity);

        void onLoadMore(int type);

        void onReSearch();

        void onSyncAddressBook();
    }
}
