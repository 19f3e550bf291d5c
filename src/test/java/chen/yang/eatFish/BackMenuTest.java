/*
 * Tests of the bar that the MENU key opens over the main menu. Each test reaches the menu with
 * GameTest.toMenu, presses MENU, and touches one of the bar's buttons along y 290: Controls at x
 * 80, About at 210, Help at 320 and Quit at 420. It then checks the game's state, the static
 * control flags, the intents that Phone.run has collected in phone.started, or whether the
 * activity finished. Each input call waits 300 ms after its lines so that the game thread has
 * acted before the assertions run.
 */
package chen.yang.eatFish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.SensorManager;

import org.junit.Test;

/** MENU opens the bar at the bottom: Controls, About, Help and Quit. */
public class BackMenuTest extends GameTest {

	@Test
	public void aboutStartsMailAndMarket() throws Exception {
		toMenu();
		input(300, "key MENU", "touch 210 290");
		assertEquals(FishGame.S_ABOUT, game().getState());
		// On the About page, the button at x 150 is expected to start one mail intent, and
		// Phone.run records it.
		input(300, "touch 150 219");
		assertEquals(1, phone.started.size());
		assertEquals(Intent.ACTION_SENDTO, phone.started.get(0).getAction());
		assertEquals("mailto", phone.started.get(0).getData().getScheme());
		// "show" runs the surface's created and changed callbacks again before the bar is
		// reopened, and the button at x 310 then adds a second intent, which views a market link.
		input(300, "show", "key MENU", "touch 210 290", "touch 310 219");
		assertEquals(2, phone.started.size());
		assertEquals(Intent.ACTION_VIEW, phone.started.get(1).getAction());
		assertTrue(phone.started.get(1).getDataString().contains("market"));
	}

	@Test
	public void helpIsLeftWithEnterOrATouch() throws Exception {
		toMenu();
		input(300, "key MENU", "touch 320 290");
		assertEquals(FishGame.S_HELP, game().getState());
		input(300, "key ENTER");
		assertEquals(FishGame.S_MENU, game().getState());
		input(300, "key MENU", "touch 320 290");
		assertEquals(FishGame.S_HELP, game().getState());
		input(300, "touch 240 160");
		assertEquals(FishGame.S_MENU, game().getState());
	}

	@Test
	public void controlsAreChosenAndTheGameReturns() throws Exception {
		toMenu();
		input(300, "key MENU", "touch 80 290");
		assertEquals(FishGame.S_GAME_CONTRAL, game().getState());
		input(300, "touch 200 165");
		// The control heights are Touch 120, Tilt 165 and Trackball 210. Trackball clears both
		// flags, so only the two flags together tell the three controls apart.
		assertTrue(FishGame.m_ContrIsGravite);
		input(300, "touch 200 210");
		assertFalse(FishGame.m_ContrIsGravite);
		assertFalse(FishGame.m_ContrIsTouched);
		input(300, "touch 200 120");
		assertTrue(FishGame.m_ContrIsTouched);
		// The touch at 100,60 leaves the controls page for the main menu's first page.
		input(300, "touch 100 60");
		assertEquals(FishGame.S_MENU, game().getState());
		assertEquals(FishGame.MN_MAIN, game().m_CurPage);
	}

	@Test
	public void quitFinishes() throws Exception {
		toMenu();
		input(300, "key MENU");
		// The thread is read before the quit touch, because closing tears down the activity whose
		// listener the test checks afterwards.
		PlatThread thread = phone.activity.sceneView.mThread;
		phone.run("touch 420 290");
		assertTrue(phone.finished);
		// The game has let go of the accelerometer.
		SensorManager sensors = (SensorManager) phone.activity.getSystemService(Context.SENSOR_SERVICE);
		assertFalse(shadowOf(sensors).hasListener(thread.lsn));
	}
}
