/*
 * A single-method supplier: get returns a value of any type when it is called.
 */
package j2;

/**
 * Gives a value, made when asked for.
 */
public interface b {
    Object get();
}
