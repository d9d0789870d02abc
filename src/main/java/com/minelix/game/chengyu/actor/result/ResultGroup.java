/*
 * Lays a level's idiom tips on a background panel in reading order. initCells first drops the
 * cells of any earlier call, and clearCells removes only those cells, so the background stays.
 */
package com.minelix.game.chengyu.actor.result;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.minelix.game.chengyu.actor.MenuItemGroup;
import com.minelix.game.chengyu.data.modal.LevelItem;
import com.minelix.game.chengyu.model.res.Res;
import com.minelix.game.chengyu.util.Assets;

import java.util.ArrayList;
import java.util.List;

/**
 * The idioms of a solved level, three to a row, on a panel as wide as the game area.
 */
public class ResultGroup extends Group {

    private static final int COLUMNS = 3;
    private static final int ROWS = 3;

    private final List<MenuItemGroup> cells = new ArrayList<>();

    public ResultGroup() {
        int pad = Res.GameDisplay.word_tip_pad;
        // Height is one pad plus ROWS steps of tip and pad: a tip of 60 and a pad of 10 give 10 +
        // 3 × 70 = 220.
        setSize(Res.GameDisplay.game_area_w, pad + ROWS * (Res.GameDisplay.word_tip_h + pad));

        Image bgImage = new Image(Assets.getInstance().findRegion(Res.AtlasNames.GAME_RECT_BG));
        bgImage.setSize(getWidth(), getHeight());
        addActor(bgImage);
    }

    public void initCells(LevelItem item) {
        clearCells();
        int pad = Res.GameDisplay.word_tip_pad;
        List<String> idioms = item.getConf().getIdiom();
        for (int i = 0; i < idioms.size(); i++) {
            MenuItemGroup cell = new MenuItemGroup(Assets.getInstance().findRegion(Res.AtlasNames.GAME_ROUND_RECT), idioms.get(i));
            cell.setSize(Res.GameDisplay.word_tip_w, Res.GameDisplay.word_tip_h);
            // Column is i % 3 and row is i / 3, counted down from the top: row 0 gets y = height −
            // (h + pad), leaving one pad above it, and row 2 lands at y = pad.
            cell.setPosition(pad + (i % COLUMNS) * (Res.GameDisplay.word_tip_w + pad),
                    getHeight() - (i / COLUMNS + 1) * (Res.GameDisplay.word_tip_h + pad));
            addActor(cell);
            cells.add(cell);
        }
    }

    public void clearCells() {
        for (MenuItemGroup cell : cells) {
            cell.remove();
        }
        cells.clear();
    }
}
