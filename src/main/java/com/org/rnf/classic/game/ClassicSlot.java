/*
 * The libGDX game entry point. It keeps values handed over by the platform launcher. On create, it
 * builds the shared SpriteBatch and GameStateManager and pushes the splash screen. Each frame it
 * clears the screen and lets the state manager render with that batch.
 */
package com.org.rnf.classic.game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.org.rnf.classic.interfaces.AndroidActionResolver;
import com.org.rnf.classic.screen.SplashScreen;
import com.org.rnf.classic.states.GameStateManager;

public class ClassicSlot extends Game {
	private GameStateManager gsm;
	private SpriteBatch batch;
	public AndroidActionResolver androidResolver;
	public boolean isDataLoaded;
	public String path;
	public int orignalWidth;
	public int orignalHeight;

	public ClassicSlot(AndroidActionResolver pAndroidResolver, int orignalWidth,
			int orignalHeight, String path) {
		androidResolver = pAndroidResolver;
		this.path = path;
		this.orignalWidth = orignalWidth;
		this.orignalHeight = orignalHeight;
	}

	@Override
	public void create() {
		batch = new SpriteBatch();
		gsm = new GameStateManager();
		// Every frame is cleared to opaque red before the states draw.
		Gdx.gl.glClearColor(1, 0, 0, 1);
		// The splash screen gets the manager and this game object, which gives it access to the
		// resolver and the launcher values.
		gsm.push(new SplashScreen(gsm, this));

	}

	@Override
	public void render() {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		gsm.render(batch);
	}

	@Override
	public void resize(int width, int height) {
		// Width and height are dropped, because the manager's resize takes no arguments.
		gsm.resize();
	}

}
