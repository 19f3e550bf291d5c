/*
 * Drives one enemy fish in the scene frame by frame. initData fills the collision rectangles,
 * experience, speed and score from the current level and type. reborn resets the fish and calls
 * createPath to start it off-screen on a random route; logic then steps a state machine, moves the
 * fish along m_Path through setSpeed and setPos, and tests its rectangles against later fish in
 * the shared array and against the NPCs. turnDirection rebuilds the route back across the scene,
 * and render draws the frame chosen by state and direction. AllAliveNum is shared by every
 * instance: reborn raises it and being eaten lowers it.
 */
package chen.yang.eatFish;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.Random;

/*
 * Class			:EnemyFish
 * Description		:鱼类，敌群已捕食者的身份出现
 * Authority		:public
 */
public class EnemyFish extends Fish{
	
	/**
	 * Value returned by getExper; level-driven, e.g. 120 for every LVL_MIDDLE fish.
	 */
	private int m_Experience; 			//击败本鱼所获得的经验
	/**
	 * Waypoints in scene coordinates; index 0 is the same object as m_Postion after createPath or
	 * turnDirection, and the last entry is the goal.
	 */
	private ArrayList<Vector2D> m_Path;	//鱼的移动路线点
	/**
	 * Per-frame displacement added to m_Postion by setPos; its length is m_SpeedSize once setSpeed
	 * has normalised it.
	 */
	private Vector2D m_Speed; 			//鱼的当前速度
	private Vector2D m_Postion; 		//鱼的当前位置
	private Random m_Random;			//随机数生成器
	/**
	 * Lowered by one each time the fish passes through S_BEEAT; read by callers through
	 * getLifeNum.
	 */
	private int m_LifeNum; 				//鱼的存活量
	 
	private int m_Score;				//本鱼为玩家提供的分值 
	
	/**
	 * Offsets from the fish's top-left position; getBeEatRegion shifts a copy into screen
	 * coordinates before any test.
	 */
	public MyRect m_BeEatRegion;		//本鱼被吃区域 
	/**
	 * Index 0 is used when m_Direction is 1 and index 1 when it is 0; both hold offsets from the
	 * position.
	 */
	private MyRect[] m_EatRegion = new MyRect[2];		//本鱼吃的区域 
	/**
	 * Same index rule as m_EatRegion; only LVL_MIN fish use it, to decide when to flee.
	 */
	private MyRect[] m_LookRegion = new MyRect[2];		//本鱼察觉猎物的区域
	/**
	 * Cleared after a random or fleeing turn so a second turn cannot follow at once; createPath
	 * and the 150-frame timer in S_SWIM set it again.
	 */
	public boolean m_CanTurn;			//控制转向 
	private int m_SpeedSize; 			//调节本鱼的移动速度
	/**
	 * Index within one direction's half of the current animation array; changeState resets it to
	 * 0.
	 */
	private int m_CurFrame; 			//设置当前帧数
	private int m_Scale;				//调节鱼尺寸的大小
	/**
	 * Counts logic calls in idle, swim and turn, so those animations advance on every second call.
	 */
	private int m_FrameManager = 0;		//用来控制转向和闲置动画的播放速度
	private Scene m_CurScene;			//记录鱼所属的敌群
	/**
	 * Captured once in the constructor, so changeMin can lower m_Level and reborn or turnDirection
	 * can restore it.
	 */
	private int m_OriginLevel;			//原始等级，当鱼被捕食后可以恢复原来的等级 
	/**
	 * When true, render draws every frame at half width and height.
	 */
	private boolean m_isTurnMin;		//控制鱼在捕食后的幼崽期 
	
	/**
	 * Not changed by construction; only reborn adds to it and only the S_BEEAT step subtracts from
	 * it.
	 */
	public static int AllAliveNum = 0;	//记录关卡中存活鱼的总数
	
	/*
	 * Method Name  : EnemyFish(int type,int lifeNum,Scene curScene,MyPicture[] fishTurn, MyPicture[] fishIdle
			            ,MyPicture[] fishSwim,MyPicture[] fishEat,MyPicture[] fishDizzy,Fish[] allFish,NPC[] allNPC,int level)
	 * Description  : 本鱼的构造函数
	 * Params       : int type        : 本鱼的型号
	 					 int lifeNum     : 本鱼的生命数量
	 					 Scene curScene  : 本鱼所属的敌群
	 					 MyPicture[] fishTurn  : 本鱼的转向动画资源
	 					 MyPicture[] fishIdle　: 本鱼的闲置动画资源
	 					 MyPicture[] fishSwim : 本鱼的移动动画资源
	 					 MyPicture[] fishEat  : 本鱼的捕食动画资源
	 					 MyPicture[] fishDizzy: 本鱼的晕眩动画资源
	 					 Fish[] allFish       : 场景内的所有鱼
	 				     NPC[] allNPC         : 场景内的所有岩石
	 				     int level            : 本鱼的等级
	 * Returns      : 无
	 * Others       : 
	 */
	public EnemyFish(int type,int lifeNum,Scene curScene,MyPicture[] fishTurn, MyPicture[] fishIdle
			,MyPicture fishSwim[],MyPicture fishEat[],MyPicture fishDizzy[],Fish[] allFish,NPC[] allNPC,int level){
		m_Type =type;
		m_LifeNum = lifeNum;
		m_Level = level;
		m_CurScene = curScene;
		// A new fish starts dead (S_DIE) and is not counted in AllAliveNum until reborn places
		// it.
		m_State = S_DIE;
		m_isTurnMin = false;
		
		// Must be taken before any changeMin call, because that overwrites m_Level.
		m_OriginLevel = m_Level;
		
		m_Path = new ArrayList<Vector2D>();
		
		m_TurnFrame = fishTurn.length;
		m_IdleFrame = fishIdle.length;
		m_SwimFrame = fishSwim.length;
		m_EatFrame = fishEat.length;
		m_DizzyFrame = fishDizzy.length;
		m_FishTurn = fishTurn;
		m_FishIdle = fishIdle;
		m_FishSwim = fishSwim;
		m_FishEat = fishEat;
		m_FishDizzy = fishDizzy;
		
		m_AllFish = allFish;
		m_AllNPC = allNPC;
		
		// Used only for the random-turn roll in S_SWIM; path building creates its own Random.
		m_Random = new Random();
		m_Postion = new Vector2D(0,0);
		m_Speed = new Vector2D(0,0);
		m_CanTurn = true;
		
		// initData needs m_Level and m_Type, so it runs after they are assigned.
		initData();
	}
	
	/*
	 * Method Name  : initData()
	 * Description  : 初始化本鱼各项数据
	 * Params       : 无
	 * Returns      : 无
	 * Others       : 
	 */
	private void initData(){
		// The level switch sets rectangles, experience and speed. A type with no case at its level
		// leaves those rectangle fields as they were before the call.
		switch(m_Level){
		case LVL_MIN:
			switch(m_Type){
			case T_THREE_STRIPE_DAMSELFISH:
				m_LookRegion[0] = new MyRect(-30,-10,0,30);
				m_LookRegion[1] = new MyRect(30,-10,60,30);
				m_EatRegion[0] = new MyRect(0,3,6,15);
				m_EatRegion[1] = new MyRect(24,3,30,15);
				m_BeEatRegion = new MyRect(3,12,28,19);
				m_Experience = 50;
				m_SpeedSize = 3;
				break;
			case T_FLAME_ANGELFISH:
				m_LookRegion[0] = new MyRect(-30,-10,0,30);
				m_LookRegion[1] = new MyRect(30,-10,60,30);
				m_EatRegion[0] = new MyRect(0,3,6,15);
				m_EatRegion[1] = new MyRect(24,3,30,15);
				m_BeEatRegion = new MyRect(3,12,28,19);
				m_Experience = 50;
				m_SpeedSize = 3;
				break;
			case T_ROYAL_GRAMMA:
				m_LookRegion[0] = new MyRect(-30,-10,0,30);
				m_LookRegion[1] = new MyRect(30,-10,60,30);
				m_EatRegion[0] = new MyRect(0,3,6,15);
				m_EatRegion[1] = new MyRect(24,3,30,15);
				m_BeEatRegion = new MyRect(0,9,27,29);
				m_Experience = 50;
				m_SpeedSize = 3;
				break;
			// T_SHARK at LVL_MIN sets no look region, so that entry keeps whatever was there
			// before. It is reached through changeMin, after the fish's original level has already
			// filled it.
			case T_SHARK:
				m_EatRegion[0] = new MyRect(0,3,6,15);
				m_EatRegion[1] = new MyRect(24,3,30,15);
				m_BeEatRegion = new MyRect(3,12,40,42);
				m_Experience = 900;
				m_SpeedSize = 3;
				break;
			}
			break;
			
		case LVL_MIDDLE:
			switch(m_Type){
			case T_ENEMY_ADDIS_BUTTERFLYFISH:
				m_LookRegion[0] = new MyRect(-30,-10,0,30);
				m_LookRegion[1] = new MyRect(30,-10,60,30);
				m_EatRegion[0] = new MyRect(2,34,12,46);
				m_EatRegion[1] = new MyRect(50,34,60,46);
				m_BeEatRegion = new MyRect(5,28,57,46);
				break;
			case T_COPPERBAND_BUTTERFLYFISH:
				m_LookRegion[0] = new MyRect(-30,-10,0,30);
				m_LookRegion[1] = new MyRect(30,-10,60,30);
				m_EatRegion[0] = new MyRect(8,24,17,34);
				m_EatRegion[1] = new MyRect(47,25,55,34);
				m_BeEatRegion = new MyRect(18,18,50,40);
				break;
			case T_YELLOW_TANG:
				m_LookRegion[0] = new MyRect(-30,-10,0,30);
				m_LookRegion[1] = new MyRect(30,-10,60,30);
				m_EatRegion[0] = new MyRect(4,23,14,34);
				m_EatRegion[1] = new MyRect(48,23,58,34);
				m_BeEatRegion = new MyRect(11,16,32,32);
				break;
			case T_ROCK_BEAUTY_ANGELFISH:
				m_LookRegion[0] = new MyRect(-30,-10,0,30);
				m_LookRegion[1] = new MyRect(30,-10,60,30);
				m_EatRegion[0] = new MyRect(3,28,13,38);
				m_EatRegion[1] = new MyRect(50,28,59,38);
				m_BeEatRegion = new MyRect(9,22,51,41);
				break;
			case T_ENEMY_BLUE_RING_ANGELFISH:
				m_LookRegion[0] = new MyRect(-30,-10,0,30);
				m_LookRegion[1] = new MyRect(30,-10,60,30);
				m_EatRegion[0] = new MyRect(3,30,10,39);
				m_EatRegion[1] = new MyRect(53,30,61,39);
				m_BeEatRegion = new MyRect(8,22,52,45);
				break;
			case T_REDFIN_BUTTERFLYFISH:
				m_LookRegion[0] = new MyRect(-30,-10,0,30);
				m_LookRegion[1] = new MyRect(30,-10,60,30);
				m_EatRegion[0] = new MyRect(3,25,12,36);
				m_EatRegion[1] = new MyRect(50,25,59,36);
				m_BeEatRegion = new MyRect(11,20,52,41);
				break;
			case T_ACHILLES_TANG:
				m_LookRegion[0] = new MyRect(-30,-10,0,30);
				m_LookRegion[1] = new MyRect(30,-10,60,30);
				m_EatRegion[0] = new MyRect(7,25,16,36);
				m_EatRegion[1] = new MyRect(50,25,59,36);
				m_BeEatRegion = new MyRect(9,24,52,41);
				break;
			case T_ENEMY_REGAL_TANG:
				m_LookRegion[0] = new MyRect(-30,-10,0,30);
				m_LookRegion[1] = new MyRect(30,-10,60,30);
				m_EatRegion[0] = new MyRect(2,28,11,37);
				m_EatRegion[1] = new MyRect(52,28,60,38);
				m_BeEatRegion = new MyRect(10,22,55,40);
				break;
			case T_THREADFIN_BUTTERFLYFISH:
				m_LookRegion[0] = new MyRect(-30,-10,0,30);
				m_LookRegion[1] = new MyRect(30,-10,60,30);
				m_EatRegion[0] = new MyRect(10,36,19,45);
				m_EatRegion[1] = new MyRect(43,37,52,46);
				m_BeEatRegion = new MyRect(24,28,45,48);
				break;
			}
			// Experience and speed are set per level for LVL_MIDDLE, whatever the type.
			m_Experience = 120;
			m_SpeedSize = 4;
			break;
		case LVL_MAX:
			switch(m_Type){
			case T_CLOWN_TRIGGERFISH:
				m_LookRegion[0] = new MyRect(-30,-10,0,30);
				m_LookRegion[1] = new MyRect(30,-10,60,30);
				m_EatRegion[0] = new MyRect(10,49,22,58);
				m_EatRegion[1] = new MyRect(69,49,82,58);
				m_BeEatRegion = new MyRect(17,42,79,58);
				break;
			case T_KORAN_ANGELFISH:
				m_LookRegion[0] = new MyRect(-30,-10,0,30);
				m_LookRegion[1] = new MyRect(30,-10,60,30);
				m_EatRegion[0] = new MyRect(4,48,34,54);
				m_EatRegion[1] = new MyRect(64,48,94,54);
				m_BeEatRegion = new MyRect(10,40,68,55);
				break;
			case T_FRENCH_ANGELFISH:
				m_LookRegion[0] = new MyRect(-30,-10,0,30);
				m_LookRegion[1] = new MyRect(30,-10,60,30);
				m_EatRegion[0] = new MyRect(8,58,15,71);
				m_EatRegion[1] = new MyRect(81,59,88,71);
				m_BeEatRegion = new MyRect(26,43,84,71);
				break;
			}
			m_Experience = 250;
			m_SpeedSize = 5;
			break;
		case LVL_SUPER:
			// At LVL_SUPER every type gets empty look rectangles and the same eat and be-eaten
			// rectangles.
			m_LookRegion[0] = new MyRect();
			m_LookRegion[1] = new MyRect();
			m_EatRegion[0] = new MyRect(11,56,40,78);
			m_EatRegion[1] = new MyRect(84,56,114,79);
			m_BeEatRegion = new MyRect(11,56,114,79);
			m_Experience = 900;
			m_SpeedSize = 8;			
			break;
		}
		// Score depends only on the type, whatever the level, so changeMin does not change it; a
		// type with no case keeps its earlier m_Score.
		switch (m_Type){
		case T_THREE_STRIPE_DAMSELFISH:
			m_Score = 50;
			break;
		case T_FLAME_ANGELFISH:
			m_Score = 50;
			break;
		case T_ROYAL_GRAMMA:
			m_Score = 50;
			break;
		case T_PERCULA_CLOWNFISH:
			m_Score = 60;
			break;
		case T_SQUARESPOT_ANTHIAS:
			m_Score = 60;
			break;
		case T_BLUE_DAMSELFISH:
			m_Score = 60;
			break;
		case T_ENEMY_QUEEN_ANGELFISH:
			m_Score = 70;
			break;
		case T_PURPLE_TANG:
			m_Score = 70;
			break;
		case T_FORCEPS_FISH:
			m_Score = 70;
			break;
		case T_ENEMY_ADDIS_BUTTERFLYFISH:
			m_Score = 100;
			break;
		case T_COPPERBAND_BUTTERFLYFISH:
			m_Score = 100;
			break;
		case T_YELLOW_TANG:
			m_Score = 100;
			break;
		case T_ROCK_BEAUTY_ANGELFISH:
			m_Score = 120;
			break;
		case T_ENEMY_BLUE_RING_ANGELFISH:
			m_Score = 120;
			break;
		case T_REDFIN_BUTTERFLYFISH:
			m_Score = 120;
			break;
		case T_ACHILLES_TANG:
			m_Score = 150;
			break;
		case T_ENEMY_POWDER_BLUE_TANG:
			m_Score = 150;
			break;
		case T_REGAL_ANGELFISH:
			m_Score = 150;
			break;
		case T_CLOWN_TRIGGERFISH:
			m_Score = 200;
			break;
		case T_KORAN_ANGELFISH:
			m_Score = 200;
			break;
		case T_ENEMY_REGAL_TANG:
			m_Score = 180;
			break;
		case T_THREADFIN_BUTTERFLYFISH:
			m_Score = 180;
			break;
		case T_FRENCH_ANGELFISH:
			m_Score = 220;
			break;
		case T_ENEMY_EMPEROR_ANGELFISH:
			m_Score = 220;
			break;
		case T_ENEMY_VOLITANS_LIONFISH:
			m_Score = 250;
			break;
		case T_ENEMY_PICASSO_TRIGGERFISH:
			m_Score = 250;
			break;
		case T_SHARK:
			m_Score = 500;
			break;
		case T_SAILFISH:
			m_Score = 500;
			break;
		}
	}
	
	/*
	 * Method Name  : getExper
	 * Description  : 返回本鱼所能提供的经验
	 * Params       : 无
	 * Returns      : int 本鱼所能提供的经验
	 * Others       : 
	 */
	public int getExper(){
		return m_Experience;
	}
	
	/*
	 * Method Name  : getScore
	 * Description  : 返回本鱼对玩家所提供的分数
	 * Params       : 无
	 * Returns      : int 本鱼所提供的分数
	 * Others       : 
	 */
	public int getScore(){
		return m_Score;
	}
	
	/*
	 * Method Name  : setPos
	 * Description  : 设置本鱼的移动
	 * Params       : 无
	 * Returns      : 无
	 * Others       : 
	 */
	private void setPos(){
		// Moves the position in place. Since m_Path holds the same object at index 0, that path
		// point moves with the fish.
		m_Postion.add(m_Postion, m_Speed);
	}
	
	/*
	 * Method Name  : setSpeed
	 * Description  : 设置本鱼的速度，即控制本鱼的移动速度
	 * Params       : 无
	 * Returns      : 无
	 * Others       : 
	 */
	private void setSpeed(){
		// While attracted, the path is ignored and the fish heads straight for m_AttractPos, e.g.
		// a difference of (30,40) with m_SpeedSize 4 gives a speed of (2.4,3.2).
		if(m_Attract > 0){
			m_AttractPos.sub(m_Speed, m_Postion);
			m_Speed.Nomalize(m_Speed).multiply(m_Speed, m_SpeedSize);
		}else{
			int len = m_Path.size();
			if(m_Direction == 0){										//向右
				// The last path point is the goal. Once it is reached the route is rebuilt in the
				// opposite direction. flexNum 0 gives a straight return for T_SHARK and up, and
				// one random waypoint for all others.
				if(m_Postion.m_x >= m_Path.get(len-1).m_x){				//重置路线
					if(m_Type >= T_SHARK)
						turnDirection(0);
					else
						turnDirection(1);
					return;
				}
				// Finds the last waypoint already passed and aims along the segment to the next
				// one. With m_Path [pos,(400,y1),(850,Y)] and pos.x 450, i is 1 and the fish heads
				// from (400,y1) toward (850,Y). Index 0 is the position itself, so that check
				// matches when none other does.
				for(int i = len-2;i >= 0;i--){
					if(m_Postion.m_x >= m_Path.get(i).m_x){				//确定本鱼现在所在的方位
						m_Path.get(i+1).sub(m_Speed, m_Path.get(i)); 	//获得待前往的路径点
						m_Speed.Nomalize(m_Speed).multiply(m_Speed, m_SpeedSize);	//规范化向量并设置移动速度
						return;
					}
				}
			}else{														//向左
				// Mirror of the rightward case: here "passed" means x at or below a waypoint's x.
				if(m_Postion.m_x <= m_Path.get(len-1).m_x){				//重置路线
					if(m_Type >= T_SHARK)
						turnDirection(0);
					else
						turnDirection(1);
					return;
				}
				for(int i = len-2;i >= 0;i--){
					if(m_Postion.m_x <= m_Path.get(i).m_x){
						m_Path.get(i+1).sub(m_Speed, m_Path.get(i));
						m_Speed.Nomalize(m_Speed).multiply(m_Speed, m_SpeedSize);
						return;
					}
				}
			}
		}
	}
	
	/*
	 * Method Name  : turnDirection(int flexNum)
	 * Description  : 本鱼转向
	 * Params       : int flexNum : 本鱼转向时所确定的转向力度，转向力度越大所形成的随机数越多
	 * Returns      : 无
	 * Others       : 
	 */
	public void turnDirection(int flexNum){
		
		// T_SHARK and up return to their original level and full size on every turn, which ends
		// the juvenile stage set by changeMin.
		if(m_Type >= T_SHARK){
			m_Level = m_OriginLevel;
			m_isTurnMin = false;
			initData();
		}
		
        // Starts the turn animation. m_Direction is not flipped here; logic calls changeDire when
        // the S_TURN frames finish.
        changeState(S_TURN);
        
        Random r = new Random();
        
        // Direction 0 is rightward, so the new route runs left to x = 0. E.g. pos.x 600 and
        // flexNum 1 give unitX 300, one waypoint at x 300 with a random y, then (0, pos.y).
        if(m_Direction == 0){
	        m_Path.clear();
	        // Adds the position object itself, so the route's start follows the fish while it
	        // moves.
	        m_Path.add(m_Postion);
	        int unitX = (int) m_Postion.m_x/(flexNum+1);
	        for(int i = flexNum;i >= 1;i--){
	        	int x = unitX * i;
	        	int y = r.nextInt(m_CurScene.m_Height);
	        	Vector2D temp = new Vector2D(x,y);
	        	m_Path.add(temp);
	        }
	        Vector2D end = new Vector2D(0.0f,m_Postion.m_y);
			m_Path.add(end);
        }else{
	        m_Path.clear();
	        m_Path.add(m_Postion);
	        // Waypoint x values are unitX times i counted from the left edge, not offsets from the
	        // current position.
	        int unitX = (m_CurScene.m_Width - (int) m_Postion.m_x)/(flexNum+1);
	        for(int i = 1;i <= flexNum;i++){
	        	int x = unitX * i;
	        	int y = r.nextInt(m_CurScene.m_Height);
	        	Vector2D temp = new Vector2D(x,y);
	        	m_Path.add(temp);
	        }

			Vector2D end = new Vector2D(m_CurScene.m_Width,m_Postion.m_y);
			m_Path.add(end);
        }
        // Zeroed so no old velocity carries over; setSpeed builds a new one from the new path on
        // the next moving step.
        m_Speed.m_x = 0.0f;
        m_Speed.m_y = 0.0f;
	}
	
	/*
	 * Method Name  : createPath(int flexNum)
	 * Description  : 确定本鱼的游动轨迹
	 * Params       : int flexNum : 本鱼转向时所确定的转向力度，转向力度越大所形成的随机数越多
	 * Returns      : boolean 是否生成了轨迹
	 * Others       : 
	 */
	private boolean createPath(int flexNum){
		// A negative flexNum leaves the old path and position untouched.
		if(flexNum < 0)
			return false;
		m_Path.clear();
		
		Random r = new Random();
		Vector2D end;
		int direc = r.nextInt(2);
		if(direc == 0){														//向右
			// Needs m_CurScene.m_Height above 100, since Random.nextInt rejects a bound of zero or
			// less; Y lands between 50 and m_Height - 51.
			int Y = r.nextInt(m_CurScene.m_Height-100) + 50;				//y坐标
			// Starts left of the screen by the be-eaten rectangle's right edge plus 50, so the
			// fish swims in from off-screen.
			Vector2D begin = new Vector2D(-m_BeEatRegion.m_Right - 50,Y);	//启始点
        	end = new Vector2D(m_CurScene.m_Width+50,Y);					//终点
        	
        	m_Path.add(begin);
	        // Spaces flexNum waypoints evenly across the width: width 800 and flexNum 1 give one
	        // waypoint at x 400, while flexNum 0 gives a straight run at height Y.
	        int unitX = m_CurScene.m_Width/(flexNum+1);
	        for(int i = 1;i <= flexNum;i++){
	        	int x = unitX * i;
	        	int y = r.nextInt(m_CurScene.m_Height);
	        	Vector2D temp = new Vector2D(x,y);
	        	m_Path.add(temp);
	        }
	        m_Direction = 0;
			
		}else{																//向左
			int Y = r.nextInt(m_CurScene.m_Height-100) + 50;
        	Vector2D begin = new Vector2D(m_CurScene.m_Width + 50,Y);
        	// The leftward goal lies 150 past the body's right edge, beyond the 50 used for the
        	// start on that side.
        	end = new Vector2D(-m_BeEatRegion.m_Right - 150,Y);
        	
        	m_Path.add(begin);
	        int unitX = m_CurScene.m_Width/(flexNum+1);
	        for(int i = flexNum;i >= 1;i--){
	        	int x = unitX * i;
	        	int y = r.nextInt(m_CurScene.m_Height);
	        	Vector2D temp = new Vector2D(x,y);
	        	m_Path.add(temp);
	        }
	        m_Direction = 1;
		}
		m_Path.add(end);
		
		// Position becomes the path's first point, sharing the object, so setPos also moves
		// m_Path.get(0).
		m_Postion = m_Path.get(0);
		m_Speed.m_x = 0.0f;
		m_Speed.m_y = 0.0f;
		m_CanTurn = true;
		
		return true;
	}
	
	@Override
	public void logic(int curFrame) {
		
		// Each status timer counts down one per frame and stops at 0; while dizzy, shocked or
		// stopped, the fish does not move.
		if(m_Dizzy > 0)
			m_Dizzy--;
		if(m_BeShock > 0)
			m_BeShock--;
		if(m_BeStop > 0)
			m_BeStop--;
		if(m_Attract > 0)
			m_Attract--;
		
		switch(m_State){
		case S_DIE:											//死亡
			break;
		case S_IDLE:											//闲置
			if(m_FrameManager % 2 == 0)
				m_CurFrame ++;
			m_FrameManager ++;
			// Each animation array holds both directions, one per half, so the cycle restarts
			// after half the frames: 8 idle frames loop over indices 0 to 3.
			if(m_CurFrame >= m_IdleFrame/2){
				changeState(S_IDLE);
			}
			if(m_Dizzy <= 0 && m_BeShock <= 0 && m_BeStop <= 0){
				setSpeed();
				setPos();
			}
			// Starting to move from idle picks S_TURN when the horizontal speed points against
			// m_Direction, otherwise S_SWIM; zero horizontal speed keeps it idle.
			if(m_Speed.length() != 0){
	            if(m_Speed.m_x > 0){
	        		if(m_Direction == 1){
	        			changeState(S_TURN);
	        		}else{
	        			changeState(S_SWIM);
	        		}
	        	}else if(m_Speed.m_x < 0){
	        		if(m_Direction == 0){
	        			changeState(S_TURN);
	        		}else{
	        			changeState(S_SWIM);
	        		}
	        	}
			}
			break;
		case S_SWIM:											//游动
			if(m_FrameManager % 2 == 0)
				m_CurFrame ++;
			m_FrameManager ++;
			if(m_CurFrame >= m_SwimFrame/2){
				changeState(S_SWIM);
			}
			if(m_Dizzy <= 0 && m_BeShock <= 0 && m_BeStop <= 0){
				setSpeed();
				setPos();
				// Every 200th scene frame there is a 1-in-3 chance of a spontaneous turn with one
				// random waypoint.
				if(curFrame%200 == 0){ 						//随机转向
					int temp = m_Random.nextInt(3);
					if(temp==0 && m_CanTurn == true){
						turnDirection(1);
						m_CanTurn = false;
					}
				}
				if(curFrame%150 == 0){
					m_CanTurn = true; 						//转向时不得重复转向
				}
			}
			break;
		// No movement happens during the turn; at its end the direction flips and swimming
		// resumes.
		case S_TURN:											//转向
			if(m_FrameManager % 2 == 0)
				m_CurFrame ++;
			m_FrameManager ++;
			if(m_CurFrame >= m_TurnFrame/2){
				changeDire();
				changeState(S_SWIM);
			}
			break;
		case S_BEEAT:						//被捕食
			// Being eaten takes effect one frame after the state is set: the counters drop once
			// and the fish goes to S_DIE.
			AllAliveNum --;
			m_LifeNum --;
			changeState(S_DIE);
			break;
		case S_EAT:						//捕食中
			// Unlike the other animations, the eat animation advances on every call.
			m_CurFrame ++;
			if(m_CurFrame >= m_EatFrame/2){
				changeState(S_SWIM);
			}
			if(m_Dizzy <= 0 && m_BeShock <= 0 && m_BeStop <= 0){
				setSpeed();
				setPos();
			}
			break;
		}
		//吃其他的鱼或岩石
		if(m_State == S_DIE || m_AllFish == null)       
			return;
		int len = m_AllFish.length;
		// Only fish after this one in the array are checked, so each pair is tested once per
		// frame, by the earlier fish. Every such entry is cast to EnemyFish.
		for(int i = 0;i < len;i++){
			if(this == m_AllFish[i]){
				for(int j = i+1;j < len;j++){
					if(m_AllFish[j].m_State == S_DIE)
						continue;
					EnemyFish temp = (EnemyFish) m_AllFish[j];
					// Only the higher-level fish can eat: this fish is prey when the other fish is
					// above it, and predator in the branch below. Equal levels never interact.
					// T_SHARK and up are never treated as prey here.
					if(temp.m_Level > m_Level && m_Type < T_SHARK){
						MyRect beEatRegion = new MyRect();
						getBeEatRegion(beEatRegion);
						MyRect eatRegion = new MyRect();
						temp.getEatRegion(eatRegion);
						MyRect lookRegion = new MyRect();
						getLookRegion(lookRegion);
						if(eatRegion.isBullet(beEatRegion)){
							temp.changeState(S_EAT);
							changeState(S_BEEAT);
						}
						// Only level-0 fish flee. When the predator's eat region enters this
						// fish's look region, it turns away, and m_CanTurn blocks a second turn
						// until the timer in S_SWIM clears it.
						if(m_Level == LVL_MIN && lookRegion.isBullet(eatRegion)){
							if(m_CanTurn == true && m_BeStop <= 0 && m_Dizzy <= 0 && m_BeShock <= 0){
								turnDirection(1);
								m_CanTurn = false;
							}
						}
					}else if(temp.m_Level < m_Level){
						MyRect beEatRegion = new MyRect();
						temp.getBeEatRegion(beEatRegion);
						MyRect eatRegion = new MyRect();
						getEatRegion(eatRegion);
						if(beEatRegion.isBullet(eatRegion)){
							temp.changeState(S_BEEAT);
							changeState(S_EAT);
						}
					}
				}
				break;
			}
		}
		// LVL_SUPER fish ignore every NPC; the others check each live NPC that can eat.
		if(m_Level != LVL_SUPER){
			int tempLen;
			if(m_AllNPC != null)
				tempLen = m_AllNPC.length;
			else
				tempLen = 0;
			for (int i = 0; i < tempLen; i++) {
				// NPCs in S_DISAPPEAR or S_DIE, or NPCs that cannot eat, are skipped.
				if (m_AllNPC[i].getCurState() == NPC.S_DISAPPEAR
						|| m_AllNPC[i].getCurState() == NPC.S_DIE|| m_AllNPC[i].getCanEat() == false)
					continue;
				MyRect beEatRegion = new MyRect();
				getBeEatRegion(beEatRegion);
				MyRect eatRegion = new MyRect();
				m_AllNPC[i].getEatRegion(eatRegion);
				if (eatRegion.isBullet(beEatRegion)) {
					// T_BECK eats the fish, T_TORPEDO eats it and enters S_EAT, and jellyfish,
					// cuttle and numbfish only set timed effects of 60, 100 and 60 frames.
					switch (m_AllNPC[i].getType()) {
					case NPC.T_BECK:
						changeState(S_BEEAT);
						break;
					case NPC.T_MEDUSA:
						setDizzy(60);
						break;
					case NPC.T_TORPEDO:
						m_AllNPC[i].changeState(NPC.S_EAT);
						changeState(S_BEEAT);
						break;
					case NPC.T_CUTTLE:
						setBlackCruel(100);
						break;
					case NPC.T_NUMBFISH:
						setShock(60);
						break;
					}
				}
			}
		}
	}

	@Override
	public void render(Canvas c) {
		
		// Draws in screen coordinates: scene position plus the scene's scroll offset, the same
		// shift the region getters apply.
		int x = (int) m_Postion.m_x + m_CurScene.getX();
		int y = (int) m_Postion.m_y + m_CurScene.getY();
		int curFrame= 0;
		MyRect r = new MyRect();
		
		switch(m_State){
		case S_DIE:
			break;
		case S_IDLE:
			if(m_Direction == 0){
				// Facing right (direction 0) uses the second half of the array: with 8 idle frames
				// and m_CurFrame 2 the index is 6.
				curFrame = m_CurFrame + m_IdleFrame/2;
			}else{
				curFrame = m_CurFrame;
			}
			if(m_isTurnMin){
				m_FishIdle[curFrame].drawPic(c, x, y, x + m_FishIdle[curFrame].getWidth()/2, y + m_FishIdle[curFrame].getHeight()/2);
			}else{
				m_FishIdle[curFrame].drawPic(c, x, y, x + m_FishIdle[curFrame].getWidth(), y + m_FishIdle[curFrame].getHeight());
			}
			if(m_Dizzy > 0){
				getBeEatRegion(r);
				// Draws the dizzy overlay centred over the width of the be-eaten rectangle,
				// cycling frames as m_Dizzy counts down through m_Dizzy % m_DizzyFrame.
				m_FishDizzy[m_Dizzy % m_DizzyFrame].drawPic(c,x + (r.m_Right - r.m_Left)/2 - m_FishDizzy[0].getWidth()/2, y, x + (r.m_Right - r.m_Left)/2 - m_FishDizzy[0].getWidth()/2 + m_FishDizzy[0].getWidth(), y + m_FishDizzy[0].getHeight());
			}
			break;
		case S_SWIM:
			if(m_Direction == 0){											// 向右
				curFrame = m_CurFrame + m_SwimFrame/2;
			}else{															// 向左
				curFrame = m_CurFrame;
			}
			
			if(m_isTurnMin){
				m_FishSwim[curFrame].drawPic(c, x, y, x + m_FishSwim[curFrame].getWidth()/2, y + m_FishSwim[curFrame].getHeight()/2);
			}else{
				m_FishSwim[curFrame].drawPic(c, x, y, x + m_FishSwim[curFrame].getWidth(), y + m_FishSwim[curFrame].getHeight());
			}
			if(m_Dizzy > 0){
				getBeEatRegion(r);
				m_FishDizzy[m_Dizzy % m_DizzyFrame].drawPic(c,x + (r.m_Right - r.m_Left)/2 - m_FishDizzy[0].getWidth()/2, y, x + (r.m_Right - r.m_Left)/2 - m_FishDizzy[0].getWidth()/2 + m_FishDizzy[0].getWidth(), y + m_FishDizzy[0].getHeight());
			}
			break;
		case S_TURN:
			// The turn animation reverses the half rule: direction 0 uses the first half and
			// direction 1 the second.
			if(m_Direction == 0){
				curFrame = m_CurFrame;
			}else{
				curFrame = m_CurFrame + m_TurnFrame/2;
			}
			if(m_isTurnMin){
				m_FishTurn[curFrame].drawPic(c, x, y, x + m_FishTurn[curFrame].getWidth()/2, y + m_FishTurn[curFrame].getHeight()/2);
			}else{
				m_FishTurn[curFrame].drawPic(c, x, y, x + m_FishTurn[curFrame].getWidth(), y + m_FishTurn[curFrame].getHeight());
			}
			if(m_Dizzy > 0){
				getBeEatRegion(r);
				m_FishDizzy[m_Dizzy % m_DizzyFrame].drawPic(c,x + (r.m_Right - r.m_Left)/2 - m_FishDizzy[0].getWidth()/2, y, x + (r.m_Right - r.m_Left)/2 - m_FishDizzy[0].getWidth()/2 + m_FishDizzy[0].getWidth(), y + m_FishDizzy[0].getHeight());
			}
			break;
		case S_EAT:
			if(m_Direction == 0){
				curFrame = m_CurFrame + m_EatFrame/2;
			}else{
				curFrame = m_CurFrame;
			}
			if(m_isTurnMin){
				m_FishEat[curFrame].drawPic(c, x, y, x + m_FishEat[curFrame].getWidth()/2, y + m_FishEat[curFrame].getHeight()/2);
			}else{
				m_FishEat[curFrame].drawPic(c, x, y, x + m_FishEat[curFrame].getWidth(), y + m_FishEat[curFrame].getHeight());
			}
			if(m_Dizzy > 0){
				getBeEatRegion(r);
				m_FishDizzy[m_Dizzy % m_DizzyFrame].drawPic(c,x + (r.m_Right - r.m_Left)/2 - m_FishDizzy[0].getWidth()/2, y, x + (r.m_Right - r.m_Left)/2 - m_FishDizzy[0].getWidth()/2 + m_FishDizzy[0].getWidth(), y + m_FishDizzy[0].getHeight());
			}
			break;
		}
	}

	public MyRect getLookRegion(MyRect result) {									//获取本鱼的觅食区域
		// Copies the chosen rectangle into the caller's object instead of creating one, then
		// shifts it to screen coordinates. If m_Direction is neither 0 nor 1, result keeps its own
		// fields before the shift.
		if(m_Direction == 1){
			result.m_Bottom = m_LookRegion[0].m_Bottom;
			result.m_Left = m_LookRegion[0].m_Left;
			result.m_Right = m_LookRegion[0].m_Right;
			result.m_Top = m_LookRegion[0].m_Top;
		}else if(m_Direction == 0){
			result.m_Bottom = m_LookRegion[1].m_Bottom;
			result.m_Left = m_LookRegion[1].m_Left;
			result.m_Right = m_LookRegion[1].m_Right;
			result.m_Top = m_LookRegion[1].m_Top;
		}
		result.translation(result, (int)m_Postion.m_x + m_CurScene.getX(), (int)m_Postion.m_y + m_CurScene.getY());
		return result;
	}

	public MyRect getEatRegion(MyRect result) {										//获取本鱼的捕食区域
		if(m_Direction == 1){
			result.m_Bottom = m_EatRegion[0].m_Bottom;
			result.m_Left = m_EatRegion[0].m_Left;
			result.m_Right = m_EatRegion[0].m_Right;
			result.m_Top = m_EatRegion[0].m_Top;
		}else if(m_Direction == 0){
			result.m_Bottom = m_EatRegion[1].m_Bottom;
			result.m_Left = m_EatRegion[1].m_Left;
			result.m_Right = m_EatRegion[1].m_Right;
			result.m_Top = m_EatRegion[1].m_Top;
		}
		result.translation(result, (int)m_Postion.m_x + m_CurScene.getX(), (int)m_Postion.m_y + m_CurScene.getY());
		return result;
	}

	public MyRect getBeEatRegion(MyRect result) {									//获取本鱼被捕食区域
		result.m_Bottom = m_BeEatRegion.m_Bottom;
		result.m_Left = m_BeEatRegion.m_Left;
		result.m_Right = m_BeEatRegion.m_Right;
		result.m_Top = m_BeEatRegion.m_Top;
		result.translation(result, (int)m_Postion.m_x + m_CurScene.getX(), (int)m_Postion.m_y + m_CurScene.getY());
		return result;
	}

	/**
	 * Each new state starts its animation at frame 0; m_FrameManager is not reset, so the
	 * every-second-call pacing keeps running.
	 */
	public void changeState(int state){								//改变状态
		m_CurFrame = 0;
		m_State = state;
	}
	
	/**
	 * Clears all status timers, restores the original level and full size, counts the fish as
	 * alive again and places it off-screen. LVL_SUPER fish get a straight route; all others get
	 * one random waypoint.
	 */
	public void reborn(){											//进行本鱼的复生
		m_CurFrame = 0;
		m_State = S_IDLE;
		m_Attract = 0;
		m_BeStop = 0;
		m_BeShock = 0;
		m_Dizzy = 0;
		
		m_Level = m_OriginLevel; 
		m_isTurnMin = false;
		initData();
				
		AllAliveNum ++;
		if(m_Level == LVL_SUPER)
			createPath(0);
		else
			createPath(1);
	}
	
	public int getLifeNum(){
		return m_LifeNum;
	}
	
	/**
	 * Returns the live position object, so changes made through it move the fish and the first
	 * path point.
	 */
	public Vector2D getPos(){
		return m_Postion;
	}
	
	/**
	 * Enters the juvenile stage: level drops to LVL_MIN, so higher-level fish can eat it, and it
	 * is drawn at half size. T_SHARK and up leave it on their next turnDirection; other types
	 * leave it only on reborn.
	 */
	public void changeMin(){
		m_Level = LVL_MIN;
		m_isTurnMin = true;
		initData();
	}
}
