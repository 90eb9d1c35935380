/*
 * Runs a three-reel slot machine screen on libGDX. The constructor loads fonts, the paytable, reel
 * weights and sprites, and render redraws every frame in a fixed order: background, spinning blur
 * strips, clipped symbol buttons, controls, glows, effects, text and popups. A spin goes from
 * spinButtonPressed to a CSMatrix result and then through chained Timer tasks that stop the reels
 * at staggered delays; the last one calls getResult, which pays through CSHandEvaluator and starts
 * a frame-driven count-up into the credits. Shared flags (isScroll, the per-reel scroll and finish
 * flags, isstartIncrmnt, isExcitementElmnt, isAutoSpin) carry state between timer callbacks, click
 * listeners and render. On Android, balance, bets and wins go through AndroidActionResolver;
 * elsewhere only in-memory values change.
 */
package com.org.rnf.classic.screen;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.Timer.Task;
import com.org.rnf.classic.game.ClassicSlot;
import com.org.rnf.classic.handler.GamePreferenceHandler;
import com.org.rnf.classic.handler.GlobalVariable;
import com.org.rnf.classic.helper.ConstantsCore;
import com.org.rnf.classic.helper.SoundManager;
import com.org.rnf.classic.interfaces.AndroidActionResolver;
import com.org.rnf.classic.pojo.CSAppHelper;
import com.org.rnf.classic.pojo.CSElement;
import com.org.rnf.classic.pojo.CSHandEvaluator;
import com.org.rnf.classic.pojo.CSHandOut;
import com.org.rnf.classic.pojo.CSLine;
import com.org.rnf.classic.pojo.CSMatrix;
import com.org.rnf.classic.pojo.CSPaidLine;
import com.org.rnf.classic.pojo.PayDataPOJO;
import com.org.rnf.classic.pojo.PayDataPOJO1;
import com.org.rnf.classic.popups.DealPopup;
import com.org.rnf.classic.popups.GetChipsPopup;
import com.org.rnf.classic.popups.LowChipsPopup;
import com.org.rnf.classic.popups.SpecialBuyPopup;
import com.org.rnf.classic.states.GameStateManager;
import com.org.rnf.classic.states.State;
import com.org.rnf.classic.utils.UtilitiesCore;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class MegaSlotScreen extends State {

	private final ClassicSlot game;
	private AndroidActionResolver androidInterface;
	/**
	 * Holds the buttons and wheel items so they can receive input; render draws them itself and
	 * nothing in this screen calls draw or act on the stage.
	 */
	private Stage stage;

	private Texture glowTextureGreen;
	private Texture glowTextureBlue;
	
	private BitmapFont normalFont;
	private BitmapFont smallDigitalFont;
	private GlyphLayout glyphForOnePayline;
	private GlyphLayout glyphLayout;

	private boolean isPaytableVisible;

	/**
	 * Bet ladder. betIndex points into it, and every assignment to betValue reads
	 * betRange[betIndex]. A step up is allowed only when the next rung fits in totalCreditsValue.
	 */
	private int betRange[] = { 1, 5, 10, 50, 100, 500, 1000, 5000, 10000, 100000, 1000000 };
	private int betIndex = 0;
	private long betValue;

	private long winAmount;
	/**
	 * Starting credits. On Android, updatePurchasedBalance replaces this with the stored balance
	 * in the constructor, and each spin reloads it from preferences.
	 */
	private long totalCreditsValue = 2500;
	/**
	 * Initial symbol id for each of the nine wheel items, in the reel-major order index = reel * 3
	 * + row used throughout, with row 0 at the bottom.
	 */
	private int[] defaultElements = { -4, -3, -4, -4, -3, -4, -4, -3, -4 };
	private ArrayList<PayDataPOJO1> paytableData = new ArrayList<PayDataPOJO1>();
	private Sprite megaSlotBg;

	private CSMatrix matrix;

	
	private float wheelItemWid;
	private float wheelItemHgt;
	
	public SpriteDrawable spinNormal;
	public SpriteDrawable spinActive;
	public SpriteDrawable autoSpinNormal;
	public SpriteDrawable autoSpinActive;

	public SpriteDrawable paytableNormal;
	public SpriteDrawable paytableActive;
	public SpriteDrawable betMinusNormal;
	public SpriteDrawable betMinusActive;
	public SpriteDrawable betPlusNormal;
	public SpriteDrawable betPlusActive;
	public SpriteDrawable buyCreditNormal;
	public SpriteDrawable buyCreditActive;
	public SpriteDrawable betMaxNormal;
	public SpriteDrawable betMaxActive;
	public SpriteDrawable lobbyNormal;
	public SpriteDrawable lobbyActive;
	public SpriteDrawable btnBackToGame;
	public SpriteDrawable btnBackToGamePressed;

	private ImageButton btnSpin;
	private ImageButton btnPaytable;
	private ImageButton btnBetMinus;
	private ImageButton btnBetPLus;
	private ImageButton btnBuyCredit;
	private ImageButton btnGetChips;
	private ImageButton btnBetMax;
	private ImageButton btnLobby;
	
	private ImageButton btnBackTogame;
	private ImageButton.ImageButtonStyle spinStyle;
	private ImageButton.ImageButtonStyle autoSpinStyle;

	
	/**
	 * Symbol buttons, three per reel: indices 0–2 are the left reel, 3–5 the middle and 6–8 the
	 * right, each column stacked upward by row.
	 */
	private ImageButton[] wheelItems = new ImageButton[9];
	/**
	 * Blur strips shown while a reel spins, two per reel (0–1, 2–3, 4–5), placed one above the
	 * other so that together they wrap into a continuous scroll.
	 */
	private Sprite[] megaSlotBlure = new Sprite[6];
	private Sprite spGlowImagePayTable;
	private Sprite spGlowImageBetMinus;
	private Sprite spGlowImageBetPlus;
	private Sprite spGlowBuyCredit;
	private Sprite spGlowImageBetMax;
	private Sprite spGlowImageSpin;
	private Sprite spFrameGlow1 ;
	private Sprite spFrameGlow2 ;
	private Sprite spFrameGlow3 ;

	/**
	 * Maps each symbol id from GlobalVariable.MEGASLOT_ICON_ID to its drawable; updateResultItems
	 * swaps these into the wheel items' styles.
	 */
	private HashMap<Integer, SpriteDrawable> megaSlotDrawableMap = new HashMap<Integer, SpriteDrawable>();

	
	/**
	 * Part of winAmount already added to the credits by the count-up. winAmount -
	 * incrementedAmount is what leaving or spinning again must still credit.
	 */
	private long incrementedAmount;
	private long allTimeBet;
	private long allTimeWin;
	private long allTimeWinCount;
	private long allTimeBonusWin;
	
	private Sprite megaSlotPayline;


	/**
	 * True from spin start until the third reel stops or a quick stop runs; most controls ignore
	 * clicks while it is set.
	 */
	private boolean isScroll = false;
	private boolean isAutoSpin = false;
	private boolean isAutoSpinStarted;
	/**
	 * Set at spin start and cleared 0.6 s later by task4. While it is set, a second spin press is
	 * ignored instead of triggering the quick stop in cancelTimer.
	 */
	private boolean isSpinNotStarted = false;

	/**
	 * Per-reel spinning flags that drawWheels reads to move that reel's blur strips. Each is
	 * cleared by its reel's stop task or by cancelTimer.
	 */
	private boolean isScroll1 = false;
	boolean isScroll2 = false;
	boolean isScroll3 = false;

	/**
	 * Set when a reel stops and cleared by drawWheels on the next frame.
	 */
	boolean isScrollFinish1 = false;
	boolean isScrollFinish2 = false;
	boolean isScrollFinish3 = false;

	/**
	 * With one active line and positions {2,2,2}, constructActiveLines takes 1-based row 2 of each
	 * reel, i.e. wheel items 1, 4 and 7, the middle row.
	 */
	private int totalActivePaylines = 1;
	private int counter = 0;
	private int[][] allLineElementsPosition = new int[][] { { 2, 2, 2 } };
	
	ArrayList<CSLine> evalauteLines = new ArrayList<CSLine>();

	private GetChipsPopup getChipsPopup;
	private DealPopup dealPopup;
	private LowChipsPopup lowChipsPopup;
	private SpecialBuyPopup specialBuyPopup;

	private int gameValue = 9;
	/**
	 * Frame counter for the count-up: increementAmount runs once every five frames.
	 */
	private int incrementCount = 0;
	private boolean isMegaWin;
	private boolean increaseGlow;
	private boolean isZoomIn;
	/**
	 * Alpha of the mega-win frame glow, swinging between about 0.5 and 1 in steps of 0.01 per
	 * frame.
	 */
	private float frameGlowFactor = 1.0f;
	private float glowScaleFactorX = 1.0f;
	private float glowScaleFactorY = 1.0f;
	private float glowFactor = 0.01f;
	/**
	 * Current offsets of the excitement particle emitters, kept in whole units because of the int
	 * casts in drawParticalAnim.
	 */
	private int moveByX = 0;
	private int moveByY;
	private boolean isMovingXParticle;
	private boolean isMovingYparticle;
	private boolean isMoveCamraUp;
	private boolean isMoveCamraDown;
	private boolean isstartIncrmnt;
	private boolean isExcitementElmnt;
	private boolean isDebug = false;

	/**
	 * Reel timers for one spin: task1 to task3 stop reels one to three, task4 re-enables the quick
	 * stop and task5 loads the result symbols. cancelTimer and dispose cancel any that are still
	 * scheduled.
	 */
	private Timer.Task task1;
	private Timer.Task task2;
	private Timer.Task task3;
	private Timer.Task task4;
	private Timer.Task task5;
	private Timer.Task autoSpinTask;
	private Integer spin;
	private Integer bonusSpinWin = 0;
	private Integer totalBonusSpin = 0;
	private Integer totalActivePayLines = 1;
	private Integer totalBetPerLine = 1;
	private Integer totalBetChips = 0;
	private Integer totalWinningLines = 0;
	private Integer totalAutoSpinRound = 0;
	private Integer totalFreeSpinRound = 0;
	private double totalChips;
	private double totalWinPayout;

	
	/**
	 * Tallies for the offline simulation only, counted by paid-line pivot in checkForPaidLine and
	 * by win-to-bet ratio in setXFactorOfWin.
	 */
	private long anyTwoCherry;
	private long anyOne3x;
	private long anyOne10x;
	private long any7WithSevenBar;
	private long anyBarWithSevenBar;
	private long x10;
	private long anyBar;
	private long anyOneCherry;
	private long bar1;
	private long bar2;
	private long bar3;
	private long sevenBar;
	private long seven;
	private long wild;
	private long wildSpecial;
	private long x100;
	private long x2;
	private long x5;
	private long x50;
	private long x25;
	private long cherry;
	
	/**
	 * Per-stop weights for the 36-entry physical reel; setProbabilityArray hands one of these
	 * lists to the matrix before each spin.
	 */
	ArrayList<Integer> highProbabilityList;
	ArrayList<Integer> normalProbabilityList;
	
	/**
	 * Distance each blur strip moves per step. drawMovingWheel applies it three times per frame,
	 * so 2% of the view height gives 6% per frame.
	 */
	private float wheelMoveFactor;
	private ParticleEffect excitementParticle1;
	private ParticleEffect excitementParticle2;
	private ParticleEffect excitementParticle3;
	private ParticleEffect excitementParticle4;


	/**
	 * Order matters: androidInterface must be set before dataInitialization, whose
	 * setProbabilityArray queries it. dataInitialization also creates glyphLayout, which drawText
	 * needs, and the stage must exist before initAllViews adds actors.
	 */
	public MegaSlotScreen(GameStateManager gsm, ClassicSlot pGame) {
		super(gsm);
		game = pGame;
		androidInterface = game.androidResolver;
		
		stage = new Stage();
		stage.getViewport().setCamera(cam);
		initFont();
		
		SoundManager.getInstance().initMegaSlotSound();

		updatePurchasedBalance();
		dataInitialization();
		initAllViews();
	}

	private void initFont() {

		glyphForOnePayline = new GlyphLayout();
		FileHandle file = Gdx.files.internal("fonts/framd.ttf");
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(file);

		FileHandle digitalFontFile = Gdx.files.internal("fonts/DS-DIGI.TTF");
		FreeTypeFontGenerator digitalFontGenerator = new FreeTypeFontGenerator(digitalFontFile);

		normalFont = new BitmapFont();
		normalFont.dispose();
		// Glyphs are rasterised at size 200 and drawn at scale 0.14, about 28 units, with linear
		// filtering so the scaled-down text stays smooth; the digital font is 160 at 0.3, about
		// 48.
		normalFont = UtilitiesCore.generateFont(generator, 200);
		normalFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		normalFont.getData().setScale(0.14f, 0.14f);
		normalFont.setColor(Color.WHITE);

		smallDigitalFont = UtilitiesCore.generateFont(digitalFontGenerator, 160);
		smallDigitalFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		smallDigitalFont.getData().setScale(0.3f, 0.3f);
		smallDigitalFont.setColor(Color.WHITE);
	}

	private void initAllViews() {
		// The first rung, 1, is the opening bet.
		betValue = betRange[betIndex];
		megaSlotBg = getSprite("megaslot_drawable/megaslot_bg.png");
		megaSlotBg.setSize(1024, 1425);
		megaSlotBg.setPosition(0, 0);

		for (int i = 0; i < megaSlotBlure.length; i++) {
			megaSlotBlure[i] = getSprite("megaslot_drawable/megaslot_blur.png");
		}
		megaSlotPayline = getSprite("megaslot_drawable/payline.png");
		// The payline strip is 80% of the view wide and 1% high, centred horizontally but shifted
		// 4 units left, at 45% of the view height.
		megaSlotPayline.setSize(((80 * cam.viewportWidth) / 100), ((1 * cam.viewportHeight) / 100));
		megaSlotPayline.setPosition((cam.viewportWidth-megaSlotPayline.getWidth())/2-4,((45 * cam.viewportHeight) / 100));

		// Glows are created here but drawn after the buttons in render, so they overlay the
		// controls.
		initAllGlowSprite();
		initAllButtons();

		setSizeOfAllButtons();
		setPositionOfAllButtons();

		addAllButtonsToStage();
		initWheelItems();
		initSpecialAnim();
		setInputProcessor(stage);

		onClickListener();

	}

	/**
	 * Each glow takes its button's size, and xPos advances by that width, so the glows line up
	 * with the button positions from setPositionOfAllButtons: x = 5, 163, 309, 455, 674 and 819.
	 */
	private void initAllGlowSprite() {
		int xPos = 5;
		int yPos = 35;

		spGlowImagePayTable = getSprite("glow_white.png");
		spGlowImagePayTable.setSize(158, 109);
		spGlowImagePayTable.setPosition(xPos, yPos);
		xPos = xPos + 158;

		spGlowImageBetMinus = getSprite("glow_white.png");
		spGlowImageBetMinus.setSize(146, 109);
		spGlowImageBetMinus.setPosition(xPos, yPos);
		xPos = xPos + 146;

		spGlowImageBetPlus = getSprite("glow_white.png");
		spGlowImageBetPlus.setSize(146, 109);
		spGlowImageBetPlus.setPosition(xPos, yPos);
		xPos = xPos + 146;

		spGlowBuyCredit = getSprite("glow_yellow.png");
		spGlowBuyCredit.setSize(219, 115);
		spGlowBuyCredit.setPosition(xPos, yPos);
		xPos = xPos + 219;

		spGlowImageBetMax = getSprite("glow_white.png");
		spGlowImageBetMax.setSize(145, 109);
		spGlowImageBetMax.setPosition(xPos, yPos);
		xPos = xPos + 145;

		spGlowImageSpin = getSprite("glow_green.png");
		spGlowImageSpin.setSize(195, 120);
		spGlowImageSpin.setPosition(xPos, yPos + -15);

		// Keeps the green texture so the spin glow can switch back from the blue auto-spin
		// texture, loaded below, when auto spin stops.
		glowTextureGreen = spGlowImageSpin.getTexture();
		glowTextureBlue = new Texture("blue_glow.png");

	}

	private void initAllButtons() {

		// back to game button
		btnBackToGame = getSpriteDrawable("machine_drawables/backtogame_button.png");
		// The pressed variant is the same image at 0.7 alpha, made by getActiveSprite.
		btnBackToGamePressed = getSpriteDrawablePressed("machine_drawables/backtogame_button.png");
		btnBackTogame = new ImageButton(btnBackToGame, btnBackToGamePressed);

		// spin button
		spinNormal = getSpriteDrawable("machine_drawables/machine_spin_btn.png");
		spinActive = getSpriteDrawable("machine_drawables/machine_spin_btn_pressed.png");
		// Two styles are kept so setStyle can swap the spin button between its normal and
		// auto-spin looks.
		spinStyle = new ImageButton.ImageButtonStyle(spinNormal, spinActive, null, null, null, null);
		
		autoSpinNormal = getSpriteDrawable("megaslot_drawable/auto_spin_on_button.png");
		autoSpinActive = getSpriteDrawable("megaslot_drawable/auto_spin_on_press_button.png");
		autoSpinStyle = new ImageButton.ImageButtonStyle(autoSpinNormal, autoSpinActive, null, null, null, null);
		
		btnSpin = new ImageButton(spinStyle);

		// paytable button
		 paytableNormal = getSpriteDrawable("machine_drawables/machine_paytable_btn.png");
		 paytableActive = getSpriteDrawable("machine_drawables/machine_paytable_btn_pressed.png");
		btnPaytable = new ImageButton(paytableNormal, paytableActive);

		// bet minus button
		 betMinusNormal = getSpriteDrawable("megaslot_drawable/megaslot_bet_minus.png");
		 betMinusActive = getSpriteDrawable("megaslot_drawable/megaslot_bet_minus_pressed.png");
		btnBetMinus = new ImageButton(betMinusNormal, betMinusActive);

		// bet plus button
		 betPlusNormal = getSpriteDrawable("megaslot_drawable/megaslot_bet_plus.png");
		 betPlusActive = getSpriteDrawable("megaslot_drawable/megaslot_bet_plus_pressed.png");
		btnBetPLus = new ImageButton(betPlusNormal, betPlusActive);

		// buy credit button
		 buyCreditNormal = getSpriteDrawable("megaslot_drawable/megaslot_buy_credits.png");
		 buyCreditActive = getSpriteDrawable("megaslot_drawable/megaslot_buy_credits_pressed.png");
		btnBuyCredit = new ImageButton(buyCreditNormal, buyCreditActive);

		// get chips button

		btnGetChips = new ImageButton(getSpriteDrawable("machine_drawables/machine_get_chips_btn.png"), getSpriteDrawablePressed("machine_drawables/machine_get_chips_btn.png"),
				getSpriteDrawablePressed("machine_drawables/machine_get_chips_btn.png"));

		betMaxNormal = getSpriteDrawable("machine_drawables/machine_bet_max_btn.png");
		betMaxActive = getSpriteDrawable("machine_drawables/machine_bet_max_btn_pressed.png");
		btnBetMax = new ImageButton(betMaxNormal, betMaxActive);

		lobbyNormal = getSpriteDrawable("machine_drawables/machine_lobby_btn.png");
		lobbyActive = getSpriteDrawablePressed("machine_drawables/machine_lobby_btn.png");
		// The third drawable is the checked look. setButtonEnabled(true) checks the lobby and
		// get-chips buttons so they show the dimmed image during a spin.
		btnLobby = new ImageButton(lobbyNormal, lobbyActive, lobbyActive);

	}

	private void setSizeOfAllButtons() {

		btnSpin.setSize(195, 120);
		btnPaytable.setSize(158, 109);
		btnBetMinus.setSize(146, 109);
		btnBetPLus.setSize(146, 109);
		btnBuyCredit.setSize(219, 115);
		// Height is 12% of the view, and width follows the drawable's aspect ratio, read from the
		// button's preferred size before setSize changes it.
		btnGetChips.setSize(((12 * cam.viewportHeight) / 100) * (btnGetChips.getWidth() / btnGetChips.getHeight()), ((12 * cam.viewportHeight) / 100));
		btnBetMax.setSize(145, 109);
		btnLobby.setSize(((12 * cam.viewportHeight) / 100) * (btnLobby.getWidth() / btnLobby.getHeight()), ((12 * cam.viewportHeight) / 100));
		btnBackTogame.setSize(((20 * cam.viewportHeight) / 100) * (btnBackTogame.getWidth() / btnBackTogame.getHeight()), ((20 * cam.viewportHeight) / 100));
	}

	private void setPositionOfAllButtons() {

		int xPos = 5;
		int yPos = 35;
		btnPaytable.setPosition(xPos, yPos);
		xPos = xPos + 158;

		btnBetMinus.setPosition(xPos, yPos);
		xPos = xPos + 146;

		btnBetPLus.setPosition(xPos, yPos);
		xPos = xPos + 146;

		btnBuyCredit.setPosition(xPos, yPos + -10);
		xPos = xPos + 219;

		btnBetMax.setPosition(xPos, yPos);
		xPos = xPos + 145;

		btnSpin.setPosition(xPos, yPos + -15);

		// Get-chips and lobby sit 3% of the width past the left and right edges, partly off
		// screen, at 75% of the height.
		btnGetChips.setPosition(-((3 * cam.viewportWidth) / 100), ((75 * cam.viewportHeight) / 100));
		btnLobby.setPosition(cam.viewportWidth + ((3 * cam.viewportWidth) / 100) - btnLobby.getWidth(), ((75 * cam.viewportHeight) / 100));
		// Its top edge is at 1.85 times the view height. moveCamra raises the camera by 85% of the
		// view height, so after the scroll the button appears where the top edge of the resting
		// view was.
		btnBackTogame.setPosition((cam.viewportWidth - btnBackTogame.getWidth()), ((cam.viewportHeight + ((85 * cam.viewportHeight) / 100)) - btnBackTogame.getHeight()));
	}

	private void addAllButtonsToStage() {
		// Adding the buttons to the stage makes them receive input through the multiplexer; the
		// stage is not used to draw them.
		stage.addActor(btnSpin);
		stage.addActor(btnPaytable);
		stage.addActor(btnBetMinus);
		stage.addActor(btnBetPLus);
		stage.addActor(btnBuyCredit);
		stage.addActor(btnGetChips);
		stage.addActor(btnBetMax);
		stage.addActor(btnLobby);		
		stage.addActor(btnBackTogame);
	}
	
	/**
	 * Passing true checks both buttons, which shows their translucent checked drawable. It is
	 * called with true at spin start and with false when the result is in or get chips is clicked.
	 */
	private void setButtonEnabled(boolean pStatus) {
		btnGetChips.setChecked(pStatus);
		btnLobby.setChecked(pStatus);
	}

	private void initWheelItems() {
		
		// Symbol drawables are cst_element1.png to cst_element9.png, keyed in the same order by
		// the nine ids in GlobalVariable.MEGASLOT_ICON_ID.
		for (int i = 0; i < 9; i++) {
			megaSlotDrawableMap.put(GlobalVariable.MEGASLOT_ICON_ID[i], getSpriteDrawable("megaslot_drawable/cst_element" + (i + 1) + ".png"));
		}

		for (int i = 0; i < defaultElements.length; i++) {
			wheelItems[i] = new ImageButton(megaSlotDrawableMap.get(defaultElements[i]));
			wheelItems[i].setSize(195, 152);
			float xPos;
			
			// Column x by reel is 14.5%, 40% and 65.5% of the view width; y rises by one item
			// height per row from 16% of the view height. Example: item 5 is reel 1, row 2, at x
			// 40% and y 16% plus 304.
			if (i < 3) {
				xPos = ((14.5f * cam.viewportWidth) / 100);
			}else if (i < 6) {
				xPos = ((40 * cam.viewportWidth) / 100);
			} else {
				xPos = ((65.5f * cam.viewportWidth) / 100);
			} 

			wheelItems[i].setPosition(xPos, ((16 * cam.viewportHeight) / 100) + (i % 3) * (wheelItems[i].getHeight() + ((0 * cam.viewportHeight) / 100)));
			// Transform and a centred origin let the win highlight scale the symbol about its
			// middle.
			wheelItems[i].setTransform(true);
			wheelItems[i].setOrigin(wheelItems[i].getWidth() / 2f, wheelItems[i].getHeight() / 2f);
			stage.addActor(wheelItems[i]);
		}
		
		// Reference size that clearItemsAnimation restores after the highlight scaling.
		wheelItemWid = wheelItems[0].getWidth();
		wheelItemHgt = wheelItems[0].getHeight();

		setBlureImages();
	}

	/**
	 * Mega-win frame glows: three copies of one texture, each half the view height with the
	 * texture's aspect. The second starts at 97% of the first's width and the third at 99% of the
	 * second's, so they overlap slightly side by side.
	 */
	private void initSpecialAnim() {
		spFrameGlow1 = getSprite("glow_red.png");
		spFrameGlow2 = getSprite("glow_red.png");
		spFrameGlow3 = getSprite("glow_red.png");
		
		spFrameGlow1.setSize(((50 * cam.viewportHeight) / 100) * (spFrameGlow1.getWidth() / spFrameGlow1.getHeight()), ((50 * cam.viewportHeight) / 100));
		spFrameGlow1.setPosition(((11 * cam.viewportWidth) / 100), (cam.viewportHeight - spFrameGlow1.getHeight()) / 2 - ((3 * cam.viewportHeight) / 100));
		
		spFrameGlow2.setSize(spFrameGlow1.getWidth(), spFrameGlow1.getHeight());
		spFrameGlow2.setPosition((spFrameGlow1.getX() + spFrameGlow1.getWidth() * 97 / 100), spFrameGlow1.getY());
		
		spFrameGlow3.setSize(spFrameGlow1.getWidth(), spFrameGlow1.getHeight());
		spFrameGlow3.setPosition((spFrameGlow2.getX() + spFrameGlow2.getWidth() * 99 / 100), spFrameGlow1.getY());
		loadParticleEffect();
		createParticalAnim();
		
	}
	
	private void loadParticleEffect() {

		excitementParticle1 = new ParticleEffect();
		// Each effect is loaded separately from the same file, so the four emitters can be
		// positioned independently.
		excitementParticle1.load(Gdx.files.internal("particle_anim/staranim.party"), Gdx.files.internal(""));
		excitementParticle2 = new ParticleEffect();
		excitementParticle2.load(Gdx.files.internal("particle_anim/staranim.party"), Gdx.files.internal(""));
		excitementParticle3 = new ParticleEffect();
		excitementParticle3.load(Gdx.files.internal("particle_anim/staranim.party"), Gdx.files.internal(""));
		excitementParticle4 = new ParticleEffect();
		excitementParticle4.load(Gdx.files.internal("particle_anim/staranim.party"), Gdx.files.internal(""));


	}
	
	private float excitementPosX1;
	private float excitementPosX2;
	private float excitementPosY1;
	private float excitementPosY2;
	
	/**
	 * Base points: emitters 1 and 3 sit at 74% of the width, at 26% and 67% of the height.
	 * Emitters 2 and 4 sit 11% of the width right and left of those, and 15% of the width above
	 * and below them. Each emitter is flipped vertically.
	 */
	private void createParticalAnim() {
		
		excitementPosX1 = ((74 * cam.viewportWidth) / 100);
		excitementPosX2 = ((74 * cam.viewportWidth) / 100);
	
		excitementPosY1 = ((26 * cam.viewportHeight) / 100);
		excitementPosY2 =((67 * cam.viewportHeight) / 100);
		
		excitementParticle1.getEmitters().first().setPosition(excitementPosX1,excitementPosY1);
		excitementParticle1.getEmitters().first().flipY();
		
		excitementParticle2.getEmitters().first().setPosition(excitementPosX2+((11 * cam.viewportWidth) / 100),excitementPosY1+((15 * cam.viewportWidth) / 100));
		excitementParticle2.getEmitters().first().flipY();
		
		excitementParticle3.getEmitters().first().setPosition(excitementPosX2,excitementPosY2);
		excitementParticle3.getEmitters().first().flipY();

		excitementParticle4.getEmitters().first().setPosition(excitementPosX1-((11 * cam.viewportWidth) / 100),excitementPosY2-((15 * cam.viewportWidth) / 100));
		excitementParticle4.getEmitters().first().flipY();
		

	}

	private void drawParticalAnim(SpriteBatch batch) {
		
		// Each frame the four effects advance by the frame time; then emitters 1 and 3 sweep
		// horizontally and emitters 2 and 4 vertically.
		excitementParticle1.update(Gdx.graphics.getDeltaTime());
		excitementParticle3.update(Gdx.graphics.getDeltaTime());

		excitementParticle2.update(Gdx.graphics.getDeltaTime());
		excitementParticle4.update(Gdx.graphics.getDeltaTime());

		// Outward phase: moveByX grows by 1% of the width, truncated by the int cast, until it
		// reaches 11%, moving emitter 1 right of its base and emitter 3 left of its base.
		if(!isMovingXParticle){
			
			excitementParticle1.getEmitters().first().setPosition(excitementPosX1+moveByX,excitementPosY1);
			excitementParticle3.getEmitters().first().setPosition(excitementPosX2-moveByX,excitementPosY2);
			moveByX = (int) (moveByX + ((1 * cam.viewportWidth) / 100));
			
			if(moveByX >= ((11 * cam.viewportWidth) / 100)){
				isMovingXParticle = true;
			}
			
		} else {
			
			// Return phase: the offset shrinks back to 0 but is applied with the opposite sign.
			// Emitter 1 jumps to the left of its base and travels back to it, and emitter 3
			// mirrors it.
			moveByX = (int) (moveByX - ((1 * cam.viewportWidth) / 100));
			excitementParticle1.getEmitters().first().setPosition(excitementPosX1-moveByX,excitementPosY1);
			excitementParticle3.getEmitters().first().setPosition(excitementPosX2+moveByX,excitementPosY2);
			
			if(moveByX <= 0){
				isMovingXParticle = false;
			}
		}
		
		// Same scheme vertically for emitters 2 and 4, up to 16% of the width, with the sign of
		// the offset flipping on the return leg.
		if(!isMovingYparticle){
			
			excitementParticle2.getEmitters().first().setPosition(excitementPosX2+((11 * cam.viewportWidth) / 100),excitementPosY1+((15 * cam.viewportWidth) / 100)+moveByY);
			excitementParticle4.getEmitters().first().setPosition(excitementPosX1-((11 * cam.viewportWidth) / 100),excitementPosY2-((15 * cam.viewportWidth) / 100)-moveByY);
			moveByY = (int) (moveByY + ((1 * cam.viewportWidth) / 100));
			
			if(moveByY >= ((16 * cam.viewportWidth) / 100)){
				isMovingYparticle = true;
			}
			
		}else{
			
			moveByY = (int) (moveByY - ((1 * cam.viewportWidth) / 100));
			excitementParticle2.getEmitters().first().setPosition(excitementPosX2+((11 * cam.viewportWidth) / 100),excitementPosY1+((15 * cam.viewportWidth) / 100)-moveByY);
			excitementParticle4.getEmitters().first().setPosition(excitementPosX1-((11 * cam.viewportWidth) / 100),excitementPosY2-((15 * cam.viewportWidth) / 100)+moveByY);
			
			if(moveByY <= 0){
				isMovingYparticle = false;
			}
		}
		

		
		batch.begin();
		excitementParticle1.draw(batch);
		excitementParticle3.draw(batch);
		excitementParticle2.draw(batch);
		excitementParticle4.draw(batch);

		batch.end();

		// A finished effect is reset, so the stars keep playing for as long as the third reel's
		// excitement spin lasts.
		if (excitementParticle1.isComplete())
			excitementParticle1.reset();
		
		if (excitementParticle3.isComplete())
			excitementParticle3.reset();
		
		if (excitementParticle2.isComplete())
			excitementParticle2.reset();
		
		if (excitementParticle4.isComplete())
			excitementParticle4.reset();
		
		
	}
	

	/**
	 * Puts the blur strips back at their start. Each pair shares its reel's x; strip 2n starts at
	 * y 0 and strip 2n+1 at twice the view height, and each is twice the view height tall.
	 * Example: i = 3 uses item 3's x and y = 2H.
	 */
	private void setBlureImages() {

		for (int i = 0; i < megaSlotBlure.length; i++) {
			int itemIndex = (i % 6) < 2 ? 0 : (i % 6) < 4 ? 3 : 6;
			megaSlotBlure[i].setSize(wheelItems[1].getWidth(), cam.viewportHeight * 2);
			megaSlotBlure[i].setPosition(wheelItems[itemIndex].getX(), cam.viewportHeight * 2 * (i % 2));
		}
	}
	
	/**
	 * Hides or shows the three items of reel ind, indices 3·ind to 3·ind+2. maskWheelItems skips
	 * hidden items, so the blur strips show alone while the reel spins.
	 */
	private void setWheelItemsVisibility(int ind, boolean pVisibile) {
		
		for (int i = ind * 3; i < (ind + 1) * 3; i++) {
			wheelItems[i].setVisible(pVisibile);
		}

	}

	/**
	 * Raises every item by 8% of the height, then slides it back over 0.2 s with swingOut, which
	 * overshoots slightly before settling.
	 */
	private void addWheelAction() {
		for (int i = 0; i < wheelItems.length; i++) {
			wheelItems[i].setY(wheelItems[i].getY() + ((8 * cam.viewportHeight) / 100));
		}
		for (int j = 0; j < wheelItems.length; j++) {
			wheelItems[j].addAction(Actions.sequence(Actions.delay(0), Actions.moveBy(0, -((8 * cam.viewportHeight) / 100), 0.2f, Interpolation.swingOut)));
		}
	}

	private void dataInitialization() {
		glyphLayout = new GlyphLayout();
		// Sixteen paytable entries: element i pairs with paytableDataAmount[i] as {occurrence
		// count, amount}, each wrapped as a single PayDataPOJO under a PayDataPOJO1 pivot.
		// Example: the first entry is pivot -3, count 3, amount 4000.
		int[] paytableDataElement = { -3, -6, -7, 6, 5, 4, 3, 2, 1, -12, -11, -13, -9, -10, -5, -8 };
		int[][] paytableDataAmount = { { 3, 4000 }, { 3, 1000 }, { 2, 1 }, { 3, 3 }, { 3, 15 }, { 3, 10 }, { 3, 5 }, { 3, 4 }, { 3, 3 }, { 3, 10 }, { 3, 3 }, { 1, 10 }, { 2, 2 }, { 1, 1 }, { 3, 1 },
				{ 1, 3 } };
		for (int i = 0; i < paytableDataElement.length; i++) {
			PayDataPOJO1 pojo = new PayDataPOJO1();
			pojo.setPivotNumber(paytableDataElement[i]);
			ArrayList<PayDataPOJO> paydata = new ArrayList<PayDataPOJO>();
			PayDataPOJO p = new PayDataPOJO();
			p.setOccuranceCount(paytableDataAmount[i][0]);
			p.setAmount(paytableDataAmount[i][1]);
			paydata.add(p);
			pojo.setPaydata(paydata);
			paytableData.add(pojo);
		}

		CSAppHelper appHelper = new CSAppHelper();
		appHelper.setSlotID(ConstantsCore.SlotIDMegaSlot);
		matrix = new CSMatrix(9, 6, appHelper);

		// Thirty-six stops, with -4 at every odd index; the length matches both weight arrays, one
		// weight per stop.
		int[] physicalReelData = { 1, -4, 2, -4, 3, -4, 5, -4, 4, -4, 6, -4, 0, -4, 5, -4, 1, -4, 4, -4, 2, -4, -3, -4, 3, -4, 6, -4, 5, -4, 1, -4, 2, -4, 3, -4 };

		ArrayList<Integer> physicalReel = new ArrayList<Integer>();
		for (int i = 0; i < physicalReelData.length; i++) {
			physicalReel.add(physicalReelData[i]);
		}
		matrix.setPhysicalReel(physicalReel);

		// Probability Array
		int[] normalProbabilityArray = { 100, 100, 75, 100, 50, 100, 90, 100, 150, 100, 50, 100, 25, 100, 90, 100, 100, 100, 90, 100, 75, 100, 30, 100, 50, 100, 25, 100, 90, 100, 100, 100, 75, 100, 50,
				100 };
		
		// Differs from the normal weights only at index 12 (reel value 0) and index 22 (reel value
		// -3), where 25 and 30 are raised to 50.
		int[] highProbabilityArray = { 100, 100, 75, 100, 50, 100, 90, 100, 150, 100, 50, 100, 50, 100, 90, 100, 100, 100, 90, 100, 75, 100, 50, 100, 50, 100, 25, 100, 90, 100, 100, 100, 75, 100, 50,
				100};

		highProbabilityList = new ArrayList<Integer>();

		for (int i = 0; i < highProbabilityArray.length; i++) {
			highProbabilityList.add(highProbabilityArray[i]);
		}
		
		normalProbabilityList = new ArrayList<Integer>();

		for (int i = 0; i < normalProbabilityArray.length; i++) {
			normalProbabilityList.add(normalProbabilityArray[i]);
		}
		
		
		// Picks the weight list once at start; spinButtonPressed repeats this before every spin
		// because the bet totals it depends on change.
		setProbabilityArray();

	}
	
		
	/**
	 * Once bets across all machines reach the server threshold the normal weights apply; otherwise
	 * the high ones do. populateSummingArray is called after each swap, so the matrix works from
	 * the list just set.
	 */
	private void setProbabilityArray(){
		if(isTotalBetReachedLimit()){
			matrix.setProbabilityArray(normalProbabilityList);
		}else{
			matrix.setProbabilityArray(highProbabilityList);
		}
		matrix.populateSummingArray();
	}
	
	/**
	 * Only Android can return true, so elsewhere the high weights are always used.
	 */
	private boolean isTotalBetReachedLimit(){
		if(Gdx.app.getType() == ApplicationType.Android){
			if(androidInterface.getBetPlacedAllMachine() >= (androidInterface.getServerMakeHimWinValue())){
				return true;
			}
		}
		return false;		
	}

	/**
	 * Draws three columns at 11%, 42% and 77% of the width: the label at 97% of the height and the
	 * value at 93%, centred under its label by (label width − value width) / 2. Example: a
	 * 120-wide label over a 40-wide value offsets the value by 40. glyphForOnePayline must still
	 * hold the label when the value is centred.
	 */
	private void drawText(SpriteBatch batch) {
		batch.begin();

		// for Total Chips
		glyphForOnePayline.setText(normalFont, "Total Credits");
		normalFont.draw(batch, glyphForOnePayline, ((11 * cam.viewportWidth) / 100), (97 * cam.viewportHeight) / 100);
		glyphLayout.setText(smallDigitalFont, "" + totalCreditsValue);
		smallDigitalFont.draw(batch, glyphLayout, ((11 * cam.viewportWidth) / 100) + ((glyphForOnePayline.width - glyphLayout.width) / 2), (93 * cam.viewportHeight) / 100);

		// for Win Chips
		glyphForOnePayline.setText(normalFont, "Win Amount");
		normalFont.draw(batch, glyphForOnePayline, ((42 * cam.viewportWidth) / 100), ((97 * cam.viewportHeight) / 100));
		glyphLayout.setText(smallDigitalFont, "" + winAmount);
		smallDigitalFont.draw(batch, glyphLayout, ((42 * cam.viewportWidth) / 100) + ((glyphForOnePayline.width - glyphLayout.width) / 2), ((93 * cam.viewportHeight) / 100));

		// for Bet
		glyphForOnePayline.setText(normalFont, "Bet Value");
		normalFont.draw(batch, glyphForOnePayline, ((77 * cam.viewportWidth) / 100), (97 * cam.viewportHeight) / 100);
		glyphLayout.setText(smallDigitalFont, "" + betValue);
		smallDigitalFont.draw(batch, glyphLayout, ((77 * cam.viewportWidth) / 100) + ((glyphForOnePayline.width - glyphLayout.width) / 2), (93 * cam.viewportHeight) / 100);
		batch.end();
	}
	
	/**
	 * Called each frame only while isMegaWin is set. The alpha drifts from 1 to just below 0.5 and
	 * back in steps of 0.01, about 50 frames each way.
	 */
	private void drawFrameGlow(SpriteBatch batch) {
		batch.begin();

		if (!increaseGlow) {
			frameGlowFactor -= 0.01f;
			if (frameGlowFactor < 0.5) {
				increaseGlow = true;
			}
		} else {
			frameGlowFactor += 0.01f;
			if (frameGlowFactor >= 1) {
				increaseGlow = false;
			}
		}
		spFrameGlow1.setAlpha(frameGlowFactor);
		spFrameGlow2.setAlpha(frameGlowFactor);
		spFrameGlow3.setAlpha(frameGlowFactor);
		spFrameGlow1.draw(batch);
		spFrameGlow2.draw(batch);
		spFrameGlow3.draw(batch);
		batch.end();
	}

	/**
	 * The key handler goes first in the multiplexer and returns false, so the stage still receives
	 * keys. Back closes the paytable if it is open, otherwise, while the reels are not moving, it
	 * goes to the lobby and disposes this screen.
	 */
	private void setInputProcessor(Stage inputStage) {
		InputProcessor backKeyProcessor = new InputAdapter() {
			@Override
			public boolean keyDown(int keycode) {
				// Any key-down event runs this check, but the action happens only while Escape or
				// Back is held.
				if (Gdx.input.isKeyPressed(Keys.ESCAPE) || Gdx.input.isKeyPressed(Keys.BACK)) {
					if (isPaytableVisible) {

						backToGameAction();

					} else if (!isScroll) {
						// A win still counting up is credited before the lobby reads the balance.
						if (isstartIncrmnt && winAmount - incrementedAmount > 0)
							updateAmount(winAmount - incrementedAmount);
						gsm.set(new LobbyScreen(gsm, game, false, 1));
						SoundManager.getInstance().disposeMegaSlotSound();
						dispose();
					}
				}
				return false;
			}

		};

		// setCatchBackKey keeps the Android back key from closing the app, so the handler above
		// can use it.
		Gdx.input.setCatchBackKey(true);
		InputMultiplexer im = new InputMultiplexer();
		im.addProcessor(backKeyProcessor);
		im.addProcessor(inputStage);
		Gdx.input.setInputProcessor(im);
	}

	/**
	 * All three reels start together: this hides reel one and chains straight into reels two and
	 * three. Their stop tasks fire at 1.2 s, 1.4 s and 1.6 s, or 5 s for the third reel during
	 * excitement, which gives staggered stops.
	 */
	protected void startScrollFirstMachine() {
		setWheelItemsVisibility(0, false);
		
		task1 = new Task() {
			@Override
			public void run() {
				isScroll1 = false;
				isScrollFinish1 = true;
				setWheelItemsVisibility(0, true);
				SoundManager.getInstance().startWheelStopSound();
			}
		};
		
		// When reel one stops, its items reappear already carrying the result drawables written by
		// task5.
		Timer.schedule(task1, 1.2f);
		isScroll2 = true;
		startScroll2ndMachine();
		task4 = new Task() {
			@Override
			public void run() {
				isSpinNotStarted = false;

			}
		};
		// After 0.6 s, a further spin press becomes a quick stop through cancelTimer.
		Timer.schedule(task4, 0.6f);
	}

	protected void startScroll2ndMachine() {
		setWheelItemsVisibility(1, false);
		
		task2 = new Task() {
			@Override
			public void run() {

				isScroll2 = false;
				isScrollFinish2 = true;
				// With excitement, the excitement sound replaces the spin sound and the step grows
				// to 3% of the height. wheelMoveFactor is shared, but by now only reel three is
				// still moving, so only it speeds up.
				if(isExcitementElmnt){
					SoundManager.getInstance().stopMegaSlotSpinSound();
					SoundManager.getInstance().startExcitementSound();
					wheelMoveFactor = (3 * cam.viewportHeight) / 100;
				}else{
					wheelMoveFactor = ((2 * cam.viewportHeight) / 100);
				}
				setWheelItemsVisibility(1, true);
				SoundManager.getInstance().startWheelStopSound();

			}
		};
		Timer.schedule(task2, 1.4f);
		isScroll3 = true;
		startScroll3rdMachine();

		task5 = new Task() {
			@Override
			public void run() {

				updateResultItems();

			}
		};
		// At 0.1 s, while every reel is hidden, the result drawables are written into the wheel
		// items, so they appear as each reel stops.
		Timer.schedule(task5, 0.1f);
	}

	protected void startScroll3rdMachine() {
		setWheelItemsVisibility(2, false);
		
		task3 = new Task() {
			@Override
			public void run() {
				System.out.println("MegaSlotScreen.startScroll3rdMachine");
				// The last stop ends the spin: isScroll clears, getResult pays the result, and
				// with auto spin on the next round is queued 1.7 s later.
				isScroll = false;
				isScroll3 = false;
				isScrollFinish3 = true;
				setWheelItemsVisibility(2, true);
				if(isExcitementElmnt){
					SoundManager.getInstance().stopExcitementSound();
				}
				SoundManager.getInstance().startWheelStopSound();
				SoundManager.getInstance().stopMegaSlotSpinSound();
				getResult();
				isExcitementElmnt = false;
				if(isAutoSpin){
					startAutoSpin(false);
				}
			}
		};
		
		// The delay is read when this method runs, so isExcitementElmnt must already be set;
		// spinButtonPressed computes it before calling startScrollFirstMachine.
		Timer.schedule(task3, isExcitementElmnt ? 5f : 1.6f);
	}

	/**
	 * The evaluator comes from getInstance, and its payout table and line flags are set again
	 * before each evaluation. A nonzero win is not added to the credits here: isstartIncrmnt makes
	 * render count it in step by step.
	 */
	protected void getResult() {
		setButtonEnabled(false);
		CSHandEvaluator handEvaluator = CSHandEvaluator.getInstance();
		handEvaluator.setPayoutData(paytableData);
		handEvaluator.setBackwardLineEval(false);
		handEvaluator.setSpecialLineEval(true);
		CSHandOut handOut = handEvaluator.evalMegaSlotLines(evalauteLines, 1);
		winAmount = payoutCalculation(handOut);
		System.out.println("winamount " + winAmount);
		if (winAmount != 0) {
			setMaximumWin(winAmount);
			SoundManager.getInstance().stopIncrementalSound();
			SoundManager.getInstance().startIncremantalSound();
			isstartIncrmnt = true;
			
			// A mega win is ten times the bet or more; for example, bet 50 and win 500 sets
			// isMegaWin and turns on the red frame glow.
			if (winAmount >= (betValue * 10)) {
				isMegaWin = true;
			} 
			
			// Per-game winnings for game 9 accumulate in preferences.
			if (Gdx.app.getType() == ApplicationType.Android) {
				long totwin = androidInterface.getAllWinningsFromPref(gameValue);
				totwin = totwin + winAmount;
				androidInterface.setAllWinningsIntoPref(totwin, gameValue);
			}
			checkIfHighScore();

			// Every paid line's symbols get the looping scale highlight.
			for (int i = 0; i < handOut.getPaidLines().size(); i++) {
				highlightLine(handOut.getPaidLines().get(i));
			}
			showSpecialBuyPopup(1, betValue, winAmount);
			if (Gdx.app.getType() == ApplicationType.Android) {
				androidInterface.showAds(isAutoSpin, 2);				
			}
		}
	}

	private void setMaximumWin(long pWinAmount) {
		if(Gdx.app.getType()==ApplicationType.Android){
			if(androidInterface.getMaximumWin() < pWinAmount){
				androidInterface.setMaximumWin(pWinAmount);
			}
		}
	}
	
	private void checkIfHighScore() {
		if(Gdx.app.getType() == ApplicationType.Android){
			// The win is still counting up into the credits, so it is added here.
			if(totalCreditsValue + winAmount > androidInterface.getHighScoreFromPref()){
				androidInterface.setHighScoreIntoPref(totalCreditsValue + winAmount);
			}
		}
		
	}

	/**
	 * Each paid line pays unitPayout × wildElementCount × betValue; the result is stored back on
	 * the line and summed. Example: unit 4, wild count 2 and bet 10 give 80. A null or empty list
	 * of paid lines pays 0.
	 */
	private long payoutCalculation(CSHandOut handout) {
		long grossPayout = 0;
		if (handout.getPaidLines() != null && handout.getPaidLines().size() > 0) {
			for (int i = 0; i < handout.getPaidLines().size(); i++) {
				CSPaidLine paidline = handout.getPaidLines().get(i);
				System.out.println("Unit Payout : " + paidline.getUnitPayout());
				System.out.println("Wild Payout : " + paidline.getWildElementCount());
				System.out.println("Bet Value : " + betValue);
				System.out.println("Gross Payout : " + grossPayout);
				paidline.setTotalPayout(paidline.getUnitPayout() * paidline.getWildElementCount() * betValue);
				grossPayout = grossPayout + paidline.getTotalPayout();
			}
		}
		return grossPayout;
	}

	/**
	 * Animates the symbols that form a paid line. The item index is reel j times 3 plus the
	 * element's 1-based position minus 1, so j = 2 with position 2 gives item 7. Blank elements
	 * are skipped.
	 */
	private void highlightLine(CSPaidLine line) {
		for (int j = 0; j < line.getElements().size(); j++) {
			CSElement element = line.getElements().get(j);
			if (element.getNumber() != CSElement.NOELEMENT) {
				// For the ANY_TWO_WILD, ANY_ONE_WILD and ANY_ONE_SUPER_WILD pivots, only wild or
				// super wild elements are animated.
				if (((line.getPivotElement().getNumber() == CSElement.ANY_TWO_WILD) || (line.getPivotElement().getNumber() == CSElement.ANY_ONE_WILD) || (line.getPivotElement().getNumber() == CSElement.ANY_ONE_SUPER_WILD)) && !(element.isWild() || element.isSuperWild())) {
					continue;
				}
				// For ANY_TWO_CHERRY and ANY_ONE_CHERRY, element number 6 is animated as well as
				// wild and super wild elements.
				if (((line.getPivotElement().getNumber() == CSElement.ANY_TWO_CHERRY) || (line.getPivotElement().getNumber() == CSElement.ANY_ONE_CHERRY) ) && !(element.isWild() || element.isSuperWild()) && element.getNumber() != 6) {
					continue;
				}
					startAnimateItems(element.getPosition() - 1 + j * 3);
			}
		}
	}

	private void onClickListener() {
		// A long press while idle switches the spin button to the auto-spin style and blue glow,
		// then starts the first auto round 0.1 s later.
		btnSpin.addListener(new ActorGestureListener(){
			@Override
			public boolean longPress(Actor actor, float x, float y) {
				if(!isScroll){
					SoundManager.getInstance().playClickSound();
					btnSpin.setStyle(autoSpinStyle);
					spGlowImageSpin.setTexture(glowTextureBlue);
					isAutoSpin = true;
					startAutoSpin(true);
				}
				return super.longPress(actor, x, y);
			}
		});
		
		btnSpin.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				System.out.println("Setting Button Click");

				// While auto spin is on, the first click only sets isAutoSpinStarted; the next
				// click cancels the pending auto task and restores the normal style and green
				// glow. Clearing isAutoSpin also stops task3 from queuing another round.
				if(isAutoSpinStarted){
					isAutoSpinStarted = false;
					isAutoSpin = false;
					autoSpinTask.cancel();
					btnSpin.setStyle(spinStyle);
					spGlowImageSpin.setTexture(glowTextureGreen);
				}else if(!isAutoSpin){
					// isDebug routes the press to the offline simulation instead of a real spin.
					if(!isDebug){
						spinButtonPressed();						
					}else{
						spinDebugPressed();
					}
				}else{
					isAutoSpinStarted = true;
				}
			}
		});
		
		btnBetMax.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (!isScroll) {

					// Climbs to the highest affordable rung; if the next rung is not affordable,
					// it walks down until the bet fits. Example: credits 2500 from bet 1 end at
					// 1000; credits 30 at bet 50 drop to 10; credits 0 stop at the bottom rung, 1.
					if ((betIndex < betRange.length - 1) && betRange[betIndex + 1] <= totalCreditsValue) {
						while (betIndex < betRange.length - 1 && betRange[betIndex + 1] <= totalCreditsValue) {
							betIndex++;
						}
					} else {
						while (betIndex > 0 && betRange[betIndex] > totalCreditsValue) {
							betIndex--;
						}
					}
					SoundManager.getInstance().playClickSound();
					betValue = betRange[betIndex];
				}
			}
		});

		// Opens the paytable by scrolling the camera up; the back-to-game button or the Back key
		// scrolls it down again.
		btnPaytable.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (!isScroll) {
					SoundManager.getInstance().playClickSound();
					isPaytableVisible = true;
					isMoveCamraUp = true;
				}
			}
		});

		btnBetMinus.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (!isScroll) {
					if (betIndex > 0) {
						SoundManager.getInstance().playClickSound();
						betIndex--;
						betValue = betRange[betIndex];
					}
				}
			}
		});

		// Steps up one rung only if that rung fits in the current credits.
		btnBetPLus.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {

				if (!isScroll) {
					if (betIndex < betRange.length - 1) {
						if (betRange[betIndex + 1] <= totalCreditsValue) {
							SoundManager.getInstance().playClickSound();
							betIndex++;
							betValue = betRange[betIndex];
						}

					}
				}
			}
		});

		// Any amount still counting up is credited before the lobby screen is created and this
		// screen is disposed.
		btnLobby.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (!isScroll) {
					SoundManager.getInstance().playClickSound();
					if (isstartIncrmnt && winAmount - incrementedAmount > 0)
						updateAmount(winAmount - incrementedAmount);
					gsm.set(new LobbyScreen(gsm, game, false, 1));
					SoundManager.getInstance().disposeMegaSlotSound();
					dispose();
				}else{
					// Clicking toggles a button's checked state, so this restores the checked look
					// the spin gave it.
					btnLobby.setChecked(true);
				}

			}
		});

		btnBackTogame.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (!isScroll) {
					SoundManager.getInstance().playClickSound();
					backToGameAction();
				}
			}
		});

		btnGetChips.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (!isScroll) {
					if (Gdx.app.getType() == ApplicationType.Android) {
						
						androidInterface.setBuyButtonClickCount(androidInterface.getBuyButtonClickCount() + 1);
					}
					// Clears any checked state left by the click or by a spin.
					setButtonEnabled(false);
					SoundManager.getInstance().playClickSound();
					showGetChipsPopup();
				}else{
					// Keeps the checked look during a spin, as for the lobby button.
					btnGetChips.setChecked(true);
				}
			}
		});

		// Same as get chips, except that the checked states are left alone.
		btnBuyCredit.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (!isScroll) {
					if (Gdx.app.getType() == ApplicationType.Android) {
						androidInterface.setBuyButtonClickCount(androidInterface.getBuyButtonClickCount() + 1);
					}
					SoundManager.getInstance().playClickSound();
					showGetChipsPopup();
				}
			}
		});

	}

	/**
	 * Either a quick stop or a new spin. Presses are ignored during an excitement spin and in the
	 * first 0.6 s of a spin.
	 */
	private void spinButtonPressed() {
		if(isExcitementElmnt || isSpinNotStarted){
			return ;
		} 
        SoundManager.getInstance().playClickSound();
        SoundManager.getInstance().stopIncrementalSound();
        clearItemsAnimation();
        if (isScroll) {
        	cancelTimer();
		} else { 
			// Any unfinished count-up from the previous win is credited at once, before the new
			// bet is taken.
			if (isstartIncrmnt) {
				if (winAmount - incrementedAmount > 0) {
				updateAmount(winAmount - incrementedAmount);
				}
				isstartIncrmnt = false;
				incrementedAmount = 0;
				smallDigitalFont.setColor(Color.WHITE);
			}
			isExcitementElmnt = false;
			winAmount = 0;
			wheelMoveFactor = (2 * cam.viewportHeight) / 100;
			//Check the total credit is sufficient to play the game or not  
			if ((totalCreditsValue - betValue) >= 0) {
				// Reached when the credits cover the bet (50 credits with bet 50 pass and leave
				// 0); otherwise the low-chips popup opens.
				isSpinNotStarted = true;
				if (Gdx.app.getType() == ApplicationType.Android) {
					long totalBet = androidInterface.getAllBetsFromPref(gameValue);
					androidInterface.setAllBetsIntoPref(betValue + totalBet, 9);
					androidInterface.setBetPlacedAllMachine(androidInterface.getBetPlacedAllMachine()+ betValue);
					// On Android, the local credits are reloaded from the stored balance before
					// the bet is taken off.
					totalCreditsValue = androidInterface.getBalanceFromPref();
				}
				// Weights are chosen again because the all-machine bet total was just raised.
				setProbabilityArray();
				setBlureImages();
				isMegaWin = false;
				setButtonEnabled(true);
				// The result is drawn before the reels move. The lines and the excitement flag are
				// built from it so that startScroll3rdMachine can pick its delay.
				matrix.resultElements(false);
				evalauteLines.clear();
				evalauteLines = constructActiveLines();
				isExcitementElmnt = checkForExcitingElements();
				startScrollFirstMachine();
				SoundManager.getInstance().stopMegaSlotSpinSound();
				SoundManager.getInstance().playMegaSlotSpinSound();
				isScroll = true;
				isScroll1 = true;
				if (Gdx.app.getType() == ApplicationType.Android) {
					androidInterface.setGamePlayed(androidInterface.getGamePlayed() + 1);
					androidInterface.setBetPlacedInCurSesseion(androidInterface.getBetPlacedInCurSession() + betValue);
				}
				// Taking the bet through updateAmount also writes the new balance on Android.
				updateAmount(-betValue);
				setMaximumBetPlaced(betValue);
			}else{
				showLowChipsPopup();
			}
		}
		
	}
	
	private void setMaximumBetPlaced(long pBetValue) {
		if(Gdx.app.getType() == ApplicationType.Android){
			if(pBetValue > androidInterface.getMaximumBetPlaced()){
				androidInterface.setMaximumBetPlaced(pBetValue);
			}
		}
	}

	/**
	 * Schedules one automatic spin: 0.1 s after a long press and 1.7 s after each stop. If credits
	 * run out, spinButtonPressed opens the low-chips popup and no reel stop follows, so the chain
	 * ends.
	 */
	private void startAutoSpin(boolean isStartQuick) {
		autoSpinTask = Timer.schedule(new Task() {
			@Override
			public void run() {
				spinButtonPressed();
			}
		}, isStartQuick ? 0.1f : 1.7f);
	}

	public void showGetChipsPopup() {
		getChipsPopup = new GetChipsPopup(cam, androidInterface, this,3);
		getChipsPopup.setGetChipsPopupVisiblity(true);
	}

	/**
	 * Reads the stored balance on Android; elsewhere the credits stay as they are.
	 */
	public void updatePurchasedBalance() {

		if (Gdx.app.getType() == ApplicationType.Android) {
			totalCreditsValue = game.androidResolver.getBalanceFromPref();
		}
	}

	/**
	 * Only starts the downward scroll; moveCamra carries it out over the next frames.
	 */
	private void backToGameAction() {
		isPaytableVisible = false;
		isMoveCamraDown = true;
	}


	/**
	 * Called every fifth frame while isstartIncrmnt is set. The step comes from
	 * UtilitiesCore.getBalanceIncreementValue and is capped at what remains. Example: win 100 with
	 * step 30 credits 30, 60, 90 and then 10; the next call finds nothing left, stops the sound
	 * and resets the state. Digits are green while counting.
	 */
	public void increementAmount() {
		double incrementFactor = UtilitiesCore.getBalanceIncreementValue(winAmount);
		if((winAmount - incrementedAmount) < incrementFactor){
			incrementFactor = (winAmount - incrementedAmount);
		}
		if (incrementedAmount < winAmount) {
			updateAmount((long) incrementFactor);
			incrementedAmount = (long) (incrementedAmount + incrementFactor);			
			smallDigitalFont.setColor(Color.GREEN);
		} else {
			SoundManager.getInstance().stopIncrementalSound();
			isstartIncrmnt = false;
			incrementedAmount = 0;

			smallDigitalFont.setColor(Color.WHITE);

		}

	}

	/**
	 * Single path for credit changes: positive for wins, negative for bets. On Android each change
	 * is written to preferences at once.
	 */
	protected void updateAmount(long amount) {
		totalCreditsValue = totalCreditsValue + amount;

		if(Gdx.app.getType() == ApplicationType.Android){
			androidInterface.setBalanceIntoPref(totalCreditsValue);
		}
	}
	
	/**
	 * Quick stop: cancels the pending reel tasks and performs the final stop at once, loading the
	 * result symbols, paying the result and clearing every scroll and finish flag.
	 */
	private void cancelTimer(){
		SoundManager.getInstance().startWheelStopSound();
		SoundManager.getInstance().stopMegaSlotSpinSound();
		if (task1 != null && task1.isScheduled())
			task1.cancel();
		if (task2 != null && task2.isScheduled())
			task2.cancel();
		if (task3 != null && task3.isScheduled())
			task3.cancel();
		if (task4 != null && task4.isScheduled())
			task4.cancel();
		if (task5 != null && task5.isScheduled())
			task5.cancel();
		
		setBlureImages();
		updateResultItems();
		getResult();
		
		isScroll = false;
		isScroll1 = false;
		isScroll2 = false;
		isScroll3 = false;

		isScrollFinish1 = false;
		isScrollFinish2 = false;
		isScrollFinish3 = false;
		
		for (int i = 0; i < wheelItems.length; i++) {
			wheelItems[i].setVisible(true);
		}
		
		
	}

/**
 * Result element i maps to wheel item i in the same reel-major order. The drawable is replaced on
 * the button's existing style rather than through a new style.
 */
private void updateResultItems() {
	
	ArrayList<CSElement> resultElement = matrix.getResultElement();

	if (resultElement != null) {
		for (int i = 0; i < resultElement.size(); i++) {
			CSElement csElement = resultElement.get(i);
			wheelItems[i].getStyle().imageUp = megaSlotDrawableMap.get(csElement.getNumber());
		}
	}
}

/**
 * Builds one CSLine per active line from allLineElementsPosition: for reel r and 1-based row p it
 * takes result index r·3 + p − 1. With {2,2,2} that gives indices 1, 4 and 7.
 */
private ArrayList<CSLine> constructActiveLines() {
	
	ArrayList<CSLine> lines = new ArrayList<CSLine>();
	ArrayList<CSElement> elementsInLine = new ArrayList<CSElement>();

	for (int i = 0; i < totalActivePaylines; i++) {
		elementsInLine.clear();
		int reelId = 0;
		for (int ar = 0; ar < 3; ar++) {
			elementsInLine.add(matrix.getResultElement().get((reelId * 3) + allLineElementsPosition[i][ar] - 1));
			reelId++;
		}
		CSLine line = new CSLine(i + 1, elementsInLine);
		lines.add(line);
	}

	return lines;
}

/**
 * Counts WILD, SUPER_WILD and number 5 among all but the last element of each line, so the first
 * two reels decide. Two or more mark an excitement spin; for example, WILD followed by 5
 * qualifies.
 */
private boolean checkForExcitingElements() {
	boolean isExcetmnt = false;
	for(int i = 0 ; i < evalauteLines.size() ; i++){
		CSLine line = evalauteLines.get(i);
		int excitmntCount = 0;
		for (int j = 0; j < line.getElements().size() - 1; j++) {
			CSElement element = line.getElements().get(j);
			if (element.getNumber() == CSElement.WILD || element.getNumber() == CSElement.SUPER_WILD || element.getNumber() == 5) { 
				excitmntCount++;
			}
		}
		if(excitmntCount >= 2){
			isExcetmnt = true;
			break;
		}
	}
	return isExcetmnt;
}

	/**
	 * Each draw helper begins and ends the batch itself, because scissor clipping needs the batch
	 * flushed between clipped regions.
	 */
	@Override
	public void render(SpriteBatch sb) {

		sb.setProjectionMatrix(cam.combined);
		sb.begin();
		megaSlotBg.draw(sb);
		sb.end();

		// Blur strips are drawn first, then the symbol items over them, then the controls.
		drawWheels(sb);
		maskWheelItems(Gdx.graphics.getDeltaTime(), sb);

		sb.begin();

		// Only the spin button is acted here; wheel items are acted in maskWheelItems.
		btnSpin.act(Gdx.graphics.getDeltaTime());
		btnSpin.draw(sb, 1);

		btnPaytable.draw(sb, 1);
		btnBetMinus.draw(sb, 1);
		btnBetPLus.draw(sb, 1);
		btnBuyCredit.draw(sb, 1);
		btnGetChips.draw(sb, 1);
		btnBetMax.draw(sb, 1);
		btnLobby.draw(sb, 1);

		btnBackTogame.draw(sb, 1);

		megaSlotPayline.draw(sb);

		sb.end();

		drawGlowImages(sb);
		zoomInOutGlowImage();
		if (isMegaWin) {
			drawFrameGlow(sb);
		}
		
		// Stars show only while the third reel runs an excitement spin.
		if(isExcitementElmnt  && isScroll3){
			drawParticalAnim(sb);
		}
		if (isstartIncrmnt) {
			incrementCount++;
			if (incrementCount >= 5) {
				incrementCount = 0;
				increementAmount();
			}

		}
		moveCamra();

		drawText(sb);

		drawGetChipsPopup(sb);

		drawSpecialBuyPopup(sb);

		drawLowChipsPopup(sb);
		drawDealPopup(sb);
		// When no popup remains, the screen's multiplexer is installed again. This runs on every
		// such frame and creates a new key handler each time.
		if (getChipsPopup == null && specialBuyPopup == null&& lowChipsPopup == null&& dealPopup == null) {
			setInputProcessor(stage);			
		}
	}

	private void drawGlowImages(SpriteBatch pBatch) {
		pBatch.begin();
		spGlowImagePayTable.draw(pBatch);
		spGlowImageBetMinus.draw(pBatch);
		spGlowImageBetPlus.draw(pBatch);
		spGlowBuyCredit.draw(pBatch);
		spGlowImageBetMax.draw(pBatch);
		spGlowImageSpin.draw(pBatch);

		pBatch.end();

	}

	/**
	 * Scale drops from 1 by 0.01 per frame to 0.25, then climbs back to 1, about 75 frames each
	 * way. All six glows share it.
	 */
	private void zoomInOutGlowImage() {
		if (!isZoomIn) {
			glowScaleFactorX -= glowFactor;
			glowScaleFactorY -= glowFactor;
			if (glowScaleFactorX <= 0.25f && glowScaleFactorY <= 0.25f) {
				isZoomIn = true;
			}
		} else {
			glowScaleFactorX += glowFactor;
			glowScaleFactorY += glowFactor;
			if (glowScaleFactorX >= 1 && glowScaleFactorY >= 1) {
				isZoomIn = false;
			}
		}
		spGlowImagePayTable.setScale(glowScaleFactorX, glowScaleFactorY);
		spGlowImageBetMinus.setScale(glowScaleFactorX, glowScaleFactorY);
		spGlowImageBetPlus.setScale(glowScaleFactorX, glowScaleFactorY);
		spGlowBuyCredit.setScale(glowScaleFactorX, glowScaleFactorY);
		spGlowImageBetMax.setScale(glowScaleFactorX, glowScaleFactorY);
		spGlowImageSpin.setScale(glowScaleFactorX, glowScaleFactorY);
	}

	/**
	 * The popup body is drawn inside the batch and its buttons after it. Once the popup reports
	 * itself hidden, the reference is dropped so that render restores input.
	 */
	private void drawGetChipsPopup(SpriteBatch batch) {
		batch.begin();
		if (getChipsPopup != null && getChipsPopup.getGetChipsPopupVisiblity()) {
			getChipsPopup.draw(batch);
		}
		batch.end();
		if (getChipsPopup != null && getChipsPopup.getGetChipsPopupVisiblity()) {
			getChipsPopup.drawButtons();
		} else {
			getChipsPopup = null;
		}
	}
	/**
	 * Android only, with no deal popup open and the stored deal time passed. Non-buyers see the
	 * popup when offline or when their deal flag is -100 or positive. Buyers face the same test on
	 * the buyer flag, and their stored deal-days time must also have passed.
	 */
	public void checkDealPopupCondition() {
		if (Gdx.app.getType() == ApplicationType.Android) {
			if (dealPopup == null) {
				long halfHourTime = GamePreferenceHandler.getInstance().getDealTimeToComplete();
				long timeNow = Calendar.getInstance().getTimeInMillis();
				if (halfHourTime - timeNow <= 0) {
					if (!game.androidResolver.isBuyer()) {
						if (!game.androidResolver.isOnline() || game.androidResolver.getDealNonBuyerFlag() == -100 ||  game.androidResolver.getDealNonBuyerFlag()> 0) {
							showDealPopup();
						}
					} else if(game.androidResolver.isBuyer()){
						if (!game.androidResolver.isOnline() || game.androidResolver.getDealBuyerFlag() == -100||  game.androidResolver.getDealBuyerFlag()> 0) {
							long dealDays = GamePreferenceHandler.getInstance().getDealDaysToComplete();
							if (dealDays - timeNow <= 0) {
								showDealPopup();
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Reuses an existing popup and only makes it visible again.
	 */
	public void showDealPopup() {
		if (dealPopup == null) {
			dealPopup = new DealPopup(game, cam, this, 3);
		}
		dealPopup.setDealPopupVisiblity(true);
	}

	private void drawDealPopup(SpriteBatch batch) {
		batch.begin();
		if (dealPopup != null && dealPopup.getDealPopupVisiblity()) {
			dealPopup.draw(batch);
		}
		batch.end();
		if (dealPopup != null && dealPopup.getDealPopupVisiblity()) {
			dealPopup.drawButtons(batch);
		} else {
			dealPopup = null;
		}
	}
	
	private void showLowChipsPopup(){
		lowChipsPopup = new LowChipsPopup(cam, androidInterface, this, 3);
		lowChipsPopup.setLowChipsPopupVisiblity(true);
	}
	
	private void drawLowChipsPopup(SpriteBatch batch) {
		batch.begin();
		if (lowChipsPopup != null && lowChipsPopup.getLowChipsPopupVisiblity()) {
			lowChipsPopup.draw(batch);
		}
		batch.end();
		if (lowChipsPopup != null && lowChipsPopup.getLowChipsPopupVisiblity()) {
			lowChipsPopup.drawButtons();
		} else {
			lowChipsPopup = null;
		}
	}
	
	private void showSpecialBuyPopup(int callFrom, long totalBet, long winAmt) {
		if(checkForShowSpecialPopUp(totalBet, winAmt)){
			specialBuyPopup = new SpecialBuyPopup(game, cam, this, 3);
			specialBuyPopup.setSpecialBuyPopupVisiblity(true);
		}
	}

	/**
	 * Shows the offer when the stored count is below the server's popup frequency, the stored
	 * games count is not one less than the ad frequency, and the win is at least 15 times the bet
	 * (e.g. bet 10, win 150). A shown offer increments and stores the count. Off Android both
	 * server values stay 0, so the first test needs a negative count.
	 */
	public boolean checkForShowSpecialPopUp(long totalBet, long winAmt) {
		int showSaleViewCount = GamePreferenceHandler.getInstance().getShowSellViewCount();
		int occur_wins = 0;
		if (Gdx.app.getType() == ApplicationType.Android) {
			occur_wins = game.androidResolver.getNoGamesShowAdvert();
		}
		boolean isReturn=false;
		int buyPopupFreq= 0;
		int freqOfAds =0;
		if (Gdx.app.getType() == ApplicationType.Android) {
			 buyPopupFreq = game.androidResolver.getServerBuyPopupFreq();
			freqOfAds = game.androidResolver.getServerFrequencyOfAds();
		}
		if(showSaleViewCount < buyPopupFreq && occur_wins != freqOfAds-1){
			if(winAmt >= (15 * totalBet)){
				showSaleViewCount++;
				GamePreferenceHandler.getInstance().setShowSellViewCount(showSaleViewCount);
				isReturn=true;
			}
		}
		return isReturn;
	}
	
	private void drawSpecialBuyPopup(SpriteBatch batch) {
		batch.begin();
		if (specialBuyPopup != null && specialBuyPopup.getSpecialBuyPopupVisiblity()) {
			specialBuyPopup.draw(batch);
		}
		batch.end();
		if (specialBuyPopup != null && specialBuyPopup.getSpecialBuyPopupVisiblity()) {
			specialBuyPopup.drawButtons(batch);
		} else {
			specialBuyPopup = null;
		}
	}

	/**
	 * Moves 5% of the view height per frame, so each 85% scroll takes about 17 frames. Up stops at
	 * 384 plus 85% of the height and down at 384; cam.update applies the new position.
	 */
	private void moveCamra() {
		if (isMoveCamraUp) {
			cam.position.y =(cam.position.y + ((5 * cam.viewportHeight) / 100));
			if (cam.position.y >= (384 + ((85 * cam.viewportHeight) / 100))) {
				isMoveCamraUp = false;
			}
		}
		if (isMoveCamraDown) {
			cam.position.y = cam.position.y - ((5 * cam.viewportHeight) / 100);
			if (cam.position.y <= 384) {
				isMoveCamraDown = false;
			}
		}
		cam.update();
	}

	/**
	 * Loops forever: 0.1 s wait, growth to 1.3 over 0.5 s, a 0.2 s hold, then back to 1 over 0.1
	 * s, 0.9 s per cycle, until clearItemsAnimation stops it.
	 */
	private void startAnimateItems(final int index) {

		wheelItems[index].addAction(Actions.repeat(-1, Actions.sequence(Actions.delay(0.1f), Actions.scaleTo(1.3f, 1.3f, 0.5f), Actions.delay(0.2f), Actions.scaleTo(1, 1, 0.1f))));

	}

	/**
	 * Ends highlight loops before a spin. For an item whose first action is the repeat, each step
	 * of the inner sequence is advanced by 0.2 s, and when the fourth step, the scale back to 1,
	 * reports done, the item's actions are cleared. Size, transform and origin are then reset to
	 * the stored item size.
	 */
	private void clearItemsAnimation() {

		for (int i = 0; i < wheelItems.length; i++) {
			if (wheelItems[i].getActions().size == 0) {
				wheelItems[i].clearActions();
			} else if(wheelItems[i].getActions().get(0) instanceof RepeatAction) {
				RepeatAction r = (RepeatAction) wheelItems[i].getActions().get(0);
				SequenceAction s = (SequenceAction) r.getAction();
				for (int j = 0; j < s.getActions().size; j++) {
					if (s.getActions().get(j).act(0.2f)) {
						if (j == 3) {
							System.out.println(" done " + j);
							wheelItems[i].clearActions();
						}
					}
				}
			} else if (wheelItems[i].getActions().size == 0) {
				wheelItems[i].clearActions();
			}
			wheelItems[i].setSize(wheelItemWid, wheelItemHgt);
			wheelItems[i].setTransform(true);
			wheelItems[i].setOrigin(wheelItems[i].getWidth() / 2f, wheelItems[i].getHeight() / 2f);
		}
	}

	/**
	 * Also drives each visible item's actions, since the stage is never acted. Bottom and top rows
	 * are clipped to 55% of their height; middle rows and items 1 unit tall or less are drawn
	 * whole.
	 */
	private void maskWheelItems(float delta, SpriteBatch batch) {
		for (int i = 0; i < wheelItems.length; i++) {
			if (wheelItems[i].isVisible()) {
				int ind = i;
				if (wheelItems[i].getHeight() > 1 && ((i % 3) == 0 || (i % 3) == 2)) {
					ind = i;
					// The bottom row (i % 3 == 0) keeps a band starting 52% up its height, and the
					// top row keeps its lower 55%. Example with height 152: the bottom band starts
					// at y+79.04, and the top row shows y to y+83.6.
					float clipY = i % 3 == 0 ? wheelItems[ind].getY() + (wheelItems[ind].getHeight() * 52) / 100 : wheelItems[ind].getY();
					Rectangle scissors = new Rectangle();
					Rectangle clipBounds = new Rectangle(wheelItems[ind].getX(), clipY, wheelItems[ind].getWidth(), (wheelItems[ind].getHeight() * 55) / 100);
					ScissorStack.calculateScissors(cam, batch.getTransformMatrix(), clipBounds, scissors);
					ScissorStack.pushScissors(scissors);
					batch.begin();
					wheelItems[ind].act(delta);
					wheelItems[ind].draw(batch, 1);
					batch.end();
					ScissorStack.popScissors();
				} else {
					batch.begin();
					wheelItems[ind].act(delta);
					wheelItems[ind].draw(batch, 1);
					batch.end();
				}
			}
		}

	}

	/**
	 * Finish flags are checked first: a set flag is cleared by drawWheelItems, and no blur is
	 * drawn that frame. Otherwise each spinning reel's strip pair is drawn; the pairs start at
	 * indices 0, 2 and 4.
	 */
	private void drawWheels(SpriteBatch batch) {
		
		if (isScrollFinish1) {
			drawWheelItems(0);
		}else if(isScrollFinish2){
			drawWheelItems(1);
		}else if(isScrollFinish3){
			drawWheelItems(2);
		} else {
		
			if (isScroll1) {
				drawMovingWheel(0, batch);
			}
			if (isScroll2) {
				drawMovingWheel(2, batch);
			}
			if (isScroll3) {
				drawMovingWheel(4, batch);
			}
	
		}
	}

	private void drawWheelItems(int ind) {
		if(ind == 0){
			isScrollFinish1 = false;
		}else if(ind == 1){
			isScrollFinish2 = false;
		}else if(ind == 2){
			isScrollFinish3 = false;
		}
	}

	/**
	 * Moves strips ind and ind+1 down three steps per frame. A strip at or below −2H jumps to +2H,
	 * so the two 2H strips cycle over a 4H loop. Drawing is clipped to the reel window from 27% to
	 * 66% of the view height.
	 */
	private void drawMovingWheel(int ind, SpriteBatch batch) {
		for (int i = 0; i < 3; i++) {
			if (megaSlotBlure[ind].getY() <= -cam.viewportHeight * 2) {
				megaSlotBlure[ind].setY(cam.viewportHeight * 2);
			} else {
				megaSlotBlure[ind].setY(megaSlotBlure[ind].getY() - wheelMoveFactor);
			}

			if (megaSlotBlure[ind + 1].getY() <= -cam.viewportHeight * 2) {
				megaSlotBlure[ind + 1].setY(cam.viewportHeight * 2);
			} else {
				megaSlotBlure[ind + 1].setY(megaSlotBlure[ind + 1].getY() - wheelMoveFactor);
			}
		}
		Rectangle scissors = new Rectangle();
		Rectangle clipBounds = new Rectangle(megaSlotBlure[ind].getX(), (cam.viewportHeight * 27) / 100, megaSlotBlure[ind].getWidth(), (cam.viewportHeight * 39) / 100);
		ScissorStack.calculateScissors(cam, batch.getTransformMatrix(), clipBounds, scissors);
		ScissorStack.pushScissors(scissors);
		batch.begin();
		megaSlotBlure[ind].draw(batch);
		megaSlotBlure[ind + 1].draw(batch);
		batch.end();
		ScissorStack.popScissors();

	}

	@Override
	public void resize() {

	}

	/**
	 * Debug path: zeroes the tallies and then runs the simulation.
	 */
	private void spinDebugPressed() {

		totalBonusSpin = 0;
		allTimeBet = 0;
		allTimeWin = 0;
		allTimeBonusWin = 0;
		allTimeWinCount = 0;
		anyOne3x = 0;
		anyOne10x = 0;
		anyOneCherry = 0;
		anyTwoCherry = 0;
		any7WithSevenBar = 0;
		anyBarWithSevenBar = 0;
		anyBar = 0;
		bar1 = 0;
		bar2 = 0;
		bar3 = 0;
		cherry = 0;
		sevenBar = 0;
		seven = 0;
		wildSpecial = 0;
		wild = 0;
		x100 = 0;
		x50 = 0;
		x25 = 0;
		x10 = 0;
		x5 = 0;
		x2 = 0;
		
		simulateSpin();
	}

	/**
	 * Runs ten million spins synchronously on the calling thread, without touching reels, credits
	 * or preferences. The total bet is spins × bet per line × active lines, here 10,000,000 × 1 ×
	 * 1.
	 */
	private void simulateSpin() {
		spin = 10000000;
		totalBetChips = (totalBetPerLine * totalActivePayLines);
		allTimeBet = spin * totalBetChips;
		Integer idx = 0;
		while (idx < spin) {
			matrix.resultElements(false);
			evalauteLines.clear();
			evalauteLines = constructActiveLines();
			long unitWin = evaluateActiveLines();
			allTimeWin = allTimeWin + unitWin;
			if (unitWin > 0) {
				allTimeWinCount = allTimeWinCount + 1;
				setXFactorOfWin(unitWin);
			}
			idx = idx + 1;
		}
		printAllData();
	}

	private long evaluateActiveLines() {
		evalauteLines.clear();
		evalauteLines = constructActiveLines();
		CSHandEvaluator handEvaluator = CSHandEvaluator.getInstance();
		handEvaluator.setPayoutData(paytableData);
		handEvaluator.setBackwardLineEval(false);
		handEvaluator.setSpecialLineEval(true);
		CSHandOut handOut = handEvaluator.evalMegaSlotLines(evalauteLines, 1);
		long totalPayout = payoutCalculationForDebug(handOut);
		// bonusSpinWin is added to every spin's payout.
		return bonusSpinWin + totalPayout;
	}

	/**
	 * Buckets a win by its ratio to the total bet: [2,5) is x2, [5,10) x5, [10,20) x10, [20,50)
	 * x25, [50,100) x50 and above 100 x100. Ratios below 2 are not bucketed. Example: a win of 7
	 * on a bet of 1 counts in x5.
	 */
	private void setXFactorOfWin(long winAmt) {
		double xFactor = (double) winAmt / totalBetChips;
		if (xFactor >= 2 && xFactor < 5) {
			x2 = x2 + 1;
		} else if (xFactor >= 5 && xFactor < 10) {
			x5 = x5 + 1;
		} else if (xFactor >= 10 && xFactor < 20) {
			x10 = x10 + 1;
		} else if (xFactor >= 20 && xFactor < 50) {
			x25 = x25 + 1;
		} else if (xFactor >= 50 && xFactor < 100) {
			x50 = x50 + 1;
		} else if (xFactor > 100) {
			x100 = x100 + 1;
		}
	}

	/**
	 * Same formula as payoutCalculation, but with totalBetPerLine as the bet; each line's pivot is
	 * also tallied.
	 */
	private long payoutCalculationForDebug(CSHandOut handout) {
		long grossPayout = 0;
		if (handout.getPaidLines() != null && handout.getPaidLines().size() > 0) {
			for (int i = 0; i < handout.getPaidLines().size(); i++) {
				CSPaidLine paidline = handout.getPaidLines().get(i);
				paidline.setTotalPayout(paidline.getUnitPayout() * paidline.getWildElementCount() * totalBetPerLine);
				grossPayout = grossPayout + paidline.getTotalPayout();
				checkForPaidLine(paidline);
			}
		}
		totalWinPayout = grossPayout;
		return grossPayout;
	}

	/**
	 * Pivot numbers not listed leave every tally unchanged.
	 */
	private void checkForPaidLine(CSPaidLine line) {
		switch (line.getPivotElement().getNumber()) {
		case -13:
			anyOne10x = anyOne10x + 1;
			break;
		case -12:
			any7WithSevenBar = any7WithSevenBar + 1;
			break;
		case -11:
			anyBarWithSevenBar = anyBarWithSevenBar + 1;
			break;
		case -10:
			anyOneCherry = anyOneCherry + 1;
			break;
		case -9:
			anyTwoCherry = anyTwoCherry + 1;
			break;
		case -8:
			anyOne3x = anyOne3x + 1;
			break;
		case -6:
			wildSpecial = wildSpecial + 1;
			break;
		case -5:
			anyBar = anyBar + 1;
			break;
		case -3:
			wild = wild + 1;
			break;
		case 1:
			bar1 = bar1 + 1;
			break;
		case 2:
			bar2 = bar2 + 1;
			break;
		case 3:
			bar3 = bar3 + 1;
			break;
		case 4:
			sevenBar = sevenBar + 1;
			break;
		case 5:
			seven = seven + 1;
			break;
		case 6:
			cherry = cherry + 1;
			break;
		}
	}

	private void printAllData() {

		System.out.println("All Time Bet : " + allTimeBet);
		System.out.println("All Time Win : " + allTimeWin);
		System.out.println("Total Win Count : " + (allTimeWinCount - totalBonusSpin));
		System.out.println("Wild Count : " + wild);
		System.out.println("Wild Special Count : " + wildSpecial);
		System.out.println("Seven Count : " + seven);
		System.out.println("Seven Bar Count : " + sevenBar);
		System.out.println("Cherry Count : " + cherry);
		System.out.println("Tripple Bar Count : " + bar3);
		System.out.println("Double Bar Count : " + bar2);
		System.out.println("Single Bar Count : " + bar1);
		System.out.println("Any Bar Count : " + anyBar);
		System.out.println("Any Bar with Seven bar Count : " + anyBarWithSevenBar);
		System.out.println("Any Seven with Seven bar Count : " + any7WithSevenBar);
		System.out.println("Any Two Cherry Count : " + anyTwoCherry);
		System.out.println("Any One Cherry Count : " + anyOneCherry);
		System.out.println("Any One 10x Count : " + anyOne10x);
		System.out.println("Any One 3x Count : " + anyOne3x);
		System.out.println("X2 : " + x2);
		System.out.println("X5 : " + x5);
		System.out.println("X10 : " + x10);
		System.out.println("X25 : " + x25);
		System.out.println("X50 : " + x50);
		System.out.println("X100 : " + x100);
		// Return to player as a percentage; the cast avoids integer division. For example,
		// 9,500,000 won on 10,000,000 bet prints 95.0.
		System.out.println("Winning Percentage : " + ((allTimeWin / (double) allTimeBet) * 100));
	}

	/**
	 * Each call loads a fresh Texture, so every sprite has its own texture and dispose frees each
	 * one separately.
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

	private SpriteDrawable getSpriteDrawablePressed(String drawablePath) {
		Sprite sprite = new Sprite(new Texture(drawablePath));
		sprite.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		return new SpriteDrawable(getActiveSprite(sprite));
	}

	/**
	 * Sets alpha 0.7 on the given sprite itself and returns that same sprite, which gives the
	 * dimmed pressed look.
	 */
	private Sprite getActiveSprite(Sprite pSprite) {
		Sprite sprite = pSprite;
		Color color = sprite.getColor();
		float opacity = 0.7f;
		color.a = opacity;
		sprite.setColor(color);
		return sprite;
	}

	/**
	 * Frees the textures loaded for this screen, clears the buttons and cancels pending timers, so
	 * no reel stop or auto spin runs on a disposed screen.
	 */
	@Override
	public void dispose() {

		if (stage != null) {
			stage.dispose();
			stage = null;
		}
		if (megaSlotBg != null) {
			megaSlotBg.getTexture().dispose();
			megaSlotBg = null;
		}
		if (spGlowImageSpin != null) {
			spGlowImageSpin.getTexture().dispose();
			spGlowImageSpin = null;
		}
		if (spGlowImagePayTable != null) {
			spGlowImagePayTable.getTexture().dispose();
			spGlowImagePayTable = null;
		}
		if (spGlowImageBetMinus != null) {
			spGlowImageBetMinus.getTexture().dispose();
			spGlowImageBetMinus = null;
		}
		if (spGlowImageBetPlus != null) {
			spGlowImageBetPlus.getTexture().dispose();
			spGlowImageBetPlus = null;
		}
		if (spGlowBuyCredit != null) {
			spGlowBuyCredit.getTexture().dispose();
			spGlowBuyCredit = null;
		}
		if (spGlowImageBetMax != null) {
			spGlowImageBetMax.getTexture().dispose();
			spGlowImageBetMax = null;
		}

		for (int i = 0; i < megaSlotBlure.length; i++) {
			if (megaSlotBlure[i] != null) {
				megaSlotBlure[i].getTexture().dispose();
				megaSlotBlure[i] = null;
			}
		}

		if (spinNormal != null) {
			spinNormal.getSprite().getTexture().dispose();
			spinNormal = null;
		}
		if (spinActive != null) {
			spinActive.getSprite().getTexture().dispose();
			spinActive = null;
		}
		
		if (autoSpinActive != null) {
			autoSpinActive.getSprite().getTexture().dispose();
			autoSpinActive = null;
		}
		
		if (autoSpinNormal != null) {
			autoSpinNormal.getSprite().getTexture().dispose();
			autoSpinNormal = null;
		}
		
		if(spinStyle != null){
		spinStyle=null;
		}
		if(autoSpinStyle != null){
		autoSpinStyle=null;
		}
		
		if (paytableNormal != null) {
			paytableNormal.getSprite().getTexture().dispose();
			paytableNormal = null;
		}
		if (paytableActive != null) {
			paytableActive.getSprite().getTexture().dispose();
			paytableActive = null;
		}
		if (betMinusNormal != null) {
			betMinusNormal.getSprite().getTexture().dispose();
			betMinusNormal = null;
		}
		if (betMinusActive != null) {
			betMinusActive.getSprite().getTexture().dispose();
			betMinusActive = null;
		}
		if (betPlusNormal != null) {
			betPlusNormal.getSprite().getTexture().dispose();
			betPlusNormal = null;
		}
		if (betPlusActive != null) {
			betPlusActive.getSprite().getTexture().dispose();
			betPlusActive = null;
		}
		if (buyCreditNormal != null) {
			buyCreditNormal.getSprite().getTexture().dispose();
			buyCreditNormal = null;
		}
		if (buyCreditActive != null) {
			buyCreditActive.getSprite().getTexture().dispose();
			buyCreditActive = null;
		}
		if (betMaxNormal != null) {
			betMaxNormal.getSprite().getTexture().dispose();
			betMaxNormal = null;
		}
		if (betMaxActive != null) {
			betMaxActive.getSprite().getTexture().dispose();
			betMaxActive = null;
		}
		if (btnBackToGame != null) {
			btnBackToGame.getSprite().getTexture().dispose();
			btnBackToGame = null;
		}
		if (btnBackToGamePressed != null) {
			btnBackToGamePressed.getSprite().getTexture().dispose();
			btnBackToGamePressed = null;
		}
		if (lobbyNormal != null) {
			lobbyNormal.getSprite().getTexture().dispose();
			lobbyNormal = null;
		}
		if (lobbyActive != null) {
			lobbyActive.getSprite().getTexture().dispose();
			lobbyActive = null;
		}
		if (btnSpin != null) {
			btnSpin.clear();
			btnSpin = null;
		}
		if (glowTextureGreen != null) {
			glowTextureGreen.dispose();
			glowTextureGreen = null;
		}
		if (glowTextureBlue != null) {
			glowTextureBlue.dispose();
			glowTextureBlue = null;
		}
		if (btnPaytable != null) {
			btnPaytable.clear();
			btnPaytable = null;
		}

		if (btnBetMinus != null) {
			btnBetMinus.clear();
			btnBetMinus = null;
		}
		if (btnBetPLus != null) {
			btnBetPLus.clear();
			btnBetPLus = null;
		}
		if (btnBuyCredit != null) {
			btnBuyCredit.clear();
			btnBuyCredit = null;
		}
		// UtilitiesCore.disposeButtonTextures frees this button's drawables, which are not kept in
		// any field.
		if (btnGetChips != null) {
			UtilitiesCore.disposeButtonTextures(btnGetChips);
			btnGetChips.clear();
			btnGetChips = null;
		}
		if (btnBetMax != null) {
			btnBetMax.clear();
			btnBetMax = null;
		}
		if (btnLobby != null) {
			btnLobby.clear();
			btnLobby = null;
		}
		if (btnBackTogame != null) {
			btnBackTogame.clear();
			btnBackTogame = null;
		}

		for (int i = 0; i < wheelItems.length; i++) {
			if (wheelItems[i] != null) {
				wheelItems[i].clear();
				wheelItems[i] = null;
			}
		}

		for (int i = 0; i < megaSlotDrawableMap.size(); i++) {
			if (megaSlotDrawableMap.get(GlobalVariable.MEGASLOT_ICON_ID[i]) != null) {
				megaSlotDrawableMap.get(GlobalVariable.MEGASLOT_ICON_ID[i]).getSprite().getTexture().dispose();
			}
		}

		if (megaSlotDrawableMap != null) {
			megaSlotDrawableMap.clear();
			megaSlotDrawableMap = null;
		}
		
		if(normalFont != null){
		normalFont.dispose();
		normalFont = null;
		}
		
		if(smallDigitalFont != null){
		smallDigitalFont.dispose();
		smallDigitalFont = null;
		}
		
		if (task1 != null && task1.isScheduled()) {
			task1.cancel();
		}

		if (task2 != null && task2.isScheduled()) {
			task2.cancel();
		}

		if (task3 != null && task3.isScheduled()) {
			task3.cancel();
		}

		if (task4 != null && task4.isScheduled()) {
			task4.cancel();
		}

		if (task5 != null && task5.isScheduled()) {
			task5.cancel();
		}

		if (autoSpinTask != null) {
			autoSpinTask.cancel();
		}
		
		if(megaSlotPayline != null){
			megaSlotPayline.getTexture().dispose();
			megaSlotPayline = null;
					
		}

		// The three frame glows are created together, so one null check covers all three.
		if (spFrameGlow1 != null) {
			spFrameGlow1.getTexture().dispose();
			spFrameGlow2.getTexture().dispose();
			spFrameGlow3.getTexture().dispose();
			spFrameGlow1 = spFrameGlow2 = spFrameGlow3 = null;
		}
		
		if(excitementParticle1 != null){
		excitementParticle1.dispose();
		excitementParticle1 = null;
		}
		
		if(excitementParticle2 != null){
			excitementParticle2.dispose();
			excitementParticle2 = null;
        }
		
		if(excitementParticle3 != null){
		excitementParticle3.dispose();
		excitementParticle3 = null;
		}
		
		if(excitementParticle4 != null){
			excitementParticle4.dispose();
			excitementParticle4 = null;
		}
	}

}
