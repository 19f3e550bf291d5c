package chen.yang.eatFish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class EatTest extends GameTest {

	@Test
	public void theFishEatsSmallerFishAndIsCaughtByBiggerOnes() throws Exception {
		play(1);
		MyFish fish = fish();
		// A small enemy is set down with its body in the fish's mouth.
		EnemyFish small = enemy(0);
		// Only the top-left corner of the enemy's body is placed, at the centre of the mouth; see
		// put().
		put(small, small.getBeEatRegion(new MyRect()), fish.getEatRegion(new MyRect()));
		// The game thread adds the experience last, after the enemy's state and the score.
		assertTrue(phone.until(() -> fish.m_CurExperience > 0, 2000));
		assertTrue(small.m_State == 3 || small.m_State == 5);
		assertTrue(fish.m_Score > 0);

		int lives = fish.getLifeNum();
		// The catch is tried only once m_Overwhelm is zero or below.
		phone.until(() -> fish.m_Overwhelm <= 0, 5000);
		// A bigger enemy is set down with its mouth on the fish's body.
		EnemyFish big = enemy(2);
		put(big, big.getEatRegion(new MyRect()), fish.getBeEatRegion(new MyRect()));
		assertTrue(phone.until(() -> fish.getLifeNum() < lives, 2000));
		assertEquals(lives - 1, fish.getLifeNum());
	}

	/** Each mirror item adds two decoys, 40 px above and below the fish, that eat as it does. */
	@Test
	public void decoysOnTheSameFishCountItOnce() throws Exception {
		play(1);
		MyFish fish = fish();
		// Two mirror items give two decoys 40 px below the fish. The enemy set 40 px under the
		// mouth is in both of their mouths.
		fish.setMirror(1000, 0, 40, -40);
		fish.setMirror(1000, 0, 40, -40);
		EnemyFish small = enemy(0);
		MyRect mouth = fish.getEatRegion(new MyRect());
		put(small, small.getBeEatRegion(new MyRect()), mouth.translation(mouth, 0, 40));
		assertTrue(phone.until(() -> fish.m_CurExperience > 0, 2000));
		// This gives time for any second eat to be counted before m_KillNum is read.
		phone.pause(300);
		assertEquals(1, (int) field(fish, "m_KillNum"));
	}
}
