/*
 * Adds a public name to g1.b that starts as an empty string rather than null.
 */
package model;

/**
 * An entry of the IR key grid: its name, empty until the user names it.
 */
public class ListItem extends g1.b {
    public String name = "";
}
