/*
 * Integer codes 1 to 3 naming the loading display modes described beside each constant.
 */
package com.lorverix.sportstravel.common.statue;

public class StatueConstants {

    //换成白色背景
    public static final int LOAD_WITH_BACKGROUND = 0x01;
    //无背景颜色的加载
    public static final int LOAD_WITHOUT_BACKGROUND = 0x02;
    //只是图片
    public static final int LOAD_IMAGE = 0x03;

}
