package com.garvelia.brainforce.Square;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A Button, one eye on the map, that is as tall as it is wide.
 */
public class SquareButton extends Button {

    public SquareButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
