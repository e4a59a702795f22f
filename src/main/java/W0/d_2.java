package W0;

/**
 * The state of the default network: connected, validated, metered, not roaming.
 */
public final class d_2 {
    public final boolean a;
    public final boolean b;
    public final boolean c;
    public final boolean d;

    public d_2(final boolean connected, final boolean validated, final boolean metered, final boolean notRoaming) {
        this.a = connected;
        this.b = validated;
        this.c = metered;
        this.d = notRoaming;
    }

    @Override
    public boolean equals(final Object other) {
        if (!(other instanceof d_2)) return false;
        final d_2 o = (d_2) other;
        return o.a == this.a && o.b == this.b && o.c == this.c && o.d == this.d;
    }

    @Override
    public int hashCode() {
        return (this.a ? 1 : 0) | (this.b ? 2 : 0) | (this.c ? 4 : 0) | (this.d ? 8 : 0);
    }
}
