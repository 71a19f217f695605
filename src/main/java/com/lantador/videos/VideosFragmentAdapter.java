/*
 * Supplies the two pages of a videos pager, the selected club's videos and the league videos,
 * along with a tab title for each. The club page's fragment is kept in mClubVideosFragment so that
 * setClub can switch clubs on the existing page without rebuilding it.
 */
package com.lantador.videos;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.lantador.R;
import com.lantador.controls.TabPageIndicator;
import com.lantador.data.Club;

public class VideosFragmentAdapter extends FragmentPagerAdapter implements TabPageIndicator.TitleProvider {

	public static final int CLUB_VIDEO_CONTENT = 0;
	public static final int LEAGUE_VIDEO_CONTENT = 1;

    private static final int COUNT = 2;

    private Context mContext;
    private Club mClub;

    private ClubVideosFragment mClubVideosFragment;

    public VideosFragmentAdapter(FragmentManager fm, Context context, Club club) {
        super(fm);
        mContext = context;
        mClub = club;
    }

    @Override
    public String getTitle(int position) {
        // The club tab shows the club nickname in upper case; the other tab uses a fixed string
        // resource.
        return position == CLUB_VIDEO_CONTENT ? mClub.getNickname().toUpperCase() : mContext.getString(R.string.video_tab_lantador);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == CLUB_VIDEO_CONTENT) {
        	
        	if(mClubVideosFragment == null){
        		mClubVideosFragment = ClubVideosFragment.newInstance(mClub);
        	}
        	return mClubVideosFragment;
        } else {
        	return LeagueVideosFragment.newInstance();
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        if (position == CLUB_VIDEO_CONTENT) {
            // super.instantiateItem may return a fragment the FragmentManager already holds, such
            // as one restored after recreation, instead of one built by getItem. Recording it here
            // keeps setClub aimed at the page that is actually shown.
            mClubVideosFragment = (ClubVideosFragment) item;
        }
        return item;
    }

    @Override
    public int getCount() {
        return COUNT;
    }
    

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every notifyDataSetChanged reinstantiate each page.
        return POSITION_NONE;
    }
    
    public void setClub(Club club){
    	// The club page must have been instantiated first, or mClubVideosFragment is still null.
    	mClub = club;
    	mClubVideosFragment.setClub(mClub);
    }
}
