package com.nornelix.lawfirms.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Adapter over two parallel lists: keys are only searched, values are both searched and displayed.
 * Index i of one list pairs with index i of the other.
 */
public class SuperArrayAdapter<T> extends BaseAdapter implements Filterable {
	 
	private Context mContext;
    private int mResource;
    private int mDropDownResource;
    private int mFieldId = 0;

    private LayoutInflater mInflater;
    
    private final Object mLock = new Object();
    
    /**
     * The list currently displayed. After filtering it is the filter's result list. After
     * setKeyValue with values it is the caller's own list, not a copy.
     */
    private List<T> mObjectsValue; // Value

    
    // A copy of the original values, initialized from and then used instead as soon as 
    // the mFilter SuperArrayFilter is used. mObjectsValue will then only contain the filtered values.
    private ArrayList<T> mOriginalValues; // Value
    
    // Key
    private ArrayList<T> mOriginalKeys;
    
    private SuperArrayFilter mFilter;        
    private boolean mNotifyOnChange = true;

    private boolean mbShowAllListAlways = false;
    
    private String mStrFocusText = "";
    
     
    public SuperArrayAdapter(Context context, int textViewResourceId) {
    	init(context, textViewResourceId, 0, new ArrayList<T>(), null);
    }
    
    public SuperArrayAdapter(Context context, int resource, int textViewResourceId) {
    	init(context, resource, textViewResourceId, new ArrayList<T>(), null);
    }
    
    public SuperArrayAdapter(Context context, int resource, int textViewResourceId, List<T> objectsKey) {
    	init(context, resource, textViewResourceId, objectsKey, null);
    }	
       
    public SuperArrayAdapter(Context context, int resource, int textViewResourceId, List<T> objectsKey, List<T> objectsValue) {
    	init(context, resource, textViewResourceId, objectsKey, objectsValue);
    }
       
    public SuperArrayAdapter(Context context, int resource, int textViewResourceId, T[] objectsKey) {
    	init(context, resource, textViewResourceId, Arrays.asList(objectsKey), null);
    }
    
    public SuperArrayAdapter(Context context, int textViewResourceId, List<T> objectsValue) {
    	init(context, textViewResourceId, 0, objectsValue, null);
    }
      
    public SuperArrayAdapter(Context context, int textViewResourceId, T[] objectsKey, T[] objectsValue) {
    	init(context, textViewResourceId, 0, (objectsKey != null) ? Arrays.asList(objectsKey) : null,
                                             (objectsValue != null) ? Arrays.asList(objectsValue) : null);
    }
    public SuperArrayAdapter(Context context, T[] objectsValue) {
    	init(context, 0, 0, Arrays.asList(objectsValue), null);
    }
    public SuperArrayAdapter(Context context, T[] objectsKey, T[] objectsValue) {
    	init(context, 0, 0, Arrays.asList(objectsKey), Arrays.asList(objectsValue));
    }
    
    /**
    * {@inheritDoc}
    */
   @Override
   public void notifyDataSetChanged() {
       super.notifyDataSetChanged();
       mNotifyOnChange = true;
   }
    
    /**
     * Sets the change-notification flag. Calling notifyDataSetChanged()
     * resets the flag to true.
     *
     * @param notifyOnChange the new flag value
     */
    public void setNotifyOnChange(boolean notifyOnChange) {
        mNotifyOnChange = notifyOnChange;
    }
      
    /**
     * Key-Value 값을 모두 초기화 시킨다.
     */
    public void setKeyValue(T[] objectsKey, T[] objectsValue) {
    	setKeyValue((objectsKey != null) ? Arrays.asList(objectsKey) : null,
                (objectsValue != null) ? Arrays.asList(objectsValue) : null);    	
    }    
    
    /**
     * objectsKey must not be null, since new ArrayList<T>(null) throws. The value list must be at
     * least as long as the key list, or filtering fails by index.
     */
    public void setKeyValue(List<T> objectsKey, List<T> objectsValue)
    {
      // Under the lock the filter snapshots with, so a filter pass sees both new lists or neither.
      synchronized (mLock) {
    	mOriginalKeys = new ArrayList<T>(objectsKey);
    	
    	if( objectsValue != null ) {
    		// Only the originals are copies, so later changes to the caller's list alter what is
    		// shown but not what the filter searches.
    		mObjectsValue = objectsValue;
    		mOriginalValues = new ArrayList<T>(objectsValue);
    	}
    	else {
    		// Without values, each key is also its own displayed value.
    		mObjectsValue = objectsKey;
    		mOriginalValues = new ArrayList<T>(objectsKey);
    	}              
      }
    }
     
    private void init(Context context, int resource, int textViewResourceId, List<T> objectsKey, List<T> objectsValue) {
        
    	mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Both views start with the same layout; setDropDownViewResource changes only the
        // drop-down one.
        mResource = mDropDownResource = resource;
        
    	// With both lists null, nothing is set and getCount reports 0.
    	if (objectsKey != null || objectsValue != null) {
            setKeyValue(objectsKey, objectsValue);
        }
        
    	mFieldId = textViewResourceId;
    }
    
    /**
     * Returns the context associated with this array adapter. The context is used
     * to create views from the resource passed to the constructor.
     * 
     * @return The Context associated with this adapter.
     */
    public Context getContext() {
        return mContext;
    }

    /**
    * {@inheritDoc}
    */  
    public int getCount() {
        return mObjectsValue == null? 0 : mObjectsValue.size();
    }

    /**
    * {@inheritDoc}
    */
    public T getItem(int position) {
    	return mObjectsValue.get(position);
    }

    /**
     * Returns the position of the specified item in the array.
     * 
     * @param item The item to retrieve the position of.
     * 
     * @return The position of the specified item.
     */
    public int getPosition(T item) {
    	return mObjectsValue.indexOf(item);
    }

    /**
    * {@inheritDoc}
    */
    public long getItemId(int position) {
        // Ids are positions, so the same item gets a different id after filtering.
        return position;
    }

    /**
    * {@inheritDoc}
     * 
    */
    public View getView(int position, View convertView, ViewGroup parent) {
        return createViewFromResource(position, convertView, parent, mResource);
    }

    private View createViewFromResource(int position, View convertView, ViewGroup parent,
            int resource) {
        View view;
        TextView text;
        
        if (convertView == null) {
        	
        	// Resource 0 builds the row in code: 35dp high, black text, centred, 5dp left padding.
        	if( resource == 0 ) {
	        	AbsListView.LayoutParams params = new AbsListView.LayoutParams(
	        	        ViewGroup.LayoutParams.FILL_PARENT, 
	        	        getPxFromDP(mContext, 35));
	        	
        		text = new TextView(mContext);
        		text.setLayoutParams(params);      		
        		text.setTextColor(Color.rgb(0,0,0));
        		text.setGravity(Gravity.CENTER);
        		text.setPadding(getPxFromDP(mContext, 5), 0, 0, 0);
	        	
	        	view = text;
        	}
        	else {
        		// Without a text-view id the layout's root must be a TextView (see below).
        		view = mInflater.inflate(resource, parent, false);
        	}          
        } else {
            view = convertView;
        }
      
        // A text-view id names the TextView inside the layout; without one the root is it.
        text = (TextView) (mFieldId == 0 ? view : view.findViewById(mFieldId));
 
        T item = getItem(position);
        
        if (item instanceof CharSequence) {
            text.setText((CharSequence)item);
        } 
        else {
            // Items must not be null here; non-text items are shown through toString().
            text.setText(item.toString());
        }
       
        return view;
    }
    
    /** dip pixel 값을 픽셀값으로 변환하는 함수 */
	public static int getPxFromDP(Context context, int dp){
		// The cast truncates: 5dp at density 1.5 gives 7.5, returned as 7.
		return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics() );
	}
        
    /**
     * <p>Sets the layout resource to create the drop down views.</p>
     * 
     * @param resource the layout resource defining the drop down views
     * @see #getDropDownView(int, android.view.View, android.view.ViewGroup)
     */
    public void setDropDownViewResource(int resource) {
        this.mDropDownResource = resource;
    }
       
    /**
    * {@inheritDoc}
    */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createViewFromResource(position, convertView, parent, mDropDownResource);
    }
    
    /**
     * Creates a new SuperArrayAdapter from external resources. The content of the array is
     * obtained through {@link android.content.res.Resources#getTextArray(int)}.
     * 
     * @param context The application's environment.
     * @param textArrayResId The identifier of the array to use as the data source.
     * @param textViewResId The identifier of the layout used to create views.
     * 
     * @return A SuperArrayAdapter<CharSequence>.
     */
    public static SuperArrayAdapter<CharSequence> createFromResource(Context context,
            int textArrayResId, int textViewResId) {
        CharSequence[] strings = context.getResources().getTextArray(textArrayResId);
        // Keys only; the values default to the same array.
        return new SuperArrayAdapter<CharSequence>(context, textViewResId, strings, null);
    }
    
    /*
     * @see android.widget.Filterable#getFilter()
     */
    public Filter getFilter() {
        // Created once on first request and reused afterwards.
        if (mFilter == null) {
            mFilter = new SuperArrayFilter();
        }
        return mFilter;
    }
    
    /**
     * <p>An array filter constrains the content of the array adapter with a prefix. Each item that
     * does not start with the supplied prefix is removed from the list.</p>
     */
    private class SuperArrayFilter extends Filter {

        /**
         * Works on snapshots taken under mLock, so the loop never reads the live lists.
         */
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();
            if (prefix == null || prefix.length() == 0) {
                ArrayList<T> list;
                synchronized (mLock) {
                    list = new ArrayList<T>(mOriginalValues);
                }
                results.values = list;
                results.count = list.size();
            } else {    
            	// Matching ignores case because prefix, keys and values are all lowercased.
            	String prefixString = prefix.toString().toLowerCase();
            
                ArrayList<T> tempListKey; // Key
                ArrayList<T> tempListValue; // Value
            
                synchronized (mLock) {
                    tempListKey  = new ArrayList<T>(mOriginalKeys);
                    tempListValue = new ArrayList<T>(mOriginalValues);
                }
                
                // With show-all set, any non-empty prefix returns every value.
                if (mbShowAllListAlways) {
                	results.values = tempListValue;
                    results.count = tempListValue.size();                	
                	return results;
                }
                
                final int count = tempListKey.size();
             
                final ArrayList<T> newValueList = new ArrayList<T>();
                     
                boolean bFilteredByTitle = false;
                
                // The typed text still equals the text recorded at focus or selection.
                if (mStrFocusText.toLowerCase().equals(prefixString)) {
                	bFilteredByTitle = true;
                }
                
                
                for (int i = 0; i < count; i++) {
                    
                    final T valueKey = tempListKey.get(i);
                    final T valueValue = tempListValue.get(i);
                    
                    final String valueKeyText = valueKey.toString().toLowerCase();
                    final String valueValueText = valueValue.toString().toLowerCase();   
                                        
                    // If that text is exactly one of the values, the full list is returned. This
                    // way a picked item reopens with all choices, not just itself.
                    if (bFilteredByTitle && valueValueText.equals(prefixString)) {
                    	results.values = tempListValue;
                        results.count = tempListValue.size();                	
                    	return results;

                    }
                    
                    // First match against the whole, non-splitted value
                    if (valueKeyText.startsWith(prefixString) 
                    	|| valueValueText.startsWith(prefixString)) 
                    {   
                    	newValueList.add(valueValue);
                    } else {
                    
                        // Word matching checks only the key. Example: key "north gate" matches
                        // prefix "ga" through its second word.
                        final String[] words = valueKeyText.split(" ");
                        final int wordCount = words.length;
                         
                        // Start at index 0, in case valueText starts with space(s)
                        for (int k = 0; k < wordCount; k++) {
                        	
                        	if (words[k].startsWith(prefixString)) {
                        		newValueList.add(valueValue);
                                break;
                            }
                        }
                    }
                    
                }
                
                results.values = newValueList;
                results.count = newValueList.size();
            }

            return results;
        }

        @SuppressWarnings("unchecked")
		protected void publishResults(CharSequence constraint, FilterResults results) {
        	// The displayed list becomes the filter's new list, leaving the originals untouched.
        	mObjectsValue = (List<T>) results.values;
        	// An empty result invalidates the data set rather than reporting a change.
        	if (results.count > 0) {
                notifyDataSetChanged();
            } else {
            	notifyDataSetInvalidated();
            }
        }
       
    }
    
    
    /*
     * Show all list when pressed edit box
     */
    public void setShowAllListAlways(boolean bShowAllListAlways) {
    	mbShowAllListAlways = bShowAllListAlways;
    }
    
    
    /*
     * Set EditText's current TEXT
     */
    public void setOnFocusText(String strText) {
    	mStrFocusText = strText;
    }
    
    
    /*
     * Add a new Key-Value
     */
    public void addKeyValue(T key, T value, int index){                  
    
    	// -1 means the front; any other negative index makes ArrayList.add throw.
    	if (index == -1) index = 0;

    	synchronized (mLock) {
    	if (mOriginalKeys == null) {
        	mOriginalKeys = new ArrayList<T>(); 
        }
        
        if (mOriginalValues == null) {
        	mOriginalValues = new ArrayList<T>();	
        }
        
        // A missing value falls back to the key, keeping both lists the same length.
        if (value == null) value = key;
        
        mOriginalKeys.add(index, key);            
        mOriginalValues.add(index, value);
        
        // The displayed list becomes the master value list itself, dropping any filtered view. No
        // notification is sent here.
        mObjectsValue = mOriginalValues;
        }
    }
    
    /*
     * Remove all Key-Values
     */
    public void cleanAllKeyValues() {
    	
    	// mObjectsValue is not touched here. It empties only when it is the same list as
    	// mOriginalValues, as after addKeyValue.
    	synchronized (mLock) {
    	if (mOriginalKeys != null) {
        	mOriginalKeys.clear();    		
    	}
    	
        if (mOriginalValues != null) {
    	    mOriginalValues.clear();
        }
    	}
    }

}
