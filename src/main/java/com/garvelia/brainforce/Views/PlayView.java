/*
 * Runs one puzzle screen of the game. Three 3x3 pattern grids are shown, the player sets a 3x3
 * grid of toggles, and the send button compares the toggles cell by cell with the eye's stored
 * answer. Eye, level, person, square and settings data come from the Transaction singleton, and
 * score, gold, error, clue, lock and progress changes are written back through it as they happen.
 * A screen cycle runs writeLevelAndEye, then startLayoutAnimation, which locks input while the
 * grids slide in; a correct send calls updateLevelAndEye, which moves the eye field to the next
 * eye, and the next-level button then repeats the cycle through startNewEye. Clues cost gold, a
 * rewarded video adds gold back, and most steps are sequenced with Handler delays while a shared
 * lock flag also gates the back key.
 */
package com.garvelia.brainforce.Views;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.garvelia.brainforce.Database.Advertisement;
import com.garvelia.brainforce.Database.Eye;
import com.garvelia.brainforce.Database.Level;
import com.garvelia.brainforce.Database.Person;
import com.garvelia.brainforce.Database.Settings;
import com.garvelia.brainforce.Database.Square;
import com.garvelia.brainforce.R;
import com.garvelia.brainforce.Square.SquareGifImageView;
import com.garvelia.brainforce.Square.SquareGridLayout;
import com.garvelia.brainforce.Square.SquareTextView;
import com.garvelia.brainforce.Square.SquareToogleButton;
import com.garvelia.brainforce.Transaction.Transaction;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PlayView extends AppCompatActivity implements RewardedVideoAdListener {

    private ImageView errorAnimationView;

    /**
     * Set only by updateLevelAndEye and getLevelAndEye. The private startActivity() compares it
     * with the last eye's id to choose between the next eye and the win screen. The local variable
     * of the same name in onCreate does not change this field.
     */
    private int eyeId;

    /**
     * True once a clue has been bought on the eye now on screen. It sends the send check's rating
     * to its last branch, and startNewEye clears it. It lives only in memory, unlike the stored
     * clue count.
     */
    private boolean isClue;

    /**
     * Set by onRewarded and read in onRewardedVideoAdClosed to decide whether the 100 gold is
     * granted.
     */
    private boolean isRewarded;

    private TextView levelText;

    private TextView eyeText;

    private TextView clueText;

    private TextView goldText;

    private TextView scoreText;

    /**
     * Shows the rating text or the wrong-answer text on the overlay. It is made visible after a
     * send and hidden again when the overlay clears.
     */
    private TextView outcomeText;

    /**
     * Gold price of one clue. It is read from the level in startLayoutAnimation, so it stays 0
     * until the first entry animation begins.
     */
    private int clueCost;

    /**
     * Answer toggles, named by row then column. Their checked states are compared with
     * buttonSquare on send, and clue cells among them are hidden by writeClueSquare.
     */
    private SquareToogleButton btn11;
    private SquareToogleButton btn12;
    private SquareToogleButton btn13;
    private SquareToogleButton btn21;
    private SquareToogleButton btn22;
    private SquareToogleButton btn23;
    private SquareToogleButton btn31;
    private SquareToogleButton btn32;
    private SquareToogleButton btn33;

    /**
     * Cells of the three pattern grids, named by grid, then row and column. writeLevelAndEye
     * styles them and sets each one's activated state from the matching Square flag.
     */
    private SquareTextView oneSquare11;
    private SquareTextView oneSquare12;
    private SquareTextView oneSquare13;
    private SquareTextView oneSquare21;
    private SquareTextView oneSquare22;
    private SquareTextView oneSquare23;
    private SquareTextView oneSquare31;
    private SquareTextView oneSquare32;
    private SquareTextView oneSquare33;
    private SquareTextView twoSquare11;
    private SquareTextView twoSquare12;
    private SquareTextView twoSquare13;
    private SquareTextView twoSquare21;
    private SquareTextView twoSquare22;
    private SquareTextView twoSquare23;
    private SquareTextView twoSquare31;
    private SquareTextView twoSquare32;
    private SquareTextView twoSquare33;
    private SquareTextView threeSquare11;
    private SquareTextView threeSquare12;
    private SquareTextView threeSquare13;
    private SquareTextView threeSquare21;
    private SquareTextView threeSquare22;
    private SquareTextView threeSquare23;
    private SquareTextView threeSquare31;
    private SquareTextView threeSquare32;
    private SquareTextView threeSquare33;

    /**
     * Data access for every read and write on this screen. Values are often read fresh from it
     * rather than from the cached fields.
     */
    private Transaction transaction;
    private Person person;
    private Eye eye;
    private Level level;
    /**
     * Patterns for the current eye, reloaded by writeLevelAndEye. buttonSquare holds the expected
     * toggle states and clueSquare the cells already given away by clues.
     */
    private Square oneSquare;
    private Square twoSquare;
    private Square threeSquare;
    private Square buttonSquare;
    private Square clueSquare;
    private Settings settings;
    /**
     * Source of the introduction dialogs that dialogClue shows for certain eye ids.
     */
    private Dialogs dialogs;
    /**
     * Page ad shown by startAdvertisement when it has loaded.
     */
    private Advertisement advertisement;

    private RewardedVideoAd mRewardedVideoAd;

    private ConstraintLayout layout;
    /**
     * Starts the rewarded video. It is hidden until onRewardedVideoAdLoaded and hidden again after
     * each close, and it flashes red when a clue cannot be paid for.
     */
    private GridLayout advertisementButton;
    private GridLayout clueButton;
    private GridLayout top1Layout;
    private GridLayout top2Layout;
    private GridLayout bottom1Layout;
    private GridLayout outcomeLayout;
    private GridLayout goldLayout;
    private GridLayout scoreLayout;
    /**
     * Its background is swapped to show the rating or failure overlay, and it is reset to
     * transparent before the next try or the next eye.
     */
    private RelativeLayout showLayout;

    private SquareGridLayout oneSquareLayout;
    private SquareGridLayout twoSquareLayout;
    private SquareGridLayout threeSquareLayout;
    private SquareGridLayout buttonSquareLayout;

    private Button sendButton;
    private Button nextLevelButton;

    private Animation animScale;

    /**
     * Slide animations used in pairs, one per panel. The In set is played by startLayoutAnimation
     * and the Out set by stopLayoutAnimation, in the same order.
     */
    private Animation animTopIn;
    private Animation animTopOut;
    private Animation animRightIn;
    private Animation animRightOut;
    private Animation animLeftIn;
    private Animation animLeftOut;
    private Animation animUpIn;
    private Animation animUpOut;

    private Animation animDissappear;
    private Animation animAppear;
    private Animation animWait;

    /**
     * Eye chosen on the map and passed in the eyeId extra. 0 means no choice, so play resumes at
     * the person's saved eye. controlMapEyeId() resets it to 0 once it no longer differs from the
     * person's eye.
     */
    private int mapEyeId = 0;
    /**
     * Base score of the eye just solved, before the clue and error reductions.
     */
    private int score = 0;
    /**
     * Start values for the count-up animations. firstScore and firstGold hold the totals before a
     * change, and gold holds the gold earned by the last correct send.
     */
    private int firstGold = 0;
    private int gold = 0;
    private int firstScore = 0;

    /**
     * Running totals, loaded from the person in writeLevelAndEye and kept in step with what is
     * written back after each award or purchase.
     */
    private int totalScore;
    private int totalGold;

    /**
     * Back-key gate. lockAllButtons clears it, and unlockAllButtons, nextLevel and the tutorial
     * set it. Both onKeyDown methods ignore the back key while it is false.
     */
    private boolean isKeyCodeBackButton = false;

    private boolean isInformationView = false;


    /**
     * Binds the views, loads the animations and data access, picks the eye to play, then wires the
     * toggle, send, next-level, ad and clue listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);

        // Keeps the screen from turning off while this activity is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Initializes the Mobile Ads SDK before the rewarded video instance is requested.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        // Use an activity context to get the rewarded video instance.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        // Loading starts early. The ad button is hidden below and becomes visible only when
        // onRewardedVideoAdLoaded fires.
        loadRewardedVideoAd();

        oneSquare11 = (SquareTextView) findViewById(R.id.one_square11);
        oneSquare12 = (SquareTextView) findViewById(R.id.one_square12);
        oneSquare13 = (SquareTextView) findViewById(R.id.one_square13);
        oneSquare21 = (SquareTextView) findViewById(R.id.one_square21);
        oneSquare22 = (SquareTextView) findViewById(R.id.one_square22);
        oneSquare23 = (SquareTextView) findViewById(R.id.one_square23);
        oneSquare31 = (SquareTextView) findViewById(R.id.one_square31);
        oneSquare32 = (SquareTextView) findViewById(R.id.one_square32);
        oneSquare33 = (SquareTextView) findViewById(R.id.one_square33);

        twoSquare11 = (SquareTextView) findViewById(R.id.two_square11);
        twoSquare12 = (SquareTextView) findViewById(R.id.two_square12);
        twoSquare13 = (SquareTextView) findViewById(R.id.two_square13);
        twoSquare21 = (SquareTextView) findViewById(R.id.two_square21);
        twoSquare22 = (SquareTextView) findViewById(R.id.two_square22);
        twoSquare23 = (SquareTextView) findViewById(R.id.two_square23);
        twoSquare31 = (SquareTextView) findViewById(R.id.two_square31);
        twoSquare32 = (SquareTextView) findViewById(R.id.two_square32);
        twoSquare33 = (SquareTextView) findViewById(R.id.two_square33);

        threeSquare11 = (SquareTextView) findViewById(R.id.three_square11);
        threeSquare12 = (SquareTextView) findViewById(R.id.three_square12);
        threeSquare13 = (SquareTextView) findViewById(R.id.three_square13);
        threeSquare21 = (SquareTextView) findViewById(R.id.three_square21);
        threeSquare22 = (SquareTextView) findViewById(R.id.three_square22);
        threeSquare23 = (SquareTextView) findViewById(R.id.three_square23);
        threeSquare31 = (SquareTextView) findViewById(R.id.three_square31);
        threeSquare32 = (SquareTextView) findViewById(R.id.three_square32);
        threeSquare33 = (SquareTextView) findViewById(R.id.three_square33);

        btn11 = (SquareToogleButton) findViewById(R.id.button11);
        btn12 = (SquareToogleButton) findViewById(R.id.button12);
        btn13 = (SquareToogleButton) findViewById(R.id.button13);
        btn21 = (SquareToogleButton) findViewById(R.id.button21);
        btn22 = (SquareToogleButton) findViewById(R.id.button22);
        btn23 = (SquareToogleButton) findViewById(R.id.button23);
        btn31 = (SquareToogleButton) findViewById(R.id.button31);
        btn32 = (SquareToogleButton) findViewById(R.id.button32);
        btn33 = (SquareToogleButton) findViewById(R.id.button33);

        clueButton = (GridLayout) findViewById(R.id.clueLayoutId);
        advertisementButton = (GridLayout) findViewById(R.id.advertisementLayoutId);

        top1Layout = (GridLayout) findViewById(R.id.top1_layout_id);
        top2Layout = (GridLayout) findViewById(R.id.top2_layout_id);
        outcomeLayout = (GridLayout) findViewById(R.id.outcome_layout_id);
        bottom1Layout = (GridLayout) findViewById(R.id.bottom1_layout_id);

        oneSquareLayout = (SquareGridLayout) findViewById(R.id.oneSquareLayoutId);
        twoSquareLayout = (SquareGridLayout) findViewById(R.id.twoSquareLayoutId);
        threeSquareLayout = (SquareGridLayout) findViewById(R.id.threeSquareLayoutId);
        buttonSquareLayout = (SquareGridLayout) findViewById(R.id.buttonSquareLayoutId);

        showLayout = (RelativeLayout) findViewById(R.id.layout_id);

        scoreLayout = (GridLayout) findViewById(R.id.score_layout_id);
        goldLayout = (GridLayout) findViewById(R.id.gold_layout_id);

        sendButton = (Button) findViewById(R.id.sendButtonId);
        nextLevelButton = (Button) findViewById(R.id.nextLevelButtonId);

        eyeText = (TextView)findViewById(R.id.eye_text);
        levelText = (TextView)findViewById(R.id.level_text);

        clueText = (TextView)findViewById(R.id.clue_text_id);
        goldText = (TextView)findViewById(R.id.gold_text_id);
        scoreText = (TextView)findViewById(R.id.score_text_id);
        outcomeText = (TextView)findViewById(R.id.outcome_text_id);

        // Animations are loaded once here and reused by every entry and exit sequence of the
        // panels.
        animScale = AnimationUtils.loadAnimation(this, R.anim.scale);
        animTopIn = AnimationUtils.loadAnimation(this, R.anim.top_in);
        animTopOut = AnimationUtils.loadAnimation(this, R.anim.top_out);
        animRightIn = AnimationUtils.loadAnimation(this, R.anim.right_in);
        animRightOut = AnimationUtils.loadAnimation(this, R.anim.right_out);
        animLeftIn = AnimationUtils.loadAnimation(this, R.anim.left_in);
        animLeftOut = AnimationUtils.loadAnimation(this, R.anim.left_out);
        animUpIn = AnimationUtils.loadAnimation(this, R.anim.bottom_in);
        animUpOut = AnimationUtils.loadAnimation(this, R.anim.bottom_out);

        animDissappear = AnimationUtils.loadAnimation(this, R.anim.disappear);
        animAppear = AnimationUtils.loadAnimation(this, R.anim.appear);
        animWait = AnimationUtils.loadAnimation(this, R.anim.wait);

        layout = (ConstraintLayout)findViewById(R.id.play_layout);

        // settings supplies the vibration length used by every toggle listener.
        transaction = Transaction.getInstance(this);
        settings = transaction.getSettings();
        dialogs = new Dialogs(this);
        advertisement = Advertisement.getAdvertisement(this);
        advertisementButton.setVisibility(View.INVISIBLE);

        // getInt returns 0 when the eyeId extra is missing, which is treated the same as no map
        // choice.
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            mapEyeId = extras.getInt("eyeId");
            isInformationView = extras.getBoolean("isInformationView");
        }

        // No map choice, so play resumes at the person's saved eye. If that eye is the last one
        // and already completed, the win screen opens instead.
        if (mapEyeId == 0) {
            int eyeId = transaction.getPerson().getEyeId();
            if (transaction.getLastEye().getId() == eyeId && transaction.getLastEye().isCompleted){
                startActivity(new Intent(PlayView.this, WinView.class));
            }
            else {
                eye = transaction.getEye(eyeId);
                level = transaction.getLevel(eye.getLevelId());
                // Panels are hidden first so startLayoutAnimation can bring each one in from
                // hidden.
                layoutInvisibility();
                writeLevelAndEye();
                // Order matters here. writeLevelAndEye re-enables the visible toggles through
                // writeClueSquare, and startLayoutAnimation then locks every control again until
                // the entry animation ends.
                startLayoutAnimation();
            }
        }
        else {
            // Map choice: this eye is played even when it is not the person's current one.
            eye = transaction.getEye(mapEyeId);
            level = transaction.getLevel(eye.getLevelId());
            layoutInvisibility();
            writeLevelAndEye();
            startLayoutAnimation();
        }

        // Each toggle listener only vibrates, for the duration from settings, and only on a device
        // that has a vibrator. The checked state the send check reads is not set here.
        btn11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Vibrator v11 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                if (v11.hasVibrator()) v11.vibrate(settings.getVibrate());
            }
        });

        btn12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Vibrator v12 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                if (v12.hasVibrator()) v12.vibrate(settings.getVibrate());
            }
        });

        btn13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Vibrator v13 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                if (v13.hasVibrator()) v13.vibrate(settings.getVibrate());
            }
        });

        btn21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Vibrator v21 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                if (v21.hasVibrator()) v21.vibrate(settings.getVibrate());
            }
        });

        btn22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Vibrator v22 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                if (v22.hasVibrator()) v22.vibrate(settings.getVibrate());
            }
        });

        btn23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Vibrator v23 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                if (v23.hasVibrator()) v23.vibrate(settings.getVibrate());
            }
        });


        btn31.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Vibrator v31 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                if (v31.hasVibrator()) v31.vibrate(settings.getVibrate());
            }
        });

        btn32.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Vibrator v32 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                if (v32.hasVibrator()) v32.vibrate(settings.getVibrate());
            }
        });

        btn33.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Vibrator v33 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                if (v33.hasVibrator()) v33.vibrate(settings.getVibrate());
            }
        });



        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All nine toggles must equal the answer. A hidden clue cell is always unchecked
                // and its answer is false, so it always matches.
                if (btn11.isChecked() == buttonSquare.isB11() &&
                        btn12.isChecked() == buttonSquare.isB12() &&
                        btn13.isChecked() == buttonSquare.isB13() &&
                        btn21.isChecked() == buttonSquare.isB21() &&
                        btn22.isChecked() == buttonSquare.isB22() &&
                        btn23.isChecked() == buttonSquare.isB23() &&
                        btn31.isChecked() == buttonSquare.isB31() &&
                        btn32.isChecked() == buttonSquare.isB32() &&
                        btn33.isChecked() == buttonSquare.isB33()) {

                    // Locks every control so nothing can be sent or bought during the delayed
                    // steps that follow.
                    lockAllButtons();

                    eye = transaction.getEye(eye.getId());
                    // The eye is reloaded so that error counts stored after earlier wrong sends
                    // are seen. Up to 1 error gives one rating, up to 3 another, and more errors
                    // or any clue used on this eye always fall to the last branch.
                    if (eye.getErrorCount() <= 1 && !isClue){
                        outcomeText.setText(R.string.awesome);
                        showLayout.setBackgroundResource(R.drawable.layout_awesome);
                        outcomeText.setBackgroundResource(R.drawable.text_green);
                    }
                    else if (eye.getErrorCount() <= 3 && !isClue){
                        showLayout.setBackgroundResource(R.drawable.layout_great);
                        outcomeText.setBackgroundResource(R.drawable.text_green);
                        outcomeText.setText(R.string.great);
                    }
                    else {
                        outcomeText.setText(R.string.good);
                        showLayout.setBackgroundResource(R.drawable.layout_good);
                        outcomeText.setBackgroundResource(R.drawable.text_green);
                    }

                    outcomeText.setVisibility(View.VISIBLE);

                    // Score and gold are awarded only the first time an eye is solved. Replaying a
                    // completed eye takes the else branch and only advances.
                    if (!eye.isCompleted) {
                        // The stored clue count includes clues bought on earlier visits to this
                        // eye, unlike isClue, which covers this visit only.
                        int clueCount = transaction.getEye(eye.getId()).getClueCount();

                        score = eye.getScore();  //New Score
                        // firstScore keeps the saved total, which is both the base of the penalty
                        // below and the start of the count-up.
                        firstScore = totalScore; //Old Score

                        // Each clue removes a tenth of the eye's score, using integer arithmetic.
                        // For example, a saved total of 200 and an eye score of 80 with no clues
                        // gives 280; with 2 clues it gives 200 + 80 * 8 / 10 = 264.
                        totalScore = totalScore + (score * (10 - clueCount) / 10);
                        // The error penalty scales only the score just added, not the saved
                        // total. The factor is (5 - min(errorCount / 2, 3)) / 5, with integer
                        // division. Continuing the example, errorCount 4 gives 200 + 80 * 3 / 5 =
                        // 248, and errorCount 7 or more gives 200 + 80 * 2 / 5 = 232.
                        totalScore = firstScore + (totalScore - firstScore) * (5 - ((eye.getErrorCount() <= 6) ? eye.getErrorCount()/2 : 3)) / 5;

                        // The new total and the completed flag are saved at once. The count-up
                        // later only changes the text that is shown.
                        transaction.updateScore("1", totalScore);
                        transaction.updateEyeCompleted(String.valueOf(eye.getId()), true);

                        // Send stays hidden until startLayoutAnimation shows it for the next eye.
                        sendButton.setVisibility(View.INVISIBLE);

                        // Gold earned is the eye's gold minus a penalty of errorCount / 2 up to 3
                        // errors and 3 beyond that. So 0 or 1 errors lose nothing, 2 or 3 lose 1,
                        // and 4 or more lose 3. An eye worth 2 gold solved after 4 errors gives
                        // -1, which the next line raises to 0.
                        gold = eye.getGoldCount();
                        gold = gold - ((eye.getErrorCount() <= 3) ? eye.getErrorCount()/2 : 3);

                        if (gold < 0) gold = 0;

                        // firstGold keeps the old total as the start of the count-up.
                        firstGold = totalGold;
                        totalGold = totalGold + gold;

                        // The new gold total is saved right away; the animation below only updates
                        // the text.
                        transaction.updatePersonGoldCount("1", totalGold);

                        // From here on the eye field holds the next eye, or stays on the last eye
                        // at the end, and the delayed runnables below read it in that state.
                        updateLevelAndEye();

                        // After 500 ms the totals count up. The gold count-up is skipped when
                        // nothing was earned, so the gold text keeps its old value.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                startScoreAnimation(firstScore,totalScore, scoreText);
                                if (gold != 0) startGoldEarningAnimation(firstGold, totalGold, goldText);

                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        // eye is now the next eye, so eye.getId() - 1 is the eye
                                        // just solved. Moving into a higher level, unless the new
                                        // eye is the final one, opens the map with isOpenLock and
                                        // the new eye's id. Otherwise the next-level button is
                                        // shown.
                                        if (eye.getLevelId() > transaction.getEye(eye.getId() - 1).getLevelId() && eye.getId() != transaction.getLastEye().getId()){
                                            Intent intent = new Intent(PlayView.this, MapView.class);
                                            intent.putExtra("isOpenLock", true);
                                            intent.putExtra("eyeId", eye.getId());
                                            startActivity(intent);
                                        }
                                        else {
                                            nextLevel();
                                        }
                                    }
                                }, 1000);

                            }
                        }, 500);
                    }
                    else {
                        // Replay path: no score, gold or completion writes, only progress through
                        // updateLevelAndEye and the next-level button after 1000 ms.
                        sendButton.startAnimation(animDissappear);
                        sendButton.setVisibility(View.INVISIBLE);

                        updateLevelAndEye();

                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                nextLevel();
                            }
                        }, 1000);
                    }
                }
                else {
                    //BUTTON GONE ANIMATION
                    sendButton.startAnimation(animDissappear);
                    sendButton.setVisibility(View.INVISIBLE);

                    // Locks every control while the failure overlay is on screen.
                    lockAllButtons();

                    showLayout.setBackgroundResource(R.drawable.layout_failure);
                    outcomeText.setText(R.string.wrong);
                    outcomeText.setBackgroundResource(R.drawable.text_red);
                    outcomeText.setVisibility(View.VISIBLE);

                    // An error is stored unless the eye was opened from the map and differs from
                    // the person's current eye, so replayed eyes are not charged. The count is
                    // read back from storage before the increment, so it adds to failures from
                    // earlier visits.
                    if (!controlLastEye(eye.getId()) && !controlMapEyeId(eye.getId())){
                        int errorCount = transaction.getEye(eye.getId()).getErrorCount();
                        transaction.updateErrorCount(String.valueOf(eye.getId()), ++errorCount);
                    }


                    // After 1000 ms the overlay clears, the send button returns and input unlocks
                    // for another try.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showLayout.setBackgroundResource(R.drawable.layout_transparent);
                            outcomeText.setBackgroundResource(R.drawable.layout_transparent);
                            outcomeText.setVisibility(View.INVISIBLE);

                            sendButton.setVisibility(View.VISIBLE);
                            sendButton.startAnimation(animAppear);

                            unlockAllButtons();

                        }
                    }, 1000);
                }

            }
        });

        // Clears the overlay and starts the next eye, or the win screen once past the last eye,
        // through the private startActivity().
        nextLevelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextLevelButton.setVisibility(View.GONE);
                startActivity();
                unlockAllButtons();

            }
        });

        // The video shows only once it has finished loading; a tap before that does nothing.
        advertisementButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRewardedVideoAd.isLoaded()) {
                    mRewardedVideoAd.show();
                }
            }
        });

        // Candidates are cells not yet given as clues whose answer is unchecked, so a clue always
        // shows a cell to leave off. For example, if only B11 and B22 should be checked and B12
        // was already given, the list holds the other six cells.
        clueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> clueList = new ArrayList<>();

                if (!clueSquare.isB11())
                    if (!buttonSquare.isB11()) {clueList.add("B11");}

                if (!clueSquare.isB12())
                    if (!buttonSquare.isB12()) {clueList.add("B12");}

                if (!clueSquare.isB13())
                    if (!buttonSquare.isB13()) {clueList.add("B13");}

                if (!clueSquare.isB21())
                    if (!buttonSquare.isB21()) {clueList.add("B21");}

                if (!clueSquare.isB22())
                    if (!buttonSquare.isB22()) {clueList.add("B22");}

                if (!clueSquare.isB23())
                    if (!buttonSquare.isB23()) {clueList.add("B23");}

                if (!clueSquare.isB31())
                    if (!buttonSquare.isB31()) {clueList.add("B31");}

                if (!clueSquare.isB32())
                    if (!buttonSquare.isB32()) {clueList.add("B32");}

                if (!clueSquare.isB33())
                    if (!buttonSquare.isB33()) {clueList.add("B33");}


                // An empty list means every unchecked-answer cell is already hidden.
                // noClueRequirement then checks the required cells instead, and no gold is taken.
                if (clueList.size() > 0) {
                    //Gold sufficiency check
                    if (transaction.getPerson().goldCount >= clueCost) {
                        int clueCount = transaction.getEye(eye.getId()).getClueCount();
                        // The clue count is saved before the cell is chosen. Each clue later takes
                        // a tenth off the score for this eye.
                        transaction.updateClueCount(String.valueOf(eye.getId()), ++clueCount);

                        //Take a random cell from the candidate list
                        Random rnd = new Random();
                        int clueIndex = rnd.nextInt(clueList.size());
                        String clue = clueList.get(clueIndex);

                        //Mark the clue cell as shown
                        transaction.showClue(String.valueOf(clueSquare.getId()), clue, true);

                        // Unchecks the chosen toggle so it matches its false answer before it is
                        // hidden.
                        uncheckButton(clue);

                        // Gold is taken from storage at once. The shown number counts down from
                        // firstGold to totalGold after 200 ms.
                        firstGold = transaction.getPerson().goldCount;
                        totalGold = firstGold - clueCost;
                        transaction.updatePersonGoldCount(String.valueOf(person.getId()), totalGold);

                        // The clue button stays hidden until the count-down ends: a 200 ms delay
                        // plus the 1300 ms of startGoldAnimation.
                        clueButton.setVisibility(View.INVISIBLE);
                        lockAllButtons();
                        new Handler().postDelayed(new Runnable() {
                            public void run() {

                                // isClue is set here, after the delay, and stays true until
                                // startNewEye clears it.
                                isClue = true;
                                startGoldAnimation(firstGold, totalGold, goldText);
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        clueButton.setVisibility(View.VISIBLE);
                                        unlockAllButtons();
                                    }
                                }, 1300);

                            }
                        }, 200);

                        // Runs right away, before the delayed steps. It hides the clue cell and
                        // re-enables every other visible toggle, so during the delay only the
                        // send, next-level, clue and ad controls stay disabled.
                        writeClueSquare();

                    } else {
                        // Not enough gold: the ad button flashes red for 1000 ms, and no data
                        // changes.
                        advertisementButton.setBackgroundResource(R.drawable.button_oval_red);

                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                advertisementButton.setBackgroundResource(R.drawable.button_oval);
                            }
                        }, 1000);
                    }
                }
                else {
                    noClueRequirement();
                }
            }

        });
    }

    /**
     * Called from nextLevel, when the eye field already holds the next eye, so the listed ids are
     * those of the eye about to be played. A page ad shows only if it has loaded; any other id, or
     * an unloaded ad, does nothing.
     */
    private void startAdvertisement() {

        switch (eye.getId()) {
            case 3:
                if (advertisement.isLoadPageAd()){
                    advertisement.showPageAd();
                }
                break;

            case 9:
                if (advertisement.isLoadPageAd()){
                    advertisement.showPageAd();
                }
                break;

            case 16:
                if (advertisement.isLoadPageAd()){
                    advertisement.showPageAd();
                }
                break;

            case 22:
                if (advertisement.isLoadPageAd()){
                    advertisement.showPageAd();
                }
                break;

            case 29:
                if (advertisement.isLoadPageAd()){
                    advertisement.showPageAd();
                }
                break;

            case 34:
                if (advertisement.isLoadPageAd()){
                    advertisement.showPageAd();
                }
                break;

            case 40:
                if (advertisement.isLoadPageAd()){
                    advertisement.showPageAd();
                }
                break;

            case 46:
                if (advertisement.isLoadPageAd()){
                    advertisement.showPageAd();
                }
                break;

            case 52:
                if (advertisement.isLoadPageAd()){
                    advertisement.showPageAd();
                }
                break;

            case 59:
                if (advertisement.isLoadPageAd()){
                    advertisement.showPageAd();
                }
                break;

        }
    }

    /**
     * Clears the clue flag and runs the same hide, fill and animate sequence as onCreate for the
     * eye chosen by updateLevelAndEye.
     */
    private void startNewEye() {
        isClue = false;
        layoutInvisibility();
        writeLevelAndEye();
        startLayoutAnimation();
    }

    /**
     * Shows an introduction dialog for eight fixed eye ids; any other id shows nothing. It runs at
     * the start of startLayoutAnimation, so the dialog appears while the grids animate in.
     */
    private void dialogClue() {
        switch (eye.getId()) {
            case 3:
                dialogs.rotateDialog();
                break;

            case 7:
                dialogs.invertDialog();
                break;

            case 13:
                dialogs.symmetryDialog();
                break;

            case 19:
                dialogs.moveDialog();
                break;

            case 25:
                dialogs.addDialog();
                break;

            case 31:
                dialogs.removeDialog();
                break;

            case 37:
                dialogs.changeDialog();
                break;

            case 43:
                dialogs.queueDialog();
                break;

        }

    }

    /**
     * A no-argument overload beside Activity.startActivity(Intent), so the call with an Intent
     * inside still reaches the framework method. eyeId was advanced by updateLevelAndEye, and a
     * value past the last eye's id opens WinView.
     */
    private void startActivity() {
        showLayout.setBackgroundResource(R.drawable.layout_transparent);
        outcomeText.setBackgroundResource(R.drawable.layout_transparent);
        outcomeText.setVisibility(View.INVISIBLE);

        if(eyeId <= transaction.getLastEye().getId()) {
            startNewEye();

        }
        else {
            startActivity(new Intent(PlayView.this, WinView.class));
        }
    }

    /**
     * Reloads everything shown for the current eye field: the person's totals, the eye label, the
     * level name, the five squares, the drawables and the cell states. It ends with the toggles
     * reset and the clue cells hidden.
     */
    public void writeLevelAndEye() { //Writes the level and eye to the layout
        person = transaction.getPerson();
        totalScore = transaction.getPerson().getTotalScore();
        totalGold = transaction.getPerson().getGoldCount();

        scoreText.setText(totalScore + "");
        goldText.setText(totalGold + "");

        String eyeName = eye.getName();
        // The label pairs this eye's name with the name of its level's last eye.
        String currentLevelLastEyeName = transaction.getCurrentLevelLastEye(String.valueOf(eye.getLevelId())).getName();

        eyeText.setText(eyeName + "/" + currentLevelLastEyeName);
        levelText.setText(transaction.getLevel(eye.getLevelId()).getName() + "");


        oneSquare = transaction.oneSquareList(eye.getId());
        twoSquare = transaction.twoSquareList(eye.getId());
        threeSquare = transaction.threeSquareList(eye.getId());
        buttonSquare = transaction.buttonSquareList(eye.getId());
        clueSquare = transaction.clueSquareList(eye.getId());

        String backgroundStyle = transaction.getLevel(eye.getLevelId()).getBackgroundStyle();
        // getIdentifier returns 0 for a drawable name that does not exist, and then the previous
        // background stays. equalsIgnoreCase(null) is always false for a String, so the test that
        // decides is backgroundId != 0.
        int backgroundId = getResources().getIdentifier(backgroundStyle, "drawable", getPackageName());

        if (!backgroundStyle.equalsIgnoreCase(null) && (backgroundId!=0)){
            layout.setBackgroundResource(backgroundId);
        }

        String squareStyle = eye.getSquareStyle();
        int squareId = getResources().getIdentifier(squareStyle, "drawable", this.getPackageName());
        String createButtonImageName = eye.getButtonStyle();
        int imageResId = getResources().getIdentifier(createButtonImageName, "drawable", this.getPackageName());

        // Cell and toggle drawables are applied only when both names resolve. If either one is
        // missing, every cell and toggle keeps its previous drawable.
        if (!squareStyle.equalsIgnoreCase(null) && (squareId!=0) && !createButtonImageName.equalsIgnoreCase(null) && (imageResId!=0)){
            oneSquare11.setBackgroundResource(squareId);
            oneSquare12.setBackgroundResource(squareId);
            oneSquare13.setBackgroundResource(squareId);
            oneSquare21.setBackgroundResource(squareId);
            oneSquare22.setBackgroundResource(squareId);
            oneSquare23.setBackgroundResource(squareId);
            oneSquare31.setBackgroundResource(squareId);
            oneSquare32.setBackgroundResource(squareId);
            oneSquare33.setBackgroundResource(squareId);

            twoSquare11.setBackgroundResource(squareId);
            twoSquare12.setBackgroundResource(squareId);
            twoSquare13.setBackgroundResource(squareId);
            twoSquare21.setBackgroundResource(squareId);
            twoSquare22.setBackgroundResource(squareId);
            twoSquare23.setBackgroundResource(squareId);
            twoSquare31.setBackgroundResource(squareId);
            twoSquare32.setBackgroundResource(squareId);
            twoSquare33.setBackgroundResource(squareId);

            threeSquare11.setBackgroundResource(squareId);
            threeSquare12.setBackgroundResource(squareId);
            threeSquare13.setBackgroundResource(squareId);
            threeSquare21.setBackgroundResource(squareId);
            threeSquare22.setBackgroundResource(squareId);
            threeSquare23.setBackgroundResource(squareId);
            threeSquare31.setBackgroundResource(squareId);
            threeSquare32.setBackgroundResource(squareId);
            threeSquare33.setBackgroundResource(squareId);

            btn11.setBackgroundResource(imageResId);
            btn12.setBackgroundResource(imageResId);
            btn13.setBackgroundResource(imageResId);
            btn21.setBackgroundResource(imageResId);
            btn22.setBackgroundResource(imageResId);
            btn23.setBackgroundResource(imageResId);
            btn31.setBackgroundResource(imageResId);
            btn32.setBackgroundResource(imageResId);
            btn33.setBackgroundResource(imageResId);
        }

        // Marks each pattern cell as activated when the matching flag of its Square is set, and
        // clears it otherwise.
        oneSquare11.setActivated(oneSquare.isB11());
        oneSquare12.setActivated(oneSquare.isB12());
        oneSquare13.setActivated(oneSquare.isB13());
        oneSquare21.setActivated(oneSquare.isB21());
        oneSquare22.setActivated(oneSquare.isB22());
        oneSquare23.setActivated(oneSquare.isB23());
        oneSquare31.setActivated(oneSquare.isB31());
        oneSquare32.setActivated(oneSquare.isB32());
        oneSquare33.setActivated(oneSquare.isB33());

        twoSquare11.setActivated(twoSquare.isB11());
        twoSquare12.setActivated(twoSquare.isB12());
        twoSquare13.setActivated(twoSquare.isB13());
        twoSquare21.setActivated(twoSquare.isB21());
        twoSquare22.setActivated(twoSquare.isB22());
        twoSquare23.setActivated(twoSquare.isB23());
        twoSquare31.setActivated(twoSquare.isB31());
        twoSquare32.setActivated(twoSquare.isB32());
        twoSquare33.setActivated(twoSquare.isB33());

        threeSquare11.setActivated(threeSquare.isB11());
        threeSquare12.setActivated(threeSquare.isB12());
        threeSquare13.setActivated(threeSquare.isB13());
        threeSquare21.setActivated(threeSquare.isB21());
        threeSquare22.setActivated(threeSquare.isB22());
        threeSquare23.setActivated(threeSquare.isB23());
        threeSquare31.setActivated(threeSquare.isB31());
        threeSquare32.setActivated(threeSquare.isB32());
        threeSquare33.setActivated(threeSquare.isB33());

        // Toggles start unchecked on every load. writeClueSquare then hides and disables those
        // already given by clues.
        btn11.setChecked(false); btn12.setChecked(false); btn13.setChecked(false);
        btn21.setChecked(false); btn22.setChecked(false); btn23.setChecked(false);
        btn31.setChecked(false); btn32.setChecked(false); btn33.setChecked(false);

        writeClueSquare();
    }

    /**
     * Hides every panel that startLayoutAnimation later reveals, so each one starts its entry
     * animation from hidden.
     */
    private void layoutInvisibility() { //Visibility.INVISIBLE
        top1Layout.setVisibility(View.INVISIBLE);
        top2Layout.setVisibility(View.INVISIBLE);
        bottom1Layout.setVisibility(View.INVISIBLE);

        oneSquareLayout.setVisibility(View.INVISIBLE);
        twoSquareLayout.setVisibility(View.INVISIBLE);
        threeSquareLayout.setVisibility(View.INVISIBLE);
        buttonSquareLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Locks input, then reveals the panels on nested delays: the first grid at 500 ms, the second
     * at 600, the third at 700, the toggles at 800, the top and bottom bars at 1000 and the send
     * button at 1500, when input unlocks. Eye 1 opens the tutorial overlay instead and leaves
     * input locked.
     */
    private void startLayoutAnimation() {
        //Eye tutorial dialog, then the clue cost text
        dialogClue();

        // clueCost is set here from the level, each time an eye starts.
        clueCost = level.getClueCost();
        clueText.setText(clueCost+"");
        lockAllButtons();

        new Handler().postDelayed(new Runnable() {
            public void run() {
                oneSquareLayout.setVisibility(View.VISIBLE);
                oneSquareLayout.startAnimation(animTopIn);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        twoSquareLayout.startAnimation(animRightIn);
                        twoSquareLayout.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                threeSquareLayout.setVisibility(View.VISIBLE);
                                threeSquareLayout.startAnimation(animLeftIn);
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        buttonSquareLayout.setVisibility(View.VISIBLE);
                                        buttonSquareLayout.startAnimation(animUpIn);
                                        new Handler().postDelayed(new Runnable() {
                                            public void run() {
                                                top1Layout.setVisibility(View.VISIBLE);
                                                top1Layout.startAnimation(animAppear);
                                                top2Layout.setVisibility(View.VISIBLE);
                                                top2Layout.startAnimation(animAppear);
                                                bottom1Layout.setVisibility(View.VISIBLE);
                                                bottom1Layout.startAnimation(animAppear);
                                                new Handler().postDelayed(new Runnable() {
                                                    public void run() {
                                                        sendButton.setVisibility(View.VISIBLE); //Send Buttons Appear
                                                        if (eye.getId() == 1){
                                                            startClickAnimation();
                                                        }
                                                        else {
                                                            unlockAllButtons();
                                                        }
                                                    }
                                                }, 500);

                                            }
                                        }, 200);
                                    }
                                }, 100);
                            }
                        }, 100);
                    }
                }, 100);
            }
        }, 500);

    }

    /**
     * Back-key exit. It locks input, plays the panels out in the same order and timing, then at
     * 1500 ms opens MainView as a new task with the old one cleared, passing isAnimationStart.
     */
    private void stopLayoutAnimation() {
        lockAllButtons();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                oneSquareLayout.startAnimation(animTopOut);
                oneSquareLayout.setVisibility(View.INVISIBLE);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        twoSquareLayout.startAnimation(animRightOut);
                        twoSquareLayout.setVisibility(View.INVISIBLE);
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                threeSquareLayout.startAnimation(animLeftOut);
                                threeSquareLayout.setVisibility(View.INVISIBLE);
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        buttonSquareLayout.startAnimation(animUpOut);
                                        buttonSquareLayout.setVisibility(View.INVISIBLE);
                                        new Handler().postDelayed(new Runnable() {
                                            public void run() {
                                                top1Layout.startAnimation(animDissappear);
                                                top1Layout.setVisibility(View.INVISIBLE);
                                                top2Layout.startAnimation(animDissappear);
                                                top2Layout.setVisibility(View.INVISIBLE);
                                                bottom1Layout.startAnimation(animDissappear);
                                                bottom1Layout.setVisibility(View.INVISIBLE);
                                                new Handler().postDelayed(new Runnable() {
                                                    public void run() {
                                                        unlockAllButtons();

                                                        Intent intent = new Intent(PlayView.this, MainView.class);
                                                        intent.putExtra("isAnimationStart", true);
                                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                        startActivity(intent);
                                                    }
                                                }, 500);
                                            }
                                        }, 200);
                                    }
                                }, 100);
                            }
                        }, 100);
                    }
                }, 100);
            }
        }, 500);
    }

    /**
     * Maps a clue key such as "B23" to its toggle, named by row then column. An unknown key
     * changes nothing.
     */
    public void uncheckButton(String keyword) {

        switch (keyword) {
            case "B11":
                btn11.setChecked(false);
                break;

            case "B12":
                btn12.setChecked(false);
                break;

            case "B13":
                btn13.setChecked(false);
                break;

            case "B21":
                btn21.setChecked(false);
                break;

            case "B22":
                btn22.setChecked(false);
                break;

            case "B23":
                btn23.setChecked(false);
                break;

            case "B31":
                btn31.setChecked(false);
                break;

            case "B32":
                btn32.setChecked(false);
                break;

            case "B33":
                btn33.setChecked(false);
                break;
        }
    }

    /**
     * Reloads the clue square from storage, so a clue saved a moment earlier is seen. Each toggle
     * whose cell was given is hidden and disabled, and every other toggle is shown and enabled.
     * Because of the enable side, calling it after lockAllButtons re-opens the visible toggles.
     */
    public void writeClueSquare() {

        clueSquare = transaction.clueSquareList(eye.getId());

        if (clueSquare.isB11()){
            btn11.setVisibility(View.INVISIBLE);
            btn11.setEnabled(false);
        }
        else {
            btn11.setVisibility(View.VISIBLE);
            btn11.setEnabled(true);
        }

        if (clueSquare.isB12()){
            btn12.setVisibility(View.INVISIBLE);
            btn12.setEnabled(false);
        }
        else {
            btn12.setVisibility(View.VISIBLE);
            btn12.setEnabled(true);
        }

        if (clueSquare.isB13()){
            btn13.setVisibility(View.INVISIBLE);
            btn13.setEnabled(false);
        }
        else {
            btn13.setVisibility(View.VISIBLE);
            btn13.setEnabled(true);
        }

        if (clueSquare.isB21()){
            btn21.setVisibility(View.INVISIBLE);
            btn21.setEnabled(false);
        }
        else {
            btn21.setVisibility(View.VISIBLE);
            btn21.setEnabled(true);
        }

        if (clueSquare.isB22()){
            btn22.setVisibility(View.INVISIBLE);
            btn22.setEnabled(false);
        }
        else {
            btn22.setVisibility(View.VISIBLE);
            btn22.setEnabled(true);
        }

        if (clueSquare.isB23()){
            btn23.setVisibility(View.INVISIBLE);
            btn23.setEnabled(false);
        }
        else {
            btn23.setVisibility(View.VISIBLE);
            btn23.setEnabled(true);
        }

        if (clueSquare.isB31()){
            btn31.setVisibility(View.INVISIBLE);
            btn31.setEnabled(false);
        }
        else {
            btn31.setVisibility(View.VISIBLE);
            btn31.setEnabled(true);
        }

        if (clueSquare.isB32()){
            btn32.setVisibility(View.INVISIBLE);
            btn32.setEnabled(false);
        }
        else {
            btn32.setVisibility(View.VISIBLE);
            btn32.setEnabled(true);
        }

        if (clueSquare.isB33()){
            btn33.setVisibility(View.INVISIBLE);
            btn33.setEnabled(false);
        }
        else {
            btn33.setVisibility(View.VISIBLE);
            btn33.setEnabled(true);
        }
    }

    /**
     * Counts the text from startValue to endValue over 1000 ms with the score panel highlighted.
     * The plain style returns after 1000 ms, when the count ends.
     */
    private void startScoreAnimation(int startValue, int endValue, final TextView textView) {
        scoreText.setTextColor(getResources().getColor(R.color.gold));
        scoreLayout.setBackgroundResource(R.drawable.text_red);
        ValueAnimator animator = ValueAnimator.ofInt(startValue, endValue);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                textView.setText(animation.getAnimatedValue().toString());
            }
        });
        animator.start();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                scoreText.setTextColor(getResources().getColor(R.color.white));
                scoreLayout.setBackgroundResource(R.drawable.text_rectangle);
            }
        }, 1000);
    }

    /**
     * A plain count over 1300 ms with no highlight, used when gold is spent on a clue. The clue
     * handler waits the same 1300 ms before showing its button again.
     */
    private void startGoldAnimation(int startValue, int endValue, final TextView textView) {
        ValueAnimator animator = ValueAnimator.ofInt(startValue, endValue);
        animator.setDuration(1300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                textView.setText(animation.getAnimatedValue().toString());
            }
        });
        animator.start();

    }

    /**
     * Same as startScoreAnimation but for the gold panel: a highlighted count over 1000 ms, then
     * the plain style returns.
     */
    private void startGoldEarningAnimation(int startValue, int endValue, final TextView textView) {
        goldText.setTextColor(getResources().getColor(R.color.gold));
        goldLayout.setBackgroundResource(R.drawable.text_red);
        ValueAnimator animator = ValueAnimator.ofInt(startValue, endValue);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                textView.setText(animation.getAnimatedValue().toString());
            }
        });
        animator.start();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                goldText.setTextColor(getResources().getColor(R.color.white));
                goldLayout.setBackgroundResource(R.drawable.text_rectangle);
            }
        }, 1000);
    }

    /**
     * Disables every control and the back key. unlockAllButtons is its exact reverse and enables
     * all nine toggles, including those hidden as clues.
     */
    private void lockAllButtons(){
        isKeyCodeBackButton = false;

        sendButton.setEnabled(false);
        nextLevelButton.setEnabled(false);
        clueButton.setEnabled(false);
        advertisementButton.setEnabled(false);
        btn11.setEnabled(false);
        btn12.setEnabled(false);
        btn13.setEnabled(false);
        btn21.setEnabled(false);
        btn22.setEnabled(false);
        btn23.setEnabled(false);
        btn31.setEnabled(false);
        btn32.setEnabled(false);
        btn33.setEnabled(false);
    }

    private void unlockAllButtons(){
        isKeyCodeBackButton = true;

        sendButton.setEnabled(true);
        nextLevelButton.setEnabled(true);
        clueButton.setEnabled(true);
        advertisementButton.setEnabled(true);
        btn11.setEnabled(true);
        btn12.setEnabled(true);
        btn13.setEnabled(true);
        btn21.setEnabled(true);
        btn22.setEnabled(true);
        btn23.setEnabled(true);
        btn31.setEnabled(true);
        btn32.setEnabled(true);
        btn33.setEnabled(true);
    }

    /**
     * True when a map eye is set and differs from the person's current eye. Otherwise it clears
     * mapEyeId, so later calls treat play as normal progress.
     */
    public boolean controlMapEyeId(){
        if (mapEyeId != 0 && transaction.getPerson().getEyeId() != mapEyeId){
            return true;
        }
        else {
            mapEyeId = 0;
            return false;
        }
    }

    /**
     * Same test against a given id, but it leaves mapEyeId unchanged. The send path uses it to
     * skip error counts on eyes other than the person's current one while a map choice is set.
     */
    public boolean controlMapEyeId(int eyeId){
        if (mapEyeId != 0 && transaction.getPerson().getEyeId() != eyeId){
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * True only when the id is past the last eye's id.
     */
    public boolean controlLastEye(int eyeId){
        if (eyeId > transaction.getLastEye().getId()){
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Sets eye, eyeId and level from the map choice or from the person's saved position; in the
     * second case the level comes from the person rather than the eye.
     */
    public void getLevelAndEye(){ //Loads the current level and eye
        person = transaction.getPerson();

        if (controlMapEyeId()){ //An eye other than the person's current one was opened
            eye = transaction.getEye(mapEyeId);
            eyeId = eye.getId();
            level = transaction.getLevel(eye.getLevelId());
        }
        else {
            eye = transaction.eyeByPersonEyeId(person.getId()); //This line here continues the same eye
            eyeId = eye.getId();
            level = transaction.getLevel(person.getLevelId());
        }

    }

    /**
     * Advances only while a next eye exists. It saves the person's new level and eye, unless the
     * person is already further on, and unlocks that eye. After the final eye, eye stays the same
     * and only the eyeId field moves past the end.
     */
    public void updateLevelAndEye(){ //Moving to New Level and Eye
        eyeId = eye.getId() + 1;
        person = transaction.getPerson();

        if (eyeId <= transaction.getLastEye().getId()){
            eye = transaction.getEye(eyeId);
            level = transaction.getLevel(eye.getLevelId());
            if (eyeId > person.getEyeId()) transaction.updatePersonLevelEye(String.valueOf(person.getId()), eye.getLevelId(), eyeId);
            transaction.updateEyeLock(String.valueOf(eye.getId()), "1");
        }
    }

    /**
     * Checks every toggle whose answer is checked, and never unchecks any. It runs when no clue is
     * left, and together with the hidden clue cells this leaves the grid equal to the answer. No
     * gold is charged.
     */
    private void noClueRequirement() {
        if (buttonSquare.b11)
            btn11.setChecked(true);

        if (buttonSquare.b12)
            btn12.setChecked(true);

        if (buttonSquare.b13)
            btn13.setChecked(true);

        if (buttonSquare.b21)
            btn21.setChecked(true);

        if (buttonSquare.b22)
            btn22.setChecked(true);

        if (buttonSquare.b23)
            btn23.setChecked(true);

        if (buttonSquare.b31)
            btn31.setChecked(true);

        if (buttonSquare.b32)
            btn32.setChecked(true);

        if (buttonSquare.b33)
            btn33.setChecked(true);
    }

    /**
     * Swaps the send button for the next-level button, enables it and the back key after the send
     * path's lock, and then may show a page ad.
     */
    private void nextLevel() {
        sendButton.setVisibility(View.GONE);
        nextLevelButton.setVisibility(View.VISIBLE);
        nextLevelButton.startAnimation(animAppear);
        // Enabled here because the send path left every control locked.
        nextLevelButton.setEnabled(true);
        isKeyCodeBackButton = true;
        startAdvertisement();
    }

    /**
     * Tutorial overlay for eye 1: a transparent, undimmed dialog that reveals its hint panels at
     * 1000, 3000 and 5000 ms and the first tap target at 7000 ms, when the back key is also
     * allowed. Taps then step through toggles 13, 23 and 33, and finally send.
     */
    private void startClickAnimation() {
        final Dialog dialog_click = new Dialog(PlayView.this) {
            @Override
            public boolean onKeyDown(int keyCode, KeyEvent event) {
                // Back closes the overlay and unlocks the game only after the flag is set at 7000
                // ms. Before that the key is swallowed, since startLayoutAnimation cleared the
                // flag.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && isKeyCodeBackButton) {
                    unlockAllButtons();
                    return super.onKeyDown(keyCode, event);
                }
                else return false;
            }
        };

        dialog_click.setCanceledOnTouchOutside(false);
        dialog_click.setContentView(R.layout.dialog_click);
        dialog_click.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog_click.getWindow().setDimAmount(0.0f);

        final SquareGifImageView click13 = (SquareGifImageView) dialog_click.findViewById(R.id.click_13_dialog);
        final SquareGifImageView click23 = (SquareGifImageView) dialog_click.findViewById(R.id.click_23_dialog);
        final SquareGifImageView click33 = (SquareGifImageView) dialog_click.findViewById(R.id.click_33_dialog);
        final SquareGifImageView clickSend = (SquareGifImageView) dialog_click.findViewById(R.id.click_send_dialog);
        final TextView square1View = (TextView) dialog_click.findViewById(R.id.square_1_dialog);
        final TextView square2View = (TextView) dialog_click.findViewById(R.id.square_2_dialog);
        final TextView square3View = (TextView) dialog_click.findViewById(R.id.square_3_dialog);
        final TextView square4View = (TextView) dialog_click.findViewById(R.id.square_4_dialog);
        final GridLayout write1Layout = (GridLayout) dialog_click.findViewById(R.id.write_1_dialog);
        final GridLayout write2Layout = (GridLayout) dialog_click.findViewById(R.id.write_2_dialog);
        final GridLayout write3Layout = (GridLayout) dialog_click.findViewById(R.id.write_3_dialog);

        click13.setVisibility(View.INVISIBLE);
        click23.setVisibility(View.INVISIBLE);
        click33.setVisibility(View.INVISIBLE);
        clickSend.setVisibility(View.INVISIBLE);
        square1View.setVisibility(View.INVISIBLE);
        square2View.setVisibility(View.INVISIBLE);
        square3View.setVisibility(View.INVISIBLE);
        square4View.setVisibility(View.INVISIBLE);
        write1Layout.setVisibility(View.INVISIBLE);
        write2Layout.setVisibility(View.INVISIBLE);
        write3Layout.setVisibility(View.INVISIBLE);

        click13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // callOnClick runs only the listener, which vibrates, and does not toggle, so the
                // checked state is set here. The taps on 23 and 33 below work the same way.
                btn13.callOnClick();
                btn13.setChecked(true);
                click13.setVisibility(View.INVISIBLE);
                click23.setVisibility(View.VISIBLE);
            }
        });
        click23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn23.callOnClick();
                btn23.setChecked(true);
                click23.setVisibility(View.INVISIBLE);
                click33.setVisibility(View.VISIBLE);
            }
        });

        click33.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn33.callOnClick();
                btn33.setChecked(true);
                click33.setVisibility(View.INVISIBLE);
                clickSend.setVisibility(View.VISIBLE);
            }
        });

        clickSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the real send check on the toggles checked so far, then closes the overlay.
                sendButton.callOnClick();
                dialog_click.dismiss();
            }
        });

        dialog_click.show();

        new Handler().postDelayed(new Runnable() {
            public void run() {
                write1Layout.setVisibility(View.VISIBLE);
                square1View.setVisibility(View.VISIBLE);
                square2View.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        write2Layout.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                write3Layout.setVisibility(View.VISIBLE);
                                square3View.setVisibility(View.VISIBLE);
                                square4View.setVisibility(View.VISIBLE);
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        click13.setVisibility(View.VISIBLE);
                                        isKeyCodeBackButton = true;
                                    }
                                }, 2000);
                            }
                        }, 2000);
                    }
                }, 2000);
            }
        }, 1000);
    }

    /**
     * Back starts the exit animation only while controls are unlocked. It returns false for every
     * key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && isKeyCodeBackButton) {
            stopLayoutAnimation();
        }

        return false;
    }

    /**
     * Requests a new rewarded video. It is called at start and again after every close.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build());
    }

    /**
     * Only marks the reward; the gold is granted when the video closes.
     */
    @Override
    public void onRewarded(RewardItem reward) {
        isRewarded = true;
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    /**
     * If the video was rewarded, after 500 ms 100 gold is added in storage and the text counts up
     * from the old total to the new one. In every case the flag is cleared, the button hidden and
     * a new video requested at once.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        if (isRewarded) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    int newGoldCount = transaction.getPerson().getGoldCount() + 100;
                    transaction.updatePersonGoldCount("1", newGoldCount);

                    totalGold = transaction.getPerson().getGoldCount();

                    goldText.setTextColor(getResources().getColor(R.color.gold));
                    goldLayout.setBackgroundResource(R.drawable.text_red);

                    // newGoldCount - 100 is the total before the reward, so the count always spans
                    // exactly 100, for example from 40 to 140.
                    startGoldEarningAnimation(newGoldCount-100, newGoldCount, goldText);

                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            goldText.setTextColor(getResources().getColor(R.color.white));
                            goldLayout.setBackgroundResource(R.drawable.text_rectangle);
                        }
                    }, 1000);

                    isRewarded = false;
                    advertisementButton.setVisibility(View.INVISIBLE);
                    loadRewardedVideoAd();
                }
            }, 500);
        }

        // Runs at once even when the reward branch was posted; the posted runnable repeats these
        // steps when it fires.
        isRewarded = false;
        advertisementButton.setVisibility(View.INVISIBLE);
        loadRewardedVideoAd();

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // The ad button appears only once a video is ready to show.
        advertisementButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRewardedVideoAdOpened() {}

    @Override
    public void onRewardedVideoStarted() { }

    @Override
    public void onResume() {
        // The rewarded video is resumed, paused and destroyed along with this activity.
        mRewardedVideoAd.resume(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        mRewardedVideoAd.pause(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mRewardedVideoAd.destroy(this);
        super.onDestroy();
    }

}
