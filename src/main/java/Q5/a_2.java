package Q5;

/**
 * A run of whole numbers from first to last, going by step.
 */
public abstract class a_2 implements Iterable<Integer> {
    public final int first;
    public final int last;
    public final int step;

    public a_2(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    @Override
    public b iterator() {
        return new b(this.first, this.last, this.step);
    }
}
