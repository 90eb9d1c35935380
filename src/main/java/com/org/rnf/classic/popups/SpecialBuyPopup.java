/*
 * Shows a special-offer overlay: a dimmed backdrop, one of five offer images chosen by a page
 * number, three buy buttons and a close button on its own Stage. On pages 4 and 5 it also runs a
 * once-a-second libGDX Timer counting down to the next local midnight and draws the remaining
 * time. Buy clicks go to the Android resolver with the button index and page; close clears the
 * visibility flag, asks the owning screen picked by callFrom to refresh its purchased balance,
 * then disposes. checkForShowSpecialPopUp decides separately, from the win against the bet and a
 * stored view count, whether the popup should be shown.
 */
package com.org.rnf.classic.popups;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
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
import com.org.rnf.classic.handler.GamePreferenceHandler;
import com.org.rnf.classic.helper.SoundManager;
import com.org.rnf.classic.screen.GamePlayScreen;
import com.org.rnf.classic.screen.LobbyScreen;
import com.org.rnf.classic.screen.MegaSlotScreen;
import com.org.rnf.classic.screen.SlidingDiamondScreen;
import com.org.rnf.classic.states.State;
import com.org.rnf.classic.utils.UtilitiesCore;

import java.util.Calendar;
import java.util.Date;

public class SpecialBuyPopup {
    private BitmapFont timeTextFont;
    /**
     * One entry per buy button; each index gets its own normal and pressed textures, released one
     * by one in dispose.
     */
    private SpriteDrawable[] btnBuyDrawable = new SpriteDrawable[3],
            btnBuyDrawablePressed = new SpriteDrawable[3];
    private ImageButton[] btnBuyArray = new ImageButton[3];
    private boolean isCongoVisible = false;

    /**
     * Shown only until the countdown computes the real remaining time.
     */
    private String timeText = "01:00:00";
    /**
     * Seconds counted by the timer task since the countdown was last scheduled; timertaskBonus
     * resets it to zero.
     */
    private int count = 0;
    private Timer.Task mTimerTask;
    private Timer timerForBonus = new Timer();

    /**
     * Indexed by buyPageNumber - 1, so the page must be 1 to 5; page 1 loads special_buy_1.png.
     */
    private String[] bgNameArray={
            "special_buy_1.png",
            "special_buy_2.png",
            "special_buy_3.png",
            "special_buy_4.png",
            "special_buy_5.png",
    };
    /**
     * Stays 1 off Android, so the first offer image is used and no countdown runs.
     */
    private int buyPageNumber=1;

    private OrthographicCamera camera;
    private State state;
    private Sprite spTransparent, spDealPopupBg;
    private ClassicSlot game;
    /**
     * 1 = LobbyScreen, 2 = GamePlayScreen, 3 = MegaSlotScreen, 4 = SlidingDiamondScreen; state
     * must be of the matching type for the cast in updatePurchaseAmount.
     */
    private int callFrom;
    private Stage stage;
    private ImageButton btnCross;
    private SpriteDrawable btnCrossDrawable, btnCrossDrawablePressed;

    public SpecialBuyPopup(ClassicSlot game,OrthographicCamera camera, State state,int callFrom) {
        this.camera=camera;
        this.state=state;
        this.game=game;
        this.callFrom=callFrom;
        stage = new Stage();
        Gdx.app.getInput().setInputProcessor(stage);
        stage.getViewport().setCamera(camera);
        stage.getViewport().getCamera().update();

        if (Gdx.app.getType() == Application.ApplicationType.Android) {
            buyPageNumber=game.androidResolver.getBuyPageNumber();
        }

        spTransparent = getSprite("other/trans_bg.png");
        spTransparent.setSize(camera.viewportWidth,camera.viewportHeight);
        spTransparent.setAlpha(0.7f);
        spTransparent.setPosition(0, 0);

        spDealPopupBg = getSprite("special_buy_popup/"+bgNameArray[buyPageNumber-1]);
        spDealPopupBg.setSize(946,667);
        spDealPopupBg.setPosition((camera.viewportWidth-spDealPopupBg.getWidth())/2,(camera.viewportHeight-spDealPopupBg.getHeight())/2);

        // Buttons sit at absolute x = 150, 445 and 740 with y = 110, not relative to the
        // background sprite.
        int xPos=150;int yPos=110;
        for(int i=0;i<btnBuyArray.length;i++){
            btnBuyDrawable[i] = getSpriteDrawable("getchips_drawable/get_chips_buy_btn_Yellow.png");
            btnBuyDrawablePressed[i] = getSpriteDrawable("getchips_drawable/get_chips_buy_btn_yellow_selected.png");
            btnBuyArray[i]=createImageButton(btnBuyDrawable[i], btnBuyDrawablePressed[i], 142, 69, xPos, yPos);
            stage.addActor(btnBuyArray[i]);
            xPos+=295;
        }

        btnCrossDrawable = getSpriteDrawable("dealpopup/deal_cross_button.png");
        btnCrossDrawablePressed = getSpriteDrawable("dealpopup/deal_cross_button_pressed.png");
        btnCross = new ImageButton(btnCrossDrawable, btnCrossDrawablePressed);
        btnCross.setSize(77, 77);
        btnCross.setPosition(930, 640);

        onClick();

        stage.addActor(btnCross);
        // Only pages above 3 get the font and countdown; elsewhere timeTextFont stays null, which
        // is why drawButtons checks the same condition before drawing text.
        if(buyPageNumber>3) {
            initFont();
            startBonusCounter();
        }

    }

    /**
     * Off Android buyPopupFreq stays 0, so this returns true only if the stored count is below
     * zero. Case 1 needs a win of at least 15 times the bet (bet 100: 1500 qualifies, 1499 does
     * not) and occur_wins not equal to freqOfAds - 1; case 2 needs a win from 3 to 10 times the
     * bet inclusive and occur_wins non-zero. Each true result increments and saves the count, so
     * once it reaches buyPopupFreq both cases return false; any other callFrom returns false.
     */
    public boolean checkForShowSpecialPopUp(int callFrom, long totalBet, long winAmt) {
        boolean isReturn=false;
        int showSaleViewCount=GamePreferenceHandler.getInstance().getShowSellViewCount();
        int buyPopupFreq=0,freqOfAds=0,occur_wins=0;
        if (Gdx.app.getType() == Application.ApplicationType.Android) {
            occur_wins=game.androidResolver.getNoGamesShowAdvert();
        }
        switch (callFrom){
            case 1: // big win check
                if (Gdx.app.getType() == Application.ApplicationType.Android) {
                    buyPopupFreq=game.androidResolver.getServerBuyPopupFreq();
                    freqOfAds=game.androidResolver.getServerFrequencyOfAds();
                }
                // 15X + popup
                if (showSaleViewCount < buyPopupFreq &&
                        occur_wins!=freqOfAds-1 && winAmt >= 15 * totalBet) {
                    showSaleViewCount++;
                    GamePreferenceHandler.getInstance().setShowSellViewCount(showSaleViewCount);
                    isReturn=true;
                }
                break;
            case 2:
                if (Gdx.app.getType() == Application.ApplicationType.Android) {
                    buyPopupFreq=game.androidResolver.getServerBuyPopupFreq();
                    game.androidResolver.getServerFrequencyOfAds();
                }
                // 3X to 10X popup
                if (showSaleViewCount < buyPopupFreq &&
                        occur_wins!=0 && winAmt <= 10 * totalBet && winAmt >= 3 * totalBet) {
                    showSaleViewCount++;
                    GamePreferenceHandler.getInstance().setShowSellViewCount(showSaleViewCount);
                    isReturn=true;
                }
                break;
        }
        return isReturn;
    }

    private void initFont() {
        FileHandle textFontFile = Gdx.files.internal("fonts/congo_text_font.TTF");

        FreeTypeFontGenerator freeTypeFontGenerator = new FreeTypeFontGenerator(textFontFile);

        // Generated at size 160 and scaled by 0.2, giving text about 32 units tall.
        timeTextFont = UtilitiesCore.generateFont(freeTypeFontGenerator, 160);
        timeTextFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        timeTextFont.getData().setScale(0.2f, 0.2f);
        timeTextFont.setColor(new Color(0xffffffff));

    }

    /**
     * Sets a copy of the current time to 00:00:00 and adds one day, giving the next midnight; at
     * 22:30:00 the gap is 5400 seconds, shown as 1 hour, 30 minutes, 0 seconds.
     */
    private void startBonusCounter() {
        long timeNow = Calendar.getInstance().getTimeInMillis();
        Calendar last = Calendar.getInstance();
        last.setTime(new Date());
        last.set(Calendar.HOUR_OF_DAY, 0);
        last.set(Calendar.MINUTE, 0);
        last.set(Calendar.SECOND, 0);
        last.add(Calendar.DATE, 1);
        long timeDiff = last.getTimeInMillis() - timeNow;
        // Subtracting count keeps the text in step if a countdown was already running;
        // timertaskBonus then resets count to zero.
        int totaltime1 = (int) (timeDiff / 1000) - count;
        timeText = UtilitiesCore.getHours(totaltime1) + ":" + UtilitiesCore.getminutes(totaltime1) + ":" + UtilitiesCore.getSeconds(totaltime1);
        timertaskBonus(timeDiff);
    }

    /**
     * The task runs at once and then every second; it increments count first, so the first tick
     * already shows one second less. When the remainder reaches zero it stops the timer, leaving
     * the last positive text on screen.
     */
    private void timertaskBonus(final long timeDiff) {
        count = 0;
        mTimerTask = new Timer.Task() {
            @Override
            public void run() {
                count++;
                int totaltime1 = (int) (timeDiff / 1000) - count;
                if (totaltime1 > 0) {
                    timeText = UtilitiesCore.getHours(totaltime1) + ":" + UtilitiesCore.getminutes(totaltime1) + ":" + UtilitiesCore.getSeconds(totaltime1);
                } else {
                    timerForBonus.clear();
                    mTimerTask.cancel();
                }
            }
        };
        timerForBonus.scheduleTask(mTimerTask, 0, 1);
    }

    /**
     * Restarts from the wall clock, so time passed while the app was paused is reflected; the old
     * task is cancelled first so two tasks never tick the same count.
     */
    public void startBonusAfterResume(){
        if (mTimerTask != null && mTimerTask.isScheduled()) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        startBonusCounter();
    }

    private void onClick() {
        for(int i=0;i<btnBuyArray.length;i++) {
            // A final copy per iteration lets each listener report its own index, 0 to 2.
            final int buttonId=i;
            btnBuyArray[i].addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    SoundManager.getInstance()
                            .playClickSound();
                    if (Gdx.app.getType() == Application.ApplicationType.Android) {
                        game.androidResolver.inappPurchaseClick(buttonId, buyPageNumber, 0);
                    }
                }
            });
        }


        btnCross.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                SoundManager.getInstance()
                        .playClickSound();
                // Order matters: the flag is cleared and the owner's balance refreshed while the
                // popup still exists, then everything is released.
                setSpecialBuyPopupVisiblity(false);
                updatePurchaseAmount();
                dispose();
            }
        });
    }

    private void updatePurchaseAmount() {
        // A callFrom outside 1 to 4 refreshes nothing.
        if(callFrom == 1){
            ((LobbyScreen)state).updatePurchasedBalance();
        }else if(callFrom == 2){
            ((GamePlayScreen)state).updatePurchasedBalance();
        }else if(callFrom == 3){
            ((MegaSlotScreen)state).updatePurchasedBalance();
        }else if(callFrom == 4){
            ((SlidingDiamondScreen)state).updatePurchasedBalance();
        }
    }

    public void setSpecialBuyPopupVisiblity(boolean status) {
        isCongoVisible = status;
    }

    public boolean getSpecialBuyPopupVisiblity() {
        return isCongoVisible;
    }

    public void draw(SpriteBatch batch) {
        spTransparent.draw(batch);
        spDealPopupBg.draw(batch);
    }

    /**
     * drawText calls begin and end on the batch itself, so call this when the batch is not already
     * drawing.
     */
    public void drawButtons(SpriteBatch batch) {
        if(buyPageNumber>3) {
            drawText(batch);
        }
        stage.act();
        stage.draw();
    }

    private void drawText(SpriteBatch batch) {
        GlyphLayout glyphLayout = new GlyphLayout();
        glyphLayout.setText(timeTextFont, timeText);
        batch.begin();
        // Left-aligned in a 140-wide box at absolute position 535, 580.
        timeTextFont.draw(batch, timeText, 535, 580, 140, Align.left, true);
        batch.end();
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

    private ImageButton createImageButton(SpriteDrawable drawable, SpriteDrawable drawablePressed, float width, float height, float xPos, float yPos) {
        ImageButton imageButton = new ImageButton(drawable, drawablePressed);
        imageButton.setSize(width, height);
        imageButton.setPosition(xPos, yPos);
        return imageButton;
    }

    /**
     * The task is cancelled before the timer is cleared, so no later tick writes timeText after
     * the resources are gone.
     */
    public void dispose() {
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
        if (spDealPopupBg != null) {
            spDealPopupBg.getTexture().dispose();
            spDealPopupBg = null;
        }
        UtilitiesCore.disposeButtonTextures(btnCross);
        for(int i=0;i<btnBuyArray.length;i++){
            if (btnBuyDrawable[i] != null) {
                btnBuyDrawable[i].getSprite().getTexture().dispose();
                btnBuyDrawable[i] = null;
            }
            if (btnBuyDrawablePressed[i] != null) {
                btnBuyDrawablePressed[i].getSprite().getTexture().dispose();
                btnBuyDrawablePressed[i] = null;
            }
            if (btnBuyArray[i] != null) {
                btnBuyArray[i].clear();
                btnBuyArray[i] = null;
            }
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
