package com.lorbedor.start;

import com.bumptech.glide.request.target.ViewTarget;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.domain.interactor.qiniu.UploadManagerBuilder;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.util.preference.PreferenceManagerImpl;
import com.lorbedor.presentation.util.socket.SocketManagerImpl;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import android.os.Environment;

import java.io.File;
import java.lang.reflect.Field;

/**
 * The application as the manifest names it, started as in a new process each time (Robolectric
 * keeps static state between the applications it creates), with the API setting pointed at the
 * stand-in server when one runs (system property lorbedor.server).
 */
public class StartApp extends LorbedorApp {
    @Override
    public void onCreate() {
        try {
            // LorbedorApp sets Glide's view tag once a process.
            Field tagId = ViewTarget.class.getDeclaredField("tagId");
            tagId.setAccessible(true);
            tagId.set(null, null);
            Field used = ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
            used.setAccessible(true);
            used.set(null, false);
            // The event bus would still deliver to the previous application's screens.
            Field bus = MDEventBus.class.getDeclaredField("sBus");
            bus.setAccessible(true);
            bus.set(null, null);
            // The preferences singleton would hold the previous application's storage.
            Field preferences = PreferenceManagerImpl.class.getDeclaredField("instance");
            preferences.setAccessible(true);
            preferences.set(null, null);
            // The chat connection would stay the previous application's, signed in and open.
            Field socket = SocketManagerImpl.class.getDeclaredField("sInstance");
            socket.setAccessible(true);
            if (socket.get(null) != null) {
                ((SocketManagerImpl) socket.get(null)).destroy();
            }
            socket.set(null, null);
            // The SDK's upload manager would still post to the previous server.
            Field uploader = UploadManagerBuilder.class.getDeclaredField("sUploadManagerInstance");
            uploader.setAccessible(true);
            uploader.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The previous application's database stays open in DBFlow otherwise.
        FlowManager.destroy();
        String url = System.getProperty(Start.SERVER);
        if (url != null) {
            // What the API setting screen saves (ApiSettingPresenter.save), read by initAPI.
            PreferenceManagerImpl preferences = new PreferenceManagerImpl(this, null);
            for (String key : new String[]{"api", "api_socket", "host", "approval_api", "check_api"}) {
                preferences.put(key, url);
            }
            // the file store's upload host (the Qiniu SDK's form upload)
            preferences.put("upload", url + "upload");
            // the file store's address that a file's key is read from
            preferences.put("media", System.getProperty(Start.FILES));
        }
        // The device's storage is mounted and reports this machine's disk (Robolectric's: removed, none free).
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File storage = Environment.getExternalStorageDirectory();
        ShadowStatFs.registerStats(storage, (int) Math.min(Integer.MAX_VALUE, storage.getTotalSpace() / 4096),
                (int) Math.min(Integer.MAX_VALUE, storage.getFreeSpace() / 4096), (int) Math.min(Integer.MAX_VALUE, storage.getUsableSpace() / 4096));
        // The device's media player plays a sound that its URL serves (the file store's): as long as its WAV header says.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> {
            try (java.io.InputStream in = new java.net.URL(org.robolectric.util.ReflectionHelpers.<String>getField(source, "dataSource")).openStream()) {
                javax.sound.sampled.AudioInputStream sound = javax.sound.sampled.AudioSystem.getAudioInputStream(new java.io.BufferedInputStream(in));
                return new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo((int) (sound.getFrameLength() * 1000 / sound.getFormat().getFrameRate()), 0);
            } catch (Exception notSound) {
                return null;
            }
        });
        // The system's media store (the album of this machine's pictures folder).
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        super.onCreate();
    }
}
