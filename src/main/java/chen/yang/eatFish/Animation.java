/*
 * Holds an array of drawable frames with a play frequency that starts at 1.0.
 */
package chen.yang.eatFish;

import android.graphics.drawable.Drawable;

public class Animation {
	private Drawable[] m_Picture;
	private float m_PlayFreq;
	private int m_CurFrame;

	Animation(Drawable[] picture) {
		m_Picture = picture;
		m_PlayFreq = 1.0f;
	}

	public void draw() {

	}
}
