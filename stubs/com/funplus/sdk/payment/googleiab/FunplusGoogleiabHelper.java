/*
 * Stand-in for the publisher SDK's Google Play billing (the store is not rebuilt). It knows the
 * products it was started with and answers unpaid, unless a test's own call set it to pay. It
 * logs each call (tag "FunplusGoogleiabHelper").
 */
package com.funplus.sdk.payment.googleiab;

import android.util.Log;

import com.funplus.sdk.FunplusError;
import com.funplus.sdk.payment.FunplusPayment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class FunplusGoogleiabHelper {

    private static final String TAG = "FunplusGoogleiabHelper";
    private static final FunplusGoogleiabHelper instance = new FunplusGoogleiabHelper();
    private final List<String> products = new ArrayList<>();
    private boolean paying;

    public static FunplusGoogleiabHelper getInstance() {
        return instance;
    }

    /** Only a test calls this: the store then charges each purchase of a known product. */
    public void setPaying(boolean paying) {
        this.paying = paying;
    }

    public void startHelper(List<String> productIds) {
        Log.i(TAG, "startHelper " + productIds);
        products.clear();
        products.addAll(productIds);
        FunplusPayment.getInstance().getDelegate().onInitializeSuccess(new JSONArray(products));
    }

    public void buy(String productId, String throughCargo) {
        Log.i(TAG, "buy " + productId + " " + throughCargo);
        FunplusPayment.Delegate delegate = FunplusPayment.getInstance().getDelegate();
        if (!products.contains(productId)) {
            delegate.onPurchaseError(new FunplusError(2001, "unknown product " + productId));
        } else if (!paying) {
            delegate.onPurchaseError(new FunplusError(2002, "not paid"));
        } else {
            try {
                delegate.onPurchaseSuccess(productId,
                        new JSONObject().put("product_id", productId).put("through_cargo", throughCargo).toString());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
