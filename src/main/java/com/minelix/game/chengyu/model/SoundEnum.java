/*
 * Four sound kinds as bare constants with no attached data.
 */
package com.minelix.game.chengyu.model;

public enum SoundEnum {

    CHOOSE,
    SUCCESS,
    CLICK,
    HIT,

    ;
}
