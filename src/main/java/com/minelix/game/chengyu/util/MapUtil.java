/*
 * Builds maps from alternating key and value arguments and tests membership by equality.
 */
package com.minelix.game.chengyu.util;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class MapUtil {

    public static <K, V> Map<K, V> newMap(K k, V v, Object... objs) {
        Map<K, V> res = new HashMap<>(1 + objs.length);
        res.put(k, v);

        // Extra arguments are read as key, value pairs; an odd count throws
        // ArrayIndexOutOfBoundsException, and a repeated key keeps the later value.
        for (int i = 0, size = objs.length; i < size; ) {
            K key = (K) objs[i];
            V value = (V) objs[i + 1];
            res.put(key, value);
            i += 2;
        }

        return res;
    }

    public static <T> boolean inSet(T k, T... ks) {
        for (T kt : ks) {
            if (Objects.equals(k, kt)) {
                return true;
            }
        }
        return false;
    }

}
