/*
 * Runs one slot-machine screen with three reels of three cells, where certain landed symbols make
 * a whole reel slide one cell after it stops. A spin deducts the bet, asks the CSMatrix for a
 * nine-cell result, queues slides with checkSliding, and schedules Timer tasks that stop reels 0,
 * 1 and 2 in turn while render draws scrolling blur strips inside a clip rectangle. After the last
 * stop, render counts frames before launching each queued slide, updateFinalData shifts the result
 * to match, and getResult evaluates the single payline through CSHandEvaluator. A win is added to
 * the credits in steps, one every fifth frame. Flags such as isScroll, startSliding and
 * isstartIncrmnt are shared by the timers, listeners and render, and decide which input is
 * accepted. A debug path simulates many spins without animation and prints hit statistics.
 */
package com.org.rnf.classic.screen;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Action;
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
import com.org.rnf.classic.pojo.SlidingDiamond;
import com.org.rnf.classic.pojo.SlidingTypeDTO;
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

public class SlidingDiamondScreen extends State
{
    /**
     * Bet steps selectable with the bet buttons. betIndex points into this array, and bet plus and
     * bet max only move to a step that is not above totalCreditsValue.
     */
    private int[]                       betRange                =
        {1, 5, 10, 50, 100, 500, 1000, 5000, 10000, 100000, 1000000};
    private int                         betIndex                = 0;
    private long                        betValue;
    /**
     * Icon ids shown in the nine cells before the first spin. Cells are indexed column by column:
     * cell i belongs to reel i / 3 and row i % 3, with row 0 lowest on screen. Every nine-element
     * list in this class uses the same order.
     */
    private int[]                       defaultElements         =
        {-4, 0, -4, -4, 0, -4, -4, 0, -4};
    /**
     * One row per payline, holding a 1-based row number for each reel. constructActiveLines
     * subtracts 1, so {2, 2, 2} picks cells 1, 4 and 7, the middle row of each reel.
     */
    private int[][]                     allLineElementsPosition =
        {{2, 2, 2}};
    private ClassicSlot                 game;
    private ArrayList<PayDataPOJO1>     paytableData            =
        new ArrayList<PayDataPOJO1>();
    private AndroidActionResolver       androidInterface;
    private Stage                       stage;
    private Sprite                      bgSD;
    private Sprite[]                    blureSD                 =
        new Sprite[6];
    public HashMap<Integer, SpriteDrawable> drawableMapSD            =
        new HashMap<>();
    public SpriteDrawable                   spinNormal, spinActive,
        autoSpinNormal, autoSpinActive;
    private ImageButton.ImageButtonStyle    spinStyle, autoSpinStyle;
    private Texture                         glowTextureGreen, glowTextureBlue;
    public SpriteDrawable                   paytableNormal, paytableActive,
        betPlusNormal, betPlusActive;
    public SpriteDrawable                   betMinusNormal, betMinusActive,
        buyCreditNormal, buyCreditActive;
    public SpriteDrawable                   betMaxNormal, betMaxActive,
        lobbyNormal, lobbyActive;
    private ImageButton                     btnSpin, btnBetMinus, btnBetPLus,
        btnBuyCredit, btnGetChips;
    private ImageButton                     btnBetMax, btnLobby,
        btnBackTogame, btnPaytable;
    public SpriteDrawable                   btnBackToGame,
        btnBackToGamePressed;

    /**
     * The nine visible cells, in the reel * 3 + row order described for defaultElements.
     */
    private ImageButton[]     wheelItems             = new ImageButton[9];
    /**
     * True from the moment a spin deducts its bet until its result is evaluated. Most buttons and
     * the back key do nothing while it is set, and a spin press while it is set becomes a quick
     * stop.
     */
    private boolean           isScroll               = false;
    private boolean           isFastSliding          = false;
    private boolean           isAutoSpin             = false;
    /**
     * Set when a spin starts and cleared by task4 after 0.6 s. spinButtonPressed ignores presses
     * while it is set, so a quick stop cannot be triggered in the first 0.6 s of a spin.
     */
    private boolean           isSpinNotStarted       = false;
    private boolean           isPaytableVisible;
    private boolean           isMoveCamraDown;
    private boolean           isMoveCamraUp;
    /**
     * isScroll1 to isScroll3 mark reels whose blur strips drawWheels still draws. The
     * isScrollFinish flags mark a reel that has just stopped and are cleared by drawWheelItems on
     * the next frame they are seen.
     */
    private boolean           isScroll1              = false;
    boolean                   isScroll2              = false;
    boolean                   isScroll3              = false;
    boolean                   isScrollFinish1        = false;
    boolean                   isScrollFinish2        = false;
    boolean                   isScrollFinish3        = false;
    /**
     * Loop bound in constructActiveLines. It must not exceed the number of rows in
     * allLineElementsPosition.
     */
    private int               totalActivePaylines    = 1;
    private long              winAmount;
    /**
     * Player balance shown on screen. On Android it is replaced from preferences in the
     * constructor and before each spin, and every change made through updateAmount is written back
     * there.
     */
    private long              totalCreditsValue      = 2500;
    private int               counter                = 0;
    private ArrayList<CSLine> evalauteLines          =
        new ArrayList<CSLine>();
    /**
     * True when the first two reels of a line show enough elements numbered 0 or 10 (see
     * checkForExcitingElements). It delays the third reel's stop to 5 s, speeds up its strip, and
     * turns on the particle effects.
     */
    private boolean           isExcitementElmnt      = false;
    private boolean           isZoomIn;
    private float             glowScaleFactorX       = 1;
    private float             glowScaleFactorY       = 1;
    /**
     * Per-frame scale step for the pulsing button glows in zoomInOutGlowImage.
     */
    private float             glowFactor             = 0.01f;
    private float             frameGlowFactor        = 0.01f;
    /**
     * Key passed to the Android per-game bet and win totals, so this machine's totals are stored
     * apart from other machines.
     */
    private int               gameValue              = 10;
    /**
     * Frames counted since the last count-up step. render calls increementAmount when it reaches
     * 5.
     */
    private int               incrementCount         = 0;
    private boolean           isstartIncrmnt;
    /**
     * Part of winAmount already added to the credits by the count-up. winAmount -
     * incrementedAmount is what is still owed when the player spins again or leaves.
     */
    private long              incrementedAmount;
    private Sprite            spGlowImagePayTable,
        spGlowImageBetMinus,
        spGlowImageBetPlus;
    private Sprite        spGlowBuyCredit, spGlowImageBetMax, spGlowImageSpin;

    private SlidingDiamond[] slidingDiamondPojo     = new SlidingDiamond[3];
    private int              NumRows                = 3;
    /**
     * Frames waited since the last slide finished. render launches the next slide when this
     * reaches 30, or 10 after a quick stop.
     */
    private int              slidingCount           = 0;
    /**
     * Position in slidingTypeArray of the next slide to run. When it reaches the array size,
     * updateFinalData settles the spin.
     */
    private int              slidingIndex           = 0;
    /**
     * Slides queued by checkSliding for the current spin, in ascending cell order.
     */
    private ArrayList<SlidingTypeDTO> slidingTypeArray    =
        new ArrayList<SlidingTypeDTO>();
    private Timer.Task       task1,
        task2,
        task3,
        task4;
    private Timer.Task                  task5;
    private Timer.Task                  autoSpinTask;
    private boolean                     isMegaWin;

    private BitmapFont                  normalFont,
        smallDigitalFont;
    private GlyphLayout                 glyphLayout,
        glyphForOnePayline;
    private GetChipsPopup               getChipsPopup;
    private LowChipsPopup               lowChipsPopup;
    private DealPopup                   dealPopup;

    /**
     * Pixels a blur strip moves per step in drawMovingWheel: 2% of viewport height, or 4% once the
     * second reel stops with excitement.
     */
    private float wheelMoveFactor;
    private Sprite  paylineSD;
    private boolean isDebug       = false;

    /**
     * Statistics filled only by the debug simulation and printed by printAllData.
     */
    private double  totalWinPayout;
    private long    allTimeBet, allTimeWin, allTimeBonusWin, allTimeWinCount;
    private long    wild, seven, cherry, bar3, bar2, bar1, anyBar, anyTwoCherry,
        anyOneCherry;

    private long    x2, x5, x10, x25, x50, x100;

    private Integer slidingDiamondCount;
    private ArrayList<Integer> highProbabilityList, normalProbabilityList;

    private CSMatrix  matrix;

    /**
     * Cell size recorded after layout, so clearItemsAnimation can restore it after pulse
     * animations.
     */
    private float     wheelItemWid, wheelItemHgt;
    private Integer bonusSpinWin             = 0;
    private Integer totalBonusSpin           = 0;

    private Integer totalActivePayLines      = 1;
    private Integer totalBetPerLine          = 1;

    private Integer spin;
    private Integer totalBetChips            = 0;
    private Integer totalWinningLines        = 0;
    private Integer totalAutoSpinRound       = 0;
    private Integer totalFreeSpinRound       = 0;
    private double  actualDelay;
    private int     delayMultiplyer;
    private boolean isSliding;

    /**
     * Builds the whole screen once. The stage is given the State camera, so stage actors, the
     * batch and the scissor math all share the coordinates that moveCamra later shifts for the
     * paytable view. The balance is loaded before the views and data so that the first frame shows
     * the stored credits.
     */
    public SlidingDiamondScreen(GameStateManager gsm, ClassicSlot game)
    {
        super(gsm);
        this.game = game;
        androidInterface = game.androidResolver;
        stage = new Stage();
        stage.getViewport().setCamera(cam);
        initFont();
        SoundManager.getInstance().initMegaSlotSound();
        for (int i = 0; i < slidingDiamondPojo.length; i++)
        {
            slidingDiamondPojo[i] = new SlidingDiamond();
        }
        updatePurchasedBalance();
        dataInitialization();
        initAllViews();
    }

    /**
     * Builds the paytable and the reel model. Each of the 15 entries pairs pivot number x[i] with
     * one PayDataPOJO whose occurrence count and amount come from row x2[i]. For example, pivot 0
     * gets count 3 and amount 2000, and pivot -8 gets count 1 and amount 2. Both arrays must keep
     * the same length.
     */
    private void dataInitialization()
    {
        glyphLayout = new GlyphLayout();

        int[] x =
            {0, 10, 9, 6, 3, 8, 5, 2, 7, 4, 1, -3, -7, -5, -8};
        int[][] x2 =
            {{3, 2000}, {3, 80}, {3, 50}, {3, 50}, {3, 50}, {3, 25}, {3, 25},
                {3, 25}, {3, 10}, {3, 10}, {3, 10}, {3, 10}, {2, 5}, {3, 5},
                {1, 2}};
        for (int i = 0; i < x.length; i++)
        {
            PayDataPOJO1 pojo = new PayDataPOJO1();
            pojo.setPivotNumber(x[i]);
            ArrayList<PayDataPOJO> paydata = new ArrayList<PayDataPOJO>();
            PayDataPOJO p = new PayDataPOJO();
            p.setOccuranceCount(x2[i][0]);
            p.setAmount(x2[i][1]);
            paydata.add(p);
            pojo.setPaydata(paydata);
            paytableData.add(pojo);
        }

        CSAppHelper appHelper = new CSAppHelper();
        appHelper.setSlotID(ConstantsCore.SlotIdSlidingDiamond);
        // The CSMatrix is tagged with this machine's slot id through CSAppHelper. Its two numeric
        // arguments are passed as they stand.
        matrix = new CSMatrix(9, 10, appHelper);

        // The physical reel as a 36-entry strip, with -4 at every odd index. It is copied into a
        // list because CSMatrix takes an ArrayList.
        int[] physicalReelData=
            {7, -4, 10, -4, 5, -4, -3, -4, 0, -4, 7, -4, 4, -4, 9, -4, 3, -4,
                0, -4, 1, -4, 8, -4, 2, -4, -3, -4, 6, -4, 7, -4, -3, -4, 10,
                -4};
        ArrayList<Integer> physicalReel=new ArrayList<Integer>();

        for(int i=0;i<physicalReelData.length;i++){
            physicalReel.add(physicalReelData[i]);
        }

        matrix.setPhysicalReel(physicalReel);

        // Two weight lists with the same length as the physical reel. They differ only at indices
        // 8, 18, 26 and 32, where the high list has larger values (40, 85, 70 and 45 against 25,
        // 20, 42 and 20). setProbabilityArray chooses between them.
        final int[] highProbabilityArray=
            {50, 200, 75, 100, 100, 75, 42, 200, 40, 200, 50, 200, 150, 150,
                15, 250, 150, 100, 85, 250, 150, 100, 75, 200, 150, 10, 70,
                100, 100, 150, 50, 100, 45, 100, 75, 100};
        final int[] normalProbabilityArray=
            {50, 200, 75, 100, 100, 75, 42, 200, 25, 200, 50, 200, 150, 150,
                15, 250, 150, 100, 20, 250, 150, 100, 75, 200, 150, 10, 42,
                100, 100, 150, 50, 100, 20, 100, 75, 100};
        highProbabilityList=new ArrayList<Integer>();
        for(int i=0;i<highProbabilityArray.length;i++){
            highProbabilityList.add(highProbabilityArray[i]);
        }
        normalProbabilityList=new ArrayList<Integer>();
        for(int i=0;i<normalProbabilityArray.length;i++){
            normalProbabilityList.add(normalProbabilityArray[i]);
        }

        // Runs only after matrix exists, because it writes into the matrix.
        setProbabilityArray();
    }

    /**
     * Gives the matrix the normal weights once the bet limit is reached, otherwise the high
     * weights. populateSummingArray is called after every assignment. spinButtonPressed repeats
     * this before each spin, so the choice follows the running bet total.
     */
    private void setProbabilityArray()
    {
        if (isTotalBetReachedLimit())
        {
            matrix.setProbabilityArray(normalProbabilityList);
        }
        else
        {
            matrix.setProbabilityArray(highProbabilityList);
        }
        matrix.populateSummingArray();
    }

    /**
     * Only on Android, returns true when the bets placed on all machines are at least the server
     * value. For example, 9000 placed against a value of 10000 gives false and keeps the high
     * weights. On any other platform it always returns false.
     */
    private boolean isTotalBetReachedLimit()
    {
        if (Gdx.app.getType() == Application.ApplicationType.Android)
        {
            if (androidInterface.getBetPlacedAllMachine() >= androidInterface
                .getServerMakeHimWinValue())
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Creates two fonts with FreeType at large pixel sizes and then scales them down: 200 px at
     * 0.14 for labels and 160 px at 0.3 for digits. Linear filtering keeps the downscaled glyphs
     * smooth.
     */
    private void initFont()
    {
        glyphForOnePayline = new GlyphLayout();
        FileHandle fontFile = Gdx.files.internal("fonts/framd.ttf");
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(fontFile);
        FileHandle fontFile1 = Gdx.files.internal("fonts/DS-DIGI.TTF");
        FreeTypeFontGenerator generator1 = new FreeTypeFontGenerator(fontFile1);
        normalFont = new BitmapFont();
        normalFont.dispose();
        normalFont = UtilitiesCore.generateFont(generator, 200);
        normalFont.getRegion().getTexture()
            .setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        normalFont.getData().setScale(0.14f, 0.14f);
        normalFont.setColor(Color.WHITE);
        smallDigitalFont = UtilitiesCore.generateFont(generator1, 160);
        smallDigitalFont.getRegion().getTexture()
            .setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        smallDigitalFont.getData().setScale(0.3f, 0.3f);
        smallDigitalFont.setColor(Color.WHITE);

    }

    /**
     * Lays out every visual once. The call order matters: initWheelItems calls setBlureImages,
     * which reads cell positions, and the listeners are attached only after all buttons exist.
     */
    private void initAllViews()
    {
        wheelMoveFactor = cam.viewportHeight * 2 / 100;
        // The first bet is betRange[0], which is 1.
        betValue = betRange[betIndex];

        bgSD = getSprite("sliding_drawable/sliding_bg.png");
        // The background is sized as one fixed image. moveCamra scrolls up into its upper part,
        // where btnBackTogame is placed.
        bgSD.setSize(1024, 1425);
        bgSD.setPosition(0, 0);

        // Six strips, two per reel. setBlureImages places them and drawMovingWheel cycles them.
        for (int i = 0; i < blureSD.length; i++)
        {
            blureSD[i] = getSprite("sliding_drawable/cst_blur_reel.png");
        }

        paylineSD = getSprite("megaslot_drawable/payline.png");
        // The payline marker is 80% of the viewport wide and 1% high, centred horizontally with a
        // 4-pixel shift left, at 45% of the height.
        paylineSD.setSize(cam.viewportWidth * 80 / 100,
            cam.viewportHeight * 1 / 100);
        paylineSD.setPosition(
            ((cam.viewportWidth - paylineSD.getWidth()) / 2) - 4,
            cam.viewportHeight * 45 / 100);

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
     * Places one glow behind each bottom button, using the same widths and x steps as
     * setPositionOfAllButtons. This puts them at x 5, 163, 309, 455, 674 and 819. The spin glow
     * sits lower at y 20, like btnSpin.
     */
    private void initAllGlowSprite()
    {
        int xPos = 5;
        int yPos = 35;

        spGlowImagePayTable = getSprite("glow_white.png");
        spGlowImagePayTable.setSize(158, 109);
        spGlowImagePayTable.setPosition(xPos, yPos);

        xPos += 158;
        spGlowImageBetMinus = getSprite("glow_white.png");
        spGlowImageBetMinus.setSize(146, 109);
        spGlowImageBetMinus.setPosition(xPos, yPos);

        xPos += 146;
        spGlowImageBetPlus = getSprite("glow_white.png");
        spGlowImageBetPlus.setSize(146, 109);
        spGlowImageBetPlus.setPosition(xPos, yPos);

        xPos += 146;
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
        spGlowImageSpin.setPosition(xPos, 20);

        // Both spin glow textures are kept so the spin button can switch to blue for auto spin and
        // back to green when it stops.
        glowTextureGreen = spGlowImageSpin.getTexture();
        glowTextureBlue = new Texture("blue_glow.png");
    }

    /**
     * Each button pairs an up image with a pressed image. Where getSpriteDrawablePressed is used,
     * the pressed image is the same file drawn at 70% opacity.
     */
    private void initAllButtons()
    {
        btnBackToGame =
            getSpriteDrawable("machine_drawables/backtogame_button.png");
        btnBackToGamePressed = getSpriteDrawablePressed(
            "machine_drawables/backtogame_button.png");
        btnBackTogame =
            new ImageButton(btnBackToGame, btnBackToGamePressed);

        spinNormal =
            getSpriteDrawable("machine_drawables/machine_spin_btn.png");
        spinActive = getSpriteDrawable(
            "machine_drawables/machine_spin_btn_pressed.png");
        // The arguments are up, down, checked, imageUp, imageDown and imageChecked, so only the
        // background up and down images are set. Long press swaps btnSpin to autoSpinStyle.
        spinStyle = new ImageButton.ImageButtonStyle(spinNormal, spinActive,
            null,
            null,
            null,
            null);

        // style for auto spin
        autoSpinNormal =
            getSpriteDrawable("megaslot_drawable/auto_spin_on_button.png");
        autoSpinActive = getSpriteDrawable(
            "megaslot_drawable/auto_spin_on_press_button.png");
        autoSpinStyle = new ImageButton.ImageButtonStyle(autoSpinNormal,
            autoSpinActive,
            null,
            null,
            null,
            null);
        btnSpin = new ImageButton(spinStyle);

        paytableNormal =
            getSpriteDrawable("machine_drawables/machine_paytable_btn.png");
        paytableActive = getSpriteDrawable(
            "machine_drawables/machine_paytable_btn_pressed.png");
        btnPaytable =
            new ImageButton(paytableNormal, paytableActive);

        betMinusNormal =
            getSpriteDrawable("megaslot_drawable/megaslot_bet_minus.png");
        betMinusActive = getSpriteDrawable(
            "megaslot_drawable/megaslot_bet_minus_pressed.png");
        btnBetMinus =
            new ImageButton(betMinusNormal, betMinusActive);

        betPlusNormal =
            getSpriteDrawable("megaslot_drawable/megaslot_bet_plus.png");
        betPlusActive = getSpriteDrawable(
            "megaslot_drawable/megaslot_bet_plus_pressed.png");
        btnBetPLus = new ImageButton(betPlusNormal, betPlusActive);

        buyCreditNormal =
            getSpriteDrawable("megaslot_drawable/megaslot_buy_credits.png");
        buyCreditActive = getSpriteDrawable(
            "megaslot_drawable/megaslot_buy_credits_pressed.png");
        btnBuyCredit =
            new ImageButton(buyCreditNormal, buyCreditActive);

        // The third drawable is the checked image. setButtonEnabled(true) checks this button
        // during a spin, so it shows the dimmed image.
        btnGetChips = new ImageButton(
            getSpriteDrawable("machine_drawables/machine_get_chips_btn.png"),
            getSpriteDrawablePressed(
                "machine_drawables/machine_get_chips_btn.png"),
            getSpriteDrawablePressed(
                "machine_drawables/machine_get_chips_btn.png"));

        betMaxNormal =
            getSpriteDrawable("machine_drawables/machine_bet_max_btn.png");
        betMaxActive = getSpriteDrawable(
            "machine_drawables/machine_bet_max_btn_pressed.png");
        btnBetMax = new ImageButton(betMaxNormal, betMaxActive);

        lobbyNormal =
            getSpriteDrawable("machine_drawables/machine_lobby_btn.png");
        lobbyActive = getSpriteDrawablePressed(
            "machine_drawables/machine_lobby_btn.png");
        // Like btnGetChips, the checked image is the dimmed one, shown while a spin is running.
        btnLobby =
            new ImageButton(lobbyNormal, lobbyActive, lobbyActive);

    }

    /**
     * The bottom buttons use the same fixed sizes as their glow sprites. The get chips, lobby and
     * back buttons are set to 12% or 20% of the viewport height, and their widths keep the aspect
     * ratio of the button's initial preferred size.
     */
    private void setSizeOfAllButtons()
    {
        btnSpin.setSize(195, 120);
        btnPaytable.setSize(158, 109);
        btnBetMinus.setSize(146, 109);
        btnBetPLus.setSize(146, 109);
        btnBuyCredit.setSize(219, 115);
        btnBetMax.setSize(145, 109);
        btnGetChips.setSize(
            (cam.viewportHeight * 12) / 100 * (btnGetChips.getWidth()
                / btnGetChips.getHeight()),
            (cam.viewportHeight * 12) / 100);
        btnLobby.setSize(
            (cam.viewportHeight * 12) / 100
                * (btnLobby.getWidth() / btnLobby.getHeight()),
            (cam.viewportHeight * 12) / 100);
        btnBackTogame.setSize(
            (cam.viewportHeight * 20) / 100
                * (btnBackTogame.getWidth() / btnBackTogame.getHeight()),
            (cam.viewportHeight * 20) / 100);
    }

    /**
     * Walks the same x steps as initAllGlowSprite, so each button covers its glow.
     */
    private void setPositionOfAllButtons()
    {
        int xPos = 5;
        int yPos = 35;

        btnPaytable.setPosition(xPos, yPos);
        xPos += 158;
        btnBetMinus.setPosition(xPos, yPos);
        xPos += 146;
        btnBetPLus.setPosition(xPos, yPos);
        xPos += 146;
        btnBuyCredit.setPosition(xPos, 25);
        xPos = xPos + 219;
        btnBetMax.setPosition(xPos, yPos);

        xPos = xPos + 145;
        btnSpin.setPosition(xPos, 20);

        // Get chips is pushed 3% past the left edge and lobby 3% past the right edge, both at 75%
        // of the height.
        btnGetChips.setPosition(-(cam.viewportWidth * 3) / 100,
            (cam.viewportHeight * 75) / 100);
        btnLobby.setPosition(
            cam.viewportWidth + (cam.viewportWidth * 3) / 100
                - btnLobby.getWidth(),
            (cam.viewportHeight * 75) / 100);

        // The back button's y is the viewport height plus 85% of it, minus the button's height.
        // This puts it above the game view, where it becomes visible only after moveCamra scrolls
        // up.
        btnBackTogame.setPosition(cam.viewportWidth - btnBackTogame.getWidth(),
            cam.viewportHeight + (cam.viewportHeight * 85) / 100
                - btnBackTogame.getHeight());
    }

    /**
     * Passing true puts both buttons in the checked state (dimmed image) while reels spin.
     * getResult passes false to restore them.
     */
    private void setButtonEnabled(boolean status)
    {
        btnGetChips.setChecked(status);
        btnLobby.setChecked(status);
    }

    private void addAllButtonsToStage()
    {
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
     * Maps the 13 icon ids in GlobalVariable.SLIDING_ICON_ID to the images cst_element1 to
     * cst_element13, so that array needs at least 13 entries. Each cell is then created with its
     * default icon and placed in one of three columns.
     */
    private void initWheelItems()
    {
        for (int i = 0; i < 13; i++)
        {
            drawableMapSD.put(GlobalVariable.SLIDING_ICON_ID[i],
                getSpriteDrawable("sliding_drawable/cst_element" + (i + 1)
                    + ".png"));
        }

        for (int i = 0; i < defaultElements.length; i++)
        {
            wheelItems[i] = new ImageButton(
                drawableMapSD.get(defaultElements[i]));
            wheelItems[i].setSize(195, 152);

            float xPos;
            // Columns start at 14.5%, 40% and 65.5% of the width for cells 0-2, 3-5 and 6-8.
            if (i < 3)
            {
                xPos = cam.viewportWidth * 14.5f / 100;
            }
            else if (i < 6)
            {
                xPos = cam.viewportWidth * 40 / 100;
            }
            else
            {
                xPos = cam.viewportWidth * 65.5f / 100;
            }

            // Row y is 18% of the height plus row * 152. For example, cell 4 is reel 1, row 1, so
            // it sits at 40% width and 18% height plus 152.
            wheelItems[i].setPosition(xPos,
                (cam.viewportHeight * 18) / 100 + ((i % 3) * (wheelItems[i]
                    .getHeight() + (cam.viewportHeight * 0) / 100)));

            // Transform and a centred origin are needed so that the scaleTo pulses in
            // startAnimateItems grow from the cell's centre.
            wheelItems[i].setTransform(true);
            wheelItems[i].setOrigin(wheelItems[i].getWidth() / 2,
                wheelItems[i].getHeight() / 2);
            stage.addActor(wheelItems[i]);
        }
        wheelItemWid = wheelItems[0].getWidth();
        wheelItemHgt = wheelItems[0].getHeight();
        setBlureImages();

    }

    /**
     * Three red frames, one behind each reel, drawn only for a big win. Each is half the viewport
     * height with its width kept to the image's ratio. Each following frame starts at 97% or 99%
     * of the previous frame's width, so neighbours overlap slightly.
     */
    private void initSpecialAnim()
    {
        spFrameGlow1 = getSprite("glow_red.png");
        spFrameGlow2 = getSprite("glow_red.png");
        spFrameGlow3 = getSprite("glow_red.png");

        spFrameGlow1.setSize(
            (cam.viewportHeight * 50) / 100 * (spFrameGlow1.getWidth()
                / spFrameGlow1.getHeight()),
            (cam.viewportHeight * 50) / 100);
        spFrameGlow1.setPosition((cam.viewportWidth * 11) / 100,
            ((cam.viewportHeight - spFrameGlow1.getHeight()) / 2)
                - (cam.viewportHeight * 3) / 100);

        spFrameGlow2.setSize(spFrameGlow1.getWidth(), spFrameGlow1.getHeight());
        spFrameGlow2.setPosition(
            spFrameGlow1.getX() + (spFrameGlow1.getWidth() * 97) / 100,
            spFrameGlow1.getY());

        spFrameGlow3.setSize(spFrameGlow1.getWidth(), spFrameGlow1.getHeight());
        spFrameGlow3.setPosition(spFrameGlow2.getX()
            + (spFrameGlow2.getWidth() * 99) / 100, spFrameGlow1.getY());
        loadParticleEffect();
        createParticalAnim();
    }

    private ParticleEffect excitementParticle1, excitementParticle2,
        excitementParticle3, excitementParticle4;
    private Sprite spFrameGlow1,
        spFrameGlow2,
        spFrameGlow3;
    private boolean isMovingXParticle, isMovingYparticle;
    private int moveByX, moveByY;
    private float excitementPosX1, excitementPosX2, excitementPosY1,
        excitementPosY2;

    /**
     * Loads the same star effect four times so that each emitter can be moved on its own. Particle
     * images are looked up in the internal root folder.
     */
    private void loadParticleEffect()
    {
        excitementParticle1 = new ParticleEffect();
        excitementParticle1.load(
            Gdx.files.internal("particle_anim/staranim.party"),
            Gdx.files.internal(""));

        excitementParticle2 = new ParticleEffect();
        excitementParticle2.load(
            Gdx.files.internal("particle_anim/staranim.party"),
            Gdx.files.internal(""));

        excitementParticle3 = new ParticleEffect();
        excitementParticle3.load(
            Gdx.files.internal("particle_anim/staranim.party"),
            Gdx.files.internal(""));

        excitementParticle4 = new ParticleEffect();
        excitementParticle4.load(
            Gdx.files.internal("particle_anim/staranim.party"),
            Gdx.files.internal(""));
    }

    /**
     * Sets the start points. Particles 1 and 3 start at 74% width, at 26% and 67% height. Particle
     * 2 is offset 11% right and 15% up from particle 1, and particle 4 is offset by the same
     * amounts left and down from particle 3. All four emitters are flipped vertically.
     */
    private void createParticalAnim()
    {
        excitementPosX1 = (cam.viewportWidth * 74) / 100;
        excitementPosX2 = (cam.viewportWidth * 74) / 100;
        excitementPosY1 = (cam.viewportHeight * 26) / 100;
        excitementPosY2 = (cam.viewportHeight * 67) / 100;

        excitementParticle1.getEmitters().first()
            .setPosition(excitementPosX1, excitementPosY1);
        excitementParticle1.getEmitters().first().flipY();

        excitementParticle2.getEmitters().first()
            .setPosition(excitementPosX2 + (cam.viewportWidth * 11) / 100,
                excitementPosY1 + (cam.viewportWidth * 15) / 100);
        excitementParticle2.getEmitters().first().flipY();

        excitementParticle3.getEmitters().first()
            .setPosition(excitementPosX2, excitementPosY2);
        excitementParticle3.getEmitters().first().flipY();

        excitementParticle4.getEmitters().first()
            .setPosition(excitementPosX1 - (cam.viewportWidth * 11) / 100,
                excitementPosY2 - (cam.viewportWidth * 15) / 100);
        excitementParticle4.getEmitters().first().flipY();
    }

    /**
     * Advances and moves the four excitement effects every frame while the third reel spins with
     * excitement. moveByX grows by 1% of the width per frame until it reaches 11%, then shrinks
     * back to 0, and the sign used for the offset changes between the two phases. moveByY does the
     * same up to 16% for particles 2 and 4.
     */
    private void drawParticalAnim(SpriteBatch batch)
    {
        excitementParticle1.update(Gdx.graphics.getDeltaTime());
        excitementParticle3.update(Gdx.graphics.getDeltaTime());
        excitementParticle2.update(Gdx.graphics.getDeltaTime());
        excitementParticle4.update(Gdx.graphics.getDeltaTime());

        if (!isMovingXParticle)
        {
            excitementParticle1.getEmitters().first()
                .setPosition(excitementPosX1 + moveByX, excitementPosY1);
            excitementParticle3.getEmitters().first()
                .setPosition(excitementPosX2 - moveByX, excitementPosY2);

            // moveByX is an int, so each addition of the float step is truncated. The per-frame
            // step is therefore a whole number of pixels.
            moveByX += (cam.viewportWidth * 1) / 100;
            if (moveByX >= (cam.viewportWidth * 11) / 100)
            {
                isMovingXParticle = true;
            }
        }
        else
        {
            moveByX -= (cam.viewportWidth * 1) / 100;
            excitementParticle1.getEmitters().first()
                .setPosition(excitementPosX1 - moveByX, excitementPosY1);
            excitementParticle3.getEmitters().first()
                .setPosition(excitementPosX2 + moveByX, excitementPosY2);
            if (moveByX <= 0)
            {
                isMovingXParticle = false;
            }
        }
        if (!isMovingYparticle)
        {
            excitementParticle2.getEmitters().first()
                .setPosition(excitementPosX2 + (cam.viewportWidth * 11) / 100,
                    excitementPosY1 + (cam.viewportWidth * 15) / 100 + moveByY);
            excitementParticle4.getEmitters().first()
                .setPosition(excitementPosX1 - (cam.viewportWidth * 11) / 100,
                    excitementPosY2 - (cam.viewportWidth * 15) / 100 - moveByY);

            moveByY += (cam.viewportWidth * 1) / 100;
            if (moveByY >= (cam.viewportWidth * 16) / 100)
            {
                isMovingYparticle = true;
            }
        }
        else
        {
            moveByY -= (cam.viewportWidth * 1) / 100;
            excitementParticle2.getEmitters().first()
                .setPosition(excitementPosX2 + (cam.viewportWidth * 11) / 100,
                    excitementPosY1 + (cam.viewportWidth * 15) / 100 - moveByY);
            excitementParticle4.getEmitters().first()
                .setPosition(excitementPosX1 - (cam.viewportWidth * 11) / 100,
                    excitementPosY2 - (cam.viewportWidth * 15) / 100 + moveByY);
            if (moveByY <= 0)
            {
                isMovingYparticle = false;
            }
        }

        batch.begin();
        excitementParticle1.draw(batch);
        excitementParticle3.draw(batch);

        excitementParticle2.draw(batch);
        excitementParticle4.draw(batch);
        batch.end();

        // Completed effects are reset so that they loop for as long as excitement lasts.
        if (excitementParticle1.isComplete())
        {
            excitementParticle1.reset();
        }
        if (excitementParticle3.isComplete())
        {
            excitementParticle3.reset();
        }
        if (excitementParticle2.isComplete())
        {
            excitementParticle2.reset();
        }
        if (excitementParticle4.isComplete())
        {
            excitementParticle4.reset();
        }

    }

    /**
     * Assigns strip pairs to reels: strips 0-1 use column x of cell 0, strips 2-3 use cell 3, and
     * strips 4-5 use cell 6. Each strip is twice the viewport height. The even strip starts at y 0
     * and the odd strip at twice the height, so together they cover a repeating band. This runs
     * again before each spin and on quick stop to reset the band.
     */
    private void setBlureImages()
    {
        for (int i = 0; i < blureSD.length; i++)
        {
            int i1 = 0;
            if ((i % 6) < 2)
            {
                i1 = 0;
            }
            else if ((i % 6) < 4)
            {
                i1 = 3;
            }
            else
            {
                i1 = 6;
            }

            blureSD[i].setSize(wheelItems[1].getWidth(), cam.viewportHeight * 2);
            blureSD[i].setPosition(wheelItems[i1].getX(),
                cam.viewportHeight * 2 * (i % 2));
        }
    }

    /**
     * ind is the reel number 0-2. It covers cells ind * 3 to ind * 3 + 2. Reels are hidden while
     * their blur strips are drawn and shown again when they stop.
     */
    private void setWheelItemsVisibility(int ind, boolean status)
    {
        for (int i = ind * 3; i < ((ind + 1) * 3); i++)
        {
            wheelItems[i].setVisible(status);
        }
    }

    /**
     * Lifts every cell by 8% of the height and then lets a 0.2 s swingOut move bring it back,
     * giving a bounce.
     */
    private void addWheelAction()
    {
        for (int i = 0; i < wheelItems.length; i++)
        {
            wheelItems[i].setY(wheelItems[i].getY()
                + ((cam.viewportHeight * 8) / 100));
        }
        for (int i = 0; i < wheelItems.length; i++)
        {
            wheelItems[i].addAction(Actions.sequence(Actions.delay(0),
                Actions.moveBy(0, -(cam.viewportHeight * 8) / 100, 0.2f,
                    Interpolation.swingOut)));
        }
    }

    /**
     * Draws three label and value pairs. Each value is centred under its label using the two glyph
     * widths: (label width - value width) / 2 is added to the label's x. The credits value is
     * drawn green while increementAmount is counting up.
     */
    private void drawText(SpriteBatch batch)
    {
        batch.begin();

        glyphForOnePayline.setText(normalFont, "Total Credits");
        normalFont.draw(batch, glyphForOnePayline,
            (cam.viewportWidth * 11) / 100, (cam.viewportHeight * 97) / 100);
        glyphLayout.setText(smallDigitalFont, "" + totalCreditsValue);
        smallDigitalFont.draw(batch, glyphLayout,
            (cam.viewportWidth * 11) / 100
                + (glyphForOnePayline.width - glyphLayout.width) / 2,
            (cam.viewportHeight * 93) / 100);

        glyphForOnePayline.setText(normalFont, "Win Amount");
        normalFont.draw(batch, glyphForOnePayline,
            (cam.viewportWidth * 42) / 100, (cam.viewportHeight * 97) / 100);
        glyphLayout.setText(smallDigitalFont, "" + winAmount);
        smallDigitalFont.draw(batch, glyphLayout,
            (cam.viewportWidth * 42) / 100
                + (glyphForOnePayline.width - glyphLayout.width) / 2,
            (cam.viewportHeight * 93) / 100);

        glyphForOnePayline.setText(normalFont, "Bet Value");
        normalFont.draw(batch, glyphForOnePayline,
            (cam.viewportWidth * 77) / 100, (cam.viewportHeight * 97) / 100);
        glyphLayout.setText(smallDigitalFont, "" + betValue);
        smallDigitalFont.draw(batch, glyphLayout,
            (cam.viewportWidth * 77) / 100
                + (glyphForOnePayline.width - glyphLayout.width) / 2,
            (cam.viewportHeight * 93) / 100);

        batch.end();
    }

    private boolean increaseGlow;

    /**
     * Pulses the alpha of the three frames by 0.01 per frame between about 0.5 and 1. Because
     * frameGlowFactor starts at 0.01, the first call drops it to 0, flips to rising, and climbs
     * for about 100 frames to 1 before starting to fall.
     */
    private void drawFrameGlow(SpriteBatch batch)
    {
        batch.begin();

        if (!increaseGlow)
        {
            frameGlowFactor -= 0.01f;
            if (frameGlowFactor < 0.5)
            {
                increaseGlow = true;
            }
        }
        else
        {
            frameGlowFactor += 0.01f;
            if (frameGlowFactor >= 1)
            {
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
     * Puts a back-key handler in front of the stage in a multiplexer. render calls this every
     * frame while every popup reference is null, so this multiplexer is installed again once all
     * popups are gone.
     */
    private void setInputProcessor(Stage _stage)
    {
        InputProcessor backKeyProcessor = new InputAdapter()
        {
            @Override
            public boolean keyDown(int keycode)
            {
                // Checks the live key state rather than keycode, so ESCAPE on desktop and BACK on
                // Android take the same path.
                if (Gdx.input.isKeyPressed(Keys.ESCAPE)
                    || Gdx.input.isKeyPressed(Keys.BACK))
                {
                    // While the paytable is shown, back returns to the game. Otherwise the screen
                    // is left only while the reels are idle.
                    if (isPaytableVisible)
                    {
                        backToGameAction();
                    }
                    else if (!isScroll)
                    {
                        // A win still counting up is credited before the lobby reads the
                        // balance. The next state is set before this screen's sounds and
                        // resources are released.
                        if (isstartIncrmnt && winAmount - incrementedAmount > 0)
                        {
                            updateAmount(winAmount - incrementedAmount);
                        }
                        gsm.set(new LobbyScreen(gsm, game, false, 0));
                        SoundManager.getInstance().disposeMegaSlotSound();
                        dispose();
                    }
                }
                // Returning false lets the stage still receive the key event.
                return false;
            }
        };

        // Catching the back key keeps Android from handling it, so keyDown can decide.
        Gdx.input.setCatchBackKey(true);
        InputMultiplexer im = new InputMultiplexer();
        im.addProcessor(backKeyProcessor);
        im.addProcessor(_stage);
        Gdx.input.setInputProcessor(im);
    }

    /**
     * Starts all three reels together, because each start method starts the next one. The stops
     * are then staggered: reel 0 after 1.2 s here, reel 1 after 1.4 s, and reel 2 after 1.6 s or 5
     * s. task4 clears isSpinNotStarted after 0.6 s, which allows a quick stop from then on.
     */
    protected void startScrollFirstMachine()
    {
        setWheelItemsVisibility(0, false);
        isScroll2 = true;
        startScroll2ndMachine();
        task1 = new Timer.Task()
        {
            @Override
            public void run()
            {
                isScroll1 = false;
                isScrollFinish1 = true;
                setWheelItemsVisibility(0, true);
                SoundManager.getInstance().startWheelStopSound();
            }
        };
        Timer.schedule(task1, 1.2f);

        task4 = new Timer.Task()
        {
            @Override
            public void run()
            {
                isSpinNotStarted = false;
            }
        };
        Timer.schedule(task4, 0.6f);

    }

    /**
     * task2 stops reel 1. If excitement is on, it switches the spin sound to the excitement sound
     * and doubles wheelMoveFactor so the last reel's strip runs faster. task5, 0.1 s after the
     * start, writes the result images into the hidden cells so they show the result when revealed.
     */
    protected void startScroll2ndMachine()
    {
        setWheelItemsVisibility(1, false);
        isScroll3 = true;
        startScroll3rdMachine();
        task2 = new Timer.Task()
        {
            @Override
            public void run()
            {
                isScroll2 = false;
                isScrollFinish2 = true;
                if (isExcitementElmnt)
                {
                    SoundManager.getInstance().stopMegaSlotSpinSound();
                    SoundManager.getInstance().startExcitementSound();
                    wheelMoveFactor = (cam.viewportHeight * 4) / 100;
                }
                else
                {
                    wheelMoveFactor = (cam.viewportHeight * 2) / 100;
                }
                setWheelItemsVisibility(1, true);

                SoundManager.getInstance().startWheelStopSound();
            }
        };

        Timer.schedule(task2, 1.4f);
        task5 = new Timer.Task()
        {
            @Override
            public void run()
            {
                updateResultItems();
            }
        };
        Timer.schedule(task5, 0.1f);

    }

    /**
     * task3 stops the last reel. Its delay is read when it is scheduled, which is why
     * spinButtonPressed works out isExcitementElmnt before startScrollFirstMachine.
     */
    protected void startScroll3rdMachine()
    {
        setWheelItemsVisibility(2, false);
        task3 = new Timer.Task()
        {
            @Override
            public void run()
            {
                isScroll3 = false;
                isScrollFinish3 = true;
                setWheelItemsVisibility(2, true);
                SoundManager.getInstance().startWheelStopSound();
                if (isExcitementElmnt)
                {
                    SoundManager.getInstance().stopExcitementSound();
                }
                SoundManager.getInstance().stopMegaSlotSpinSound();
                // If slides are queued, render takes over through startSliding and updateFinalData
                // settles the spin. Otherwise the result is evaluated now and, in auto spin, the
                // next spin is scheduled.
                if (slidingTypeArray.size() > 0)
                {
                    isFastSliding = false;
                    startSliding = true;
                }
                else
                {
                    getResult();
                    isScroll = false;
                    isExcitementElmnt = false;

                    if (isAutoSpin)
                    {
                        startAutoSpin(false);
                    }
                }

            }
        };
        Timer.schedule(task3, isExcitementElmnt ? 5 : 1.6f);
    }

    private boolean startSliding;

    /**
     * Runs slide ind for one reel. All three cells move by 23% of the viewport height in 0.1 s, at
     * the same time. For SLIDING_DOWN they move down; the bottom cell (row 0) has no callback and
     * only the top cell's callback does the bookkeeping. For SLIDING_UP they move up, the top cell
     * has no callback, and only the middle cell's callback acts. That callback advances
     * slidingIndex and sets startSliding so render waits before the next slide. After the last
     * slide it calls updateFinalData and ends the spin.
     */
    private void startSliding(int ind)
    {
        final SlidingTypeDTO type = slidingTypeArray.get(ind);
        isSliding = true;
        SoundManager.getInstance().playSlidingSound();
        if (type.getSlidingType() == SlidingTypeDTO.SLIDING_DOWN)
        {
            for (int j = type.getWheelIndex() * 3; j < ((type.getWheelIndex()
                + 1) * 3); j++)
            {
                final int in = j;
                final int lastIn = (type.getWheelIndex() + 1) * 3;
                if (j % 3 == 0)
                {
                    wheelItems[j].addAction(Actions.sequence(Actions.delay(0),
                        Actions.moveBy(0, -((cam.viewportHeight * 23) / 100),
                            0.1f)));
                }
                else
                {
                    wheelItems[j].addAction(Actions.sequence(Actions.delay(0),
                        Actions.moveBy(0, -((cam.viewportHeight * 23) / 100),
                            0.1f),
                        new Action()
                        {
                            @Override
                            public boolean act(float delta)
                            {
                                if (in == lastIn - 1)
                                {
                                    System.out.println("SLIDING_DOWN ");
                                    isSliding = false;
                                    slidingIndex++;
                                    startSliding = true;
                                    // Reached once per slide, so slidingIndex equals the size
                                    // exactly after the final slide.
                                    if (slidingIndex == slidingTypeArray.size())
                                    {
                                        updateFinalData();
                                        isScroll = false;
                                        isExcitementElmnt = false;
                                    }
                                }
                                return true;
                            }
                        }));
                }
            }
        }
        else if (type.getSlidingType() == SlidingTypeDTO.SLIDING_UP)
        {
            for (int j = type.getWheelIndex() * 3; j < ((type.getWheelIndex()
                + 1) * 3); j++)
            {
                final int in = j;
                final int lastIn = (type.getWheelIndex() + 1) * 3;
                if (j % 3 == 2)
                {
                    wheelItems[j].addAction(Actions.sequence(Actions.delay(0),
                        Actions.moveBy(0, ((cam.viewportHeight * 23) / 100),
                            0.1f)));
                }
                else
                {
                    wheelItems[j].addAction(Actions.sequence(Actions.delay(0),
                        Actions.moveBy(0, ((cam.viewportHeight * 23) / 100),
                            0.1f),
                        new Action()
                        {
                            @Override
                            public boolean act(float delta)
                            {
                                if (in == lastIn - 2)
                                {
                                    System.out.println("SLIDING_UP ");
                                    isSliding = false;
                                    slidingIndex++;
                                    startSliding = true;
                                    if (slidingIndex == slidingTypeArray.size())
                                    {
                                        updateFinalData();
                                        isScroll = false;
                                        isExcitementElmnt = false;
                                    }
                                }
                                return true;
                            }
                        }));
                }
            }
        }
    }

    /**
     * Applies the queued slides, in order, to the matrix result so the evaluated cells match what
     * the slides showed. Down: [A, B, C] on a reel becomes [B, C, empty]. Up: [A, B, C] becomes
     * [empty, A, B]. It then rebuilds the payline, rechecks excitement, and redraws the cells,
     * which also resets their y after the moves. Finally it evaluates the win and, in auto spin,
     * schedules the next spin.
     */
    private void updateFinalData()
    {
        ArrayList<CSElement> elements = matrix.getResultElement();
        for (int i = 0; i < slidingTypeArray.size(); i++)
        {
            SlidingTypeDTO type = slidingTypeArray.get(i);
            if (type.getSlidingType() == SlidingTypeDTO.SLIDING_DOWN)
            {
                elements.set(type.getWheelIndex() * 3,
                    elements.get((type.getWheelIndex() * 3) + 1));
                elements.set((type.getWheelIndex() * 3) + 1,
                    elements.get((type.getWheelIndex() * 3) + 2));
                elements.set((type.getWheelIndex() * 3) + 2,
                    new CSElement().initWithNumber(CSElement.NOELEMENT));
            }
            else if (type.getSlidingType() == SlidingTypeDTO.SLIDING_UP)
            {
                elements.set((type.getWheelIndex() * 3) + 2,
                    elements.get((type.getWheelIndex() * 3) + 1));
                elements.set((type.getWheelIndex() * 3) + 1,
                    elements.get(type.getWheelIndex() * 3));
                elements.set((type.getWheelIndex() * 3),
                    new CSElement().initWithNumber(CSElement.NOELEMENT));
            }
        }

        matrix.updateResultElements(elements);
        evalauteLines.clear();
        evalauteLines = constructActiveLines();
        isExcitementElmnt = checkForExcitingElements();
        updateResultItems();
        getResult();
        if (isAutoSpin)
        {
            startAutoSpin(false);
        }
    }

    /**
     * Each call loads its own Texture, so every sprite owns its texture and dispose must release
     * each one separately.
     */
    private Sprite getSprite(String drawablePath) 
    {
        Sprite sprite = new Sprite(new Texture(drawablePath));
        sprite.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return sprite;
    }

    private SpriteDrawable getSpriteDrawable(String drawablePath) 
    {
        Sprite sprite = new Sprite(new Texture(drawablePath));
        sprite.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return new SpriteDrawable(sprite);
    }

    private SpriteDrawable getSpriteDrawablePressed(String drawablePath)
    {
        Sprite sprite = new Sprite(new Texture(drawablePath));
        sprite.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        return new SpriteDrawable(getActiveSprite(sprite));
    }

    /**
     * The pressed look is the same image drawn at 70% opacity. The sprite passed in is changed and
     * returned.
     */
    private Sprite getActiveSprite(Sprite pSprite) 
    {
    	Sprite sprite = pSprite;
        Color color = sprite.getColor();
        color.a = 0.7f;
        sprite.setColor(color);
        return sprite;
    }

    /**
     * Evaluates the payline and starts any win display. The win is not added to the credits here.
     * isstartIncrmnt makes render add it step by step. A win of at least ten times the bet turns
     * on the frame glow, for example bet 5 and win 50. Each paid line then pulses its cells, and a
     * special-buy popup and ads may follow.
     */
    private void getResult()
    {
        setButtonEnabled(false);
        CSHandEvaluator handEvaluator = CSHandEvaluator.getInstance();
        handEvaluator.setPayoutData(paytableData);
        handEvaluator.setBackwardLineEval(false);
        handEvaluator.setSpecialLineEval(true);

        CSHandOut handOut = handEvaluator
            .evalSlidingDiamondLines(evalauteLines, 1);

        winAmount = payOut(handOut);
        System.out.println("winamount : " + winAmount);
        if (winAmount != 0)
        {
            setMaximumWin(winAmount);

            SoundManager.getInstance().stopIncrementalSound();
            SoundManager.getInstance().startIncremantalSound();
            isstartIncrmnt = true;
            if (winAmount >= betValue * 10)
            {
                isMegaWin = true;
            }
            if(Gdx.app.getType()==Application.ApplicationType.Android){
                long totwin = androidInterface.getAllWinningsFromPref(gameValue);
                totwin = totwin + winAmount;
                androidInterface.setAllWinningsIntoPref(totwin, gameValue);
            }

            checkIfHighScore();
            for (int i = 0; i < handOut.getPaidLines().size(); i++)
            {
                CSPaidLine paidLine = handOut.getPaidLines().get(i);
                highlightLine(paidLine);
            }
            showSpecialBuyPopup(1, betValue, winAmount);
            if(Gdx.app.getType()==Application.ApplicationType.Android){
                androidInterface.showAds(isAutoSpin, 2);
            }
        }
    }

    /**
     * Keeps the stored maximum win on Android as the largest win seen so far.
     */
    private void setMaximumWin(long winAmount) 
    {
        if(Gdx.app.getType()==Application.ApplicationType.Android )
        {
            if(androidInterface.getMaximumWin() <winAmount)
            {
                androidInterface.setMaximumWin(winAmount);
            }
        }
    }

    /**
     * Stores a new high score on Android when the balance including the pending win passes the
     * stored score.
     */
    private void checkIfHighScore() 
    {
        if(Gdx.app.getType()==Application.ApplicationType.Android)
        {
            // The win is still counting up into the credits, so it is added here.
            if(totalCreditsValue + winAmount>androidInterface.getHighScoreFromPref())
            {
                androidInterface.setHighScoreIntoPref(totalCreditsValue + winAmount);
            }
        }
    }

    /**
     * Each paid line's total is unit payout * wild element count * bet, and the result is the sum
     * over all paid lines. For example, unit 10, count 1 and bet 5 give 50. A null or empty
     * paid-line list gives 0.
     */
    private long payOut(CSHandOut handout)
    {
        long grossPayout = 0;
        if (handout.getPaidLines() != null
            && handout.getPaidLines().size() > 0)
        {
            CSPaidLine paidline;
            for (int i = 0; i < handout.getPaidLines().size(); i++)
            {
                paidline = handout.getPaidLines().get(i);
                paidline.setTotalPayout(paidline.getUnitPayout()
                    * paidline.getWildElementCount() * betValue);
                grossPayout = grossPayout + paidline.getTotalPayout();
            }
        }
        return grossPayout;
    }

    /**
     * Pulses the cells of one paid line. Element j belongs to reel j, and its 1-based position
     * gives cell position - 1 + j * 3. For example, row 2 on reel 2 is cell 7. Empty elements are
     * skipped, and for ANY_TWO_WILD or ANY_ONE_WILD pivots only wild or super-wild cells pulse.
     */
    private void highlightLine(CSPaidLine line)
    {
        for (int j = 0; j < line.getElements().size(); j++)
        {
            CSElement element = line.getElements().get(j);
            if (element.getNumber() != CSElement.NOELEMENT)
            {
                if ((line.getPivotElement().getNumber() == CSElement.ANY_TWO_WILD || line
                    .getPivotElement().getNumber() == CSElement.ANY_ONE_WILD)
                    && !(element.isWild() || element.isSuperWild()))
                {
                    continue;
                }
                startAnimateItems(
                    element.getPosition() - 1 + (j * NumRows));
            }
        }
    }

    /**
     * Attaches every button handler. Apart from spin, the bet buttons and most others act only
     * while isScroll is false.
     */
    private void onClickListener()
    {
        // A long press on an idle machine switches to the auto-spin look and blue glow and
        // schedules the first auto spin 1.7 s later. After that, task3 or updateFinalData
        // reschedules a spin after each result.
        btnSpin.addListener(new ActorGestureListener()
        {
            @Override
            public boolean longPress(Actor actor, float x, float y)
            {
                if (!isScroll)
                {
                    SoundManager.getInstance().playClickSound();
                    btnSpin.setStyle(autoSpinStyle);
                    spGlowImageSpin.setTexture(glowTextureBlue);
                    isAutoSpin = true;
                    startAutoSpin(false);
                }

                return super.longPress(actor, x, y);
            }
        });

        // The first click seen while auto spin is on only sets isAutoSpinStarted. The next click
        // cancels the pending autoSpinTask and restores the normal style and green glow. With auto
        // spin off, a click spins, quick-stops, or runs the simulation when isDebug is set.
        btnSpin.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                if (isAutoSpinStarted)
                {
                    isAutoSpinStarted = false;
                    isAutoSpin = false;
                    autoSpinTask.cancel();
                    btnSpin.setStyle(spinStyle);
                    spGlowImageSpin.setTexture(glowTextureGreen);
                }
                else if (!isAutoSpin)
                {
                    if (!isDebug)
                    {
                        spinButtonPressed();
                    }
                    else
                    {
                        spinDebugPressed();
                    }

                }
                else
                {
                    isAutoSpinStarted = true;
                }

            }
        });

        // If the next step is affordable, climbs to the highest affordable step. Otherwise it
        // steps down until the bet fits the credits, stopping at index 0. For example, with 2500
        // credits from index 0 it climbs to 1000, because 5000 is too high. If credits later fall
        // to 300 with a bet of 1000, it drops to 100.
        btnBetMax.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                if (!isScroll)
                {
                    if (betIndex < betRange.length - 1
                        && betRange[betIndex + 1] <= totalCreditsValue)
                    {
                        while (betIndex < betRange.length - 1
                            && betRange[betIndex + 1] <= totalCreditsValue)
                        {
                            betIndex++;
                        }
                    }
                    else
                    {
                        while (betIndex > 0
                            && betRange[betIndex] > totalCreditsValue)
                        {
                            betIndex--;
                        }
                    }

                    SoundManager.getInstance().playClickSound();
                    betValue = betRange[betIndex];
                }
            }
        });

        // Opens the paytable by scrolling the camera up. The back key or btnBackTogame scrolls it
        // down again.
        btnPaytable.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                if (!isScroll)
                {
                    SoundManager.getInstance().playClickSound();
                    isPaytableVisible = true;
                    isMoveCamraUp = true;
                }
            }
        });

        btnBackTogame.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                if (!isScroll)
                {
                    SoundManager.getInstance().playClickSound();

                    backToGameAction();
                }
            }
        });

        // Leaves for the lobby only while idle, crediting any unfinished count-up first as the
        // back key does. During a spin, the click would toggle the checked state, so it is forced
        // back to checked to keep the dimmed look.
        btnLobby.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                if (!isScroll)
                {
                    SoundManager.getInstance().playClickSound();
                    if (isstartIncrmnt && winAmount - incrementedAmount > 0)
                    {
                        updateAmount(winAmount - incrementedAmount);
                    }
                    gsm.set(new LobbyScreen(gsm, game, false, 0));
                    SoundManager.getInstance().disposeMegaSlotSound();

                    dispose();
                }
                else
                {
                    btnLobby.setChecked(true);
                }
            }
        });

        // Steps the bet down one level. At index 0 nothing happens.
        btnBetMinus.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                if (!isScroll)
                {
                    if (betIndex > 0)
                    {
                        SoundManager.getInstance().playClickSound();
                        betIndex--;
                        betValue = betRange[betIndex];
                    }
                }
            }
        });

        // Steps the bet up one level only if that level is within the current credits.
        btnBetPLus.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                if (!isScroll)
                {
                    if (betIndex < betRange.length - 1
                        && betRange[betIndex + 1] <= totalCreditsValue)
                    {
                        SoundManager.getInstance().playClickSound();
                        betIndex++;
                        betValue = betRange[betIndex];
                    }
                }
            }
        });

        // Opens the chip popup while idle and counts the press on Android. During a spin it
        // re-checks the button for the same reason as the lobby button.
        btnGetChips.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                if (!isScroll)
                {
                    if (Gdx.app.getType() == Application.ApplicationType.Android)
                    {
                        androidInterface
                            .setBuyButtonClickCount(androidInterface
                                .getBuyButtonClickCount() + 1);
                    }
                    setButtonEnabled(false);
                    SoundManager.getInstance().playClickSound();
                    showGetChipsPopup();
                }
                else
                {
                    btnGetChips.setChecked(true);
                }
            }
        });

        btnBuyCredit.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                if (!isScroll)
                {
                    if (Gdx.app.getType() == Application.ApplicationType.Android)
                    {
                        androidInterface
                            .setBuyButtonClickCount(androidInterface
                                .getBuyButtonClickCount() + 1);
                    }

                    SoundManager.getInstance().playClickSound();
                    showGetChipsPopup();
                }
            }
        });

    }

    /**
     * Set by the first click after a long press turns auto spin on. The next click stops auto
     * spin.
     */
    private boolean isAutoSpinStarted;

    /**
     * Handles a spin press. It is ignored during an excitement spin and during the first 0.6 s of
     * a spin. During a spin it quick-stops. Otherwise it credits any unfinished win, checks the
     * bet against the credits, draws a new matrix result, queues slides, and starts the reels. For
     * example, with 3 credits and a bet of 5, 3 - 5 < 0 and the low chips popup opens.
     */
    private void spinButtonPressed()
    {
        if (!isExcitementElmnt)
        {
            if (!isSpinNotStarted)
            {
                SoundManager.getInstance().playClickSound();
                SoundManager.getInstance().stopIncrementalSound();
                clearItemsAnimation();
                if (isScroll)
                {
                    cancelTimer();
                }
                else
                {
                    if (isstartIncrmnt)
                    {
                        if (winAmount - incrementedAmount > 0)
                        {
                            updateAmount(winAmount - incrementedAmount);
                        }
                        isstartIncrmnt = false;
                        incrementedAmount = 0;
                        smallDigitalFont.setColor(Color.WHITE);
                    }
                    isExcitementElmnt = false;

                    winAmount = 0;
                    wheelMoveFactor = (cam.viewportHeight * 2) / 100;
                    if ((totalCreditsValue - (betValue)) >= 0)
                    {
                        isSpinNotStarted = true;
                        if(Gdx.app.getType()==Application.ApplicationType.Android){
                            long totalBet = androidInterface.getAllBetsFromPref(gameValue);
                            totalBet += betValue;
                            androidInterface.setAllBetsIntoPref(totalBet, gameValue);
                            androidInterface.setBetPlacedAllMachine(androidInterface.getBetPlacedAllMachine()+betValue);
                            // On Android the balance is reloaded from preferences here, before
                            // updateAmount(-betValue) deducts the bet from it.
                            totalCreditsValue = androidInterface.getBalanceFromPref();
                        }
                        // The weights are chosen again before the draw, because the bet total was
                        // just raised.
                        setProbabilityArray();
                        setBlureImages();
                        isMegaWin = false;
                        isScroll = true;
                        isScroll1 = true;
                        setButtonEnabled(true);
                        // The new result must exist before checkSliding and constructActiveLines
                        // read it.
                        matrix.resultElements(true);
                        checkSliding();
                        // With slides queued, the line and excitement check wait until
                        // updateFinalData has shifted the cells. Without slides they are done now,
                        // before task3 is scheduled with its excitement-based delay.
                        if (slidingTypeArray.size() == 0)
                        {
                            evalauteLines.clear();
                            evalauteLines = constructActiveLines();
                            isExcitementElmnt = checkForExcitingElements();
                        }
                        startScrollFirstMachine();
                        SoundManager.getInstance().stopMegaSlotSpinSound();
                        SoundManager.getInstance().playMegaSlotSpinSound();
                        if (Gdx.app.getType() == Application.ApplicationType.Android)
                        {
                            androidInterface.setGamePlayed(androidInterface
                                .getGamePlayed() + 1);
                            androidInterface.setBetPlacedInCurSesseion(androidInterface.getBetPlacedInCurSession()+betValue);
                        }
                        updateAmount(-betValue);
                        setMaximumBetPlaced(betValue);
                    }
                    else
                    {
                        showLowChipsPopup();
                    }
                }
            }
        }
    }

    /**
     * Keeps the stored maximum bet on Android as the largest bet placed so far.
     */
    private void setMaximumBetPlaced(long maximumBetPlaced)
    {
        if(Gdx.app.getType() == Application.ApplicationType.Android && maximumBetPlaced>androidInterface.getMaximumBetPlaced())
        {
            androidInterface.setMaximumBetPlaced(maximumBetPlaced);
        }
    }

    /**
     * Schedules one spin press after 0.1 s or 1.7 s. The reference is kept so that a spin-button
     * click can cancel it.
     */
    private void startAutoSpin(boolean isStartQuick)
    {
        autoSpinTask = Timer.schedule(new Timer.Task()
        {
            @Override
            public void run()
            {
                spinButtonPressed();
            }
        }, isStartQuick ? 0.100f : 1.70f);
    }

    private SpecialBuyPopup specialBuyPopup;

    /**
     * Creates a fresh popup on each call. drawGetChipsPopup drops the reference once the popup is
     * hidden.
     */
    public void showGetChipsPopup()
    {
        getChipsPopup = new GetChipsPopup(cam, androidInterface, this, 4);
        getChipsPopup.setGetChipsPopupVisiblity(true);
    }

    /**
     * Reloads the credits from preferences on Android. On other platforms the current value is
     * kept.
     */
    public void updatePurchasedBalance() 
    {
        if(Gdx.app.getType()==Application.ApplicationType.Android){
            totalCreditsValue = game.androidResolver.getBalanceFromPref();
        }
    }

    private void backToGameAction()
    {
        isPaytableVisible = false;
        isMoveCamraDown = true;
    }

    /**
     * Returns true if any line has at least two elements numbered 0 or 10 among all but its last
     * element. With three reels this looks only at reels 0 and 1, so the decision can be made
     * before the third reel stops. For example, a line [0, 10, x] counts 2 and returns true.
     */
    private boolean checkForExcitingElements()
    {
        boolean isExtingElmnt = false;
        CSLine line;
        for (int i = 0; i < evalauteLines.size(); i++)
        {
            line = evalauteLines.get(i);
            int excitmntCount = 0;
            for (int j = 0; j < line.getElements().size() - 1; j++)
            {
                CSElement element = line.getElements().get(j);
                if (element.getNumber() == 0 || element.getNumber() == 10)
                {
                    excitmntCount++;
                }
            }
            if (excitmntCount >= 2)
            {
                isExtingElmnt = true;
                break;
            }
        }
        return isExtingElmnt;
    }

    /**
     * One count-up step, called every fifth frame. The step comes from UtilitiesCore for the win
     * size and is capped at what remains. For example, with a win of 50 and a step of 20, the
     * credits rise by 20, 20, then 10. The next call then stops the sound and resets the state.
     */
    public void increementAmount()
    {
        double incrementFactor = UtilitiesCore.getBalanceIncreementValue(
            winAmount);
        if (winAmount - incrementedAmount < incrementFactor)
        {
            incrementFactor = winAmount - incrementedAmount;
        }

        if (incrementedAmount < winAmount)
        {
            updateAmount((long) incrementFactor);
            incrementedAmount += incrementFactor;
            smallDigitalFont.setColor(Color.GREEN);
        }
        else
        {

            SoundManager.getInstance().stopIncrementalSound();
            isstartIncrmnt = false;
            incrementedAmount = 0;
            smallDigitalFont.setColor(Color.WHITE);
        }
    }

    /**
     * Adds value to the credits. Bets pass a negative value. On Android the new balance is saved
     * at once.
     */
    protected void updateAmount(long value)
    {
        totalCreditsValue += value;
        if(Gdx.app.getType()==Application.ApplicationType.Android){
            androidInterface.setBalanceIntoPref(totalCreditsValue);	
        }        
        
    }

    /**
     * Quick stop. It cancels every pending reel task, resets the strips, and clears all scroll
     * flags so no strip is drawn, then shows every cell. Queued slides then run at the fast pace
     * of 10 frames. Without slides the result is drawn and evaluated immediately and the spin
     * ends.
     */
    private void cancelTimer()
    {
        startSliding = false;
        SoundManager.getInstance().startWheelStopSound();
        SoundManager.getInstance().stopMegaSlotSpinSound();

        if (task1 != null && task1.isScheduled())
        {
            task1.cancel();
        }
        if (task2 != null && task2.isScheduled())
        {
            task2.cancel();
        }
        if (task3 != null && task3.isScheduled())
        {
            task3.cancel();
        }
        if (task4 != null && task4.isScheduled())
        {
            task4.cancel();
        }
        if (task5 != null && task5.isScheduled())
        {
            task5.cancel();
        }
        setBlureImages();
        if (slidingTypeArray.size() > 0)
        {
            isFastSliding = true;
            startSliding = true;
        }
        else
        {
            isFastSliding = false;
            updateResultItems();
            getResult();
            isScroll = false;
        }
        isScroll1 = false;
        isScroll2 = false;
        isScroll3 = false;

        isScrollFinish1 = false;
        isScrollFinish2 = false;
        isScrollFinish3 = false;

        for (int i = 0; i < wheelItems.length; i++)
        {
            wheelItems[i].setVisible(true);
        }
    }

    /**
     * Shows the result: each cell gets its icon from drawableMapSD and a y of 15% of the height
     * plus row * (cell height + 1%). This also undoes any slide movement. The result list must not
     * be longer than the nine cells.
     */
    private void updateResultItems()
    {
        ArrayList<CSElement> resultElement = matrix.getResultElement();
        if (resultElement != null)
        {
            for (int i = 0; i < resultElement.size(); i++)
            {
                CSElement csElement = resultElement.get(i);
                System.out.println("items : " + csElement.getNumber());
                wheelItems[i].setY((cam.viewportHeight * 15) / 100
                    + ((i % 3) * (wheelItems[i].getHeight()
                        + (cam.viewportHeight * 1) / 100)));
                wheelItems[i].getStyle().imageUp = drawableMapSD
                    .get(csElement.getNumber());
            }
        }
    }

    /**
     * Resets the slide state and queues slides for this result. A top cell (row 2) numbered 1, 2
     * or 3 queues a down slide for its reel, and a bottom cell (row 0) numbered 4, 5 or 6 queues
     * an up slide. One reel can queue both, with the up slide first because cells are scanned in
     * ascending order.
     */
    private void checkSliding()
    {
        slidingCount = 0;
        slidingIndex = 0;
        startSliding = false;
        isSliding = false;
        slidingTypeArray.clear();
        ArrayList<CSElement> resultElement = matrix.getResultElement();
        if (resultElement != null)
        {
            for (int i = 0; i < resultElement.size(); i++)
            {
                CSElement csElement = resultElement.get(i);
                if ((i % 3) == 2 && (csElement.getNumber() == 1
                    || csElement.getNumber() == 2 || csElement.getNumber() == 3))
                {
                    SlidingTypeDTO slidingType = new SlidingTypeDTO();
                    slidingType.setSlidingType(SlidingTypeDTO.SLIDING_DOWN);
                    slidingType.setWheelIndex(i / 3);
                    slidingTypeArray.add(slidingType);
                }
                else if ((i % 3) == 0 && (csElement.getNumber() == 4
                    || csElement.getNumber() == 5 || csElement.getNumber() == 6))
                {
                    SlidingTypeDTO slidingType = new SlidingTypeDTO();
                    slidingType.setSlidingType(SlidingTypeDTO.SLIDING_UP);
                    slidingType.setWheelIndex(i / 3);
                    slidingTypeArray.add(slidingType);
                }
            }
        }
    }

    /**
     * Builds one CSLine per active payline from the current result. Each takes the cell at reel *
     * 3 + (row - 1) for reels 0 to 2, numbered from 1.
     */
    private ArrayList<CSLine> constructActiveLines()
    {
        CSLine line;
        ArrayList<CSLine> lines = new ArrayList<CSLine>();
        ArrayList<CSElement> elementsInLine = new ArrayList<CSElement>();

        for (int i = 0; i < totalActivePaylines; i++)
        {
            elementsInLine.clear();
            int reelId = 0;
            for (int ar = 0; ar < 3; ar++)
            {
                elementsInLine.add(
                    matrix.getResultElement().get(reelId * 3 + (allLineElementsPosition[i][ar] - 1)));
                reelId++;
            }

            line = new CSLine(i + 1, elementsInLine);
            lines.add(line);
        }
        return lines;
    }

    /**
     * Per-frame pass, in this order: background, blur strips, clipped cells, slide scheduling,
     * buttons and payline, glows, win effects, count-up, camera move, text and popups. Slide
     * delays are counted in frames, so at 60 frames per second 30 frames is about 0.5 s.
     */
    @Override
    public void render(SpriteBatch batch)
    {

        batch.setProjectionMatrix(cam.combined);

        batch.begin();
        bgSD.draw(batch);
        batch.end();

        drawWheels(batch);
        maskWheelItems(batch, Gdx.graphics.getDeltaTime());

        // The field startSliding is true while a slide is waiting to be launched. Clearing it
        // before calling the method of the same name keeps that slide from being launched twice.
        if (slidingIndex < slidingTypeArray.size() && startSliding)
        {
            slidingCount++;
            if (slidingCount >= (isFastSliding ? 10 : 30))
            {
                slidingCount = 0;
                startSliding = false;
                startSliding(slidingIndex);
            }
        }

        batch.begin();
        // Only btnSpin is acted here, which advances actions such as the fade from fadeAnimation.
        btnSpin.act(Gdx.graphics.getDeltaTime());
        btnSpin.draw(batch, 1);
        btnPaytable.draw(batch, 1);
        btnBetMinus.draw(batch, 1);
        btnBetPLus.draw(batch, 1);
        btnBuyCredit.draw(batch, 1);
        btnGetChips.draw(batch, 1);
        btnBetMax.draw(batch, 1);
        btnLobby.draw(batch, 1);
        btnBackTogame.draw(batch, 1);

        paylineSD.draw(batch);
        batch.end();

        drawGlowImages(batch);
        zoomInOutGlowImage();

        if (isMegaWin)
        {
            drawFrameGlow(batch);
        }

        // The particles run only while the third reel still scrolls on an excitement spin.
        if (isExcitementElmnt && isScroll3)
        {
            drawParticalAnim(batch);
        }

        if (isstartIncrmnt)
        {
            incrementCount++;
            if (incrementCount >= 5)
            {
                incrementCount = 0;
                increementAmount();
            }
        }
        moveCamra();

        drawText(batch);
        drawGetChipsPopup(batch);
        drawSpecialBuyPopup(batch);
        drawLowChipsPopup(batch);
        drawDealPopup(batch);

        // Input goes back to the screen only when every popup reference is null, which the draw
        // methods ensure once their popups are hidden.
        if (getChipsPopup == null && specialBuyPopup == null
            && lowChipsPopup == null && dealPopup == null)
        {
            setInputProcessor(stage);
        }
    }

    private void drawGlowImages(SpriteBatch batch)
    {
        batch.begin();
        spGlowImagePayTable.draw(batch);
        spGlowImageBetMinus.draw(batch);
        spGlowImageBetPlus.draw(batch);
        spGlowBuyCredit.draw(batch);
        spGlowImageBetMax.draw(batch);
        spGlowImageSpin.draw(batch);
        batch.end();
    }

    /**
     * Shrinks all six glows by glowFactor per frame from 1 down to 0.25, then grows them back to
     * 1, which takes about 75 frames each way at 0.01.
     */
    private void zoomInOutGlowImage()
    {
        if (!isZoomIn)
        {
            glowScaleFactorX -= glowFactor;
            glowScaleFactorY -= glowFactor;
            if ((glowScaleFactorX <= 0.25f) && (glowScaleFactorY <= 0.25f))
            {
                isZoomIn = true;
            }
        }
        else
        {
            glowScaleFactorX += glowFactor;
            glowScaleFactorY += glowFactor;
            if ((glowScaleFactorX >= 1) && (glowScaleFactorY >= 1))
            {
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
     * Draws the popup body inside the batch and its buttons after the batch ends. Once the popup
     * is no longer visible the reference is dropped, which lets render restore the input
     * processor.
     */
    private void drawGetChipsPopup(SpriteBatch batch)
    {
        batch.begin();

        if (getChipsPopup != null && getChipsPopup.getGetChipsPopupVisiblity())
        {
            getChipsPopup.draw(batch);
        }
        batch.end();

        if (getChipsPopup != null && getChipsPopup.getGetChipsPopupVisiblity())
        {
            getChipsPopup.drawButtons();
        }
        else
        {
            getChipsPopup = null;
        }

    }

    /**
     * Only on Android, and only with no deal popup open, once the stored deal time has passed. A
     * non-buyer gets the popup when offline or when the non-buyer flag equals -100 or is positive.
     * A buyer needs the same test on the buyer flag and also the stored deal-days time to have
     * passed.
     */
    public void checkDealPopupCondition()
    {
        if(Gdx.app.getType()==Application.ApplicationType.Android){
            if (dealPopup == null)
            {
                long halfHourTime= GamePreferenceHandler.getInstance().
                    getDealTimeToComplete();
                long timeNow= Calendar.getInstance().getTimeInMillis();

                if(halfHourTime-timeNow<=0)
                {
                    if(!game.androidResolver.isBuyer() && (!game.androidResolver.isOnline()
                        || game.androidResolver.getDealNonBuyerFlag()==
                        -100 || game.androidResolver.getDealNonBuyerFlag()>0))
                    {
                        showDealPopup();
                    }
                    else if(game.androidResolver.isBuyer() &&
                        (!game.androidResolver.isOnline()
                            || game.androidResolver.getDealBuyerFlag()
                            ==-100|| game.androidResolver.getDealBuyerFlag()>0))
                    {
                        long dealDays= GamePreferenceHandler.getInstance().
                            getDealDaysToComplete();
                        if(dealDays-timeNow<=0){
                            showDealPopup();
                        }
                    }
                }
            }
        }
    }

    /**
     * Reuses an existing popup and only makes it visible again.
     */
    public void showDealPopup()
    {
        if (dealPopup == null)
        {
            dealPopup = new DealPopup(game, cam, this, 4);
        }
        dealPopup.setDealPopupVisiblity(true);
    }

    private void drawDealPopup(SpriteBatch batch)
    {
        batch.begin();

        if (dealPopup != null && dealPopup.getDealPopupVisiblity())
        {
            dealPopup.draw(batch);
        }
        batch.end();

        if (dealPopup != null && dealPopup.getDealPopupVisiblity())
        {
            dealPopup.drawButtons(batch);
        }
        else
        {
            dealPopup = null;
        }

    }

    private void showLowChipsPopup()
    {
        lowChipsPopup = new LowChipsPopup(cam, androidInterface, this, 4);
        lowChipsPopup.setLowChipsPopupVisiblity(true);
    }

    private void drawLowChipsPopup(SpriteBatch batch)
    {
        batch.begin();

        if (lowChipsPopup != null && lowChipsPopup.getLowChipsPopupVisiblity())
        {
            lowChipsPopup.draw(batch);
        }
        batch.end();

        if (lowChipsPopup != null && lowChipsPopup.getLowChipsPopupVisiblity())
        {
            lowChipsPopup.drawButtons();
        }
        else
        {
            lowChipsPopup = null;
        }
    }

    private void showSpecialBuyPopup(int callFrom,long totalBet,long winAmt)
    {
        if(checkForShowSpecialPopUp(totalBet, winAmt))
        {
            specialBuyPopup = new SpecialBuyPopup(game,cam,this,4);
            specialBuyPopup.setSpecialBuyPopupVisiblity(true);
        }
    }

    /**
     * Shows the special-buy popup only when the number of times it has been shown is below the
     * server frequency, the stored ad-game counter is not one below the ad frequency, and the win
     * is at least 15 times the bet. For example, bet 10 and win 150 pass the last test. Each time
     * it passes, the stored count is increased by one. Off Android both frequencies stay 0.
     */
    public boolean checkForShowSpecialPopUp(long totalBet,long winAmt)
    {
        int showSaleViewCount= GamePreferenceHandler.getInstance().getShowSellViewCount();
        int occur_wins=0;

        if (Gdx.app.getType() == Application.ApplicationType.Android)
        {
            occur_wins =game.androidResolver.getNoGamesShowAdvert();
        }

        boolean isReturn=false;

        int buyPopupFreq=0;
        int freqOfAds=0;
        if(Gdx.app.getType()==Application.ApplicationType.Android){
            buyPopupFreq=game.androidResolver.getServerBuyPopupFreq();
            freqOfAds = game.androidResolver.getServerFrequencyOfAds();
        }

        if(showSaleViewCount<buyPopupFreq && occur_wins!=freqOfAds-1)
        {
            if(winAmt>=15*totalBet)
            {
                showSaleViewCount+=1;
                GamePreferenceHandler.getInstance().setShowSellViewCount(showSaleViewCount);
                isReturn=true;
            }
        }

        return isReturn;
    }

    private void drawSpecialBuyPopup(SpriteBatch batch)
    {
        batch.begin();

        if (specialBuyPopup != null && specialBuyPopup.getSpecialBuyPopupVisiblity())
        {
            specialBuyPopup.draw(batch);
        }
        batch.end();

        if (specialBuyPopup != null && specialBuyPopup.getSpecialBuyPopupVisiblity())
        {
            specialBuyPopup.drawButtons(batch);
        }
        else
        {
            specialBuyPopup = null;
        }
    }

    /**
     * Scrolls the camera 5% of the viewport height per frame. Going up, it stops once y reaches
     * 85% of the height plus 384. Going down, it stops at 384 or below. cam.update runs every
     * frame so that the stage and batch see the new position.
     */
    private void moveCamra()
    {
        if (isMoveCamraUp)
        {
            cam.position.y += (cam.viewportHeight * 5) / 100;
            if (cam.position.y >= (((cam.viewportHeight * 85) / 100)
                + 384))
            {
                isMoveCamraUp = false;
            }
        }

        if (isMoveCamraDown)
        {
            cam.position.y -= (cam.viewportHeight * 5) / 100;
            if (cam.position.y <= 384)
            {
                isMoveCamraDown = false;
            }
        }
        cam.update();
    }

    /**
     * Fades the spin button out and back in over 4 s in total.
     */
    private void fadeAnimation()
    {
        btnSpin.addAction(
            Actions.sequence(Actions.fadeOut(2.0f), Actions.fadeIn(2.0f)));
    }

    /**
     * Pulses a cell forever: 0.1 s wait, grow to 1.3 over 0.5 s, 0.2 s hold, back to 1.0 in 0.1 s.
     * The pulse runs until clearItemsAnimation clears it before the next spin.
     */
    private void startAnimateItems(final int index)
    {
        System.out.println("start anim " + index);
        wheelItems[index].addAction(Actions.repeat(RepeatAction.FOREVER,
            Actions.sequence(Actions.delay(0.1f),
                Actions.scaleTo(1.3f, 1.3f, 0.5f),

                Actions.delay(0.2f), Actions.scaleTo(1.0f, 1.0f, 0.1f))));
    }

    /**
     * Ends win pulses before a new spin. For a pulsing cell it steps each action of the sequence
     * forward by 0.2 s, and when the fourth action, the scale back to 1.0, reports done, all
     * actions are cleared. The size and centred origin are then restored for every cell.
     */
    private void clearItemsAnimation()
    {
        for (int i = 0; i < wheelItems.length; i++)
        {
            if( wheelItems[i].getActions().size==0)
            {
                wheelItems[i].clearActions();
            }
            else if (wheelItems[i].getActions().get(0) instanceof RepeatAction)
            {
                RepeatAction r = (RepeatAction) wheelItems[i].getActions()
                    .get(0);
                SequenceAction s = (SequenceAction) r.getAction();
                for (int j = 0; j < s.getActions().size; j++)
                {
                    if (s.getActions().get(j).act(0.2f) && j == 3)
                    {
                        System.out.println(" done " + j);
                        wheelItems[i].clearActions();
                    }
                }
            }
            else if(wheelItems[i].getActions().size==0)
            {
                wheelItems[i].clearActions();
            }
            wheelItems[i].setSize(wheelItemWid, wheelItemHgt);
            wheelItems[i].setTransform(true);
            wheelItems[i].setOrigin(wheelItems[i].getWidth() / 2,
                wheelItems[i].getHeight() / 2);

        }
    }

    /**
     * Draws the cells through a scissor rectangle from 13% to 85% of the width and 26.5% to 66.5%
     * of the height, so cells moved out by a slide disappear. Each visible cell is acted here, so
     * its slide and pulse actions advance each frame while it is visible.
     */
    private void maskWheelItems(SpriteBatch batch, float delta)
    {
        Rectangle scissors = new Rectangle();
        Rectangle clipBounds = new Rectangle(
            (cam.viewportWidth * 13) / 100,
            (cam.viewportHeight * 26.5f) / 100,
            (cam.viewportWidth * 72) / 100, (cam.viewportHeight * 40) / 100);

        ScissorStack.calculateScissors(cam, batch.getTransformMatrix(),
            clipBounds, scissors);
        ScissorStack.pushScissors(scissors);
        for (int i = 0; i < wheelItems.length; i++)
        {

            if (wheelItems[i].isVisible())
            {
                final int ind = i;
                batch.begin();
                wheelItems[ind].act(delta);
                wheelItems[ind].draw(batch, 1);
                batch.end();
            }

        }
        ScissorStack.popScissors();
    }

    /**
     * A reel that just stopped sets its finish flag. On the next frame only that flag is cleared
     * and no strips are drawn. Otherwise strip pairs 0, 2 and 4 are drawn for reels 0, 1 and 2
     * while they still scroll.
     */
    private void drawWheels(SpriteBatch batch)
    {
        if (isScrollFinish1)
        {
            drawWheelItems(0);
        }
        else if (isScrollFinish2)
        {
            drawWheelItems(1);
        }
        else if (isScrollFinish3)
        {
            drawWheelItems(2);
        }
        else
        {
            if (isScroll1)
            {
                drawMovingWheel(0, batch);
            }
            if (isScroll2)
            {
                drawMovingWheel(2, batch);
            }
            if (isScroll3)
            {
                drawMovingWheel(4, batch);
            }
        }

    }

    /**
     * Clears only the finish flag of reel ind. The cells themselves are drawn by maskWheelItems.
     */
    private void drawWheelItems(int ind)
    {
        if (ind == 0)
        {
            isScrollFinish1 = false;
        }
        else if (ind == 1)
        {
            isScrollFinish2 = false;
        }
        else if (ind == 2)
        {
            isScrollFinish3 = false;
        }
    }

    /**
     * Moves strip pair ind and ind + 1 down by wheelMoveFactor three times per frame. A strip that
     * has fallen below minus twice the viewport height jumps back to plus twice the height, so the
     * pair keeps looping. For example, if 2% of the height is 15.36, the strips move about 46
     * pixels per frame. They are drawn inside a clip from 15% to 85% of the width and 27% to 67%
     * of the height.
     */
    private void drawMovingWheel(int ind, SpriteBatch batch)
    {
        for (int i = 0; i < 3; i++)
        {
            if (blureSD[ind].getY() <= -(cam.viewportHeight * 2))
            {
                blureSD[ind].setY(cam.viewportHeight * 2);
            }
            else
            {
                blureSD[ind].setY(blureSD[ind].getY() - (wheelMoveFactor));
            }

            if (blureSD[ind + 1].getY() <= -(cam.viewportHeight * 2))
            {
                blureSD[ind + 1].setY(cam.viewportHeight * 2);
            }
            else
            {
                blureSD[ind + 1]
                    .setY(blureSD[ind + 1].getY() - (wheelMoveFactor));
            }
        }

        Rectangle scissors = new Rectangle();
        Rectangle clipBounds = new Rectangle(
            (cam.viewportWidth * 15) / 100,
            (cam.viewportHeight * 27) / 100,
            (cam.viewportWidth * 70) / 100, (cam.viewportHeight * 40) / 100);
        ScissorStack.calculateScissors(cam, batch.getTransformMatrix(),
            clipBounds, scissors);
        ScissorStack.pushScissors(scissors);
        batch.begin();
        blureSD[ind].draw(batch);
        blureSD[ind + 1].draw(batch);
        batch.end();
        ScissorStack.popScissors();
    }

    /**
     * Releases every texture loaded by this screen. Each sprite owns its own texture from
     * getSprite, so each one is disposed separately. Pending timer tasks are cancelled so their
     * callbacks do not run after the fields they use are set to null.
     */
    @Override
    public void dispose()
    {
        if (stage != null)
        {
            stage.dispose();
            stage = null;
        }

        if (bgSD != null)
        {
            bgSD.getTexture().dispose();
            bgSD = null;
        }
        for (int i = 0; i < blureSD.length; i++)
        {
            if (blureSD[i] != null)
            {
                blureSD[i].getTexture().dispose();
                blureSD[i] = null;
            }
        }

        if (spinNormal != null)
        {
            spinNormal.getSprite().getTexture().dispose();
            spinNormal = null;
        }
        if (spinActive != null)
        {
            spinActive.getSprite().getTexture().dispose();
            spinActive = null;
        }
        if (autoSpinActive != null)
        {
            autoSpinActive.getSprite().getTexture().dispose();
            autoSpinActive = null;
        }
        if (autoSpinNormal != null)
        {
            autoSpinNormal.getSprite().getTexture().dispose();
            autoSpinNormal = null;
        }
        if (spinStyle != null)
        {
            spinStyle = null;
        }
        if (autoSpinStyle != null)
        {
            autoSpinStyle = null;
        }

        if (glowTextureGreen != null)
        {
            glowTextureGreen.dispose();
            glowTextureGreen = null;
        }
        // The spin glow draws glowTextureGreen or glowTextureBlue, released above and below.
        for (Sprite glow : new Sprite[] {spGlowImagePayTable, spGlowImageBetMinus,
            spGlowImageBetPlus, spGlowBuyCredit, spGlowImageBetMax})
        {
            glow.getTexture().dispose();
        }
        if (glowTextureBlue != null)
        {
            glowTextureBlue.dispose();
            glowTextureBlue = null;
        }
        if (paytableNormal != null)
        {
            paytableNormal.getSprite().getTexture().dispose();
            paytableNormal = null;
        }
        if (paytableActive != null)
        {
            paytableActive.getSprite().getTexture().dispose();
            paytableActive = null;
        }
        if (betMinusNormal != null)
        {
            betMinusNormal.getSprite().getTexture().dispose();
            betMinusNormal = null;
        }
        if (betMinusActive != null)
        {
            betMinusActive.getSprite().getTexture().dispose();
            betMinusActive = null;
        }
        if (betPlusNormal != null)
        {
            betPlusNormal.getSprite().getTexture().dispose();
            betPlusNormal = null;
        }
        if (betPlusActive != null)
        {
            betPlusActive.getSprite().getTexture().dispose();
            betPlusActive = null;
        }
        if (buyCreditNormal != null)
        {
            buyCreditNormal.getSprite().getTexture().dispose();
            buyCreditNormal = null;
        }
        if (buyCreditActive != null)
        {
            buyCreditActive.getSprite().getTexture().dispose();
            buyCreditActive = null;
        }
        if (btnGetChips != null)
        {
            UtilitiesCore.disposeButtonTextures(btnGetChips);
            btnGetChips.clear();
            btnGetChips = null;
        }
        if (betMaxNormal != null)
        {
            betMaxNormal.getSprite().getTexture().dispose();
            betMaxNormal = null;
        }
        if (betMaxActive != null)
        {
            betMaxActive.getSprite().getTexture().dispose();
            betMaxActive = null;
        }
        if (btnBackToGame != null)
        {
            btnBackToGame.getSprite().getTexture().dispose();
            btnBackToGame = null;
        }
        if (btnBackToGamePressed != null)
        {
            btnBackToGamePressed.getSprite().getTexture().dispose();
            btnBackToGamePressed = null;
        }
        if (lobbyNormal != null)
        {
            lobbyNormal.getSprite().getTexture().dispose();
            lobbyNormal = null;
        }
        if (lobbyActive != null)
        {
            lobbyActive.getSprite().getTexture().dispose();
            lobbyActive = null;
        }

        if (btnSpin != null)
        {
            btnSpin.clear();
            btnSpin = null;
        }

        if (btnPaytable != null)
        {
            btnPaytable.clear();
            btnPaytable = null;
        }
        if (btnBetMinus != null)
        {
            btnBetMinus.clear();
            btnBetMinus = null;
        }
        if (btnBetPLus != null)
        {
            btnBetPLus.clear();
            btnBetPLus = null;
        }
        if (btnBuyCredit != null)
        {
            btnBuyCredit.clear();
            btnBuyCredit = null;
        }

        if (btnBetMax != null)
        {
            btnBetMax.clear();
            btnBetMax = null;
        }
        if (btnLobby != null)
        {
            btnLobby.clear();
            btnLobby = null;
        }

        if (btnBackTogame != null)
        {
            btnBackTogame.clear();
            btnBackTogame = null;
        }
        for (int i = 0; i < wheelItems.length; i++)
        {
            if (wheelItems[i] != null)
            {
                wheelItems[i].clear();
                wheelItems[i] = null;
            }
        }

        // Icon ids are read in SLIDING_ICON_ID order for as many entries as the map holds. The map
        // is cleared only after all textures are disposed.
        for (int i = 0; i < drawableMapSD.size(); i++)
        {
            if (drawableMapSD.get(GlobalVariable.SLIDING_ICON_ID[i]) != null)
            {
                drawableMapSD.get(GlobalVariable.SLIDING_ICON_ID[i])
                    .getSprite().getTexture().dispose();
            }
        }

        if (drawableMapSD != null)
        {
            drawableMapSD.clear();
            drawableMapSD = null;
        }

        if (normalFont != null)
        {
            normalFont.dispose();
            normalFont = null;
        }

        if (smallDigitalFont != null)
        {
            smallDigitalFont.dispose();
            smallDigitalFont = null;
        }
        if (task1 != null && task1.isScheduled())
        {
            task1.cancel();
        }

        if (task2 != null && task2.isScheduled())
        {
            task2.cancel();
        }

        if (task3 != null && task3.isScheduled())
        {
            task3.cancel();
        }

        if (task4 != null && task4.isScheduled())
        {
            task4.cancel();
        }

        if (task5 != null && task5.isScheduled())
        {
            task5.cancel();
        }

        if (autoSpinTask != null)
        {
            autoSpinTask.cancel();
        }

        if (paylineSD != null)
        {
            paylineSD.getTexture().dispose();
            paylineSD = null;
        }
        if (spFrameGlow1 != null)
        {
            spFrameGlow1.getTexture().dispose();
            spFrameGlow1 = null;
        }
        if (spFrameGlow2 != null)
        {
            spFrameGlow2.getTexture().dispose();
            spFrameGlow2 = null;
        }
        if (spFrameGlow3 != null)
        {
            spFrameGlow3.getTexture().dispose();
            spFrameGlow3 = null;
        }

        if (excitementParticle1 != null)
        {
            excitementParticle1.dispose();
            excitementParticle1 = null;
        }
        if (excitementParticle2 != null)
        {
            excitementParticle2.dispose();
            excitementParticle2 = null;
        }
        if (excitementParticle3 != null)
        {
            excitementParticle3.dispose();
            excitementParticle3 = null;
        }
        if (excitementParticle4 != null)
        {
            excitementParticle4.dispose();
            excitementParticle4 = null;
        }
    }

    @Override
    public void resize()
    {
    }

    /**
     * Reached from the spin button only when isDebug is set. It clears all statistics before a
     * fresh simulation.
     */
    private void spinDebugPressed()
    {
        totalBonusSpin = 0;
        allTimeBet = 0;
        allTimeWin = 0;
        allTimeBonusWin = 0;
        allTimeWinCount = 0;
        anyOneCherry = 0;
        anyTwoCherry = 0;
        anyBar = 0;
        bar1 = 0;
        bar2 = 0;
        bar3 = 0;
        cherry = 0;
        seven = 0;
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
     * Simulates 100000 spins with no animation and no change to the credits. allTimeBet is spins *
     * bet per line * lines, which is 100000 * 1 * 1. Each pass draws a new matrix result,
     * refreshes the slide queue, and evaluates the payline. Wins feed the total, the hit count and
     * the multiplier buckets.
     */
    private void simulateSpin()
    {
        spin = 100000;

        totalBetChips = totalBetPerLine * totalActivePayLines;

        allTimeBet = spin * totalBetChips;
        for (Integer idx = 0; idx < spin; idx++)
        {
            matrix.resultElements(true);
            checkSliding();
            long unitWin = evaluateActiveLines();
            allTimeWin += unitWin;

            if (unitWin > 0)
            {
                allTimeWinCount++;
                setXFactorOfWin(unitWin);
            }
        }

        printAllData();
    }

    /**
     * Rebuilds the line from the current result and evaluates it with the same settings as
     * getResult. bonusSpinWin is added to each result.
     */
    private long evaluateActiveLines()
    {
        evalauteLines.clear();
        evalauteLines = constructActiveLines();

        long totalPayout = 0;
        CSHandEvaluator handEvaluator = CSHandEvaluator.getInstance();
        handEvaluator.setPayoutData(paytableData);
        handEvaluator.setBackwardLineEval(false);
        handEvaluator.setSpecialLineEval(true);

        CSHandOut handOut = handEvaluator
            .evalSlidingDiamondLines(evalauteLines, 1);

        totalPayout = payoutCalculationForDebug(handOut);
        totalPayout += bonusSpinWin;
        return totalPayout;
    }

    /**
     * Sorts a win by its multiple of the total bet. For example, a win of 30 on a bet of 1 is 30,
     * which counts in x25. A multiple below 2 lands in no bucket.
     */
    private void setXFactorOfWin(long winAmt)
    {
        double xFactor = (double) winAmt / totalBetChips;
        if (xFactor >= 2 && xFactor < 5)
        {
            x2++;
        }
        else if (xFactor >= 5 && xFactor < 10)
        {
            x5++;
        }
        else if (xFactor >= 10 && xFactor < 20)
        {
            x10++;
        }
        else if (xFactor >= 20 && xFactor < 50)
        {
            x25++;
        }
        else if (xFactor >= 50 && xFactor < 100)
        {
            x50++;
        }
        else if (xFactor > 100)
        {
            x100++;
        }
    }

    /**
     * Same formula as payOut, but with totalBetPerLine in place of betValue. It also tallies each
     * paid line by its pivot and stores the total in totalWinPayout.
     */
    private long payoutCalculationForDebug(CSHandOut handout)
    {
        long grossPayout = 0;
        if (handout.getPaidLines() != null
            && handout.getPaidLines().size() > 0)
        {
            CSPaidLine paidline;
            for (int i = 0; i < handout.getPaidLines().size(); i++)
            {
                paidline = handout.getPaidLines().get(i);
                paidline.setTotalPayout(paidline.getUnitPayout()
                    * paidline.getWildElementCount() * totalBetPerLine);
                grossPayout = grossPayout + paidline.getTotalPayout();
                checkForPaidLine(paidline);
            }
        }

        totalWinPayout = grossPayout;
        return grossPayout;
    }

    /**
     * Counts paid lines per pivot number. Pivots without a case here are not counted.
     */
    private void checkForPaidLine(CSPaidLine line)
    {
        switch (line.getPivotElement().getNumber())
        {
            case -8:
                anyOneCherry++;
                break;
            case -7:
                anyTwoCherry++;
                break;
            case -5:
                anyBar++;
                break;
            case 0:
                wild++;
                break;
            case -3:
                cherry++;
                break;
            case 1:
                bar1++;
                break;
            case 2:
                bar2++;
                break;
            case 3:
                bar3++;
                break;
            case 4:
                seven++;
                break;
        }
    }

    /**
     * Prints the collected statistics. The winning percentage is allTimeWin / allTimeBet * 100, so
     * 92000 won on 100000 bet prints 92.0.
     */
    private void printAllData()
    {
        System.out.println("All Time Bet : " + allTimeBet);
        System.out.println("All Time Win : " + allTimeWin);
        System.out.println(
            "Total Win Count : " + (allTimeWinCount - totalBonusSpin));

        System.out.println("Wild Count : " + wild);
        System.out.println("Seven Count : " + seven);
        System.out.println("Cherry Count : " + cherry);
        System.out.println("Tripple Bar Count : " + bar3);
        System.out.println("Double Bar Count : " + bar2);
        System.out.println("Single Bar Count : " + bar1);
        System.out.println("Any Bar Count : " + anyBar);
        System.out.println("Any Two Cherry Count : " + anyTwoCherry);
        System.out.println("Any One Cherry Count : " + anyOneCherry);

        System.out.println("X2 : " + x2);
        System.out.println("X5 : " + x5);
        System.out.println("X10 : " + x10);
        System.out.println("X25 : " + x25);
        System.out.println("X50 : " + x50);
        System.out.println("X100 : " + x100);

        System.out.println(
            "Winning Percentage : " + ((double) allTimeWin / allTimeBet * 100));

    }
}
