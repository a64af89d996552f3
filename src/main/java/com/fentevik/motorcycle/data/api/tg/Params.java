package com.fentevik.motorcycle.data.api.tg;

/**
 * A request body, sent as JSON.
 */
public interface Params {
}
