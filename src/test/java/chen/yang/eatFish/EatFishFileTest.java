/*
 * Unit tests of EatFishFile on a JUnit temporary folder, without the game running. One test writes
 * story data, the all-stages flag and a challenge record, then reads them back. One writes raw
 * 1024-byte files and expects the defaults: stage 0, 9 lives, score 0. One checks how the
 * challenge setters pick the records they keep.
 */
package chen.yang.eatFish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EatFishFileTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void aWrittenSaveIsReadBackTheSame() throws Exception {
		String path = folder.getRoot() + "/billbord.ini";
		EatFishFile file = new EatFishFile(path);
		file.setCurData(7, 4, 2600);
		file.crossAllStage();
		// Challenge setters take stage numbers counted from 1, and the array counts from 0, so
		// stage 24 lands in m_MyChallengeMode[23].
		file.setChallengeModeScore(24, 900);
		file.setChallengeModeTime(24, 75);
		file.fileWrite();
		EatFishFile read = new EatFishFile(path);
		assertEquals(7, read.m_MyCurData.m_StageNum);
		assertEquals(4, read.m_MyCurData.m_LifeNum);
		assertEquals(2600, read.m_MyCurData.m_Score);
		assertTrue(read.isCrossAllStage());
		assertEquals(900, read.m_MyChallengeMode[23].m_MaxScore);
		assertEquals(75, read.m_MyChallengeMode[23].m_MinTime);
	}

	@Test
	public void aFileWithoutEitherFlagLeavesTheDefaults() throws Exception {
		// Each pass marks only one of the two end bytes, 0 or 1023, and the reader must still fall
		// back to its defaults.
		for (int flag : new int[] { 0, 1023 }) {
			byte[] bytes = new byte[1024];
			bytes[flag] = 1;
			bytes[1] = 5;
			File file = folder.newFile();
			Files.write(file.toPath(), bytes);
			EatFishFile read = new EatFishFile(file.getPath());
			assertEquals(0, read.m_MyCurData.m_StageNum);
			assertEquals(9, read.m_MyCurData.m_LifeNum);
			assertEquals(0, read.m_MyCurData.m_Score);
		}
	}

	@Test
	public void challengeRecordsKeepTheBestAndIgnoreOtherStages() throws Exception {
		EatFishFile file = new EatFishFile(folder.getRoot() + "/billbord.ini");
		file.setChallengeModeScore(2, 500);
		// A lower score after 500 is dropped, so the record stays 500.
		file.setChallengeModeScore(2, 300);
		// A time of 0 is not kept as a record. Of 90 and 120, the shorter one, 90, stays.
		file.setChallengeModeTime(2, 0);
		file.setChallengeModeTime(2, 90);
		file.setChallengeModeTime(2, 120);
		// Stages 0 and 25 fall outside 1 to 24, so no record may end up with 800.
		file.setChallengeModeScore(0, 800);
		file.setChallengeModeScore(25, 800);
		assertEquals(500, file.m_MyChallengeMode[1].m_MaxScore);
		assertEquals(90, file.m_MyChallengeMode[1].m_MinTime);
		for (EatFishFile.ChallengeMode record : file.m_MyChallengeMode)
			assertTrue(record.m_MaxScore != 800);
	}
}
