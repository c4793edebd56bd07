/*
 * Robolectric tests that run the activity through setup and look up both fragments by id before
 * each test, so every test starts from a fresh activity. Image assertions compare the resource id
 * each drawable was created from. Sound assertions reach the viewer's private DyrListe and its
 * SoundPool through reflection and count the playbacks recorded by the shadow. Sounds count as
 * loaded only after notifyResourceLoaded is called, so each test decides when that happens.
 */
package com.privotro.whereisthecat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WhereIsTheCatActivityTest {

	private WhereIsTheCatActivity activity;
	private MyListFragment list;
	private MyViewerFragment viewer;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(WhereIsTheCatActivity.class).setup().get();
		list = (MyListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.image_list_fragment);
		viewer = (MyViewerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.image_viewer_fragment);
	}

	private int shown(View view) {
		return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
	}

	private void assertViewerShows(int background, int moveable) {
		assertEquals(background, shown(activity.findViewById(R.id.image)));
		assertEquals(moveable, shown(activity.findViewById(R.id.moveable_item)));
	}

	private ShadowSoundPool sounds() {
		// Fields are read by name at runtime, so renaming dyrListe or soundPool breaks this helper
		// without any compile error.
		DyrListe dyrListe = ReflectionHelpers.getField(viewer, "dyrListe");
		SoundPool soundPool = ReflectionHelpers.getField(dyrListe, "soundPool");
		return shadowOf(soundPool);
	}

	private int timesPlayed(int sound) {
		return sounds().getResourcePlaybacks(sound).size();
	}

	private void loadSounds() {
		// Marks all five sounds loaded up front, so later clicks can play their sound at once.
		for (int sound : new int[] { R.raw.cat, R.raw.dog, R.raw.cow, R.raw.pig, R.raw.horse }) {
			sounds().notifyResourceLoaded(sound, true);
		}
	}

	private void touch(View view, int action) {
		long now = SystemClock.uptimeMillis();
		// Uses the same down and event time at point (10,10) with no meta state, which is enough
		// for the view's touch handling.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
	}

	@Test
	public void startShowsListAndViewerWithTheCat() {
		assertTrue(list.getView().isShown());
		assertTrue(viewer.getView().isShown());
		assertViewerShows(R.drawable.cat_bg, R.drawable.sofa);
		assertEquals(0, timesPlayed(R.raw.cat));
		// Loading another animal's sound must not play anything, and the cat sound plays exactly
		// once, only after its own load is reported.
		sounds().notifyResourceLoaded(R.raw.dog, true);
		assertEquals(0, timesPlayed(R.raw.dog));
		sounds().notifyResourceLoaded(R.raw.cat, true);
		assertEquals(1, timesPlayed(R.raw.cat));
	}

	@Test
	public void choosingAnAnimalShowsItInTheViewer() {
		loadSounds();
		ListView listView = list.getListView();
		// Forces the ListView to create its row views, so that getChildAt returns real rows.
		shadowOf(listView).populateItems();
		int[] icons = { R.drawable.cat_icon, R.drawable.dog_icon, R.drawable.cow_icon, R.drawable.pig_icon,
				R.drawable.horse_icon };
		assertEquals(icons.length, listView.getCount());
		for (int i = 0; i < icons.length; i++) {
			assertEquals(icons[i], shown(listView.getChildAt(i).findViewById(R.id.imageDyr)));
		}

		// Position 2 is the third row, which is the cow. The click should show the cow background
		// with the cow picture and play the cow sound once.
		shadowOf(listView).performItemClick(2);
		assertViewerShows(R.drawable.cow_bg, R.drawable.cow);
		assertEquals(1, timesPlayed(R.raw.cow));

		shadowOf(listView).performItemClick(4);
		assertViewerShows(R.drawable.horse_bg, R.drawable.prairie_wagon);
		assertEquals(1, timesPlayed(R.raw.horse));
	}

	@Test
	public void touchingTheMoveablePictureAnimatesItAndPlaysTheSoundAgain() {
		loadSounds();
		shadowOf(list.getListView()).performItemClick(1);
		View moveable = activity.findViewById(R.id.moveable_item);

		// An ACTION_UP on its own must start no animation. Only ACTION_DOWN starts one and plays
		// the dog sound. Idling the main looper then runs the pending work, and that plays the
		// sound a second time.
		touch(moveable, MotionEvent.ACTION_UP);
		assertTrue(shadowOf(moveable).getAnimations().isEmpty());

		touch(moveable, MotionEvent.ACTION_DOWN);
		assertEquals(1, shadowOf(moveable).getAnimations().size());
		assertEquals(1, timesPlayed(R.raw.dog));
		ShadowLooper.idleMainLooper();
		assertEquals(2, timesPlayed(R.raw.dog));
	}
}
