/*
 * Sets up process-wide state at startup: four static references to this application, Firebase, the
 * Dagger component and one shared media cache. These statics are null until onCreate has run, so
 * code that reads them earlier sees null. api() builds its Api on the first call from
 * NetworkModule and ApiModule, apart from the component's own Retrofit, and keeps it for the life
 * of the process.
 */
package com.evnemex.app.core.application;

import android.app.Application;
import android.content.Context;

import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;

import app.device.ApiModule;
import app.di2.NetworkModule;
import com.google.firebase.FirebaseApp;
import com.evnemex.app.core.application.di.components.ApplicationComponent;
import com.evnemex.app.core.application.di.components.DaggerApplicationComponent;
import com.evnemex.app.core.network.Api;
import com.evnemex.app.home.presentation.view.activity.HomeActivity;

import java.io.File;

/**
 * The application. Callers reach its statics as fields and as methods of the same name
 * (mainAppContext, getMainAppContext(), mainAppContext()), which a Java class can hold side by side.
 */
public class TSBApplication extends Application {
    /**
     * mainAppContext, appContext, instance and context all end up holding this same Application
     * object; they differ only in declared type.
     */
    public static Context mainAppContext;
    public static TSBApplication appContext;
    public static TSBApplication instance;
    public static Context context;
    public static HomeActivity homeActivity;
    /**
     * Static and created only while still null. A second onCreate in one process, as can happen
     * under Robolectric, reuses the existing cache instead of opening the same folder again.
     */
    public static Cache cache;
    public static ApplicationComponent appComponent;
    public static boolean isLocationDialogClosed;
    public static boolean isProfileVerification;
    public static boolean isResumeLogin;
    public static boolean isLocationDialogShowing;
    private static boolean launchFlag = true;
    private static boolean pinFlowPending;
    /**
     * Static, so one Api serves every TSBApplication object; it is null until api() is first
     * called.
     */
    private static Api api;

    @Override
    public void onCreate() {
        super.onCreate();
        // AppPreferences opens its files with mainAppContext on first use, so it is set first.
        mainAppContext = this;
        appContext = this;
        instance = this;
        context = this;
        // On a device FirebaseInitProvider has done this already; under Robolectric no provider runs.
        FirebaseApp.initializeApp(this);
        // Constructed before inject is called on it. inject(TSBApplication) has an empty body, so
        // that call sets no fields.
        appComponent = new DaggerApplicationComponent();
        appComponent.inject(this);
        if (cache == null) {
            // One video cache for the process; SimpleCache allows one instance per folder.
            cache = new SimpleCache(new File(getCacheDir(), "media"),
                    new LeastRecentlyUsedCacheEvictor(100L * 1024 * 1024), new StandaloneDatabaseProvider(this));
        }
    }

    public static Context getMainAppContext() {
        return mainAppContext;
    }

    public static Context mainAppContext() {
        return mainAppContext;
    }

    public static TSBApplication getAppContext() {
        return appContext;
    }

    public static TSBApplication appContext() {
        return appContext;
    }

    public static TSBApplication getInstance() {
        return instance;
    }

    public static TSBApplication instance() {
        return instance;
    }

    public static Context getContext() {
        return context;
    }

    public static Context context() {
        return context;
    }

    public static HomeActivity getHomeActivity() {
        return homeActivity;
    }

    /**
     * Both component getters return the static appComponent, which is null before onCreate.
     */
    public ApplicationComponent getAppComponent() {
        return appComponent;
    }

    public ApplicationComponent getDaggerComponent() {
        return appComponent;
    }

    /**
     * The first call chains logging interceptor, OkHttp client, Gson and Retrofit through
     * NetworkModule, then wraps the result with ApiModule.provideApi. Later calls return the
     * stored Api.
     */
    public Api api() {
        if (api == null) {
            NetworkModule m = new NetworkModule();
            api = new ApiModule().provideApi(m.provideRetrofit(m.provideGson(), m.provideOkHttpClient(m.provideLoggingInterceptor())));
        }
        return api;
    }

    public static void setLaunchFlag(boolean flag) {
        launchFlag = flag;
    }

    /**
     * A plain static flag: false at start and changed only through setPinFlowPending.
     */
    public static boolean isPinFlowPending() {
        return pinFlowPending;
    }

    public static void setPinFlowPending(boolean pending) {
        pinFlowPending = pending;
    }
}
