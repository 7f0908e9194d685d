/*
 * An Rx Function whose mapping is picked by kind. Kind 3 casts the input to GeoPoint and wraps it
 * in Point2. Any other kind, for example 4, treats the input as a ManageOptionsResult and converts
 * it with toManageOptions. Both paths reject a null input through checkNotNullParameter.
 */
package app.mappers;

import com.sc.mfclocal.model.entity.GeoPoint;
import com.sc.mfclocal.model.registration_rest.results.ManageOptionsResult;
import com.sc.mfclocal.model.registration_rest.MappersKt;

import app.util.Point2;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

/** Mappers chosen by kind: 3 wraps a location point in Point2, 4 turns manage options results into ManageOptions. */
public final class ResultMapper implements Function {
    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object param) {
        if (kind == 3) {
            GeoPoint point = (GeoPoint) param;
            Intrinsics.checkNotNullParameter(point, "it");
            return new Point2<>(point);
        }
        ManageOptionsResult result = (ManageOptionsResult) param;
        Intrinsics.checkNotNullParameter(result, "it");
        return MappersKt.toManageOptions(result);
    }
}
