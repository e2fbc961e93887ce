package com.ralravik.bitcar.user.utils;

import android.content.Context;
import android.media.MediaPlayer;

public class SoundPlayer {

    /**
     * Plays a raw sound once and releases the player at the end; a sound that cannot be opened
     * is skipped.
     */
    public static void play(Context context, int rawRes) {
        MediaPlayer player = MediaPlayer.create(context, rawRes);
        // create returns null when the resource cannot be opened or prepared.
        if (player == null) return;
        // After play returns, only the listener holds the player, so the release has to happen
        // there.
        player.setOnCompletionListener(MediaPlayer::release);
        player.start();
    }
}
