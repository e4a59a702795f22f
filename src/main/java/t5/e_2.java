/*
 * One method, b, with no arguments and no result.
 */
package t5;

/**
 * Something to do when a posted runnable runs: b does it.
 */
public interface e_2 {
    void b();
}
