package chen.yang.eatFish;

import java.io.File;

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
		new File(Phone.SAVE).delete();
	}

	@After
	public void close() {
		phone.close();
	}

	/** A save in the game's own format, written by EatFishFile. */
	static EatFishFile save(int stage, int lives, int score, boolean crossed) {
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

	/** Waits for the game's state, at most ms milliseconds. */
	boolean reaches(int state, long ms) throws InterruptedException {
		return phone.until(() -> game().getState() == state, ms);
	}

	/** Starts the game and goes on from the touch-to-start screen to the main menu. */
	void toMenu() throws Exception {
		phone.start();
		if (!reaches(FishGame.S_TOUCH_TO_START, 8000))
			throw new AssertionError("no touch-to-start screen");
		phone.run("touch 240 160");
		if (!reaches(FishGame.S_MENU, 5000))
			throw new AssertionError("no main menu");
		phone.pause(1700);
	}
}
