/*
 * Holds one EYE row in memory, one public field per table column, with getters and setters.
 * Setters change only this object; nothing in this class writes back to the database. The adapter
 * reads isOpen to choose between open and locked styling, and name for the square's text.
 */
package com.garvelia.brainforce.Database;

public class Eye {

    /**
     * EYE primary key; PlayView receives it in the "eyeId" extra, and the adapter keys eyeButtons
     * by it.
     */
    public int id;
    public String name;
    public String buttonStyle;
    public String squareStyle;
    /**
     * Chooses the adapter styling: true gives the level's map color, the name and an enabled
     * square; false gives the lock drawable and a disabled square.
     */
    public boolean isOpen;
    public boolean isCompleted;
    public int score;
    public int errorCount;
    public int clueCount;
    public int goldCount;
    /**
     * These four ids and clueId refer to SQUARE rows through the EYE table's foreign keys.
     */
    public int oneSquareId;
    public int twoSquareId;
    public int threeSquareId;
    public int buttonSquareId;
    public int clueId;
    /**
     * Refers to a LEVEL row; showOpenButton follows it to find the map color for this eye's
     * square.
     */
    public int levelId;

    /**
     * Parameters follow the EYE column order. Many of them are ints next to each other, so
     * swapping two still compiles and silently puts values in the wrong fields.
     */
    public Eye(int id, String name, String buttonStyle, String squareStyle,
               boolean isOpen, boolean isCompleted, int score, int errorCount,
               int clueCount, int goldCount, int oneSquareId, int twoSquareId,
               int threeSquareId, int buttonSquareId, int clueId, int levelId) {
        this.id = id;
        this.name = name;
        this.buttonStyle = buttonStyle;
        this.squareStyle = squareStyle;
        this.isOpen = isOpen;
        this.isCompleted = isCompleted;
        this.score = score;
        this.errorCount = errorCount;
        this.clueCount = clueCount;
        this.goldCount = goldCount;
        this.oneSquareId = oneSquareId;
        this.twoSquareId = twoSquareId;
        this.threeSquareId = threeSquareId;
        this.buttonSquareId = buttonSquareId;
        this.clueId = clueId;
        this.levelId = levelId;

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getButtonStyle() {
        return buttonStyle;
    }

    public void setButtonStyle(String buttonStyle) {
        this.buttonStyle = buttonStyle;
    }

    public String getSquareStyle() {
        return squareStyle;
    }

    public void setSquareStyle(String squareStyle) {
        this.squareStyle = squareStyle;
    }

    public boolean isOpen() {
        return isOpen;
    }

    /**
     * Changes only this object; the adapter stores the open flag through
     * Transaction.updateEyeIsOpen instead.
     */
    public void setOpen(boolean open) {
        isOpen = open;
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    public void setCompleted(boolean completed) {
        isCompleted = completed;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public int getClueCount() {
        return clueCount;
    }

    public void setClueCount(int clueCount) {
        this.clueCount = clueCount;
    }

    public int getGoldCount() {
        return goldCount;
    }

    public void setGoldCount(int goldCount) {
        this.goldCount = goldCount;
    }

    public int getOneSquareId() {
        return oneSquareId;
    }

    public void setOneSquareId(int oneSquareId) {
        this.oneSquareId = oneSquareId;
    }

    public int getTwoSquareId() {
        return twoSquareId;
    }

    public void setTwoSquareId(int twoSquareId) {
        this.twoSquareId = twoSquareId;
    }

    public int getThreeSquareId() {
        return threeSquareId;
    }

    public void setThreeSquareId(int threeSquareId) {
        this.threeSquareId = threeSquareId;
    }

    public int getButtonSquareId() {
        return buttonSquareId;
    }

    public void setButtonSquareId(int buttonSquareId) {
        this.buttonSquareId = buttonSquareId;
    }

    public int getClueId() {
        return clueId;
    }

    public void setClueId(int clueId) {
        this.clueId = clueId;
    }

    public int getLevelId() {
        return levelId;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

}
