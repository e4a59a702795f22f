/*
 * Mutable starting options for a map; zoom defaults to 16.
 */
package mapapi;

/**
 * How a map starts: its zoom.
 */
public final class MapSettings {
    public float zoom = 16f;
}
