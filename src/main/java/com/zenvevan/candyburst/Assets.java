/*
 * Keeps every sound, the background music, four texture atlases and the regions cut from them in
 * static fields shared by the whole game, all backed by one AssetManager. load queues the four
 * atlas files and, through loadMusic, the audio files. The manager must finish loading them before
 * getLoadingAtlas, getGameAtlas or getMusic run, because each reads assets back with
 * AssetManager.get, which throws for an asset that is not loaded yet. The path strings given to
 * get must match the ones given to load exactly. dispose releases the manager and the loaded
 * resources at shutdown.
 */
package com.zenvevan.candyburst;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.HashMap;

public class Assets {
	/**
	 * Created in the static block when the class is first used, so load can queue assets without
	 * any setup call.
	 */
	public static AssetManager assetManager;

	public static Sound sound_clear;

	public static Sound sound_click;

	public static Sound sound_pass;

	public static Sound sound_fail;

	public static Sound sound_select;

	public static Sound sound_addtime;

	public static Sound sound_thunder;

	public static Sound sound_bigbomb;

	public static Sound sound_supercandy;

	/**
	 * Loaded as Music rather than Sound, so libGDX streams the track instead of decoding it fully
	 * into memory; stays null until getMusic runs.
	 */
	public static Music bgMusic;

	public static TextureAtlas tupian1;

	public static TextureAtlas.AtlasRegion loading;

	public static TextureAtlas.AtlasRegion menu_bg;

	public static TextureAtlas.AtlasRegion play;

	public static TextureAtlas.AtlasRegion title;

	/**
	 * This array and the other two-slot arrays below are sized to match the count passed with them
	 * to Utilities.getMultRegion.
	 */
	public static TextureAtlas.AtlasRegion[] btn_sound = new TextureAtlas.AtlasRegion[2];

	public static TextureAtlas.AtlasRegion[] btn_music = new TextureAtlas.AtlasRegion[2];

	public static TextureAtlas.AtlasRegion[] btn_rate = new TextureAtlas.AtlasRegion[2];

	public static TextureAtlas.AtlasRegion[] btn_leaderboard = new TextureAtlas.AtlasRegion[2];

	public static TextureAtlas tupian2;

	public static TextureAtlas.AtlasRegion[] btn_back = new TextureAtlas.AtlasRegion[2];

	public static TextureAtlas.AtlasRegion[] btn_level = new TextureAtlas.AtlasRegion[2];

	public static TextureAtlas.AtlasRegion[] littlestar = new TextureAtlas.AtlasRegion[2];

	public static TextureAtlas.AtlasRegion[] select_dot = new TextureAtlas.AtlasRegion[2];

	public static TextureAtlas.AtlasRegion zhezhao;

	public static TextureAtlas.AtlasRegion level_bg;

	public static TextureAtlas.AtlasRegion light;

	public static TextureAtlas.AtlasRegion progress;

	public static TextureAtlas.AtlasRegion[] bigstar = new TextureAtlas.AtlasRegion[2];

	public static TextureAtlas.AtlasRegion comboletter;

	public static TextureAtlas.AtlasRegion[] btn_pause = new TextureAtlas.AtlasRegion[2];

	public static TextureAtlas.AtlasRegion game_main;

	public static TextureAtlas.AtlasRegion high_score;

	public static TextureAtlas tupian3;

	public static TextureAtlas.AtlasRegion btn_menu;

	public static TextureAtlas.AtlasRegion btn_next;

	public static TextureAtlas.AtlasRegion btn_retry;


	public static TextureAtlas.AtlasRegion btn_resume;

	public static TextureAtlas tupian4;

	public static TextureAtlas.AtlasRegion[] hand = new TextureAtlas.AtlasRegion[2];

	public static TextureAtlas.AtlasRegion[] lei = new TextureAtlas.AtlasRegion[3];

	public static TextureAtlas.AtlasRegion[] xiao = new TextureAtlas.AtlasRegion[3];

	/**
	 * Five slots, matching the count 5 passed for "boom" in getGameAtlas; lei and xiao likewise
	 * match their count of 3.
	 */
	public static TextureAtlas.AtlasRegion[] boom = new TextureAtlas.AtlasRegion[5];

	public static TextureAtlas.AtlasRegion complete_bg;

	public static TextureAtlas.AtlasRegion fail_bg;

	public static TextureAtlas.AtlasRegion pause_bg;

	/**
	 * Indexed by candy value; getGameAtlas fills only slots 1 to 5 and leaves slot 0 null, so
	 * CandyCube values 1 to 5 pick a drawable. The HENG, SHU and LEI arrays use the same indexing.
	 */
	public static TextureRegionDrawable[] CANDY = new TextureRegionDrawable[6];

	public static TextureRegionDrawable[] CANDY_HENG = new TextureRegionDrawable[6];

	public static TextureRegionDrawable[] CANDY_LEI = new TextureRegionDrawable[6];

	public static TextureRegionDrawable[] CANDY_SHU = new TextureRegionDrawable[6];

	public static TextureRegionDrawable CANDY_CAISE;

	/**
	 * Filled with count 10 in getGameAtlas; an ImageFont built on a map like this looks up each
	 * character by its one-character string.
	 */
	static HashMap<String, TextureRegionDrawable> levelHashMap = new HashMap<String, TextureRegionDrawable>();

	static HashMap<String, TextureRegionDrawable> jiafenHashMap = new HashMap<String, TextureRegionDrawable>();
	
	static HashMap<String, TextureRegionDrawable> highscoreHashMap = new HashMap<String, TextureRegionDrawable>();
	
	public static PixmapTextureAtlas pixmapTextureAtlas2;

	static {
		Assets.assetManager = new AssetManager();
	}

	/**
	 * Clears the manager, which unloads what it loaded, disposes it, then calls dispose on bgMusic
	 * and the four atlas fields; those fields must already be set by getMusic, getLoadingAtlas and
	 * getGameAtlas, or these calls throw NullPointerException.
	 */
	public static void dispose() {
		Assets.assetManager.clear();
		Assets.assetManager.dispose();
		Assets.bgMusic.dispose();
		Assets.tupian1.dispose();
		Assets.tupian2.dispose();
		Assets.tupian3.dispose();
		Assets.tupian4.dispose();

	}

	/**
	 * Needs tupian2, tupian3 and tupian4 fully loaded; copies level-select art, in-game art, candy
	 * drawables and effect frames from them into the static fields.
	 */
	public static void getGameAtlas() {
		Assets.tupian2 = Assets.assetManager.get("tupian2.txt");

		Utilities.getMultRegion(Assets.tupian2, Assets.btn_back, "btn_back", 2);

		Utilities.getMultRegion(Assets.tupian2, Assets.btn_level, "btn_level", 2);

		Utilities.getMultRegion(Assets.tupian2, Assets.littlestar, "littlestar", 2);

		Utilities.getMultRegion(Assets.tupian2, Assets.select_dot, "select", 2);

		Utilities.getMultFontRegion(Assets.tupian2, Assets.levelHashMap, "level", 10);

		Assets.level_bg = Assets.tupian2.findRegion("level_bg");

		Assets.light = Assets.tupian2.findRegion("light");

		Assets.zhezhao = Assets.tupian2.findRegion("zhezhao");
		
		
		
		
		Assets.tupian3 = Assets.assetManager.get("tupian3.txt");
		
		Utilities.getMultFontRegion(Assets.tupian3, Assets.jiafenHashMap, "jiafen", 10);


		Utilities.getMultRegion(Assets.tupian3, Assets.btn_pause, "btn_pause", 2);
		
		Assets.btn_menu = Assets.tupian3.findRegion("btn_menu");
		Assets.btn_next = Assets.tupian3.findRegion("btn_next");
		Assets.btn_resume = Assets.tupian3.findRegion("btn_resume");
		Assets.btn_retry = Assets.tupian3.findRegion("btn_retry");
		
		Utilities.getMultRegion(Assets.tupian3, Assets.bigstar, "star", 2);

		Assets.game_main = Assets.tupian3.findRegion("game_main");

		Assets.progress = Assets.tupian3.findRegion("progress");

		Assets.comboletter = Assets.tupian3.findRegion("combo");
		
		Assets.high_score = Assets.tupian3.findRegion("high_score");

		// findRegion(name, index) matches a region by name and index, so region i goes to slot i +
		// 1: for i = 0 CANDY[1] gets "candy" index 0, and for i = 4 CANDY[5] gets index 4.
		// CANDY_LEI is filled from regions named "candy_star".
		for (int i = 0; i < 5; i++) {
			CANDY[i + 1] = new TextureRegionDrawable(
					tupian3.findRegion("candy", i));			
			CANDY_HENG[i + 1] = new TextureRegionDrawable(
					tupian3.findRegion("candy_heng", i));
			CANDY_SHU[i + 1] = new TextureRegionDrawable(
					tupian3.findRegion("candy_shu", i));
			CANDY_LEI[i + 1] = new TextureRegionDrawable(
					tupian3.findRegion("candy_star", i));
		}
		CANDY_CAISE = new TextureRegionDrawable(tupian3.findRegion("candycaise"));

		
	

		Assets.tupian4 = Assets.assetManager.get("tupian4.txt");

		Utilities.getMultRegion(Assets.tupian4, Assets.hand, "hand", 2);

		Utilities.getMultRegion(Assets.tupian4, Assets.lei, "leishu", 3);

		Utilities.getMultRegion(Assets.tupian4, Assets.xiao, "xiao", 3);

		Utilities.getMultRegion(Assets.tupian4, Assets.boom, "boom", 5);

		Assets.complete_bg = Assets.tupian4.findRegion("complete_bg");

		Assets.fail_bg = Assets.tupian4.findRegion("fail_bg");

		Assets.pause_bg = Assets.tupian4.findRegion("pause_bg");
		

	}

	/**
	 * Reads only tupian1, so it works as soon as that atlas is loaded, even while the other queued
	 * assets are still pending.
	 */
	public static void getLoadingAtlas() {
		Assets.tupian1 = Assets.assetManager.get("tupian1.txt");

		Assets.loading = Assets.tupian1.findRegion("loading");

		Assets.menu_bg = Assets.tupian1.findRegion("menu_bg");

		Assets.play = Assets.tupian1.findRegion("play");

		Assets.title = Assets.tupian1.findRegion("title");

		Utilities.getMultRegion(Assets.tupian1, Assets.btn_sound, "btn_sound", 2);

		Utilities.getMultRegion(Assets.tupian1, Assets.btn_music, "btn_music", 2);

		Utilities.getMultRegion(Assets.tupian1, Assets.btn_rate, "btn_rate", 2);

		Utilities.getMultRegion(Assets.tupian1, Assets.btn_leaderboard, "btn_leaderboard", 2);

	}

	/**
	 * Each get takes its type from the field it is assigned to; if a path was queued with a
	 * different type, the assignment fails with ClassCastException.
	 */
	public static void getMusic() {
		Assets.bgMusic = Assets.assetManager.get("sound/bgmusic.mp3");

		Assets.sound_click = Assets.assetManager.get("sound/click.wav");

		Assets.sound_pass = Assets.assetManager.get("sound/pass.mp3");

		Assets.sound_fail = Assets.assetManager.get("sound/fail.mp3");

		Assets.sound_select = Assets.assetManager.get("sound/select.wav");

		Assets.sound_clear = Assets.assetManager.get("sound/clear.wav");

		Assets.sound_supercandy = Assets.assetManager.get("sound/supercandy.mp3");

		Assets.sound_bigbomb = Assets.assetManager.get("sound/bigbomb.wav");

		Assets.sound_addtime = Assets.assetManager.get("sound/addtime.mp3");

		Assets.sound_thunder = Assets.assetManager.get("sound/thunder.mp3");

	}

	/**
	 * Only queues work; nothing is loaded until the manager's update or finishLoading is driven.
	 */
	public static void load() {

		Assets.assetManager.load("tupian1.txt", TextureAtlas.class);

		Assets.assetManager.load("tupian2.txt", TextureAtlas.class);

		Assets.assetManager.load("tupian3.txt", TextureAtlas.class);

		Assets.assetManager.load("tupian4.txt", TextureAtlas.class);

		loadMusic();
	}

	/**
	 * bgmusic.mp3 is queued as Music and every other file as Sound, which must agree with the
	 * field types used in getMusic.
	 */
	public static void loadMusic() {
		Assets.assetManager.load("sound/bgmusic.mp3", Music.class);

		Assets.assetManager.load("sound/click.wav", Sound.class);

		Assets.assetManager.load("sound/pass.mp3", Sound.class);

		Assets.assetManager.load("sound/fail.mp3", Sound.class);
		
		Assets.assetManager.load("sound/select.wav", Sound.class);

		Assets.assetManager.load("sound/clear.wav", Sound.class);

		Assets.assetManager.load("sound/supercandy.mp3", Sound.class);

		Assets.assetManager.load("sound/bigbomb.wav", Sound.class);

		Assets.assetManager.load("sound/addtime.mp3", Sound.class);

		Assets.assetManager.load("sound/thunder.mp3", Sound.class);

	}

}
