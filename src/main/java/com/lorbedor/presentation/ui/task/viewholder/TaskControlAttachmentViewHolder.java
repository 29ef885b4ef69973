/*
 * Shows one attachment-type task control as a titled four-column grid of files with upload and
 * edit labels. The constructor inflates the row, binds its views and sets up the inner grid and
 * its adapter. It also sends clicks on the two labels to the row-level action, with this row's
 * position. setData parses the control's JSON value into file models, rn2Java turns each model
 * into an AttachmentUploadInfo, and the result goes to the inner adapter.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.ui.reactnative.adapter.AttachmentCheckListActivityAdapter;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.task.adapter.TaskControlAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class TaskControlAttachmentViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.rv_attachment)
    RecyclerView mRvAttachment;
    @BindView(R.id.tv_upload_attachment)
    TextView mTvUploadAttachment;
    @BindView(R.id.tv_edit_attachment)
    TextView mTvEditAttachment;
    @BindView(R.id.tv_control_name)
    TextView mTvControlName;

    /**
     * The inner grid adapter is created once per holder and refilled by each setData call as the
     * holder is recycled.
     */
    private AttachmentCheckListActivityAdapter mAdapter;

    public TaskControlAttachmentViewHolder(ViewGroup parent,
                                           AttachmentCheckListActivityAdapter.OnUploadAction onUploadAction,
                                           TaskControlAdapter.UpLoadEditAction uploadEditAction,
                                           RecyclerView.RecycledViewPool viewPool) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_control_attachment, parent, false));
        ButterKnife.bind(this, itemView);
        mRvAttachment.setLayoutManager(new GridLayoutManager(parent.getContext(), 4));
        // The decoration is given the same column count of 4, with a 4 dp spacing converted to
        // pixels.
        mRvAttachment.addItemDecoration(new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(4.0F), 4));
        // Sharing the pool passed in lets the inner grids of different rows reuse each other's
        // item views.
        mRvAttachment.setRecycledViewPool(viewPool);
        mAdapter = new AttachmentCheckListActivityAdapter();
        mRvAttachment.setAdapter(mAdapter);
        mAdapter.setOnUploadAction(onUploadAction);
        // uploadEditAction is called without a null check, so the holder needs a non-null action.
        // getLayoutPosition gives this row's place in the outer list, not an index inside the
        // grid.
        RxViewUtil.clicks(mTvUploadAttachment).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                uploadEditAction.upLoad(getLayoutPosition());
            }
        });

        RxViewUtil.clicks(mTvEditAttachment).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                uploadEditAction.edit(getLayoutPosition());
            }
        });
    }

    /**
     * A null value makes Gson return null, which rn2Java turns into an empty list. The grid is
     * then cleared rather than left showing a recycled row's files.
     */
    public void setData(TaskCustomControl data){
        String json = data.value;
        Gson gson = new Gson();
        List<TaskpreviewImagesModel> datalist = gson.fromJson(json, new TypeToken<List<TaskpreviewImagesModel>>() {}.getType());
        mAdapter.setUploadInfos(rn2Java(datalist));

        // A blank name clears the title text.
        if (!StringUtil.isBlank(data.controlName)) {
            mTvControlName.setText(data.controlName);
        } else {
            mTvControlName.setText("");
        }
    }

    /**
     * Copies each model into an upload info that always carries status 1, percent 1 and result
     * true, whatever the JSON held. A null list gives an empty result.
     */
    private static ArrayList<AttachmentUploadInfo> rn2Java(List<TaskpreviewImagesModel> list) {
        ArrayList<AttachmentUploadInfo> infolist = new ArrayList<>();
        if(list != null) {
            for (TaskpreviewImagesModel model : list) {
                AttachmentUploadInfo info = new AttachmentUploadInfo(model.file_name);
                info.status = 1;
                info.setPercent(1);
                info.result = true;
                // server and originalFileFullPath both take original_file_full_path.
                info.server = model.original_file_full_path;
                info.originalFileFullPath = model.original_file_full_path;
                info.thumbnailFullPath = model.thumbnail_full_path;
                info.filePath = model.file_path;
                // filename and ext are both derived from file_name, which also seeded the
                // constructor.
                info.filename = FileUtil.getFileNameWithoutExtension(model.file_name);
                info.isDelete = model.is_delete;
                info.fileType = model.file_type;
                info.largeThumbnailFullPath = model.large_thumbnail_full_path;
                info.originLinkUrl = model.origin_link_url;
                info.shortLinkUrl = model.short_link_url;
                info.isKnowledge = model.is_knowledge;
                info.nodeId = model.node_id;
                info.key = model.file_id;
                info.size = model.file_size;
                // isPic is true only for file_type 1. For example, file_type 2 gives isPic false
                // and uploadType 2.
                info.isPic = model.file_type == 1;
                info.uploadType = model.file_type;
                info.originalFileName = model.original_file_name;
                info.allowDown = model.allow_down;
                info.allowView = model.allow_view;
                info.ext = FileUtil.getFileExt(model.file_name);
                info.thumbnailName = model.thumbnail_name;
                info.largeThumbnailName = model.large_thumbnail_name;
                info.largeThumbnailPath = model.large_thumbnail_path;
                info.thumbnailPath = model.thumbnail_path;
                info.duration = model.duration;
                info.allowEdit = model.allow_edit;
                infolist.add(info);
            }
        }
        return infolist;
    }
}
