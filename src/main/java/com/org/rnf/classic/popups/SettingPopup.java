/*
 * Builds a settings overlay made of a dimmed full-screen backdrop, a centred panel, a line of text
 * with the device ID, and three scene2d buttons (close, music toggle, send) on the popup's own
 * Stage. The constructor makes that Stage the input processor, so clicks go to these buttons while
 * the popup is open. The owner calls draw(batch) inside an already begun batch for the sprites and
 * text, and drawButtons() for the Stage. The close button clears the visibility flag and disposes
 * everything, so the owner must check getSettingVisiblityStatus() before drawing again.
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
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.org.rnf.classic.game.ClassicSlot;
import com.org.rnf.classic.utils.UtilitiesCore;
import com.org.rnf.classic.handler.GamePreferenceHandler;
import com.org.rnf.classic.helper.SoundManager;

public class SettingPopup {
    private boolean isSettingVisible = false;
    private String msg="ID : ADW6743829";
    private BitmapFont normalFont;
    private ClassicSlot game;
    private Stage stage;
    private Sprite spTrans, spSettingBg;
    private TextButton btnCross,btnSend;
    private TextButton.TextButtonStyle onStyle, offStyle;
    private TextButton btnMusic;

    public SettingPopup(ClassicSlot game, OrthographicCamera camera, BitmapFont font) {

        this.game=game;
        stage = new Stage();
        // This replaces whatever input processor was set before, so the screen underneath gets no
        // input until another processor is set.
        Gdx.app.getInput().setInputProcessor(stage);
        stage.getViewport().setCamera(camera);
        stage.getViewport().getCamera().update();
        spTrans =  getSprite("other/trans_bg.png");
        // The backdrop covers the whole viewport at 70% opacity, dimming the screen behind the
        // panel.
        spTrans.setSize(camera.viewportWidth,camera.viewportHeight);
        spTrans.setAlpha(0.7f);
        spTrans.setPosition(0, 0);

        spSettingBg = getSprite("setting_drawable/settings_bg.png");
        spSettingBg.setSize(650,459);
        // Centres the panel, e.g. in a 1280 by 720 viewport x = (1280 - 650) / 2 = 315 and y =
        // (720 - 459) / 2 = 130.5.
        spSettingBg.setPosition((camera.viewportWidth - spSettingBg.getWidth()) / 2,(camera.viewportHeight - spSettingBg.getHeight()) / 2);

        btnCross=new TextButton("",
                new TextButton.TextButtonStyle(getSpriteDrawable("setting_drawable/setting_cross_btn.png"),
                getSpriteDrawable("setting_drawable/setting_cross_btn_pressed.png"),null,font));
        btnCross.setSize(80, 100);
        // Pulls the button back by three quarters of its size from the panel's top-right corner: x
        // = panel x + 650 - 60, y = panel top - 75, so it sticks out 20 units right and 25 units
        // up.
        btnCross.setPosition(
                spSettingBg.getX()+spSettingBg.getWidth()-btnCross.getWidth()/2-btnCross.getWidth()/4,
                spSettingBg.getY()+spSettingBg.getHeight()-btnCross.getHeight()/2-btnCross.getHeight()/4);

        // Both toggle styles are kept as fields so the music listener can swap them; each uses the
        // same image for up and down, so the toggle shows no pressed state.
        onStyle=new TextButton.TextButtonStyle(getSpriteDrawable("setting_drawable/setting_toggle_on_btn.png"),
                getSpriteDrawable("setting_drawable/setting_toggle_on_btn.png"), null, font);
        offStyle=new TextButton.TextButtonStyle(getSpriteDrawable("setting_drawable/setting_toggle_off_btn.png"),
                    getSpriteDrawable("setting_drawable/setting_toggle_off_btn.png"), null, font);

        // The starting look follows the stored music preference.
        btnMusic=new TextButton("", GamePreferenceHandler.getInstance().getMusicStatus() ? onStyle : offStyle);
        btnMusic.setSize(200, 83);
        btnMusic.setPosition(spSettingBg.getX()+420,
                spSettingBg.getY()+205);

        btnSend=new TextButton("", new TextButton.TextButtonStyle(getSpriteDrawable("setting_drawable/setting_send_btn.png"),
                getSpriteDrawable("setting_drawable/setting_send_btn_pressed.png"), null, font));
        btnSend.setSize(208, 83);
        btnSend.setPosition(spSettingBg.getX()+420,
                spSettingBg.getY()+75);

        // show the device's unique id
        if (Gdx.app.getType() == Application.ApplicationType.Android) {
            // On other platforms msg keeps its initial value.
            msg="ID : " + game.androidResolver.getUniqueId();
        }

        stage.addActor(btnCross);
        stage.addActor(btnMusic);
        stage.addActor(btnSend);

        onClickListners();
        // initFont runs here so normalFont exists before the first draw call uses it.
        initFont();
    }

    /**
     * Generates the text font from a TrueType file at size 200 and scales it by 0.14, giving
     * glyphs about 28 units tall; linear filtering keeps the downscaled text smooth.
     */
    private void initFont() {
        FileHandle fontFile = Gdx.files.internal("fonts/framd.ttf");
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(fontFile);
        FileHandle nums_font = Gdx.files.internal("fonts/DS-DIGI.TTF");
        FreeTypeFontGenerator numsFontGenerator = new FreeTypeFontGenerator(nums_font);
        // No font is made from this generator, so it is released at once.
        numsFontGenerator.dispose();

        normalFont = new BitmapFont();
        normalFont.dispose();
        normalFont = UtilitiesCore.generateFont(generator, 200);
        normalFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        normalFont.getData().setScale(0.14f, 0.14f);
        normalFont.setColor(Color.WHITE);
    }

    private void onClickListners() {
        btnCross.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                SoundManager.getInstance().playClickSound();
                // The flag is cleared before dispose, so an owner that checks it will stop calling
                // draw on the released resources.
                setSettingVisiblity(false);
                dispose();
            }
        });

        btnMusic.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                SoundManager.getInstance().playClickSound();
                // The stored preference is re-read on every click, so the button style, the
                // preference and the lobby music always change together.
                if (GamePreferenceHandler.getInstance().getMusicStatus()) {
                    GamePreferenceHandler.getInstance().setMusicStatus(false);
                    btnMusic.setStyle(offStyle);
                    SoundManager.getInstance().stopLobbyMusic();
                } else {
                    GamePreferenceHandler.getInstance().setMusicStatus(true);
                    btnMusic.setStyle(onStyle);
                    SoundManager.getInstance().startLobbyBgMusic();

                }
            }
        });
        btnSend.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                SoundManager.getInstance().playClickSound();
                // On non-Android platforms this button only plays the click sound.
                if (Gdx.app.getType() == Application.ApplicationType.Android) {
                    game.androidResolver.feedbackMailPopup();
                }
            }
        });
    }

    public void setSettingVisiblity(boolean status) {
        isSettingVisible = status;
    }

    public boolean getSettingVisiblityStatus() {
        return isSettingVisible;
    }

    public void draw(SpriteBatch batch) {
        spTrans.draw(batch);
        spSettingBg.draw(batch);
        drawText(batch);
    }

    /**
     * Stage.draw begins and ends its own batch, so call this after the caller's batch has ended.
     */
    public void drawButtons() {
        stage.act();
        stage.draw();
    }

    //Draw Text
    private void drawText(SpriteBatch batch) {
        GlyphLayout glyphLayout = new GlyphLayout();
        glyphLayout.setText(normalFont, msg);
        // Text wraps and centres inside a 650-wide box, the panel's width, placed 42 units above
        // the panel's bottom edge.
        normalFont.draw(batch, msg, spSettingBg.getX(), spSettingBg.getY()+42, 650, Align.center, true);
    }

    /**
     * Each field is nulled after release, and every block checks for null first, so a second call
     * does nothing.
     */
    public void dispose() {
        if (btnCross != null) {
            UtilitiesCore.disposeButtonTextures(btnCross, btnSend);
            UtilitiesCore.disposeStyleTextures(onStyle, offStyle);
        }
        if (spTrans != null) {
            spTrans.getTexture().dispose();
            spTrans = null;
        }
        if (spSettingBg != null) {
            spSettingBg.getTexture().dispose();
            spSettingBg = null;
        }
        if(btnMusic!=null){
            btnMusic.clear();
            btnMusic=null;
        }
        if(btnSend!=null){
            btnSend.clear();
            btnSend=null;
        }
        if(btnCross!=null){
            btnCross.clear();
            btnCross=null;
        }
        if (normalFont != null) {
            normalFont.dispose();
            normalFont = null;
        }

        if (stage != null) {
            stage.dispose();
            stage = null;
        }
    }

    /**
     * Each call loads its own Texture, so every sprite owns one texture, which dispose releases.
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
}
