/*
 * Names the two renderer options; LEGACY is marked deprecated.
 */
package app.maps.stub;

public enum RendererType {
    @Deprecated LEGACY, LATEST
}
