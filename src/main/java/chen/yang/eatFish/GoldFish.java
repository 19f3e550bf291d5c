/*
 * Drives one gold fish that crosses the scene from beyond one side edge to beyond the other,
 * advanced once per frame by logic and drawn by render. setVisible picks the side and height and
 * starts free swimming. From then on logic runs a state machine in which move steers toward either
 * the fixed destination or the player's MyFish, and switches to a turn when the heading flips.
 * followJudge starts a timed follow when the player's attract region meets this fish's be-eaten
 * region, and the fish throws an item whenever the frame count is a multiple of 40. Positions are
 * scene-local, and the scene offset is added for collision rectangles and drawing.
 */
package chen.yang.eatFish;

import android.graphics.Canvas;

import java.util.Random;

public class GoldFish 
{
	private Vector2D m_OriPostion;
	private Vector2D m_OriDestination;
	private Vector2D m_CurDestination;
	/**
	 * Length of a follow in frames. followJudge only runs once twice this long has passed since
	 * m_OpenFollowTime.
	 */
	private int m_FollowTime;
	private int m_OpenFollowTime;
	public static final int S_FREESWIM = 0;
	public static final int S_FOLLOWSWIM = 1;
	public static final int S_THROWITEM = 2;
	public static final int S_TURN = 3;
	public static final int S_DISAPEAR = 4;
	public static final int S_DIE  = 5;
	private int m_State;
	private Vector2D m_Postion;
	private int m_Direction;
	public static final int D_RIGHT = 0;
	public static final int D_LEFT = 1;
	private int m_SwimFrame;
	private MyPicture m_Swim[];
	private int m_ThrowItemFrame;
	private MyPicture m_ThrowItem[];
	/**
	 * Set to true at the end of each throw animation; nothing in this class clears it.
	 */
	public boolean m_Throw;
	private int m_SpeedSize;
	private Vector2D m_Speed;
	private int m_CurFrame;
	private Scene m_Scene;
	private int m_TurnFrame;
	private MyPicture[] m_Turn;
	
	public MyRect m_BeEatRegion;
	private MyFish m_MyFish;
	
	public GoldFish(MyFish p, Scene s)
	{
		m_MyFish = p;
		m_Scene = s;
		// Starts hidden, and logic and render do nothing until setVisible.
		m_State = S_DISAPEAR;
		m_Postion = new Vector2D();
		m_Speed = new Vector2D();
		m_OriDestination = new Vector2D();
		m_OriPostion = new Vector2D();
		m_CurDestination = new Vector2D();
		m_BeEatRegion = new MyRect(2,8,30,28);
		m_SpeedSize = 4;
	}
	public Vector2D getPos()
	{
		return m_Postion;
	}
	public int getDire()
	{
		return m_Direction;
	}
	public int getState()
	{
		return m_State;
	}
	public void logic(int curFrame)
	{
		switch (m_State)
		{
		case S_FREESWIM:
			
			m_CurFrame++;
			// Each sprite array holds left-facing frames in its first half and right-facing frames
			// in its second, so a cycle ends at half the length; changeState resets m_CurFrame to
			// 0 to loop it.
			if(m_CurFrame>=(m_SwimFrame/2))
			{
				changeState(S_FREESWIM);
			}
			move();
			// With m_FollowTime at 60 and m_OpenFollowTime starting at 0, the first check comes
			// after frame 120, and once a follow ends another cannot start for about 60 more
			// frames.
			if(curFrame-m_OpenFollowTime>m_FollowTime*2)
			{
				followJudge(curFrame);
			}
			// This is checked after followJudge, so on a multiple of 40 the throw wins; the follow
			// resumes after the throw because m_OpenFollowTime is already set.
			if(curFrame%40==0)
			{
				changeState(S_THROWITEM);
			}
			break;
		case S_FOLLOWSWIM:
			m_CurFrame++;
			if(m_CurFrame>=(m_SwimFrame/2))
			{
				changeState(S_FOLLOWSWIM);
			}
			move();
			
			if(curFrame%40==0)
			{
				changeState(S_THROWITEM);
			}
			if(curFrame-m_OpenFollowTime>m_FollowTime)
			{
				changeState(S_FREESWIM);
			}
			break;
		case S_THROWITEM:
			m_CurFrame++;
			if(m_CurFrame>=(m_ThrowItemFrame/2))
			{
				m_Throw = true;
				if(curFrame-m_OpenFollowTime>m_FollowTime)
				{
					changeState(S_FREESWIM);
				}else
					changeState(S_FOLLOWSWIM);
			}
			break;
		case S_TURN:
			m_CurFrame++;
			if(m_CurFrame>=(m_TurnFrame/2))
			{
				// Direction flips only after the turn animation finishes, so the turn frames are
				// picked by the old direction.
				changeDire();
				if(curFrame-m_OpenFollowTime>m_FollowTime)
				{
					changeState(S_FREESWIM);
				}
				else 
					changeState(S_FOLLOWSWIM);
			}
			break;
		case S_DISAPEAR:
			break;
		}
	}
	public void initPicture(MyPicture[] swim, MyPicture[] turn, MyPicture[] throwItem)
	{
		m_SwimFrame = swim.length;
		m_TurnFrame = turn.length;
		m_ThrowItemFrame = throwItem.length;
		m_Swim = swim;
		m_Turn = turn;
		m_ThrowItem = throwItem;
	}
	private void initData()
	{
		// Evaluates to 60 frames.
		m_FollowTime = 3*(1000/50);
		Random r = new Random();
		int randomTemp = r.nextInt(2);
		int oriPosX = 0;
		int oriDesX = 0;
		if(randomTemp==0)
		{
			oriPosX = -m_Swim[0].getWidth();
			oriDesX = m_Scene.m_Width+m_Swim[0].getWidth();
			m_Direction = D_RIGHT;
		}else
		{
			oriDesX = -m_Swim[0].getWidth();
			oriPosX = m_Scene.m_Width+m_Swim[0].getWidth();
			m_Direction = D_LEFT;
		}
		int oriPosY = 40+r.nextInt(100);
		m_Postion.m_x = oriPosX;
		m_Postion.m_y = oriPosY;
		m_OriPostion.m_x = oriPosX;
		m_OriPostion.m_y = oriPosY;
		m_OriDestination.m_x = oriDesX;
		m_OriDestination.m_y = oriPosY;
		m_CurDestination.m_x = oriDesX;
		m_CurDestination.m_y = oriPosY;
	}
	public void changeState(int stateShift)
	{
		// Every state change restarts the animation frame.
		m_CurFrame = 0;
		switch (stateShift)
		{
		default:
			m_State = stateShift;
			break;
		}
	}
	public void setVisible()
	{
		changeState(S_FREESWIM);
		// initData reads m_Swim[0], so initPicture must run before setVisible.
		initData();
	}
	private void move()
	{
		switch(m_State)
		{
		case S_FREESWIM:
			m_CurDestination.m_x = m_OriDestination.m_x;
			m_CurDestination.m_y = m_OriDestination.m_y;
			break;
		case S_FOLLOWSWIM:
			m_CurDestination.m_x = m_MyFish.getPos().m_x - m_Scene.getX();
			// Target is the player's position in scene-local coordinates, shifted up by the
			// be-eaten region's bottom minus top and by 10 more.
			m_CurDestination.m_y = m_MyFish.getPos().m_y -m_BeEatRegion.m_Bottom+m_BeEatRegion.m_Top-m_Scene.getY()-10;
			break;
		}
		// Speed is the whole offset to the target, clamped to length m_SpeedSize. An offset of
		// (30,40), length 50, becomes (2.4,3.2), and a shorter offset lands exactly on the target.
		m_CurDestination.sub(m_Speed, m_Postion);
		if(m_Speed.length()> m_SpeedSize)
		{
			m_Speed.Nomalize(m_Speed);
			m_Speed.multiply(m_Speed, m_SpeedSize);
		}
		// A heading opposite to the facing starts a turn, and the position still advances this
		// frame.
		if(m_Direction==D_LEFT)
		{
			if(m_Speed.m_x>0)
				changeState(S_TURN);
		}else if(m_Speed.m_x<0)
		{
			changeState(S_TURN);
		}
		m_Postion.add(m_Postion, m_Speed);
		// Passing the fixed destination's x in the direction of travel sets S_DIE, which neither
		// logic nor render handles.
		if(m_OriPostion.m_x>m_OriDestination.m_x)
		{
			if(m_Postion.m_x<=m_OriDestination.m_x)
				changeState(S_DIE);
		}else if(m_Postion.m_x>=m_OriDestination.m_x)
		{
			changeState(S_DIE);
		}
	}
	private void followJudge(int curFrame)
	{
		MyRect rect1 = new MyRect();
		m_MyFish.getAttractRegion(rect1);
		MyRect rect2 = new MyRect();
		this.getBeEatRegion(rect2);
		if(rect2.isBullet(rect1))
		{
			m_OpenFollowTime = curFrame;
			changeState(S_FOLLOWSWIM);
		}
	}
	private void changeDire()
	{
		if(m_Direction==D_LEFT)
		{
			m_Direction = D_RIGHT;
		}else
		{
			m_Direction = D_LEFT;
		}
	}
	public MyRect getBeEatRegion(MyRect r)
	{
		r.m_Left = m_BeEatRegion.m_Left;
		r.m_Bottom = m_BeEatRegion.m_Bottom;
		r.m_Right = m_BeEatRegion.m_Right;
		r.m_Top = m_BeEatRegion.m_Top;
		// Converts to screen coordinates for comparison with the player's attract region.
		r.translation(r, (int)m_Postion.m_x+m_Scene.getX(), (int)m_Postion.m_y+m_Scene.getY());
		return r;
	}
	public void render(Canvas c)
	{
		int xx = (int)m_Postion.m_x+m_Scene.getX();
		int yy = (int)m_Postion.m_y+m_Scene.getY();
		int temp = 0;
		switch(m_State)
		{
		case S_FREESWIM:
			if(m_Direction==D_LEFT)
			{
				temp = m_CurFrame;
			}else if(m_Direction == D_RIGHT)
			{
				// With 8 swim frames, frame 2 facing right draws m_Swim[6].
				temp = m_CurFrame+m_SwimFrame/2;
			}
			m_Swim[temp].drawPic(c, xx, yy, xx+m_Swim[temp].getWidth(), yy+m_Swim[temp].getHeight());
			break;
		case S_FOLLOWSWIM:
			if(m_Direction==D_LEFT)
			{
				temp = m_CurFrame;
			}else if(m_Direction == D_RIGHT)
			{
				temp = m_CurFrame+m_SwimFrame/2;
			}
			m_Swim[temp].drawPic(c, xx, yy, xx+m_Swim[temp].getWidth(), yy+m_Swim[temp].getHeight());
			break;
		case S_THROWITEM:
			if(m_Direction==D_LEFT)
			{
				temp = m_CurFrame;
			}else if(m_Direction == D_RIGHT)
			{
				temp = m_CurFrame+m_ThrowItemFrame/2;
			}
			m_ThrowItem[temp].drawPic(c, xx, yy, xx+m_ThrowItem[temp].getWidth(), yy+m_ThrowItem[temp].getHeight());
			break;
		case S_TURN:
			if(m_Direction==D_LEFT)
			{
				temp = m_CurFrame;
			}else if(m_Direction == D_RIGHT)
			{
				temp = m_CurFrame+m_TurnFrame/2;
			}
			m_Turn[temp].drawPic(c, xx, yy, xx+m_Turn[temp].getWidth(), yy+m_Turn[temp].getHeight());
			break;
			default:
				break;
		}
	}
}
