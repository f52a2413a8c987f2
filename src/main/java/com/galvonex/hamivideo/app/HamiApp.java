/*
 * Application subclass with no overrides, so the platform's default Application behaviour applies.
 */
package com.galvonex.hamivideo.app;

import android.app.Application;

public class HamiApp extends Application {
}
