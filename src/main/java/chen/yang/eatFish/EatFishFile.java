/*
 * Keeps save data in a 1024-byte buffer that mirrors one file: current stage, lives and score, a
 * challenge unlock byte, best score and time for 24 stages, and a nine-entry leaderboard. The
 * constructor reads the file and decodes it only when the first and last bytes both equal
 * FLAGVALUE; otherwise the defaults from init stay. Setters update fields and re-encode their part
 * of the buffer, but only fileWrite and Relese store the buffer, and only fileWrite sets the flag
 * bytes.
 */
package chen.yang.eatFish;

public class EatFishFile {

	/**
	 * Byte 0 is a flag. Bytes 1-12 hold stage, lives and score, and byte 13 holds the challenge
	 * byte. Stage records run from 33 to 224 (24 × 8), the leaderboard from 833 to 1012 (9 × 20),
	 * and byte 1023 is the second flag.
	 */
	public static int CURDATA_OFFSET = 1;
	public static int CHALLENGEMODE_OFFSET = 33;
	public static int BILLBOARD_OFFSET = 833;
	public static int SIZE = 1024;

	public static int STAGENUM = 24; // 关卡数
	public static int BILLBOARDNUM = 9; // 排行榜数
	public static int NAMELENGTH = 16; // 排行榜上名字的长度

	public static byte FLAGVALUE = 1; // 可以读取的标志

	public byte m_CanChallenge; // 是否可以进入挑战模式
	public CurData m_MyCurData; // 储存当前数据
	public ChallengeMode[] m_MyChallengeMode; // 储存挑战模式数据
	public BillBoard[] m_MyBillBoard; // 储存排行榜

	private FileIO m_FileIO; // IO对象
	private byte[] m_Buffer = new byte[SIZE]; // 文件缓冲区

	EatFishFile(String fileName) {
		m_FileIO = new FileIO(fileName, SIZE);
		init();
		fileRead();
	}

	private void init() {
		m_MyBillBoard = new BillBoard[BILLBOARDNUM];
		for (int i = 0; i < BILLBOARDNUM; ++i) {
			m_MyBillBoard[i] = new BillBoard();
		}
		m_MyCurData = new CurData();

		m_MyChallengeMode = new ChallengeMode[STAGENUM];
		for (int i = 0; i < STAGENUM; ++i) {
			m_MyChallengeMode[i] = new ChallengeMode();
		}
		m_CanChallenge = 0;
	}

	// -----------------------------------
	// 工具函数
	// -----------------------------------
	private boolean byte2boolean(byte src) {
		int m = (int) src;
		return m == 1 ? true : false;
	}

	private int bytes2int(byte[] buffer, int nStartIndex) {
		int nValueTotal = 0;
		int i = 0;
		for (; i < 4; ++i) {
			int value;
			byte nTemp = buffer[i + nStartIndex];
			// Little-endian: byte i is shifted by 8 * i, so bytes 0x10 0x27 0 0 give 10000. The &
			// 0xFF keeps negative bytes from sign-extending.
			value = (nTemp & 0xFF) << (i * 8);
			nValueTotal += value;
		}
		return nValueTotal;
	}

	private void int2bytes(byte[] buffer, int nStartIndex, int value) {
		/* 低字节在前 */
		buffer[nStartIndex] = (byte) (value & 0xFF);
		buffer[nStartIndex + 1] = (byte) ((value & 0xFF00) >> 8);
		buffer[nStartIndex + 2] = (byte) ((value & 0xFF0000) >> 16);
		buffer[nStartIndex + 3] = (byte) ((value & 0xFF000000) >> 24);
	}

	// ---------------------------------------
	// 读取和写入函数
	// --------------------------------------
	// set flag value to m_Buffer[0] & [SIZE - 1];
	private void writeFlag() {
		m_Buffer[0] = m_Buffer[SIZE - 1] = FLAGVALUE;
	}

	// check out the value of flag is true
	private boolean flagIsTrue() {
		return m_Buffer[0] == FLAGVALUE && m_Buffer[SIZE - 1] == FLAGVALUE;
	}

	private void fileRead() {
		// Read's result is ignored; if the file cannot be read, the zeroed buffer fails the flag
		// check and the defaults stay.
		m_FileIO.Read(m_Buffer, SIZE);
		if (!flagIsTrue()) {
			return;
		}
		readCurData();
		readCanChallenge();
		readChallengeMode();
		readBillBoard();
	}

	private void readCanChallenge() {
		m_CanChallenge = m_Buffer[CURDATA_OFFSET + 4 + 4 + 4];
	}

	private void readCurData() {
		m_MyCurData.m_StageNum = bytes2int(m_Buffer, CURDATA_OFFSET);
		m_MyCurData.m_LifeNum = bytes2int(m_Buffer, CURDATA_OFFSET + 4);
		m_MyCurData.m_Score = bytes2int(m_Buffer, CURDATA_OFFSET + 4 + 4);
	}

	private void readChallengeMode() {
		for (int i = 0; i < STAGENUM; i++) {
			m_MyChallengeMode[i].m_MaxScore = bytes2int(m_Buffer,
					CHALLENGEMODE_OFFSET + i * (4 + 4));
			m_MyChallengeMode[i].m_MinTime = bytes2int(m_Buffer,
					CHALLENGEMODE_OFFSET + i * (4 + 4) + 4);
		}
	}

	private void readBillBoard() {
		int nameNum = 0;
		for (int i = 0; i < BILLBOARDNUM; ++i) {
			nameNum = 0;
			int j = 0;
			// A name is the bytes before the first zero, at most 16. A slot with an empty name
			// keeps its default "null" name and a score of 0.
			while (j < NAMELENGTH && m_Buffer[BILLBOARD_OFFSET + i * (NAMELENGTH + 4)
					+ j] != 0) {
				nameNum++;
				j++;
			}
			if (nameNum != 0) {
				m_MyBillBoard[i].m_Name = new String(m_Buffer,
						BILLBOARD_OFFSET + i * (NAMELENGTH + 4), nameNum);
				m_MyBillBoard[i].m_Score = bytes2int(m_Buffer,
						BILLBOARD_OFFSET + i * (NAMELENGTH + 4) + NAMELENGTH);
			}
		}
	}

	private void writeCurData() {
		int2bytes(m_Buffer, CURDATA_OFFSET, m_MyCurData.m_StageNum);
		int2bytes(m_Buffer, CURDATA_OFFSET + 4, m_MyCurData.m_LifeNum);
		int2bytes(m_Buffer, CURDATA_OFFSET + 4 + 4, m_MyCurData.m_Score);
		m_Buffer[CURDATA_OFFSET + 4 + 4 + 4] = m_CanChallenge;
	}

	private void writeBillBoard() {
		for (int i = 0; i < BILLBOARDNUM; ++i) {
			// Names longer than 16 chars are cut to 16, and each char keeps only its low byte.
			// Shorter names are zero-padded, and readBillBoard takes that zero as the end.
			int nameNum = m_MyBillBoard[i].m_Name.length();
			for (int j = 0; j < NAMELENGTH; j++) {
				if (j < nameNum) {
					m_Buffer[BILLBOARD_OFFSET + i * (NAMELENGTH + 4) + j] = (byte) m_MyBillBoard[i].m_Name
							.charAt(j);
				} else {
					m_Buffer[BILLBOARD_OFFSET + i * (NAMELENGTH + 4) + j] = 0;
				}
			}
			int2bytes(m_Buffer, BILLBOARD_OFFSET + i * (NAMELENGTH + 4)
					+ NAMELENGTH, m_MyBillBoard[i].m_Score);
		}
	}

	private void writeChallengeMode() {
		for (int i = 0; i < STAGENUM; i++) {
			int2bytes(m_Buffer, CHALLENGEMODE_OFFSET + i * (4 + 4),
					m_MyChallengeMode[i].m_MaxScore);
			int2bytes(m_Buffer, CHALLENGEMODE_OFFSET + i * (4 + 4) + 4,
					m_MyChallengeMode[i].m_MinTime);
		}
	}

	// --------------------------------------
	// 提供接口函数
	// --------------------------------------
	public void setCurData(int curStage, int lifeNum, int score) {
		m_MyCurData.m_LifeNum = lifeNum;
		m_MyCurData.m_Score = score;
		m_MyCurData.m_StageNum = curStage;
		writeCurData();
	}

	public void setChallengeModeScore(int stageNum, int score) {
		// Stages count from 1. Out-of-range numbers change nothing, but the whole table is still
		// re-encoded.
		if (stageNum <= STAGENUM && stageNum > 0) {
			if (m_MyChallengeMode[stageNum - 1].m_MaxScore < score) {
				m_MyChallengeMode[stageNum - 1].m_MaxScore = score;
			}
		}
		writeChallengeMode();
	}

	public void setChallengeModeTime(int stageNum, int time) {
		if (stageNum <= STAGENUM && stageNum > 0) {
			// A stored time of 0 means none recorded, so the first time is always taken and later
			// only shorter ones.
			if (m_MyChallengeMode[stageNum - 1].m_MinTime > time
					|| m_MyChallengeMode[stageNum - 1].m_MinTime == 0) {
				m_MyChallengeMode[stageNum - 1].m_MinTime = time;
			}
		}
		writeChallengeMode();
	}

	public boolean isCrossAllStage() {
		return byte2boolean(m_CanChallenge);
	}

	public void crossAllStage() {
		// Only the field changes here; the byte reaches the buffer on the next writeCurData, run
		// by setCurData or fileWrite.
		m_CanChallenge = 1;
	}

	public void fileWrite() {
		writeCurData();
		writeChallengeMode();
		writeBillBoard();
		writeFlag();
		m_FileIO.Write(m_Buffer, 0, SIZE);
	}

	public void Relese() {
		if (m_FileIO != null) {
			// Writes the buffer without calling writeFlag, then drops the file and the buffer, so
			// no other method may be used afterward.
			m_FileIO.Write(m_Buffer, 0, SIZE);
			m_FileIO.Relese();
			m_FileIO = null;
		}
		if (m_Buffer != null) {
			m_Buffer = null;
		}
	}
	
	public void addBillboard(String name, int score) {
		// Keeps scores in descending order: a new score goes before the first lower one, the rest
		// shift down and the last drops off. With scores 50, 40, 30, a new 40 lands at index 2,
		// after the equal one.
		for (int i = 0; i < BILLBOARDNUM; ++i) {
			if (score > m_MyBillBoard[i].m_Score) {
				for (int j = BILLBOARDNUM - 1; j > i; --j) {
					m_MyBillBoard[j].m_Score = m_MyBillBoard[j - 1].m_Score;
					m_MyBillBoard[j].m_Name = m_MyBillBoard[j - 1].m_Name;
				}
				m_MyBillBoard[i].m_Score = score;
				m_MyBillBoard[i].m_Name = name;
				break;
			}
		}
		
		writeBillBoard();
	}

	class CurData {
		public int m_StageNum;
		public int m_LifeNum;
		public int m_Score;

		CurData(int StageNum, int LifeNum, int Score) {
			m_StageNum = StageNum;
			m_LifeNum = LifeNum;
			m_Score = Score;
		}

		CurData() {
			m_StageNum = 0;
			// A fresh save starts at stage 0 with 9 lives and no score.
			m_LifeNum = 9;
			m_Score = 0;
		}

		public void Relese() {
		}
	}

	class ChallengeMode {
		public int m_MaxScore;
		public int m_MinTime;

		ChallengeMode(int MaxScore, int MinTime) {
			m_MaxScore = MaxScore;
			m_MinTime = MinTime;
		}

		ChallengeMode() {
			m_MaxScore = 0;
			m_MinTime = 0;
		}

		public void Relese() {
		}
	}

	class BillBoard {
		public String m_Name;
		public int m_Score;

		BillBoard(String Name, int Score) {
			m_Name = Name;
			m_Score = Score;
		}

		BillBoard() {
			m_Name = new String("null");
			m_Score = 0;
		}

		public void Relese() {
			if (m_Name != null) {
				m_Name = null;
			}
		}
	}
}
