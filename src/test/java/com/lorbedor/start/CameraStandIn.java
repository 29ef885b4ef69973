// Stand-in for the device's camera recorder (test code): Robolectric's MediaRecorder writes nothing.
// When a recording stops, the file it was told to write holds a made video of the time recorded
// (a plain MP4 header, no frames), and the device's media player knows its length. The cameras
// record at a high-quality profile.
package com.lorbedor.start;

import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@Implements(MediaRecorder.class)
public class CameraStandIn extends ShadowMediaRecorder {
    private long started;

    public CameraStandIn() {
        // what the device's back and front cameras record at their high quality
        for (int camera = 0; camera < 2; camera++) {
            ShadowCamcorderProfile.addProfile(camera, CamcorderProfile.QUALITY_HIGH, ShadowCamcorderProfile.createProfile(
                    60, CamcorderProfile.QUALITY_HIGH, MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.VideoEncoder.H264,
                    4000000, 30, 1280, 720, MediaRecorder.AudioEncoder.AAC, 96000, 44100, 2));
        }
    }

    @Implementation
    @Override
    protected void start() {
        super.start();
        started = SystemClock.uptimeMillis();
    }

    @Implementation
    @Override
    protected void stop() {
        super.stop();
        int millis = (int) (SystemClock.uptimeMillis() - started);
        File video = new File(getOutputPath());
        video.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2', 0, 0, 0, 0, 'm', 'p', '4', '2', 'i', 's', 'o', 'm'});
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()), new ShadowMediaPlayer.MediaInfo(millis, 0));
        System.out.println("(camera) recorded " + video.getName() + ", " + millis + " ms");
    }
}
