/*
 * Three priorities, in ordinal order DEFAULT, VERY_LOW, then HIGHEST.
 */
package transport;

/**
 * How soon events of a transport context are uploaded.
 */
public enum UploadPriority {
    DEFAULT, VERY_LOW, HIGHEST
}
