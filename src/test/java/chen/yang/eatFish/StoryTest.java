/*
 * Seeds a saved game, opens the main menu and plays story mode by touches. A new game asks first:
 * one answer returns to the mode menu, the other clears the save. Continue resumes from saved
 * values.
 */
package chen.yang.eatFish;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StoryTest extends GameTest {

	@Test
	public void newGameAsksBeforeItResetsTheSave() throws Exception {
		save(5, 4, 700, false);
		toMenu();
		phone.run("touch 240 135");
		expect(FishGame.S_GAMEMODE_MENU, 5000);
		phone.run("touch 240 148");
		expect(FishGame.S_G_NEWGAMEHINT_MENU, 2000);
		phone.run("touch 295 215");
		expect(FishGame.S_GAMEMODE_MENU, 5000);
		phone.run("touch 240 148");
		expect(FishGame.S_G_NEWGAMEHINT_MENU, 2000);
		phone.run("touch 230 215");
		expect(FishGame.S_GAMING, 10000);
		// Play counts this stage as 1, while the cleared save holds stage 0.
		assertEquals(1, game().m_CurStageNum);
		EatFishFile.CurData saved = FishGame.m_MyFile.m_MyCurData;
		assertEquals(0, saved.m_StageNum);
		assertEquals(9, saved.m_LifeNum);
		assertEquals(0, saved.m_Score);
	}

	@Test
	public void continueGoesOnAfterTheSavedStage() throws Exception {
		save(3, 5, 1234, false);
		toMenu();
		continueStory();
		// Saved stage 3 continues at stage 4, one past the save; lives and score carry over
		// unchanged.
		assertEquals(4, game().m_CurStageNum);
		assertEquals(5, fish().getLifeNum());
		assertEquals(1234, fish().m_Score);
	}
}
