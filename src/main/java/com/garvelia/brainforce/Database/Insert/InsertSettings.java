/*
 * Holds the SQL that seeds the single SETTINGS row, id 1, with voice and vibrate both set to 50.
 */
package com.garvelia.brainforce.Database.Insert;

public class InsertSettings {
    public String insert_settings =
            "INSERT INTO SETTINGS " +
                    "(id, " +
                    "voice, " +
                    "vibrate) " +
                    "VALUES ('1','50','50')";

}
