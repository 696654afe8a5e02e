package com.talmevan;

import android.media.MediaPlayer;

/**When the MediaPlayer finishes playing the sound
* then it has to be released in order to free the allocated data*/
class SoundReleaseListener implements MediaPlayer.OnCompletionListener{
	final ThirdOptionClickListener listener;
	
	//Constructor for SoundReleaseListener
	SoundReleaseListener(ThirdOptionClickListener listener){
		this.listener=listener;
	}

	/**
	 * A released player can't be reused. Whoever still holds it must create a new one before
	 * playing again.
	 */
	@Override
	public void onCompletion(MediaPlayer mp) {
		//after finishing the sound- release it to free the data
		mp.release(); 	
	}//end of onCompletion
}//end of SoundReleaseListener class
