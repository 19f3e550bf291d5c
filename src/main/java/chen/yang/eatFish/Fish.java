/*
 * Abstract base for fish actors, holding the state subclasses animate: level, type, direction,
 * action state, per-action frame counts and picture arrays. The effect setters only store
 * counters, speeds or positions for subclass logic to use. setProd stores the push speed reversed,
 * setMirror appends two points on each call, and setCrazy keeps a reference to the caller's list
 * rather than a copy. Relese drops all picture arrays.
 */
package chen.yang.eatFish;

import java.util.ArrayList;

public abstract class Fish extends Character {
	/**
	 * State and direction constants share values: S_SWIM and D_RIGHT are both 0, so only the field
	 * that holds one tells them apart. Also, state 3 is S_BEEAT and 4 is S_IDLE.
	 */
	public static final int S_SWIM = 0;
	public static final int D_RIGHT = 0;
	public static final int S_EAT = 1;
	public static final int D_LEFT = 1;
	public static final int S_TURN = 2;
	public static final int S_IDLE = 4;
	public static final int S_BEEAT = 3;
	public static final int S_DIE = 5;
	/**
	 * Levels rise from LVL_MIN at 0 to LVL_MYMAX at 5, with LVL_SUPER at 10 above them all.
	 */
	public static final int LVL_MIN = 0;
	public static final int LVL_MYMIN = 1;
	public static final int LVL_MIDDLE = 2;
	public static final int LVL_MYMIDDLE = 3;
	public static final int LVL_MAX = 4;
	public static final int LVL_MYMAX = 5;
	public static final int LVL_SUPER = 10;
	/**
	 * Type ids run 0 to 34 with no gaps, then 36 and 37; no constant takes 35.
	 */
	public static final int T_QUEEN_ANGELFISH = 0;
	public static final int T_ADDIS_BUTTERFLYFISH = 1;
	public static final int T_LONGFIN_BANNERFISH = 2;
	public static final int T_BLUE_RING_ANGELFISH = 3;
	public static final int T_REGAL_TANG = 4;
	public static final int T_PICASSO_TRIGGERFISH = 5;
	public static final int T_POWDER_BLUE_TANG = 6;
	public static final int T_EMPEROR_ANGELFISH = 7;
	public static final int T_VOLITANS_LIONFISH = 8;
	public static final int T_THREE_STRIPE_DAMSELFISH = 9;
	public static final int T_FLAME_ANGELFISH = 10;
	public static final int T_ROYAL_GRAMMA = 11;
	public static final int T_PERCULA_CLOWNFISH = 12;
	public static final int T_SQUARESPOT_ANTHIAS = 13;
	public static final int T_BLUE_DAMSELFISH = 14;
	public static final int T_ENEMY_QUEEN_ANGELFISH = 15;
	public static final int T_PURPLE_TANG = 16;
	public static final int T_FORCEPS_FISH = 17;
	public static final int T_ENEMY_ADDIS_BUTTERFLYFISH = 18;
	public static final int T_COPPERBAND_BUTTERFLYFISH = 19;
	public static final int T_YELLOW_TANG = 20;
	public static final int T_ROCK_BEAUTY_ANGELFISH = 21;
	public static final int T_ENEMY_BLUE_RING_ANGELFISH = 22;
	public static final int T_REDFIN_BUTTERFLYFISH = 23;
	public static final int T_ACHILLES_TANG = 24;
	public static final int T_ENEMY_POWDER_BLUE_TANG = 25;
	public static final int T_REGAL_ANGELFISH = 26;
	public static final int T_CLOWN_TRIGGERFISH = 27;
	public static final int T_KORAN_ANGELFISH = 28;
	public static final int T_ENEMY_REGAL_TANG = 29;
	public static final int T_THREADFIN_BUTTERFLYFISH = 30;
	public static final int T_FRENCH_ANGELFISH = 31;
	public static final int T_ENEMY_EMPEROR_ANGELFISH = 32;
	public static final int T_ENEMY_VOLITANS_LIONFISH = 33;
	public static final int T_ENEMY_PICASSO_TRIGGERFISH = 34;
	public static final int T_SHARK = 36;
	public static final int T_SAILFISH = 37;

	public int m_Level;
	public int m_Type;
	public int m_CurLoricaeFrame;
	public int m_IdleFrame;
	public int m_TurnFrame;
	public int m_EatFrame;
	public int m_DizzyFrame;
	public int m_SwimFrame;
	public int m_LoricaeFrame;
	public int m_State;
	public int m_Direction;
	public Fish m_AllFish[];
	public NPC m_AllNPC[];
	/**
	 * Each setMirror call adds two points here, and nothing in this class clears the list.
	 */
	public ArrayList<Vector2D> m_MirrorPos = new ArrayList<Vector2D>();
	public ArrayList<Vector2D> m_CrazyPos = new ArrayList<Vector2D>();
	/**
	 * These two vectors are allocated once and updated in place, so the setters copy the caller's
	 * coordinates, not the caller's object.
	 */
	public Vector2D m_AttractPos = new Vector2D(0f, 0f);
	public Vector2D m_ProdSpeed = new Vector2D(0f, 0f);
	public MyPicture m_FishSwim[];
	public MyPicture m_FishEat[];
	public MyPicture m_FishTurn[];
	public MyPicture m_FishDizzy[];
	public MyPicture m_FishLoricae[];
	public MyPicture m_FishIdle[];
	public int m_Prod = 0;
	public int m_Overwhelm = 0;
	public int m_Dizzy = 0;
	public int m_Mirror = 0;
	public int m_Attract;
	public int m_GreenCruel = 0;
	public int m_BlackCruel = 0;
	public int m_BeShock = 0;
	public int m_BeStop;
	public boolean m_IsCrazy = false;
	public boolean m_IsLoricae = false;

	public void Relese() {
		m_FishTurn = null;
		m_FishIdle = null;
		m_FishSwim = null;
		m_FishEat = null;
		m_FishDizzy = null;
		m_FishLoricae = null;
	}

	/**
	 * Any value other than D_LEFT becomes D_LEFT.
	 */
	public void changeDire() {
		if (m_Direction == D_LEFT)
			m_Direction = D_RIGHT;
		else
			m_Direction = D_LEFT;
	}

	public void setOverwhelm(int i) {
		m_Overwhelm = i;
	}

	public void setProd(int prod, Vector2D speed) {
		m_Prod = prod;
		// The argument is negated, so (3, -2) is stored as (-3, 2); setProdSpeed copies it
		// unchanged.
		m_ProdSpeed.m_x = -speed.m_x;
		m_ProdSpeed.m_y = -speed.m_y;
	}

	public void setProdSpeed(Vector2D speed) {
		m_ProdSpeed.m_x = speed.m_x;
		m_ProdSpeed.m_y = speed.m_y;
	}

	public void setBlackCruel(int i) {
		m_BlackCruel = i;
	}

	public void setGreenCruel(int i) {
		m_GreenCruel = i;
	}

	public void setShock(int i) {
		m_BeShock = i;
	}

	public void setDizzy(int i) {
		m_Dizzy = i;
	}

	public void setStop(int i) {
		m_BeStop = i;
	}

	public void setMirror(int i, int playerX, int upY, int downY) {
		Vector2D up = new Vector2D(playerX, upY);
		Vector2D down = new Vector2D(playerX, downY);
		m_MirrorPos.add(up);
		m_MirrorPos.add(down);
		m_Mirror = i;
	}

	public void setCrazy(ArrayList<Vector2D> allFish) {
		// Nothing in this class sets m_IsCrazy back to false.
		m_IsCrazy = true;
		m_CrazyPos = allFish;
	}

	public void setAttract(int i, Vector2D viewpos) {
		m_Attract = i;
		m_AttractPos.m_x = viewpos.m_x;
		m_AttractPos.m_y = viewpos.m_y;
	}
}
