/*
 * Maps each element into a new ArrayList in the same order. An empty list gives an empty list, and
 * a null list throws at size().
 */
package cn.selrora.common.util;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class ListUtil {

    private ListUtil() {
    }

    public static <T, R> List<R> map(List<T> list, Function<T, R> mapper) {
        List<R> result = new ArrayList<>(list.size());
        for (T item : list) {
            result.add(mapper.apply(item));
        }
        return result;
    }
}
