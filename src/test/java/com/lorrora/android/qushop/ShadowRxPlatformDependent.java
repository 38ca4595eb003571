package com.lorrora.android.qushop;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host fix for RxJava 1 under Robolectric (robolectric.properties): rx.internal.util.PlatformDependent
 * asks the JVM's system class loader for android.os.Build$VERSION, which there comes from the
 * uninstrumented android-all of the test class path and cannot be initialised; RxJava does not catch
 * that NoClassDefFoundError, so its schedulers and observeOn failed. Its static initializer is
 * skipped here, and RxJava takes the host for the plain JVM it is.
 */
@Implements(className = "rx.internal.util.PlatformDependent", isInAndroidSdk = false)
public class ShadowRxPlatformDependent {

    @Implementation
    protected static void __staticInitializer__() {
    }
}
