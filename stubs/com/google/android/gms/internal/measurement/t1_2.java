package com.google.android.gms.internal.measurement;

import java.util.ArrayList;

/**
 * Stand-in for the measurement's upload batch message: the bundles it carries.
 */
public final class t1_2 {
    public final ArrayList<k1_2> bundles = new ArrayList<>();
}
