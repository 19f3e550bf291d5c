/*
 * Holds a background picture and a list of foreground pictures with offsets, and draws them
 * relative to a scroll position m_CurX, m_CurY. The scroll changes directly through move, setZero
 * or reCreate, while logic eases X toward m_AimX by at most m_SpeedSize per call. Foreground X
 * positions are scaled by 1.2, so foreground moves further than the background when scrolling
 * horizontally. The drag coefficient is only stored and returned.
 */
package chen.yang.eatFish;

import android.graphics.Canvas;

import java.util.ArrayList;

public class Scene {

	private MyPicture m_BackGround;			/** 背景 */
	private ArrayList<MyPicture> m_FrontGround;	/** 前景 */
	/**
	 * Parallel to m_FrontGround: index i in both lists is one foreground item; addFront appends to
	 * both and reCreate clears both, keeping their sizes equal.
	 */
	private ArrayList<Vector2D> m_FrontPos;		/** 前景位置 */
	
	private int m_CurX;							/** 当前X */
	private int m_CurY;							/** 当前Y */
	private int m_AimX;
	private int m_AimY;
	private int m_SpeedSize;					/** 移动速度 */
	
	public int m_Width;							/** 游戏背景的宽度 */
	public int m_Height;						/** 游戏背景的高度 */
	
	private float m_Drag;						/** 拖尾系数 */
	
	/**
	 * 构造函数，设置背景
	 */
	public Scene(MyPicture back, float drag) {
		m_BackGround = back;
		m_CurX	= 0;
		// The constructor starts 30 units down, while setZero and reCreate reset Y to 0.
		m_CurY	= 30;
		m_AimX	= 0;
		m_AimY	= 30;
		m_SpeedSize = 3;
		m_Drag = drag;
		m_FrontPos	= new ArrayList<Vector2D>();
		m_FrontGround = new ArrayList<MyPicture>();
		
		m_Width = m_BackGround.getWidth();
		m_Height = m_BackGround.getHeight();
	}
	
	/**
	 * 坐标归零
	 */
	public void setZero() {
		m_CurX = 0;
		m_CurY = 0;
	}
	
	/**
	 * 重新构建，清除旧数据
	 */
	public void reCreate(MyPicture back, float drag) {
		m_BackGround = back;
		m_Drag = drag;
		m_Width = m_BackGround.getWidth();
		m_Height = m_BackGround.getHeight();
		m_CurX = 0;
		m_CurY = 0;
		if (m_FrontPos != null) m_FrontPos.clear();
		if (m_FrontGround != null) m_FrontGround.clear();
	}
	
	/**
	 * 获取界面区域
	 */
	public MyRect getRegion(MyRect result) {
		// The region spans the full background size from the current scroll position; the caller
		// supplies result, which is filled in and returned.
		result.m_Left = m_CurX;
		result.m_Right = m_CurX + m_Width;
		result.m_Bottom = m_CurY + m_Height;
		result.m_Top = m_CurY;
		return result;
	}
	
	/**
	 * 前景
	 */
	public void addFront(int x, int y, MyPicture pic) {
		Vector2D temp = new Vector2D(x, y);
		m_FrontPos.add(temp);
		m_FrontGround.add(pic);
	}
	
	/**
	 * 移动界面
	 * @param x	X轴
	 * @param y Y轴
	 */
	public void move(int x, int y) {
		m_CurX += x;
		m_CurY += y;
	}
	
	/**
	 * 更新逻辑信息
	 */
	private void logic() {
		if(m_CurX != m_AimX)
		{
			// Moves by at most m_SpeedSize and snaps once within that distance, so it never
			// overshoots: with current 0, aim 7 and speed 3 it goes 3, 6, then 7. Y is never
			// eased.
			if (m_AimX - m_CurX < -m_SpeedSize)
				m_CurX -= m_SpeedSize;
			else
			if (m_AimX - m_CurX > m_SpeedSize)
				m_CurX += m_SpeedSize;
			else
				m_CurX = m_AimX;
		}
	}
	
	/**
	 * 绘制背景
	 * @param c	画笔
	 */
	public void drawBack(Canvas c) {
		if (m_BackGround != null) m_BackGround.drawPic(c, m_CurX, m_CurY, m_CurX + m_BackGround.getWidth(), m_CurY + m_BackGround.getHeight());
	}
	
	/**
	 * 绘制前景
	 * @param c	画笔
	 */
	public void drawFront(Canvas c) {
		int len = m_FrontGround.size();
		for (int i = 0; i < len; i++) {
			// Scroll and offset are summed before scaling, so with scroll -10 and offset 100 the
			// item is drawn at (90) * 1.2 = 108; Y is not scaled.
			int x = (int)((m_CurX + (int)m_FrontPos.get(i).m_x) * 1.2f);
			int y = m_CurY + (int)m_FrontPos.get(i).m_y;
			m_FrontGround.get(i).drawPic(c, x, y, x + m_FrontGround.get(i).getWidth(), y + m_FrontGround.get(i).getHeight());
		}
	}
	
	/**
	 * 获取当前坐标
	 * @return x坐标
	 */
	public int getX() {
		return m_CurX;
	}
	
	/**
	 * 获取当前坐标
	 * @return y坐标
	 */
	public int getY() {
		return m_CurY;
	}
	
	/**
	 * 获取拖尾信息
	 * @return 拖尾系数
	 */
	public float getDrag() {
		return m_Drag;
	}
}
