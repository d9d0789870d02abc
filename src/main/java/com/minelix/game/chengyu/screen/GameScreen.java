/*
 * Runs one level of play: a game board stage plus two overlays, an ad confirmation and a level-won
 * panel, all sized to the same world. The screen registers itself in GameData so that stages can
 * reach it and ask it to show or hide an overlay. Each show or hide call also moves input to the
 * stage now in front, so a covered stage receives no touches. Rendering draws the background, then
 * the board, then whichever overlays are visible, which keeps overlays on top.
 */
package com.minelix.game.chengyu.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.minelix.game.chengyu.MainGame;
import com.minelix.game.chengyu.data.GameData;
import com.minelix.game.chengyu.data.modal.LevelItem;
import com.minelix.game.chengyu.model.res.Res;
import com.minelix.game.chengyu.stage.AdsConfirmStage;
import com.minelix.game.chengyu.stage.GameStage;
import com.minelix.game.chengyu.stage.GameWinStage;
import com.minelix.game.chengyu.util.Assets;

/**
 * Owns the batch, background texture and three stages, and frees them all in dispose.
 */
public class GameScreen extends ScreenAdapter {

    SpriteBatch batch;

    private Texture bgImage;

    private GameStage gameStage;
    private AdsConfirmStage adsConfirmStage;
    private GameWinStage gameWinStage;

    private MainGame mainGame;

    public GameScreen(MainGame mainGame) {
        this.mainGame = mainGame;
        init();
        // Registration happens only after init, so the stages built there cannot reach this screen
        // through GameData while they are being constructed.
        GameData.getInstance().setGameScreen(this);
    }

    private void init() {
        batch = new SpriteBatch();
        // The background is drawn in world units, like the stages.
        batch.getProjectionMatrix().setToOrtho2D(0, 0, mainGame.getWorldWidth(), mainGame.getWorldHeight());


        gameStage = new GameStage(mainGame, new StretchViewport(mainGame.getWorldWidth(), mainGame.getWorldHeight()));

        adsConfirmStage = new AdsConfirmStage(mainGame, new StretchViewport(mainGame.getWorldWidth(), mainGame.getWorldHeight()));
        // Overlays start hidden; render skips hidden overlays, so they neither draw nor run
        // actions until shown.
        adsConfirmStage.setVisible(false);

        gameWinStage = new GameWinStage(mainGame, new StretchViewport(mainGame.getWorldWidth(), mainGame.getWorldHeight()));
        gameWinStage.setVisible(false);

        bgImage = new Texture(Gdx.files.internal(Res.Imgs.BG0));
        // The board gets input first; the overlay methods below hand it back when they close.
        Gdx.input.setInputProcessor(gameStage);
    }

    public void showGameOverStage(LevelItem item) {
        // Progress is saved before the panel opens, so the level counts as done even if the player
        // leaves from the win panel.
        Assets.getInstance().saveLevel(item.getLvl());
        gameWinStage.show(item);
        gameWinStage.setVisible(true);
        // Only the win panel receives input now, so the board underneath cannot be tapped.
        Gdx.input.setInputProcessor(gameWinStage);
    }

    /**
     * One entry point for both directions: true gives input to the ad dialog, false returns it to
     * the board.
     */
    public void showAdsConfirmStage(boolean show) {
        adsConfirmStage.setVisible(show);
        if (adsConfirmStage.isVisible()) {
            Gdx.input.setInputProcessor(adsConfirmStage);
        } else {
            setGameStateRun();
            Gdx.input.setInputProcessor(gameStage);
        }
    }

    public void setGameStateRun(){

    }

    /**
     * The panel's result cells are cleared here, so the next show starts from an empty result.
     */
    public void hideGameOverStage() {
        gameWinStage.setVisible(false);
        gameWinStage.hide();
        setGameStateRun();
        Gdx.input.setInputProcessor(gameStage);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(Res.BG_RGBA.r, Res.BG_RGBA.g, Res.BG_RGBA.b, Res.BG_RGBA.a);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        //paint BG
        batch.begin();
        // Stretched over the whole world, whatever the texture's own size.
        batch.draw(bgImage, 0, 0,mainGame.getWorldWidth(),mainGame.getWorldHeight());
        batch.end();

        {//actor act + paint
            gameStage.act();
            gameStage.draw();
        }

        // Overlays are drawn after the board so they cover it, and act only while visible.
        if (adsConfirmStage.isVisible()) {
            adsConfirmStage.act();
            adsConfirmStage.draw();
        }

        if (gameWinStage.isVisible()) {
            gameWinStage.act();
            gameWinStage.draw();
        }
    }

    @Override
    public void dispose() {
        if (null != gameStage) {
            gameStage.dispose();
        }
        if (null != gameWinStage) {
            gameWinStage.dispose();
        }

        if (null != adsConfirmStage) {
            adsConfirmStage.dispose();
        }

        // The batch and bgImage are not null-checked because init always creates them.
        batch.dispose();
        bgImage.dispose();
    }

    public GameStage getGameStage() {
        return gameStage;
    }
}
