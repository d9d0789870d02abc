/*
 * Holds the state of one round of placing words and passes each change on to the stage of the
 * current GameScreen. The state is which empty cells are still open, which one is selected, and
 * which pool item sits in each filled cell. setGameScreen must be called before any method that
 * reaches gameScreen, or that call throws NullPointerException. A round goes like this:
 * updateChoose picks a cell, chooseItem fills it by moving it from toFill into
 * poolItem2GameItemMap, and removeItem reverses that move.
 */
package com.minelix.game.chengyu.data;

import com.minelix.game.chengyu.actor.game.GameHelper;
import com.minelix.game.chengyu.screen.GameScreen;
import com.minelix.game.chengyu.util.ImmutablePair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class GameData {

    private static final GameData instance;

    static {
        // The single instance is built when the class loads, so its constructor's init runs once
        // before getInstance can return it.
        instance = new GameData();
    }

    private GameScreen gameScreen;
    /**
     * 单词库中对应点击的index
     */
    public Integer chooseIndex;
    /**
     * 游戏容器中可填入的元素
     */
    public List<ImmutablePair<Integer, Integer>> toFill;
    /**
     * 单词库中已使用的元素
     */
    public Map<ImmutablePair<Integer, Integer>, Integer> poolItem2GameItemMap = new HashMap<>();

    private Random random = new Random();

    private GameData() {
        init();
    }

    public static GameData getInstance() {
        return instance;
    }

    public void setGameScreen(GameScreen gameScreen) {
        this.gameScreen = gameScreen;
    }
    public GameScreen getGameScreen() {
        return gameScreen;
    }

    /**
     * On the first call this creates both collections. Later calls empty the same list and map in
     * place, so the objects stay the same.
     */
    public void init() {
        chooseIndex = null;
        if (toFill == null) {
            toFill = new ArrayList<>();
            poolItem2GameItemMap = new HashMap<>();
        } else {
            toFill.clear();
            poolItem2GameItemMap.clear();
        }
    }

    public String getTipTxt() {
        return gameScreen.getGameStage().getTipTxt();
    }

    /**
     * Needs chooseIndex set by updateChoose beforehand. A null index throws when it is unboxed,
     * and -1 is out of bounds. The index is cleared at once so one selection fills only one cell.
     * The cell is removed from toFill by value before it is recorded as holding gameItemKey.
     */
    public void chooseItem(int gameItemKey, String toStr) {
        ImmutablePair<Integer, Integer> immutablePair = toFill.get(chooseIndex);
        chooseIndex = null;
        toFill.remove(immutablePair);
        poolItem2GameItemMap.put(immutablePair, gameItemKey);
        gameScreen.getGameStage().chooseItem(immutablePair, toStr);
    }

    /**
     * The pair must be a key of poolItem2GameItemMap, otherwise the null lookup fails when it is
     * unboxed. The freed cell goes back to the end of toFill.
     */
    public void removeItem(ImmutablePair<Integer, Integer> immutablePair) {
        int gameItemKey = poolItem2GameItemMap.get(immutablePair);
        poolItem2GameItemMap.remove(immutablePair);
        toFill.add(immutablePair);
        gameScreen.getGameStage().removeChoose(gameItemKey);
    }

    public void rollback(String word) {
        gameScreen.getGameStage().rollbackChoose(word);
    }

    public void gameSucceed(int level) {
        gameScreen.showGameOverStage(GameHelper.getInstance().getItem(level));
    }

    /**
     * A null level falls back to GameHelper's current level, and the stage then moves one past it,
     * for example 4 becomes 5.
     */
    public void gotoNextLevel(Integer lvl) {
        if (lvl == null) {
            lvl = GameHelper.getInstance().getLevel();
        }
        gameScreen.getGameStage().updateLevel(lvl + 1);
        gameScreen.hideGameOverStage();
    }

    /**
     * With a null pos a random open cell is chosen, so with 3 cells left the index is 0, 1 or 2.
     * Null is returned only when nothing is left to fill. A pos not in toFill yields -1 from
     * indexOf.
     */
    public Integer updateChoose(ImmutablePair<Integer, Integer> pos) {
        if (pos == null) {
            if (toFill.isEmpty()) {
                return null;
            }
            chooseIndex = random.nextInt(toFill.size());
        } else {
            chooseIndex = toFill.indexOf(pos);
        }
        return chooseIndex;
    }
}
