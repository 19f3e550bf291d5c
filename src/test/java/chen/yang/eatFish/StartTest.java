/*
 * Drives the game from launch through a simulated phone: the logo gives way to touch-to-start, and
 * a touch opens the main menu. A drawable picture is also loaded, its size checked, and it is
 * drawn onto a blank bitmap.
 */
package chen.yang.eatFish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends GameTest {

	@Test
	public void logoGivesWayToTouchToStartAndATouchOpensTheMainMenu() throws Exception {
		phone.start();
		assertEquals(FishGame.S_LOGO, game().getState());
		assertTrue(reaches(FishGame.S_TOUCH_TO_START, 8000));
		phone.run("touch 240 160");
		assertTrue(reaches(FishGame.S_MENU, 5000));
	}

	@Test
	public void aPictureInTheDrawableFormatHasItsSizeAndDraws() {
		MyPicture logo = new MyPicture(RuntimeEnvironment.getApplication(), MyPicture.F_DRAWABLE, R.drawable.b_logo);
		assertEquals(220, logo.getWidth());
		assertEquals(122, logo.getHeight());
		Bitmap screen = Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888);
		logo.drawPic(new Canvas(screen), 10, 10, 10 + logo.getWidth(), 10 + logo.getHeight());
		// The logo covers 10..230 by 10..132, so (120,70) is painted while (300,200) stays zero.
		assertTrue(screen.getPixel(120, 70) != 0);
		assertEquals(0, screen.getPixel(300, 200));
	}
}
