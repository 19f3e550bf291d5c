/*
 * Wraps an image resource as a Bitmap, or as a Drawable plus a Bitmap, and draws it into a target
 * rectangle. Bitmap pictures can be cut into equal frames with cutPic, each frame becoming its own
 * bitmap-format MyPicture. When drawn at a size other than their own, they build a scaled copy
 * that is kept until the requested size changes. m_ScaleSizeW and m_ScaleSizeH record the size of
 * whichever bitmap is currently drawn, original or scaled.
 */
package chen.yang.eatFish;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

/* 自定义图片 */
public class MyPicture {
	public final static int F_BITMAP = 1;
	public final static int F_DRAWABLE = 2;
	// Picture ID and format
	private int m_ID;
	private Context m_Context;
	private int m_Format;

	private Bitmap m_MyBitmap;
	private Drawable m_MyDrawable;
	private Bitmap m_ScaleBitmap;

	public int m_ScaleSizeW;
	public int m_ScaleSizeH;

	// 初始化的函数
	public MyPicture(Context c, int format, int id) {
		m_Format = format;
		m_ID = id;
		m_Context = c;
		loading(m_Context, m_ID);
	}

	public MyPicture(Context c, int id) {
		m_Format = MyPicture.F_BITMAP;
		m_ID = id;
		m_Context = c;
		loading(m_Context, m_ID);
	}

	/**
	 * Leaves the picture with no image. cutPic fills it afterwards through iniPicture.
	 */
	public MyPicture() {
		m_Format = MyPicture.F_BITMAP;
	}

	// 将图片切割为 num份
	public MyPicture[] cutPic(int num, int width, int height) {
		MyPicture[] rePic = new MyPicture[num];
		if (m_MyBitmap != null)// 只有BIMAP可以
		{
			for (int i = 0; i < num; i++) {
				rePic[i] = new MyPicture();// 这里用空构造器
				rePic[i].iniPicture(m_MyBitmap, i * width, 0, width, height, 0);// 将CUT得到的信息加入
			}
			return rePic;
		} else
			return null;
	}

	// 初始化BITMAP
	private void iniPicture(Bitmap image, int x, int y, int width, int height,
			int transform) {
		try {
			m_MyBitmap = Bitmap.createBitmap(image, x, y, width, height);
			m_ScaleSizeW = m_MyBitmap.getWidth();
			m_ScaleSizeH = m_MyBitmap.getHeight();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 不论格式，都按BITMAP加载
	private void loading(Context c, int id) {
		// The bitmap is loaded whatever the format; the drawable format also loads the drawable
		// that its size, alpha and drawing use.
		if (m_Format == MyPicture.F_DRAWABLE)
			m_MyDrawable = c.getResources().getDrawable(id);
		m_MyBitmap = BitmapFactory.decodeResource(c.getResources(), id);
		m_ScaleSizeW = m_MyBitmap.getWidth();
		m_ScaleSizeH = m_MyBitmap.getHeight();
	}

	/**
	 * Example: a 32x32 bitmap drawn into 64x64 is scaled once by 2.0 on each axis. Later 64x64
	 * draws reuse that copy, and a 32x32 draw drops it and draws the original.
	 */
	public void drawPic(Canvas c, int left, int top, int right, int bottom) {
		// 没有缩放情况，直接绘制之，否则，选择缩放绘制
		if (m_Format == MyPicture.F_BITMAP) {
			if (right - left == m_MyBitmap.getWidth()
					&& bottom - top == m_MyBitmap.getHeight()) {
				if (m_ScaleBitmap != null) {
					m_ScaleBitmap = null;
					m_ScaleSizeW = m_MyBitmap.getWidth();
					m_ScaleSizeH = m_MyBitmap.getHeight();
				}
				c.drawBitmap(m_MyBitmap, left, top, null);// 若高宽都相等，直接绘制
			} else {
				// 之前已经有了同样大小的图(缩放)，不用再算了
				if (m_ScaleSizeW == right - left && m_ScaleSizeH == bottom - top)
					c.drawBitmap(m_ScaleBitmap, left, top, null);
				else {
					scale(right - left, bottom - top);
					m_ScaleSizeW = right - left;
					m_ScaleSizeH = bottom - top;
					c.drawBitmap(m_ScaleBitmap, left, top, null);
				}
			}
		} else if (m_Format == MyPicture.F_DRAWABLE) {
			m_MyDrawable.setBounds(left, top, right, bottom);
			m_MyDrawable.draw(c);
		}

	}

	/**
	 * Replaces the cached bitmap with a filtered, scaled copy of the whole original. drawPic
	 * records the new size after calling this.
	 */
	public void scale(int newW, int newH) {
		float scaleWidth = ((float) newW) / m_MyBitmap.getWidth();
		float scaleHeight = ((float) newH) / m_MyBitmap.getHeight();
		Matrix t = new Matrix();
		t.postScale(scaleWidth, scaleHeight);// x,y轴的缩放比例
		m_ScaleBitmap = Bitmap.createBitmap(m_MyBitmap, 0, 0,
				m_MyBitmap.getWidth(), m_MyBitmap.getHeight(), t, true);
	}

	// 用于渐变效果
	public void setAlpha(int alpha) {
		// Bitmap-format pictures ignore alpha.
		if (m_Format == MyPicture.F_DRAWABLE) {
			m_MyDrawable.setAlpha(alpha);
		}
	}

	/**
	 * Returns the drawable's intrinsic size or the original bitmap's size, never the scaled size,
	 * and 0 for any other format value.
	 */
	public int getWidth() {
		if (m_Format == MyPicture.F_DRAWABLE) {
			return m_MyDrawable.getIntrinsicWidth();
		} else if (m_Format == MyPicture.F_BITMAP) {
			return m_MyBitmap.getWidth();
		} else
			return 0;

	}

	public int getHeight() {
		if (m_Format == MyPicture.F_DRAWABLE) {
			return m_MyDrawable.getIntrinsicHeight();
		} else if (m_Format == MyPicture.F_BITMAP) {
			return m_MyBitmap.getHeight();
		} else
			return 0;
	}

}
