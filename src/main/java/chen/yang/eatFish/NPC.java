/*
 * Drives one non-player sea creature as a small state machine. The constructor and initData fix
 * its movement kind, collision boxes and speed from its type. setVisible restarts it swimming on a
 * fresh random route, and logic, called with the caller's frame counter, advances the animation,
 * switches between swim, pre-attack and attack, and moves it along that route through setSpeed and
 * setPos. changeState keeps the can-eat and can-be-eaten flags in step with the attack state, the
 * region getters give collision boxes offset into the scene, and render draws the image for the
 * current state.
 */
package chen.yang.eatFish;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.Random;

public class NPC
{
	// NPC 状态
	public static final int S_DISAPPEAR = 0;// 消失状态，什么都不做
	public static final int S_PREEAT = 1;// 准备进攻
	public static final int S_EAT = 2;// 进攻状态
	public static final int S_SWIM = 3;// 自由移动
	public static final int S_DIE = 4;// 死亡状态
	// NPC 类型
	public static final int T_BECK = 0;// 气泡
	public static final int T_MEDUSA = 1;// 海蜇
	public static final int T_TORPEDO = 2; // 水雷
	public static final int T_CUTTLE = 3;// 乌贼
	public static final int T_NUMBFISH = 4;// 电鳐
	public static final int T_VEN=5;//毒刺
	public static final int T_PRODFISH=8;//河豚
	// NPC 行动方向
	public static final int D_RIGHT = 0;
	public static final int D_LEFT = 1;
	/**
	 * Calls left frozen; logic counts it down first and, while it is still above zero, neither
	 * animates nor moves the NPC.
	 */
	private int m_BeStop;// 停止时间
	/**
	 * Calls left in which the NPC still animates and changes state but does not move.
	 */
	private int m_Dizzy;// 自己不运动只能随着波浪漂移
	
	/**
	 * Facing that picks the eat box; setSpeed sets it for horizontal movers, and the constructor
	 * starts it at D_LEFT.
	 */
	public int m_Direction;// 行进方向

	/**
	 * Movement kind, reusing the direction constants: D_RIGHT (0) is stationary, D_LEFT (1) is
	 * vertical along the route, and 2 is horizontal; setSpeed and logic branch on it.
	 */
	private int m_WalkDir;// 移动方向
	private Scene m_CurScene;// 当前场景

	private int m_CurState;// 当前状态
	private int m_Type;// 类型

	private boolean m_CanBeEat;// 能否被吃
	private boolean m_CanEat;// 能否吃

	private ArrayList<Vector2D> m_Path;// 活动路线
	private Vector2D m_Postion;// 真实坐标

	private Vector2D m_Speed;// 速度
	private int m_SpeedSize;// 速度大小

	private MyRect[] m_EatRegion = new MyRect[2];// 吃物体碰撞区域，0代表向左，1代表向右
	private MyRect m_BeEatRegion;// 被吃区域
	/**
	 * Calls spent holding the last pre-attack image before attacking; initData sets 60 for a
	 * bubble and 0 for the others, and logic counts it down.
	 */
	private int m_WaitFrame;// 预备攻击和攻击间隔帧数

	private int m_PreEatFrame;// 预备攻击帧数
	private int m_EatFrame;// 攻击帧数
	private int m_SwimFrame;// 游动帧数

	private MyPicture[] m_PreEat;// 预备攻击动画
	private MyPicture[] m_Eat;// 攻击动画
	private MyPicture[] m_Swim;// 游动动画

	private int m_CurFrame;// 当前帧
	private int m_FrameManager=0;//帧管理器，有些npc动画运行慢于渲染

	/**
	 * The arrays' lengths become the frame counts, so none may be null. A bubble starts in S_SWIM
	 * at once; every other type starts in S_DISAPPEAR until setVisible.
	 */
	public NPC(Scene curScene,  int type, MyPicture[] preEat,
			MyPicture[] eat, MyPicture[] swim)
	{
		m_CurScene = curScene;
		m_Type = type;

		m_Path = new ArrayList<Vector2D>();

		m_PreEatFrame = preEat.length;
		m_EatFrame = eat.length;
		m_SwimFrame = swim.length;

		m_PreEat = preEat;
		m_Eat = eat;
		m_Swim = swim;
		m_CurState = S_DISAPPEAR;

		if(m_Type==T_BECK){
			m_WalkDir=D_RIGHT;//气泡自己动画即可
			m_CurState=S_SWIM;
		}else if(m_Type==T_MEDUSA||m_Type==T_TORPEDO){
			m_WalkDir=D_LEFT;//上下走
		}else{
			m_WalkDir=2;//左右走
		}
		
		m_Postion = new Vector2D(0, 0);
		m_Speed = new Vector2D(0, 0);
		m_Direction = D_LEFT;
		initData();
	}

	/**
	 * render indexes these arrays, so the NPC cannot be drawn after this call.
	 */
	public void Relese(){
		m_PreEat=null;
		m_Eat=null;
		m_Swim=null;
	}
	/**
	 * Boxes are in the NPC's local coordinates and are shifted by position and scene offset in the
	 * region getters; every type gets the same eat box for both facings.
	 */
	private void initData() // 注意，初始化时需要注意碰撞盒子
	{

		switch (m_Type)
		{
		case T_BECK:
			m_CanEat = false;
			m_CanBeEat = false;
			m_EatRegion[0] = new MyRect(0, 0, 0, 0);
			m_EatRegion[1] = new MyRect(0, 0, 0, 0);
			m_BeEatRegion = new MyRect(0, 0, 0, 0);
			m_SpeedSize = 0;
			m_WaitFrame = 60;
			break;
		case T_MEDUSA:
			m_CanEat = true;
			m_CanBeEat = false;
			m_EatRegion[0] = new MyRect(15, 3, 44,45);
			m_EatRegion[1] = new MyRect(15, 3, 44,45);
			m_BeEatRegion = new MyRect(15, 3, 44,45);
			m_SpeedSize = 3;
			m_WaitFrame = 0;
			break;
		case T_CUTTLE:
			m_CanBeEat = true;
			m_CanEat = false;
			m_EatRegion[0] = new MyRect(7, 27, 57, 39);
			m_EatRegion[1] = new MyRect(7, 27, 57, 39);
			m_BeEatRegion =new MyRect(7, 27, 57, 39);
			m_SpeedSize = 3;
			m_WaitFrame = 0;
			break;
		case T_NUMBFISH:
			m_CanBeEat = true;
			m_CanEat= false;
			m_EatRegion[0] = new MyRect(0,0,10,10);
			m_EatRegion[1] = new MyRect(0,0,10,10);
			m_BeEatRegion = new MyRect(15, 3, 44, 45);
			m_SpeedSize = 3;
			m_WaitFrame = 0;
			break;
		case T_TORPEDO:
			m_CanEat = true;
			m_CanBeEat = false;
			m_EatRegion[0] = new MyRect(4, 4, 15, 15);
			m_EatRegion[1] = new MyRect(4, 4, 15, 15);
			m_BeEatRegion = new MyRect(4, 4, 15, 15);
			m_SpeedSize = 3;
			m_WaitFrame = 0;
			break;
		case T_PRODFISH:
			m_CanBeEat=true;
			m_CanEat=false;
			m_EatRegion[0]=new MyRect(0,0,0,0);
			m_EatRegion[1]=new MyRect(0,0,0,0);
			m_BeEatRegion=new MyRect(0,0,0,0);
			m_SpeedSize=3;
			m_WaitFrame=0;
			break;
		case T_VEN:
			m_CanBeEat=true;
			m_CanEat=false;
			m_EatRegion[0]=new MyRect(6,11,27,17);
			m_EatRegion[1]=new MyRect(6,11,27,17);
			m_BeEatRegion=new MyRect(6,11,27,17);
			m_SpeedSize=3;
			m_WaitFrame=0;
		}
	}

	/**
	 * m_Postion starts as a copy of the first path point, so the path itself does not move.
	 */
	private void setPos()
	{
		// One speed step per call, e.g. speed (-3, 0) moves x from 800 to 797.
		m_Postion.add(m_Postion,m_Speed );
	}

	/**
	 * A path has at least two points once createPath has run (flexNum 0 gives exactly begin and
	 * end). A bubble has no path and only keeps a zero speed.
	 */
	private void setSpeed()// 根据路线更新速度，到达终点则消失
	{
		int len = m_Path.size();
		if (len > 1)
		{
			// Starts from the first segment's direction scaled to m_SpeedSize; the scans below
			// replace it once a later point is passed. Example: begin (800, 120) and end (-150,
			// 120) give (-950, 0), which becomes (-3, 0).
			m_Path.get(1).sub(m_Speed, m_Path.get(0));
			m_Speed.Nomalize(m_Speed).multiply(m_Speed,  m_SpeedSize);
		}

		// Vertical movers compare y, and the travel direction is read from the first against the
		// last point, so one branch serves both the top-down torpedo and the bottom-up medusa
		// routes.
		if (m_WalkDir == D_LEFT)
		{
			if (m_Path.get(0).m_y < m_Path.get(len - 1).m_y)// 从上往下
			{
				// Passing the last point ends the trip; logic has no case for S_DISAPPEAR, so the
				// NPC then stays still.
				if (m_Postion.m_y > m_Path.get(len - 1).m_y)// 如果到达终点
				{
					changeState(S_DISAPPEAR);// 消失
				}
				else
				{
					// Scans backwards from the last inner point, and the first point already
					// reached picks segment i to i+1. With y values 0, 200, 400, 600 and position
					// y 250, i = 2 fails and i = 1 matches, so it heads from 200 to 400.
					for (int i = len - 2; i >= 0; i--)
					{
						if (m_Postion.m_y >= m_Path.get(i).m_y)
						{
							m_Path.get(i + 1).sub(m_Speed, m_Path.get(i));
							m_Speed.Nomalize(m_Speed).multiply(m_Speed,m_SpeedSize );
							break;
						}
					}
				}
			}
			else// 从下往上
			{
				if (m_Postion.m_y < m_Path.get(len - 1).m_y)// 如果到达终点
				{
					changeState(S_DISAPPEAR);// 消失
				}
				else
				{
					for (int i = len - 2; i >= 0; i--)
					{
						if (m_Postion.m_y <= m_Path.get(i).m_y)
						{
							m_Path.get(i + 1).sub(m_Speed, m_Path.get(i));
							m_Speed.Nomalize(m_Speed).multiply(m_Speed,m_SpeedSize);
							break;
						}
					}
				}
			}
		}
		else if (m_WalkDir == 2)// 左右
		{
			// Facing is rewritten on every call to match the route's horizontal direction.
			if (m_Path.get(0).m_x < m_Path.get(len - 1).m_x)// 从左到右
			{
				if (m_Postion.m_x > m_Path.get(len - 1).m_x)
				{
					changeState(S_DISAPPEAR);
				}
				else
				{
					for (int i = len - 2; i >= 0; i--)
					{
						if (m_Postion.m_x >= m_Path.get(i).m_x)
						{
							// 大于的话说明已经越过那个点了，所以重置目标点和速度
							m_Path.get(i + 1).sub(m_Speed, m_Path.get(i));
							m_Speed.Nomalize(m_Speed).multiply(m_Speed, m_SpeedSize);
							break;
						}
					}
				}
				m_Direction = D_RIGHT;
			}
			else
			// 从右到左
			{
				if (m_Postion.m_x < m_Path.get(len - 1).m_x)
				{
					changeState(S_DISAPPEAR);
				}
				else
				{
					for (int i = len - 2; i >= 0; i--)
					{
						if (m_Postion.m_x <= m_Path.get(i).m_x)
						{
							// 小于的话说明已经越过那个点了，所以重置目标点和速度
							m_Path.get(i + 1).sub(m_Speed, m_Path.get(i));
							m_Speed.Nomalize(m_Speed).multiply(m_Speed,m_SpeedSize);
							break;
						}
					}
				}
				m_Direction = D_LEFT;
			}
		}
		else if (m_WalkDir == D_RIGHT)// 不移动
		{
			// Stationary kind, used only by the bubble; m_Path is never read here, so an empty
			// route is fine.
			m_Speed.m_x = 0;
			m_Speed.m_y = 0;
		}
	}

	/**
	 * The method replaces the old route in m_Path. With width 800 and flexNum 3, unitX is 200
	 * and the middle points sit at x = 200, 400 and 600. Random.nextInt throws if the scene height
	 * or width is not positive.
	 */
	private boolean createPath(int flexNum, int direction)
	{
		// A negative flexNum leaves the current route and position untouched.
		if (flexNum < 0)
		{
			return false;
		}
		else
		{
			Vector2D begin, end, temp;
			int x, y;
			int unitX, unitY;
			Random r = new Random();
			m_Path.clear();
			if (direction == D_RIGHT)// 从左到右，上下随机
			{
				y = r.nextInt(m_CurScene.m_Height);
				// Starts left of the scene by the be-eaten box's m_Right so it enters from
				// outside; the end has the same y, so with flexNum 0 the route is flat.
				begin = new Vector2D(-m_BeEatRegion.m_Right,y);
				end = new Vector2D(m_CurScene.m_Width,y);
				m_Path.add(begin);
				unitX = m_CurScene.m_Width / (flexNum + 1);
				for (int i = 1; i <= flexNum; i++)
				{
					x = unitX * i;
					y = r.nextInt(m_CurScene.m_Height);
					temp = new Vector2D(x, y);
					m_Path.add(temp);
				}
			}
			else if (direction == D_LEFT)// 从右到左，上下随机
			{
				y = r.nextInt(m_CurScene.m_Height);
				begin = new Vector2D(m_CurScene.m_Width, y);
				// Ends past the left edge; setSpeed's disappear test fires once x drops below
				// -150.
				end = new Vector2D(-150,y);
				m_Path.add(begin);
				unitX = m_CurScene.m_Width / (flexNum + 1);
				// Inner points are added from right to left so the list stays in travel order,
				// which setSpeed's backward scan relies on.
				for (int i = flexNum; i >= 1; i--)
				{
					x = unitX * i;
					y = r.nextInt(m_CurScene.m_Height);
					temp = new Vector2D(x, y);
					m_Path.add(temp);
				}
			}
			else if(direction==2)//从上往下
			{
				x = r.nextInt(m_CurScene.m_Width);
				// Starts above the scene by the be-eaten box's m_Bottom and ends at the scene
				// height, at the same x.
				begin = new Vector2D(x,-m_BeEatRegion.m_Bottom);
				end = new Vector2D(x,m_CurScene.m_Height);
				m_Path.add(begin);
				unitY = m_CurScene.m_Height / (flexNum + 1);
				for (int i = 1; i <=flexNum; ++i)
				{
					y = unitY * i;
					x = r.nextInt(m_CurScene.m_Width);
					temp = new Vector2D(x, y);
					m_Path.add(temp);
				}
			}else{// 从下往上
				x = r.nextInt(m_CurScene.m_Width);
				begin = new Vector2D(x, m_CurScene.m_Height);
				// Ends above the top edge; the NPC disappears once y is below -100.
				end = new Vector2D(x, -100);
				m_Path.add(begin);
				unitY = m_CurScene.m_Height / (flexNum + 1);
				for (int i = flexNum; i >= 1; --i)
				{
					y = unitY * i;
					x = r.nextInt(m_CurScene.m_Width);
					temp = new Vector2D(x, y);
					m_Path.add(temp);
				}
			}
			m_Path.add(end);
			// The position is a copy of the first waypoint, so the route keeps its start point.
			m_Postion = new Vector2D(m_Path.get(0).m_x, m_Path.get(0).m_y);
			// setSpeed recomputes the speed on the next logic call.
			m_Speed.m_x = 0;
			m_Speed.m_y = 0;
		}
		return true;
	}

	/**
	 * Moves the NPC without touching m_Path, so the next setSpeed still steers by the old route.
	 */
	public void createPoint(int x, int y)
	{
		m_Postion.m_x = x;
		m_Postion.m_y = y;
	}

	public int getCurState()
	{
		return m_CurState;
	}

	public int getType()
	{
		return m_Type;
	}

	/**
	 * Always resets the frame to 0, even for the same state, which logic uses to loop the swim
	 * animation. Entering S_EAT enables eating and makes a numbfish or prodfish uneatable. Any
	 * call made while the old state is S_EAT disables eating for every type and makes those two
	 * eatable again, so the check must read m_CurState before it is overwritten.
	 */
	public void changeState(int state)
	{
		m_CurFrame = 0;
		
		if (state == S_EAT)// 攻击状态可以吃
		{
			m_CanEat = true;
			if(m_Type==T_NUMBFISH||m_Type==T_PRODFISH){
				m_CanBeEat=false;
			}
		}
		if (m_CurState == S_EAT)
		{
			m_CanEat = false;
			if(m_Type==T_NUMBFISH||m_Type==T_PRODFISH){
				m_CanBeEat=true;
			}
		}
		m_CurState = state;
	}

	public void setEat(boolean canEat)
	{
		m_CanEat = canEat;
	}

	public void setBeEat(boolean canBeEat)
	{
		m_CanBeEat = canBeEat;
	}

	public boolean getCanBeEat()
	{
		return m_CanBeEat;
	}

	public boolean getCanEat()
	{
		return m_CanEat;
	}

	/**
	 * Fills the caller's rect and returns it: copies the local box for the current facing, then
	 * shifts it by position plus scene offset. Example: box left 15, position x 100 and scene x
	 * -20 give left 95.
	 */
	public MyRect getEatRegion(MyRect result)
	{
		if (m_Direction == D_LEFT)
		{
			result.m_Left=m_EatRegion[0].m_Left;
			result.m_Bottom=m_EatRegion[0].m_Bottom;
			result.m_Right=m_EatRegion[0].m_Right;
			result.m_Top=m_EatRegion[0].m_Top;
		}
		else if (m_Direction == D_RIGHT)
		{
			result.m_Left=m_EatRegion[1].m_Left;
			result.m_Bottom=m_EatRegion[1].m_Bottom;
			result.m_Right=m_EatRegion[1].m_Right;
			result.m_Top=m_EatRegion[1].m_Top;
		}
		result.translation(result, (int) m_Postion.m_x + m_CurScene.getX(),
				(int) m_Postion.m_y + m_CurScene.getY());
		return result;
	}

	/**
	 * Works like getEatRegion, but both facings use the single be-eaten box.
	 */
	public MyRect getBeEatRegion(MyRect result)
	{
		if (m_Direction == D_LEFT)
		{
			result.m_Left=m_BeEatRegion.m_Left;
			result.m_Bottom=m_BeEatRegion.m_Bottom;
			result.m_Right =m_BeEatRegion.m_Right;
			result.m_Top = m_BeEatRegion.m_Top;
		}
		else if (m_Direction == D_RIGHT)
		{
			result.m_Left=m_BeEatRegion.m_Left;
			result.m_Bottom=m_BeEatRegion.m_Bottom;
			result.m_Right=m_BeEatRegion.m_Right;
			result.m_Top=m_BeEatRegion.m_Top;
		}
		result.translation(result, (int) m_Postion.m_x + m_CurScene.getX(),
				(int) m_Postion.m_y + m_CurScene.getY());
		return result;
	}

	/**
	 * Countdowns run first, so setStop(3) freezes the next two calls and the third call runs
	 * normally. S_DIE and S_DISAPPEAR have no case, so such an NPC does nothing here.
	 */
	public void logic(int curFrame)
	{
		if (m_BeStop > 0)// 触电停留
		{
			m_BeStop--;
		}
		if (m_Dizzy > 0)// 眩晕不能动
		{
			m_Dizzy--;
		}
		if (m_BeStop <= 0)// 不在停留状态
		{
			switch (m_CurState)
			{
			case S_SWIM:
				// The swim image advances on every second call, so each image shows for two calls;
				// reaching the frame count restarts at 0 through changeState.
				if(m_FrameManager%2==0){
					m_CurFrame++;
				}
				m_FrameManager++;
				if (m_WalkDir == 2)
				{
					if (m_CurFrame >= m_SwimFrame)
					{
						changeState(S_SWIM);
					}
				}
				else if (m_CurFrame >= m_SwimFrame)
				{
					changeState(S_SWIM);
				}
				// In this method only the bubble, cuttle, numbfish and prodfish start a
				// pre-attack, whenever the caller's counter is a multiple of 100.
				switch (m_Type)
				{
				case T_BECK:// 冒泡，一段时间进行一次攻击
					if (curFrame % 100 == 0)
					{
						changeState(S_PREEAT);
					}
					break;
				case T_CUTTLE:
					if (curFrame % 100 == 0)
					{
						changeState(S_PREEAT);
					}
					break;
				case T_NUMBFISH:
					if (curFrame % 100 == 0)
					{
						changeState(S_PREEAT);
					}
					break;
				case T_PRODFISH:
					if (curFrame % 100 == 0)
					{
						changeState(S_PREEAT);
					}
					break;
				}
				if (m_Dizzy <= 0)
				{
					setSpeed();
					setPos();
				}
				break;
			case S_PREEAT:
				// Plays the pre-attack once, then holds the last image by stepping back one frame.
				// Each held call spends one m_WaitFrame, and at zero the NPC attacks, so a
				// bubble's first pre-attack holds for 60 calls.
				m_CurFrame++;
				if (m_WalkDir == 2)
				{
					if (m_CurFrame >= m_PreEatFrame)
					{
						m_CurFrame--;
						if (m_WaitFrame > 0)
						{
							m_WaitFrame--;

						}
						else
						{
							changeState(S_EAT);
						}
					}
				}
				else if (m_CurFrame >= m_PreEatFrame)
				{
					m_CurFrame--;
					if (m_WaitFrame > 0)
					{
						m_WaitFrame--;

					}
					else
					{
						changeState(S_EAT);
					}
				}
				if (m_Dizzy <= 0)
				{
					setSpeed();
					setPos();
				}
				break;
			case S_EAT:
				// At the end of the attack animation a torpedo goes to S_DIE, which logic and
				// render skip, and every other type swims again.
				m_CurFrame++;
				if (m_WalkDir == 2)
				{
					if (m_CurFrame >= m_EatFrame)
					{
						if (m_Type == T_TORPEDO)
						{
							// 死亡
							changeState(S_DIE);
						}
						else
							// 进入游动状态
							changeState(S_SWIM);
					}
				}
				else if (m_CurFrame >= m_EatFrame)
				{
					if (m_Type == T_TORPEDO)
					{
						// 死亡
						changeState(S_DIE);
					}
					else
						changeState(S_SWIM);
				}
				// A prodfish stays in place while its attack animation plays, and a dizzy NPC does
				// not move.
				if(m_Type!=T_PRODFISH && m_Dizzy <= 0){
					setSpeed();
					setPos();
				}
				break;
			}
		}
	}

	public void setStop(int stop)// 触电停留
	{
		m_BeStop = stop;
	}

	public void setDizzy(int dizzy){
		m_Dizzy=dizzy;
	}
	/**
	 * Clears stop and dizzy and, unless the NPC is dead, restarts swimming on a straight route
	 * (flexNum 0) whose side depends on the type. A bubble gets no route and keeps its position.
	 */
	public void setVisible()
	{
		m_BeStop = 0;
		m_Dizzy = 0;
		if (m_CurState != S_DIE)
		{
			changeState(S_SWIM);
			switch (m_Type)
			{
			case T_MEDUSA:
				createPath(0, 3);// 从下往上
				break;
			case T_CUTTLE:
				createPath(0, D_LEFT);// 左右浮动
				break;
			case T_NUMBFISH:
				createPath(0, D_RIGHT);// 左右浮动
				break;
			case T_TORPEDO:
				createPath(0,2);//从上往下
				break;
			case T_PRODFISH:
				createPath(0,D_RIGHT);
				break;
			case T_VEN:
				createPath(0,D_RIGHT);
				break;
			}
		}

	}

	/**
	 * Both facings use the same frame index, so facing does not change the image chosen. S_DIE and
	 * S_DISAPPEAR draw nothing.
	 */
	public void render(Canvas c)
	{
		int x = (int) m_Postion.m_x + m_CurScene.getX();
		int y = (int) m_Postion.m_y + m_CurScene.getY();
		int curFrame;// 当前应该应用的图片帧
		if (m_Direction == D_RIGHT)// 图片朝右
		{
			curFrame = m_CurFrame;
		}
		else
		// D_LEFT
		{
			curFrame = m_CurFrame;
		}
		switch (m_CurState)
		{
		case S_PREEAT:
			m_PreEat[curFrame].drawPic(c, x, y, x + m_PreEat[curFrame].getWidth(), y
					+ m_PreEat[curFrame].getHeight());
			break;
		case S_EAT:// 攻击动画需要以自己的中心为基准，而移动动画以左上角为基准
			// Example: an image 64 wide at x 100 is drawn from 68 to 132.
			m_Eat[curFrame].drawPic(c, x - m_Eat[curFrame].getWidth() / 2, y
					- m_Eat[curFrame].getHeight() / 2, x
					- m_Eat[curFrame].getWidth() / 2 + m_Eat[curFrame].getWidth(), y
					- m_Eat[curFrame].getHeight() / 2 + m_Eat[curFrame].getHeight());
			break;
		case S_SWIM:
			m_Swim[curFrame].drawPic(c, x, y, x + m_Swim[curFrame].getWidth(), y + m_Swim[curFrame].getHeight());
			if(m_Type==T_MEDUSA){
				
			}
			break;
		}
	}

	
}
