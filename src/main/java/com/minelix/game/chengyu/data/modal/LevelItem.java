/*
 * Pairs a level number with its LevelConf. Two items are equal when both the number and the config
 * are equal by value.
 */
package com.minelix.game.chengyu.data.modal;

import java.util.Objects;

public class LevelItem {

    private int lvl;

    private LevelConf conf;

    public int getLvl() {
        return lvl;
    }

    public void setLvl(int lvl) {
        this.lvl = lvl;
    }

    public LevelConf getConf() {
        return conf;
    }

    public void setConf(LevelConf conf) {
        this.conf = conf;
    }

    /**
     * A null conf equals only another null conf, and lvl is compared as a primitive.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LevelItem levelItem = (LevelItem) o;
        return lvl == levelItem.lvl &&
                Objects.equals(conf, levelItem.conf);
    }

    @Override
    public int hashCode() {
        return Objects.hash(lvl, conf);
    }

    @Override
    public String toString() {
        return "LevelItem{" +
                "lvl=" + lvl +
                ", conf=" + conf +
                '}';
    }
}
