/*
 * Empty final class with no members, state or behaviour.
 */
package co.elvotor.sesame.ble.os3.base;

public final class CHSesameOS3Kt {}
