/*
 * Shows the selected entry's background and movable image and plays its sound. onCreateView
 * creates a DyrListe, which begins loading the sounds, and inflates the layout. update(index)
 * needs that view to exist, because it looks up the two ImageViews, sets their images from the
 * entry, plays the sound and attaches a touch handler. Touching the movable image runs the
 * move_hay animation, and when it ends the same entry's sound plays again. onDestroyView releases
 * the sound pool.
 */
package com.privotro.whereisthecat;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public class MyViewerFragment extends Fragment implements OnTouchListener {

	private DyrListe dyrListe;

	private Activity activity;
	Animation moveable_animation ;
	ImageView image, image_mi;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		activity = getActivity();
		activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		dyrListe = new DyrListe(getActivity());
		
		return inflater.inflate(R.layout.image_viewer_fragment, container, false);
	}

	public void update(final int index) {
		image = getView().findViewById(R.id.image);
		image_mi = getView().findViewById(R.id.moveable_item);
		
		
		moveable_animation = AnimationUtils.loadAnimation(getActivity(),
				R.anim.move_hay);
		moveable_animation.setRepeatMode(0);
		
		moveable_animation.setAnimationListener(new AnimationListener() {

            public void onAnimationStart(Animation animation) { }
            public void onAnimationRepeat(Animation animation) { }
            public void onAnimationEnd(Animation animation) {
                // Take any action after completing the animation
                dyrListe.play(index);
            }

        });
		image.setImageResource(dyrListe.get(index).getBackground_img());
		image_mi.setImageResource(dyrListe.get(index).getMoveable_img());
		image_mi.setOnTouchListener(new OnTouchListener()
		{
		  @Override
		  public boolean onTouch(View v, MotionEvent event)
		  {	  

		      switch (event.getAction())
		      {
		          // Only the initial press starts the animation; moves and the release are
		          // ignored.
		          case MotionEvent.ACTION_DOWN:
		        	  image_mi.startAnimation(moveable_animation );
		        	  break;
		      }
		      // Returning true consumes the touch, so the rest of the gesture's events also reach
		      // this listener.
		      return true;  
		  }

		  
		});
		
		// This plays once when the entry is shown; if the sample is still loading, DyrListe plays
		// it when loading completes.
		dyrListe.play(index);
		
		
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		dyrListe.release();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}
}
