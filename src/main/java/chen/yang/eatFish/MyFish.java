/*
 * Runs the player's fish in a fish-eating game. Each call to logic() counts down timed effects,
 * advances a state machine (swim, eat, turn, hit, idle, die) and moves the fish through action().
 * action() scrolls the shared map rectangle when the fish nears the screen edge. logic() then
 * tests collisions against the fish list and the NPC list, which changes score, experience, lives
 * and effects. render() draws score pop-ups, a hint arrow, the sprite frame for the current state,
 * facing and size, mirror copies and effect overlays. loadSpecial, initResource and initData must
 * all run before the first logic() or render() call, because both read the arrays and rectangles
 * these set.
 */
package chen.yang.eatFish;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.Random;

public class MyFish extends Fish{
	/**
	 * Side length in pixels of the square each sprite is drawn into at the small, middle and large
	 * levels.
	 */
	public static int PICSIZE_MIN = 40;
	public static int PICSIZE_MIDDLE = 64;
	public static int PICSIZE_MAX = 80;
	
	/**
	 * Grows only through addScore(), which also queues the floating number shown for each gain.
	 */
	public int m_Score;
	public int m_LifeNum;
	/**
	 * Area the fish is kept inside; action() clamps the fish against these edges once the map has
	 * no room left to scroll.
	 */
	public MyRect m_ScreenRect;
	public MyRect m_MapRect;
	/**
	 * While the fish's be-eaten box stays inside this box, the fish moves and the map does not
	 * scroll.
	 */
	private MyRect m_NoScroll;
	/**
	 * Offsets that getAttractRegion() shifts by the current position.
	 */
	private MyRect m_AttractRect;
	public float m_SpeedSize;
	public int m_DoubleSpeedTime;
	public int m_DoubleScoreTime;
	public MyPicture[] m_ScorePicture;
	/**
	 * Mouth boxes relative to the fish's top-left position, two per level: even slots are used
	 * when m_Direction is 1 and odd slots when it is 0 (small 0/1, middle 2/3, large 4/5).
	 * initRect() overwrites them for the fish type.
	 */
	private MyRect[] m_EatRegion = new MyRect[6];
	/**
	 * Body boxes relative to the fish's position, one per level (small, middle, large).
	 */
	public MyRect[] m_BeEatRegion = new MyRect[3];
	/**
	 * Call counter whose parity makes swim, eat and idle animations advance on every second
	 * logic() call.
	 */
	private int m_FrameManager = 0;
	private Vector2D m_Postion;
	public Vector2D m_Speed;
	/**
	 * Amount taken off each speed component per action() step until that component reaches zero.
	 */
	private float m_Drag;
	private Canvas m_gr;
	private int m_ScrollX;
	private int m_ScrollY;
	private MyPicture[] m_HintFish;
	private MyPicture[] m_EatSpecial;
	private MyRect m_EatSpePos;
	/**
	 * Counted down once per render(); the hint arrow is drawn while it is above zero.
	 */
	private int m_HintFrame;
	/**
	 * Kills since the combo window last restarted; getScMult() reads it and resets it.
	 */
	private int m_KillNum;
	public int m_CurExperience;
	/**
	 * Kill counters for enemies of level 0, 2 and 4 respectively; kills at other levels raise only
	 * m_KillNum.
	 */
	public int m_MinDie;
	public int m_MiddleDie;
	public int m_MaxDie;
	public ArrayList<AddScore> m_AS;
	/**
	 * m_EatTime is the frame at which the combo window last restarted, and m_TimeLimit is the
	 * window length in frames.
	 */
	private int m_EatTime;
	private int m_TimeLimit;
	private boolean m_IsOpenMusic;
	private HardWare_SFX_Player m_Music;
	private int m_CurFrame;
	private Stage m_CurStage;//当前战役
	/**
	 * Combo multiplier kept between 1 and 4 by getScMult(), which only raises it below 4 and only
	 * lowers it above 1.
	 */
	public int m_ScoreMult;
	
	private final static int MUSIC_EAT = 1;
	private final static int MUSIC_BEEAT = 2;
	private final static int MUSIC_DIE = 3;
	private final static int MUSIC_TURN = 4;
	private final static int MUSIC_GROW = 5;
	
	/**
	 * Starts with 3 lives and zero score. The region boxes set here are placeholders until
	 * initRect() replaces them for the stage's fish type.
	 */
	public MyFish(int type, HardWare_SFX_Player music)
	{
		super();
		m_Type = type;
		m_Score = 0;
		m_LifeNum = 3;
		m_ScreenRect = new MyRect(0, 0 + 30, 480, 320);
		m_NoScroll = new MyRect(80, 80, 400, 240);//表示不滚动地图的矩形区域
		m_AttractRect = new MyRect(-50, -50, 100, 100);//吸引区域的矩形
		m_EatRegion[0] = new MyRect(0, 5, 12, 10);
		m_EatRegion[1] = new MyRect(11, 5, 22, 10);
		m_EatRegion[2] = new MyRect(0, 10, 22, 20);
		m_EatRegion[3] = new MyRect(21, 10, 42, 20);
		m_EatRegion[4] = new MyRect(0, 15, 32, 40);
		m_EatRegion[5] = new MyRect(32, 15, 64, 40);
		m_BeEatRegion[0] = new MyRect(0, 5, 20, 16);
		m_BeEatRegion[1] = new MyRect(0, 10, 40, 32);
		m_BeEatRegion[2] = new MyRect(0, 14, 60, 48);
		m_Postion = new Vector2D(0, 0);
		m_Speed = new Vector2D(0, 0);
		m_EatSpePos = new MyRect();
		m_AS = new ArrayList<AddScore>();
		m_Music = music;
	}
	
	/**
	 * Must run before the fish first enters state 1 or scores with a multiplier, since
	 * changeState() and render() index these arrays.
	 */
	public void loadSpecial(MyPicture[] eat, MyPicture[] hint)
	{
		m_EatSpecial = eat;
		m_HintFish = hint;
	}
	//获取x方向上的滚定数值
	public int getScrollX()
	{
		return m_ScrollX;
	}
	//获取y方向上的滚定数值
	public int getScrollY()
	{
		return m_ScrollY;
	}
	//清除滚动数值
	private void clearScrooll()
	{
		m_ScrollX = 0;
		m_ScrollY = 0;
	}
	/**
	 * Adds the given offset to the current speed in place; the cuttle jitter in logic() uses this.
	 */
	public void changeSpeed(float x, float y)
	{
		Vector2D speed = new Vector2D(x, y);
		m_Speed.add(m_Speed, speed);
	}	
	/**
	 * Copies the components, so later changes to the caller's vector do not move this fish.
	 */
	public void setSpeed(Vector2D speed)
	{
		m_Speed.m_x = speed.m_x;
		m_Speed.m_y = speed.m_y;
	}
	/**
	 * Copies the body box for the current level into result and then shifts it by the position
	 * truncated to int. For any other level value, result keeps what it held before but is still
	 * shifted. Returns result so calls can be chained.
	 */
	public MyRect getBeEatRegion(MyRect result)
	{	
		switch(m_Level)
		{
		case LVL_MYMIN:
			result.m_Left = m_BeEatRegion[0].m_Left;
			result.m_Right = m_BeEatRegion[0].m_Right;
			result.m_Bottom = m_BeEatRegion[0].m_Bottom;
			result.m_Top = m_BeEatRegion[0].m_Top;
			break;
		case LVL_MYMIDDLE:
			result.m_Left = m_BeEatRegion[1].m_Left;
			result.m_Right = m_BeEatRegion[1].m_Right;
			result.m_Bottom = m_BeEatRegion[1].m_Bottom;
			result.m_Top = m_BeEatRegion[1].m_Top;
			break;
		case LVL_MYMAX:
			result.m_Left = m_BeEatRegion[2].m_Left;
			result.m_Right = m_BeEatRegion[2].m_Right;
			result.m_Bottom = m_BeEatRegion[2].m_Bottom;
			result.m_Top = m_BeEatRegion[2].m_Top;
		break;
		}
		result.translation(result, (int)m_Postion.m_x, (int)m_Postion.m_y);//加上当前的位置
		return result;
	}
	
	/**
	 * Same copy-then-shift scheme as getBeEatRegion(), using the single attract box at every
	 * level.
	 */
	public MyRect getAttractRegion(MyRect result)
	{	
		result.m_Left = m_AttractRect.m_Left;
		result.m_Right = m_AttractRect.m_Right;
		result.m_Bottom = m_AttractRect.m_Bottom;
		result.m_Top = m_AttractRect.m_Top;
		result.translation(result, (int)m_Postion.m_x, (int)m_Postion.m_y);//加上当前的位置
		return result;
	}
	
	/**
	 * Returns the live position object, so a caller that writes to it moves the fish.
	 */
	public Vector2D getPos()
	{
		return m_Postion;
	}
	/**
	 * Applies drag, moves by the speed, then turns any movement past the no-scroll box into map
	 * scrolling. Drag pulls each axis toward zero without crossing it: with drag 1, speed.x 3
	 * becomes 2, and speed.x 0.5 becomes 0.
	 */
	private void action()
	{
		//判断速度是否为空，如果是，则切换状态
		if(m_Speed.length() == 0 && m_State == S_SWIM)
		{
			changeState(S_IDLE);
		}
		else
		{
			if(m_Speed.m_x > 0)
			{
				if(m_Speed.m_x > m_Drag)
					m_Speed.m_x = m_Speed.m_x-m_Drag;
				else
					m_Speed.m_x = 0;
			}
			else if(m_Speed.m_x < 0)
			{
				if(m_Speed.m_x < -m_Drag)
					m_Speed.m_x = m_Speed.m_x+m_Drag;
				else
					m_Speed.m_x = 0;
			}
			if(m_Speed.m_y > 0)
			{
				if(m_Speed.m_y > m_Drag)
					m_Speed.m_y = m_Speed.m_y-m_Drag;
				else
					m_Speed.m_y = 0;
			}
			else if(m_Speed.m_y < 0)
			{
				if(m_Speed.m_y < -m_Drag)
					m_Speed.m_y = m_Speed.m_y+m_Drag;
				else
					m_Speed.m_y = 0;
			}
		}
		m_Postion.add(m_Postion, m_Speed);	
		// While m_Prod counts down, the speed after drag is handed to setProdSpeed; logic() copies
		// m_ProdSpeed back into m_Speed each frame during that time.
		if(m_Prod > 0)
			setProdSpeed(m_Speed);
		// Zeroed here so the scroll values describe only this step's map shift.
		clearScrooll();
		//判断是否可以滚动地图
		MyRect beEatRegion = new MyRect();
		getBeEatRegion(beEatRegion);
		// Scrolling only starts once the be-eat box leaves m_NoScroll. The step just added to the
		// position is then undone on that axis (and the box taken again), and either the map moves
		// by the speed instead, or the map moves to its edge and the fish takes the rest.
		if(!m_NoScroll.isContain(beEatRegion))
		{
			if(m_Speed.m_x > 0 && beEatRegion.m_Right > m_NoScroll.m_Right)//向右走
			{
				Vector2D speed = new Vector2D(m_Speed.m_x, 0);
				m_Postion.sub(m_Postion, speed);
				getBeEatRegion(beEatRegion);
				// Example with screen right edge 480 and speed.x 5: if the map's right edge is
				// 600, then 600 > 485, so the map moves 5 left and the fish stays put. If the edge
				// is 482, the else branch below runs instead.
				if(m_MapRect.m_Right > m_ScreenRect.m_Right+m_Speed.m_x)
				{
					m_ScrollX = -(int)m_Speed.m_x;
					m_MapRect.translation(m_MapRect, m_ScrollX, 0);
				}
				else
				{
					// Continuing the example with edge 482: lenX is 2, so the map moves 2 left and
					// the remaining 3 go to the fish. If that would push the body box past the
					// screen edge, the fish stops at the edge and speed.x is zeroed.
					float lenX = m_MapRect.m_Right - m_ScreenRect.m_Right;
					//移动地图
					m_ScrollX = -(int)lenX;
					m_MapRect.translation(m_MapRect, m_ScrollX, 0);
					int x = (int)m_Speed.m_x - (int)lenX;//剩余的速度
					//自身移动
					if(beEatRegion.m_Right + x < m_ScreenRect.m_Right)
					{
						Vector2D temp = new Vector2D(x, 0);
						m_Postion.add(m_Postion, temp);
					}
					else
					{
						x = m_ScreenRect.m_Right - beEatRegion.m_Right;
						Vector2D temp = new Vector2D(x, 0);
						m_Postion.add(m_Postion, temp);
						m_Speed.m_x = 0;
					}
				}
			}
			else if(m_Speed.m_x < 0 && beEatRegion.m_Left < m_NoScroll.m_Left)//向左走
			{
				Vector2D speed = new Vector2D(m_Speed.m_x, 0);
				m_Postion.sub(m_Postion, speed);
				getBeEatRegion(beEatRegion);
				// Mirror of the rightward case with negative speed. With screen left 0 and speed.x
				// -5, a map left edge of -100 is below -5, so the map shifts 5 right (m_ScrollX =
				// 5).
				if(m_MapRect.m_Left < m_ScreenRect.m_Left+m_Speed.m_x)
				{
					m_ScrollX = -(int)m_Speed.m_x;
					m_MapRect.translation(m_MapRect, m_ScrollX, 0);
				}
				else
				{	
					// Here lenX is at most zero. For example, map left -3 gives a 3-pixel shift,
					// and the leftover -2 moves the fish, clamped at the screen's left edge.
					float lenX = m_MapRect.m_Left - m_ScreenRect.m_Left;
					//移动地图
					m_ScrollX = -(int)lenX;
					m_MapRect.translation(m_MapRect, m_ScrollX, 0);
					int x = (int)m_Speed.m_x - (int)lenX;//剩余的速度
					//自身移动
					if(beEatRegion.m_Left + x > m_ScreenRect.m_Left)
					{
						Vector2D temp = new Vector2D(x, 0);
						m_Postion.add(m_Postion, temp);
					}
					else
					{
						x = m_ScreenRect.m_Left - beEatRegion.m_Left;
						Vector2D temp = new Vector2D(x, 0);
						m_Postion.add(m_Postion, temp);
						m_Speed.m_x = 0;
					}
				}		
			}		
			// Vertical scrolling is checked separately from horizontal, so a diagonal move can
			// scroll on both axes in one step.
			if(m_Speed.m_y > 0 && beEatRegion.m_Bottom > m_NoScroll.m_Bottom)
			{
				Vector2D speed = new Vector2D(0, m_Speed.m_y);
				m_Postion.sub(m_Postion, speed);
				getBeEatRegion(beEatRegion);
				// Same rule as the horizontal case: the map scrolls by the whole speed only when
				// its bottom has more than speed.y to spare beyond the screen bottom; otherwise it
				// scrolls the gap and the fish moves the rest.
				if(m_MapRect.m_Bottom - m_ScreenRect.m_Bottom>m_Speed.m_y)
				{
					m_ScrollY = (int)-m_Speed.m_y;
					m_MapRect.translation(m_MapRect, 0, m_ScrollY);
				}
				else
				{
					float lenY = m_MapRect.m_Bottom - m_ScreenRect.m_Bottom;
					//移动地图
					m_ScrollY = -(int)lenY;
					m_MapRect.translation(m_MapRect, 0, m_ScrollY);
					int y = (int)m_Speed.m_y - (int)lenY;//剩余的速度
					//自身移动
					if(beEatRegion.m_Bottom + y < m_ScreenRect.m_Bottom)
					{
						Vector2D temp = new Vector2D(0, y);
						m_Postion.add(m_Postion, temp);
					}
					else
					{
						y = m_ScreenRect.m_Bottom - beEatRegion.m_Bottom;
						Vector2D temp = new Vector2D(0, y);
						m_Postion.add(m_Postion, temp);
						m_Speed.m_y = 0;
					}
				}
			}
			else if(m_Speed.m_y < 0 && beEatRegion.m_Top < m_NoScroll.m_Top)
			{
				Vector2D speed = new Vector2D(0, m_Speed.m_y);
				m_Postion.sub(m_Postion, speed);
				getBeEatRegion(beEatRegion);
				// Speed is negative here, so the map top must sit further above the screen top
				// than one step for a full scroll.
				if(m_MapRect.m_Top - m_ScreenRect.m_Top<m_Speed.m_y)
				{
					m_ScrollY = (int)-m_Speed.m_y;
					m_MapRect.translation(m_MapRect, 0, m_ScrollY);
				}
				else
				{
					float lenY = m_MapRect.m_Top - m_ScreenRect.m_Top;
					//移动地图
					m_ScrollY = -(int)lenY;
					m_MapRect.translation(m_MapRect, 0, m_ScrollY);
					int y = (int)m_Speed.m_y - (int)lenY;//剩余的速度
					//自身移动
					if(beEatRegion.m_Top + y > m_ScreenRect.m_Top)
					{
						Vector2D temp = new Vector2D(0, y);
						m_Postion.add(m_Postion, temp);
					}
					else
					{
						y = m_ScreenRect.m_Top - beEatRegion.m_Top;
						Vector2D temp = new Vector2D(0, y);
						m_Postion.add(m_Postion, temp);
						m_Speed.m_y = 0;
					}
				}
			}
		}
	}
	
	/**
	 * Also reapplied by initReborn() on every respawn.
	 */
	public void setDrag(float drag)
	{
		m_Drag = drag;
	}
	
	/**
	 * Picks the mouth box by level and facing (m_Direction 1 gives the even slot, 0 gives the odd
	 * slot) and shifts it by the truncated position. Other facing or level values leave result's
	 * previous contents, still shifted.
	 */
	public MyRect getEatRegion(MyRect result)
	{
		
		switch(m_Level)
		{
		case LVL_MYMIN:
			if(m_Direction == 1)
			{
				result.m_Left = m_EatRegion[0].m_Left;
				result.m_Right = m_EatRegion[0].m_Right;
				result.m_Bottom = m_EatRegion[0].m_Bottom;
				result.m_Top = m_EatRegion[0].m_Top;
			}
			else if(m_Direction == 0)
			{
				result.m_Left = m_EatRegion[1].m_Left;
				result.m_Right = m_EatRegion[1].m_Right;
				result.m_Bottom = m_EatRegion[1].m_Bottom;
				result.m_Top = m_EatRegion[1].m_Top;
			}
		break;
		case LVL_MYMIDDLE:
			if(m_Direction == 1)
			{
				result.m_Left = m_EatRegion[2].m_Left;
				result.m_Right = m_EatRegion[2].m_Right;
				result.m_Bottom = m_EatRegion[2].m_Bottom;
				result.m_Top = m_EatRegion[2].m_Top;
			}
			else if(m_Direction == 0)
			{
				result.m_Left = m_EatRegion[3].m_Left;
				result.m_Right = m_EatRegion[3].m_Right;
				result.m_Bottom = m_EatRegion[3].m_Bottom;
				result.m_Top = m_EatRegion[3].m_Top;
			}
		break;
		case LVL_MYMAX:
			if(m_Direction == 1)
			{
				result.m_Left = m_EatRegion[4].m_Left;
				result.m_Right = m_EatRegion[4].m_Right;
				result.m_Bottom = m_EatRegion[4].m_Bottom;
				result.m_Top = m_EatRegion[4].m_Top;
			}
			else if(m_Direction == 0)
			{
				result.m_Left = m_EatRegion[5].m_Left;
				result.m_Right = m_EatRegion[5].m_Right;
				result.m_Bottom = m_EatRegion[5].m_Bottom;
				result.m_Top = m_EatRegion[5].m_Top;
			}
		break;
		}
		result.translation(result, (int)m_Postion.m_x, (int)m_Postion.m_y);//加上当前的位置
		return result;
	}	
	
	/**
	 * Order per call: prune and move score pop-ups, update the combo multiplier, advance crazy
	 * mode, count down timed effects, run the state machine, then resolve collisions. Collisions
	 * are skipped while in S_DIE.
	 */
	@Override
	public void logic(int curFrame)
	{
		//清除滚动数值
		clearScrooll();
		//删除已结束的分数动画
		int scorelen = m_AS.size();
		// Removing while iterating needs the index and the length both stepped back, so the
		// element that slides into slot i is checked too.
		for(int i = 0; i < scorelen; i++)
		{
			if(m_AS.get(i).m_IsDie)
			{
				m_AS.remove(i);
				i--;
				scorelen--;
			}
		}
		for(int i = 0; i < scorelen; i++)
		{
			m_AS.get(i).Logic();
		}
		//获得得分倍数
		int curScoreMultiple = getScMult(curFrame);
		// Crazy mode hops the fish straight to the next stored point each time it is not already
		// eating. The eat animation from each hop has to end before the next hop. After the last
		// point the fish returns to the first point, leaves crazy mode and clears the list. If the
		// position matches no point, it stays where it is.
		if(m_IsCrazy && m_State != S_EAT)//疯狂状态下切换到食用状态，并移动到下一个坐标点
		{
			changeState(S_EAT);
			int len = m_CrazyPos.size();
			for(int i = 0; i < len; i++)
			{
				//如果是当前所在的坐标点
				if(m_Postion.m_x == m_CrazyPos.get(i).m_x && m_Postion.m_y == m_CrazyPos.get(i).m_y)
				{
					//如果是最后一个坐标点
					if(i == len-1)
					{
						m_IsCrazy = false;
						m_Postion.m_x = m_CrazyPos.get(0).m_x;
						m_Postion.m_y = m_CrazyPos.get(0).m_y;
						changeState(S_IDLE);
						//清除所有坐标点
						m_CrazyPos.clear();
						break;
					}
					else
					{
						m_Postion.m_x = m_CrazyPos.get(i+1).m_x;
						m_Postion.m_y = m_CrazyPos.get(i+1).m_y;
						break;
					}
				}
			}
		}
		//特殊变量进行逻辑
		if(m_DoubleSpeedTime > 0)
			m_DoubleSpeedTime--;
		if(m_DoubleScoreTime > 0)
			m_DoubleScoreTime--;
		if(m_Overwhelm > 0)
			m_Overwhelm--;
		if(m_Dizzy > 0)
			m_Dizzy--;
		if(m_Mirror > 0)
			m_Mirror--;
		// The cuttle effect nudges the speed by a random -2..2 on each axis every frame it lasts.
		if(m_BlackCruel > 0)
		{
			m_BlackCruel--;
			Random r = new Random();
			int x = r.nextInt(5)-2;
			int y = r.nextInt(5)-2;
			changeSpeed(x, y);
		}
		if(m_GreenCruel > 0)
			m_GreenCruel--;
		if(m_BeShock > 0)
			m_BeShock--;
		// While prodded, the speed is forced back to the stored value each frame, overriding drag
		// and input.
		if(m_Prod > 0)
		{
			m_Prod--;
			m_Speed.m_x = m_ProdSpeed.m_x;
			m_Speed.m_y = m_ProdSpeed.m_y;
		}		
		switch(m_State)
		{
		case S_SWIM:	//游动状态下
			// Animation arrays hold both facings, with the second half for m_Direction 0, so each
			// loop ends after half the frames. changeState() with the same state only restarts
			// m_CurFrame at 0.
			if(m_FrameManager%2 == 0)
				m_CurFrame++;
			m_FrameManager++;
			if(m_CurFrame >= m_SwimFrame/2)//帧检测
				changeState(S_SWIM);
			action();//改变位置
			//改变状态
			if(m_Prod <= 0)
			{
				if(m_Direction == 1 && m_Speed.m_x > 0)//向右走
					changeState(S_TURN);//如果切换成转身状态
				if(m_Direction == 0 && m_Speed.m_x < 0)//向左走
					changeState(S_TURN);//如果切换成转身状态
			}
		break;		
		case S_EAT:	//攻击的时候
			if(m_FrameManager%2 == 0)
				m_CurFrame++;
			m_FrameManager++;
			if(m_CurFrame >= (m_EatFrame/2))//帧检测
				changeState(S_IDLE);		
			if(!m_IsCrazy)//如果不是疯狂状态，可以改变位置
			{
				action();			
			}
		break;
		// Turn frames advance on every call, not every second one. The facing flips only once the
		// turn animation's half has played.
		case S_TURN:		//转身的时候，只有这个时候，才改变方向
			m_CurFrame++;
			if(m_CurFrame >= m_TurnFrame/2)//帧检测
			{
				 changeDire();//改变方向
				 changeState(S_SWIM);
			}
			action();//改变位置
		break;
		// A hit is resolved here one frame after the collision that set S_BEEAT. Invulnerability
		// cancels it. Otherwise armour is spent for 10 invulnerable frames, and without armour the
		// fish dies.
		case S_BEEAT://受到攻击的时候
			if(m_Overwhelm <= 0)//如果没有无敌状态
			{
				if(m_IsLoricae)//检测是否有护甲装备
				{
					m_IsLoricae = false;//取消护甲
					//设置无敌状态
					setOverwhelm(10);
					changeState(S_IDLE);
				}
				else
				{
					changeState(S_DIE);//切换到死亡状态
				}
			}
			else
				changeState(S_IDLE);//如果有无敌状态，切换到闲置状态
		break;
		// Idle does not call action(), so speed set while idle takes effect from the next frame's
		// swim or turn. A speed with only a y part still switches to swimming.
		case S_IDLE:	//闲置的时候
			if(m_FrameManager%2 == 0)
				m_CurFrame++;
			m_FrameManager++;
			if(m_CurFrame >= m_IdleFrame/2)//帧检测
				changeState(S_IDLE);				
			if(m_Speed.length() != 0)//对移动进行检测
			{
				if(m_Speed.m_x > 0)
				{
					if(m_Direction == 1)
						changeState(S_TURN);//如果切换成转身状态
					else
						changeState(S_SWIM);//如果切换成游动状态
				}
				else if(m_Speed.m_x < 0)
				{
					if(m_Direction == 0)
						changeState(S_TURN);//如果切换成转身状态
					else
						changeState(S_SWIM);//如果切换成游动状态
				}
				else
					changeState(S_SWIM);//切换到游动状态
			}
		break;
		case S_DIE://死亡
			// Death consumes a life and respawns. With no lives left the fish stays in S_DIE,
			// which also skips all collision below.
			if(m_LifeNum > 0)
			{
				m_LifeNum--;
				initReborn(m_Drag);
			}
		break;
		}//switch
		if(m_State == S_DIE)//死亡状态
			;
		else
		{
			//对鱼的碰撞检测，需要存储鱼类的个数
			int len = m_AllFish.length;
			// Only fish listed after this one in m_AllFish are tested, then the outer loop stops.
			// Every later entry is cast to EnemyFish, so the list must hold only enemies after the
			// player.
			for(int i = 0; i < len; i++)
			{
				if(this == m_AllFish[i])
				{
					for(int j = i+1; j < len; j++)
					{
						//如果敌方鱼在死亡，不检测
						if(m_AllFish[j].m_State == S_DIE)
							;
						else
						{
							EnemyFish temp = (EnemyFish)m_AllFish[j];
							//如果敌人等级小，碰撞检测，可以杀死敌人
							if(m_AllFish[j].m_Level < m_Level)
							{				
								//获取主角鱼的食用区域
								MyRect eatRegion = new MyRect();
								getEatRegion(eatRegion);
								//获取敌人鱼的被食用区域
								MyRect beEatRegion = new MyRect();
								temp.getBeEatRegion(beEatRegion);
								//获得敌人的巡游区域
								MyRect lookRegion = new MyRect();
								temp.getLookRegion(lookRegion);
								//检测是否相撞
								if(beEatRegion.isBullet(eatRegion))
								{
									int killEnemy = m_AllFish[j].m_Level;//获取鱼的等级
									switch(killEnemy)
									{
									case 0:
										m_MinDie++;
										break;
									case 2:
										m_MiddleDie++;
										break;
									case 4:
										m_MaxDie++;
										break;
									}
									temp.changeState(S_BEEAT);//切换到被吃状态
									//主角鱼切换到攻击状态
									changeState(S_EAT);
									//增加杀死的敌人个数
									m_KillNum++;
									//增加游戏分数
									addScore(temp.getScore()*curScoreMultiple);
									//增加经验值
									if(m_CurStage.m_StageNum == 24)
									{
										if(temp.m_Type >= T_SHARK)
											m_CurExperience += temp.getExper();
										else
											m_CurExperience += 10;
										
									}
									else
										m_CurExperience += temp.getExper();
									//疯狂状态下吃掉一条鱼后结束本轮检测
									if(m_IsCrazy)
									{										
										break;
									}
								}		
								//镜像技能
								if(m_Mirror > 0)//如果是在镜像技能的时间之内
								{
									int MirLen = m_MirrorPos.size();//获取有几只假鱼
									MyRect MirTemp = new MyRect();
									getEatRegion(MirTemp);
									for(int k = 0; k < MirLen; k++)//每一只假鱼再进行循环
									{
										MyRect MirEat = new MyRect();
										MirTemp.translation(MirEat, (int)m_MirrorPos.get(k).m_x, (int)m_MirrorPos.get(k).m_y);
										// An enemy already eaten this frame (S_BEEAT) is not counted again.
										if(temp.m_State != S_BEEAT && MirEat.isBullet(beEatRegion))
										{
											int killEnemy = m_AllFish[j].m_Level;//获取鱼的等级
											switch(killEnemy)
											{
											case 0:
												m_MinDie++;
												break;
											case 2:
												m_MiddleDie++;
												break;
											case 4:
												m_MaxDie++;
												break;
											}
											temp.changeState(S_BEEAT);
											//主角鱼切换到攻击状态
											changeState(S_EAT);
											//增加杀死的敌人个数
											m_KillNum++;
											
											//增加游戏分数
											int curScoreMultiple1 = getScMult(curFrame);
											addScore(temp.getScore()*curScoreMultiple1);
											//增加经验值
											m_CurExperience += temp.getExper();
										}
									}
								}
								
								// Level-0 enemies whose look box meets the player's mouth turn
								// once, unless they are stopped, dizzy or shocked; m_CanTurn stops
								// them turning again.
								if(temp.m_Level == LVL_MIN)//如果是Level为0的鱼类
								{
									if(lookRegion.isBullet(eatRegion) && temp.m_CanTurn)//正好和吸引区域碰上了
									{
										if(temp.m_BeStop <= 0 && temp.m_Dizzy <=0 && temp.m_BeShock <= 0)
										{
											//改变敌人的方向
											temp.turnDirection(1);
											temp.m_CanTurn = false;
										}
									}
								}
							}//if
							else if(m_AllFish[j].m_Level > m_Level)//如果敌人等级大,碰撞检测，可以杀死主角
							{
								// A bigger enemy can only hurt the fish when it is neither
								// invulnerable nor crazy. The hit moves the fish to S_BEEAT, and
								// logic() resolves the outcome next frame.
								if(m_Overwhelm <= 0 && !m_IsCrazy)//如果不是无敌状态，疯狂状态可以杀死主角
								{
									//主角鱼的被吃区域
									MyRect beEatRegion = new MyRect();							
									getBeEatRegion(beEatRegion);
									//敌人鱼的食用区域
									MyRect eatRegion = new MyRect();
									temp.getEatRegion(eatRegion);
									if(eatRegion.isBullet(beEatRegion))
									{
										if(this.getLifeNum()<=0)
										{
											int iNumKill = 0;
											iNumKill++;
										}
										//敌人切换到攻击状态
										temp.changeState(S_EAT);
										changeState(S_BEEAT);
									}
									//镜像技能
									if(m_Mirror > 0)//如果是在镜像技能的时间之内
									{
										int MirLen = m_MirrorPos.size();//获取有几只假鱼
										MyRect MirTemp = new MyRect();
										getBeEatRegion(MirTemp);
										for(int k = 0; k < MirLen; k++)//每一只假鱼再进行循环
										{
											MyRect MirBeEat = new MyRect();
											MirTemp.translation(MirBeEat, (int)m_MirrorPos.get(k).m_x, (int)m_MirrorPos.get(k).m_y);
											if(eatRegion.isBullet(MirBeEat))
											{
												//敌人切换到攻击状态
												temp.changeState(S_EAT);
												//删除假鱼
												m_MirrorPos.remove(k);
												k--;
												MirLen--;
											}
										}
									}						
								}					
							}//else if 
						}//else 
					}//for
					break;
				}//if
			}//for
			//对NPC的碰撞检测
			if(m_AllNPC != null)
				len = m_AllNPC.length;
			else
				len = 0;
			// NPCs are checked after the fish, and every NPC is checked on every frame.
			for(int i = 0; i < len; i++)
			{
				//如果NPC处于状态0或4，不检测
				if(m_AllNPC[i].getCurState() == NPC.S_DISAPPEAR || m_AllNPC[i].getCurState() == NPC.S_DIE)
					;
				else
				{
					//可以被吃的道具
					if(m_AllNPC[i].getCanBeEat() && !m_IsCrazy)
					{
						//获取主角鱼的食用区域
						MyRect eatRegion = new MyRect();
						getEatRegion(eatRegion);
						//获取NPC的被食用区域
						MyRect beEatRegion = new MyRect();
						m_AllNPC[i].getBeEatRegion(beEatRegion);
						//检测是否相撞
						if(beEatRegion.isBullet(eatRegion))
						{
							// Of the edible NPC types, only T_VEN has an effect (it dies and
							// starts 100 frames of the green effect), but any edible hit puts the
							// fish into the eat state.
							switch(m_AllNPC[i].getType())
							{
							case NPC.T_VEN:
								m_AllNPC[i].changeState(NPC.S_DIE);
								setGreenCruel(100);
								break;
							}
							//主角鱼切换到攻击状态
							changeState(S_EAT);
						}
					}
					//如果能吃主角
					if(m_AllNPC[i].getCanEat() && m_Overwhelm <= 0 && !m_IsCrazy)
					{
						MyRect beEatRegion = new MyRect();
						getBeEatRegion(beEatRegion);
						MyRect eatRegion = new MyRect();
						//检测碰撞
						if(m_AllNPC[i].getEatRegion(eatRegion).isBullet(beEatRegion))
						{
							//根据不同的NPC做不同的动作
							switch(m_AllNPC[i].getType())
							{
							case NPC.T_TORPEDO:
								m_AllNPC[i].changeState(NPC.S_EAT);//章变状态
								changeState(S_BEEAT);//切换到受到攻击状态
								break;
							case NPC.T_MEDUSA:
								setDizzy(60);
								break;
							case NPC.T_CUTTLE:
								setBlackCruel(100);
								break;
							}
						}
					}
				}//else
			}		
		}
	}
	
	/**
	 * Draws pop-ups first and then the fish and its overlays. The hint countdown is driven by
	 * render calls, not logic calls.
	 */
	@Override
	public void render(Canvas c)
	{
		int curFrame = 0;//图片帧
		//画分数
		int scorelen = m_AS.size();
		for(int i = 0; i < scorelen; i++)
		{
			m_AS.get(i).Render(c);
		}
		m_HintFrame--;
		if(m_HintFrame > 0)
		{
			MyRect r = new MyRect();
			getEatRegion(r);
			//画带人物的箭头
			switch(m_Level)
			{
			case LVL_MYMIN:
				if(m_Direction == 1)
				{
					// The right edge works out to r.m_Left and the bottom to r.m_Top, so the arrow
					// sits just above and left of the mouth box.
					int left = r.m_Left - m_HintFish[1].getWidth();
					int top = r.m_Top - m_HintFish[1].getHeight();
					int right = r.m_Left +  m_HintFish[1].getWidth() - m_HintFish[1].getWidth();
					int bottom = r.m_Top +  m_HintFish[1].getHeight() - m_HintFish[1].getHeight();
					m_HintFish[1].drawPic(c, left, top, right, bottom);
					// Frames 0 and 6 of the target fish's swim strip are used for the two facings.
					m_AllFish[1].m_FishSwim[0].drawPic(c, left+16, top+10, left+32+16, top+32+10);
				}
				else
				{
					int left = r.m_Right;
					int top = r.m_Top - m_HintFish[0].getHeight();
					int right = r.m_Right +  m_HintFish[0].getWidth();
					int bottom = r.m_Top +  m_HintFish[0].getHeight() - m_HintFish[1].getHeight();
					m_HintFish[0].drawPic(c, left, top, right, bottom);
					m_AllFish[1].m_FishSwim[6].drawPic(c, left+16, top+10, left+32+16, top+32+10);
				}				
				break;
			case LVL_MYMIDDLE:
				// The hint is shown only if the stage has enemies of the next size. The target
				// fish's index is m_EFOneNum+1 here and m_EFOneNum+m_EFTwoNum+1 for the large
				// level.
				if(m_CurStage.m_EFTwoNum > 0)
				{
					MyRect r1 = new MyRect();
					getEatRegion(r1);
					//画带人物的箭头
					if(m_Direction == 1)
					{
						int left = r1.m_Left - m_HintFish[1].getWidth();
						int top = r1.m_Top - m_HintFish[1].getHeight();
						int right = r1.m_Left +  m_HintFish[1].getWidth() - m_HintFish[1].getWidth();
						int bottom = r1.m_Top +  m_HintFish[1].getHeight() - m_HintFish[1].getHeight();
						m_HintFish[1].drawPic(c, left, top, right, bottom);
						m_AllFish[m_CurStage.m_EFOneNum+1].m_FishSwim[0].drawPic(c, left+16, top+10, left+32+16, top+32+10);
					}
					else
					{
						int left = r1.m_Right;
						int top = r1.m_Top - m_HintFish[0].getHeight();
						int right = r1.m_Right +  m_HintFish[0].getWidth();
						int bottom = r1.m_Top +  m_HintFish[0].getHeight() - m_HintFish[1].getHeight();
						m_HintFish[0].drawPic(c, left, top, right, bottom);
						m_AllFish[m_CurStage.m_EFOneNum+1].m_FishSwim[6].drawPic(c, left+16, top+10, left+32+16, top+32+10);
					}
				}
				break;
			case LVL_MYMAX:
				if(m_CurStage.m_EFThreeNum > 0)
				{
					MyRect r1 = new MyRect();
					getEatRegion(r1);
					//画带人物的箭头
					if(m_Direction == 1)
					{
						int left = r1.m_Left - m_HintFish[1].getWidth();
						int top = r1.m_Top - m_HintFish[1].getHeight();
						int right = r1.m_Left +  m_HintFish[1].getWidth() - m_HintFish[1].getWidth();
						int bottom = r1.m_Top +  m_HintFish[1].getHeight() - m_HintFish[1].getHeight();
						m_HintFish[1].drawPic(c, left, top, right, bottom);
						m_AllFish[m_CurStage.m_EFTwoNum+1+m_CurStage.m_EFOneNum].m_FishSwim[0].drawPic(c, left+16, top+10, left+32+16, top+32+10);
					}
					else
					{
						int left = r1.m_Right;
						int top = r1.m_Top - m_HintFish[0].getHeight();
						int right = r1.m_Right +  m_HintFish[0].getWidth();
						int bottom = r1.m_Top +  m_HintFish[0].getHeight() - m_HintFish[1].getHeight();
						m_HintFish[0].drawPic(c, left, top, right, bottom);
						m_AllFish[m_CurStage.m_EFTwoNum+1+m_CurStage.m_EFOneNum].m_FishSwim[6].drawPic(c, left+16, top+10, left+32+16, top+32+10);
					}
				}
				break;
			}
			
		}
		//画鱼，无敌状态下隔帧闪烁
		if(m_Overwhelm <= 0 || m_CurFrame%2 != 0)
		{
			switch(m_State)
			{
			case S_SWIM://游动状态
				if(m_Direction == 1)//向右走
				{
					curFrame = m_CurFrame;
				}
				else if(m_Direction == 0)//向左走
				{
					// Facing 0 reads from the second half of the strip, e.g. with 12 swim frames,
					// frame 3 becomes index 9.
					curFrame = m_CurFrame+m_SwimFrame/2;
				}
				//获得鱼的大小
				switch(m_Level)
				{
				case LVL_MYMIN:
					m_FishSwim[curFrame].drawPic(c, (int)m_Postion.m_x, (int)m_Postion.m_y, (int)m_Postion.m_x+PICSIZE_MIN, (int)m_Postion.m_y+PICSIZE_MIN);					
					break;
				case LVL_MYMIDDLE:
					m_FishSwim[curFrame].drawPic(c, (int)m_Postion.m_x, (int)m_Postion.m_y, (int)m_Postion.m_x+PICSIZE_MIDDLE, (int)m_Postion.m_y+PICSIZE_MIDDLE);
					break;
				case LVL_MYMAX:
					m_FishSwim[curFrame].drawPic(c, (int)m_Postion.m_x, (int)m_Postion.m_y, (int)m_Postion.m_x+PICSIZE_MAX, (int)m_Postion.m_y+PICSIZE_MAX);
					break;
				}
				//镜像的时候，把镜像画出来
				if(m_Mirror > 0)//如果是镜像状态
				{
					int len = m_MirrorPos.size();
					for(int i = 0; i < len; i++)
					{
						int x = (int)m_MirrorPos.get(i).m_x;
						int y = (int)m_MirrorPos.get(i).m_y;
						switch(m_Level)
						{
						case LVL_MYMIN:
							m_FishSwim[curFrame].drawPic(c, (int)m_Postion.m_x+x, 
									(int)m_Postion.m_y+y, (int)m_Postion.m_x+PICSIZE_MIN+x, (int)m_Postion.m_y+PICSIZE_MIN+y);					
							break;
						case LVL_MYMIDDLE:
							m_FishSwim[curFrame].drawPic(c, (int)m_Postion.m_x+x, 
									(int)m_Postion.m_y+y, (int)m_Postion.m_x+PICSIZE_MIDDLE+x, (int)m_Postion.m_y+PICSIZE_MIDDLE+y);
							break;
						case LVL_MYMAX:
							m_FishSwim[curFrame].drawPic(c, (int)m_Postion.m_x+x, 
									(int)m_Postion.m_y+y, (int)m_Postion.m_x+PICSIZE_MAX+x, (int)m_Postion.m_y+PICSIZE_MAX+y);
							break;
						}
					}
				}
				break;
			case S_EAT://食用状态
				if(m_Direction == 1)//向右走
				{
					curFrame = m_CurFrame;
				}
				else if(m_Direction == 0)//向左走
				{
					curFrame = m_CurFrame+m_EatFrame/2;
				}
				//获得鱼的大小
				switch(m_Level)
				{
				case LVL_MYMIN:
					m_FishEat[curFrame].drawPic(c, (int)m_Postion.m_x, (int)m_Postion.m_y, (int)m_Postion.m_x+PICSIZE_MIN, (int)m_Postion.m_y+PICSIZE_MIN);					
					break;
				case LVL_MYMIDDLE:
					m_FishEat[curFrame].drawPic(c, (int)m_Postion.m_x, (int)m_Postion.m_y, (int)m_Postion.m_x+PICSIZE_MIDDLE, (int)m_Postion.m_y+PICSIZE_MIDDLE);
					break;
				case LVL_MYMAX:
					m_FishEat[curFrame].drawPic(c, (int)m_Postion.m_x, (int)m_Postion.m_y, (int)m_Postion.m_x+PICSIZE_MAX, (int)m_Postion.m_y+PICSIZE_MAX);
					break;
				}
				//镜像的时候，把镜像画出来
				if(m_Mirror > 0)//如果是镜像状态
				{
					int len = m_MirrorPos.size();
					for(int i = 0; i < len; i++)
					{
						int x = (int)m_MirrorPos.get(i).m_x;
						int y = (int)m_MirrorPos.get(i).m_y;
						switch(m_Level)
						{
						case LVL_MYMIN:
							m_FishEat[curFrame].drawPic(c, (int)m_Postion.m_x+x, 
									(int)m_Postion.m_y+y, (int)m_Postion.m_x+PICSIZE_MIN+x, (int)m_Postion.m_y+PICSIZE_MIN+y);					
							break;
						case LVL_MYMIDDLE:
							m_FishEat[curFrame].drawPic(c, (int)m_Postion.m_x+x, 
									(int)m_Postion.m_y+y, (int)m_Postion.m_x+PICSIZE_MIDDLE+x, (int)m_Postion.m_y+PICSIZE_MIDDLE+y);
							break;
						case LVL_MYMAX:
							m_FishEat[curFrame].drawPic(c, (int)m_Postion.m_x+x, 
									(int)m_Postion.m_y+y, (int)m_Postion.m_x+PICSIZE_MAX+x, (int)m_Postion.m_y+PICSIZE_MAX+y);
							break;
						}
					}
					// This break leaves the whole state switch, so the multiplier effect below is
					// drawn only when there are no mirror copies.
					break;
				}
				//画食用动画的特效
				if(m_Mirror <= 0 && m_ScoreMult >= 2)//在镜像的时候，没有特效动画			
					m_EatSpecial[m_CurFrame/(m_EatFrame/2)+(m_ScoreMult-2)*2].drawPic(c, m_EatSpePos.m_Left, 
							m_EatSpePos.m_Top, m_EatSpePos.m_Right, m_EatSpePos.m_Bottom);
				break;
			case S_TURN://转身状态
				if(m_Direction == 1)//向右走
				{
					// Turn frames use the opposite halves from the other states: facing 1 reads
					// the second half.
					curFrame = m_CurFrame+m_TurnFrame/2;
				}
				else if(m_Direction == 0)//向左走
				{
					curFrame = m_CurFrame;
				}
				//获得鱼的大小
				switch(m_Level)
				{
				case LVL_MYMIN:
					m_FishTurn[curFrame].drawPic(c, (int)m_Postion.m_x, (int)m_Postion.m_y, (int)m_Postion.m_x+PICSIZE_MIN, (int)m_Postion.m_y+PICSIZE_MIN);					
					break;
				case LVL_MYMIDDLE:
					m_FishTurn[curFrame].drawPic(c, (int)m_Postion.m_x, (int)m_Postion.m_y, (int)m_Postion.m_x+PICSIZE_MIDDLE, (int)m_Postion.m_y+PICSIZE_MIDDLE);
					break;
				case LVL_MYMAX:
					m_FishTurn[curFrame].drawPic(c, (int)m_Postion.m_x, (int)m_Postion.m_y, (int)m_Postion.m_x+PICSIZE_MAX, (int)m_Postion.m_y+PICSIZE_MAX);
					break;
				}
				//镜像的时候，把镜像画出来
				if(m_Mirror > 0)//如果是镜像状态
				{
					int len = m_MirrorPos.size();
					for(int i = 0; i < len; i++)
					{
						int x = (int)m_MirrorPos.get(i).m_x;
						int y = (int)m_MirrorPos.get(i).m_y;
						switch(m_Level)
						{
						case LVL_MYMIN:
							m_FishTurn[curFrame].drawPic(c, (int)m_Postion.m_x+x, 
									(int)m_Postion.m_y+y, (int)m_Postion.m_x+PICSIZE_MIN+x, (int)m_Postion.m_y+PICSIZE_MIN+y);					
							break;
						case LVL_MYMIDDLE:
							m_FishTurn[curFrame].drawPic(c, (int)m_Postion.m_x+x, 
									(int)m_Postion.m_y+y, (int)m_Postion.m_x+PICSIZE_MIDDLE+x, (int)m_Postion.m_y+PICSIZE_MIDDLE+y);
							break;
						case LVL_MYMAX:
							m_FishTurn[curFrame].drawPic(c, (int)m_Postion.m_x+x, 
									(int)m_Postion.m_y+y, (int)m_Postion.m_x+PICSIZE_MAX+x, (int)m_Postion.m_y+PICSIZE_MAX+y);
							break;
						}
					}
				}
				break;
			case S_IDLE://闲置状态
				if(m_Direction == 1)//向右走
				{
					curFrame = m_CurFrame;
				}
				else if(m_Direction == 0)//向左走
				{
					curFrame = m_CurFrame+m_IdleFrame/2;
				}
				//获得鱼的大小
				switch(m_Level)
				{
				case LVL_MYMIN:
					m_FishIdle[curFrame].drawPic(c, (int)m_Postion.m_x, (int)m_Postion.m_y, (int)m_Postion.m_x+PICSIZE_MIN, (int)m_Postion.m_y+PICSIZE_MIN);					
					break;
				case LVL_MYMIDDLE:
					m_FishIdle[curFrame].drawPic(c, (int)m_Postion.m_x, (int)m_Postion.m_y, (int)m_Postion.m_x+PICSIZE_MIDDLE, (int)m_Postion.m_y+PICSIZE_MIDDLE);
					break;
				case LVL_MYMAX:
					m_FishIdle[curFrame].drawPic(c, (int)m_Postion.m_x, (int)m_Postion.m_y, (int)m_Postion.m_x+PICSIZE_MAX, (int)m_Postion.m_y+PICSIZE_MAX);
					break;
				}
				//镜像的时候，把镜像画出来
				if(m_Mirror > 0)//如果是镜像状态
				{
					int len = m_MirrorPos.size();
					for(int i = 0; i < len; i++)
					{
						int x = (int)m_MirrorPos.get(i).m_x;
						int y = (int)m_MirrorPos.get(i).m_y;
						switch(m_Level)
						{
						case LVL_MYMIN:
							m_FishIdle[curFrame].drawPic(c, (int)m_Postion.m_x+x, 
									(int)m_Postion.m_y+y, (int)m_Postion.m_x+PICSIZE_MIN+x, (int)m_Postion.m_y+PICSIZE_MIN+y);					
							break;
						case LVL_MYMIDDLE:
							m_FishIdle[curFrame].drawPic(c, (int)m_Postion.m_x+x, 
									(int)m_Postion.m_y+y, (int)m_Postion.m_x+PICSIZE_MIDDLE+x, (int)m_Postion.m_y+PICSIZE_MIDDLE+y);
							break;
						case LVL_MYMAX:
							m_FishIdle[curFrame].drawPic(c, (int)m_Postion.m_x+x, 
									(int)m_Postion.m_y+y, (int)m_Postion.m_x+PICSIZE_MAX+x, (int)m_Postion.m_y+PICSIZE_MAX+y);
							break;
						}
					}
				}					
				break;
			}//switch
			if(m_Dizzy > 0)
			{
				//在鱼的中部上方画晕眩特效
				MyRect r = new MyRect();
				getBeEatRegion(r);
				// Centres the dizzy sprite on the width of the body box, measured from the fish's
				// own position, and draws it at the top of the fish. m_Dizzy counting down cycles
				// through the frames.
				int x = (int)m_Postion.m_x+(r.m_Right-r.m_Left)/2-m_FishDizzy[0].getWidth()/2;
				int y = (int)m_Postion.m_y;
				m_FishDizzy[m_Dizzy%m_DizzyFrame].drawPic(c, x, y, x+m_FishDizzy[0].getWidth(), y+m_FishDizzy[0].getHeight());
			}
			if(m_IsLoricae)//是否有护甲的标志
			{
				m_CurLoricaeFrame++;
				//获得鱼的大小
				switch(m_Level)
				{
				case LVL_MYMIN:
					m_FishLoricae[m_CurLoricaeFrame%m_LoricaeFrame].drawPic(c, (int)m_Postion.m_x, (int)m_Postion.m_y, (int)m_Postion.m_x+PICSIZE_MIN, (int)m_Postion.m_y+PICSIZE_MIN);					
					break;
				case LVL_MYMIDDLE:
					m_FishLoricae[m_CurLoricaeFrame%m_LoricaeFrame].drawPic(c, (int)m_Postion.m_x, (int)m_Postion.m_y, (int)m_Postion.m_x+PICSIZE_MIDDLE, (int)m_Postion.m_y+PICSIZE_MIDDLE);
					break;
				case LVL_MYMAX:
					m_FishLoricae[m_CurLoricaeFrame%m_LoricaeFrame].drawPic(c, (int)m_Postion.m_x, (int)m_Postion.m_y, (int)m_Postion.m_x+PICSIZE_MAX, (int)m_Postion.m_y+PICSIZE_MAX);
					break;
				}
			}
		}	
	}
	/**
	 * If armour is already on, 500 points are awarded instead; otherwise the flag takes the
	 * argument. The armour animation restarts in both cases.
	 */
	public void setLoricae(boolean loricae)
	{
		if(m_IsLoricae)//如果以及有护甲装备，就增加分数
			addScore(500);
		else//如果以前没有护甲装备，设置标志
			m_IsLoricae = loricae;
		//清零
		m_CurLoricaeFrame = 0;
	}
	public int getLifeNum()
	{
		return m_LifeNum;
	}
	public void addLife(int lifeNum)
	{
		m_LifeNum += lifeNum;
	}
	/**
	 * Adds the points and queues a floating number 20 pixels above the mouth box. When m_Direction
	 * is 1, the number is shifted left by 2, 3 or 4 digit widths for scores under 100, under 1000
	 * and above, so it ends at the mouth.
	 */
	public void addScore(int score)
	{
		m_Score += score;
		AddScore temp = new AddScore();
		MyRect r = new MyRect();
		getEatRegion(r);
		int iX = 0;
		if(score < 100)
		{
			if(m_Direction == 1)
				iX = r.m_Left-m_ScorePicture[0].getWidth()*2;
			else
				iX = r.m_Left;
			temp.init(iX, r.m_Top-20, 
					m_ScorePicture, score);
		}
		else if(score < 1000)
		{	
			if(m_Direction == 1)
				iX = r.m_Left-m_ScorePicture[1].getWidth()*3;
			else
				iX = r.m_Left;
			temp.init(iX, r.m_Top-20, 
					m_ScorePicture, score);
		}
		else
		{
			if(m_Direction == 1)
				iX = r.m_Left-m_ScorePicture[1].getWidth()*4;
			else
				iX = r.m_Left;
			temp.init(iX, r.m_Top-20, 
					m_ScorePicture, score);
		}
		m_AS.add(temp);
	}
	//主角成长
	public void upgrade()
	{
		if(m_Level == LVL_MYMIN)
		{
			m_Level = LVL_MYMIDDLE;
			//设置无敌状态
			setOverwhelm(30);
		}
		else if(m_Level == LVL_MYMIDDLE)
		{
			m_Level = LVL_MYMAX;
			//设置无敌状态
			setOverwhelm(30);
		}
	}
	//双倍分数
	public void setDoubleScore(int time)
	{
		m_DoubleScoreTime = time;
	}
	//双倍速度
	public void setDoubleSpeed(int time)
	{
		m_DoubleSpeedTime = time;
	}
	/**
	 * Updates the combo multiplier and returns the one to apply. Example with limit 100: once more
	 * than 100 frames have passed since the window started, a multiplier above 1 with at least 2
	 * kills is kept and the window restarts; otherwise it drops by one, not below 1. Five kills
	 * within a window raise it by one, up to 4. Double score adds 1, and the result is clamped to
	 * 1..4, so 4 plus the bonus still returns 4.
	 */
	public int getScMult(int allFrame)
	{
		if(allFrame-m_EatTime > m_TimeLimit)//是否取消连连斩
		{
			if(m_ScoreMult > 1 && m_KillNum > 1)
			{
				m_EatTime = allFrame;
				m_KillNum = 0;
			}
			else
			{
				m_EatTime = allFrame;
				m_KillNum = 0;
				if(m_ScoreMult > 1)
					m_ScoreMult--;
			}				
		}
		if(m_KillNum >= 5)//是否进行连连斩
		{
			m_EatTime = allFrame;
			m_KillNum = 0;
			if(m_ScoreMult < 4)
				m_ScoreMult++;
		}
		int scoreMult = 0;
		if(m_DoubleScoreTime > 0)//如果是双倍得分，倍数加1，但是不能大于4
			scoreMult = m_ScoreMult+1;
		else
			scoreMult = m_ScoreMult;
		if(scoreMult > 4)
			scoreMult = 4;
		if(scoreMult < 1)
			scoreMult = 1;
		return scoreMult;
	}
	/**
	 * Returns 1.5 during double speed and 1.0 otherwise.
	 */
	public float getSpeedSize()
	{
		float result = 1.0f;
		//双倍速度
		if(m_DoubleSpeedTime > 0)
			result *= 1.5f;
		return result;
	}
	
	//初始化重生
	private void initReborn(float drag)
	{
		m_Drag = drag;
		PlatThread.m_Downx = -1;
		PlatThread.m_Downy = -1;
		//主角鱼的位置和属性和速度
		m_Postion.m_x = 208;
		m_Postion.m_y = 30;
		m_Speed.m_x = 0;
		m_Speed.m_y = 8;
		m_SpeedSize = 1.4f;
		m_CurFrame = 0;
		m_DoubleScoreTime = 0;
		//双倍速度
		m_DoubleSpeedTime = 0;
		m_Dizzy = 0;
		//清除碧眼魔珠状态
		m_GreenCruel = 0;
		//清楚无敌装备
		m_IsLoricae = false;
		m_State = S_IDLE;
		m_Direction = 0;
		//清楚镜像
		m_Mirror = 0;
		//连连斩清零
		m_EatTime = 0;
		m_TimeLimit = 100;
		m_HintFrame = 40;
		//设置震动和无敌状态
		setShock(30);
		setOverwhelm(40);
	}
	public void setHintFrame(int hintFrame)
	{
		m_HintFrame = hintFrame;
	}
	/**
	 * Replaces the region boxes with the ones for fish types 0 to 4; any other type keeps the
	 * constructor's placeholders.
	 */
	public void initRect()
	{
		switch(m_Type)
		{
		case 0:
			m_EatRegion[0].reSetRect(2, 15, 18, 31);
			m_EatRegion[1].reSetRect(22, 15, 38, 31);
			m_EatRegion[2].reSetRect(4, 25, 31, 48);
			m_EatRegion[3].reSetRect(33, 25, 60, 48);
			m_EatRegion[4].reSetRect(5, 31, 35, 60);
			m_EatRegion[5].reSetRect(45, 31, 75, 60);
			m_BeEatRegion[0].reSetRect(1, 14, 37, 29);
			m_BeEatRegion[1].reSetRect(6, 28, 57, 46);
			m_BeEatRegion[2].reSetRect(3, 28, 74, 59);
			break;
		case 1:
			m_EatRegion[0].reSetRect(5, 11, 18, 26);
			m_EatRegion[1].reSetRect(22, 11, 35, 26);
			m_EatRegion[2].reSetRect(8, 18, 32, 41);
			m_EatRegion[3].reSetRect(32, 18, 60, 41);
			m_EatRegion[4].reSetRect(10, 22, 36, 52);
			m_EatRegion[5].reSetRect(44, 23, 70, 52);
			m_BeEatRegion[0].reSetRect(10, 11, 32, 25);
			m_BeEatRegion[1].reSetRect(21, 18, 50, 40);
			m_BeEatRegion[2].reSetRect(15, 21, 64, 52);
			break;
		case 2:
			m_EatRegion[0].reSetRect(3, 10, 20, 29);
			m_EatRegion[1].reSetRect(20, 10, 37, 29);
			m_EatRegion[2].reSetRect(6, 17, 31, 45);
			m_EatRegion[3].reSetRect(33, 17, 58, 45);
			m_EatRegion[4].reSetRect(7, 21, 39, 57);
			m_EatRegion[5].reSetRect(41, 21, 73, 57);
			m_BeEatRegion[0].reSetRect(5, 9, 30, 26);
			m_BeEatRegion[1].reSetRect(11, 16, 40, 40);
			m_BeEatRegion[2].reSetRect(10, 21, 61, 53);
			break;
		case 3:
			m_EatRegion[0].reSetRect(3, 10, 20, 29);
			m_EatRegion[1].reSetRect(20, 10, 37, 29);
			m_EatRegion[2].reSetRect(5, 23, 31, 47);
			m_EatRegion[3].reSetRect(33, 23, 59, 47);
			m_EatRegion[4].reSetRect(6, 28, 39, 59);
			m_EatRegion[5].reSetRect(41, 28, 74, 59);
			m_BeEatRegion[0].reSetRect(2, 11, 34, 27);
			m_BeEatRegion[1].reSetRect(9, 22, 51, 41);
			m_BeEatRegion[2].reSetRect(5, 26, 69, 53);
			break;
		case 4:
			m_EatRegion[0].reSetRect(1, 11, 17, 33);
			m_EatRegion[1].reSetRect(23, 11, 39, 33);
			m_EatRegion[2].reSetRect(3, 18, 27, 52);
			m_EatRegion[3].reSetRect(30, 18, 61, 52);
			m_EatRegion[4].reSetRect(3, 22, 34, 65);
			m_EatRegion[5].reSetRect(46, 22, 77, 65);
			m_BeEatRegion[0].reSetRect(4, 9, 35, 29);
			m_BeEatRegion[1].reSetRect(14, 21, 54, 46);
			m_BeEatRegion[2].reSetRect(4, 18, 68, 62);
			break;
		}
	}
	
	//开始游戏的初始化
	public void initData(float drag, MyRect mapRect, Stage curStage)
	{
		//初始化吃的鱼的数据
		m_CurStage = curStage;//指定当前所在的战役
		m_MinDie = 0;
		m_MiddleDie = 0;
		m_MaxDie = 0;
		m_CurExperience = 0;
		m_MapRect = mapRect;
		m_KillNum = 0;
		m_ScoreMult = 1;
		m_AS.clear();
		m_Level = LVL_MYMIN;
		m_Type = m_CurStage.m_MyFishType;
		initRect();
		initReborn(drag);
	}
	//加载图片资源
	public void initResource(MyPicture[] fishTurn, MyPicture[] fishIdle, MyPicture[]fishSwim, MyPicture[] fishEat, 
			MyPicture[] fishDizzy, MyPicture[] fishLoricae ,MyPicture[] scorePicture ,Fish[] allFish, NPC[] allNPC)
	{
		m_TurnFrame = fishTurn.length;
		m_IdleFrame = fishIdle.length;
		m_SwimFrame = fishSwim.length;
		m_EatFrame = fishEat.length;
		m_DizzyFrame = fishDizzy.length;
		m_LoricaeFrame = fishLoricae.length;
		m_FishTurn = fishTurn;
		m_FishIdle = fishIdle;
		m_FishSwim = fishSwim;
		m_FishEat = fishEat;
		m_FishDizzy = fishDizzy;
		m_FishLoricae = fishLoricae;
		m_ScorePicture = scorePicture;
		//加载鱼的数据
		m_AllFish = allFish;
		m_AllNPC = allNPC;
	}
	
	//加载音乐资源
	public void initMusic(int eat, int beEat, int die, int turn, int grow, boolean isOpenMusic)
	{		
		m_IsOpenMusic = isOpenMusic;
	}
	//切换状态，食用状态时设置特效的使用位置
	private void changeState(int state)
	{
		m_CurFrame = 0;
		switch(state)
		{
		case 1:
		{
			FishGame.m_Music.play(MUSIC_DIE, 0);
			MyRect r = new MyRect();
			getEatRegion(r);
			if(m_Direction == 1)//右边
			{
				m_EatSpePos.m_Left = r.m_Left-m_EatSpecial[m_CurFrame/(m_EatFrame/2)].getWidth();
				m_EatSpePos.m_Top = r.m_Top-40;
				m_EatSpePos.m_Right = r.m_Left;
				m_EatSpePos.m_Bottom = r.m_Top-30 + m_EatSpecial[m_CurFrame/(m_EatFrame/2)].getHeight();
			}
			else
			{
				m_EatSpePos.m_Left = r.m_Left-10;
				m_EatSpePos.m_Top = r.m_Top-40;
				m_EatSpePos.m_Right = r.m_Left-10 + m_EatSpecial[m_CurFrame/(m_EatFrame/2)].getWidth();
				m_EatSpePos.m_Bottom = r.m_Top-30 + m_EatSpecial[m_CurFrame/(m_EatFrame/2)].getHeight();
			}
		}
		break;
		}
		m_State = state;
	}
	/**
	 * Floating score number: it lives for 20 Logic() calls, rising 2 pixels on each call except
	 * the last, which adds up to 38 pixels.
	 */
	class AddScore{
		public Vector2D m_Postion;
		public int m_Score;
		public MyPicture[] m_ScorePic;
		public int m_Frame;
		public boolean m_IsDie;
		public int m_Height;
		public int m_Width;
		public AddScore()
		{
			m_Postion = new Vector2D(0, 0);
			m_Frame = 20;
			m_IsDie = false;
			m_Width = m_Height = 0;
		}
		public void init(int x, int y, MyPicture[] pic, int score)
		{
			m_Postion.m_x = x;
			m_Postion.m_y = y;
			m_ScorePic = pic;
			m_Score = score;
		}
		public void Logic()
		{
			m_Frame--;
			if(m_Frame <= 0)
				m_IsDie = true;
			else
				Move();
		}
		private void Move()
		{
			m_Postion.m_y -= 2;
		}
		/**
		 * Each digit character selects picture digit+1, so slot 0 is never drawn here. Any
		 * non-digit character, such as a minus sign, leaves an empty gap.
		 */
		public void Render(Canvas c)
		{
			String temp = m_Score+"";
			int len = temp.length();
			for(int i = 0; i < len; i++)
			{
				if(temp.charAt(i)>='0'&&temp.charAt(i)<='9')
				{
					int width = m_ScorePic[temp.charAt(i)-48+1].getWidth();
					int height = m_ScorePic[temp.charAt(i)-48+1].getHeight();
					m_ScorePic[temp.charAt(i)-48+1].drawPic(c, width*i+(int)m_Postion.m_x, (int)m_Postion.m_y,
							(int)m_Postion.m_x+width*i+width, (int)m_Postion.m_y+height);//数字图片从下标1开始
				}
			}
		}
	}
}
