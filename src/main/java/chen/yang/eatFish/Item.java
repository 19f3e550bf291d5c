/*
 * Models one collectible item of a given type that is launched from a point and drifts in a
 * straight line. setVisible places it and gives it a speed of length 2 in one of four directions.
 * logic moves it each frame and retires it once it leaves the scene, and render draws the current
 * frame at the scene-offset position. m_LifeNum limits how many launches it gets, getMagicValue
 * gives a per-type amount for callers to apply, and S_PREDIE plays the remaining frames before
 * S_DIE.
 */
package chen.yang.eatFish;

import android.content.Context;
import android.graphics.Canvas;

public class Item
{
	public static final int T_SCOREDOUBLE = 0;
	public static final int T_LIFE = 1;
	public static final int T_MUSHROOM = 2;
	public static final int T_TIME = 3;
	public static final int T_LIGHTN = 4;
	public static final int T_OVERWHELM = 5;
	public static final int T_MIRROR = 6;
	public static final int T_CRAZY = 7;
	public static final int T_STARFISH = 8;
	public static final int T_PEARL = 9;
	public static final int T_LORICAE = 10;
	public static final int T_FLASHBOMB = 11;
	public static final int T_STOP = 12;
	public static final int T_ATTRACT = 13;
	public static final int T_ADDSCORE = 14;
	
	public static final int S_VISIBLE = 0;
	public static final int S_DISAPPEAR = 1;
	public static final int S_DIE = 2;
	public static final int S_PREDIE = 3;
	private Context m_Context;
	private int m_Type;
	/**
	 * Launches left. Each setVisible spends one, and once it is 0, leaving the scene ends in S_DIE
	 * instead of S_DISAPPEAR.
	 */
	private int m_LifeNum;
	private Scene m_CurScene;
	private int m_CurState;
	private Vector2D m_Postion;
	private MyPicture[] m_Swim;
	private int m_CurFrame;
	private int m_SwimFrame;
	private Vector2D m_Speed;
	private int m_SpeedSize;
	public MyRect m_PickupRegion;
	private int m_MagicValue;
	/**
	 * Countdown used only in S_PREDIE. It defaults to the frame count, which outlasts the one-shot
	 * animation, and setTimeFrame sets how long a looping T_ATTRACT item lasts.
	 */
	private int m_TimeFrame;
	public Item(int type,Scene s,int lifeNum,MyPicture[] swim, Context c)
	{
		m_Context = c;
		m_Type = type;
		m_CurScene = s;
		m_CurState = S_DISAPPEAR;
		m_LifeNum = lifeNum;
		
		m_Postion = new Vector2D();
		m_Speed = new Vector2D();

		m_PickupRegion = new MyRect(0,0,swim[0].getWidth(), swim[0].getHeight());
		m_SwimFrame = swim.length;
		m_Swim = swim;
		m_CurFrame = 0;
		m_SpeedSize = 2;
		m_TimeFrame = m_SwimFrame;
		initData();
	}
	public Vector2D getPostion()
	{
		return m_Postion;
	}
	public void loadMusic(int id)
	{
		
	}
	private void initData()
	{
		switch(m_Type)
		{
		case T_SCOREDOUBLE:
			m_MagicValue = 200;
			break;
		case T_LIFE:
			m_MagicValue = 1;
			break;
		case T_MUSHROOM:
			m_MagicValue = 3;
			break;
		case T_TIME:
			m_MagicValue = 100;
			break;
		case T_LIGHTN:
			m_MagicValue = 200;
			break;
		case T_OVERWHELM:
			m_MagicValue = 200;
			break;
		case T_MIRROR:
			m_MagicValue = 100;
			break;
		case T_CRAZY:
			m_MagicValue = 0;
			break;
		case T_STARFISH:
			m_MagicValue = 100;
			break;
		case T_PEARL:
			m_MagicValue = 200;
			break;
		case T_LORICAE:
			m_MagicValue = 1;
			break;
		case T_FLASHBOMB:
			m_MagicValue = 100;
			break;
		case T_STOP:
			m_MagicValue = 200;
			break;
		case T_ATTRACT:
			m_MagicValue = 200;
			break;
		case T_ADDSCORE:
			m_MagicValue = 200;
			break;
		}
	}
	public int getMagicValue()
	{
		return m_MagicValue;
	}
	public int getCurState()
	{
		return m_CurState;
	}
	public MyRect getPickupRegion(MyRect rect)
	{
		m_PickupRegion.translation(rect, (int)m_Postion.m_x+m_CurScene.getX(), (int)m_Postion.m_y+m_CurScene.getY());
		return rect;
	}
	public int getType()
	{
		return m_Type;
	}
	public void setTimeFrame(int timeFrame)
	{
		m_TimeFrame = timeFrame;
	}
	public void logic(int frame)
	{
		switch (m_CurState)
		{
		case S_VISIBLE:
			m_CurFrame++;
			// Always true after the increment, so a visible item stays on frame 0.
			if(m_CurFrame>=1)
				changeState(S_VISIBLE);
			move();
			break;
		case S_DIE:
			break;
		case S_PREDIE:
			m_CurFrame++;
			m_TimeFrame--;
			// With 4 frames, S_PREDIE shows frames 1, 2 and 3 and dies when the count reaches 4. A
			// T_ATTRACT item loops back to frame 1 and lives until m_TimeFrame reaches 0.
			if(m_CurFrame>=m_SwimFrame)
			{
				if(m_Type==T_ATTRACT)
				{
					m_CurFrame = 1;
				}else
					changeState(S_DIE);
			}
			if(m_TimeFrame<=0)
			{
				changeState(S_DIE);
			}
			break;
		}
	}
	public void changeState(int stateShift)
	{
		m_CurFrame = 0;
		// S_PREDIE starts at frame 1, since frame 0 is the sprite shown while visible.
		if(stateShift==S_PREDIE)
			m_CurFrame = 1;
		m_CurState = stateShift;
	}
	public void playMusic(int streamID)
	{
		// Plays once through the shared static player, which stays silent until its Open is
		// called.
		FishGame.m_Music.play(streamID, 0);
	}
	private void move()
	{
		m_Postion.add(m_Postion, m_Speed);
		MyRect r1 = new MyRect();
		MyRect temp = new MyRect();
		m_CurScene.getRegion(r1);
		getPickupRegion(temp);
		// When the scene region's isBullet test against the pickup rectangle fails, the item is
		// hidden for relaunch, or dies if no launches remain.
		if(!r1.isBullet(temp))
		{
			if(m_LifeNum>0)
			{
				changeState(S_DISAPPEAR);
			}else
				changeState(S_DIE);
		}
	}
	public void render(Canvas c)
	{
		int xx = (int)m_Postion.m_x+m_CurScene.getX();
		int yy = (int)m_Postion.m_y+m_CurScene.getY();
		switch(m_CurState)
		{
		case S_VISIBLE:
			m_Swim[m_CurFrame].drawPic(c, xx, yy, xx+m_Swim[m_CurFrame].getWidth(), yy+m_Swim[m_CurFrame].getHeight());
			break;
		case S_PREDIE:
			m_Swim[m_CurFrame].drawPic(c, xx, yy, xx+m_Swim[m_CurFrame].getWidth(), yy+m_Swim[m_CurFrame].getHeight());
			break;
		case S_DISAPPEAR:
			break;
			default:
			break;
		}
	}
	public void setVisible(int xx, int yy, int dire)
	{
		// A dead item cannot be relaunched. The launch is spent before move checks m_LifeNum, so
		// with one launch left the item dies on leaving the scene.
		if(m_CurState!=S_DIE)
		{
			m_LifeNum--;
			m_Postion.m_x = xx;
			m_Postion.m_y = yy;
			m_CurState = S_VISIBLE;
			// Direction codes are 0 for up (negative y), 1 for down, 2 for left and 3 for right;
			// any other code keeps the previous speed.
			switch (dire)
			{
			case 0:
				setSpeed(0, -1);
				break;
			case 1:
				setSpeed(0, 1);
				break;
			case 2:
				setSpeed(-1, 0);
				break;
			case 3:
				setSpeed(1, 0);
				break;
			}
		}
	}
	private void setSpeed(int dirX, int dirY)
	{
		m_Speed.m_x = dirX;
		m_Speed.m_y = dirY;
		// The direction is a unit vector, so after scaling the speed has length m_SpeedSize, which
		// is 2.
		m_Speed.Nomalize(m_Speed);
		m_Speed.multiply(m_Speed, m_SpeedSize);
	}
}
