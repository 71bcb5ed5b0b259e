/*
 * Stand-in for the publisher SDK's payment service: it holds the delegate that billing answers.
 */
package com.funplus.sdk.payment;

import com.funplus.sdk.FunplusError;

import org.json.JSONArray;

public class FunplusPayment {

    private static final FunplusPayment instance = new FunplusPayment();
    private Delegate delegate;

    public interface Delegate {
        void onInitializeSuccess(JSONArray products);

        void onInitializeError(FunplusError error);

        void onPurchaseSuccess(String productId, String data);

        void onPurchaseError(FunplusError error);

        void onCheckOnGoingSubScriptOrder(JSONArray unacknowledgedPurchases);
    }

    public static FunplusPayment getInstance() {
        return instance;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public Delegate getDelegate() {
        return delegate;
    }
}
