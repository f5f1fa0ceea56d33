package com.garvelia.brainforce.Views;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.garvelia.brainforce.R;

/**
 * The rule dialogs that PlayView opens at the first eye of each new rule. Each names the rule,
 * explains it in one sentence and closes with its one button.
 */
public class Dialogs {

    private final Context context;

    public Dialogs(Context context) {
        this.context = context;
    }

    public void rotateDialog() {
        showDialog(R.string.rotate_title, R.string.rotate_text);
    }

    public void invertDialog() {
        showDialog(R.string.invert_title, R.string.invert_text);
    }

    public void symmetryDialog() {
        showDialog(R.string.symmetry_title, R.string.symmetry_text);
    }

    public void moveDialog() {
        showDialog(R.string.move_title, R.string.move_text);
    }

    public void addDialog() {
        showDialog(R.string.add_title, R.string.add_text);
    }

    public void removeDialog() {
        showDialog(R.string.remove_title, R.string.remove_text);
    }

    public void changeDialog() {
        showDialog(R.string.change_title, R.string.change_text);
    }

    public void queueDialog() {
        showDialog(R.string.queue_title, R.string.queue_text);
    }

    private void showDialog(int title, int text) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(text)
                .setPositiveButton(R.string.ok, null)
                .show();
    }
}
