/*
 * Surface view that owns the PlatThread and turns surface lifecycle and key events into that
 * thread's state. The first surfaceCreated starts the thread. Later ones follow a pause: they
 * resume the loop, reopen music if it had been playing, and clear the contact and more-games
 * flags. Key handlers set and clear the D-pad flags, and movement deltas add to the trackball
 * totals.
 */
package chen.yang.eatFish;

import android.content.Context;
import android.hardware.SensorListener;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class SceneView extends SurfaceView implements SurfaceHolder.Callback, SensorListener {

	PlatThread mThread;		/** 继承自Thread的类 */
	Context mContext;
	SurfaceHolder mSurfaceHolder;
	
	public SceneView(Context context) {
		super(context);
		mSurfaceHolder = getHolder();
		mSurfaceHolder.addCallback(this);
		mContext = context;
		// The thread is created here but started only in surfaceCreated, once a drawing surface
		// exists.
		mThread = new PlatThread(mContext, mSurfaceHolder);
	}

	@Override
	public void onAccuracyChanged(int sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(int sensor, float[] values) {
	}
	
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (mThread != null)
		{
			// m_IsPause tells a return after surfaceDestroyed, or after the loop paused itself for
			// an external screen, apart from the first creation; a Thread can be started only
			// once.
			if (mThread.m_IsPause)
			{
				mThread.m_IsPause = false;
				if (mThread.m_IsOpenMusic == true) mThread.m_MyGame.OpenMusic(); 
				// Cleared so that the loop, once unpaused, does not launch the same screen again.
				mThread.m_MyGame.m_IsContactUs = false;
				mThread.m_MyGame.m_IsMoreGame = false;
			} else mThread.start();
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Pauses rather than ends the thread, so the next surfaceCreated can resume it.
		mThread.Pause();
	}

	/** 方向键UP，DOWN， LEFT，RIGHT及ENTER按键 */
	public boolean doKeyDown(int KeyCode, KeyEvent Msg) {
		switch(KeyCode)
		{
		case KeyEvent.KEYCODE_DPAD_UP:
			// A flag set here lasts only until the next tick, when clearKey resets it even if the
			// key is still held.
			mThread.UP = true;
			break;
		case KeyEvent.KEYCODE_DPAD_DOWN:
			mThread.DOWN = true;
			break;
		case KeyEvent.KEYCODE_DPAD_LEFT:
			mThread.LEFT = true;
			break;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			mThread.RIGHT = true;
			break;
		case KeyEvent.KEYCODE_ENTER:
			mThread.ENTER = true;
			break;
		}
		return true;
	}
	
	public boolean doKeyDown(float x, float y)
	{
		// Added rather than replaced, so several moves between ticks sum; the loop passes the
		// total to AddTrack and clearPoint then zeroes it.
		mThread.m_TrackX = mThread.m_TrackX + x;
		mThread.m_TrackY = mThread.m_TrackY + y;
		
		return true;
	}

	public boolean doKeyUp(int KeyCode, KeyEvent Msg) {
		switch(KeyCode)
		{
		case KeyEvent.KEYCODE_DPAD_UP:
			mThread.UP = false;
			break;
		case KeyEvent.KEYCODE_DPAD_DOWN:
			mThread.DOWN = false;
			break;
		case KeyEvent.KEYCODE_DPAD_LEFT:
			mThread.LEFT = false;
			break;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			mThread.RIGHT = false;
			break;
		case KeyEvent.KEYCODE_ENTER:
			mThread.ENTER = false;
			break;
		}
		return true;
	}
}
