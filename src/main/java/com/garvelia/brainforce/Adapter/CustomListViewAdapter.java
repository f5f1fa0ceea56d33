/*
 * Builds the rows of a level list: each row shows one Level's name and map background and up to
 * six squares, one per eye of that level, read through the shared Transaction instance. An open
 * eye's square shows the level's map color drawable and the eye's name and can be clicked. A
 * locked eye's square shows the level's lock drawable on a gray layout and is disabled. Clicking a
 * square starts PlayView with that eye's id in the "eyeId" extra. Every bound square is recorded
 * in eyeButtons by eye id, so showOpenButton can later restyle and animate it and store the open
 * flag through Transaction.
 */
package com.garvelia.brainforce.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayout;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvelia.brainforce.Database.Eye;
import com.garvelia.brainforce.Database.Level;
import com.garvelia.brainforce.R;
import com.garvelia.brainforce.Square.SquareButton;
import com.garvelia.brainforce.Transaction.Transaction;
import com.garvelia.brainforce.Views.PlayView;

import java.util.List;

public class CustomListViewAdapter extends ArrayAdapter<Level> {

    /**
     * Used for every resource lookup and to start PlayView from the click listeners.
     */
    private final Context context;
    /**
     * Backs getCount, getItem and getItemId. getView reads only each item's id from it and loads
     * the full Level again through Transaction.
     */
    private final List<Level> levelList;

    /**
     * Shared instance from Transaction.getInstance; it supplies levels and eyes and stores the
     * open flag in showOpenButton.
     */
    private Transaction transaction;
    private Eye eye;

    /**
     * These fields hold the views of the row bound most recently. Every getView call overwrites
     * them.
     */
    private SquareButton squareButton1;
    private SquareButton squareButton2;
    private SquareButton squareButton3;
    private SquareButton squareButton4;
    private SquareButton squareButton5;
    private SquareButton squareButton6;

    /**
     * Parent layouts of the six squares; a locked square's layout gets the gray background.
     */
    private RelativeLayout squareLayout1;
    private RelativeLayout squareLayout2;
    private RelativeLayout squareLayout3;
    private RelativeLayout squareLayout4;
    private RelativeLayout squareLayout5;
    private RelativeLayout squareLayout6;

    /**
     * The three drawable ids below are resolved again on each getView. lockBackgroundId comes from
     * the fixed name "text_gray", backgroundTextId from the level's map color and lockId from the
     * level's lock background.
     */
    private int lockBackgroundId;
    private int backgroundTextId;
    private int lockId;

    /**
     * The square of each eye in the row that showed it last, by eye id, for showOpenButton.
     */
    private final SparseArray<SquareButton> eyeButtons = new SparseArray<>();

    private boolean isBlockOpen;

    /**
     * Loaded again from R.anim.appear on each showOpenButton call.
     */
    private Animation animAppear;
    private View view2;

    /**
     * An eyeId of zero or below falls back to Eye id 1.
     */
    public CustomListViewAdapter(Context context, int resource, List<Level> levelList, int eyeId, boolean isOpen) {
        // ArrayAdapter gets the same list reference, and the overrides below read that list
        // directly, so both see the same items.
        super(context, resource, levelList);
        this.context = context;
        this.levelList = levelList;
        this.isBlockOpen = isOpen;

        transaction = Transaction.getInstance(context);

        eye = transaction.getEye(eyeId > 0 ? eyeId : 1);


    }


    @Override
    public int getCount() {
        // getView is asked for positions 0 up to this size minus one.
        return this.levelList.size();
    }

    @Override
    public Level getItem(int position) {
        return levelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Level declares no hashCode, so this is Object's identity hash. The id belongs to the
        // object instance, not to the level's database id.
        return levelList.get(position).hashCode();
    }


    /**
     * Suppresses the lint warning for inflating with a null parent. With no parent, layout params
     * on the row's root element in XML are not applied.
     */
    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A new row is inflated on every call, so the square fields and the eyeButtons entries
        // written below always point at views of the row built here.
        View view = vi.inflate(R.layout.list_view_item, null);

        squareButton1 = (SquareButton) view.findViewById(R.id.squareView1);
        squareButton2 = (SquareButton) view.findViewById(R.id.squareView2);
        squareButton3 = (SquareButton) view.findViewById(R.id.squareView3);
        squareButton4 = (SquareButton) view.findViewById(R.id.squareView4);
        squareButton5 = (SquareButton) view.findViewById(R.id.squareView5);
        squareButton6 = (SquareButton) view.findViewById(R.id.squareView6);

        squareLayout1 = (RelativeLayout) view.findViewById(R.id.square_layout_1);
        squareLayout2 = (RelativeLayout) view.findViewById(R.id.square_layout_2);
        squareLayout3 = (RelativeLayout) view.findViewById(R.id.square_layout_3);
        squareLayout4 = (RelativeLayout) view.findViewById(R.id.square_layout_4);
        squareLayout5 = (RelativeLayout) view.findViewById(R.id.square_layout_5);
        squareLayout6 = (RelativeLayout) view.findViewById(R.id.square_layout_6);

        TextView sectionNameText = (TextView) view.findViewById(R.id.sectionNameTextViewId);
        GridLayout gridLayout = (GridLayout) view.findViewById(R.id.grid_layout_id);

        // Only the id comes from the list item. Name and drawable names come from the Level that
        // Transaction returns for that id.
        final int id = levelList.get(position).getId();
        Level level = transaction.getLevel(id);

        sectionNameText.setText(level.getName());

        String lockBackground = level.getLockBackground();
        // getIdentifier returns 0 when no drawable has that name, and setBackgroundResource(0)
        // clears the background instead of failing.
        lockId = context.getResources().getIdentifier(lockBackground, "drawable", context.getPackageName());

        String textBackground = level.getMapColor();
        backgroundTextId = context.getResources().getIdentifier(textBackground, "drawable", context.getPackageName());

        lockBackgroundId = context.getResources().getIdentifier("text_gray", "drawable", context.getPackageName());

        String background = level.getMapBackground();
        int backgroundId = context.getResources().getIdentifier(background, "drawable", context.getPackageName());
        gridLayout.setBackgroundResource(backgroundId);

        // The order of this list decides the mapping: eye at index i goes to square i+1, for
        // example the third eye to squareButton3.
        final List<Eye> eyeList = transaction.getEyeList(String.valueOf(id));

        // Each listener checks the list size so that a square with no eye does nothing. With 4
        // eyes, clicks on squares 5 and 6 are ignored. The listeners capture the eyeList fetched
        // during this bind.
        squareButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (eyeList.size() >= 1) {

                    Intent playIntent = new Intent(context, PlayView.class);
                    playIntent.putExtra("eyeId", eyeList.get(0).getId());
                    // CLEAR_TASK together with NEW_TASK clears the existing task before PlayView
                    // starts, so this list is not left under it on the back stack.
                    playIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(playIntent);
                }
            }
        });

        squareButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (eyeList.size() >= 2) {

                    Intent playIntent = new Intent(context, PlayView.class);
                    playIntent.putExtra("eyeId", eyeList.get(1).getId());
                    playIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(playIntent);
                }
            }
        });

        squareButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (eyeList.size() >= 3) {

                    Intent playIntent = new Intent(context, PlayView.class);
                    playIntent.putExtra("eyeId", eyeList.get(2).getId());
                    playIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(playIntent);

                }
            }
        });

        squareButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (eyeList.size() >= 4) {

                    Intent playIntent = new Intent(context, PlayView.class);
                    playIntent.putExtra("eyeId", eyeList.get(3).getId());
                    playIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(playIntent);

                }
            }
        });

        squareButton5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (eyeList.size() >= 5) {

                    Intent playIntent = new Intent(context, PlayView.class);
                    playIntent.putExtra("eyeId", eyeList.get(4).getId());
                    playIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(playIntent);

                }
            }
        });

        squareButton6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (eyeList.size() >= 6) {

                    Intent playIntent = new Intent(context, PlayView.class);
                    playIntent.putExtra("eyeId", eyeList.get(5).getId());
                    playIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(playIntent);

                }
            }
        });

        // The loop stops at whichever runs out first. With 8 eyes only the first six are recorded.
        // Entries from rows bound earlier stay in eyeButtons, and binding the same eye again
        // replaces its square.
        SquareButton[] squareButtons = {squareButton1, squareButton2, squareButton3, squareButton4, squareButton5, squareButton6};
        for (int i = 0; i < eyeList.size() && i < squareButtons.length; i++) {
            eyeButtons.put(eyeList.get(i).getId(), squareButtons[i]);
        }

        // Each case falls through so every square up to the list size is styled
        switch (eyeList.size()){

            // With 3 eyes, control enters at case 3, styles squares 3, 2 and 1, then reaches
            // default. A size of 0 or above 6 matches no case and goes straight to default, so
            // every square keeps its inflated look.
            case 6:
                if(eyeList.get(5).isOpen()){
                    // Open: level map color as background and the eye's name as text. Enabling the
                    // square lets its click listener start PlayView.
                    squareButton6.setBackgroundResource(backgroundTextId);
                    squareButton6.setText(eyeList.get(5).getName());
                    squareButton6.setEnabled(true);
                }else{
                    // Locked: gray layout, level lock drawable on the button, and disabled, so the
                    // click listener never fires.
                    squareLayout6.setBackgroundResource(lockBackgroundId);
                    squareButton6.setBackgroundResource(lockId);
                    squareButton6.setEnabled(false);
                }

            case 5:
                if(eyeList.get(4).isOpen()){
                    squareButton5.setBackgroundResource(backgroundTextId);
                    squareButton5.setText(eyeList.get(4).getName());
                    squareButton5.setEnabled(true);
                }else{
                    squareLayout5.setBackgroundResource(lockBackgroundId);
                    squareButton5.setBackgroundResource(lockId);
                    squareButton5.setEnabled(false);
                }

            case 4:
                if(eyeList.get(3).isOpen()){
                    squareButton4.setBackgroundResource(backgroundTextId);
                    squareButton4.setText(eyeList.get(3).getName());
                    squareButton4.setEnabled(true);
                }else{
                    squareLayout4.setBackgroundResource(lockBackgroundId);
                    squareButton4.setBackgroundResource(lockId);
                    squareButton4.setEnabled(false);
                }

            case 3:
                if(eyeList.get(2).isOpen()){
                    squareButton3.setBackgroundResource(backgroundTextId);
                    squareButton3.setText(eyeList.get(2).getName());
                    squareButton3.setEnabled(true);
                }else{
                    squareLayout3.setBackgroundResource(lockBackgroundId);
                    squareButton3.setBackgroundResource(lockId);
                    squareButton3.setEnabled(false);
                }

            case 2:
                if(eyeList.get(1).isOpen()){
                    squareButton2.setBackgroundResource(backgroundTextId);
                    squareButton2.setText(eyeList.get(1).getName());
                    squareButton2.setEnabled(true);
                }else{
                    squareLayout2.setBackgroundResource(lockBackgroundId);
                    squareButton2.setBackgroundResource(lockId);
                    squareButton2.setEnabled(false);
                }

            case 1:
                if(eyeList.get(0).isOpen()){
                    squareButton1.setBackgroundResource(backgroundTextId);
                    squareButton1.setText(eyeList.get(0).getName());
                    squareButton1.setEnabled(true);
                }else{
                    squareLayout1.setBackgroundResource(lockBackgroundId);
                    squareButton1.setBackgroundResource(lockId);
                    squareButton1.setEnabled(false);
                }
            default:
                // Every case falls through to here, so this is the single return for all list
                // sizes.
                return view;
        }



    }


    /**
     * Restyles the square of eyeId in its level's map_color and animates it, and marks that Eye
     * open. Call this only after getView has bound the eye's row; before that it has no square.
     */
    public void showOpenButton(int eyeId) {
        // The animation is loaded for this call and started on the square below.
        animAppear = AnimationUtils.loadAnimation(context, R.anim.appear);

        SquareButton openButton = eyeButtons.get(eyeId);
        // The level is found from the eye's levelId, and its map color is resolved to a drawable
        // the same way getView does for open squares.
        String textBackground = transaction.getLevel(transaction.getEye(eyeId).getLevelId()).getMapColor();
        openButton.setBackgroundResource(context.getResources().getIdentifier(textBackground, "drawable", context.getPackageName()));
        openButton.startAnimation(animAppear);

        // Only the background changes above; the square's enabled state and text stay as getView
        // left them until the row is bound again.
        transaction.updateEyeIsOpen(String.valueOf(eyeId), true);
    }
}
