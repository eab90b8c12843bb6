package com.lorverix.sportstravel.zBase.application.view;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.lorverix.sportstravel.common.expand.click.ClickUtils;
import com.lorverix.sportstravel.support.umshare.UmShareManager;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

import stubserver.StubServer;

/**
 * The application in every Robolectric test (Robolectric takes Test + the manifest's class): the
 * stand-in server runs and the setting points at it before the app's own start. Robolectric keeps
 * one sandbox, so one set of loaded app classes, for all test classes; the setting must be in
 * place before the first of them loads ApiClient or FirstApiClient, which copy it.
 */
public class TestMyApplication extends MyApplication {

    @Override
    public void onCreate() {
        StubServer.start();
        // Glide keeps one instance and one disk cache, in the first test's cache folder, for all
        // tests; each test's application has folders of its own (the settings' cache clearing).
        try {
            for (Field field : new Field[]{Glide.class.getDeclaredField("glide"),
                    DiskLruCacheWrapper.class.getDeclaredField("wrapper")}) {
                field.setAccessible(true);
                field.set(null, null);
            }
            // ButterKnife lets one click through until a posted runnable runs; a click on a view
            // that left its window in an earlier test never gets it run, and blocks every later click.
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
            // the screens of earlier tests stay registered on the default bus and would answer
            // this test's events (a user-info refresh from the server, for one)
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            // the share manager keeps the kind of the last share, which picks how the next one is rewarded
            Field share = UmShareManager.class.getDeclaredField("INSTANCE");
            share.setAccessible(true);
            share.set(null, null);
            // the app's double-click guard counts from the last accepted click, in real time: an
            // earlier test's last click would hold back this one's first
            for (String name : new String[]{"lastClickTime", "npcWordLastClickTime"}) {
                Field last = ClickUtils.class.getDeclaredField(name);
                last.setAccessible(true);
                last.set(null, 0L);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
