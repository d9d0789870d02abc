/*
 * libGDX game root: it sizes a world with a fixed width, loads assets and shows the menu screen.
 * It forwards game events to its BushEvent through publish. Assets must finish loading before
 * loadResources and the menu screen run.
 */
package com.minelix.game.chengyu;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.minelix.game.chengyu.model.EventEnum;
import com.minelix.game.chengyu.model.EventListener;
import com.minelix.game.chengyu.model.res.Res;
import com.minelix.game.chengyu.screen.MenuScreen;
import com.minelix.game.chengyu.util.Assets;

import java.util.Map;

public class MainGame extends Game {

	public static final String TAG = "ChengYu";

	/**
	 * Set only in create; both read 0 before that.
	 */
	private float worldWidth, worldHeight;

	public BushEvent event;

	private MenuScreen menuScreen;

	public MainGame(BushEvent event) {
		this.event = event;
	}

	@Override
	public void create() {
		Gdx.app.setLogLevel(Application.LOG_DEBUG);
		worldWidth = Res.FIX_WORLD_WIDTH;
		// Height keeps the screen aspect. For example, a width of 480 on a 1080×1920 screen gives
		// 480*1920/1080 = 853.33.
		worldHeight = worldWidth * Gdx.graphics.getHeight() / Gdx.graphics.getWidth();
		Gdx.app.log(TAG, "World Size: " + worldWidth + " * " + worldHeight);
		Assets asset = Assets.getInstance();
		// finishLoading blocks until queued assets are loaded; loadResources reads them afterward.
		asset.init(this).finishLoading();
		asset.loadResources();
		setScreen(menuScreen = new MenuScreen(this));
		// Catch the Android back key
		Gdx.input.setCatchBackKey(true);
	}

	@Override
	public void dispose() {
		super.dispose();
		// Game.dispose does not dispose the current screen, so the menu screen is released here
		// explicitly.
		if (menuScreen != null) {
			menuScreen.dispose();
		}
		Assets.getInstance().dispose();
	}

	public float getWorldWidth() {
		return worldWidth;
	}

	public float getWorldHeight() {
		return worldHeight;
	}

	public void publish(Object source, EventEnum event) {
		publish(source, event, null, null);
	}

	/**
	 * Wraps the event, params and callback in a new EventListener per call. On Android the
	 * receiver posts it to a handler, so the callback may run later on another thread.
	 */
	public void publish(Object source, EventEnum event, Map<String, Object> map, EventListener.Callback callback) {
		EventListener e = new EventListener();
		e.setEvent(event);
		e.setParams(map);
		e.setCallback(callback);
		this.event.notify(source, e);
	}

}
