/*
 * Builds and runs the slot-machine lobby: a scene2d stage holds fixed header and footer buttons
 * plus eighteen machine icons, each with a progress bar, laid out on three side-by-side pages that
 * arrow clicks or a start page slide into view. The constructor loads the font and textures,
 * starts the bonus and deal countdowns, then decides which popups to show. Each frame, render
 * draws the backdrop, stage and text, advances any page slide and balance count-up, draws
 * whichever popups are non-null and drops each one once hidden. Two Timer instances tick the bonus
 * and deal countdowns once per second against completion times kept in GamePreferenceHandler, and
 * resize rebuilds them from those stored times. On Android, balance, bets per machine, buyer
 * status and image urls come through game.androidResolver; elsewhere those calls are skipped and
 * defaults are used. Picking a machine icon replaces this state through gsm.set and disposes it,
 * while the back key ends the process.
 */
package com.org.rnf.classic.screen;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ProgressBar;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;
import com.org.rnf.classic.game.ClassicSlot;
import com.org.rnf.classic.game.FreeSpin;
import com.org.rnf.classic.handler.Assets;
import com.org.rnf.classic.handler.GamePreferenceHandler;
import com.org.rnf.classic.handler.GlobalVariable;
import com.org.rnf.classic.helper.SoundManager;
import com.org.rnf.classic.popups.BribePopup;
import com.org.rnf.classic.popups.CongoPopup;
import com.org.rnf.classic.popups.DealPopup;
import com.org.rnf.classic.popups.GetChipsPopup;
import com.org.rnf.classic.popups.SettingPopup;
import com.org.rnf.classic.popups.SpecialBuyPopup;
import com.org.rnf.classic.states.GameStateManager;
import com.org.rnf.classic.states.State;
import com.org.rnf.classic.utils.UtilitiesCore;

import java.text.DecimalFormat;
import java.util.Calendar;

public class LobbyScreen extends State {

    public LobbyScreen(GameStateManager gsm, ClassicSlot game, boolean isCallFromSplash, int machineIndex) {
        super(gsm);
        this.game = game;
        stage = new Stage();
        stage.getViewport().setCamera(cam);
        glyphLayout = new GlyphLayout();
        myFormatter = new DecimalFormat("#,###");
        // noOfMachine becomes 18, the length of machineIconText, and drives the last-page
        // arithmetic used by the arrows and page jumps.
        noOfMachine = machineIconText.length;
        updatePurchasedBalance();
        // The font must exist before initAllViews, because createTextButton puts defaultFont into
        // every button style.
        initFont();
        SoundManager.getInstance().initLobbyMusic();
        SoundManager.getInstance().startLobbyBgMusic();
        // Installs the back-key handler ahead of the stage; render installs it again whenever
        // every popup is closed.
        setInputProcessor(stage);
        initAllViews();
        onClickListners();
        // Both counters toggle buttons created in initAllViews, so they must come after it;
        // startDealCounter also sets isDealActive, which the popup checks below read.
        startBonusCounter();
        startDealCounter();

        System.out.println("isCallFromSplash : "+isCallFromSplash+" isBackFromLobbyFisrtTime : "+Assets.getInstance().isBackFromLobbyFisrtTime);
        // The deal popup opens when a deal is running and either the lobby was reached from the
        // splash, or Assets.isBackFromLobbyFisrtTime is still set; that flag is then cleared so
        // later returns skip this path.
        if (((isCallFromSplash == true) && (isDealActive == true)) || ((isCallFromSplash == false && Assets.getInstance().isBackFromLobbyFisrtTime && isDealActive))) {
            if(Assets.getInstance().isBackFromLobbyFisrtTime) {
                Assets.getInstance().isBackFromLobbyFisrtTime = false;
            }

            showDealPopup();
        }

        // The bribe popup is only considered when no deal popup was opened, and the app-rater
        // prompt below only when neither exists, so at most one of those three appears at start.
        if (dealPopup == null) {
            showBribePopup();
        }
        if (Gdx.app.getType() == Application.ApplicationType.Android) {
            game.androidResolver.showAds(false, 1);
            if(bribePopup == null && dealPopup == null) {
                game.androidResolver.showAppRater();
            }

            // A positive arrear bonus is shown in a congratulation popup with callFrom 3, which
            // does not rebuild the bonus countdown, and is then set to 0 so the next visit does
            // not show it again.
            if (game.androidResolver.getArierBonus() > 0) {
                showCongoPopup(game.androidResolver.getArierBonus(), "YOUR ACCOUNT HAS BEEN\n CREDITED WITH " + game.androidResolver.getArierBonus() + " FREE \nCREDITS", 3);
                game.androidResolver.setArierBonus(0);
            }
        }

        showSpecialSalePopUp();

        //init left arrow
        btnLeftArrow.setChecked(true);

        // Starts a one-shot three-second delay after which the deal image is fetched if it is not
        // already held.
        checkIfDealImageExists();

        // machineIndex values 5 to 10 jump to page 1 and 11 to 16 to page 2; any other value,
        // including negatives and 17 or more, leaves the lobby on page 0.
        if (machineIndex >= 5 && machineIndex < 11) {
            setMoveToPageNumber(1);
        } else if (machineIndex >= 11 && machineIndex < 17) {
            setMoveToPageNumber(2);
        }
    }

    /**
     * Confditon for Special Sale Popup
     */
    private void showSpecialSalePopUp() {
        // Runs only while the stored view count is 0; a successful show raises it to 1 and marks
        // the special popup as used, so once shown it is not shown again unless those preferences
        // change.
        int showSaleViewCount = GamePreferenceHandler.getInstance().getShowSellViewCount();
        if (showSaleViewCount == 0) {
            // The popup shows only when the random value is 2; buyers are forced to 2, so for them
            // only the server frequency, the used flag and an active deal can block it.
            int value = UtilitiesCore.getRandomNumber(0, 3);
            boolean isbuyer = false;
            if (Gdx.app.getType() == Application.ApplicationType.Android) {
                isbuyer = game.androidResolver.isBuyer();
            }
            if (isbuyer) {
                value = 2;
            }
            int buyPopupFreq = 0;
            // Off Android the frequency stays 0, which fails the buyPopupFreq > 0 test, so the
            // popup never appears there.
            if (Gdx.app.getType() == Application.ApplicationType.Android) {
                buyPopupFreq = game.androidResolver.getServerBuyPopupFreq();
            }
            if (value == 2 && buyPopupFreq > 0 && !GamePreferenceHandler.getInstance().isEverUsedSpecialPopup() && !isDealActive) {
                showSaleViewCount++;
                GamePreferenceHandler.getInstance().setShowSellViewCount(showSaleViewCount);
                showSpecialBuyPopup();
                GamePreferenceHandler.getInstance().setEverUsedSpecialPopup(true);
            }
        }
    }

    /***
     * Update dollar embed in Prefrence based on Puchhase
     */
    public void updatePurchasedBalance() {
        // Off Android the balance keeps its current value, 5000 at first; render calls this again
        // whenever the resolver reports a pending in-app purchase.
        if (Gdx.app.getType() == Application.ApplicationType.Android) {
            totalDollarValue = game.androidResolver.getBalanceFromPref();
        }

    }

    /**
     * Init Font
     */
    private void initFont() {
        // Generates the font at size 200 and scales it by 0.14, so it draws at roughly 28 units;
        // linear filtering smooths the scaled-down glyphs.
        FileHandle fontFile = Gdx.files.internal("fonts/framd.ttf");
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(fontFile);
        defaultFont = new BitmapFont();
        defaultFont.dispose();
        defaultFont = UtilitiesCore.generateFont(generator, 200);
        defaultFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        defaultFont.getData().setScale(0.14f, 0.14f);
        defaultFont.setColor(Color.WHITE);
    }

    /**
     * Method for initilizing background sprites and all textbutton
     */
    private void initAllViews() {
        // The background fills the camera viewport, while the top and bottom bars use fixed sizes
        // and positions in world units; all three are drawn in render before the stage.
        lobbyBg = getSprite("lobby_drawable/lobby_bg.png");
        lobbyBg.setSize(cam.viewportWidth, cam.viewportHeight);
        lobbyBg.setPosition(0, 0);

        lobbyTopBar = getSprite("lobby_drawable/lobby_topbar_bg.png");
        lobbyTopBar.setSize(1024, 70);
        lobbyTopBar.setPosition(0, 698);

        lobbyBottomBar = getSprite("lobby_drawable/lobby_bottombar_bg.png");
        lobbyBottomBar.setSize(1280, 89);
        lobbyBottomBar.setPosition(0, 0);
        initAllTextButton();
    }

    /**
     * Method for initilizing all textbutton
     */
    private void initAllTextButton() {
        // createTextButton takes up, down and checked drawables, then width, height, x and y; each
        // down drawable is the same image at 0.7 alpha.
        btnAchievement = createTextButton(getSpriteDrawable("lobby_drawable/lobby_achievement_btn.png"), getSpriteDrawablePressed("lobby_drawable/lobby_achievement_btn.png"), null, 307, 73, 20, 4);
        stage.addActor(btnAchievement);

        btnLeaderBoard = createTextButton(getSpriteDrawable("lobby_drawable/lobby_leaderboard_btn.png"), getSpriteDrawablePressed("lobby_drawable/lobby_leaderboard_btn.png"), null, 317, 73, 373, 4);
        stage.addActor(btnLeaderBoard);

        btnBonus = createTextButton(getSpriteDrawable("lobby_drawable/lobby_bonus_btn.png"), getSpriteDrawablePressed("lobby_drawable/lobby_bonus_btn.png"), null, 275, 137, 729, 6);
        stage.addActor(btnBonus);
        // The claim button and its blank countdown background share a position; startBonusCounter
        // decides which of the two is visible.
        btnBonus.setVisible(false);

        bonusBlankBg = createTextButton(getSpriteDrawable("lobby_drawable/lobby_bonus_blank_btn.png"), getSpriteDrawable("lobby_drawable/lobby_bonus_blank_btn.png"), null, 275, 72, 729, 6);
        stage.addActor(bonusBlankBg);

        // The balance backdrop uses the same drawable for up and down, so it shows no pressed
        // state; drawText writes the balance over it.
        btnBalanceBg = createTextButton(getSpriteDrawable("lobby_drawable/lobby_get_chips_btn.png"), getSpriteDrawable("lobby_drawable/lobby_get_chips_btn.png"), null, 291, 65, 5, 700);
        stage.addActor(btnBalanceBg);

        btnGetChips = createTextButton(getSpriteDrawable("lobby_drawable/lobby_buy_btn.png"), getSpriteDrawablePressed("lobby_drawable/lobby_buy_btn.png"), null, 115, 56, 220, 706);
        stage.addActor(btnGetChips);

        btnMoreFun = createTextButton(getSpriteDrawable("lobby_drawable/lobby_morefun_btn.png"), getSpriteDrawablePressed("lobby_drawable/lobby_morefun_btn.png"), null, 213, 65, 710, 700);
        stage.addActor(btnMoreFun);

        btnSetting = createTextButton(getSpriteDrawable("lobby_drawable/lobby_settings_btn.png"), getSpriteDrawablePressed("lobby_drawable/lobby_settings_btn.png"), null, 80, 65, 934, 700);
        stage.addActor(btnSetting);

        // Only the arrows get a checked drawable, the dimmed image, which marks that no further
        // page lies in that direction.
        btnLeftArrow = createTextButton(getSpriteDrawable("lobby_drawable/lobby_left_arrow_btn.png"), getSpriteDrawablePressed("lobby_drawable/lobby_left_arrow_btn.png"), getSpriteDrawablePressed("lobby_drawable/lobby_left_arrow_btn.png"), 70, 70, 10, 366);
        stage.addActor(btnLeftArrow);

        btnRightArrow = createTextButton(getSpriteDrawable("lobby_drawable/lobby_right_btn.png"), getSpriteDrawablePressed("lobby_drawable/lobby_right_btn.png"), getSpriteDrawablePressed("lobby_drawable/lobby_right_btn.png"), 70, 72, 944, 365);
        stage.addActor(btnRightArrow);

        // The deal timer button stays hidden unless startDealCounter finds a running deal;
        // dealTimeText is drawn over it.
        btnDeal = createTextButton(getSpriteDrawable("dealpopup/deal_timer.png"), getSpriteDrawablePressed("dealpopup/deal_timer.png"), null, 155, 54, 10, 97);
        stage.addActor(btnDeal);

        initMachineTextButton();
    }

    /**
     * Method for initilizing all machinetextbutton and progress bar
     */
    private void initMachineTextButton() {
        // Icons go three per row and two rows per page, at y 440 and 170, with page origins at x
        // 85, 1110 and 2135, so pages are 1025 units apart.
        int xPos = 85;
        int yPos = 440;
        spriteDrawable = new SpriteDrawable[machineIconText.length];
        spriteDrawablePressed = new SpriteDrawable[machineIconText.length];

        //init pb
        pbTextureBg = new Texture("lobby_drawable/lobby_level_blue_bar.png");
        // All bars share one style; setting knobBefore to the knob image makes the filled part run
        // from the left edge up to the value.
        pbTextureKnob = new Texture("lobby_drawable/lobby_level_yellow_bar.jpg");
        pbTextureRegionBg = new TextureRegion(pbTextureBg);
        pbTextureRegionKnob = new TextureRegion(pbTextureKnob);
        pbMachineDrawableBg = new TextureRegionDrawable(pbTextureRegionBg);
        pbMachineDrawableKnob = new TextureRegionDrawable(pbTextureRegionKnob);
        pbStyle = new ProgressBar.ProgressBarStyle(pbMachineDrawableBg, pbMachineDrawableKnob);
        pbStyle.knobBefore = pbStyle.knob;

        // Indexes 2 to 15 map to slots 0 to 13 of GlobalVariable.MACHINE_UNLOCK_AMOUNT. On Android
        // a machine unlocks when its stored bet total reaches its unlock amount; its icon then
        // switches to the open image and its bar is hidden further down.
        for (int i = 0; i < spriteDrawable.length; i++) {
            if (i >= 2 && i < 16) {
                if (Gdx.app.getType() == Application.ApplicationType.Android) {
                    if (game.androidResolver.getAllBetsFromPref(i - 2) >= GlobalVariable.MACHINE_UNLOCK_AMOUNT[i - 2]) {
                        machineIconText[i] = machineIconTextOpen[i];
                        isMachineUnlock[i] = true;
                    }
                    //set progress bar value and init
                    if (GlobalVariable.MACHINE_UNLOCK_AMOUNT[i - 2] != 0) {
                        // The 100L keeps the multiplication in long arithmetic, so bets times 100
                        // cannot overflow int; bets of 25,000 against an unlock amount of 100,000
                        // give 25. A zero unlock amount is skipped to avoid dividing by zero,
                        // leaving the bar at 0.
                        betPercentage[i] = game.androidResolver.getAllBetsFromPref(i - 2) * 100L / GlobalVariable.MACHINE_UNLOCK_AMOUNT[i - 2];
                    }
                }
            }
            // Each icon loads two fresh textures, normal and pressed, and dispose releases both
            // arrays.
            spriteDrawable[i] = getSpriteDrawable("lobby_drawable/" + machineIconText[i]);
            spriteDrawablePressed[i] = getSpriteDrawablePressed("lobby_drawable/" + machineIconText[i]);
        }

        for (int i = 0; i < btnMachineIcon.length; i++) {
            btnMachineIcon[i] = createTextButton(spriteDrawable[i], spriteDrawablePressed[i], null, 250, 209, xPos, yPos);
            stage.addActor(btnMachineIcon[i]);

            //progress bar init
            pbMachineArray[i] = new ProgressBar(0, 100, 0.1f, false, pbStyle);
            // Each bar sits 18 units below its icon, spans 0 to 100 in 0.1 steps and animates
            // value changes over half a second.
            pbMachineArray[i].setSize(250, 11);
            pbMachineArray[i].setAnimateDuration(0.5f);
            pbMachineArray[i].setPosition(xPos, (yPos - 18));
            pbMachineArray[i].setValue(betPercentage[i]);
            stage.addActor(pbMachineArray[i]);

            if (isMachineUnlock[i]) {
                pbMachineArray[i].setVisible(false);
            }
            // After every third icon the cursor jumps: i 2 starts the bottom row of page 0, i 5
            // the top row of page 1, i 8 its bottom row, i 11 page 2 top and i 14 page 2 bottom,
            // so indexes 15 to 17 fill the last row.
            xPos += 300;
            if (i == 2) {
                xPos = 85;
                yPos = 170;
            } else if (i == 5) {
                xPos = 1110;
                yPos = 440;
            } else if (i == 8) {
                xPos = 1110;
                yPos = 170;
            }else if (i == 11) {
                xPos = 2135;
                yPos = 440;
            } else if (i == 14) {
                xPos = 2135;
                yPos = 170;
            }
        }
    }

    /**
     * Method for initilizing timer
     */
    public void startDealCounter() {
        //deal time
        long timeToComplete = GamePreferenceHandler.getInstance().getDealTimeToComplete();
        // The deal runs until the completion time stored in preferences. A positive remaining time
        // starts a countdown only when none is active, so a second task never ticks the same
        // counter; resize clears isDealActive first so it can restart.
        long timeNow = Calendar.getInstance().getTimeInMillis();
        long timeDiff = timeToComplete - timeNow;
        if (timeDiff > 0) {
            if (!isDealActive) {
                isDealActive = true;
                btnDeal.setVisible(true);
                timertaskDeal(timeDiff);
            }
        } else {
            // A stored 0, written when a countdown ends, always lands here because it lies before
            // the current time.
            isDealActive = false;
            btnDeal.setVisible(false);
        }
    }

    private void timertaskDeal(final long timeDiff) {
        // The counter restarts at 0 for each task; each tick subtracts the elapsed seconds from
        // the whole seconds left at scheduling time. With timeDiff 90,500 ms the first tick shows
        // 90 - 1 = 89 seconds.
        dealCounter = 0;
        mTimerTaskDeal = new Timer.Task() {
            public void run() {
                dealCounter++;
                int totaltime1 = (int)(timeDiff / 1000) - dealCounter;
                if (totaltime1 > 0) {
                    dealTimeText = UtilitiesCore.getminutes(totaltime1) + ":" + UtilitiesCore.getSeconds(totaltime1);
                } else {
                    // At zero the timer is cleared, the stored deadline set to 0 and the button
                    // hidden, so the next startDealCounter treats the deal as over.
                    timerForDeal.clear();
                    mTimerTaskDeal.cancel();
                    GamePreferenceHandler.getInstance().setDealTimeToComplete(0);
                    isDealActive = false;
                    btnDeal.setVisible(false);
                }
            }
        };
        // Runs at once and then every second until cancelled.
        timerForDeal.scheduleTask(mTimerTaskDeal, 0.0f, 1.0f);
    }

    private void startBonusCounter() {
        //bonus time
        long timeToComplete = GamePreferenceHandler.getInstance().getBonusTimeToComplete();
        // Unlike the deal counter this has no active guard, so resize cancels the running task
        // before calling it again. While time remains, the blank background and countdown text
        // replace the claim button.
        long timeNow = Calendar.getInstance().getTimeInMillis();
        long timeDiff = timeToComplete - timeNow;
        if (timeDiff > 0) {
            isBounsActive = false;
            bonusBlankBg.setVisible(true);
            btnBonus.setVisible(false);
            timertaskBonus(timeDiff);
        } else {
            isBounsActive = true;
            bonusBlankBg.setVisible(false);
            btnBonus.setVisible(true);
        }
    }

    private void timertaskBonus(final long timeDiff) {
        // Same countdown scheme as the deal, with hours added to the text; with 7,209,000 ms left
        // the first tick shows 7209 - 1 = 7208 seconds.
        bonusCounter = 0;
        mTimerTask = new Timer.Task() {
            public void run() {
                bonusCounter++;
                int totaltime1 = (int)(timeDiff / 1000) - bonusCounter;
                if (totaltime1 > 0) {
                    timeText = UtilitiesCore.getHours(totaltime1) + ":" + UtilitiesCore.getminutes(totaltime1) + ":" + UtilitiesCore.getSeconds(totaltime1);
                } else {
                    // When the countdown ends the bonus becomes claimable: the stored deadline
                    // returns to 0 and the claim button replaces the blank background.
                    timerForBonus.clear();
                    mTimerTask.cancel();
                    GamePreferenceHandler.getInstance().setBonusTimeToComplete(0);
                    isBounsActive = true;
                    bonusBlankBg.setVisible(false);
                    btnBonus.setVisible(true);
                }
            }
        };
        timerForBonus.scheduleTask(mTimerTask, 0.0f, 1.0f);
    }

    /**
     * set input to stage
     * @param _stage
     */
    private void setInputProcessor(Stage _stage) {
        // The handler checks pressed state rather than the keycode, so any key down fires it while
        // Escape or Back is held.
        InputProcessor backKeyProcessor = new InputAdapter() {
            // Returns false so the multiplexer still passes the key on to the stage.
            public boolean keyDown(int keycode) {
                // escape or back key
                if (Gdx.input.isKeyPressed(Keys.ESCAPE) || Gdx.input.isKeyPressed(Keys.BACK)) {
                    if (Gdx.app.getType() == Application.ApplicationType.Android) {
                        game.androidResolver.setNotificationForFifteenMin();
                    }

                    // Music is stopped and released, the state popped and this screen disposed
                    // before the process ends with System.exit(0).
                    SoundManager.getInstance().stopLobbyMusic();
                    SoundManager.getInstance().disposeLobbyMusic(1);
                    gsm.pop();
                    SoundManager.getInstance().disposeClickSound();
                    dispose();
                    System.exit(0);
                }
                return false;
            }
        };

        // Catching the back key keeps Android from closing the activity on its own, so this
        // handler decides what happens.
        Gdx.input.setCatchBackKey(true);
        // The back-key processor is added first, so it sees every key before the stage.
        InputMultiplexer im = new InputMultiplexer();
        im.addProcessor(backKeyProcessor);
        im.addProcessor(_stage);
        Gdx.input.setInputProcessor(im);
    }

    /**
     * Move To Lobby Screen no on Actions
     *
     * @param lobbyPageNumber
     */
    public void setMoveToPageNumber(int lobbyPageNumber) {
        // Stores the page for render, which calls moveToLobbyPageNumber every frame while
        // isMoveToPageNumber is set; the jump is ignored while an arrow slide runs.
        this.lobbyPageNumber = lobbyPageNumber;
        if (!isMovingLeft && !isMovingRight) {
            btnRightArrow.setChecked(false);
            // The last page index is noOfMachine * 2 / (NO_OF_PAGES * NO_OF_ITEM_ON_ONE_PAGE) = 18
            // * 2 / 18 = 2. From index 0, page 1 or 2 is added to the index, and the right arrow
            // is checked once the index reaches 2.
            if (itemScrollIndex < noOfMachine * 2 / (NO_OF_PAGES * NO_OF_ITEM_ON_ONE_PAGE)) {
                isMoveToPageNumber = true;
                itemScrollIndex = itemScrollIndex + lobbyPageNumber;
                btnLeftArrow.setChecked(false);
                if (itemScrollIndex == noOfMachine * 2 / (NO_OF_PAGES * NO_OF_ITEM_ON_ONE_PAGE)) {
                    btnRightArrow.setChecked(true);
                }
            }
            // This second check, outside the branch, keeps the right arrow checked when the index
            // already stood at or past the last page.
            if (itemScrollIndex >= noOfMachine * 2 / (NO_OF_PAGES * NO_OF_ITEM_ON_ONE_PAGE)) {
                btnRightArrow.setChecked(true);
            }
        }
    }

    /**
     * Add listener to all textbutton
     */
    private void onClickListners() {
        // Each header and footer listener checks isButtonEnabled and then blocks them all for half
        // a second through setButtonEnabled, so a double tap cannot open two popups or run an
        // action twice.
        btnSetting.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                if (isButtonEnabled) {
                    setButtonEnabled(false);
                    System.out.println("Setting Button Click");
                    SoundManager.getInstance().playClickSound();
                    showSettingPopup();
                }
            }
        });

        btnGetChips.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                if (isButtonEnabled) {
                    if (Gdx.app.getType() == Application.ApplicationType.Android) {
                        // Counts Get Chips taps in the resolver before the popup opens.
                        game.androidResolver.setBuyButtonClickCount(game.androidResolver.getBuyButtonClickCount()+1);
                    }
                    setButtonEnabled(false);
                    SoundManager.getInstance().playClickSound();
                    showGetChipsPopup();
                }
            }
        });

        btnBonus.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                if (isButtonEnabled) {
                    setButtonEnabled(false);
                    SoundManager.getInstance().playClickSound();
                    // startBonus stores the next bonus deadline and opens the free spin popup.
                    startBonus();
                }
            }
        });

        btnAchievement.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                if (isButtonEnabled) {
                    setButtonEnabled(false);
                    SoundManager.getInstance().playClickSound();
                    if (Gdx.app.getType() == Application.ApplicationType.Android) {
                        game.androidResolver.onAchievementClicked();
                    }
                }
            }
        });

        btnLeaderBoard.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                if (isButtonEnabled) {
                    setButtonEnabled(false);
                    SoundManager.getInstance().playClickSound();
                    if (Gdx.app.getType() == Application.ApplicationType.Android) {
                        game.androidResolver.onLeaderboardClicked();
                    }
                }
            }
        });

        btnMoreFun.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                if (isButtonEnabled) {
                    setButtonEnabled(false);
                    SoundManager.getInstance().playClickSound();
                    if (Gdx.app.getType() == Application.ApplicationType.Android) {
                        game.androidResolver.showMoreApps();
                    }
                }
            }
        });

        btnDeal.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                if (isButtonEnabled) {
                    setButtonEnabled(false);
                    SoundManager.getInstance().playClickSound();
                    showDealPopup();
                }
            }
        });

        // The arrows and machine icons skip isButtonEnabled; the slide flags and the screen change
        // guard them instead.
        onClickOnLeftAndRightBtn();
        onClickOnMachineIcon();
    }

    /**
     * Add listener on Left and right button
     */
    private void onClickOnLeftAndRightBtn() {
        // A click is ignored while any slide runs. Moving left decrements itemScrollIndex and
        // starts a slide of a fifth of the width per frame; at index 0 the left arrow stays
        // checked to mark that nothing lies further left.
        btnLeftArrow.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                if (!isMovingLeft && !isMovingRight) {
                    btnLeftArrow.setChecked(false);
                    if (itemScrollIndex > 0) {
                        isMovingLeft = true;
                        SoundManager.getInstance().playClickSound();
                        itemScrollIndex--;
                        btnRightArrow.setChecked(false);
                        if (itemScrollIndex == 0) {
                            btnLeftArrow.setChecked(true);
                        }
                    } else {
                        btnLeftArrow.setChecked(true);
                    }
                }
            }
        });

        btnRightArrow.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                if (!isMovingLeft && !isMovingRight) {
                    btnRightArrow.setChecked(false);
                    // Right moves are allowed while the index is below the last page index 2;
                    // reaching 2 leaves the right arrow checked.
                    if (itemScrollIndex < noOfMachine * 2 / (NO_OF_PAGES * NO_OF_ITEM_ON_ONE_PAGE)) {
                        isMovingRight = true;
                        SoundManager.getInstance().playClickSound();
                        itemScrollIndex++;
                        btnLeftArrow.setChecked(false);
                        if (itemScrollIndex == noOfMachine * 2 / (NO_OF_PAGES * NO_OF_ITEM_ON_ONE_PAGE)) {
                            btnRightArrow.setChecked(true);
                        }
                    } else {
                        btnRightArrow.setChecked(true);
                    }
                }
            }
        });
    }

    /**
     * Add listener to all machine telebutton
     */
    private void onClickOnMachineIcon() {
        // iconPos is i + 1 and index is i - 1, so icon i opens GamePlayScreen with index i - 1 and
        // reads unlock data at index - 1 = i - 2, the same slot initMachineTextButton used.
        for (int i = 0; i < btnMachineIcon.length; i++) {
            final int iconPos = i + 1;
            final int index = i - 1;
            btnMachineIcon[i].addListener(new ClickListener() {
                public void clicked(InputEvent event, float x, float y) {
                    SoundManager.getInstance().playClickSound();
                    boolean isMachineLocked = false;
                    // MACHINE_NAME is read with i for the first sixteen icons only; icons 17 and
                    // 18 reach none of the branches below and only play the click sound.
                    if (Gdx.app.getType() == Application.ApplicationType.Android && iconPos <= 16) {
                        game.androidResolver.setLastPlayedTheme(GlobalVariable.MACHINE_NAME[iconPos - 1]);
                    }

                    // Icons 1 and 2 open their own screens with no lock check.
                    if (iconPos == 1) {
                        setTotalMachinesPlayed(iconPos);
                        gsm.set(new SlidingDiamondScreen(gsm, game));
                    } else if (iconPos == 2) {
                        setTotalMachinesPlayed(iconPos);
                        gsm.set(new MegaSlotScreen(gsm, game));
                    } else if (iconPos > 2 && iconPos <= 16) {
                        if (Gdx.app.getType() == Application.ApplicationType.Android) {
                            // The lock is read again from preferences at click time rather than
                            // from isMachineUnlock, so bets placed since the lobby was built
                            // count. Icon 4, i 3, checks unlock slot 1 and opens GamePlayScreen
                            // with index 2.
                            if (game.androidResolver.getAllBetsFromPref(index - 1) >= GlobalVariable.MACHINE_UNLOCK_AMOUNT[index - 1]) {
                                setTotalMachinesPlayed(iconPos);
                                isMachineLocked = false;
                                game.androidResolver.setGameValueToPref(index);
                                gsm.set(new GamePlayScreen(gsm, game, (index)));
                            } else {
                                isMachineLocked = true;
                                game.androidResolver.showToast("Machine Locked");
                            }
                        } else {
                            // Off Android no lock check is made, so icons 3 to 16 always open.
                            gsm.set(new GamePlayScreen(gsm, game, (index)));
                        }
                    }
                    // After a screen change the lobby is disposed and its music released, while a
                    // locked machine keeps the lobby alive; dispose runs after gsm.set has already
                    // constructed the next screen.
                    if (!isMachineLocked && iconPos <= 16) {
                        dispose();
                        SoundManager.getInstance().stopLobbyMusic();
                        SoundManager.getInstance().disposeLobbyMusic(2);
                    }
                }
            });
        }
    }

    /**
     * built string with games Played
     * @param iconPos
     */
    public void setTotalMachinesPlayed(int iconPos) {
        // The played-machines string holds one character per icon; the character at iconPos - 1
        // changes from 0 to 1 the first time that machine is played, so "0000" with iconPos 3
        // becomes "0010". It is written back only on that change, and the string must be at least
        // iconPos characters long.
        String totalMachinesPlayed = game.androidResolver.getTotalMachinesPlayed();
        if (Character.toString(totalMachinesPlayed.charAt(iconPos - 1)).equalsIgnoreCase("0")) {
            totalMachinesPlayed = new StringBuffer(totalMachinesPlayed).replace(iconPos - 1, iconPos, "1").toString();
            game.androidResolver.setTotalMachinesPlayed(totalMachinesPlayed);
        }
    }

    /**
     * Enable Disable all Button
     *
     * @param flag
     */
    private void setButtonEnabled(boolean flag) {
        // Clearing the flag schedules a one-shot task that restores it after 0.5 seconds; passing
        // true only sets the flag.
        isButtonEnabled = flag;
        if (!flag) {
            mButtonEnabledTask = new Timer.Task() {
                public void run() {
                    isButtonEnabled = true;
                }
            };
            Timer.schedule(mButtonEnabledTask, 0.5f);
        }
    }

    /**
     * Method for calling free spin
     */
    private void startBonus() {
        // The screenshot is taken before the free spin is drawn and kept in the static
        // pixmapScreenShot. The next bonus becomes due 2 hours and 9 seconds from now, 7,209,000
        // ms.
        pixmapScreenShot = UtilitiesCore.getScreenshot();
        GamePreferenceHandler.getInstance().setBonusTimeToComplete(Calendar.getInstance().getTimeInMillis() + (2 * 60 * 60 * 1000) + 9000);
        // The free spin stays on screen while isStartBonus is true; drawFreeSpinPopup drops it
        // afterwards.
        freespin = new FreeSpin(cam, this, 1, true, true);
        freespin.setStartBonus(true);
    }

    /**
     * Show Congo popup
     *
     * @param bonusAmount
     * @param msg
     */
    public void showCongoPopup(long bonusAmount, String msg, int callFrom) {
        // callFrom 0 rebuilds the bonus countdown from the stored deadline, while the arrear and
        // bribe rewards pass 3 and leave it as it is; bonusAmount becomes the target for
        // increementAmount.
        if (callFrom == 0) {
            startBonusCounter();
        }
        this.bonusAmount = bonusAmount;
        congoPopup = new CongoPopup(cam, this, msg, callFrom);
        congoPopup.setCongoPopupVisiblity(true);
    }

    /**
     * Method for BribePopup
     */
    public void showBribePopup() {
        // On Android only, the bribe popup needs the special popup enabled, the app not yet rated,
        // enough games played and a balance of 500 or less.
        if (Gdx.app.getType() == Application.ApplicationType.Android && game.androidResolver.getSpecialPopupStatus()
                && !game.androidResolver.isThisAppRated() && game.androidResolver.getGamePlayed() >= game.androidResolver.getAfterxGamesShowSpecialPopup() && game.androidResolver.getBalanceFromPref() <= 500) {
            bribePopup = new BribePopup(cam, this, game);
            bribePopup.setBribePopupVisiblity(true);
        }
    }

    /**
     * Method for SettingPopup
     */
    public void showSettingPopup() {
        // A live settings popup is reused; drawSettingPopup nulls it once hidden, so the next tap
        // builds a new one.
        if (settingPopup == null) {
            settingPopup = new SettingPopup(game, cam, defaultFont);
        }
        settingPopup.setSettingVisiblity(true);
    }

    /**
     * Counts render frames between balance steps.
     */
    private int incrementCount = 0;

    /**
     * Incrementing Dollar value
     */
    public void increementAmount() {
        // Adds one step of the bonus to the balance, capping the last step at what remains. With
        // bonusAmount 1000 and a step of 300 the balance grows by 300, 300, 300 and then 100; the
        // call after that finds incrementedAmount equal to bonusAmount, stops the count-up sound,
        // resets the progress and turns the text white again.
        double incrementFactor = UtilitiesCore.getBalanceIncreementValue(bonusAmount);
        if(bonusAmount-incrementedAmount < incrementFactor) {
            incrementFactor = bonusAmount-incrementedAmount;
        }
        if (incrementedAmount < bonusAmount) {
            // The casts drop any fractional part of the step, so both values rise in whole units.
            totalDollarValue = (long) ((totalDollarValue + incrementFactor));
            incrementedAmount = (long) (incrementedAmount + incrementFactor);
            defaultFont.setColor(Color.GREEN);
        } else {
            SoundManager.getInstance().stopIncrementalLobbySound();
            isstartIncrmnt = false;
            incrementedAmount = 0;
            defaultFont.setColor(Color.WHITE);
        }
        // The balance is saved at every step, so leaving mid count-up keeps what was already
        // added.
        if (Gdx.app.getType() == Application.ApplicationType.Android) {
            game.androidResolver.setBalanceIntoPref(totalDollarValue);
        }
    }

    @Override
    public void render(SpriteBatch sb) {
        // Background sprites get their own batch pass before the stage, which draws with its own
        // batch; text and popups come after so they draw on top.
        sb.setProjectionMatrix(cam.combined);
        sb.begin();
        lobbyBg.draw(sb);
        lobbyTopBar.draw(sb);
        lobbyBottomBar.draw(sb);
        sb.end();

        stage.act();
        stage.draw();
        drawText(sb);
        // At most one slide flag is set at a time, because arrow clicks and page jumps are ignored
        // while either is set.
        if (isMovingRight) {
            moveItemsRight();
        }

        if (isMovingLeft) {
            moveItemsLeft();
        }

        if (isMoveToPageNumber) {
            moveToLobbyPageNumber(lobbyPageNumber);
        }

        // increementAmount runs every fifth frame while isstartIncrmnt is set, so the count-up
        // speed follows the frame rate.
        if (isstartIncrmnt) {
            incrementCount++;
            if (incrementCount >= 5) {
                incrementCount = 0;
                increementAmount();
            }
        }
        // Popups draw in a fixed order, later ones over earlier ones; each draw method nulls its
        // field once that popup reports itself hidden.
        drawCongoPopup(sb);
        drawFreeSpinPopup(sb);
        drawGetChipsPopup(sb);
        drawSettingPopup(sb);
        drawBribePopup(sb);
        drawDealPopup(sb);
        drawSpecialBuyPopup(sb);
        // With no popup left the back-key multiplexer is installed again; this builds a new
        // multiplexer on every such frame.
        if (freespin == null && congoPopup == null && getChipsPopup == null && settingPopup == null && bribePopup == null && dealPopup == null && specialBuyPopup == null) {
            setInputProcessor(stage);
        }
        // A purchase finished elsewhere sets the pending flag; it is cleared first and the balance
        // reloaded from preferences.
        if (Gdx.app.getType() == Application.ApplicationType.Android && game.androidResolver.isInappPending()) {
            game.androidResolver.setInappPending(false);
            updatePurchasedBalance();
        }
    }

    /**
     * Draw text on Screen
     *
     * @param sb
     */
    private void drawText(SpriteBatch sb) {
        // The #,### pattern adds grouping separators, so 1234567 shows as 1,234,567 in an English
        // locale, centred over the balance backdrop. The bonus countdown shows only while the
        // bonus is not claimable, the deal countdown only while a deal runs.
        sb.begin();
        defaultFont.draw(sb, myFormatter.format(totalDollarValue), 5, 743f, 290f, Align.center, true);
        if (!isBounsActive) {
            defaultFont.draw(sb, timeText, 729, (55), 275, Align.center, true);
        }
        if (isDealActive) {
            defaultFont.draw(sb, dealTimeText, 75, (132), 100, Align.left, true);
        }
        sb.end();
    }

    /**
     * Method for drawing setting popup
     *
     * @param batch
     */
    private void drawSettingPopup(SpriteBatch batch) {
        // Popup art draws inside the batch, but its buttons draw after end(), outside it; the same
        // pattern repeats for every popup below.
        batch.begin();
        if (settingPopup != null && settingPopup.getSettingVisiblityStatus()) {
            settingPopup.draw(batch);
        }
        batch.end();

        if (settingPopup != null && settingPopup.getSettingVisiblityStatus()) {
            settingPopup.drawButtons();
        } else {
            settingPopup = null;
        }
    }

    /**
     * Method for drawing congratulation popup
     *
     * @param batch
     */
    private void drawCongoPopup(SpriteBatch batch) {
        // Here drawButtons receives the batch, unlike the settings popup.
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
     * Method for drawing bribe popup
     *
     * @param batch
     */
    private void drawBribePopup(SpriteBatch batch) {
        // Once the bribe popup hides, the field is nulled and showBribePopup must build a new one.
        batch.begin();
        if (bribePopup != null && bribePopup.getBribePopupVisiblity()) {
            bribePopup.draw(batch);
        }
        batch.end();

        if (bribePopup != null && bribePopup.getBribePopupVisiblity()) {
            bribePopup.drawButtons(batch);
        } else {
            bribePopup = null;
        }
    }

    /**
     * Method for drawing free spin popup
     *
     * @param batch
     */
    private void drawFreeSpinPopup(SpriteBatch batch) {
        // Free spin visibility is tracked by isStartBonus rather than a visibility flag.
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

    /**
     * Check Deal popup condition
     */
    public void checkDealPopupCondition() {
        // Runs only on Android with no deal popup open and the stored deal deadline reached. A
        // non-buyer sees the deal when offline or when the server flag equals -100 or is positive;
        // a buyer needs the same test on the buyer flag and also the stored deal-days deadline to
        // have passed.
        if (Gdx.app.getType() == Application.ApplicationType.Android && dealPopup == null) {
            long halfHourTime = GamePreferenceHandler.getInstance().getDealTimeToComplete();
            long timeNow = Calendar.getInstance().getTimeInMillis();
            if ((halfHourTime - timeNow) <= 0) {
                if (!game.androidResolver.isBuyer() && (!game.androidResolver.isOnline() || game.androidResolver.getDealNonBuyerFlag() == -100 ||
                        game.androidResolver.getDealNonBuyerFlag() > 0)) {
                    showDealPopup();
                } else if (game.androidResolver.isBuyer() && (!game.androidResolver.isOnline() || game.androidResolver.getDealBuyerFlag() == -100 ||
                        game.androidResolver.getDealBuyerFlag() > 0)) {
                    long dealDays = GamePreferenceHandler.getInstance().getDealDaysToComplete();
                    if ((dealDays - timeNow) <= 0) {
                        showDealPopup();
                    }
                }
            }
        }
    }

    /**
     * Method for DealPopup
     */
    private void showDealPopup() {
        // Reuses a live deal popup, so repeated calls only make it visible again.
        if (dealPopup == null) {
            dealPopup = new DealPopup(game, cam, this, 1);
        }
        dealPopup.setDealPopupVisiblity(true);
    }

    /**
     * Draw DealPopup
     *
     * @param batch
     */
    private void drawDealPopup(SpriteBatch batch) {
        // A visible deal popup also keeps the bribe popup from being considered in the
        // constructor.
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
     * Method For GetChips popup
     */
    private void showGetChipsPopup() {
        // Same reuse rule as the deal popup; the resolver is handed directly to the popup.
        if (getChipsPopup == null) {
            getChipsPopup = new GetChipsPopup(cam, game.androidResolver, this, 1);
        }
        getChipsPopup.setGetChipsPopupVisiblity(true);
    }

    /**
     * Draw GetChips popup
     *
     * @param batch
     */
    private void drawGetChipsPopup(SpriteBatch batch) {
        // Once hidden the chips popup is nulled, so the next tap builds a new one.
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
     * Method For SpecialBuy popup
     */
    private void showSpecialBuyPopup() {
        // Always builds a new instance, unlike the settings, deal and chips popups, which reuse a
        // live one.
        specialBuyPopup = new SpecialBuyPopup(game, cam, this, 1);
        specialBuyPopup.setSpecialBuyPopupVisiblity(true);
    }

    /**
     * Draw SpecialBuy popup
     *
     * @param batch
     */
    private void drawSpecialBuyPopup(SpriteBatch batch) {
        // The special buy popup is drawn last, over every other popup.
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
     * Method for creating common button
     *
     * @param drawable
     * @param drawablePressed
     * @param checkedDrawable
     * @param width
     * @param height
     * @param xPos
     * @param yPos
     * @return
     */
    private TextButton createTextButton(SpriteDrawable drawable, SpriteDrawable drawablePressed, SpriteDrawable checkedDrawable, float width, float height, float xPos, float yPos) {
        // The text is empty, so the button shows only its drawables; the font just completes the
        // style.
        TextButton textButton = new TextButton("", new TextButton.TextButtonStyle(drawable, drawablePressed, checkedDrawable, defaultFont));
        textButton.setSize(width, height);
        textButton.setPosition(xPos, yPos);
        return textButton;
    }

    /**
     * Move to Lobby page
     *
     * @param lobbyPageNumber
     */
    private void moveToLobbyPageNumber(int lobbyPageNumber) {
        // Moves every icon and bar by lobbyPageNumber full viewport widths in one frame;
        // moving_portion then equals that distance, so the next frame takes the else branch and
        // ends the jump.
        if (moving_portion < cam.viewportWidth) {
            moving_portion += lobbyPageNumber * cam.viewportWidth;
            for (int i = 0; i < btnMachineIcon.length; i++) {
                btnMachineIcon[i].setX((btnMachineIcon[i].getX() - (lobbyPageNumber * cam.viewportWidth)));
                pbMachineArray[i].setX(pbMachineArray[i].getX() - (lobbyPageNumber * cam.viewportWidth));
            }
        } else {
            moving_portion = 0;
            isMoveToPageNumber = false;
        }
    }

    /**
     * Move Items to Right on clicking on Arrow
     */
    private void moveItemsRight() {
        // Each frame shifts icons and bars left by 20% of the viewport width, so a page change
        // takes about five frames plus one more to clear the flag; moving_portion is shared by all
        // slides and reset to 0 when each ends.
        if (moving_portion < cam.viewportWidth) {
            for (int i = 0; i < btnMachineIcon.length; i++) {
                btnMachineIcon[i].setX((btnMachineIcon[i].getX() - (cam.viewportWidth * 20 / 100)));
                pbMachineArray[i].setX((pbMachineArray[i].getX() - (cam.viewportWidth * 20 / 100)));
            }
            moving_portion += (cam.viewportWidth * 20 / 100);
        } else {
            moving_portion = 0;
            isMovingRight = false;
        }
    }

    /**
     * Move Items to left on clicking on arrow
     */
    private void moveItemsLeft() {
        // Mirror of moveItemsRight, shifting icons and bars to the right by the same step.
        if (moving_portion < cam.viewportWidth) {
            for (int i = 0; i < btnMachineIcon.length; i++) {
                btnMachineIcon[i].setX((btnMachineIcon[i].getX() + (cam.viewportWidth * 20 / 100)));
                pbMachineArray[i].setX((pbMachineArray[i].getX() + (cam.viewportWidth * 20 / 100)));
            }
            moving_portion += (cam.viewportWidth * 20 / 100);
        } else {
            moving_portion = 0;
            isMovingLeft = false;
        }
    }

    @Override
    public void resize() {
        // Rebuilds both countdowns from the stored deadlines, so time that passed since the
        // counters started is reflected; running tasks are cancelled first so two tasks never tick
        // the same counter.
        stage.getViewport().setCamera(cam);

        if (bonusBlankBg != null && btnBonus != null) {
            if (mTimerTask != null && mTimerTask.isScheduled()) {
                mTimerTask.cancel();
                mTimerTask = null;
            }
            startBonusCounter();
        }

        if (btnDeal != null) {
            if (mTimerTaskDeal != null && mTimerTaskDeal.isScheduled()) {
                mTimerTaskDeal.cancel();
                mTimerTaskDeal = null;
                // isDealActive is cleared so that startDealCounter, which skips an active deal,
                // starts a fresh task.
                isDealActive = false;
            }
            startDealCounter();
        }

        // A visible deal popup restarts its own timer as well.
        if (dealPopup != null && dealPopup.getDealPopupVisiblity()) {
            dealPopup.startBonusAfterResume();
        }

        // A pending bribe reward flagged in Assets is shown once as a 1000-credit popup, and the
        // flag is cleared first.
        if(Assets.getInstance().isBribeActive){
            Assets.getInstance().isBribeActive = false;
            showCongoPopup(1000, "YOUR ACCOUNT HAS BEEN\n CREDITED WITH 1000 FREE \nCREDITS", 3);
        }
    }

    /**
     * check Deal image exists or not
     */
    private void checkIfDealImageExists() {
        // Runs once after three seconds. On Android, when a url exists for the player's buyer
        // status, the image is downloaded unless Assets already holds it; otherwise the task
        // reference is dropped.
        downloadDealImageTask = new Timer.Task() {
            public void run() {
                boolean isBuyer = false;
                if(Gdx.app.getType() == Application.ApplicationType.Android) {
                    isBuyer = game.androidResolver.isBuyer();
                }
                if (Gdx.app.getType() == Application.ApplicationType.Android && checkIfImageUrlNotNull(isBuyer)) {
                    if (!Assets.getInstance().isDealImageDownloaded) {
                        downloadImage(dealImageUrl);
                    }
                } else {
                    if(downloadDealImageTask != null) {
                        downloadDealImageTask.cancel();
                        downloadDealImageTask = null;
                    }
                }

            }
        };
        Timer.schedule(downloadDealImageTask, 3f);
    }

    /**
     * Picks the deal image url for buyer or non-buyer
     *
     * @param isBuyer
     * @return true if a url was found
     */
    private boolean checkIfImageUrlNotNull(boolean isBuyer) {
        // Buyers get the buyer url and non-buyers the non-buyer url; a missing url for the
        // player's own group returns false and leaves dealImageUrl unchanged.
        boolean z = true;
        if (isBuyer && game.androidResolver.getBuyerImageUrl() != null) {
            dealImageUrl = game.androidResolver.getBuyerImageUrl();
        } else {
            if (!(isBuyer || game.androidResolver.getNonBuyerImageUrl() == null)) {
                dealImageUrl = game.androidResolver.getNonBuyerImageUrl();
            } else {
                z = false;
            }
        }
        return z;
    }

    /**
     * Method for download image
     *
     * @param imgUrl
     */
    public void downloadImage(String imgUrl) {
        System.out.println("Dowload Image called Url : " + imgUrl);
        // The request runs asynchronously, and its listener is called off the render thread.
        if (imgUrl != null) {
            Net.HttpRequest httpRequest = new Net.HttpRequest("GET");
            httpRequest.setUrl(imgUrl);

            try {
                Gdx.net.sendHttpRequest(httpRequest, new Net.HttpResponseListener() {

                    @Override
                    public void handleHttpResponse(Net.HttpResponse httpResponse){
                        // Only a 200 response is used; other statuses and failures leave
                        // isDealImageDownloaded false.
                        if(httpResponse.getStatus().getStatusCode() == 200){
                            final byte[] rawImageBytes = httpResponse.getResult();
                            // Texture creation needs the GL context, so decoding and upload are
                            // posted to the render thread; the raw bytes also go to the resolver,
                            // and the pixmap is disposed once the texture holds its pixels.
                            Gdx.app.postRunnable(new Runnable() {
                                @Override
                                public void run () {
                                    Pixmap pixmap = new Pixmap(rawImageBytes, 0, rawImageBytes.length);
                                    if (Gdx.app.getType() == Application.ApplicationType.Android) {
                                        game.androidResolver.setTextureDealBytes(rawImageBytes);
                                    }
                                    System.out.println("Dowloaded Image");
                                    Assets.getInstance().textureDeal = new Texture(pixmap);
                                    pixmap.dispose();
                                    Assets.getInstance().isDealImageDownloaded = true;
                                    if(downloadDealImageTask != null) {
                                        downloadDealImageTask.cancel();
                                        downloadDealImageTask = null;
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void failed(Throwable t) {
                        System.out.println(t.getMessage());
                    }

                    @Override
                    public void cancelled() {

                    }
                });
            } catch (Exception e) {
                // Errors thrown while sending are printed and otherwise ignored.
                e.printStackTrace();
            }
        }
    }

    /**
     * Method for creating common sprite
     *
     * @param drawablePath
     * @return
     */
    private Sprite getSprite(String drawablePath) {
        // Each call loads a new Texture from the path, which this screen later disposes.
        Sprite sprite = new Sprite(new Texture(drawablePath));
        sprite.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return sprite;
    }

    /**
     * Method for creating common spriteDrawable
     *
     * @param drawablePath
     * @return
     */
    private SpriteDrawable getSpriteDrawable(String drawablePath) {
        Sprite sprite = new Sprite(new Texture(drawablePath));
        sprite.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return new SpriteDrawable(sprite);
    }

    /**
     * Method for creating common drawablePressedSprite
     *
     * @param drawablePath
     * @return
     */
    private SpriteDrawable getSpriteDrawablePressed(String drawablePath) {
        // Loads its own texture, separate from the normal drawable's, then dims the sprite to 0.7
        // alpha for the pressed look.
        Sprite sprite = new Sprite(new Texture(drawablePath));
        sprite.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return new SpriteDrawable(getActiveSprite(sprite));
    }

    /**
     * Method for creating common ActiveSprite
     *
     * @param pSprite
     * @return
     */
    private Sprite getActiveSprite(Sprite pSprite) {
        // Changes the given sprite in place and returns that same object.
        Sprite sprite = pSprite;
        Color color = sprite.getColor();
        color.a = 0.7f;
        sprite.setColor(color);
        return sprite;
    }

    @Override
    public void dispose() {
        // Cancels both countdown tasks before releasing the stage and textures they update.
        if (mTimerTask != null && mTimerTask.isScheduled()) {
            mTimerTask.cancel();
            mTimerTask = null;
        }

        if (mTimerTaskDeal != null && mTimerTaskDeal.isScheduled()) {
            mTimerTaskDeal.cancel();
            mTimerTaskDeal = null;
        }

        if (timerForBonus != null) {
            timerForBonus.clear();
            timerForBonus = null;
        }

        if (stage != null) {
            stage.dispose();
            stage = null;
        }

        if (lobbyBg != null) {
            lobbyBg.getTexture().dispose();
            lobbyBg = null;
        }

        if (lobbyTopBar != null) {
            lobbyTopBar.getTexture().dispose();
            lobbyTopBar = null;
        }

        if (lobbyBottomBar != null) {
            lobbyBottomBar.getTexture().dispose();
            lobbyBottomBar = null;
        }

        if (defaultFont != null) {
            defaultFont.dispose();
            defaultFont = null;
        }

        // Button textures are released while the fields still reference the buttons; the buttons
        // are cleared and nulled afterwards.
        UtilitiesCore.disposeButtonTextures(btnSetting, btnAchievement, btnLeaderBoard, btnBonus, bonusBlankBg, btnBalanceBg, btnGetChips, btnMoreFun, btnLeftArrow, btnRightArrow, btnDeal);

        if (btnSetting != null) {
            btnSetting.clear();
            btnSetting = null;
        }

        if (btnAchievement != null) {
            btnAchievement.clear();
            btnAchievement = null;
        }

        if (btnLeaderBoard != null) {
            btnLeaderBoard.clear();
            btnLeaderBoard = null;
        }

        if (btnBonus != null) {
            btnBonus.clear();
            btnBonus = null;
        }

        if (bonusBlankBg != null) {
            bonusBlankBg.clear();
            bonusBlankBg = null;
        }

        if (btnBalanceBg != null) {
            btnBalanceBg.clear();
            btnBalanceBg = null;
        }

        if (btnGetChips != null) {
            btnGetChips.clear();
            btnGetChips = null;
        }

        if (btnMoreFun != null) {
            btnMoreFun.clear();
            btnMoreFun = null;
        }

        if (btnLeftArrow != null) {
            btnLeftArrow.clear();
            btnLeftArrow = null;
        }

        if (btnRightArrow != null) {
            btnRightArrow.clear();
            btnRightArrow = null;
        }

        // Both drawables of each icon hold separate textures, so each one is disposed.
        for (int i = 0; i < spriteDrawable.length; i++) {
            spriteDrawable[i].getSprite().getTexture().dispose();
            spriteDrawable[i] = null;

            spriteDrawablePressed[i].getSprite().getTexture().dispose();
            spriteDrawablePressed[i] = null;
        }

        for (int i = 0; i < btnMachineIcon.length; i++) {
            if (btnMachineIcon[i] != null) {
                btnMachineIcon[i].clear();
                btnMachineIcon[i] = null;
            }
        }

        if (pbTextureBg != null) {
            pbTextureBg.dispose();
            pbTextureBg = null;
        }

        if (pbTextureKnob != null) {
            pbTextureKnob.dispose();
            pbTextureKnob = null;
        }

        if (pbTextureRegionBg != null) {
            pbTextureRegionBg.getTexture().dispose();
            pbTextureRegionBg = null;
        }

        if (pbTextureRegionKnob != null) {
            pbTextureRegionKnob.getTexture().dispose();
            pbTextureRegionKnob = null;
        }

        if (pbMachineDrawableBg != null) {
            pbMachineDrawableBg.getRegion().getTexture().dispose();
            pbMachineDrawableBg = null;
        }

        if (pbMachineDrawableKnob != null) {
            pbMachineDrawableKnob.getRegion().getTexture().dispose();
            pbMachineDrawableKnob = null;
        }

        if (pbStyle != null) {
            pbStyle = null;
        }

        if (pbMachineArray != null) {
            for (int i = 0; i < pbMachineArray.length; i++) {
                if (pbMachineArray[i] != null) {
                    pbMachineArray[i].clear();
                    pbMachineArray[i] = null;
                }
            }
            pbMachineArray = null;
        }
    }

    /**
     * Class Reference
     */
    private ClassicSlot game;
    /**
     * Holds every lobby button, icon and bar; input reaches it through the multiplexer built in
     * setInputProcessor.
     */
    private Stage stage;
    /**
     * Bonus countdown, deal countdown and the half-second re-enable task.
     */
    private Timer.Task mTimerTask, mTimerTaskDeal, mButtonEnabledTask;

    private Sprite lobbyBg, lobbyTopBar, lobbyBottomBar;
    private BitmapFont defaultFont;
    private GlyphLayout glyphLayout;
    private DecimalFormat myFormatter;
    private TextButton btnSetting, btnAchievement, btnLeaderBoard, btnBonus, bonusBlankBg, btnBalanceBg, btnGetChips, btnMoreFun, btnLeftArrow, btnRightArrow, btnDeal;
    private SpriteDrawable spriteDrawable[], spriteDrawablePressed[];
    /**
     * Eighteen slots, one for each entry of machineIconText.
     */
    private TextButton btnMachineIcon[] = new TextButton[18];

    /**
     * For scrolling Items
     */
    private int itemScrollIndex = 0;
    /**
     * Distance covered by the current slide or page jump; reset to 0 once it reaches the viewport
     * width.
     */
    private float moving_portion = 0;
    private boolean isMovingRight = false, isMovingLeft = false, isMoveToPageNumber = false;
    /**
     * With 18 machines these give the last page index 18 * 2 / (3 * 6) = 2 used by the arrows and
     * page jumps.
     */
    private int NO_OF_ITEM_ON_ONE_PAGE = 6;
    private int NO_OF_PAGES = 3;//Total Pages Of Item
    private int noOfMachine;
    /**
     * Shown balance; 5000 until Android preferences supply one.
     */
    private long totalDollarValue = 5000;
    /**
     * Public switch for the count-up in render; increementAmount clears it when done.
     */
    public boolean isstartIncrmnt;
    /**
     * isBounsActive true means the bonus can be claimed and its countdown text is hidden.
     */
    private boolean isBounsActive, isDealActive;
    private int bonusCounter = 0, dealCounter = 0;
    /**
     * Initial texts shown until the first countdown tick replaces them.
     */
    private String timeText = "01:00:00", dealTimeText = "30:00";
    /**
     * Separate Timer instances, so clearing one countdown leaves the other running.
     */
    private Timer timerForBonus = new Timer();
    private Timer timerForDeal = new Timer();
    /**
     * Count-up progress and target; incrementedAmount returns to 0 after each finished count-up.
     */
    private long incrementedAmount, bonusAmount;

    /**
     * For machines game Icon
     */
    private ProgressBar.ProgressBarStyle pbStyle;
    /**
     * Bar textures shared by every progress bar through pbStyle.
     */
    private Texture pbTextureBg, pbTextureKnob;
    private TextureRegion pbTextureRegionBg, pbTextureRegionKnob;
    private TextureRegionDrawable pbMachineDrawableBg, pbMachineDrawableKnob;

    /**
     * For screeenshot
     */
    public static Pixmap pixmapScreenShot;
    /**
     * For popups
     */
    private CongoPopup congoPopup;
    /**
     * Each popup field is non-null only while its popup is visible; render restores input once all
     * are null.
     */
    private FreeSpin freespin;
    private BribePopup bribePopup;
    private SettingPopup settingPopup;
    private GetChipsPopup getChipsPopup;
    private DealPopup dealPopup;
    /**
     * Set by checkIfImageUrlNotNull before a download starts.
     */
    public String dealImageUrl;
    /**
     * One-shot task from checkIfDealImageExists; nulled once the image is stored or no url exists.
     */
    private Timer.Task downloadDealImageTask;
    private SpecialBuyPopup specialBuyPopup;

    /**
     * Image names per icon; entries 2 to 15 are replaced by the matching machineIconTextOpen entry
     * when that machine unlocks.
     */
    private String machineIconText[] = {
            "sliding_icon.png",
            "megaslot_icon.png",
            "1_machine.png",
            "1_lock_machine.png",//Lock machine
            "3_machine.png",
            "2_lock_machine.png",//Lock machine
            "3_lock_machine.png",//Lock machine
            "6_machine.png",
            "4_lock_machine.png",//Lock machine
            "5_lock_machine.png",//Lock machine
            "9_lock_machine.png",//Lock machine
            "10_lock_machine.png",//Lock machine
            "11_lock_machine.png",//Lock machine
            "12_lock_machine.png",//Lock machine
            "13_lock_machine.png",//Lock machine
            "14_lock_machine.png",//Lock machine
            "6_lock_machine.png",//Lock machine
            "6_lock_machine.png",//Lock machine
    };

    /**
     * Unlocked image names, in the same order as machineIconText.
     */
    private String machineIconTextOpen[] = {
            "sliding_icon.png",
            "megaslot_icon.png",
            "1_machine.png",
            "2_machine.png",
            "3_machine.png",
            "4_machine.png",
            "5_machine.png",
            "6_machine.png",
            "7_machine.png",
            "8_machine.png",
            "9_machine.png",
            "10_machine.png",
            "11_machine.png",
            "12_machine.png",
            "13_machine.png",
            "14_machine.png",
            "6_lock_machine.png",
            "6_lock_machine.png"
    };

    /**
     * Unlock state per icon; a true entry hides that icon's bar. On Android indexes 2 to 15 may
     * switch to true when bets reach the unlock amount, and nothing in this class sets an entry
     * back to false.
     */
    private boolean isMachineUnlock[] = {
            true,//Sliding Diamond
            true,//Mega Slot
            true,//1
            false,
            true,
            false,
            false,
            true,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            true,
            true,
    };

    /**
     * Bar fill per icon in percent; filled only for indexes 2 to 15 on Android, the rest stay 0.
     */
    private float betPercentage[] = {
            0,//Sliding Diamond
            0,//Mega Slot
            0,//1
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
    };

    /**
     * One bar per icon, sized from machineIconText so it matches the 18 slots of btnMachineIcon.
     */
    private ProgressBar[] pbMachineArray = new ProgressBar[machineIconText.length];
    /**
     * Page requested by setMoveToPageNumber and passed to moveToLobbyPageNumber each frame.
     */
    private int lobbyPageNumber = 0;
    /**
     * Shared debounce flag for the header and footer buttons.
     */
    private boolean isButtonEnabled = true;
}
