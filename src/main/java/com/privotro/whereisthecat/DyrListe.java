/*
 * Builds a fixed list of five Dyr entries and owns the SoundPool that plays each entry's sound.
 * The constructor first sets up the pool and its load listener, then fills the list and starts
 * loading every raw sound, mapping each raw resource ID to its sample ID in soundsMap.
 * play(position) finds the sample for an entry, records it as the latest request, and plays it at
 * once only if its load has already completed; otherwise the load listener plays it when loading
 * finishes. release frees the pool.
 */
package com.privotro.whereisthecat;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class DyrListe {

	private ArrayList<Dyr> dyrListe;
	private Activity activity;
	private HashMap<Integer, Integer> soundsMap;
	private SoundPool soundPool;
	private HashSet<Integer> loadedSounds;
	private int lastSoundId;
	float streamVolumeCurrent;
	float streamVolumeMax;
	float volume; 
	
	public DyrListe(Activity activity) {
		this.activity = activity;
		dyrListe = new ArrayList<Dyr>();
		// The pool and map must exist before initializeDyrListe loads samples into them, or its
		// calls would reach null fields.
		initializeDyrLyd();
		initializeDyrListe();
	}
	private void initializeDyrLyd() {
		
		/* Sound*/
		AudioManager mgr = (AudioManager)activity.getSystemService(Context.AUDIO_SERVICE);
		streamVolumeCurrent = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
		streamVolumeMax = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// Volume is the music stream's current level as a fraction of its maximum, so a level of 6
		// out of 15 gives 0.4; it is computed only here, when the list is created.
		volume = streamVolumeCurrent / streamVolumeMax;

		//setting volume control stream for the activity
		activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// At most four streams play at once; the last argument is the sample-rate-conversion
		// quality.
		soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
		soundsMap = new HashMap<Integer, Integer>();
		loadedSounds = new HashSet<Integer>();
		// Samples load in the background. The sound last asked for plays as soon as its sample is
		// ready, if it was not ready when asked for.
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
				// Status 0 means the load succeeded; a failed sample never enters loadedSounds, so
				// play skips it.
				if (status == 0) {
					loadedSounds.add(sampleId);
					if (sampleId == lastSoundId)
						soundPool.play(sampleId, volume, volume, 1/* priority */, 0, 1f);
				}
			}
		});
		
		/* sounds end */
		
	}

	
	public void initializeDyrListe() {
		Dyr dyr = new Dyr("Kat", R.drawable.cat_icon, R.drawable.cat_bg, R.drawable.sofa, R.raw.cat);
		dyrListe.add(dyr);
		// load returns a sample ID at once while decoding continues in the background; the map key
		// is the entry's raw resource ID.
		soundsMap.put(dyr.getSound(), soundPool.load(activity, R.raw.cat, 1));
		
		dyr = new Dyr("Hund", R.drawable.dog_icon, R.drawable.dog_bg, R.drawable.dog_bush, R.raw.dog);
		dyrListe.add(dyr);
		soundsMap.put(dyr.getSound(), soundPool.load(activity, R.raw.dog, 1));
		
		dyr = new Dyr("Ko", R.drawable.cow_icon, R.drawable.cow_bg, R.drawable.cow, R.raw.cow);
		dyrListe.add(dyr);
		soundsMap.put(dyr.getSound(), soundPool.load(activity, R.raw.cow, 1));

		dyr = new Dyr("Gris", R.drawable.pig_icon, R.drawable.pig_bg,  R.drawable.pig_farmer, R.raw.pig);
		dyrListe.add(dyr);
		soundsMap.put(dyr.getSound(), soundPool.load(activity, R.raw.pig, 1));			
		
		dyr = new Dyr("Hest", R.drawable.horse_icon, R.drawable.horse_bg, R.drawable.prairie_wagon, R.raw.horse);
		dyrListe.add(dyr);
		soundsMap.put(dyr.getSound(), soundPool.load(activity, R.raw.horse, 1));

	}
	
	public Dyr get(int index){
		return dyrListe.get(index);
	}
	
	public int size(){
		return dyrListe.size();
	}
	
	public void play(int position) {

		// The lookup runs from list position to Dyr, then to its raw resource ID, then to the
		// sample ID returned by load; for example, position 1 reaches the sample for R.raw.dog.
		int soundId = soundsMap.get(dyrListe.get(position).getSound()); 
		// This is recorded even when the sample is not yet loaded, so the listener can start it
		// later; a newer request replaces it, so only the latest pending sound plays.
		lastSoundId = soundId;
		if (loadedSounds.contains(soundId))
				soundPool.play(soundId, volume, volume, 1/* priority */, 0, 1f);
	}	

	public void release() {
		soundPool.release();
	}

}
