/*
 * Has no members, and its private constructor blocks instances from outside the class.
 */
package com.google.android.gms.internal.measurement;

/**
 * A measurement-internal type of which the app makes no instances; only casts name it.
 */
public final class E2_2 {
    private E2_2() {
    }
}
