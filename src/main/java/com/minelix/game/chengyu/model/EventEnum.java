/*
 * Four event kinds as bare constants with no data or behaviour attached.
 */
package com.minelix.game.chengyu.model;

public enum EventEnum {

    ROLLBACK,
    SHOW_MORE,
    EXIST,
    TIP,
    ;

}
