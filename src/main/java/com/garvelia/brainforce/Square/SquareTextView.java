package com.garvelia.brainforce.Square;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView, one cell of a shown square, that is as tall as it is wide.
 */
public class SquareTextView extends TextView {

    public SquareTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
