package model;

/**
 * An entry of the IR key grid: its name, empty until the user names it.
 */
public class ListItem {
    public String name = "";
}
