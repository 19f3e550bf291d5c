/*
 * Base for game actors that update each frame and draw to a canvas.
 */
package chen.yang.eatFish;

import android.graphics.Canvas;

public abstract class Character {
	
	public abstract void logic(int Frame);
	public abstract void render(Canvas c);
}
