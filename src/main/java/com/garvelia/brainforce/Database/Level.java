/*
 * Holds one LEVEL row in memory, with getters and setters. Its string fields are drawable resource
 * names, which the adapter turns into ids with getIdentifier. A name with no matching drawable
 * gives id 0, so the view has no background.
 */
package com.garvelia.brainforce.Database;

public class Level {

    public int id;
    public String name;
    public String backgroundStyle;
    /**
     * Drawable set on a locked square's button in the level list.
     */
    public String lockBackground;
    /**
     * Drawable set on the row's grid layout behind the squares.
     */
    public String mapBackground;
    /**
     * Drawable set on open squares, in getView and in showOpenButton.
     */
    public String mapColor;
    /**
     * Stored as a NOT NULL integer column; nothing in this class reads it.
     */
    public int clueCost;

    public Level(int id, String name, String backgroundStyle, String lockBackground,
                 String mapBackground, String mapColor, int clueCost) {
        this.id = id;
        this.name = name;
        this.backgroundStyle = backgroundStyle;
        this.lockBackground = lockBackground;
        this.mapBackground = mapBackground;
        this.mapColor = mapColor;
        this.clueCost = clueCost;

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

    public String getBackgroundStyle() {
        return backgroundStyle;
    }

    public void setBackgroundStyle(String backgroundStyle) {
        this.backgroundStyle = backgroundStyle;
    }

    public String getLockBackground() {
        return lockBackground;
    }

    public void setLockBackground(String lockBackground) {
        this.lockBackground = lockBackground;
    }

    public String getMapBackground() {
        return mapBackground;
    }

    public void setMapBackground(String mapBackground) {
        this.mapBackground = mapBackground;
    }

    public String getMapColor() {
        return mapColor;
    }

    public void setMapColor(String mapColor) {
        this.mapColor = mapColor;
    }

    public int getClueCost() {
        return clueCost;
    }

    public void setClueCost(int clueCost) {
        this.clueCost = clueCost;
    }

}
