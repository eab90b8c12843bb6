/*
 * Holds the key strings for Intent extras, and the receiver must read with the same constant,
 * because the stored key is the lowercase value, such as dxhomewebtitle for DXHOME_WEB_TITIL, not
 * the field name.
 */
package com.lorverix.sportstravel.common.constants;

/**
 * 意图中 extra的key 常量类
 */

public class IntentConstants {
    public static final String DX_WEB_DATA="dxwebdata";
    public static final String DXHOME_WEB_NAME="dxhomewebname";
    public static final String DXHOME_WEB_URL="dxhomeweburl";
    public static final String DXHOME_WEB_TITIL="dxhomewebtitle";
    public static final String DXHOME_WEB_PIC="dxhomewebpic";
    public static final String DXHOME_WEB_DES="dxhomewebdes";
    public static final String DXHOME_WEB_TYPE="dxhomewebtype";
    public static final String SHARE_ACT_ID="shareactid";
    public static final String SHARE_TYPE="sharetype";
    public static final String UNITYAR_ARTYPE="artype";
}
