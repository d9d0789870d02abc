/*
 * Dialog over the game board that offers a tip in exchange for an ad. Confirming publishes a TIP
 * event carrying the current level; the event's callback closes the dialog and shows the tip on
 * the board. Cancel and the back key only close it. The screen is reached through GameData, so a
 * GameScreen must already be registered there before any of these handlers run.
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
import com.minelix.game.chengyu.actor.DialogGroup;
import com.minelix.game.chengyu.data.GameData;
import com.minelix.game.chengyu.model.EventEnum;
import com.minelix.game.chengyu.model.EventListener;
import com.minelix.game.chengyu.model.constants.AppInfo;
import com.minelix.game.chengyu.model.res.Res;
import com.minelix.game.chengyu.stage.base.BaseStage;
import com.minelix.game.chengyu.util.Assets;
import com.minelix.game.chengyu.util.MapUtil;

public class AdsConfirmStage extends BaseStage {
    //背景
    private Image bgImage;
    private DialogGroup dialogGroup;
    /**
     * Black at 60% opacity, so the board stays faintly visible under the dialog.
     */
    private final Color bgColor = new Color(.0f,.0f,.0f,.6F);


    public AdsConfirmStage(MainGame mainGame, Viewport viewport) {
        super(mainGame, viewport);
        init();
    }

    private void init() {
        bgImage = new Image(Assets.getInstance().findRegion(Res.AtlasNames.GAME_BLANK));

        bgImage.setColor(bgColor);
        // With the origin at the bottom-left, scaling grows the image from the corner; a 10-by-10
        // region on a 480-by-800 stage gets scale 48 and 80 and covers it exactly.
        bgImage.setOrigin(0,0);
        bgImage.setScale(getWidth() / bgImage.getWidth(), getHeight() / bgImage.getHeight());
        addActor(bgImage);
        dialogGroup = new DialogGroup(AppInfo.getTxt("ADS"));
        // Centres the dialog: half the stage size minus half the dialog size on each axis.
        dialogGroup.setPosition(getWidth() / 2 - dialogGroup.getWidth() / 2, getHeight() / 2 -dialogGroup.getHeight() / 2);
        dialogGroup.getOkButton().addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The level comes from the game stage at tap time, so the tip is for the level on
                // screen now.
                Assets.getInstance().mainGame.publish(this,EventEnum.TIP, MapUtil.newMap("level",GameData.getInstance().getGameScreen().getGameStage().getLevel()),new EventListener.Callback() {
                    @Override
                    public void callback(Object data) {
                        // The dialog is closed first, which returns input to the board before the
                        // tip is shown on it.
                        GameData.getInstance().getGameScreen().showAdsConfirmStage(false);
                        GameData.getInstance().getGameScreen().getGameStage().actAsTip();
                    }
                });
            }
        });
        dialogGroup.getCancelButton().addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                GameData.getInstance().getGameScreen().showAdsConfirmStage(false);
            }
        });
        addActor(dialogGroup);
        addListener(new InputListenerImpl());
    }

    /**
     * Rebuilds the dialog's text in the current language, then sets the message again.
     */
    public void lanChange(){
        dialogGroup.changeLan();
        dialogGroup.getMsgLabel().setText(AppInfo.getTxt("ADS"));
    }

    private class InputListenerImpl extends InputListener{
        @Override
        public boolean keyUp(InputEvent event, int keycode) {
            // Back acts like cancel and consumes the key; other keys fall through to the default
            // handling.
            if(keycode == Input.Keys.BACK){
                GameData.getInstance().getGameScreen().showAdsConfirmStage(false);
                return true;
            }
            return super.keyUp(event, keycode);
        }
    }
}
