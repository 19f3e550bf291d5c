/*
 * Runs the fish-and-bubble animation drawn over the menu background. The constructor calls initPic
 * to load and arrange the frames, builds a Scene from the background picture, and then creates six
 * EnemyFish in three groups of two and four Bubble objects, all sharing that Scene. Logic should
 * be called once per tick: it advances every fish, revives at most one dead fish every 50 ticks
 * and relaunches bubbles that are not visible every 100 ticks.
 */
package chen.yang.eatFish;

import android.content.Context;
import android.graphics.Canvas;

import java.util.Random;

// 菜单中的动画
public class MenuAnimation {
	/**
	 * Fish are stored in group order: set 1 first, then set 2, then set 3. With the default counts
	 * these are indices 0-1, 2-3 and 4-5.
	 */
	private Fish[] m_Fish;// 鱼们
	public MyPicture[] m_FishDizzy;// 眩晕的鱼
	// 鱼们的动画帧
	public MyPicture[] m_FishEat1;// 吃头的动画帧
	public MyPicture[] m_FishIdle1;// 发呆的动画帧
	public MyPicture[] m_FishSwim1;// 游动的动画帧
	public MyPicture[] m_FishTurn1;// 转头的动画帧
	public MyPicture[] m_FishEat2;// 吃头的动画帧
	public MyPicture[] m_FishIdle2;// 发呆的动画帧
	public MyPicture[] m_FishSwim2;// 游动的动画帧
	public MyPicture[] m_FishTurn2;// 转头的动画帧
	public MyPicture[] m_FishEat3;// 吃头的动画帧
	public MyPicture[] m_FishIdle3;// 发呆的动画帧
	public MyPicture[] m_FishSwim3;// 游动的动画帧
	public MyPicture[] m_FishTurn3;// 转头的动画帧

	public static int FISHNUM_1 = 2;// 鱼1的数量
	public static int FISHNUM_2 = 2;// 鱼2的数量
	public static int FISHNUM_3 = 2;// 鱼3的数量
	private Bubble[] m_Bubble;// 水泡
	public static int BUBBLENUM = 4;// 水泡的数量
	private MyPicture[] m_SwimPic;// 水泡的游动图

	private Context m_Context;
	private Random m_Random;
	/**
	 * Counts calls to Logic. The revive and bubble timers fire when it is a multiple of 50 and
	 * 100.
	 */
	private int m_CSFrame;// 计时器
	private Scene m_Scene;

	MenuAnimation(Context context, MyPicture back) {
		m_Context = context;
		// initPic must run before the fish and bubbles are built, because their constructors are
		// handed the frame arrays it fills.
		initPic();
		m_CSFrame = 0;
		m_Random = new Random();

		m_Scene = new Scene(back, 0.3f);
		m_Scene.setZero();

		// Each fish is handed this same array while it is still being filled, so later slots are
		// still null when the earlier fish are constructed.
		m_Fish = new Fish[FISHNUM_1 + FISHNUM_2 + FISHNUM_3];
		for (int i = 0; i < FISHNUM_1; i++) {
			m_Fish[i] = new EnemyFish(Fish.T_ROYAL_GRAMMA, 1, m_Scene, m_FishTurn1, m_FishIdle1,
					m_FishSwim1, m_FishEat1, m_FishIdle1, m_Fish, null, Fish.LVL_MIN);
		}
		for (int i = 0; i < FISHNUM_2; i++) {
			m_Fish[FISHNUM_1 + i] = new EnemyFish(Fish.T_ROYAL_GRAMMA, 1, m_Scene, m_FishTurn2,
					m_FishIdle2, m_FishSwim2, m_FishEat2, m_FishIdle2, m_Fish,
					null, Fish.LVL_MIN);
		}
		for (int i = 0; i < FISHNUM_3; i++) {
			m_Fish[FISHNUM_1 + FISHNUM_2 + i] = new EnemyFish(Fish.T_ROYAL_GRAMMA, 1, m_Scene,
					m_FishTurn3, m_FishIdle3, m_FishSwim3, m_FishEat3,
					m_FishIdle3, m_Fish, null, Fish.LVL_MIN);
		}

		m_Bubble = new Bubble[BUBBLENUM];
		for (int i = 0; i < BUBBLENUM; i++) {
			m_Bubble[i] = new Bubble(m_SwimPic, m_Scene, m_Context);
		}
	}

	// 加载图片
	private void initPic() {
		int m_TurnFrame = 10;// 转动动画帧数
		int m_IdleFrame = 12;// 发呆动画帧数
		int m_SwimFrame = 12;// 游动动画帧数
		// 三种鱼的动画帧数组
		m_FishTurn1 = new MyPicture[m_TurnFrame];
		m_FishSwim1 = new MyPicture[m_IdleFrame];
		m_FishIdle1 = new MyPicture[m_SwimFrame];
		// Eating reuses the turn frames. Both fields refer to one array, so a change through one
		// is seen through the other.
		m_FishEat1 = m_FishTurn1;
		m_FishTurn2 = new MyPicture[m_TurnFrame];
		m_FishSwim2 = new MyPicture[m_IdleFrame];
		m_FishIdle2 = new MyPicture[m_SwimFrame];
		m_FishEat2 = m_FishTurn2;
		m_FishTurn3 = new MyPicture[m_TurnFrame];
		m_FishSwim3 = new MyPicture[m_IdleFrame];
		m_FishIdle3 = new MyPicture[m_SwimFrame];
		m_FishEat3 = m_FishTurn3;
		// 先整理一号鱼
		int nEnOneFishFrameNum = 18;// 一号鱼在图里的总帧数
		// Cuts the sheet into 18 frames of 32x32, taken left to right along its top row. Frames
		// 0-7 feed swimming and frames 8-17 feed turning.
		MyPicture[] m_tEnOneFish = new MyPicture(m_Context,
				R.drawable.e_enemy_lv1_01).cutPic(nEnOneFishFrameNum, 32, 32);
		// Builds a back-and-forth cycle of sheet frames 0,1,2,3,2,1,4,5,6,7,6,5. Slots 4, 5, 10
		// and 11 copy slots filled earlier in the loop, so the ascending order of filling is
		// required.
		for (int i = 0; i < m_SwimFrame; i++) {
			if (i < 4) {
				m_FishSwim1[i] = m_tEnOneFish[i];
			} else if (i == 4) {
				m_FishSwim1[i] = m_FishSwim1[2];
			} else if (i == 5) {
				m_FishSwim1[i] = m_FishSwim1[1];
			} else if (i < 10) {
				m_FishSwim1[i] = m_tEnOneFish[i - 2];
			} else if (i == 10) {
				m_FishSwim1[i] = m_FishSwim1[8];
			} else if (i == 11) {
				m_FishSwim1[i] = m_FishSwim1[7];
			}
			m_FishIdle1[i] = m_FishSwim1[i];
		}
		for (int i = 0; i < m_TurnFrame; i++) {
			m_FishTurn1[i] = m_tEnOneFish[i + 8];
		}
		// 再整理二号鱼
		MyPicture[] m_tEnTwoFish = new MyPicture(m_Context,
				R.drawable.e_enemy_lv1_02).cutPic(nEnOneFishFrameNum, 32, 32);
		// The second sheet is arranged the same way as the first.
		for (int i = 0; i < m_SwimFrame; i++) {
			if (i < 4) {
				m_FishSwim2[i] = m_tEnTwoFish[i];
			} else if (i == 4) {
				m_FishSwim2[i] = m_FishSwim2[2];
			} else if (i == 5) {
				m_FishSwim2[i] = m_FishSwim2[1];
			} else if (i < 10) {
				m_FishSwim2[i] = m_tEnTwoFish[i - 2];
			} else if (i == 10) {
				m_FishSwim2[i] = m_FishSwim2[8];
			} else if (i == 11) {
				m_FishSwim2[i] = m_FishSwim2[7];
			}
			m_FishIdle2[i] = m_FishSwim2[i];
		}
		for (int i = 0; i < m_TurnFrame; i++) {
			m_FishTurn2[i] = m_tEnTwoFish[i + 8];
		}
		// 再整理三号鱼
		MyPicture[] m_tEnThreeFish = new MyPicture(m_Context,
				R.drawable.e_enemy_lv1_03).cutPic(nEnOneFishFrameNum, 32, 32);
		for (int i = 0; i < m_SwimFrame; i++) {
			if (i < 4) {
				m_FishSwim3[i] = m_tEnThreeFish[i];
			} else if (i == 4) {
				m_FishSwim3[i] = m_FishSwim3[2];
			} else if (i == 5) {
				m_FishSwim3[i] = m_FishSwim3[1];
			} else if (i < 10) {
				m_FishSwim3[i] = m_tEnThreeFish[i - 2];
			} else if (i == 10) {
				m_FishSwim3[i] = m_FishSwim3[8];
			} else if (i == 11) {
				m_FishSwim3[i] = m_FishSwim3[7];
			}
			m_FishIdle3[i] = m_FishSwim3[i];
		}
		for (int i = 0; i < m_TurnFrame; i++) {
			m_FishTurn3[i] = m_tEnThreeFish[i + 8];
		}
		// 水泡的图片
		m_SwimPic = new MyPicture[1];
		// One bubble image, shared by every Bubble.
		m_SwimPic[0] = new MyPicture(m_Context, R.drawable.fx_bubble_d0);
	}

	public void Logic() {
		m_CSFrame++;
		// 鱼的逻辑
		int fishLen = m_Fish.length;
		for (int i = 0; i < fishLen; i++) {
			m_Fish[i].logic(m_CSFrame);
		}
		// 定时复活一条鱼
		if (m_CSFrame % 50 == 0) {
			for (int i = 0; i < fishLen; i++) {
				EnemyFish temp = (EnemyFish) (m_Fish[i]);
				if (temp.m_State == Fish.S_DIE && temp.getLifeNum() > 0
						&& temp.m_Level == Fish.LVL_MIN) {
					temp.reborn();
					break;
				}

			}
		}
		// 水泡的逻辑
		int bubLen = 0;
		if (m_Bubble != null)
			bubLen = m_Bubble.length;
		for (int i = 0; i < bubLen; i++)
			m_Bubble[i].logic();
		// 定时随机生成
		if (m_CSFrame % 100 == 0) {
			// Between 1 and 3 bubbles, and never more than the number of bubbles that are not in
			// VISIBLE.
			int num = m_Random.nextInt(3) + 1;
			for (int i = 0; i < bubLen; i++) {
				if (m_Bubble[i].getState() != Bubble.VISIBLE) {
					// x spans the scene's x minus 10 up to x plus width minus 11, and y spans the
					// lower half of the scene. Example: width 480, height 320 and x 0 give x in
					// -10..469 and y in 160..319. Random.nextInt throws if the width is 0 or the
					// height is below 2.
					int x = m_Random.nextInt(m_Scene.m_Width)
							+ m_Scene.getX() - 10;
					int y = m_Random.nextInt(m_Scene.m_Height / 2)
							+ m_Scene.m_Height / 2;
					int num1 = m_Random.nextInt(5);
					int time = m_Random.nextInt(3) + 5;
					m_Bubble[i].reBorn(x, y, num1, time);
					num--;
					if (num == 0)
						break;
				}
			}
		}
	}

	/**
	 * Bubbles are drawn before fish, so fish cover bubbles, and later fish in the array cover
	 * earlier ones.
	 */
	public void Render(Canvas c) {
		// 先画水泡，再画鱼
		int fishLen = m_Fish.length;
		int bubLen = 0;
		if (m_Bubble != null)
			bubLen = m_Bubble.length;
		for (int i = 0; i < bubLen; i++)
			m_Bubble[i].render(c);
		for (int i = 0; i < fishLen; i++) {
			m_Fish[i].render(c);
		}

	}

}
