/*
 * Runs the ffmpeg executable stored in the app's internal files directory as a child process.
 * loadBinary() must succeed before execCommand(), because it is the only place that sets the
 * binary; without it execCommand reports failure at once. execCommand splits the command string
 * into arguments and starts the process on a new thread with stderr merged into stdout. It then
 * streams each output line to the listener and ends with success or failure according to the exit
 * code. Apart from the not-loaded failure, every listener callback runs on that worker thread, not
 * on the caller's thread.
 */
package com.lorbedor.presentation.util.audio;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
        // The file is accepted if it is already executable or the permission can be set;
        // setExecutable is tried only when canExecute is false.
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
     * Runs the command (ffmpeg's arguments, separated by spaces; one in double quotes may hold
     * spaces) on a worker thread; each line of its output is reported as progress.
     */
    public void execCommand(final String cmd, final CompressListener listener) {
        if (mBinary == null) {
            // Reported synchronously on the calling thread, unlike every other result.
            listener.onExecFail("ffmpeg binary not loaded");
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<String> command = new ArrayList<>();
                command.add(mBinary.getAbsolutePath());
                // Each match is either a double-quoted run (group 1, quotes dropped) or a run of
                // non-space characters (group 2). For example, -i "my file.wav" out.aac gives the
                // three arguments -i, my file.wav and out.aac.
                Matcher arg = Pattern.compile("\"([^\"]*)\"|(\\S+)").matcher(cmd);
                while (arg.find()) {
                    command.add(arg.group(1) != null ? arg.group(1) : arg.group(2));
                }
                StringBuilder output = new StringBuilder();
                Process process = null;
                try {
                    // Merging stderr into stdout lets one reader drain both streams, so the
                    // process cannot stall on a full error pipe that nobody reads.
                    process = new ProcessBuilder(command).redirectErrorStream(true).start();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        output.append(line).append('\n');
                        listener.onExecProgress(line);
                    }
                    // The output is read to end of stream first, so waitFor is reached only after
                    // the pipe closes; the whole collected output goes to whichever callback is
                    // chosen.
                    if (process.waitFor() == 0) {
                        listener.onExecSuccess(output.toString());
                    } else {
                        listener.onExecFail(output.toString());
                    }
                } catch (Exception e) {
                    // Covers a process that fails to start and an interrupted wait; the message
                    // passed on may be null.
                    listener.onExecFail(e.getMessage());
                } finally {
                    // Runs in every outcome, so a process still alive after an exception is
                    // killed.
                    if (process != null) {
                        process.destroy();
                    }
                }
            }
        }).start();
    }
}
