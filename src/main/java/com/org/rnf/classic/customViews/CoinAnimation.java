/*
 * Plays a looping ten-frame coin animation that fills the camera's viewport. The constructor loads
 * coins1 to coins10 as frames and a separate sprite for the first image. Each draw call adds the
 * elapsed time and shows the matching frame. dispose frees the textures and the stage when the
 * animation is no longer needed.
 */
package com.org.rnf.classic.customViews;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class CoinAnimation {
	private Sprite spCoin;
	private TextureRegion[] coinTextureRegion = new TextureRegion[10];
	private Animation<TextureRegion> coinAnim;
	private Texture firstFrameTexture;
	private float stateTime = 0f;

	private Stage stage = new Stage();

	public CoinAnimation(OrthographicCamera camera) {

		// The new stage replaces whatever input processor was set before, as soon as this object
		// is built.
		Gdx.app.getInput().setInputProcessor(stage);

		// Each frame lasts 1/8 s, so the ten frames loop every 1.25 s.
		float fps = 1 / 8f;

		for (int i = 0; i < coinTextureRegion.length; i++) {
			coinTextureRegion[i] = new TextureRegion(new Texture("coin_anim/coins"
					+ (i + 1) + ".png"));
		}

		coinAnim = new Animation(fps, coinTextureRegion);
		coinAnim.setPlayMode(Animation.PlayMode.LOOP);

		// This texture is only the first image; draw() swaps the region to the current frame every
		// call, so dispose() frees it through firstFrameTexture.
		spCoin = getSprite("coin_anim/coins1.png");
		firstFrameTexture = spCoin.getTexture();

		// set coin in position
		spCoin.setSize(camera.viewportWidth, camera.viewportHeight);
		spCoin.setPosition(0, 0);

	}

	/**
	 * Opens and closes the batch itself, so callers must not call it between their own begin and
	 * end.
	 */
	public void draw(SpriteBatch batch) {
		batch.begin();
		stateTime += Gdx.graphics.getDeltaTime();
		// Picks the looping key frame. For example, at stateTime 1.3 s the index is (int)(1.3 /
		// 0.125) = 10, and 10 mod 10 = 0, which is the first frame again.
		spCoin.setRegion(coinAnim.getKeyFrame(stateTime, true));
		spCoin.draw(batch);
		batch.end();
	}

	private Sprite getSprite(String drawablePath) {
		Sprite sprite = new Sprite(new Texture(drawablePath));
		sprite.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		return sprite;
	}

	/**
	 * dispose coin animation resources
	 */
	public void dispose() {

		if (spCoin != null) {
			spCoin.getTexture().dispose();
			firstFrameTexture.dispose();
			spCoin = null;
		}

		for (int i = 0; i < coinTextureRegion.length; i++) {
			if (coinTextureRegion[i] != null) {
				coinTextureRegion[i].getTexture().dispose();
				coinTextureRegion[i] = null;
			}
		}

		for (int i = 0; i < coinAnim.getKeyFrames().length; i++) {
			if (coinAnim.getKeyFrames()[i] != null) {
				coinAnim.getKeyFrames()[i].getTexture().dispose();
				coinAnim.getKeyFrames()[i] = null;
			}
		}

		if (coinAnim != null) {
			coinAnim = null;
		}

		if (stage != null) {
			stage.dispose();
			stage = null;
		}
	}

}
