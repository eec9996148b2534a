/*
 * Static logging helpers that write through android.util.Log, using a tag taken from the calling
 * object's class. Each level's entry point checks its arguments and hands off to log. log compares
 * the level with LogSettings and only then builds the message, so a suppressed call never invokes
 * msgCreator. A Throwable, when present, is appended as its stack trace after a newline.
 */
package com.velnelio.ravijour.dijitalcatalog.injection;

import android.util.Log;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

    public final class Logger {

        public static final void logV(Object receiver, Function0<String> msgCreator, Throwable th) {
            Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
            Intrinsics.checkParameterIsNotNull(msgCreator, "msgCreator");
            log(receiver, LogLevel.V, msgCreator, th);
        }

        /**
         * Entry for calls that leave out the Throwable: bit 2 of mask marks it as omitted, so null
         * is passed on; a non-null marker is rejected.
         */
        public static void logV$default(Object receiver, Function0 msgCreator, Throwable th, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logV");
            }
            logV(receiver, msgCreator, (mask & 2) != 0 ? null : th);
        }

        private static final void log(Object receiver, LogLevel level, Function0<String> msgCreator, Throwable th) {
            // Compares enum ordinals rather than getLevel values; both rise in the same order, so
            // the result is the same. With the setting at I, D (ordinal 1) is below I (ordinal 2)
            // and is dropped.
            if (level.ordinal() >= LogSettings.INSTANCE.getLevel().ordinal()) {
                StringBuilder builder = new StringBuilder().append(msgCreator.invoke());
                String str = th == null ? "" : "\n" + Log.getStackTraceString(th);
                String message = builder.append(str).toString();
                // tag: class name without package and nested-class suffix
                String className = receiver.getClass().getName();
                // Example: com.app.MainActivity$onCreate$1 becomes MainActivity$onCreate$1 here
                // and MainActivity on the next line; a name with no dot or no dollar sign is kept
                // whole, because it is passed as the fallback.
                String simpleName = StringsKt.substringAfterLast(className, '.', className);
                String tag = StringsKt.substringBefore(simpleName, '$', simpleName);
                Log.println(level.getLevel(), tag, message);
            }
        }

        public static final void logD(Object receiver, Function0<String> msgCreator, Throwable th) {
            Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
            Intrinsics.checkParameterIsNotNull(msgCreator, "msgCreator");
            log(receiver, LogLevel.D, msgCreator, th);
        }

        public static void logD$default(Object receiver, Function0 msgCreator, Throwable th, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logD");
            }
            logD(receiver, msgCreator, (mask & 2) != 0 ? null : th);
        }

        public static final void logI(Object receiver, Function0<String> msgCreator, Throwable th) {
            Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
            Intrinsics.checkParameterIsNotNull(msgCreator, "msgCreator");
            log(receiver, LogLevel.I, msgCreator, th);
        }

        public static void logI$default(Object receiver, Function0 msgCreator, Throwable th, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logI");
            }
            logI(receiver, msgCreator, (mask & 2) != 0 ? null : th);
        }

        public static final void logE(Object receiver, Function0<String> msgCreator, Throwable th) {
            Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
            Intrinsics.checkParameterIsNotNull(msgCreator, "msgCreator");
            log(receiver, LogLevel.E, msgCreator, th);
        }
    }
