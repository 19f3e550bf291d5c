/*
 * Runs the game as a full-screen activity with no title bar, whose only view is a SceneView. Key,
 * touch and trackball handlers copy coordinates and flags into fields of the view's thread, which
 * the game loop reads. Once the game reports it is over, ENTER, a trackball press or a touch that
 * isOver accepts pauses the thread and closes the activity. onDestroy releases the thread, stops
 * it and waits for it to end.
 */
package chen.yang.eatFish;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

public class EatFish extends Activity {

	SceneView sceneView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The no-title request has to come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		sceneView = new SceneView(this);
		setContentView(sceneView);
	}

	@Override
	protected void onRestart() {
		super.onRestart();

	}

	@Override
	protected void onStart() {
		super.onStart();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		// MENU only raises a flag on the thread; the game loop decides what it does.
		if ((keyCode == KeyEvent.KEYCODE_MENU) && (sceneView != null)
				&& (sceneView.mThread != null)) {
			sceneView.mThread.MENU_BACK = true;
		}
		if ((keyCode == KeyEvent.KEYCODE_ENTER) && (sceneView != null)
				&& (sceneView.mThread != null)) {
			if (sceneView.mThread.m_MyGame != null
					&& sceneView.mThread.m_MyGame.isOver()) {
				sceneView.mThread.Pause();
				finish();
			}
		}
		sceneView.doKeyDown(keyCode, msg);
		return super.onKeyDown(keyCode, msg);
	}

	public boolean onTouchEvent(MotionEvent event) {

		float mx = event.getX();
		float my = event.getY();

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:

			// A press stores the same point as the click, origin and current position, so a drag
			// starts at zero distance; m_Downx and m_Downy are static on PlatThread and so shared
			// by every instance.
			sceneView.mThread.m_ClickPosX = (int) mx;
			sceneView.mThread.m_ClickPosY = (int) my;
			sceneView.mThread.m_OriginalX = (int) mx;
			sceneView.mThread.m_OriginalY = (int) my;
			sceneView.mThread.m_CurrentX = (int) mx;
			sceneView.mThread.m_CurrentY = (int) my;
			PlatThread.m_Downx = (int) mx;
			PlatThread.m_Downy = (int) my;
			if (sceneView != null && sceneView.mThread != null
					&& sceneView.mThread.m_MyGame != null) {
				if (sceneView.mThread.m_MyGame.isOver((int) mx, (int) my)) {
					sceneView.mThread.Pause();
					finish();
				}
			}

			return true;

		case MotionEvent.ACTION_UP:

			sceneView.mThread.m_ClickPosX = -1;
			sceneView.mThread.m_ClickPosY = -1;
			sceneView.mThread.clearPoint();
			sceneView.mThread.clearMove();
			return true;

		case MotionEvent.ACTION_MOVE:

			sceneView.mThread.m_CurrentX = (int) mx;
			sceneView.mThread.m_CurrentY = (int) my;
			try {
				// Sleeping 40 ms on the UI thread limits move handling to about 25 events a
				// second.
				Thread.sleep(40);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			return true;
		}
		return false;
	}

	public boolean onTrackballEvent(MotionEvent event) {
		float mx = event.getX();
		float my = event.getY();

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// ENTER stays true from a trackball press until its release, like a held key.
			sceneView.mThread.ENTER = true;
			if (sceneView != null && sceneView.mThread != null
					&& sceneView.mThread.m_MyGame != null
					&& sceneView.mThread.m_MyGame.isOver()) {
				sceneView.mThread.Pause();
				finish();
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			sceneView.mThread.ENTER = false;
		}
		// Trackball x and y are relative motion, not screen positions, and go to the float
		// overload of doKeyDown.
		sceneView.doKeyDown(mx, my);
		try {
			Thread.sleep(40);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return super.onTrackballEvent(event);
	}

	public boolean onKeyUp(int keyCode, KeyEvent msg) {
		sceneView.doKeyUp(keyCode, msg);
		return super.onKeyUp(keyCode, msg);
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// After Release and setRunAble(false), join is retried through interrupts, so onDestroy
		// returns only once the thread has ended.
		if (sceneView.mThread != null) {
			sceneView.mThread.Release();
			sceneView.mThread.setRunAble(false);
			boolean retry = true;
			while (retry) {
				try {
					sceneView.mThread.join();
					retry = false;
				} catch (InterruptedException e) {
				}
			}
		}
	}

}
