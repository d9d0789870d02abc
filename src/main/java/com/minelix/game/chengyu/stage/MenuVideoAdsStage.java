/*
 * Shows a modal overlay on the menu: a translucent black layer over the whole stage and a centered
 * dialog with the localized MORE text. OK publishes a SHOW_MORE event through the game and hides
 * the overlay only when that event's callback runs, while cancel or the back key hide it at once.
 * Every hiding path casts the current screen to MenuScreen, so that screen must be active.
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
import com.minelix.game.chengyu.model.EventEnum;
import com.minelix.game.chengyu.model.EventListener;
import com.minelix.game.chengyu.model.constants.AppInfo;
import com.minelix.game.chengyu.screen.MenuScreen;
import com.minelix.game.chengyu.stage.base.BaseStage;
import com.minelix.game.chengyu.util.Assets;

import java.util.HashMap;

public class MenuVideoAdsStage extends BaseStage {
    private Image bgImage;
    private DialogGroup dialogGroup;

    /**
     * Black at 60 percent opacity, so the menu underneath stays visible but dimmed.
     */
    private final Color bgColor = new Color(0, 0, 0, 0.6f);

    public MenuVideoAdsStage(MainGame mainGame, Viewport viewport) {
        super(mainGame, viewport);
        init();
    }

    private void init() {
        bgImage = new Image(Assets.getInstance().findRegion("game_blank"));
        bgImage.setColor(bgColor);
        bgImage.setOrigin(0, 0);
        // The blank region is stretched per axis from the bottom-left to cover the whole stage.
        bgImage.setScale(this.getWidth() / bgImage.getWidth(), this.getHeight() / bgImage.getHeight());
        addActor(bgImage);

        dialogGroup = new DialogGroup(AppInfo.getTxt("MORE"));
        // Centered from the dialog's own width and height, so its size must be set once
        // construction returns.
        dialogGroup.setPosition(getWidth() / 2 - dialogGroup.getWidth() / 2, getHeight() / 2 - dialogGroup.getHeight() / 2);
        dialogGroup.getOkButton().addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Assets.getInstance().mainGame.publish(this, EventEnum.SHOW_MORE,
                        new HashMap(), new EventListener.Callback() {
                            @Override
                            public void callback(Object data) {
                                ((MenuScreen) getMainGame().getScreen()).setShowMenuVideoAdsStage(false);
                            }
                        });
            }
        });
        dialogGroup.getCancelButton().addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ((MenuScreen) getMainGame().getScreen()).setShowMenuVideoAdsStage(false);
            }
        });
        addActor(dialogGroup);

        addListener(new MenuVideoAdsStage.InputListenerImpl());
    }

    public void lanChange() {
        dialogGroup.changeLan();

        // Re-reads the MORE text after changeLan so the message follows the current language
        // lookup.
        dialogGroup.getMsgLabel().setText(AppInfo.getTxt("MORE"));
    }

    private class InputListenerImpl extends InputListener {
        @Override
        public boolean keyUp(InputEvent event, int keycode) {
            // Only the back key closes the overlay; other keys fall through to the default
            // handling.
            if (keycode == Input.Keys.BACK) {
                ((MenuScreen) getMainGame().getScreen()).setShowMenuVideoAdsStage(false);
                return true;
            }
            return super.keyUp(event, keycode);
        }
    }
}
