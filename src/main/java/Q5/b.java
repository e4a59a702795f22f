package Q5;

import java.util.NoSuchElementException;

/**
 * Walks a number range; s tells whether a next number is left.
 */
public final class b extends z5.w_2 {
    public final int step;
    public final int finalElement;
    public boolean s;
    public int next;

    public b(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        this.s = step > 0 ? first <= last : first >= last;
        this.next = this.s ? first : last;
    }

    @Override
    public int a() {
        int value = this.next;
        if (value == this.finalElement) {
            if (!this.s) throw new NoSuchElementException();
            this.s = false;
        } else {
            this.next += this.step;
        }
        return value;
    }

    @Override
    public boolean hasNext() {
        return this.s;
    }
}
