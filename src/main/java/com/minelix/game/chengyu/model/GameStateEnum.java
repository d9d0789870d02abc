/*
 * Three game states as bare constants with no attached data.
 */
package com.minelix.game.chengyu.model;

public enum GameStateEnum {

    PAUSE,
    RUN,
    SUCCEED,
    ;

}
