/*
 * Opens the system document picker, narrowed to the MIME types of the given extensions. It posts
 * the chosen file's real path as an event that carries the requester's class and id, so the
 * requester can recognise its own result. The activity shows nothing itself and finishes on any
 * picker result.
 */
package com.lorbedor.presentation.ui.file;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.util.intent.IntentUtils;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one local file through the system picker (limited to mExtensionList when given) and posts
 * it as FileSelectResultEvent for mClass/mId.
 */
@RequireBundler
public class FileSelectActivity extends Activity {
    /**
     * Request code that onActivityResult checks to recognise the picker's answer.
     */
    private static final int REQUEST_PICK_FILE = 1;

    @Arg
    @Required(false)
    ArrayList<String> mExtensionList;

    @Arg
    @Required(false)
    Class mClass;

    @Arg
    @Required(false)
    String mId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the three optional fields from the launch extras before they are read.
        Bundler.inject(this);
        // A recreated activity skips this, so the picker is not launched a second time.
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // The wildcard type is set so that the MIME-type extra can narrow the choice.
            intent.setType("*/*");
            if (mExtensionList != null && !mExtensionList.isEmpty()) {
                List<String> mimeTypes = new ArrayList<>();
                for (String extension : mExtensionList) {
                    // Dots are stripped before the lookup, e.g. ".pdf" becomes "pdf"; extensions
                    // with no known type are dropped.
                    String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.replace(".", ""));
                    if (mimeType != null) {
                        mimeTypes.add(mimeType);
                    }
                }
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toArray(new String[0]));
            }
            startActivityForResult(intent, REQUEST_PICK_FILE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results post nothing. The event is posted without sticky, so only
        // screens registered at this moment receive it.
        if (requestCode == REQUEST_PICK_FILE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            MDEventBus.getBus().post(new FileSelectResultEvent(IntentUtils.getRealPathFromURI(this, data.getData()), mClass, mId));
        }
        finish();
    }
}
