/*
 * Draws a horizontal row of rounded squares, one per step, each numbered from 1 and joined to the
 * next by a thin line. onMeasure sizes the view, writes each square's left x into its Counter's
 * key field and builds the line starts and number layouts; onDraw only reads those, so a step list
 * must be measured before it is drawn. Each step's kind picks its square and number colors.
 */
package com.sc.mfclocal.util.step_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jalnenex.circular_reveal_dialog.g_2;
import com.sc.mfckomi.R;

import java.util.ArrayList;
import java.util.List;

import app.model.Counter;

public class StepView extends View {
    public float textSize;
    public int    defaultTextColor;
    public int    selectedTextColor;
    public int    currentTextColor;
    public List<Counter> steps;
    public RectF rect;
    public Paint paint;
    public TextPaint textPaint;
    public StaticLayout[] labels;
    public int[] lineXPositions;
    public int lineMargin;
    public int lineThickness;
    public int    defaultColor;
    public int    currentColor;
    public int             selectedColor;
    public int             lineColor;
    public int             cornerRadius;
    public int         doneColor;
    public int             doneTextColor;

    public int squareSize;

    public float gap = 0;

    /**
     * Attributes missing from both the layout and the default style read as 0. setSteps only
     * requests a layout, so textPaint, created after it, exists before onMeasure builds labels
     * with it.
     */
    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.sv_stepViewStyle);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.StepView, R.attr.sv_stepViewStyle, R.style.StepViewDefaultStyle);
        squareSize = ta.getDimensionPixelSize(8, 0);
        cornerRadius = ta.getDimensionPixelSize(7, 0);
        lineMargin = ta.getDimensionPixelSize(2, 0);
        textSize = ta.getDimension(13, 0);
        lineThickness = ta.getDimensionPixelSize(1, 0);
        selectedColor = ta.getColor(6, 0);
        defaultColor = ta.getColor(3, 0);
        currentColor = ta.getColor(5, 0);
        doneColor = ta.getColor(4, 0);
        selectedTextColor = ta.getColor(12, 0);
        defaultTextColor = ta.getColor(9, 0);
        currentTextColor = ta.getColor(11, 0);
        doneTextColor = ta.getColor(10, 0);
        lineColor = ta.getColor(0, 0);
        ta.recycle();

        steps = new ArrayList<>();
        Counter counter = new Counter();
        steps.add(counter);
        setSteps(steps);

        rect = new RectF();
        textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
    }

    /**
     * Spreads the squares evenly across the width; a single square is centered
     */
    private void setSquaresXPositions(int stepsCounter) {
        if (stepsCounter == 0) {
            return;
        }

        int leftSquareXPos = 0;

        // Example: width 300 and squareSize 40 put a lone square at 130.
        if (stepsCounter < 2) {
            leftSquareXPos = (getMeasuredWidth() - squareSize) / 2;
        }

        steps.get(0).key = leftSquareXPos;

        if (stepsCounter < 2) {
            return;
        }

        int rightSquareXPos = getLastSquareXPosition();
        steps.get(stepsCounter - 1).key = rightSquareXPos;

        // For two steps gap is the whole space between the end squares; with more, the middle
        // squares' widths are subtracted and the rest split into stepsCounter - 1 spaces.
        gap = getMeasuredWidth() - (squareSize * 2);

        if (stepsCounter > 2) {
            gap = (gap - (squareSize * (stepsCounter - 2))) / (stepsCounter - 2 + 1);

            // Each middle square follows its left neighbour, so positions fill left to right with
            // gap cut to an int. Example: width 300, squareSize 40, four steps give gap 46.67 and
            // squares at 0, 86, 172, 260, leaving 48 before the last.
            for (int i = 1; i < stepsCounter - 1; i++) {
                int prevSquareXPos = getSquareXPosition(i - 1);
                int squareSize = this.squareSize;
                float gap = this.gap;
                int xPos = prevSquareXPos + squareSize + (int) gap;
                steps.get(i).key = xPos;
            }
        }
    }

    /**
     * One Paint is reused for every shape, so a returned paint keeps its color only until the next
     * call; onDraw uses each result at once.
     */
    public final Paint obtainPaint(int color) {
        if (paint == null) {
            paint = new Paint();
        }

        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        return paint;
    }

    public final int getSquareXPosition(int position) {
        return steps.get(position).key;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (int i = 0; i < getStepsCounter(); i++) {

            rect.set(getSquareXPosition(i), 0, getSquareXPosition(i) + squareSize, squareSize);
            // Kind 4 uses the done color, 2 the selected color, 3 the current color, and any other
            // value the default color; the number follows the same rule.
            int kind = steps.get(i).kind;
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, obtainPaint(kind == 4 ? doneColor : kind == 2 ? selectedColor : kind == 3 ? currentColor : defaultColor));

            if (i < getStepsCounter() - 1) {
                // The line starts lineMargin right of this square and ends about lineMargin before
                // the next, centred vertically; none follows the last square. Example: lineXPos
                // 44, gap 46.67, margin 4 give right edge 82.67 against the next square at 86.
                float lineYPos = (squareSize - lineThickness) / 2.0f;
                int lineXPos = lineXPositions[i];
                float lineWidth = gap + lineXPos - lineMargin * 2.0f;

                rect.set(lineXPos, lineYPos, lineWidth, lineYPos + lineThickness);
                canvas.drawRect(rect, obtainPaint(lineColor));
            }

            canvas.save();
            // The layout is shifted so its centre meets the square's centre; all layouts share
            // textPaint, so the color set next is the one this number draws in.
            canvas.translate(getSquareXPosition(i) + squareSize / 2.0f - labels[i].getWidth() / 2.0f, (squareSize - labels[i].getHeight()) / 2.0f);
            int textKind = steps.get(i).kind;
            textPaint.setColor(textKind == 4 ? doneTextColor : textKind == 2 ? selectedTextColor : textKind == 3 ? currentTextColor : defaultTextColor);
            labels[i].draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int minWidth = getPaddingLeft() + getPaddingRight();
        int minHeight = getPaddingTop() + getPaddingBottom() + squareSize;

        // Under AT_MOST the result is the smaller of the minimum and the offered size; otherwise
        // EXACTLY takes the offered size and UNSPECIFIED the minimum. The minimum width is only
        // the padding, so the squares get more room only under EXACTLY.
        int measuredWidth = (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.AT_MOST ? MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY : minWidth >= MeasureSpec.getSize(widthMeasureSpec)) ? MeasureSpec.getSize(widthMeasureSpec) : minWidth;
        int measuredHeight = (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.AT_MOST ? MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY : minHeight >= MeasureSpec.getSize(heightMeasureSpec)) ? MeasureSpec.getSize(heightMeasureSpec) : minHeight;

        setMeasuredDimension(measuredWidth, measuredHeight);
        // Must follow setMeasuredDimension because the positions come from getMeasuredWidth.
        setSquaresXPositions(getStepsCounter());

        // Sized to the step count, though only the first count - 1 entries are filled, one per
        // line.
        lineXPositions = new int[getStepsCounter()];

        if (getStepsCounter() >= 2) {
            for (int i = 0; i < getStepsCounter() - 1; i++) {
                lineXPositions[i] = getSquareXPosition(i) + squareSize + lineMargin;
            }
        }

        labels = new StaticLayout[getStepsCounter()];

        for (int i = 0; i < getStepsCounter(); i++) {
            labels[i] = new StaticLayout(String.valueOf(i + 1), textPaint,
                    (int) textPaint.measureText(String.valueOf(i + 1)), Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
        }
    }

    /**
     * Returns the left x coordinate of the last square, which is the width of the component minus the square width
     */
    private int getLastSquareXPosition() {
        return getMeasuredWidth() - squareSize;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves every touch unconsumed, so events pass back to the parent.
        return false;
    }

    /**
     * The list is kept by reference, so later changes to it show only after the next measure.
     */
    public void setSteps(List<Counter> steps) {
        this.steps = steps;
        // onDraw reads the positions and labels that onMeasure builds for the step count.
        requestLayout();
    }

    private int getStepsCounter() {
        return steps.size();
    }

    public void setOnStepClickedListener(OnStepClickListener listener) {

    }

    public interface OnStepClickListener {
        void onStepClicked();
    }
}
