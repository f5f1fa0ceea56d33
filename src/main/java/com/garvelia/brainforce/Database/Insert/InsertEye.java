/*
 * Holds one SQL INSERT statement, kept as a string field, that seeds the EYE table with 60 rows:
 * six for each of levels 1 to 10. Each row gives a button and square style, an open flag, a score,
 * a gold count and five ids. The class only builds the text; whichever code reads the field runs
 * it. Its level_id values 1 to 10 match the ids seeded by InsertLevel, and the only row marked
 * open, id 1, is the eye_id that InsertPerson gives the starting person.
 */
package com.garvelia.brainforce.Database.Insert;

/**
 * There are no methods and only the default constructor, so callers create an instance and read
 * insert_eye directly. The field is public and not final, so its text can be replaced after
 * construction.
 */
public class InsertEye {

    /**
     * Rows run in level order, so level k holds ids 6k-5 to 6k, and the names '1' to '6' restart
     * in each level; for example, level 3 is ids 13 to 18. The five id columns of row n take 5n-4
     * through 5n in the order one, two, three, button, clue; row 12, for example, uses 56 to 60,
     * so new rows must continue both sequences. Only row 1 has is_open '1'. Every value is a
     * quoted literal, so the database handles conversion to the column types. Levels 5, 7 and 9
     * share turquois styles, and levels 6 and 8 share orange.
     */
    public String insert_eye = "INSERT INTO EYE " +
            "(id, " +
            "name, " +
            "button_style, " +
            "square_style, " +
            "is_open, " +
            "score, " +
            "gold_count, " +
            "one_square_id, " +
            "two_square_id, " +
            "three_square_id, " +
            "button_square_id, " +
            "clue_id, " +
            "level_id) " +
            "VALUES " +
            // LEVEL 1
            "(  '1',  '1', 'button_human',      'square_human',     '1',    '11',    '3',    '1',    '2',    '3',    '4',    '5',    '1'), " +
            "(  '2',  '2', 'button_human',      'square_human',     '0',    '11',    '0',    '6',    '7',    '8',    '9',    '10',   '1'), " +
            "(  '3',  '3', 'button_human',      'square_human',     '0',    '12',    '3',    '11',   '12',   '13',   '14',   '15',   '1'), " +
            "(  '4',  '4', 'button_human',      'square_human',     '0',    '12',    '0',    '16',   '17',   '18',   '19',   '20',   '1'), " +
            "(  '5',  '5', 'button_human',      'square_human',     '0',    '13',   '0',    '21',   '22',   '23',   '24',   '25',   '1'), " +
            "(  '6',  '6', 'button_human',      'square_human',     '0',    '13',   '0',    '26',   '27',   '28',   '29',   '30',   '1'), " +
            // LEVEL 2
            "(  '7',  '1', 'button_pink',       'square_pink',      '0',    '14',   '0',    '31',   '32',   '33',   '34',   '35',   '2'), " +
            "(  '8',  '2', 'button_pink',       'square_pink',      '0',    '14',   '0',    '36',   '37',   '38',   '39',   '40',   '2'), " +
            "(  '9',  '3', 'button_pink',       'square_pink',      '0',    '15',   '3',    '41',   '42',   '43',   '44',   '45',   '2'), " +
            "(  '10', '4', 'button_pink',       'square_pink',      '0',    '15',   '0',    '46',   '47',   '48',   '49',   '50',   '2'), " +
            "(  '11', '5', 'button_pink',       'square_pink',      '0',    '16',   '0',    '51',   '52',   '53',   '54',   '55',   '2'), " +
            "(  '12', '6', 'button_pink',       'square_pink',      '0',    '16',   '3',    '56',   '57',   '58',   '59',   '60',   '2'), " +
            // LEVEL 3
            "(  '13', '1', 'button_blue',       'square_blue',      '0',    '17',   '0',    '61',   '62',   '63',   '64',   '65',   '3'), " +
            "(  '14', '2', 'button_blue',       'square_blue',      '0',    '17',   '0',    '66',   '67',   '68',   '69',   '70',   '3'), " +
            "(  '15', '3', 'button_blue',       'square_blue',      '0',    '18',   '3',    '71',   '72',   '73',   '74',   '75',   '3'), " +
            "(  '16', '4', 'button_blue',       'square_blue',      '0',    '18',   '0',    '76',   '77',   '78',   '79',   '80',   '3'), " +
            "(  '17', '5', 'button_blue',       'square_blue',      '0',    '19',   '3',    '81',   '82',   '83',   '84',   '85',   '3'), " +
            "(  '18', '6', 'button_blue',       'square_blue',      '0',    '19',   '0',    '86',   '87',   '88',   '89',   '90',   '3'), " +
            // LEVEL 4
            "(  '19', '1', 'button_yellow',     'square_yellow',    '0',    '21',   '0',    '91',   '92',   '93',   '94',   '95',   '4'), " +
            "(  '20', '2', 'button_yellow',     'square_yellow',    '0',    '21',   '0',    '96',   '97',   '98',   '99',   '100',  '4'), " +
            "(  '21', '3', 'button_yellow',     'square_yellow',    '0',    '22',   '4',    '101',  '102',  '103',  '104',  '105',  '4'), " +
            "(  '22', '4', 'button_yellow',     'square_yellow',    '0',    '22',   '0',    '106',  '107',  '108',  '109',  '110',  '4'), " +
            "(  '23', '5', 'button_yellow',     'square_yellow',    '0',    '23',   '0',    '111',  '112',  '113',  '114',  '115',  '4'), " +
            "(  '24', '6', 'button_yellow',     'square_yellow',    '0',    '23',   '4',    '116',  '117',  '118',  '119',  '120',  '4'), " +
            // LEVEL 5
            "(  '25', '1', 'button_turquois',   'square_turquois',  '0',    '26',   '0',    '121',  '122',  '123',  '124',  '125',  '5'), " +
            "(  '26', '2', 'button_turquois',   'square_turquois',  '0',    '26',   '0',    '126',  '127',  '128',  '129',  '130',  '5'), " +
            "(  '27', '3', 'button_turquois',   'square_turquois',  '0',    '27',   '4',    '131',  '132',  '133',  '134',  '135',  '5'), " +
            "(  '28', '4', 'button_turquois',   'square_turquois',  '0',    '27',   '0',    '136',  '137',  '138',  '139',  '140',  '5'), " +
            "(  '29', '5', 'button_turquois',   'square_turquois',  '0',    '28',   '4',    '141',  '142',  '143',  '144',  '145',  '5'), " +
            "(  '30', '6', 'button_turquois',   'square_turquois',  '0',    '28',   '0',    '146',  '147',  '148',  '149',  '150',  '5'), " +
            // LEVEL 6
            "(  '31', '1', 'button_orange',     'square_orange',    '0',    '32',   '0',    '151',  '152',  '153',  '154',  '155',  '6'), " +
            "(  '32', '2', 'button_orange',     'square_orange',    '0',    '32',   '4',    '156',  '157',  '158',  '159',  '160',  '6'), " +
            "(  '33', '3', 'button_orange',     'square_orange',    '0',    '33',   '0',    '161',  '162',  '163',  '164',  '165',  '6'), " +
            "(  '34', '4', 'button_orange',     'square_orange',    '0',    '33',   '0',    '166',  '167',  '168',  '169',  '170',  '6'), " +
            "(  '35', '5', 'button_orange',     'square_orange',    '0',    '34',   '0',    '171',  '172',  '173',  '174',  '175',  '6'), " +
            "(  '36', '6', 'button_orange',     'square_orange',    '0',    '34',   '4',    '176',  '177',  '178',  '179',  '180',  '6'), " +
            // LEVEL 7
            "(  '37', '1', 'button_turquois',   'square_turquois',  '0',    '39',   '0',    '181',  '182',  '183',  '184',  '185',  '7'), " +
            "(  '38', '2', 'button_turquois',   'square_turquois',  '0',    '39',   '0',    '186',  '187',  '188',  '189',  '190',  '7'), " +
            "(  '39', '3', 'button_turquois',   'square_turquois',  '0',    '40',   '5',    '191',  '192',  '193',  '194',  '195',  '7'), " +
            "(  '40', '4', 'button_turquois',   'square_turquois',  '0',    '40',   '0',    '196',  '197',  '198',  '199',  '200',  '7'), " +
            "(  '41', '5', 'button_turquois',   'square_turquois',  '0',    '41',   '0',    '201',  '202',  '203',  '204',  '205',  '7'), " +
            "(  '42', '6', 'button_turquois',   'square_turquois',  '0',    '41',   '5',    '206',  '207',  '208',  '209',  '210',  '7'), " +
            // LEVEL 8
            "(  '43', '1', 'button_orange',     'square_orange',    '0',    '47',   '0',    '211',  '212',  '213',  '214',  '215',  '8'), " +
            "(  '44', '2', 'button_orange',     'square_orange',    '0',    '47',   '5',    '216',  '217',  '218',  '219',  '220',  '8'), " +
            "(  '45', '3', 'button_orange',     'square_orange',    '0',    '48',   '0',    '221',  '222',  '223',  '224',  '225',  '8'), " +
            "(  '46', '4', 'button_orange',     'square_orange',    '0',    '48',   '0',    '226',  '227',  '228',  '229',  '230',  '8'), " +
            "(  '47', '5', 'button_orange',     'square_orange',    '0',    '49',   '0',    '231',  '232',  '233',  '234',  '235',  '8'), " +
            "(  '48', '6', 'button_orange',     'square_orange',    '0',    '49',   '5',    '236',  '237',  '238',  '239',  '240',  '8'), " +
            // LEVEL 9
            "(  '49', '1', 'button_turquois',   'square_turquois',  '0',    '56',   '0',    '241',  '242',  '243',  '244',  '245',  '9'), " +
            "(  '50', '2', 'button_turquois',   'square_turquois',  '0',    '56',   '0',    '246',  '247',  '248',  '249',  '250',  '9'), " +
            "(  '51', '3', 'button_turquois',   'square_turquois',  '0',    '57',   '5',    '251',  '252',  '253',  '254',  '255',  '9'), " +
            "(  '52', '4', 'button_turquois',   'square_turquois',  '0',    '57',   '0',    '256',  '257',  '258',  '259',  '260',  '9'), " +
            "(  '53', '5', 'button_turquois',   'square_turquois',  '0',    '58',   '5',    '261',  '262',  '263',  '264',  '265',  '9'), " +
            "(  '54', '6', 'button_turquois',   'square_turquois',  '0',    '58',   '0',    '266',  '267',  '268',  '269',  '270',  '9'), " +
            // LEVEL 10
            "(  '55', '1', 'button_red',        'square_red',       '0',    '63',   '0',    '271',  '272',  '273',  '274',  '275',  '10'), " +
            "(  '56', '2', 'button_red',        'square_red',       '0',    '63',   '0',    '276',  '277',  '278',  '279',  '280',  '10'), " +
            "(  '57', '3', 'button_red',        'square_red',       '0',    '64',   '0',    '281',  '282',  '283',  '284',  '285',  '10'), " +
            "(  '58', '4', 'button_red',        'square_red',       '0',    '64',   '5',    '286',  '287',  '288',  '289',  '290',  '10'), " +
            "(  '59', '5', 'button_red',        'square_red',       '0',    '65',   '5',    '291',  '292',  '293',  '294',  '295',  '10'), " +
            "(  '60', '6', 'button_red',        'square_red',       '0',    '68',   '0',    '296',  '297',  '298',  '299',  '300',  '10')";
}
