// Stand-in for the hidden Android platform class com.android.internal.util.Predicate, which
// Fresco 0.12's Fresco.initialize needs and android-all 15 lacks.
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
