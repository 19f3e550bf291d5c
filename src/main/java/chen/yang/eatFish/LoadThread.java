/*
 * Loads every picture a stage needs on its own thread and exposes them through public fields for
 * the game to read. run reads counts and resource ids from the Stage passed to the constructor. It
 * first builds the shared pictures: score digits, item icons, dizziness, armour, background and
 * foreground. It then builds the NPC, gold fish, boss, player and three enemy animations, and last
 * the item arrays, raising m_Pace through 10, 40, 60, 70, 80 and 100 as it goes. Another thread
 * polls getPace, and Relese drops all references afterwards.
 */
package chen.yang.eatFish;

import android.content.Context;

import java.util.ArrayList;

public class LoadThread extends Thread{
	private Context m_Context;
	private Stage m_CurStage;
	public MyPicture m_BackScene;
	public MyPicture m_FontScene[];
	/**
	 * Each fish set has four parallel animations; Idle holds the same frames as Swim, and Eat is
	 * filled from later sheet frames only when the sheet has them.
	 */
	public MyPicture m_MyFishTurn[],m_MyFishSwim[],m_MyFishIdle[],m_MyFishEat[];
	public MyPicture m_EnOneFishTurn[],m_EnOneFishSwim[],m_EnOneFishIdle[],m_EnOneFishEat[];
	public MyPicture m_EnTwoFishTurn[],m_EnTwoFishSwim[],m_EnTwoFishIdle[],m_EnTwoFishEat[];
	public MyPicture m_EnThreeFishTurn[],m_EnThreeFishSwim[],m_EnThreeFishIdle[],m_EnThreeFishEat[];
	public MyPicture m_SuperFishTurn[],m_SuperFishSwim[],m_SuperFishIdle[],m_SuperFishEat[];
	/**
	 * Index-aligned lists: each NPC type the stage enables appends one array to all three, in the
	 * order medusa, torpedo, cuttle, venom. One index therefore names the same NPC in each list,
	 * and a type's index depends on which types before it are enabled.
	 */
	public ArrayList<MyPicture[]> m_NPCSwim,m_NPCPreEat,m_NPCEat;
	/**
	 * One array per enabled item kind, appended in run's fixed order; most hold a single icon,
	 * while the flash bomb array holds five pictures and the attract array twelve.
	 */
	public ArrayList<MyPicture[]> m_Item;
	public MyPicture m_GoldTurn[],m_GoldSwim[],m_GoldThrow[],m_StarFish[];
	public MyPicture m_FishDizzy[];
	public MyPicture m_FishLoricae[];
	public MyPicture m_AddScorePic[];
	

	

	
	/**
	 * Load progress from 0 to 100; volatile because run writes it on this thread while getPace is
	 * read from another.
	 */
	private volatile int m_Pace;
	private int m_FontSceneNum;
	/**
	 * Scratch frame counts shared by every animation block in run; each block sets them before
	 * sizing its arrays, so after run they hold whatever the last block set.
	 */
	private int m_TurnFrame,m_IdleFrame,m_SwimFrame,m_EatFrame;
	
	/**
	 * The lists are created here rather than in run, so they exist and are empty before loading
	 * starts; run only appends to them.
	 */
	LoadThread(Context c,Stage stage){
		m_CurStage=stage;
		m_Context=c;
		m_Pace=0;
		m_Item=new ArrayList<MyPicture[]>();
		m_NPCSwim=new ArrayList<MyPicture[]>();
		m_NPCPreEat=new ArrayList<MyPicture[]>();
		m_NPCEat=new ArrayList<MyPicture[]>();
	}

	public void run(){
		//加分数的数字图片
		int i;
		MyPicture m_ScoreNum=new MyPicture(m_Context,R.drawable.scorenum);
		m_AddScorePic=m_ScoreNum.cutPic(11,11,11);
		//裁剪道具
		MyPicture m_tItemCut=new MyPicture(m_Context,R.drawable.d_item);
		// Cut before any fish because the gold fish block and the item section both index this
		// array, up to index 15, so it needs 16 entries.
		MyPicture[] m_tItem=m_tItemCut.cutPic(16,24,24);
		
		m_FishDizzy=new MyPicture[4];
		////裁剪晕
		MyPicture m_tYunCut=new MyPicture(m_Context,R.drawable.s_yun);
		m_FishDizzy=m_tYunCut.cutPic(4,32,18);
		m_FishLoricae=new MyPicture[14];
		////裁剪盔甲
		for(i=0;i<14;i++){
			// Armour frames come from 14 consecutive drawable ids starting at d0001, so those
			// resources must stay in sequence.
			m_FishLoricae[i]=new MyPicture(m_Context,R.drawable.d0001+i);
		}
		
		//关卡背景图
		m_BackScene=new MyPicture(m_Context,m_CurStage.m_BackId);
		//前景
		
		m_FontScene=new MyPicture[m_CurStage.m_FontPicNum];
		// One picture per foreground id; when m_FontPicNum is zero the array is empty and the loop
		// does nothing.
		for(i=0;i<m_CurStage.m_FontPicNum;i++){
			m_FontScene[i]=new MyPicture(m_Context,m_CurStage.m_FontId[i]);
		}	
		//进度条
		m_Pace=10;
		///////////添加关卡经过的npc鱼
		////////////////背景鱼//////////////////////////////////////
		{
			////水母
			MyPicture[] m_tNPCSwim;
			// The same six-frame array goes into all three lists, so this NPC looks the same
			// swimming, about to eat and eating.
			if(m_CurStage.m_MedusaNum>0){
				
				
				int m_NPCFrameNum=6;
				m_tNPCSwim=new MyPicture[m_NPCFrameNum];
				MyPicture m_tShuiMuCut=new MyPicture(m_Context,R.drawable.npc_shuimu);
				MyPicture[] m_tShuiMu=m_tShuiMuCut.cutPic(6, 64, 64);
				for(i=0;i<m_NPCFrameNum;i++){
					m_tNPCSwim[i]=m_tShuiMu[i];
				}
				m_NPCSwim.add(m_tNPCSwim);
				m_NPCPreEat.add(m_tNPCSwim);
				m_NPCEat.add(m_tNPCSwim);
			}
		}
		{
			/////炸弹鱼
			if(m_CurStage.m_TorpedoNum>0){
				// Swim and pre-eat share one still picture; only the eat list gets the six-frame
				// sheet.
				MyPicture[] m_tNPCSwim=new MyPicture[1];
				m_tNPCSwim[0]=new MyPicture(m_Context,R.drawable.e_enemy_lv1_25_bomb);
				int m_NPCFrameNum=6;
				MyPicture[] m_tNPCEat=new MyPicture[m_NPCFrameNum];
				MyPicture m_tBombCut=new MyPicture(m_Context,R.drawable.npc_bomb);
				MyPicture[] m_tBomb=m_tBombCut.cutPic(6, 64, 64);
				for(i=0;i<m_NPCFrameNum;i++){
					m_tNPCEat[i]=m_tBomb[i];
				}
				m_NPCSwim.add(m_tNPCSwim);
				m_NPCPreEat.add(m_tNPCSwim);
				m_NPCEat.add(m_tNPCEat);
			}	
		}
		{
			/////墨鱼
			MyPicture[] m_tNPCSwim;
			MyPicture[] m_tNPCEat;
			if(m_CurStage.m_CuttleNum>0){
				int m_NPCFrameNum=8;
				m_tNPCSwim=new MyPicture[m_NPCFrameNum];
				//攻击状态
				m_tNPCEat=new MyPicture[m_NPCFrameNum];
				MyPicture m_tMoyuCut=new MyPicture(m_Context,R.drawable.npc_moyu);
				// The sheet holds 16 frames: 0-7 become swim and 8-15 the attack frames, so for
				// example i=3 takes frames 3 and 11.
				MyPicture[] m_tMoyu=m_tMoyuCut.cutPic(16, 64, 64);
				for(i=0;i<m_NPCFrameNum;i++){
					m_tNPCSwim[i]=m_tMoyu[i];
					m_tNPCEat[i]=m_tMoyu[i+m_NPCFrameNum];
				}
				m_NPCSwim.add(m_tNPCSwim);
				m_NPCPreEat.add(m_tNPCSwim);
				m_NPCEat.add(m_tNPCEat);
			}
		}
		/////////////////主动/////////////////
		{
			////毒鱼
			MyPicture[] m_tNPCSwim;
			MyPicture[] m_tNPCEat;
			if(m_CurStage.m_VenNum>0){
				int m_NPCFrameNum=6;
				m_tNPCSwim=new MyPicture[m_NPCFrameNum];
				//攻击状态
				m_tNPCEat=new MyPicture[m_NPCFrameNum];
				MyPicture m_tDuyuCut=new MyPicture(m_Context,R.drawable.npc_dufish);
				MyPicture[] m_tDuyu=m_tDuyuCut.cutPic(8, 32, 32);
				// Eight frames split in half, 0-3 for attack and 4-7 for swim; slots 4 and 5 then
				// replay slots 2 and 1. Attack therefore plays sheet frames 0,1,2,3,2,1 and swim
				// plays 4,5,6,7,6,5 as a back-and-forth loop.
				for(i=0;i<4;i++){
					m_tNPCEat[i]=m_tDuyu[i];
					m_tNPCSwim[i]=m_tDuyu[i+4];
				}
				m_tNPCEat[4]=m_tNPCEat[2];
				m_tNPCEat[5]=m_tNPCEat[1];
				m_tNPCSwim[4]=m_tNPCSwim[2];
				m_tNPCSwim[5]=m_tNPCSwim[1];
				m_NPCSwim.add(m_tNPCSwim);
				m_NPCPreEat.add(m_tNPCSwim);
				m_NPCEat.add(m_tNPCEat);
			}
		}
		
		/////小boss
		if(m_CurStage.m_SuperFishNum>0){
			//游的帧数			
			m_TurnFrame=10;
			m_IdleFrame=14;
			m_SwimFrame=14;		
			m_EatFrame=10;
			
			m_SuperFishTurn=new MyPicture[m_TurnFrame];
			m_SuperFishSwim=new MyPicture[m_IdleFrame];	
			m_SuperFishIdle=new MyPicture[m_SwimFrame];
			m_SuperFishEat=new MyPicture[m_EatFrame];
			
			// 34 frames laid out as 14 swim (0-13), 10 turn (14-23) and 10 eat (24-33); Idle
			// reuses the swim pictures.
			int m_SuperFishFrameNum=34;
			MyPicture[] m_tSuperFish=new MyPicture[m_SuperFishFrameNum];
			MyPicture m_tSuperFishCut=new MyPicture(m_Context,R.drawable.e_enemy_super_boss);
			m_tSuperFish=m_tSuperFishCut.cutPic(m_SuperFishFrameNum, 128, 83);
			for(i=0;i<m_SwimFrame;i++){
				m_SuperFishSwim[i]=m_tSuperFish[i];
				m_SuperFishIdle[i]=m_SuperFishSwim[i];
			}
			for(i=0;i<m_TurnFrame;i++){
				m_SuperFishTurn[i]=m_tSuperFish[m_SwimFrame+i];
			}
			for(i=0;i<m_EatFrame;i++){
				m_SuperFishEat[i]=m_tSuperFish[m_SwimFrame+i+m_TurnFrame];
			}
			
		}		
		//////////金鱼				
		if(m_CurStage.m_GoldFishNum>0){
			//游的帧数
			{
				// The gold fish sheet has 18 frames: 8 feed the 12-slot swim cycle and 10 the
				// turn. There is no eat array, and m_GoldThrow copies the swim entries slot for
				// slot.
				m_TurnFrame=10;
				m_IdleFrame=12;
				m_SwimFrame=12;
				m_EatFrame=m_SwimFrame;
				
				m_GoldTurn=new MyPicture[m_TurnFrame];
				m_GoldSwim=new MyPicture[m_IdleFrame];	
				m_GoldThrow=new MyPicture[m_SwimFrame];
				
				int m_GoldFishFrameNum=18;
				MyPicture[] m_tGoldFish=new MyPicture[m_GoldFishFrameNum];
				MyPicture m_tGoldFishCut=new MyPicture(m_Context,R.drawable.npc_goldfish);
				m_tGoldFish=m_tGoldFishCut.cutPic(m_GoldFishFrameNum, 32, 32);
				// Slots map to sheet frames 0,1,2,3,2,1,4,5,6,7,6,5. Slots 6-9 take frame i-2,
				// slot 10 repeats slot 8 (frame 6) and slot 11 repeats slot 7 (frame 5). The
				// player and all three enemy types use the same mapping.
				for(i=0;i<m_SwimFrame;i++){
					if(i<4){
						m_GoldSwim[i]=m_tGoldFish[i];
					}else if(i==4){
						m_GoldSwim[i]=m_GoldSwim[2];
					}else if(i==5){
						m_GoldSwim[i]=m_GoldSwim[1];
					}else if(i<m_SwimFrame-2){
						m_GoldSwim[i]=m_tGoldFish[i-2];
					}else if(i==m_SwimFrame-2){
						m_GoldSwim[i]=m_GoldSwim[m_SwimFrame-4];
					}else if(i==m_SwimFrame-1){
						m_GoldSwim[i]=m_GoldSwim[m_SwimFrame-5];
					}
					m_GoldThrow[i]=m_GoldSwim[i];
				}		
				
				for(i=0;i<m_TurnFrame;i++){
					// Turn frames start right after the 8 distinct swim frames: SwimFrame-4 is 8,
					// so the turn uses frames 8-17.
					m_GoldTurn[i]=m_tGoldFish[i+m_SwimFrame-4];
				}
				m_StarFish=new MyPicture[1];
				// Same icon as the starfish item, index 12 of the item sheet.
				m_StarFish[0]=m_tItem[12];
				
				
			}
		}
		//////////////////////////我主鱼/////////////////////////////////
		int m_Index=0;
		{			
			m_TurnFrame=10;
			m_IdleFrame=12;
			m_SwimFrame=12;
			m_EatFrame=10;
			m_MyFishTurn=new MyPicture[m_TurnFrame];
			m_MyFishSwim=new MyPicture[m_IdleFrame];
			m_MyFishIdle=new MyPicture[m_SwimFrame];	
			m_MyFishEat=new MyPicture[m_EatFrame];
			int m_MyFishFrameNum=28;
			
			// Types 0-4 map to the same index; any other value leaves m_Index at 0 and so selects
			// r_role_00.
			switch(m_CurStage.m_MyFishType){
			case 0 :{
				m_Index=0;
			}break;
			case 1 :{
				m_Index=1;
			}break;
			case 2 :{
				m_Index=2;
			}break;
			case 3 :{
				m_Index=3;
			}break;
			case 4 :{
				m_Index=4;
			}
			}
			MyPicture[] m_tMyFish=new MyPicture[m_MyFishFrameNum];
			// sprite sheets are consecutive drawable resources
			MyPicture m_tMyFishCut=new MyPicture(m_Context,R.drawable.r_role_00+m_Index);
			// 28 frames: 8 for swim, 10 for turn (8-17) and 10 for eat (18-27), with the same swim
			// mapping as the gold fish.
			m_tMyFish=m_tMyFishCut.cutPic(m_MyFishFrameNum, 64, 64);
			for(i=0;i<m_SwimFrame;i++){
				if(i<4){
					m_MyFishSwim[i]=m_tMyFish[i];
				}else if(i==4){
					m_MyFishSwim[i]=m_MyFishSwim[2];
				}else if(i==5){
					m_MyFishSwim[i]=m_MyFishSwim[1];
				}else if(i<m_SwimFrame-2){
					m_MyFishSwim[i]=m_tMyFish[i-2];
				}else if(i==m_SwimFrame-2){
					m_MyFishSwim[i]=m_MyFishSwim[m_SwimFrame-4];
				}else if(i==m_SwimFrame-1){
					m_MyFishSwim[i]=m_MyFishSwim[m_SwimFrame-5];
				}
				m_MyFishIdle[i]=m_MyFishSwim[i];
			}		
			
			for(i=0;i<m_TurnFrame;i++){
				m_MyFishTurn[i]=m_tMyFish[i+m_SwimFrame-4];
			}	
			for(i=0;i<m_EatFrame;i++){
				// With SwimFrame 12 and TurnFrame 10 the offset is 18, so eat slot 0 takes frame
				// 18 and slot 9 takes frame 27, the last of the 28.
				m_MyFishEat[i]=m_tMyFish[i+m_SwimFrame-4+m_TurnFrame];
			}
			
		}
		m_Pace=40;
		/////////////////////////敌鱼
		//第一种
		 {

			m_Index=0;
			//游的帧数		
			m_TurnFrame=10;
			m_IdleFrame=12;
			m_SwimFrame=12;
			m_EatFrame=m_SwimFrame;
			m_EnOneFishTurn=new MyPicture[m_TurnFrame];
			m_EnOneFishSwim=new MyPicture[m_IdleFrame];	
			m_EnOneFishIdle=new MyPicture[m_SwimFrame];
			// This 18-frame sheet has no eat frames, so Eat is the very same array as Swim, not a
			// copy; a write to one shows in the other.
			m_EnOneFishEat=m_EnOneFishSwim;
			int m_EnOneFishFrameNum=18;
			// Three groups of three enemy types map to indices 0, 1 and 2, so nine types share
			// three sheets; types not listed keep m_Index 0.
			switch(m_CurStage.m_EnemyFishOne){
			case Fish.T_THREE_STRIPE_DAMSELFISH :{
				
				m_Index=0;
			}break;
			case Fish.T_FLAME_ANGELFISH :{
				m_Index=1;
			}break;
			case Fish.T_ROYAL_GRAMMA :{
				
				m_Index=2;
			}break;
			case Fish.T_PERCULA_CLOWNFISH :{
				
				m_Index=0;
			}break;
			case Fish.T_SQUARESPOT_ANTHIAS :{
				
				m_Index=1;
			}break;
			case Fish.T_BLUE_DAMSELFISH :{
				
				m_Index=2;
			}break;
			case Fish.T_ENEMY_QUEEN_ANGELFISH :{
				
				m_Index=0;
			}break;
			case Fish.T_PURPLE_TANG :{
				
				m_Index=1;
			}break;
			case Fish.T_FORCEPS_FISH :{
				
				m_Index=2;
			}
			}
		    MyPicture[] m_tEnOneFish=new MyPicture[m_EnOneFishFrameNum];
			MyPicture m_tEnOneFishCut=new MyPicture(m_Context,R.drawable.e_enemy_lv1_01+m_Index);
			m_tEnOneFish=m_tEnOneFishCut.cutPic(m_EnOneFishFrameNum, 32, 32);	
			
			for(i=0;i<m_SwimFrame;i++){
				if(i<4){
					m_EnOneFishSwim[i]=m_tEnOneFish[i];
				}else if(i==4){
					m_EnOneFishSwim[i]=m_EnOneFishSwim[2];
				}else if(i==5){
					m_EnOneFishSwim[i]=m_EnOneFishSwim[1];
				}else if(i<m_SwimFrame-2){
					m_EnOneFishSwim[i]=m_tEnOneFish[i-2];
				}else if(i==m_SwimFrame-2){
					m_EnOneFishSwim[i]=m_EnOneFishSwim[m_SwimFrame-4];
				}else if(i==m_SwimFrame-1){
					m_EnOneFishSwim[i]=m_EnOneFishSwim[m_SwimFrame-5];
				}
				m_EnOneFishIdle[i]=m_EnOneFishSwim[i];
			}			
			for(i=0;i<m_TurnFrame;i++){
				m_EnOneFishTurn[i]=m_tEnOneFish[i+m_SwimFrame-4];
			}
		}
		///第二种
		m_Pace=60;
		{
				m_Index=0;
				//游的帧数
				{
					m_TurnFrame=10;
					m_IdleFrame=12;
					m_SwimFrame=12;
					m_EatFrame=10;
					m_EnTwoFishTurn=new MyPicture[m_TurnFrame];
					m_EnTwoFishSwim=new MyPicture[m_SwimFrame];	
					m_EnTwoFishIdle=new MyPicture[m_IdleFrame];
					m_EnTwoFishEat=new MyPicture[m_EatFrame];
					int m_EnTwoFishFrameNum=28;
					// Indices 0-8 are added to r_role_00, the same base the player fish uses, so
					// index 0 here loads the same sheet as player type 0.
					switch(m_CurStage.m_EnemyFishTwo){
					case Fish.T_ENEMY_ADDIS_BUTTERFLYFISH :{
						m_Index=0;
					}break;
					case Fish.T_COPPERBAND_BUTTERFLYFISH :{
						m_Index=1;
					}break;
					case Fish.T_YELLOW_TANG :{
						m_Index=2;
					}break;
					case Fish.T_ROCK_BEAUTY_ANGELFISH :{
						m_Index=3;
					}break;
					case Fish.T_ENEMY_BLUE_RING_ANGELFISH :{
						m_Index=4;
					}break;
					case Fish.T_REDFIN_BUTTERFLYFISH :{
						m_Index=5;
					}break;
					case Fish.T_ACHILLES_TANG :{
						m_Index=6;
					}break;
					case Fish.T_ENEMY_REGAL_TANG :{
						m_Index=7;
					}break;
					case Fish.T_THREADFIN_BUTTERFLYFISH :{
						m_Index=8;
					}
					}
				    MyPicture[] m_tEnTwoFish=new MyPicture[m_EnTwoFishFrameNum];
					MyPicture m_tEnTwoFishCut=new MyPicture(m_Context,R.drawable.r_role_00+m_Index);
					m_tEnTwoFish=m_tEnTwoFishCut.cutPic(m_EnTwoFishFrameNum, 64, 64);
					for(i=0;i<m_SwimFrame;i++){
						if(i<4){
							m_EnTwoFishSwim[i]=m_tEnTwoFish[i];
						}else if(i==4){
							m_EnTwoFishSwim[i]=m_EnTwoFishSwim[2];
						}else if(i==5){
							m_EnTwoFishSwim[i]=m_EnTwoFishSwim[1];
						}else if(i<m_SwimFrame-2){
							m_EnTwoFishSwim[i]=m_tEnTwoFish[i-2];
						}else if(i==m_SwimFrame-2){
							m_EnTwoFishSwim[i]=m_EnTwoFishSwim[m_SwimFrame-4];
						}else if(i==m_SwimFrame-1){
							m_EnTwoFishSwim[i]=m_EnTwoFishSwim[m_SwimFrame-5];
						}
						m_EnTwoFishIdle[i]=m_EnTwoFishSwim[i];
					}
					for(i=0;i<m_TurnFrame;i++){
						m_EnTwoFishTurn[i]=m_tEnTwoFish[i+m_SwimFrame-4];
					}	
					for(i=0;i<m_EatFrame;i++){
						m_EnTwoFishEat[i]=m_tEnTwoFish[i+m_SwimFrame-4+m_TurnFrame];
					}
				}
		}
		m_Pace=70;
		////////////第三种
		{
			m_Index=0;
			//游的帧数
			{
				m_TurnFrame=10;
				m_IdleFrame=12;
				m_SwimFrame=12;
				m_EatFrame=10;
				m_EnThreeFishTurn=new MyPicture[m_TurnFrame];
				m_EnThreeFishSwim=new MyPicture[m_SwimFrame];	
				m_EnThreeFishIdle=new MyPicture[m_IdleFrame];
				m_EnThreeFishEat=new MyPicture[m_EatFrame];
				int m_EnThreeFishFrameNum=28;
				// T_FRENCH_ANGELFISH has no break and falls into T_ENEMY_EMPEROR_ANGELFISH; both
				// end at m_Index 3. Unlisted types leave m_Index 0, which with the -1 below
				// gives one id below the base.
				switch(m_CurStage.m_EnemyFishThree){
				case Fish.T_CLOWN_TRIGGERFISH :{
					
					m_Index=1;
				}break;
				case Fish.T_KORAN_ANGELFISH :{
					
					m_Index=2;
				}break;
				
				case Fish.T_ENEMY_REGAL_TANG :{
					m_Index=1;
				}break;
				case Fish.T_THREADFIN_BUTTERFLYFISH :{
					m_Index=2;
				}break;
				case Fish.T_FRENCH_ANGELFISH :{
					m_Index=3;
				}
				case Fish.T_ENEMY_EMPEROR_ANGELFISH :{
					
					m_Index=3;
				}break;
				case Fish.T_ENEMY_VOLITANS_LIONFISH :{
					m_Index=2;
				}break;
				case Fish.T_ENEMY_PICASSO_TRIGGERFISH :{
					m_Index=3;
				}break;
				}
			    MyPicture[] m_tEnThreeFish=new MyPicture[m_EnThreeFishFrameNum];
				// Index 1 selects e_enemy_lv3_01 itself, and index 3 selects the id two beyond it.
				MyPicture m_tEnThreeFishCut=new MyPicture(m_Context,R.drawable.e_enemy_lv3_01+m_Index-1);
				// Same 28-frame layout as the second enemy type: 8 swim, 10 turn and 10 eat
				// frames.
				m_tEnThreeFish=m_tEnThreeFishCut.cutPic(m_EnThreeFishFrameNum, 96, 96);
				for(i=0;i<m_SwimFrame;i++){
					if(i<4){
						m_EnThreeFishSwim[i]=m_tEnThreeFish[i];
					}else if(i==4){
						m_EnThreeFishSwim[i]=m_EnThreeFishSwim[2];
					}else if(i==5){
						m_EnThreeFishSwim[i]=m_EnThreeFishSwim[1];
					}else if(i<m_SwimFrame-2){
						m_EnThreeFishSwim[i]=m_tEnThreeFish[i-2];
					}else if(i==m_SwimFrame-2){
						m_EnThreeFishSwim[i]=m_EnThreeFishSwim[m_SwimFrame-4];
					}else if(i==m_SwimFrame-1){
						m_EnThreeFishSwim[i]=m_EnThreeFishSwim[m_SwimFrame-5];
					}
					m_EnThreeFishIdle[i]=m_EnThreeFishSwim[i];
				}
				for(i=0;i<m_TurnFrame;i++){
					m_EnThreeFishTurn[i]=m_tEnThreeFish[i+m_SwimFrame-4];
				}
				for(i=0;i<m_EatFrame;i++){
					m_EnThreeFishEat[i]=m_tEnThreeFish[i+m_SwimFrame-4+m_TurnFrame];
				}
			}
		}
		m_Pace=80;		 
		

		//////////////裁剪道具图片
		if(m_CurStage.m_ItemNum>0){
			if(m_CurStage.m_StartfishNum>0){
				MyPicture[] m_Starfish=new MyPicture[1];
				m_Starfish[0]=m_tItem[12];
				m_Item.add(m_Starfish);
			}
			if(m_CurStage.m_ScoreAddNum>0){				
				MyPicture[] m_Score=new MyPicture[1];
				m_Score[0]=m_tItem[5];
				m_Item.add(m_Score);
			}
			if(m_CurStage.m_LifeNum>0){
				MyPicture[] m_Life=new MyPicture[1];
				m_Life[0]=m_tItem[0];
				m_Item.add(m_Life);
			}
			if(m_CurStage.m_MushroomNum>0){
				MyPicture[] m_Mushroom=new MyPicture[1];
				m_Mushroom[0]=m_tItem[4];
				m_Item.add(m_Mushroom);
			}
			if(m_CurStage.m_LightnNum>0){
				MyPicture[] m_Lightn=new MyPicture[1];
				m_Lightn[0]=m_tItem[2];
				m_Item.add(m_Lightn);
			}
			if(m_CurStage.m_TimeNum>0){
				MyPicture[] m_Time=new MyPicture[1];
				m_Time[0]=m_tItem[15];
				m_Item.add(m_Time);
			}
			if(m_CurStage.m_OverWhelmNum>0){
				MyPicture[] m_OverWhelm=new MyPicture[1];
				m_OverWhelm[0]=m_tItem[13];
				m_Item.add(m_OverWhelm);
			}
			if(m_CurStage.m_StopNum>0){
				MyPicture[] m_Stop=new MyPicture[1];
				m_Stop[0]=m_tItem[14];
				m_Item.add(m_Stop);
			}
			if(m_CurStage.m_MirrorNum>0){
				MyPicture[] m_Mirror=new MyPicture[1];
				m_Mirror[0]=m_tItem[3];
				m_Item.add(m_Mirror);
			}
			if(m_CurStage.m_CrazyNum>0){
				MyPicture[] m_Crazy=new MyPicture[1];
				m_Crazy[0]=m_tItem[8];
				m_Item.add(m_Crazy);
			}
			
			if(m_CurStage.m_PearlNum>0){
				MyPicture[] m_Pearl=new MyPicture[1];
				m_Pearl[0]=m_tItem[10];
				m_Item.add(m_Pearl);
			}
			if(m_CurStage.m_LoricaeNum>0){
				MyPicture[] m_Loricae=new MyPicture[1];
				m_Loricae[0]=m_tItem[6];
				m_Item.add(m_Loricae);
			}
			
			
			if(m_CurStage.m_FlashbombNum>0){
				// Slot 0 is the icon from the item sheet and slots 1-4 hold the four light frames,
				// hence a length of five.
				MyPicture[] m_Flashbomb=new MyPicture[5];
				m_Flashbomb[0]=m_tItem[1];
				int m_FlashNum=4;
				MyPicture m_tLightCut=new MyPicture(m_Context,R.drawable.s_light);
				MyPicture[] m_tLight=m_tLightCut.cutPic(4, 128, 50);
				for(i=0;i<m_FlashNum;i++){
					m_Flashbomb[i+1]=m_tLight[i];
				}
				m_Item.add(m_Flashbomb);
			}
			if(m_CurStage.m_AttractNum>0){
				// Slot 0 is the icon; slots 1-11 load consecutive drawables starting at yg0050, so
				// i=1 gives yg0050 and i=11 the id ten beyond it.
				MyPicture[] m_Attract=new MyPicture[12];
				m_Attract[0]=m_tItem[11];
				for(i=1;i<12;i++){
					m_Attract[i]=new MyPicture(m_Context,R.drawable.yg0050+i-1);
				}
				m_Item.add(m_Attract);
			}
			
			if(m_CurStage.m_AddScoreNum>0){
				MyPicture[] m_AddScore=new MyPicture[1];
				m_AddScore[0]=m_tItem[7];
				m_Item.add(m_AddScore);
			}
		}
		// Asks the VM to run a collection before progress is reported as complete.
		System.gc();
		// Written last, and m_Pace is volatile, so a thread that reads 100 through getPace also
		// sees every field assigned above.
		m_Pace=100;
		
	}
	
	/**
	 * Sets every picture field and list to null, including the three NPC lists and m_Item, so code
	 * that uses them after this call gets null rather than an empty list. m_Pace is left as it
	 * was, so getPace still reports the last value.
	 */
	public void Relese(){
		m_BackScene=null;
		m_FontScene=null;
		m_MyFishTurn=null;m_MyFishSwim=null;m_MyFishIdle=null;m_MyFishEat=null;
		m_EnOneFishTurn=null;m_EnOneFishSwim=null;m_EnOneFishIdle=null;m_EnOneFishEat=null;
		m_EnTwoFishTurn=null;m_EnTwoFishSwim=null;m_EnTwoFishIdle=null;m_EnTwoFishEat=null;
		m_EnThreeFishTurn=null;m_EnThreeFishSwim=null;m_EnThreeFishIdle=null;m_EnThreeFishEat=null;
		m_SuperFishTurn=null;m_SuperFishSwim=null;m_SuperFishIdle=null;m_SuperFishEat=null;
		m_NPCSwim=null;m_NPCPreEat=null;m_NPCEat=null;
		m_Item=null;
		m_GoldTurn=null;m_GoldSwim=null;m_GoldThrow=null;
		m_StarFish=null;
		m_FishDizzy=null;
		m_FishLoricae=null;
		m_AddScorePic=null;
	}
	public int getPace(){
		return m_Pace;
	}
}
