/*
 * Keeps one weak reference to the playing player. Starting a new player releases the previous one,
 * and releaseAllVideos releases the current one and clears the reference.
 */
package com.qualedex.component.videoplayer;

import com.qualedex.component.videoplayer.video.base.GSYVideoPlayer;

import java.lang.ref.WeakReference;

/**
 * 记录正在播放的播放器：同一时间只有一个播放器在播放
 */
public class GSYVideoManager {

    /**
     * Weak so a player whose screen is gone can be collected; get() then gives null and nothing is
     * released.
     */
    private static WeakReference<GSYVideoPlayer> sCurrentPlayer;

    private GSYVideoManager() {
    }

    /**
     * 播放器开始播放时调用，之前在播放的其它播放器被释放
     */
    public static void setCurrentPlayer(GSYVideoPlayer player) {
        GSYVideoPlayer current = sCurrentPlayer == null ? null : sCurrentPlayer.get();
        // Registering the same player again does not release it.
        if (current != null && current != player) {
            current.release();
        }
        sCurrentPlayer = new WeakReference<>(player);
    }

    /**
     * 停止并释放正在播放的播放器
     */
    public static void releaseAllVideos() {
        GSYVideoPlayer current = sCurrentPlayer == null ? null : sCurrentPlayer.get();
        if (current != null) {
            current.release();
        }
        // Cleared so a later setCurrentPlayer finds no old player to release.
        sCurrentPlayer = null;
    }
}
