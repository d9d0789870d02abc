/*
 * Lists the states a board cell can take, each paired with the name of the atlas region drawn for
 * it.
 */
package com.minelix.game.chengyu.model.game;

public enum CellType {

    NORMAL("cell_select_w"),
    BLANK("cell_unselect"),
    ANSWER("cell_target"),
    CHOOSE("cell_select_y"),
    SUCCEED("cell_select_g"),
    POOL("cell_select_w"),
    GONE("cell_select_w");

    private String res;

    CellType(String res) {
        this.res = res;
    }

    public String getRes() {
        return res;
    }
}
