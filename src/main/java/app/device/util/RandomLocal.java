/*
 * Per-thread holder whose first value on each thread depends on _type: 0 gives a Long zero, and
 * any other value gives a new java.util.Random, so threads never share one Random.
 */
package app.device.util;

import java.util.Random;

public final class RandomLocal extends ThreadLocal {
    public final int _type;

    public RandomLocal(int i) {
        super();
        this._type = i;
    }

    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        switch (this._type) {
            case 0:
                return 0L;
            default:
                return new Random();
        }
    }
}
