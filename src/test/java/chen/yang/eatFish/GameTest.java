package chen.yang.eatFish;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Runs the game as the start does, on the phone's stand-in, from no save file. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Phone.Screen.class)
public abstract class GameTest {
	Phone phone = new Phone();

	@Before
	public void removeSave() {
		// Phone.SAVE is a fixed path on the disk, so a save left by one test would otherwise reach
		// the next.
		new File(Phone.SAVE).delete();
	}

	@After
	public void close() throws InterruptedException {
		phone.close();
	}

	/** A save in the game's own format, written by EatFishFile. */
	static EatFishFile save(int stage, int lives, int score, boolean crossed) {
		// The folder is made here because save() runs before Phone.start() makes it.
		new File(Phone.DATA).mkdirs();
		EatFishFile file = new EatFishFile(Phone.SAVE);
		file.setCurData(stage, lives, score);
		if (crossed)
			file.crossAllStage();
		file.fileWrite();
		return file;
	}

	FishGame game() {
		return phone.game();
	}

	/** A private field of one of the game's objects, for setting a test up or reading it. */
	@SuppressWarnings("unchecked")
	static <T> T field(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return (T) f.get(o);
	}

	MyFish fish() throws Exception {
		return field(game(), "m_MyFish");
	}

	/** Waits for the game's state, at most ms milliseconds. */
	boolean reaches(int state, long ms) throws InterruptedException {
		// The state is polled every 10 ms from the test thread while the game thread changes it.
		return phone.until(() -> game().getState() == state, ms);
	}

	/** Waits for the state and for the curtain to open on it. */
	void expect(int state, long ms) throws Exception {
		if (!reaches(state, ms))
			throw new AssertionError("state " + game().getState() + ", not " + state);
		// The curtain wait is capped at 5 s and its result is ignored. A curtain still shown after
		// that does not fail the test.
		phone.until(() -> !curtain(), 5000);
	}

	boolean curtain() {
		try {
			// Either flag set means the change of screen is still being shown.
			return (Boolean) field(game(), "m_isBegin") || (Boolean) field(game(), "m_isOver");
		} catch (Exception e) {
			// Reflection failures become test failures, since this is called from a lambda that
			// cannot throw checked exceptions.
			throw new AssertionError(e);
		}
	}

	/** Runs input lines, then lets the game go on for ms milliseconds. */
	void input(long ms, String... lines) throws Exception {
		for (String line : lines)
			phone.run(line);
		phone.pause(ms);
	}

	/** Starts the game and goes on from the touch-to-start screen to the main menu. */
	void toMenu() throws Exception {
		phone.start();
		expect(FishGame.S_TOUCH_TO_START, 8000);
		phone.run("touch 240 160");
		expect(FishGame.S_MENU, 5000);
	}

	/** From the main menu: Story, Continue, and the stage after the save's is played. */
	void continueStory() throws Exception {
		phone.run("touch 240 135");
		expect(FishGame.S_GAMEMODE_MENU, 5000);
		phone.run("touch 250 190");
		expect(FishGame.S_GAMING, 10000);
		phone.pause(2000);
	}

	/** Plays stage n of story mode, from a save at stage n - 1 with 9 lives. */
	void play(int n) throws Exception {
		// Continue plays the stage after the saved one, so play(1) saves stage 0.
		save(n - 1, 9, 0, false);
		toMenu();
		continueStory();
	}

	/**
	 * The fish is given the stage's experience, as if it had eaten its way there (which takes
	 * minutes), and the pass page slides in.
	 */
	void pass() throws Exception {
		Stage stage = field(game(), "m_Stage");
		// Reaching the stage's experience starts the pass. The cast drops any fraction of
		// m_Experience.
		fish().m_CurExperience = (int) stage.m_Experience;
		expect(FishGame.S_PASSING, 3000);
		// This gives the pass page 2.5 s to slide in before its corners are touched.
		phone.pause(2500);
	}

	/** From the main menu, the music page's option 1: music on, then back to the main menu. */
	void musicOn() throws Exception {
		input(300, "touch 250 219", "touch 240 137", "touch 240 183");
	}

	/** MENU, Controls, the control at height y (Touch 120, Tilt 165, Trackball 210), and back. */
	void control(int y) throws Exception {
		input(300, "key MENU", "touch 80 290", "touch 200 " + y, "touch 100 60");
	}

	/** Brings an enemy of the level to life and holds it still, so that a test can place it. */
	EnemyFish enemy(int level) throws Exception {
		for (Fish f : (Fish[]) field(game(), "m_Fish"))
			if (f instanceof EnemyFish && f.m_Level == level) {
				EnemyFish e = (EnemyFish) f;
				if (e.m_State == 5)
					e.reborn();
				// The stop lasts far longer than any test waits, so the enemy stays where put()
				// sets it.
				e.setStop(100000);
				return e;
			}
		throw new AssertionError("no enemy of level " + level);
	}

	/**
	 * Moves the enemy so that the top left corner of its region (one of its own) is on the
	 * target's centre: the game's collision test looks for a corner inside the other rectangle.
	 */
	static void put(EnemyFish e, MyRect region, MyRect target) {
		// Example: a target from 100 to 140 has its centre at 120. A region whose left is 30 moves
		// the enemy 90 px right, which brings that corner to 120.
		e.getPos().m_x += (target.m_Left + target.m_Right) / 2 - region.m_Left;
		e.getPos().m_y += (target.m_Top + target.m_Bottom) / 2 - region.m_Top;
	}
}
