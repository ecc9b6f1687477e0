/*
 * Static entry point: each level method builds a TailEmitter from the enum constant's name and the
 * message, while report hands a throwable and the calling thread's name to an ExceptionReporter.
 */
package com.dravidex.dravidex.kuda.api;

import com.dravidex.dravidex.kuda.TailLevel;
import com.dravidex.dravidex.kuda.service.ExceptionReporter;

public class Tail {
    private static ExceptionReporter reporter;

    public static TailEmitter info(String message) {
        return new TailEmitter(TailLevel.INFO.name(), message);
    }

    public static TailEmitter success(String message) {
        return new TailEmitter(TailLevel.SUCCESS.name(), message);
    }

    public static TailEmitter warn(String message) {
        return new TailEmitter(TailLevel.WARN.name(), message);
    }

    public static TailEmitter error(String message) {
        return new TailEmitter(TailLevel.ERROR.name(), message);
    }

    public static TailEmitter critical(String message) {
        return new TailEmitter(TailLevel.CRITICAL.name(), message);
    }

    /**
     * Takes any level string as given, so values outside TailLevel pass straight through.
     */
    public static TailEmitter kuda(String level, String message) {
        return new TailEmitter(level, message);
    }

    public static void report(Throwable throwable) {
        // Each call builds a fresh reporter and stores it in the static field, replacing the
        // previous one.
        reporter = new ExceptionReporter();
        reporter.reportException(throwable, Thread.currentThread().getName());
    }

    public static void report(String level, Throwable throwable) {
        reporter = new ExceptionReporter();
        reporter.reportException(level, throwable, Thread.currentThread().getName());
    }
}
