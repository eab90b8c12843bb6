/*
 * Small List helpers: a null-or-empty check, removal by index that rewrites the caller's list in
 * place, and copying an array into a new ArrayList.
 */
package com.lorverix.sportstravel.common.expand;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <p>
 * describe:列表相关操作
 * </p>
 */
public class MyListUtils {
    public static boolean isNotEmpty(List list) {
        return list != null && list.size() > 0;
    }
    /**
     * List根据下标删除元素
     */
    public static List deleteListElement(List lists, int index) {
        // Copies every element except the one at index, then refills the same list, so every
        // holder of that reference sees the change. Example: [a, b, c] with index 1 becomes [a,
        // c]. An index out of range leaves the contents unchanged.
        List list = new ArrayList<>();
        for (int i = 0; i < lists.size(); i++) {
            if (i == index) {
                continue;
            } else {
                list.add(lists.get(i));
            }
        }
        lists.clear();
        lists.addAll(list);
        return lists;
    }
    public static List<String> toStringList(String[] str){
        List<String> strings = new ArrayList<>();
        // The result is a growable ArrayList, unlike the fixed-size view that Arrays.asList
        // returns.
        Collections.addAll(strings, str);
        return strings;
    }


}
