/*
 * Runs the main menu: a menu stage, a video-ad stage and an exit dialog, all sized to the same
 * world. Building the screen gives input to the menu and starts the music. The two setter methods
 * show or hide an overlay and move input to the stage now in front, or back to the menu when it
 * closes.
 */
package com.minelix.game.chengyu.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.minelix.game.chengyu.MainGame;
import com.minelix.game.chengyu.model.res.Res;
import com.minelix.game.chengyu.stage.ExitConfirmStage;
import com.minelix.game.chengyu.stage.MenuStage;
import com.minelix.game.chengyu.stage.MenuVideoAdsStage;
import com.minelix.game.chengyu.util.Assets;

public class MenuScreen extends ScreenAdapter {

    private MenuStage menuStage;

    private ExitConfirmStage exitConfirmStage;

    //视频广告
    private MenuVideoAdsStage menuVideoAdsStage;


    private MainGame mainGame;

    public MenuScreen(MainGame mainGame) {
        this.mainGame = mainGame;
        init();
    }

    private void init() {
        exitConfirmStage = new ExitConfirmStage(mainGame, new StretchViewport(mainGame.getWorldWidth(), mainGame.getWorldHeight()));
        // The exit dialog starts hidden and is only drawn once it is shown.
        exitConfirmStage.setVisible(false);

        menuVideoAdsStage = new MenuVideoAdsStage(mainGame, new StretchViewport(mainGame.getWorldWidth(), mainGame.getWorldHeight()));
        menuVideoAdsStage.setVisible(false);

        menuStage = new MenuStage(mainGame, new StretchViewport(mainGame.getWorldWidth(), mainGame.getWorldHeight()));
        menuStage.setVisible(true);
        // The menu owns input until an overlay takes it through one of the setters below.
        Gdx.input.setInputProcessor(menuStage);


        // Music starts every time a menu screen is built, including the return from the win panel.
        Assets.getInstance().playMusic();
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(Res.BG_RGBA.r, Res.BG_RGBA.g, Res.BG_RGBA.b, Res.BG_RGBA.a);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        {//actor act + paint
            menuStage.act();
            menuStage.draw();

            // Drawn every frame with no visibility check here, unlike the exit dialog below.
            menuVideoAdsStage.autoDraw();

        }

        // Drawn last so the dimmed dialog covers the menu.
        if (exitConfirmStage.isVisible()) {
            exitConfirmStage.act();
            exitConfirmStage.draw();
        }
    }

    @Override
    public void dispose() {
        if (null != menuStage) {
            menuStage.dispose();
        }
        if (null != exitConfirmStage) {
            exitConfirmStage.dispose();
        }
        if (null != menuVideoAdsStage) {
            menuVideoAdsStage.dispose();
        }
    }
    /**
     * Showing the dialog gives it input; hiding it returns input to the menu stage.
     */
    public void setShowExitConfirmStage(boolean show) {
        exitConfirmStage.setVisible(show);
        if (exitConfirmStage.isVisible()) {
            Gdx.input.setInputProcessor(exitConfirmStage);
        } else {
            Gdx.input.setInputProcessor(menuStage);
        }
    }

    /**
     * Like setShowExitConfirmStage, but for the video-ad stage.
     */
    public void setShowMenuVideoAdsStage(boolean show) {
        menuVideoAdsStage.setVisible(show);
        if (menuVideoAdsStage.isVisible()) {
            Gdx.input.setInputProcessor(menuVideoAdsStage);
        } else {
            Gdx.input.setInputProcessor(menuStage);
        }
    }
}
