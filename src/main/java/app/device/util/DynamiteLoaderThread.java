/*
 * A Thread subclass that only passes its group and name to Thread's constructor.
 */
package app.device.util;

/**
 * The thread whose context class loader Play services' module loader keeps.
 */
public final class DynamiteLoaderThread extends Thread {
    public DynamiteLoaderThread(ThreadGroup group, String name) {
        super(group, name);
    }
}
