/*
 * Stand-in for the publisher SDK's session: the account id (fpid) and a session key made at login.
 */
package com.funplus.sdk.account;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class FunplusSession {

    private final String fpid;
    private final String sessionKey = UUID.randomUUID().toString();

    FunplusSession(String fpid) {
        this.fpid = fpid;
    }

    public String getFpid() {
        return fpid;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public String toJsonString() {
        try {
            return new JSONObject().put("fpid", fpid).put("session_key", sessionKey).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
