package com.sc.mfclocal.util;

import com.sc.mfclocal.model.rest.results.FilialResult;

import json.adapters.r_2;

import td.d_2;

import y6.a_2;
import y6.b_2;

public final class MapFieldTypeAdapter extends r_2 {

    @Override
    public final void b(b_2 out, Object value) {
        throw new d_2("An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public final Object a(a_2 input) {
        // Token codes: 3 opens an object, 1 opens an array, 9 is a null value
        int token;
        if (input != null) {
            token = input.a0();
        } else {
            // A null reader is treated like an unrecognised token and yields an all-null Map.
            token = 0;
        }
        Double lat = null;
        FilialResult.Map result;
        if (3 == token) {
            input.c();
            Double lon = null;
            Integer zoom = null;

            while (input.x()) {
                String key = input.U();
                // Null-valued fields are skipped, so their Map field stays null.
                if (input.a0() == 9) {
                    input.W();
                    continue;
                }
                if (key == null) {
                    continue;
                }

                // The hash only picks a case. The equals check still guards against colliding
                // keys. If a key repeats, the last value wins.
                switch (key.hashCode()) {
                    case 106911:
                        if (key.equals("lat")) {
                            lat = input.M();
                        }
                        break;
                    case 107339:
                        if (key.equals("lon")) {
                            lon = input.M();
                        }
                        break;
                    case 3744723:
                        if (key.equals("zoom")) {
                            zoom = input.N();
                        }
                        break;
                }
            }

            // Consumes the closing brace so the reader is positioned after this object.
            input.l();

            result = new FilialResult.Map(lat, lon, zoom);
        } else if (1 == token) {
            // An array yields an all-null Map, just like any other non-object token.
            input.b();
            input.k();

            result = new FilialResult.Map(null,null,null);
        } else {
            result = new FilialResult.Map(null,null,null);
        }

        return result;
    }
}
