/*
 * Opens the music page from the menu, then hides and reshows the app, checking that hiding pauses
 * the game thread and the first track while the page stays put.
 */
package chen.yang.eatFish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Leaving the game destroys its surface; coming back creates it again. */
public class SurfaceTest extends GameTest {

	@Test
	public void leavingPausesTheGameAndItsMusic() throws Exception {
		toMenu();
		input(300, "touch 250 219", "touch 240 137");
		assertTrue(game().m_BackMusic[0].isPlaying());
		input(300, "hide", "touch 240 183");
		assertTrue(phone.activity.sceneView.mThread.m_IsPause);
		assertFalse(game().m_BackMusic[0].isPlaying());
		assertEquals(FishGame.MN_MUSIC, game().m_CurPage);
		input(300, "show");
		assertTrue(game().m_BackMusic[0].isPlaying());
		// The same touch now reaches the main page, so input works after showing.
		input(300, "touch 240 183");
		assertEquals(FishGame.MN_MAIN, game().m_CurPage);
	}
}
