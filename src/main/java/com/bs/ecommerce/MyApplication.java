/*
 * Builds the app-wide dependency graph once, when the process starts and before any activity runs.
 */
package com.bs.ecommerce;

import android.app.Application;

import di.AppComponent;

/**
 * The app's Application: builds the one AppComponent that activities, fragments and services take
 * their objects from.
 */
public class MyApplication extends Application {

    /**
     * Static so that components can reach it without a context. It is null until onCreate has run.
     */
    public static AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        appComponent = AppComponent.create(this);
    }
}
