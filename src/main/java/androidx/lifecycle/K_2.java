/*
 * Holds the counters and sent-flags that drive the process-wide lifecycle, and gives out v as that
 * lifecycle.
 */
package androidx.lifecycle;

/**
 * The lifecycle of the whole app process (ProcessLifecycleOwner): e counts the started activities,
 * r the resumed ones; s and t tell whether ON_PAUSE and ON_STOP were sent, and v is the registry
 * they are sent to. UiTaskRunnable kind 10 sends them a little after the last activity pauses.
 */
public final class K_2 implements LifecycleOwner {
    public int e;
    public int r;
    /**
     * Both flags start true, so before any activity starts the process counts as already paused
     * and stopped.
     */
    public boolean s = true;
    public boolean t = true;
    public final LifecycleRegistry v = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return this.v;
    }
}
