/*
 * Null-tolerant emptiness check: a null list and an empty list both count as empty.
 */
package com.quanelio.hbb.user.utils;

import java.util.List;

public class ListUtils {

    //null 或没有元素
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
