/*
 * Registers itself on HermesEventBus between onCreate and onDestroy, and kills its own process
 * when a ScanProcessEvent arrives. Starting it does no work.
 */
package com.lorverix.sportstravel.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.lorverix.sportstravel.support.eventbus.event.ScanProcessEvent;

import org.greenrobot.eventbus.Subscribe;

import xiaofei.library.hermeseventbus.HermesEventBus;

public class GameScanService extends Service {
    public GameScanService() {
        super();
    }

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
        HermesEventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getProcessFinishEvent(ScanProcessEvent event) {
        int pid = android.os.Process.myPid();
        // killProcess ends every component running in this process, not only this service.
        android.os.Process.killProcess(pid);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_NOT_STICKY stops the system from recreating the service after its process dies,
        // including after the kill above.
        return START_NOT_STICKY;
    }
}
