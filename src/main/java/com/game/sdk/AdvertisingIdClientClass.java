/*
 * Reads the advertising id by binding to the advertising-id service through an intent and waiting
 * up to ten seconds for its binder. It then makes one raw binder call and reads the id from the
 * reply. The connection callback hands the binder to the waiting thread through a one-element
 * array and a latch. Android delivers that callback on the main thread, so a caller blocked there
 * would never see it. Once the bind succeeds, unbinding always runs, whatever the outcome.
 */
package com.game.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Reads the Google advertising id straight from Google Play services' advertising-id service,
 * without the Play services library. It waits for the service, so it must run off the main thread.
 */
public class AdvertisingIdClientClass {

    private static final String DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";

    /**
     * Throws IllegalStateException on the main thread, and IOException when the bind is refused or
     * no binder arrives within ten seconds. A remote exception written into the reply is rethrown
     * by readException.
     */
    public static String getGoogleAdId(Context context) throws Exception {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot be called from the main thread");
        }
        // The anonymous callback can only capture effectively final locals, so the binder travels
        // in an array slot; countDown before await returns makes the write visible to this thread.
        final IBinder[] binder = new IBinder[1];
        final CountDownLatch connected = new CountDownLatch(1);
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                binder[0] = service;
                connected.countDown();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
        intent.setPackage("com.google.android.gms");
        // A false result means nothing was bound, so the throw comes before the try and
        // unbindService is not called.
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            throw new IOException("Google Play services not available");
        }
        try {
            // The null check also covers a callback that delivered a null binder.
            if (!connected.await(10, TimeUnit.SECONDS) || binder[0] == null) {
                throw new IOException("Google Play services not connected");
            }
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                // The call is synchronous because flags are 0, so the reply is filled when
                // transact returns: first an exception header, then the returned string.
                binder[0].transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
                reply.readException();
                return reply.readString();
            } finally {
                // The pooled parcels go back in the finally, even when transact or readException
                // throws.
                reply.recycle();
                data.recycle();
            }
        } finally {
            context.unbindService(connection);
        }
    }
}
