/*
 * Keeps a process-wide record of service connections bound through it, so a later unbind can find
 * the connection recorded for it. getInstance lazily creates the one shared tracker. bind checks
 * the target package, records the connection in bindings and calls bindServiceCompat, removing the
 * record again if binding fails or throws. unbind looks the connection up, unbinds it and drops
 * its record in a finally block. Connections of type z0_2 bypass the map in both bind and unbind.
 */
package app.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import k4.m_2;
import k4.z0_2;

import p4.c_2;

public final class ConnectionTracker {
    /**
     * Guards only the first creation of instance; later calls read the volatile field without
     * taking the lock.
     */
    public static final Object lock = new Object();
    public static volatile ConnectionTracker instance;
    /**
     * Maps each tracked connection to the connection actually handed to unbindService; bind stores
     * every connection as its own value. Being a ConcurrentHashMap, lookups and removals need no
     * outer lock.
     */
    public final ConcurrentHashMap<ServiceConnection, ServiceConnection> bindings = new ConcurrentHashMap<>();
    public static ConnectionTracker getInstance() {
        if(instance == null) {
            synchronized(lock) {
                // Second null check inside the lock: two threads that both saw null on the first
                // check would otherwise each create a tracker.
                if(instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }
        ConnectionTracker tracker = instance;
        m_2.f(tracker);
        return tracker;
    }

    public final void unbind(Context context, ServiceConnection connection) {
        // z0_2 connections and connections that were never recorded are unbound directly, and the
        // exceptions the platform throws for an unknown or already unbound connection are ignored.
        if(connection instanceof z0_2 || !bindings.containsKey(connection)) {
            try {
                context.unbindService(connection);
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused) {
            }
            return;
        }
        ServiceConnection sc = bindings.get(connection);
        try {
            context.unbindService(sc);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused2) {
        } finally {
            // The record is removed even when unbindService throws, so a failed unbind cannot
            // leave a stale entry behind.
            bindings.remove(connection);
        }
    }

    public final boolean bind(Context context, String str, Intent intent, ServiceConnection sc, int i, Executor executor) {
        ComponentName component = intent.getComponent();
        if(component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            try {
                // Reads the flags field for the target package. If the package lookup throws
                // NameNotFoundException, the check is skipped and binding goes ahead.
                int i2 = c_2.a(context).a(packageName, 0).flags;
                // 0x200000 marks an application in the stopped state
                if((2097152 & i2) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        if(!(sc instanceof z0_2)) {
            // putIfAbsent keeps any existing mapping, and the warning fires only when the stored
            // value is a different object from sc.
            ServiceConnection sc2 = bindings.putIfAbsent(sc, sc);
            if(!(sc2 == null || sc == sc2)) {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", sc, str, intent.getAction()));
            }
            boolean bindServiceCompat;
            try {
                bindServiceCompat = bindServiceCompat(context, intent, sc, i, executor);
            } catch (Throwable e) {
                // The record is undone before rethrowing; the two-argument remove drops the entry
                // only while it still maps to sc.
                bindings.remove(sc, sc);
                throw e;
            }
            if(!bindServiceCompat) {
                bindings.remove(sc, sc);
                return false;
            }
            return bindServiceCompat;
        } else {
            return bindServiceCompat(context, intent, sc, i, executor);
        }
    }

    public static final boolean bindServiceCompat(Context context, Intent intent, ServiceConnection serviceConnection, int i, Executor executor) {
        // The executor overload of bindService exists only from API 29. Below that, or when the
        // executor is null, the three-argument form is used and the executor is ignored.
        if(!(Build.VERSION.SDK_INT >= 29) || executor == null) {
            return context.bindService(intent, serviceConnection, i);
        }
        return context.bindService(intent, i, executor, serviceConnection);
    }
}
