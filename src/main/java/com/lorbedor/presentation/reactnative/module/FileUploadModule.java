/*
 * Opens the native upload screen, image selector and video recorder for JavaScript and returns
 * what the user chose or produced. Each request method checks for a current activity, records the
 * id and callback through waitFor, registers on the shared bus and starts the screen. Result
 * events are matched by class and id, or for uploads only by a non-null list, and handed to
 * deliver. deliver clears the callback, unregisters and invokes it with the Gson JSON of the
 * result. getFileTypeColorRes is a static lookup from extension to colour resource; without
 * @ReactMethod it is not exposed to JavaScript.
 */
package com.lorbedor.presentation.reactnative.module;

import android.app.Activity;
import android.support.annotation.ColorRes;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.reactnative.util.RnModelUtil;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.other.event.EventVideoRecordEnd;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.ui.reactnative.event.AttachmentUploadEvent;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;

/**
 * Native module "FileUploadAndroid": opens the native pickers and the attachment upload screen
 * for JavaScript; what the user chose or uploaded goes back, as JSON, through the callback of
 * the request.
 */
public class FileUploadModule extends ReactContextBaseJavaModule {
    private static final String MODULE_NAME = "FileUploadAndroid";

    private final Gson mGson = new Gson();
    private Callback mPendingCallback;
    private String mRequestId;

    public FileUploadModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }

    /**
     * The colour that marks a file of this extension (with or without the dot).
     */
    @ColorRes
    public static int getFileTypeColorRes(String ext) {
        // Null counts as empty. Lower-casing uses Locale.US so the result does not depend on the
        // device language. For example, ".DOCX" becomes "docx" once the dot is stripped, giving
        // the Word colour.
        String e = ext == null ? "" : ext.toLowerCase(Locale.US);
        // Only one leading dot is removed, so "..pdf" stays ".pdf" and falls to the default.
        if (e.startsWith(".")) {
            e = e.substring(1);
        }
        switch (e) {
            case "doc":
            case "docx":
                return R.color.file_type_word;
            case "xls":
            case "xlsx":
                return R.color.file_type_excel;
            case "ppt":
            case "pptx":
                return R.color.file_type_ppt;
            case "pdf":
                return R.color.file_type_pdf;
            case "zip":
            case "rar":
            case "7z":
                return R.color.file_type_zip;
            case "txt":
                return R.color.file_type_txt;
            // Anything unlisted, including an empty extension, gets the generic colour.
            default:
                return R.color.file_type_other;
        }
    }

    /**
     * Opens the upload screen with the attachments already uploaded (JSON list of preview
     * models); the callback gets the resulting list.
     */
    @ReactMethod
    public void uploadAttachments(String requestId, String uploadedJson, Callback callback) {
        Activity activity = getCurrentActivity();
        if (activity == null) {
            return;
        }
        // Parsing comes before waitFor, so malformed JSON throws before any callback is stored or
        // the module is registered.
        List<TaskpreviewImagesModel> uploaded = mGson.fromJson(uploadedJson, new TypeToken<List<TaskpreviewImagesModel>>() {
        }.getType());
        waitFor(requestId, callback);
        // The already uploaded items are converted from the JavaScript model to the native one
        // before the screen receives them.
        Bundler.attachmentUploadActivity(true, false).mUploadedList(RnModelUtil.rn2Java(uploaded)).start(activity);
    }

    @ReactMethod
    public void selectImages(String requestId, int maxCount, Callback callback) {
        Activity activity = getCurrentActivity();
        if (activity == null) {
            return;
        }
        waitFor(requestId, callback);
        // This class and requestId go to the selector so that isMine can recognise its result
        // event.
        Bundler.imageSelectorActivity(false, maxCount, true, FileUploadModule.class, requestId).start(activity);
    }

    @ReactMethod
    public void recordVideo(String requestId, Callback callback) {
        Activity activity = getCurrentActivity();
        if (activity == null) {
            return;
        }
        waitFor(requestId, callback);
        Bundler.videoRecordActivity(requestId, FileUploadModule.class).start(activity);
    }

    private void waitFor(String requestId, Callback callback) {
        mRequestId = requestId;
        mPendingCallback = callback;
        if (!MDEventBus.getBus().isRegistered(this)) {
            MDEventBus.getBus().register(this);
        }
    }

    private boolean isMine(Class clz, String id) {
        // Accepts only events aimed at this module with the same id, where two nulls count as
        // equal.
        return clz == FileUploadModule.class && (mRequestId == null ? id == null : mRequestId.equals(id));
    }

    private void deliver(Object result) {
        Callback callback = mPendingCallback;
        mPendingCallback = null;
        MDEventBus.getBus().unregister(this);
        if (callback != null) {
            // Every result, including an empty list, is sent as one JSON string. This module has
            // no argument-less cancel reply.
            callback.invoke(mGson.toJson(result));
        }
    }

    @Subscribe
    public void onSelectImageAndKnowledgeResult(SelectKnowledgeAndImageEvent event) {
        if (isMine(event.mClass, event.mId)) {
            // Images come first, then knowledge nodes, in one mixed list; either part may be
            // absent, which gives an empty list.
            List<Object> result = new ArrayList<>();
            if (event.imageSelectResultEvent != null) {
                result.addAll(event.imageSelectResultEvent.getSelectedImages());
            }
            if (event.nodeSelectResultEvent != null) {
                result.addAll(event.nodeSelectResultEvent.mSelectedNodeList);
            }
            deliver(result);
        }
    }

    @Subscribe
    public void onEventRecordVideo(EventVideoRecordEnd event) {
        if (isMine(event.mClass, event.mId)) {
            // The whole end-of-recording event is serialised, so JavaScript sees all of its
            // fields.
            deliver(event);
        }
    }

    @Subscribe
    public void onSelectImageResult(ImageSelectResultEvent event) {
        if (isMine(event.mClass, event.mId)) {
            deliver(event.getSelectedImages());
        }
    }

    @Subscribe
    public void onSelectKnowledgeResult(NodeSelectResultEvent event) {
        if (isMine(event.mClass, event.mId)) {
            deliver(event.mSelectedNodeList);
        }
    }

    @Subscribe
    public void onSelectLocalFileResult(FileSelectResultEvent event) {
        // File results carry their id in mSourceId rather than mId.
        if (isMine(event.mClass, event.mSourceId)) {
            deliver(event.getSelectedFilePath());
        }
    }

    @Subscribe
    public void onAttachmentUploaded(AttachmentUploadEvent event) {
        // Upload results carry no id or class. Any non-null upload list completes the open
        // request, converted back to the JavaScript model.
        if (mPendingCallback != null && event.mUploadInfos != null) {
            deliver(RnModelUtil.java2RN2(event.mUploadInfos));
        }
    }
}
