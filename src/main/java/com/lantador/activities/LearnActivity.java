/*
 * Shows a list of learning links read from the app's config, each row showing the item's title and
 * an optional icon. Tapping a row opens WebViewActivity on that item's URL, with this screen's
 * icon and title resources, and logs a Flurry event carrying the item's title. The adapter is
 * filled once in onCreate, and the click handler reads items back from it by list position.
 */
package com.lantador.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.lantador.R;
import com.lantador.data.Learn;
import com.lantador.utilities.ResourceUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LearnActivity extends BaseSubActivity {
    private LearnListAdapter mLearnListAdapter;
    private ListView mLearnListView;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.learn_view);
        
        mLearnListView = (ListView) findViewById(R.id.learn_list_view);
        // The adapter is created before the items are loaded so that setLearnItems can fill it,
        // and before it is attached to the list.
        mLearnListAdapter = new LearnListAdapter(this);
        
        /*************get from config file**************/
        List<Learn> learnLinks = Learn.getAllLearnItemsFromConfig(this);
        // A null list from the config leaves the adapter empty rather than failing.
        mLearnListAdapter.setLearnItems(learnLinks);
        
        mLearnListView.setAdapter(mLearnListAdapter);
        mLearnListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
 
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int position, long id) {
				Intent intent = new Intent(getBaseContext(), WebViewActivity.class);
				// The list has no header rows, so the clicked position is also the adapter index.
				Learn learnItem = mLearnListAdapter.getItem(position);
				intent.putExtra("url",  learnItem.url);
				intent.putExtra("icon_id", R.drawable.mls_icon_learn);
				intent.putExtra("title_id", R.string.menu_learn);
				intent.putExtra("url",  learnItem.url);
				startActivity(intent);
				// The event is logged after the web screen has been started, with the item title
				// under the key "Title".
				Map<String,String> flurryParams = new HashMap<String, String>();
				flurryParams.put("Title", learnItem.title);
				FlurryAgent.logEvent("Learn_Item_View", flurryParams);
			}
		});
        // Up/home navigation is switched off here, which matches createUpActionIntent giving no up
        // target.
        this.hideActionBarNavigation(R.string.menu_learn, R.drawable.mls_icon_learn);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        this.getSupportActionBar().setHomeButtonEnabled(false);
    }
    
    @Override
    protected Intent createUpActionIntent() {
        // Null means no parent screen to navigate up to.
        return null;
    }
    
    @Override
    protected String getAnalyticsViewName() {
        return "Learn";
    }
    
    /**
     * Inner (non-static) class, so it can call the enclosing activity's getSystemService.
     */
    class LearnListAdapter extends ArrayAdapter<Learn> {
        private Context context;
        private LayoutInflater inflater;
        
        public LearnListAdapter(Context context) {
            // Resource 0 because getView inflates learn_list_item itself instead of relying on
            // ArrayAdapter's default row view.
            super(context, 0);
            
            this.context = context;
            this.inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        
        public void setLearnItems(List<Learn> learnItems)
        {
        	// Clearing first means each call replaces the items instead of appending, and a null
        	// argument yields an empty list.
        	this.clear();
        	if(null != learnItems)
        	{
	        	for (Learn learnItem : learnItems) {
					add(learnItem);
	            }
        	}
        	notifyDataSetChanged();
        	
        }
        
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
        	// Reuses a recycled row when one is given; the casts below assume the root of
        	// learn_list_item is a TextView.
        	if (null == convertView) {
        		convertView = inflater.inflate(R.layout.learn_list_item, parent, false);
        	}
            Learn learnItem = this.getItem(position);
            ((TextView) convertView).setText(learnItem.title);
            
            // The config's icon name is looked up as a drawable; 0 means no match, and then no
            // icon is set.
            int resourceId = ResourceUtils.getDrawableResourceByName(context, learnItem.icon);
            if(0 != resourceId)
            	((TextView) convertView).setCompoundDrawablesWithIntrinsicBounds(resourceId, 0, 0, 0);
            return convertView;
        }
    }
}
