package com.garvelia.brainforce.Views;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.garvelia.brainforce.Database.Advertisement;
import com.garvelia.brainforce.R;
import com.garvelia.brainforce.Transaction.Transaction;

/**
 * The launcher. It opens the database for every screen and prepares the page ad that PlayView
 * shows between eyes, then offers Play (the person's current eye) and Map.
 */
public class MainView extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Transaction.getInstance(this).turnOn();
        Advertisement.getAdvertisement(this).getPageAd();

        Button playButton = (Button) findViewById(R.id.playButtonId);
        Button mapButton = (Button) findViewById(R.id.mapButtonId);

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainView.this, PlayView.class));
            }
        });

        mapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainView.this, MapView.class));
            }
        });

        // PlayView's back key opens this screen with the flag, after its own exit animation.
        if (getIntent().getBooleanExtra("isAnimationStart", false)) {
            findViewById(R.id.main_layout).startAnimation(AnimationUtils.loadAnimation(this, R.anim.appear));
        }
    }
}
