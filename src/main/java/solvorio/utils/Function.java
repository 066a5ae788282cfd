/*
 * A no-argument supplier, used as property getters and binding read steps.
 */
package solvorio.utils;

public interface Function<T> {
    T evaluate();
}
