package com.lorbedor.presentation.util.audio;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs ffmpeg commands with the ffmpeg binary kept in the app's files folder.
 */
public class Compressor {

    private static final String BINARY_NAME = "ffmpeg";

    private final Context mContext;
    private File mBinary;

    public Compressor(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Looks for the binary and makes it executable.
     */
    public void loadBinary(InitListener listener) {
        File binary = new File(mContext.getFilesDir(), BINARY_NAME);
        if (binary.isFile() && (binary.canExecute() || binary.setExecutable(true))) {
            mBinary = binary;
            if (listener != null) {
                listener.onLoadSuccess();
            }
        } else if (listener != null) {
            listener.onLoadFail("ffmpeg binary not found: " + binary.getAbsolutePath());
        }
    }

    /**
     * Runs the command (ffmpeg's arguments, separated by spaces) on a worker thread; each line of
     * its output is reported as progress.
     */
    public void execCommand(final String cmd, final CompressListener listener) {
        if (mBinary == null) {
            listener.onExecFail("ffmpeg binary not loaded");
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<String> command = new ArrayList<>();
                command.add(mBinary.getAbsolutePath());
                for (String arg : cmd.split(" ")) {
                    if (!TextUtils.isEmpty(arg)) {
                        command.add(arg);
                    }
                }
                StringBuilder output = new StringBuilder();
                Process process = null;
                try {
                    process = new ProcessBuilder(command).redirectErrorStream(true).start();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        output.append(line).append('\n');
                        listener.onExecProgress(line);
                    }
                    if (process.waitFor() == 0) {
                        listener.onExecSuccess(output.toString());
                    } else {
                        listener.onExecFail(output.toString());
                    }
                } catch (Exception e) {
                    listener.onExecFail(e.getMessage());
                } finally {
                    if (process != null) {
                        process.destroy();
                    }
                }
            }
        }).start();
    }
}
