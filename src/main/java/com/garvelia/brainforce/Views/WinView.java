/*
 * Shows the person's stored total score once the last eye is solved, and answers the back key with
 * a fresh MainView.
 */
package com.garvelia.brainforce.Views;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.garvelia.brainforce.R;
import com.garvelia.brainforce.Transaction.Transaction;

/**
 * The end of the game, opened after the last eye: it shows the person's total score.
 */
public class WinView extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_win);

        int totalScore = Transaction.getInstance(this).getPerson().getTotalScore();
        TextView scoreText = (TextView) findViewById(R.id.win_score_text_id);
        scoreText.setText(getString(R.string.win_score, totalScore));
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(WinView.this, MainView.class);
        // NEW_TASK with CLEAR_TASK ends the task's other activities first, so back from MainView
        // cannot reach this screen or the eyes before it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
