/*
 * Shows a compact low-balance offer over a dimmed backdrop: a centered card chosen by page number,
 * two buy buttons, a close button and a See More button, all on a private Stage that takes over
 * input. The caller draws it in two passes: draw renders the sprites with its batch, then
 * drawButtons renders the stage. Buy clicks go to the Android interface with fixed product ids.
 * Close and See More both hide the popup, refresh the caller's balance and dispose everything.
 * They differ only in whether the caller is then asked to check its deal offer or to open the full
 * chip store.
 */
package com.org.rnf.classic.popups;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.org.rnf.classic.helper.SoundManager;
import com.org.rnf.classic.interfaces.AndroidActionResolver;
import com.org.rnf.classic.screen.GamePlayScreen;
import com.org.rnf.classic.screen.LobbyScreen;
import com.org.rnf.classic.screen.MegaSlotScreen;
import com.org.rnf.classic.screen.SlidingDiamondScreen;
import com.org.rnf.classic.states.State;
import com.org.rnf.classic.utils.UtilitiesCore;

public class LowChipsPopup{
    private Stage stage;
    private Sprite spLowChipsPopupBg,spTransparent;
    private AndroidActionResolver androidInterface;
    private State state;
    private ImageButton btnClose,btnSeeMore;
    /**
     * Only two offers are shown; onClick remaps their ids instead of using the array index.
     */
    private ImageButton[] btnBuyArray = new ImageButton[2];
    private boolean isLowChipsVisible=false;
    /**
     * Indexed by buyPageNumber - 1, so the page must be 1 to 5.
     */
    private String[] bgNameArray={"low_chips_offer1.png","low_chips_offer2.png","low_chips_offer3.png",
    "low_chips_offer4.png","low_chips_offer5.png"};
    /**
     * 1 lobby, 2 game play, 3 mega slot, 4 sliding diamond; state is cast to the matching screen
     * type.
     */
    private int callFrom;
    private int buyPageNumber=1;

    public LowChipsPopup(OrthographicCamera camera, AndroidActionResolver androidInterface, State state,int callFrom){
        this.state = state;
        this.callFrom=callFrom;
        this.androidInterface = androidInterface;
        stage = new Stage();
        // Routes all touches to this popup's stage while it is open.
        Gdx.app.getInput().setInputProcessor(stage);
       stage.getViewport().setCamera(camera);
       stage.getViewport().getCamera().update();
       if(Gdx.app.getType() == Application.ApplicationType.Android){
         buyPageNumber=androidInterface.getBuyPageNumber();
       }
         spTransparent = getSprite("other/trans_bg.png");
         spTransparent.setSize(camera.viewportWidth,camera.viewportHeight);
         // Dims the whole viewport behind the card.
         spTransparent.setAlpha(0.7f);
         spTransparent.setPosition(0f, 0f);
         spLowChipsPopupBg = getSprite("low_chips_popup/"+bgNameArray[buyPageNumber-1]);
         spLowChipsPopupBg.setSize(732f,378f);
         // Centers the 732 by 378 card; with a 1024 by 768 viewport it sits at (146, 195).
         spLowChipsPopupBg.setPosition((camera.viewportWidth-spLowChipsPopupBg.getWidth())/2f, (camera.viewportHeight-spLowChipsPopupBg.getHeight())/2f);
         // Places the two buttons at y = 380 and y = 275, 105 units apart.
         int xPos = 690;
         int yPos = 380;
         for(int i=0;i<btnBuyArray.length;i++){
                btnBuyArray[i] = createImageButton(getSpriteDrawable("getchips_drawable/get_chips_buy_btn_Yellow.png"), getSpriteDrawable("getchips_drawable/get_chips_buy_btn_yellow_selected.png"), 142f, 69f, xPos, yPos);
                stage.addActor(btnBuyArray[i]);
                yPos -= 105;
             }
         
          btnClose = createImageButton(getSpriteDrawable("getchips_drawable/get_chips_cross_btn.png"), getSpriteDrawablePressed("getchips_drawable/get_chips_cross_btn_pressed.png"), 79f, 79f, 840f, 525f);
          btnSeeMore = createImageButton(getSpriteDrawable("low_chips_popup/see_more_button.png"), getSpriteDrawablePressed("low_chips_popup/see_more_button.png"), 268f, 64f, 378f, 170f);

         // onClick attaches a listener to each of the four buttons, so all of them must exist
         // before this call.
         onClick();
         stage.addActor(btnClose);
         stage.addActor(btnSeeMore);

    }

    private void onClick(){ 
        btnClose.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                SoundManager.getInstance().playClickSound();
                // The flag is turned off before disposal because draw and drawButtons dereference
                // fields that dispose sets to null; callers must check the flag before drawing.
                setLowChipsPopupVisiblity(false);
                updatePurchaseAmount();
                showDealPopup();
                // Runs last because it disposes the stage that is delivering this click.
                dispose();
            }
        });

        btnSeeMore.addListener(new ClickListener(){
           @Override
           public void clicked(InputEvent event, float x, float y) {
            SoundManager.getInstance().playClickSound();
            setLowChipsPopupVisiblity(false);
            updatePurchaseAmount();
            // Asks the caller to open the full chip store instead of running a deal check.
            showGetChipsPopup();
            dispose();
            }
        });
                
        for(int i=0;i<btnBuyArray.length;i++){
              // Maps the two buttons to product ids 2 and 4, the same ids sent by the third and
              // fifth buttons of the full chip store.
              final int buttonId = i==0? 2: 4;
              btnBuyArray[i].addListener(new ClickListener(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                   SoundManager.getInstance().playClickSound();
                   if(Gdx.app.getType() == Application.ApplicationType.Android){
                     androidInterface.inappPurchaseClick(buttonId,buyPageNumber,0);
                    }                         
               }
            });
          }
        }

     /**
      * Only callFrom values 2 to 4 reach a screen; with a value of 1, See More only closes the
      * popup.
      */
     private void showGetChipsPopup(){
       if(callFrom == 2)
         ((GamePlayScreen)state).showGetChipsPopup();
       else if(callFrom == 3)
         ((MegaSlotScreen)state).showGetChipsPopup();
       else if(callFrom == 4)
         ((SlidingDiamondScreen)state).showGetChipsPopup();      
    }
    
    
    /**
     * Routes the same way as showGetChipsPopup: only values 2 to 4 reach a screen.
     */
    private void showDealPopup(){
     if(callFrom == 2)
        ((GamePlayScreen)state).checkDealPopupCondition();
     else if(callFrom == 3)
        ((MegaSlotScreen)state).checkDealPopupCondition();
     else if(callFrom == 4)
        ((SlidingDiamondScreen)state).checkDealPopupCondition();         
    }

    /**
     * All four caller types refresh their balance, including the lobby.
     */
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
        
    private ImageButton createImageButton(SpriteDrawable drawable ,SpriteDrawable drawablePressed ,float width, float height, float xPos, float yPos) {
        ImageButton imageButton = new ImageButton(drawable,drawablePressed);
        imageButton.setSize(width, height);
        imageButton.setPosition(xPos, yPos);
        return imageButton;
    }
    public void setLowChipsPopupVisiblity(boolean status) {
        isLowChipsVisible = status;
    }
    
    public boolean getLowChipsPopupVisiblity() {
        return isLowChipsVisible;
    }
    
    public void draw(SpriteBatch batch){
        // The backdrop is drawn first so the card appears over it.
        spTransparent.draw(batch);
        spLowChipsPopupBg.draw(batch);
    }
     /**
      * Call this after draw so the buttons appear on top of the card.
      */
     public void drawButtons() {
        stage.act();
        stage.draw();
    }
  
    private void dispose() {
        UtilitiesCore.disposeButtonTextures(btnClose, btnSeeMore);
        UtilitiesCore.disposeButtonTextures(btnBuyArray);
        // getSprite loads a new texture for each sprite, so each texture is freed on its own
        // before the reference is set to null.
        if(spLowChipsPopupBg != null){
            spLowChipsPopupBg.getTexture().dispose();
            spLowChipsPopupBg = null;
        }
        if(spTransparent != null){
            spTransparent.getTexture().dispose();
            spTransparent = null;
        }
        // clear removes the button's listeners and actions before the reference is dropped.
        if(btnClose != null){
            btnClose.clear();
            btnClose = null;
        }
        if(btnSeeMore != null){
            btnSeeMore.clear();
            btnSeeMore = null;
        }
        for(int i=0;i<btnBuyArray.length;i++){
          if(btnBuyArray[i] != null){
              btnBuyArray[i].clear();
              btnBuyArray[i] = null;
            }
          }
        // The stage is disposed last, after its actors have been cleared.
        if(stage != null){
          stage.dispose();
          stage = null;
      }
    }
    private Sprite getSprite(String drawablePath) {
        // Each call loads a new Texture and nothing is cached, so dispose must free every one.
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
        // The pressed look is the same image at 70% opacity; for See More this is the only visible
        // change on press.
        return new SpriteDrawable(getActiveSprite(sprite));
    }
     private Sprite getActiveSprite(Sprite pSprite) {
        Sprite sprite = pSprite;
        Color color = sprite.getColor();
        color.a = 0.7f;
        // setColor writes the tint into the sprite's vertices; changing the returned color on its
        // own is not enough.
        sprite.setColor(color);
        return sprite;
    }


}
