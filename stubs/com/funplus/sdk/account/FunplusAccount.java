/*
 * Stand-in for the publisher SDK's sign-in service. It keeps the accounts made here, which social
 * account each one holds, and the current session; it answers through the delegate and logs each
 * call (tag "FunplusAccount").
 */
package com.funplus.sdk.account;

import android.util.Log;

import com.funplus.sdk.FunplusError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class FunplusAccount {

    private static final String TAG = "FunplusAccount";
    private static final FunplusAccount instance = new FunplusAccount();
    private final Map<FunplusAccountType, String> socialOwners = new HashMap<>();
    private Delegate delegate;
    private FunplusSession session;

    public interface Delegate {
        void onLoginSuccess(FunplusSession session);

        void onLoginError(FunplusError error);

        void onLogout();

        void onBindAccountSuccess(FunplusSession session);

        void onBindAccountError(FunplusError error);

        void onResetPasswordPending(String email);

        void onResetPasswordError(FunplusError error);

        void onCloseUserCenter();

        void onBindOrLoginSuccess(boolean isBinded, FunplusSession session);

        void onBindOrLoginError(FunplusError error);

        void onBindSocialInfo(boolean bound, List<String> socialTypes);
    }

    public static FunplusAccount getInstance() {
        return instance;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public boolean isUserLoggedIn() {
        return session != null;
    }

    public void login(FunplusAccountType type) {
        Log.i(TAG, "login " + type);
        if (type == FunplusAccountType.Express) {
            session = new FunplusSession(UUID.randomUUID().toString());
        }
        if (session == null) {
            delegate.onLoginError(new FunplusError(1100, "no cached account"));
        } else {
            delegate.onLoginSuccess(session);
        }
    }

    public void tryBindElseLogin(FunplusAccountType type) {
        Log.i(TAG, "tryBindElseLogin " + type);
        if (session == null) {
            delegate.onBindOrLoginError(new FunplusError(1101, "not logged in"));
            return;
        }
        String owner = socialOwners.get(type);
        if (owner == null || owner.equals(session.getFpid())) {
            socialOwners.put(type, session.getFpid());
            delegate.onBindOrLoginSuccess(true, session);
        } else {
            session = new FunplusSession(owner);
            delegate.onBindOrLoginSuccess(false, session);
        }
    }

    public void logout() {
        Log.i(TAG, "logout");
        session = null;
        delegate.onLogout();
    }

    public void showUserCenter() {
        Log.i(TAG, "showUserCenter");
    }
}
