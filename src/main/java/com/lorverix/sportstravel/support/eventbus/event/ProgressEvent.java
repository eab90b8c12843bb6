/*
 * Carries one download progress value, set at construction and read-only afterwards.
 */
package com.lorverix.sportstravel.support.eventbus.event;

/**
 * 下载进度（百分比）
 */
public class ProgressEvent {
    private int progress;

    public ProgressEvent(int progress) {
        this.progress = progress;
    }

    public int getProgress() {
        return progress;
    }
}
