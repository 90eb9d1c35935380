package com.org.rnf.classic.states;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.Stack;

/**
 * A stack of states; only the top one renders and resizes. set and pop do not dispose the state
 * they remove: every caller disposes it itself.
 */
public class GameStateManager {

    private Stack<State> states = new Stack<State>();

    public void push(State state) {
        states.push(state);
    }

    public void pop() {
        states.pop();
    }

    public void set(State state) {
        states.pop();
        states.push(state);
    }

    public void render(SpriteBatch sb) {
        states.peek().render(sb);
    }

    public void resize() {
        states.peek().resize();
    }
}
