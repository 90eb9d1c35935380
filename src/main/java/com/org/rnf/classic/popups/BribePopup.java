/*
 * Shows a modal prompt over the lobby: a dimmed full-screen backdrop and a centred panel are drawn
 * with the caller's SpriteBatch, and two image buttons live in the popup's own scene2d Stage,
 * which the constructor makes the input processor. The caller keeps the popup on screen through
 * the visibility flag, which starts false and must be set by the caller, and each frame calls draw
 * and then drawButtons. Either button clears the flag and disposes every texture and the stage, so
 * neither draw method may run after a click. The rating button also sets the shared Assets bribe
 * flag, and on Android it credits the stored balance.
 */
package com.org.rnf.classic.popups;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.org.rnf.classic.game.ClassicSlot;
import com.org.rnf.classic.handler.Assets;
import com.org.rnf.classic.helper.SoundManager;
import com.org.rnf.classic.screen.LobbyScreen;

public class BribePopup {

    private boolean isBribePopupVisible=false;
    private OrthographicCamera camera;
    private LobbyScreen lobbyScreen;
    private ClassicSlot game;

    private Stage stage;

    private Sprite spTransparent;
    private Sprite spBribePopupBg;

    private SpriteDrawable btn5StarDrawable;
    private SpriteDrawable btn5StarDrawablePressed;
    private ImageButton btn5Star;

    private SpriteDrawable btnCrossDrawable;
    private SpriteDrawable btnCrossDrawablePressed;
    private ImageButton btnCross;

    public BribePopup(OrthographicCamera camera, LobbyScreen lobbyScreen, ClassicSlot game) {
        this.camera = camera;
        this.lobbyScreen = lobbyScreen;
        this.game = game;

        stage = new Stage();
        // Replaces the current input processor with this stage; nothing in this class restores the
        // previous one.
        Gdx.app.getInput().setInputProcessor(stage);

        // Gives the stage the same camera as the sprites, so button coordinates share the
        // backdrop's world space.
        stage.getViewport().setCamera(camera);
        stage.getViewport().getCamera().update();

        spTransparent = getSprite("other/trans_bg.png");
        // Covers the whole viewport at 70% opacity to dim whatever is rendered underneath.
        spTransparent.setSize(camera.viewportWidth,camera.viewportHeight);
        spTransparent.setAlpha(0.7f);
        spTransparent.setPosition(0,0);

        spBribePopupBg = getSprite("bribe_popup_drawable/bribe_popup_bg1.png");
        spBribePopupBg.setSize(800,458);
        // Centres the 800×458 panel; for a 1280×720 viewport this gives (240, 131).
        spBribePopupBg.setPosition((camera.viewportWidth-spBribePopupBg.getWidth())/2,(camera.viewportHeight-spBribePopupBg.getHeight())/2);

        btn5StarDrawable = getSpriteDrawable("bribe_popup_drawable/bribe_popup_5star_btn.png");
        // Loads the same image as the normal state, so the button shows no pressed change; it is
        // still a separate Texture and is disposed separately.
        btn5StarDrawablePressed = getSpriteDrawable("bribe_popup_drawable/bribe_popup_5star_btn.png");
        btn5Star = new ImageButton(btn5StarDrawable,btn5StarDrawablePressed);
        btn5Star.setSize(330,85);
        // Centred horizontally at a fixed height of 125 world units.
        btn5Star.setPosition((camera.viewportWidth-btn5Star.getWidth())/2, 125);
        stage.addActor(btn5Star);

        btnCrossDrawable = getSpriteDrawable("setting_drawable/setting_cross_btn.png");
        btnCrossDrawablePressed = getSpriteDrawable("setting_drawable/setting_cross_btn_pressed.png");
        btnCross = new ImageButton(btnCrossDrawable,btnCrossDrawablePressed);
        btnCross.setSize(70, 70);
        // Fixed world coordinates that do not follow the viewport size, unlike the centred
        // elements.
        btnCross.setPosition(860f,570f);

        stage.addActor(btn5Star);
        stage.addActor(btnCross);

        // Listeners are attached only after both buttons exist, since onClick dereferences them.
        onClick();
    }

    private void onClick() {

        btn5Star.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Reward the player for rating the app, then open the store page
                if(Gdx.app.getType()== Application.ApplicationType.Android) {
                    // Reads the stored balance and writes it back raised by 1000, so 5000 becomes
                    // 6000; this and the two calls after it run only on Android.
                    game.androidResolver.setBalanceIntoPref(game.androidResolver.getBalanceFromPref() + 1000L);
                    game.androidResolver.setAppRated(true);
                    game.androidResolver.moveToPlayStore();
                }
                SoundManager.getInstance().playClickSound();
                // Set on every platform, even where the Android block was skipped.
                Assets.getInstance().isBribeActive = true;
                setBribePopupVisiblity(false);
                // Runs after the flag is cleared; from here the sprites, drawables and stage
                // fields are null.
                dispose();
            }
        });

        btnCross.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                SoundManager.getInstance().playClickSound();
                setBribePopupVisiblity(false);
                dispose();
            }
        });
    }

    public void setBribePopupVisiblity(boolean status){
        isBribePopupVisible=status;
    }

    public boolean getBribePopupVisiblity(){
        return isBribePopupVisible;
    }

    public void draw(SpriteBatch batch){
        spTransparent.draw(batch);
        spBribePopupBg.draw(batch);
    }

    public void drawButtons(SpriteBatch batch){
        // act advances actor actions before draw renders the buttons through the stage's own batch
        // and the shared camera.
        stage.act();
        stage.draw();
    }

    private Sprite getSprite(String drawablePath){
        // Every call creates a new Texture owned by this popup and released in dispose; the linear
        // filter smooths the stretching that setSize applies.
        Sprite sprite = new Sprite(new Texture(drawablePath));
        sprite.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return sprite;
    }

    private SpriteDrawable getSpriteDrawable(String drawablePath){
        Sprite sprite = new Sprite(new Texture(drawablePath));
        sprite.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return new SpriteDrawable(sprite);
    }

    /**
     * Each field is checked for null and then nulled, so a repeated call does nothing; clear
     * removes the buttons' listeners and actions, and stage.dispose frees the stage's batch.
     */
    private void dispose(){

        if(spTransparent !=null){
            spTransparent.getTexture().dispose();
            spTransparent = null;
        }

        if(spBribePopupBg !=null){
            spBribePopupBg.getTexture().dispose();
            spBribePopupBg = null;
        }

        if(btn5StarDrawable !=null){
            btn5StarDrawable.getSprite().getTexture().dispose();
            btn5StarDrawable = null;
        }

        if(btn5StarDrawablePressed !=null){
            btn5StarDrawablePressed.getSprite().getTexture().dispose();
            btn5StarDrawablePressed = null;
        }

        if(btn5Star !=null){
            btn5Star.clear();
            btn5Star = null;
        }

        if(btnCrossDrawable !=null){
            btnCrossDrawable.getSprite().getTexture().dispose();
            btnCrossDrawable = null;
        }

        if(btnCrossDrawablePressed !=null){
            btnCrossDrawablePressed.getSprite().getTexture().dispose();
            btnCrossDrawablePressed = null;
        }

        if(btnCross !=null){
            btnCross.clear();
            btnCross = null;
        }
        if(stage !=null){
            stage.dispose();
            stage=null;
        }
    }
}
