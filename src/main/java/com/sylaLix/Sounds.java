/*
 * Holds the game's music and sound effects as static state, and gives each sound a cooldown and an
 * optional delay that are driven by a regular tick. init() builds an unloaded InternalSound for
 * every field and loads the files except on desktop. playMusic(int) switches to a looping track.
 * InternalSound.play registers the sound in the shared sounds list, and update() must be called
 * regularly so each listed sound counts down its cooldown and delay and then leaves the list. The
 * random helpers pick one of several clips.
 */
package com.sylaLix;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

import java.util.ArrayList;

public class Sounds {

	/**
	 * These are the music codes. ICE_MUSIC loads the same track as MAIN_MUSIC.
	 */
	public static final int MAIN_MUSIC = 0;
	public static final int GRASS_MUSIC = 1;
	public static final int DARK_MUSIC = 2;
	public static final int ICE_MUSIC = 3;

	public static Music currentMusic;
	/**
	 * -1 matches no music code, so the first call to playMusic(int) always loads a track.
	 */
	public static int currentMusicState = -1;
	/**
	 * Holds the sounds that are in cooldown or waiting on a delay. Each appears once and removes
	 * itself in InternalSound.update when it is done. The list is null until init() runs.
	 */
	public static ArrayList<InternalSound> sounds;

	public static InternalSound womp;
	public static InternalSound sylaLix;
	public static InternalSound combo1;
	public static InternalSound combo2;
	public static InternalSound combo3;
	public static InternalSound combo4;
	public static InternalSound combo5;
	public static InternalSound combo6;
	public static InternalSound combo7;
	public static InternalSound bomb1;
	public static InternalSound bomb2;
	public static InternalSound bomb3;
	public static InternalSound shield;
	public static InternalSound firework;
	public static InternalSound click;
	public static InternalSound fireworkBlast;
	public static InternalSound complete;
	public static InternalSound shatter;
	public static InternalSound boom;
	public static InternalSound rocketExplode;
	public static InternalSound rocketHit;
	public static InternalSound ninjaStab;
	public static InternalSound smokeBomb;
	public static InternalSound sword;
	public static InternalSound angel;
	public static InternalSound demonLaugh;
	public static InternalSound napalm;
	public static InternalSound electrocute;
	public static InternalSound ramBaa;
	public static InternalSound ramPunch;
	public static InternalSound shuriken;
	public static InternalSound isp;
	public static InternalSound airplane;
	public static InternalSound setMine;
	public static InternalSound noBomb;
	public static InternalSound secondaryReady;
	public static InternalSound playerOuch;

	public static InternalSound ouchBaa1;
	public static InternalSound ouchBaa2;
	public static InternalSound ouchBaa3;
	public static InternalSound ouchBaa4;
	public static InternalSound ouchBaa5;

	public static InternalSound demonBaa1;
	public static InternalSound demonBaa2;
	public static InternalSound demonBaa3;
	public static InternalSound demonBaa4;

	public static void init() {
		sounds = new ArrayList<InternalSound>();

		womp = new InternalSound();
		angel = new InternalSound();
		demonLaugh = new InternalSound();
		playerOuch = new InternalSound();
		sylaLix = new InternalSound();
		complete = new InternalSound();
		click = new InternalSound();
		combo1 = new InternalSound();
		combo2 = new InternalSound();
		combo3 = new InternalSound();
		combo4 = new InternalSound();
		combo5 = new InternalSound();
		combo6 = new InternalSound();
		combo7 = new InternalSound();
		
		bomb1 = new InternalSound();
		bomb2 = new InternalSound();
		bomb3 = new InternalSound();
		boom = new InternalSound();
		rocketExplode = new InternalSound();
		rocketHit = new InternalSound();
		shield = new InternalSound();
		firework = new InternalSound();
		fireworkBlast = new InternalSound();
		sword = new InternalSound();
		smokeBomb = new InternalSound();
		ninjaStab = new InternalSound();
		electrocute = new InternalSound();
		napalm = new InternalSound();
		ramBaa = new InternalSound();
		ramPunch = new InternalSound();
		shuriken = new InternalSound();
		isp = new InternalSound();
		airplane = new InternalSound();
		shatter = new InternalSound();
		setMine = new InternalSound();
		noBomb = new InternalSound();
		secondaryReady = new InternalSound();

		ouchBaa1 = new InternalSound();
		ouchBaa2 = new InternalSound();
		ouchBaa3 = new InternalSound();
		ouchBaa4 = new InternalSound();
		ouchBaa5 = new InternalSound();

		demonBaa1 = new InternalSound();
		demonBaa2 = new InternalSound();
		demonBaa3 = new InternalSound();
		demonBaa4 = new InternalSound();

		// On desktop the sounds stay unloaded until loadIntroSound and loadGameSounds are called.
		// Until then play() returns quietly because sound is null.
		if (Game.version != Game.DESKTOP) {
			loadIntroSound();
			loadGameSounds();
		}
	}

	/**
	 * Each call creates a new Sound from an internal file. rocketExplode and bomb1 load the same
	 * file into two separate objects.
	 */
	public static void loadGameSounds() {
		sylaLix.load("sylaLix.ogg");
		complete.load("complete.ogg");
		click.load("buttonClick.ogg");
		combo1.load("point1.ogg");
		combo2.load("point2.ogg");
		combo3.load("point3.ogg");
		combo4.load("point4.ogg");
		combo5.load("point5.ogg");
		combo6.load("point6.ogg");
		combo7.load("point7.ogg");
		bomb1.load("bomb1.ogg");
		bomb2.load("bomb2.ogg");
		bomb3.load("bomb3.ogg");
		boom.load("bomb2Ableton.ogg");
		rocketExplode.load("bomb1.ogg");
		rocketHit.load("rocketNoise.ogg");
		shield.load("shieldAbleton.ogg");
		firework.load("rocketWhistle2.ogg");
		fireworkBlast.load("fireworkBlast.ogg");
		sword.load("slice.ogg");
		smokeBomb.load("smokeBomb.ogg");
		ninjaStab.load("ninjaStab.ogg");
		electrocute.load("electrocute.ogg");
		napalm.load("napalm.ogg");
		ramBaa.load("ramBaa.ogg");
		ramPunch.load("ramPunch.ogg");
		shuriken.load("shuriken.ogg");
		isp.load("ISP.ogg");
		airplane.load("airstrike.ogg");
		shatter.load("shatter.ogg");
		setMine.load("proxMine.ogg");
		noBomb.load("noBomb.ogg");
		secondaryReady.load("secondaryReady.ogg");

		ouchBaa1.load("ouchBaa1.ogg");
		ouchBaa2.load("ouchBaa2.ogg");
		ouchBaa3.load("ouchBaa3.ogg");
		ouchBaa4.load("ouchBaa4.ogg");
		ouchBaa5.load("ouchBaa5.ogg");
		demonBaa1.load("demonBaa1.ogg");
		demonBaa2.load("demonBaa2.ogg");
		demonBaa3.load("demonBaa3.ogg");
		demonBaa4.load("demonBaa4.ogg");
		playerOuch.load("ouch.ogg");
		angel.load("angel.ogg");
		demonLaugh.load("devilLaugh.ogg");
	}

	public static void loadIntroSound() {
		womp.load("wompWompWompWomp.ogg");
	}

	public static void update() {
		// The loop runs backwards because InternalSound.update can remove itself from the list.
		// Removing index i leaves the lower indices untouched, so no entry is skipped.
		for (int i = sounds.size() - 1; i >= 0; i--) {
			sounds.get(i).update();
		}
	}

	public static void playMusic(int musicType) {
		// Asking for the track that is already chosen does nothing, so calling this every frame
		// does not restart the music.
		if (musicType != currentMusicState) {
			currentMusicState = musicType;
			if (currentMusic != null) {
				currentMusic.stop();
				currentMusic.dispose();
			}
			switch (musicType) {
			case MAIN_MUSIC:
				currentMusic = Gdx.audio.newMusic(Gdx.files.getFileHandle("foray.ogg", Files.FileType.Internal));
				break;
			case GRASS_MUSIC:
				currentMusic = Gdx.audio.newMusic(Gdx.files.getFileHandle("peacefulSomething.ogg", Files.FileType.Internal));
				break;
			case DARK_MUSIC:
				currentMusic = Gdx.audio.newMusic(Gdx.files.getFileHandle("dojoInSpace.ogg", Files.FileType.Internal));
				break;
			case ICE_MUSIC:
				currentMusic = Gdx.audio.newMusic(Gdx.files.getFileHandle("foray.ogg", Files.FileType.Internal));
				break;
			}
			// When music is disabled, the track is still loaded and set to loop but stays silent,
			// and startMusic() can play it later.
			currentMusic.setLooping(true);
			if (State.musicEnabled)
				currentMusic.play();

		}
	}

	public static void startMusic() {
		if (currentMusic != null)
			currentMusic.play();
	}

	/**
	 * Pauses rather than stops, so startMusic() resumes from the same point.
	 */
	public static void stopMusic() {
		if (currentMusic != null)
			currentMusic.pause();
	}

	public static void playMusic() {
		// Any world other than these three leaves the current music as it is.
		switch (State.currentWorld) {
		case State.GRASS_WORLD:
			playMusic(GRASS_MUSIC);
			break;
		case State.DARK_WORLD:
			playMusic(DARK_MUSIC);
			break;
		case State.ICE_WORLD:
			playMusic(ICE_MUSIC);
			break;
		}
	}

	public static void playSheepNoise(float vol) {
		// Half of the calls make no sound, and the rest pick one of five clips evenly. Math.random
		// is always below 1, so a draw of 0.73 gives floor(3.65) = 3, which plays ouchBaa4.
		if (Math.random() > .5) {
			int baaMeter = (int) Math.floor(Math.random() * 5);
			switch (baaMeter) {
			case 0:
				ouchBaa1.play(vol);
				break;
			case 1:
				ouchBaa2.play(vol);
				break;
			case 2:
				ouchBaa3.play(vol);
				break;
			case 3:
				ouchBaa4.play(vol);
				break;
			case 4:
				ouchBaa5.play(vol);
				break;
			}
		}
	}

	public static void playDemonNoise(float vol) {
		if (Math.random() > .5) {
			// Uses the same scheme as playSheepNoise, with four clips at indices 0 to 3.
			int baaMeter = (int) Math.floor(Math.random() * 4);
			switch (baaMeter) {
			case 0:
				demonBaa1.play(vol);
				break;
			case 1:
				demonBaa2.play(vol);
				break;
			case 2:
				demonBaa3.play(vol);
				break;
			case 3:
				demonBaa4.play(vol);
				break;
			}
		}
	}

	public static void playBombNoise(float vol) {
		// Unlike the sheep and demon noises, this always plays one of its three clips.
		int baaMeter = (int) Math.floor(Math.random() * 3);
		switch (baaMeter) {
		case 0:
			bomb1.play(vol);
			break;
		case 1:
			bomb2.play(vol);
			break;
		case 2:
			bomb3.play(vol);
			break;
		}
	}

	/**
	 * Wraps one Sound with a cooldown counted in update() calls. isPlaying only blocks new play
	 * requests while cd counts down; it does not track whether the audio can still be heard.
	 */
	public static class InternalSound {
		public Sound sound;
		private final int CD = 5; // countdown start value
		private int cd;

		private float delay;
		private float delayedVol;

		private boolean isPlaying;

		/**
		 * Leaves sound null until load() is called, so every play call does nothing until then.
		 */
		public InternalSound() {

		}

		public InternalSound(String path) {
			sound = Gdx.audio.newSound(Gdx.files.getFileHandle(path, Files.FileType.Internal));
		}

		public void load(String path) {
			sound = Gdx.audio.newSound(Gdx.files.getFileHandle(path, Files.FileType.Internal));
		}

		public void play() {
			if (!isPlaying && State.soundEnabled) {
				if (sound == null)
					return;
				isPlaying = true;
				sound.play();
				// With cd set to 5, the fifth later update() ends the cooldown as cd goes 4, 3, 2,
				// 1, 0. A play call on any earlier tick is ignored.
				cd = CD;
				list();
			}
		}

		public void play(float vol) {
			if (!isPlaying && State.soundEnabled) {
				if (sound == null)
					return;
				isPlaying = true;
				sound.play(vol);
				cd = CD;
				list();
			}
		}

		// plays the sound at vol once delay updates have passed
		public void play(float vol, float delay) {
			// A delay of 0 plays at once. Otherwise delay counts in update() calls and only fires
			// when it lands exactly on 0, so it should be a whole number.
			if (delay == 0) {
				play(vol);
				return;
			}
			// A second delayed call made before the first one fires overwrites the delay and the
			// volume, so each sound holds at most one pending delayed play. soundEnabled is
			// checked only when the delayed play fires.
			this.delay = delay;
			this.delayedVol = vol;
			list();
		}

		// A sound still in its cooldown or delay is already listed; it is listed once, so it ticks
		// once per update.
		private void list() {
			if (!sounds.contains(this))
				sounds.add(this);
		}

		public void update() {
			// For a sound that is listed only for a delay, with no cooldown running, cd is already
			// at or below 0. cd then goes negative and this branch stays idle, so the delay branch
			// handles removal.
			cd--;
			if (cd == 0) {
				isPlaying = false;
				// A pending delay keeps the sound listed until it fires.
				if (delay <= 0)
					sounds.remove(this);
			}
			if (delay > 0) {
				delay--;
				// The sound removes itself before play(), which re-adds it if it actually plays.
				// If sound is off, the sound simply leaves the list. Still in its cooldown, it stays
				// listed until the cooldown ends, and the delayed play is ignored like any other.
				if (delay == 0) {
					if (!isPlaying)
						sounds.remove(this);
					play(delayedVol);
				}
			}
		}

	}

}
