package chen.yang.eatFish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest extends GameTest {

	@Test
	public void logoGivesWayToTouchToStartAndATouchOpensTheMainMenu() throws Exception {
		phone.start();
		assertEquals(FishGame.S_LOGO, game().getState());
		assertTrue(reaches(FishGame.S_TOUCH_TO_START, 8000));
		phone.run("touch 240 160");
		assertTrue(reaches(FishGame.S_MENU, 5000));
	}
}
