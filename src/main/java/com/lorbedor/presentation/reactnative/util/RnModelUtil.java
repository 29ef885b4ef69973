/*
 * Converts attachment lists between the React Native model TaskpreviewImagesModel, its namesake in
 * the data layer's net.task package, and AttachmentUploadInfo. The rn2Java methods go from either
 * model to AttachmentUploadInfo and mark each entry as finished, while the java2RN2 methods copy
 * the other way and rebuild the file name from its name and extension. uploadInfo2File converts a
 * single item and copies fewer fields. The list methods return a new, empty list for null input
 * and build a new object for each element, so a null element throws a NullPointerException.
 */
package com.lorbedor.presentation.reactnative.util;

import android.text.TextUtils;

import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

public class RnModelUtil {

    public static ArrayList<AttachmentUploadInfo> rn2Java(List<TaskpreviewImagesModel> list) {
        ArrayList<AttachmentUploadInfo> result = new ArrayList<>();
        if (list != null) {
            for (TaskpreviewImagesModel rn : list) {
                // The constructor gets the full file_name; filename is then set to that name
                // without its extension, and ext to its extension, both derived from file_name.
                AttachmentUploadInfo java = new AttachmentUploadInfo(rn.file_name);
                // Every converted item gets status 1, percent 1.0 and result true regardless of
                // its source, because the source model carries no upload state.
                java.status = 1;
                java.setPercent(1.0);
                java.result = true;

                // server and originalFileFullPath both hold original_file_full_path.
                java.server = rn.original_file_full_path;

                java.originalFileFullPath = rn.original_file_full_path;
                java.thumbnailFullPath = rn.thumbnail_full_path;
                java.filePath = rn.file_path;
                java.filename = FileUtil.getFileNameWithoutExtension(rn.file_name);
                java.isDelete = rn.is_delete;
                java.fileType = rn.file_type;
                java.largeThumbnailFullPath = rn.large_thumbnail_full_path;
                java.originLinkUrl = rn.origin_link_url;
                java.shortLinkUrl = rn.short_link_url;
                java.isKnowledge = rn.is_knowledge;
                java.nodeId = rn.node_id;
                // file_id becomes key, which java2RN2 copies back into file_id.
                java.key = rn.file_id;
                java.size = rn.file_size;
                // file_type feeds three fields: fileType and uploadType copy it, and isPic is true
                // only for type 1, so type 2 gives isPic false.
                java.isPic = rn.file_type == 1;
                java.uploadType = rn.file_type;
                java.originalFileName = rn.original_file_name;
                java.allowDown = rn.allow_down;
                java.allowView = rn.allow_view;
                java.ext = FileUtil.getFileExt(rn.file_name);
                java.thumbnailName = rn.thumbnail_name;
                java.largeThumbnailName = rn.large_thumbnail_name;
                java.largeThumbnailPath = rn.large_thumbnail_path;
                java.thumbnailPath = rn.thumbnail_path;
                java.duration = rn.duration;
                java.allowEdit = rn.allow_edit;
                result.add(java);
            }
        }

        return result;
    }

    public static ArrayList<AttachmentUploadInfo> rn2JavaData(List<com.lorbedor.data.model.net.task.TaskpreviewImagesModel> list) {
        ArrayList<AttachmentUploadInfo> result = new ArrayList<>();
        if (list != null) {
            for (com.lorbedor.data.model.net.task.TaskpreviewImagesModel rn : list) {
                // Field for field, this is the same mapping as rn2Java, reading the data-layer
                // model instead.
                AttachmentUploadInfo java = new AttachmentUploadInfo(rn.file_name);
                java.status = 1;
                java.setPercent(1.0);
                java.result = true;

                java.server = rn.original_file_full_path;

                java.originalFileFullPath = rn.original_file_full_path;
                java.thumbnailFullPath = rn.thumbnail_full_path;
                java.filePath = rn.file_path;
                java.filename = FileUtil.getFileNameWithoutExtension(rn.file_name);
                java.isDelete = rn.is_delete;
                java.fileType = rn.file_type;
                java.largeThumbnailFullPath = rn.large_thumbnail_full_path;
                java.originLinkUrl = rn.origin_link_url;
                java.shortLinkUrl = rn.short_link_url;
                java.isKnowledge = rn.is_knowledge;
                java.nodeId = rn.node_id;
                java.key = rn.file_id;
                java.size = rn.file_size;
                java.isPic = rn.file_type == 1;
                java.uploadType = rn.file_type;
                java.originalFileName = rn.original_file_name;
                java.allowDown = rn.allow_down;
                java.allowView = rn.allow_view;
                java.ext = FileUtil.getFileExt(rn.file_name);
                java.thumbnailName = rn.thumbnail_name;
                java.largeThumbnailName = rn.large_thumbnail_name;
                java.largeThumbnailPath = rn.large_thumbnail_path;
                java.thumbnailPath = rn.thumbnail_path;
                java.allowEdit = rn.allow_edit;
                try {
                    java.duration = rn.duration;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                result.add(java);
            }
        }

        return result;
    }

    public static ArrayList<TaskpreviewImagesModel> java2RN2(List<AttachmentUploadInfo> list) {
        ArrayList<TaskpreviewImagesModel> result = new ArrayList<>();
        if (list != null) {
            for (AttachmentUploadInfo data : list) {
                TaskpreviewImagesModel model = new TaskpreviewImagesModel();
                model.file_id = data.key;
                // A null or empty thumbnailPath falls back to originalFileFullPath, so each item
                // gets a thumbnail path whenever its original path is set.
                model.thumbnail_path = TextUtils.isEmpty(data.thumbnailPath) ? data.originalFileFullPath : data.thumbnailPath;
                model.thumbnail_name = data.thumbnailName;
                model.large_thumbnail_path = data.largeThumbnailPath;
                model.large_thumbnail_name = data.largeThumbnailName;
                model.file_path = data.filePath;
                // Built by concatenation. The dot and ext are added only when ext is non-empty,
                // and a null filename becomes the text "null".
                model.file_name = data.filename + (TextUtils.isEmpty(data.ext) ? "" : "." + data.ext);
                model.file_size = data.size;
                model.is_delete = data.isDelete;
                model.file_type = data.fileType;
                model.original_file_name = data.originalFileName;
                model.allow_down = data.allowDown;
                model.large_thumbnail_full_path = data.largeThumbnailFullPath;
                model.thumbnail_full_path = data.thumbnailFullPath;
                model.original_file_full_path = data.originalFileFullPath;
                model.origin_link_url = data.originLinkUrl;
                model.short_link_url = data.shortLinkUrl;
                model.is_knowledge = data.isKnowledge;
                model.node_id = data.nodeId;

                model.allow_view = data.allowView;
                model.allow_down = data.allowDown;
                model.duration = data.duration;
                model.allow_edit = data.allowEdit;
                result.add(model);
            }
        }
        return result;
    }

    public static ArrayList<com.lorbedor.data.model.net.task.TaskpreviewImagesModel> java2RN2Data(List<AttachmentUploadInfo> list) {
        ArrayList<com.lorbedor.data.model.net.task.TaskpreviewImagesModel> result = new ArrayList<>();
        if (list != null) {
            for (AttachmentUploadInfo data : list) {
                com.lorbedor.data.model.net.task.TaskpreviewImagesModel model = new com.lorbedor.data.model.net.task.TaskpreviewImagesModel();
                model.file_id = data.key;
                // Unlike java2RN2, the fallback to originalFileFullPath applies only when
                // FileUtil.isVideo accepts originalFileName; for any other file without a
                // thumbnailPath, thumbnail_path is left unset.
                if( TextUtils.isEmpty(data.thumbnailPath) ) {
                    if( FileUtil.isVideo(data.originalFileName) ){
                        model.thumbnail_path = data.originalFileFullPath;
                    }
                }else {
                    model.thumbnail_path = data.thumbnailPath;
                }
                model.thumbnail_name = data.thumbnailName;
                model.large_thumbnail_path = data.largeThumbnailPath;
                model.large_thumbnail_name = data.largeThumbnailName;
                model.file_path = data.filePath;
                // With filename "report" and ext "pdf" this gives "report.pdf"; with an empty ext
                // it gives just "report".
                model.file_name = data.filename + (TextUtils.isEmpty(data.ext) ? "" : "." + data.ext);
                model.file_size = data.size;
                model.is_delete = data.isDelete;
                model.file_type = data.fileType;
                model.original_file_name = data.originalFileName;
                model.allow_down = data.allowDown;
                model.large_thumbnail_full_path = data.largeThumbnailFullPath;
                model.thumbnail_full_path = data.thumbnailFullPath;
                model.original_file_full_path = data.originalFileFullPath;
                model.origin_link_url = data.originLinkUrl;
                model.short_link_url = data.shortLinkUrl;
                model.is_knowledge = data.isKnowledge;
                model.node_id = data.nodeId;

                model.allow_view = data.allowView;
                model.allow_down = data.allowDown;
                model.allow_edit = data.allowEdit;
                try {
                    model.duration = data.duration;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                result.add(model);
            }
        }

        return result;
    }

    /**
     * Builds one model from one AttachmentUploadInfo and copies fewer fields than java2RN2.
     */
    public static TaskpreviewImagesModel uploadInfo2File(AttachmentUploadInfo mInfo) {
        TaskpreviewImagesModel mFile = new TaskpreviewImagesModel();
        mFile.file_id = mInfo.key;
        // filename is copied as it is, without adding ext, so an item produced by rn2Java yields a
        // name without its extension.
        mFile.file_name = mInfo.filename;
        // file_type comes from uploadType here, whereas java2RN2 uses fileType; rn2Java sets both
        // from the same value.
        mFile.file_type = mInfo.uploadType;
        mFile.file_size = mInfo.size;
        mFile.original_file_full_path = mInfo.originalFileFullPath;
        mFile.original_file_name = mInfo.originalFileName;
        mFile.allow_down = mInfo.allowDown;
        mFile.allow_view = mInfo.allowView;
        // is_knowledge is read through isKnowledge() rather than through the isKnowledge field
        // that the other methods use.
        mFile.is_knowledge = mInfo.isKnowledge();

        // The thumbnail, path, short link and node fields are never set, so they keep their
        // defaults: null for strings, and false or 0 for the remaining fields.
        mFile.origin_link_url = mInfo.originLinkUrl;
        mFile.allow_edit = mInfo.allowEdit;
        return mFile;
    }
}
