package com.brarerio.android.colleague.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.brarerio.android.colleague.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The guide: the app lists no guide pictures, so it opens as an empty pager with no dots. */
@RunWith(RobolectricTestRunner.class)
public class ActivityGuideTest {

	@Test
	public void opensWithItsPicturesAndDots() {
		// setup() takes the activity through create, start and resume, so the pager and the dot
		// row are already filled in.
		ActivityGuide guide = Robolectric.buildActivity(ActivityGuide.class).setup().get();
		assertEquals(0, ((ViewPager) guide.findViewById(R.id.viewpager)).getAdapter().getCount());
		assertEquals(0, ((LinearLayout) guide.findViewById(R.id.viewGroup)).getChildCount());
		// With zero pages the guide still stays open and does not finish itself.
		assertFalse(guide.isFinishing());
	}
}
