/*
 * Shows a full-screen chip store over a dimmed backdrop: a background chosen by page number, seven
 * buy buttons and a close button, all on a private Stage that takes over input. The owning screen
 * draws it in two passes: draw renders the sprites and countdown with the screen's SpriteBatch,
 * then drawButtons renders the stage. Buy clicks go to the Android interface with the button index
 * and page number. On pages 4 and 5 a libGDX Timer writes a countdown to local midnight into
 * timeText, which draw renders. Closing hides the popup, lets the calling screen refresh its
 * balance and deal offer, then frees every resource.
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
import com.org.rnf.classic.helper.SoundManager;
import com.org.rnf.classic.interfaces.AndroidActionResolver;
import com.org.rnf.classic.screen.GamePlayScreen;
import com.org.rnf.classic.screen.LobbyScreen;
import com.org.rnf.classic.screen.MegaSlotScreen;
import com.org.rnf.classic.screen.SlidingDiamondScreen;
import com.org.rnf.classic.states.State;
import com.org.rnf.classic.utils.UtilitiesCore;

import java.util.Calendar;
import java.util.Date;

public class GetChipsPopup{
    private Stage stage;
    private Sprite spGetChipsPopupBg,spTransparent;
    private AndroidActionResolver androidInterface;
    private State state;
    private ImageButton btnClose;
    /**
     * The index in this array is the purchase id sent to inappPurchaseClick, so order matters:
     * slot 0 is the top button.
     */
    private ImageButton[] btnBuyArray = new ImageButton[7];
    private boolean isCongoVisible=false;
    /**
     * Indexed by buyPageNumber - 1, so the page number must be 1 to 5; for example, page 4 loads
     * get_chips_bg_4.png.
     */
    private String[] bgNameArray={"get_chips_bg_1.png","get_chips_bg_2.png","get_chips_bg_3.png",
    "get_chips_bg_4.png","get_chips_bg_5.png"};
    /**
     * Picks the screen type that state is cast to: 1 lobby, 2 game play, 3 mega slot, 4 sliding
     * diamond; any other value makes the callbacks do nothing.
     */
    private int callFrom;
    /**
     * Stays 1 on non-Android platforms; on Android it is read from androidInterface once, in the
     * constructor.
     */
    private int buyPageNumber=1;
    private BitmapFont timeTextFont;
    private String timeText = "01:00:00";
    private Timer.Task mTimerTask;
    /**
     * Seconds elapsed since the countdown started; each tick subtracts it from the fixed starting
     * difference.
     */
    private int count = 0;
    private Timer timerForBonus = new Timer();

    public GetChipsPopup(OrthographicCamera camera, AndroidActionResolver androidInterface, State state,int callFrom){
        this.state = state;
        this.callFrom=callFrom;
        this.androidInterface = androidInterface;
        stage = new Stage();
        // All input now goes to this popup's stage, so the screen behind it no longer receives
        // touches while the popup is open.
        Gdx.app.getInput().setInputProcessor(stage);
       // Sharing the caller's camera keeps button coordinates in the same world units as the
       // background sprites.
       stage.getViewport().setCamera(camera);
       stage.getViewport().getCamera().update();
       if(Gdx.app.getType() == Application.ApplicationType.Android){
         buyPageNumber=androidInterface.getBuyPageNumber();
       }
         spTransparent = getSprite("other/trans_bg.png");
         spTransparent.setSize(camera.viewportWidth,camera.viewportHeight);
         spTransparent.setPosition(0, 0);
         spGetChipsPopupBg = getSprite("getchips_drawable/"+bgNameArray[buyPageNumber-1]);
         spGetChipsPopupBg.setSize(camera.viewportWidth,camera.viewportHeight);
         spGetChipsPopupBg.setPosition(0, 0);
         // Buttons are stacked downward 90 units apart from y = 582: 582, 492, 402 and so on, down
         // to 42 for the seventh.
         int xPos = 838;
         int yPos = 582;
         for(int i=0;i<btnBuyArray.length;i++){
               btnBuyArray[i] =  createImageButton(getSpriteDrawable("getchips_drawable/get_chips_buy_btn_Yellow.png"), getSpriteDrawable("getchips_drawable/get_chips_buy_btn_yellow_selected.png"), 142f, 69f, xPos, yPos);
               stage.addActor(btnBuyArray[i]);
          yPos -= 90;
         }
         btnClose = createImageButton(getSpriteDrawable("getchips_drawable/get_chips_cross_btn.png"), getSpriteDrawablePressed("getchips_drawable/get_chips_cross_btn_pressed.png"), 79f, 79f, 945f, 675f);
         // onClick dereferences the close button and every buy button, so all of them must be
         // created before this call.
         onClick();
         stage.addActor(btnClose);
         // Only pages 4 and 5 show a countdown, and the font and timer are created only here; draw
         // uses the same test, so it never touches a null timeTextFont.
         if(buyPageNumber>3){
             initFont();
             startBonusCounter();
         }
    }
    private void initFont(){
        FileHandle textFontFile=Gdx.files.internal("fonts/congo_text_font.TTF");
        // Glyphs are rasterised at size 160 and drawn at scale 0.15, about 24 units tall, with
        // linear filtering so the scaled-down text stays smooth.
        timeTextFont = UtilitiesCore.generateFont(new FreeTypeFontGenerator(textFontFile), 160);
        timeTextFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        timeTextFont.getData().setScale(0.15f, 0.15f);
        timeTextFont.setColor(new Color(0xffffffff));
       
    }
    private void startBonusCounter(){
       // Finds the time left until the next local midnight: today's date with hour, minute and
       // second set to zero, plus one day. At 22:30:00 this gives 5,400,000 ms, or 5400 seconds,
       // which the UtilitiesCore helpers split into hours, minutes and seconds.
       long timeNow = Calendar.getInstance().getTimeInMillis();
        Calendar last = Calendar.getInstance();
        last.setTime(new Date());
        last.set(Calendar.HOUR_OF_DAY, 0);
        last.set(Calendar.MINUTE, 0);
        last.set(Calendar.SECOND,0);
        last.add(Calendar.DAY_OF_MONTH,1);
        final long timeDiff = last.getTimeInMillis() - timeNow;
        // count is still 0 on the first call, so this is the full number of seconds remaining;
        // integer division drops the partial second.
        int totaltime1 = (int) (timeDiff / 1000) - count;
        timeText = UtilitiesCore.getHours(totaltime1) + ":"+ UtilitiesCore.getminutes(totaltime1) + ":"+ UtilitiesCore.getSeconds(totaltime1);
       timertaskBonus(timeDiff);
    }
    private void timertaskBonus(final long timeDiff) {
        // Resetting count makes every tick measure from the timeDiff captured here, not from an
        // earlier run.
        count = 0;
        mTimerTask = new Timer.Task() {
          @Override
          public void run() {
           count++;
           // The remaining time is recomputed from the original difference each tick rather than
           // decremented; for example, 5400 - 3 = 5397 after the third tick.
           int totaltime1 = (int) (timeDiff / 1000) - count;
           if (totaltime1 > 0){
                timeText = UtilitiesCore.getHours(totaltime1) + ":"+ UtilitiesCore.getminutes(totaltime1) + ":"+ UtilitiesCore.getSeconds(totaltime1);
               } else{
                 // At zero or below, the text keeps its last value and the task stops repeating.
                 timerForBonus.clear();
                 mTimerTask.cancel();
            }
      }
        };
            // Runs at once and then every second, until the task is cancelled or the timer is
            // cleared.
            timerForBonus.scheduleTask(mTimerTask,0,1);
     }
    private void onClick(){ 
        btnClose.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                SoundManager.getInstance().playClickSound();
                // The flag is turned off before dispose because draw and drawButtons dereference
                // fields that dispose sets to null; callers must check the flag before drawing.
                setGetChipsPopupVisiblity(false);
                updatePurchaseAmount();
                showDealPopup();
                // Runs last, after the screen callbacks, because it destroys the stage that is
                // delivering this click.
                dispose();
            }
        });
        for(int i=0;i<btnBuyArray.length;i++){
              final int buttonId=i;
              btnBuyArray[i].addListener(new ClickListener(){
                  @Override
                  public void clicked(InputEvent event, float x, float y) {
                      SoundManager.getInstance().playClickSound();
                       if(Gdx.app.getType() == Application.ApplicationType.Android){
                       // The button index 0 to 6 identifies the product and is sent together with
                       // the current page number.
                       androidInterface.inappPurchaseClick(buttonId,buyPageNumber,0);
                    }                         
                }
            });
        }
    }
    private void showDealPopup(){
     // state must be the screen type that matches callFrom, or the cast throws ClassCastException.
     if(callFrom == 1)
        ((LobbyScreen)state).checkDealPopupCondition();
     else if(callFrom == 2)
        ((GamePlayScreen)state).checkDealPopupCondition();
     else if(callFrom == 3)
        ((MegaSlotScreen)state).checkDealPopupCondition();
     else if(callFrom == 4)
        ((SlidingDiamondScreen)state).checkDealPopupCondition();         
    }
    private void updatePurchaseAmount(){
     if(callFrom == 1)
        ((LobbyScreen)state).updatePurchasedBalance();
     else if(callFrom == 2)
       ((GamePlayScreen)state).updatePurchasedBalance();
     else if(callFrom == 3)
        ((MegaSlotScreen)state).updatePurchasedBalance();
     else if(callFrom == 4)
        ((SlidingDiamondScreen)state).updatePurchasedBalance();     
    }
        
    /**
     * The position is the bottom-left corner, in the shared camera's units.
     */
    private ImageButton createImageButton(SpriteDrawable drawable ,SpriteDrawable drawablePressed ,float width, float height, float xPos, float yPos) {
        ImageButton imageButton = new ImageButton(drawable,drawablePressed);
        imageButton.setSize(width, height);
        imageButton.setPosition(xPos, yPos);
        return imageButton;
    }
    public void setGetChipsPopupVisiblity(boolean status) {
        isCongoVisible = status;
    }
    
    public boolean getGetChipsPopupVisiblity() {
        return isCongoVisible;
    }
    
    public void draw(SpriteBatch batch){
        spTransparent.draw(batch);
        spGetChipsPopupBg.draw(batch);
        if(buyPageNumber>3){
          drawText(batch);
        }
         
    }
     /**
      * Call this after draw so the buttons appear above the background sprites.
      */
     public void drawButtons() {
        stage.act();
        stage.draw();
    }
    
    
    private void drawText(SpriteBatch batch){
         GlyphLayout glyphLayout=new GlyphLayout();
         glyphLayout.setText(timeTextFont, timeText);
         // Drawn at the fixed world position (135, 706), left-aligned and wrapped within a width
         // of 200 units.
         timeTextFont.draw(batch, timeText, 135, 706, 200, Align.left, true);
     }
    
    /**
     * Stops the countdown, then frees the background and button textures, the font and the stage.
     * Each button is cleared of its listeners and actions before the reference is dropped.
     */
    private void dispose() {
        // Stopping the timer first keeps a pending tick from writing timeText after the popup is
        // gone.
        timerForBonus.clear();
        UtilitiesCore.disposeButtonTextures(btnClose);
        UtilitiesCore.disposeButtonTextures(btnBuyArray);
        if(spGetChipsPopupBg != null){
            // getSprite loads a new texture for every sprite, so disposing this one does not
            // affect any other sprite.
            spGetChipsPopupBg.getTexture().dispose();
            spGetChipsPopupBg = null;
        }
        if(spTransparent != null){
            spTransparent.getTexture().dispose();
            spTransparent = null;
        }
        if(btnClose != null){
            btnClose.clear();
            btnClose = null;
        }
        for(int i=0;i<btnBuyArray.length;i++){
          if(btnBuyArray[i] != null){
              btnBuyArray[i].clear();
              btnBuyArray[i] = null;
            }
          }
        if(timeTextFont != null){
            timeTextFont.dispose();
            timeTextFont = null;
        }
        if(stage != null){
          stage.dispose();
          stage = null;
      }
    }
    private Sprite getSprite(String drawablePath) {
        // Each call loads a new Texture and nothing is cached, so every sprite's texture must be
        // freed on its own.
        Sprite sprite = new Sprite(new Texture(drawablePath));
        sprite.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        return sprite;
    }
   
   
    private SpriteDrawable getSpriteDrawable(String drawablePath){
        Sprite sprite = new Sprite(new Texture(drawablePath));
        sprite.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        return new SpriteDrawable(sprite);
        
    }
    
    private SpriteDrawable getSpriteDrawablePressed(String drawablePath){
        Sprite sprite = new Sprite(new Texture(drawablePath));
        sprite.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        // The pressed state is the same image drawn at 70% opacity.
        return new SpriteDrawable(getActiveSprite(sprite));
    }
     private Sprite getActiveSprite(Sprite pSprite) {
    Sprite sprite = pSprite;
    Color color = sprite.getColor();
    // Only alpha changes; setColor is the call that writes the tint into the sprite's vertices.
    color.a = 0.7f;
    sprite.setColor(color);
    return sprite;
}


}
