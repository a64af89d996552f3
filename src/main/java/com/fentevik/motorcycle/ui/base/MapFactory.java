package com.fentevik.motorcycle.ui.base;

/**
 * The map engines are not part of this build; only the choice between them is.
 */
public class MapFactory {

    public enum MapType {
        BAIDU, GOOGLE
    }
}
