package com.galrotro.java.util.functions;

/**
 * Supplies a value each time it is called.
 */
public interface Func<T> {
    T call();
}
