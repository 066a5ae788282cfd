/*
 * A one-value callback, used as property setters and binding write steps.
 */
package solvorio.utils;

public interface Action<T> {
    void invoke(T value);
}
