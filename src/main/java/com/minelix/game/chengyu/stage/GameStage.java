/*
 * Game board stage: a middle group above a bottom group, both built for the saved level. Public
 * methods are entry points for other code; each plays a sound where needed and forwards to the
 * group that owns the change. The level is held here and pushed to both groups on change, so the
 * two stay on the same level.
 */
package com.minelix.game.chengyu.stage;

import com.badlogic.gdx.utils.viewport.Viewport;
import com.minelix.game.chengyu.MainGame;
import com.minelix.game.chengyu.actor.game.BottomGroup;
import com.minelix.game.chengyu.actor.game.MiddleGroup;
import com.minelix.game.chengyu.model.SoundEnum;
import com.minelix.game.chengyu.model.res.Res;
import com.minelix.game.chengyu.stage.base.BaseStage;
import com.minelix.game.chengyu.util.Assets;
import com.minelix.game.chengyu.util.ImmutablePair;

public class GameStage extends BaseStage {

    private MiddleGroup middleGroup;
    private BottomGroup bottomGroup;

    //当前关卡
    private int level = 1;

    public GameStage(MainGame mainGame, Viewport viewport) {
        super(mainGame, viewport);
        init();
    }

    private void init() {

        // Both groups below are built with this saved level.
        level = Assets.getInstance().getLevel();

        middleGroup = new MiddleGroup(level);
        // Centred across the stage, with its top 30 units below the stage top.
        middleGroup.setPosition(getWidth() / 2 - middleGroup.getWidth() / 2, getHeight() - middleGroup.getHeight() - 30);
        addActor(middleGroup);


        bottomGroup = new BottomGroup(level);
        // Shares the middle group's left edge and is centred in the space below it; for example a
        // middle group at y 270 and a bottom group 200 high give y 35.
        bottomGroup.setPosition(middleGroup.getX(), middleGroup.getY() / 2 - bottomGroup.getHeight() / 2);
        addActor(bottomGroup);
    }


    /**
     * 关卡变化 -> 配置变化
     *
     * @param level 当前关卡
     */
    public void updateLevel(int level) {
        // Only the upper bound is clamped, so 6001 becomes 6000; values below 1 pass through
        // unchanged.
        if (level > Res.MAX_LEVEL) {
            level = Res.MAX_LEVEL;
        }
        this.level = level;
        middleGroup.updateLevel(level);
        bottomGroup.updateLevel(level);
    }

    /**
     * 选字
     *
     * @param pair
     * @param word
     */
    public void chooseItem(ImmutablePair<Integer, Integer> pair, String word) {
        // The sound is played before the middle group updates.
        Assets.getInstance().playSound(SoundEnum.CHOOSE);
        middleGroup.chooseItem(pair, word);
    }

    /**
     * 回滚
     *
     * @param pairIndex
     */
    public void removeChoose(int pairIndex) {
        Assets.getInstance().playSound(SoundEnum.CHOOSE);
        // Puts the bottom item at this index back, using the same choose sound.
        bottomGroup.recoverBottomItem(pairIndex);
    }

    public void rollbackChoose(String word) {
        // Undoes a chosen word in the middle group, with a click sound instead.
        Assets.getInstance().playSound(SoundEnum.CLICK);
        middleGroup.rollbackChooseItem(word);
    }

    public String getTipTxt() {
        // The tip text is whatever the middle group reports for its answer cell.
        return middleGroup.getAnswerCellTxt();
    }

    public int getLevel() {
        return level;
    }

    public void actAsTip() {
        // Runs from the ad dialog's callback once the TIP event has been answered.
        bottomGroup.showTip();
    }

    @Override
    public void dispose() {
        super.dispose();
    }

}
