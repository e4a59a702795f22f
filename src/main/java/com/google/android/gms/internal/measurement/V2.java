/*
 * Declares a final class whose only constructor is private, so no instances are ever made.
 */
package com.google.android.gms.internal.measurement;

/**
 * A measurement-internal type of which the app makes no instances; only casts name it.
 */
public final class V2 {
    private V2() {
    }
}
