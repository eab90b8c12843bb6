// Stand-in for Fragmentation's SupportHelper (me.yokeyword:fragmentation, not served): finds a
// loaded fragment by class.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class SupportHelper {

    @SuppressWarnings("unchecked")
    public static <T extends ISupportFragment> T findFragment(FragmentManager fragmentManager, Class<T> fragmentClass) {
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragmentClass.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        return null;
    }
}
