/*
 * Plays audio from open file streams through one MediaPlayer owned by an eagerly created instance.
 * play resets and reuses that player, stop halts it only while it is playing, and
 * setCompletionCallback swaps the listener told when playback ends.
 */
package com.welterex.work.utils;

import android.media.MediaPlayer;
import android.util.Log;

import java.io.FileInputStream;
import java.io.IOException;

public class MediaPlayerUtil {

    public interface CompletionCallback {
        void onCompletion(boolean can);
    }

    private MediaPlayer player;
    private CompletionCallback completionCallback;

    private static MediaPlayerUtil instance = new MediaPlayerUtil();

    private MediaPlayerUtil() {
        player = new MediaPlayer();
    }

    public static MediaPlayerUtil getInstance() {
        return instance;
    }

    /**
     * The previous callback is called with false before being replaced; the new one also gets
     * false when the player completes.
     */
    public void setCompletionCallback(final CompletionCallback callback) {
        if (player != null) {
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    callback.onCompletion(false);
                }
            });
        }

        if (completionCallback != null) {
            completionCallback.onCompletion(false);
        }
        this.completionCallback = callback;
    }

    /**
     * Reset first so the same player accepts a new source; prepare blocks until ready. The stream
     * is not closed here, so the caller keeps ownership, and I/O errors are only logged.
     */
    public void play(FileInputStream fis) {
        try {
            player.reset();
            player.setDataSource(fis.getFD());
            player.prepare();
            player.start();
        } catch (IOException e) {
            Log.e("MediaUtil", "play error:" + e);
        }
    }

    public void stop() {
        if (player != null && player.isPlaying()) {
            player.stop();
        }
    }
}
