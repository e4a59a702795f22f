package g1;

/** A value handed to a callback that only checks it is there. */
public final class b {
}
