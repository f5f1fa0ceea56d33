package com.garvelia.brainforce;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.garvelia.brainforce.Database.Advertisement;
import com.garvelia.brainforce.Database.Square;
import com.garvelia.brainforce.Transaction.Transaction;
import com.garvelia.brainforce.Views.MainView;
import com.garvelia.brainforce.Views.PlayView;

import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.Robolectric;

/** Test helper: starts the app as a person does and moves its clock. */
public final class Game {

    private Game() {
    }

    /** A fresh install: the process-wide singletons go, so each test gets its own database. */
    public static MainView start() {
        for (Class<?> type : new Class<?>[] {Transaction.class, Advertisement.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (field.getType() == type) {
                    try {
                        field.setAccessible(true);
                        if (field.get(null) instanceof Transaction) ((Transaction) field.get(null)).turnOff();
                        field.set(null, null);
                    } catch (IllegalAccessException e) {
                        throw new AssertionError(e);
                    }
                }
            }
        }
        return Robolectric.buildActivity(MainView.class).setup().get();
    }

    public static final int[] CELLS = {R.id.button11, R.id.button12, R.id.button13, R.id.button21,
            R.id.button22, R.id.button23, R.id.button31, R.id.button32, R.id.button33};

    public static boolean[] cells(Square s) {
        return new boolean[] {s.b11, s.b12, s.b13, s.b21, s.b22, s.b23, s.b31, s.b32, s.b33};
    }

    /** Moves the person on to the given eye, as solving the eyes before it does. */
    public static MainView startAt(int eyeId) {
        MainView main = start();
        Transaction data = data(main);
        data.updatePersonLevelEye("1", data.getEye(eyeId).getLevelId(), eyeId);
        data.updateEyeLock(String.valueOf(eyeId), "1");
        return main;
    }

    /** Checks the answer's lit cells by tapping them and sends. */
    public static void solve(PlayView play, int eyeId) {
        boolean[] answer = cells(data(play).buttonSquareList(eyeId));
        for (int i = 0; i < 9; i++) {
            if (answer[i]) play.findViewById(CELLS[i]).performClick();
        }
        play.findViewById(R.id.sendButtonId).performClick();
    }

    public static Transaction data(Activity activity) {
        return Transaction.getInstance(activity);
    }

    /** Starts the activity that the given one asked for last. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("not started: " + type.getSimpleName() + ", but " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the person's current eye through MainView's Play button, and waits for input. */
    public static PlayView play(MainView main) {
        main.findViewById(R.id.playButtonId).performClick();
        PlayView play = follow(main, PlayView.class);
        idle(1600);
        return play;
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A finger's tap: a disabled view ignores it, as on a device. */
    public static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        idle(0);
    }
}
