/*
 * Dialog on the menu that asks before quitting. It dims the menu with a stretched translucent
 * image and centres a dialog on it. Confirming plays a click, asks the app to exit and clears
 * GameHelper. Cancel or the back key closes the dialog through the menu screen. Both handlers cast
 * the current screen to MenuScreen, so the stage works only while a MenuScreen is the active
 * screen; any other screen would throw on the cast.
 */
package com.minelix.game.chengyu.stage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.minelix.game.chengyu.MainGame;
import com.minelix.game.chengyu.actor.DialogGroup;
import com.minelix.game.chengyu.actor.game.GameHelper;
import com.minelix.game.chengyu.model.SoundEnum;
import com.minelix.game.chengyu.model.constants.AppInfo;
import com.minelix.game.chengyu.model.res.Res;
import com.minelix.game.chengyu.screen.MenuScreen;
import com.minelix.game.chengyu.stage.base.BaseStage;
import com.minelix.game.chengyu.util.Assets;

public class ExitConfirmStage extends BaseStage {

    //背景
    private Image bgImage;
    private DialogGroup dialogGroup;
    /**
     * Black at 60% opacity, the same dimming as the ad dialog.
     */
    private final Color bgColor = new Color(.0f,.0f,.0f,.6F);

    public ExitConfirmStage(MainGame mainGame, Viewport viewport) {
        super(mainGame, viewport);
        init();
    }

    private void init() {
        bgImage = new Image(Assets.getInstance().findRegion(Res.AtlasNames.GAME_BLANK));
        bgImage.setColor(bgColor);
        bgImage.setOrigin(0,0);
        // Scales the region from its bottom-left corner so it covers the whole stage, for example
        // scale 48 and 80 for a 10-by-10 region on 480 by 800.
        bgImage.setScale(getWidth() / bgImage.getWidth(), getHeight() / bgImage.getHeight());
        addActor(bgImage);
        dialogGroup = new DialogGroup(AppInfo.getTxt("ExitGame"));
        // Half the stage size minus half the dialog size on each axis, which centres the dialog.
        dialogGroup.setPosition(getWidth() / 2 - dialogGroup.getWidth() / 2, getHeight() / 2 -dialogGroup.getHeight() / 2);
        dialogGroup.getOkButton().addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Assets.getInstance().playSound(SoundEnum.CLICK);
                // In libGDX, exit only schedules the shutdown, so the clear call below still runs.
                Gdx.app.exit();
                GameHelper.getInstance().clear();
            }
        });
        dialogGroup.getCancelButton().addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Assets.getInstance().playSound(SoundEnum.CLICK);
                ((MenuScreen)getMainGame().getScreen()).setShowExitConfirmStage(false);
            }
        });
        addActor(dialogGroup);
        addListener(new InputListenerImpl());
    }

    private class InputListenerImpl extends InputListener{
        @Override
        public boolean keyUp(InputEvent event, int keycode) {
            // Back is consumed and closes the dialog, like cancel; other keys get the default
            // handling.
            if(keycode == Input.Keys.BACK){
                ((MenuScreen)getMainGame().getScreen()).setShowExitConfirmStage(false);
                return true;
            }
            return super.keyUp(event, keycode);
        }
    }
}
