/*
 * Holds the configuration of one game level in public fields and fills them from a hard-coded
 * table when createStage is given a level number. createStage records the number, then the
 * matching case calls clearData to zero the counters and assigns everything else: the background,
 * the foreground pictures with their positions, the player fish type, up to three enemy groups
 * with counts and life values, an optional super fish, the item counts and the counts of other
 * creatures. Callers read the public fields after the call, so one Stage object is overwritten
 * each time a level is loaded. clearData resets counts but not the type, life or image fields, so
 * a level that leaves one of those unset inherits it from the level loaded before on the same
 * object.
 */
package chen.yang.eatFish;

/**
 * 关卡配置数据
 */
public class Stage 
{
	
	/**
	 * 总在的关卡敷
	 */
	public static final int ALLSTAGENUM = 24;
	
	/**
	 * 现在的关卡数
	 */
	public int m_StageNum;
	
	/**
	 * 现在关卡数的获得
	 */
	public int getStageNum()
	{
		// Returns the level last passed to createStage, including a number that no case matches;
		// before the first call it is 0.
		return m_StageNum;
	}
	
	/**
	 * 泡泡数目
	 */
	public int m_BubbleNum;
	
	/**
	 * 作为背景图片的资源ＩＤ
	 */
	public int m_BackId;
	/**
	 * 表示该关是否存在时间限制
	 */
	public boolean m_HaveTime;
	/**
	 * m_TimeCount is nonzero only where m_HaveTime is also true: 1200 in levels 5 and 10, 1800 in
	 * 15 and 20, 3000 in 25 and 29, 3600 in 33 and 37. clearData zeroes the two fields together.
	 */
	public int m_TimeCount;
	/**
	 * m_TimeNum is one of the item counts that a level adds into m_ItemNum. Level 5 has 1 life, 2
	 * lightn and 2 time, for an m_ItemNum of 5.
	 */
	public int m_TimeNum;
	
	/**
	 * 文字图片数目
	 */
	public int  m_FontPicNum;
	/**
	 * 文字图片的资源ID数组（同一场景的资源ID连续排列）
	 */
	public int[] m_FontId;
	/**
	 * 坐标数组
	 */
	public Vector2D[] m_FontPos;
	
	/**
	 * Every level sets m_Drag to 0.3f except level 25, which uses 0.03f, a tenth of that value.
	 */
	public float m_Drag;
	
	/**
	 * Each case stores 4500 here after clearData has zeroed it, so no level in the table differs
	 * in this value.
	 */
	public float m_Experience;
	
	/**
	 * 主人公的种类
	 */
	public int m_MyFishType;
	
	/**
	 * 敌人的鱼数目
	 */
	public int m_EnemyFishNum;
	/**
	 * 第一种敌人的鱼的种类
	 */
	public int m_EnemyFishOne;
	/**
	 * 第一种敌人鱼的数目
	 */
	public int m_EFOneNum;
	/**
	 * 第一种敌人的鱼鳞数
	 */
	public int m_EFOneLifeNum;
	/**
	 * 敌人的鱼种类
	 */
	public int m_EnemyFishTwo;
	/**
	 * 敌人的鱼数目
	 */
	public int m_EFTwoNum;
	/**
	 * 敌人鱼的生命值
	 */
	public int m_EFTwoLifeNum;
	/**
	 * 敌人的鱼种类
	 */
	public int m_EnemyFishThree;
	/**
	 * 敌人的鱼数目
	 */
	public int m_EFThreeNum;
	/**
	 * 敌人鱼的生命值
	 */
	public int m_EFThreeLifeNum;
	
	/**
	 * 超级鱼的数目
	 */
	public int m_SuperFishNum;
	
	/**
	 * 特殊鱼的种类
	 */
	public int m_SuperFishType;
	
	/**
	 * 特殊鱼的鱼鳞
	 */
	public int m_SuperFishLifeNum;
	
	/**
	 * 加分数量
	 */
	public int m_AddScoreNum;
	
	/**
	 * 表示道具的敷目
	 */
	public int m_ItemNum;
	/**
	 * Another item count added into m_ItemNum. It is 3 in level 1, 10 in level 17, 15 in levels 32
	 * to 37, 7 in the other levels that set it, and stays 0 from clearData in levels 2 to 12, 14
	 * and 24.
	 */
	public int m_StartfishNum;
	//珍珠
	public int m_PearlNum;
	//加鳞
	public int m_LifeNum;
	//加分
	public int m_ScoreAddNum;
	//魔法磁石
	public int m_AttractNum;
	//护甲
	public int m_LoricaeNum;
	//鱼雷
	public int m_TorpedoNum;
	//鱿鱼
	public int m_CuttleNum;
	//水母
	public int m_MedusaNum;
	
	/**
	 * m_LightnNum through m_OverWhelmNum, together with m_FlashbombNum, m_StopNum and m_CrazyNum
	 * below, are item counts. The level's m_ItemNum is written as their total, for example level
	 * 7: 2 overwhelm + 2 flash bomb + 1 lightn = 5.
	 */
	public int m_LightnNum;
	public int m_MushroomNum;
	public int m_MirrorNum;
	public int m_OverWhelmNum;
	
	/**
	 * Level 24 sets 40 of these next to 200 mushrooms, which gives its m_ItemNum of 240.
	 */
	public int m_FlashbombNum;
	
	/**
	 * m_StopNum is nonzero only in levels 25, 33 and 34, each with 1.
	 */
	public int m_StopNum;
	public int m_CrazyNum;
	
	/**
	 * Gold fish are not part of the m_ItemNum total. Level 20 sets 30 of them, yet its m_ItemNum
	 * of 25 is just 7 starfish + 10 flash bombs + 3 time + 2 life + 3 lightn.
	 */
	public int m_GoldFishNum;
	
	public int m_BeckNum;
	public int m_BeckX; 
	public int m_BeckY;
	
	public int m_ProdFishNum;
	
	public int m_NumbfishNum;
	
	/**
	 * m_VenNum counts toward m_NPCNum along with m_MedusaNum and m_TorpedoNum. Level 10 has 10
	 * medusa + 3 ven, for an m_NPCNum of 13.
	 */
	public int m_VenNum;
	
	/**
	 * Set to the total of the creature counts in each level that uses them. Level 24 has 8 medusa
	 * + 100 torpedoes = 108.
	 */
	public int m_NPCNum;
	
	/**
	 * Zeroes the per-level counts, m_Drag, m_Experience and the timer pair so that each case
	 * starts from a known base. It leaves m_StageNum, m_BackId, m_FontPicNum, m_FontId, m_FontPos,
	 * m_MyFishType, the enemy and super fish type fields, and their life values untouched. A case
	 * must therefore set those itself or accept the previous level's values.
	 */
	private void clearData()
	{
		m_EnemyFishNum = 0;
		m_EFOneNum = 0;
		m_EFTwoNum = 0;
		m_EFThreeNum = 0;
		m_SuperFishNum = 0;
		m_NPCNum = 0;
		m_BeckNum = 0;
		m_BeckX = 0; 
		m_BeckY = 0;
		m_MedusaNum = 0;
		m_TorpedoNum = 0;
		m_CuttleNum = 0;
		m_NumbfishNum = 0;
		m_VenNum = 0;
		m_ProdFishNum = 0;
		m_GoldFishNum = 0;
		m_ItemNum = 0;
		m_ScoreAddNum = 0;
		m_LifeNum = 0;
		m_MushroomNum = 0;
		m_LightnNum = 0;
		m_TimeNum = 0;
		m_OverWhelmNum = 0;
		m_StopNum = 0;
		m_MirrorNum = 0;
		m_CrazyNum = 0;
		m_StartfishNum = 0;
		m_PearlNum = 0;
		m_LoricaeNum = 0;
		m_FlashbombNum= 0;
		m_AttractNum = 0;
		// Both values are reassigned by every case, so zeroing them here only matters for a case
		// that omits them.
		m_Drag = 0;
		m_Experience = 0;
		// Clearing m_HaveTime and m_TimeCount together keeps an untimed level from inheriting the
		// countdown of a timed level loaded earlier on the same object.
		m_HaveTime = false;
		m_TimeCount = 0;
		m_BubbleNum = 0;
	}
	
	/**
	 * 关卡配置数据的创建
	 */
	public void createStage(int level)
	{
		// The number is stored before the switch, so getStageNum reports it even when no case
		// matches. In that event clearData does not run, because it is called only inside the
		// cases, and every other field keeps its previous value.
		m_StageNum = level;
		// Levels 1 to 24 cover ALLSTAGENUM. The switch also handles 25 to 37, and those cases
		// assign no background or foreground resource.
		switch( m_StageNum )
		{
		case 1:	
			{
				// clearData has to come first in each case. Any count the case does not mention,
				// such as m_MedusaNum in level 1, then reads 0 instead of the value from the
				// previous level.
				clearData();
				// Every level in the table gives 10 bubbles.
				m_BubbleNum = 10;
				m_Drag = 0.3f;
				// The background follows groups of levels: scene01 for 1 to 5, scene02 for 6 to
				// 10, scene03 for 11 to 15, scene04 for 16 to 20 and scene05 for 21 to 24.
				m_BackId = R.drawable.b_scene01_bg;
				m_FontPicNum = 2;
				// Fresh arrays are allocated on each call and sized from m_FontPicNum. Index i of
				// m_FontPos gives the position for the picture in m_FontId[i].
				m_FontId = new int[m_FontPicNum];
				m_FontPos = new Vector2D[m_FontPicNum];
				m_FontPos[0] = new Vector2D( 312.0f, 374.0f );
				m_FontPos[1] = new Vector2D( 48.0f, 422.0f );
				for( int i=0; i <m_FontPicNum; i++ )
				{
					// The IDs come from offset arithmetic: i = 0 yields b_scene01_front01 and i =
					// 1 yields b_scene01_front01 + 1. This depends on the consecutive ID ordering
					// noted on m_FontId, and any added picture must sit directly after the last
					// one.
					m_FontId[i] = R.drawable.b_scene01_front01 + i;
				}
				// Levels 1 and 16 to 20 use type 4; 2 to 5 use 3, 6 to 10 use 1, 11 to 15 use 2,
				// and 21 onward use 0.
				m_MyFishType = 4;
				// 6 = 3 starfish + 3 pearls. Pearls reappear only in levels 32 to 37, with 5 each.
				m_ItemNum = 6;
				m_StartfishNum = 3;
				m_PearlNum = 3;
				m_AttractNum = 0;
				m_LoricaeNum = 0;
				// 13 = 10 + 3 + 0, the sum of the three group counts set below.
				m_EnemyFishNum = 13;
				m_EnemyFishOne = Fish.T_THREE_STRIPE_DAMSELFISH;
				m_EFOneNum = 10;
				m_EFOneLifeNum = 10000;
				m_EnemyFishTwo = Fish.T_ACHILLES_TANG;
				m_EFTwoNum = 3;
				m_EFTwoLifeNum = 50000;
				// The third group gets a type and a life value, but with m_EFThreeNum at 0 it
				// contributes nothing to the enemy total.
				m_EnemyFishThree = Fish.T_FRENCH_ANGELFISH;
				m_EFThreeNum = 0;
				m_EFThreeLifeNum = 6000;
				m_Experience = 4500;
			}
			break;
			
		case 2:
			{
				clearData();
				m_BubbleNum = 10;
				m_Drag = 0.3f;
				m_BackId = R.drawable.b_scene01_bg;
				m_FontPicNum = 2;
				m_FontId = new int[m_FontPicNum];
				m_FontPos = new Vector2D[m_FontPicNum];
				m_FontPos[0] = new Vector2D( 312.0f, 374.0f );
				m_FontPos[1] = new Vector2D( 48.0f, 422.0f );
				for( int i=0; i <m_FontPicNum; i++ )
				{
					m_FontId[i] = R.drawable.b_scene01_front01 + i;
				}
				m_MyFishType = 3;
				// The only item here is the 3 score-add pickups.
				m_ItemNum = 3;
				m_ScoreAddNum = 3;
				// 16 = 12 + 4 + 0.
				m_EnemyFishNum = 16;
				m_EnemyFishOne = Fish.T_THREE_STRIPE_DAMSELFISH;
				m_EFOneNum = 12;
				m_EFOneLifeNum = 10000;
				m_EnemyFishTwo = Fish.T_ENEMY_REGAL_TANG;
				m_EFTwoNum = 4;
				m_EFTwoLifeNum = 5000;
				m_EnemyFishThree = Fish.T_CLOWN_TRIGGERFISH;
				m_EFThreeNum = 0;
				m_EFThreeLifeNum = 6;
				m_SuperFishNum = 0;
				m_Experience = 4500;
			}
			break;
			
		case 3:
			{
				clearData();
				m_BubbleNum = 10;
				m_Drag = 0.3f;
				m_BackId = R.drawable.b_scene01_bg;
				m_FontPicNum = 2;
				m_FontId = new int[m_FontPicNum];
				m_FontPos = new Vector2D[m_FontPicNum];
				m_FontPos[0] = new Vector2D( 312.0f, 374.0f );
				m_FontPos[1] = new Vector2D( 48.0f, 422.0f );
				for( int i=0; i <m_FontPicNum; i++ )
				{
					m_FontId[i] = R.drawable.b_scene01_front01 + i;
				}
				m_MyFishType = 3;
				// The single item kind here is 3 mushrooms.
				m_ItemNum = 3;
				m_MushroomNum = 3;
				// 20 = 12 + 4 + 4, the first level in which all three groups have fish.
				m_EnemyFishNum = 20;
				m_EnemyFishOne = Fish.T_FLAME_ANGELFISH;
				m_EFOneNum = 12;
				m_EFOneLifeNum = 10000;
				m_EnemyFishTwo = Fish.T_THREADFIN_BUTTERFLYFISH;
				m_EFTwoNum = 4;
				m_EFTwoLifeNum = 5000;
				m_EnemyFishThree = Fish.T_CLOWN_TRIGGERFISH;
				m_EFThreeNum = 4;
				m_EFThreeLifeNum = 500;
				m_SuperFishNum = 0;
				m_Experience = 4500;
			}
			break;
			
		case 4:
			{
				clearData();
				m_BubbleNum = 10;
				m_Drag = 0.3f;
				m_BackId = R.drawable.b_scene01_bg;
				m_FontPicNum = 2;
				m_FontId = new int[m_FontPicNum];
				m_FontPos = new Vector2D[m_FontPicNum];
				m_FontPos[0] = new Vector2D( 312.0f, 374.0f );
				m_FontPos[1] = new Vector2D( 48.0f, 422.0f );
				for( int i=0; i <m_FontPicNum; i++ )
				{
					m_FontId[i] = R.drawable.b_scene01_front01 + i;
				}
				m_MyFishType = 3;
				// 2 lightn, the only item kind in this level.
				m_ItemNum = 2;
				m_LightnNum = 2;
				m_EnemyFishNum = 18;
				m_EnemyFishOne = Fish.T_FLAME_ANGELFISH;
				m_EFOneNum = 10;
				m_EFOneLifeNum = 10000;
				m_EnemyFishTwo = Fish.T_REDFIN_BUTTERFLYFISH;
				m_EFTwoNum = 4;
				m_EFTwoLifeNum = 5000;
				m_EnemyFishThree = Fish.T_CLOWN_TRIGGERFISH;
				m_EFThreeNum = 4;
				m_EFThreeLifeNum = 500;
				m_Experience = 4500;
			}
			break;
			
		case 5:
			{
				clearData();
				m_BubbleNum = 10;
				m_Drag = 0.3f;
				m_BackId = R.drawable.b_scene01_bg;
				m_FontPicNum = 2;
				m_FontId = new int[m_FontPicNum];
				m_FontPos = new Vector2D[m_FontPicNum];
				m_FontPos[0] = new Vector2D( 312.0f, 374.0f );
				m_FontPos[1] = new Vector2D( 48.0f, 422.0f );
				for( int i=0; i <m_FontPicNum; i++ )
				{
					m_FontId[i] = R.drawable.b_scene01_front01 + i;
				}
				m_MyFishType = 3;
				// 5 = 1 life + 2 lightn + 2 time.
				m_ItemNum = 5;
				m_LifeNum = 1;
				m_LightnNum = 2;
				m_TimeNum = 2;
				// 15 = 15 + 0 + 0; groups two and three keep their type fields but have no fish.
				m_EnemyFishNum = 15;
				m_EnemyFishOne = Fish.T_FLAME_ANGELFISH;
				m_EFOneNum = 15;
				m_EFOneLifeNum = 4;
				m_EnemyFishTwo = Fish.T_REDFIN_BUTTERFLYFISH;
				m_EFTwoNum = 0;
				m_EFTwoLifeNum = 5000;
				m_EnemyFishThree = Fish.T_CLOWN_TRIGGERFISH;
				m_EFThreeNum = 0;
				m_EFThreeLifeNum = 5;
				m_Experience = 4500;
				// Level 5 is the first timed level. In levels 1 to 24, the timed ones are 5, 10,
				// 15 and 20.
				m_HaveTime = true;
				m_TimeCount = 1200;
				// 2 = the 2 ven set below.
				m_NPCNum = 2;
				m_VenNum = 2;
			}
			break;
			
		case 6:
			{
				clearData();
				m_BubbleNum = 10;
				m_Drag = 0.3f;
				// From this level the scene02 art is used with three foreground pictures, so the
				// loop fills three consecutive IDs starting at b_scene02_front01.
				m_BackId = R.drawable.b_scene02_bg;
				m_FontPicNum = 3;
				m_FontId = new int[m_FontPicNum];
				m_FontPos = new Vector2D[m_FontPicNum];
				m_FontPos[0] = new Vector2D( 127.0f, 435.0f );
				m_FontPos[1] = new Vector2D( 15.0f, 422.0f );
				m_FontPos[2] = new Vector2D( 343.0f, 386.0f );
				for( int i=0; i <m_FontPicNum; i++ )
				{
					m_FontId[i] = R.drawable.b_scene02_front01 + i;
				}
				m_MyFishType = 1;
				// 5 = 2 life + 2 lightn + 1 mirror.
				m_ItemNum = 5;
				m_LifeNum = 2;
				m_LightnNum = 2;
				m_MirrorNum = 1;
				m_EnemyFishNum = 16;
				m_EnemyFishOne = Fish.T_THREE_STRIPE_DAMSELFISH;
				m_EFOneNum = 10;
				m_EFOneLifeNum = 10000;
				m_EnemyFishTwo = Fish.T_YELLOW_TANG;
				m_EFTwoNum = 3;
				m_EFTwoLifeNum = 50000;
				m_EnemyFishThree = Fish.T_KORAN_ANGELFISH;
				m_EFThreeNum = 3;
				m_EFThreeLifeNum = 400;
				m_SuperFishNum = 0;
				m_Experience = 4500;
				// 5 = the 5 medusa set below.
				m_NPCNum = 5;
				m_MedusaNum = 5;
			}
			break;
			
		case 7:
			{
				clearData();
				m_BubbleNum = 10;
				m_Drag = 0.3f;
				m_BackId = R.drawable.b_scene02_bg;
				m_FontPicNum = 3;
				m_FontId = new int[m_FontPicNum];
				m_FontPos = new Vector2D[m_FontPicNum];
				m_FontPos[0] = new Vector2D( 127.0f, 435.0f );
				m_FontPos[1] = new Vector2D( 15.0f, 422.0f );
				m_FontPos[2] = new Vector2D( 343.0f, 386.0f );
				for( int i=0; i <m_FontPicNum; i++ )
				{
					m_FontId[i] = R.drawable.b_scene02_front01 + i;
				}
				m_MyFishType = 1;
				m_ItemNum = 5;
				m_OverWhelmNum = 2;
				m_FlashbombNum = 2;
				m_LightnNum = 1;
				// 19 = 12 + 4 + 3.
				m_EnemyFishNum = 19;
				m_EnemyFishOne = Fish.T_FLAME_ANGELFISH;
				m_EFOneNum = 12;
				m_EFOneLifeNum = 10000;
				m_EnemyFishTwo = Fish.T_ENEMY_BLUE_RING_ANGELFISH;
				m_EFTwoNum = 4;
				m_EFTwoLifeNum = 5000;
				m_EnemyFishThree = Fish.T_KORAN_ANGELFISH;
				m_EFThreeNum = 3;
				m_EFThreeLifeNum = 600;
				m_SuperFishNum = 0;
				m_Experience = 4500;
			}
			break;
			
		case 8:
			{
				clearData();
				m_BubbleNum = 10;
				m_Drag = 0.3f;
				m_BackId = R.drawable.b_scene02_bg;
				m_FontPicNum = 3;
				m_FontId = new int[m_FontPicNum];
				m_FontPos = new Vector2D[m_FontPicNum];
				m_FontPos[0] = new Vector2D( 127.0f, 435.0f );
				m_FontPos[1] = new Vector2D( 15.0f, 422.0f );
				m_FontPos[2] = new Vector2D( 343.0f, 386.0f );
				for( int i=0; i <m_FontPicNum; i++ )
				{
					m_FontId[i] = R.drawable.b_scene02_front01 + i;
				}
				m_MyFishType = 1;
				// 4 = 2 flash bombs + 2 crazy.
				m_ItemNum = 4;
				m_FlashbombNum = 2;
				m_CrazyNum = 2;
				m_EnemyFishNum = 20;
				m_EnemyFishOne = Fish.T_ROYAL_GRAMMA;
				m_EFOneNum = 12;
				m_EFOneLifeNum = 1000;
				m_EnemyFishTwo = Fish.T_ACHILLES_TANG;
				m_EFTwoNum = 4;
				m_EFTwoLifeNum = 500;
				m_EnemyFishThree = Fish.T_KORAN_ANGELFISH;
				m_EFThreeNum = 4;
				m_EFThreeLifeNum = 500;
				m_SuperFishNum = 0;
				m_Experience = 4500;
				// All 20 NPCs are medusa.
				m_NPCNum = 20;
				m_MedusaNum = 20;
			}
			break;
			
		case 9:
			{
				clearData();
				m_BubbleNum = 10;
				m_Drag = 0.3f;
				m_BackId = R.drawable.b_scene02_bg;
				m_FontPicNum = 3;
				m_FontId = new int[m_FontPicNum];
				m_FontPos = new Vector2D[m_FontPicNum];
				m_FontPos[0] = new Vector2D( 127.0f, 435.0f );
				m_FontPos[1] = new Vector2D( 15.0f, 422.0f );
				m_FontPos[2] = new Vector2D( 343.0f, 386.0f );
				for( int i=0; i <m_FontPicNum; i++ )
				{
					m_FontId[i] = R.drawable.b_scene02_front01 + i;
				}
				m_MyFishType = 1;
				// 4 = 2 score-add + 2 lightn.
				m_ItemNum = 4;
				m_ScoreAddNum = 2;
				m_LightnNum = 2;
				// 22 = 14 + 4 + 4, the largest enemy total among levels 1 to 20.
				m_EnemyFishNum = 22;
				m_EnemyFishOne = Fish.T_ROYAL_GRAMMA;
				m_EFOneNum = 14;
				m_EFOneLifeNum = 1000;
				m_EnemyFishTwo = Fish.T_REDFIN_BUTTERFLYFISH;
				m_EFTwoNum = 4;
				m_EFTwoLifeNum = 500;
				m_EnemyFishThree = Fish.T_KORAN_ANGELFISH;
				m_EFThreeNum = 4;
				m_EFThreeLifeNum = 500;
				m_SuperFishNum = 0;
				m_Experience = 4500;
				m_NPCNum = 20;
				m_MedusaNum = 20;
			}
			break;
			
		case 10:
			{
				clearData();
				m_BubbleNum = 10;
				m_Drag = 0.3f;
				m_BackId = R.drawable.b_scene02_bg;
				m_FontPicNum = 3;
				m_FontId = new int[m_FontPicNum];
				m_FontPos = new Vector2D[m_FontPicNum];
				m_FontPos[0] = new Vector2D( 127.0f, 435.0f );
				m_FontPos[1] = new Vector2D( 15.0f, 422.0f );
				m_FontPos[2] = new Vector2D( 343.0f, 386.0f );
				for( int i=0; i <m_FontPicNum; i++ )
				{
					m_FontId[i] = R.drawable.b_scene02_front01 + i;
				}
				m_MyFishType = 1;
				// 6 = 1 score-add + 2 life + 2 lightn + 1 crazy.
				m_ItemNum = 6;
				m_ScoreAddNum = 1;
				m_LifeNum = 2;
				m_LightnNum = 2;
				m_CrazyNum = 1;
				// 12 = 12 + 0 + 0; only the first group spawns in this timed level.
				m_EnemyFishNum = 12;
				m_EnemyFishOne = Fish.T_THREE_STRIPE_DAMSELFISH;
				m_EFOneNum = 12;
				m_EFOneLifeNum = 5;
				m_EnemyFishTwo = Fish.T_YELLOW_TANG;
				m_EFTwoNum = 0;
				m_EFTwoLifeNum = 5;
				m_EnemyFishThree = Fish.T_ENEMY_REGAL_TANG;
				m_EFThreeNum = 0;
				m_EFThreeLifeNum = 4;
				m_SuperFishNum = 0;
				m_Experience = 4500;
				// Same 1200 count as level 5.
				m_HaveTime = true;
				m_TimeCount = 1200;
				m_NPCNum = 13;
				m_MedusaNum = 10;
				m_VenNum = 3;
			}
			break;
			
		case 11:
			{
				clearData();
				m_BubbleNum = 10;
				m_Drag = 0.3f;
				// scene03 has two foreground pictures, both placed at y = 416.
				m_BackId = R.drawable.b_scene03_bg;
				m_FontPicNum = 2;
				m_FontId = new int[m_FontPicNum];
				m_FontPos = new Vector2D[m_FontPicNum];
				m_FontPos[0] = new Vector2D( 22.0f, 416.0f );
				m_FontPos[1] = new Vector2D( 279.0f, 416.0f );
				for( int i=0; i <m_FontPicNum; i++ )
				{
					m_FontId[i] = R.drawable.b_scene03_front01 + i;
				}
				m_MyFishType = 2;
				// 5 = 2 mushrooms + 2 mirrors + 1 life.
				m_ItemNum = 5;
				m_MushroomNum = 2;
				m_MirrorNum = 2;
				m_LifeNum = 1;
				m_EnemyFishNum = 19;
				m_EnemyFishOne = Fish.T_ROYAL_GRAMMA;
				m_EFOneNum = 12;
				m_EFOneLifeNum = 1000;
				m_EnemyFishTwo = Fish.T_COPPERBAND_BUTTERFLYFISH;
				m_EFTwoNum = 4;
				m_EFTwoLifeNum = 500;
				m_EnemyFishThree = Fish.T_CLOWN_TRIGGERFISH;
				m_EFThreeNum = 3;
				m_EFThreeLifeNum = 60;
				m_Experience = 4500;
				m_NPCNum = 10;
				m_MedusaNum = 10;
				// Levels 11 to 17 each set 2 gold fish; levels 18 and 19 leave the count at 0 from
				// clearData.
				m_GoldFishNum = 2;
			}
			break;
			
		case 12:
			{
				clearData();
				m_BubbleNum = 10;
				m_Drag = 0.3f;
				m_BackId = R.drawable.b_scene03_bg;
				m_FontPicNum = 2;
				m_FontId = new int[m_FontPicNum];
				m_FontPos = new Vector2D[m_FontPicNum];
				m_FontPos[0] = new Vector2D( 22.0f, 416.0f );
				m_FontPos[1] = new Vector2D( 279.0f, 416.0f );
				for( int i=0; i <m_FontPicNum; i++ )
				{
					m_FontId[i] = R.drawable.b_scene03_front01 + i;
				}
				m_MyFishType = 2;
				// 6 = 2 flash bombs + 2 lightn + 2 attract.
				m_ItemNum = 6;
				m_FlashbombNum = 2;
				m_LightnNum = 2;
				m_AttractNum = 2;
				m_EnemyFishNum = 20;
				m_EnemyFishOne = Fish.T_ROYAL_GRAMMA;
				m_EFOneNum = 12;
				m_EFOneLifeNum = 1000;
				m_EnemyFishTwo = Fish.T_ENEMY_BLUE_RING_ANGELFISH;
				m_EFTwoNum = 4;
				m_EFTwoLifeNum = 500;
				m_EnemyFishThree = Fish.T_CLOWN_TRIGGERFISH;
				m_EFThreeNum = 4;
				m_EFThreeLifeNum = 50;
				m_SuperFishNum = 0;
				m_Experience = 4500;
				// 7 = the 7 medusa below.
				m_NPCNum = 7;
				m_MedusaNum = 7;
				m_GoldFishNum = 2;
			}
			break;
			
			case 13:
			{
				clearData();
				m_BubbleNum = 10;
				m_Drag = 0.3f;
				m_BackId = R.drawable.b_scene03_bg;
				m_FontPicNum = 2;
				m_FontId = new int[m_FontPicNum];
				m_FontPos = new Vector2D[m_FontPicNum];
				m_FontPos[0] = new Vector2D( 22.0f, 416.0f );
				m_FontPos[1] = new Vector2D( 279.0f, 416.0f );
				for( int i=0; i <m_FontPicNum; i++ )
				{
					m_FontId[i] = R.drawable.b_scene03_front01 + i;
				}
				m_MyFishType = 2;
				// 15 = 7 starfish + 2 flash bombs + 2 attract + 2 lightn + 2 mirrors.
				m_ItemNum = 15;
				m_StartfishNum = 7;
				m_FlashbombNum = 2;
				m_AttractNum = 2;
				m_LightnNum = 2;
				m_MirrorNum = 2;
				m_EnemyFishNum = 18;
				m_EnemyFishOne = Fish.T_ROYAL_GRAMMA;
				m_EFOneNum = 10;
				m_EFOneLifeNum = 1000;
				m_EnemyFishTwo = Fish.T_ENEMY_REGAL_TANG;
				m_EFTwoNum = 4;
				m_EFTwoLifeNum = 500;
				m_EnemyFishThree = Fish.T_CLOWN_TRIGGERFISH;
				m_EFThreeNum = 4;
				m_EFThreeLifeNum = 500;
				m_Experience = 4500;
				// 5 = the 5 torpedoes below. Torpedoes first appear in this level.
				m_NPCNum = 5;
				m_TorpedoNum = 5;
				m_GoldFishNum = 2;
			}
			break;
			
			case 14:
			{
				clearData();
				m_BubbleNum = 10;
				m_Drag = 0.3f;
				m_BackId = R.drawable.b_scene03_bg;
				m_FontPicNum = 2;
				m_FontId = new int[m_FontPicNum];
				m_FontPos = new Vector2D[m_FontPicNum];
				m_FontPos[0] = new Vector2D( 22.0f, 416.0f );
				m_FontPos[1] = new Vector2D( 279.0f, 416.0f );
				for( int i=0; i <m_FontPicNum; i++ )
				{
					m_FontId[i] = R.drawable.b_scene03_front01 + i;
				}
				m_MyFishType = 2;
				// 10 = 3 lorica + 3 mirrors + 2 mushrooms + 2 crazy.
				m_ItemNum = 10;
				m_LoricaeNum = 3;
				m_MirrorNum = 3;
				m_MushroomNum = 2;
				m_CrazyNum = 2;
				m_EnemyFishNum = 16;
				m_EnemyFishOne = Fish.T_ROYAL_GRAMMA;
				m_EFOneNum = 10;
				m_EFOneLifeNum = 1000;
				m_EnemyFishTwo = Fish.T_REDFIN_BUTTERFLYFISH;
				m_EFTwoNum = 3;
				m_EFTwoLifeNum = 500;
				m_EnemyFishThree = Fish.T_CLOWN_TRIGGERFISH;
				m_EFThreeNum = 3;
				m_EFThreeLifeNum = 400;
				m_Experience = 4500;
				m_NPCNum = 5;
				m_TorpedoNum = 5;
				m_GoldFishNum = 2;
			}
			break;
			
			case 15:
			{
				clearData();
				m_BubbleNum = 10;
				m_Drag = 0.3f;
				m_BackId = R.drawable.b_scene03_bg;
				m_FontPicNum = 2;
				m_FontId = new int[m_FontPicNum];
				m_FontPos = new Vector2D[m_FontPicNum];
				m_FontPos[0] = new Vector2D( 22.0f, 416.0f );
				m_FontPos[1] = new Vector2D( 279.0f, 416.0f );
				for( int i=0; i <m_FontPicNum; i++ )
				{
					m_FontId[i] = R.drawable.b_scene03_front01 + i;
				}
				m_MyFishType = 2;
				// 17 = 3 lorica + 7 starfish + 2 lightn + 2 mirrors + 2 time + 1 life.
				m_ItemNum = 17;
				m_LoricaeNum = 3;
				m_StartfishNum = 7;
				m_LightnNum = 2;
				m_MirrorNum = 2;
				m_TimeNum = 2;
				m_LifeNum = 1;
				// 13 = 12 + 0 + 1.
				m_EnemyFishNum = 13;
				m_EnemyFishOne = Fish.T_ROYAL_GRAMMA;
				m_EFOneNum = 12;
				m_EFOneLifeNum = 5;
				m_EnemyFishTwo = Fish.T_ROCK_BEAUTY_ANGELFISH;
				m_EFTwoNum = 0;
				m_EFTwoLifeNum = 500;
				m_EnemyFishThree = Fish.T_FRENCH_ANGELFISH;
				m_EFThreeNum = 1;
				m_EFThreeLifeNum = 40;
				m_SuperFishNum = 0;
				m_Experience = 4500;
				// Timed with a count of 1800, up from 1200 in levels 5 and 10.
				m_HaveTime = true;
				m_TimeCount = 1800;
				// 24 = 20 torpedoes + 4 ven.
				m_NPCNum = 24;
				m_TorpedoNum = 20;
				m_VenNum = 4;
				m_GoldFishNum = 2;
			}
			break;
			
			case 16:
				{
					clearData();
					m_BubbleNum = 10;
					m_Drag = 0.3f;
					// scene04 covers levels 16 to 20, with two foreground pictures.
					m_BackId = R.drawable.b_scene04_bg;
					m_FontPicNum = 2;
					m_FontId = new int[m_FontPicNum];
					m_FontPos = new Vector2D[m_FontPicNum];
					m_FontPos[0] = new Vector2D( 337.0f, 378.0f );
					m_FontPos[1] = new Vector2D( 42.0f, 416.0f );
					for( int i=0; i <m_FontPicNum; i++ )
					{
						m_FontId[i] = R.drawable.b_scene04_front01 + i;
					}
					m_MyFishType = 4;
					// 17 = 2 lightn + 2 mushrooms + 2 mirrors + 7 starfish + 2 crazy + 2
					// overwhelm.
					m_ItemNum = 17;
					m_LightnNum = 2;
					m_MushroomNum = 2;
					m_MirrorNum = 2;
					m_StartfishNum = 7;
					m_CrazyNum = 2;
					m_OverWhelmNum = 2;
					m_EnemyFishNum = 20;
					m_EnemyFishOne = Fish.T_ROYAL_GRAMMA;
					m_EFOneNum = 12;
					m_EFOneLifeNum = 1000;
					m_EnemyFishTwo = Fish.T_REDFIN_BUTTERFLYFISH;
					m_EFTwoNum = 4;
					m_EFTwoLifeNum = 500;
					m_EnemyFishThree = Fish.T_CLOWN_TRIGGERFISH;
					m_EFThreeNum = 4;
					m_EFThreeLifeNum = 500;
					m_SuperFishNum = 0;
					m_Experience = 4500;
					// 3 = the 3 torpedoes below.
					m_NPCNum = 3;
					m_TorpedoNum = 3;
					m_GoldFishNum = 2;
				}
				break;
				
			case 17:
				{
					clearData();
					m_BubbleNum = 10;
					m_Drag = 0.3f;
					m_BackId = R.drawable.b_scene04_bg;
					m_FontPicNum = 2;
					m_FontId = new int[m_FontPicNum];
					m_FontPos = new Vector2D[m_FontPicNum];
					m_FontPos[0] = new Vector2D( 337.0f, 378.0f );
					m_FontPos[1] = new Vector2D( 42.0f, 416.0f );
					for( int i=0; i <m_FontPicNum; i++ )
					{
						m_FontId[i] = R.drawable.b_scene04_front01 + i;
					}
					m_MyFishType = 4;
					// 20 = 10 starfish + 2 crazy + 3 attract + 2 overwhelm + 3 flash bombs.
					m_ItemNum = 20;
					m_StartfishNum = 10;
					m_CrazyNum = 2;
					m_AttractNum = 3;
					m_OverWhelmNum = 2;
					m_FlashbombNum = 3;
					m_EnemyFishNum = 18;
					m_EnemyFishOne = Fish.T_ROYAL_GRAMMA;
					m_EFOneNum = 10;
					m_EFOneLifeNum = 1000;
					m_EnemyFishTwo = Fish.T_COPPERBAND_BUTTERFLYFISH;
					m_EFTwoNum = 4;
					m_EFTwoLifeNum = 500;
					m_EnemyFishThree = Fish.T_CLOWN_TRIGGERFISH;
					m_EFThreeNum = 4;
					m_EFThreeLifeNum = 500;
					m_SuperFishNum = 0;
					m_Experience = 4500;
					m_NPCNum = 5;
					m_TorpedoNum = 5;
					m_GoldFishNum = 2;
				}
				break;
				
			case 18:
				{
				clearData();
				m_BubbleNum = 10;
				m_Drag = 0.3f;
				m_BackId = R.drawable.b_scene04_bg;
				m_FontPicNum = 2;
				m_FontId = new int[m_FontPicNum];
				m_FontPos = new Vector2D[m_FontPicNum];
				m_FontPos[0] = new Vector2D( 337.0f, 378.0f );
				m_FontPos[1] = new Vector2D( 42.0f, 416.0f );
				for( int i=0; i <m_FontPicNum; i++ )
				{
					m_FontId[i] = R.drawable.b_scene04_front01 + i;
				}
				m_MyFishType = 4;
				// 17 = 7 starfish + 2 flash bombs + 3 attract + 2 mushrooms + 2 crazy + 1
				// overwhelm.
				m_ItemNum = 17;
				m_StartfishNum = 7;
				m_FlashbombNum = 2;
				m_AttractNum = 3;
				m_MushroomNum = 2;
				m_CrazyNum = 2;
				m_OverWhelmNum = 1;
				m_EnemyFishNum = 16;
				m_EnemyFishOne = Fish.T_THREE_STRIPE_DAMSELFISH;
				m_EFOneNum = 10;
				m_EFOneLifeNum = 1000;
				m_EnemyFishTwo = Fish.T_ROCK_BEAUTY_ANGELFISH;
				m_EFTwoNum = 3;
				m_EFTwoLifeNum = 500;
				m_EnemyFishThree = Fish.T_CLOWN_TRIGGERFISH;
				m_EFThreeNum = 3;
				m_EFThreeLifeNum = 400;
				m_SuperFishNum = 0;
				m_Experience = 4500;
				// 5 = the 5 torpedoes below. No gold fish are set, so that count stays 0.
				m_NPCNum = 5;
				m_TorpedoNum = 5;
				}
				break;
				
			case 19:
				{
					clearData();
					m_BubbleNum = 10;
					m_Drag = 0.3f;
					m_BackId = R.drawable.b_scene04_bg;
					m_FontPicNum = 2;
					m_FontId = new int[m_FontPicNum];
					m_FontPos = new Vector2D[m_FontPicNum];
					m_FontPos[0] = new Vector2D( 337.0f, 378.0f );
					m_FontPos[1] = new Vector2D( 42.0f, 416.0f );
					for( int i=0; i <m_FontPicNum; i++ )
					{
						m_FontId[i] = R.drawable.b_scene04_front01 + i;
					}
					m_MyFishType = 4;
					// 19 = 7 starfish + 3 flash bombs + 3 attract + 2 mushrooms + 2 crazy + 2
					// mirrors.
					m_ItemNum = 19;
					m_StartfishNum = 7;
					m_FlashbombNum = 3;
					m_AttractNum = 3;
					m_MushroomNum = 2;
					m_CrazyNum = 2;
					m_MirrorNum = 2;
					m_EnemyFishNum = 20;
					m_EnemyFishOne = Fish.T_FLAME_ANGELFISH;
					m_EFOneNum = 12;
					m_EFOneLifeNum = 1000;
					m_EnemyFishTwo = Fish.T_YELLOW_TANG;
					m_EFTwoNum = 4;
					m_EFTwoLifeNum = 500;
					m_EnemyFishThree = Fish.T_CLOWN_TRIGGERFISH;
					m_EFThreeNum = 4;
					m_EFThreeLifeNum = 500;
					m_SuperFishNum = 0;
					m_Experience = 4500;
					m_NPCNum = 5;
					m_TorpedoNum = 5;
				}
				break;
				
			case 20:
				{
					clearData();
					m_BubbleNum = 10;
					m_Drag = 0.3f;
					m_BackId = R.drawable.b_scene04_bg;
					m_FontPicNum = 2;
					m_FontId = new int[m_FontPicNum];
					m_FontPos = new Vector2D[m_FontPicNum];
					m_FontPos[0] = new Vector2D( 337.0f, 378.0f );
					m_FontPos[1] = new Vector2D( 42.0f, 416.0f );
					for( int i=0; i <m_FontPicNum; i++ )
					{
						m_FontId[i] = R.drawable.b_scene04_front01 + i;
					}
					m_MyFishType = 4;
					// 25 = 7 starfish + 10 flash bombs + 3 time + 2 life + 3 lightn.
					m_ItemNum = 25;
					m_StartfishNum = 7;
					m_FlashbombNum = 10;
					m_TimeNum = 3;
					m_LifeNum = 2;
					m_LightnNum = 3;
					// 7 = 0 + 0 + 7. Groups one and two get types and life values but no fish.
					m_EnemyFishNum = 7;
					m_EnemyFishOne = Fish.T_FLAME_ANGELFISH;
					m_EFOneNum = 0;
					m_EFOneLifeNum = 10;
					m_EnemyFishTwo = Fish.T_ENEMY_BLUE_RING_ANGELFISH;
					m_EFTwoNum = 0;
					m_EFTwoLifeNum = 5;
					m_EnemyFishThree = Fish.T_CLOWN_TRIGGERFISH;
					m_EFThreeNum = 7;
					m_EFThreeLifeNum = 500;
					m_SuperFishNum = 0;
					m_Experience = 4500;
					// Timed at 1800, the same as level 15.
					m_HaveTime = true;
					m_TimeCount = 1800;
					m_NPCNum = 5;
					m_VenNum = 5;
					// 30 gold fish, far above the 1 to 3 used elsewhere.
					m_GoldFishNum = 30;
				}
				break;
				
			case 21:
				{
					clearData();
					m_BubbleNum = 10;
					m_Drag = 0.3f;
					// scene05 covers levels 21 to 24.
					m_BackId = R.drawable.b_scene05_bg;
					m_FontPicNum = 2;
					m_FontId = new int[m_FontPicNum];
					m_FontPos = new Vector2D[m_FontPicNum];
					m_FontPos[0] = new Vector2D( 299.0f, 422.0f );
					m_FontPos[1] = new Vector2D( 56.0f, 422.0f );
					for( int i=0; i <m_FontPicNum; i++ )
					{
						m_FontId[i] = R.drawable.b_scene05_front01 + i;
					}
					m_MyFishType = 0;
					// 19 = 7 starfish + 3 mushrooms + 3 lorica + 3 crazy + 3 mirrors.
					m_ItemNum = 19;
					m_StartfishNum = 7;
					m_MushroomNum = 3;
					m_LoricaeNum = 3;
					m_CrazyNum = 3;
					m_MirrorNum = 3;
					m_GoldFishNum = 3;
					// 25 = 10 + 10 + 5, the largest enemy total in the table.
					m_EnemyFishNum = 25;
					m_EnemyFishOne = Fish.T_ROYAL_GRAMMA;
					m_EFOneNum = 10;
					m_EFOneLifeNum = 1000;
					m_EnemyFishTwo = Fish.T_COPPERBAND_BUTTERFLYFISH;
					m_EFTwoNum = 10;
					m_EFTwoLifeNum = 500;
					m_EnemyFishThree = Fish.T_FRENCH_ANGELFISH;
					m_EFThreeNum = 5;
					m_EFThreeLifeNum = 500;
					m_SuperFishNum = 0;
					m_Experience = 4500;
					// 13 = 3 ven + 5 medusa + 5 torpedoes.
					m_NPCNum = 13;
					m_VenNum = 3;
					m_MedusaNum = 5;
					m_TorpedoNum = 5;
					// This assignment replaces the 3 set above, so level 21 ends with 1 gold fish.
					m_GoldFishNum = 1;
				}
				break;
				
			case 22:
				{
					clearData();
					m_BubbleNum = 10;
					m_Drag = 0.3f;
					m_BackId = R.drawable.b_scene05_bg;
					m_FontPicNum = 2;
					m_FontId = new int[m_FontPicNum];
					m_FontPos = new Vector2D[m_FontPicNum];
					m_FontPos[0] = new Vector2D( 299.0f, 422.0f );
					m_FontPos[1] = new Vector2D( 56.0f, 422.0f );
					for( int i=0; i <m_FontPicNum; i++ )
					{
						m_FontId[i] = R.drawable.b_scene05_front01 + i;
					}
					m_MyFishType = 0;
					// 20 = 7 starfish + 3 lorica + 3 crazy + 3 lightn + 2 life + 2 overwhelm.
					m_ItemNum = 20;
					m_StartfishNum = 7;
					m_LoricaeNum = 3;
					m_CrazyNum = 3;
					m_LightnNum = 3;
					m_LifeNum = 2;
					m_OverWhelmNum = 2;
					m_EnemyFishNum = 16;
					m_EnemyFishOne = Fish.T_ROYAL_GRAMMA;
					m_EFOneNum = 10;
					m_EFOneLifeNum = 1000;
					m_EnemyFishTwo = Fish.T_ENEMY_BLUE_RING_ANGELFISH;
					m_EFTwoNum = 3;
					m_EFTwoLifeNum = 500;
					m_EnemyFishThree = Fish.T_FRENCH_ANGELFISH;
					m_EFThreeNum = 3;
					m_EFThreeLifeNum = 400;
					m_SuperFishNum = 0;
					m_Experience = 4500;
					// 18 = 3 ven + 5 medusa + 10 torpedoes.
					m_NPCNum = 18;
					m_VenNum = 3;
					m_MedusaNum = 5;
					m_TorpedoNum = 10;
				}
				break;
				
			case 23:
				{
					clearData();
					m_BubbleNum = 10;
					m_Drag = 0.3f;
					m_BackId = R.drawable.b_scene05_bg;
					m_FontPicNum = 2;
					m_FontId = new int[m_FontPicNum];
					m_FontPos = new Vector2D[m_FontPicNum];
					m_FontPos[0] = new Vector2D( 299.0f, 422.0f );
					m_FontPos[1] = new Vector2D( 56.0f, 422.0f );
					for( int i=0; i <m_FontPicNum; i++ )
					{
						m_FontId[i] = R.drawable.b_scene05_front01 + i;
					}
					m_MyFishType = 0;
					// 24 = 7 starfish + 3 lorica + 3 crazy + 3 lightn + 3 attract + 3 flash bombs
					// + 2 life.
					m_ItemNum = 24;
					m_StartfishNum = 7;
					m_LoricaeNum = 3;
					m_CrazyNum = 3;
					m_LightnNum = 3;
					m_AttractNum = 3;
					m_FlashbombNum = 3;
					m_LifeNum = 2;
					m_EnemyFishNum = 20;
					m_EnemyFishOne = Fish.T_ROYAL_GRAMMA;
					m_EFOneNum = 12;
					m_EFOneLifeNum = 1000;
					m_EnemyFishTwo = Fish.T_REDFIN_BUTTERFLYFISH;
					m_EFTwoNum = 4;
					m_EFTwoLifeNum = 500;
					m_EnemyFishThree = Fish.T_FRENCH_ANGELFISH;
					m_EFThreeNum = 4;
					m_EFThreeLifeNum = 50;
					m_Experience = 4500;
					// 30 = 5 ven + 5 medusa + 20 torpedoes.
					m_NPCNum = 30;
					m_VenNum = 5;
					m_MedusaNum = 5;
					m_TorpedoNum = 20;
				}
				break;
				
			case 24:
				{
					clearData();
					m_BubbleNum = 10;
					m_Drag = 0.3f;
					m_BackId = R.drawable.b_scene05_bg;
					m_FontPicNum = 2;
					m_FontId = new int[m_FontPicNum];
					m_FontPos = new Vector2D[m_FontPicNum];
					m_FontPos[0] = new Vector2D( 299.0f, 422.0f );
					m_FontPos[1] = new Vector2D( 56.0f, 422.0f );
					for( int i=0; i <m_FontPicNum; i++ )
					{
						m_FontId[i] = R.drawable.b_scene05_front01 + i;
					}
					m_MyFishType = 0;
					// 240 = 200 mushrooms + 40 flash bombs.
					m_ItemNum = 240;
					m_MushroomNum = 200;
					m_FlashbombNum = 40;
					// Here the three groups sum to 6 + 3 + 3 = 12, while m_EnemyFishNum is given
					// 13.
					m_EnemyFishNum = 13;
					m_EnemyFishOne = Fish.T_ROYAL_GRAMMA;
					m_EFOneNum = 6;
					m_EFOneLifeNum = 10000;
					m_EnemyFishTwo = Fish.T_ENEMY_BLUE_RING_ANGELFISH;
					m_EFTwoNum = 3;
					m_EFTwoLifeNum = 5000;
					m_EnemyFishThree = Fish.T_FRENCH_ANGELFISH;
					m_EFThreeNum = 3;
					m_EFThreeLifeNum = 6000;
					// The first level in switch order to set a super fish. Levels 1 to 23 leave
					// m_SuperFishNum at 0.
					m_SuperFishNum = 1;
					m_SuperFishType = Fish.T_SHARK;
					m_SuperFishLifeNum = 6;
					m_Experience = 4500;
					// 108 = 8 medusa + 100 torpedoes.
					m_NPCNum = 108;
					m_MedusaNum = 8;
					m_TorpedoNum = 100;
				}
				break;
				
			case 25:
				{
					clearData();
					m_BubbleNum = 10;
					// The one level whose drag differs from 0.3f.
					m_Drag = 0.03f;
					// Levels 25 to 37 assign no m_BackId and no m_FontId entries. Both keep what
					// the previous createStage call on this object stored, or 0 and null on a new
					// object, and only the two positions below are set.
					m_FontPicNum = 2;
					m_FontPos = new Vector2D[m_FontPicNum];
					m_FontPos[0] = new Vector2D( 0.0f, 152.0f );
					m_FontPos[1] = new Vector2D( 235.0f, 208.0f );
					for( int i=0; i <m_FontPicNum; i++ )
					{
					}
					m_MyFishType = 0;
					// 11 = 2 lightn + 1 stop + 1 life + 7 starfish.
					m_ItemNum = 11;
					m_LightnNum = 2;
					m_StopNum = 1;
					m_LifeNum = 1;
					m_StartfishNum = 7;
					// Only the first group is configured. Groups two and three get 0 fish from
					// clearData, but their type and life fields keep earlier values.
					m_EnemyFishNum = 12;
					m_EnemyFishOne = Fish.T_BLUE_DAMSELFISH;
					m_EFOneNum = 12;
					m_EFOneLifeNum = 10;
					// The super fish is not included in m_EnemyFishNum: 12 fish in group one and a
					// total of 12.
					m_SuperFishNum = 1;
					m_SuperFishType = Fish.T_SAILFISH;
					m_SuperFishLifeNum = 5;
					m_Experience = 4500;
					// Timed at 3000; levels 29 uses the same count.
					m_HaveTime = true;
					m_TimeCount = 3000;
				}
				break;
				
			case 26:
				{
					clearData();
					m_BubbleNum = 10;
					m_Drag = 0.3f;
					m_FontPicNum = 2;
					m_FontPos = new Vector2D[m_FontPicNum];
					m_FontPos[0] = new Vector2D( 0.0f, 152.0f );
					m_FontPos[1] = new Vector2D( 235.0f, 208.0f );
					for( int i=0; i <m_FontPicNum; i++ )
					{
					}
					m_MyFishType = 0;
					// 13 = 1 lorica + 1 crazy + 1 overwhelm + 2 mushrooms + 1 attract + 7
					// starfish.
					m_ItemNum = 13;
					m_LoricaeNum = 1;
					m_CrazyNum = 1;
					m_OverWhelmNum = 1;
					m_MushroomNum = 2;
					m_AttractNum = 1;
					m_StartfishNum = 7;
					// 16 = 10 + 3 + 3. The sailfish below is counted separately in m_SuperFishNum.
					m_EnemyFishNum = 16;
					m_EnemyFishOne = Fish.T_ENEMY_QUEEN_ANGELFISH;
					m_EnemyFishTwo = Fish.T_ACHILLES_TANG;
					m_EnemyFishThree = Fish.T_ENEMY_VOLITANS_LIONFISH;
					m_EFOneNum = 10;
					m_EFOneLifeNum = 10;
					m_EFTwoNum = 3;
					m_EFTwoLifeNum = 5;
					m_EFThreeNum = 3;
					m_EFThreeLifeNum = 4;
					m_SuperFishNum = 1;
					m_SuperFishType = Fish.T_SAILFISH;
					m_SuperFishLifeNum = 5;
					m_Experience = 4500;
				}
				break;
			
			case 27:
				{
					clearData();
					m_BubbleNum = 10;
					m_Drag = 0.3f;
					m_FontPicNum = 2;
					m_FontPos = new Vector2D[m_FontPicNum];
					m_FontPos[0] = new Vector2D( 0.0f, 152.0f );
					m_FontPos[1] = new Vector2D( 235.0f, 208.0f );
					for( int i=0; i <m_FontPicNum; i++ )
					{
					}
					m_MyFishType = 0;
					// 13 = 2 lorica + 1 crazy + 1 overwhelm + 1 life + 1 mushroom + 7 starfish.
					m_ItemNum = 13;
					m_LoricaeNum = 2;
					m_CrazyNum = 1;
					m_OverWhelmNum = 1;
					m_LifeNum = 1;
					m_MushroomNum = 1;
					m_StartfishNum = 7;
					m_EnemyFishNum = 20;
					m_EnemyFishOne = Fish.T_ENEMY_QUEEN_ANGELFISH;
					m_EnemyFishTwo = Fish.T_ACHILLES_TANG;
					m_EnemyFishThree = Fish.T_ENEMY_VOLITANS_LIONFISH;
					m_EFOneNum = 12;
					m_EFOneLifeNum = 10;
					m_EFTwoNum = 4;
					m_EFTwoLifeNum = 5;
					m_EFThreeNum = 4;
					m_EFThreeLifeNum = 4;
					// With the count at 0, m_SuperFishType and m_SuperFishLifeNum keep the values
					// from whichever level set them last.
					m_SuperFishNum = 0;
					m_Experience = 4500;
				}
				break;
					
			case 28:
				{
					clearData();
					m_BubbleNum = 10;
					m_Drag = 0.3f;
					m_FontPicNum = 2;
					m_FontPos = new Vector2D[m_FontPicNum];
					m_FontPos[0] = new Vector2D( 0.0f, 152.0f );
					m_FontPos[1] = new Vector2D( 235.0f, 208.0f );
					for( int i=0; i <m_FontPicNum; i++ )
					{
					}
					m_MyFishType = 0;
					// 12 = 1 lorica + 1 crazy + 1 life + 2 lightn + 7 starfish.
					m_ItemNum = 12;
					m_LoricaeNum = 1;
					m_CrazyNum = 1;
					m_LifeNum = 1;
					m_LightnNum = 2;
					m_StartfishNum = 7;
					m_EnemyFishNum = 20;
					m_EnemyFishOne = Fish.T_ENEMY_QUEEN_ANGELFISH;
					m_EnemyFishTwo = Fish.T_ACHILLES_TANG;
					m_EnemyFishThree = Fish.T_ENEMY_VOLITANS_LIONFISH;
					m_EFOneNum = 12;
					m_EFOneLifeNum = 10;
					m_EFTwoNum = 4;
					m_EFTwoLifeNum = 5;
					m_EFThreeNum = 4;
					m_EFThreeLifeNum = 4;
					m_SuperFishNum = 0;
					m_Experience = 4500;
				}
				break;
				
			case 29:
				{
					clearData();
					m_BubbleNum = 10;
					m_Drag = 0.3f;
					m_FontPicNum = 2;
					m_FontPos = new Vector2D[m_FontPicNum];
					m_FontPos[0] = new Vector2D( 0.0f, 152.0f );
					m_FontPos[1] = new Vector2D( 235.0f, 208.0f );
					for( int i=0; i <m_FontPicNum; i++ )
					{
					}
					m_MyFishType = 0;
					// 10 = 1 lightn + 1 life + 1 mirror + 7 starfish.
					m_ItemNum = 10;
					m_LightnNum = 1;
					m_LifeNum = 1;
					m_MirrorNum = 1;
					m_StartfishNum = 7;
					// Single-group level like 25, so groups two and three keep their type and life
					// fields with 0 fish.
					m_EnemyFishNum = 10;
					m_EnemyFishOne = Fish.T_ENEMY_QUEEN_ANGELFISH;
					m_EFOneNum = 10;
					m_EFOneLifeNum = 10;
					m_SuperFishNum = 0;
					m_Experience = 4500;
					// Timed at 3000, matching level 25.
					m_HaveTime = true;
					m_TimeCount = 3000;
				}
				break;
				
			case 30:
				{
					clearData();
					m_BubbleNum = 10;
					m_Drag = 0.3f;
					m_FontPicNum = 2;
					m_FontPos = new Vector2D[m_FontPicNum];
					m_FontPos[0] = new Vector2D( 0.0f, 152.0f );
					m_FontPos[1] = new Vector2D( 235.0f, 208.0f );
					for( int i=0; i <m_FontPicNum; i++ )
					{
					}
					m_MyFishType = 0;
					// 15 = 3 lorica + 1 crazy + 1 lightn + 1 life + 1 score-add + 1 mushroom + 7
					// starfish.
					m_ItemNum = 15;
					m_LoricaeNum = 3;
					m_CrazyNum = 1;
					m_LightnNum = 1;
					m_LifeNum = 1;
					m_ScoreAddNum = 1;
					m_MushroomNum = 1;
					m_StartfishNum = 7;
					m_EnemyFishNum = 16;
					// Levels 30 to 33 use this first enemy type, and 30 to 32 add the other two
					// groups.
					m_EnemyFishOne = Fish.T_PURPLE_TANG;
					m_EnemyFishTwo = Fish.T_ENEMY_POWDER_BLUE_TANG;
					m_EnemyFishThree = Fish.T_ENEMY_PICASSO_TRIGGERFISH;
					m_EFOneNum = 10;
					m_EFOneLifeNum = 10;
					m_EFTwoNum = 3;
					m_EFTwoLifeNum = 5;
					m_EFThreeNum = 3;
					m_EFThreeLifeNum = 4;
					m_SuperFishNum = 1;
					m_SuperFishType = Fish.T_SAILFISH;
					m_SuperFishLifeNum = 5;
					m_Experience = 4500;
				}
				break;
					
			case 31:
				{
					clearData();
					m_BubbleNum = 10;
					m_Drag = 0.3f;
					m_FontPicNum = 2;
					m_FontPos = new Vector2D[m_FontPicNum];
					m_FontPos[0] = new Vector2D( 0.0f, 152.0f );
					m_FontPos[1] = new Vector2D( 235.0f, 208.0f );
					for( int i=0; i <m_FontPicNum; i++ )
					{
					}
					m_MyFishType = 0;
					// 16 = 3 lorica + 1 crazy + 1 lightn + 1 life + 1 score-add + 1 overwhelm + 1
					// attract + 7 starfish.
					m_ItemNum = 16;
					m_LoricaeNum = 3;
					m_CrazyNum = 1;
					m_LightnNum = 1;
					m_LifeNum = 1;
					m_ScoreAddNum = 1;
					m_OverWhelmNum = 1;
					m_AttractNum = 1;
					m_StartfishNum = 7;
					// 19 = 12 + 4 + 3.
					m_EnemyFishNum = 19;
					m_EnemyFishOne = Fish.T_PURPLE_TANG;
					m_EnemyFishTwo = Fish.T_ENEMY_POWDER_BLUE_TANG;
					m_EnemyFishThree = Fish.T_ENEMY_PICASSO_TRIGGERFISH;
					m_EFOneNum = 12;
					m_EFOneLifeNum = 10;
					m_EFTwoNum = 4;
					m_EFTwoLifeNum = 5;
					m_EFThreeNum = 3;
					m_EFThreeLifeNum = 6;
					m_SuperFishNum = 1;
					m_SuperFishType = Fish.T_SAILFISH;
					m_SuperFishLifeNum = 5;
					m_Experience = 4500;
				}
				break;
					
			case 32:
				{
					clearData();
					m_BubbleNum = 10;
					m_Drag = 0.3f;
					m_FontPicNum = 2;
					m_FontPos = new Vector2D[m_FontPicNum];
					m_FontPos[0] = new Vector2D( 0.0f, 152.0f );
					m_FontPos[1] = new Vector2D( 235.0f, 208.0f );
					for( int i=0; i <m_FontPicNum; i++ )
					{
					}
					m_MyFishType = 0;
					// 26 = 1 lorica + 1 crazy + 1 lightn + 1 life + 1 mirror + 1 attract + 15
					// starfish + 5 pearls.
					m_ItemNum = 26;
					m_LoricaeNum = 1;
					m_CrazyNum = 1;
					m_LightnNum = 1;
					m_LifeNum = 1;
					m_MirrorNum = 1;
					m_AttractNum = 1;
					// Starting with this level, each case sets 15 starfish and 5 pearls.
					m_StartfishNum = 15;
					m_PearlNum = 5;
					m_EnemyFishNum = 20;
					m_EnemyFishOne = Fish.T_PURPLE_TANG;
					m_EnemyFishTwo = Fish.T_ENEMY_POWDER_BLUE_TANG;
					m_EnemyFishThree = Fish.T_ENEMY_PICASSO_TRIGGERFISH;
					m_EFOneNum = 12;
					m_EFOneLifeNum = 10;
					m_EFTwoNum = 4;
					m_EFTwoLifeNum = 5;
					m_EFThreeNum = 4;
					m_EFThreeLifeNum = 5;
					m_SuperFishNum = 0;
					m_Experience = 4500;
				}
				break;
					
			case 33:
				{
					clearData();
					m_BubbleNum = 10;
					m_Drag = 0.3f;
					m_FontPicNum = 2;
					m_FontPos = new Vector2D[m_FontPicNum];
					m_FontPos[0] = new Vector2D( 0.0f, 152.0f );
					m_FontPos[1] = new Vector2D( 235.0f, 208.0f );
					for( int i=0; i <m_FontPicNum; i++ )
					{
					}
					m_MyFishType = 0;
					// 25 = 1 lightn + 1 life + 1 stop + 1 mushroom + 1 mirror + 15 starfish + 5
					// pearls.
					m_ItemNum = 25;
					m_LightnNum = 1;
					m_LifeNum = 1;
					m_StopNum = 1;
					m_MushroomNum = 1;
					m_MirrorNum = 1;
					m_StartfishNum = 15;
					m_PearlNum = 5;
					// Single-group level; groups two and three have 0 fish.
					m_EnemyFishNum = 10;
					m_EnemyFishOne = Fish.T_PURPLE_TANG;
					m_EFOneNum = 10;
					m_EFOneLifeNum = 10;
					m_SuperFishNum = 1;
					m_SuperFishType = Fish.T_SAILFISH;
					m_SuperFishLifeNum = 5;
					m_Experience = 4500;
					// Timed at 3600, the largest count in the table; level 37 uses the same.
					m_HaveTime = true;
					m_TimeCount = 3600;
				}
				break;
				
			case 34:
				{
					clearData();
					m_BubbleNum = 10;
					m_Drag = 0.3f;
					m_FontPicNum = 2;
					m_FontPos = new Vector2D[m_FontPicNum];
					m_FontPos[0] = new Vector2D( 0.0f, 152.0f );
					m_FontPos[1] = new Vector2D( 235.0f, 208.0f );
					for( int i=0; i <m_FontPicNum; i++ )
					{
					}
					m_MyFishType = 0;
					// 29 = 3 lorica + 1 crazy + 1 life + 1 stop + 1 overwhelm + 1 mushroom + 1
					// attract + 15 starfish + 5 pearls.
					m_ItemNum = 29;
					m_LoricaeNum = 3;
					m_CrazyNum = 1;
					m_LifeNum = 1;
					m_StopNum = 1;
					m_OverWhelmNum = 1;
					m_MushroomNum = 1;
					m_AttractNum = 1;
					m_StartfishNum = 15;
					m_PearlNum = 5;
					m_EnemyFishNum = 16;
					// Levels 34 to 37 use this first enemy type.
					m_EnemyFishOne = Fish.T_FORCEPS_FISH;
					m_EnemyFishTwo = Fish.T_REGAL_ANGELFISH;
					m_EnemyFishThree = Fish.T_ENEMY_PICASSO_TRIGGERFISH;
					m_EFOneNum = 10;
					m_EFOneLifeNum = 10;
					m_EFTwoNum = 3;
					m_EFTwoLifeNum = 5;
					m_EFThreeNum = 3;
					m_EFThreeLifeNum = 4;
					m_SuperFishNum = 1;
					// Shark with 5 life; level 24 gave the shark 6.
					m_SuperFishType = Fish.T_SHARK;
					m_SuperFishLifeNum = 5;
					m_Experience = 4500;
				}
				break;
				
			case 35:
				{
					clearData();
					m_BubbleNum = 10;
					m_Drag = 0.3f;
					m_FontPicNum = 2;
					m_FontPos = new Vector2D[m_FontPicNum];
					m_FontPos[0] = new Vector2D( 0.0f, 152.0f );
					m_FontPos[1] = new Vector2D( 235.0f, 208.0f );
					for( int i=0; i <m_FontPicNum; i++ )
					{
					}
					m_MyFishType = 0;
					// 25 = 1 lorica + 1 lightn + 1 life + 1 mushroom + 1 attract + 15 starfish + 5
					// pearls.
					m_ItemNum = 25;
					m_LoricaeNum = 1;
					m_LightnNum = 1;
					m_LifeNum = 1;
					m_MushroomNum = 1;
					m_AttractNum = 1;
					m_StartfishNum = 15;
					m_PearlNum = 5;
					// Here the groups sum to 10 + 4 + 4 = 18, while m_EnemyFishNum is given 20.
					m_EnemyFishNum = 20;
					m_EnemyFishOne = Fish.T_FORCEPS_FISH;
					m_EnemyFishTwo = Fish.T_REGAL_ANGELFISH;
					m_EnemyFishThree = Fish.T_ENEMY_PICASSO_TRIGGERFISH;
					m_EFOneNum = 10;
					m_EFOneLifeNum = 10;
					m_EFTwoNum = 4;
					m_EFTwoLifeNum = 5;
					m_EFThreeNum = 4;
					m_EFThreeLifeNum = 6;
					m_SuperFishNum = 1;
					m_SuperFishType = Fish.T_SHARK;
					m_SuperFishLifeNum = 5;
					m_Experience = 4500;
					// Same value clearData already stored, so this level has no NPCs.
					m_NPCNum = 0;
					m_GoldFishNum = 1;
				}
				break;
				
			case 36:
				{
					clearData();
					m_BubbleNum = 10;
					m_Drag = 0.3f;
					m_FontPicNum = 2;
					m_FontPos = new Vector2D[m_FontPicNum];
					m_FontPos[0] = new Vector2D( 0.0f, 152.0f );
					m_FontPos[1] = new Vector2D( 235.0f, 208.0f );
					for( int i=0; i <m_FontPicNum; i++ )
					{
					}
					m_MyFishType = 0;
					// The items listed below add up to 28 (3 + 1 + 1 + 1 + 1 + 1 + 15 + 5), while
					// m_ItemNum is given 29.
					m_ItemNum = 29;
					m_LoricaeNum = 3;
					m_CrazyNum = 1;
					m_LifeNum = 1;
					m_ScoreAddNum = 1;
					m_MirrorNum = 1;
					m_MushroomNum = 1;
					m_StartfishNum = 15;
					m_PearlNum = 5;
					// Same enemy set and counts as level 35, again with the shark as super fish.
					m_EnemyFishNum = 20;
					m_EnemyFishOne = Fish.T_FORCEPS_FISH;
					m_EnemyFishTwo = Fish.T_REGAL_ANGELFISH;
					m_EnemyFishThree = Fish.T_ENEMY_PICASSO_TRIGGERFISH;
					m_EFOneNum = 10;
					m_EFOneLifeNum = 10;
					m_EFTwoNum = 4;
					m_EFTwoLifeNum = 5;
					m_EFThreeNum = 4;
					m_EFThreeLifeNum = 6;
					m_SuperFishNum = 1;
					m_SuperFishType = Fish.T_SHARK;
					m_SuperFishLifeNum = 5;
					m_Experience = 4500;
				}
				break;
				
			case 37:
				{
					clearData();
					m_BubbleNum = 10;
					m_Drag = 0.3f;
					m_FontPicNum = 2;
					m_FontPos = new Vector2D[m_FontPicNum];
					m_FontPos[0] = new Vector2D( 0.0f, 152.0f );
					m_FontPos[1] = new Vector2D( 235.0f, 208.0f );
					for( int i=0; i <m_FontPicNum; i++ )
					{
					}
					m_MyFishType = 0;
					// 22 = 1 life + 1 mirror + 15 starfish + 5 pearls.
					m_ItemNum = 22;
					m_LifeNum = 1;
					m_MirrorNum = 1;
					m_StartfishNum = 15;
					m_PearlNum = 5;
					// Single-group level with 10 fish plus the shark.
					m_EnemyFishNum = 10;
					m_EnemyFishOne = Fish.T_FORCEPS_FISH;
					m_EFOneNum = 10;
					m_EFOneLifeNum = 10;
					m_SuperFishNum = 1;
					m_SuperFishType = Fish.T_SHARK;
					m_SuperFishLifeNum = 5;
					m_Experience = 4500;
					// Timed at 3600 like level 33, and the last case in the table.
					m_HaveTime = true;
					m_TimeCount = 3600;
					// 1 gold fish, as in level 35.
					m_GoldFishNum = 1;
				}
				break;
		}
	}
}
