/*
 * Story-progress tests. play(n) starts stage n from a save at n - 1, and pass() gives the fish the
 * stage's experience and waits for the pass page. On that page, the left button at 50,295 goes on
 * to the next stage and the right one at 440,295 returns to the menu. Each test then reads the
 * save back through EatFishFile.
 */
package chen.yang.eatFish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PassTest extends GameTest {

	@Test
	public void aPassedStageLeadsToTheNextOrToTheMenu() throws Exception {
		play(1);
		// A known score, to find in the save.
		fish().m_Score = 321;
		pass();
		// Lives are read after the pass and before the touch, to compare with what the save
		// records.
		int lives = fish().getLifeNum();
		phone.run("touch 50 295");
		expect(FishGame.S_GAMING, 10000);
		assertEquals(2, game().m_CurStageNum);
		EatFishFile saved = new EatFishFile(Phone.SAVE);
		// The save holds the last stage passed, 1, while stage 2 is being played.
		assertEquals(1, saved.m_MyCurData.m_StageNum);
		assertEquals(lives, saved.m_MyCurData.m_LifeNum);
		assertEquals(321, saved.m_MyCurData.m_Score);
		pass();
		phone.run("touch 440 295");
		expect(FishGame.S_MENU, 5000);
		assertEquals(2, new EatFishFile(Phone.SAVE).m_MyCurData.m_StageNum);
	}

	@Test
	public void losingTheLastLifeShowsTheLosePageAndRetryReloads() throws Exception {
		play(3);
		MyFish fish = fish();
		// The fish is on its last life, so that one catch by a bigger enemy loses the stage.
		fish.m_LifeNum = 0;
		// Waits for m_Overwhelm to run down before the bigger enemy is placed, as EatTest does.
		phone.until(() -> fish.m_Overwhelm <= 0, 5000);
		EnemyFish big = enemy(2);
		put(big, big.getEatRegion(new MyRect()), fish.getBeEatRegion(new MyRect()));
		expect(FishGame.S_LOSE, 3000);
		phone.pause(2500);
		// The retry button at 229,149 reloads the save that play(3) wrote: stage 2, 9 lives, score
		// 0.
		phone.run("touch 229 149");
		expect(FishGame.S_GAMING, 10000);
		assertEquals(3, game().m_CurStageNum);
		EatFishFile saved = new EatFishFile(Phone.SAVE);
		assertEquals(2, saved.m_MyCurData.m_StageNum);
		assertEquals(9, saved.m_MyCurData.m_LifeNum);
		assertEquals(0, saved.m_MyCurData.m_Score);
	}

	@Test
	public void passingTheLastStagePlaysTheEndingAndUnlocksChallenge() throws Exception {
		play(24);
		pass();
		phone.run("touch 50 295");
		expect(FishGame.S_WIN, 2000);
		// The ending may run for up to 40 s before the menu returns.
		expect(FishGame.S_MENU, 40000);
		EatFishFile saved = new EatFishFile(Phone.SAVE);
		// Finishing the story resets the story data to the start and sets the all-stages flag.
		assertEquals(0, saved.m_MyCurData.m_StageNum);
		assertEquals(9, saved.m_MyCurData.m_LifeNum);
		assertEquals(0, saved.m_MyCurData.m_Score);
		assertTrue(saved.isCrossAllStage());
	}
}
