/*
 * Shows a splash image for about one second, then hands control to a lobby state through the state
 * manager and frees its own texture. The constructor loads the image and starts the timer at once.
 * render draws the sprite with the camera inherited from the base state, and resize stretches it
 * to fill the viewport.
 */
package com.org.rnf.classic.screen;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Timer;
import com.org.rnf.classic.game.ClassicSlot;
import com.org.rnf.classic.states.GameStateManager;
import com.org.rnf.classic.states.State;

public class SplashScreen extends State {

    private ClassicSlot game;
    private Sprite bg;

    public SplashScreen(GameStateManager gsm, ClassicSlot game) {
        super(gsm);
        this.game = game;

        bg = getSprite("splash.jpg");

        moveToLobbyState();

    }

    private void moveToLobbyState() {

        // Runs once, one second after scheduling. gsm.set installs the lobby first, and only then
        // is the splash texture freed.
        Timer.schedule(new Timer.Task(){
            @Override
            public void run() {
                gsm.set(new LobbyScreen(gsm, game, true, 0));
                dispose();
            }
        }, 1);

    }


    @Override
    public void render(SpriteBatch sb) {

        sb.setProjectionMatrix(cam.combined);
        sb.begin();
        bg.draw(sb);
        sb.end();

    }

    @Override
    public void resize() {

        cam.update();

        bg.setSize(cam.viewportWidth, cam.viewportHeight);
        bg.setPosition(0, 0);
    }

    @Override
    public void dispose() {

        // The null check makes a second call do nothing, because the first call clears bg.
        if (bg != null) {
            bg.getTexture().dispose();
            bg = null;
        }

    }

    private Sprite getSprite(String drawablePath) {
        Sprite sprite = new Sprite(new Texture(drawablePath));
        sprite.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        return sprite;
    }

}
