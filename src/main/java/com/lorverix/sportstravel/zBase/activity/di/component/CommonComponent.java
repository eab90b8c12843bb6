/*
 * Declares an activity-scoped Dagger component that depends on the app-level component and fills
 * the injected fields of several home, search, certification, city-select and student-edit
 * screens. Screens get the single shared instance from getInstance and pass themselves to the
 * inject overload for their own type.
 */
package com.lorverix.sportstravel.zBase.activity.di.component;

import com.lorverix.sportstravel.app.dxhome.view.DxCertificationActivity;
import com.lorverix.sportstravel.app.dxhome.view.DxCitySelectActivity;
import com.lorverix.sportstravel.app.dxhome.view.DxHomeFragment;
import com.lorverix.sportstravel.app.dxhome.view.DxLaunchFragment;
import com.lorverix.sportstravel.app.dxhome.view.DxSearchActivity;
import com.lorverix.sportstravel.app.dxhome.view.DxStartActivity;
import com.lorverix.sportstravel.app.dxhome.view.DxUserFragment;
import com.lorverix.sportstravel.app.student.view.DxStudentInfoEditActivity;
import com.lorverix.sportstravel.zBase.application.di.component.AppComponent;
import com.lorverix.sportstravel.zBase.application.di.scope.ActivityScope;
import com.lorverix.sportstravel.zBase.application.di.utils.IComponentUtils;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class)
public abstract class CommonComponent {
    private static CommonComponent mComponent;

    /**
     * Built on the first call from the app component returned by IComponentUtils; the static field
     * then holds it, so every later call returns that same instance for the rest of the process.
     */
    public static CommonComponent getInstance() {
        if (null == mComponent) {
            mComponent = DaggerCommonComponent
                    .builder()
                    .appComponent(IComponentUtils.getAppComponent())
                    .build();
        }
        return mComponent;
    }

    /**
     * Dagger picks the overload by the argument's static type, so each screen needs its own
     * overload here, and a matching implementation in DaggerCommonComponent, before it can be
     * injected.
     */
    public abstract void inject(DxHomeFragment appfragment);

    public abstract void inject(DxUserFragment appfragment);

    public abstract void inject(DxSearchActivity appfragment);

    public abstract void inject(DxStartActivity appfragment);

    public abstract void inject(DxCertificationActivity appfragment);

    public abstract void inject(DxLaunchFragment appfragment);

    public abstract void inject(DxCitySelectActivity appfragment);

    public abstract void inject(DxStudentInfoEditActivity appfragment);

}
