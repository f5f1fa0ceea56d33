/*
 * Holds one SETTINGS row in memory: an id plus integer voice and vibrate values, each of which
 * defaults to 15 in the table.
 */
package com.garvelia.brainforce.Database;

public class Settings {
    public int id;
    public int voice;
    public int vibrate;

    public Settings(int id, int voice, int vibrate) {
        this.id = id;
        this.voice = voice;
        this.vibrate = vibrate;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getVoice() {
        return voice;
    }

    public void setVoice(int voice) {
        this.voice = voice;
    }

    public int getVibrate() {
        return vibrate;
    }

    public void setVibrate(int vibrate) {
        this.vibrate = vibrate;
    }
}
