/*
 * Opens the app's SQLite database through SQLiteOpenHelper. When the file does not exist yet,
 * onCreate builds five tables and fills each one from the SQL string of its Insert class. SQUARE
 * holds nine boolean columns, LEVEL holds drawable names and a clue cost, and EYE links up to five
 * SQUARE rows and one LEVEL row. PERSON links a level and an eye, and SETTINGS holds voice and
 * vibrate values. onUpgrade changes a single row.
 */
package com.garvelia.brainforce.Database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.garvelia.brainforce.Database.Insert.InsertEye;
import com.garvelia.brainforce.Database.Insert.InsertLevel;
import com.garvelia.brainforce.Database.Insert.InsertPerson;
import com.garvelia.brainforce.Database.Insert.InsertSettings;
import com.garvelia.brainforce.Database.Insert.InsertSquare;

public class Database extends SQLiteOpenHelper {

    private static final String name = "square_database.db";
    /**
     * onUpgrade runs only when this number is higher than the version stored in an existing
     * database file.
     */
    private static final int version = 1;

    public Database(Context context) {
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        InsertSquare insertSquare = new InsertSquare();
        InsertLevel insertLevel = new InsertLevel();
        InsertEye insertEye = new InsertEye();
        InsertPerson insertPerson = new InsertPerson();
        InsertSettings insertSetting = new InsertSettings();

        // Nine boolean columns b11 through b33, each 0 unless the seed data sets it.
        String createSquareTable = "CREATE TABLE SQUARE (id INTEGER PRIMARY KEY " +
                "AUTOINCREMENT, name TEXT, b11 BOOLEAN DEFAULT 0, " +
                "b12 BOOLEAN DEFAULT 0, b13 BOOLEAN DEFAULT 0, b21 BOOLEAN DEFAULT 0, " +
                "b22 BOOLEAN DEFAULT 0, b23 BOOLEAN DEFAULT 0, b31 BOOLEAN DEFAULT 0, " +
                "b32 BOOLEAN DEFAULT 0, b33 BOOLEAN DEFAULT 0)";

        String createLevelTable = "CREATE TABLE LEVEL (id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "name TEXT NOT NULL, background_style TEXT NOT NULL, lock_background TEXT NOT NULL, " +
                "map_background TEXT NOT NULL, map_color TEXT NOT NULL, clue_cost INTEGER NOT NULL)";

        // Five square ids and a level id point at other tables; the Eye class has one field per
        // column.
        String createEyeTable = "CREATE TABLE EYE (id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "name TEXT NOT NULL, button_style TEXT NOT NULL, square_style TEXT NOT NULL, " +
                "is_open BOOLEAN DEFAULT 0, is_completed BOOLEAN DEFAULT 0, score INTEGER NOT NULL, " +
                "error_count INTEGER DEFAULT 0, clue_count INTEGER DEFAULT 0, " +
                "gold_count INTEGER NOT NULL, one_square_id INTEGER NOT NULL, " +
                "two_square_id INTEGER NOT NULL, three_square_id INTEGER NOT NULL, " +
                "button_square_id INTEGER NOT NULL, clue_id INTEGER NOT NULL, " +
                "level_id INTEGER NOT NULL, FOREIGN KEY(one_square_id) REFERENCES SQUARE(id), " +
                "FOREIGN KEY(two_square_id) REFERENCES SQUARE(id), FOREIGN KEY(three_square_id) " +
                "REFERENCES SQUARE(id), FOREIGN KEY(button_square_id) REFERENCES SQUARE(id), " +
                "FOREIGN KEY(clue_id) REFERENCES SQUARE(id), " +
                "FOREIGN KEY(level_id) REFERENCES LEVEL(id))";

        String createPersonTable = "CREATE TABLE PERSON (id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "total_score INTEGER NOT NULL, my_iq INTEGER NOT NULL, " +
                "gold_count INTEGER NOT NULL, clue_count INTEGER DEFAULT 0, level_id INTEGER NOT NULL, eye_id INTEGER NOT NULL, " +
                "FOREIGN KEY(level_id) REFERENCES LEVEL(id), FOREIGN KEY(eye_id) REFERENCES EYE(id))";

        // voice and vibrate each default to 15 when a row leaves them out.
        String createSettingTable = "CREATE TABLE SETTINGS (id INTEGER PRIMARY KEY " +
                "AUTOINCREMENT, voice INTEGER DEFAULT 15, vibrate INTEGER DEFAULT 15)";


        // All tables are created before any seed data is inserted, because each INSERT needs its
        // table.
        db.execSQL(createSquareTable);
        db.execSQL(createLevelTable);
        db.execSQL(createEyeTable);
        db.execSQL(createPersonTable);
        db.execSQL(createSettingTable);

        // execSQL runs one statement, so each seed string must be a single statement. It may still
        // insert many rows in one VALUES list.
        db.execSQL(insertSquare.insert_square);
        db.execSQL(insertLevel.insert_level);
        db.execSQL(insertEye.insert_eye);
        db.execSQL(insertPerson.insert_person);
        db.execSQL(insertSetting.insert_settings);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        String updateQuery;

        // Runs for any version change, whatever oldVersion and newVersion are. It sets b23 to 0 in
        // SQUARE row 124 and does not seed any table again.
        updateQuery = "UPDATE SQUARE SET b23 = 0 WHERE id=124 ";
        db.execSQL(updateQuery);


    }

}
