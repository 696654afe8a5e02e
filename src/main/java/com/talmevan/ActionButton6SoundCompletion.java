package com.talmevan;

import android.media.MediaPlayer;

/**When the MediaPlayer finishes playing the sound
 * then it has to be released in order to free the allocated data*/
class ActionButton6SoundCompletion implements MediaPlayer.OnCompletionListener{
	
	final ActionButton6Listener owner; 
	
	ActionButton6SoundCompletion(ActionButton6Listener owner){
		this.owner=owner;
	}

	/**
	 * This releases only the player that finished. The activity's answerPlayer may by then hold a
	 * newer one.
	 */
	@Override
	public void onCompletion(MediaPlayer mp) {
		//After finishing the sound => release it to free the data
		mp.release(); 		
	}//end of method onCompletion

}//end of class ActionButton6SoundCompletion
