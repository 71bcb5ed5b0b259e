/*
 * Stand-in for the publisher SDK's role data, sent with FunplusSdk.logUserInfoUpdate.
 */
package com.funplus.sdk.internal;

import java.util.Arrays;

public class UserInfo {

    private String[] fields = new String[0];
    private boolean flag;

    public void update(String a, String b, String c, String d, String e, boolean flag) {
        this.fields = new String[]{a, b, c, d, e};
        this.flag = flag;
    }

    @Override
    public String toString() {
        return Arrays.toString(fields) + " " + flag;
    }
}
