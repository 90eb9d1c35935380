/*
 * Runs one three-reel slot machine, chosen by machineIndex. It loads that machine's reels, buttons
 * and payline art, takes bets, draws a result from DataInitialization's matrix, spins the reels
 * with chained Timer tasks and pays the evaluated lines. A spin goes from spinButtonPressed, which
 * checks the balance and takes the bet, through startScrollFirstMachine and its timed tasks to
 * getResult. getResult then either opens the bonus overlay or calls updateStatus to highlight the
 * lines and start counting the win into the balance. The balance is held in dollars and shown in
 * credits, which are dollars divided by the chosen table value; on Android each change is written
 * back through AndroidActionResolver. render draws everything each frame and also drives the
 * animations, the camera pan to the paytable, the win count-up and the popups, while a debug path
 * simulates many spins and prints statistics.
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
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Timer;
import com.org.rnf.classic.customViews.CoinAnimation;
import com.org.rnf.classic.game.ClassicSlot;
import com.org.rnf.classic.game.FreeSpin;
import com.org.rnf.classic.handler.GamePreferenceHandler;
import com.org.rnf.classic.handler.GlobalVariable;
import com.org.rnf.classic.helper.ConstantsCore;
import com.org.rnf.classic.helper.DataInitialization;
import com.org.rnf.classic.helper.SoundManager;
import com.org.rnf.classic.interfaces.AndroidActionResolver;
import com.org.rnf.classic.pojo.CSElement;
import com.org.rnf.classic.pojo.CSHandEvaluator;
import com.org.rnf.classic.pojo.CSHandOut;
import com.org.rnf.classic.pojo.CSLine;
import com.org.rnf.classic.pojo.CSPaidLine;
import com.org.rnf.classic.pojo.SlotWheelItems;
import com.org.rnf.classic.popups.CongoPopup;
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
import java.util.Random;

public class GamePlayScreen extends State {

    /**
     * Totals for the debug simulation only. spinDebugPressed zeroes them, simulateSpin fills them
     * and printAllData reports them; a real spin never reads them.
     */
    private long allTimeBonusWin;
    private long allTimeWin;
    private long allTimeBet;
    /**
     * Counts of simulated winning spins grouped by win-to-bet ratio, filled by setXFactorOfWin.
     */
    private long x2, x5, x10, x25, x50, x100;
    /**
     * Counts of simulated paid lines grouped by the line's pivot element number, filled by
     * checkForPaidLine.
     */
    private long item1, item2, item3, item4, item5, item6, item8, anyTwoItem, anyOneItem, anyBar;
    private long allTimeWinCount;
    private Integer spin;
    /**
     * Bonus-wheel win sampled for the latest redraw in makeUserLose or
     * evaluatePayoutForMakeHimLose. In makeUserLose it is the wheel value times the total bet in
     * dollars, and it is added to the expected win that decides whether to redraw again.
     */
    private Integer bonusSpinWinForLose = 0;
    private Integer zeroFreeSpinCount = 0;
    private long totalFreeSpinAmount = 0;
    private ArrayList<SlotWheelItems> images1;
    private int noOfWheels = 3;
    /**
     * Nine reel cells in reel-major order: indexes 0-2 are the first reel, 3-5 the second and 6-8
     * the third. Within a reel the index rises from the bottom row to the top row, because
     * setWheelItemPosition stacks them upward by i % 3.
     */
    private ImageButton[] wheelItems = new ImageButton[noOfWheels * 3];
    /**
     * Two tall blur strips per reel, at indexes 0-1, 2-3 and 4-5. While a reel spins they scroll
     * in place of its hidden cells.
     */
    private Sprite[] spWheelBlur = new Sprite[noOfWheels * 2];
    private Sprite spWheelBg;
    private Sprite spFrameBg;
    private Sprite spGlowImageSpin, spGlowImagePayTable, spGlowImageBetOne, spGlowImageBetMax;
    private Sprite spBetvalueBg, spBetvalueImg;
    private CoinAnimation coinAnimation;
    /**
     * True for the three seconds after a jackpot-sized win, while coinAnimation is drawn.
     */
    private boolean isJackPot;
    /**
     * Set when an active line shows two of element 1 or element 2 on its first two reels. It
     * stretches the third reel's stop to 5 s, speeds its blur, and makes spinButtonPressed ignore
     * presses until task6 clears it.
     */
    private boolean isExcitementElmnt;
    /**
     * isScroll stays true from the start of a spin until task6 or a quick stop clears it, and
     * every bet and navigation button refuses input while it is set. isScroll1-3 choose which
     * reels' blur strips are drawn.
     */
    private boolean isScroll = false;
    private boolean isScroll1 = false;
    private boolean isScroll2 = false;
    private boolean isScroll3 = false;
    /**
     * One-frame signals set by the reel-stop tasks. drawWheels consumes one per frame and skips
     * the blur drawing on that frame.
     */
    private boolean isScrollFinish1 = false;
    private boolean isScrollFinish2 = false;
    private boolean isScrollFinish3 = false;
    /**
     * Lets render skip drawAnimItems on frames when no cell has an animation.
     */
    private boolean startAnimatingItems = false;
    /**
     * Distance each blur step moves. It is 2% of the viewport height, and task2 raises it to 3%
     * for the last reel of an excitement spin.
     */
    private float wheelMoveFactor;
    private int[] itemsIndexArray = new int[9];
    /**
     * Player balance in dollars. The value given here is used only when not running on Android,
     * where the stored balance replaces it in initAllViews.
     */
    private long totalDollarValue = 5000;
    private long totalCreditValue = 2500; // calculated value from total Dollar value
    /**
     * Dollars per credit, parsed from boardValues[tableIndex]. convertDollartoCredit divides by
     * it, so it must be set to a non-zero value before any conversion, and setBetValue sets it
     * before converting.
     */
    private long tableValue;
    /**
     * Free spins still owed. While it is above zero a spin takes no bet, and the bet, plus/minus
     * and arrow buttons refuse changes.
     */
    private int freeSpinValue;
    private int tableIndex = 0;
    /**
     * Key for this machine's stored preferences, such as bets, winnings, table index and the
     * unlock check. It starts as machineIndex and is replaced on Android by the stored value.
     */
    private int gameValue = 1;
    /**
     * Per-line bet multiplier, 1 to 3. Bet One cycles it and Max Bet sets it to 3.
     */
    private int betValue = 1;
    /**
     * Number of lines played, from 1 to the machine's maximum. It also bounds the lookups into
     * allLineElementsPosition and spPaylinesArray, so it can never exceed five.
     */
    private int totalActivePaylines = 1;
    private double totalChips;
    /**
     * Credits won on the current spin, including bonus credits. incrementedAmount tracks how much
     * of it has already been counted into the balance.
     */
    private long winAmount;
    private long incrementedAmount;
    /**
     * Frame counter: the win is counted into the balance on every fifth rendered frame.
     */
    private int incrementCount = 0;
    private int[][] allLineElementsPosition = {{2, 2, 2}, {3, 3, 3}, {1, 1, 1}, {3, 2, 1}, {1, 2, 3}};
    private Sprite[] paylinesArray;
    /**
     * Separate clocks for the five payline animations, advanced only while the matching
     * animNPayline flag is set.
     */
    private float stateTime = 0;
    private float stateTime2 = 0;
    private float stateTime3 = 0;
    private float stateTime4 = 0;
    private float stateTime5 = 0;
    private boolean anim1Payline = false;
    private boolean anim2Payline = false;
    private boolean anim3Payline = false;
    private boolean anim4Payline = false;
    private boolean anim5Payline = false;
    private boolean isPaytableVisible = false;
    private boolean isMoveCamraUp = false;
    private boolean isMoveCamraDown = false;
    /**
     * Looping animation per reel cell, or null when the cell shows its still image.
     * frameChangeTime holds each cell's animation clock.
     */
    private Animation<TextureRegion>[] animItems = new Animation[9];
    private float[] frameChangeTime = new float[9];
    /**
     * Seconds per animation frame, so 0.125 gives eight frames a second.
     */
    private float fps = 0.125f;
    /**
     * Cleared when a spin starts and set again by task4 0.6 s later. spinButtonPressed ignores
     * presses while it is false, so the stop-early press can only come after that delay.
     */
    private boolean isCalculatedResult = true;
    /**
     * Element numbers passed to the hand evaluator for the "any item" and bar checks. The
     * constructor replaces them for machines that are not single-payline machines.
     */
    private int anyItemNo = 3;
    private int tripleBarNo = 4;
    private int doubleBarNo = 5;
    private int singleBarNo = 6;
    /**
     * Lines built from the current result, one per active payline. The list is rebuilt after every
     * draw of the matrix, so getResult always evaluates the draw the reels show.
     */
    ArrayList<CSLine> evalauteLines = new ArrayList<>();
    private GlyphLayout glyphLayout;
    private GlyphLayout glyphForOnePayline;
    private BitmapFont smallDigitalFont;
    private BitmapFont normalFont;
    private String headerText;
    private CSHandOut handOut;
    private float glowScaleFactorX = 1.0f;
    private float glowScaleFactorY = 1.0f;
    private boolean isZoomIn;
    private float glowFactor = 0.01f;
    /**
     * Reel images keyed by icon id from MACHINE_ICON_ID. updateResultItems looks up each result
     * element's number here, so every number the matrix can produce must be one of these keys.
     */
    private HashMap<Integer, SpriteDrawable> machineItemMap = new HashMap<>();
    private ArrayList<TextureRegion[]> payLineTexture = new ArrayList<TextureRegion[]>();
    private ArrayList<Animation<TextureRegion>> paylineAnim = new ArrayList<>();
    private Texture[] defaultPayLineTexture;
    private ArrayList<TextureRegion[]> itemsAnimList = new ArrayList<>();
    /**
     * One credit image per board value, sharing its indexes with boardValues and tableIndex.
     */
    public TextureRegion[] creditsTextureArray = new TextureRegion[GlobalVariable.boardValues.length];
    private ImageButton btnSpin, btnPaytable, btnMaxBet, btnBetOne;
    private ImageButton btnPlus, btnMinus, btnUpArrow, btnDownArrow, btnGetChips, btnLobby, backToGame;
    private Stage stage;
    private Sprite spPaylineBg, spTotalCredit, spPaylines, spWin, spBetvalue;
    private ClassicSlot game;
    private AndroidActionResolver androidInterface;
    private GetChipsPopup getChipsPopup;
    private LowChipsPopup lowChipsPopup;
    private SpecialBuyPopup specialBuyPopup;
    private FreeSpin freespin;
    private CongoPopup congoPopup;
    private DealPopup dealPopup;
    private int machineIndex;
    /**
     * True on odd machine indexes. A bonus then pays credits, whereas on even machines it grants
     * free spins (see updateBonusAmountOrFreeSpin).
     */
    private boolean isBonusForMachine;
    private DataInitialization dataInitialization;
    /**
     * When true, the spin button runs the statistical simulation instead of a real spin.
     */
    private boolean isDebug = false;
    /**
     * State of the debug simulation. totalBetPerLine and totalActivePayLinesDebug fix its bet at 1
     * × 5 = 5 chips a spin, whatever the on-screen bet.
     */
    private boolean freeSpinRunning = false;
    private boolean freeSpinRunningForLose = false;
    private Integer bonusSpinWin = 0;
    private Integer totalBonusSpin = 0;
    private Integer totalActivePayLinesDebug = 5;
    private Integer totalBetPerLine = 1;
    private Integer totalBetChips = 0;
    private Integer totalWinningLines = 0;
    private Integer totalAutoSpinRound = 0;
    private Integer noOfFreeSpin = 0;
    private Integer totalFreeSpinRound = 0;
    private Integer totalFreeSpinRoundForLose = 0;
    /**
     * Weighted mean of the bonus wheel, computed in simulateSpin.
     */
    private long avgBonusReq;

    /**
     * Bonus wheel values and their weights, matched slot by slot. The weights add up to 71, so a
     * slot with weight 10 is picked 10 times in 71.
     */
    private int[] physicalBonusWheel = {40, 60, 20, 500, 10, 40, 20, 75, 150, 10, 60, 20, 300, 10, 40, 20, 100, 10};
    private int[] bonusWheelProb = {5, 3, 5, 1, 10, 5, 1, 3, 3, 10, 3, 2, 1, 10, 2, 2, 2, 3};
    /**
     * Free-spin wheel: spins granted per slot and their weights, which add up to 25. Several slots
     * grant zero spins, and the simulation counts those separately.
     */
    private int[] physicalFreeWheel = {1, 5, 3, 7, 0, 2, 5, 0, 4, 1, 8, 2, 7, 3, 4, 0, 2, 8};
    private int[] freeWheelProb = {4, 1, 2, 1, 1, 1, 1, 1, 1, 3, 1, 2, 1, 1, 1, 1, 1, 1};
    /**
     * Sprites drawn for the active lines. They are the same objects as paylinesArray, so animating
     * a payline in drawPaylines changes what is drawn here.
     */
    private Sprite spPaylinesArray[];

    /**
     * The steps run in a fixed order. androidInterface must be set before DataInitialization
     * queries isTotalBetReachedLimit, fonts before any drawing, spPaylinesArray before show fills
     * it, and the buttons (built in initAllViews) before show and setButtonEnabled use them.
     */
    public GamePlayScreen(GameStateManager gsm, ClassicSlot game, int machineIndex) {
        super(gsm);
        stage = new Stage();
        stage.getViewport().setCamera(cam);
        this.game = game;
        this.androidInterface = game.androidResolver;
        this.machineIndex = machineIndex;
        this.gameValue = machineIndex;

        // Odd machine numbers pay bonus credits and even ones grant free spins.
        if (machineIndex % 2 != 0) {
            isBonusForMachine = true;
        }

        // This is Check For Machine that have no one payline
        if (!GlobalVariable.IS_ONE_PAYLINE[machineIndex]) {
            // IS_ONE_PAYLINE is read with machineIndex itself, while the other per-machine tables
            // here use machineIndex - 1. Keep each lookup's index as it is when adding machines.
            anyItemNo = GlobalVariable.ANY_ITEM_ARRAY[machineIndex - 1];
            tripleBarNo = 3;
            doubleBarNo = 4;
            singleBarNo = 6;
        }

        // The flag picks the lower or higher probability set; it is refreshed before each spin in
        // spinButtonPressed.
        dataInitialization = new DataInitialization(machineIndex, isTotalBetReachedLimit());
        initFont();
        SoundManager.getInstance().initMachineSound();
        // Sized to the machine's payline count so show can copy the payline sprites into it.
        spPaylinesArray = new Sprite[GlobalVariable.MAX_PAYLINES_THREEREEL_MACHINEWISE[machineIndex - 1]];
        initAllViews();
        show();
        // Starts with every button un-dimmed; the minus button stays dimmed because tableIndex is
        // 0.
        setButtonEnabled(false);
    }

    /**
     * Builds the two fonts from large generated sizes and scales them down. normalFont draws
     * labels at 0.14, and smallDigitalFont draws values at 0.3 (drawText raises it to 0.4 for the
     * header only).
     */
    private void initFont() {
        FileHandle fontFile = Gdx.files.internal("fonts/framd.ttf");
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(fontFile);

        FileHandle fontFile1 = Gdx.files.internal("fonts/DS-DIGI.TTF");
        FreeTypeFontGenerator generator1 = new FreeTypeFontGenerator(fontFile1);

        normalFont = new BitmapFont();
        normalFont.dispose();
        normalFont = UtilitiesCore.generateFont(generator, 200);
        normalFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        normalFont.getData().setScale(0.14f, 0.14f);
        normalFont.setColor(Color.WHITE);

        smallDigitalFont = UtilitiesCore.generateFont(generator1, 160);
        smallDigitalFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        smallDigitalFont.getData().setScale(0.3f, 0.3f);
        smallDigitalFont.setColor(Color.WHITE);
    }

    /**
     * Loads the machine art, lays out the reel area and payline overlays, then creates the reel
     * cells, item animations and payline animations. Input is routed through setInputProcessor so
     * the back key works on this screen.
     */
    public void show() {
        Gdx.input.setCatchBackKey(true);
        setInputProcessor(stage);

        spWheelBg = getSprite("machine_drawables/" + GlobalVariable.WHEEL_BG_NO[machineIndex - 1] + "_machine_item_bg.png");
        spFrameBg = getSprite("machine_drawables/" + machineIndex + "_machine.png");
        initAllGlowSprite();


        // The reel background is half the viewport tall, with its width keeping the image's aspect
        // ratio. For example, a 200 × 100 image in a 768-high view becomes 768 × 384.
        spWheelBg.setSize((cam.viewportHeight * 50 / 100) * (spWheelBg.getWidth() / spWheelBg.getHeight()), cam.viewportHeight * 50 / 100);
        if (GlobalVariable.IS_ONE_PAYLINE[machineIndex]) {
            spWheelBg.setPosition(cam.viewportWidth * 10 / 100, (cam.viewportHeight - spWheelBg.getHeight()) / 3);
        } else {
            spWheelBg.setPosition(cam.viewportWidth * 15 / 100, (cam.viewportHeight - spWheelBg.getHeight()) / 1.7f);
        }
        // The frame is 85% taller than the view. The upper part is where the paytable shows, and
        // moveCamra pans the camera up to it.
        spFrameBg.setSize(cam.viewportWidth, cam.viewportHeight + (cam.viewportHeight * 85 / 100));
        spFrameBg.setPosition(0, 0);

        paylinesArray = new Sprite[GlobalVariable.MAX_PAYLINES_THREEREEL_MACHINEWISE[machineIndex - 1]];
        defaultPayLineTexture = new Texture[GlobalVariable.MAX_PAYLINES_THREEREEL_MACHINEWISE[machineIndex - 1]];
        // One texture and full-screen sprite per payline, named by line number and the machine's
        // PAYLINE_TYPE. resetData restores these default textures after an animated highlight.
        for (int i = 0; i < paylinesArray.length; i++) {
            defaultPayLineTexture[i] = new Texture("machines_paylines/" + (i + 1) + "_" + GlobalVariable.PAYLINE_TYPE[machineIndex - 1] + ".png");
            paylinesArray[i] = new Sprite(defaultPayLineTexture[i]);
            paylinesArray[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            if (paylinesArray[i] != null) {
                paylinesArray[i].setSize(cam.viewportWidth, cam.viewportHeight);
                paylinesArray[i].setPosition(0, 0);
            }
        }
        // These copies assume the machine has 1, 3 or 5 paylines; with 3 lines, indexes 0-2 are
        // filled.
        spPaylinesArray[0] = paylinesArray[0];
        if (GlobalVariable.MAX_PAYLINES_THREEREEL_MACHINEWISE[machineIndex - 1] > 1) {
            spPaylinesArray[1] = paylinesArray[1];
            spPaylinesArray[2] = paylinesArray[2];
            if (GlobalVariable.MAX_PAYLINES_THREEREEL_MACHINEWISE[machineIndex - 1] > 3) {
                spPaylinesArray[3] = paylinesArray[3];
                spPaylinesArray[4] = paylinesArray[4];
            }
        }
        // initWheelItems must come before any call to setBlureImages, which places the blur strips
        // from the reel cells' positions.
        initWheelItems();
        initItemAnimList();
        initPaylineAnim();
    }

    /**
     * Sets the starting UI state and, on Android, loads the stored machine key, table value and
     * balance. It then builds the buttons and attaches their listeners.
     */
    private void initAllViews() {
        glyphLayout = new GlyphLayout();
        glyphForOnePayline = new GlyphLayout();
        headerText = "SPIN THOSE REELS";
        // Blur strips move by 2% of the viewport height per step at normal speed.
        wheelMoveFactor = cam.viewportHeight * 2 / 100;
        if (Gdx.app.getType() == Application.ApplicationType.Android) {
            gameValue = androidInterface.getGameValueFromPref();
            tableValue = Long.parseLong(GlobalVariable.boardValues[tableIndex]);
            totalDollarValue = androidInterface.getBalanceFromPref();
            totalCreditValue = convertDollartoCredit(totalDollarValue);
        }

        // Every payline is active when the machine opens.
        totalActivePaylines = GlobalVariable.MAX_PAYLINES_THREEREEL_MACHINEWISE[machineIndex - 1];

        betValue = 1;
        winAmount = 0;
        // initButtons also calls setBetValue, which resets tableValue to boardValues[0] and
        // recomputes credits from the loaded balance.
        initButtons();
        onClick();
    }

    /**
     * Sizes and places every control. The order matters: button sizes come before positions,
     * spPaylineBg is placed before setBottomBtnPosition measures from it, btnSpin before
     * setBetValuePosition, and btnMinus/btnPlus before the value boxes aligned to them.
     */
    private void initButtons() {
        initAllButtons();
        setBottomBtnSize();
        // Each of these is 12% of the viewport tall, with its width kept in the image's
        // proportion.
        spPaylineBg.setSize((cam.viewportHeight * 12 / 100) * (spPaylineBg.getWidth() / spPaylineBg.getHeight()), cam.viewportHeight * 12 / 100);
        btnGetChips.setSize((cam.viewportHeight * 12 / 100) * (btnGetChips.getWidth() / btnGetChips.getHeight()), cam.viewportHeight * 12 / 100);
        btnLobby.setSize((cam.viewportHeight * 12 / 100) * (btnLobby.getWidth() / btnLobby.getHeight()), cam.viewportHeight * 12 / 100);
        spPaylineBg.setPosition((cam.viewportWidth - spPaylineBg.getWidth()) / 2, cam.viewportHeight * 2 / 100);
        setBottomBtnPosition();
        backToGame.setSize((cam.viewportHeight * 20 / 100) * (backToGame.getWidth() / backToGame.getHeight()), cam.viewportHeight * 20 / 100);
        // Put at the top-right of the extended frame, so it is only on screen once the camera has
        // panned up to the paytable.
        backToGame.setPosition(cam.viewportWidth - backToGame.getWidth(), cam.viewportHeight + (cam.viewportHeight * 85 / 100) - backToGame.getHeight());
        stage.addActor(btnGetChips);
        stage.addActor(btnLobby);
        stage.addActor(btnPaytable);
        stage.addActor(btnMaxBet);
        stage.addActor(btnBetOne);
        stage.addActor(btnSpin);
        stage.addActor(backToGame);

        spBetvalueBg = getSprite("machine_drawables/cs_1_payline_box.png");
        initCreditTextureArray();
        // Starts on the first board value's image; setBetValue then shows the one for tableIndex.
        spBetvalueImg = new Sprite(creditsTextureArray[0]);
        setBetValue();
        spBetvalueImg.setSize((cam.viewportHeight * 10 / 100) * (spBetvalueImg.getWidth() / spBetvalueImg.getHeight()), cam.viewportHeight * 10 / 100);
        spBetvalueBg.setSize(spBetvalueImg.getWidth(), spBetvalueImg.getHeight());
        setBetValuePosition();


        btnPlus.setSize((cam.viewportHeight * 10 / 100) * (btnPlus.getWidth() / btnPlus.getHeight()), cam.viewportHeight * 10 / 100);
        btnMinus.setSize((cam.viewportHeight * 10 / 100) * (btnMinus.getWidth() / btnMinus.getHeight()), cam.viewportHeight * 10 / 100);

        // The minus button sits left of the bet box and is vertically centred on it; plus sits to
        // its right at the same height.
        btnMinus.setPosition(spBetvalueBg.getX() - btnMinus.getWidth(), spBetvalueBg.getY() + (spBetvalueBg.getHeight() - btnMinus.getHeight()) / 2);

        btnPlus.setPosition(spBetvalueBg.getX() + spBetvalueBg.getWidth(), btnMinus.getY());


        stage.addActor(btnMinus);
        stage.addActor(btnPlus);


        // Only machines with more than one payline get the arrows for changing the line count.
        if (!GlobalVariable.IS_ONE_PAYLINE[machineIndex]) {
            btnUpArrow.setSize((cam.viewportHeight * 5 / 100) * (btnUpArrow.getWidth() / btnUpArrow.getHeight()), cam.viewportHeight * 5 / 100);
            btnDownArrow.setSize((cam.viewportHeight * 5 / 100) * (btnDownArrow.getWidth() / btnDownArrow.getHeight()), cam.viewportHeight * 5 / 100);

            btnUpArrow.setPosition(spPaylineBg.getX() + (spPaylineBg.getWidth() - btnUpArrow.getWidth()) / 2, spPaylineBg.getY() + (spPaylineBg.getHeight() * 8) / 100 + spPaylineBg.getHeight() / 2);
            btnDownArrow.setPosition(spPaylineBg.getX() + (spPaylineBg.getWidth() - btnUpArrow.getWidth()) / 2, spPaylineBg.getY() + (spPaylineBg.getHeight() * 23) / 100);

            stage.addActor(btnUpArrow);
            stage.addActor(btnDownArrow);

        }

        spTotalCredit = getSprite("machine_drawables/cs_mac_1_amount_box.png");
        spTotalCredit.setSize(cam.viewportWidth * 20 / 100, cam.viewportHeight * 7 / 100);
        spPaylines = getSprite("machine_drawables/cs_1_payline_box.png");
        spPaylines.setSize(((cam.viewportHeight * 7 / 100) * (spPaylines.getWidth() / spPaylines.getHeight())), cam.viewportHeight * 7 / 100);
        spBetvalue = getSprite("machine_drawables/cs_mac_1_amount_box.png");
        spBetvalue.setSize(cam.viewportWidth * 15 / 100, cam.viewportHeight * 7 / 100);
        spWin = getSprite("machine_drawables/cs_mac_1_amount_box.png");
        spWin.setSize(cam.viewportWidth * 15 / 100, cam.viewportHeight * 7 / 100);


        // The four value boxes line up with the plus/minus row: credits and lines on the left, win
        // and bet on the right.
        spTotalCredit.setPosition(cam.viewportWidth * 5 / 100, btnMinus.getY());
        spPaylines.setPosition(spTotalCredit.getX() + spTotalCredit.getWidth() + cam.viewportWidth * 1 / 100, btnMinus.getY());
        spWin.setPosition(btnPlus.getX() + btnPlus.getWidth(), btnPlus.getY());
        spBetvalue.setPosition(spWin.getX() + spWin.getWidth() + cam.viewportWidth * 1 / 100, btnPlus.getY());
    }

    /**
     * Loads one credit image per board value, so creditsTextureArray[i] matches boardValues[i].
     */
    private void initCreditTextureArray() {
        for (int i = 0; i < creditsTextureArray.length; i++) {
            creditsTextureArray[i] = getSprite("machine_drawables/" + GlobalVariable.boardValues[i] + "_credit.png");
        }
    }

    /**
     * Single-payline machines use separate up and down images. Other machines reuse one image,
     * dimmed to 70% alpha, as both the down and checked state, and the dimmed checked state is how
     * setButtonEnabled shows a button as unavailable.
     */
    private void initAllButtons() {
        spPaylineBg = getSprite("machine_drawables/1_payline_bg_mac.png");
        if (GlobalVariable.IS_ONE_PAYLINE[machineIndex]) {
            btnSpin = new ImageButton(getSpriteDrawable("machine_drawables/machine_spin_btn1.png"), getSpriteDrawable("machine_drawables/machine_spin_btn1_pressed.png"));
            btnPaytable = new ImageButton(getSpriteDrawable("machine_drawables/machine_paytable_btn.png"), getSpriteDrawable("machine_drawables/machine_paytable_btn_pressed.png"));
            btnMaxBet = new ImageButton(getSpriteDrawable("machine_drawables/machine_bet_max_btn.png"), getSpriteDrawable("machine_drawables/machine_bet_max_btn_pressed.png"));
            btnBetOne = new ImageButton(getSpriteDrawable("machine_drawables/machine_bet_one_btn.png"), getSpriteDrawable("machine_drawables/machine_bet_one_btn_pressed.png"));
        } else {
            btnSpin = new ImageButton(getSpriteDrawable("machine_drawables/cs_mac_1_spin.png"), getSpriteDrawablePressed("machine_drawables/cs_mac_1_spin.png"), getSpriteDrawablePressed("machine_drawables/cs_mac_1_spin.png"));
            btnPaytable = new ImageButton(getSpriteDrawable("machine_drawables/cs_mac_1_paytable.png"), getSpriteDrawablePressed("machine_drawables/cs_mac_1_paytable.png"), getSpriteDrawablePressed("machine_drawables/cs_mac_1_paytable.png"));
            btnMaxBet = new ImageButton(getSpriteDrawable("machine_drawables/cs_mac_1_maxbet.png"), getSpriteDrawablePressed("machine_drawables/cs_mac_1_maxbet.png"), getSpriteDrawablePressed("machine_drawables/cs_mac_1_maxbet.png"));
            btnBetOne = new ImageButton(getSpriteDrawable("machine_drawables/cs_mac_1_betone.png"), getSpriteDrawablePressed("machine_drawables/cs_mac_1_betone.png"), getSpriteDrawablePressed("machine_drawables/cs_mac_1_betone.png"));
        }
        // Machines whose payline colour is "blue" use their own side-button art.
        if (GlobalVariable.PAYLINE_TYPE[machineIndex - 1].equals("blue")) {
            btnGetChips = new ImageButton(getSpriteDrawable("machine_drawables/cs_mac_1_getchips.png"), getSpriteDrawablePressed("machine_drawables/cs_mac_1_getchips.png"), getSpriteDrawablePressed("machine_drawables/cs_mac_1_getchips.png"));
            btnLobby = new ImageButton(getSpriteDrawable("machine_drawables/cs_mac_1_lobby.png"), getSpriteDrawablePressed("machine_drawables/cs_mac_1_lobby.png"), getSpriteDrawablePressed("machine_drawables/cs_mac_1_lobby.png"));
            backToGame = new ImageButton(getSpriteDrawable("machine_drawables/CS_machine_1_backtogame.png"), getSpriteDrawablePressed("machine_drawables/CS_machine_1_backtogame.png"), getSpriteDrawablePressed("machine_drawables/CS_machine_1_backtogame.png"));
        } else {
            btnGetChips = new ImageButton(getSpriteDrawable("machine_drawables/machine_get_chips_btn.png"), getSpriteDrawablePressed("machine_drawables/machine_get_chips_btn.png"), getSpriteDrawablePressed("machine_drawables/machine_get_chips_btn.png"));
            btnLobby = new ImageButton(getSpriteDrawable("machine_drawables/machine_lobby_btn.png"), getSpriteDrawablePressed("machine_drawables/machine_lobby_btn.png"), getSpriteDrawablePressed("machine_drawables/machine_lobby_btn.png"));
            backToGame = new ImageButton(getSpriteDrawable("machine_drawables/backtogame_button.png"), getSpriteDrawablePressed("machine_drawables/backtogame_button.png"), getSpriteDrawablePressed("machine_drawables/backtogame_button.png"));
        }

        btnPlus = new ImageButton(getSpriteDrawable("machine_drawables/cs_plus_red.png"), getSpriteDrawablePressed("machine_drawables/cs_plus_red.png"), getSpriteDrawablePressed("machine_drawables/cs_plus_red.png"));
        btnMinus = new ImageButton(getSpriteDrawable("machine_drawables/cs_minus_red.png"), getSpriteDrawablePressed("machine_drawables/cs_minus_red.png"), getSpriteDrawablePressed("machine_drawables/cs_minus_red.png"));

        btnUpArrow = new ImageButton(getSpriteDrawable("machine_drawables/1_payline_arrow_up.png"), getSpriteDrawablePressed("machine_drawables/1_payline_arrow_up.png"), getSpriteDrawablePressed("machine_drawables/1_payline_arrow_up.png"));
        btnDownArrow = new ImageButton(getSpriteDrawable("machine_drawables/1_payline_arrow_down.png"), getSpriteDrawablePressed("machine_drawables/1_payline_arrow_down.png"), getSpriteDrawablePressed("machine_drawables/1_payline_arrow_down.png"));
    }

    /**
     * Single-payline machines use fixed pixel positions, and the others centre the bet box just
     * above the spin button.
     */
    private void setBetValuePosition() {
        if (GlobalVariable.IS_ONE_PAYLINE[machineIndex]) {
            spBetvalueBg.setPosition(425, 45);
            spBetvalueImg.setPosition(425, 45);
        } else {
            spBetvalueBg.setPosition((cam.viewportWidth - spBetvalueBg.getWidth()) / 2, btnSpin.getY() + btnSpin.getHeight() + (btnSpin.getHeight() * 10) / 100);
            spBetvalueImg.setPosition((cam.viewportWidth - spBetvalueImg.getWidth()) / 2, btnSpin.getY() + btnSpin.getHeight() + (btnSpin.getHeight() * 11) / 100);
        }
    }

    /**
     * Lays out the bottom row and the two side buttons. Widths must already be set, because
     * several positions are computed from them.
     */
    private void setBottomBtnPosition() {
        if (GlobalVariable.IS_ONE_PAYLINE[machineIndex]) {
            // Single-payline x positions are 30, 188, 664 and 809. initAllGlowSprite repeats the
            // same sequence, so the two must change together.
            int xPos = 30, yPos = 35;
            btnPaytable.setPosition(xPos, yPos);
            xPos += 158;
            btnBetOne.setPosition(xPos, yPos);
            xPos += 476;
            btnMaxBet.setPosition(xPos, yPos);
            xPos += 145;
            btnSpin.setPosition(xPos, 20);
            // The side buttons overhang the left and right edges by 3% of the view width.
            btnGetChips.setPosition(-(cam.viewportWidth * 3 / 100), cam.viewportHeight * 75 / 100);
            btnLobby.setPosition(cam.viewportWidth + (cam.viewportWidth * 3 / 100) - btnLobby.getWidth(), cam.viewportHeight * 75 / 100);
        } else {
            btnPaytable.setPosition(cam.viewportWidth * 3 / 100, cam.viewportHeight * 2 / 100);
            // Max Bet is centred in the gap between Paytable's right edge and the payline box; Bet
            // One is centred between the payline box and Spin.
            btnMaxBet.setPosition(btnPaytable.getX() + btnPaytable.getWidth() + (spPaylineBg.getX() - (btnPaytable.getX() + btnPaytable.getWidth()) - btnMaxBet.getWidth()) / 2, cam.viewportHeight * 2 / 100);
            btnSpin.setPosition(cam.viewportWidth - btnSpin.getWidth() - cam.viewportWidth * 3 / 100, cam.viewportHeight * 2 / 100);
            btnBetOne.setPosition(spPaylineBg.getX() + spPaylineBg.getWidth() + (btnSpin.getX() - (spPaylineBg.getX() + spPaylineBg.getWidth()) - btnBetOne.getWidth()) / 2, cam.viewportHeight * 2 / 100);
            btnGetChips.setPosition(-(cam.viewportWidth * 3 / 100), cam.viewportHeight * 80 / 100);
            btnLobby.setPosition(cam.viewportWidth + (cam.viewportWidth * 3 / 100) - btnLobby.getWidth(), cam.viewportHeight * 80 / 100);
        }
    }

    /**
     * Single-payline machines use fixed pixel sizes; the others are 12% of the view tall with
     * their aspect ratio kept.
     */
    private void setBottomBtnSize() {
        if (GlobalVariable.IS_ONE_PAYLINE[machineIndex]) {
            btnSpin.setSize(195, 120);
            btnPaytable.setSize(158, 109);
            btnMaxBet.setSize(145, 109);
            btnBetOne.setSize(146, 109);
        } else {
            btnSpin.setSize((cam.viewportHeight * 12 / 100) * (btnSpin.getWidth() / btnSpin.getHeight()), cam.viewportHeight * 12 / 100);
            btnPaytable.setSize((cam.viewportHeight * 12 / 100) * (btnPaytable.getWidth() / btnPaytable.getHeight()), cam.viewportHeight * 12 / 100);
            btnMaxBet.setSize((cam.viewportHeight * 12 / 100) * (btnMaxBet.getWidth() / btnMaxBet.getHeight()), cam.viewportHeight * 12 / 100);
            btnBetOne.setSize((cam.viewportHeight * 12 / 100) * (btnBetOne.getWidth() / btnBetOne.getHeight()), cam.viewportHeight * 12 / 100);
        }
    }

    /**
     * Sets the checked, dimmed look on the buttons: true while a spin runs, false when it ends.
     * The checked state only changes the look; each listener still tests isScroll and
     * freeSpinValue itself.
     */
    private void setButtonEnabled(boolean status) {
        if (!GlobalVariable.IS_ONE_PAYLINE[machineIndex]) {
            btnPaytable.setChecked(status);
            btnMaxBet.setChecked(status);
            btnBetOne.setChecked(status);
        }
        btnGetChips.setChecked(status);
        btnLobby.setChecked(status);
        backToGame.setChecked(status);
        btnPlus.setChecked(status);
        btnMinus.setChecked(status);
        btnUpArrow.setChecked(status);
        btnDownArrow.setChecked(status);

        // At the lowest table the minus button stays dimmed, whatever status is.
        if (tableIndex <= 0) {
            btnMinus.setChecked(true);
        }
    }

    /**
     * Applies tableIndex. It swaps the credit image, sets the dollars-per-credit value and
     * recomputes credits from the unchanged dollar balance, so a larger table shows fewer credits.
     * On Android it also stores the index for this machine.
     */
    private void setBetValue() {
        spBetvalueImg.setRegion(creditsTextureArray[tableIndex]);
        tableValue = Long.parseLong(GlobalVariable.boardValues[tableIndex]);
        totalCreditValue = convertDollartoCredit(totalDollarValue);
        if (Gdx.app.getType() == Application.ApplicationType.Android) {
            androidInterface.setTableValueIntoPref(gameValue, tableIndex);
        }
    }

    /**
     * Attaches every button listener. A libGDX Button flips its checked state on each click, so
     * each handler either resets all states through setButtonEnabled(false) or re-checks its own
     * button to keep it dimmed when the action is refused.
     */
    private void onClick() {
        btnSpin.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!GlobalVariable.IS_ONE_PAYLINE[machineIndex]) {
                    // Undoes the checked toggle the click just made, so the spin button keeps its
                    // normal look.
                    btnSpin.setChecked(false);
                }
                if (!isDebug) {
                    spinButtonPressed();
                } else {
                    spinDebugPressed();
                }
            }
        });
        btnMaxBet.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Betting changes are refused while the reels turn or free spins remain.
                if (!isScroll && freeSpinValue <= 0) {
                    setButtonEnabled(false);
                    betValue = 3;
                    spinButtonPressed();
                } else {
                    btnMaxBet.setChecked(true);
                }
            }
        });
        btnPlus.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!isScroll && freeSpinValue <= 0) {
                    setButtonEnabled(false);
                    // Raising the table needs a higher table to exist and more than one credit.
                    // For example, with four board values, moving from index 2 to 3 reaches the
                    // top and dims plus.
                    if (tableIndex < GlobalVariable.boardValues.length - 1 && totalCreditValue > 1) {
                        SoundManager.getInstance().playClickSound();
                        tableIndex++;
                        setBetValue();
                        btnMinus.setChecked(false);
                        if (tableIndex == GlobalVariable.boardValues.length - 1 || totalCreditValue <= 0 || totalCreditValue <= 1) {
                            btnPlus.setChecked(true);
                        }
                    } else {
                        btnPlus.setChecked(true);
                    }
                } else {
                    btnPlus.setChecked(true);
                }
            }
        });
        btnMinus.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!isScroll && freeSpinValue <= 0) {
                    setButtonEnabled(false);
                    // Index 0 is the floor; reaching it dims minus again.
                    if (tableIndex > 0) {
                        SoundManager.getInstance().playClickSound();
                        tableIndex--;
                        setBetValue();
                        btnPlus.setChecked(false);
                        if (tableIndex == 0) {
                            btnMinus.setChecked(true);
                        }
                    } else {
                        btnMinus.setChecked(true);
                    }
                } else {
                    btnMinus.setChecked(true);
                }
            }
        });

        btnUpArrow.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!isScroll && freeSpinValue <= 0) {
                    setButtonEnabled(false);
                    // The line count stays between 1 and the machine's maximum; the arrows change
                    // it without playing a spin.
                    if (!(totalActivePaylines >= GlobalVariable.MAX_PAYLINES_THREEREEL_MACHINEWISE[machineIndex - 1])) {
                        SoundManager.getInstance().playClickSound();
                        totalActivePaylines++;
                    }
                } else {
                    btnUpArrow.setChecked(true);
                }
            }
        });

        btnDownArrow.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!isScroll && freeSpinValue <= 0) {
                    setButtonEnabled(false);
                    if (!(totalActivePaylines <= 1)) {
                        SoundManager.getInstance().playClickSound();
                        totalActivePaylines--;
                    }
                } else {
                    btnDownArrow.setChecked(true);
                }
            }
        });

        btnBetOne.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!isScroll && freeSpinValue <= 0) {
                    SoundManager.getInstance().playClickSound();
                    setButtonEnabled(false);
                    // The bet multiplier cycles 1, 2, 3, 1.
                    betValue++;
                    if (betValue > 3) {
                        betValue = 1;
                    }
                } else {
                    btnBetOne.setChecked(true);
                }
            }
        });
        btnPaytable.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!isScroll) {
                    SoundManager.getInstance().playClickSound();
                    setButtonEnabled(false);
                    // Opens the paytable by panning the camera up, and moveCamra carries out the
                    // pan frame by frame.
                    isPaytableVisible = true;
                    isMoveCamraUp = true;
                } else {
                    btnPaytable.setChecked(true);
                }
            }
        });
        backToGame.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!isScroll) {
                    SoundManager.getInstance().playClickSound();
                    setButtonEnabled(false);
                    // Pans the camera back down to the machine.
                    backToGameAction();
                } else {
                    backToGame.setChecked(true);
                }
            }
        });
        btnLobby.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!isScroll) {
                    SoundManager.getInstance().playClickSound();
                    setButtonEnabled(false);
                    // A win still counting up is credited before the lobby reads the balance.
                    if (isstartIncrmnt && winAmount - incrementedAmount > 0)
                        updateAmount(convertCredittodollar(winAmount - incrementedAmount));
                    // Switches to the lobby first, then frees this machine's sounds and this
                    // screen's resources.
                    gsm.set(new LobbyScreen(gsm, game, false, machineIndex));
                    SoundManager.getInstance().disposeMachineSound();
                    dispose();
                } else {
                    btnLobby.setChecked(true);
                }
            }
        });
        btnGetChips.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!isScroll) {
                    if (Gdx.app.getType() == Application.ApplicationType.Android) {
                        // Counts buy-button presses in preferences before opening the chips popup.
                        androidInterface.setBuyButtonClickCount(androidInterface.getBuyButtonClickCount() + 1);
                    }
                    SoundManager.getInstance().playClickSound();
                    setButtonEnabled(false);
                    // Closes the paytable pan before the popup opens over the machine.
                    if (isPaytableVisible) {
                        backToGameAction();
                    }
                    showGetChipsPopup();
                } else {
                    btnGetChips.setChecked(true);
                }
            }
        });
    }

    /**
     * Handles one press of Spin or Max Bet. A press within 0.6 s of a spin start, or while
     * excitement plays, is ignored. A press while the reels turn stops them at once. Otherwise it
     * checks the balance, draws the result, starts the reels and takes the bet or uses up a free
     * spin.
     */
    private void spinButtonPressed() {
        if (!isExcitementElmnt && isCalculatedResult) {
            SoundManager.getInstance().playClickSound();
            // A win still counting up is credited in full before resetData clears it.
            if (isstartIncrmnt) {
                if (winAmount - incrementedAmount > 0)
                    updateAmount(convertCredittodollar(winAmount - incrementedAmount));
                isstartIncrmnt = false;
                incrementedAmount = 0;
                smallDigitalFont.setColor(Color.WHITE);
            }
            // Clears the previous spin's highlights and animations before either a quick stop or a
            // new spin.
            resetData();
            if (isScroll) {
                // Stop-early path: the result is already drawn, so the reels snap to it and the
                // payout is settled at once.
                resetDataAndStopWheel();
            } else {

                isExcitementElmnt = false;
                // Speed back to normal in case the last spin was an excitement spin.
                wheelMoveFactor = cam.viewportHeight * 2 / 100;
                // Credits minus the cost of the spin, lines × bet. For example, 5 credits with 5
                // lines at bet 2 gives 5 - 10 < 0, so the low-chips popup opens and no spin
                // starts.
                if (((convertDollartoCredit(totalDollarValue) - (totalActivePaylines * betValue) < 0) && freeSpinValue <= 0)) {
                    showLowChipsPopup();
                } else {
                    if (Gdx.app.getType() == Application.ApplicationType.Android && freeSpinValue <= 0) {
                        // Stored bet totals are in dollars: bet × tableValue × lines, for example
                        // 3 × 10 × 5 = 150. A free spin places no bet. The balance is then
                        // reloaded from preferences so that the deduction below applies to the
                        // stored value.
                        long totalBet = androidInterface.getAllBetsFromPref(gameValue);
                        androidInterface.setAllBetsIntoPref((betValue * tableValue * totalActivePaylines) + totalBet, gameValue);
                        androidInterface.setBetPlacedAllMachine((androidInterface.getBetPlacedAllMachine() + (betValue * tableValue * totalActivePaylines)));
                        totalDollarValue = androidInterface.getBalanceFromPref();
                        totalCreditValue = convertDollartoCredit(totalDollarValue);
                    }

                    // Refreshes the probability set, since this very spin may have pushed the
                    // total bet past the server limit.
                    dataInitialization.setProbabilityArray(isTotalBetReachedLimit());

                    isScroll = true;
                    isScroll1 = true;
                    // Dims the controls until getResult re-enables them.
                    setButtonEnabled(true);
                    isCalculatedResult = false;

                    // Machines other than 5 and those below 8 use the first draw as it is. Machine
                    // 5 and machines 8 and up go through precalculate, which may redraw.
                    if (machineIndex != 5 && machineIndex < 8) {
                        dataInitialization.matrix.resultElements(false);
                        evalauteLines.clear();
                        evalauteLines = constructActiveLines();
                        isExcitementElmnt = checkForExcitingElements();
                        startScrollFirstMachine();
                    } else {
                        precalculate();
                    }

                    // Counts the spin toward the spin achievements.
                    checkIfAchievementUnlock();
                    SoundManager.getInstance().startSpinSound();
                    if (freeSpinValue <= 0) {
                        if (Gdx.app.getType() == Application.ApplicationType.Android) {
                            androidInterface.setBetPlacedInCurSesseion(androidInterface.getBetPlacedInCurSession() + convertCredittodollar(betValue * totalActivePaylines));
                        }
                        // The bet is converted from credits to dollars and taken off the balance.
                        // For example, bet 2 × 3 lines × table 10 removes 60 dollars.
                        updateAmount(-convertCredittodollar(betValue * totalActivePaylines));
                        setMaximumBetPlaced(convertCredittodollar(betValue * totalActivePaylines));

                    } else {
                        // A free spin costs nothing and uses up one of the remaining free spins.
                        freeSpinValue--;
                    }
                }
                // Stops a win count-up sound that may still be playing.
                SoundManager.getInstance().stopIncrementalSound();
            }
        }
    }

    /**
     * Keeps the largest single bet, in dollars, in preferences.
     */
    private void setMaximumBetPlaced(long maximumBetPlaced) {
        if (Gdx.app.getType() == Application.ApplicationType.Android) {
            if (maximumBetPlaced > androidInterface.getMaximumBetPlaced()) {
                androidInterface.setMaximumBetPlaced(maximumBetPlaced);
            }
        }
    }

    /**
     * Draws and evaluates a result. A random number from 0 to the machine factor picks the path: a
     * value of 10 or more goes to makeUserLose, which redraws; otherwise the reels start with this
     * draw. After the server total-bet limit the low factor table is used.
     */
    private void precalculate() {
        dataInitialization.matrix.resultElements(false);
        evalauteLines.clear();
        evalauteLines = constructActiveLines();
        isExcitementElmnt = checkForExcitingElements();
        CSHandEvaluator handEvaluator = CSHandEvaluator.getInstance();
        handEvaluator.setPayoutData(dataInitialization.paytableData);
        handEvaluator.setBackwardLineEval(false);
        handEvaluator.setSpecialLineEval(true);
        handOut = handEvaluator.evalOldEightMachineLines(evalauteLines, anyItemNo, tripleBarNo, doubleBarNo, singleBarNo);

        long payout = payOut(handOut) * tableValue;
        int machineFactor;
        if (isTotalBetReachedLimit()) {
            machineFactor = GlobalVariable.MACHINE_FACTORS_LOW[machineIndex - 1];
        } else {
            machineFactor = GlobalVariable.MACHINE_FACTORS_HIGH[machineIndex - 1];
        }

        if (UtilitiesCore.getRandomNumber(0, machineFactor) >= 10) {
            makeUserLose();
        } else {
            startScrollFirstMachine();
        }
    }

    /**
     * Redraws the result repeatedly. Each draw's expected win in dollars (line payout × table
     * value, plus a sampled bonus-wheel win when a bonus triggers on a bonus machine) is compared
     * with a threshold. The reels start with the first draw that does not exceed it, or with the
     * 32nd draw at the latest, because lossecalled stops the recursion after it passes 30.
     */
    private void makeUserLose() {
        dataInitialization.matrix.resultElements(false);
        evalauteLines.clear();
        evalauteLines = constructActiveLines();
        isExcitementElmnt = checkForExcitingElements();
        CSHandEvaluator handEvaluator = CSHandEvaluator.getInstance();
        handEvaluator.setPayoutData(dataInitialization.paytableData);
        handEvaluator.setBackwardLineEval(false);
        handEvaluator.setSpecialLineEval(true);
        handOut = handEvaluator.evalOldEightMachineLines(evalauteLines, anyItemNo, tripleBarNo, doubleBarNo, singleBarNo);
        // Line payout in credits converted to dollars, for example 12 credits × table 10 = 120.
        long expectedWinAmout = payOut(handOut) * tableValue;
        long totaleBet = convertCredittodollar(betValue * totalActivePaylines);
        if (isBonusForMachine && handOut.isActivateBonus()) {
            Integer probabilityTotal = 0;
            for (int i = 0; i < bonusWheelProb.length; i++) {
                probabilityTotal += bonusWheelProb[i];
            }

            // The remainder gives 0 to 70 for the weights that sum to 71, and fallingIndexOfNumber
            // maps it to a wheel slot.
            int num = new Random().nextInt(Integer.MAX_VALUE);
            int randomBw0ToProbabilityTotal = num % probabilityTotal;

            Integer fallingIdx = fallingIndexOfNumber(randomBw0ToProbabilityTotal, bonusWheelProb);
            bonusSpinWinForLose = physicalBonusWheel[fallingIdx] * (int) totaleBet;
            expectedWinAmout += bonusSpinWinForLose;
        }
        int lossFactor;
        if (isTotalBetReachedLimit()) {
            lossFactor = GlobalVariable.LOSS_FACTOR_LOW[machineIndex - 1];
        } else {
            lossFactor = GlobalVariable.LOSS_FACTOR_HIGH[machineIndex - 1];
        }
        int loseCheckFactor = 0;
        // The threshold is 0 on most attempts, so any win forces a redraw. On each attempt whose
        // number is a multiple of lossFactor it becomes three times the bet. For example, with
        // lossFactor 5 and a total bet of 50 dollars, the 5th draw is accepted with a win of up to
        // 150. lossFactor must not be 0, since it is used as a modulus.
        if ((lossecalled + 1) % lossFactor == 0) {
            loseCheckFactor = (int) totaleBet * 3;
        }
        if (expectedWinAmout > loseCheckFactor && lossecalled <= 30) {
            lossecalled++;
            makeUserLose();
        } else {
            // Resets the attempt counter for the next spin and starts the reels with the accepted
            // draw, which is the one stored in the matrix and evalauteLines.
            lossecalled = 0;
            startScrollFirstMachine();
        }
    }

    /**
     * Increments the stored spin count first, so the 50th spin itself unlocks the first
     * achievement; the unlock calls repeat on every later spin.
     */
    private void checkIfAchievementUnlock() {
        if (Gdx.app.getType() == Application.ApplicationType.Android) {
            androidInterface.setGamePlayed(androidInterface.getGamePlayed() + 1);
            if (androidInterface.getGamePlayed() >= 50) {
                androidInterface.unlockAchievement(ConstantsCore.achievementSpin50Times);
            }
            if (androidInterface.getGamePlayed() >= 100) {
                androidInterface.unlockAchievement(ConstantsCore.achievementSpin100Times);
            }
            if (androidInterface.getGamePlayed() >= 500) {
                androidInterface.unlockAchievement(ConstantsCore.achievementSpin500Times);
            }
        }
    }

    /**
     * The camera pans back in moveCamra; the paytable flag drops at once.
     */
    private void backToGameAction() {
        isPaytableVisible = false;
        isMoveCamraDown = true;
    }

    /**
     * Clears the last spin's payline highlights and cell animations and restores the payline
     * images, then puts the blur strips back to their starting positions.
     */
    protected void resetData() {
        anim1Payline = false;
        anim2Payline = false;
        anim3Payline = false;
        anim4Payline = false;
        anim5Payline = false;
        for (int i = 0; i < paylinesArray.length; i++) {
            paylinesArray[i].setRegion(defaultPayLineTexture[i]);
        }
        winAmount = 0;
        startAnimatingItems = false;

        for (int i = 0; i < animItems.length; i++) {
            animItems[i] = null;
        }
        setBlureImages();
    }

    /**
     * Copies the drawn result onto the nine reel cells by looking up each element's number in
     * machineItemMap. It runs while the cells are hidden, so the player sees the new symbols only
     * as each reel stops.
     */
    private void updateResultItems() {
        ArrayList<CSElement> resultElement = dataInitialization.matrix.getResultElement();

        if (resultElement != null) {
            for (int i = 0; i < resultElement.size(); i++) {
                CSElement csElement = resultElement.get(i);
                wheelItems[i].getStyle().imageUp = machineItemMap.get(csElement.getNumber());
            }
        }

    }

    /**
     * Glow sprites exist only on single-payline machines. Their sizes and positions copy the
     * bottom buttons, and zoomInOutGlowImage pulses them.
     */
    private void initAllGlowSprite() {
        if (GlobalVariable.IS_ONE_PAYLINE[machineIndex]) {
            int xPos = 30, yPos = 35;
            spGlowImagePayTable = getSprite("glow_white.png");
            spGlowImagePayTable.setSize(158, 109);
            spGlowImagePayTable.setPosition(xPos, yPos);
            xPos += 158;
            spGlowImageBetOne = getSprite("glow_white.png");
            spGlowImageBetOne.setSize(146, 109);
            spGlowImageBetOne.setPosition(xPos, yPos);
            xPos += 476;
            spGlowImageBetMax = getSprite("glow_white.png");
            spGlowImageBetMax.setSize(145, 109);
            spGlowImageBetMax.setPosition(xPos, yPos);
            xPos += 145;
            spGlowImageSpin = getSprite("glow_green.png");
            spGlowImageSpin.setSize(195, 120);
            spGlowImageSpin.setPosition(xPos, 20);
        }
    }

    /**
     * Puts a back-key handler ahead of the stage. Back or Escape closes the paytable if it is
     * open; otherwise, when no spin is running, it leaves for the lobby, crediting any win still
     * counting up.
     */
    private void setInputProcessor(Stage inputStage) {
        InputProcessor backKeyProcessor = new InputAdapter() {
            @Override
            public boolean keyDown(int keycode) {
                if (Gdx.input.isKeyPressed(Keys.ESCAPE)
                        || Gdx.input.isKeyPressed(Keys.BACK)) {
                    if (isPaytableVisible) {
                        backToGameAction();
                    } else {
                        if (!isScroll) {
                            if (isstartIncrmnt && winAmount - incrementedAmount > 0)
                                updateAmount(convertCredittodollar(winAmount - incrementedAmount));
                            gsm.set(new LobbyScreen(gsm, game, false, machineIndex));
                            SoundManager.getInstance().disposeMachineSound();
                            dispose();
                        }
                    }
                }
                // Returning false lets the stage handle the key as well.
                return false;
            }
        };

        InputMultiplexer im = new InputMultiplexer();
        im.addProcessor(backKeyProcessor);
        im.addProcessor(inputStage);
        Gdx.input.setInputProcessor(im);
    }

    /**
     * Loads the machine's eight item images, creates the nine reel cells showing the machine's
     * default symbols, and loads the blur strips. setBlureImages reads the cells' positions, so it
     * must come after them.
     */
    private void initWheelItems() {

        machineItemMap.clear();

        // Put all item images inside the map, keyed by icon id
        for (int j = 0; j < 8; j++) {
            machineItemMap.put(GlobalVariable.MACHINE_ICON_ID[machineIndex - 1][j], getSpriteDrawable("machine_drawables/machine" + machineIndex + "_item" + (j + 1) + ".png"));
        }


        for (int i = 0; i < wheelItems.length; i++) {

            // DEFAULT_ELEMENT holds icon ids for the nine cells in reel-major order.
            wheelItems[i] = new ImageButton(machineItemMap.get(GlobalVariable.DEFAULT_ELEMENT[machineIndex - 1][i]));
            setWheelItemPosition(i);
            stage.addActor(wheelItems[i]);
        }


        // Each of the six strips gets its own texture, and dispose frees each one.
        for (int i = 0; i < 6; i++) {
            spWheelBlur[i] = getSprite("machine_drawables/" + machineIndex + "_1_machine_blur.png");
        }

        setBlureImages();
    }

    /**
     * Places cell i in reel column i / 3 and row i % 3, with rows stacked upward by one cell
     * height. For example, on a multi-line machine cell 5 goes to the second reel's column at 43%
     * of the width, two cell heights above the base line.
     */
    private void setWheelItemPosition(int i) {
        if (GlobalVariable.IS_ONE_PAYLINE[machineIndex]) {
            wheelItems[i].setSize(181, 100);
            float x_pos;
            if (i < 3) {
                x_pos = cam.viewportWidth * 15 / 100;
            } else if (i < 6) {
                x_pos = cam.viewportWidth * 41 / 100;
            } else {
                x_pos = cam.viewportWidth * 66 / 100;
            }
            wheelItems[i].setPosition(x_pos, cam.viewportHeight * 27 / 100 + ((i % 3) * (wheelItems[i].getHeight() + (cam.viewportHeight * 0f / 100))));
        } else {
            wheelItems[i].setSize(219, 121);
            float x_pos;
            if (i < 3) {
                x_pos = cam.viewportWidth * 16 / 100;
            } else if (i < 6) {
                x_pos = cam.viewportWidth * 43 / 100;
            } else {
                x_pos = cam.viewportWidth * 70 / 100;
            }
            wheelItems[i].setPosition(x_pos, cam.viewportHeight * 31 / 100 + ((i % 3) * (wheelItems[i].getHeight() + (cam.viewportHeight * 0f / 100))));
        }
        // Transform and a centred origin let a cell be scaled or rotated about its middle.
        wheelItems[i].setTransform(true);
        wheelItems[i].setOrigin(wheelItems[i].getWidth() / 2f, wheelItems[i].getHeight() / 2f);
    }

    /**
     * Puts each reel's two blur strips over that reel's column, one at y = 0 and one two
     * view-heights above, so scrolling them downward and wrapping gives a continuous strip.
     */
    private void setBlureImages() {
        for (int i = 0; i < noOfWheels * 2; i++) {
            int wheelIndex;
            // Strips 0-1 follow cell 0, 2-3 follow cell 3 and 4-5 follow cell 6, which are the
            // first cells of the three reels.
            wheelIndex = (i % 6) < 2 ? 0 : ((i % 6) < 4 ? 3 : 6);


            spWheelBlur[i].setSize(wheelItems[1].getWidth(), cam.viewportHeight * 2);
            spWheelBlur[i].setPosition(wheelItems[wheelIndex].getX(), cam.viewportHeight * 2 * (i % 2));
        }
    }

    /**
     * Loads the animation frames for items 1 to 8. List position n - 1 holds item n's frames,
     * which is what startAnimateItems expects.
     */
    private void initItemAnimList() {
        itemsAnimList.clear();
        for (int i = 0; i < 8; i++) {
            int frameCount = GlobalVariable.ITEM_ANIM_FRAME[machineIndex - 1][i];
            TextureRegion[] textureRegions = new TextureRegion[frameCount];
            for (int j = 0; j < frameCount; j++) {
                textureRegions[j] = new TextureRegion(new Texture("machines_item_anim/" + machineIndex + "_" + (i + 1) + "_" + (j + 1) + "_cs_mac_item.png"));
            }
            itemsAnimList.add(textureRegions);
        }
    }

    private void initPaylineAnim() {
        payLineTexture.clear();
        paylineAnim.clear();
        for (int i = 0; i < paylinesArray.length; i++) {
            TextureRegion[] textureRegions;
            if (i == 0 && GlobalVariable.IS_ONE_PAYLINE[machineIndex]) {
                textureRegions = new TextureRegion[3];
                for (int j = 0; j < textureRegions.length; j++) {
                    textureRegions[j] = new TextureRegion(new Texture("machines_paylines/" + (j + 1) + "_white.png"));
                }
            } else {
                textureRegions = new TextureRegion[4];
                for (int j = 0; j < textureRegions.length; j++) {
                    textureRegions[j] = new TextureRegion(new Texture("machines_paylines/" + (i + 1) + "_" + GlobalVariable.PAYLINE_ANIM_FRAME[j] + ".png"));
                }
            }
            // Looping at 0.125 s a frame, a four-frame payline cycles twice a second.
            Animation animation = new Animation(fps, textureRegions);
            animation.setPlayMode(Animation.PlayMode.LOOP);
            payLineTexture.add(textureRegions);
            paylineAnim.add(animation);
        }
    }

    /**
     * Tasks of the running spin, kept so cancelAllTimerTask can stop them for a quick stop or on
     * dispose.
     */
    private Timer.Task task1, task2, task3, task4, task5, task6;

    /**
     * Starts all three reels on the same frame, each hiding its cells, and schedules their stops
     * at 1.2 s, 1.4 s and 1.6 s (5 s for the third reel on an excitement spin). Timer runs these
     * tasks on the render thread.
     */
    protected void startScrollFirstMachine() {

        setWheelItemsVisibility(0, false);

        task1 = new Timer.Task() {
            @Override
            public void run() {
                isScroll1 = false;
                isScrollFinish1 = true;
                setWheelItemsVisibility(0, true);
                SoundManager.getInstance().startWheelStopSound();
            }
        };

        Timer.schedule(task1, 1.2f);

        isScroll2 = true;
        startScroll2ndMachine();
        task4 = new Timer.Task() {
            @Override
            public void run() {
                isCalculatedResult = true;
            }
        };

        // Re-allows the spin button after 0.6 s, so a second press can stop the reels early.
        Timer.schedule(task4, 0.6f);

    }

    protected void startScroll2ndMachine() {
        setWheelItemsVisibility(1, false);

        task2 = new Timer.Task() {
            @Override
            public void run() {
                isScroll2 = false;
                isScrollFinish2 = true;
                // After the second reel stops, an excitement spin switches to the excitement sound
                // and moves the last reel's blur faster.
                if (isExcitementElmnt) {
                    SoundManager.getInstance().stopSpinSound();
                    SoundManager.getInstance().startExcitementSound();
                    wheelMoveFactor = cam.viewportHeight * 3 / 100;
                } else {
                    wheelMoveFactor = cam.viewportHeight * 2 / 100;
                }
                setWheelItemsVisibility(1, true);
                SoundManager.getInstance().startWheelStopSound();
            }
        };
        Timer.schedule(task2, 1.4f);

        isScroll3 = true;
        startScroll3rdMachine();
        task5 = new Timer.Task() {
            @Override
            public void run() {
                updateResultItems();
            }
        };
        // Swaps the hidden cells to the drawn symbols 0.1 s in, before any reel shows them again.
        Timer.schedule(task5, 0.1f);

    }

    protected void startScroll3rdMachine() {

        setWheelItemsVisibility(2, false);

        task3 = new Timer.Task() {
            @Override
            public void run() {
                isScroll3 = false;
                isScrollFinish3 = true;
                setWheelItemsVisibility(2, true);
                if (isExcitementElmnt) {
                    SoundManager.getInstance().stopExcitementSound();
                }
                SoundManager.getInstance().startWheelStopSound();
                SoundManager.getInstance().stopSpinSound();

                // A short pause after the last reel stops before the result is paid.
                task6 = new Timer.Task() {
                    @Override
                    public void run() {
                        isScroll = false;
                        getResult();
                        isExcitementElmnt = false;
                    }
                };
                Timer.schedule(task6, 0.07f);
            }
        };

        Timer.schedule(task3, isExcitementElmnt ? 5 : 1.6f);
    }

    /**
     * Stops every reel at once. Pending tasks are cancelled, so the result images are applied here
     * directly, in case task5 had not yet run.
     */
    private void resetDataAndStopWheel() {
        SoundManager.getInstance().startWheelStopSound();
        SoundManager.getInstance().stopSpinSound();
        SoundManager.getInstance().stopExcitementSound();
        cancelAllTimerTask();
        setBlureImages();
        updateResultItems();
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
        getResult();
    }

    /**
     * Cancels whichever spin tasks are still pending; tasks not yet created are null.
     */
    private void cancelAllTimerTask() {
        if (task1 != null) {
            if (task1.isScheduled()) {
                task1.cancel();
            }
        }
        if (task2 != null) {
            if (task2.isScheduled()) {
                task2.cancel();
            }
        }
        if (task3 != null) {
            if (task3.isScheduled()) {
                task3.cancel();
            }
        }
        if (task4 != null) {
            if (task4.isScheduled()) {
                task4.cancel();
            }
        }
        if (task5 != null) {
            if (task5.isScheduled()) {
                task5.cancel();
            }
        }
        if (task6 != null) {
            if (task6.isScheduled()) {
                task6.cancel();
            }
        }
    }

    /**
     * Evaluates the lines the reels show and pays them. For machine 5 and machines 8 and up,
     * handOut already holds the evaluation from precalculate or makeUserLose. winAmount is in
     * credits.
     */
    private void getResult() {

        setButtonEnabled(false);
        if (machineIndex != 5 && machineIndex < 8) {
            CSHandEvaluator handEvaluator = CSHandEvaluator.getInstance();
            handEvaluator.setPayoutData(dataInitialization.paytableData);
            handEvaluator.setBackwardLineEval(false);
            handEvaluator.setSpecialLineEval(true);
            handOut = handEvaluator.evalOldEightMachineLines(evalauteLines, anyItemNo, tripleBarNo, doubleBarNo, singleBarNo);

        }
        // For example, a line with unit payout 10 and wild count 1 at bet 3 pays 30 credits.
        winAmount = payOut(handOut);
        // Stores the largest win seen, as a credit count.
        setMaximumWin(winAmount);
        if (handOut.isActivateBonus()) {
            for (int j = 0; j < handOut.getBonusLine().getElements().size(); j++) {
                CSElement element = handOut.getBonusLine().getElements().get(j);
                if (element.getNumber() == CSElement.BONUS) {
                    // A result index is the element's row (1 to 3) minus one plus three per reel.
                    // For example, a bonus symbol on the third reel's top row gives 2 + 6 = 8, and
                    // it plays item 7's animation.
                    startAnimateItems((element.getPosition() - 1) + (j * 3), 7);
                }
            }
            startBonus(handOut);
        } else {
            updateStatus();
        }
    }

    private void setMaximumWin(long winAmount) {
        if (Gdx.app.getType() == Application.ApplicationType.Android) {
            if (androidInterface.getMaximumWin() < winAmount) {
                androidInterface.setMaximumWin(winAmount);
            }
        }
    }

    /**
     * Settles a winning spin. It adds the max-bet top bonus, stores the winnings, starts the
     * count-up into the balance and checks jackpot and high score, then highlights each paid line.
     * The sale popup, machine unlock, ads and free-spin notice are checked even when nothing was
     * won.
     */
    public void updateStatus() {

        if (winAmount != 0) {
            // At max bet, each paid line whose pivot element is 1 adds the machine's top-win bonus
            // credits.
            if (betValue == 3) {
                for (int i = 0; i < handOut.getPaidLines().size(); i++) {
                    if (handOut.getPaidLines().get(i).getPivotElement().getNumber().intValue() == 1) {
                        winAmount += GlobalVariable.topWinBonusArray[machineIndex - 1];
                    }
                }
            }
            if (Gdx.app.getType() == Application.ApplicationType.Android) {
                long totwin = androidInterface.getAllWinningsFromPref(gameValue);
                totwin += convertCredittodollar(winAmount);
                androidInterface.setAllWinningsIntoPref(totwin, gameValue);
            }
            // render now calls increementAmount every fifth frame until the whole win is in the
            // balance.
            isstartIncrmnt = true;
            checkIfJackPot();
            checkIfHighScore();
            SoundManager.getInstance().stopIncrementalSound();
            SoundManager.getInstance().startIncremantalSound();
            for (int i = 0; i < handOut.getPaidLines().size(); i++) {
                highlightLine(handOut.getPaidLines().get(i));
            }
        }
        // Passes the bet and win in credits; the popup appears only for wins between three and ten
        // times the bet.
        showSpecialBuyPopup(2, betValue * totalActivePaylines, winAmount);
        checkIfMachineUnlocked();
        if (Gdx.app.getType() == Application.ApplicationType.Android) {
            androidInterface.showAds(false, 2);
            if (freeSpinValue > 0)
                androidInterface.showToast("You have left " + freeSpinValue + " free spin.");
        }
    }

    /**
     * Adds the bonus result: credits go into winAmount on bonus machines, and spins go into
     * freeSpinValue otherwise.
     */
    public void updateBonusAmountOrFreeSpin(int bonusAmountOrFreeSpin) {
        if (isBonusForMachine) {
            winAmount += bonusAmountOrFreeSpin;
            showCongoPopup("YOU HAVE WON\n" + bonusAmountOrFreeSpin + " CREDITS", 1);
        } else {
            freeSpinValue += bonusAmountOrFreeSpin;
            showCongoPopup("YOU HAVE WON\n" + bonusAmountOrFreeSpin + " SPINS", 1);
        }
    }

    /**
     * Moves one step of the win into the balance. The step size comes from the win and is trimmed
     * to what is left. For example, with a win of 100 credits and a step of 30, the balance rises
     * by 30, 30, 30 and 10 credits; the next call finds nothing left, stops the sound and ends the
     * count-up.
     */
    public void increementAmount() {
        double incrementFactor;
        incrementFactor = UtilitiesCore.getBalanceIncreementValue(winAmount);
        if (winAmount - incrementedAmount < incrementFactor) {
            incrementFactor = (winAmount - incrementedAmount);
        }
        if (incrementedAmount < winAmount) {
            updateAmount(convertCredittodollar((long) (incrementFactor)));
            incrementedAmount += incrementFactor;
            smallDigitalFont.setColor(Color.GREEN);
        } else {
            SoundManager.getInstance().stopIncrementalSound();
            isstartIncrmnt = false;
            incrementedAmount = 0;
            smallDigitalFont.setColor(Color.WHITE);
        }
    }

    /**
     * True while a win is being counted into the balance. Spin, lobby and back credit the
     * remainder at once before clearing it.
     */
    private boolean isstartIncrmnt;

    /**
     * A win of at least ten times the total bet counts as a jackpot. For example, 5 lines at bet 3
     * need 150 credits. It shows the coin animation and sound for 3 s and unlocks the achievement
     * for 1, 3 or 5 payline machines.
     */
    private void checkIfJackPot() {
        if (winAmount >= (totalActivePaylines * betValue * 10)) {
            coinAnimation = new CoinAnimation(cam);
            isJackPot = true;
            SoundManager.getInstance().startJackpotSound();
            if (Gdx.app.getType() == Application.ApplicationType.Android) {
                if (GlobalVariable.MAX_PAYLINES_THREEREEL_MACHINEWISE[machineIndex - 1] == 1) {
                    androidInterface.unlockAchievement(ConstantsCore.achievementJackpotSinglePayline);
                } else if (GlobalVariable.MAX_PAYLINES_THREEREEL_MACHINEWISE[machineIndex - 1] == 3) {
                    androidInterface.unlockAchievement(ConstantsCore.achievementJackpotThreePayline);
                } else if (GlobalVariable.MAX_PAYLINES_THREEREEL_MACHINEWISE[machineIndex - 1] == 5) {
                    androidInterface.unlockAchievement(ConstantsCore.achievementJackpotFivePayline);
                }
            }
            // Ends the jackpot display after three seconds and frees the coin animation.
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    SoundManager.getInstance().stopJackpotSound();
                    isJackPot = false;
                    if (coinAnimation != null) {
                        coinAnimation.dispose();
                        coinAnimation = null;
                    }
                }
            }, 3);
        }
    }

    /**
     * Unlocks a machine once the stored total bet for gameValue reaches its unlock amount. The
     * gameValue < 14 test comes first so the table is never read past that range, and an unlock
     * amount of 0 never unlocks.
     */
    private void checkIfMachineUnlocked() {
        System.out.println("Machine Index : " + machineIndex + " Game Value : " + gameValue);
        if (Gdx.app.getType() == Application.ApplicationType.Android) {
            if (gameValue < 14 && GlobalVariable.MACHINE_UNLOCK_AMOUNT[gameValue] != 0 && !androidInterface.isMachineUnlocked(gameValue) && androidInterface.getAllBetsFromPref(gameValue) >= GlobalVariable.MACHINE_UNLOCK_AMOUNT[gameValue]) {
                androidInterface.setMachineUnlocked(gameValue);
                showCongoPopup("YOU HAVE SUCCESSFULLY\nUNLOCKED A NEW MACHINE", 2);
                androidInterface.unlockAchievement(ConstantsCore.machineunlockIds[gameValue]);
            }
        }
    }

    private void checkIfHighScore() {
        if (Gdx.app.getType() == Application.ApplicationType.Android) {
            // The win is still counting up into the balance, so it is added here.
            if (totalDollarValue + convertCredittodollar(winAmount) > androidInterface.getHighScoreFromPref()) {
                androidInterface.setHighScoreIntoPref(totalDollarValue + convertCredittodollar(winAmount));
            }
        }

    }

    /**
     * Opens the bonus overlay 0.1 s later. render draws it until it reports the bonus finished,
     * and then drops it.
     */
    private void startBonus(final CSHandOut handOut) {
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                if (handOut.isActivateBonus()) {
                    freespin = new FreeSpin(cam, GamePlayScreen.this, machineIndex, isBonusForMachine, false);
                    freespin.setStartBonus(true);
                }

            }
        }, 0.1f);
    }

    /**
     * Builds one line per active payline from the drawn matrix, reading three elements reel by
     * reel through allLineElementsPosition. Line numbers start at 1.
     */
    private ArrayList<CSLine> constructActiveLines() {
        ArrayList<CSLine> lines = new ArrayList<CSLine>();
        for (int i = 0; i < totalActivePaylines; i++) {
            ArrayList<CSElement> elementsInLine = new ArrayList<>();
            int reelId = 0;
            for (int ar = 0; ar < 3; ar++) {
                elementsInLine.add(dataInitialization.matrix.getResultElement().get((reelId * 3) + allLineElementsPosition[i][ar] - 1));
                reelId++;
            }
            CSLine line = new CSLine(i + 1, elementsInLine);
            lines.add(line);
        }
        return lines;
    }

    /**
     * True if any active line has two of element 1 or two of element 2 among its first two
     * elements, which is what triggers the excitement spin.
     */
    private boolean checkForExcitingElements() {
        for (int i = 0; i < evalauteLines.size(); i++) {
            CSLine line = evalauteLines.get(i);

            int elementOneCount = 0;
            int elementTwoCount = 0;
            // The loop stops one short of the end, so only the first two reels are counted.
            for (int j = 0; j < line.getElements().size() - 1; j++) {
                CSElement element = line.getElements().get(j);
                if (element.getNumber() == 1) {
                    elementOneCount++;
                }
                if (element.getNumber() == 2) {
                    elementTwoCount++;
                }
            }
            if (elementOneCount >= 2 || elementTwoCount >= 2) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sums the paid lines in credits at the current bet and stores each line's total on the line
     * itself.
     */
    private long payOut(CSHandOut handout) {
        long grossPayout = 0;
        if (handout.getPaidLines() != null && handout.getPaidLines().size() > 0) {
            for (int i = 0; i < handout.getPaidLines().size(); i++) {
                CSPaidLine paidline = handout.getPaidLines().get(i);
                // Unit payout × wild count × bet. For example, 10 × 2 × 3 = 60 credits.
                paidline.setTotalPayout(paidline.getUnitPayout() * paidline.getWildElementCount() * betValue);
                grossPayout += paidline.getTotalPayout();
            }
        }
        return grossPayout;
    }

    /**
     * Turns on the line's overlay animation and animates its symbols. For "any item" pivots only
     * the cells holding anyItemNo animate, and bonus symbols always switch to item 7's animation.
     */
    private void highlightLine(CSPaidLine line) {
        for (int j = 0; j < line.getElements().size(); j++) {
            CSElement element = line.getElements().get(j);
            if (element.getNumber() != CSElement.NOELEMENT) {
                startLineAnim(line.getLineNumber());
                if (line.getPivotElement().getNumber() != CSElement.ANY_TWO_ITEM && line.getPivotElement().getNumber() != CSElement.ANY_ONE_ITEM) {
                    startAnimateItems((element.getPosition() - 1) + (j * 3), element.getNumber());
                } else {
                    if (element.getNumber() == anyItemNo) {
                        startAnimateItems((element.getPosition() - 1) + (j * 3), element.getNumber());
                    }
                }
                if (element.getNumber() == CSElement.BONUS) {
                    startAnimateItems((element.getPosition() - 1) + (j * 3), 7);
                }
            }
        }
    }

    /**
     * Flags the overlay animation for line numbers 1 to 5; other numbers are ignored.
     */
    private void startLineAnim(int lineNumber) {
        if (lineNumber == 1) {
            anim1Payline = true;
        }
        if (lineNumber == 2) {
            anim2Payline = true;
        }
        if (lineNumber == 3) {
            anim3Payline = true;
        }
        if (lineNumber == 4) {
            anim4Payline = true;
        }
        if (lineNumber == 5) {
            anim5Payline = true;
        }
    }

    private void startAnimateItems(int index, Integer animIndex) {
        startAnimatingItems = true;
        // animIndex is an item number from 1 to 8, used as position animIndex - 1 in
        // itemsAnimList.
        animItems[index] = new Animation(fps, itemsAnimList.get(animIndex - 1));
        animItems[index].setPlayMode(Animation.PlayMode.LOOP);
    }

    /**
     * Reloads the balance after a purchase made outside this screen.
     */
    public void updatePurchasedBalance() {
        if (Gdx.app.getType() == Application.ApplicationType.Android) {
            totalDollarValue = androidInterface.getBalanceFromPref();
            totalCreditValue = convertDollartoCredit(totalDollarValue);
        }
    }

    /**
     * Adds a signed dollar amount to the balance, refreshes the credit figure and, on Android,
     * stores the new balance.
     */
    private void updateAmount(long value) {
        totalDollarValue += value;
        totalCreditValue = convertDollartoCredit(totalDollarValue);
        if (Gdx.app.getType() == Application.ApplicationType.Android) {
            androidInterface.setBalanceIntoPref(totalDollarValue);
        }
    }

    /**
     * Shows each animated cell's current frame by replacing its up image every frame.
     */
    private void drawAnimItems() {
        for (int i = 0; i < animItems.length; i++) {
            if (animItems[i] != null) {
                frameChangeTime[i] += Gdx.graphics.getDeltaTime();
                wheelItems[i].getStyle().imageUp = new SpriteDrawable(new Sprite(animItems[i].getKeyFrame(frameChangeTime[i], false)));
            }
        }
    }

    /**
     * Opens the congratulation popup; render draws it and drops the reference when it closes.
     */
    private void showCongoPopup(String msg, int callFrom) {
        congoPopup = new CongoPopup(cam, this, msg, callFrom);
        congoPopup.setCongoPopupVisiblity(true);
    }

    /**
     * Draws the machine each frame, layer by layer: background and bet image, the scrolling blur
     * strips, text, the stage with buttons and reel cells, glow, payline overlays and the overlays
     * on top. The same pass moves the camera and counts up the win. The batch is begun and ended
     * around each layer because the stage and the scissored blur draws need it closed.
     */
    @Override
    public void render(SpriteBatch sb) {
        sb.setProjectionMatrix(cam.combined);
        sb.begin();
        spWheelBg.draw(sb);
        spFrameBg.draw(sb);
        spBetvalueBg.draw(sb);
        spBetvalueImg.draw(sb);
        sb.end();


        drawWheels(sb);
        if (GlobalVariable.IS_ONE_PAYLINE[machineIndex]) {
            drawTextForOnePayLine(sb);
        } else {
            // Begun here and ended at the end of drawText.
            sb.begin();
            spPaylineBg.draw(sb);
            drawText(sb);
        }

        if (startAnimatingItems) {
            drawAnimItems();
        }
        // Acting the stage runs button listeners and cell actions before the cells are drawn.
        stage.act();
        stage.draw();

        if (GlobalVariable.IS_ONE_PAYLINE[machineIndex]) {
            drawGlowImages(sb);
            zoomInOutGlowImage();
        }
        sb.begin();
        drawPaylines(sb);
        sb.end();
        moveCamra();

        // The win is added every fifth frame, so the count-up lasts about five frames per step.
        if (isstartIncrmnt) {
            incrementCount++;
            if (incrementCount >= 5) {
                incrementCount = 0;
                increementAmount();
            }
        }

        drawJackPotAnim(sb);
        drawCongoPopup(sb);
        drawFreeSpinPopup(sb);
        drawGetChipsPopup(sb);
        drawSpecialBuyPopup(sb);
        drawLowChipsPopup(sb);
        drawDealPopup(sb);
        // When no overlay is open, input returns to the back-key handler and the stage. This runs
        // on every such frame and builds a new multiplexer each time.
        if (freespin == null && congoPopup == null && getChipsPopup == null && coinAnimation == null && specialBuyPopup == null && lowChipsPopup == null && dealPopup == null) {
            setInputProcessor(stage);
        }

    }

    /**
     * Draws the four glow sprites of a single-payline machine in one batch pass.
     */
    private void drawGlowImages(SpriteBatch batch) {
        batch.begin();
        spGlowImagePayTable.draw(batch);
        spGlowImageBetOne.draw(batch);
        spGlowImageBetMax.draw(batch);
        spGlowImageSpin.draw(batch);
        batch.end();
    }

    /**
     * Pulses the glow between full size and a quarter size at 0.01 per frame, so each shrink or
     * grow takes 75 frames.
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
        spGlowImageBetOne.setScale(glowScaleFactorX, glowScaleFactorY);
        spGlowImageBetMax.setScale(glowScaleFactorX, glowScaleFactorY);
        spGlowImageSpin.setScale(glowScaleFactorX, glowScaleFactorY);
    }


    /**
     * Draws the coins while the jackpot display is on.
     */
    private void drawJackPotAnim(SpriteBatch batch) {
        if (isJackPot) {
            if (coinAnimation != null) {
                coinAnimation.draw(batch);
            } else {
                coinAnimation = null;
            }
        }
    }

    /**
     * Draws the popup body inside the batch and its buttons outside it, and drops the reference
     * once the popup is hidden so render can restore input.
     */
    private void drawCongoPopup(SpriteBatch batch) {
        batch.begin();
        if (congoPopup != null && congoPopup.getCongoPopupVisiblity()) {
            congoPopup.draw(batch);
        }
        batch.end();
        if (congoPopup != null && congoPopup.getCongoPopupVisiblity()) {
            congoPopup.drawButtons(batch);
        } else {
            congoPopup = null;
        }
    }

    /**
     * Same pattern for the bonus overlay, kept while it reports the bonus still running.
     */
    private void drawFreeSpinPopup(SpriteBatch batch) {
        batch.begin();
        if (freespin != null && freespin.isStartBonus()) {
            freespin.draw(batch);
        }
        batch.end();
        if (freespin != null && freespin.isStartBonus()) {
            freespin.drawButton();
        } else {
            freespin = null;
        }
    }

    public void showGetChipsPopup() {
        getChipsPopup = new GetChipsPopup(cam, androidInterface, this, 2);
        getChipsPopup.setGetChipsPopupVisiblity(true);
    }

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
     * Shows the deal popup once the stored deal time has passed. A non-buyer sees it when offline
     * or when the non-buyer flag is -100 or positive. A buyer needs the same kind of flag test and
     * also that the deal-days time has passed.
     */
    public void checkDealPopupCondition() {
        if (Gdx.app.getType() == Application.ApplicationType.Android) {
            if (dealPopup == null) {
                long halfHourTime = GamePreferenceHandler.getInstance().getDealTimeToComplete();
                long timeNow = Calendar.getInstance().getTimeInMillis();
                if (halfHourTime - timeNow <= 0) {
                    if (!game.androidResolver.isBuyer() && (!game.androidResolver.isOnline() || game.androidResolver.getDealNonBuyerFlag() == -100 || game.androidResolver.getDealNonBuyerFlag() > 0)) {
                        showDealPopup();
                    } else if (game.androidResolver.isBuyer() && (!game.androidResolver.isOnline() || game.androidResolver.getDealBuyerFlag() == -100 || game.androidResolver.getDealBuyerFlag() > 0)) {
                        long dealDays = GamePreferenceHandler.getInstance().getDealDaysToComplete();
                        if (dealDays - timeNow <= 0) {
                            showDealPopup();
                        }
                    }
                }
            }
        }
    }

    /**
     * Reuses an existing deal popup rather than creating a second one.
     */
    public void showDealPopup() {
        if (dealPopup == null) {
            dealPopup = new DealPopup(game, cam, this, 2);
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

    /**
     * Opened when the balance cannot cover the next bet and no free spins remain.
     */
    private void showLowChipsPopup() {
        lowChipsPopup = new LowChipsPopup(cam, androidInterface, this, 2);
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

    /**
     * callFrom is not passed on; the popup is always created with source 2.
     */
    private void showSpecialBuyPopup(int callFrom, long totalBet, long winAmt) {
        if (checkForShowSpecialPopUp(totalBet, winAmt)) {
            specialBuyPopup = new SpecialBuyPopup(game, cam, this, 2);
            specialBuyPopup.setSpecialBuyPopupVisiblity(true);
        }
    }

    /**
     * Allows the sale popup while its shown-count is below the server frequency and
     * games-for-advert is non-zero, for wins from 3 to 10 times the bet inclusive. For example,
     * with a 15-credit bet, wins of 45 to 150 qualify. Each showing raises the stored count. Off
     * Android the frequency is 0, so it never shows.
     */
    public boolean checkForShowSpecialPopUp(long totalBet, long winAmt) {
        int showSaleViewCount = GamePreferenceHandler.getInstance().getShowSellViewCount();
        int occur_wins = 0;
        if (Gdx.app.getType() == Application.ApplicationType.Android)
            occur_wins = game.androidResolver.getNoGamesShowAdvert();
        boolean isReturn = false;

        int buyPopupFreq = 0;
        if (Gdx.app.getType() == Application.ApplicationType.Android) {
            buyPopupFreq = game.androidResolver.getServerBuyPopupFreq();
            game.androidResolver.getServerFrequencyOfAds();
        }
        if (showSaleViewCount < buyPopupFreq && occur_wins != 0 && !(winAmt > (totalBet * 10) || winAmt < (totalBet * 3))) {
            showSaleViewCount++;
            GamePreferenceHandler.getInstance().setShowSellViewCount(showSaleViewCount);
            isReturn = true;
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
     * Pans the camera 5% of the view height per frame: up until it reaches y = 384 plus 85% of the
     * view height, and down until it is back at 384.
     */
    private void moveCamra() {
        if (isMoveCamraUp) {

            cam.position.y += cam.viewportHeight * 5 / 100;
            if (cam.position.y >= (384 + (cam.viewportHeight * 85 / 100))) {
                isMoveCamraUp = false;
            }
        }
        if (isMoveCamraDown) {
            cam.position.y -= cam.viewportHeight * 5 / 100;
            if (cam.position.y <= 384) {
                isMoveCamraDown = false;
            }
        }
    }

    /**
     * Advances the clock of each highlighted line and swaps its overlay to the current looping
     * frame, then draws the overlays for the active lines only.
     */
    private void drawPaylines(SpriteBatch batch) {
        if (anim1Payline) {
            stateTime = stateTime + Gdx.graphics.getDeltaTime();
            paylinesArray[0].setRegion(paylineAnim.get(0).getKeyFrame(stateTime, false));
        }
        if (anim2Payline) {
            stateTime2 = stateTime2 + Gdx.graphics.getDeltaTime();
            paylinesArray[1].setRegion(paylineAnim.get(1).getKeyFrame(stateTime2, false));
        }
        if (anim3Payline) {
            stateTime3 = stateTime3 + Gdx.graphics.getDeltaTime();
            paylinesArray[2].setRegion(paylineAnim.get(2).getKeyFrame(stateTime3, false));
        }
        if (anim4Payline) {
            stateTime4 = stateTime4 + Gdx.graphics.getDeltaTime();
            paylinesArray[3].setRegion(paylineAnim.get(3).getKeyFrame(stateTime4, false));
        }
        if (anim5Payline) {
            stateTime5 = stateTime5 + Gdx.graphics.getDeltaTime();
            paylinesArray[4].setRegion(paylineAnim.get(4).getKeyFrame(stateTime5, false));
        }
        for (int i = 0; i < totalActivePaylines; i++) {
            spPaylinesArray[i].draw(batch);
        }
    }

    /**
     * Single-payline layout: three labels across the top, each with its value centred under the
     * label's measured width.
     */
    private void drawTextForOnePayLine(SpriteBatch batch) {
        batch.begin();
        glyphForOnePayline.setText(normalFont, "Total Credits");
        normalFont.draw(batch, glyphForOnePayline, cam.viewportWidth * 11 / 100, cam.viewportHeight * 97 / 100);
        glyphLayout.setText(smallDigitalFont, "" + totalCreditValue);
        smallDigitalFont.draw(batch, glyphLayout, (cam.viewportWidth * 11 / 100) + (glyphForOnePayline.width - glyphLayout.width) / 2, cam.viewportHeight * 93 / 100);


        glyphForOnePayline.setText(normalFont, "Win Amount");
        normalFont.draw(batch, glyphForOnePayline, cam.viewportWidth * 42 / 100, cam.viewportHeight * 97 / 100);
        glyphLayout.setText(smallDigitalFont, "" + winAmount);
        smallDigitalFont.draw(batch, glyphLayout, (cam.viewportWidth * 42 / 100) + (glyphForOnePayline.width - glyphLayout.width) / 2, cam.viewportHeight * 93 / 100);


        glyphForOnePayline.setText(normalFont, "Bet Value");
        normalFont.draw(batch, glyphForOnePayline, cam.viewportWidth * 77 / 100, cam.viewportHeight * 97 / 100);
        glyphLayout.setText(smallDigitalFont, "" + betValue);
        smallDigitalFont.draw(batch, glyphLayout, (cam.viewportWidth * 77 / 100 + (glyphForOnePayline.width - glyphLayout.width) / 2), cam.viewportHeight * 93 / 100);


        batch.end();

    }

    /**
     * Draws the header, the four value boxes, their labels and values. It expects the batch to be
     * begun by the caller and ends it itself.
     */
    private void drawText(SpriteBatch batch) {
        if (freeSpinValue > 0) {
            headerText = "YOU HAVE " + freeSpinValue + " FREE SPINS.";
        } else {
            headerText = "SPIN THOSE REELS";
        }

        // The header is drawn larger, then the scale goes back to 0.3 for the box values.
        smallDigitalFont.getData().setScale(0.4f);
        glyphLayout.setText(smallDigitalFont, headerText);
        smallDigitalFont.draw(batch, glyphLayout, (cam.viewportWidth - glyphLayout.width) / 2, cam.viewportHeight * 96 / 100);
        smallDigitalFont.getData().setScale(0.3f);


        spTotalCredit.draw(batch);
        spPaylines.draw(batch);
        spWin.draw(batch);
        spBetvalue.draw(batch);

        normalFont.draw(batch, "Total Credits", spTotalCredit.getX() + spTotalCredit.getWidth() * 10 / 100, spTotalCredit.getY() + spTotalCredit.getHeight() + (spTotalCredit.getHeight() * 50 / 100));
        normalFont.draw(batch, "Paylines", spPaylines.getX(), spTotalCredit.getY() + spTotalCredit.getHeight() + (spTotalCredit.getHeight() * 50 / 100));
        normalFont.draw(batch, "Win Amount", spWin.getX(), spTotalCredit.getY() + spTotalCredit.getHeight() + (spTotalCredit.getHeight() * 50 / 100));
        normalFont.draw(batch, "Bet Value", spBetvalue.getX() + spBetvalue.getWidth() * 10 / 100, spTotalCredit.getY() + spTotalCredit.getHeight() + (spTotalCredit.getHeight() * 50 / 100));


        // Each value is centred in its box both across and up, using the measured glyph size.
        glyphLayout.setText(smallDigitalFont, "" + totalCreditValue);
        smallDigitalFont.draw(batch, glyphLayout, spTotalCredit.getX() + (spTotalCredit.getWidth() - glyphLayout.width) / 2, spTotalCredit.getY() + glyphLayout.height + ((spTotalCredit.getHeight() - glyphLayout.height) / 2));

        glyphLayout.setText(smallDigitalFont, "" + totalActivePaylines);
        smallDigitalFont.draw(batch, glyphLayout, spPaylines.getX() + (spPaylines.getWidth() - glyphLayout.width) / 2, spPaylines.getY() + glyphLayout.height + ((spPaylines.getHeight() - glyphLayout.height) / 2));

        glyphLayout.setText(smallDigitalFont, "" + winAmount);

        smallDigitalFont.draw(batch, glyphLayout, spWin.getX() + (spWin.getWidth() - glyphLayout.width) / 2, spWin.getY() + glyphLayout.height + ((spWin.getHeight() - glyphLayout.height) / 2));


        glyphLayout.setText(smallDigitalFont, "" + betValue);
        smallDigitalFont.draw(batch, glyphLayout, spBetvalue.getX() + (spBetvalue.getWidth() - glyphLayout.width) / 2, spBetvalue.getY() + glyphLayout.height + ((spBetvalue.getHeight() - glyphLayout.height) / 2));

        batch.end();
    }

    /**
     * If a reel has just stopped, this frame only clears that signal and draws no blur strips;
     * otherwise it draws the strips of each reel still turning.
     */
    private void drawWheels(SpriteBatch batch) {

        if (isScrollFinish1) {
            drawWheelItems(0);
        } else if (isScrollFinish2) {
            drawWheelItems(1);
        } else if (isScrollFinish3) {
            drawWheelItems(2);
        } else {

            if (isScroll1) {
                drawMovingWheel(batch, 0);
            }


            if (isScroll2) {
                drawMovingWheel(batch, 2);
            }
            if (isScroll3) {
                drawMovingWheel(batch, 4);
            }
        }
    }

    /**
     * Shows or hides the three cells of reel ind, indexes ind × 3 to ind × 3 + 2.
     */
    private void setWheelItemsVisibility(int ind, boolean status) {
        for (int i = (ind * noOfWheels); i < noOfWheels * (ind + 1); i++) {
            if (wheelItems[i] != null) {
                wheelItems[i].setVisible(status);
            }
        }
    }

    private void addWheelAction() {
        for (int i = 0; i < wheelItems.length; i++) {
            wheelItems[i].setY(wheelItems[i].getY() - cam.viewportHeight * 8 / 100);
        }
        for (int j = 0; j < wheelItems.length; j++) {
            wheelItems[j].addAction(Actions.sequence(Actions.delay(0), Actions.moveBy(0, (cam.viewportHeight * 8 / 100), 0.2f, Interpolation.swingOut)));
        }
    }


    /**
     * Clears the one-frame stop signal of reel ind.
     */
    private void drawWheelItems(int ind) {
        if (ind == 0) {
            isScrollFinish1 = false;
        } else if (ind == 1) {
            isScrollFinish2 = false;
        } else if (ind == 2) {
            isScrollFinish3 = false;
        }
    }

    /**
     * Moves the reel's two strips down four steps a frame, 8% of the view height at normal speed.
     * A strip that reaches two view-heights below zero jumps to two view-heights above, keeping
     * the pair continuous.
     */
    private void drawMovingWheel(SpriteBatch batch, int index) {
        for (int i = 0; i < 4; i++) {
            if (spWheelBlur[index].getY() <= -cam.viewportHeight * 2) {
                spWheelBlur[index].setY(cam.viewportHeight * 2);
            } else {
                spWheelBlur[index].setY(spWheelBlur[index].getY() - wheelMoveFactor);
            }
            if (spWheelBlur[index + 1].getY() <= -cam.viewportHeight * 2) {
                spWheelBlur[index + 1].setY(cam.viewportHeight * 2);
            } else {
                spWheelBlur[index + 1].setY(spWheelBlur[index + 1].getY() - wheelMoveFactor);
            }
        }
        clipBlurStrip(batch, index);
    }

    /**
     * Draws the reel's two strips clipped to the reel window: 28% to 65% of the view height on
     * single-payline machines, 30% to 78% on others.
     */
    private void clipBlurStrip(SpriteBatch batch, int index) {

        if (GlobalVariable.IS_ONE_PAYLINE[machineIndex]) {
            Rectangle scissors = new Rectangle();
            Rectangle clipBounds = new Rectangle(spWheelBlur[index].getX(), cam.viewportHeight * 28 / 100, spWheelBlur[index].getWidth(), cam.viewportHeight * 37 / 100);
            ScissorStack.calculateScissors(cam, batch.getTransformMatrix(), clipBounds, scissors);
            ScissorStack.pushScissors(scissors);
            batch.begin();
            spWheelBlur[index].draw(batch);
            spWheelBlur[index + 1].draw(batch);
            batch.end();
            ScissorStack.popScissors();
        } else {
            Rectangle scissors = new Rectangle();
            Rectangle clipBounds = new Rectangle(spWheelBlur[index].getX(), cam.viewportHeight * 30 / 100, spWheelBlur[index].getWidth(), cam.viewportHeight * 48 / 100);
            ScissorStack.calculateScissors(cam, batch.getTransformMatrix(), clipBounds, scissors);
            ScissorStack.pushScissors(scissors);
            batch.begin();
            spWheelBlur[index].draw(batch);
            spWheelBlur[index + 1].draw(batch);
            batch.end();
            ScissorStack.popScissors();
        }
    }

    /**
     * Re-attaches the shared camera to the stage's viewport after a resize.
     */
    @Override
    public void resize() {
        stage.getViewport().setCamera(cam);
    }

    /**
     * Credits to dollars: credits × tableValue, for example 15 × 10 = 150.
     */
    private long convertCredittodollar(long credit) {
        return (credit * tableValue);
    }

    /**
     * Dollars to credits with integer division, for example 155 / 10 = 15; any remainder is not
     * shown as credits.
     */
    private long convertDollartoCredit(long dollars) {
        return (dollars / tableValue);
    }

    /**
     * True on Android once the total bet over all machines reaches the server value. It switches
     * the probability, machine-factor and loss-factor tables to their low versions. Off Android it
     * is always false.
     */
    private boolean isTotalBetReachedLimit() {
        return (Gdx.app.getType() == Application.ApplicationType.Android && androidInterface.getBetPlacedAllMachine() >= androidInterface.getServerMakeHimWinValue());
    }

    /**
     * Debug only: simulates a large number of spins and prints the statistics.
     */
    private void spinDebugPressed() {
        // Clears every counter so each simulation run reports only its own spins.
        totalBonusSpin = 0;
        allTimeBet = 0;
        allTimeWin = 0;
        allTimeBonusWin = 0;
        allTimeWinCount = 0;
        totalFreeSpinRound = 0;
        zeroFreeSpinCount = 0;
        totalFreeSpinAmount = 0;
        anyBar = 0;
        anyTwoItem = 0;
        anyOneItem = 0;
        item8 = 0;
        item6 = 0;
        item5 = 0;
        item4 = 0;
        item3 = 0;
        item2 = 0;
        item1 = 0;
        x100 = 0;
        x50 = 0;
        x25 = 0;
        x10 = 0;
        x5 = 0;
        x2 = 0;
        simulateSpin();
    }

    /**
     * Plays 100000 spins at a fixed 5 chips each, adding up wins, bonus wins and win buckets, then
     * plays any free spins each spin earned without adding to the total bet. Machine 5 and
     * machines 8 and up go through the redraw logic as in real play.
     */
    private void simulateSpin() {
        spin = 100000;
        totalBetChips = totalBetPerLine * totalActivePayLinesDebug;
        // For example, 100000 spins × 5 chips gives a total bet of 500000.
        allTimeBet = spin * totalBetChips;
        int nominator = 0, denominator = 0, i;
        for (i = 0; i < physicalBonusWheel.length; i++) {
            nominator += physicalBonusWheel[i] * bonusWheelProb[i];
            denominator += bonusWheelProb[i];
        }
        // Weighted mean of the bonus wheel: 3045 / 71, which integer division turns into 42.
        avgBonusReq = nominator / denominator;

        for (Integer idx = 0; idx < spin; idx++) {
            freeSpinRunning = false;
            long unitWin;
            if (machineIndex != 5 && machineIndex < 8) {
                dataInitialization.matrix.resultElements(false);
                unitWin = evaluateActiveLines();
            } else {
                precalculateDebug();
                unitWin = expectedWinAmout;
                increementItemForMakeHimLose();
            }
            allTimeWin += unitWin;
            allTimeBonusWin += bonusSpinWin;
            if (unitWin > 0) {
                allTimeWinCount++;
                setXFactorOfWin(unitWin);
            }
            // Free spins earned on this spin are played at once and counted as wins but not as
            // bets.
            if (freeSpinRunning && noOfFreeSpin > 0) {
                for (i = 0; i < noOfFreeSpin; i++) {
                    if (machineIndex != 5 && machineIndex < 8) {
                        dataInitialization.matrix.resultElements(false);
                        unitWin = evaluateActiveLines();
                    } else {
                        precalculateDebug();
                        unitWin = expectedWinAmout;
                        increementItemForMakeHimLose();
                    }
                    allTimeWin += unitWin;
                    allTimeBonusWin += bonusSpinWin;
                    if (unitWin > 0) {
                        allTimeWinCount++;
                        setXFactorOfWin(unitWin);
                    }
                }
                noOfFreeSpin = 0;
            }
        }
        printAllData();
    }

    /**
     * Takes the bonus or free-spin outcome sampled during the accepted redraw and records it in
     * the simulation totals, recounting the paid lines of the final draw.
     */
    private void increementItemForMakeHimLose() {

        payoutCalculationForDebug(handOut, true);
        boolean gotBonusSpin = handOut.isActivateBonus();
        bonusSpinWin = 0;
        if (isBonusForMachine && gotBonusSpin) {
            bonusSpinWin = bonusSpinWinForLose;
            totalBonusSpin++;
        } else if (!isBonusForMachine && gotBonusSpin) {

            freeSpinRunning = freeSpinRunningForLose;
            totalFreeSpinRound += totalFreeSpinRoundForLose;
            noOfFreeSpin += totalFreeSpinRoundForLose;
            totalBonusSpin++;
            totalFreeSpinRoundForLose = 0;
        }
    }

    /**
     * Evaluates the current draw at the simulation bet, then samples the bonus wheel (credits) or
     * the free-spin wheel (spins) when a bonus triggers. It returns line payout plus bonus
     * credits.
     */
    private long evaluateActiveLines() {
        evalauteLines.clear();
        evalauteLines = constructActiveLines();
        CSHandEvaluator handEvaluator = CSHandEvaluator.getInstance();
        handEvaluator.setPayoutData(dataInitialization.paytableData);
        handEvaluator.setBackwardLineEval(false);
        handEvaluator.setSpecialLineEval(true);
        handOut = handEvaluator.evalOldEightMachineLines(evalauteLines, anyItemNo, tripleBarNo, doubleBarNo, singleBarNo);


        long totalPayout = payoutCalculationForDebug(handOut, true);
        boolean gotBonusSpin = handOut.isActivateBonus();
        bonusSpinWin = 0;
        if (isBonusForMachine && gotBonusSpin) {

            Integer probabilityTotal = 0;
            for (int i = 0; i < bonusWheelProb.length; i++) {
                probabilityTotal += bonusWheelProb[i];
            }

            int num = new Random().nextInt(Integer.MAX_VALUE);
            int randomBw0ToProbabilityTotal = num % probabilityTotal;

            Integer fallingIdx = fallingIndexOfNumber(randomBw0ToProbabilityTotal, bonusWheelProb);

            // The bonus value is multiplied by the per-line bet of 1, so it equals the wheel
            // value.
            bonusSpinWin = physicalBonusWheel[fallingIdx] * totalBetPerLine;
            totalBonusSpin++;
        } else if (!isBonusForMachine && gotBonusSpin) {

            Integer probabilityTotal = 0;
            for (int i = 0; i < freeWheelProb.length; i++) {
                probabilityTotal += freeWheelProb[i];
            }

            int num = new Random().nextInt(Integer.MAX_VALUE);
            int randomBw0ToProbabilityTotal = num % probabilityTotal;

            // Spins from the weighted free-spin wheel are queued for simulateSpin; a zero-spin
            // result is also counted.
            Integer fallingIdx = fallingIndexOfNumber(randomBw0ToProbabilityTotal, freeWheelProb);
            freeSpinRunning = true;
            totalFreeSpinRound += physicalFreeWheel[fallingIdx];
            noOfFreeSpin += physicalFreeWheel[fallingIdx];
            totalBonusSpin++;
            if (physicalFreeWheel[fallingIdx] == 0) {
                zeroFreeSpinCount++;
            }
        }
        return bonusSpinWin + totalPayout;
    }

    /**
     * Draws and evaluates a new result at the simulation bet, without recounting paid lines, and
     * samples a bonus or free-spin outcome into the ForLose fields. It returns the expected win
     * including bonus credits.
     */
    private long evaluatePayoutForMakeHimLose() {
        dataInitialization.matrix.resultElements(false);
        evalauteLines.clear();
        evalauteLines = constructActiveLines();
        CSHandEvaluator handEvaluator = CSHandEvaluator.getInstance();
        handEvaluator.setPayoutData(dataInitialization.paytableData);
        handEvaluator.setBackwardLineEval(false);
        handEvaluator.setSpecialLineEval(true);
        handOut = handEvaluator.evalOldEightMachineLines(evalauteLines, anyItemNo, tripleBarNo, doubleBarNo, singleBarNo);

        long totalPayout = payoutCalculationForDebug(handOut, false);
        boolean gotBonusSpin = handOut.isActivateBonus();
        bonusSpinWinForLose = 0;
        if (isBonusForMachine && gotBonusSpin) {

            Integer probabilityTotal = 0;
            for (int i = 0; i < bonusWheelProb.length; i++) {
                probabilityTotal += bonusWheelProb[i];
            }

            int num = new Random().nextInt(Integer.MAX_VALUE);
            int randomBw0ToProbabilityTotal = num % probabilityTotal;

            Integer fallingIdx = fallingIndexOfNumber(randomBw0ToProbabilityTotal, bonusWheelProb);

            bonusSpinWinForLose = physicalBonusWheel[fallingIdx] * totalBetPerLine;
        } else if (!isBonusForMachine && gotBonusSpin) {

            Integer probabilityTotal = 0;
            for (int i = 0; i < freeWheelProb.length; i++) {
                probabilityTotal += freeWheelProb[i];
            }

            int num = new Random().nextInt(Integer.MAX_VALUE);
            int randomBw0ToProbabilityTotal = num % probabilityTotal;

            Integer fallingIdx = fallingIndexOfNumber(randomBw0ToProbabilityTotal, freeWheelProb);
            freeSpinRunningForLose = true;
            totalFreeSpinRoundForLose = physicalFreeWheel[fallingIdx];
        }
        return totalPayout + bonusSpinWinForLose;
    }

    /**
     * Expected win of the latest accepted simulated draw, read by simulateSpin.
     */
    private long expectedWinAmout;

    /**
     * Simulation counterpart of precalculate: one draw, then the same machine-factor test decides
     * whether to go through the redraw loop.
     */
    private void precalculateDebug() {
        expectedWinAmout = evaluatePayoutForMakeHimLose();
        int machineFactor;
        if (isTotalBetReachedLimit()) {
            machineFactor = GlobalVariable.MACHINE_FACTORS_LOW[machineIndex - 1];
        } else {
            machineFactor = GlobalVariable.MACHINE_FACTORS_HIGH[machineIndex - 1];
        }

        if (UtilitiesCore.getRandomNumber(0, machineFactor) >= 10) {
            makeUserLoseDebug();
        }

    }

    /**
     * Attempts made in the current redraw loop; both loops reset it to 0 when they accept a draw.
     */
    int lossecalled = 0;

    /**
     * Simulation counterpart of makeUserLose, with the same threshold and attempt limit, using the
     * simulation bet of 5.
     */
    private long makeUserLoseDebug() {
        expectedWinAmout = evaluatePayoutForMakeHimLose();
        long totaleBet = totalBetPerLine * totalActivePayLinesDebug;

        int lossFactor;
        if (isTotalBetReachedLimit()) {
            lossFactor = GlobalVariable.LOSS_FACTOR_LOW[machineIndex - 1];
        } else {
            lossFactor = GlobalVariable.LOSS_FACTOR_HIGH[machineIndex - 1];
        }
        int loseCheckFactor = 0;
        if ((lossecalled + 1) % lossFactor == 0) {
            loseCheckFactor = (int) totaleBet * 3;
        }
        if (expectedWinAmout > loseCheckFactor && lossecalled <= 30) {
            lossecalled++;
            makeUserLoseDebug();
        } else {
            lossecalled = 0;
        }
        return expectedWinAmout;
    }

    /**
     * Maps a number from 0 to the weight total minus 1 onto a slot by running totals. With
     * bonusWheelProb and 9, the totals are 5, 8, 13, so 9 < 13 selects slot 2, whose value is 20.
     */
    private Integer fallingIndexOfNumber(Integer num, int[] probWheel) {
        Integer range = 0;
        Integer idx = 0;

        for (int i : probWheel) {
            Integer number = i;
            range += number;
            if (num < range) {
                break;
            }
            idx++;
        }
        return idx;
    }

    /**
     * Gross line payout of the last evaluated simulated draw.
     */
    private double totalWinPayout;

    /**
     * Buckets a win by win ÷ bet. For example, 30 on a bet of 5 is 6, so it goes in x5. Ratios
     * below 2, and a ratio of exactly 100, fall in no bucket.
     */
    private void setXFactorOfWin(long winAmt) {
        double xFactor = (double) winAmt / (double) totalBetChips;
        if (xFactor >= 2 && xFactor < 5) {
            x2++;
        } else if (xFactor >= 5 && xFactor < 10) {
            x5++;
        } else if (xFactor >= 10 && xFactor < 20) {
            x10++;
        } else if (xFactor >= 20 && xFactor < 50) {
            x25++;
        } else if (xFactor >= 50 && xFactor < 100) {
            x50++;
        } else if (xFactor > 100) {
            x100++;
        }
    }

    /**
     * Same line payout as payOut, but at the fixed simulation bet, optionally tallying each paid
     * line's pivot.
     */
    private long payoutCalculationForDebug(CSHandOut handout, boolean isCheckPaidLine) {
        long grossPayout = 0;
        if (handout.getPaidLines() != null && handout.getPaidLines().size() > 0) {
            for (int i = 0; i < handout.getPaidLines().size(); i++) {
                CSPaidLine paidline = handout.getPaidLines().get(i);
                paidline.setTotalPayout(paidline.getUnitPayout() * paidline.getWildElementCount() * totalBetPerLine);
                grossPayout += paidline.getTotalPayout();
                if (isCheckPaidLine) {
                    checkForPaidLine(paidline);
                }
            }
        }
        totalWinPayout = grossPayout;
        return grossPayout;
    }

    /**
     * Counts a paid line under its pivot element number. Numbers without a case, 7 among them, are
     * not counted.
     */
    private void checkForPaidLine(CSPaidLine line) {
        switch (line.getPivotElement().getNumber()) {
            case -15:
                anyOneItem++;
                break;
            case -14:
                anyTwoItem++;
                break;
            case -5:
                anyBar++;
                break;
            case 1:
                item1++;
                break;
            case 2:
                item2++;
                break;
            case 3:
                item3++;
                break;
            case 4:
                item4++;
                break;
            case 5:
                item5++;
                break;
            case 6:
                item6++;
                break;
            case 8:
                item8++;
                break;
        }
    }

    /**
     * Prints the simulation report. The winning percentage is total win ÷ total bet × 100; for
     * example, 450000 won on 500000 bet gives 90.0.
     */
    private void printAllData() {
        System.out.println("All Time Bet : " + allTimeBet);
        System.out.println("All Time Win : " + allTimeWin);
        if (isBonusForMachine) {
            System.out.println("Total Win Count : " + (allTimeWinCount - totalBonusSpin));
        } else {
            System.out.println("Total Win Count : " + (allTimeWinCount - noOfFreeSpin));
        }
        System.out.println("item1 Count : " + item1);
        System.out.println("item2 Count : " + item2);
        System.out.println("item3 Count : " + item3);
        System.out.println("item4 Count : " + item4);
        System.out.println("item5 Count : " + item5);
        System.out.println("item6 Count : " + item6);
        System.out.println("item8 Count : " + item8);
        System.out.println("Any Two Item Count : " + anyTwoItem);
        System.out.println("Any One Item Count : " + anyOneItem);
        System.out.println("Any Bar Item Count : " + anyBar);
        System.out.println("Total Bonus or Free Spin Count : " + totalBonusSpin);
        System.out.println("Total Bonus Win : " + allTimeBonusWin);
        System.out.println("Total Free Spin : " + totalFreeSpinRound);
        System.out.println("Zero Free Spin Count : " + zeroFreeSpinCount);
        System.out.println("Total Free Spin Amount : " + totalFreeSpinAmount);
        System.out.println("X2 : " + x2);
        System.out.println("X5 : " + x5);
        System.out.println("X10 : " + x10);
        System.out.println("X25 : " + x25);
        System.out.println("X50 : " + x50);
        System.out.println("X100 : " + x100);
        System.out.println("Winning Percentage : " + ((double) allTimeWin / (double) allTimeBet) * 100);
    }

    /**
     * Each call loads a new texture, so every sprite owns its texture and dispose frees them one
     * by one.
     */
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

    /**
     * Same as getSpriteDrawable but dimmed to 70% alpha, the look used for pressed and checked
     * buttons.
     */
    private SpriteDrawable getSpriteDrawablePressed(String drawablePath) {
        Sprite sprite = new Sprite(new Texture(drawablePath));
        sprite.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return new SpriteDrawable(getActiveSprite(sprite));
    }

    private Sprite getActiveSprite(Sprite pSprite) {
        Sprite sprite = pSprite;
        Color color = sprite.getColor();
        color.a = 0.7f;
        sprite.setColor(color);
        return sprite;
    }

    /**
     * Frees every texture, font and the stage, then nulls the fields. It runs right after gsm.set
     * moves to the lobby, so this screen must not be rendered again.
     */
    @Override
    public void dispose() {
        int i, j;
        for (i = 0; i < wheelItems.length; i++) {
            if (wheelItems[i] != null) {
                wheelItems[i].clear();
                wheelItems[i] = null;
            }
        }
        for (i = 0; i < spWheelBlur.length; i++) {
            if (spWheelBlur[i] != null) {
                spWheelBlur[i].getTexture().dispose();
                spWheelBlur[i] = null;
            }
        }

        if (spWheelBg != null) {
            spWheelBg.getTexture().dispose();
            spWheelBg = null;
        }
        if (spFrameBg != null) {
            spFrameBg.getTexture().dispose();
            spFrameBg = null;
        }

        if (spGlowImageSpin != null) {
            spGlowImageSpin.getTexture().dispose();
            spGlowImageSpin = null;
        }
        if (spGlowImagePayTable != null) {
            spGlowImagePayTable.getTexture().dispose();
            spGlowImagePayTable = null;
        }

        if (spGlowImageBetOne != null) {
            spGlowImageBetOne.getTexture().dispose();
            spGlowImageBetOne = null;
        }
        if (spGlowImageBetMax != null) {
            spGlowImageBetMax.getTexture().dispose();
            spGlowImageBetMax = null;
        }
        // Cancels spin tasks still pending so none runs on this screen after teardown.
        cancelAllTimerTask();

        // Frees the button images through the shared helper before the buttons themselves are
        // cleared and dropped.
        UtilitiesCore.disposeButtonTextures(btnSpin, btnPaytable, btnMaxBet, btnBetOne, btnGetChips, btnLobby, btnPlus, btnMinus, btnUpArrow, btnDownArrow, backToGame);
        for (i = 0; i < creditsTextureArray.length; i++) {
            creditsTextureArray[i].getTexture().dispose();
        }

        if (btnSpin != null) {
            btnSpin.clear();
            btnSpin = null;
        }
        if (btnPaytable != null) {
            btnPaytable.clear();
            btnPaytable = null;
        }
        if (btnMaxBet != null) {
            btnMaxBet.clear();
            btnMaxBet = null;
        }
        if (btnBetOne != null) {
            btnBetOne.clear();
            btnBetOne = null;
        }
        if (btnGetChips != null) {
            btnGetChips.clear();
            btnGetChips = null;
        }
        if (btnLobby != null) {
            btnLobby.clear();
            btnLobby = null;
        }

        if (btnPlus != null) {
            btnPlus.clear();
            btnPlus = null;
        }
        if (btnMinus != null) {
            btnMinus.clear();
            btnMinus = null;
        }
        if (btnUpArrow != null) {
            btnUpArrow.clear();
            btnUpArrow = null;
        }
        if (btnDownArrow != null) {
            btnDownArrow.clear();
            btnDownArrow = null;
        }
        if (backToGame != null) {
            backToGame.clear();
            backToGame = null;
        }

        if (spPaylineBg != null) {
            spPaylineBg.getTexture().dispose();
            spPaylineBg = null;
        }
        for (i = 0; i < spPaylinesArray.length; i++) {
            if (spPaylinesArray[i] != null) {
                spPaylinesArray[i].getTexture().dispose();
                spPaylinesArray[i] = null;
            }
        }

        if (spTotalCredit != null) {
            spTotalCredit.getTexture().dispose();
            spTotalCredit = null;
        }
        if (spPaylines != null) {
            spPaylines.getTexture().dispose();
            spPaylines = null;
        }
        if (spBetvalue != null) {
            spBetvalue.getTexture().dispose();
            spBetvalue = null;
        }
        if (spWin != null) {
            spWin.getTexture().dispose();
            spWin = null;
        }


        if (spBetvalueBg != null) {
            spBetvalueBg.getTexture().dispose();
            spBetvalueBg = null;
        }
        if (spBetvalueImg != null) {
            spBetvalueImg.getTexture().dispose();
            spBetvalueImg = null;
        }

        for (i = 0; i < animItems.length; i++) {
            if (animItems[i] != null) {
                for (j = 0; j < animItems[i].getKeyFrames().length; j++) {
                    if (animItems[i].getKeyFrames()[j] != null) {
                        animItems[i].getKeyFrames()[j].getTexture().dispose();
                        animItems[i].getKeyFrames()[j] = null;
                    }
                }
                animItems[i] = null;
            }
        }


        for (i = 0; i < paylinesArray.length; i++) {
            if (paylinesArray[i] != null) {
                paylinesArray[i].getTexture().dispose();
                paylinesArray[i] = null;
            }
        }

        for (i = 0; i < defaultPayLineTexture.length; i++) {
            if (defaultPayLineTexture[i] != null) {
                defaultPayLineTexture[i].dispose();
                defaultPayLineTexture[i] = null;
            }
        }

        // Frees each item image by looking it up through this machine's icon ids, as
        // initWheelItems stored them.
        for (i = 0; i < machineItemMap.size(); i++) {
            if (machineItemMap.get(GlobalVariable.MACHINE_ICON_ID[machineIndex - 1][i]) != null) {
                machineItemMap.get(GlobalVariable.MACHINE_ICON_ID[machineIndex - 1][i]).getSprite().getTexture().dispose();
            }
        }
        if (machineItemMap != null) {
            machineItemMap.clear();
            machineItemMap = null;
        }

        for (i = 0; i < payLineTexture.size(); i++) {
            if (payLineTexture.get(i) != null) {
                for (j = 0; j < payLineTexture.get(i).length; j++) {
                    if (payLineTexture.get(i)[j] != null) {
                        payLineTexture.get(i)[j].getTexture().dispose();
                        payLineTexture.get(i)[j] = null;
                    }
                }
            }
        }
        if (payLineTexture != null) {
            payLineTexture.clear();
            payLineTexture = null;
        }

        for (i = 0; i < paylineAnim.size(); i++) {
            if (paylineAnim.get(i) != null) {
                for (j = 0; j < paylineAnim.get(i).getKeyFrames().length; j++) {
                    if (paylineAnim.get(i).getKeyFrames()[j] != null) {
                        paylineAnim.get(i).getKeyFrames()[j].getTexture().dispose();
                        paylineAnim.get(i).getKeyFrames()[j] = null;
                    }
                }
            }
        }
        if (paylineAnim != null) {
            paylineAnim.clear();
            paylineAnim = null;
        }

        for (i = 0; i < itemsAnimList.size(); i++) {
            if (itemsAnimList.get(i) != null) {
                for (j = 0; j < itemsAnimList.get(i).length; j++) {
                    if (itemsAnimList.get(i)[j] != null) {
                        itemsAnimList.get(i)[j].getTexture().dispose();
                        itemsAnimList.get(i)[j] = null;
                    }
                }
            }
        }
        if (itemsAnimList != null) {
            itemsAnimList.clear();
            itemsAnimList = null;
        }
        // Disposing the stage also releases its input handling and actors.
        if (stage != null) {
            stage.dispose();
            stage = null;
        }

        if (normalFont != null) {
            normalFont.dispose();
            normalFont = null;
        }
        if (smallDigitalFont != null) {
            smallDigitalFont.dispose();
            smallDigitalFont = null;
        }
    }
}
