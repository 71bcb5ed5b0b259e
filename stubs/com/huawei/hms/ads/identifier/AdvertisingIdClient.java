/*
 * Stand-in for Huawei's HMS advertising-id client (HMS Core is a host program of the device):
 * the device's id is made once, at random.
 */
package com.huawei.hms.ads.identifier;

import android.content.Context;

import java.util.UUID;

public class AdvertisingIdClient {

    private static final Info info = new Info(UUID.randomUUID().toString());

    public static Info getAdvertisingIdInfo(Context context) {
        return info;
    }

    public static class Info {
        private final String id;

        Info(String id) {
            this.id = id;
        }

        @Override
        public String toString() {
            return id;
        }
    }
}
