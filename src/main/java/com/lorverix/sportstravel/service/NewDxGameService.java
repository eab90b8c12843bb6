/*
 * Keeps a started service alive for the length of a game. It registers on HermesEventBus in
 * onCreate, unregisters in onDestroy, and stops itself when a CurrentGameCompleteEvent arrives; it
 * does no other work.
 */
package com.lorverix.sportstravel.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.lorverix.sportstravel.support.eventbus.event.CurrentGameCompleteEvent;

import org.greenrobot.eventbus.Subscribe;

import xiaofei.library.hermeseventbus.HermesEventBus;

/**
 * <p>
 * 新版定向游戏Service：游戏开始前启动，游戏结束（CurrentGameCompleteEvent）时停止
 */
public class NewDxGameService extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        HermesEventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops the bus from delivering further events to a destroyed instance.
        HermesEventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onGameComplete(CurrentGameCompleteEvent event) {
        stopSelf();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }
}
