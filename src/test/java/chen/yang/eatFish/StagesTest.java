package chen.yang.eatFish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StagesTest extends GameTest {

	@Test
	public void aStageOfEachSceneLoadsAndPlays() throws Exception {
		// One stage from each scene, five stages apart.
		for (int n : new int[] { 1, 6, 11, 16, 21 }) {
			// A new Phone for each stage, since the last one was closed. @After then closes the
			// final Phone again, and that second close returns at once.
			phone = new Phone();
			play(n);
			// A pace of 100 means loading has finished.
			assertEquals(100, game().m_LoadThread.getPace());
			assertEquals(n, game().m_CurStageNum);
			// Every enemy's mouths, facing left and right, are rectangles that a hit test can find.
			for (Fish f : (Fish[]) field(game(), "m_Fish"))
				if (f instanceof EnemyFish)
					for (MyRect mouth : (MyRect[]) field(f, "m_EatRegion"))
						assertTrue("stage " + n, mouth.m_Left < mouth.m_Right && mouth.m_Top < mouth.m_Bottom);
			// Three seconds of play, after which the game thread must still be running.
			phone.pause(3000);
			assertTrue(phone.activity.sceneView.mThread.isAlive());
			assertEquals(FishGame.S_GAMING, game().getState());
			phone.close();
		}
	}

	/** The game builds a stage's items, enemies and NPCs kind by kind, into totals the stage gives. */
	@Test
	public void eachStoryStageHoldsWhatItsKindsAddUpTo() {
		Stage s = new Stage();
		for (int n = 1; n <= 24; n++) {
			s.createStage(n);
			assertEquals("items of stage " + n, s.m_ItemNum, s.m_StartfishNum + s.m_ScoreAddNum + s.m_MushroomNum
					+ s.m_LightnNum + s.m_TimeNum + s.m_OverWhelmNum + s.m_StopNum + s.m_MirrorNum + s.m_CrazyNum
					+ s.m_PearlNum + s.m_LoricaeNum + s.m_FlashbombNum + s.m_AttractNum + s.m_LifeNum);
			assertEquals("enemies of stage " + n, s.m_EnemyFishNum, s.m_EFOneNum + s.m_EFTwoNum + s.m_EFThreeNum + s.m_SuperFishNum);
			assertEquals("NPCs of stage " + n, s.m_NPCNum, s.m_MedusaNum + s.m_TorpedoNum + s.m_CuttleNum + s.m_VenNum);
		}
		// Stage 19 is checked by value as well, since the sums hold for any counts.
		s.createStage(19);
		assertEquals(7, s.m_StartfishNum);
	}

	@Test
	public void aSceneTakesTheSizeAndDragOfItsNewBackground() {
		Context app = RuntimeEnvironment.getApplication();
		Scene scene = new Scene(new MyPicture(app, R.drawable.b_scene01_bg), 0.3f);
		scene.reCreate(new MyPicture(app, R.drawable.b_logo), 0.5f);
		MyRect region = scene.getRegion(new MyRect());
		// After reCreate, the region has the new picture's size, 220 by 122, and the new drag.
		assertEquals(220, region.m_Right - region.m_Left);
		assertEquals(122, region.m_Bottom - region.m_Top);
		assertEquals(0.5f, scene.getDrag(), 0);
	}

	/** NPCs are shown with a fresh route, swim it to its end and vanish, until they are shown again. */
	@Test
	public void npcsSwimTheirRouteToItsEndEachTimeTheyAreShown() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Scene scene = new Scene(new MyPicture(app, R.drawable.b_scene01_bg), 0.3f);
		MyPicture[] pic = { new MyPicture(app, R.drawable.npc_dufish) };
		for (int type : new int[] { NPC.T_MEDUSA, NPC.T_CUTTLE, NPC.T_VEN }) {
			NPC npc = new NPC(scene, type, pic, pic, pic);
			for (int round = 1; round <= 2; round++) {
				npc.setVisible();
				// Each showing makes a new two-point route.
				assertEquals(2, ((ArrayList<?>) field(npc, "m_Path")).size());
				int tick = 0;
				// At 3 px a tick, 580 to 950 px takes about 193 to 317 ticks. The 1000-tick cap
				// ends a route that never finishes.
				while (npc.getCurState() != NPC.S_DISAPPEAR && tick < 1000)
					npc.logic(++tick);
				// The routes are 580 to 950 px long, at 3 px a tick.
				assertTrue("type " + type + " round " + round + ": " + tick, tick > 150 && tick < 1000);
			}
			// Cuttles swim from the right, vens from the left, and each faces its way.
			if (type != NPC.T_MEDUSA)
				assertEquals(type == NPC.T_VEN ? NPC.D_RIGHT : NPC.D_LEFT, npc.m_Direction);
		}
	}

	@Test
	public void aBubbleWithoutARouteStaysWhereItIs() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Scene scene = new Scene(new MyPicture(app, R.drawable.b_scene01_bg), 0.3f);
		MyPicture[] pic = { new MyPicture(app, R.drawable.npc_dufish) };
		NPC bubble = new NPC(scene, NPC.T_BECK, pic, pic, pic);
		// Only a point is given, with no route.
		bubble.createPoint(100, 50);
		bubble.logic(1);
		assertEquals(NPC.S_SWIM, bubble.getCurState());
		// After one tick the bubble is still swimming at x 100 in scene terms.
		assertEquals(100, bubble.getBeEatRegion(new MyRect()).m_Left - scene.getX());
	}
}
