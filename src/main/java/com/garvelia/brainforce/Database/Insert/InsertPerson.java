/*
 * Holds the SQL that seeds the single PERSON row: zero score and IQ, 100 gold, level 1, eye 1.
 */
package com.garvelia.brainforce.Database.Insert;

public class InsertPerson {
    public String insert_person =
            "INSERT INTO PERSON " +
            "(id, " +
            "total_score, " +
            "my_iq, " +
            "gold_count, " +
            "level_id, " +
            "eye_id) " +
            "VALUES ('1', '0', '0', '100', '1', '1')";

}
