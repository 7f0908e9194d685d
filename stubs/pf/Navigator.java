// Stand-in for Cicerone's Navigator (ru.terrakok.cicerone.Navigator), not served.
package pf;

public interface Navigator {
    void applyCommands(Command[] commands);
}
