/*
 * Panel shown when a level is won: a dimmed full-world backdrop, a centred result group, and a
 * home button beside a next-level button under it. show fills in the result for a level and binds
 * the next button to that level; hide clears the result again. Home goes to a new menu screen.
 * Back hides the panel and moves on through GameData, using the level that GameHelper reports.
 */
package com.minelix.game.chengyu.stage;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.minelix.game.chengyu.MainGame;
import com.minelix.game.chengyu.actor.MenuItemGroup;
import com.minelix.game.chengyu.actor.game.GameHelper;
import com.minelix.game.chengyu.actor.result.ResultGroup;
import com.minelix.game.chengyu.data.GameData;
import com.minelix.game.chengyu.data.modal.LevelItem;
import com.minelix.game.chengyu.model.SoundEnum;
import com.minelix.game.chengyu.model.res.Res;
import com.minelix.game.chengyu.screen.MenuScreen;
import com.minelix.game.chengyu.stage.base.BaseStage;
import com.minelix.game.chengyu.util.Assets;

public class GameWinStage extends BaseStage {

    private Image bgImage;
    private Image main;
    private MenuItemGroup next;

    private ResultGroup result;
    private final Color bgColor = new Color(.0f,.0f,.0f,.6F);

    public GameWinStage(MainGame mainGame, Viewport viewport) {
        super(mainGame, viewport);
        init();
    }

    private void init() {
        // The backdrop is sized to the world instead of scaled, so it covers the stage whatever
        // its region size.
        bgImage = new Image(Assets.getInstance().findRegion(Res.AtlasNames.GAME_AREA_BG));
        bgImage.setColor(bgColor);
        bgImage.setOrigin(0,0);
        bgImage.setSize(Assets.getInstance().mainGame.getWorldWidth(), Assets.getInstance().mainGame.getWorldHeight());
        bgImage.setPosition(0, 0);
        addActor(bgImage);

        result = new ResultGroup();
        result.setPosition(bgImage.getWidth() / 2 - result.getWidth() / 2, bgImage.getHeight() / 2 -result.getHeight() / 2);
        addActor(result);


        main = new Image(Assets.getInstance().findRegion(Res.AtlasNames.MAIN_HOME_BTN));
        // Square, using the button height for both sides.
        main.setSize(Res.GameDisplay.success_btn_h, Res.GameDisplay.success_btn_h);
        main.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Each tap builds a new menu screen; this stage does not dispose the old screen.
                Assets.getInstance().mainGame.setScreen(new MenuScreen(Assets.getInstance().mainGame));
            }
        });
        next = new MenuItemGroup(Assets.getInstance().findRegion(Res.AtlasNames.NEXT), "\u4e0b\u4e00\u5173");
        next.setSize(Res.GameDisplay.success_btn_w, Res.GameDisplay.success_btn_h);

        // Centres the pair under the result: 55 + 11 + 207 is 273 wide, so the home button starts
        // (result width - 273) / 2 from the result's left edge, 66 below its bottom.
        main.setPosition(result.getX() + (result.getWidth() - main.getWidth() * 1.2f - next.getWidth()) / 2, result.getY() -main.getHeight()*1.2F);
        addActor(main);
        // Leaves an 11-unit gap (0.2 × 55) between the two buttons, which share one baseline.
        next.setPosition(main.getX() + main.getWidth() * 1.2F, main.getY());
        addActor(next);
        addListener(new InputListenerImpl());
    }

    public void show(LevelItem item) {
        Assets.getInstance().playSound(SoundEnum.SUCCESS);
        // The result cells are filled from the won level before the panel is made visible by the
        // screen.
        result.initCells(item);

        // The listener of the level shown before goes, so one tap advances once, from this level.
        next.clearListeners();
        next.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                GameData.getInstance().gotoNextLevel(item.getLvl());
            }});
    }

    /**
     * Clears the cells that show filled, so the next win starts from an empty result.
     */
    public void hide() {
        if (null != result) {
            result.clearCells();
        }
    }

    private class InputListenerImpl extends InputListener{
        @Override
        public boolean keyUp(InputEvent event, int keycode) {
            if(keycode == Input.Keys.BACK){
                // The panel is closed before moving on, which returns input to the board.
                GameData.getInstance().getGameScreen().hideGameOverStage();
                GameData.getInstance().gotoNextLevel(GameHelper.getInstance().getLevel());
                return true;
            }
            return super.keyUp(event, keycode);
        }
    }
}
