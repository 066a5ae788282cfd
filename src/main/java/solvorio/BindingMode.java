package solvorio;

/** ONE_WAY carries the source's value to the target; TWO_WAY also carries the target's back. */
public enum BindingMode {
    ONE_WAY, TWO_WAY
}
