// Stand-in for Cicerone's SupportAppNavigator (ru.terrakok.cicerone.android.support), not served.
package qf;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.LinkedList;

import pf.Command;
import pf.Navigator;
import router.Screen;

/** Runs the router's commands as fragment transactions in one container; the stack keys are screen class names. */
public class ScreenNavigator implements Navigator {
    private final FragmentActivity activity;
    private final FragmentManager fragmentManager;
    private final int containerId;
    private final LinkedList<String> stack = new LinkedList<>();
    /** True while the container shows nothing: a forward there opens the first screen, a root with nothing to go back to. */
    private boolean empty;

    public ScreenNavigator(FragmentActivity activity, int containerId) {
        this.activity = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
        this.containerId = containerId;
    }

    @Override
    public void applyCommands(Command[] commands) {
        fragmentManager.executePendingTransactions();
        stack.clear();
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
            stack.add(fragmentManager.getBackStackEntryAt(i).getName());
        }
        empty = fragmentManager.findFragmentById(containerId) == null;
        for (Command command : commands) {
            applyCommand(command);
        }
    }

    /**
     * The app's part: opens a screen that has no fragment of its own (a site, a payment, a call) and
     * returns true; for any other screen returns false, and the navigator shows its fragment.
     */
    protected boolean openExternal(Screen screen) {
        return false;
    }

    protected void applyCommand(Command command) {
        switch (command.type) {
            case FORWARD:
                open(command.screen, true);
                break;
            case REPLACE:
                open(command.screen, false);
                break;
            case BACK_TO:
                backTo(command.screen);
                break;
            case BACK:
                if (stack.isEmpty()) {
                    activity.finish();
                } else {
                    fragmentManager.popBackStack();
                    stack.removeLast();
                }
                break;
        }
    }

    private void open(Screen screen, boolean forward) {
        if (openExternal(screen)) {
            return;
        }
        Fragment fragment = screen.getFragment();
        if (fragment == null) {
            throw new IllegalStateException("No fragment for screen " + screen);
        }
        // A replace inside the stack swaps its top entry; a replace of the root keeps it out of the stack.
        if (!forward && !stack.isEmpty()) {
            fragmentManager.popBackStack();
            stack.removeLast();
            forward = true;
        }
        // Reordering allowed: a chain of commands run together settles on its last screen; the ones it passes are not resumed.
        FragmentTransaction transaction = fragmentManager.beginTransaction().setReorderingAllowed(true).replace(containerId, fragment);
        if (forward && !empty) {
            String key = screen.getClass().getName();
            transaction.addToBackStack(key);
            stack.add(key);
        }
        transaction.commit();
        empty = false;
    }

    private void backTo(Screen screen) {
        int index = screen == null ? -1 : stack.lastIndexOf(screen.getClass().getName());
        if (index < 0) {
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            stack.clear();
        } else {
            fragmentManager.popBackStack(stack.get(index), 0);
            while (stack.size() > index + 1) {
                stack.removeLast();
            }
        }
    }
}
