/*
 * Steering and item tests on a running stage. The helper moves records the fish's x, then polls
 * for up to 3 s until the fish has moved more than 20 px in the direction dx. For example, x going
 * from 240 to 215 with dx -1 gives (215 - 240) * -1 = 25 > 20. control(y) switches controls
 * through the MENU bar, so each switch is followed by a wait for the gaming state.
 */
package chen.yang.eatFish;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;

import android.media.SoundPool;

import org.junit.Test;
import org.robolectric.Shadows;

public class PlayTest extends GameTest {

	/** Waits until the fish has moved more than 20 px left (dx -1) or right (dx 1). */
	boolean moves(int dx) throws Exception {
		float x = fish().getPos().m_x;
		return phone.until(() -> {
			try {
				return (fish().getPos().m_x - x) * dx > 20;
			} catch (Exception e) {
				throw new AssertionError(e);
			}
		}, 3000);
	}

	@Test
	public void touchTiltAndTrackballSteerTheFish() throws Exception {
		play(1);
		phone.run("touch 60 200");
		assertTrue("touch", moves(-1));
		control(165);
		// The control change leaves through the menu page, so play must be back in the gaming
		// state before the next input is sent.
		expect(FishGame.S_GAMING, 3000);
		phone.run("tilt 0 5 9.8");
		assertTrue("tilt", moves(1));
		control(210);
		expect(FishGame.S_GAMING, 3000);
		phone.run("ball -3 0");
		assertTrue("trackball", moves(-1));
	}

	@Test
	public void aDragSteersTheFishInTrackballControl() throws Exception {
		save(0, 9, 0, false);
		toMenu();
		control(210);
		continueStory();
		// With trackball control, a drag from x 240 to 60 is expected to steer the fish left.
		input(100, "down 240 200", "move 60 200");
		assertTrue(moves(-1));
		phone.run("up 60 200");
	}

	@Test
	public void pickingUpAnItemPlaysItsSound() throws Exception {
		save(0, 9, 0, false);
		toMenu();
		musicOn();
		continueStory();
		// The game's sounds play through a SoundPool held in a private field of the static
		// FishGame.m_Music. Clearing its played list leaves only the sounds that play from here
		// on.
		Field pool = HardWare_SFX_Player.class.getDeclaredField("soundPool");
		pool.setAccessible(true);
		SoundPool sounds = (SoundPool) pool.get(FishGame.m_Music);
		Shadows.shadowOf(sounds).clearPlayed();
		// One of the stage's items is shown on the fish's body, where the game picks it up.
		Scene scene = field(game(), "m_CurScene");
		Item item = ((ArrayList<Item>) field(game(), "m_Item")).get(0);
		MyRect body = fish().getBeEatRegion(new MyRect());
		// Items are placed in scene coordinates, so the scene's offset is subtracted from the
		// body's centre.
		item.setVisible((body.m_Left + body.m_Right) / 2 - scene.getX(), (body.m_Top + body.m_Bottom) / 2 - scene.getY(), 0);
		// The item leaving S_VISIBLE is taken as the sign that the fish has picked it up.
		assertTrue(phone.until(() -> item.getCurState() != Item.S_VISIBLE, 2000));
		assertTrue(Shadows.shadowOf(sounds).wasResourcePlayed(R.drawable.a_btn_chose));
	}
}
