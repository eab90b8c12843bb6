package com.lorverix.sportstravel.zBase.application.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.lorverix.sportstravel.common.utils.CrashHandler;
import com.lorverix.sportstravel.net.api.apiClient.FirstApiClient;
import com.lorverix.sportstravel.zBase.application.di.component.AppComponent;
import com.lorverix.sportstravel.zBase.application.di.utils.IComponentUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start: the manifest's Application runs onCreate as Android would. */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void onCreateWiresTheAppComponent() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        assertSame(app, MyApplication.getInstance());
        assertSame(app, AppAttr.application);

        AppComponent component = IComponentUtils.getAppComponent();
        assertNotNull(component);
        assertSame(app, component.getApplication());
        // @Singleton bindings hand out one instance.
        assertSame(component.getToastUtils(), component.getToastUtils());

        FirstApiClient client = component.getFirstApiClient();
        assertNotNull(client.getService());
        assertSame(client, component.getFirstApiClient());
        // Requests are built against the service; nothing is sent until subscribed.
        assertNotNull(client.getHotCityList());
        // No user stored yet: requests carry no signature.
        assertEquals("", client.getSign());

        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
    }
}
