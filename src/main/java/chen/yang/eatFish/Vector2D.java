/*
 * Mutable 2D float vector. Each operation writes into a caller-supplied result vector and returns
 * it, and result may be this object itself.
 */
package chen.yang.eatFish;

public class Vector2D {
	public float m_x;
	public float m_y;
	
	public Vector2D() {
		m_x = 0;
		m_y = 0;
	}
	
	public Vector2D(float x, float y) {
		m_x = x;
		m_y = y;
	}
	
	// 点乘
	public float DotX(Vector2D other) {
		return other.m_x * m_x + other.m_y * m_y;
	}

	// 乘积X
	public Vector2D multiply(Vector2D result, float size) {
		result.m_x = m_x * size;
		result.m_y = m_y * size;
		return result;
	}
	
	// 单位化
	public Vector2D Nomalize(Vector2D result) {
		// A zero-length vector leaves result unchanged instead of writing to it.
		float len = length();
		if (len != 0) {
			result.m_x = m_x / len;
			result.m_y = m_y / len;
		}
		return result;
	}
	
	// 求长度
	public float length() {
		return (float)Math.sqrt(m_x * m_x + m_y * m_y);
	}
	
	// 向量加法
	public Vector2D add(Vector2D result, Vector2D other) {
		result.m_x = m_x + other.m_x;
		result.m_y = m_y + other.m_y;
		return result;
	}
	
	// 向量减法
	public Vector2D sub(Vector2D result, Vector2D other) {
		result.m_x = m_x - other.m_x;
		result.m_y = m_y - other.m_y;
		return result;
	}
	
	// 数除
	public Vector2D div(Vector2D result, float other) {
		// Float division: a zero divisor yields infinity or NaN rather than an exception.
		result.m_x = m_x / other;
		result.m_y = m_y / other;
		return result;
	}
}
