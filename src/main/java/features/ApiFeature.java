/*
 * Value type: two features are equal when both their name and their version match.
 */
package features;

/**
 * A feature of the Play services API, by name and version.
 */
public final class ApiFeature {
    public final long version;
    public final String name;

    public ApiFeature(final long version, final String name) {
        this.version = version;
        this.name = name;
    }

    @Override
    public boolean equals(final Object other) {
        return other instanceof ApiFeature && ((ApiFeature) other).version == this.version && ((ApiFeature) other).name.equals(this.name);
    }

    @Override
    public int hashCode() {
        // Mixes the same two fields that equals compares, so equal features share a hash code.
        return this.name.hashCode() * 31 + Long.hashCode(this.version);
    }

    @Override
    public String toString() {
        // For example, name abc with version 3 gives "abc v3".
        return this.name + " v" + this.version;
    }
}
