/*
 * Static helpers with no shared state, mostly built around the small codes 1 to 4 that
 * applyOperation, visibilityName and getViewState share: 1 removed, 2 visible, 3 gone, 4
 * invisible. visibilityToState and getViewState turn a View's visibility into those codes, and
 * applyOperation turns a code back into a visibility change or a removal from the parent. A
 * separate set of codes 1 to 4 names step states, and stateName and parseStateName convert between
 * them in both directions. The rest are string builders and seeded hash steps.
 */
package app.fragment.effects;

import android.support.v4.media.b_2;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tickaroo.tikxml.XmlReader;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SpecialEffectsUtils {

    /**
     * A zero value counts as missing, so Kotlin's parameter null check fails and names paramName;
     * any other value returns without effect.
     */
    public static void checkNotNullState(int value, String paramName) {
        if (value == 0) {
            Intrinsics.checkParameterIsNotNull(null, paramName);
        }
    }

    /**
     * Code 0 throws NullPointerException through throw null, and codes above 4 or below 0 return
     * without touching the view. Each case logs only when FragmentManager verbose logging (level
     * 2) is on.
     */
    public static void applyOperation(int operation, View view) {
        switch(operation) {
            case 0:
                throw null;
            case 2:
                if(FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to VISIBLE");
                }
                
                // 0, 8 and 4 are View.VISIBLE, View.GONE and View.INVISIBLE.
                view.setVisibility(0);
                return;
            case 3:
                if(FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to GONE");
                }
                
                view.setVisibility(8);
                return;
            case 4:
                if(FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to INVISIBLE");
                }
                
                view.setVisibility(4);
                return;
            case 1:
                // The parent is cast to ViewGroup; a view with no parent is left as it is.
                ViewGroup container = (ViewGroup) view.getParent();
                
                if(container != null) {
                    if(FragmentManager.isLoggingEnabled(2)) {
                        Log.v("FragmentManager", "SpecialEffectsController: Removing view " + view + " from container " + container);
                    }
                    
                    container.removeView(view);
                }
                
                return;
        }
    }

    /**
     * Appends a space and the view, its adapter, layout manager and context, then returns the
     * builder's whole text, including anything already in it.
     */
    public static String appendViewPath(RecyclerView recyclerView, StringBuilder buildQuery) {
        buildQuery.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return buildQuery.toString();
    }

    /**
     * Path and field name are appended with no separator between them, after any text the builder
     * already holds.
     */
    public static String appendXmlPath(XmlReader reader, StringBuilder buildQuery, String fieldName) {
        buildQuery.append(reader.getPath());
        buildQuery.append(fieldName);
        return buildQuery.toString();
    }

    /**
     * String concatenation turns a null argument into the text null.
     */
    public static String concatStrings(String prefix, String tableIdentifier) {
        return prefix + tableIdentifier;
    }

    /**
     * StringBuilder.append writes a null String as the text null, so no argument is rejected.
     */
    public static StringBuilder buildPair(String cid, String spouseCid) {
        return new StringBuilder().append(cid).append(spouseCid);
    }

    public static StringBuilder buildTriple(String member, String offering, String t) {
        return new StringBuilder().append(member).append(offering).append(t);
    }

    /**
     * Only states 1 and 2 are mapped, to 6 and 1; anything else throws NullPointerException
     * through throw null.
     */
    public static int mapStateToCode(int state) {
        switch(state) {
            case 1:
                return 6;
            case 2:
                return 1;
            default:
                throw null;
        }
    }

    /**
     * Adds the value's hash to prevHash and multiplies by seed, with int overflow wrapping; value
     * "a" (hash 97), prevHash 0 and seed 31 give 3007. A null value throws.
     */
    public static int hashWithSeed(String value, int prevHash, int seed) {
        return (value.hashCode() + prevHash) * seed;
    }

    /**
     * Same step using List.hashCode, which depends on element order; an empty list hashes to 1, so
     * prevHash 0 and seed 31 give 31.
     */
    public static int hashListWithSeed(List list, int prevHash, int seed) {
        return (list.hashCode() + prevHash) * seed;
    }

    /**
     * Inverse of parseStateName for codes 1 to 4; other codes throw NullPointerException.
     */
    public static String stateName(int state) {
        switch(state) {
            case 1:
                return "STATE_DEFAULT";
            case 2:
                return "STATE_SELECTED";
            case 3:
                return "STATE_ERROR";
            case 4:
                return "STATE_DONE";
            default:
                throw null;
        }
    }

    /**
     * Unknown codes return the four-letter text null rather than a null reference.
     */
    public static String visibilityName(int visibility) {
        switch(visibility) {
            case 1:
                return "REMOVED";
            case 2:
                return "VISIBLE";
            case 3:
                return "GONE";
            case 4:
                return "INVISIBLE";
            default:
                return "null";
        }
    }

    /**
     * As in visibilityName, an unknown code yields the text null.
     */
    public static String operationName(int operation) {
        switch(operation) {
            case 1:
                return "DIGIT";
            case 2:
                return "REMOVE";
            case 3:
                return "BIOMETRIC";
            default:
                return "null";
        }
    }

    /**
     * Alpha 0 with VISIBLE gives 4; alpha 0.5 with GONE goes through visibilityToState and gives
     * 3.
     */
    public static int getViewState(View view) {
        // A fully transparent but visible view counts as invisible
        return (view.getAlpha() == 0.0F && view.getVisibility() == 0) ? 4 : visibilityToState(view.getVisibility());
    }

    /**
     * Matching is exact and case sensitive; a null name throws NullPointerException and any other
     * name throws IllegalArgumentException.
     */
    public static int parseStateName(String name) {
        if(name != null) {
            if(name.equals("STATE_DEFAULT")) {
                return 1;
            }
            
            if(name.equals("STATE_SELECTED")) {
                return 2;
            }
            
            if(name.equals("STATE_ERROR")) {
                return 3;
            }
            
            if(name.equals("STATE_DONE")) {
                return 4;
            }
            
            throw new IllegalArgumentException("No enum constant com.sc.mfclocal.util.step_view.StepView.States.".concat(name));
        } else {
            throw new NullPointerException("Name is null");
        }
    }

    /**
     * Maps VISIBLE (0) to 2, INVISIBLE (4) to 4 and GONE (8) to 3, the codes applyOperation
     * accepts; any other int throws IllegalArgumentException.
     */
    public static int visibilityToState(int visibility) {
        switch(visibility) {
            case 0:
                return 2;
            case 4:
                return 4;
            case 8:
                return 3;
            default:
                throw new IllegalArgumentException(b_2.f("Unknown visibility ", visibility));
        }
    }
}
