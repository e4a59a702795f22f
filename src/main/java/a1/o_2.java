package a1;

import androidx.work.Constraints;

/**
 * A piece of work: its id, the worker class, its input, its constraints, whether it is expedited
 * and its generation.
 */
public final class o_2 {
    public final String a;
    public final String b;
    public final androidx.work.Data c;
    public final Constraints j_2;
    public final boolean q;
    public final int t;

    public o_2(final String id, final String workerClassName, final androidx.work.Data input, final Constraints constraints,
               final boolean expedited, final int generation) {
        this.a = id;
        this.b = workerClassName;
        this.c = input;
        this.j_2 = constraints;
        this.q = expedited;
        this.t = generation;
    }
}
