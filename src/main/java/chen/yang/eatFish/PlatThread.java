/*
 * Runs the game loop on its own thread. Each tick it hands the latest input to FishGame, clears
 * that input, then calls looping: touch, D-pad, drag, accelerometer and trackball values that
 * SceneView and the sensor listener write into public fields. A tick aims at 50 ms, and its work
 * time is taken off the sleep. Pause halts ticking and stops the music, remembering whether music
 * was playing. setRunAble(false) ends run. The accelerometer listener registered in the
 * constructor keeps filling the gravity fields until Release unregisters it.
 */
package chen.yang.eatFish;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.view.SurfaceHolder;

public class PlatThread extends Thread {

	/**
	 * Target tick length in milliseconds; run sleeps only what remains after a tick's work, so 12
	 * ms of work gives a 38 ms sleep.
	 */
	private final static long sleepTime = 50;	/** 系统loop间隔 */
	
	public FishGame m_MyGame;					/** 逻辑对象 */
	private SurfaceHolder mSurfaceHolder;		/** 绘图区域 */
	private Context mContext;					/** android提供的程序上下文 */
	/**
	 * volatile so that setRunAble(false) called from another thread is seen by the while test in
	 * run.
	 */
	private volatile boolean m_RunAble;					/** Thread是否正在运行 */
	public boolean m_IsPause;					/** 程序是否暂停（用于activitys之间的转跳） */
	public boolean m_IsOpenMusic;

	public float m_X;							/** 以下是模拟摇杆的控制信息（以重力 */
	public float m_Y;
	public boolean m_b;

	public int m_ClickPosX;						/** 触摸位置 */
	public int m_ClickPosY;

	public boolean UP;							/** 6个功能按键UP，DOWN， LEFT，RIGHT， ENTER，	MENU_BACK */
	public boolean DOWN;
	public boolean LEFT;
	public boolean RIGHT;
	public boolean ENTER;
	public boolean MENU_BACK;

	public float m_TrackX;						/** 轨迹X轴 */
	public float m_TrackY;						/** 轨迹Y轴 */

	/**
	 * Static, so all instances share the last press point; it is passed to setDown every tick and,
	 * unlike the other input, is never reset by clearPoint.
	 */
	public static int m_Downx;					/** 屏障按下的X */
	public static int m_Downy;					/** 屏障按下的Y */
	public int m_OriginalX;						/** 屏障移动最初的X */
	public int m_OriginalY;						/** 屏障移动最初的y */
	public int m_CurrentX;						/** 屏障移动到的X */
	public int m_CurrentY;						/** 屏障移动到的Y */
	public float m_GraviteX;					/** 重力感应X轴 */
	public float m_GraviteY;					/** 重力感应Y轴 */	
	public float m_GraviteZ;					/** 重力感应Z轴 */
	
	SensorManager sensorMgr;
	SensorEventListener lsn;
	Sensor sensor;
	
	public PlatThread(Context c, SurfaceHolder sh) {
		mContext = c;
		mSurfaceHolder = sh;
		m_MyGame = new FishGame(mContext, mSurfaceHolder, this);
		m_IsPause = false;
		m_RunAble = true;
		m_IsOpenMusic = false;
		clearKey();
		clearPoint();
		clearMove();
		m_X = 0;
		m_Y = 0;
		m_b = false;
		
		// Registering here means gravity values start arriving at construction, before start is
		// called.
		InitSensor();
	}
	
	private void InitSensor() {

        //获得传感服务
        sensorMgr = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        
        //注册监听器
        lsn = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent e) {
                
                switch (e.sensor.getType()) {
                    //只关心加速型传感器
                    case Sensor.TYPE_ACCELEROMETER:
                        float[] values = e.values;
                        //value[0]:X轴，value[1]:Y轴，value[2]:Z轴（X与Y互换保存）
                        m_GraviteY = values[0];
                        m_GraviteX = values[1];
                        m_GraviteZ = values[2];
                    // Other sensor types are ignored; the accelerometer case also falls through to
                    // this break.
                    default:
                    	break;
                }
            }
			@Override
			public void onAccuracyChanged(Sensor s, int accuracy) {
			}
        };
      	sensor = sensorMgr.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);	//获得加速型传感器
      	// The listener stays registered until Release unregisters it.
      	sensorMgr.registerListener(lsn, sensor, SensorManager.SENSOR_DELAY_GAME);       	//参数三，检测的精准度
	}
	
	/**
	 * 返回游戏逻辑对象
	 */
	public FishGame getMyGame() {
		return m_MyGame;
	}
	
	/**
	 * 设置是否运行
	 */
	public void setRunAble(boolean run) {
		m_RunAble = run;
	}
	
	/**
	 * 释放资源
	 */
	public void Release() {
		m_MyGame.Release();
		sensorMgr.unregisterListener(lsn);
		
		if (m_MyGame != null) {
			m_MyGame = null;
		}
	}
	
	/**
	 * 暂停（有可能音乐还在播放）
	 */
	public void Pause() {
		m_IsPause = true;
		
		// The music state is read before StopMusic silences it, so m_IsOpenMusic records whether
		// to resume; SceneView.surfaceCreated reopens music only when it is true.
		if (FishGame.m_Music.m_IsStop == true) {
			m_IsOpenMusic = false;
		}
		else {
			m_IsOpenMusic = true;
		}
		m_MyGame.StopMusic();
	}
	
	/**
	 * 清除input的KEY信息，防止重启后仍然继续响应
	 */
	public void clearKey() {
		UP = false;
		DOWN = false;
		LEFT = false;
		RIGHT = false;
		ENTER = false;
	}
	
	/**
	 * 清除拖动信息：手指抬起时拖动结束
	 */
	public void clearMove() {
		// -1 marks no drag in progress; drag values survive clearPoint and are reset only here.
		m_OriginalX = -1;
		m_OriginalY = -1;
		m_CurrentX = -1;
		m_CurrentY = -1;
	}
	
	/**
	 * 清除重力感应，触摸等信息（拖动保留到手指抬起）
	 */
	public void clearPoint() {
		m_TrackX = 0;
		m_TrackY = 0;
		// -1 marks that no tap happened since the last tick.
		m_ClickPosX = -1;
		m_ClickPosY = -1;
		m_GraviteX = 0;
		m_GraviteY = 0;
		m_GraviteZ = 0;
		MENU_BACK = false;
	}
	
	/**
	 * 主循环Loop
	 */
	public void run() {
		// Checked once per tick, so after setRunAble(false) the thread finishes the current tick
		// or 100 ms wait and then returns.
		while (m_RunAble) {
			if (m_IsPause == false) {
				long time1 = System.currentTimeMillis();
				// Input is handed over before clearPoint and clearKey reset it, so each event
				// reaches looping exactly once; a held drag stays until the finger is lifted.
				m_MyGame.updateKey(m_ClickPosX, m_ClickPosY);
				m_MyGame.updateKey(UP, DOWN, LEFT, RIGHT, ENTER, MENU_BACK);
				m_MyGame.updateKey(m_OriginalX, m_OriginalY, m_CurrentX, m_CurrentY);
				m_MyGame.updateKey(m_GraviteX, m_GraviteY, m_GraviteZ);
				m_MyGame.AddTrack(m_TrackX, m_TrackY);
				m_MyGame.setDown(m_Downx, m_Downy);
				clearPoint();
				clearKey();
				m_MyGame.looping();
				// When the game reports m_IsTouch, the current drag point becomes the new origin,
				// so the next tick's drag covers only the movement since this one; the flag is
				// reset here so this happens once per report.
				if (m_MyGame.m_IsTouch == true) {
					m_OriginalX = m_CurrentX;
					m_OriginalY = m_CurrentY;
					m_MyGame.m_IsTouch = false;
				}
				// Opening the email screen pauses the loop; surfaceCreated clears m_IsContactUs
				// when resuming, so the intent is not started again.
				if (m_MyGame.m_IsContactUs == true) {
					Uri uri = Uri.parse("mailto:contact@studio.example");   //选定目标
					Intent mEmailIntent = new Intent(Intent.ACTION_SENDTO,uri); //创建意图
					mContext.startActivity(mEmailIntent); //激活开始这个意图
					m_IsPause = true;
				}
				// Same pattern for the web search page: start it, then pause until the surface
				// returns.
				if (m_MyGame.m_IsMoreGame == true) {
					  Uri uri = Uri.parse("http://market.android.com/search?q=Example Studio");
					  Intent mBuyIntent = new Intent(Intent.ACTION_VIEW, uri);
					  mContext.startActivity(mBuyIntent);
					  m_IsPause = true;
				}
				long runTime = System.currentTimeMillis() - time1;
				try {
					// A tick that takes 50 ms or more still sleeps 1 ms before the next one.
					if (runTime < sleepTime) {
						sleep(sleepTime - runTime);
					}
					else sleep(1);
				}
				catch(Exception e) {
				}				
			}
			else {
				try {
					// While paused the loop only polls every 100 ms and never calls into the game.
					sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
