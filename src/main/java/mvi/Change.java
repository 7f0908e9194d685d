package mvi;

/** A partial change of a screen's state, folded into the state by the presenter's reduce. */
public interface Change {
}
