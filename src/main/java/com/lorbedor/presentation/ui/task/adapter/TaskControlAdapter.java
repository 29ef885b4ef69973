/*
 * Shows a task's custom controls as a flat list in which each TaskCustomControl row gets a holder
 * chosen from its type field. getItemViewType maps the row's type value, and for one type also its
 * enum_default, to one of the view type constants; onCreateViewHolder builds the matching holder
 * with whatever listeners are set at that moment, and onBindViewHolder dispatches on the holder's
 * class to hand it the row. The edit permission flag is folded into the view type of plain rows,
 * so setHasPermission plus a full refresh moves those rows to holders built with the new flag.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.presentation.ui.reactnative.adapter.AttachmentCheckListActivityAdapter;
import com.lorbedor.presentation.ui.task.viewholder.TaskControlAttachmentViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.TaskControlLineViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.TaskControlRelevanceViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.TaskControlSeekBarViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.TaskControlStarViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.TaskControlViewHolder;

import java.util.List;

public class TaskControlAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Consecutive values 1 to 7; only their being distinct matters, since RecyclerView keeps
     * recycled holders apart by view type.
     */
    private static final int TYPE_CONTROL_ATTACHMENT = 1;
    private static final int TYPE_CONTROL_OTHER = TYPE_CONTROL_ATTACHMENT + 1;
    private static final int TYPE_CONTROL_LINE = TYPE_CONTROL_OTHER + 1;
    private static final int TYPE_STAR = TYPE_CONTROL_LINE + 1;
    private static final int TYPE_SEEK_BAR = TYPE_STAR + 1;
    private static final int TYPE_CONTROL_RELEVANCE = TYPE_SEEK_BAR + 1;
    private static final int TYPE_CONTROL_OTHER_EDIT = TYPE_CONTROL_RELEVANCE + 1;
    private List<TaskCustomControl> mDataList;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private AttachmentCheckListActivityAdapter.OnUploadAction mOnUploadAction;
    private UpLoadEditAction mOnUpLoadEditAction;
    private RelevanceAction mRelevanceAction;
    private boolean mHasPermissionEdit;
    /**
     * Handed to the attachment and relevance holders so holders of those kinds can share one pool
     * of recycled views.
     */
    private RecyclerView.RecycledViewPool viewPool;


    public void setRelevanceAction(RelevanceAction relevanceAction) {
        mRelevanceAction = relevanceAction;
    }

    public TaskControlAdapter(RecyclerView.RecycledViewPool viewPool) {
        this.viewPool = viewPool;
    }

    /**
     * Keeps the caller's list itself, not a copy; later edits to it appear only after another
     * notify call.
     */
    public void setDataList(List<TaskCustomControl> dataList) {
        this.mDataList = dataList;
        notifyDataSetChanged();
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    public void setOnUploadAction(AttachmentCheckListActivityAdapter.OnUploadAction onUploadAction) {
        mOnUploadAction = onUploadAction;
    }

    public void setOnUpLoadEditAction(UpLoadEditAction onUpLoadEditAction) {
        mOnUpLoadEditAction = onUpLoadEditAction;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        // Listeners and the edit flag are handed to a holder when it is created. Only holders
        // created after a setter runs receive the new value. notifyDataSetChanged rebinds holders
        // but does not recreate them. The edit flag is also carried in the plain row's view type,
        // so changing it makes new plain row holders.
        if (viewType == TYPE_CONTROL_OTHER || viewType == TYPE_CONTROL_OTHER_EDIT)
            holder = new TaskControlViewHolder(parent, mOnRecyclerItemClickListener, viewType == TYPE_CONTROL_OTHER_EDIT);
        else if (viewType == TYPE_CONTROL_LINE) {
            holder = new TaskControlLineViewHolder(parent);
        } else if (viewType == TYPE_STAR)
            holder = new TaskControlStarViewHolder(parent, mOnRecyclerItemClickListener);
        else if (viewType == TYPE_SEEK_BAR)
            holder = new TaskControlSeekBarViewHolder(parent, mOnRecyclerItemClickListener);
        else if (viewType == TYPE_CONTROL_ATTACHMENT)
            holder = new TaskControlAttachmentViewHolder(parent, mOnUploadAction, mOnUpLoadEditAction, viewPool);
        else if (viewType == TYPE_CONTROL_RELEVANCE)
            holder = new TaskControlRelevanceViewHolder(parent, mRelevanceAction, viewPool);
        else
            holder = new TaskControlViewHolder(parent, mOnRecyclerItemClickListener, mHasPermissionEdit);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // TaskControlViewHolder covers both plain view types; a holder of none of the listed
        // classes is left unbound.
        if (holder instanceof TaskControlViewHolder)
            ((TaskControlViewHolder) holder).bind(mDataList.get(position));
        else if (holder instanceof TaskControlAttachmentViewHolder)
            ((TaskControlAttachmentViewHolder) holder).setData(mDataList.get(position));
        else if (holder instanceof TaskControlStarViewHolder)
            ((TaskControlStarViewHolder) holder).bind(mDataList.get(position));
        else if (holder instanceof TaskControlSeekBarViewHolder)
            ((TaskControlSeekBarViewHolder) holder).bind(mDataList.get(position));
        else if (holder instanceof TaskControlLineViewHolder)
            ((TaskControlLineViewHolder) holder).bind(mDataList.get(position));
        else if (holder instanceof TaskControlRelevanceViewHolder)
            ((TaskControlRelevanceViewHolder) holder).bind(mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached to a RecyclerView before
        // setDataList is called.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only reached for positions below getItemCount, so mDataList is non-null here.
        if (mDataList.get(position).type == 14)
            return TYPE_CONTROL_ATTACHMENT;
        else if (mDataList.get(position).type == 22)
            return TYPE_CONTROL_LINE;
        else if (mDataList.get(position).type == 28) {
            // Rows of this type split on enum_default: 1 gives the star holder, any other value
            // the seek bar holder.
            if (mDataList.get(position).enum_default == 1)
                return TYPE_STAR;
            return TYPE_SEEK_BAR;
        } else if (mDataList.get(position).type == 21) {
            return TYPE_CONTROL_RELEVANCE;
        } else
            return mHasPermissionEdit ? TYPE_CONTROL_OTHER_EDIT : TYPE_CONTROL_OTHER;
    }

    public void setHasPermission(boolean hasPermissionEdit) {
        // The full refresh makes RecyclerView ask getItemViewType again for every row, which is
        // what routes plain rows to the other view type.
        mHasPermissionEdit = hasPermissionEdit;
        notifyDataSetChanged();
    }

    /**
     * Callbacks from attachment rows; each receives a single int position.
     */
    public interface UpLoadEditAction {
        void upLoad(int position);

        void edit(int position);
    }

    /**
     * Callbacks from relevance rows; the click and long click variants report a parent and a child
     * position, while addRelevance reports a single position.
     */
    public interface RelevanceAction {
        void onRelevanceItemClick(int parentPosition, int childPosition);

        void onRelevanceItemLongClick(int parentPosition, int childPosition);

        void addRelevance(int position);
    }
}
