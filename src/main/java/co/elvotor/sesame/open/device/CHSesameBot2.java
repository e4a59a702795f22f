/*
 * Bot 2 commands answered through Function1 callbacks. Scripts are written with setScript, read
 * with getScript, and chosen with selectScript; click and toggle then run the chosen one.
 */
package co.elvotor.sesame.open.device;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * A Bot 2: it runs click scripts, each a name and a list of Bot2Actions. Ten scripts are kept,
 * index 0 to 9, and one of them is the current script that a click or toggle runs.
 */
public interface CHSesameBot2 extends CHSesameLock {
    /** Runs the script of the index, or the current script when the index is null. */
    void click(Integer index, Function1 result);

    void toggle(byte[] historytag, Function1 result);

    /**
     * Makes this index, from 0 to 9, the script that click(null) and toggle run.
     */
    void selectScript(int index, Function1 result);

    /** The script of the index: a kotlin.Triple of index, name bytes and the list of Bot2Actions. */
    void getScript(int index, Function1 result);

    /**
     * Each action's time is in tenths of a second, so new Bot2Action(Type.forward, (byte) 5) runs
     * the arm forward for half a second.
     */
    void setScript(int index, byte[] name, List<Bot2Action> actions, Function1 result);
}
