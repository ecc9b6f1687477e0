/*
 * Severity levels whose names Tail passes to TailEmitter as level strings.
 */
package com.dravidex.dravidex.kuda;

public enum TailLevel {
    INFO,
    SUCCESS,
    WARN,
    ERROR,
    CRITICAL
}
