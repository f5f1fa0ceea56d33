/*
 * Holds one PERSON row in memory, with getters and setters. It has no field for the table's
 * clue_count column. The no-argument constructor leaves every field at 0.
 */
package com.garvelia.brainforce.Database;

public class Person {

    public int id;
    public int totalScore;
    public int myIq;
    public int goldCount;
    /**
     * levelId and eyeId refer to LEVEL and EYE rows through the table's foreign keys.
     */
    public int levelId;
    public int eyeId;

    public Person() {

    }

    public Person(int id, int totalScore, int myIq, int goldCount, int levelId, int eyeId) {
        this.id = id;
        this.totalScore = totalScore;
        this.myIq = myIq;
        this.goldCount = goldCount;
        this.levelId = levelId;
        this.eyeId = eyeId;

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public int getMyIq() {
        return myIq;
    }

    public void setMyIq(int myIq) {
        this.myIq = myIq;
    }

    public int getGoldCount() {
        return goldCount;
    }

    public void setGoldCount(int goldCount) {
        this.goldCount = goldCount;
    }

    public int getLevelId() {
        return levelId;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public int getEyeId() {
        return eyeId;
    }

    public void setEyeId(int eyeId) {
        this.eyeId = eyeId;
    }
}
