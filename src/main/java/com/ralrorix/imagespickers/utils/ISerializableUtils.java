/*
 * Saves and loads Serializable objects with Java object streams, using one file per key in the
 * app's cache directory. Both public methods first get the file through createSerializableFile,
 * which picks the external cache when storage is mounted or not removable and the internal cache
 * otherwise. Failures are printed and never thrown: readObject returns null and writeObject
 * returns false.
 */
package com.ralrorix.imagespickers.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ISerializableUtils {

    public static <T extends Serializable> T readObject(Context context, String key) {
        File file = createSerializableFile(context, key);
        ObjectInputStream objectInputStream = null;
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            objectInputStream = new ObjectInputStream(fileInputStream);
            // The cast is unchecked, so a stored object of another type surfaces as a
            // ClassCastException where the caller assigns the result, not here.
            T object = (T) objectInputStream.readObject();
            return object;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (objectInputStream != null) {
                try {
                    objectInputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static <T extends Serializable> boolean writeObject(Context context, T object, String key) {
        File file = createSerializableFile(context, key);
        ObjectOutputStream objectOutputStream = null;
        boolean result = false;
        try {
            // FileOutputStream truncates the file, so writing to an existing key replaces the
            // earlier object.
            objectOutputStream = new ObjectOutputStream(new FileOutputStream(file));
            objectOutputStream.writeObject(object);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (objectOutputStream != null) {
                try {
                    objectOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }


    /**
     * Always returns a File for the key, creating the directory and an empty file when missing.
     * Any failure to create them is only printed, so the caller's stream open then fails.
     */
    private static File createSerializableFile(Context context, String key) {
        String cachePath = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        File directoryFile = new File(cachePath);
        if (!directoryFile.exists()) {
            directoryFile.mkdirs();
        }
        File file = new File(directoryFile, key);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file;
    }

}
