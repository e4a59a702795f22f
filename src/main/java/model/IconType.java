/*
 * ParcelCreator rebuilds these by name through valueOf, so renaming a constant breaks parcels
 * written with the old name.
 */
package model;

/**
 * How a key icon is drawn: as text (FONT) or as an image resource (SVG).
 */
public enum IconType {
    FONT,
    SVG
}
