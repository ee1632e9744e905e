/*
 * Pager adapter that cycles a fixed list of page views endlessly: getCount reports
 * Integer.MAX_VALUE and instantiateItem maps each position onto the list with a modulo. The same
 * View objects are reused on every lap, so each one is detached from its old parent before it is
 * added again, and destroyItem leaves pages in place. Each page is also registered with the
 * MyJazzyViewPager, and the first view in the list plays a shake animation on its three guide
 * texts.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.widget.MyJazzyViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class JazzyPagerAdapter extends PagerAdapter {
       /**
        * Must not be empty, because positions are reduced modulo its size.
        */
       private ArrayList<View> views;
       private MyJazzyViewPager viewPager;
       private HashMap<Integer, Object> objects = new LinkedHashMap<Integer, Object>();
       private Context context;
       public JazzyPagerAdapter(Context context,ArrayList<View> views,MyJazzyViewPager viewPager)
       {
              this.context=context;
              this.views=views;
              this.viewPager=viewPager;
       }
       @Override
       public int getCount()
       {
    	   // Effectively endless paging; pages repeat via position % views.size()
    	   return Integer.MAX_VALUE;
       }
       /**
        * Pages are never removed here; instantiateItem detaches a view from wherever it is before
        * reusing it.
        */
       @Override
       public void destroyItem(ViewGroup container, int position, Object object)
       {
       }
       @Override
       public Object instantiateItem(ViewGroup container, int position)
       {
    	   // For example, with 3 views position 7 maps to index 1.
    	   int index=position%views.size();
    	   View curView=views.get(index);
    	   // A View can have only one parent, so a view still attached from an earlier lap is
    	   // removed first.
    	   ViewParent vp=curView.getParent();
    	   if(vp!=null)
    	   {
    		   ((ViewGroup)vp).removeView(curView);
    	   }
    	   container.addView(curView);
        	   if (viewPager != null) 
	        	   {
	            	   // Registered under the raw position, not the reduced index.
	            	   viewPager.setPageView(curView, position);
        	       // The first page of every lap (positions 0, n, 2n and so on) replays the shake,
        	       // so that view must contain guide_text1 to guide_text3.
        	       if(position%views.size()==0)
        	       {
	               Animation animation1 = AnimationUtils.loadAnimation(context, R.anim.shake);
	               TextView tv1=(TextView) curView.findViewById(R.id.guide_text1);
	    	   	   TextView tv2=(TextView) curView.findViewById(R.id.guide_text2);
	    	   	   TextView tv3=(TextView) curView.findViewById(R.id.guide_text3);
	    		   tv3.startAnimation(animation1);
	    		   tv2.startAnimation(animation1);
	    		   tv1.startAnimation(animation1);
        	       }
	           }
    	   return curView;
       }
       /**
        * Identity works because instantiateItem returns the page view itself as the key.
        */
       @Override
       public boolean isViewFromObject(View view, Object object)
       {
            return view == object;
       }
       
}
