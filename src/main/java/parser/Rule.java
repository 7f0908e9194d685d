/*
 * Immutable result of State.accept: a State together with an optional escape character, an
 * optional separator character and a strict flag.
 */
package parser;

public final class Rule {
    public final State state;
    public final Character escapeChar;
    public final boolean strict;
    public final Character separatorChar;

    public Rule(State state, Character escapeChar, boolean strict, Character separatorChar) {
        this.state = state;
        this.escapeChar = escapeChar;
        this.strict = strict;
        this.separatorChar = separatorChar;
    }
}
