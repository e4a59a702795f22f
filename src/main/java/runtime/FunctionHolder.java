package runtime;

import functions.Function;

/**
 * An object that stands for a function: getFunction gives it.
 */
public interface FunctionHolder {
    Function getFunction();
}
