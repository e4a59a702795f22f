/*
 * Value snapshot of the default network as four flags; equality compares all four, which lets
 * ConstraintTracker.setState drop a broadcast that changed nothing.
 */
package androidx.work.impl.constraints;

/**
 * The state of the default network: connected, validated, metered, not roaming.
 */
public final class NetworkState {
    public final boolean isConnected;
    public final boolean isValidated;
    public final boolean isMetered;
    public final boolean isNotRoaming;

    public NetworkState(final boolean connected, final boolean validated, final boolean metered, final boolean notRoaming) {
        this.isConnected = connected;
        this.isValidated = validated;
        this.isMetered = metered;
        this.isNotRoaming = notRoaming;
    }

    @Override
    public boolean equals(final Object other) {
        if (!(other instanceof NetworkState)) return false;
        final NetworkState o = (NetworkState) other;
        return o.isConnected == this.isConnected && o.isValidated == this.isValidated && o.isMetered == this.isMetered && o.isNotRoaming == this.isNotRoaming;
    }

    @Override
    public int hashCode() {
        // Each flag takes its own bit, so the 16 combinations get 16 distinct hashes: connected
        // and metered give 1 | 4 = 5.
        return (this.isConnected ? 1 : 0) | (this.isValidated ? 2 : 0) | (this.isMetered ? 4 : 0) | (this.isNotRoaming ? 8 : 0);
    }
}
