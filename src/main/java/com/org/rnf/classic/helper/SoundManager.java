/*
 * Keeps one shared set of libGDX Music and Sound handles for three groups of audio: lobby, default
 * machine and MegaSlot. Each group has an init method that loads its files and a dispose method
 * that releases them and sets the fields to null. Every start or play method first checks the
 * music preference in GamePreferenceHandler and stays silent when it is off, while stop methods
 * run regardless. The machine and MegaSlot inits write to the same stopSpinsound, incrementalSound
 * and excitementSound fields, so whichever init ran last decides what the shared start and stop
 * methods play.
 */
package com.org.rnf.classic.helper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.org.rnf.classic.handler.GamePreferenceHandler;

public class SoundManager {
	/**
	 * Created on the first getInstance call and then reused, so every caller shares the same
	 * loaded handles.
	 */
	private static SoundManager instance = null;
	private Music lobbyBgMusic = null;
	private Music spinMusic = null;
	private Music bonusMusic = null;
	private Sound stopSpinsound = null;
	private Sound incrementalSound = null;
	private Sound jackPotSound = null;
	private Sound increementalSoundLobby = null;
	/**
	 * The three reel loops are public and loaded only by initMegaSlotSound; within this class only
	 * reel1 is ever played or stopped.
	 */
	public Music reel1 = null;
	public Music reel2 = null;
	public Music reel3 = null;
	private Sound clickSound = null;
	private Sound excitementSound=null;
	private Sound slidingSound=null;
	/** Set by initMegaSlotSound: that set's excitement sound loops until it is stopped. */
	private boolean isExcitementLooping;
	
	public static SoundManager getInstance()
	{
		if(instance == null)
			instance = new SoundManager();
		return instance;
	}
	
	/* DEFAULT LOBBY SOUNDS */
	public void initLobbyMusic()
	{
		// Music streams from file and loops until stopped, which suits long background tracks; the
		// short effects below are loaded as Sound and held in memory.
		lobbyBgMusic = Gdx.audio.newMusic(Gdx.files.internal("sound/lobbysound.mp3"));
		lobbyBgMusic.setLooping(true);
			
		bonusMusic=Gdx.audio.newMusic(Gdx.files.internal("sound/bonus.mp3"));
		bonusMusic.setLooping(true);
		
		clickSound=Gdx.audio.newSound(Gdx.files.internal("megaslotsound/button_tap_sound.mp3"));
		
		// Loads the same file as the machine incrementalSound, but as a separate handle, so the
		// lobby copy survives when the machine set is disposed.
		increementalSoundLobby = Gdx.audio.newSound(Gdx.files.internal("sound/incremental_sound.mp3"));	
	}
	/**
	 * Only callFrom 1 also releases bonusMusic; any other value keeps it loaded. clickSound is not
	 * touched here and is released through disposeClickSound.
	 */
	public void disposeLobbyMusic(int callFrom)
	{
		if (lobbyBgMusic != null) {
			lobbyBgMusic.dispose();
			lobbyBgMusic = null;
		}
		
		if(callFrom==1){
			if (bonusMusic != null) {
				bonusMusic.dispose();
				bonusMusic = null;
			}
		}
		
		if (increementalSoundLobby != null) {
			increementalSoundLobby.dispose();
			increementalSoundLobby = null;
		}
	}
	public void disposeClickSound()
	{
		if (clickSound != null) {
			clickSound.dispose();
			clickSound = null;
		}
	}
	
	public void startBonusSound()
	{
		if (GamePreferenceHandler.getInstance().getMusicStatus())
			bonusMusic.play();
	}
	
	public void stopBonusSound()
	{
		// Needs bonusMusic to be loaded by initLobbyMusic and not yet released by
		// disposeLobbyMusic(1), because the field is read without a null check.
		if (bonusMusic.isPlaying()) {
			bonusMusic.stop();
		}
	}
	
	public void startWheelStopSound()
	{
		if (GamePreferenceHandler.getInstance().getMusicStatus())
			stopSpinsound.play();
		
	}
	
	public void stopWheelStopSound()
	{
		// Sound.stop with no id stops every playing instance of the effect, whichever init loaded
		// it.
		stopSpinsound.stop();
	}
	
	public void startIncremantalSound()
	{
		if (GamePreferenceHandler.getInstance().getMusicStatus())
			incrementalSound.play();
		
	}
	
	public void stopIncrementalLobbySound()
	{
		// Needs initLobbyMusic to have run, because the field is read without a null check.
		increementalSoundLobby.stop();
	}
	
	public void startIncremantalLobbySound()
	{
		if (GamePreferenceHandler.getInstance().getMusicStatus())
			increementalSoundLobby.play();
	}
	
	public void stopIncrementalSound()
	{
		incrementalSound.stop();
	}
	
	public void startJackpotSound()
	{
		if (GamePreferenceHandler.getInstance().getMusicStatus())
			jackPotSound.play();
	}
	
	public void stopJackpotSound()
	{
		// The null check lets this run after disposeMachineSound or before any init, since only
		// initMachineSound loads jackPotSound.
		if (jackPotSound!=null)
			jackPotSound.stop();
	}
	
	public void startExcitementSound()
	{
		if (GamePreferenceHandler.getInstance().getMusicStatus())
			excitementSound.setLooping(excitementSound.play(), isExcitementLooping);
	}
	
	public void stopExcitementSound()
	{
		excitementSound.stop();
	}

	public void playSlidingSound(){
		if (GamePreferenceHandler.getInstance().getMusicStatus())
			slidingSound.play();
		
	}
	
	public void stopSlidingSound(){
		// slidingSound is loaded only by initMegaSlotSound, so the check covers the lobby and
		// machine cases.
		if(slidingSound!=null)
			slidingSound.stop();
	}
	
	
	public void startLobbyBgMusic() {
		if (GamePreferenceHandler.getInstance().getMusicStatus())
			lobbyBgMusic.play();
	}
	
	public void stopLobbyMusic()
	{
		// Needs lobbyBgMusic to be loaded, because isPlaying is called without a null check.
		if(lobbyBgMusic.isPlaying()) {
			lobbyBgMusic.stop();
		}
	}

	/* DEFAULT MACHINE SOUNDS */
	public void initMachineSound()
	{
		spinMusic = Gdx.audio.newMusic(Gdx.files.internal("sound/musical_start_spin.mp3"));
		spinMusic.setLooping(true);
		
		stopSpinsound=Gdx.audio.newSound(Gdx.files.internal("sound/stop.mp3"));
		
		incrementalSound = Gdx.audio.newSound(Gdx.files.internal("sound/incremental_sound.mp3"));
		
		jackPotSound=Gdx.audio.newSound(Gdx.files.internal("sound/jackpotsound.mp3"));
		
		excitementSound=Gdx.audio.newSound(Gdx.files.internal("sound/excitement_sound.mp3"));
		// The machine set's excitement sound plays once per start.
		isExcitementLooping = false;
	}

	/**
	 * Leaves slidingSound and the reel loops alone, because this set never loads them.
	 */
	public void disposeMachineSound()
	{
		if (spinMusic != null) {
			spinMusic.dispose();
			spinMusic = null;
		}
		if(stopSpinsound!=null){
			stopSpinsound.dispose();
			stopSpinsound=null;
		}
		if (incrementalSound != null) {
			incrementalSound.dispose();
			incrementalSound = null;
		}
		if(jackPotSound!=null){
			jackPotSound.dispose();
			jackPotSound=null;
		}
		if(excitementSound!=null)
		{
			excitementSound.dispose();
			excitementSound=null;
		}
	}
	
	public void startSpinSound()
	{
		if (GamePreferenceHandler.getInstance().getMusicStatus())
			spinMusic.play();
	}

	public void stopSpinSound()
	{
		// The null check allows this to be called after disposeMachineSound.
		if (spinMusic != null && spinMusic.isPlaying()) {
			spinMusic.stop();
		}
	}

	public void playClickSound() {
		if (GamePreferenceHandler.getInstance().getMusicStatus())
			clickSound.play();
	}
	public void stopClickSound()
	{
		// Needs initLobbyMusic to have loaded clickSound, and disposeClickSound not to have
		// released it yet.
		clickSound.stop();
	}

	/*
	 * MegaSlot Sound 
	 */
	public void initMegaSlotSound()
	{
		reel1 = Gdx.audio.newMusic(Gdx.files.internal("megaslotsound/reel1sound.mp3"));
		reel1.setLooping(true);
		
		
		reel2 = Gdx.audio.newMusic(Gdx.files.internal("megaslotsound/reel2sound.mp3"));
		reel2.setLooping(true);
		
		reel3 = Gdx.audio.newMusic(Gdx.files.internal("megaslotsound/reel3sound.mp3"));
		reel3.setLooping(true);
		
		// Assigns the same fields that initMachineSound fills, so MegaSlot files replace the
		// machine effects in startWheelStopSound, startIncremantalSound and startExcitementSound.
		stopSpinsound=Gdx.audio.newSound(Gdx.files.internal("megaslotsound/reel-stoping-sound.wav"));
		incrementalSound = Gdx.audio.newSound(Gdx.files.internal("megaslotsound/incrementedited.mp3"));
		
		excitementSound=Gdx.audio.newSound(Gdx.files.internal("sound/excitment.mp3"));
		isExcitementLooping = true;
		
		slidingSound=Gdx.audio.newSound(Gdx.files.internal("megaslotsound/diamond1.mp3"));
		
	}

	/**
	 * Clears the fields shared with the machine set, so the machine effects have nothing to play
	 * until an init runs again.
	 */
	public void disposeMegaSlotSound() {
		if (reel1 != null) {
			reel1.dispose();
			reel1 = null;
		}
		if (reel2 != null) {
			reel2.dispose();
			reel2 = null;
		}
		if (reel3 != null) {
			reel3.dispose();
			reel3 = null;
		}
		if(stopSpinsound!=null){
			stopSpinsound.dispose();
			stopSpinsound=null;
		}
		if (incrementalSound != null) {
			incrementalSound.dispose();
			incrementalSound = null;
		}
		if(excitementSound!=null)
		{
			excitementSound.dispose();
			excitementSound=null;
		}
		if(slidingSound!=null)
		{
			slidingSound.dispose();
			slidingSound=null;
		}
	}
	
	public void playMegaSlotSpinSound()
	{
		if (GamePreferenceHandler.getInstance().getMusicStatus())
			reel1.play();
	}
	
	public void stopMegaSlotSpinSound()
	{
		// Same guard as stopSpinSound, so this can run after disposeMegaSlotSound.
		if (reel1 != null && reel1.isPlaying()) {
			reel1.stop();
		}
	}
}
