package com.org.rnf.classic.handler;

import com.badlogic.gdx.graphics.Texture;

public class Assets {
	public boolean isDealImageDownloaded;
	public Texture textureDeal;
	private static Assets assets;
	public boolean isBackFromLobbyFisrtTime = true;
	
	/** This variable set true when show bribe popup is active */
	public boolean isBribeActive = false;
	
	/**
	 * Lazily creates one shared instance on the first call and returns that same object
	 * afterwards.
	 */
	public static Assets getInstance() {
		if (assets == null) {
			assets = new Assets();
		}
		return assets;
	}
}
