/*
 * Models one menu-style screen of the game: a background picture, option pictures at page-relative
 * positions, an optional exit picture, and strings drawn with bitmap digit and letter fonts.
 * Callers build the page with addOption, addString, addNum and addChar. Each frame they call
 * manageKey with key states and a touch point, poll isExit and clear it with Rebord, and call
 * render to draw. manageKey and render share the 1-based selection in m_CurOption and the page
 * origin, and every drawn or hit-tested x is shifted right by TRANSLATION. The surface type picks
 * which options render draws, and the cursor index picks which static cursor table is used.
 */
package chen.yang.eatFish;

import android.graphics.Canvas;
import android.graphics.Color;

import java.util.ArrayList;

public class Page {
	private int m_OptionNum;	
	/**
	 * The add, remove and clear methods change m_Option and m_OptionPos together, so entry i of
	 * each describes the same option.
	 */
	public ArrayList<MyPicture> m_Option;
	public ArrayList<Vector2D> m_OptionPos;
		
	public static final int T_SINGLESELECT = 0;
	public static final int T_MULTISELECT = 1;
	public static final int T_NOSELECT = 2;
	/**
	 * Horizontal shift added to every drawn and hit-tested x. It is a mutable static, so changing
	 * it moves every page at once.
	 */
	public static int TRANSLATION = 110;
	
	/**
	 * m_Type holds one of the T_ selection modes. m_nSurfaceType (0 to 5) picks the layout in
	 * render, and type 3 also limits the touch test to the first two options.
	 */
	private int m_Type;
	private int m_nSurfaceType;
	/**
	 * Page origin; option and string positions are offsets from it.
	 */
	private int m_x;
	private int m_y;
	/**
	 * Taken from the background picture, or 0 when there is none.
	 */
	private int m_Width;
	private int m_Height;
	private boolean m_CanUp;
	private boolean m_CanDown;
	private boolean m_CanLeft;
	private boolean m_CanRight;
	private boolean m_CanEnter;
	private int m_ExitX;
	private int m_ExitY;
	/**
	 * When false, surface type 3 also draws option 3.
	 */
	private boolean m_IsOpenMusic;
	/**
	 * Set by manageKey when the page is confirmed and cleared only by Rebord, so it stays true
	 * across frames until the caller reacts.
	 */
	private boolean m_IsExit;
	/**
	 * Comes from the constructor's nSelectNum. It selects cursor table case 0 to 5 in render; any
	 * other value draws no cursor.
	 */
	private int m_nCusorPosIndex;
	
	private FishGame m_FG;
	private MyPicture m_ExitPic;
	
	private MyPicture m_BGPicture;
	private MyPicture m_SelectObj;
	private MyPicture m_Cusor;		
	
	/**
	 * Element 0 is the 1-based current selection. The constructor seeds it with 1, so get(0) is
	 * valid from the start.
	 */
	private ArrayList<Integer> m_CurOption;
	
	private ArrayList<Vector2D> m_StringPos;
	private ArrayList<String> m_String;
	
	private int m_NumWidth;
	private int m_NumHeigth;
	/**
	 * Each m_Num entry is a digit set indexed by digit value 0 to 9. DrawText uses only the first
	 * m_Char entry, indexed by letter offset from 'a' or 'A'.
	 */
	private ArrayList<MyPicture[]> m_Num;
	private ArrayList<MyPicture[]> m_Char;
	
	/**
	 * Flat x,y pairs where pair k is for selection k+1, so this table covers selections 1 to 4.
	 * Only TRANSLATION is added to x and only m_y to y; m_x is not applied.
	 */
	private static int[] T_nMemuCusorPos = {
		158, 127, 158, 171,
		158, 212, 158, 248
	};
	
	private static int[] T_nGameHallCursorPos = {
		155, 143, 155, 183
	};
	
	/**
	 * 24 pairs, covering selections 1 to 24 of the select screen.
	 */
	private static final int[] T_GameHallSelectPos = {
		33,31,	33,56,	38,78,	52,94,
		77,101,	99,115,	120,130, 116,151,
		95,157,	71,164,	50,177,	59,197,
		85,208,	115,207, 141,198, 158,179,
		184,172, 199,158, 204,137, 197,115,
		184,92,	169,77, 155,58, 153,32
	};
	
	/**
	 * Each of these tables holds two pairs; render reads them only for selection 1 or 2.
	 */
	private static int[] T_nGamePauseCursorPos = {
		169, 141, 169, 172
	};
	
	private static int[] T_nGameMusicCursorPos = {
		155, 129, 155, 175
	};
	
	private static int[] T_nGameLoseCursorPos = {
		169, 141, 169, 172
	};
		
		public Page(MyPicture pic,int x,int y,int nSelectType,
			MyPicture obj,MyPicture cusor, int nSelectNum,int type)
	{
		// nSelectType becomes the selection mode, type the render layout and nSelectNum the
		// cursor-table index.
		m_nSurfaceType = type;
		m_nCusorPosIndex = nSelectNum;
		m_Type = nSelectType;
		m_Option = new ArrayList<MyPicture>();
		m_OptionPos = new ArrayList<Vector2D>();
		m_CurOption = new ArrayList<Integer>();
		m_StringPos = new ArrayList<Vector2D>();
		m_String = new ArrayList<String>();
		
		m_Num = new ArrayList<MyPicture[]>();
		m_Char = new ArrayList<MyPicture[]>();
		
		m_BGPicture = pic;
		m_SelectObj = obj;
		m_Cusor = cusor;
		m_IsExit = false;
		
		m_x = x;
		m_y = y;
		// Without a background the size is 0, and a no-select page without an exit picture can
		// then never be confirmed by touch, because its strict bounds test has no room.
		if (m_BGPicture != null)
		{
			m_Width = m_BGPicture.getWidth();
			m_Height = m_BGPicture.getHeight();
		}
		else
		{
			m_Width = 0;
			m_Height = 0;
		}
		
		// default 
		m_CurOption.add(new Integer(1));
		m_CanUp = false;
		m_CanDown = false;
		m_CanLeft = false;
		m_CanRight = false;
		m_CanEnter = false;
		
		m_NumWidth = 0;
		m_NumHeigth = 0;
	}

	public void setFG(FishGame FG) { m_FG = FG; };
	public void setMusic(boolean bMusic) { m_IsOpenMusic = bMusic; };
	public void addNum(MyPicture[] num) { m_Num.add(num); };
	public void addChar(MyPicture[] chars) { m_Char.add(chars); };
	public boolean isExit() { return m_IsExit; };
	/**
	 * manageKey only ever sets the exit flag to true, so the caller must call this after handling
	 * isExit.
	 */
	public void Rebord() { m_IsExit = false; };
	public int getY() { return m_y; };
	public void setPos(int x, int y) { m_x = x; m_y = y; };
	/**
	 * The exit picture's coordinates are absolute: neither render nor manageKey adds m_x or m_y to
	 * them.
	 */
	public void addExitPic(MyPicture obj, int x, int y)
	{
		m_ExitPic = obj;
		m_ExitX = x; m_ExitY = y;
	};

	public int getStringLength() { return m_String.size(); };
	public void removeString(int nIndex)
	{
		// The string and its position are removed together, so the two lists stay index-aligned.
		if (m_String.size() > nIndex)
		{
			m_String.remove(nIndex);
			m_StringPos.remove(nIndex);
		}
	};
	public void addString(String s,int x,int y)
	{
		m_String.add(s);
		Vector2D temp = new Vector2D(x,y);
		m_StringPos.add(temp);
	};
	
	/**
	 * Replaces an existing entry. On an empty list, index 0 appends, so setString(0, ...) also
	 * works as the first call; other out-of-range indexes are ignored.
	 */
	public void setString(int nIndex,String s,int x,int y)
	{
		if (m_String.size() > nIndex)
		{
			m_String.set(nIndex, s);
			m_StringPos.set(nIndex, new Vector2D(x,y));
		}
		
		if ((nIndex == 0) && (m_String.size() == 0))
			addString(s,x,y);
	};
	
	public void clearString()
	{
		m_String.clear();
		m_StringPos.clear();
	};
		
	public void addNum(int numWidth)
	{
		
	};
		
	/**
	 * No-select pages reject options and return false, so their option list stays empty.
	 */
	public boolean addOption(MyPicture pic,int x,int y)
	{
		boolean bResult = false;

		if (m_Type != T_NOSELECT)
		{
			m_Option.add(pic);
			Vector2D temp = new Vector2D(x,y);
			m_OptionPos.add(temp);
			bResult = true;
		}
		
		return bResult;
	};
	
	/**
	 * Returns -1 for no-select pages. removeOption relies on this: no index >= 0 passes its bound.
	 */
	public int getOptionNum()
	{
		int nNum = -1;
		
		if (m_Type != T_NOSELECT)
			nNum = m_Option.size();
		
		return nNum;
	};
		
	public boolean removeOption(int nIndex)
	{
		boolean bResult = false;
		
		if ((nIndex >= 0) && (nIndex < getOptionNum()))
		{
			m_Option.remove(nIndex);
			m_OptionPos.remove(nIndex);
			bResult = true;
		}
		
		return bResult;
	};
	
	public void clearOption()
	{
		m_Option.clear();
		m_OptionPos.clear();
	};
	
	/**
	 * The value is 1-based: 1 means the first option.
	 */
	public int getSingleCurOption()
	{
		return m_CurOption.get(0);
	};
	
	/**
	 * Returns the page's own list, so edits by the caller change the selection render uses.
	 */
	public ArrayList<Integer> getMultiCurOption()
	{
		return m_CurOption;
	};
	
	/**
	 * Stored without a range check. render uses it as a 1-based index into the options and cursor
	 * tables.
	 */
	public void setCurOption(int nStageIndex)
	{
		m_CurOption.set(0, new Integer(nStageIndex));
	};
	
	/**
	 * Key flags are the currently held states, (x, y) is a touch point in screen coordinates, and
	 * isTwo caps Down at 2. At most one key action runs per call, with priority Up, Down, Left,
	 * Right, Enter. On single-select pages the touch test then runs and can override it.
	 */
	public void manageKey(boolean bUp,boolean bDown,
		boolean bLeft,boolean bRight,boolean bEnter,
		int x,int y,boolean isTwo)
	{
		int nSelectNum;
		
		// A latch is re-armed whenever its key is reported released and disarmed after a press is
		// handled, so a held key acts once until let go.
		if (bUp == false)
			m_CanUp = true;
		if (bDown == false)
			m_CanDown = true;
		if (bLeft == false)
			m_CanLeft = true;
		if (bRight == false)
			m_CanRight = true;
		if (bEnter == false)
			m_CanEnter = true;
		
		int curOption0 = m_CurOption.get(0);
		if (!isTwo)
		{
			// Upper bound for Down: the option count, or 2 when isTwo is set.
			nSelectNum = m_Option.size();
		}
		else
		{
			nSelectNum = 2;
		}
			
		if (m_Type == T_SINGLESELECT)
		{
			if ((bUp) && (m_CanUp))
			{
				// The selection stays at 1 or more. For example, Up from 1 does nothing but still
				// disarms the latch.
				if (curOption0 > 1)
				{
					m_CurOption.set(0, new Integer(curOption0-1));
					FishGame.m_Music.play(FishGame.CURSOR_MOVE, 0);
				}
				m_CanUp = false;
			}
			else if ((bDown) && (m_CanDown))
			{
				if (curOption0 < nSelectNum)
				{ 
					m_CurOption.set(0,new Integer(curOption0+1)); 
					FishGame.m_Music.play(FishGame.CURSOR_MOVE, 0);
				}
				m_CanDown = false;
			}
			else if ((bLeft) && (m_CanLeft))
			{
				// Left mirrors Up but plays no sound. Right is capped at 2 whatever the option
				// count.
				if (curOption0 > 1)
				{ 
					m_CurOption.set(0,new Integer(curOption0-1)); 
				}
				m_CanLeft = false;
			}
			else if ((bRight) && (m_CanRight))
			{
				if (curOption0 < 2)
				{ 
					m_CurOption.set(0,new Integer(curOption0+1)); 
					FishGame.m_Music.play(FishGame.CURSOR_MOVE, 0);
				}
				m_CanRight = false;
			}
			else if ((bEnter) && (m_CanEnter))
			{
				// Confirms only a selection within 1 to the option count, so a page with no
				// options never exits via Enter.
				if ((curOption0 >= 1) &&
					(curOption0 <= getOptionNum()))
				{
					m_IsExit = true;	
					FishGame.m_Music.play(FishGame.CURSOR_MOVE, 0);
				}
				m_CanEnter = false;
			}		
			
			// Each option's screen rectangle is its position plus the page origin plus
			// TRANSLATION. For example, an option at (10,20) sized 40x30 with m_x=0 and m_y=50
			// covers x 120 to 160 and y 70 to 100. The lowest-index hit is selected (1-based),
			// confirmed, and the method returns.
			int len = m_Option.size();
			if (m_nSurfaceType == 3) len = 2;
			for (int i = 0;i<len;i++)
			{		
				Vector2D optionPos = m_OptionPos.get(i);
				MyRect temp = new MyRect((int)optionPos.m_x + m_x + TRANSLATION,(int)optionPos.m_y + m_y,
					(int)optionPos.m_x + m_x + m_Option.get(i).getWidth() + TRANSLATION,(int)optionPos.m_y + m_y + m_Option.get(i).getHeight());
				// The touch point is tested as a zero-size rectangle.
				MyRect r = new MyRect(x,y,x,y);
				if (temp.isContain(r))
				{
					if ((m_nSurfaceType == 3) && (i == 0))
					{//悬浮进入菜单下一个
						m_CurOption.set(0, new Integer(i+1));
						m_IsExit = true;
						FishGame.m_Music.play(FishGame.CURSOR_MOVE, 0);
						return;
					}
					else
					{//具体某个选项
						m_CurOption.set(0, new Integer(i+1));
						m_IsExit = true;
						FishGame.m_Music.play(FishGame.CURSOR_MOVE, 0);
						return;
					}	
				}
			}
		}
		else if (m_Type == T_NOSELECT)
		{
			// With no exit picture, a touch strictly inside the background area confirms;
			// otherwise only a touch on the exit picture does. Points on an edge do not count.
			if (m_ExitPic == null)
			{
				if ((m_x+TRANSLATION < x) && (x < m_x+m_Width+TRANSLATION) &&
					(m_y < y) && (y < (m_y + m_Height)))
				{
					m_IsExit = true;
				}
			}
			else
			{
				// The exit picture's bounds are shifted by TRANSLATION, as render draws it.
				if ((m_ExitX + TRANSLATION < x) && (x < (m_ExitX + m_ExitPic.getWidth() + TRANSLATION)) &&
					(m_ExitY < y) && (y < (m_ExitY + m_ExitPic.getHeight())))
				{
					m_IsExit = true;
				}
			}
			
			// Enter confirms a no-select page regardless of where the touch is.
			if (bEnter && (m_CanEnter))
			{
				m_IsExit = true;
				m_CanEnter = false;
			} 
		}
	};
	
	/**
	 * Draws the background, options for the surface type, cursor, exit picture and strings in that
	 * order, so later items cover earlier ones.
	 */
	public void render(Canvas c)
	{
		if (m_BGPicture != null)
			m_BGPicture.drawPic(c,m_x+TRANSLATION,m_y,m_x+m_Width+TRANSLATION,m_y+m_Height);
		
		m_OptionNum = m_Option.size();
		Vector2D optionPosCur = new Vector2D(0.0f,0.0f);
		if (m_OptionNum > 0)
		{
			int curOption0 = m_CurOption.get(0);
			MyPicture optionCur = m_Option.get(0);
			
			// If the selection exceeds the position count, option 0 is drawn at the page origin,
			// because the position stays (0,0).
			if (curOption0 <= m_OptionPos.size())
			{
				optionPosCur = m_OptionPos.get(curOption0-1);
				optionCur = m_Option.get(curOption0-1);
			}
			
			// Only the selected option's picture is drawn, as a highlight over the background.
			if (m_nSurfaceType == 0)
			{//HallMainMenu Render
				optionCur.drawPic(
					c,(int)optionPosCur.m_x+m_x + TRANSLATION,(int)optionPosCur.m_y+m_y,
					(int)optionPosCur.m_x+m_x+optionCur.getWidth() + TRANSLATION,
					(int)optionPosCur.m_y+m_y+optionCur.getHeight());
			}
			else if (m_nSurfaceType == 1)
			{//Help Render
				for (int i = 0;i<m_OptionNum;i++)
				{	
					Vector2D optionPos = m_OptionPos.get(i);
					MyPicture option = m_Option.get(i);
					
					option.drawPic(c,(int)optionPos.m_x+m_x+TRANSLATION,
						(int)optionPos.m_y+m_y,
						(int)optionPos.m_x+m_x+option.getWidth()+TRANSLATION,
						(int)optionPos.m_y+m_y+option.getHeight());
				}
			}
			else if (m_nSurfaceType == 2)
			{//Settings Render
				// Needs at least five options. Selection 1 draws options 1, 2 and 4; selection 2
				// draws options 0, 3 and 4. The 0/1 and 2/3 pairs are alternates.
				Vector2D optionPos = m_OptionPos.get(curOption0%2);
				MyPicture option = m_Option.get(curOption0%2);
				option.drawPic(c,(int)optionPos.m_x+m_x+TRANSLATION,
					(int)optionPos.m_y+m_y,
					(int)optionPos.m_x+m_x+option.getWidth()+TRANSLATION,
					(int)optionPos.m_y+m_y+option.getHeight());
				
				Vector2D optionPos1 = m_OptionPos.get(curOption0/2+2);
				MyPicture option1 = m_Option.get(curOption0/2+2);
				option1.drawPic(c,(int)optionPos1.m_x+m_x+TRANSLATION,
					(int)optionPos1.m_y+m_y,
					(int)optionPos1.m_x+m_x+option1.getWidth()+TRANSLATION,
					(int)optionPos1.m_y+m_y+option1.getHeight());
				
				Vector2D optionPos2 = m_OptionPos.get(4);
				MyPicture option2 = m_Option.get(4);
				option2.drawPic(c,(int)optionPos2.m_x+m_x+TRANSLATION,
					(int)optionPos2.m_y+m_y,
					(int)optionPos2.m_x+m_x+option2.getWidth()+TRANSLATION,
					(int)optionPos2.m_y+m_y+option2.getHeight());
			}
			else if (m_nSurfaceType == 3)
			{//Menu Render
				// Needs at least four options. Option 2 is always drawn; option curOption0/2 gives
				// 0 for selection 1 and 1 for selection 2.
				Vector2D optionPos = m_OptionPos.get(2);
				MyPicture option = m_Option.get(2);
				option.drawPic(c,(int)optionPos.m_x+m_x+TRANSLATION,
					(int)optionPos.m_y+m_y,
					(int)optionPos.m_x+m_x+option.getWidth()+TRANSLATION,
					(int)optionPos.m_y+m_y+option.getHeight());
				
				Vector2D optionPos1 = m_OptionPos.get(curOption0/2);
				MyPicture option1 = m_Option.get(curOption0/2);
				option1.drawPic(c,(int)optionPos1.m_x+m_x+TRANSLATION,
					(int)optionPos1.m_y+m_y,
					(int)optionPos1.m_x+m_x+option1.getWidth()+TRANSLATION,
					(int)optionPos1.m_y+m_y+option1.getHeight());
				
				if (m_IsOpenMusic == false)
				{
					Vector2D optionPos2 = m_OptionPos.get(3);
					MyPicture option2 = m_Option.get(3);
					option2.drawPic(c,(int)optionPos2.m_x+m_x+TRANSLATION,
						(int)optionPos2.m_y+m_y,
						(int)optionPos2.m_x+m_x+option2.getWidth()+TRANSLATION,
						(int)optionPos2.m_y+m_y+option2.getHeight());
				}
			}
			else if (m_nSurfaceType == 4)
			{
				for (int i = 0;i<m_OptionNum;i++)
				{	
					Vector2D optionPos = m_OptionPos.get(i);
					MyPicture option = m_Option.get(i);
					
					// 64x64 and 96x96 pictures are drawn scaled down to 32x32
					if ((option.getWidth() == 64 &&	option.getHeight() == 64) ||
						(option.getWidth() == 96 &&	option.getHeight() == 96))
					{
						option.drawPic(c,(int)optionPos.m_x+m_x+TRANSLATION,
							(int)optionPos.m_y+m_y,
							(int)optionPos.m_x+m_x+32+TRANSLATION,
							(int)optionPos.m_y+m_y+32);
					}
					else
					{
						option.drawPic(c,(int)optionPos.m_x+m_x+TRANSLATION,
								(int)optionPos.m_y+m_y,
								(int)optionPos.m_x+m_x+option.getWidth()+TRANSLATION,
								(int)optionPos.m_y+m_y+option.getHeight());
					}
				}					
			}
			else if (m_nSurfaceType == 5)
			{//Music && Pause
				// Draws the selected option only for selections 1 and 2; higher selections show
				// nothing here.
				if (curOption0 <= 2)
				{
					Vector2D optionPos = m_OptionPos.get(curOption0-1);
					MyPicture option = m_Option.get(curOption0-1);
					option.drawPic(c,(int)optionPos.m_x+m_x+TRANSLATION,
						(int)optionPos.m_y+m_y,
						(int)optionPos.m_x+m_x+option.getWidth()+TRANSLATION,
						(int)optionPos.m_y+m_y+option.getHeight());
				}
			}
			
			switch(m_nCusorPosIndex)
			{
			case 0://SingleSelect Menu
				if (m_Cusor != null)
				{
					// The pair index is (selection-1)*2. Selection 3 reads (158,212), so the
					// cursor's top-left is x 268, y 212+m_y.
					m_Cusor.drawPic(c,
							T_nMemuCusorPos[(curOption0-1)*2] + TRANSLATION,
							T_nMemuCusorPos[(curOption0-1)*2+1] + m_y,
							T_nMemuCusorPos[(curOption0-1)*2] + m_Cusor.getWidth() + TRANSLATION,
							T_nMemuCusorPos[(curOption0-1)*2+1] + m_Cusor.getHeight() + m_y);
				}
				break;
			case 1://Game Hall
				if (m_Cusor != null)
				{
					m_Cusor.drawPic(c,
							T_nGameHallCursorPos[(curOption0-1)*2] + TRANSLATION,
							T_nGameHallCursorPos[(curOption0-1)*2+1] + m_y,
							T_nGameHallCursorPos[(curOption0-1)*2] + m_Cusor.getWidth() + TRANSLATION,
							T_nGameHallCursorPos[(curOption0-1)*2+1] + m_Cusor.getHeight() + m_y);
				}
				break;
			case 2://Game Select
				if (m_Cusor != null)
				{
					m_Cusor.drawPic(c,
							T_GameHallSelectPos[(curOption0-1)*2] + TRANSLATION,
							T_GameHallSelectPos[(curOption0-1)*2+1] + m_y,
							T_GameHallSelectPos[(curOption0-1)*2] + m_Cusor.getWidth() + TRANSLATION,
							T_GameHallSelectPos[(curOption0-1)*2+1] + m_Cusor.getHeight() + m_y);
				}
				break;
			case 3: // Game Pause
				// The guard keeps the index within the two pairs these tables hold.
				if ((m_Cusor != null) && (curOption0 < 3))
				{
					m_Cusor.drawPic(c,
							T_nGamePauseCursorPos[(curOption0-1)*2] + TRANSLATION,
							T_nGamePauseCursorPos[(curOption0-1)*2+1] + m_y,
							T_nGamePauseCursorPos[(curOption0-1)*2] + m_Cusor.getWidth() + TRANSLATION,
							T_nGamePauseCursorPos[(curOption0-1)*2+1] + m_Cusor.getHeight() + m_y);
				}
				break;
			case 4: // Game Music
				if ((m_Cusor != null) && (curOption0 < 3))
				{
					m_Cusor.drawPic(c,
							T_nGameMusicCursorPos[(curOption0-1)*2] + TRANSLATION,
							T_nGameMusicCursorPos[(curOption0-1)*2+1] + m_y,
							T_nGameMusicCursorPos[(curOption0-1)*2] + m_Cusor.getWidth() + TRANSLATION,
							T_nGameMusicCursorPos[(curOption0-1)*2+1] + m_Cusor.getHeight() + m_y);
				}
				break;
			case 5: // Game Lose
				if ((m_Cusor != null) && (curOption0 < 3))
				{
					m_Cusor.drawPic(c,
							T_nGameLoseCursorPos[(curOption0-1)*2] + TRANSLATION,
							T_nGameLoseCursorPos[(curOption0-1)*2+1] + m_y,
							T_nGameLoseCursorPos[(curOption0-1)*2] + m_Cusor.getWidth() + TRANSLATION,
							T_nGameLoseCursorPos[(curOption0-1)*2+1] + m_Cusor.getHeight() + m_y);
				}
				break;
			default:
				break;
			}
		}	
				
		if (m_ExitPic != null)
		{		
			m_ExitPic.drawPic(c, m_ExitX + TRANSLATION, m_ExitY,
					m_ExitX + m_ExitPic.getWidth() + TRANSLATION, m_ExitY + m_ExitPic.getHeight());
			
		}

		// Strings are placed relative to the page origin, unlike the exit picture.
		int stringNum = m_String.size();
		for (int i = 0;i<stringNum;i++)
		{			
			Vector2D strI = m_StringPos.get(i);
			String str = m_String.get(i);
			DrawText(c,str,strI.m_x + m_x + TRANSLATION,strI.m_y + m_y,
				Color.CYAN);
		}
	};
	
	/**
	 * Walks the string one character at a time. Each glyph's x is its character index times a
	 * width: the digit's width for digits, 8 for lowercase, the letter's width for uppercase.
	 * Characters that are not ASCII letters or digits draw nothing but still take an index slot,
	 * leaving a gap.
	 */
	private void DrawText(final Canvas c,final String s, float x, float y,
			int color)
		{
			int len = s.length();
			int num = m_Num.size();
			int change = 0;
			boolean canChange = false;

			for (int i = 0; i < len; i++)
			{		
				if ((s.charAt(i) <= '9') && (s.charAt(i) >= '0'))
				{
					// Needs at least one digit set, since the modulo by a zero size throws
					// ArithmeticException. With two sets, "12a34" draws 12 from set 0; the 'a'
					// advances the counter, so 34 comes from set 1.
					MyPicture numGet[] = m_Num.get(change%num);
					int width = numGet[s.charAt(i)-'0'].getWidth();
					int height = numGet[s.charAt(i)-'0'].getHeight();
					numGet[s.charAt(i)-'0'].drawPic(c,
							width*i + (int)x,
							(int)y,
							width*i + (int)x + width,
							(int)y + height);
					
					canChange = true;
				}
				else if ((s.charAt(i) <= 'z') && (s.charAt(i) >= 'a'))
				{
					// The counter advances only on the first letter after a digit, so each run of
					// digits after letters moves to the next digit set.
					if (canChange) change++;	
					char c1 = s.charAt(i);
					int index;
					index = c1 - 'a';
					MyPicture charGet[] = m_Char.get(0);
					int width = charGet[c1-'a'].getWidth();
					int height = charGet[c1-'a'].getHeight();
					charGet[c1-'a'].drawPic(c,
							i*8 + (int)x,
							(int)y,
							i*8 + (int)x + width,
							(int)y + height);
					
					canChange = false;
				}
				else if ((s.charAt(i) <= 'Z') && (s.charAt(i) >= 'A'))
				{
					if (canChange) change++;	
					char c1 = s.charAt(i);
					// Upper- and lowercase letters share the same picture array, since both index
					// it from offset 0.
					MyPicture charGet[] = m_Char.get(0);
					int width = charGet[c1-'A'].getWidth();
					int height = charGet[c1-'A'].getHeight();
					charGet[c1-'A'].drawPic(c,
							i*width + (int)x,
							(int)y,
							i*width + (int)x + width,
							(int)y + height);
					
					canChange = false;
				}
			}
		};
}
