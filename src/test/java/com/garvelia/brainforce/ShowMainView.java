/*
 * Prints the texts of MainView's visible views, walking the decor view's tree depth-first.
 */
package com.garvelia.brainforce;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvelia.brainforce.Views.MainView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app at its launcher under Robolectric and prints the texts its screen shows. */
@RunWith(RobolectricTestRunner.class)
public class ShowMainView {

    @Test
    public void show() {
        // setup takes MainView through create, start and resume, so the screen is laid out.
        MainView main = Robolectric.buildActivity(MainView.class).setup().get();
        print(main.getWindow().getDecorView());
    }

    private static void print(View view) {
        // An invisible view stops the walk for its whole subtree; Button extends TextView, so
        // button labels print as well.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
