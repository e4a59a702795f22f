package f1;

/** A value handed to a callback that only checks it is there. */
public final class e_2 {
}
