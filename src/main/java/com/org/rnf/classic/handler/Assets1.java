/*
 * Loads and holds the textures, atlas regions, animations, fonts, sounds and music that the slot
 * screens draw and play, as one shared instance created by rgisterAssets and read through
 * getInstance. All atlas lookups go through one AssetManager. The constructor queues three atlas
 * packs, waits until they are loaded, then builds the megaslot sprites and drawables from them.
 * The private loaders turn atlas regions into Sprite, SpriteDrawable, TextureRegion or Animation
 * objects stored in public fields, using getSprite, getSpriteDrawable and
 * getSpriteDrawablePressed. Any loader that calls manager.get needs its pack already loaded into
 * manager, or the lookup fails.
 */
package com.org.rnf.classic.handler;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.org.rnf.classic.game.ClassicSlot;

import java.util.ArrayList;
import java.util.HashMap;

public class Assets1 {
	/**
	 * The single shared instance; it is null until rgisterAssets runs, and each further call
	 * replaces it with a freshly loaded one.
	 */
	private static Assets1 assets;

	private ClassicSlot game;

	/* Declaration of all the resources those used in the game */
	public AssetManager manager;

	/**
	 * These Sound objects are created directly through Gdx.audio rather than through manager, so
	 * disposing manager leaves them alive; libGDX holds a Sound fully in memory.
	 */
	public Sound stopSpin, stopSpinsound, incrementalSound, incrementalSoundMegaSlot, jackPotSound, clickSound,
			excitementSound;

	/**
	 * Music objects stream from file; the loaders set looping on each before it is played, so
	 * play() repeats until stopped.
	 */
	public Music lobbyBgMusic, spinMusic, tdExcitement, bonusMusic, reel1, reel2, reel3;

	/**
	 * Of these fonts, only defaultFont is assigned in this class, in the constructor, from
	 * libGDX's built-in font.
	 */
	public BitmapFont font, normalFont, congoTextFont, bonusTextFont, digitalFont, defaultFont, smallDigitalFont;

	public Sprite payLineBg, totalCreditsBg, payLinesTextBg, winAmountBg, betValue, betValueBg, betValueImg, spCoin,
			spTransparent, spCongoPopupBg, spGetChipsBg, spSettingBg, spBonusWheel, spBonusWheelCover, spBgFreeWheel,
			spGlowImageSpin, spGlowImageBetOne, spGlowImageBetMax, spGlowImagePayTable, megaSlotBg, megaSlotPayline,
			bgSD, paylineSD;

	/**
	 * Both arrays are indexed by machine from 0 to 13, but machineItemBg only gets entries 0 to 7,
	 * so indexes 8 to 13 stay null.
	 */
	public Sprite[] machineBg, machineItemBg;

	/**
	 * The array length sets how many blurred reel sprites loadMegaSlotData builds: six, each a
	 * separate Sprite over the same atlas region.
	 */
	public Sprite[] megaSlotBlure = new Sprite[6];
	public Sprite[] BlureSD = new Sprite[6];

	/**
	 * paylineArray is indexed [machine][payline] with five payline slots; blurSpriteArray is
	 * [machine][column] with six columns.
	 */
	public Sprite[][] paylineArray, blurSpriteArray;

	/**
	 * Only anim_1st_payline is an array: index 0 animates the coloured first-payline pack and
	 * index 1 the white one.
	 */
	public Animation anim_1st_payline[] = new Animation[2], anim_2nd_payline, anim_3rd_payline, anim_4th_payline,
			anim_5th_payline, animCoins, animFreeSpinWheelBg;

	public SpriteDrawable btnSpin[], btnSpinPressed[], btnBetOne[], btnBetOnePressed[], btnPayTable[],
			btnPayTablePressed[], btnBetMax[], btnBetMaxPressed[], btnBetPlus, btnBetPlusPressed, btnBetMinus,
			btnBetMinusPressed, btnUpArrow, btnUpArrowPressed, btnDownArrow, btnDownArrowPressed, btnLobbyArray[],
			btnLobbyPressedArray[], btnBackToGameArray[], btnBackToGamePressedArray[], btnGetChips[],
			btnGetChipsPressed[], spGetChipsBuy, spGetChipsBuyPressed, spGetChipsClose, spGetChipsClosePressed,
			spCongoThanks, spCongoThanksPressed, spSettingOn, spSettingOff, spSettingCross, spSettingCrossPressed,
			spSpinWheel, spSpinWheelActive, spinNormal, spinActive, paytableNormal, paytableActive, betMinusNormal,
			betMinusActive, betPlusNormal, betPlusActive, buyCreditNormal, buyCreditActive, betMaxNormal, betMaxActive,
			spinNormalSD, spinActiveSD, paytableNormalSD, paytableActiveSD, betMinusNormalSD, betMinusActiveSD,
			betPlusNormalSD, betPlusActiveSD, buyCreditNormalSD, buyCreditActiveSD, betMaxNormalSD, betMaxActiveSD,
			btnLobby, btnLobbyPressed, btnBackToGame, btnBackToGamePressed;

	public Sprite spFreeWheel, spFreeWheelCover;

	/**
	 * The outer index is the machine (0 to 13) and the inner index the item (0 to 7); each array
	 * holds that item's animation frames in order.
	 */
	public ArrayList<ArrayList<TextureRegion[]>> itemsAnimList = new ArrayList<ArrayList<TextureRegion[]>>();

	/**
	 * Holds one map per machine, keyed by that machine's icon ids from
	 * GlobalVariable.MACHINE_ICON_ID.
	 */
	public ArrayList<HashMap<Integer, SpriteDrawable>> machineItemList = new ArrayList<HashMap<Integer, SpriteDrawable>>();

	public HashMap<Integer, SpriteDrawable> megaSlotDrawableMap = new HashMap<Integer, SpriteDrawable>();
	public HashMap<Integer, SpriteDrawable> DrawableMapSD = new HashMap<Integer, SpriteDrawable>();

	/**
	 * Runs parallel to GlobalVariable.boardValues: entry i is the credit region for
	 * boardValues[i].
	 */
	public TextureRegion[] boardValuesRgnArray = new TextureRegion[GlobalVariable.boardValues.length];

	/**
	 * Every atlas lookup goes through manager, so the packs that the megaslot loader reads are
	 * loaded into it here first. defaultFont is created outside the AssetManager and must be
	 * disposed by whoever owns this instance.
	 */
	private Assets1(ClassicSlot game) {
		this.game = game;
		defaultFont = new BitmapFont();
		manager = new AssetManager();
		manager.load("megaslotdata/megaslot_items.pack", TextureAtlas.class);
		manager.load("megaslotdata/megaslot_buttons.pack", TextureAtlas.class);
		manager.load("machine_drawable/machine_btn.pack", TextureAtlas.class);
		// finishLoading blocks until every queued pack is ready, because loadMegaSlotData calls
		// manager.get straight away and that call fails for an asset that is only queued.
		manager.finishLoading();

		loadMegaSlotData();
	}

	public static void rgisterAssets(ClassicSlot game) {
		// The constructor creates textures, so this call has to run on the thread that owns the GL
		// context, and it blocks until loading ends.
		assets = new Assets1(game);
	}

	/**
	 * Returns null before the first rgisterAssets call.
	 */
	public static Assets1 getInstance() {
		return assets;
	}

	/**
	 * Loading the machine sprites here
	 */
	private void loadMachineSprite() {
		machineBg = new Sprite[14];
		machineItemBg = new Sprite[14];
		for (int i = 0; i < machineBg.length; i++) {
			// Each machine background has its own pack named by its 1-based number. For example, i
			// = 2 reads "machine_drawable/3_machine_bg.pack" and region "3_machine", so all
			// fourteen packs must be in manager.
			machineBg[i] = getSprite("machine_drawable/" + (i + 1) + "_machine_bg.pack", (i + 1) + "_machine", true);
			if (i < 8)
				machineItemBg[i] = getSprite("machine_drawable/machine_item_bg.pack",
						(i + 1) + "_machine_item_bg", true);
		}
		// The glow images come from loose PNG files, and each call makes a new Texture. The three
		// white glows therefore hold three copies, none tracked by manager.
		spGlowImageSpin = getSprite("", "glow_green.png", false);
		spGlowImageBetOne = getSprite("", "glow_white.png", false);
		spGlowImagePayTable = getSprite("", "glow_white.png", false);
		spGlowImageBetMax = getSprite("", "glow_white.png", false);

		// Both helpers also read their packs through manager.get, so those packs must be loaded
		// before this method runs.
		loadMachineItems();

		loadThreeLinesMachineButtons();

	}

	/**
	 * Loading the machine item
	 */
	private void loadMachineItems() {
		String packFilePath = "machine_drawable/machine_item.pack";
		// The pack switch below happens only after machine index 7 has read its items. Indexes 0
		// to 7 therefore use the first pack, and 8 to 13 use the second.
		for (int i = 0; i < 14; i++) {
			HashMap<Integer, SpriteDrawable> itemMap = new HashMap<Integer, SpriteDrawable>();
			for (int j = 0; j < 8; j++) {
				// Region names are 1-based: i = 0, j = 4 gives "machine1_item5". A duplicate id
				// within one row of MACHINE_ICON_ID overwrites the earlier drawable and leaves
				// fewer than eight entries.
				itemMap.put(GlobalVariable.MACHINE_ICON_ID[i][j], getSpriteDrawable(packFilePath,
						"machine" + (i + 1) + "_" + "item" + (j + 1)));
			}
			// machines 9 to 14 are in a separate pack
			if (i == 7)
				packFilePath = "machine_drawable/machine_item9to14.pack";
			machineItemList.add(itemMap);
		}
	}

	/**
	 * Loading the machine data
	 */
	private void loadMachineData() {
		// Clearing first keeps a repeated call from appending a second set of fourteen machine
		// lists.
		itemsAnimList.clear();
		String animPackFilePath = "machine_item_anim/machine_item_anim.pack";
		for (int i = 0; i < 14; i++) {

			int noOfItems = 8;
			ArrayList<TextureRegion[]> machineWiseList = new ArrayList<TextureRegion[]>();
			for (int j = 0; j < noOfItems; j++) {
				// The frame count per item comes from ITEM_ANIM_FRAME[i][j]; a count of zero
				// yields an empty array.
				TextureRegion[] rgn = new TextureRegion[GlobalVariable.ITEM_ANIM_FRAME[i][j]];
				for (int k = 0; k < GlobalVariable.ITEM_ANIM_FRAME[i][j]; k++) {
					// Frame names are 1-based machine, item and frame numbers: i = 1, j = 0, k = 2
					// looks up "2_1_3_cs_mac_item". A name not in the atlas leaves null in the
					// array, since findRegion returns null.
					rgn[k] = manager.get(animPackFilePath, TextureAtlas.class)
							.findRegion((i + 1) + "_" + (j + 1) + "_" + (k + 1) + "_cs_mac_item");
				}
				machineWiseList.add(rgn);
			}
			// As with the item drawables, the second animation pack applies from machine index 8
			// on.
			if (i == 7)
				animPackFilePath = "machine_item_anim/machine_item_anim9to14.pack";
			itemsAnimList.add(machineWiseList);
		}

		String packFilePath = "classicdata/classic_three_reel_mac_1_btns.pack";
		String packFilePath1 = "machine_drawable/machine_btn.pack";
		/* To load machine buttons */
		btnSpin = new SpriteDrawable[2];
		// Index 0 of each button pair comes from the classic three-reel pack and index 1 from the
		// shared machine button pack. Pressed index 0 is the same region dimmed to 0.7 alpha,
		// while pressed index 1 uses a separate pressed region at full alpha.
		btnSpin[0] = getSpriteDrawable(packFilePath, "cs_mac_1_spin");
		btnSpin[1] = getSpriteDrawable(packFilePath1, "machine_spin_btn");
		btnSpinPressed = new SpriteDrawable[2];
		btnSpinPressed[0] = getSpriteDrawablePressed(packFilePath, "cs_mac_1_spin");
		btnSpinPressed[1] = getSpriteDrawable(packFilePath1, "machine_spin_btn_pressed");

		btnBetOne = new SpriteDrawable[2];
		btnBetOne[0] = getSpriteDrawable(packFilePath, "cs_mac_1_betone");
		btnBetOne[1] = getSpriteDrawable(packFilePath1, "machine_bet_one_btn");
		btnBetOnePressed = new SpriteDrawable[2];
		btnBetOnePressed[0] = getSpriteDrawablePressed(packFilePath, "cs_mac_1_betone");
		btnBetOnePressed[1] = getSpriteDrawable(packFilePath1, "machine_bet_one_btn_pressed");
		btnPayTable = new SpriteDrawable[2];
		btnPayTable[0] = getSpriteDrawable(packFilePath, "cs_mac_1_paytable");
		btnPayTable[1] = getSpriteDrawable(packFilePath1, "machine_paytable_btn");
		btnPayTablePressed = new SpriteDrawable[2];
		btnPayTablePressed[0] = getSpriteDrawablePressed(packFilePath, "cs_mac_1_paytable");
		btnPayTablePressed[1] = getSpriteDrawable(packFilePath1, "machine_paytable_btn_pressed");
		btnBetMax = new SpriteDrawable[2];
		btnBetMax[0] = getSpriteDrawable(packFilePath, "cs_mac_1_maxbet");
		btnBetMax[1] = getSpriteDrawable(packFilePath1, "machine_bet_max_btn");
		btnBetMaxPressed = new SpriteDrawable[2];
		btnBetMaxPressed[0] = getSpriteDrawablePressed(packFilePath, "cs_mac_1_maxbet");
		btnBetMaxPressed[1] = getSpriteDrawable(packFilePath1, "machine_bet_max_btn_pressed");
		payLineBg = getSprite(packFilePath, "1_payline_bg_mac", true);

		// These single drawables use only the classic pack, and their pressed state is made by
		// dimming.
		btnBetPlus = getSpriteDrawable(packFilePath, "cs_plus_red");
		btnBetPlusPressed = getSpriteDrawablePressed(packFilePath, "cs_plus_red");
		btnBetMinus = getSpriteDrawable(packFilePath, "cs_minus_red");
		btnBetMinusPressed = getSpriteDrawablePressed(packFilePath, "cs_minus_red");
		btnUpArrow = getSpriteDrawable(packFilePath, "1_payline_arrow_up");
		btnUpArrowPressed = getSpriteDrawablePressed(packFilePath, "1_payline_arrow_up");
		btnDownArrow = getSpriteDrawable(packFilePath, "1_payline_arrow_down");
		btnDownArrowPressed = getSpriteDrawablePressed(packFilePath, "1_payline_arrow_down");

	}

	/**
	 * Fills each two-entry button array in the same way as loadMachineData: index 0 from the
	 * classic pack and index 1 from machine_btn.pack. Here every pressed state is the normal
	 * region dimmed to 0.7 alpha.
	 */
	private void loadPaytables() {
		String packFilePath = "classicdata/classic_three_reel_mac_1_btns.pack";
		btnBackToGameArray = new SpriteDrawable[2];
		btnBackToGamePressedArray = new SpriteDrawable[2];
		btnGetChips = new SpriteDrawable[2];
		btnGetChipsPressed = new SpriteDrawable[2];
		btnLobbyArray = new SpriteDrawable[2];
		btnLobbyPressedArray = new SpriteDrawable[2];
		btnBackToGameArray[0] = getSpriteDrawable(packFilePath, "CS_machine_1_backtogame");
		btnBackToGamePressedArray[0] = getSpriteDrawablePressed(packFilePath, "CS_machine_1_backtogame");
		btnGetChips[0] = getSpriteDrawable(packFilePath, "cs_mac_1_getchips");
		btnGetChipsPressed[0] = getSpriteDrawablePressed(packFilePath, "cs_mac_1_getchips");
		btnLobbyArray[0] = getSpriteDrawable(packFilePath, "cs_mac_1_lobby");
		btnLobbyPressedArray[0] = getSpriteDrawablePressed(packFilePath, "cs_mac_1_lobby");

		// Reassigning the local path switches every later lookup in this method to the second
		// pack.
		packFilePath = "machine_drawable/machine_btn.pack";
		btnBackToGameArray[1] = getSpriteDrawable(packFilePath, "backtogame_button");
		btnBackToGamePressedArray[1] = getSpriteDrawablePressed(packFilePath, "backtogame_button");
		btnGetChips[1] = getSpriteDrawable(packFilePath, "machine_get_chips_btn");
		btnGetChipsPressed[1] = getSpriteDrawablePressed(packFilePath, "machine_get_chips_btn");
		btnLobbyArray[1] = getSpriteDrawable(packFilePath, "machine_lobby_btn");
		btnLobbyPressedArray[1] = getSpriteDrawablePressed(packFilePath, "machine_lobby_btn");

	}

	/**
	 * Loading the paylines
	 */
	private void loadPaylines(int gameIndex) {
		String packFliePath = "classicpaylines/";
		// Rows for one-payline machines fill only column 0, so columns 1 to 4 of those rows stay
		// null.
		paylineArray = new Sprite[14][5];

		int i = 0;
		for (i = 0; i < 14; i++) {
			// The flag array is read one index ahead of the machine: machine index 0 uses
			// IS_ONE_PAYLINE[1] and index 13 uses IS_ONE_PAYLINE[14], so the array needs at least
			// 15 entries.
			if (GlobalVariable.IS_ONE_PAYLINE[i + 1]) {
				paylineArray[i][0] = getSprite(packFliePath + "1st_payline_white.pack",
						"1st_" + GlobalVariable.PAYLINE_TYPE[i], true);
				// continue skips the five-payline branch below for this machine.
				continue;
			}
			paylineArray[i][0] = getSprite(packFliePath + "1st_payline.pack",
					"1st_" + GlobalVariable.PAYLINE_TYPE[i], true);
			paylineArray[i][1] = getSprite(packFliePath + "2nd_payline.pack",
					"2nd_" + GlobalVariable.PAYLINE_TYPE[i], true);
			paylineArray[i][2] = getSprite(packFliePath + "3rd_payline.pack",
					"3rd_" + GlobalVariable.PAYLINE_TYPE[i], true);
			paylineArray[i][3] = getSprite(packFliePath + "4th_payline.pack",
					"4th_" + GlobalVariable.PAYLINE_TYPE[i], true);
			paylineArray[i][4] = getSprite(packFliePath + "5th_payline.pack",
					"5th_" + GlobalVariable.PAYLINE_TYPE[i], true);
		}
		for(i=0;i< boardValuesRgnArray.length;i++){
			// Each board value v maps to the region named v followed by "_credit" in the credits
			// pack.
			boardValuesRgnArray[i] =
					manager.get("classicpaylines/credits.pack", TextureAtlas.class).findRegion(GlobalVariable.boardValues[i] +"_credit");
		}
		// This is a frame duration of 0.25 seconds, so four frames play per second.
		float fps = 1 / 4f;
		// Each animation takes every region in its atlas, in atlas order, not just the regions for
		// one payline type.
		anim_1st_payline[0] = new Animation(fps, manager.get("classicpaylines/1st_payline.pack", TextureAtlas.class).getRegions());
		anim_1st_payline[1] = new Animation(fps, manager.get("classicpaylines/1st_payline_white.pack", TextureAtlas.class).getRegions());
		anim_2nd_payline = new Animation(fps, manager.get("classicpaylines/2nd_payline.pack", TextureAtlas.class).getRegions());
		anim_3rd_payline = new Animation(fps, manager.get("classicpaylines/3rd_payline.pack", TextureAtlas.class).getRegions());
		anim_4th_payline = new Animation(fps, manager.get("classicpaylines/4th_payline.pack", TextureAtlas.class).getRegions());
		anim_5th_payline = new Animation(fps, manager.get("classicpaylines/5th_payline.pack", TextureAtlas.class).getRegions());

		// LOOP makes getKeyFrame wrap the state time, so the lines keep cycling while they are
		// shown.
		anim_1st_payline[0].setPlayMode(Animation.PlayMode.LOOP);
		anim_1st_payline[1].setPlayMode(Animation.PlayMode.LOOP);
		anim_2nd_payline.setPlayMode(Animation.PlayMode.LOOP);
		anim_3rd_payline.setPlayMode(Animation.PlayMode.LOOP);
		anim_4th_payline.setPlayMode(Animation.PlayMode.LOOP);
		anim_5th_payline.setPlayMode(Animation.PlayMode.LOOP);

	}

	/**
	 * Loading the sprites of the machine button
	 */
	private void loadThreeLinesMachineButtons() {
		String packFliePath = "classicdata/classic_three_reel_mac_1_btns.pack";
		// Several fields share one region name, but each call builds a separate Sprite, so moving
		// or tinting one leaves the others alone.
		totalCreditsBg = getSprite(packFliePath, "cs_mac_1_amount_box", true);
		payLinesTextBg = getSprite(packFliePath, "cs_1_payline_box", true);
		winAmountBg = getSprite(packFliePath, "cs_mac_1_amount_box", true);
		betValue = getSprite(packFliePath, "cs_mac_1_amount_box", true);
		betValueBg = getSprite(packFliePath, "cs_1_payline_box", true);
		betValueImg = getSprite("classicpaylines/credits.pack", "1_credit", true);

	}

	/**
	 * Loading the blur strip of the threereel machine
	 */
	private void loadThreeReelBlurStrip() {
		// Each machine's pack is named by its 1-based number: i = 4 reads
		// "machine_blur_strip/classic_three_reel_mac_5_blur.pack". All six columns get separate
		// Sprites of the region named for that machine.
		blurSpriteArray = new Sprite[14][6];
		for (int i = 0; i < 14; i++) {
			for (int j = 0; j < 6; j++) {
				blurSpriteArray[i][j] = getSprite(
						"machine_blur_strip/classic_three_reel_mac_" + (i + 1) + "_blur.pack",
						(i + 1) + "_1_machine_blur", true);
			}
		}
	}

	private void loadMegaSlotData() {
		// With isPackFile false, getSprite joins folder and file name and builds a new Texture
		// outside manager.
		megaSlotBg = getSprite("megaslotdata/", "megaslot_bg.png", false);
		int i = 0;
		for (i = 0; i < megaSlotBlure.length; i++) {
			megaSlotBlure[i] = getSprite("megaslotdata/megaslot_items.pack", "cst_blur_reel", true);
		}
		// Each Normal/Active pair reads two separate regions from the buttons pack, and neither is
		// dimmed, unlike the pressed lobby and back-to-game drawables below.
		spinNormal = getSpriteDrawable("megaslotdata/megaslot_buttons.pack", "cst_spin");
		spinActive = getSpriteDrawable("megaslotdata/megaslot_buttons.pack", "cst_spin_disable");
		paytableNormal = getSpriteDrawable("megaslotdata/megaslot_buttons.pack", "cst_extra_paytable");
		paytableActive = getSpriteDrawable("megaslotdata/megaslot_buttons.pack", "cst_extra_paytable_disable");
		betMinusNormal = getSpriteDrawable("megaslotdata/megaslot_buttons.pack", "cst_bet_minus");
		betMinusActive = getSpriteDrawable("megaslotdata/megaslot_buttons.pack", "cst_bet_minus_disable");
		betPlusNormal = getSpriteDrawable("megaslotdata/megaslot_buttons.pack", "cst_bet_plus");
		betPlusActive = getSpriteDrawable("megaslotdata/megaslot_buttons.pack", "cst_bet_plus_disable");
		buyCreditNormal = getSpriteDrawable("megaslotdata/megaslot_buttons.pack", "cst_buy_credits");
		buyCreditActive = getSpriteDrawable("megaslotdata/megaslot_buttons.pack", "cst_buy_credits_disable");
		betMaxNormal = getSpriteDrawable("megaslotdata/megaslot_buttons.pack", "cst_bet_max");
		betMaxActive = getSpriteDrawable("megaslotdata/megaslot_buttons.pack", "cst_bet_max_disable");
		
		btnLobby = getSpriteDrawable("machine_drawable/machine_btn.pack", "machine_lobby_btn");
		btnLobbyPressed = getSpriteDrawablePressed("machine_drawable/machine_btn.pack", "machine_lobby_btn");
		btnBackToGame = getSpriteDrawable("machine_drawable/machine_btn.pack", "backtogame_button");
		btnBackToGamePressed = getSpriteDrawablePressed("machine_drawable/machine_btn.pack", "backtogame_button");
		// item ids: 1..6 elements, -3 super wild, 0 wild, -4 empty
		for (i = 0; i < 9; i++) {
			if (i < 6) {
				megaSlotDrawableMap.put(i + 1,
						getSpriteDrawable("megaslotdata/megaslot_items.pack", "cst_element" + (i + 1)));
			} else if (i == 6) {
				megaSlotDrawableMap.put(-3, getSpriteDrawable("megaslotdata/megaslot_items.pack", "cst_super_wild"));
			} else if (i == 7) {
				megaSlotDrawableMap.put(0, getSpriteDrawable("megaslotdata/megaslot_items.pack", "cst_wild"));
			} else if (i == 8) {
				megaSlotDrawableMap.put(-4, getSpriteDrawable("megaslotdata/megaslot_items.pack", "cst_empty"));
			}
		}
		megaSlotPayline = getSprite("megaslotdata/", "payline.png", false);
	}

	/**
	 * Builds the sliding-diamond assets in the same pattern as loadMegaSlotData, from its own item
	 * and button packs, which must be loaded into manager before this runs.
	 */
	private void loadSlidingDiamondData() {
		bgSD = getSprite("slidingDiamondData/", "sliding_diamond_bg.png", false);
		int i = 0;
		for (i = 0; i < BlureSD.length; i++) {
			BlureSD[i] = getSprite("slidingDiamondData/slidingdiamond_items.pack", "cst_blur_reel", true);
		}

		spinNormalSD = getSpriteDrawable("slidingDiamondData/slidingdiamond_btns.pack", "cst_spin");
		spinActiveSD = getSpriteDrawable("slidingDiamondData/slidingdiamond_btns.pack", "cst_spin_disable");
		paytableNormalSD = getSpriteDrawable("slidingDiamondData/slidingdiamond_btns.pack", "cst_extra_paytable");
		paytableActiveSD = getSpriteDrawable("slidingDiamondData/slidingdiamond_btns.pack", "cst_extra_paytable_disable");
		betMinusNormalSD = getSpriteDrawable("slidingDiamondData/slidingdiamond_btns.pack", "cst_bet_minus");
		betMinusActiveSD = getSpriteDrawable("slidingDiamondData/slidingdiamond_btns.pack", "cst_bet_minus_disable");
		betPlusNormalSD = getSpriteDrawable("slidingDiamondData/slidingdiamond_btns.pack", "cst_bet_plus");
		betPlusActiveSD = getSpriteDrawable("slidingDiamondData/slidingdiamond_btns.pack", "cst_bet_plus_disable");
		buyCreditNormalSD = getSpriteDrawable("slidingDiamondData/slidingdiamond_btns.pack", "cst_buy_credits");
		buyCreditActiveSD = getSpriteDrawable("slidingDiamondData/slidingdiamond_btns.pack", "cst_buy_credits_disable");
		betMaxNormalSD = getSpriteDrawable("slidingDiamondData/slidingdiamond_btns.pack", "cst_bet_max");
		betMaxActiveSD = getSpriteDrawable("slidingDiamondData/slidingdiamond_btns.pack", "cst_bet_max_disable");

		// item ids: 1..10 elements, -3 super wild, 0 wild, -4 empty
		for (i = 0; i < 13; i++) {
			// The loop makes thirteen passes, so the map holds thirteen entries. Element numbers
			// are offset by one: i = 9 stores "cst_element10" under key 10.
			if (i < 10) {
				DrawableMapSD.put(i + 1,
						getSpriteDrawable("slidingDiamondData/slidingdiamond_items.pack", "cst_element" + (i + 1)));
			} else if (i == 10) {
				DrawableMapSD.put(-3, getSpriteDrawable("slidingDiamondData/slidingdiamond_items.pack", "cst_super_wild"));
			} else if (i == 11) {
				DrawableMapSD.put(0, getSpriteDrawable("slidingDiamondData/slidingdiamond_items.pack", "cst_wild"));
			} else if (i == 12) {
				DrawableMapSD.put(-4, getSpriteDrawable("slidingDiamondData/slidingdiamond_items.pack", "cst_empty"));
			}
		}
		
		// Reads the same payline.png as megaSlotPayline, but through a new Texture, so the two
		// sprites do not share texture memory.
		paylineSD = getSprite("megaslotdata/", "payline.png", false);
	}

	private void loadCoinAnimations() {
		// This is a frame duration of 0.125 seconds, so eight frames play per second.
		float fps = 1 / 8f;
		animCoins = new Animation(fps, manager.get("animation/coins_anim.pack", TextureAtlas.class).getRegions());
		animCoins.setPlayMode(Animation.PlayMode.LOOP);
		// spCoin shows the first region of the coin atlas as a still frame.
		spCoin = new Sprite(manager.get("animation/coins_anim.pack", TextureAtlas.class).getRegions().get(0));
		// Setting the filter changes the atlas page texture, which all regions on that page share.
		spCoin.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
	}

	private void loadPopupSprite() {
		// The three loaders set separate fields, so their order does not matter, but all three
		// popup packs plus other/trans_bg.pack must already be in manager.
		loadCongoPopupSprite();
		loadGetChipsPopupSprite();
		loadSettingPopupSprite();
	}

	private void loadCongoPopupSprite() {
		String packFilePath = "popups/congo_popup.pack";
		spTransparent = getSprite("other/trans_bg.pack", "trans", true);
		spCongoPopupBg = getSprite(packFilePath, "congo_popup_bg", true);

		spCongoThanks = getSpriteDrawable(packFilePath, "congo_popup_thanks_btn");
		// The pressed state uses its own _pressed region and is also dimmed to 0.7 alpha.
		spCongoThanksPressed = getSpriteDrawablePressed(packFilePath, "congo_popup_thanks_btn_pressed");
	}

	private void loadGetChipsPopupSprite() {
		String packFilePath = "popups/getchips_popup.pack";
		spGetChipsBg = getSprite(packFilePath, "getchips_bg", true);

		spGetChipsBuy = getSpriteDrawable(packFilePath, "getchips_buy_btn");
		spGetChipsBuyPressed = getSpriteDrawablePressed(packFilePath, "getchips_buy_btn");
		spGetChipsClose = getSpriteDrawable(packFilePath, "getchips_close_btn");
		spGetChipsClosePressed = getSpriteDrawablePressed(packFilePath, "getchips_close_btn");

	}

	private void loadSettingPopupSprite() {
		String packFilePath = "popups/setting_popup.pack";
		spSettingBg = getSprite(packFilePath, "setting_bg", true);

		spSettingCross = getSpriteDrawable(packFilePath, "setting_cross_btn");
		spSettingCrossPressed = getSpriteDrawablePressed(packFilePath, "setting_cross_btn_pressed");
		spSettingOn = getSpriteDrawable(packFilePath, "setting_toggle_on_btn");
		// spSettingOff goes through the pressed helper, so the off toggle is drawn at 0.7 alpha.
		spSettingOff = getSpriteDrawablePressed(packFilePath, "setting_toggle_off_btn");
	}

	/**
	 * Loading the sounds of the game
	 */
	private void loadSound() {
		// Gdx.files.internal resolves against the app's internal assets, and the mp3 is streamed
		// rather than decoded whole.
		lobbyBgMusic = Gdx.audio.newMusic(Gdx.files.internal("sound/lobbysound.mp3"));
		lobbyBgMusic.setLooping(true);

		spinMusic = Gdx.audio.newMusic(Gdx.files.internal("sound/musical_start_spin.mp3"));
		spinMusic.setLooping(true);

		bonusMusic = Gdx.audio.newMusic(Gdx.files.internal("sound/bonus.mp3"));
		bonusMusic.setLooping(true);

		// Sounds are decoded into memory up front and play once per play() call.
		stopSpinsound = Gdx.audio.newSound(Gdx.files.internal("sound/stop.mp3"));

		incrementalSound = Gdx.audio.newSound(Gdx.files.internal("sound/incremental_sound.mp3"));

		jackPotSound = Gdx.audio.newSound(Gdx.files.internal("sound/jackpotsound.mp3"));

		excitementSound = Gdx.audio.newSound(Gdx.files.internal("sound/excitement_sound.mp3"));

	}

	private void loadMegaSlotSound() {
		// All four Music objects in this method loop; the three Sound effects here have no loop
		// setting.
		reel1 = Gdx.audio.newMusic(Gdx.files.internal("megaslotsound/reel1sound.mp3"));
		reel1.setLooping(true);

		reel2 = Gdx.audio.newMusic(Gdx.files.internal("megaslotsound/reel2sound.mp3"));
		reel2.setLooping(true);

		reel3 = Gdx.audio.newMusic(Gdx.files.internal("megaslotsound/reel3sound.mp3"));
		reel3.setLooping(true);

		stopSpin = Gdx.audio.newSound(Gdx.files.internal("megaslotsound/reel-stoping-sound.wav"));

		incrementalSoundMegaSlot = Gdx.audio.newSound(Gdx.files.internal("megaslotsound/incrementedited.mp3"));

		clickSound = Gdx.audio.newSound(Gdx.files.internal("megaslotsound/button_tap_sound.mp3"));

		// tdExcitement is read from the sound folder, not from megaslotsound.
		tdExcitement = Gdx.audio.newMusic(Gdx.files.internal("sound/excitment.mp3"));
		tdExcitement.setLooping(true);
	}

	/* ///////////////// Game common methods to manage Sprite Drawables /////////////// */

	/**
	 * This method is used to get the sprite object from the sprite pack file
	 * according to the drawable name.
	 * 
	 * @param packFliePath
	 *            is a pack file path
	 * @param drawableName
	 *            is a sprite drawable name
	 * @param isPackFile
	 *            is a flag to check it is a pack file or not
	 * @return the Sprite object
	 */
	private Sprite getSprite(String packFliePath, String drawableName, boolean isPackFile) {
		Sprite sprite;
		if (isPackFile) {
			// A name not in the atlas makes findRegion return null, which the Sprite constructor
			// cannot use.
			sprite = new Sprite(manager.get(packFliePath, TextureAtlas.class).findRegion(drawableName));
		} else {
			// Each call on this branch creates a Texture that manager does not track, so it has to
			// be disposed separately.
			sprite = new Sprite(new Texture(packFliePath + drawableName));
		}

		// Linear filtering smooths scaled sprites. For atlas regions it changes the shared page
		// texture, so repeated calls just set the same value again.
		sprite.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		return sprite;
	}

	/**
	 * This method is used to get the SpriteDrawable object from the SpriteDrawable
	 * pack file according to the given Drawable name.
	 * 
	 * @param packFliePath
	 *            is a pack file path
	 * @param drawableName
	 *            is a drawable name
	 * @return the SpriteDrawable object
	 */
	private SpriteDrawable getSpriteDrawable(String packFliePath, String drawableName) {
		// The drawable wraps a new Sprite, so its colour can change without affecting other
		// drawables of the same region.
		Sprite sprite = new Sprite(manager.get(packFliePath, TextureAtlas.class).findRegion(drawableName));
		sprite.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		return new SpriteDrawable(sprite);
	}

	/**
	 * This method is used to get the SpriteDrawable object from the SpriteDrawable
	 * pack file according to the given Drawable name. It will set the alpha of the
	 * given sprite to 0.7f.
	 * 
	 * @param packFilePath
	 *            is a pack file path
	 * @param drawableName
	 *            is a drawable name
	 * @return the SpriteDrawable object
	 */
	private SpriteDrawable getSpriteDrawablePressed(String packFilePath, String drawableName) {
		Sprite spriteAlpha = new Sprite(manager.get(packFilePath, TextureAtlas.class).findRegion(drawableName));
		spriteAlpha.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// Dimming is applied to this newly built sprite, so the normal drawable of the same region
		// keeps full alpha.
		return new SpriteDrawable(getActiveSprite(spriteAlpha));
	}

	/**
	 * This method will set the alpha of the given sprite to 0.7f.
	 * 
	 * @param pSprite
	 *            is a given sprite
	 * @return the updated sprite
	 */
	private Sprite getActiveSprite(Sprite pSprite) {
		// Works on the passed sprite itself, so the alpha change is seen by anything else holding
		// pSprite.
		Sprite sprite = pSprite;
		Color color = sprite.getColor();
		// An alpha of 0.7 draws the sprite at 70% opacity, which serves as the pressed or off
		// look.
		color.a = 0.7f;
		sprite.setColor(color);
		return sprite;
	}

}
