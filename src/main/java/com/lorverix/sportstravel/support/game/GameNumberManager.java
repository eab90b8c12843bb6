/*
 * Turns a string holding one decimal digit into its bitmap: it parses the digit, looks up that
 * digit's resource reference in the data entity, and loads it through the resource manager.
 */
package com.lorverix.sportstravel.support.game;

import android.graphics.Bitmap;

import com.lorverix.sportstravel.entity.game.GameNumberDataEntity;
import com.lorverix.sportstravel.support.resource.ResourceManage;

public class GameNumberManager {
    //根据数字（0-9）取出对应的图片资源，无法解析时返回null
    public static Bitmap getGameNumberBitmap(ResourceManage resourceManage, String number, GameNumberDataEntity dataEntity) {
        // Stays null unless a digit from 0 to 9 is parsed and its resource loads, so null is the
        // one failure result.
        Bitmap bitmap = null;
        if (resourceManage != null) {
            try {
                // Integer.parseInt accepts "7" but throws for "a", " 7" or null, and the catch
                // below swallows that. "10" or "-1" parse but match no case, so the method returns
                // null. A null dataEntity throws inside the matching case and is swallowed the
                // same way.
                switch (Integer.parseInt(number)) {
                    case 0:
                        bitmap = resourceManage.getBitmapResource(dataEntity.getZero());
                        break;
                    case 1:
                        bitmap = resourceManage.getBitmapResource(dataEntity.getOne());
                        break;
                    case 2:
                        bitmap = resourceManage.getBitmapResource(dataEntity.getTwo());
                        break;
                    case 3:
                        bitmap = resourceManage.getBitmapResource(dataEntity.getThree());
                        break;
                    case 4:
                        bitmap = resourceManage.getBitmapResource(dataEntity.getFour());
                        break;
                    case 5:
                        bitmap = resourceManage.getBitmapResource(dataEntity.getFive());
                        break;
                    case 6:
                        bitmap = resourceManage.getBitmapResource(dataEntity.getSix());
                        break;
                    case 7:
                        bitmap = resourceManage.getBitmapResource(dataEntity.getSeven());
                        break;
                    case 8:
                        bitmap = resourceManage.getBitmapResource(dataEntity.getEight());
                        break;
                    case 9:
                        bitmap = resourceManage.getBitmapResource(dataEntity.getNine());
                        break;
                }
            } catch (Exception e) {
            }
        }
        return bitmap;
    }
}
