/*
 * Declares a background music player controller: fire-and-forget playback controls, a release
 * call, listener add and remove for status changes, and two queries annotated for worker threads,
 * one of which may return null metadata. Nested types name the control commands, the status
 * values, and the status callback.
 */
package com.tencent.wmpf.cli.api;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

/**
 * WMPF后台音乐播放控制器
 */
public interface WMPFMusicControllerInterface {

    /**
     * 播放或者继续播放
     */
    void play();

    /**
     * 暂停播放
     */
    void pause();

    /**
     * 跳转播放
     *
     * @param seekToMs 跳转到
     */
    void seek(int seekToMs);

    /**
     * 播放上一首
     */
    void previous();

    /**
     * 停止播放
     */
    void stop();

    /**
     * 播放或暂停播放
     */
    void playOrPause();

    /**
     * 播放下一首
     */
    void next();

    /**
     * 释放资源
     */
    void release();

    /**
     * 监听播放状态
     *
     * @param listener 监听器
     */
    void addMusicPlayStatusListener(WMPFMusicStatusChangedListener listener);

    /**
     * 移除监听播放状态
     *
     * @param listener 监听器
     */
    void removeMusicPlayStatusListener(WMPFMusicStatusChangedListener listener);

    /**
     * 获得当前播放音乐的信息
     *
     * @return 音乐信息，可能为null
     */
    @Nullable
    @WorkerThread
    WMPFMusicMetadata getPlayingMetadata();

    /**
     * 是否正在播放音乐
     *
     * @return true，正在播放
     */
    @WorkerThread
    boolean isPlaying();

    /**
     * Each value matches a control method except release; only SEEK's method takes an argument,
     * which this enum cannot hold.
     */
    enum Command {
        PLAY,
        PAUSE,
        PREVIOUS,
        NEXT,
        PLAY_OR_PAUSE,
        STOP,
        SEEK
    }

    /**
     * Values passed to onChanged carry no detail, so ON_ERROR gives no cause.
     */
    enum WMPFMusicPlayStatus {
        ON_START, ON_RESUME, ON_PAUSE, ON_STOP,
        ON_COMPLETE, ON_ERROR
    }

    /**
     * With one abstract method, a lambda can implement this listener.
     */
    interface WMPFMusicStatusChangedListener {
        void onChanged(WMPFMusicPlayStatus status);
    }
}
