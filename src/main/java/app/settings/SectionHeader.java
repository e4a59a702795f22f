/*
 * Implementers return the row text; SectionHeaderViewHolder casts each bound item to this type.
 */
package app.settings;

/**
 * A secondary row of a device's member list, indented under the row before it (a user holding the
 * guest key above); getTitle is the text it shows.
 */
public interface SectionHeader {
    String getTitle();
}
