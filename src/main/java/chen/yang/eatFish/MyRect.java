/*
 * An integer rectangle with public edges and inclusive tests, so points lying exactly on an edge
 * count as inside. It offers point and rectangle containment, overlap tests, and a shifted copy
 * written into an object the caller supplies.
 */
package chen.yang.eatFish;

/* 自定义矩形类 */
public class MyRect {
	public int m_Left;
	public int m_Right;
	public int m_Top;
	public int m_Bottom;

	public MyRect() {
		m_Left = m_Right = m_Top = m_Bottom = 0;
	}

	public MyRect(int left, int top, int right, int bottom) {
		m_Left = left;
		m_Right = right;
		m_Top = top;
		m_Bottom = bottom;
	}

	public void reSetRect(int left, int top, int right, int bottom) {
		m_Left = left;
		m_Right = right;
		m_Top = top;
		m_Bottom = bottom;
	}

	// 判断r是否完全在本矩形内 （判断四个点）
	public boolean isContain(MyRect r) {
		// Counts the corners of r that lie inside this rectangle. Requiring all four amounts to r
		// lying within this rectangle, edges included.
		int num = 0;
		// r的四个角是否在本矩形内
		if (m_Left <= r.m_Left && r.m_Left <= m_Right && m_Top <= r.m_Top
				&& r.m_Top <= m_Bottom)
			num++;
		if (m_Left <= r.m_Right && r.m_Right <= m_Right && m_Top <= r.m_Top
				&& r.m_Top <= m_Bottom)
			num++;
		if (m_Left <= r.m_Left && r.m_Left <= m_Right && m_Top <= r.m_Bottom
				&& r.m_Bottom <= m_Bottom)
			num++;
		if (m_Left <= r.m_Right && r.m_Right <= m_Right && m_Top <= r.m_Bottom
				&& r.m_Bottom <= m_Bottom)
			num++;
		return num == 4 ? true : false;

	}

	// 判断一个点是否在四边形中
	public boolean isContain(float PosX, float Posy) {
		if (m_Left <= PosX && PosX <= m_Right && m_Top <= Posy && Posy <= m_Bottom)// 在内部
			return true;
		else
			return false;

	}

	// 将一个四边形按 （x，y）做平移
	public MyRect translation(MyRect result, int x, int y) {
		// Writes into result instead of allocating. Result may be this rectangle itself, because
		// each field is read before its own slot is overwritten.
		result.m_Left = m_Left + x;
		result.m_Right = m_Right + x;
		result.m_Bottom = m_Bottom + y;
		result.m_Top = m_Top + y;
		return result;
	}

	// 两个四边形的碰撞检测（判断角点和十字交叉）
	public boolean isBullet(MyRect r) {
		// r的某个角在本矩形内
		if (m_Left <= r.m_Left && r.m_Left <= m_Right && m_Top <= r.m_Top
				&& r.m_Top <= m_Bottom)
			return true;
		if (m_Left <= r.m_Right && r.m_Right <= m_Right && m_Top <= r.m_Top
				&& r.m_Top <= m_Bottom)
			return true;
		if (m_Left <= r.m_Left && r.m_Left <= m_Right && m_Top <= r.m_Bottom
				&& r.m_Bottom <= m_Bottom)
			return true;
		if (m_Left <= r.m_Right && r.m_Right <= m_Right && m_Top <= r.m_Bottom
				&& r.m_Bottom <= m_Bottom)
			return true;
		// 本矩形的某个角在r内
		if (r.m_Left <= m_Left && m_Left <= r.m_Right && r.m_Top <= m_Top
				&& m_Top <= r.m_Bottom)
			return true;
		if (r.m_Left <= m_Right && m_Right <= r.m_Right && r.m_Top <= m_Top
				&& m_Top <= r.m_Bottom)
			return true;
		if (r.m_Left <= m_Left && m_Left <= r.m_Right && r.m_Top <= m_Bottom
				&& m_Bottom <= r.m_Bottom)
			return true;
		if (r.m_Left <= m_Right && m_Right <= r.m_Right && r.m_Top <= m_Bottom
				&& m_Bottom <= r.m_Bottom)
			return true;
		// 十字交叉：没有角点在对方内，但两个矩形相交
		if (m_Left <= r.m_Left && r.m_Right <= m_Right && r.m_Top <= m_Top
				&& m_Bottom <= r.m_Bottom)
			return true;
		if (r.m_Left <= m_Left && m_Right <= r.m_Right && m_Top <= r.m_Top
				&& r.m_Bottom <= m_Bottom)
			return true;
		return false;

	}

	public boolean isBullet(int left, int top, int right, int bottom) {
		// A new rectangle is allocated on every call.
		MyRect r = new MyRect(left, top, right, bottom);
		return isBullet(r);
	}



}
