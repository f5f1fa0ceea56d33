package com.garvelia.brainforce.Views;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.garvelia.brainforce.Adapter.CustomListViewAdapter;
import com.garvelia.brainforce.Database.Level;
import com.garvelia.brainforce.R;
import com.garvelia.brainforce.Transaction.Transaction;

import java.util.List;

/**
 * The map: one row of six eyes for each level. PlayView opens it with isOpenLock when a level is
 * finished, and then the first eye of the next level plays its opening animation.
 */
public class MapView extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);

        Transaction transaction = Transaction.getInstance(this);

        final int eyeId = getIntent().getIntExtra("eyeId", 0);
        boolean isOpenLock = getIntent().getBooleanExtra("isOpenLock", false);

        List<Level> levels = transaction.getLevelList();
        final CustomListViewAdapter adapter = new CustomListViewAdapter(this, R.layout.list_view_item, levels, eyeId, isOpenLock);

        final ListView listView = (ListView) findViewById(R.id.map_list_id);
        listView.setAdapter(adapter);

        if (isOpenLock) {
            int levelId = transaction.getEye(eyeId).getLevelId();
            int levelPosition = 0;
            while (levels.get(levelPosition).getId() != levelId) levelPosition++;
            final int position = levelPosition;

            // showOpenButton acts on the eye's square in the row that showed it last. Once the
            // rows are measured, the rows above the level's row fill the screen down to it, and
            // all are bound again from the top, so that the level's row is on screen and bound.
            listView.post(new Runnable() {
                public void run() {
                    int rowHeight = listView.getChildAt(0).getHeight();
                    adapter.notifyDataSetChanged();
                    listView.setSelection(Math.max(0, position - (listView.getHeight() - 1) / rowHeight));
                    listView.post(new Runnable() {
                        public void run() {
                            adapter.showOpenButton(eyeId);
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(MapView.this, MainView.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
