package chen.yang.eatFish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MenuTest extends GameTest {

	@Test
	public void mainMenuByTouch() throws Exception {
		toMenu();
		phone.run("touch 240 135");
		expect(FishGame.S_GAMEMODE_MENU, 5000);
		phone.run("touch 440 304");
		expect(FishGame.S_MENU, 5000);
		phone.run("touch 240 178");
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
		input(300, "key DPAD_DOWN", "key DPAD_DOWN", "key ENTER");
		assertEquals(FishGame.MN_MUSIC, game().m_CurPage);
		input(300, "key DPAD_DOWN", "key ENTER");
		assertEquals(FishGame.MN_MAIN, game().m_CurPage);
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
		input(300, "key DPAD_DOWN", "key DPAD_DOWN", "key DPAD_DOWN");
		assertFalse(phone.finished);
		phone.run("key ENTER");
		assertTrue(phone.finished);
	}
}
