package potrecord;

import androidx.fragment.app.Fragment;

/** Screen that keeps the raw position of the last touch (set by TouchPositionListener). */
public class FragmentPotRecord extends Fragment {
    public int positionTouchX;
    public int positionTouchY;
}
