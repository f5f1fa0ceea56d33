/*
 * Reads and writes the game's SQLite tables (EYE, SQUARE, PERSON, LEVEL and SETTINGS), turning
 * rows into Eye, Square, Person, Level and Settings objects and writing single or grouped column
 * changes back. One shared instance holds a database helper and a connection handle, and callers
 * must call turnOn before any query or update and turnOff when done. Single-row lookups move to
 * the first row and read columns by position, so each SELECT's column order must match the indexes
 * passed to the getters. List lookups walk the cursor until it is past the last row. Boolean flags
 * are written through ContentValues and read back as integer > 0.
 */
package com.garvelia.brainforce.Transaction;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.garvelia.brainforce.Database.Database;
import com.garvelia.brainforce.Database.Eye;
import com.garvelia.brainforce.Database.Level;
import com.garvelia.brainforce.Database.Person;
import com.garvelia.brainforce.Database.Settings;
import com.garvelia.brainforce.Database.Square;

import java.util.ArrayList;
import java.util.List;

public class Transaction {
    /**
     * Lazily created shared instance; it stays null until the first getInstance call.
     */
    private static Transaction instance= null;
    /**
     * Helper built once in the constructor; turnOn asks it for a connection each time it is
     * called.
     */
    Database squareDatabase;
    /**
     * Connection used by every query and update. It is null until turnOn runs, so calling any
     * other method first fails with a NullPointerException.
     */
    SQLiteDatabase sqLiteDatabase;
    /**
     * Only the first call uses its context to build the helper. Later calls return the same object
     * and ignore the context they are given.
     */
    public static Transaction getInstance(Context context){
        if(instance==null){
            instance= new Transaction(context);
            return instance;
        }
        else{
            return instance;
        }
    }
    private Transaction(Context context){

        squareDatabase = new Database(context);
    }
    /**
     * Must run before any read or write. Calling it again after turnOff gets a fresh handle from
     * the helper, so on/off cycles can repeat.
     */
    public void  turnOn(){
        sqLiteDatabase= squareDatabase.getReadableDatabase();
    }
    /**
     * Closes the shared handle. Later queries fail until turnOn assigns a new one.
     */
    public void turnOff(){
        sqLiteDatabase.close();
    }

    /**
     * userId is a PERSON id, not an eye id. The join keeps only the EYE row that this person's
     * eye_id points to, which gives that player's current eye. Expects exactly such a row; when
     * there is none, moveToFirst finds nothing and reading column 0 throws.
     */
    public Eye eyeByPersonEyeId(int userId){

        // The sixteen columns are listed in the same order as the Eye constructor's parameters,
        // which is why indexes 0 to 15 below can be passed straight through.
        String selectQuery= "SELECT E.id, E.name, E.button_style, E.square_style, E.is_open, E.is_completed, E.score, E.error_count, E.clue_count, E.gold_count, E.one_square_id, E.two_square_id, E.three_square_id,  E.button_square_id, E.clue_id, E.level_id FROM Eye E INNER JOIN PERSON P ON E.id = P.eye_id AND P.id = "
                + userId + " ";

        Cursor cursor= sqLiteDatabase.rawQuery(selectQuery,null);
        cursor.moveToFirst();
        int mId= cursor.getInt(0);
        String mName= cursor.getString(1);
        String mButtonStyle= cursor.getString(2);
        String mSquareStyle= cursor.getString(3);
        // Flags are stored as integers, so any positive value reads as true. For example, 1
        // becomes true and 0 becomes false.
        boolean mIsOpen= cursor.getInt(4)>0;
        boolean mIsCompleted= cursor.getInt(5)>0;
        int mScore= cursor.getInt(6);
        int mErrorCount= cursor.getInt(7);
        int mClueCount= cursor.getInt(8);
        int mGoldCount= cursor.getInt(9);
        int mOneSquareId= cursor.getInt(10);
        int mTwoSquareId= cursor.getInt(11);
        int mThreeSquareId= cursor.getInt(12);
        int mButtonId= cursor.getInt(13);
        int mClueId= cursor.getInt(14);
        int mLevelId=cursor.getInt(15);

        Eye eye= new Eye(mId,mName,mButtonStyle,mSquareStyle,mIsOpen,mIsCompleted,mScore,mErrorCount,mClueCount,mGoldCount,mOneSquareId,mTwoSquareId,mThreeSquareId,mButtonId,mClueId,mLevelId);
        // Sets id and name again with the values the constructor already received, so the object's
        // state is unchanged.
        eye.setId(mId);
        eye.setName(mName);
        cursor.moveToNext();
        cursor.close();

        return eye;

    }

    /**
     * Returns the SQUARE row that the given eye's one_square_id column refers to. The two, three,
     * button and clue variants below differ only in which EYE column the join follows.
     */
    public Square oneSquareList(int eyeId){

        // Selects the id, the name and nine flag columns from b11 to b33, read in that order into
        // the Square constructor.
        String selectQuery= "SELECT S.id, S.name, S.b11, S.b12, S.b13, S.b21, S.b22, S.b23, S.b31, S.b32, S.b33 FROM SQUARE S INNER JOIN EYE E ON E.one_square_id = S.id AND E.id = "
                + eyeId;

        Cursor cursor= sqLiteDatabase.rawQuery(selectQuery,null);
        cursor.moveToFirst();

        int mId= cursor.getInt(0);
        String mName= cursor.getString(1);
        // Each of the nine flags is true only when the stored integer is above zero. The
        // clearAllClues and showClue methods write these same columns.
        boolean mB11= cursor.getInt(2) > 0;
        boolean mB12= cursor.getInt(3) > 0;
        boolean mB13= cursor.getInt(4) > 0;
        boolean mB21= cursor.getInt(5) > 0;
        boolean mB22= cursor.getInt(6) > 0;
        boolean mB23= cursor.getInt(7) > 0;
        boolean mB31= cursor.getInt(8) > 0;
        boolean mB32= cursor.getInt(9) > 0;
        boolean mB33= cursor.getInt(10)> 0;
        Square square= new Square(mId,mName,mB11,mB12,mB13,mB21,mB22,mB23,mB31,mB32,mB33);
        cursor.close();
        return square;

    }
    /**
     * Same lookup as oneSquareList, but follows EYE.two_square_id. It throws if the eye id or its
     * square reference has no row.
     */
    public Square twoSquareList(int eyeId){

        String selectQuery= "SELECT S.id, S.name, S.b11, S.b12, S.b13, S.b21, S.b22, S.b23, S.b31, S.b32, S.b33 FROM SQUARE S INNER JOIN EYE E ON E.two_square_id = S.id AND E.id = "
                + eyeId;

        Cursor cursor= sqLiteDatabase.rawQuery(selectQuery,null);
        cursor.moveToFirst();

        int mId= cursor.getInt(0);
        String mName= cursor.getString(1);
        boolean mB11= cursor.getInt(2) > 0;
        boolean mB12= cursor.getInt(3) > 0;
        boolean mB13= cursor.getInt(4) > 0;
        boolean mB21= cursor.getInt(5) > 0;
        boolean mB22= cursor.getInt(6) > 0;
        boolean mB23= cursor.getInt(7) > 0;
        boolean mB31= cursor.getInt(8) > 0;
        boolean mB32= cursor.getInt(9) > 0;
        boolean mB33= cursor.getInt(10)> 0;
        Square square= new Square(mId,mName,mB11,mB12,mB13,mB21,mB22,mB23,mB31,mB32,mB33);
        cursor.close();
        return square;

    }
    /**
     * Same lookup as oneSquareList, but follows EYE.three_square_id.
     */
    public Square threeSquareList(int eyeId){

        String selectQuery= "SELECT S.id, S.name, S.b11, S.b12, S.b13, S.b21, S.b22, S.b23, S.b31, S.b32, S.b33  FROM SQUARE S INNER JOIN EYE E ON E.three_square_id = S.id AND E.id = "
                + eyeId;

        Cursor cursor= sqLiteDatabase.rawQuery(selectQuery,null);
        cursor.moveToFirst();

        int mId= cursor.getInt(0);
        String mName= cursor.getString(1);
        boolean mB11= cursor.getInt(2) > 0;
        boolean mB12= cursor.getInt(3) > 0;
        boolean mB13= cursor.getInt(4) > 0;
        boolean mB21= cursor.getInt(5) > 0;
        boolean mB22= cursor.getInt(6) > 0;
        boolean mB23= cursor.getInt(7) > 0;
        boolean mB31= cursor.getInt(8) > 0;
        boolean mB32= cursor.getInt(9) > 0;
        boolean mB33= cursor.getInt(10)> 0;
        Square square= new Square(mId,mName,mB11,mB12,mB13,mB21,mB22,mB23,mB31,mB32,mB33);
        cursor.close();

        return square;

    }
    /**
     * Same lookup as oneSquareList, but follows EYE.button_square_id.
     */
    public Square buttonSquareList(int eyeId){

        String selectQuery= "SELECT S.id, S.name, S.b11, S.b12, S.b13, S.b21, S.b22, S.b23, S.b31, S.b32, S.b33 FROM SQUARE S INNER JOIN EYE E ON E.button_square_id = S.id AND E.id = "
                + eyeId;

        Cursor cursor= sqLiteDatabase.rawQuery(selectQuery,null);
        cursor.moveToFirst();

        int mId= cursor.getInt(0);
        String mName= cursor.getString(1);
        boolean mB11= cursor.getInt(2) > 0;
        boolean mB12= cursor.getInt(3) > 0;
        boolean mB13= cursor.getInt(4) > 0;
        boolean mB21= cursor.getInt(5) > 0;
        boolean mB22= cursor.getInt(6) > 0;
        boolean mB23= cursor.getInt(7) > 0;
        boolean mB31= cursor.getInt(8) > 0;
        boolean mB32= cursor.getInt(9) > 0;
        boolean mB33= cursor.getInt(10)> 0;
        Square square= new Square(mId,mName,mB11,mB12,mB13,mB21,mB22,mB23,mB31,mB32,mB33);
        cursor.close();

        return square;

    }
    /**
     * Same lookup as oneSquareList, but follows EYE.clue_id, so the clue grid is also stored as a
     * SQUARE row.
     */
    public Square clueSquareList(int eyeId){


        // Writes the eye id to standard output on every call.
        System.out.println("  *  -  *"+eyeId);
        String selectQuery= "SELECT S.id, S.name, S.b11, S.b12, S.b13, S.b21, S.b22, S.b23, S.b31, S.b32, S.b33 FROM SQUARE S INNER JOIN EYE E ON E.clue_id = S.id AND E.id = "
                + eyeId;

        Cursor cursor= sqLiteDatabase.rawQuery(selectQuery,null);
        cursor.moveToFirst();

        int mId= cursor.getInt(0);
        String mName= cursor.getString(1);
        boolean mB11= cursor.getInt(2) > 0;
        boolean mB12= cursor.getInt(3) > 0;
        boolean mB13= cursor.getInt(4) > 0;
        boolean mB21= cursor.getInt(5) > 0;
        boolean mB22= cursor.getInt(6) > 0;
        boolean mB23= cursor.getInt(7) > 0;
        boolean mB31= cursor.getInt(8) > 0;
        boolean mB32= cursor.getInt(9) > 0;
        boolean mB33= cursor.getInt(10)> 0;
        Square square= new Square(mId,mName,mB11,mB12,mB13,mB21,mB22,mB23,mB31,mB32,mB33);
        cursor.close();

        return square;

    }

    /**
     * Reads the first PERSON row the query returns, with no filter. This assumes the table holds
     * one player, and it throws if the table is empty.
     */
    public Person getPerson(){

        String selectQuery= "SELECT id, total_score, my_iq, gold_count, level_id, eye_id FROM PERSON ";

        Cursor cursor= sqLiteDatabase.rawQuery(selectQuery,null);
        cursor.moveToFirst();
        int mId= cursor.getInt(0);
        int mTotalScore= cursor.getInt(1);
        int mMyIq= cursor.getInt(2);
        int mGoldCount= cursor.getInt(3);
        int mLevelId= cursor.getInt(4);
        int mEyeId= cursor.getInt(5);

        // Person receives level_id and eye_id. eyeByPersonEyeId joins on that same eye_id to find
        // the player's current eye.
        Person person= new Person(mId,mTotalScore,mMyIq,mGoldCount,mLevelId,mEyeId);
        cursor.close();
        return person;

    }

    /**
     * Returns every LEVEL row in the order SQLite hands them back. The list is empty, not null,
     * when the table has no rows.
     */
    public List<Level> getLevelList(){

        // all columns are passed as one comma-separated projection entry
        String selectQuery= "id, name, background_style, lock_background, map_background, map_color, clue_cost";

        List<Level> levelList= new ArrayList<>();
        // The single projection entry becomes "SELECT id, name, ... FROM LEVEL", so the seven
        // columns still sit at indexes 0 to 6.
        Cursor cursor= sqLiteDatabase.query("LEVEL",new String[]{selectQuery},null,null,null,null,null);

        // On an empty cursor moveToFirst fails and isAfterLast is already true, so the loop body
        // never runs.
        cursor.moveToFirst();
        while(!cursor.isAfterLast()){
            int mId= cursor.getInt(0);
            String mName=cursor.getString(1);
            String mBackgroundStyle=cursor.getString(2);
            String mLockBackground=cursor.getString(3);
            String mMapBackground=cursor.getString(4);
            String mMapColor=cursor.getString(5);
            int mClueCost=cursor.getInt(6);


            Level level= new Level(mId,mName,mBackgroundStyle,mLockBackground,mMapBackground,mMapColor,mClueCost);
            levelList.add(level);
            cursor.moveToNext();

        }
        cursor.close();
        return levelList;

    }
    /**
     * Picks the EYE row with the highest id across all levels, using a subquery on MAX(id). It
     * throws when EYE is empty, because MAX then gives NULL and no row matches.
     */
    public Eye getLastEye(){

        String selectQuery= "SELECT id, name, button_style, square_style, is_open, is_completed, score, error_count,  clue_count, gold_count, one_square_id, two_square_id, three_square_id, button_square_id, clue_id, level_id FROM eye WHERE id = (SELECT MAX(id) FROM eye)";
        Cursor cursor= sqLiteDatabase.rawQuery(selectQuery,null);
        cursor.moveToFirst();
        int mId= cursor.getInt(0);
        String mName= cursor.getString(1);
        String mButtonStyle= cursor.getString(2);
        String mSquareStyle= cursor.getString(3);
        boolean mIsOpen= cursor.getInt(4)>0;
        boolean mIsCompleted= cursor.getInt(5)>0;
        int mScore= cursor.getInt(6);
        int mErrorCount= cursor.getInt(7);
        int mClueCount= cursor.getInt(8);
        int mGoldCount=cursor.getInt(9);
        int mOneSquareId=cursor.getInt(10);
        int mTwoSquareId=cursor.getInt(11);
        int mThreeSquareId=cursor.getInt(12);
        int mButtonSquareId=cursor.getInt(13);
        int mClueId=cursor.getInt(14);
        int mLevelId=cursor.getInt(15);
        Eye eye= new Eye(mId,mName,mButtonStyle,mSquareStyle,mIsOpen,mIsCompleted,mScore,mErrorCount,mClueCount,mGoldCount,mOneSquareId,mTwoSquareId,mThreeSquareId,mButtonSquareId,mClueId,mLevelId);
        cursor.close();
        return eye;


    }

    /**
     * Same as getLastEye, but the subquery takes the highest id only among eyes whose level_id
     * equals levelId. For example, if level 2 holds eyes 5, 6 and 7, passing "2" returns eye 7. A
     * level with no eyes gives no row, and the read below throws.
     */
    public Eye getCurrentLevelLastEye(String levelId){

        String selectQuery= "SELECT id, name, button_style, square_style, is_open, is_completed, score, error_count, clue_count, gold_count, one_square_id, two_square_id, three_square_id, button_square_id, clue_id, level_id FROM eye WHERE id = (SELECT MAX(id) FROM eye WHERE level_id = ? )";

        // levelId is bound as a query argument, not spliced into the SQL text.
        Cursor cursor= sqLiteDatabase.rawQuery(selectQuery,new String[]{levelId});
        cursor.moveToFirst();
        int mId= cursor.getInt(0);
        String mName= cursor.getString(1);
        String mButtonStyle= cursor.getString(2);
        String mSquareStyle= cursor.getString(3);
        boolean mIsOpen= cursor.getInt(4)>0;
        boolean mIsCompleted= cursor.getInt(5)>0;
        int mScore= cursor.getInt(6);
        int mErrorCount= cursor.getInt(7);
        int mClueCount= cursor.getInt(8);
        int mGoldCount=cursor.getInt(9);
        int mOneSquareId=cursor.getInt(10);
        int mTwoSquareId=cursor.getInt(11);
        int mThreeSquareId=cursor.getInt(12);
        int mButtonSquareId=cursor.getInt(13);
        int mClueId=cursor.getInt(14);
        int mLevelId=cursor.getInt(15);
        Eye eye= new Eye(mId,mName,mButtonStyle,mSquareStyle,mIsOpen,mIsCompleted,mScore,mErrorCount,mClueCount,mGoldCount,mOneSquareId,mTwoSquareId,mThreeSquareId,mButtonSquareId,mClueId,mLevelId);
        // Moving past the row before closing does not change the eye already built.
        cursor.moveToNext();
        cursor.close();

        return eye;


    }
    /**
     * Looks an eye up by primary key, with the id appended to the SQL text. It throws when no EYE
     * row has that id.
     */
    public Eye getEye(int id){
        String selectQuery= "SELECT id, name, button_style, square_style, is_open, is_completed, score, error_count, clue_count, gold_count, one_square_id, two_square_id, three_square_id, button_square_id, clue_id, level_id FROM EYE WHERE id = "
                + id;
        Cursor cursor= sqLiteDatabase.rawQuery(selectQuery,null);
        cursor.moveToFirst();
        int mId= cursor.getInt(0);
        String mName= cursor.getString(1);
        String mButtonStyle= cursor.getString(2);
        String mSquareStyle= cursor.getString(3);
        boolean mIsOpen= cursor.getInt(4)>0;
        boolean mIsCompleted= cursor.getInt(5)>0;
        int mScore= cursor.getInt(6);
        int mErrorCount= cursor.getInt(7);
        int mClueCount= cursor.getInt(8);
        int mGoldCount=cursor.getInt(9);
        int mOneSquareId=cursor.getInt(10);
        int mTwoSquareId=cursor.getInt(11);
        int mThreeSquareId=cursor.getInt(12);
        int mButtonSquareId=cursor.getInt(13);
        int mClueId=cursor.getInt(14);
        int mLevelId=cursor.getInt(15);
        Eye eye= new Eye(mId,mName,mButtonStyle,mSquareStyle,mIsOpen,mIsCompleted,mScore,mErrorCount,mClueCount,mGoldCount,mOneSquareId,mTwoSquareId,mThreeSquareId,mButtonSquareId,mClueId,mLevelId);
        cursor.close();
        return eye;
    }

    /**
     * Returns all eyes whose level_id equals levelId, in cursor order, as a list that is empty
     * when none match.
     */
    public List<Eye> getEyeList(String levelId){

        // all columns are passed as one comma-separated projection entry
        String selectQuery= "id, name, button_style, square_style, is_open, is_completed, score, error_count, clue_count, gold_count, one_square_id, two_square_id, three_square_id, button_square_id, clue_id, level_id ";
        List<Eye> eyeList= new ArrayList<>();
        // SQLite column names are case-insensitive, so level_Id matches the level_id column
        // selected above.
        Cursor cursor= sqLiteDatabase.query("Eye",new String[]{selectQuery},"level_Id = ?",new String[]{levelId},null,null,null);

        cursor.moveToFirst();
        while(!cursor.isAfterLast()){
            int mId= cursor.getInt(0);
            String mName= cursor.getString(1);
            String mButtonStyle= cursor.getString(2);
            String mSquareStyle= cursor.getString(3);
            boolean mIsOpen= cursor.getInt(4)>0;
            boolean mIsCompleted= cursor.getInt(5)>0;
            int mScore= cursor.getInt(6);
            int mErrorCount= cursor.getInt(7);
            int mClueCount= cursor.getInt(8);
            int mGoldCount=cursor.getInt(9);
            int mOneSquareId=cursor.getInt(10);
            int mTwoSquareId=cursor.getInt(11);
            int mThreeSquareId=cursor.getInt(12);
            int mButtonSquareId=cursor.getInt(13);
            int mClueId=cursor.getInt(14);
            int mLevelId=cursor.getInt(15);
            Eye eye= new Eye(mId,mName,mButtonStyle,mSquareStyle,mIsOpen,mIsCompleted,mScore,mErrorCount,mClueCount,mGoldCount,mOneSquareId,mTwoSquareId,mThreeSquareId,mButtonSquareId,mClueId,mLevelId);
            eyeList.add(eye);
            cursor.moveToNext();
        }
        cursor.close();
        return eyeList;

    }

    /**
     * Single LEVEL lookup by id, with columns in the same order as getLevelList. It throws when
     * the id has no row.
     */
    public Level getLevel(int id){
        String selectQuery= "SELECT id, name, background_style, lock_background, map_background, map_color, clue_cost FROM LEVEL WHERE id = "
                + id;
        Cursor cursor= sqLiteDatabase.rawQuery(selectQuery,null);
        cursor.moveToFirst();
        int mId= cursor.getInt(0);
        String mName= cursor.getString(1);
        String mBackgroundStyle= cursor.getString(2);
        String mLockBackground= cursor.getString(3);
        String mMapBackground= cursor.getString(4);
        String mMapColor= cursor.getString(5);
        int mClueCost= cursor.getInt(6);
        Level level= new Level(mId,mName,mBackgroundStyle,mLockBackground,mMapBackground,mMapColor,mClueCost);
        cursor.close();
        return level;
    }

    /**
     * Reads the first SETTINGS row. voice and vibrate are passed on as raw integers, and
     * updateSelectSettingsVibrate writes the vibrate value back.
     */
    public Settings getSettings(){
        String selectQuery= "SELECT id, voice, vibrate FROM SETTINGS";
        Cursor cursor= sqLiteDatabase.rawQuery(selectQuery,null);
        cursor.moveToFirst();

        int mId=cursor.getInt(0);
        int mVoice=cursor.getInt(1);
        int mVibrate=cursor.getInt(2);

        Settings settings= new Settings(mId,mVoice,mVibrate);
        cursor.close();
        return settings;

    }


    /**
     * Moves the player identified by id to a new level and eye. This is the pair that getPerson
     * and eyeByPersonEyeId read back. Failures are logged and swallowed, so the caller never
     * learns whether a row changed.
     */
    public void updatePersonLevelEye(String id,int levelId,int eyeId){

        ContentValues data= new ContentValues();
        data.put("level_id",levelId);
        data.put("eye_id",eyeId);
        String where= "id = ?";

        try {

            sqLiteDatabase.update("PERSON",data,where,new String[]{id});

        }
        catch (Exception e){

            Log.e("updatePersonLevelEye",e.getMessage());

        }


    }
    /**
     * Overwrites six PERSON columns at once with absolute values, not increments. A caller has to
     * read the current totals first and pass the new values. Errors are logged, not thrown.
     */
    public void updatePerson(String id,int total_score,int my_iq,int gold_count,int clue_count,int levelId,int eyeId){
        ContentValues data= new ContentValues();
        data.put("level_id",levelId);
        data.put("eye_id",eyeId);
        data.put("total_score",total_score);
        data.put("my_iq",my_iq);
        data.put("gold_count",gold_count);
        data.put("clue_count",clue_count);
        String where= "id = ?";

        try {

            sqLiteDatabase.update("PERSON",data,where,new String[]{id});

        }
        catch (Exception e){

            Log.e("updatePerson",e.getMessage());

        }
    }
    /**
     * With a null where clause the update touches every EYE row, setting both flags to 0 so every
     * eye reads as closed and not completed.
     */
    public void clearAllEye(){
        ContentValues data= new ContentValues();
        // ContentValues booleans are stored as 1 or 0, which matches the getInt(...) > 0 checks
        // used when eyes are read.
        data.put("is_open",false);
        data.put("is_completed",false);
        try {

            sqLiteDatabase.update("EYE",data,null,null);

        }
        catch (Exception e){

            Log.e("updateEye",e.getMessage());

        }
    }
    /**
     * Matches SQUARE rows by name rather than id, so every row sharing that name has all nine
     * flags reset to false.
     */
    public void clearAllClues(String name){
        ContentValues data= new ContentValues();
        data.put("b11",false);
        data.put("b12",false);
        data.put("b13",false);
        data.put("b21",false);
        data.put("b22",false);
        data.put("b23",false);
        data.put("b31",false);
        data.put("b32",false);
        data.put("b33",false);
        String where= "name = ?";
        try {

            sqLiteDatabase.update("SQUARE",data,where,new String[]{name});

        }
        catch (Exception e){

            Log.e("updateClueSquare",e.getMessage());

        }
    }

    /**
     * Writes status as text into is_open. Readers decode the column with getInt > 0, so "1" reads
     * back as open, while non-numeric text converts to 0 and reads as closed. Unlike the methods
     * above, this one lets database errors propagate.
     */
    public void updateEyeLock(String id,String status){
        ContentValues data= new ContentValues();
        data.put("is_open",status);
        String where= "id = ?";
        sqLiteDatabase.update("EYE",data,where,new String[]{id});
    }
    /**
     * Replaces total_score with the given value, so callers pass the new total rather than the
     * points just earned.
     */
    public void updateScore(String id,int score){
        ContentValues data= new ContentValues();
        data.put("total_score",score);
        String where= "id = ?";
        sqLiteDatabase.update("PERSON",data,where,new String[]{id});
    }
    /**
     * card is used directly as the column name, so it must be one of b11 to b33. The row is
     * matched on id.
     */
    public void showClue(String id,String card,boolean status){
        // Sets one flag on the SQUARE row with this id. true is stored as 1, so the Square readers
        // above see that cell as set.
        ContentValues data= new ContentValues();
        data.put(card,status);
        String where= "id = ?";
        sqLiteDatabase.update("SQUARE",data,where,new String[]{id});
    }
    /**
     * Replaces the player's gold_count with an absolute value. Exceptions are not caught here.
     */
    public void updatePersonGoldCount(String id,int gold_count){
        ContentValues data= new ContentValues();
        data.put("gold_count",gold_count);
        String where= "id = ?";
        sqLiteDatabase.update("PERSON",data,where,new String[]{id});
    }
    /**
     * Replaces my_iq on the PERSON row with this id.
     */
    public void updatePersonMyIq(String id,int my_iq){
        ContentValues data= new ContentValues();
        data.put("my_iq",my_iq);
        String where= "id = ?";
        sqLiteDatabase.update("PERSON",data,where,new String[]{id});
    }

    /**
     * Stores the eye's error count as given, and eye reads return it from index 7. Callers compute
     * the new count themselves.
     */
    public void updateErrorCount(String id,int errorCount){
        ContentValues data= new ContentValues();
        data.put("error_count",errorCount);
        String where= "id = ?";
        sqLiteDatabase.update("EYE",data,where,new String[]{id});
    }
    /**
     * Stores the eye's clue count as given, and eye reads return it from index 8.
     */
    public void updateClueCount(String id,int clueCount){
        ContentValues data= new ContentValues();
        data.put("clue_count",clueCount);
        String where= "id = ?";
        sqLiteDatabase.update("EYE",data,where,new String[]{id});
    }
    /**
     * Sets is_completed to 1 or 0 for one eye, the column read as the completed flag at index 5.
     */
    public void updateEyeCompleted(String id,boolean status){
        ContentValues data= new ContentValues();
        data.put("is_completed",status);
        String where= "id = ?";
        sqLiteDatabase.update("EYE",data,where,new String[]{id});
    }
    /**
     * Boolean counterpart of updateEyeLock. It stores 1 or 0 in is_open, so the value always
     * decodes cleanly at index 4.
     */
    public void updateEyeIsOpen(String id,boolean status){
        ContentValues data= new ContentValues();
        data.put("is_open",status);
        String where= "id = ?";
        sqLiteDatabase.update("EYE",data,where,new String[]{id});
    }

    /**
     * Writes the vibrate integer to the SETTINGS row with this id, and getSettings reads it back
     * at index 2.
     */
    public void updateSelectSettingsVibrate(String id, int vibrate){
        ContentValues data= new ContentValues();
        data.put("vibrate",vibrate);
        String where= "id = ?";
        sqLiteDatabase.update("SETTINGS",data,where,new String[]{id});


    }

}
