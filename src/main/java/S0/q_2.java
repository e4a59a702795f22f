package S0;

/**
 * A worker being run for one work spec: s is that work spec.
 */
public class q_2 {
    public final Object s;

    public q_2(Object workSpec) {
        this.s = workSpec;
    }
}
