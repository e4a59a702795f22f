/*
 * Has one abstract method, so a lambda or a method reference can implement it.
 */
package w5;

/**
 * Told when an operation is cancelled: a().
 */
public interface e_2 {
    void a();
}
