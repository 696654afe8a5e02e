package com.talmevan;

import android.media.MediaPlayer;
import android.view.View;

/**This class listens to button number 4 */
class ActionButton4Listener implements View.OnClickListener{
	
	final ActionActivity owner; 
	
	ActionButton4Listener(ActionActivity owner){
		this.owner=owner; //setting the provided reference to the field
	}

	/**
	 * Each button takes one click because both branches make it unclickable. So currentIndex grows
	 * by at most one per button until it is made clickable again.
	 */
	@Override
	public void onClick(View v) {
		// Every click creates a new player and overwrites the activity's answerPlayer. Each player
		// is released by its own completion listener.
		if(!owner.hasVoice){ //Without voice--> After clicking the button-> play a short sound
  		//make the MediaPlayer ready to play the specified sound file existing in the raw folder
		owner.answerPlayer = MediaPlayer.create(owner, R.raw.btn_center);
			//Start playing the sound
			owner.answerPlayer.start();
			//calling ActionButton4SoundCompletion class to release the Audio source once finished
			owner.answerPlayer.setOnCompletionListener(new ActionButton4SoundCompletion(this));
  	  	   }//end of without voice mode
		
  	   //Only react while there are rounds left
  	   if(owner.roundIndex<owner.roundTotal){
  		   //count the click
  		   owner.currentIndex++;
  		   //handle the answer given with button 4
  		   owner.updateButton(4);
     	
  		   //If there are remaining rounds and the click count has reached buttonCount-1, start the timer
  		   if(owner.roundIndex<owner.roundTotal && owner.currentIndex==owner.buttonCount-1){
  			   // The timer is started only by the click that makes currentIndex equal to
  			   // buttonCount-1.
  			   owner.startTimer();
  		   }
  		   //prohibiting the user from clicking Button 4 anymore
  		   owner.button4.setClickable(false);
  }//end of if
  	   else
  		   owner.button4.setClickable(false);		
	}//end of onClick

} //end of ActionButton4Listener class
