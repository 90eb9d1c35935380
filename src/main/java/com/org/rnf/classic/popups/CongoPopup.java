/*
 * Shows a congratulation message over a dimmed backdrop and a centred panel, with a single Thanks
 * button in the popup's own Stage that takes over input. callFrom sets the text scale, 0.3 for 2
 * or 3 and 0.4 otherwise, and chooses the click action: 1 casts the state to GamePlayScreen and
 * calls updateStatus, 0 or 3 casts it to LobbyScreen and starts its increment and sound, and any
 * other value only closes. The caller sets the visibility flag, calls draw with its batch already
 * begun, then calls drawButtons outside begin/end because drawText begins and ends that batch
 * itself. The click clears the flag and disposes textures, font and stage.
 */
package com.org.rnf.classic.popups;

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
import com.org.rnf.classic.helper.SoundManager;
import com.org.rnf.classic.utils.UtilitiesCore;
import com.org.rnf.classic.screen.GamePlayScreen;
import com.org.rnf.classic.screen.LobbyScreen;
import com.org.rnf.classic.states.State;

public class CongoPopup {

    private BitmapFont congoTextFont;

    private boolean isCongoVisible=false;
    private OrthographicCamera camera;
    private State state;
    private String msg;

    private Stage stage;

    private Sprite spTransparent;
    private Sprite spCongoPopupBg;

    private SpriteDrawable btnThanksDrawable;
    private SpriteDrawable btnThanksDrawablePressed;
    private ImageButton btnThanks;

    private int callFrom;

    public CongoPopup(OrthographicCamera camera, State state,String msg ,int callFrom) {
        this.camera = camera;
        this.state = state;
        this.msg = msg;
        this.callFrom = callFrom;

        stage = new Stage();
        // Same input object as Gdx.app.getInput(); the stage now receives every touch.
        Gdx.input.setInputProcessor(stage);

        stage.getViewport().setCamera(camera);
        stage.getViewport().getCamera().update();

        spTransparent = getSprite("other/trans_bg.png");
        spTransparent.setSize(camera.viewportWidth,camera.viewportHeight);
        spTransparent.setAlpha(0.7f);
        spTransparent.setPosition(0,0);

        spCongoPopupBg = getSprite("congo_drawables/congo_popup_bg.png");
        spCongoPopupBg.setSize(800,470);
        // Centres the 800×470 panel; a 1280×720 viewport gives (240, 125).
        spCongoPopupBg.setPosition((camera.viewportWidth-spCongoPopupBg.getWidth())/2,(camera.viewportHeight-spCongoPopupBg.getHeight())/2);

        btnThanksDrawable = getSpriteDrawable("congo_drawables/congo_popup_thanks_btn.png");
        btnThanksDrawablePressed = getSpriteDrawable("congo_drawables/congo_popup_thanks_btn_pressed.png");
        btnThanks = new ImageButton(btnThanksDrawable,btnThanksDrawablePressed);
        btnThanks.setSize(301, 86);
        btnThanks.setPosition((camera.viewportWidth-btnThanks.getWidth())/2,149);
        // The listener can be attached before the actor joins the stage; only the button must
        // already exist.
        onClick();
        stage.addActor(btnThanks);

        initFont();
    }
    private void initFont() {

        FileHandle congoTextFontFile = Gdx.files.internal("fonts/congo_text_font.TTF");
        // Renders glyphs at size 160 and then scales them down, so text draws at about 64 units
        // (0.4) or 48 units (0.3) while staying sharp.
        congoTextFont = UtilitiesCore.generateFont(new FreeTypeFontGenerator(congoTextFontFile), 160);
        congoTextFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        if(callFrom==2 || callFrom==3 )
            congoTextFont.getData().setScale(0.3f,0.3f);
        else
            congoTextFont.getData().setScale(0.4f,0.4f);
        // 0xFFFFFFFF is RGBA8888 for opaque white.
        congoTextFont.setColor(new Color(0xFFFFFFFF));

    }

    private void onClick() {

        btnThanks.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                SoundManager.getInstance().playClickSound();
                setCongoPopupVisiblity(false);
                // Each cast requires state to be the matching screen type; a mismatched callFrom
                // throws ClassCastException.
                if(callFrom==1) {
                    ((GamePlayScreen) state).updateStatus();
                }else if(callFrom ==0 || callFrom ==3){
                    ((LobbyScreen)state).isstartIncrmnt = true;
                    SoundManager.getInstance().startIncremantalLobbySound();
                }
                // After this, draw and drawButtons would dereference null fields, so the caller
                // must stop calling them once the flag is false.
                dispose();
            }
        });
    }

    public void setCongoPopupVisiblity(boolean status){
        isCongoVisible=status;
    }

    public boolean getCongoPopupVisiblity(){
        return isCongoVisible;
    }

    public void draw(SpriteBatch batch){
        spTransparent.draw(batch);
        spCongoPopupBg.draw(batch);
    }

    public void drawButtons(SpriteBatch batch){
        // Text is drawn before the stage, so the button renders on top of any overlapping text.
        drawText(batch);
        stage.act();
        stage.draw();
    }

    private void drawText(SpriteBatch batch) {

        GlyphLayout glyphLayout = new GlyphLayout();
        glyphLayout.setText(congoTextFont, msg);

        // Begins the caller's batch here; if it is already drawing, SpriteBatch.begin throws
        // IllegalStateException.
        batch.begin();
        // Wraps msg in an 800-wide box aligned with the panel's left edge, centred, with
        // the first line at y=430.
        congoTextFont.draw(batch, msg,(camera.viewportWidth-spCongoPopupBg.getWidth())/2,430,800,Align.center,true);
        batch.end();
    }

    private Sprite getSprite(String drawablePath){
        // Each call creates a Texture owned by this popup and released in dispose.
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
     * Null checks make a repeated call harmless; the font is disposed here because it was
     * generated for this popup alone.
     */
    private void dispose(){

        if(spTransparent!=null){
            spTransparent.getTexture().dispose();
            spTransparent = null;
        }
        if(spCongoPopupBg!=null){
            spCongoPopupBg.getTexture().dispose();
            spCongoPopupBg = null;
        }
        if(btnThanksDrawable!=null){
            btnThanksDrawable.getSprite().getTexture().dispose();
            btnThanksDrawable = null;
        }
        if(btnThanksDrawablePressed!=null){
            btnThanksDrawablePressed.getSprite().getTexture().dispose();
            btnThanksDrawablePressed = null;
        }
        if(btnThanks!=null){
            btnThanks.clear();
            btnThanks = null;
        }
        if(congoTextFont!=null){
            congoTextFont.dispose();
            congoTextFont = null;
        }
        if(stage!=null){
            stage.dispose();
            stage = null;
        }

    }
}
