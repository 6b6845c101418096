package com.nornelix.lawfirms.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Filterable;
import android.widget.ListAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * Auto-complete field that owns its adapter; callers hand it key and value lists instead of an
 * adapter.
 */
public class SuperAutoComplete extends AutoCompleteTextView {

	/** 리스트에 항목이 표시되어 있는가 여부를 저장 */
	private boolean m_bShowList = false;
	
	private SuperArrayAdapter<String>	mAdapter=null;
	private int myThreshold;

	AdapterView.OnItemSelectedListener 	mItemSelectedListener;
	
	/* mbShowAllListAlways
	 * TRUE - View all content lists regardless of user inputs
	 * FALSE - View matched lists by user inputs
	 */
	private boolean mbShowAllListAlways = false;
	
	/** 
	 * Custom OnEditText Widget 을 위한 생성자
	 * @param context
	 */
	public SuperAutoComplete(Context context) {
		super(context);
		init();
	}

	/**
	 * Custom OnEditText Widget 을 위한 생성자
	 * @param context
	 * @param attrs
	 */
	public SuperAutoComplete(Context context,AttributeSet attrs) {
		super(context,attrs);
		init();
	}
	
	/**
	 * Custom OnEditText Widget 을 위한 생성자
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	public SuperAutoComplete(Context context,AttributeSet attrs,int defStyle) {
		super(context,attrs,defStyle);
		init();
	}
	
	/**
	 * Xml 파싱을 통해 객체를 생성하는 경우 초기화를 시키기 위해 사용함.
	 */
	public void init() {	
		setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				boolean bReallyShowList = false;
				boolean bIsShow = isPopupShowing();
				
				// to determine whether it is really showable 
				bReallyShowList = (m_bShowList && !bIsShow) ? true : !m_bShowList;
				
				if (mAdapter == null || !bReallyShowList) {
					
					if (bIsShow) {
						dismissDropDown();
					}
					
					m_bShowList = false;
					
				} else {
					
					if (!bIsShow) {
						// Refilters with the current text before showing, so the popup reflects
						// what is typed.
						performFiltering(getText(), 0);
						showDropDown();
					}
				
					m_bShowList = true;
				}
			}
		});
		
		setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		
				if (mAdapter != null) {
					// Recording the chosen text lets the next filter with that same text show the
					// full list.
					mAdapter.setOnFocusText(getText().toString());
				}
				
				if (mItemSelectedListener != null) {
					mItemSelectedListener.onItemSelected(parent, v, position, id);
				}
	
				m_bShowList = false;
				
			}
		});	
	}
	
	/**
	 * Stored only; it is called from item clicks, not from item selection.
	 */
	public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener l) {
		mItemSelectedListener = l;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public <T extends ListAdapter & Filterable> void setAdapter(T adapter) {
		// Always throws; the only adapter is the one made in initAdapter.
		throw new RuntimeException("setAdapter was called internally only");
	}
/* 	AutoCompleteTextView.setAdapter was overrided for programmer's convenience.
 * 	It means that this class does not need any external adapter class.
 */	
	
	public void setKeyValues(String[] objKeys,  String[] objValues) {
		setKeyListValues(
				(objKeys != null) ? Arrays.asList(objKeys) : null, 
				(objValues != null) ? Arrays.asList(objValues) : null);
	}
	
	/*
	 * Initialization of Adapter. 
	 * Adapter should be new-ed in this module.
	 */
	private void initAdapter() {
		// Resource 0 makes rows in code. Null lists leave the adapter empty until data is set.
		mAdapter = new SuperArrayAdapter<String>(getContext(), 0, null, null);
	
		/*
		 * AutoCompleteTextView itself should call TextView's setAdapter
		 * because this class has overrided <T> setAdapter() to prohibit using of <T> setAdapter.
		 * see the above method <T> setAdapter() in this class 
		 */
		super.setAdapter(mAdapter);
		
		// Applies a show-all setting made before the adapter existed.
		mAdapter.setShowAllListAlways(mbShowAllListAlways);		
	}
	
	public void setEditDisable() {
		setEditReadOnly();
		setEnabled(false);
	}
	
	public void setEditReadOnly() {
		// A null key listener blocks typing while the field still takes clicks and focus.
		setKeyListener(null);
	}
	
	/*
	 * Set a new key-value list of adapter.
	 * ITEM	-- KEY : LINE -- VALUE
	 * TEXT	-- KEY -- VALUE
	 */
	public void setKeyListValues(List<String> objKeys,  List<String> objValues) {
		
		// The adapter is created lazily on first data.
		if (mAdapter == null) {	
			initAdapter();
		}
		
		mAdapter.setKeyValue(objKeys, objValues);
	}
	
	public void AddFrontKeyValue(String key, String value) {
		if (mAdapter == null) {	
			initAdapter();
		}
		
		mAdapter.addKeyValue(key, value, -1);
	}
	

	/*
	 * Called by the user
	 * position is the position on the drop-down lists
	 */
	public void selectItem(int position) {
		
		if (mAdapter == null) return;
		
		// Position indexes the currently displayed, possibly filtered, list.
		String str = mAdapter.getItem(position);
		
		setText((str == null) ? "" : str);
	}
	

	/*
	 * Remove all keys and values
	 */
	public void reset() {
		
		if (mAdapter == null) return;
		
		mAdapter.cleanAllKeyValues();
	}
	
	
	public void setShowAllListAlways(boolean bShowAllListAlways) {
		mbShowAllListAlways = bShowAllListAlways;
		if (mAdapter != null) {
			mAdapter.setShowAllListAlways(mbShowAllListAlways);
		}
	}
	
	/**
	 * to determine whether it is ready to perform filtering
	 */
	public boolean enoughToFilter() {
		// Filtering is allowed whenever an adapter exists, even for empty text; the threshold is
		// not consulted.
		return (mAdapter == null) ? false : true;
	}
	
	protected void onFocusChanged(boolean bGainFocus, int direction, Rect previouslyFocusedRect) {
    	super.onFocusChanged(bGainFocus, direction, previouslyFocusedRect);
    	
    	if (bGainFocus) {
    		if (mAdapter == null) return;
    		
    		// Focus records the current text, so an exact value match reopens the full list.
    		mAdapter.setOnFocusText(getText().toString());
    		performFiltering(getText(), 0);
    		// always show dropdown
    		showDropDown();
    		m_bShowList = true;
    	} else {
    		m_bShowList = false;
    	}
    }
	
	/**
	 * {@inheritDoc}
	 */
	public void setThreshold(int threshold) {
		// Negative values become 0. The value is kept here only and does not reach super.
		if (threshold < 0) {
			threshold = 0;
		}
		myThreshold = threshold;
	}

	
	/**
	 * {@inheritDoc}
	 */
	public int getThreshold() {
		return myThreshold; 
	}
	
	
	View mDropDownRefView = null;	
	
	public void showDropDown() {
		if( mDropDownRefView != null ) 
		{
			// The reference view needs an id, and its width is 0 until it is laid out. The width
			// is read on every show, so it follows resizes.
			setDropDownAnchor(mDropDownRefView.getId());
			setDropDownWidth(mDropDownRefView.getWidth());
		}
		super.showDropDown();
	}
	
	public void dismissDropDown() {
		super.dismissDropDown();
	}
	
	public void setDropDownRefWidthView(View refView) {
		mDropDownRefView = refView;
	}
}
