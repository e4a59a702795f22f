package app.work.util;

public final class ProgressUpdaterLog {

    static {
        // Runs once at class load; the result is discarded.
        R0.t_2.f("WorkProgressUpdater");
    }
}
