/*
 * Every RetryResult equals every other one, so all of them share one hash code taken from the
 * class name.
 */
package results;

/**
 * The outcome of a worker that asks to be run again later.
 */
public class RetryResult {
    @Override
    public boolean equals(final Object other) {
        return other instanceof RetryResult;
    }

    @Override
    public int hashCode() {
        return RetryResult.class.getName().hashCode();
    }

    @Override
    public String toString() {
        return "Retry";
    }
}
