package cn.selrora.common.util;

/**
 * Booleans as the server sends them: 1 and 0.
 */
public final class Bool {

    private Bool() {
    }

    public static int boolean2Int(boolean b) {
        return b ? 1 : 0;
    }

    public static boolean int2Boolean(int i) {
        return i != 0;
    }
}
