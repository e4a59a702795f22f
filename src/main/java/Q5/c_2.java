package Q5;

/**
 * The numbers first..last, both ends included.
 */
public final class c_2 extends a_2 {
    public c_2(int first, int last, int step) {
        super(first, last, step);
    }
}
