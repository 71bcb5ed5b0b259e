/*
 * Stand-in for the publisher SDK's error: a code and a message.
 */
package com.funplus.sdk;

import org.json.JSONException;
import org.json.JSONObject;

public class FunplusError {

    private final int code;
    private final String message;

    public FunplusError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String toJsonString() {
        try {
            return new JSONObject().put("code", code).put("message", message).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String toString() {
        return toJsonString();
    }
}
