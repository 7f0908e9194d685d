package util;

import android.content.Context;
import android.os.Looper;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposables;

import java.util.Arrays;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Small app helpers; an instance is also the app module handed to the DI graph. */
public class FlowUtils {
    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        return Arrays.asList(items);
    }

    @SafeVarargs
    public static <T> List<T> listOfNotNull(T... items) {
        return ArraysKt.filterNotNull(items);
    }

    /** The id a ticket's stored reminder notification takes: derived from the ticket uuid. */
    public static long parseId(String uuid) {
        return uuid.hashCode();
    }

    public static int lastIndex(List<?> list) {
        return list.size() - 1;
    }

    /** The color a theme attribute points at, or the color value it holds. */
    public static int getAttrColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
    }

    /** Folds the items left to right with join; null for a null or empty list. */
    public static <T> T joinOrNull(List<? extends T> items, Function2<? super T, ? super T, ? extends T> join) {
        if (items == null || items.isEmpty()) {
            return null;
        }
        T result = items.get(0);
        for (int i = 1; i < items.size(); i++) {
            result = join.invoke(result, items.get(i));
        }
        return result;
    }

    /** Off the main thread the observer gets an error at once, and false is returned. */
    public static boolean checkMainThread(Observer<?> observer) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            observer.onSubscribe(Disposables.empty());
            observer.onError(new IllegalStateException(
                    "Expected to be called on the main thread but was " + Thread.currentThread().getName()));
            return false;
        }
        return true;
    }

    /** A mutable wrapped copy of the drawable, so tinting it leaves other users of the resource alone. */
    public static android.graphics.drawable.Drawable wrapDrawable(android.graphics.drawable.Drawable drawable, android.content.res.Resources resources) {
        return DrawableCompat.wrap(drawable.mutate());
    }
}
