/*
 * Holds in b the loader object that S2.b.j stores after building it.
 */
package C0;

/**
 * A font configuration: b is its metadata loader.
 */
public final class E_2 {
    public Object b;
}
