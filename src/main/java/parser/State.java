/*
 * Parser state with an optional parent; accept(char) returns a Rule, accept() returns null unless
 * overridden, and requireParent throws NullPointerException when there is no parent.
 */
package parser;

public abstract class State {
    public final State parent;

    public State(State parent) {
        this.parent = parent;
    }

    public abstract Rule accept(char ch);

    public Rule accept() {
        return null;
    }

    public final State requireParent() {
        State it = this.parent;
        if (it == null) {
            throw new NullPointerException();
        }
        return it;
    }

    @Override
    public abstract String toString();
}
