/*
 * Wraps a SoundPool on the music stream. loadSfx maps a caller-chosen id to the loaded sound, play
 * starts it and records the returned stream id, and Stop or StopAll halt those streams. Playback
 * is gated by m_IsStop, which starts true, so nothing plays until Open.
 */
package chen.yang.eatFish;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class HardWare_SFX_Player 
{
	private HashMap<Integer,Integer> soundPoolMap;
	private HashMap<Integer,Integer> streamMap;	// caller's id -> stream id that play returned
	private SoundPool soundPool;
	Context mContext;
	int streamVolume;
	public boolean m_IsStop = true;
	public HardWare_SFX_Player(Context context)
	{
		mContext = context;
		initSounds();
	}
	public void initSounds()
	{
		soundPool = new SoundPool(100,AudioManager.STREAM_MUSIC,100);
		soundPoolMap = new HashMap<Integer, Integer>();
		streamMap = new HashMap<Integer, Integer>();
		AudioManager mgr = (AudioManager)mContext.getSystemService(Context.AUDIO_SERVICE);
		// Read once here and used as the volume for every later play call.
		streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
	}
	public void loadSfx(int sfxId,int streamID)
	{
		soundPoolMap.put(streamID, soundPool.load(mContext, sfxId, streamID));
	}
	public void play(int streamID,int uLoop)
	{
		// Stop and StopAll both set m_IsStop, so any later play does nothing until Open is called
		// again.
		if(!m_IsStop)
			streamMap.put(streamID, soundPool.play(soundPoolMap.get(streamID), 
				streamVolume,
				streamVolume,
				1, 
				uLoop, 
				1));
	}
	public void Stop(int streamID)
	{
		m_IsStop = true;
		if (streamMap.containsKey(streamID))
			soundPool.stop(streamMap.get(streamID));
	}
	public void Open()
	{
		m_IsStop = false;
	}
	public void StopAll()
	{
		// Stops the stream ids that play returned.
		for(int stream : streamMap.values())
		{
			soundPool.stop(stream);
		}
		m_IsStop = true;
	}
	public void Release()
	{
		soundPool.release();
		soundPoolMap.clear();
	}
}
