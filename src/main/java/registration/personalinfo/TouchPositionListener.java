/*
 * Records the raw screen position of each touch on its owner, with type choosing the owner's
 * class: 0 sets startX and startY on a PersonalInfoView, 1 sets them on a PersonalInfoFragment,
 * and any other value stores a Point in a CalcDateHolder.
 */
package registration.personalinfo;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import app.servicedetails.CalcDateHolder;
import com.sc.mfclocal.cabinet.registration.personal_info.PersonalInfoView;
import app.personalinfo.PersonalInfoFragment;

/**
 * Запоминает координаты последнего нажатия у своего владельца.
 */
public final class TouchPositionListener implements View.OnTouchListener {
    public final int type;
    public final Object owner;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (type) {
            case 0: {
                // The owner is cast to match type, so a mismatched pair throws ClassCastException.
                PersonalInfoView personalInfoView = (PersonalInfoView) this.owner;
                personalInfoView.startX = (int) event.getRawX();
                personalInfoView.startY = (int) event.getRawY();
                // Returning false leaves the touch unconsumed, so the view still gets its usual
                // click and touch handling.
                return false;
            }
            case 1: {
                PersonalInfoFragment fragmentPotRecord = (PersonalInfoFragment) this.owner;
                fragmentPotRecord.startX = (int) event.getRawX();
                fragmentPotRecord.startY = (int) event.getRawY();
                return false;
            }
            default: {
                CalcDateHolder calcDateHolder = (CalcDateHolder) this.owner;
                calcDateHolder.touchPoint = new Point((int) event.getRawX(), (int) event.getRawY());
                return false;
            }
        }
    }

    public TouchPositionListener(int type, Object owner) {
        super();
        this.type = type;
        this.owner = owner;
    }
}
