/*
 * Runs an Android fish-eating game as a state machine driven by looping(), which switches on
 * m_State once per call to update one frame of logic and draw it on the SurfaceHolder canvas.
 * Input arrives through the updateKey overloads, setDown and AddTrack, which only store flags and
 * positions; manageKey and the menu Pages read them on the next frame. changeState applies a state
 * at once through CSReal, or, when entering the menu, play or game-mode screens, starts a black
 * curtain that Cushion draws over several frames before calling CSReal. A stage is built in two
 * steps: S_STAGESHOW calls createStage, which starts a LoadThread, and S_LOADING waits for its
 * pace to reach 100 before creating the scene, fish, NPCs, items and bubbles from the loaded
 * pictures. Progress, lives and challenge records live in the static EatFishFile save, which is
 * written when a stage is lost or passed.
 */
package chen.yang.eatFish;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

// 游戏主逻辑：状态切换、菜单、关卡的逻辑与渲染
public class FishGame
{
	/**
	 * updateKey overwrites these five direction and confirm flags on every call. In menus AddTrack
	 * can also set them to true, and they are passed straight into Page.manageKey.
	 */
	public boolean UP;										// 上控制键
	public boolean DOWN;									// 下控制键
	public boolean LEFT;									// 左控制键
	public boolean RIGHT;									// 右控制键
	public boolean ENTER;									// 确定键

	public boolean MENU_LEFT;									// 功能键-左
	public boolean MENU_RIGHT;									// 功能键-右
	/**
	 * Toggled rather than set: each back press passed to updateKey flips it. While it is true,
	 * game logic and most page input are skipped, and drawMenu draws the bottom bar and reacts to
	 * clicks on it.
	 */
	public boolean MENU_BACK;								// 功能键-返回

	/**
	 * Accumulated trackball motion. In menus AddTrack carries fractions over between calls. During
	 * play manageKey drains it by one unit vector per frame.
	 */
	public float m_TrackX;									// 摇杆的X值，相对与中心点
	public float m_TrackY;									// 摇杆的Y值，相对与中心点
	private static final int TOUCHSPEED = 20;
	
	/**
	 * Last touch position from updateKey(float,float), stored as int. The constructor sets it to
	 * -1, which S_TOUCH_TO_START treats as no touch yet. Menus pass it to Page.manageKey and test
	 * it against the click regions.
	 */
	private int m_ClickPosX;
	private int m_ClickPosY;

	/**
	 * Static touch-down point set by setDown and read by the touch-control branch of manageKey.
	 * That branch only steers while x > 0 and y > 30, so presses in the top 30 pixel rows do not
	 * move the fish.
	 */
	public static int m_DownX;
	public static int m_DownY;								// 按下的位置
	/**
	 * Length of each curtain phase in frames. Each frame moves the bars 8 pixels, so 30 frames
	 * give 240 pixels from each side, which together cover the 480-pixel width.
	 */
	public static final int CUSHION_TIME = 30;						// 缓冲时间
	/**
	 * Opened in the constructor from a fixed file path. It is read for the current story stage,
	 * lives and score, for the challenge records, and for isCrossAllStage, and it is written by
	 * writeLoseData, writePassData and the pass screen.
	 */
	public static EatFishFile m_MyFile;							// 存档
	
	/**
	 * Drag start and current points from the four-float updateKey. The joystick branch of
	 * manageKey uses their difference and treats m_OriginalX == -1 as no drag.
	 */
	private int m_OriginalX;
	private int m_OriginalY;
	private int m_CurrentX;
	private int m_CurrentY;
	/**
	 * Counts frames of an active drag, so that the drag speed is applied only every third frame.
	 */
	private int m_MoveFrame;
	public boolean m_IsTouch;								// 是否是触摸

	/**
	 * Control mode flags. manageKey tests gravity first, then touch, and uses the
	 * joystick/trackball branch when both are false. The constructor starts in touch mode.
	 */
	public static boolean m_ContrIsGravite;					// 是否是重力控制
	public static boolean m_ContrIsTouched;					// 是否是触摸控制
	private float m_GraviteX;
	private float m_GraviteY;
	private float m_GraviteZ;

	private int m_KeyState;
	
	/**
	 * Target of a pending curtain transition. Cushion passes it to CSReal once the closing bars
	 * meet.
	 */
	public int m_CushionOriState = -1;
	
	/**
	 * m_isOver is true while the closing curtain runs (the old state is still active), and
	 * m_isBegin is true while the opening curtain runs after the switch. Most menu actions check
	 * that both are false, so no choice is acted on mid-transition.
	 */
	private boolean m_isBegin = false;
	private boolean m_isOver = false;
	private Random m_Random;
	/**
	 * Frame counter for the current curtain phase. It is reset to 0 when a phase starts.
	 */
	private int m_curTime = 0;
	
	/**
	 * The same object is stored in m_Fish[0] by createStage. Entering S_MENU sets it to null, so
	 * the next createStage builds a fresh one.
	 */
	private MyFish 		m_MyFish;							// 鱼
	/**
	 * Index 0 is the player. Indices 1 and up are enemies in the order small, middle, large,
	 * super, so code that loops from 1 casts each entry to EnemyFish.
	 */
	private Fish[] 		m_Fish;								// 鱼的集合
	/**
	 * Length is m_Stage.m_GoldFishNum, and the field is null when the stage has no gold fish.
	 */
	private GoldFish[]		m_GoldFish;
	/**
	 * Filled in groups by type: medusa, torpedo, cuttle, ven. The field is null when the stage has
	 * no NPCs.
	 */
	private NPC[] 		m_NPC;								// 无脑NPC		
	private Scene 		m_CurScene;							// 当前关卡的背景
	/**
	 * Cleared for each stage, filled in S_LOADING, and grows during play whenever a gold fish
	 * throws a starfish.
	 */
	private ArrayList<Item> m_Item;								// 道具的集合
	private Bubble[]		m_Bubble;							// 水泡的集合
	private  TimeInfo		m_TimeInfo;							// 显示时间的动画

	/**
	 * Stored as x,y pairs: hall option i uses entries 2i and 2i+1. For example, stage 3 (i = 2) is
	 * placed at (50,113).
	 */
	private static final int[] T_GameHallPos = new int[] {				// 关卡选择界面中各关卡的位置
		43,66,						// 1
		45,91,						// 2
		50,113,						// 3
		62,129,						// 4
		87,136,						// 5
		111,150,					// 6
		131,166,					// 7
		126,186,					// 8
		105,192,					// 9
		83,199,						// 10
		62,212,						// 11
		69,232,						// 12
		95,243,						// 13
		127,242,					// 14
		153,233,					// 15
		168,214,					// 16
		194,207,					// 17
		211,193,					// 18
		216,172,					// 19
		207,150,					// 20
		194,127,					// 21
		181,112,					// 22
		167,93,						// 23
		163,67						// 24
	};
	
	/**
	 * 1-based stage number, taken from the save at start and advanced on passing. It also picks
	 * the stage music as m_CurStageNum%6+1, so stage 7 plays track 2.
	 */
	public int m_CurStageNum;							// 当前所在的关卡*****
	/**
	 * Reset to 0 each time play is entered, and drives every spawn period. Elapsed time is taken
	 * as 20 frames per second: drawTime, writePassData and the pass screen all divide it by 20.
	 */
	private int m_CSFrame;								// 关卡运行的循环次数
	/**
	 * Frames left in the slide-in of the lose or pass page. Leaving either of those states sets it
	 * back to 40.
	 */
	public int changeTime = 40;
	/**
	 * Frames the S_NOTICE hint stays on screen. It counts down only while the back menu is closed
	 * and is reset to 60 when the hint closes.
	 */
	public int HINT_TIME = 60;
	private Stage 	m_Stage;							// 关卡******
	/**
	 * GAMEMODE_NEW is story mode (main menu option 1). GAMEMODE_CONTINUE is the mode reached from
	 * main menu option 2 once the save records every stage as cleared. It decides how many stages
	 * the hall shows and what gets saved.
	 */
	private int 	m_GameMode;							// 模式
	private int		m_GameModeSelect;					// 新的一局或者继续游戏
	static final private int GAMEMODE_NEW = 1;
	static final private int GAMEMODE_CONTINUE = 2;
	static final private int STORY = 1;
	static final private int FREE = 2;
	
	static private final int OPTIONNUM = 4;				// 主菜单的选项
	static private final int PAGEBGTNUM = 4;			// 页面背景图片的数
	static private final int STAGENUM = 24;				// 关卡的数量					
	/**
	 * Apart from the constructor, only CSReal assigns this, and it does so after both of its
	 * switches have run.
	 */
	private int m_State;								// 当前的状态
	/**
	 * Index into m_AllPage (the MN_ constants) that S_MENU shows. m_OriPage keeps it while help,
	 * about or controls is open.
	 */
	public int m_CurPage;								// 当前选中的页面
	public int m_OriPage;								// 当前选中的页面
	/**
	 * State to return to from help, about or controls. It is not overwritten when moving between
	 * those three screens, so going back lands on the screen they were first opened from.
	 */
	private int m_OriState;


	private MyPicture[] m_Option 	= new MyPicture[OPTIONNUM];				// 主菜单中选项的图片
	private MyPicture[] m_PageBG 	= new MyPicture[PAGEBGTNUM];			// 页面背景图片

	private MyPicture[] m_Back = new MyPicture[2];

	private MyPicture m_FishBG;
	private MyPicture m_Bar;
	private MyPicture m_LoadBar;
	private MyPicture m_TimePic;							// 时间的图
	private MyPicture m_GCPic;								// 游戏控制图
	private MyPicture m_SelectPic;							// 选择图
	private MyPicture m_GameSuccesful;						// 游戏通过图
	private MyPicture Hint;									// 关卡提示图
	private MyPicture m_MainMenu;
	private MyPicture m_NewGameMenu;
	private MyPicture m_MenuBackPic;
	private MyPicture m_MenuGB;
	private MyPicture m_AboutPic;
	private MyPicture m_HelpPic;

	/**
	 * Top-left corner of the controls picture. The marker positions and click regions below are
	 * offsets from it; for example, the touch row starts at (78+54, 38+65) = (132,103).
	 */
	private Vector2D m_GCPos = new Vector2D(78.0f,38.0f);
	private Vector2D m_SelectTouchPos = new Vector2D((int)m_GCPos.m_x+57,(int)m_GCPos.m_y+75);
	private Vector2D m_SelectTrackPos = new Vector2D((int)m_GCPos.m_x+57,(int)m_GCPos.m_y+73+86);
	private Vector2D m_SelectAjustPos = new Vector2D((int)m_GCPos.m_x+57,(int)m_GCPos.m_y+39+78);

	/**
	 * One click row per control mode, each 191 pixels wide and about 41 high. The track row spans
	 * y 191 to 232.
	 */
	private MyRect m_CTouchRegion = new MyRect((int)m_GCPos.m_x+54,(int)m_GCPos.m_y+65,(int)m_GCPos.m_x+54+191,(int)m_GCPos.m_y+65+41);
	private MyRect m_CTrackRegion = new MyRect((int)m_GCPos.m_x+54,(int)m_GCPos.m_y+153,(int)m_GCPos.m_x+54+191,(int)m_GCPos.m_y+153-1+42);
	private MyRect m_CAjustRegion = new MyRect((int)m_GCPos.m_x+54,(int)m_GCPos.m_y+109,(int)m_GCPos.m_x+54+191,(int)m_GCPos.m_y+109-1+42);
	/**
	 * Covers the whole 324 by 244 panel. It is tested after the three rows, so a click anywhere
	 * else in the panel returns from the screen.
	 */
	private MyRect m_GCBackRegion = new MyRect((int)m_GCPos.m_x,(int)m_GCPos.m_y,(int)m_GCPos.m_x+324,(int)m_GCPos.m_y+244);
	
	/**
	 * The back-menu bar from y 252 to 320 is split into four click areas: controls 0–162, about
	 * 162–267, help 267–373 and quit 373–480. drawMenu tests the first three, and isOver(int,int)
	 * tests quit.
	 */
	private MyRect m_AboutRegion = new MyRect(162,252,162+105,320);
	private MyRect m_HelpRegion = new MyRect(267,252,267+106,320);
	private MyRect m_GCRegion = new MyRect(0,252,162,320);
	private MyRect m_OverRegion = new MyRect(373,252,480,320);
	
	/**
	 * Clicks in these boxes on the about screen set m_IsContactUs or m_IsMoreGame. Nothing in this
	 * class reads or resets those flags.
	 */
	private MyRect m_ContactUs = new MyRect(97,204,97+105,204+30);
	private MyRect m_MoreGame = new MyRect(266,204,266+105,204+30);
	
	public boolean m_IsContactUs = false;
	public boolean m_IsMoreGame = false;
	
	private MenuAnimation m_MAnimation;

	/**
	 * Values of m_State. looping() has a case for most of them; entering a value it has no case
	 * for leaves the loop doing nothing.
	 */
	public static final int S_LOGO = 1;
	public static final int S_MENU = 2;
	public static final int S_STAGESHOW = 3;
	public static final int S_LOADING = 4;
	public static final int S_GAMING = 5;
	public static final int S_PAUSE = 6;
	public static final int S_PASSING = 7;
	public static final int S_WIN = 8;
	public static final int S_LOSE = 9;
	public static final int S_GAMEOVER = 10;
	public static final int S_GAMEMODE = 11;
	public static final int S_GAMEMODE_MENU = 12;
	public static final int S_GAMEHALL = 13;
	public static final int S_SELECTSTAGE = 14;
	public static final int G_NEWGAMEHINT_MODE = 15;
	public static final int S_G_NEWGAMEHINT_MENU = 16;
	public static final int S_NOTICE = 17;
	public static final int S_HELP = 18;
	public static final int S_ABOUT = 19;
	public static final int S_TOUCH_TO_START = 20;
	public static final int S_GAME_CONTRAL = 21;

	/**
	 * Indices into m_AllPage, in the order createAllPage adds the pages. That method adds six
	 * pages, so only indices 0 to 5 exist in the list.
	 */
	public static final int MN_MAIN = 0;
	public static final int MN_MUSIC = 1;
	public static final int MN_BILLBORD = 2;
	public static final int MN_PAUSE = 3;
	public static final int MN_LOSE = 4;
	public static final int MN_PASSING = 5;
	public static final int MN_WIN = 6;
	public static final int MN_GAMEOVER = 7;

	public static final int KS_KEYBOARD = 0;
	public static final int KS_TOUCH = 1;
	public static final int KS_SENSOR = 2;

	// 音效编号
	public static final int CURSOR_MOVE = 1;
	/**
	 * LoadSrc loads sounds only into the slots CURSOR_MOVE, EAT, ONEBUBBLE and MANYBUBBLE.
	 */
	public static final int BUBBLE = 2;
	public static final int EAT = 3;
	public static final int GAMEBACK = 4;
	public static final int ONEBUBBLE = 5;
	public static final int MANYBUBBLE = 6;
	public static final int WIN_MUSIC = 7;

	/**
	 * Digit image sets indexed by digit value. myFishInfoShow and drawTime index m_NumType3 with
	 * charAt(i) - '0'.
	 */
	private MyPicture[] 	m_NumType1 = new MyPicture[10];
	private MyPicture[] 	m_NumType2 = new MyPicture[11];
	private MyPicture[] 	m_NumType3 = new MyPicture[10];
	private MyPicture[] 	m_CharType1 = new MyPicture[26];

	/**
	 * [0] is the empty bar, [1] is the fill that slides right with the load pace, and [2] is the
	 * bottom bar.
	 */
	private MyPicture[]	m_Loading = new MyPicture[3];

	private MyPicture	m_Select;							// 被选中的选项
	
	/**
	 * Title animation counters. The frame starts at -1, so nothing is drawn. From the 20th tick it
	 * advances every second tick and stops at 15, so the 16 pictures play once and the last one
	 * stays.
	 */
	private int				m_TouchSequ = 0;
	private int 			m_TouchFrame = -1;
	private static final int		m_ImgTMNum = 15;
	/**
	 * Sized m_ImgTMNum+1 = 16. LoadSrc loads it by adding i to R.drawable.t00, so it relies on
	 * those resource ids being consecutive.
	 */
	MyPicture[] 	m_Touch = new MyPicture[m_ImgTMNum+1];
	MyPicture[] 		m_tM_BG = new MyPicture[5];
	MyPicture[]		m_tM_Button = new MyPicture[4];
	MyPicture[]		m_tM_BtnWord = new MyPicture[19];
	MyPicture[] 		m_tM_Bar = new MyPicture[2];

	MyPicture m_TouchToStart;
	MyPicture m_AllRight;

	Page m_GameModeMenu;
	Page m_NewGameModeMenu;
	Page m_GameHallMenu;
	Page m_GameHallMenuBar;
	Page m_About;
	Page m_Help;

	Page m_ChallageBarPage;
	private MyPicture	m_ChallageBarBG;

	private MyPicture[] 	m_MainMenuOption = new MyPicture[2];				// 主菜单中的图片集合
	private MyPicture[] 	m_NewGameMenuOption = new MyPicture[3];				// 主菜单中的图片集合
	private MyPicture[]		m_GameStage = new MyPicture[STAGENUM];					// 主菜单中的图片集合
	private MyPicture[]		m_GameSelect = new MyPicture[2];
	private MyPicture[]		m_GameSelectBar = new MyPicture[3];
	private MyPicture[]		m_PauseOption = new MyPicture[5];
	private MyPicture[]		m_LoseOption  = new MyPicture[5];
	private MyPicture[]		m_MusicOption  = new MyPicture[4];
	private MyPicture[]		m_PassOption = new MyPicture[4];
	
	/**
	 * Used both to lock and post the canvas and as the monitor held while drawing.
	 */
	private SurfaceHolder		m_SH;
	private Context 		m_Context;
	public  PlatThread 	m_PT;
	private MyPicture	m_DownBar;

	private ArrayList<Page> 	m_AllPage;							// 所有的页面

	/**
	 * Starts false. The music page toggles it, and PlayBackMusic does nothing while it is false.
	 */
	public boolean m_OpenMusic;

	/**
	 * Background loader for one stage. getPace reports 0 to 100, and S_LOADING reads its picture
	 * fields once the pace reaches 100. ReleseOneStage releases it before a new one starts.
	 */
	public LoadThread 		m_LoadThread;

	/**
	 * Set to 500 on entering S_WIN and decremented once per frame. The game returns to the menu
	 * once it reaches -10.
	 */
	private int m_WinTime;

	/**
	 * Filled in LoadSrc: 0 is menu music, 1 to 6 are stage tracks, 7 plays on passing and 8 on
	 * losing.
	 */
	public MediaPlayer []	m_BackMusic;
	public static HardWare_SFX_Player 	m_Music;
	/**
	 * Soft-key touch areas tested by updateKey(float,float). They start as small boxes in the
	 * bottom corners. Entering S_PASSING or S_SELECTSTAGE replaces them with 100 by 50 corner
	 * boxes, and nothing in this class sets them back.
	 */
	public MyRect m_leftRect;
	public MyRect m_rightRect;
	
	private MyPicture 		m_Logo;

	/**
	 * Only sets up light state and opens the save. Pictures, sounds and pages are loaded later, by
	 * the first S_LOGO frame.
	 */
	public FishGame(Context context, SurfaceHolder sh, PlatThread pt)
	{	
		// 初始化设置
		m_ContrIsGravite = false;
		m_ContrIsTouched = true;
		m_Context = context;
		m_SH = sh;
		m_PT = pt;
		
		/*
		 *  读取存档
		 */
		m_MyFile = new EatFishFile("/data/data/chen.yang.eatFish/billbord.ini");
		// Created once and refilled by createStage for each stage. LoadThread, MyFish and the
		// spawn logic all read it.
		m_Stage = new Stage();
		m_CurStageNum = m_MyFile.m_MyCurData.m_StageNum;

		m_CSFrame = 0;
				
		m_AllPage = new ArrayList<Page>();

		m_Item = new ArrayList<Item>();

		m_Music = new HardWare_SFX_Player(m_Context);
		
		
		m_State = S_LOGO;
		m_OpenMusic = false;
		
		// -1 means no click yet; S_TOUCH_TO_START waits for this to change.
		m_ClickPosX = -1;
		m_ClickPosY = -1;
		
		m_MoveFrame = 0;
		m_IsTouch = false;
		m_Random = new Random();
		
		m_leftRect = new MyRect(3,291,71,314);
		m_rightRect = new MyRect(405,294,474,314);
		m_Logo = new MyPicture(m_Context,R.drawable.b_logo);
		// Nine slots for the players that LoadSrc creates.
		m_BackMusic = new MediaPlayer[9];
	}
	
	// 装载所有的图片音频资源	
	private void LoadSrc()
	{
		// Called once, from the first S_LOGO frame, and blocks that frame until every sound and
		// picture is loaded.
		m_BackMusic[0] = MediaPlayer.create(m_Context,R.drawable.a_menuback);
		m_BackMusic[1] = MediaPlayer.create(m_Context,R.drawable.a_stage01_normal);
		m_BackMusic[2] = MediaPlayer.create(m_Context,R.drawable.a_stage02_gold);
		m_BackMusic[3] = MediaPlayer.create(m_Context,R.drawable.a_stage03_hurryup);
		m_BackMusic[4] = MediaPlayer.create(m_Context,R.drawable.a_stage04_icestage);
		m_BackMusic[5] = MediaPlayer.create(m_Context,R.drawable.a_stage05_happy);
		m_BackMusic[6] = MediaPlayer.create(m_Context,R.drawable.a_stage06_takeiteasy);
		m_BackMusic[7] = MediaPlayer.create(m_Context,R.drawable.win);
		m_BackMusic[8] = MediaPlayer.create(m_Context,R.drawable.losegame);
		

		// prepare() is called on players 0 to 7. An IllegalStateException or IOException is
		// printed, and the loop goes on with the next player.
		for(int i = 0 ; i < 8 ; i++)
		{
			try {
				m_BackMusic[i].prepare();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
		}
		
		/*********************/
		/**加载音效**/
		/*********************/
		m_Music.loadSfx(R.drawable.a_btn_chose,CURSOR_MOVE);
		// Each effect is stored under the id constant it is later played with. For example, bubble
		// spawns play ONEBUBBLE and item pickups pass CURSOR_MOVE.
		m_Music.loadSfx(R.drawable.eat_snd,EAT);
		m_Music.loadSfx(R.drawable.a_bubble,ONEBUBBLE);
		m_Music.loadSfx(R.drawable.a_manububble,MANYBUBBLE);
		/*********************/
		/**加载图片**/
		/*********************/

		m_SelectPic = new MyPicture(m_Context,R.drawable.chosed);
		m_GCPic = new MyPicture(m_Context,R.drawable.gamecontrols);

		m_DownBar = new MyPicture(m_Context,R.drawable.down_bar_95_288);
		
		// The loop includes m_ImgTMNum, giving 16 pictures.
		for(int i = 0 ; i <= m_ImgTMNum ; i++)
		{
			m_Touch[i] = new MyPicture(m_Context,R.drawable.t00+i);
		}
		m_TouchToStart = new MyPicture(m_Context,R.drawable.touchtostart);
		m_AllRight = new MyPicture(m_Context,R.drawable.allright);
		
		m_MenuBackPic = new MyPicture(m_Context,R.drawable.menu_back);

		m_AboutPic = new MyPicture(m_Context,R.drawable.aboutus);
		m_HelpPic = new MyPicture(m_Context,R.drawable.help);

		m_GameSuccesful = new MyPicture(m_Context,R.drawable.lastmovie);
		
		Hint = new MyPicture(m_Context,R.drawable.notice);
		
		m_TimePic = new MyPicture(m_Context,R.drawable.time);
		// Eleven pictures make up the time animation that TimeInfo plays beside the countdown.
		MyPicture[] temp = new MyPicture[11];
		for(int i = 0 ; i < 11 ; i++)
		{
			temp[i] = new MyPicture(m_Context,R.drawable.time0+i);
		}

		m_TimeInfo = new TimeInfo(temp);
		
		MyPicture m_tM_BGCut = new MyPicture(m_Context,R.drawable.m_interfaceall);
		// The first cutPic argument is the number of pieces, which matches the indices used later.
		// m_tM_BtnWord, for example, is cut into 21 pieces and read up to index 20, which replaces
		// the 19-slot array it was declared with.
		m_tM_BG = m_tM_BGCut.cutPic(5, 260, 320);
		
		MyPicture m_tM_ButtonCut = new MyPicture(m_Context,R.drawable.m_button);
		m_tM_Button = m_tM_ButtonCut.cutPic(4, 96, 32);
		
		MyPicture m_tM_BtnWordCut  = new MyPicture(m_Context,R.drawable.m_buttonword);
		m_tM_BtnWord = m_tM_BtnWordCut.cutPic(21, 64, 32);
		
		MyPicture m_tM_BarCut = new MyPicture(m_Context,R.drawable.m_bar);
		m_tM_Bar = m_tM_BarCut.cutPic(2, 480, 66);
		
		m_MenuGB = new MyPicture(m_Context,R.drawable.b_scene04_bg);
		// The animated menu background draws over m_MenuGB and runs on every menu screen through
		// Logic and Render.
		m_MAnimation = new MenuAnimation(m_Context,m_MenuGB);
		
		m_Bar = new MyPicture(m_Context,R.drawable.r_bar);
		m_FishBG = new MyPicture(m_Context,R.drawable.r_fishbg);
		m_LoadBar = new MyPicture(m_Context,R.drawable.r_loading_bar);

		// Button-word pieces 13 to 16 are the four main menu options, in menu order.
		m_Option[0] = m_tM_BtnWord[13];
		m_Option[1] = m_tM_BtnWord[14];
		m_Option[2] = m_tM_BtnWord[15];
		m_Option[3] = m_tM_BtnWord[16];
		
		m_Select = new MyPicture(m_Context,R.drawable.r_gamemenu_cusor);
		
		// Slot 1 is a separate pause/lose background. The pause and lose pages share it.
		m_PageBG[0] = m_tM_BG[1];
		m_PageBG[1] = new MyPicture(m_Context, R.drawable.m_pauselose_surface);
		m_PageBG[2] = m_tM_BG[3];
		m_PageBG[3] = m_tM_BG[4];
		
		m_Loading[0] = new MyPicture(m_Context, R.drawable.m_loading_01);
		m_Loading[1] = new MyPicture(m_Context, R.drawable.m_loading_02);
		m_Loading[2] = m_tM_Bar[1];

		// 暂停界面
		m_PauseOption[0] = m_tM_BtnWord[10];
		m_PauseOption[1] = m_tM_BtnWord[11];
		m_PauseOption[2] = m_tM_BtnWord[19];
		m_PauseOption[3] = m_tM_BtnWord[6];
		m_PauseOption[4] = new MyPicture(m_Context,R.drawable.m_pause_word);

		//音乐设置
		m_MusicOption[0] = m_tM_BtnWord[7];
		m_MusicOption[1] = m_tM_BtnWord[5];
		m_MusicOption[2] = new MyPicture(m_Context,R.drawable.m_set_option);
		m_MusicOption[3] = new MyPicture(m_Context,R.drawable.m_set_soundsign);
		
		// 游戏失败
		m_LoseOption[0] = m_tM_BtnWord[18];
		m_LoseOption[1] = m_tM_BtnWord[20];
		m_LoseOption[2] = m_tM_BtnWord[17];
		m_LoseOption[3] = m_tM_BtnWord[9];
		m_LoseOption[4] = new MyPicture(m_Context,R.drawable.m_lose_word);
		
		// 游戏通过
		m_PassOption[0] = m_tM_Button[1];
		m_PassOption[1] = m_tM_Button[2];
		m_PassOption[3] = new MyPicture(m_Context,R.drawable.m_pass_bar02);
		m_Back[0] = m_tM_Button[0];
		m_Back[1] = m_tM_BtnWord[3];

		MyPicture m_tNum_Big_BlueCut = new MyPicture(m_Context,R.drawable.num_big_blue);
		MyPicture m_tNum_Big_Blue[] = m_tNum_Big_BlueCut.cutPic(10, 8, 9);
		
		MyPicture m_tNum_SmallCut = new MyPicture(m_Context,R.drawable.num_small);
		MyPicture m_tNum_Small[] = m_tNum_SmallCut.cutPic(11, 5, 7);
		
		MyPicture m_tNum_Big_YellowCut = new MyPicture(m_Context,R.drawable.num_big_yellow);
		MyPicture m_tNum_Big_Yellow[] = m_tNum_Big_YellowCut.cutPic(10, 7, 9);

		for(int i = 0 ; i < 10 ; i++)
		{
			// m_NumType2[d] is small-strip piece d+1 for digits 0 to 9, and piece 0 is placed at
			// index 10 afterwards.
			m_NumType1[i]  = m_tNum_Big_Blue[i];
			m_NumType2[i]  = m_tNum_Small[i+1];
			m_NumType3[i]  = m_tNum_Big_Yellow[i];
		}
		
		m_NumType2[10]   = m_tNum_Small[0];
		
		MyPicture m_tCharCut = new MyPicture(m_Context,R.drawable.char1);
		MyPicture m_tChar[] = m_tCharCut.cutPic(26, 16, 16);
		for( int i = 0 ; i < 26 ; i++)
		{
			m_CharType1[i]  = m_tChar[i];
		}
	}

	// 创建所有的页面
	private void createAllPage()
	{
		// Pages are added in MN_ order so that m_AllPage.get(MN_x) finds them. Reordering these
		// blocks would break every such lookup and setCurPage's index-based replace.
		Page page;
		// 初始化主菜单的页面
		page = new Page(m_PageBG[0],0,0,Page.T_SINGLESELECT,m_Option[0],m_Select,0,0);
		page.addOption(m_Option[0], 102, 119);
		page.addOption(m_Option[1], 104, 162);
		page.addOption(m_Option[2],  115, 203);
		page.addOption(m_Option[3],  121, 239);
		m_AllPage.add(page);
		
		// 初始化音乐设置
		page = new Page(m_PageBG[3],0,0,Page.T_SINGLESELECT,m_MusicOption[0],m_Select,4,3);
		page.addOption(m_MusicOption[0], 99, 121);
		page.addOption(m_MusicOption[1], 101, 167);
		page.addOption(m_MusicOption[2], 75, 123);
		page.addOption(m_MusicOption[3], 75, 128);
		m_AllPage.add(page);

		// 初始化计分栏
		page = new Page(m_PageBG[2],0,0,Page.T_NOSELECT,m_Option[0],m_Select,0,0);
		page.addChar(m_CharType1);
		page.addNum(m_NumType1);
		page.addNum(m_NumType2);
		page.addExitPic(m_Back[0], 100, 200);
		page.addExitPic(m_Back[1], 100, 200);
		m_AllPage.add(page);
		
		// 初始化暂停界面
		page = new Page(m_PageBG[1],0,0,Page.T_SINGLESELECT,m_PauseOption[0],m_Select,3,2);
		page.addOption(m_PauseOption[0], 87, 139);
		page.addOption(m_PauseOption[1], 87, 139);
		page.addOption(m_PauseOption[2], 87, 172);
		page.addOption(m_PauseOption[3], 87, 172);
		page.addOption(m_PauseOption[4], 82, 83);
		m_AllPage.add(page);
		
		page = new Page(m_PageBG[1],0,0,Page.T_SINGLESELECT,m_LoseOption[0],m_Select,5,2);
		page.addOption(m_LoseOption[0], 87, 133);
		page.addOption(m_LoseOption[1], 87, 133);
		page.addOption(m_LoseOption[2], 87, 164);
		page.addOption(m_LoseOption[3], 87, 164);
		page.addOption(m_LoseOption[4], 71, 87);
		m_AllPage.add(page);
		
		// Only the digit set is added here. Options and strings are added in CSReal each time
		// S_PASSING is entered.
		page = new Page(m_PageBG[2],0,0,Page.T_SINGLESELECT,m_PassOption[0],m_Select,6,4);
		page.addNum(m_NumType1);
		m_AllPage.add(page);
		
	}
	
	public int getState()
	{
		return m_State;
	}
	
	public void updateKeyState(int key)
	{
		m_KeyState = key;
	}
	
	/**
	 * Direction and confirm flags are replaced wholesale. Back flips only when its argument is
	 * true, so passing false keeps the menu open or closed as it was.
	 */
	public void updateKey(boolean UP,boolean DOWN,boolean LEFT,boolean RIGHT,boolean ENTER,boolean MENU_BACK)
	{
		this.UP = UP;
		this.DOWN = DOWN;
		this.LEFT = LEFT;
		this.RIGHT = RIGHT;
		this.ENTER = ENTER;
		if(MENU_BACK)
		{
			this.MENU_BACK = !this.MENU_BACK;
		}
	}
	
	public void updateKey(boolean MENU_LEFT,boolean MENU_RIGHT)
	{
		this.MENU_LEFT = MENU_LEFT;
		this.MENU_RIGHT = MENU_RIGHT;
	}

	private void SetMenuSelect(boolean left,boolean right)
	{
		MENU_LEFT = left;
		MENU_RIGHT = right;
	}

	/**
	 * Stores into static fields, which manageKey reads in touch-control mode.
	 */
	public void setDown(int x,int y)
	{
		m_DownX = x;
		m_DownY = y;
	}
	
	/**
	 * manageKey reads these only in gravity mode, where readings within ±1 are ignored.
	 */
	public void updateKey(float x,float y,float z)					// 根据重力感应修改方向信息
	{
		m_GraviteX = x;
		m_GraviteY = y;
		m_GraviteZ = z;
	}
	
	/**
	 * Besides storing the click, sets the soft keys from the corner rectangles. A touch outside
	 * both clears both. With the starting boxes, (20,300) lies in m_leftRect, so MENU_LEFT becomes
	 * true.
	 */
	public void updateKey(float x,float y)							// 根据触摸屏的状态修改方向信息
	{
		
		m_ClickPosX = (int) x;
		m_ClickPosY = (int) y;
		boolean left = false;
		boolean right = false;
		if(m_leftRect.isContain(m_ClickPosX, m_ClickPosY))
		{
			left = true;
		}
		if(m_rightRect.isContain(m_ClickPosX,m_ClickPosY))
		{
			right = true;
		}
		SetMenuSelect(left, right);
	}
	
	/**
	 * (x,y) is the drag start and (z,k) the current point. manageKey turns their difference into
	 * fish speed.
	 */
	public void updateKey(float x,float y,float z,float k)							// 根据触摸屏的状态修改方向信息
	{
		// 获得触摸位置
		m_OriginalX = (int)x;
		m_OriginalY = (int)y;
		m_CurrentX = (int)z;
		m_CurrentY = (int)k;
	}

	/**
	 * Adds trackball motion. During play, a move against the current sign flips the stored value
	 * instead of adding to it, so a reversal takes effect at once. In menus, each whole unit is
	 * turned into one key press, added to the D-pad keys, and taken off. For example, 0.6 + 0.7 =
	 * 1.3 sets RIGHT and leaves 0.3.
	 */
	public void AddTrack(float x,float y)
	{
		if(m_State == S_GAMING)
		{
			boolean t = false;
			// Example: with m_TrackX = 3, a move of -0.5 gives -3, not 2.5.
			if(m_TrackX > 0 && x < 0)
			{
				m_TrackX = -m_TrackX;
				t = true;
			}
			if(m_TrackX < 0 && x > 0)
			{
				m_TrackX = -m_TrackX;
				t = true;
			}
			if(!t)
				m_TrackX += x;
			
			t = false;
			if(m_TrackY > 0 && y < 0)
			{
				m_TrackY = -m_TrackY;
				t = true;
			}
			if(m_TrackY < 0 && y > 0)
			{
				m_TrackY = -m_TrackY;
				t = true;
			}
			if(!t)
				m_TrackY += y;
		}
		else
		{
			m_TrackX += x;
			m_TrackY += y;
			// Each call turns at most one unit per direction into a key. A large move such as 2.4
			// therefore leaves 1.4 for later calls, and the key flag stays true until updateKey
			// overwrites it.
			if(m_TrackX >= 1)
			{
				RIGHT = true;
				m_TrackX-=1;
			}
			if(m_TrackX <= -1)
			{
				LEFT = true;
				m_TrackX+=1;
			}
			if(m_TrackY >= 1)
			{
				DOWN = true;
				m_TrackY -= 1;
			}
			if(m_TrackY <= -1)
			{
				UP = true;
				m_TrackY+=1;
			}
		}
	}
	
	/**
	 * Valid only while a stage fish exists. Entering S_MENU sets m_MyFish to null.
	 */
	public int getMyFishScore()
	{
		return m_MyFish.m_Score;
	}
	
	// 管理按钮检测
	private void manageKey()
	{
		// Needs createStage to have run, which stores m_MyFish at index 0.
		MyFish temp = (MyFish)m_Fish[0];
		
		// Input is ignored outside play, while the fish is dead, and while its shock, dizzy or
		// prod counter is above zero, so those effects keep their own motion.
		if(m_State != S_GAMING || temp.m_State == Fish.S_DIE ||
				temp.m_BeShock > 0 ||
				temp.m_Dizzy > 0 ||
				temp.m_Prod > 0)
			return;
		
		// A tilt beyond ±1 on an axis sets that speed component to six times the fish's speed
		// size, with the tilt's sign. Inside ±1 the component is left unchanged, so the fish keeps
		// drifting. Example: speed size 2 and x tilt 3 give m_Speed.m_x = 12.
		if(m_ContrIsGravite)
		{
			if(m_GraviteX > 1)
			{
				temp.m_Speed.m_x = temp.getSpeedSize()*6;
			}
			else if(m_GraviteX < -1)
			{
				temp.m_Speed.m_x = -temp.getSpeedSize()*6;
			}
			
			if(m_GraviteY > 1)
			{
				temp.m_Speed.m_y = temp.getSpeedSize()*6;
			}
			else if(m_GraviteY < -1)
			{
				temp.m_Speed.m_y = -temp.getSpeedSize()*6;
			}
			// m_GreenCruel reverses the controls. Each axis worked out above is negated; an axis
			// in the dead zone is left as it is.
			if(temp.m_GreenCruel > 0)
			{
				if(Math.abs(m_GraviteX) > 1)
					temp.m_Speed.m_x = -temp.m_Speed.m_x;
				if(Math.abs(m_GraviteY) > 1)
					temp.m_Speed.m_y = -temp.m_Speed.m_y;
			}
		}
		else if(m_ContrIsTouched)
		{
			// Steers toward the touch point. The vector from the centre of the fish's eat region
			// to the point is normalised, scaled to six times the speed size, and each component
			// is clamped to the remaining distance so the fish stops on the point instead of
			// passing it.
			if(m_DownX > 0 && m_DownY > 30)
			{
				float speedSize = temp.getSpeedSize()*6;
				MyRect r = new MyRect();
				temp.getBeEatRegion(r);
				float x = r.m_Left + (r.m_Right-r.m_Left)/2;
				float y = r.m_Top + (r.m_Bottom-r.m_Top)/2;
				Vector2D d = new Vector2D();
				float downx = m_DownX;
				float downy = m_DownY;
				// Reversed control mirrors the touch point around the fish.
				if(temp.m_GreenCruel > 0)
				{
				 // Example: a fish centre x of 100 and a touch at x 130 give downx = 70, so the
				 // fish heads left.
				 downx = 2*x - m_DownX;
				 downy = 2*y - m_DownY;
				}
				d.m_x = downx - x;
				d.m_y = downy - y;
				d.Nomalize(d);
				d.multiply(d, speedSize);
				
				// Example with speed size 2 (length 12): a target 5 right and 100 down gives about
				// (0.6, 12.0), left as is. A target 3 right and 4 down gives (7.2, 9.6), clamped
				// to (3, 4).
				if(d.m_x > 0)
				{
					if(d.m_x > (downx - x))
						d.m_x = (downx - x);
				}
				else
				{
					if(d.m_x < (downx - x))
						d.m_x = (downx - x);
				}
				if(d.m_y > 0)
				{
					if(d.m_y > (downy - y))
						d.m_y = (downy - y);
				}
				else
				{
					if(d.m_y < (downy - y))
						d.m_y = (downy - y);
				}
				temp.m_Speed.m_x = d.m_x;
				temp.m_Speed.m_y = d.m_y;
			}
		}
		else
		{
			
			// 处理触摸
			if(m_OriginalX != -1)
			{
				m_MoveFrame++;
				if(m_MoveFrame == 3)
				{
					m_MoveFrame = 0;
					m_IsTouch = true;
					Vector2D speed = new Vector2D(m_CurrentX - m_OriginalX,m_CurrentY - m_OriginalY);
					speed.div(speed, 20);
					if(temp.m_GreenCruel > 0)
					{
						speed.m_x = -speed.m_x;
						speed.m_y = -speed.m_y;
					}
					temp.changeSpeed(speed.m_x,speed.m_y);
				}
			}
			else 
			{
				// Resetting here makes a new drag wait the full three frames.
				m_MoveFrame = 0;
			}
			Vector2D sp = new Vector2D(m_TrackX,m_TrackY);
			// 处理摇杆
			if(!(sp.length() < 1))
			{
			// 根据摇杆移动量与屏幕方向修改鱼的方向
				sp.Nomalize(sp);
				m_TrackX -= sp.m_x;
				m_TrackY -= sp.m_y;
				Vector2D KeySpeed = new Vector2D(sp.m_x,sp.m_y);
				KeySpeed.m_x *= temp.getSpeedSize()*3;
				KeySpeed.m_y *= temp.getSpeedSize()*3;
				boolean t = false;
				// Per axis, a push against the current motion flips the speed at once. A push
				// along the motion is added unless the sum would pass ten times the speed size, in
				// which case that push is dropped. Example: speed size 1, m_Speed.m_x = 9 and a
				// push of 3 give 12 > 10, so x is unchanged.
				if(temp.m_Speed.m_x > 0 && KeySpeed.m_x < 0)
				{
					temp.m_Speed.m_x = -temp.m_Speed.m_x;
					t = true;
				}
				if(temp.m_Speed.m_x < 0 && KeySpeed.m_x > 0)
				{
					temp.m_Speed.m_x = -temp.m_Speed.m_x;
					t = true;
				}
				if(!t)
				{
					if(temp.m_Speed.m_x + KeySpeed.m_x > 10 * temp.getSpeedSize())
					{
						KeySpeed.m_x = 0;
					}
					else
					{
						if(temp.m_Speed.m_x + KeySpeed.m_x < -10 * temp.getSpeedSize())
						{
							KeySpeed.m_x = 0;
						}
					}
					temp.m_Speed.m_x += KeySpeed.m_x;
				}
	
				t = false;
				if(temp.m_Speed.m_y > 0 && KeySpeed.m_y < 0)
				{
					temp.m_Speed.m_y = -temp.m_Speed.m_y;
					t = true;
				}
				if(temp.m_Speed.m_y < 0 && KeySpeed.m_y > 0)
				{
					temp.m_Speed.m_y = -temp.m_Speed.m_y;
					t = true;
				}
				if(!t)
				{
					if(temp.m_Speed.m_y + KeySpeed.m_y > 10 * temp.getSpeedSize())
					{
						KeySpeed.m_y = 0;
					}
					else
					{
						if(temp.m_Speed.m_y + KeySpeed.m_y < -10 * temp.getSpeedSize())
						{
							KeySpeed.m_y = 0;
						}
					}
					temp.m_Speed.m_y += KeySpeed.m_y;
				}
				
				// Here reversed control negates the fish's resulting speed, not the push.
				if(temp.m_GreenCruel > 0)
				{
					temp.m_Speed.m_x = -temp.m_Speed.m_x;
					temp.m_Speed.m_y = -temp.m_Speed.m_y;
				}
			}
		}
	}
	
	// 显示挑战模式中该关卡的最佳成绩
	private void challageDataRender(int nStageIndex,Canvas gr)
	{
		// nStageIndex is 1-based. m_MinTime is stored by writePassData as frames / 20 and split
		// into minutes and seconds, so 135 shows as 2 and 15.
		int nBestScore = m_MyFile.m_MyChallengeMode[nStageIndex-1].m_MaxScore;
		int nBestTime = m_MyFile.m_MyChallengeMode[nStageIndex-1].m_MinTime;
		int nBestTimeFen = nBestTime/60;
		int nBestTimeMiao = nBestTime%60;
		// The strings are added on the first call and updated in place afterwards, keeping slot 0
		// for score, 1 for minutes and 2 for seconds.
		if(m_ChallageBarPage.getStringLength() == 0)
		{
			m_ChallageBarPage.addString("" + nBestScore, 76, 9);
			m_ChallageBarPage.addString("" + nBestTimeFen, 76, 25);
			m_ChallageBarPage.addString("" + nBestTimeMiao, 96, 25);
		}
		else
		{
			m_ChallageBarPage.setString(0, "" + nBestScore, 76, 9);
			m_ChallageBarPage.setString(1, "" + nBestTimeFen, 76, 25);
			m_ChallageBarPage.setString(2, "" + nBestTimeMiao, 96, 25);
		}
		m_ChallageBarPage.render(gr);
	}
	
	/**
	 * Called once per frame. Each case locks the canvas, draws inside synchronized(m_SH), and
	 * posts in finally only when a canvas was obtained. Most cases end with Cushion so the curtain
	 * covers everything.
	 */
	public void looping()
	{
		Canvas m_gr = null;
		switch(m_State)
		{
		// The logo is posted before the blocking load and the 2-second sleep, so it stays on
		// screen during them. S_TOUCH_TO_START is not a curtain target, so the switch applies at
		// once and the load runs once.
		case S_LOGO:
			try {
				// 	获得画图Canvas
				m_gr = m_SH.lockCanvas(null);
				synchronized (m_SH) {
					m_gr.drawARGB(255, 255, 255, 255);
					m_Logo.drawPic(m_gr,130,99,130+m_Logo.getWidth(),99+m_Logo.getHeight());
					Cushion(m_gr);
				}
			} finally {
				if (m_gr != null) {
					m_SH.unlockCanvasAndPost(m_gr);
				}
			}
			if(!m_isBegin && !m_isOver)
			{
				LoadSrc();
				createAllPage();
				try {
					PlatThread.sleep(2000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				this.changeState(S_TOUCH_TO_START);
			}
		break;
		case S_TOUCH_TO_START:
			try {
				m_TouchSequ++;
				if(m_TouchSequ >= 20 )
				{
					if((m_TouchSequ % 2) == 0)
					{
						m_TouchFrame++;
						if(m_TouchFrame > 15)
							m_TouchFrame = 15;
					}
				}
				// 	获得画图Canvas
				m_gr = m_SH.lockCanvas(null);
				synchronized (m_SH) {
					drawBG(m_gr);
					m_MAnimation.Render(m_gr);
					if(m_TouchFrame >= 0)
						m_Touch[m_TouchFrame].drawPic(m_gr,85,40,395,155);
				
					m_AllRight.drawPic(m_gr,60,293,420,306);

					// The prompt blinks on a 7-tick cycle: it is drawn when m_TouchSequ % 7 is 3
					// to 6 and hidden for 0 to 2.
					if((m_TouchSequ%7) >= 3)
					{
						m_TouchToStart.drawPic(m_gr,182,233,298,246);
					}
				
					Cushion(m_gr);
				}
			} finally {
				if (m_gr != null) {
					m_SH.unlockCanvasAndPost(m_gr);
				}
			}
			
			// Any touch leaves for the menu through a curtain. The transition guard stops the
			// request being repeated every frame while the curtain closes.
			if(m_ClickPosX == -1)
			{
				m_MAnimation.Logic();
			}
			else
			{
				if(!m_isBegin && !m_isOver)
				{
					this.changeState(S_MENU);
				}
			}
		break;
		case S_MENU:
			if(m_CurPage == MN_MAIN)
			{
				Page mainPage 				= m_AllPage.get(MN_MAIN);
				try {
					// 	获得画图Canvas
					m_gr = m_SH.lockCanvas(null);
					synchronized (m_SH) {
						// 渲染主菜单
						drawBG(m_gr);
						m_MAnimation.Render(m_gr);
						mainPage.render(m_gr);
						m_DownBar.drawPic(m_gr, 62, 283, 62+m_DownBar.getWidth(), 283 + m_DownBar.getHeight());
						// 渲染控制菜单
						drawMenu(m_gr);
					Cushion(m_gr);
					}
					
				} finally {
					if (m_gr != null) {
						m_SH.unlockCanvasAndPost(m_gr);
					}
				}
				
				// Options are 1-based. The selection is read only after the page reports exit and,
				// once acted on, is set back to 1.
				if(mainPage.isExit())
				{
					//选择项
					if(!m_isOver  && !m_isBegin)
					{
						int iSelect = mainPage.getSingleCurOption();
						switch(iSelect)
						{
							case 1: 									// 故事模式
								m_GameMode = GAMEMODE_NEW;
								this.changeState(S_GAMEMODE);
								break;
							case 2: 									// 无尽模式
								// The second mode opens the stage hall only after the save records
								// every stage as cleared. Otherwise S_NOTICE shows a hint for
								// HINT_TIME frames.
								if(m_MyFile.isCrossAllStage())
								{
									m_GameMode = GAMEMODE_CONTINUE;
									this.changeState(S_GAMEHALL);
								}
								else
								{
									this.changeState(S_NOTICE);
								}
								break;
							case 3: 									// 音乐设置
								this.setCurPage(MN_MUSIC);
								break;
							case 4: 									// 退出游戏
								this.changeState(S_GAMEOVER);
								break;
						}
						mainPage.setCurOption(1);
					}
				}
				else
				{		
					// With the back menu open, input and animation stop but the page is still
					// drawn.
					if(!MENU_BACK){
						m_MAnimation.Logic();
						mainPage.manageKey(UP,DOWN,false, false, ENTER, m_ClickPosX,m_ClickPosY,false);
					}
				}
			}
			else if(m_CurPage == MN_MUSIC)
			{
				Page musicPage = m_AllPage.get(MN_MUSIC);
				// Option 1 toggles music, updates the page's indicator and starts or pauses audio.
				// Option 2 returns to the main page. No frame is drawn on the exit frame, because
				// drawing happens only in the else branch.
				if(musicPage.isExit())
				{
					musicPage.Rebord();
					int iSelect = musicPage.getSingleCurOption();
					if(iSelect==1)
					{
						m_OpenMusic = !m_OpenMusic;
						musicPage.setMusic(m_OpenMusic);
						if(!m_OpenMusic)
						{
							StopMusic();
						}else
						{
							OpenMusic();
						}
					}else if(iSelect == 2)
					{
						setCurPage(MN_MAIN);
					}
				}
				else
				{
					if(!MENU_BACK){
						musicPage.manageKey(UP,DOWN,false, false, ENTER, m_ClickPosX,m_ClickPosY,true);
						m_MAnimation.Logic();
					}
					try {
						// 	获得画图Canvas
						m_gr = m_SH.lockCanvas(null);
						synchronized (m_SH) {
							drawBG(m_gr);
							m_MAnimation.Render(m_gr);
							musicPage.render(m_gr);
							// 渲染控制菜单
							drawMenu(m_gr);
						Cushion(m_gr);
						}
					
					} finally {
						if (m_gr != null) {
							m_SH.unlockCanvasAndPost(m_gr);
						}
					}
				}
			}
			else if(m_CurPage == MN_BILLBORD)
			{
				Page bordPage = m_AllPage.get(MN_BILLBORD);
				if(bordPage.isExit())
				{
					this.setCurPage(MN_MAIN);
				}
				else
				{
				bordPage.manageKey(UP,DOWN,false, false, ENTER, m_ClickPosX,m_ClickPosY,false);
				try {
					// 	获得画图Canvas
					m_gr = m_SH.lockCanvas(null);
					synchronized (m_SH) {
						drawBG(m_gr);
						bordPage.render(m_gr);
					Cushion(m_gr);
					}
				} finally {
					if (m_gr != null) {
						m_SH.unlockCanvasAndPost(m_gr);
					}
				}
				}
			}
		break;

		// Runs for one frame. It refills m_Stage, starts the loader, selects the stage in the hall
		// page shown behind the loading bar, and moves straight to S_LOADING.
		case S_STAGESHOW:			// 创建关卡
			createStage(m_CurStageNum);

			m_GameHallMenu.setCurOption(m_CurStageNum);
			this.changeState(S_LOADING);
		break;
		
		// Draws the hall with a progress bar while the loader runs. On the first frame with pace
		// 100 it builds every stage object in one go and enters play.
		case S_LOADING:
			try {
				// 	获得画图Canvas
				m_gr = m_SH.lockCanvas(null);
				synchronized (m_SH) {
					// 渲染主菜单
					drawBG(m_gr);
					m_MAnimation.Render(m_gr);
					m_GameHallMenu.render(m_gr);
					m_GameHallMenuBar.render(m_gr);
					loadingDraw(m_LoadThread.getPace(), m_gr);

					drawMenu(m_gr);
					Cushion(m_gr);
				}
			} finally {
				if (m_gr != null) {
					m_SH.unlockCanvasAndPost(m_gr);
				}
			}
			// 如果加载完毕
			if( m_LoadThread.getPace() <100)
			{
				m_MAnimation.Logic();
			}
			else 														// 准备要开始游戏
			{
				if(!m_isOver  && !m_isBegin)
				{
				if(m_CurScene != null)
				{
					m_CurScene.reCreate(m_LoadThread.m_BackScene,m_Stage.m_Drag);
				}
				else
					m_CurScene = new Scene(m_LoadThread.m_BackScene,m_Stage.m_Drag);
				
				for(int i = 0 ; i < m_Stage.m_FontPicNum ; i++)
				{
					m_CurScene.addFront((int)m_Stage.m_FontPos[i].m_x, (int)m_Stage.m_FontPos[i].m_y,
							m_LoadThread.m_FontScene[i]);
				}
				
				// Gold fish need the player and the scene, so they are made after both.
				for(int i = 0 ; i < m_Stage.m_GoldFishNum ; i++)
				{
					m_GoldFish[i] = new GoldFish(m_MyFish,m_CurScene);
					m_GoldFish[i].initPicture(m_LoadThread.m_GoldSwim,m_LoadThread.m_GoldTurn,m_LoadThread.m_GoldThrow);
				}
				
				MyPicture[] bubble = new MyPicture[1];
				bubble[0] = new MyPicture(m_Context,R.drawable.fx_bubble_d0);

				for(int i = 0 ; i < m_Stage.m_BubbleNum ; i++)
				{
					m_Bubble[i] = new Bubble(bubble,m_CurScene,m_Context);
				}
				
				m_MyFish.initResource(m_LoadThread.m_MyFishTurn, m_LoadThread.m_MyFishIdle, m_LoadThread.m_MyFishSwim,
						m_LoadThread.m_MyFishEat, m_LoadThread.m_FishDizzy, m_LoadThread.m_FishLoricae,m_LoadThread.m_AddScorePic,
						m_Fish,m_NPC);

				// The bounds passed to the fish are the scene rectangle: its position plus its
				// width and height.
				m_MyFish.initData(m_Stage.m_Drag,new MyRect(m_CurScene.getX(),
						m_CurScene.getY(),
						m_CurScene.m_Width + m_CurScene.getX(),
						m_CurScene.m_Height + m_CurScene.getY()),
						m_Stage);

				// Enemies fill m_Fish from index 1 in four groups, each tagged with its level. The
				// four counts are expected to add up to m_EnemyFishNum, since logic and render
				// visit every slot.
				int index = 1;
				for(int i = 0 ; i < m_Stage.m_EFOneNum ; i++)
				{
					m_Fish[index++] = new EnemyFish(m_Stage.m_EnemyFishOne,m_Stage.m_EFOneLifeNum,m_CurScene,
							m_LoadThread.m_EnOneFishTurn,m_LoadThread.m_EnOneFishIdle,m_LoadThread.m_EnOneFishSwim,m_LoadThread.m_EnOneFishEat,m_LoadThread.m_FishDizzy,m_Fish,m_NPC,Fish.LVL_MIN);
				}
				for(int i = 0 ; i < m_Stage.m_EFTwoNum ; i++)
					m_Fish[index++] = new EnemyFish(m_Stage.m_EnemyFishTwo,m_Stage.m_EFTwoLifeNum,m_CurScene,
							m_LoadThread.m_EnTwoFishTurn,m_LoadThread.m_EnTwoFishIdle,m_LoadThread.m_EnTwoFishSwim,m_LoadThread.m_EnTwoFishEat,
							m_LoadThread.m_FishDizzy,m_Fish,m_NPC,Fish.LVL_MIDDLE);
				for(int i = 0 ; i < m_Stage.m_EFThreeNum ; i++)
					m_Fish[index++] = new EnemyFish(m_Stage.m_EnemyFishThree,m_Stage.m_EFThreeLifeNum,m_CurScene,
							m_LoadThread.m_EnThreeFishTurn,m_LoadThread.m_EnThreeFishIdle,m_LoadThread.m_EnThreeFishSwim,m_LoadThread.m_EnThreeFishEat,
							m_LoadThread.m_FishDizzy,m_Fish,m_NPC,Fish.LVL_MAX);
				for(int i = 0 ; i < m_Stage.m_SuperFishNum ; i++)
					m_Fish[index++] = new EnemyFish(m_Stage.m_SuperFishType,m_Stage.m_SuperFishLifeNum,m_CurScene,
							m_LoadThread.m_SuperFishTurn,m_LoadThread.m_SuperFishIdle,m_LoadThread.m_SuperFishSwim,m_LoadThread.m_SuperFishEat,
							m_LoadThread.m_FishDizzy,m_Fish,m_NPC,Fish.LVL_SUPER);

				// index is where the next NPC group starts. numLoad picks the loader's picture set
				// and moves on only for types the stage has, so the lists hold one set per present
				// type, in this order. Example: 0 medusas and 2 torpedoes put torpedoes in slots 0
				// and 1 using set 0.
				index = 0;
				int numLoad = 0;
				for(int i = 0 ; i < m_Stage.m_MedusaNum ; i++)
				{
					m_NPC[index + i] = new NPC(m_CurScene,NPC.T_MEDUSA,
							m_LoadThread.m_NPCPreEat.get(numLoad),
							m_LoadThread.m_NPCEat.get(numLoad),
							m_LoadThread.m_NPCSwim.get(numLoad));
				}
				if(m_Stage.m_MedusaNum > 0)
				{
					numLoad++;
					index += m_Stage.m_MedusaNum;
				}

				for(int i = 0 ; i < m_Stage.m_TorpedoNum ; i++)
				{
					m_NPC[index + i] = new NPC(m_CurScene,NPC.T_TORPEDO,
							m_LoadThread.m_NPCPreEat.get(numLoad),
							m_LoadThread.m_NPCEat.get(numLoad),
							m_LoadThread.m_NPCSwim.get(numLoad));
				}
				if(m_Stage.m_TorpedoNum > 0)
				{
					numLoad++;
					index += m_Stage.m_TorpedoNum;
				}

				for(int i = 0 ; i < m_Stage.m_CuttleNum ; i++)
				{
					m_NPC[index + i] = new NPC(m_CurScene,NPC.T_CUTTLE,
							m_LoadThread.m_NPCPreEat.get(numLoad),
							m_LoadThread.m_NPCEat.get(numLoad),
							m_LoadThread.m_NPCSwim.get(numLoad));
				}
				if(m_Stage.m_CuttleNum > 0)
				{
					numLoad++;
					index += m_Stage.m_CuttleNum;
				}
				
				for(int i = 0 ; i < m_Stage.m_VenNum ; i++)
				{
					m_NPC[index + i] = new NPC(m_CurScene,NPC.T_VEN,
							m_LoadThread.m_NPCPreEat.get(numLoad),
							m_LoadThread.m_NPCEat.get(numLoad),
							m_LoadThread.m_NPCSwim.get(numLoad));
				}
				if(m_Stage.m_VenNum > 0)
				{
					numLoad++;
					index += m_Stage.m_VenNum;
				}
				
				
				// Items follow the same scheme: numLoad restarts at 0 and advances only for item
				// types present, in the order listed.
				numLoad = 0;
				for(int i = 0 ; i < m_Stage.m_StartfishNum ; i++)	// 加海星
				{
					Item temp = new Item(Item.T_STARFISH,m_CurScene,1,m_LoadThread.m_Item.get(numLoad),m_Context);
					m_Item.add(temp);
				}
				if(m_Stage.m_StartfishNum > 0)			// 如果有开始海星
					numLoad++;

				for(int i = 0 ; i < m_Stage.m_ScoreAddNum ; i++)	// 加双倍积分
				{
					Item temp = new Item(Item.T_SCOREDOUBLE,m_CurScene,1,m_LoadThread.m_Item.get(numLoad),m_Context);
					m_Item.add(temp);
				}
				if(m_Stage.m_ScoreAddNum > 0)			// 如果有双倍积分就增加数量
					numLoad++;
				
				for(int i = 0 ; i < m_Stage.m_LifeNum ; i++)			// 加生命
				{
					Item temp = new Item(Item.T_LIFE,m_CurScene,1,m_LoadThread.m_Item.get(numLoad),m_Context);
					m_Item.add(temp);
				}
				if(m_Stage.m_LifeNum > 0)						// 如果有生命就增加数量
					numLoad++;

				for(int i = 0 ; i < m_Stage.m_MushroomNum ; i++)		// 加蘑菇
				{
					Item temp = new Item(Item.T_MUSHROOM,m_CurScene,1,m_LoadThread.m_Item.get(numLoad),m_Context);
					m_Item.add(temp);
				}
				if(m_Stage.m_MushroomNum > 0)					// 如果有蘑菇就增加数量
					numLoad++;

				for(int i = 0 ; i < m_Stage.m_LightnNum ; i++)				// 加闪电
				{
					Item temp = new Item(Item.T_LIGHTN,m_CurScene,1,m_LoadThread.m_Item.get(numLoad),m_Context);
					m_Item.add(temp);
				}
				if(m_Stage.m_LightnNum > 0)					// 如果有闪电就增加数量
					numLoad++;

				for(int i = 0 ; i < m_Stage.m_TimeNum ; i++)				// 加时间
				{
					Item temp = new Item(Item.T_TIME,m_CurScene,1,m_LoadThread.m_Item.get(numLoad),m_Context);
					m_Item.add(temp);
				}
				if(m_Stage.m_TimeNum > 0)					// 如果有时间就增加数量
					numLoad++;
				
				for(int i = 0 ; i < m_Stage.m_OverWhelmNum ; i++)				// 加霸气
				{
					Item temp = new Item(Item.T_OVERWHELM,m_CurScene,1,m_LoadThread.m_Item.get(numLoad),m_Context);
					m_Item.add(temp);
				}
				if(m_Stage.m_OverWhelmNum > 0)					// 如果有霸气就增加数量
					numLoad++;
				
				for(int i = 0 ; i < m_Stage.m_StopNum ; i++)				// 加寒冰
				{
					Item temp = new Item(Item.T_STOP,m_CurScene,1,m_LoadThread.m_Item.get(numLoad),m_Context);
					m_Item.add(temp);
				}
				if(m_Stage.m_StopNum > 0)					// 如果有寒冰就增加数量
					numLoad++;
				
				for(int i = 0 ; i < m_Stage.m_MirrorNum ; i++)				// 加镜子
				{
					Item temp = new Item(Item.T_MIRROR,m_CurScene,1,m_LoadThread.m_Item.get(numLoad),m_Context);
					m_Item.add(temp);
				}
				if(m_Stage.m_MirrorNum > 0)					// 如果有镜子就增加数量
					numLoad++;

				for(int i = 0 ; i < m_Stage.m_CrazyNum ; i++)				// 加疯狂
				{
					Item temp = new Item(Item.T_CRAZY,m_CurScene,1,m_LoadThread.m_Item.get(numLoad),m_Context);
					m_Item.add(temp);
				}
				if(m_Stage.m_CrazyNum > 0)					// 如果有疯狂就增加数量
					numLoad++;

				for(int i = 0 ; i < m_Stage.m_PearlNum ; i++)				// 加珍珠
				{
					Item temp = new Item(Item.T_PEARL,m_CurScene,1,m_LoadThread.m_Item.get(numLoad),m_Context);
					m_Item.add(temp);
				}
				if(m_Stage.m_PearlNum > 0)					// 如果有珍珠就增加数量
					numLoad++;
				
				for(int i = 0 ; i < m_Stage.m_LoricaeNum ; i++)				// 加龙甲
				{
					Item temp = new Item(Item.T_LORICAE,m_CurScene,1,m_LoadThread.m_Item.get(numLoad),m_Context);
					m_Item.add(temp);
				}
				if(m_Stage.m_LoricaeNum > 0)					// 如果有龙甲就增加数量
					numLoad++;

				for(int i = 0 ; i < m_Stage.m_FlashbombNum ; i++)				// 加闪光弹
				{
					Item temp = new Item(Item.T_FLASHBOMB,m_CurScene,1,m_LoadThread.m_Item.get(numLoad),m_Context);
					m_Item.add(temp);
				}
				if(m_Stage.m_FlashbombNum > 0)					// 如果有闪光弹就增加数量
					numLoad++;
				
				for(int i = 0 ; i < m_Stage.m_AttractNum ; i++)				// 加吸铁石
				{
					Item temp = new Item(Item.T_ATTRACT,m_CurScene,1,m_LoadThread.m_Item.get(numLoad),m_Context);
					m_Item.add(temp);
				}
				if(m_Stage.m_AttractNum > 0)					// 如果有吸铁石就增加数量
					numLoad++;

				// Trackball motion left over from the menus is cleared so the fish starts still.
				m_TrackX = 0;
				m_TrackY = 0;
				
				this.changeState(S_GAMING);							// 开始游戏
				}
			}
		break;
		
		// Only logic depends on the back menu. Drawing below runs either way, so opening the menu
		// freezes the scene on screen.
		case S_GAMING:
			// 打开菜单时暂停逻辑
			if(!MENU_BACK)
			{
				m_CSFrame++;
				// 处理按键
				manageKey();
				
				int fishlen = m_Fish.length;
				for(int i = 0 ; i < fishlen ; i++)
				{
					m_Fish[i].logic(m_CSFrame);
				}
				
				pickupItem();
				
				// While fewer enemies are alive than the stage total, every 10 frames a random 0–9
				// picks one rebirth: 6–9 a small fish, 3–5 a middle one, 1–2 a large one, 0 none.
				// After that one super fish is reborn regardless. Each pick takes the first dead
				// fish of that level with lives left.
				if(m_Stage.m_EnemyFishNum > EnemyFish.AllAliveNum)
				{
					if((m_CSFrame % 10) == 0)
					{
						int r = m_Random.nextInt(10);
						if(r > 5)
						{
							for(int i = 1 ; i < fishlen ; i++)
							{
								EnemyFish temp = (EnemyFish)m_Fish[i];
								if(temp.m_State == Fish.S_DIE
										&& temp.getLifeNum() > 0
										&& temp.m_Level == Fish.LVL_MIN)
								{
									temp.reborn();
									break;
								}
							}
						}
						else if(r > 2)
						{
							for(int i = 1 ; i < fishlen ; i++)
							{
								EnemyFish temp = (EnemyFish)m_Fish[i];
								if(temp.m_State == Fish.S_DIE
										&& temp.getLifeNum() > 0
										&& temp.m_Level == Fish.LVL_MIDDLE)
								{
									temp.reborn();
									break;
								}
							}
						}
						else if(r != 0)
						{
							for(int i = 1 ; i < fishlen ; i++)
							{
								EnemyFish temp = (EnemyFish)m_Fish[i];
								if(temp.m_State == Fish.S_DIE
										&& temp.getLifeNum() > 0
										&& temp.m_Level == Fish.LVL_MAX)
								{
									temp.reborn();
									break;
								}
							}
						}
						for(int i = 1 ; i < fishlen ; i++)
						{
							EnemyFish temp = (EnemyFish)m_Fish[i];
							if(temp.m_State == Fish.S_DIE
									&& temp.getLifeNum() > 0
									&& temp.m_Level == Fish.LVL_SUPER)
							{
								temp.reborn();
								break;
							}
						}
					}
				}

				
				// The scene scrolls after the fish logic, using the player's scroll amounts for
				// this frame.
				m_CurScene.move(m_MyFish.getScrollX(),m_MyFish.getScrollY());
				
				int NPClen;
				if(m_NPC != null)
					NPClen = m_NPC.length;
				else
					NPClen = 0;
				
				for(int i = 0 ; i < NPClen ; i++)
				{
					m_NPC[i].logic(m_CSFrame);
				}
				
				// Every 100 frames, at most one hidden NPC (S_DISAPPEAR) is shown.
				if((m_CSFrame % 100) == 0)
				{
					for(int i = 0 ; i < NPClen ; i++)
					{
						if(m_NPC[i].getCurState() == NPC.S_DISAPPEAR)
						{
							m_NPC[i].setVisible();
							break;
						}
					}
				}
				
				int itemLen;
				if(m_Item!= null)
					itemLen = m_Item.size();
				else
					itemLen = 0;
				
				for(int i = 0 ; i < itemLen ; i++)
				{
					m_Item.get(i).logic(m_CSFrame);
				}
				
				// Every 200 frames, one waiting item (S_DISAPPEAR) is picked at random. index counts
				// down through the waiting items only, so each one has the same chance. It is
				// placed at x inside the first 80% of the scene width, at the scene height.
				if((m_CSFrame % 200 ) == 0)
				{
					int sum = 0;
					for(int i = 0 ; i < itemLen ; i++)
					{
						if(m_Item.get(i).getCurState() == Item.S_DISAPPEAR)
						{
							sum++;
						}
					}
					if(sum > 0)
					{
						int index = m_Random.nextInt(sum);
						for(int i = 0 ; i < itemLen ; i++)
						{
							Item item = m_Item.get(i);
							if(item.getCurState() == Item.S_DISAPPEAR)
							{
								if((--index) < 0)
								{
									// Integer division comes first: a scene 500 wide gives
									// 500/10*8 = 400, so x is 0 to 399.
									int x = m_Random.nextInt(m_CurScene.m_Width/10*8);
									item.setVisible(x,m_CurScene.m_Height,0);
									break;
								}
							}
						}
					}
				}
				
				
				int bubbleLen;
				if(m_Bubble!= null)
					bubbleLen = m_Bubble.length;
				else
					bubbleLen = 0;
				
				for(int i = 0 ; i < bubbleLen ; i++)
				{
					m_Bubble[i].logic();
				}
				
				// Every 100 frames, 1 to 3 hidden bubbles restart at a random x across the scene
				// (shifted by its x minus 10) and a y in the upper half of the 0..height range. A
				// num1 of 3 or 4 also plays the single-bubble sound when music is on.
				if((m_CSFrame % 100) == 0)
				{
					int num = (m_Random.nextInt(3)+1);
					for(int i = 0 ; i < bubbleLen ; i++)
					{
						if(m_Bubble[i].getState() != Bubble.VISIBLE)
						{
							int x = m_Random.nextInt(m_CurScene.m_Width)+m_CurScene.getX()-10;
							int y = m_Random.nextInt(m_CurScene.m_Height/2) + m_CurScene.m_Height/2;
							// 水泡出现
							int num1 = m_Random.nextInt(5);
							int time = m_Random.nextInt(3)+5;
							if(num1 >= 3)
							{
								if(m_OpenMusic)
									m_Music.play(ONEBUBBLE, 0);
							}
							m_Bubble[i].reBorn(x,y,num1,time);
							--num;
							if(num == 0)
								break;
						}
					}
				}
				
				// Every 500 frames, at most one waiting gold fish (S_DISAPEAR) is shown.
				if((m_CSFrame % 500) == 0)
				{
					for(int i = 0 ; i < m_Stage.m_GoldFishNum ; i++)
					{
						if(	m_GoldFish[i].getState() == GoldFish.S_DISAPEAR)
						{
							m_GoldFish[i].setVisible();
							break;
						}
					}
				}

				for(int i = 0 ; i < m_Stage.m_GoldFishNum ; i++)
				{
					// State 5 and S_DISAPEAR are skipped, so only gold fish on screen run logic.
					if(	m_GoldFish[i].getState() == 5
							|| m_GoldFish[i].getState() == GoldFish.S_DISAPEAR)
						continue;
					m_GoldFish[i].logic(m_CSFrame);
					// A throw becomes a new starfish item placed in front of the gold fish: past
					// its eat-region width when getDire() is 1, otherwise one item-width to its
					// left. m_Throw is cleared so each throw spawns only one item.
					if(m_GoldFish[i].m_Throw)
					{
						m_GoldFish[i].m_Throw = false;
						Item addItem = new Item(Item.T_STARFISH,m_CurScene,1,m_LoadThread.m_StarFish,m_Context);
						int x,y;
						if(m_GoldFish[i].getDire() == 1)
						{
							x = (int) m_GoldFish[i].getPos().m_x
									+ m_GoldFish[i].m_BeEatRegion.m_Right
									- m_GoldFish[i].m_BeEatRegion.m_Left;
							
						}
						else
						{
							x = (int) m_GoldFish[i].getPos().m_x
									- addItem.m_PickupRegion.m_Right
									+ addItem.m_PickupRegion.m_Left;
						}
						y = (int) m_GoldFish[i].getPos().m_y;
						addItem.setVisible(x, y, 1);
						m_Item.add(addItem);
					}
				}
				
				
				// 增加级别
				float temp1 = m_Stage.m_Experience/4.5f;
				float temp2 = (m_Stage.m_Experience/4.5f)*1.5f;
				float temp3 = (m_Stage.m_Experience/4.5f)*2f;
				if(m_MyFish.m_Level == Fish.LVL_MYMIN)
				{
					if(m_MyFish.m_CurExperience > temp1)
					{ 
					m_MyFish.upgrade();

						m_MyFish.setHintFrame(40);
					}
				}
				else if(m_MyFish.m_Level == Fish.LVL_MYMIDDLE)
				{
					if(m_MyFish.m_CurExperience > (temp1 + temp2))
					{ 
					m_MyFish.upgrade();

						m_MyFish.setHintFrame(40);
					}
				}
				
				// 通关
				if(m_Stage.m_HaveTime)
				{
					if(m_Stage.m_TimeCount <= m_CSFrame)
					{
						changeState(S_PASSING);
					}
				}
				else
				{
					if(m_MyFish.m_CurExperience >= m_Stage.m_Experience)
					{
						// The pass only fires while the fish is in S_SWIM or S_IDLE, so being eaten or
						// being mid-action delays it.
						if(m_MyFish.m_State == Fish.S_SWIM
								|| m_MyFish.m_State == Fish.S_IDLE)
						{
							m_MyFish.m_State = Fish.S_IDLE;
							changeState(S_PASSING);
						}
					}
				}
				
				// 死亡
				if(m_MyFish.m_State == Fish.S_DIE)
				{
					// Losing happens only when the fish is in S_DIE and has no lives left.
					if(m_MyFish.getLifeNum() == 0)
					{
						changeState(S_LOSE);
					}
				}
			}
			
			// Draw order sets layering: back scene, bubbles, fish, gold fish, NPCs, items, front
			// scene, HUD, back menu, curtain.
			try {
				int bubbleLen;
				if(m_Bubble!= null)
					bubbleLen = m_Bubble.length;
				else
					bubbleLen = 0;
				
				int fishLen = m_Fish.length;

				int NPClen;
				if(m_NPC != null)
					NPClen = m_NPC.length;
				else
					NPClen = 0;
				
				int itemLen;
				if(m_Item!= null)
					itemLen = m_Item.size();
				else
					itemLen = 0;
				
				// 	获得画图Canvas
				m_gr = m_SH.lockCanvas(null);
				synchronized (m_SH) {
					m_CurScene.drawBack(m_gr);
					for(int i = 0 ; i < bubbleLen ; i++)
						m_Bubble[i].render(m_gr);

					for(int i = 0 ; i < fishLen ; i++)
						m_Fish[i].render(m_gr);
					
					for(int i = 0 ; i < m_Stage.m_GoldFishNum ; i++)
					{
						m_GoldFish[i].render(m_gr);
					}

					for(int i = 0 ; i < NPClen ; i++)
						m_NPC[i].render(m_gr);

					for(int i = 0 ; i < itemLen ; i++)
						m_Item.get(i).render(m_gr);

					m_CurScene.drawFront(m_gr);
					myFishInfoShow(m_gr);
					drawMenu(m_gr);
					Cushion(m_gr);
				}
			} finally {
				if (m_gr != null) {
					m_SH.unlockCanvasAndPost(m_gr);
				}
			}
		break;
		
		case S_PAUSE:
			// Pause keeps the world frozen: only the page takes input, and the scene is drawn as
			// it stands with the countdown. Options 2 and 3 both return to the menu.
			Page pausePage =  m_AllPage.get(MN_PAUSE);
			if(pausePage.isExit())
			{
				pausePage.Rebord();
				int iSelect = pausePage.getSingleCurOption();
				switch(iSelect)
				{
					case 1: 									// 继续游戏
						this.changeState(S_GAMING);
						break;
					case 2:
						changeState(S_MENU);
						break;
					case 3: 
						changeState(S_MENU);
						break;
				}
				pausePage.setCurOption(1);
		
			}
			else
			{
				if(!MENU_BACK)
				{
					pausePage.manageKey(UP,DOWN,false, false, ENTER, m_ClickPosX,m_ClickPosY,true);
				}
				int bubbleLen;
				if(m_Bubble!= null)
					bubbleLen = m_Bubble.length;
				else
					bubbleLen = 0;
				
				int fishLen = m_Fish.length;

				int NPClen;
				if(m_NPC != null)
					NPClen = m_NPC.length;
				else
					NPClen = 0;
				
				int itemLen;
				if(m_Item!= null)
					itemLen = m_Item.size();
				else
					itemLen = 0;
				
				try {
					// 	获得画图Canvas
					m_gr = m_SH.lockCanvas(null);
					synchronized (m_SH) {
						m_CurScene.drawBack(m_gr);
						for(int i = 0 ; i < bubbleLen ; i++)
							m_Bubble[i].render(m_gr);

						for(int i = 0 ; i < fishLen ; i++)
							m_Fish[i].render(m_gr);

						for(int i = 0 ; i < NPClen ; i++)
							m_NPC[i].render(m_gr);

						for(int i = 0 ; i < itemLen ; i++)
							m_Item.get(i).render(m_gr);

						m_CurScene.drawFront(m_gr);
						myFishInfoShow(m_gr);
						drawTime(m_gr);
						pausePage.render(m_gr);
						drawMenu(m_gr);
						Cushion(m_gr);
					}
				} finally {
					if (m_gr != null) {
						m_SH.unlockCanvasAndPost(m_gr);
					}
				}
			}
			
		break;

		case S_LOSE:
			// The world keeps running here while index 0, the player fish, is skipped. Each frame
			// changeTime counts down and the lose page, placed at -320 by CSReal, moves down 8
			// pixels until the count ends.
			changeTime--;
			Page LosePage = m_AllPage.get(MN_LOSE);
			int fishLen = m_Fish.length;

			for(int i = 1 ; i < fishLen ; i++)
				m_Fish[i].logic(m_CSFrame);
			
			int NPClen;
			if(m_NPC != null)
				NPClen = m_NPC.length;
			else
				NPClen = 0;
			
			for(int i = 0 ; i < NPClen ; i++)
				m_NPC[i].logic(m_CSFrame);
			
			int itemLen;
			if(m_Item!= null)
				itemLen = m_Item.size();
			else
				itemLen = 0;
			
			for(int i = 0 ; i < itemLen ; i++)
				m_Item.get(i).logic(m_CSFrame);
			
			int bubbleLen;
			if(m_Bubble!= null)
				bubbleLen = m_Bubble.length;
			else
				bubbleLen = 0;
			
			for(int i = 0 ; i < bubbleLen ; i++)
				m_Bubble[i].logic();
			
			for(int i = 0 ; i < m_Stage.m_GoldFishNum ; i++)
			{
				if(	m_GoldFish[i].getState() == 5
						|| m_GoldFish[i].getState() == GoldFish.S_DISAPEAR)
					continue;
				m_GoldFish[i].logic(m_CSFrame);
				if(m_GoldFish[i].m_Throw)
				{
					m_GoldFish[i].m_Throw = false;
					Item addItem = new Item(Item.T_STARFISH,m_CurScene,1,m_LoadThread.m_StarFish,m_Context);
					int x,y;
					if(m_GoldFish[i].getDire() == 1)
					{
						x = (int) m_GoldFish[i].getPos().m_x
								+ m_GoldFish[i].m_BeEatRegion.m_Right
								- m_GoldFish[i].m_BeEatRegion.m_Left;
						
					}
					else
					{
						x = (int) m_GoldFish[i].getPos().m_x
								- addItem.m_PickupRegion.m_Right
								+ addItem.m_PickupRegion.m_Left;
					}
					y = (int) m_GoldFish[i].getPos().m_y;
					addItem.setVisible(x, y, 1);
					m_Item.add(addItem);
				}
			}
			
			
			
			if(changeTime <= 0)
			{
				if(m_Bubble!= null)
					bubbleLen = m_Bubble.length;
				else
					bubbleLen = 0;
				
				fishLen = m_Fish.length;

				if(m_NPC != null)
					NPClen = m_NPC.length;
				else
					NPClen = 0;
				
				if(m_Item!= null)
					itemLen = m_Item.size();
				else
					itemLen = 0;
				
				m_gr = null;
				try {
					// 	获得画图Canvas
					m_gr = m_SH.lockCanvas(null);
					synchronized (m_SH) {
						m_CurScene.drawBack(m_gr);
						for(int i = 0 ; i < bubbleLen ; i++)
							m_Bubble[i].render(m_gr);

						for(int i = 0 ; i < fishLen ; i++)
							m_Fish[i].render(m_gr);

						for(int i = 0 ; i < NPClen ; i++)
							m_NPC[i].render(m_gr);

						for(int i = 0 ; i < itemLen ; i++)
							m_Item.get(i).render(m_gr);

						m_CurScene.drawFront(m_gr);
						myFishInfoShow(m_gr);
						LosePage.render(m_gr);

						drawMenu(m_gr);
						Cushion(m_gr);
					}
				} finally {
					if (m_gr != null) {
						m_SH.unlockCanvasAndPost(m_gr);
					}
				}
				
				// Option 1 retries the stage and the others return to the menu. writeLoseData runs
				// after the state request, and in story mode it saves the previous stage with 9
				// lives and score 0.
				if(LosePage.isExit())
				{
					//选择项
					if(!m_isOver  && !m_isBegin)
					{
						int iSelect = LosePage.getSingleCurOption();
						switch(iSelect)
						{
							case 1: 									// 重新开始本关
								this.changeState(S_STAGESHOW);
								break;
							case 2: 									// 返回菜单
								this.changeState(S_MENU);
								break;
							case 3: 									// 返回菜单
								this.changeState(S_MENU);
								break;
							case 4: 									// 返回菜单
								this.changeState(S_MENU);
								break;
						}
						LosePage.setCurOption(1);
						writeLoseData();
					}
				}
				else
				{
					if(!MENU_BACK){
						LosePage.manageKey(UP,DOWN,false, false, ENTER, m_ClickPosX,m_ClickPosY,true);
					}
				}
			}
			else
			{
				LosePage.setPos(0, LosePage.getY()+8);
				m_gr = null;
				try {
					// 	获得画图Canvas
					m_gr = m_SH.lockCanvas(null);
					synchronized (m_SH) {
						m_CurScene.drawBack(m_gr);
						for(int i = 0 ; i < bubbleLen ; i++)
							m_Bubble[i].render(m_gr);

						for(int i = 0 ; i < fishLen ; i++)
							m_Fish[i].render(m_gr);

						for(int i = 0 ; i < NPClen ; i++)
							m_NPC[i].render(m_gr);

						for(int i = 0 ; i < itemLen ; i++)
							m_Item.get(i).render(m_gr);

						m_CurScene.drawFront(m_gr);
						myFishInfoShow(m_gr);
						LosePage.render(m_gr);
					}
				} finally {
					if (m_gr != null) {
						m_SH.unlockCanvasAndPost(m_gr);
					}
				}
			}
		break;

		case S_PASSING:
			// Same world update as losing. Here the pass page, placed at 320 by CSReal, moves up 8
			// pixels per frame until changeTime ends, and then the soft keys are read.
			changeTime--;
			m_gr = null;
			Page PassPage = m_AllPage.get(MN_PASSING);
			fishLen = m_Fish.length;
			for(int i = 1 ; i < fishLen ; i++)
				m_Fish[i].logic(m_CSFrame);
			
			if(m_NPC != null)
				NPClen = m_NPC.length;
			else
				NPClen = 0;
			
			for(int i = 0 ; i < NPClen ; i++)
				m_NPC[i].logic(m_CSFrame);
			
			if(m_Item!= null)
				itemLen = m_Item.size();
			else
				itemLen = 0;
			
			for(int i = 0 ; i < itemLen ; i++)
				m_Item.get(i).logic(m_CSFrame);
			
			if(m_Bubble!= null)
				bubbleLen = m_Bubble.length;
			else
				bubbleLen = 0;
			
			for(int i = 0 ; i < bubbleLen ; i++)
				m_Bubble[i].logic();
			
			for(int i = 0 ; i < m_Stage.m_GoldFishNum ; i++)
			{
				if(	m_GoldFish[i].getState() == 5
						|| m_GoldFish[i].getState() == GoldFish.S_DISAPEAR)
					continue;
				m_GoldFish[i].logic(m_CSFrame);
				if(m_GoldFish[i].m_Throw)
				{
					m_GoldFish[i].m_Throw = false;
					Item addItem = new Item(Item.T_STARFISH,m_CurScene,1,m_LoadThread.m_StarFish,m_Context);
					int x,y;
					if(m_GoldFish[i].getDire() == 1)
					{
						x = (int) m_GoldFish[i].getPos().m_x
								+ m_GoldFish[i].m_BeEatRegion.m_Right
								- m_GoldFish[i].m_BeEatRegion.m_Left;
						
					}
					else
					{
						x = (int) m_GoldFish[i].getPos().m_x
								- addItem.m_PickupRegion.m_Right
								+ addItem.m_PickupRegion.m_Left;
					}
					y = (int) m_GoldFish[i].getPos().m_y;
					addItem.setVisible(x, y, 1);
					m_Item.add(addItem);
				}
			}
			if(changeTime <= 0)
			{
				try {
					// 	获得画图Canvas
					m_gr = m_SH.lockCanvas(null);
					synchronized (m_SH) {
						m_CurScene.drawBack(m_gr);
						for(int i = 0 ; i < bubbleLen ; i++)
							m_Bubble[i].render(m_gr);

						for(int i = 0 ; i < fishLen ; i++)
							m_Fish[i].render(m_gr);

						for(int i = 0 ; i < NPClen ; i++)
							m_NPC[i].render(m_gr);

						for(int i = 0 ; i < itemLen ; i++)
							m_Item.get(i).render(m_gr);

						m_CurScene.drawFront(m_gr);
						myFishInfoShow(m_gr);
						PassPage.render(m_gr);
						Cushion(m_gr);
					}
				} finally {
					if (m_gr != null) {
						m_SH.unlockCanvasAndPost(m_gr);
					}
				}
				
				if(MENU_LEFT || MENU_RIGHT)
				{
					if(!MENU_BACK && !m_isOver  && !m_isBegin)
					{
						if(MENU_LEFT)
						{
							// Passing stage 24 or later leads to the ending instead of the next
							// stage.
							if(m_CurStageNum >= 24)
							{
								changeState(S_WIN);
								writePassData();
							}
							else
							{
								writePassData();
								m_CurStageNum++;
								m_GameHallMenu.setCurOption(m_CurStageNum);

								// The stage label is one string below 10, and two one-digit
								// strings at x 51 and 59 from 10 on. Stage 12 shows "1" at 51 and
								// "2" at 59, and an unused second string is removed.
								if(m_CurStageNum < 10)
								{
									String str = "" + m_CurStageNum;
									m_GameHallMenu.setString(0, str, 55, 12);
									if(m_GameHallMenu.getStringLength() == 2)
									{
										m_GameHallMenu.removeString(1);
									}
								}
								else
								{
									String str = "" + m_CurStageNum/10;
									m_GameHallMenu.setString(0, str, 51, 12);
									if(m_GameHallMenu.getStringLength() == 1)
									{
										String str1 = "" + m_CurStageNum%10;
										m_GameHallMenu.addString(str1,59,12);
									}
									else if(m_GameHallMenu.getStringLength() == 2)
									{
										String str1 = "" + m_CurStageNum%10;
										m_GameHallMenu.setString(1,str1,59,12);
									}
								}
								
								changeState(S_GAMEHALL);
								m_MyFile.fileWrite();
							}
						}
						else if(MENU_RIGHT)
						{
							// The right soft key saves, advances the stage number and returns to
							// the menu.
							writePassData();
							m_CurStageNum++;
							changeState(S_MENU);
						}
						PassPage.setCurOption(1);

					}
				}
				else
				{
					if(!MENU_BACK){
						m_MAnimation.Logic();
					}
				}
			}
			else
			{
				PassPage.setPos(0, PassPage.getY()-8);
				m_gr = null;
				try {
					// 	获得画图Canvas
					m_gr = m_SH.lockCanvas(null);
					synchronized (m_SH) {
						m_CurScene.drawBack(m_gr);
						for(int i = 0 ; i < bubbleLen ; i++)
							m_Bubble[i].render(m_gr);
									
						for(int i = 0 ; i < fishLen ; i++)
							m_Fish[i].render(m_gr);

						for(int i = 0 ; i < NPClen ; i++)
							m_NPC[i].render(m_gr);

						for(int i = 0 ; i < itemLen ; i++)
							m_Item.get(i).render(m_gr);

						m_CurScene.drawFront(m_gr);
						myFishInfoShow(m_gr);
						PassPage.render(m_gr);
					}
				} finally {
					if (m_gr != null) {
						m_SH.unlockCanvasAndPost(m_gr);
					}
				}
			}
			
		break;
		
		case S_WIN:
			m_WinTime--;
			try {
				// 	获得画图Canvas
				m_gr = m_SH.lockCanvas(null);
				synchronized (m_SH) {
					Paint p = new Paint();
					p.setColor (android.graphics.Color.BLACK);
					m_gr.drawRect(0, 0, 480, 320, p);
					
					if(m_WinTime >= 0)
					{
						// y runs from 0 at m_WinTime 500 to -1714 at 0. The 1394-pixel picture
						// therefore scrolls up from just below the 320-pixel screen until its
						// bottom edge reaches the top, where the else branch holds it.
						int y = (int)((m_WinTime-500) * 3.428f);
						m_GameSuccesful.drawPic(m_gr,11,y+320,469,1394+y+320);
					}
					else
					{
						m_GameSuccesful.drawPic(m_gr,11,-1394,469,0);
					}

					Cushion(m_gr);
				}
			} finally {
				if (m_gr != null) {
					m_SH.unlockCanvasAndPost(m_gr);
				}
			}
			
			if( m_WinTime <= -10)
			{
				if(!m_isOver  && !m_isBegin)
				{
					changeState(S_MENU);
				}
			}
		break;
		
		case S_GAMEMODE:
		{
			// Runs for one frame. It rebuilds the story submenu, with a new cursor picture, on
			// every entry and then shows it.
			m_MainMenu = m_tM_BG[0];

			m_MainMenuOption[0] = m_tM_BtnWord[8];
			m_MainMenuOption[1] = m_tM_BtnWord[12];
			
			m_Select = new MyPicture(m_Context,R.drawable.r_gamemenu_cusor);
			
			m_GameModeMenu = new Page(m_MainMenu,0,0,Page.T_SINGLESELECT,m_MainMenuOption[0],m_Select,1,0);
			m_GameModeMenu.addOption(m_MainMenuOption[0], 103, 132);
			m_GameModeMenu.addOption(m_MainMenuOption[1], 109, 174);
			
			changeState(S_GAMEMODE_MENU);
		}
		break;
		
		case S_GAMEMODE_MENU:
			try {
				// 	获得画图Canvas
				m_gr = m_SH.lockCanvas(null);
				synchronized (m_SH) {
					drawBG(m_gr);
					m_MAnimation.Render(m_gr);
					m_GameModeMenu.render(m_gr);
					
					drawMenu(m_gr);
					m_tM_Button[1].drawPic(m_gr, 406, 278, m_tM_Button[1].getWidth()+406, m_tM_Button[1].getHeight()+278);
					Cushion(m_gr);
				}
			} finally {
				if (m_gr != null) {
					m_SH.unlockCanvasAndPost(m_gr);
				}
			}
			if(!m_isOver  && !m_isBegin)
			{
				// 返回主菜单
				if(MENU_RIGHT)
				{
					changeState(S_MENU);
				}
			}
			if(!m_GameModeMenu.isExit())
			{
				if(!MENU_BACK){
					m_GameModeMenu.manageKey(UP,DOWN,false, false, ENTER, m_ClickPosX,m_ClickPosY,false);
					m_MAnimation.Logic();
				}
			}
			else
			{
				if(!m_isOver  && !m_isBegin)
				{
					int iSelect = m_GameModeMenu.getSingleCurOption();
					switch(iSelect)
					{
					// A new game first asks for confirmation when the save still has lives.
					// Otherwise it resets the save with setCurData(0,9,0) and starts from stage 1.
					case 1:
						if(m_MyFile.m_MyCurData.m_LifeNum > 0)
						{
							changeState(G_NEWGAMEHINT_MODE);
						}
						else
						{
							m_GameModeSelect = GAMEMODE_NEW;
							m_MyFile.setCurData(0,9,0);
							m_CurStageNum = 1;
							this.changeState(S_GAMEHALL);
						}
						break;
					case 2:
						// Continue resets a save that has no lives left, then resumes at the saved
						// stage number plus one.
						if(m_MyFile.m_MyCurData.m_LifeNum <= 0)
						{
							m_MyFile.setCurData(0,9,0);
							m_CurStageNum = 1;
						}
						m_GameModeSelect = GAMEMODE_CONTINUE;
						m_CurStageNum = m_MyFile.m_MyCurData.m_StageNum+1;
						this.changeState(S_GAMEHALL);
						break;
					}
					m_GameModeMenu.setCurOption(1);
				}
			}
		break;
		
		// Stage choice in the second mode. LEFT and RIGHT are passed as the page's up and down
		// keys. The left soft key starts the selected stage, and the right one returns to the
		// menu.
		case S_SELECTSTAGE:
			if(MENU_LEFT || MENU_RIGHT)
			{
				if(MENU_LEFT)
				{
					if(!MENU_BACK)
					{
						int iSelect = m_GameHallMenu.getSingleCurOption();
						m_CurStageNum = iSelect;
						changeState(S_STAGESHOW);
					}
				}
				else if(!MENU_BACK)
				{
					changeState(S_MENU);
				}
			}
			else
			{
				// The label is rewritten every frame as a single string for the selected stage,
				// whatever its number of digits.
				String str = "" + m_GameHallMenu.getSingleCurOption();
				m_GameHallMenu.setString(0, str, 59, 12);
				if(!MENU_BACK)
				{
					m_GameHallMenu.manageKey(LEFT,RIGHT,false, false, ENTER, m_ClickPosX,m_ClickPosY,false);
					m_MAnimation.Logic();
				}
				try {
					// 	获得画图Canvas
					m_gr = m_SH.lockCanvas(null);
					synchronized (m_SH) {
						drawBG(m_gr);
						m_MAnimation.Render(m_gr);
						m_GameHallMenu.render(m_gr);
						m_GameHallMenuBar.render(m_gr);
						if(m_GameMode == GAMEMODE_CONTINUE)
						{
							challageDataRender(m_GameHallMenu.getSingleCurOption(), m_gr);
						}
						drawMenu(m_gr);
						Cushion(m_gr);
					}
				} finally {
					if (m_gr != null) {
						m_SH.unlockCanvasAndPost(m_gr);
					}
				}
			}
		break;
		
		case S_GAMEHALL:
		{
			m_PageBG[0] = m_tM_BG[2];
			// Story mode lists stages up to the current one, and the second mode lists all 24.
			// Options 0, 4, 8, 12, 16, 20 and 23 (stages 1, 5, 9, 13, 17, 21, 24) get the large
			// marker.
			int nStageNum = 0;
			if(m_GameMode == GAMEMODE_NEW)
			{
				nStageNum = m_CurStageNum;
			}
			else if(m_GameMode == GAMEMODE_CONTINUE)
			{
				nStageNum = 24;
			}

			// 初始化主菜单的页面
			for(int i = 0 ; i < nStageNum ; i++)
			{
				if(i==0 || i ==4||i==8||i==12
						||i==16||i==20||i==23)
				{
					m_GameStage[i] = new MyPicture(m_Context,R.drawable.m_game_stagebig);
				}
				else
				{
					m_GameStage[i] = new MyPicture(m_Context,R.drawable.m_game_stagesmall);
				}
			}

			m_GameSelect[0] = new MyPicture(m_Context,R.drawable.m_game_selectbig);
			m_GameSelect[1] = new MyPicture(m_Context,R.drawable.m_game_selectsmall);
			
			m_GameSelectBar[0] = m_tM_Bar[0];
			m_GameSelectBar[1] = m_tM_BtnWord[5];
			m_GameSelectBar[2] = m_tM_BtnWord[6];
			
			m_GameHallMenu = new Page(m_PageBG[0],0,0,Page.T_SINGLESELECT,m_GameStage[0],m_GameSelect[0],2,1);
			m_GameHallMenuBar = new Page(m_GameSelectBar[0],-Page.TRANSLATION,254,Page.T_SINGLESELECT,m_GameStage[0],null,2,0);
			m_GameHallMenu.addNum(m_NumType1);

			for(int i = 0 ; i < nStageNum ; i++)
			{
				m_GameHallMenu.addOption(m_GameStage[i],T_GameHallPos[i*2],T_GameHallPos[i*2+1]);
			}

			m_GameHallMenuBar.addOption(m_GameSelectBar[1], 34, 297);
			m_GameHallMenuBar.addOption(m_GameSelectBar[2], 197, 297);
		
			// S_STAGESHOW is not a curtain target and applies immediately, so the label set right
			// after is ready for the loading screen behind it.
			if(m_GameMode == GAMEMODE_NEW)		//如果是新的一局
			{
				if(m_GameModeSelect == GAMEMODE_NEW)
				{
				}
				this.changeState(S_STAGESHOW);
				
				String str = ""+nStageNum;
				m_GameHallMenu.setString(0, str, 59, 12);
			}
			else if(m_GameMode == GAMEMODE_CONTINUE)
			{
				// The best-results bar is built for the second mode only, and challageDataRender
				// fills it every frame.
				m_ChallageBarBG = new MyPicture(m_Context,R.drawable.m_hallbar);
				m_ChallageBarPage = new Page(m_ChallageBarBG,122,0,Page.T_SINGLESELECT,null,null,0,0);
				m_ChallageBarPage.addNum(m_NumType1);
				this.changeState(S_SELECTSTAGE);
			}
		}
		break;
		
		case G_NEWGAMEHINT_MODE:
		{
			// Confirmation dialog for overwriting a saved story game, rebuilt on each entry. Its
			// two buttons are chosen with LEFT and RIGHT.
			m_NewGameMenu = m_tM_BG[4];
			
			m_NewGameMenuOption[0] = new MyPicture(m_Context,R.drawable.m_newgame_hint);
			m_NewGameMenuOption[1] = m_tM_BtnWord[0];
			m_NewGameMenuOption[2] = m_tM_BtnWord[1];
			
			m_NewGameModeMenu = new Page(m_NewGameMenuOption[0],65,120,Page.T_SINGLESELECT,m_NewGameMenuOption[0],null,1,5);
			m_NewGameModeMenu.addOption(m_NewGameMenuOption[1], 24, 79);
			m_NewGameModeMenu.addOption(m_NewGameMenuOption[2], 89, 79);
			
			changeState(S_G_NEWGAMEHINT_MENU);
		}
		break;
	
		case S_G_NEWGAMEHINT_MENU:
			try {
				// 	获得画图Canvas
				m_gr = m_SH.lockCanvas(null);
				synchronized (m_SH) {
					drawBG(m_gr);
					m_MAnimation.Render(m_gr);
					m_NewGameModeMenu.render(m_gr);

					drawMenu(m_gr);
					Cushion(m_gr);
				}
			} finally {
				if (m_gr != null) {
					m_SH.unlockCanvasAndPost(m_gr);
				}
			}
			
			if(m_NewGameModeMenu.isExit())
			{
				m_NewGameModeMenu.Rebord();
				int iSelect = m_NewGameModeMenu.getSingleCurOption();
				switch(iSelect)
				{
				// Confirming resets the save and starts at stage 1. Any other choice goes back to
				// the mode menu.
				case 1: 									// 新的一局
					m_GameModeSelect = GAMEMODE_NEW;
					m_MyFile.setCurData(0,9,0);
					m_CurStageNum = 1;
					this.changeState(S_GAMEHALL);
					break;
				default:
					this.changeState(S_GAMEMODE);
					break;
				}
				m_NewGameModeMenu.setCurOption(1);
			}
			else
			{
				if(!MENU_BACK){
					m_NewGameModeMenu.manageKey(false, false, LEFT, RIGHT, ENTER, m_ClickPosX,m_ClickPosY,false);
					m_MAnimation.Logic();
				}
			}
		break;
		
		case S_NOTICE:
			// Shows the hint over the main menu. Once HINT_TIME reaches 0 it returns to the menu
			// and resets the count for next time.
			if(HINT_TIME <= 0)
			{
				this.changeState(S_MENU);
				HINT_TIME = 60;
			}
			else
			{
				if(!MENU_BACK)
				{
					HINT_TIME--;
					m_MAnimation.Logic();
				}
				m_gr = null;
				Page mainPage = m_AllPage.get(0);
				try {
					// 	获得画图Canvas
					m_gr = m_SH.lockCanvas(null);
					synchronized (m_SH) {
						// 渲染主菜单
						drawBG(m_gr);
						m_MAnimation.Render(m_gr);
						mainPage.render(m_gr);
						Hint.drawPic(m_gr, 270, 150, 270+Hint.getWidth(), 150 + Hint.getHeight());
						drawMenu(m_gr);
						Cushion(m_gr);
					}
				} finally {
					if (m_gr != null) {
						m_SH.unlockCanvasAndPost(m_gr);
					}
				}
			}
			
		break;
		
		case S_HELP:
			try {
				// 	获得画图Canvas
				m_gr = m_SH.lockCanvas(null);
				synchronized (m_SH) {
					drawBG(m_gr);
					m_MAnimation.Render(m_gr);
					m_Help.render(m_gr);
					// 渲染控制菜单
					drawMenu(m_gr);
					Cushion(m_gr);
				}
			} finally {
				if (m_gr != null) {
					m_SH.unlockCanvasAndPost(m_gr);
				}
			}
			
			// Leaving help, about or controls applies at once: changeState skips the curtain when
			// the current state is one of these three.
			if(m_Help.isExit())
			{
				if(!m_isOver  && !m_isBegin)
				{
					this.changeState(m_OriState);
					m_CurPage = m_OriPage;
				}
			}
			else
			{
				if(!MENU_BACK){
					m_Help.manageKey(UP,DOWN,false, false, ENTER, m_ClickPosX,m_ClickPosY,false);
					m_MAnimation.Logic();
				}
			}
			break;
			
		case S_ABOUT:	
			try {
				// 	获得画图Canvas
				m_gr = m_SH.lockCanvas(null);
				synchronized (m_SH) {
					drawBG(m_gr);
					m_MAnimation.Render(m_gr);
					m_About.render(m_gr);
					// 渲染控制菜单
					drawMenu(m_gr);
					Cushion(m_gr);
				}
			} finally {
				if (m_gr != null) {
					m_SH.unlockCanvasAndPost(m_gr);
				}
			}
			
			// These flags are left for code outside this class; this class only sets them.
			if(m_ContactUs.isContain(m_ClickPosX, m_ClickPosY))
			{
				m_IsContactUs = true;
			}
			else if(m_MoreGame.isContain(m_ClickPosX, m_ClickPosY))
			{
				m_IsMoreGame = true;
			}
			
			if(m_About.isExit())
			{
				if(!m_isOver  && !m_isBegin)
				{
					this.changeState(m_OriState);
					m_CurPage = m_OriPage;
				}
			}
			else
			{
				if(!MENU_BACK){
					m_About.manageKey(UP,DOWN,false, false, ENTER, m_ClickPosX,m_ClickPosY,false);
					m_MAnimation.Logic();
				}
			}
			break;
			
		case S_GAME_CONTRAL:		// 控制方式设置
			try {
				// 	获得画图Canvas
				m_gr = m_SH.lockCanvas(null);
				synchronized (m_SH) {
					drawBG(m_gr);
					m_MAnimation.Render(m_gr);
					m_GCPic.drawPic(m_gr, (int)m_GCPos.m_x, (int)m_GCPos.m_y, (int)m_GCPos.m_x+m_GCPic.getWidth(), (int)m_GCPos.m_y+m_GCPic.getHeight());

					if(m_ContrIsGravite)
					{
						m_SelectPic.drawPic(m_gr, (int)m_SelectAjustPos.m_x, (int)m_SelectAjustPos.m_y, (int)m_SelectAjustPos.m_x+m_SelectPic.getWidth(), (int)m_SelectAjustPos.m_y+m_SelectPic.getHeight());
					}
					else if(m_ContrIsTouched)
					{
						m_SelectPic.drawPic(m_gr, (int)m_SelectTouchPos.m_x, (int)m_SelectTouchPos.m_y, (int)m_SelectTouchPos.m_x+m_SelectPic.getWidth(), (int)m_SelectTouchPos.m_y+m_SelectPic.getHeight());
					}
					else
					{
						m_SelectPic.drawPic(m_gr, (int)m_SelectTrackPos.m_x, (int)m_SelectTrackPos.m_y, (int)m_SelectTrackPos.m_x+m_SelectPic.getWidth(), (int)m_SelectTrackPos.m_y+m_SelectPic.getHeight());
					}
					// 渲染控制菜单
					drawMenu(m_gr);
					Cushion(m_gr);
				}
			} finally {
				if (m_gr != null) {
					m_SH.unlockCanvasAndPost(m_gr);
				}
			}
			
			// The marker follows the same precedence as manageKey: gravity first, then touch, then
			// track. The gravity row sets only the gravity flag, so leaving gravity mode needs a
			// click on the touch or track row.
			if(m_CTouchRegion.isContain(m_ClickPosX, m_ClickPosY))			// 设定为屏幕触摸控制
			{
				m_ContrIsGravite = false;
				m_ContrIsTouched = true;
				PlatThread.m_Downx = -1;
				PlatThread.m_Downy = -1;
			}
			else if(m_CTrackRegion.isContain(m_ClickPosX, m_ClickPosY))		// 设定为虚拟摇杆控制
			{
				m_ContrIsGravite = false;
				m_ContrIsTouched = false;
			}
			else if(m_CAjustRegion.isContain(m_ClickPosX, m_ClickPosY))		// 设定为重力感应触摸
			{
				m_ContrIsGravite = true;
			}
			else if(m_GCBackRegion.isContain(m_ClickPosX, m_ClickPosY))
			{
				changeState(m_OriState);
				m_CurPage = m_OriPage;
			}
			break;
		}
	}
	
	/**
	 * Besides drawing the bottom bar, this handles its clicks, so choosing about, help or controls
	 * happens during drawing and also closes the back menu. The quit area is handled by
	 * isOver(int,int) instead.
	 */
	private void drawMenu(Canvas c)
	{
		if(MENU_BACK)
		{
			m_MenuBackPic.drawPic(c, 0, 252, 480, 320);
			if(m_AboutRegion.isContain(m_ClickPosX, m_ClickPosY))		// 关于我们
			{
				changeState(S_ABOUT);
				MENU_BACK = false;
			}
			else if(m_HelpRegion.isContain(m_ClickPosX, m_ClickPosY))		// 游戏帮助
			{
				changeState(S_HELP);
				MENU_BACK = false;
			}
			else if(m_GCRegion.isContain(m_ClickPosX, m_ClickPosY))		// 游戏中控制器
			{
				changeState(S_GAME_CONTRAL);
				MENU_BACK = false;
			}
		}
	}
	
	
	/**
	 * Only story mode saves on losing: the previous stage number, 9 lives and score 0.
	 */
	private void writeLoseData()
	{
		if(m_GameMode == GAMEMODE_NEW)
		{
			m_MyFile.setCurData(m_CurStageNum-1,9,0);
			m_MyFile.fileWrite();
		}
	}
	
	/**
	 * The second mode records this stage's score and its time as frames / 20, so 2400 frames store
	 * 120. Story mode clears the save and marks every stage cleared after stage 24, and otherwise
	 * saves stage, lives and score. The file is written in every case.
	 */
	private void writePassData()
	{
		if(m_GameMode == GAMEMODE_CONTINUE)
		{
			int temp = m_CSFrame/20;
			m_MyFile.setChallengeModeScore(m_CurStageNum, m_MyFish.m_Score);
			m_MyFile.setChallengeModeTime(m_CurStageNum, temp);
		}
		else if(m_GameMode == GAMEMODE_NEW)
		{
			if(m_CurStageNum >= 24)
			{
				m_MyFile.setCurData(0,9,0);
				m_MyFile.crossAllStage();
			}
			else
			{
				m_MyFile.setCurData(m_CurStageNum,m_MyFish.getLifeNum(),m_MyFish.m_Score);
			}
		}
		m_MyFile.fileWrite();
	}
	
	/**
	 * Draws the top HUD: experience bar, score, multiplier, lives, stage number and countdown.
	 */
	private void myFishInfoShow(Canvas c)
	{		
		m_FishBG.drawPic(c, 137, 10, 137+m_FishBG.getWidth(), 10+m_FishBG.getHeight());
		int x,y;
		x = 63;
		y = 10;
		float pace = 0;
		float temp1 = m_Stage.m_Experience/4.5f;
		float temp2 = (m_Stage.m_Experience/4.5f)*1.5f;
		float temp3 = (m_Stage.m_Experience/4.5f)*2f;
		// The bar offset moves through three bands, 0–15, 17–40 and 41–74, one per level. E/4.5 ×
		// (1+1.5+2) equals E, so full experience ends at 74. With E = 90 and 35 experience, pace =
		// (15/30)·23 + 17 = 28.5.
		if(m_MyFish.m_CurExperience > temp2 + temp1)
		{
			pace = ((m_MyFish.m_CurExperience - temp2 - temp1) /temp3) * 33 + 40 + 1;
		}
		else if(m_MyFish.m_CurExperience > temp1)
		{
			pace = ((m_MyFish.m_CurExperience - temp1) /temp2) * 23 + 15 + 2;
		}
		else
		{
			pace = (m_MyFish.m_CurExperience /temp1) * 15;
		}
		m_LoadBar.drawPic(c, x+(int)pace, y, (int)pace+(x+m_LoadBar.getWidth()), y + m_LoadBar.getHeight());
		//渲染上面的积分栏
		m_Bar.drawPic(c, 0, 0, m_Bar.getWidth(), m_Bar.getHeight());
		
		// 渲染最终积分
		String score = ""+ m_MyFish.m_Score;
		// Each character of the decimal string indexes m_NumType3 through charAt(i) - '0', so this
		// expects a non-negative number.
		int len = score.length();
		for(int i = 0 ; i < len ; i++)
		{
			x = 385 + m_NumType3[score.charAt(i) - '0'].getWidth()*i;
			y = 14;
			m_NumType3[score.charAt(i) - '0'].drawPic(c, x, y,
					x+m_NumType3[score.charAt(i) - '0'].getWidth(),
					y+m_NumType3[score.charAt(i) - '0'].getHeight());
		}
		
		// Only the first digit of the multiplier is drawn, at x 460.
		score = ""+m_MyFish.m_ScoreMult;
		m_NumType3[score.charAt(0) - '0'].drawPic(c, 460, 14,
				460+m_NumType3[score.charAt(0) - '0'].getWidth(),
				14+m_NumType3[score.charAt(0) - '0'].getHeight());
		
		// 渲染生命数
		String life = ""+ m_MyFish.getLifeNum();
		len = life.length();
		for(int i = 0 ; i < len ; i++)
		{
			x = 317 + m_NumType3[life.charAt(i) - '0'].getWidth()*i;
			y = 14;
			m_NumType3[life.charAt(i) - '0'].drawPic(c, x, y,
					x+m_NumType3[life.charAt(i) - '0'].getWidth(),
					y+m_NumType3[life.charAt(i) - '0'].getHeight());
		}
		
		//渲染关卡数
		String stageNum = ""+ m_CurStageNum;
		len = stageNum.length();
		for(int i = 0 ; i < len ; i++)
		{
			x = 45 + m_NumType3[stageNum.charAt(i) - '0'].getWidth()*i;
			y = 14;
			m_NumType3[stageNum.charAt(i) - '0'].drawPic(c, x, y,
					x+m_NumType3[stageNum.charAt(i) - '0'].getWidth(),
					y+m_NumType3[stageNum.charAt(i) - '0'].getHeight());
		}
		
		drawTime(c);
	}
	
	private void pickupItem()						// 处理物品的拾取检测
	{
		// Tests each item in S_VISIBLE against the fish's eat region, which is read once before
		// the loop. A hit applies the item's effect and then retires the item.
		if(m_Item!= null)
		{
			int len = m_Item.size();
			int x,y;
			MyRect fish = new MyRect();
			m_MyFish.getBeEatRegion(fish);
			MyRect item = new MyRect();
			for(int i = 0 ; i < len ; i++)
			{
				Item it = m_Item.get(i);
				// Only items in S_VISIBLE can be picked up.
				if(it.getCurState() == Item.S_VISIBLE)
				{
					it.getPickupRegion(item);
					if(fish.isBullet(item))		// 如果吃到道具
					{
						switch(it.getType())
						{
						case Item.T_LIFE:							// 生命
							m_MyFish.addLife(it.getMagicValue());
							break;
						case Item.T_SCOREDOUBLE:							// 双倍积分
							m_MyFish.setDoubleScore(it.getMagicValue());
							break;
						case Item.T_LORICAE:						// 龙甲
							m_MyFish.setLoricae(true);
							break;
						// Calls changeMin on every living enemy whose eat region overlaps a 160 by
						// 240 box centred on the player's position (±80, ±120).
						case Item.T_MUSHROOM:							// 蘑菇
						{
							x = (int)m_MyFish.getPos().m_x;
							y = (int)m_MyFish.getPos().m_y;
							MyRect region = new MyRect(x-80,y-120,x+80,y+120);
							int fishlen;
							MyRect enemyFish = new MyRect();
							
							if(m_Fish != null)
							{
								fishlen = m_Fish.length;
								for(int j = 1 ; j < fishlen ; j++)
								{
									if(m_Fish[j].m_State != Fish.S_DIE)
									{
									EnemyFish fishTemp = (EnemyFish)m_Fish[j];
									fishTemp.getBeEatRegion(enemyFish);
									if(region.isBullet(enemyFish))
									{
										fishTemp.changeMin();
									}
									}
								}
							}
							break;
						}
						// Every enemy with a higher level than the player, living or dead, gets
						// setAttract with the item's value and position.
						case Item.T_ATTRACT:						// 吸铁石
						{
							int fishlen = m_Fish.length;
							for(int j = 1 ; j < fishlen ; j++)
							{
								EnemyFish fishTemp = (EnemyFish)m_Fish[j];
								if(fishTemp.m_Level > m_MyFish.m_Level)
									fishTemp.setAttract(it.getMagicValue(), it.getPostion());
							}
							break;
						}
						case Item.T_STOP:						// 寒冰
						{
							int fishlen;
							MyRect tempRect = new MyRect();
							if(m_Fish != null)
							{
								fishlen = m_Fish.length;
								for(int j = 1 ; j < fishlen ; j++)
								{
									if(m_Fish[j].m_State != Fish.S_DIE)
									{
										EnemyFish fishTemp = (EnemyFish)m_Fish[j];
										fishTemp.getBeEatRegion(tempRect);
										// Freeze and flash only affect fish and NPCs that overlap
										// the player's screen rectangle. NPCs in S_DISAPPEAR and S_DIE
										// are skipped.
										if(m_MyFish.m_ScreenRect.isBullet(tempRect))
										{
											m_Fish[j].setStop(it.getMagicValue());
										}
									}
								}
							}
							
							int NPClen;
							if(m_NPC != null)
							{
								NPClen = m_NPC.length;
								for(int j = 0 ; j < NPClen ; j++)
								{
									if(m_NPC[j].getCurState() != NPC.S_DIE 
											&& m_NPC[j].getCurState() != NPC.S_DISAPPEAR)
									{
										m_NPC[j].getBeEatRegion(tempRect);
										if(m_MyFish.m_ScreenRect.isBullet(tempRect))
										{
											m_NPC[j].setStop(it.getMagicValue());
										}
									}
								}
							}
						}
							break;
						case Item.T_FLASHBOMB:					// 闪光弹
						{
							int fishlen;
							MyRect tempRect = new MyRect();
							if(m_Fish != null)
							{
								fishlen = m_Fish.length;
								for(int j = 1 ; j < fishlen ; j++)
								{
									if(m_Fish[j].m_State != Fish.S_DIE)
									{
										EnemyFish fishTemp = (EnemyFish)m_Fish[j];
										fishTemp.getBeEatRegion(tempRect);
										if(m_MyFish.m_ScreenRect.isBullet(tempRect))
										{
											fishTemp.setDizzy(it.getMagicValue());
										}
									}
								}
							}
							
							int NPClen;
							if(m_NPC != null)
							{
								NPClen = m_NPC.length;
								for(int j = 0 ; j < NPClen ; j++)
								{
									if(m_NPC[j].getCurState() != NPC.S_DIE 
											&& m_NPC[j].getCurState() != NPC.S_DISAPPEAR)
									{
										m_NPC[j].getBeEatRegion(tempRect);
										if(m_MyFish.m_ScreenRect.isBullet(tempRect))
										{
											m_NPC[j].setDizzy(it.getMagicValue());
										}
									}
								}
							}
						}
						break;
						case Item.T_PEARL:							// 珍珠
							m_MyFish.addScore(it.getMagicValue());
							break;
						// Builds a path starting at the player's position, then adds each living,
						// on-screen enemy of lower level at its position plus the scene offset.
						// When the player's direction is 0, x moves left by the player's width and
						// right by half the enemy's width. Every enemy is then given
						// setStop(time*7): 3 targets give 21.
						case Item.T_CRAZY:	// 疯狂物品
                        {
						MyRect tempRectCr = new MyRect();
                        if(m_Fish != null)
                        {
                        ArrayList <Vector2D> tempAr = new ArrayList <Vector2D> ();
							Vector2D t = new Vector2D(m_MyFish.getPos().m_x,
									m_MyFish.getPos().m_y);
                        tempAr.add(t);
                        
                        MyRect r = new MyRect();
                        m_MyFish.getBeEatRegion(r);
                        int fishlen = m_Fish.length;
                        int time = 0;
                        for(int j = 1 ; j < fishlen ; j++)
                        {
   						 if(m_Fish[j].m_State != Fish.S_DIE)
                            {
						EnemyFish fishTemp = (EnemyFish)m_Fish[j];
                            fishTemp.getBeEatRegion(tempRectCr);
   						 	if(m_MyFish.m_ScreenRect.isBullet(tempRectCr)
   						 			&& fishTemp.m_Level < m_MyFish.m_Level)
   						 	{
							Vector2D t1 = new Vector2D(fishTemp.getPos().m_x
									+ m_CurScene.getX(),
									fishTemp.getPos().m_y
									+ m_CurScene.getY());
				     		if(m_MyFish.m_Direction == 0)
				     		{
					     		t1.m_x = t1.m_x - r.m_Right + r.m_Left
   						 			+ (tempRectCr.m_Right-tempRectCr.m_Left)/2;
				     		}
				     		time++;
                            tempAr.add(t1);
   						 	}
   					 	}
                        }
                        
                        for(int j = 1 ; j < fishlen ; j++)
                        {
                        	m_Fish[j].setStop(time*7);
                        }
                        m_MyFish.setCrazy(tempAr);
                        }
                        }
                        break;
						case Item.T_STARFISH:							// 海星
							m_MyFish.addScore(it.getMagicValue());
							break;
						case Item.T_LIGHTN:							// 闪电
							m_MyFish.setDoubleSpeed(it.getMagicValue());
							break;
						case Item.T_OVERWHELM:
							m_MyFish.setOverwhelm(it.getMagicValue());
							break;
						case Item.T_MIRROR:							//镜子
							m_MyFish.setMirror(it.getMagicValue(),0,40,-40);
							break;
						case Item.T_TIME:							// 时间
							m_Stage.m_TimeCount += it.getMagicValue();
							break;
						case Item.T_ADDSCORE:
							m_MyFish.addScore(it.getMagicValue());
							break;
						}
						// Every pickup plays the CURSOR_MOVE sound slot when music is on.
						if(m_OpenMusic)
							it.playMusic(CURSOR_MOVE);
						// Flash and magnet items go to S_PREDIE, and the magnet also keeps a timer.
						// All other items go to S_DIE.
						if(it.getType() == Item.T_FLASHBOMB
								|| it.getType() == Item.T_ATTRACT)
						{
							if(it.getType() == Item.T_ATTRACT)
								it.setTimeFrame(it.getMagicValue());
							it.changeState(Item.S_PREDIE);
						}
						else
						{
							it.changeState(Item.S_DIE);
						}
					}
				}
			}
		}
	}

	private void loadingDraw(int pace,Canvas c)
	{
		m_Loading[0].drawPic(c, 85, 288, 85+m_Loading[0].getWidth(), 288 + m_Loading[0].getHeight());
		// The fill's right edge is at 85 + pace*312/100, so pace 50 gives 241. Multiplying before
		// dividing keeps small paces from rounding to 0.
		m_Loading[1].drawPic(c, 85-m_Loading[1].getWidth()+((pace*312)/100),
				288,
				85+((pace*312)/100),
				288 + m_Loading[1].getHeight());
		m_Loading[2].drawPic(c, 0, 254, m_Loading[2].getWidth(), 254 + m_Loading[2].getHeight());
	}
	
	/**
	 * Order matters: m_Stage is refilled first because the loader started by loading() reads it.
	 * The player fish is made only when none exists, and the per-stage arrays are sized last.
	 */
	public void createStage(int nStageIndex)						//开始游戏时重新创建关卡数据，
	{
		m_Stage.createStage(nStageIndex);
		loading(nStageIndex);
		
		if(m_MyFish == null)
		{
			m_MyFish = new MyFish(m_Stage.m_MyFishType,m_Music);
			MyPicture[] eatSpecial =
					(new MyPicture(m_Context,R.drawable.s_yammy)).cutPic(6,68,62);
			MyPicture[] m_tHintFish =
					(new MyPicture(m_Context,R.drawable.hintfish)).cutPic(2,64,80);
			m_MyFish.loadSpecial(eatSpecial,m_tHintFish);
		}
		
		// In the second mode, lives and score stay as the fish already has them.
		if(m_GameMode != GAMEMODE_CONTINUE)						// 故事模式时读取存档中的生命和积分
		{
			m_MyFish.m_LifeNum = m_MyFile.m_MyCurData.m_LifeNum;
			m_MyFish.m_Score = m_MyFile.m_MyCurData.m_Score;
		}
		
		// Slot 0 is the player and there is one slot per enemy. AllAliveNum is a static counter
		// shared by all EnemyFish, and it is zeroed for the new stage.
		if(m_Stage.m_EnemyFishNum != 0)
		{
			
			m_Fish = new Fish[m_Stage.m_EnemyFishNum+1];
			m_Fish[0] = m_MyFish;
			EnemyFish.AllAliveNum =0;
		}
		m_Item.clear();
		
		if(m_Stage.m_NPCNum != 0)
		{
			m_NPC = new NPC[m_Stage.m_NPCNum];
		}
		else
		{
			m_NPC = null;
		}
		
		if(m_Stage.m_BubbleNum != 0)
		{
			m_Bubble = new Bubble[m_Stage.m_BubbleNum];
		}
		else
		{
			m_Bubble = null;
		}
		
		if(m_Stage.m_GoldFishNum != 0)
		{
			m_GoldFish = new GoldFish[m_Stage.m_GoldFishNum];
		}
		else
		{
			m_GoldFish = null;
		}
		// The time animation plays three runs at the start of each stage.
		m_TimeInfo.SetShowNum(3);
	}
	
	/**
	 * The previous stage's loader, fish, NPCs and scene are released before the new loader thread
	 * starts.
	 */
	public void loading(int nStageIndex)								// 加载资源
	{
		ReleseOneStage();
			
		m_LoadThread = new LoadThread(m_Context,m_Stage);
		
		m_LoadThread.start();
	}
	
	/**
	 * Plays the track for the current state: menu 0, passing 7, play m_CurStageNum%6+1, lose 8.
	 * Stage 6 therefore plays track 1.
	 */
	public void OpenMusic()
	{
		m_Music.Open();
		m_OpenMusic = true;
		switch(m_State)
		{
		case S_MENU:
			PlayBackMusic(0);
			break;
		case S_PASSING:
			PlayBackMusic(7);
			break;
		case S_GAMING:
			PlayBackMusic(m_CurStageNum%6+1);
			break;
		case S_LOSE:
			PlayBackMusic(8);
			break;
		default:
		break;
		}
	}


	// 停止音效和背景音乐
	public void StopMusic()
	{		
		if(m_Music != null)
			m_Music.StopAll();
		// Players 0 to 6 are paused, not stopped, so a later start() resumes them.
		for(int i = 0 ; i < 7 ; i++)
			PauseBackMusic(i);
	}
	
	private void PlayBackMusic(int index)
	{
		// Has no effect while music is off.
		if(m_OpenMusic)
		{
			m_BackMusic[index].setLooping(true);
			m_BackMusic[index].start();
		}
	}
	
	private void PauseBackMusic(int index)
	{
		// Skips empty slots and players that are not playing.
		if(m_BackMusic[index] == null)
			return;
		if(m_BackMusic[index].isPlaying())
			m_BackMusic[index].pause();
	}
	
	private void Cushion(Canvas c)
	{
		// The closing phase grows black bars from both edges by 8 pixels per frame until they
		// meet, then applies the pending state. The opening phase shrinks them from the centre
		// outward. Drawn last in the frame, the bars cover everything.
		if(m_isOver)
		{
			m_curTime++;
			Paint t = new Paint();
			t.setColor(Color.BLACK);
			Rect r1 = new Rect(0,0,m_curTime*8,320);
			Rect r2 = new Rect(480 - m_curTime*8,0,480,320);
			c.drawRect(r1, t);
			c.drawRect(r2, t);
			if(m_curTime >= CUSHION_TIME)
			{
				CSReal(m_CushionOriState);
			}
		}
		else if(m_isBegin)
		{
			m_curTime++;
			Paint t = new Paint();
			t.setColor(Color.BLACK);
			Rect r1 = new Rect(0,0,240-m_curTime*8,320);
			Rect r2 = new Rect(m_curTime*8 + 240,0,480,320);
			c.drawRect(r1, t);
			c.drawRect(r2, t);
			if(m_curTime >= CUSHION_TIME)
			{
				m_isBegin = false;
				m_curTime = 0;
			}
		}
	}
	
	/**
	 * The first switch sets up the state being entered. The second switch runs while m_State still
	 * holds the state being left and tears it down. Only then is m_State replaced.
	 */
	private void CSReal(int state)
	{
		m_isOver = false;
		switch(state)
		{
			case S_LOGO:
				m_isBegin = true;
				m_curTime = 0;
				break;
			case S_MENU:
				// Entering the menu drops the title animation frames and the player fish, so the
				// next stage builds a new fish. It also starts menu music, shows the main page and
				// opens the curtain.
				if(m_Touch != null)
				{
					m_Touch = null;
				}

				m_MyFish = null;
				PlayBackMusic(0);
				m_CurPage = MN_MAIN;
				m_isBegin = true;
				m_curTime = 0;
				break;
			case S_HELP:
				if(this.m_Help == null)
					this.m_Help = new Page(this.m_HelpPic,-37,38,Page.T_NOSELECT,null,null,100,100);
				this.m_Help.Rebord();
				// m_OriState is saved only when coming from outside the three overlay screens.
				if(m_State != S_HELP
						&& m_State != S_ABOUT
						&& m_State != S_GAME_CONTRAL)
					m_OriState = m_State;
				m_OriPage = m_CurPage;
				break;
			case S_ABOUT:					// 关于我们
				if(m_About == null)
					m_About = new Page(m_AboutPic,-37,38,Page.T_NOSELECT,null,null,100,100);
				m_About.Rebord();
				if(m_State != S_HELP
						&& m_State != S_ABOUT
						&& m_State != S_GAME_CONTRAL)
					m_OriState = m_State;
				m_OriPage = m_CurPage;
				break;
			case S_GAME_CONTRAL:					// 控制模式
				if(m_State != S_HELP
						&& m_State != S_ABOUT
						&& m_State != S_GAME_CONTRAL)
					m_OriState = m_State;
				m_OriPage = m_CurPage;
				break;
			// Each entry to play starts the opening curtain, pauses menu music, starts the stage
			// track and resets the frame counter.
			case S_GAMING:
				m_isBegin = true;
				m_curTime = 0;
				m_BackMusic[0].pause();
				PlayBackMusic(m_CurStageNum%6+1);
				m_CSFrame = 0;
				break;
			case S_PASSING:
			{
				PlayBackMusic(7);
				
				// Larger soft-key areas for the next/back buttons on the pass page.
				m_leftRect = new MyRect(0,270,100,320);
				m_rightRect = new MyRect(380,270,480,320);
				
				Page PassPage = m_AllPage.get(MN_PASSING);
				PassPage.setPos(0, 320);
				
				PassPage.clearOption();
				PassPage.clearString();
				PassPage.addOption(m_PassOption[0], 301, 279);
				PassPage.addOption(m_PassOption[1], -110, 279);
				PassPage.addOption(m_PassOption[3], 53, 166);
				
				// An enemy type's icon and kill count appear only if the stage has that type.
				if(m_Stage.m_EFOneNum > 0)
				{
				String min = ""+ m_MyFish.m_MinDie;
				PassPage.addOption(m_LoadThread.m_EnOneFishSwim[0], 46, 114);
				PassPage.addString(min, 51,147);
				}
				
				if(m_Stage.m_EFTwoNum > 0)
				{
				String middle = ""+ m_MyFish.m_MiddleDie;
				PassPage.addOption(m_LoadThread.m_EnTwoFishSwim[0], 106, 114);
				PassPage.addString(middle,111,147);
				}
				
				if(m_Stage.m_EFThreeNum > 0)
				{
				String max = ""+ m_MyFish.m_MaxDie;
				PassPage.addOption(m_LoadThread.m_EnThreeFishSwim[0], 166, 114);
				PassPage.addString(max,171,147);
				}
				
				String score = ""+ m_MyFish.m_Score;
				// Time is shown as mm:ss from frames / 20, with minutes capped at 60. 2500 frames
				// give 125 seconds, shown as "02" and "05".
				int temp = m_CSFrame/20%60;
				String timeS,timeM;
				if(temp >= 10)
				{
					timeS = "" + temp;
					PassPage.addString(timeS, 123, 194);
				}
				else
				{
					timeS = "0" + temp;
					PassPage.addString(timeS, 123, 194);
				}
				temp = m_CSFrame/20/60;
				if(temp >= 60)
					temp = 60;
				if(temp >= 10)
				{
					timeM = "" + temp;
					PassPage.addString(timeM, 105, 194);
				}
				else
				{
					timeM = "0" + temp;
					PassPage.addString(timeM, 105, 194);
				}
				PassPage.addString(score,115,169);

				System.gc();
			}
			break;

			case S_WIN:
				m_WinTime = 500;
				break;
			case S_LOSE:
				PlayBackMusic(8);
				// The lose page starts one screen height above, so it can slide down.
				m_AllPage.get(MN_LOSE).setPos(0, -320);
				break;
			case S_GAMEMODE_MENU:
				m_isBegin = true;
				m_curTime = 0;
				break;
			case S_SELECTSTAGE:
				m_isBegin = true;
				m_curTime = 0;
				m_leftRect = new MyRect(0,270,100,320);
				m_rightRect = new MyRect(380,270,480,320);
				
				m_GameHallMenu.addNum(m_NumType1);

				// Shows the saved stage number, as one string below 10 or two one-digit strings
				// from 10 on.
				if(m_MyFile.m_MyCurData.m_StageNum < 10)
				{
					String str = "" + m_MyFile.m_MyCurData.m_StageNum;
					m_GameHallMenu.addString(str, 55, 12);
					if(m_GameHallMenu.getStringLength() == 2)
					{
						m_GameHallMenu.removeString(1);
					}
				}
				else
				{
					String str = "" + m_MyFile.m_MyCurData.m_StageNum/10;
					m_GameHallMenu.addString(str, 51, 12);
					String str1 = "" + m_MyFile.m_MyCurData.m_StageNum%10;
					m_GameHallMenu.addString(str1, 59, 12);
				}
				break;
			default:
			break;
		}
		
		// Leaving play pauses the stage track. Leaving pass or lose pauses their track and resets
		// changeTime to 40.
		switch(m_State)
		{
			case S_STAGESHOW:
				m_isBegin = false;
			break;
			case S_MENU:
				Page mainPage = m_AllPage.get(0);
				mainPage.Rebord();
			break;
			case S_GAMEHALL:
				m_isBegin = false;
			break;
			case S_GAMING:
				PauseBackMusic(m_CurStageNum%6+1);
				break;
			case S_PASSING:
				m_BackMusic[7].pause();
				changeTime = 40;
				break;
			case S_GAME_CONTRAL:
				m_isBegin = false;
				break;
			case S_HELP:
				m_isBegin = false;
				break;
			case S_NOTICE:
				m_isBegin = false;
				break;
			case S_LOSE:
				changeTime = 40;
				m_BackMusic[8].pause();
				Page LosePage = m_AllPage.get(MN_LOSE);
				LosePage.Rebord();
				break;
			case S_ABOUT:
				m_isBegin = false;
				break;
			default:
				break;
		}

		m_State = state;
	}
	
	/**
	 * Only entering S_MENU, S_GAMING or S_GAMEMODE gets a curtain, and not when leaving notice,
	 * about, help or controls. During the curtain m_State stays on the old state, so looping keeps
	 * running it. A second request restarts the count with the new target.
	 */
	public void changeState(int state)
	{
		if((state != S_MENU && state != S_GAMING && state != S_GAMEMODE)
				||m_State == S_NOTICE
				|| m_State == S_ABOUT || m_State == S_HELP || m_State == S_GAME_CONTRAL)
		{
			CSReal(state);
		}
		else 
		{
			m_isOver = true;
			m_curTime = 0;
			m_CushionOriState = state;
		}
	}
	

	private void drawTime(Canvas c)
	{
		// Remaining time is (m_TimeCount - frame) / 20 seconds. 3000 frames left give 150 seconds,
		// drawn as minutes "2" from x 255 and seconds "30" from x 265, with no zero padding.
		if(m_Stage.m_TimeCount > 0)
		{
			String timeS,timeM;
			int time = (m_Stage.m_TimeCount - m_CSFrame)/20;
			int x,y;
			int len;
			int timeS1,timeM1;
			timeS1 = time % 60;
			timeM1 = time / 60;
			timeS = "" + timeS1;
			timeM = "" + timeM1;
			len = timeM.length();
			m_TimePic.drawPic(c, 230, 0, 230+m_TimePic.getWidth(), 0 + m_TimePic.getHeight());
			
			for(int i = 0 ; i < len ; i++)
			{
				x = 255 + m_NumType3[timeM.charAt(i) - '0'].getWidth()*i;
				y = 10;
				m_NumType3[timeM.charAt(i) - '0'].drawPic(c, x, y,
						x+m_NumType3[timeM.charAt(i) - '0'].getWidth(),
						y+m_NumType3[timeM.charAt(i) - '0'].getHeight());
			}
			
			len = timeS.length();
			for(int i = 0 ; i < len ; i++)
			{
				x = 265 + m_NumType3[timeS.charAt(i) - '0'].getWidth()*i;
				y = 10;
				m_NumType3[timeS.charAt(i) - '0'].drawPic(c, x, y,
						x+m_NumType3[timeS.charAt(i) - '0'].getWidth(),
						y+m_NumType3[timeS.charAt(i) - '0'].getHeight());
			}
			m_TimeInfo.Render(c, 230, 0);
		}
	}
	
	private void ReleseOneStage()
	{
		// Player and enemy fish are released but left in the array. NPC slots are released and
		// nulled.
		if(m_LoadThread != null)
		{
			m_LoadThread.Relese();
			m_LoadThread = null;
		}
		
		int len;
		if(m_Fish != null)
			len = m_Fish.length;
		else
			len = 0;
		for(int i = 0 ; i < len ; i++)
		{
			if(m_Fish[i] != null)
				m_Fish[i].Relese();
		}

		if(m_NPC != null)
			len = m_NPC.length;
		else
			len = 0;
		
		for(int i = 0 ; i < len ; i++)
		{
			if(m_NPC[i] != null)
			{
				m_NPC[i].Relese();
				m_NPC[i] = null;
			}
			
		}
		
		if(this.m_CurScene != null)
		{
			this.m_CurScene = null;
		}
		System.gc();
	}
	
	/**
	 * Drops the item, NPC and fish collections. States that draw or update a stage cannot run
	 * after this.
	 */
	public void Release()
	{
		if(m_Item != null)
		{
			m_Item = null;
		}
		if(m_NPC != null)
		{
			m_NPC = null;
		}
		if(m_Fish != null)
		{
			m_Fish = null;
		}
	}

	private void drawBG(Canvas c)
	{
		m_MenuGB.drawPic(c, 0, 0, m_MenuGB.getWidth(), m_MenuGB.getHeight());
	}
	
	/**
	 * The billboard page is removed and rebuilt at the same index so the MN_ order stays intact.
	 * Other pages are only reset with Rebord.
	 */
	public void setCurPage(int page)
	{
		if(page==MN_BILLBORD)
		{
			m_AllPage.remove(page);
			Page billbord = new Page(m_PageBG[2],0,0,Page.T_NOSELECT,m_Option[0],m_Select,0,0);
			billbord.addChar(m_CharType1);
			billbord.addNum(m_NumType1);
			billbord.addNum(m_NumType2);
			billbord.addExitPic(m_Back[0], 100, 200);
			m_AllPage.add(page,billbord);
		}
		else
		{
			m_AllPage.get(page).Rebord();
		}
		m_CurPage = page;
	}
	
	public void billbord()
	{
	}
	
	/**
	 * Reports a quit when the main page's current option is 4, stopping all audio first.
	 */
	public boolean isOver()
	{
		if(m_State == S_MENU && m_CurPage==MN_MAIN)
		{
			if(m_AllPage != null)
			{
				Page PassPage 				= m_AllPage.get(0);
				if(PassPage != null)
				{
					if(PassPage.getSingleCurOption() == 4)
					{
						StopMusic();
						return true;
					}
				}
			}
		}
		return false;
	}
	
	public boolean isOver(int x,int y)
	{
		// Hit-tests the touch against the main page's fourth option, shifted by Page.TRANSLATION.
		// While the back menu is open it also tests the quit area of the bottom bar.
		if(m_State == S_MENU && m_CurPage==MN_MAIN)
		{
			if(m_AllPage != null)
			{
				Page PassPage 				= m_AllPage.get(0);
				if(PassPage != null)
				{
					MyRect r = new MyRect(x,y,x,y);
					MyRect temp = new MyRect((int)PassPage.m_OptionPos.get(3).m_x+Page.TRANSLATION,(int)PassPage.m_OptionPos.get(3).m_y,
							(int)PassPage.m_OptionPos.get(3).m_x+PassPage.m_Option.get(3).getWidth()+Page.TRANSLATION,
							(int)PassPage.m_OptionPos.get(3).m_y + PassPage.m_Option.get(3).getHeight());
					if(temp.isContain(r))
					{
						StopMusic();
						return true;
					}
				}
			}
		}
		
		if(MENU_BACK)
		{
			MyRect r = new MyRect(x,y,x,y);
			if(m_OverRegion.isContain(r))
				{
				StopMusic();
					return true;
				}
		}
		return false;
	}
	
	public void inputBillbordData(String name,int score)
	{
		changeState(S_MENU);
	}

	/**
	 * Plays the time pictures once per call to Render, m_ShowNum runs in a row, with TIME_STEP
	 * calls of idle between runs. m_IsIdle starts false, so the first run begins at once.
	 */
	class TimeInfo
	{
		static final private int TIME_STEP = 20;
		public MyPicture	m_Pic[];
		public int m_PicLen;
		public int m_ShowNum;
		public int m_CurFrame;
		public boolean m_IsIdle;
		public int m_CurTimeStep;
		public TimeInfo(MyPicture	pic[])
		{
			m_PicLen = pic.length;
			m_Pic = pic;
			m_ShowNum = 3;
			m_CurFrame = 0;
			m_CurTimeStep = 0;
		}
		
		public void SetShowNum(int num)
		{
			m_ShowNum = num;
			m_CurFrame = 0;
		}
		
		public void Render(Canvas c,int x,int y)
		{
			// Once m_ShowNum reaches 0 it stays idle until SetShowNum gives a new count.
			// SetShowNum does not clear m_IsIdle, so a run that starts mid-idle waits out the
			// pause first.
			if(m_IsIdle)
			{
				m_CurTimeStep++;
				if(m_CurTimeStep >= TIME_STEP)
				{
					if(m_ShowNum > 0)
						m_IsIdle = false;
					m_CurTimeStep = 0;
				}
			}
			else
			{
				m_Pic[m_CurFrame].drawPic(c, x, y, x + m_Pic[m_CurFrame].getWidth(), y + m_Pic[m_CurFrame].getHeight());
				m_CurFrame++;
				if(m_CurFrame >= m_PicLen)
				{
					m_CurFrame = 0;
					m_ShowNum--;
					m_IsIdle = true;
				}
			}
		}
	}

}
