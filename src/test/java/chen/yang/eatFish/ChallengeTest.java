package chen.yang.eatFish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ChallengeTest extends GameTest {

	/** From the main menu: Challenge, then the stage map. */
	void toMap() throws Exception {
		toMenu();
		phone.run("touch 240 178");
		expect(FishGame.S_SELECTSTAGE, 5000);
		phone.pause(300);
	}

	/**
	 * Starts the chosen stage from the left corner and passes it with the score, given to the fish
	 * as if it had eaten its way there.
	 */
	void passChosenStage(int stageNum, int score) throws Exception {
		phone.run("touch 50 295");
		expect(FishGame.S_GAMING, 10000);
		assertEquals(stageNum, game().m_CurStageNum);
		fish().m_Score = score;
		pass();
		// In challenge mode, the pass page's left corner leads back to the stage map.
		phone.run("touch 50 295");
		expect(FishGame.S_SELECTSTAGE, 5000);
	}

	@Test
	public void aStageChosenByTouchIsPlayedAndRecorded() throws Exception {
		// All stages are crossed here, so Challenge opens the map. Without that, MenuTest shows a
		// notice instead.
		save(0, 9, 0, true);
		toMap();
		input(300, "touch 162 98");
		passChosenStage(2, 450);
		// Stage 2's record is kept at index 1.
		EatFishFile.ChallengeMode record = new EatFishFile(Phone.SAVE).m_MyChallengeMode[1];
		assertEquals(450, record.m_MaxScore);
		assertTrue(record.m_MinTime > 0);
	}

	@Test
	public void aStageChosenByKeysKeepsABetterRecord() throws Exception {
		EatFishFile file = save(0, 9, 0, true);
		file.setChallengeModeScore(3, 99999);
		file.setChallengeModeTime(3, 1);
		file.fileWrite();
		toMap();
		// Two moves right from the first stage pick stage 3. The presses are spaced apart by the
		// wait.
		input(300, "key DPAD_RIGHT", "wait 200", "key DPAD_RIGHT");
		passChosenStage(3, 450);
		EatFishFile.ChallengeMode record = new EatFishFile(Phone.SAVE).m_MyChallengeMode[2];
		// A higher stored score and a shorter stored time both outlast the new 450 and its time.
		assertEquals(99999, record.m_MaxScore);
		assertEquals(1, record.m_MinTime);
	}
}
