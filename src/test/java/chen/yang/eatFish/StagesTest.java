package chen.yang.eatFish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StagesTest extends GameTest {

	@Test
	public void aStageOfEachSceneLoadsAndPlays() throws Exception {
		for (int n : new int[] { 1, 6, 11, 16, 21 }) {
			phone = new Phone();
			play(n);
			assertEquals(100, game().m_LoadThread.getPace());
			assertEquals(n, game().m_CurStageNum);
			phone.pause(3000);
			assertTrue(phone.activity.sceneView.mThread.isAlive());
			assertEquals(FishGame.S_GAMING, game().getState());
			phone.close();
		}
	}
}
