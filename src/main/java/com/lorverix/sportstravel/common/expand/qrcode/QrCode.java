/*
 * Reads an image file, decodes a code from its pixels with ZXing, and passes the text by
 * reflection to each method marked with DecodeQrCode. The file is decoded again for each marked
 * method. Each method must take one String. It gets an empty string when the path is empty, the
 * file is missing or no earlier decode succeeded.
 */
package com.lorverix.sportstravel.common.expand.qrcode;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

public class QrCode {

    public static void decode(Activity activity, String path) {

        decodeLocal(activity, path);

    }


    /**
     * Decodes a local image file and passes the text to every method annotated with {@link DecodeQrCode}.
     */
    private static void decodeLocal(final Activity activity, final String path) {

        // getDeclaredMethods returns only methods declared on the activity's own class, private
        // ones included, which is why setAccessible is called; inherited methods are not seen.
        Method[] methods = activity.getClass().getDeclaredMethods();
        // Declared outside the loop, so a later marked method whose decode fails still receives
        // text that an earlier pass decoded.
        String resultStr = "";

        for (Method method : methods) {

            method.setAccessible(true);
            DecodeQrCode onClick = method.getAnnotation(DecodeQrCode.class);

            if (onClick != null) {

                try {
                    // 本地地址
                    if (!TextUtils.isEmpty(path)) {
                        File file = new File(path);
                        if (file.exists()) {

                            BufferedInputStream in = new BufferedInputStream(new FileInputStream(path));
                            Bitmap bitmap;
                            // The finally block closes the stream even when decoding throws.
                            try {
                                bitmap = BitmapFactory.decodeStream
                                        (in
                                                , null
                                                , new BitmapFactory.Options());
                            } finally {
                                in.close();
                            }
                            // decodeStream returns null for an unreadable image; the
                            // NullPointerException here then reaches the generic catch, which
                            // calls the method with the current text.
                            int width = bitmap.getWidth();
                            int height = bitmap.getHeight();
                            int[] pixels = new int[width * height];
                            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                            RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
                            BinaryBitmap bitmap1 = new BinaryBitmap(new HybridBinarizer
                                    (source));
                            // TRY_HARDER trades speed for accuracy; PURE_BARCODE tells the reader
                            // the image holds only the code with no surrounding content.
                            Map<DecodeHintType, Object> hints = new LinkedHashMap<>();
                            // 复杂识别
                            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
                            // 纯二维码图像
                            hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);

                            MultiFormatReader multiFormatReader = new MultiFormatReader();
                            // decode throws NotFoundException when no code is found, and that also
                            // goes to the generic catch.
                            Result result = multiFormatReader.decode(bitmap1, hints);
                            if (result != null) {
                                resultStr = result.getText();
                            }
                        }
                    }

                    method.invoke(activity, resultStr);

                } catch (InvocationTargetException e) {
                    // An exception thrown inside the annotated method is only printed, and the
                    // method is not called again.
                    e.printStackTrace();
                } catch (Exception e) {
                    try {
                        // Decoding failed, so the method is called with the text obtained so
                        // far.
                        method.invoke(activity, resultStr);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }

                }
            }
        }
    }


}
