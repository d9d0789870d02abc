/*
 * Names stored settings. Each constant carries its storage key string, for example LEVEL has the
 * key "level".
 */
package com.minelix.game.chengyu.model;

public enum ConfigEnum {

    SOUND("sound"),
    MUSIC("music"),
    LAN("lan"),
    LEVEL("level"),
    ;

    public String key;

    ConfigEnum(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
