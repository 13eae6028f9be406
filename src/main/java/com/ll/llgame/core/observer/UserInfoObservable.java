/*
 * A singleton keeps an observer list without duplicates, guarded by its own lock. notifyChanged
 * posts to the main looper, snapshots the list under the lock and calls each observer outside it.
 * Observers can therefore add or remove themselves during a callback.
 */
package com.ll.llgame.core.observer;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells its observers, on the main thread, when the user info changes.
 */
public class UserInfoObservable {
    private static final UserInfoObservable INSTANCE = new UserInfoObservable();
    private final List<UserInfoObserver> observers = new ArrayList<>();

    public static UserInfoObservable getInstance() {
        return INSTANCE;
    }

    public synchronized void addObserver(UserInfoObserver observer) {
        // Duplicates are judged by equals and ignored.
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public synchronized void removeObserver(UserInfoObserver observer) {
        observers.remove(observer);
    }

    public void notifyChanged(final int type) {
        new Handler(Looper.getMainLooper()).post(() -> {
            List<UserInfoObserver> copy;
            synchronized (UserInfoObservable.this) {
                // The copy lets callbacks change the list without a
                // ConcurrentModificationException.
                copy = new ArrayList<>(observers);
            }
            for (UserInfoObserver observer : copy) {
                observer.onUserInfoChanged(type);
            }
        });
    }
}
