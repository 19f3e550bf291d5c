/*
 * Animates a stream of bubbles that rise through a scene. reBorn scatters bubbleNum start points
 * and sets the release interval. Each logic call advances a frame counter, so one more bubble is
 * released every speedTime frames, and released bubbles move up 2 units per call until they pass
 * the scene's y. When none are left the state falls back to DISAPEAR; render draws released
 * bubbles offset by the scene origin.
 */
package chen.yang.eatFish;

import android.content.Context;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.Random;

public class Bubble {
	public static final int DISAPEAR = 0;
	public static final int VISIBLE = 1;
	private ArrayList<Vector2D> m_Postion;
	private int m_SpeedSize;
	private Vector2D m_Speed;
	private Scene m_CurScene;
	private int m_State;
	private MyPicture[] m_SwimPic;
	private int m_SwimFrame;
	private int m_CurFrame;
	private int m_Time;
	private int m_Frame;
	private Context m_Context;

	public void initMusic(int id, int volume) {

	}

	public Bubble(MyPicture[] swimPic, Scene curScene, Context mainContext) {
		m_Context = mainContext;
		m_SwimFrame = swimPic.length;
		m_CurFrame = 0;
		m_SwimPic = swimPic;
		m_Postion = new ArrayList<Vector2D>();
		m_Speed = new Vector2D();
		m_CurScene = curScene;
		m_State = DISAPEAR;
		initData();
	}

	public int getState() {
		return m_State;
	}

	private void initData() {
		m_SpeedSize = 2;
		m_Speed.m_x = 0.0f;
		m_Speed.m_y = -1.0f * m_SpeedSize;
	}

	private void changeState(int state) {
		m_CurFrame = 0;
		m_State = state;
		return;
	}

	private void move() {
		int len = m_Postion.size();

		// m_Frame / m_Time counts the bubbles released so far: with speedTime 5, frame 12 moves
		// the first two. After a removal, stepping i and len back keeps the next bubble from being
		// skipped.
		for (int i = 0; i < m_Frame / m_Time && i < len; ++i) {
			m_Postion.get(i).m_x += m_Speed.m_x;
			m_Postion.get(i).m_y += m_Speed.m_y;
			if (m_Postion.get(i).m_y < m_CurScene.getY()) {
				m_Postion.remove(i);
				--i;
				--len;
			}
		}
		if (m_Postion.size() == 0) {
			changeState(DISAPEAR);
		}
		return;
	}

	public void reBorn(int posX, int posY, int bubbleNum, int speedTime) {
		Random ran = new Random();

		for (int i = 0; i < bubbleNum; ++i) {
			// Each x falls in [posX, posX + 5 * bubbleNum), so 4 bubbles spread over 20 units.
			int bubbleX = ran.nextInt(bubbleNum * 5) + posX;
			Vector2D temp = new Vector2D(bubbleX, posY);
			m_Postion.add(temp);
		}

		// speedTime must be non-zero, since move and render divide m_Frame by it.
		m_Time = speedTime;
		m_Frame = 0;
		changeState(VISIBLE);
		return;
	}

	public void logic() {
		switch (m_State) {
		case VISIBLE:
			++m_Frame;
			++m_CurFrame;
			// Re-entering VISIBLE resets m_CurFrame to 0, which loops the swim frames.
			if (m_CurFrame >= m_SwimFrame) {
				changeState(VISIBLE);
			}
			move();
			break;
		default:
			break;
		}
	}

	public void render(Canvas c) {
		switch (m_State) {
		case VISIBLE:
			int len = m_Postion.size();

			for (int i = 0; i < m_Frame / m_Time && i < len; ++i) {
				int x1 = (int) m_Postion.get(i).m_x + m_CurScene.getX();
				int y1 = (int) m_Postion.get(i).m_y + m_CurScene.getY();
				int x2 = x1 + m_SwimPic[m_CurFrame].getWidth();
				int y2 = y1 + m_SwimPic[m_CurFrame].getHeight();
				m_SwimPic[m_CurFrame].drawPic(c, x1, y1, x2, y2);
			}
			break;
		}
		return;
	}

}
