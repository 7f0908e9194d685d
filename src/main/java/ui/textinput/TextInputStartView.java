/*
 * Builds the leading part of a Material text field: a horizontal row holding a checkable start
 * icon followed by a prefix text view, pinned to the start edge of the TextInputLayout passed in.
 * The constructor inflates the icon and reads the icon tint, drawable, description and prefix
 * style from the styled attribute array, then adds both children. Each change to the icon's
 * visibility reruns the prefix padding and visibility updates. updateVisibility hides the whole
 * row when neither child shows, and it ends by calling the layout's o(). onMeasure re-aligns the
 * prefix padding on every measure pass.
 */
package ui.textinput;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.TintTypedArray;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;
import com.sc.mfckomi.R;

import ui.textinput.l_2;

/**
 * There is no constructor taking Context and AttributeSet, so this view can only be created in
 * code from a TextInputLayout and its attribute array.
 */
@SuppressLint("ViewConstructor")
public final class TextInputStartView extends LinearLayout {

    /**
     * The owning layout. Its text field supplies the prefix padding, and it is called after each
     * visibility update.
     */
    public final TextInputLayout inputLayout;

    public final CheckableImageButton startIconView;
    /**
     * Kept so the icon's listeners can be cleared. The constructor and setStartIconDrawable set it
     * back to null.
     */
    public View.OnLongClickListener startIconLongClickListener;

    /**
     * Null means there is no prefix. An empty attribute value is stored as null too.
     */
    public CharSequence prefixText;
    public final AppCompatTextView prefixTextView;

    public ColorStateList startIconTintList;

    public PorterDuff.Mode startIconTintMode;

    /**
     * When true, the prefix stays gone even if prefixText is set.
     */
    public boolean textHidden;

    public TextInputStartView(TextInputLayout textInputLayout, TintTypedArray tintTypedArray) {
        super(textInputLayout.getContext());
        this.inputLayout = textInputLayout;

        // Starts gone. The updateVisibility call at the end of setup decides whether the row
        // shows.
        setVisibility(GONE);
        setOrientation(LinearLayout.HORIZONTAL);
        setLayoutParams(
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        Gravity.START));

        // Inflated with attachToRoot false, so it gets LinearLayout params without being added
        // yet. addView later adds the icon before the prefix.
        startIconView = (CheckableImageButton) LayoutInflater.from(getContext()).inflate(R.layout.design_text_input_start_icon, this, false);
        prefixTextView = new AppCompatTextView(getContext(), null);

        if (s4.c_2.d(getContext())) {
            ((MarginLayoutParams) startIconView.getLayoutParams()).setMarginEnd(0);
        }

        // Reset the start icon's click and long-click listeners
        View.OnLongClickListener longClickListener = this.startIconLongClickListener;
        startIconView.setOnClickListener(null);
        l_2.c(startIconView, longClickListener);
        this.startIconLongClickListener = null;
        startIconView.setOnLongClickListener(null);
        l_2.c(startIconView, null);

        // The tint list and mode are read before the drawable, so setStartIconDrawable can apply
        // them when it runs at 435.
        if (tintTypedArray.hasValue(62)) {
            startIconTintList = s4.c_2.b(getContext(), tintTypedArray, 62);
        }
        if (tintTypedArray.hasValue(63)) {
            startIconTintMode = o4.x_2.c(tintTypedArray.h(63, -1), null);
        }
        if (tintTypedArray.hasValue(61)) {
            setStartIconDrawable(tintTypedArray.e(61));
            if (tintTypedArray.hasValue(60)) {
                CharSequence contentDescription = tintTypedArray.k(60);
                if (startIconView.getContentDescription() != contentDescription) {
                    startIconView.setContentDescription(contentDescription);
                }
            }
            // Checkable defaults to true when that attribute is absent. It is only set when a
            // drawable attribute exists.
            startIconView.setCheckable(tintTypedArray.getBoolean(59, true));
        }

        prefixTextView.setVisibility(GONE);
        prefixTextView.setId(R.id.textinput_prefix_text);
        prefixTextView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        o0.x_2.g_2.f(prefixTextView, 1);

        r0.g_2.e(
                prefixTextView,
                tintTypedArray.i(55, 0));
        if (tintTypedArray.hasValue(56)) {
            prefixTextView.setTextColor(tintTypedArray.b(56));
        }
        // Empty prefix text is stored as null
        CharSequence text = tintTypedArray.k(54);
        // For example, an attribute value of "" becomes null here, so the prefix view stays gone,
        // while setText still receives the raw value.
        prefixText = !TextUtils.isEmpty(text) ? text : null;
        prefixTextView.setText(text);
        updateVisibility();

        addView(startIconView);
        addView(prefixTextView);
    }

    /**
     * With a drawable, the icon is tinted from the stored tint list and mode and then shown. With
     * null, the icon is hidden and its listeners and content description are cleared.
     */
    public final void setStartIconDrawable(Drawable startIconDrawable) {
        startIconView.setImageDrawable(startIconDrawable);
        if (startIconDrawable != null) {
            l_2.a(inputLayout, startIconView, startIconTintList, startIconTintMode);
            setStartIconVisible(true);
            l_2.b(inputLayout, startIconView, startIconTintList);
        } else {
            setStartIconVisible(false);
            View.OnLongClickListener longClickListener = this.startIconLongClickListener;
            startIconView.setOnClickListener(null);
            l_2.c(startIconView, longClickListener);
            this.startIconLongClickListener = null;
            startIconView.setOnLongClickListener(null);
            l_2.c(startIconView, null);
            if (startIconView.getContentDescription() != null) {
                startIconView.setContentDescription(null);
            }
        }
    }

    public final void setStartIconVisible(boolean visible) {
        // Skips all work when the icon is already in the requested state, so repeated calls with
        // the same value do not trigger layout updates.
        if ((startIconView.getVisibility() == VISIBLE) != visible) {
            startIconView.setVisibility(visible ? VISIBLE : GONE);
            updatePrefixTextViewPadding();
            updateVisibility();
        }
    }

    // Aligns the prefix text with the padding of the layout's text field
    public final void updatePrefixTextViewPadding() {
        TextView editText = inputLayout.w;
        // If the layout has no text field yet, the method returns and leaves the prefix padding as
        // it was.
        if (editText == null) {
            return;
        }
        int startPadding;
        // When the icon shows, the prefix follows it with zero start padding. Otherwise the prefix
        // takes the text field's start padding, so the prefix lines up with the typed text.
        if (startIconView.getVisibility() == VISIBLE) {
            startPadding = 0;
        } else {
            startPadding = o0.x_2.e.f(editText);
        }
        o0.x_2.e.k(prefixTextView,
                startPadding,
                editText.getCompoundPaddingTop(),
                getContext().getResources().getDimensionPixelSize(R.dimen.material_input_text_to_prefix_suffix_padding),
                editText.getCompoundPaddingBottom());
    }

    public final void updateVisibility() {
        // Worked example: prefixText "+7", textHidden false, icon gone gives a visible prefix and
        // a visible row. With prefixText null and the icon gone, the whole row is gone.
        int prefixVisibility = prefixText == null || textHidden ? GONE : VISIBLE;
        setVisibility(startIconView.getVisibility() == VISIBLE || prefixVisibility == VISIBLE ? VISIBLE : GONE);
        prefixTextView.setVisibility(prefixVisibility);
        inputLayout.o();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs after every measure, so the prefix padding tracks the text field's current compound
        // padding.
        updatePrefixTextViewPadding();
    }
}
