/*
 * Shows a timed coin-deal popup over a dimmed screen. Construction builds the sprites, buttons and
 * font, picks the background and prices, and starts a countdown. The background comes from a
 * downloaded deal image when running on Android, online, with an image URL from the resolver;
 * otherwise a bundled image is used. A persisted deadline in GamePreferenceHandler feeds a libGDX
 * Timer task that rewrites timeText every second. Callers call draw and then drawButtons each
 * frame, and the close button hands control back to the screen picked by callFrom before freeing
 * all resources.
 */
package com.org.rnf.classic.popups;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;
import com.org.rnf.classic.game.ClassicSlot;
import com.org.rnf.classic.handler.Assets;
import com.org.rnf.classic.handler.GamePreferenceHandler;
import com.org.rnf.classic.helper.SoundManager;
import com.org.rnf.classic.screen.GamePlayScreen;
import com.org.rnf.classic.screen.LobbyScreen;
import com.org.rnf.classic.screen.MegaSlotScreen;
import com.org.rnf.classic.screen.SlidingDiamondScreen;
import com.org.rnf.classic.states.State;
import com.org.rnf.classic.utils.UtilitiesCore;

import java.util.Calendar;

public class DealPopup 
{
	private OrthographicCamera camera;
	private Stage stage;
	private boolean isCongoVisible = false;
	private Texture bgTexture;
	private Sprite spDealPopupBg, spTransparent, loader;
	private SpriteDrawable btnBuyCoinDrawable, btnBuyCoinDrawablePressed, btnCrossDrawable, btnCrossDrawablePressed;
	private ImageButton btnBuyCoins, btnCross;
	private BitmapFont   timeTextFont;
	private String timeText = "30:00";
	private int count=0;
	private Timer timerForBonus = new Timer();
	private Timer.Task mTimerTask;
	/**
	 * 30 minutes plus 2 seconds, i.e. 1,802,000 ms added to the current time to form a new deal
	 * deadline.
	 */
	private long DEAL_TIME = 1800 * 1000 + 2000;
	/**
	 * One day plus 2 seconds (86,402,000 ms), multiplied by a day count when the days deadline is
	 * stored.
	 */
	private long DEAL_DAYS = 24*60*60*1000 + 2000;
	private long buyCoins;
	private ClassicSlot game;
	private State state;
	private String imageUrl = null;
	private boolean isBuyer = false;
	private int callFrom,productNumber=0;
	

	/**
	 * The stage becomes the input processor, taking input from whatever held it before, and shares
	 * the caller's camera so button positions match the sprite coordinates. callFrom selects the
	 * screen class that state is cast to: 1 LobbyScreen, 2 GamePlayScreen, 3 MegaSlotScreen, 4
	 * SlidingDiamondScreen.
	 */
	public DealPopup(ClassicSlot game, OrthographicCamera camera, State state, int callFrom) {
		this.camera = camera;
		this.game = game;
		this.state = state;
		this.callFrom = callFrom;
		stage = new Stage();
		Gdx.app.getInput().setInputProcessor(stage);
		stage.getViewport().setCamera(camera);
		stage.getViewport().getCamera().update();

		spTransparent = getSprite("other/trans_bg.png");
		spTransparent.setSize(camera.viewportWidth, camera.viewportHeight);
		spTransparent.setAlpha(0.7f);
		spTransparent.setPosition(0, 0);

		loader = getSprite("other/loader.png");
		loader.setSize(loader.getWidth(), loader.getHeight());
		loader.setOrigin(loader.getWidth() / 2, loader.getHeight() / 2);
		loader.setPosition((camera.viewportWidth - loader.getWidth()) / 2,(camera.viewportHeight - loader.getHeight()) / 2);

		// Sets productNumber, buyCoins and imageUrl as well as the background, so it must run
		// before any buy click can happen.
		checkDealTextureBg();
		
		btnBuyCoinDrawable = getSpriteDrawable("dealpopup/deal_buycoin_button.png");
		btnBuyCoinDrawablePressed = getSpriteDrawable("dealpopup/deal_buycoinpress_button.png");
		btnBuyCoins = new ImageButton(btnBuyCoinDrawable, btnBuyCoinDrawablePressed);
		btnBuyCoins.setSize(250, 70);
		btnBuyCoins.setPosition(557, 152);

		btnCrossDrawable = getSpriteDrawable("dealpopup/deal_cross_button.png");
		btnCrossDrawablePressed = getSpriteDrawable("dealpopup/deal_cross_button_pressed.png");
		btnCross = new ImageButton(btnCrossDrawable, btnCrossDrawablePressed);
		btnCross.setSize(70, 77);
		btnCross.setPosition(850, 610);
		onClick();

		stage.addActor(btnBuyCoins);
		stage.addActor(btnCross);

		initFont();
		startDealCounter();
	}

	/**
	 * isBuyer is refreshed only on Android and otherwise stays false, giving the non-buyer image.
	 * The downloaded image is used only when the device is online, a URL exists for the player's
	 * group and Assets already holds textureDeal; every other case falls back to the bundled
	 * image.
	 */
	private void checkDealTextureBg() {
		if (Gdx.app.getType() == ApplicationType.Android) {
			isBuyer = game.androidResolver.isBuyer();
		}
		if (Gdx.app.getType() == ApplicationType.Android&& game.androidResolver.isOnline() && checkIfImageUrlNotNull(isBuyer)) {
			if (Assets.getInstance().textureDeal != null) {
				initDealBg();
			} else {
				initDealBgFromAsset();
			}
		} else {
			initDealBgFromAsset();
		}
	}

	/**
	 * Returns true and fills productNumber, buyCoins and imageUrl from the resolver for the
	 * player's group. productNumber is 6 minus the resolver's number, so a resolver value of 4
	 * gives 2. Returns false and leaves the fields unchanged when that group has no URL.
	 */
	private boolean checkIfImageUrlNotNull(boolean isBuyer) {
		boolean z = true;
		if (isBuyer && game.androidResolver.getBuyerImageUrl() != null) {
			productNumber = 6 - game.androidResolver.getDealBuyerProductNo();
			buyCoins = game.androidResolver.getDealBuyerCoins();
			imageUrl = game.androidResolver.getBuyerImageUrl();
		} else if (!isBuyer && game.androidResolver.getNonBuyerImageUrl() != null) {
			productNumber = 6 - game.androidResolver.getDealNonBuyerProductNo();
			buyCoins = game.androidResolver.getDealNonBuyerCoins();
			imageUrl = game.androidResolver.getNonBuyerImageUrl();
		} else {
			z = false;
		}
		return z;
	}

	private void initFont() {
		FileHandle textFontFile = Gdx.files.internal("fonts/congo_text_font.TTF");
		// The font is generated at size 160 and scaled by 0.25, so it draws at about 40 units.
		// Linear filtering smooths the downscaled glyphs.
		timeTextFont = UtilitiesCore.generateFont(new FreeTypeFontGenerator(textFontFile), 160);
		timeTextFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		timeTextFont.getData().setScale(0.25f, 0.25f);
		timeTextFont.setColor(new Color(0xFFFFFFFF));	
	}

	/**
	 * If the stored deadline is still ahead, the countdown starts with the remaining milliseconds.
	 * Otherwise a new deadline of now plus DEAL_TIME is saved. On Android, a buyer also gets a
	 * days deadline: with a flag of 2 it is now plus 172,804,000 ms, and with a flag of 0 or less
	 * it is three days. The recursive call then finds the fresh deadline in the future and
	 * schedules the countdown.
	 */
	private void startDealCounter() {
		long timeToComplete = GamePreferenceHandler.getInstance().getDealTimeToComplete();
		long timeNow = Calendar.getInstance().getTimeInMillis();
		long timeDiff = timeToComplete - timeNow;
		if (timeDiff > 0) {
			timertaskBonus(timeDiff);
		} else {
			GamePreferenceHandler.getInstance().setDealTimeToComplete(Calendar.getInstance().getTimeInMillis() + DEAL_TIME);
			if (Gdx.app.getType() == ApplicationType.Android) {
				if (game.androidResolver.isBuyer() && game.androidResolver.getDealBuyerFlag() > 0) {
					GamePreferenceHandler.getInstance().setDealDaysToComplete(
									Calendar.getInstance().getTimeInMillis() + (DEAL_DAYS * game.androidResolver.getDealBuyerFlag()));
				} else if (game.androidResolver.isBuyer() && game.androidResolver.getDealBuyerFlag() <= 0) {
					GamePreferenceHandler.getInstance().setDealDaysToComplete(
									Calendar.getInstance().getTimeInMillis() + (3 * DEAL_DAYS));
				}
			}
			startDealCounter();
		}
	}

	/**
	 * The task runs at once and then every second, and it counts from the fixed timeDiff rather
	 * than rereading the clock. With timeDiff 1,802,000 the first run shows 1802 - 1 = 1801
	 * seconds. Once the remainder reaches 0 the task clears the timer, cancels itself and shows
	 * 00:00.
	 */
	private void timertaskBonus(final long timeDiff) {
		count = 0;
		mTimerTask = new Timer.Task() {
			@Override
			public void run() {
				count += 1;
				int totaltime1 = (int) (timeDiff / 1000) - count + 0;

				if (totaltime1 > 0) {
					timeText = UtilitiesCore.getminutes(totaltime1) + ":" + UtilitiesCore.getSeconds(totaltime1);
				} else {
					timerForBonus.clear();
					mTimerTask.cancel();
					timeText = "00:00";
				}
			}
		};
		timerForBonus.scheduleTask(mTimerTask, 0, 1);
	}

	/**
	 * Called on resume. It frees the old background and re-decides image and prices, since online
	 * status or resolver data may have changed. Any scheduled task is cancelled first, because two
	 * tasks would both increment the shared count. The stage then takes input back.
	 */
	public void startBonusAfterResume() {
		if (bgTexture != null) {
			bgTexture.dispose();
			bgTexture = null;
		}
		checkDealTextureBg();
		if (mTimerTask != null && mTimerTask.isScheduled()) {
			mTimerTask.cancel();
			mTimerTask = null;
		}
		startDealCounter();
		Gdx.app.getInput().setInputProcessor(stage);
	}

	private void onClick() {
		btnBuyCoins.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				SoundManager.getInstance().playClickSound();
				if (Gdx.app.getType() == ApplicationType.Android) {					
					// Forwards the coin amount and productNumber chosen by the last background
					// path to the resolver. On other platforms a click only plays the sound.
					game.androidResolver.setDealBuyCoins(buyCoins);
					game.androidResolver.inappPurchaseClick(productNumber, 1, buyCoins);
				}
			}
		});

		btnCross.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				SoundManager.getInstance().playClickSound();
				// The screen is notified and, from the lobby, the next popup is shown before
				// dispose runs, because dispose nulls the stage and buttons this listener belongs
				// to.
				setDealPopupVisiblity(false);
				updatePurchaseAmount();
				if (callFrom == 1) {
					((LobbyScreen) state).showBribePopup();
				}
				dispose();
			}
		});
	}

	/**
	 * Refreshes the purchased balance on the calling screen; the lobby also restarts its own deal
	 * counter. A callFrom outside 1 to 4 does nothing.
	 */
	private void updatePurchaseAmount() {
		if (callFrom == 1) {
			((LobbyScreen) state).startDealCounter();
			((LobbyScreen) state).updatePurchasedBalance();
		} else if (callFrom == 2) {
			((GamePlayScreen) state).updatePurchasedBalance();
		} else if (callFrom == 3) {
			((MegaSlotScreen) state).updatePurchasedBalance();
		} else if (callFrom == 4) {
			((SlidingDiamondScreen) state).updatePurchasedBalance();
		}
	}

	/**
	 * On Android the raw bytes from the resolver are decoded into a Pixmap and uploaded as a
	 * texture. The Pixmap is freed right after, since the Texture keeps its own copy.
	 */
	private void initDealBg() {
		if (Gdx.app.getType() == ApplicationType.Android) {
			byte[] textureDealByte = game.androidResolver.getTextureDealBytes();
			Pixmap pixmap = new Pixmap(textureDealByte, 0, textureDealByte.length);
			bgTexture = new Texture(pixmap);
			pixmap.dispose();
		} else {
			bgTexture = Assets.getInstance().textureDeal;
		}
		spDealPopupBg = new Sprite(bgTexture);
		spDealPopupBg.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		spDealPopupBg.setSize(800, 630);
		spDealPopupBg.setPosition((camera.viewportWidth - spDealPopupBg.getWidth())/ 2, 
				                  (camera.viewportHeight - spDealPopupBg.getHeight()) / 2);
	}

	/**
	 * Clears imageUrl so draw never waits for a download, and uses fixed product numbers, coin
	 * amounts and images for buyers and non-buyers.
	 */
	private void initDealBgFromAsset() {
		imageUrl = null;
		if (isBuyer) {
			productNumber = 2;
			buyCoins = 2750000;
			bgTexture = new Texture("dealpopup/deal_ad_1_background.png");
		} else {
			productNumber = 4;
			buyCoins = 440000;
			bgTexture = new Texture("dealpopup/deal_ad_0_background.png");
		}
		spDealPopupBg = new Sprite(bgTexture);
		spDealPopupBg.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		spDealPopupBg.setSize(800, 630);
		spDealPopupBg.setPosition(
				        (camera.viewportWidth - spDealPopupBg.getWidth()) / 2,
				        (camera.viewportHeight - spDealPopupBg.getHeight()) / 2);
	}

	/**
	 * Only stores the flag; the caller decides whether to draw from it.
	 */
	public void setDealPopupVisiblity(boolean status) {
		isCongoVisible = status;
	}

	public boolean getDealPopupVisiblity() {
		return isCongoVisible;
	}

	/**
	 * Expects the batch to be already begun, as Sprite.draw requires. While a URL is set and the
	 * image is not yet downloaded, the loader is drawn and turns 5 degrees each frame in place of
	 * the background.
	 */
	public void draw(SpriteBatch batch) {
		spTransparent.draw(batch);
		if (imageUrl != null && !Assets.getInstance().isDealImageDownloaded) {
			loader.setRotation(loader.getRotation() + 5.0F);
			loader.draw(batch);
		} else {
			spDealPopupBg.draw(batch);
		}
	}

	/**
	 * Draws and updates the buttons only once the background is shown. It must be called with the
	 * batch ended, because drawText begins and ends it itself.
	 */
	public void drawButtons(SpriteBatch batch) {
		if (imageUrl != null && !Assets.getInstance().isDealImageDownloaded) {} else {
			drawText(batch);
			stage.act();
			stage.draw();
		}
	}

	/**
	 * The text is drawn at a fixed point inside the popup, left aligned and wrapping within 200
	 * units.
	 */
	private void drawText(SpriteBatch batch) {
		GlyphLayout glyphLayout = new GlyphLayout();
		glyphLayout.setText(timeTextFont, timeText);
		batch.begin();
		timeTextFont.draw(batch, timeText, 580, 310, 200, Align.left, true);
		batch.end();

	}

	/**
	 * Each call loads a new texture owned by the returned sprite; dispose releases it.
	 */
	private Sprite getSprite(String drawablePath) {
		Sprite sprite = new Sprite(new Texture(drawablePath));
		sprite.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		return sprite;
	}

	private SpriteDrawable getSpriteDrawable(String drawablePath) {
		Sprite sprite = new Sprite(new Texture(drawablePath));
		sprite.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		return new SpriteDrawable(sprite);
	}

	/**
	 * The timer is stopped first so no tick runs after teardown. Each resource is nulled after
	 * release, and the null checks keep a repeated release from running again. The popup must not
	 * be drawn after this.
	 */
	private void dispose() {
		if (mTimerTask != null && mTimerTask.isScheduled()) {
			mTimerTask.cancel();
			mTimerTask = null;
		}

		if (timerForBonus != null) {
			timerForBonus.clear();
			timerForBonus = null;
		}

		if (spTransparent != null) {
			spTransparent.getTexture().dispose();
			spTransparent = null;
		}

		if (loader != null) {
			loader.getTexture().dispose();
			loader = null;
		}

		if (spDealPopupBg != null) {
			spDealPopupBg.getTexture().dispose();
			spDealPopupBg = null;
		}

		UtilitiesCore.disposeButtonTextures(btnCross);

		if (btnBuyCoinDrawable != null) {
			btnBuyCoinDrawable.getSprite().getTexture().dispose();
			btnBuyCoinDrawable = null;
		}

		if (btnBuyCoinDrawablePressed != null) {
			btnBuyCoinDrawablePressed.getSprite().getTexture().dispose();
			btnBuyCoinDrawablePressed = null;
		}

		if (btnBuyCoins != null) {
			btnBuyCoins.clear();
			btnBuyCoins = null;
		}

		if (timeTextFont != null) {
			timeTextFont.dispose();
			timeTextFont = null;
		}
		if (timeTextFont != null) {
			timeTextFont.dispose();
			timeTextFont = null;
		}

		if (stage != null) {
			stage.dispose();
			stage = null;
		}
	}
}
