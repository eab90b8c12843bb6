/*
 * Converts between JSON text and Java objects. It can turn an object into a string, and a string
 * into a bean, an untyped map or a typed list. It can also look up one top-level key and read a
 * whole local file as a string. Most methods share one Gson created when the class loads. List
 * parsing builds its own List<cls> type at runtime through ParameterizedTypeImpl, because a Class
 * value cannot carry generic arguments.
 */
package com.lorverix.sportstravel.common.expand;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * describe:JSON解析、转换相关
 *
 */
public class MyJsonUtil {

    /**
     * Shared by every method except jsonToList, which creates its own Gson for each call.
     */
    private static Gson gson = null;

    static {
        if (gson == null) {
            gson = new Gson();
        }
    }

    private MyJsonUtil() {
    }

    /**
     * 将对象转化为json字符串
     */
    public static String objectToJson(Object obj) {
        String gsonString = null;
        if (gson != null) {
            gsonString = gson.toJson(obj);
        }
        return gsonString;
    }

    /**
     * 将json转化为List
     */
    public static <T> List<T> jsonToList(String json, Class cls) {
        // Example: cls = User.class describes List<User>, so Gson builds User elements instead of
        // generic maps.
        Type type = new ParameterizedTypeImpl(cls);
        List<T> list = new Gson().fromJson(json, type);
        return list;
    }

    /**
     * A minimal ParameterizedType that describes List<clazz> with no owner type.
     */
    private static class ParameterizedTypeImpl implements ParameterizedType {
        Class clazz;

        public ParameterizedTypeImpl(Class clz) {
            clazz = clz;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[]{clazz};
        }

        @Override
        public Type getRawType() {
            return List.class;
        }

        @Override
        public Type getOwnerType() {
            return null;
        }
    }

    /**
     * 将json字符串转化为map实例
     */
    public static Map<?, ?> jsonToMap(String jsonString) {
        Map<?, ?> map = null;
        if (gson != null) {
            // The anonymous TypeToken subclass captures the generic Map type. With it, Gson maps
            // nested objects to maps, arrays to lists and numbers to Double.
            Type type = new TypeToken<Map<?, ?>>() {
            }.getType();
            map = gson.fromJson(jsonString, type);
        }
        return map;
    }

    /**
     * 将json字符串转化为实体对象
     */
    public static <T> T jsonToBean(String jsonString, Class<?> cls) {
        T t = null;
        if (gson != null) {
            // The cast is unchecked. If the caller's T does not match cls, the ClassCastException
            // appears at the caller's assignment.
            t = (T) gson.fromJson(jsonString, cls);
        }
        return t;
    }

    /**
     * 根据JSON的键名称，获取对应的值
     */
    public static Object getJsonValue(String jsonString, String key) {
        Object val = null;
        // Only top-level keys are searched. For example, {"a":{"b":1}} with key "b" gives null.
        // Null is also returned for a missing key, an empty object or a null string.
        Map<?, ?> map = jsonToMap(jsonString);
        if (map != null && map.size() > 0) {
            val = map.get(key);
        }
        return val;
    }

    /**
     * 检索本地静态JSON文件数据
     */
    public static String getJsonFromFile(String filePath) {
        // A missing file or an IOException returns "" rather than null. On an IOException the
        // stack trace is printed.
        String readJson = "";
        StringBuilder builder = null;
        BufferedReader br = null;
        try {
            File file = new File(filePath);
            if (file.exists()) {
                builder = new StringBuilder();
                br = new BufferedReader(new FileReader(file));
                String line;
                while ((line = br.readLine()) != null) {
                    // readLine strips line terminators, so the lines are joined with no separator.
                    // JSON tolerates this between tokens.
                    builder.append(line);
                }
                br.close();
                readJson = builder.toString();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return readJson;
    }
}
