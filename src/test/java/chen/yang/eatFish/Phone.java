/*
 * The phone's stand-in, not part of the game: Robolectric plays the Android device, and this class
 * does what the phone does for EatFish. It makes the app's data folder, tells Robolectric's
 * MediaPlayer that the sound resources exist, offers an accelerometer, gives the SurfaceView a
 * 480x320 screen to draw on, runs the activity's lifecycle and the surface callbacks, and delivers
 * input through the activity. Run with: mvn -q test -Dtest=Phone -Dinput=FILE
 */
package chen.yang.eatFish;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Phone.Screen.class)
public class Phone {

	public static final String DATA = "/data/data/chen.yang.eatFish";
	public static final String SAVE = DATA + "/billbord.ini";
	/**
	 * Without media info for each sound, Robolectric's MediaPlayer rejects the data source the
	 * game sets.
	 */
	static final int[] SOUNDS = { R.drawable.a_menuback, R.drawable.a_stage01_normal,
			R.drawable.a_stage02_gold, R.drawable.a_stage03_hurryup, R.drawable.a_stage04_icestage,
			R.drawable.a_stage05_happy, R.drawable.a_stage06_takeiteasy, R.drawable.win,
			R.drawable.losegame };

	/** The SurfaceView's shadow: its holder draws on the phone's screen. */
	@Implements(SurfaceView.class)
	public static class Screen extends ShadowSurfaceView {
		/**
		 * getHolder always returns this one holder, so the callbacks the game adds are the ones
		 * created() runs.
		 */
		final Holder holder = new Holder();

		@Override
		@Implementation
		protected SurfaceHolder getHolder() {
			return holder;
		}
	}

	/** A frame is drawn on a 480x320 bitmap and copied to the screen when it is posted. */
	public static class Holder implements SurfaceHolder {
		final List<Callback> callbacks = new ArrayList<Callback>();
		/**
		 * Drawing goes to frame and is copied to screen only on post, so "shot" never saves a
		 * half-drawn frame.
		 */
		final Bitmap frame = Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888);
		public final Bitmap screen = Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888);

		public void addCallback(Callback callback) { callbacks.add(callback); }
		public void removeCallback(Callback callback) { callbacks.remove(callback); }
		public boolean isCreating() { return false; }
		public void setType(int type) {}
		public void setFixedSize(int width, int height) {}
		public void setSizeFromLayout() {}
		public void setFormat(int format) {}
		public void setKeepScreenOn(boolean screenOn) {}
		public Canvas lockCanvas() { return new Canvas(frame); }
		public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }
		public Rect getSurfaceFrame() { return new Rect(0, 0, 480, 320); }
		public Surface getSurface() { return null; }

		public void unlockCanvasAndPost(Canvas canvas) {
			// This is shared with "shot", which reads screen on the test thread while the game
			// thread posts.
			synchronized (screen) {
				new Canvas(screen).drawBitmap(frame, 0, 0, null);
			}
		}

		void created() {
			// The callbacks run over a copy, so one that adds or removes callbacks does not break
			// the loop.
			for (Callback c : new ArrayList<Callback>(callbacks)) {
				c.surfaceCreated(this);
				// Created comes before changed, each with the full 480x320 size.
				c.surfaceChanged(this, PixelFormat.RGBA_8888, 480, 320);
			}
		}

		void destroyed() {
			for (Callback c : new ArrayList<Callback>(callbacks))
				c.surfaceDestroyed(this);
		}
	}

	public ActivityController<EatFish> controller;
	public EatFish activity;
	public Holder holder;
	public boolean finished;
	public final List<Intent> started = new ArrayList<Intent>();

	/** Installs, starts the activity and creates its surface, which starts the game thread. */
	public EatFish start() {
		// Makes the folder of the game's save path.
		new File(DATA).mkdirs();
		for (int id : SOUNDS)
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://chen.yang.eatFish/" + id),
					new ShadowMediaPlayer.MediaInfo());
		Context app = RuntimeEnvironment.getApplication();
		// Without this sensor, the accelerometer is missing when the game asks for it.
		shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE))
				.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		// setup() runs create, start and resume. The surface is created only afterwards.
		controller = Robolectric.buildActivity(EatFish.class).setup();
		activity = controller.get();
		holder = (Holder) activity.sceneView.mSurfaceHolder;
		holder.created();
		return activity;
	}

	public FishGame game() {
		return activity.sceneView.mThread.m_MyGame;
	}

	/** Carries out one input line; false once the activity has finished. */
	public boolean run(String line) throws Exception {
		// Words are split on whitespace. A missing argument throws ArrayIndexOutOfBoundsException,
		// and an unknown command throws IllegalArgumentException.
		String[] w = line.trim().split("\\s+");
		switch (w[0]) {
		case "wait": pause(Long.parseLong(w[1])); break;
		case "touch":
			touch(MotionEvent.ACTION_DOWN, w);
			// The 100 ms between press and release gives the game thread time to see the press.
			pause(100);
			touch(MotionEvent.ACTION_UP, w);
			break;
		case "down": touch(MotionEvent.ACTION_DOWN, w); break;
		case "move": touch(MotionEvent.ACTION_MOVE, w); break;
		case "up": touch(MotionEvent.ACTION_UP, w); break;
		case "key":
			// Key names drop the KEYCODE_ prefix, as in "key DPAD_DOWN".
			int code = KeyEvent.keyCodeFromString("KEYCODE_" + w[1]);
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
			pause(100);
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
			break;
		// The two values are the trackball's relative move in x and y.
		case "ball": ball(MotionEvent.ACTION_MOVE, Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
		case "click":
			ball(MotionEvent.ACTION_DOWN, 0, 0);
			pause(100);
			ball(MotionEvent.ACTION_UP, 0, 0);
			break;
		case "tilt":
			SensorManager sm = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
			// The three values are the accelerometer's x, y and z.
			shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
					.setSensor(sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
					.setValues(new float[] { Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3]) })
					.build());
			break;
		case "hide": holder.destroyed(); break;
		case "show": holder.created(); break;
		case "shot":
			synchronized (holder.screen) {
				try (FileOutputStream out = new FileOutputStream(w[1])) {
					holder.screen.compress(Bitmap.CompressFormat.PNG, 100, out);
				}
			}
			break;
		default: throw new IllegalArgumentException("unknown command: " + line);
		}
		// Runs the tasks the input posted to the main looper.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println(line + "  state " + game().getState());
		Intent intent;
		// Collects every activity started since the last line, such as the mail and market
		// intents.
		while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
			started.add(intent);
			System.out.println("started " + intent);
		}
		// Once the game finishes the activity, it is closed here. In play(), no later lines are
		// run.
		if (activity.isFinishing())
			close();
		return !finished;
	}

	/** The activity goes as it does on a phone: paused, its surface destroyed, stopped, destroyed. */
	public void close() throws InterruptedException {
		// Only the first call acts. close() runs from run() and again from GameTest's @After.
		if (finished || controller == null)
			return;
		finished = true;
		controller.pause();
		// The surface is destroyed after pause, and the game thread gets 200 ms before stop and
		// destroy.
		holder.destroyed();
		pause(200);
		controller.stop();
		controller.destroy();
		System.out.println("finished");
	}

	/** Lets the game thread run for ms milliseconds while the main looper runs its tasks. */
	public void pause(long ms) throws InterruptedException {
		// The condition never holds, so this always waits the full ms.
		until(() -> false, ms);
	}

	/** Waits until the condition holds, at most ms milliseconds; tells whether it held. */
	public boolean until(BooleanSupplier condition, long ms) throws InterruptedException {
		long end = System.currentTimeMillis() + ms;
		// A condition that already holds returns true without waiting, even when ms is 0.
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() >= end)
				return false;
			// Posted main-looper tasks run only when idled here, so each round idles the looper.
			shadowOf(Looper.getMainLooper()).idle();
			// The sleep leaves the CPU to the game thread between checks.
			Thread.sleep(10);
		}
		return true;
	}

	private void touch(int action, String[] w) {
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, Float.parseFloat(w[1]), Float.parseFloat(w[2]), 0);
		activity.dispatchTouchEvent(e);
		e.recycle();
	}

	private void ball(int action, float dx, float dy) {
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, dx, dy, 0);
		e.setSource(InputDevice.SOURCE_TRACKBALL);
		activity.dispatchTrackballEvent(e);
		e.recycle();
	}

	@Test
	public void play() throws Exception {
		start();
		// Needs -Dinput=FILE; without the property, Paths.get fails.
		for (String line : Files.readAllLines(Paths.get(System.getProperty("input")))) {
			// Only a # in the first column marks a comment line.
			if (line.trim().isEmpty() || line.startsWith("#"))
				continue;
			// Stops as soon as the activity has finished.
			if (!run(line))
				return;
		}
		close();
	}
}
