/*
 * Wraps one file path: Write replaces the file with a slice of a buffer, Read fills a buffer from
 * its start, and both print any exception and return false.
 */
package chen.yang.eatFish;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class FileIO {
	private File m_File; // 文件对象

	FileIO(String filename, int size) {
		m_File = new File(filename);
	}

	public boolean Write(byte[] buffer, int offset, int length) {
		try (FileOutputStream fs = new FileOutputStream(m_File)) {
			fs.write(buffer, offset, length);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	public boolean Read(byte[] buffer, int length) {
		try (FileInputStream fs = new FileInputStream(m_File)) {
			fs.read(buffer, 0, length);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	public void Relese() {
		if (m_File != null) {
			m_File = null;
		}
	}
}
