/*
 * Static entry points that turn models, knowledge nodes, downloaded files or bare URLs into
 * PreviewImage or PreviewFile objects and open the matching preview screen through Bundler. Image
 * paths either convert each item directly or pass nodes through KC_NODE_IMAGE_FILTER. They then
 * hand the list, a start position and a mode value to imagePreviewActivity. File paths build one
 * PreviewFile and call filePreviewActivity with a mode value. Single-item helpers wrap the item in
 * a one-element list and delegate with position 0, and folder previews open a web view on a URL
 * instead.
 */
package com.lorbedor.presentation.ui.preview;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.presentation.ui.preview.model.PreviewFile;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public class PreviewUtil {

    /**
     * Accepts only non-null nodes whose type is 2 and whose node_name FileUtil.isPicture accepts.
     * filterKCNodes applies it, so every other node is dropped before the preview list is built.
     */
    public static final Func1<Node, Boolean> KC_NODE_IMAGE_FILTER = new Func1<Node, Boolean>() {
        @Override
        public Boolean call(Node node) {

            return node != null && node.type == 2 && FileUtil.isPicture(node.node_name);
        }
    };

    /**
     * Rejects null models only; previewNormalImages uses it to skip null entries.
     */
    private static final Func1<IPreviewModel, Boolean> MODEL_ORIGIN_FILTER = new Func1<IPreviewModel, Boolean>() {
        @Override
        public Boolean call(IPreviewModel o) {
            return o != null;
        }
    };

    /**
     * Converts each non-null model with mode 1. The position is passed on unchanged and indexes
     * the built list, which omits any null entries.
     */
    public static void previewNormalImages(Context context, @NonNull List<? extends IPreviewModel> data, int position) {
        ArrayList<PreviewImage> imgs = new ArrayList<>();
        for (IPreviewModel model : data) {
            if (MODEL_ORIGIN_FILTER.call(model)) {
                imgs.add(PreviewImage.from(model, 1));
            }
        }

        Bundler.imagePreviewActivity(imgs, position, 1).start(context);
    }

    public static void previewNormalImage(Context context, @NonNull IPreviewModel model) {
        ArrayList<IPreviewModel> temp = new ArrayList<>();
        temp.add(model);
        previewNormalImages(context, temp, 0);
    }

    /**
     * Builds the PreviewImage without KC_NODE_IMAGE_FILTER, so the node is shown whatever its type
     * or name, unlike previewImageForKC.
     */
    public static void previewNormalImage(Context context, @NonNull Node node) {
        ArrayList<PreviewImage> imgs = new ArrayList<>();
        imgs.add(PreviewImage.from(node, 1));
        Bundler.imagePreviewActivity(imgs, 0, 1).start(context);

    }

    /**
     * Rejected nodes are removed before position is applied, so position indexes the filtered
     * list. For example, with [n0 rejected, n1, n2], position 1 opens n2.
     */
    public static void previewImagesForKC(Context context, @NonNull List<Node> data, int position) {
        Bundler.imagePreviewActivity(filterKCNodes(data, 2), position, 2).start(context);
    }

    /**
     * If the node fails the filter, the preview opens with an empty list at position 0.
     */
    public static void previewImageForKC(Context context, @NonNull Node node) {
        ArrayList<Node> temp = new ArrayList<>();
        temp.add(node);
        previewImagesForKC(context, temp, 0);
    }

    /**
     * Filters like previewImagesForKC but with mode 3, so a node the filter rejects yields an
     * empty list.
     */
    public static void previewImageOfDownload(Context context, @NonNull Node node) {
        ArrayList<Node> temp = new ArrayList<>();
        temp.add(node);
        Bundler.imagePreviewActivity(filterKCNodes(temp, 3), 0, 3).start(context);
    }

    /**
     * Every element is converted with no filtering, so position refers to the same index in data
     * and in the built list.
     */
    public static void previewEditingImage(Context context, @NonNull List<? extends IPreviewModel> data, int position) {
        ArrayList<PreviewImage> imgs = new ArrayList<>();
        for (IPreviewModel model : data) {
            imgs.add(PreviewImage.from(model, 4));
        }
        Bundler.imagePreviewActivity(imgs, position, 4).start(context);

    }

    /**
     * Keeps the accepted nodes in their original relative order and tags each with the given mode.
     */
    private static ArrayList<PreviewImage> filterKCNodes(@NonNull List<Node> data, int type) {
        ArrayList<PreviewImage> imgs = new ArrayList<>();
        for (Node node : data) {
            if (KC_NODE_IMAGE_FILTER.call(node)) {
                imgs.add(PreviewImage.from(node, type));
            }
        }

        return imgs;
    }

    /**
     * The name is derived after query parameters are stripped, so "a/b.png?s=2" is named from
     * "a/b.png". The origin itself keeps its query.
     */
    public static void justPreview(Context context, @NonNull String origin) {
        PreviewImage image = new PreviewImage();
        image.setOrigin(origin);
        image.setName(FileUtil.getFileName(StringUtil.removeQueryParams(origin)));
        ArrayList<PreviewImage> imgs = new ArrayList<>();
        imgs.add(image);
        Bundler.imagePreviewActivity(imgs, 0, 4).start(context);
    }

    public static void previewFile(Context context, @NonNull IPreviewModel data) {
        Bundler.filePreviewActivity(PreviewFile.from(data), 1).start(context);
    }

    /**
     * Same as the overload above, but the caller chooses the mode instead of 1.
     */
    public static void previewFile(Context context, int form, @NonNull IPreviewModel data) {
        Bundler.filePreviewActivity(PreviewFile.from(data), form).start(context);
    }

    public static void previewFile(Context context, @NonNull Node data) {
        Bundler.filePreviewActivity(PreviewFile.from(data), 1).start(context);
    }

    public static void previewFileForKC(Context context, @NonNull Node data) {
        Bundler.filePreviewActivity(PreviewFile.from(data), 2).start(context);
    }

    /**
     * Opens the folder's shareFolderUrl in a web view rather than a preview screen.
     */
    public static void previewFolder(Context context, PostAttachmentFolder postAttachmentFolder) {
        Bundler.webViewActivity(postAttachmentFolder.shareFolderUrl, null, null).start(context);
    }

    public static void previewFolder(Context context, String url) {
        Bundler.webViewActivity(url, null, null).start(context);
    }

    /**
     * Starts from the node's PreviewFile and overrides its path with the local filePath before
     * opening in mode 3.
     */
    public static void previewFileOfDownload(Context context, @NonNull Node node, @NonNull String filePath) {
        PreviewFile file = PreviewFile.from(node);
        file.setFilePath(filePath);
        Bundler.filePreviewActivity(file, 3).start(context);
    }

    /**
     * True only when className equals ImagePreviewActivity's fully qualified name. Any other
     * value, including null, gives false.
     */
    public static boolean isPreviewWithAnimation(String className) {
        return ImagePreviewActivity.class.getName().equals(className);
    }


}
