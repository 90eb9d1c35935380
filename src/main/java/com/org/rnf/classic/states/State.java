/*
 * Base for each screen state: keeps the shared state manager and a camera with a fixed 1024 by 768
 * viewport.
 */
package com.org.rnf.classic.states;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public abstract class State {

    protected GameStateManager gsm;
    protected OrthographicCamera cam;

    protected State(GameStateManager gsm) {
        this.gsm = gsm;

        cam = new OrthographicCamera(1024, 768);
        // Centring the camera on half the viewport puts world point (0,0) at the bottom-left
        // corner.
        cam.position.x = 512;
        cam.position.y = 384;
        cam.update();

    }

    public abstract void render(SpriteBatch sb);

    public abstract void resize();

    public abstract void dispose();
}
