/*
 * Main-menu tests driven through Phone by touch, D-pad keys and the trackball, plus two unit tests
 * of Page built with null arguments. The main menu's items sit at y 135 for Story, 178 for
 * Challenge, 219 for Music and 255 for Exit. The music page toggles music at y 137 and returns to
 * the main menu at y 183.
 */
package chen.yang.eatFish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MenuTest extends GameTest {

	@Test
	public void mainMenuByTouch() throws Exception {
		toMenu();
		phone.run("touch 240 135");
		expect(FishGame.S_GAMEMODE_MENU, 5000);
		// The touch at 440,304 leaves the game-mode menu.
		phone.run("touch 440 304");
		expect(FishGame.S_MENU, 5000);
		phone.run("touch 240 178");
		// With no save, Challenge shows the notice state, which goes back to the menu by itself
		// within the next 6 s.
		expect(FishGame.S_NOTICE, 2000);
		expect(FishGame.S_MENU, 6000);
		input(300, "touch 250 219");
		assertEquals(FishGame.MN_MUSIC, game().m_CurPage);
		input(300, "touch 240 183");
		assertEquals(FishGame.MN_MAIN, game().m_CurPage);
		phone.run("touch 260 255");
		assertTrue(phone.finished);
	}

	@Test
	public void directionKeysAndTrackballMoveTheMenus() throws Exception {
		toMenu();
		// Two steps down reach the third item, Music, and ENTER opens it. On the music page, one
		// step down and ENTER go back.
		input(300, "key DPAD_DOWN", "key DPAD_DOWN", "key ENTER");
		assertEquals(FishGame.MN_MUSIC, game().m_CurPage);
		input(300, "key DPAD_DOWN", "key ENTER");
		assertEquals(FishGame.MN_MAIN, game().m_CurPage);
		// Two trackball steps down and a click are expected to reach Music again.
		input(300, "ball 0 1", "wait 100", "ball 0 1", "wait 100", "click");
		assertEquals(FishGame.MN_MUSIC, game().m_CurPage);
	}

	@Test
	public void musicPageTurnsMusicOnAndOff() throws Exception {
		toMenu();
		input(300, "touch 250 219", "touch 240 137");
		assertTrue(game().m_OpenMusic);
		assertTrue(game().m_BackMusic[0].isPlaying());
		input(300, "touch 240 137");
		assertFalse(game().m_OpenMusic);
		assertFalse(game().m_BackMusic[0].isPlaying());
		input(300, "touch 240 183");
		assertEquals(FishGame.MN_MAIN, game().m_CurPage);
	}

	@Test
	public void enterOnExitFinishes() throws Exception {
		toMenu();
		// Three steps down reach the fourth item, Exit. Nothing finishes until ENTER is pressed.
		input(300, "key DPAD_DOWN", "key DPAD_DOWN", "key DPAD_DOWN");
		assertFalse(phone.finished);
		phone.run("key ENTER");
		assertTrue(phone.finished);
	}

	@Test
	public void aRemovedStringTakesItsPlaceAlong() throws Exception {
		Page page = new Page(null, 0, 0, Page.T_SINGLESELECT, null, null, 0, 0);
		page.addString("1", 51, 12);
		page.addString("2", 59, 12);
		// Removing index 0 also removes its place, so place 59 moves to the front and the next
		// string's place, 67, is appended after it.
		page.removeString(0);
		page.addString("3", 67, 12);
		ArrayList<Vector2D> places = field(page, "m_StringPos");
		assertEquals(2, places.size());
		assertEquals(59, places.get(0).m_x, 0);
		assertEquals(67, places.get(1).m_x, 0);
	}

	/** The leaderboard's page: a touch on its exit picture, where the page draws it, closes it. */
	@Test
	public void aTouchOnTheExitPictureClosesThePage() {
		MyPicture back = new MyPicture(RuntimeEnvironment.getApplication(), R.drawable.touchtostart);
		Page page = new Page(null, 0, 0, Page.T_NOSELECT, null, null, 0, 0);
		page.addExitPic(back, 100, 200);
		// The page draws the picture shifted by Page.TRANSLATION. The touch falls 5 px inside the
		// picture's right edge and 5 px below its top at 200.
		page.manageKey(false, false, false, false, false, 100 + Page.TRANSLATION + back.getWidth() - 5, 205, false);
		assertTrue(page.isExit());
	}
}
