/*
 * Manages the pool of letter cards below the board, with one POOL CardGroup per entry of the
 * level's answer list, laid out in a grid, plus a tip icon that opens the ads confirmation.
 * Clicking a POOL card fades it out, marks it GONE and reports its list index and text to
 * GameData.chooseItem, and recoverBottomItem undoes this for the same index. The list order is the
 * answer order, and list positions are the indices passed to GameData, so the list must not be
 * reordered while cards are in play. updateLevel throws the cards away and rebuilds them, and
 * showTip plays the tip letter as if its card had been clicked.
 */
package com.minelix.game.chengyu.actor.game;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.minelix.game.chengyu.data.GameData;
import com.minelix.game.chengyu.data.modal.LevelItem;
import com.minelix.game.chengyu.model.game.CellType;
import com.minelix.game.chengyu.model.res.Res;
import com.minelix.game.chengyu.util.Assets;

import java.util.ArrayList;
import java.util.List;

public class BottomGroup extends Group {

    private Image bgImage;
    private List<CardGroup> list;
    private int currentLevel;

    private Image tip;

    public BottomGroup(int level) {
        this.currentLevel = level;
        list = new ArrayList<>();

        bgImage = new Image(Assets.getInstance().findRegion("game_tip"));
        bgImage.setSize(Res.GameDisplay.game_tip_w, Res.GameDisplay.game_tip_h);
        addActor(bgImage);

        tip = new Image(Assets.getInstance().findRegion("adsTip_btn"));
        // The tip icon's fixed x of 392 is also what initCells compares against when it leaves
        // top-row slots empty.
        tip.setSize(36, 50.4f);
        tip.setPosition(392, 232);
        addActor(tip);

        tip.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                GameData.getInstance().getGameScreen().showAdsConfirmStage(true);
            }
        });

        setSize(Res.GameDisplay.game_tip_w, Res.GameDisplay.game_tip_h);
        initCells();
    }

    /**
     * When no POOL card carries the tip text, GameData.rollback is given that text, the tip is
     * fetched again and tried once more. Whether that second try succeeds is not checked.
     */
    public void showTip() {
        String tipTxt = GameData.getInstance().getTipTxt();
        boolean tipShow = tipShow(tipTxt);
        if (!tipShow) {
            GameData.getInstance().rollback(tipTxt);
            tipTxt = GameData.getInstance().getTipTxt();
            tipShow(tipTxt);
        }
    }

    public void updateLevel(int level) {
        this.currentLevel = level;

        for (CardGroup cardGroup : list) {
            cardGroup.remove();
        }

        list.clear();

        initCells();
    }

    private void initCells() {
        LevelItem item = GameHelper.getInstance().getItem(currentLevel);

        // The answer entries are word indices, so each card gets the word at that index, in
        // answer-list order.
        for (Integer integer : item.getConf().getAnswer()) {
            String word = item.getConf().getWord().get(integer);
            CardGroup group = new CardGroup(CellType.POOL, word);
            this.list.add(group);
        }

        // calculateSize reads list.size(), so it has to run after the list is filled.
        int cellSize = calculateSize();

        // Columns and rows use the panel size minus margins, as calculateSize does.
        int col = (Res.GameDisplay.game_tip_w - 30) / cellSize;
        int row = (Res.GameDisplay.game_tip_h - 20) / cellSize;

        int x, y;
        int slot = 0;
        int index = 0;
        for (final CardGroup group : this.list) {

            // slot counts grid positions and index counts cards; they drift apart once a slot is
            // skipped for the tip icon.
            x = slot % col;
            y = slot / col;

            group.setSize(cellSize, cellSize);

            // skip the slot covered by the tip button in the top row
            if ((20 + cellSize * x) + cellSize > tip.getX() && y == 0) {
                slot++;
                x = slot % col;
                y = slot / col;
            }

            // Row 0 hangs from y 260 and each later row sits one cell lower, because libGDX y
            // grows upward.
            group.setPosition(20 + (cellSize * x), 260 - (cellSize * (y + 1)));
            group.setOrigin(Align.center);
            addActor(group);
            slot++;

            // The index is copied into a final local so each listener keeps its own card's list
            // position.
            final int finalIndex = index;
            group.addListener(new ClickListener(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (group.getCellType() == CellType.POOL) {
                        bottomItemClicked(finalIndex, group);
                    }
                }
            });
            index++;
        }
    }

    /**
     * Starts at 1.3 times the cell size last stored in GameHelper, which MiddleGroup.initCells
     * sets. It then shrinks by 2 until the grid holds more than size + 1 cells, keeping one spare
     * slot for the tip skip: with 11 cards, a 12-cell grid fails (12 is not greater than 12) and
     * the size drops.
     */
    private int calculateSize() {
        int size = (int) (GameHelper.getInstance().getCellSize() * 1.3);

        while (true) {
            int cols = (Res.GameDisplay.game_tip_w - 30) / size;
            int rows = (Res.GameDisplay.game_tip_h - 20) / size;

            if ((cols * rows) > this.list.size() + 1) {
                return size;
            } else {
                size -= 2;
            }
        }
    }

    /**
     * GONE cards stay in the list and keep their text, so recoverBottomItem can bring them back by
     * index.
     */
    private void bottomItemClicked(int index, CardGroup group) {
        group.addAction(Actions.fadeOut(0.2f));
        group.updateType(CellType.GONE, group.getExpectTxt());

        GameData.getInstance().chooseItem(index, group.getExpectTxt());
    }

    /**
     * targetIndex is the same list index that bottomItemClicked passed to GameData.chooseItem.
     */
    public void recoverBottomItem(int targetIndex) {
        CardGroup group = this.list.get(targetIndex);
        group.updateType(CellType.POOL, group.getExpectTxt());
        group.addAction(Actions.fadeIn(0.2f));
    }

    /**
     * Returns false for null or empty text. Otherwise the first POOL card in list order whose
     * expected text matches is played, so with duplicate letters the earliest card is taken.
     */
    private boolean tipShow(String value) {
        if (value == null || value.isEmpty()) {
            return false;
        }

        int size = this.list.size();

        for (int i = 0; i < size; i++) {
            CardGroup group = this.list.get(i);

            if (group.getCellType() != CellType.POOL) {
                continue;
            }

            if (group.getExpectTxt().equals(value)) {
                bottomItemClicked(i, group);
                return true;
            }
        }

        return false;
    }
}
