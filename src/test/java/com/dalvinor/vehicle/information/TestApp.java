package com.dalvinor.vehicle.information;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.dalvinor.vehicle.information.databases.AppDatabase;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import parivahan.ParivahanServer;

/**
 * Test set-up shared by the screen tests: AsyncTasks run inline, each test gets a new database,
 * and the search runs against the parivahan stand-in.
 */
public final class TestApp {

    private TestApp() {
    }

    public static AppDatabase setUp() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // AppDatabase caches its instance in a static field, which outlives a test's application.
        Field instance = AppDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        return AppDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Starts the parivahan stand-in on a free port and points the app at it. */
    public static HttpServer startParivahan() throws Exception {
        HttpServer server = ParivahanServer.start(0);
        System.setProperty("parivahan.url", "http://127.0.0.1:" + server.getAddress().getPort());
        return server;
    }

    public static void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
    }
}
