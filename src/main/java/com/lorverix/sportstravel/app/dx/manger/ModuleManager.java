/*
 * Maps integer module codes to the kind of content they launch through static checks, alongside
 * four fixed scene ids numbered 0 to 3.
 */
package com.lorverix.sportstravel.app.dx.manger;

public class ModuleManager {

    public static final int IndexScene = 0;
    public static final int ARModelScene = 1;
    public static final int GameModelScene = 2;
    public static final int TypeWordScene = 3;

    public static boolean isGameLockModule(int module) {
        if (module == 23) {
            return true;
        }
        return false;
    }

    public static boolean isNeedARSupportModule(int module) {
        // True only for codes 2 to 9, 11, 13, 14, 17 to 20 and 24; every other code, including 1,
        // 10, 15 and 21 to 23, needs no AR support.
        if (module != 2 && module != 3 && module != 4 && module != 5 && module != 6 && module != 7 && module != 8 && module != 9 && module != 11 && module != 13 && module != 17 && module != 18 && module != 19 && module != 20 && module != 14 && module != 24) {
            return false;
        }
        return true;
    }

    public static boolean isUnityGameModule(int module) {
        // Codes 10 and 22 are Unity games; code 21 is the gesture variant and is checked
        // separately below.
        if (module == 10 || module == 22) {
            return true;
        }
        return false;
    }

    public static boolean isVideoModule(int module) {
        if (module == 1) {
            return true;
        }
        return false;
    }

    public static boolean isUnityGestureGameModule(int module) {
        if (module == 21) {
            return true;
        }
        return false;
    }

    public static boolean isUnityTypeWord(int module) {
        if (module == 15) {
            return true;
        }
        return false;
    }
}
