// Stand-in for the Easemob/Hyphenate help-desk SDK (com.hyphenate.chat, not served): the client of
// the customer-service sign-in service. The service is a plain stand-in held in this process:
// register answers onSuccess for a new user name and onError(USER_ALREADY_EXIST, "user already
// exists") for a known one; login succeeds and marks the client as logged in. Every answer comes
// through the given Callback on a worker thread, as the SDK's do.
package com.hyphenate.chat;

import com.hyphenate.helpdesk.callback.Callback;

import java.util.HashSet;
import java.util.Set;

public class ChatClient {

    public static final int USER_ALREADY_EXIST = 203;

    private static final ChatClient INSTANCE = new ChatClient();

    private final Set<String> mUsers = new HashSet<>();
    private volatile boolean mLoggedIn;

    public interface ConnectionListener {
    }

    private ChatClient() {
    }

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    public void register(final String username, final String password, final Callback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean added;
                synchronized (mUsers) {
                    added = mUsers.add(username);
                }
                if (added) {
                    callback.onSuccess();
                } else {
                    callback.onError(USER_ALREADY_EXIST, "user already exists");
                }
            }
        }).start();
    }

    public void login(final String username, final String password, final Callback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                mLoggedIn = true;
                callback.onSuccess();
            }
        }).start();
    }

    public boolean isLoggedInBefore() {
        return mLoggedIn;
    }
}
