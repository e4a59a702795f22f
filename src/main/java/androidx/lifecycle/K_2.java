package androidx.lifecycle;

/**
 * The lifecycle of the whole app process (ProcessLifecycleOwner): e counts the started activities,
 * r the resumed ones; s and t tell whether ON_PAUSE and ON_STOP were sent. UiTaskRunnable kind 10
 * sends them a little after the last activity pauses.
 */
public final class K_2 implements LifecycleOwner {
    public int e;
    public int r;
    public boolean s = true;
    public boolean t = true;
    public final Registry v = new Registry(this);

    @Override
    public Lifecycle getLifecycle() {
        return this.v.registry;
    }

    /** The process lifecycle's registry; e hands it an event. */
    public static final class Registry {
        public final LifecycleRegistry registry;

        public Registry(LifecycleOwner owner) {
            this.registry = new LifecycleRegistry(owner);
        }

        public void e(n_2 event) {
            this.registry.handleLifecycleEvent(event.event);
        }
    }
}
