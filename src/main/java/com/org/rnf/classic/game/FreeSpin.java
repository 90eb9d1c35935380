/*
 * Runs one spin of a prize wheel drawn over the screen: either a credit bonus wheel or a free-spin
 * wheel, as chosen by isBonus. The constructor sets the camera to a 1280x800 view, loads the
 * sprites and the button, and picks the landing segment in advance with a weighted random draw. A
 * click fixes the prize and starts the rotation. Each draw call then turns the wheel, slowing it
 * after the first full turn, until it passes the target. One second after it stops, the camera
 * returns to 1024x768, the prize goes to the lobby or game play screen, and the textures and stage
 * are disposed.
 */
package com.org.rnf.classic.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Timer;
import com.org.rnf.classic.helper.SoundManager;
import com.org.rnf.classic.screen.GamePlayScreen;
import com.org.rnf.classic.screen.LobbyScreen;
import com.org.rnf.classic.states.State;

import java.util.Random;

public class FreeSpin {
	private Sprite spScreenShot;
	private Animation<TextureRegion> bgAnim;
	private float stateTime = 0;
	private TextureRegion[] bgTextureRegions = new TextureRegion[4];
	private Stage stage;
	private SpriteDrawable btnSpinDrawable;
	private SpriteDrawable btnSpinDrawablePressed;
	private ImageButton btnSpin;

	/**
	 * Degrees the wheel turns on each draw call while spinning.
	 */
	private float rotationAngle;
	private boolean isSpinClickable = true;
	private boolean isRotate;

	private Sprite spBlackBg;
	private Sprite spBgFreeWheel;
	private Texture bgFreeWheelTexture;
	private Sprite spWheel;
	private Sprite spWheelCover;
	private int amount;
	/**
	 * The total turn, in degrees, at which the spin stops.
	 */
	private float degree;

	/**
	 * Credits for each of the 18 segments. Index i pairs with bonusWheelProb[i].
	 */
	private int physicalBonusWheel[] = { 40, 60, 20, 500, 10, 40, 20, 75, 150,
			10, 60, 20, 300, 10, 40, 20, 100, 10 };
	/**
	 * Relative weights that sum to 205. For example, segment 10 (60 credits) has weight 40, about
	 * a 20% chance.
	 */
	private int bonusWheelProb[] = { 13, 20, 20, 10, 5, 25, 1, 5, 30, 4, 40, 2,
			2, 20, 2, 1, 2, 3 };

	/**
	 * Free-spin counts for each segment of the free-spin wheel, paired by index with
	 * freeWheelProb.
	 */
	private int physicalFreeWheel[] = { 1, 5, 3, 7, 0, 2, 5, 0, 4, 1, 8, 2, 7,
			3, 4, 0, 2, 8 };
	/**
	 * Weights that sum to 25, so segment 0 is picked 4 times in 25.
	 */
	private int freeWheelProb[] = { 4, 1, 2, 1, 1, 1, 1, 1, 1, 3, 1, 2, 1, 1,
			1, 1, 1, 1 };

	private boolean startBonus = false;
	private OrthographicCamera camera;

	private int gamevalue;
	private boolean isBonus;

	private boolean isStartBgAnim;
	/**
	 * The landing segment index, drawn once in the constructor and reused by the click handler.
	 */
	private int random;

	private State state;
	private boolean isCallFromLobby;

	public boolean isStartBonus() {
		return startBonus;
	}

	public void setStartBonus(boolean startBonus) {
		this.startBonus = startBonus;
	}

	public FreeSpin(OrthographicCamera camera, State state, int gamevalue,
			boolean isBonus, boolean isCallFromLobby) {
		this.camera = camera;
		// The wheel layout assumes a 1280x800 view. The stop task later restores 1024x768.
		camera.setToOrtho(false, 1280, 800);
		camera.position.x = 1280 / 2;
		camera.position.y = 800 / 2;
		camera.update();
		stage = new Stage();
		// The stage must take input so that the spin button receives clicks.
		Gdx.app.getInput().setInputProcessor(stage);
		stage.getViewport().setCamera(camera);
		stage.getViewport().getCamera().update();
		this.gamevalue = gamevalue;
		this.isBonus = isBonus;
		this.state = state;
		this.isCallFromLobby = isCallFromLobby;

		stage.getViewport().setCamera(camera);

		// When launched from the lobby, a screenshot taken there becomes the backdrop.
		if (isCallFromLobby) {
			spScreenShot = new Sprite(new Texture(LobbyScreen.pixmapScreenShot));
			spScreenShot.setSize(camera.viewportWidth, camera.viewportHeight);
			spScreenShot.setPosition(0, 0);
		}

		spBlackBg = new Sprite(new Texture("black.png"));
		spBlackBg.setSize(camera.viewportWidth, camera.viewportHeight);
		// The black layer is half transparent over the lobby screenshot and fully opaque
		// otherwise.
		if (isCallFromLobby)
			spBlackBg.setAlpha(0.5f);
		spBlackBg.setPosition(0, 0);

		spBgFreeWheel = getSprite("freespin_drawables/free_spin_frame1.png");
		// drawBg swaps the sprite to the animation frames, so dispose() frees this texture through
		// bgFreeWheelTexture.
		bgFreeWheelTexture = spBgFreeWheel.getTexture();

		if (isBonus) {
			spWheel = getSprite("freespin_drawables/bonus_wheel.png");
			spWheelCover = getSprite("freespin_drawables/bonus_wheel_cover.png");
		} else {
			spWheel = getSprite("freespin_drawables/free_spin_wheel.png");
			spWheelCover = getSprite("freespin_drawables/free_spin_wheel_cover.png");
		}

		// The wheel is a square 60% of the viewport width, which is 768 px at 1280 wide.
		spWheel.setSize(camera.viewportWidth * 60 / 100, camera.viewportWidth * 60 / 100);

		// From the lobby the wheel sits low, at y = -384 + 87 = -297, so only its upper part is
		// visible. Otherwise it is centred vertically.
		spWheel.setPosition((camera.viewportWidth - spWheel.getWidth()) / 2,
				isCallFromLobby ? -spWheel.getHeight() / 2 + 87 : (camera.viewportHeight
						- spWheel.getHeight()) / 2);

		// Setting the origin at the centre makes the rotation turn the wheel in place.
		spWheel.setOrigin(spWheel.getWidth() / 2, spWheel.getHeight() / 2);

		spBgFreeWheel.setSize(camera.viewportWidth * 85 / 100, camera.viewportHeight);
		spBgFreeWheel.setPosition((camera.viewportWidth - spBgFreeWheel.getWidth()) / 2,
				(camera.viewportHeight - spBgFreeWheel.getHeight()) / 2);

		// The cover keeps the wheel's width, takes 76% of its height, and is aligned to the
		// wheel's top edge.
		spWheelCover.setSize(spWheel.getWidth(), spWheel.getHeight() * 76 / 100);

		spWheelCover.setPosition(
				spWheel.getX() + (spWheel.getWidth() - spWheelCover.getWidth()) / 2,
				spWheel.getY() + (spWheel.getHeight() - spWheelCover.getHeight()));

		btnSpinDrawable = getSpriteDrawable("freespin_drawables/bonus_spin_button.png");
		btnSpinDrawablePressed = getSpriteDrawablePressed("freespin_drawables/bonus_spin_button.png");

		btnSpin = new ImageButton(btnSpinDrawable, btnSpinDrawablePressed);
		btnSpin.setSize(209, 209);
		// The 209 px button is centred on the wheel.
		btnSpin.setPosition(spWheel.getX() + (spWheel.getWidth() - btnSpin.getWidth()) / 2,
				spWheel.getY() + (spWheel.getHeight() - btnSpin.getHeight()) / 2);

		float fps = 1 / 8f;

		for (int i = 0; i < bgTextureRegions.length; i++) {
			bgTextureRegions[i] = new TextureRegion(new Texture(
					"freespin_drawables/free_spin_frame" + (i + 1) + ".png"));
		}

		bgAnim = new Animation(fps, bgTextureRegions);
		bgAnim.setPlayMode(Animation.PlayMode.LOOP);

		onclick();
		stage.addActor(btnSpin);

		// The landing segment is chosen before any click, so the prize is known before the wheel
		// turns.
		random = getFallingIndex();
	}

	private void onclick() {

		btnSpin.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// draw sets isSpinClickable to false on its first spinning frame, so later clicks
				// are ignored.
				if (isSpinClickable) {
					SoundManager.getInstance().playClickSound();
					SoundManager.getInstance().startBonusSound();

					if (isBonus)
						amount = physicalBonusWheel[random];
					else
						amount = physicalFreeWheel[random];

					spWheel.setRotation(0);
					// Sets the starting speed: 7.5 × 1280 / 800 = 12 degrees per frame.
					rotationAngle = (7.5f * camera.viewportWidth) / camera.viewportHeight;
					// The stop angle is 360 − 20·random plus two full turns. For example, random =
					// 2 gives 320 + 720 = 1040 degrees.
					degree = 360 - (random * 20);
					degree += 360 * 2;
					setRotationStatus(true);
				}
			}
		});
	}

	public void draw(SpriteBatch batch) {
		if (isCallFromLobby) {
			spScreenShot.draw(batch);
		}

		spBlackBg.draw(batch);

		drawBg(batch);

		if (isRotate) {
			isSpinClickable = false;

			// After the first full turn, the speed drops by 0.2 each frame while it is above 3.
			// Starting from 12, that takes about 45 frames.
			if (spWheel.getRotation() <= -360 && rotationAngle > 3)
				rotationAngle -= 0.2f;

			// Rotation goes more negative each frame. The wheel keeps turning until it has passed
			// −degree, so the final position can overshoot by up to one step.
			if (spWheel.getRotation() >= -degree) {
				spWheel.rotate(-rotationAngle);
			} else {
				// Clearing isRotate means this branch schedules the result task only once. The
				// background light animation starts at the same moment.
				isRotate = false;
				isStartBgAnim = true;

				Timer.schedule(new Timer.Task() {
					@Override
					public void run() {
						setStartBonus(false);
						SoundManager.getInstance().stopBonusSound();
						camera.setToOrtho(false, 1024, 768);
						camera.position.x = 1024 / 2;
						camera.position.y = 768 / 2;
						camera.update();

						// The cast relies on isCallFromLobby matching the kind of State passed to
						// the constructor.
						if (isCallFromLobby) {
							((LobbyScreen) state)
									.showCongoPopup(amount, "YOU HAVE WON\n" + amount
											+ " CREDITS", 0);
						} else {
							((GamePlayScreen) state).updateBonusAmountOrFreeSpin(amount);
						}

						// After this, the sprites and stage are null, so draw and drawButton must
						// not run again.
						dispose();

					}
				}, 1);
			}
		}

		spWheel.draw(batch);
		spWheelCover.draw(batch);
	}

	private void drawBg(SpriteBatch batch) {
		// The background frames advance only after the wheel has stopped.
		if (isStartBgAnim) {
			stateTime += Gdx.graphics.getDeltaTime();
			spBgFreeWheel.setRegion(bgAnim.getKeyFrame(stateTime, true));
		}

		// The animated frame is drawn only outside the lobby, although its timer still runs.
		if (!isCallFromLobby)
			spBgFreeWheel.draw(batch);
	}

	// weighted random pick of the wheel segment the spin lands on
	private int getFallingIndex() {
		// Makes a weighted pick: num falls in 0..range−1, where range is the weight total (205 for
		// the bonus wheel, 25 for the free wheel), and is then mapped to a segment.
		if (isBonus) {
			Integer range = 0;

			for (int i = 0; i < bonusWheelProb.length; i++) {
				range += bonusWheelProb[i];
			}

			int num = new Random().nextInt(Integer.MAX_VALUE);
			num = num % range;
			return fallingIndexOfNumber(num, bonusWheelProb);
		} else {
			Integer range = 0;

			for (int i = 0; i < freeWheelProb.length; i++) {
				range += freeWheelProb[i];
			}
			int num = new Random().nextInt(Integer.MAX_VALUE);
			num = num % range;
			return fallingIndexOfNumber(num, freeWheelProb);
		}
	}

	/**
	 * Walks the running total of weights and returns the first index whose total exceeds num. For
	 * example, on the free wheel with num = 6, the totals 4, 5 and 7 stop at index 2, which gives
	 * physicalFreeWheel[2] = 3 spins. Because num is always below the full total, idx stays inside
	 * the array.
	 */
	private Integer fallingIndexOfNumber(Integer num, int[] probWheel) {
		Integer idx = 0;
		Integer range = 0;

		for (Integer number : probWheel) {
			range += number;
			if (num < range) {
				break;
			}
			idx++;
		}

		return idx;
	}

	public void setRotationStatus(boolean isRotate) {
		this.isRotate = isRotate;
	}

	/**
	 * Acts and draws the stage that holds the spin button, using the stage's own batch rather than
	 * the one passed to draw.
	 */
	public void drawButton() {
		stage.act();
		stage.draw();
	}

	private Sprite getSprite(String drawablePath) {

		Sprite sprite = new Sprite(new Texture(drawablePath));
		sprite.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		return sprite;
	}

	private SpriteDrawable getSpriteDrawable(String drawablePath) {
		Sprite sprite = new Sprite(new Texture(drawablePath));
		sprite.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		return new SpriteDrawable(sprite);
	}

	private SpriteDrawable getSpriteDrawablePressed(String drawablePath) {

		Sprite sprite = new Sprite(new Texture(drawablePath));
		sprite.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		return new SpriteDrawable(getActiveSprite(sprite));
	}

	/**
	 * Sets alpha to 0.7 on the given sprite itself, so the pressed image draws dimmer than the
	 * normal one.
	 */
	private Sprite getActiveSprite(Sprite pSprite) {

		Sprite sprite = pSprite;
		Color color = sprite.getColor();
		color.a = 0.7f;
		sprite.setColor(color);
		return sprite;
	}

	/**
	 * dispose Free spin resources
	 */
	@SuppressWarnings("deprecation")
	private void dispose() {

		// Runs from the stop task. Each field is checked for null before it is freed and then
		// cleared.
		if (spScreenShot != null) {
			spScreenShot.getTexture().dispose();
			spScreenShot = null;
		}

		if (spBlackBg != null) {
			spBlackBg.getTexture().dispose();
			spBlackBg = null;
		}

		if (spBgFreeWheel != null) {
			spBgFreeWheel.getTexture().dispose();
			bgFreeWheelTexture.dispose();
			spBgFreeWheel = null;
		}

		if (spWheel != null) {
			spWheel.getTexture().dispose();
			spWheel = null;
		}

		if (spWheelCover != null) {
			spWheelCover.getTexture().dispose();
			spWheelCover = null;
		}

		if (btnSpinDrawable != null) {
			btnSpinDrawable.getSprite().getTexture().dispose();
			btnSpinDrawable = null;
		}

		if (btnSpinDrawablePressed != null) {
			btnSpinDrawablePressed.getSprite().getTexture().dispose();
			btnSpinDrawablePressed = null;
		}

		if (btnSpin != null) {
			// Removes the button's listeners and actions, so the click handler no longer fires.
			btnSpin.clear();
			btnSpin = null;
		}

		for (int i = 0; i < bgTextureRegions.length; i++) {
			if (bgTextureRegions[i] != null) {
				bgTextureRegions[i].getTexture().dispose();
				bgTextureRegions[i] = null;
			}
		}

		if (bgAnim != null) {
			for (int i = 0; i < bgAnim.getKeyFrames().length; i++) {
				if (bgAnim.getKeyFrames()[i] != null) {
					bgAnim.getKeyFrames()[i].getTexture().dispose();
					bgAnim.getKeyFrames()[i] = null;
				}
			}
		}

		if (bgAnim != null) {
			bgAnim = null;
		}

		if (stage != null) {
			stage.dispose();
			stage = null;
		}

	}

}
