/*
 * Holds the SQL INSERT that seeds the LEVEL table with ten rows, ids 1 to 10, each naming a
 * background, map, lock image and map text colour, plus a clue cost.
 */
package com.garvelia.brainforce.Database.Insert;

public class InsertLevel {
    /**
     * Level k uses background k and map k, and every row sets clue_cost to 50. Lock and text
     * colours repeat: levels 4 and 8 are gold, and levels 5 and 9 are turquois. These ids are the
     * level_id values that the EYE rows and the starting PERSON row refer to.
     */
    public String insert_level =
            "INSERT INTO LEVEL " +
            "(id, " +
            "name, " +
            "background_style, " +
            "map_background, " +
            "lock_background, " +
            "map_color, " +
            "clue_cost) " +
            "VALUES " +
            "('1',    'Level 1',      'background1',     'map1',    'lock_human_button',        'text_human',       '50'), " +
            "('2',    'Level 2',      'background2',     'map2',    'lock_pink_button',         'text_pink',        '50'), " +
            "('3',    'Level 3',      'background3',     'map3',    'lock_blue',                'text_blue',        '50'), " +
            "('4',    'Level 4',      'background4',     'map4',    'lock_gold_button',         'text_gold',        '50'), " +
            "('5',    'Level 5',      'background5',     'map5',    'lock_turquois_button',     'text_turquois',    '50'), " +
            "('6',    'Level 6',      'background6',     'map6',    'lock_red_button',          'text_red',         '50'), " +
            "('7',    'Level 7',      'background7',     'map7',    'lock_green_button',        'text_green',       '50'), " +
            "('8',    'Level 8',      'background8',     'map8',    'lock_gold_button',         'text_gold',        '50'), " +
            "('9',    'Level 9',      'background9',     'map9',    'lock_turquois_button',     'text_turquois',    '50'), " +
            "('10',   'Level 10',     'background10',    'map10',   'lock_orange_button',       'text_orange',      '50')";
}
