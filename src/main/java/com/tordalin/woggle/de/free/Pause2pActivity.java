/*
 * Runs a two-player pause screen in which each player has a row of ten letter buttons and must
 * drag one finger across neighbouring buttons to spell the text of R.string.pause_1_10. onCreate
 * binds the twenty buttons and scales their sizes to the screen width. onWindowFocusChanged then
 * records each button's hit rectangle, and onTouchEvent uses those rectangles to let each row
 * claim one pointer and grow a chain of adjacent slots. On release the chain's letters are joined
 * and compared: a match on row 0 posts Pause2pFinishRunnable and a match on row 1 posts
 * Pause2pExitRunnable. Either row then posts its reset runnable and clears its selection state.
 */
package com.tordalin.woggle.de.free;

import android.app.Activity;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * All row-indexed arrays use row 0 for player 1 and row 1 for player 2, and slot indexes run 0 to
 * 9 in both rows.
 */
public class Pause2pActivity extends Activity 
{
	/**
	 * Hit rectangles in window pixels, [row][slot], each inset 15% from its button's edges. They
	 * stay null until onWindowFocusChanged runs with focus, and onTouchEvent relies on them being
	 * set.
	 */
	private Rect cellBounds[][] = new Rect[2][10];

	/**
	 * Buttons of player 1's current drag, in the order they were entered, so the first element is
	 * the starting slot. A button is never added twice, so the list holds at most ten entries.
	 */
	private List selectedP1 = new ArrayList(10);
	private List selectedP2 = new ArrayList(10);
	/**
	 * Screen width in dp divided by 533, multiplied into every size in applyLayout so the layout
	 * grows and shrinks with the screen width.
	 */
	private float uiScale;
	/**
	 * Text sizes are given in dip, so 22 * uiScale is scaled again by density when the text is
	 * drawn.
	 */
	private int textSizeUnit;
	private float density;
	
	/**
	 * Per-slot flags that mirror which slots are in the current selection; a slot's flag is set
	 * when it joins and the whole array is cleared on release or cancel.
	 */
	boolean pressedP1[] = new boolean[10];
	boolean pressedP2[] = new boolean[10];
	/**
	 * Id of the pointer driving player 1's drag, or -1 when no drag is active; pointer ids are
	 * never negative, so -1 never matches a real pointer.
	 */
	private int pointerP1 = -1;
	private int pointerP2 = -1;

	private LinearLayout rootLayout;
	
	private TableLayout mainLayoutP1;
	private TableLayout mainLayoutP2;

	/**
	 * Filled by bindViews from layout ids; buttons[r][i] is slot i of row r.
	 */
	Button buttons[][] = new Button[2][10];

	private TextView pauseLabelP1;
	private TextView pauseLabelP2;

	/**
	 * Created on the activity's thread, so the posted runnables run back on the UI thread after
	 * their delay.
	 */
	private final Handler handler = new Handler();
	
	/**
	 * The empty body skips the default handling, so the back key does not finish this screen;
	 * leaving depends on spelling the word.
	 */
	@Override
	public void onBackPressed()
	{
	}

	/**
	 * Window setup comes first, then the metrics are read; uiScale and density must be set before
	 * applyLayout, which reads them.
	 */
	@Override
	protected void onCreate( Bundle savedInstanceState ) 
	{
		super.onCreate( savedInstanceState );
		getWindow().setWindowAnimations( R.style.Fade );
		setContentView( R.layout.activity_pause2p );

		// Prevent the device from sleeping
		this.getWindow().addFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON );
		this.setVolumeControlStream( AudioManager.STREAM_MUSIC );
		GameUtils.applyRobotoFont( this, getWindow().getDecorView() );

		// Compute the UI scale based on screen width.
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics( displayMetrics );
		float standardWidth = 533.0f;
		// Example: a 1600 px wide screen at density 2 is 800 dp wide, giving uiScale 800 / 533 ≈
		// 1.5.
		uiScale = ( displayMetrics.widthPixels / displayMetrics.density ) / standardWidth;
		textSizeUnit = TypedValue.COMPLEX_UNIT_DIP;
		density = displayMetrics.density;
		
		// bindViews must run first, because applyLayout dereferences every field it fills.
		bindViews();
		applyLayout();
	}

	/**
	 * Each row tracks at most one pointer at a time, so both players can drag at once with
	 * separate fingers. The event is always consumed.
	 */
	@Override
	public boolean onTouchEvent( MotionEvent event ) 
	{
		// Accumulates the letters of a released selection; it starts empty for each event.
		String word = "";
		int action = event.getAction();
		// Masking drops the pointer-index bits, so secondary fingers arrive as ACTION_POINTER_DOWN
		// and ACTION_POINTER_UP.
		int actionCode = action & MotionEvent.ACTION_MASK;
		switch ( actionCode )
		{
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:
			{
				int actionIndex = event.getActionIndex();
				int pointerId = event.getPointerId( actionIndex );
				int locationX = (int) event.getX( actionIndex );
				int locationY = (int) event.getY( actionIndex );
				
				// A new finger claims a row only when that row has no active pointer and lands
				// inside one of its rectangles; the loop stops at the first hit.
				if( pointerP1 < 0 )
				{
					for( int index = 0; index <= 9; index++ )
					{
						if( cellBounds[ 0 ][ index ].contains( locationX, locationY ) )
						{
							if( selectedP1.isEmpty() )
							{
								buttons[ 0 ][ index ].setBackgroundResource( R.drawable.button_clicked_small );
								selectedP1.add( buttons[ 0 ][ index ] );
								pressedP1[ index ] = true;
								pointerP1 = pointerId;
								break;
							}
						}
					}
				}
				if( pointerP2 < 0 )
				{
					for( int index = 0; index <= 9; index++ )
					{
						if( cellBounds[ 1 ][ index ].contains( locationX, locationY ) )
						{
							if( selectedP2.isEmpty() )
							{
								buttons[ 1 ][ index ].setBackgroundResource( R.drawable.button_clicked_small );
								selectedP2.add( buttons[ 1 ][ index ] );
								pressedP2[ index ] = true;
								pointerP2 = pointerId;
								break;
							}
						}
					}
				}
				break;
			}
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
			{
				int actionIndex = event.getActionIndex();
				int pointerId = event.getPointerId( actionIndex );
				// Only the release of the pointer owning a row ends that row's drag; other fingers
				// lifting leave it untouched.
				if( pointerId == pointerP1 )
				{
					for( Object button : selectedP1 )
					{
						word += ( (Button) button ).getText();
					}

					// The whole joined text must equal the string resource; a partial chain or a
					// reversed spelling that differs from it is treated as invalid.
					if( word.equals( getString( R.string.pause_1_10 ) ) )
					{
						for( Object button : selectedP1 )
						{
							((Button) button).setBackgroundResource( R.drawable.word_ok_small );
						}
						// The 150 ms delay leaves the success background on screen briefly before
						// the runnable acts.
						handler.postDelayed( new Pause2pFinishRunnable( this ), 150 );
					}
					else 
					{
						if( !selectedP1.isEmpty() )
						{
							for( Object button : selectedP1 )
							{
								((Button) button).setBackgroundResource( R.drawable.word_invalid_small );
							}
						}
					}
					// Posted with the same 150 ms delay whether or not the word matched; an empty
					// selection shows no feedback but still posts it.
					handler.postDelayed( new Pause2pResetTopRow( this ), 150 );
					// State is cleared at once rather than in the runnable, so a new drag on this
					// row can begin before the delayed reset runs.
					pointerP1 = -1;
					selectedP1.clear();
					Arrays.fill( pressedP1, false );
				}
				if( pointerId == pointerP2 )
				{
					// Cleared again so letters from a row 0 release in the same event do not
					// prefix row 1's word.
					word = "";
					for( Object button : selectedP2 )
					{
						word += ( (Button) button ).getText();
					}
					
					if( word.equals( getString( R.string.pause_1_10 ) ) )
					{
						for( Object button : selectedP2 )
						{
							((Button) button).setBackgroundResource( R.drawable.word_ok_small );
						}
						// Same 150 ms pause as row 0, but a match on row 1 posts a different
						// runnable.
						handler.postDelayed( new Pause2pExitRunnable( this ), 150 );
					}
					else 
					{
						if( !selectedP2.isEmpty() )
						{
							for( Object button : selectedP2 )
							{
								((Button) button).setBackgroundResource( R.drawable.word_invalid_small );
							}
						}
					}
					handler.postDelayed( new Pause2pResetBottomRow( this ), 150 );
					pointerP2 = -1;
					selectedP2.clear();
					Arrays.fill( pressedP2, false );
				}
				break;
			}
			case MotionEvent.ACTION_MOVE:
			{
				final int pointerCount = event.getPointerCount();
				int locationX[] = new int[pointerCount];
				int locationY[] = new int[pointerCount];
				for( int pointerIndex = 0; pointerIndex < pointerCount; ++pointerIndex )
				{              
					locationX[ pointerIndex ] = (int) event.getX( pointerIndex );
					locationY[ pointerIndex ] = (int) event.getY( pointerIndex );
				}
				
				// With no active drag, any current pointer may start one by moving onto a slot,
				// not only at its down event.
				if( pointerP1 < 0 )
				{
					for( int pointerIndex = 0; pointerIndex < pointerCount; ++pointerIndex )
					{              
						int pointerId = event.getPointerId( pointerIndex );	
						// A pointer already owning row 1 is skipped, so one finger can never drive
						// both rows.
						if( pointerId != pointerP2 )
						{
							for( int index = 0; index <= 9; index++ )
							{
								if( cellBounds[ 0 ][ index ].contains( locationX[ pointerIndex ], locationY[ pointerIndex ] ) )
								{
									if( selectedP1.isEmpty() )
									{
										buttons[ 0 ][ index ].setBackgroundResource( R.drawable.button_clicked_small );
										selectedP1.add( buttons[ 0 ][ index ] );
										pressedP1[ index ] = true;
										pointerP1 = pointerId;
										break;
									}
								}
							}
						}
					}
				}
				else
				{
					// The owning pointer's current index is looked up by id, because pointer
					// indexes can shift as other fingers go down or up.
					int pointerIndex = event.findPointerIndex( pointerP1 ); 			                      
					int x = (int) event.getX( pointerIndex );
					int y = (int) event.getY( pointerIndex );
					// A slot joins only if the finger is inside it, it is not yet selected, and it
					// is the direct neighbour of the last selected slot. Since selected slots
					// cannot be re-entered, the chain runs in one direction from where it started.
					for( int index = 0; index <= 9; index++ )
					{
						// Example: with slots 3 and 4 selected, entering slot 5 matches here
						// because slot 4 is last. Jumping straight to slot 6 adds nothing, since
						// slot 5 is not last.
						if( index >= 1 && cellBounds[ 0 ][ index ].contains( x, y ) 
								&& !selectedP1.contains( buttons[ 0 ][ index ] ) 
								&& ( (Button) selectedP1.get( selectedP1.size() - 1 ) ).equals( buttons[ 0 ][ index - 1 ] ) )
						{
							buttons[ 0 ][ index ].setBackgroundResource( R.drawable.button_clicked_small );
							selectedP1.add( buttons[ 0 ][ index ] );
							pressedP1[ index ] = true;
							break;
						}
						else if( cellBounds[ 0 ][ index ].contains( x, y ) 
								&& !selectedP1.contains( buttons[ 0 ][ index ] ) 
								&& index <= 8 
								&& ( (Button) selectedP1.get( selectedP1.size() - 1 ) ).equals( buttons[ 0 ][ index + 1 ] ) )
						{
							// This is the leftward case: with slot 3 last, entering slot 2 matches
							// because buttons[0][3] is its right neighbour. The index <= 8 test
							// keeps index + 1 inside the array.
							buttons[ 0 ][ index ].setBackgroundResource( R.drawable.button_clicked_small );
							selectedP1.add( buttons[ 0 ][ index ] );
							pressedP1[ index ] = true;
							break;
						}
					}
				}
				// Same claim and extend rules as row 0, with the roles of pointerP1 and pointerP2
				// swapped.
				if( pointerP2 < 0 )
				{
					for( int pointerIndex = 0; pointerIndex < pointerCount; ++pointerIndex )
					{              
						int pointerId = event.getPointerId( pointerIndex );	
						if( pointerId != pointerP1 )
						{
							for( int index = 0; index <= 9; index++ )
							{
								if( cellBounds[ 1 ][ index ].contains( locationX[ pointerIndex ], locationY[ pointerIndex ] ) )
								{
									if( selectedP2.isEmpty() )
									{
										buttons[ 1 ][ index ].setBackgroundResource( R.drawable.button_clicked_small );
										selectedP2.add( buttons[ 1 ][ index ] );
										pressedP2[ index ] = true;
										pointerP2 = pointerId;
										break;
									}
								}
							}
						}
					}
				}
				else
				{
					// Looked up by id for the same reason as in row 0's branch.
					int pointerIndex = event.findPointerIndex( pointerP2 ); 			                      
					int x = (int) event.getX( pointerIndex );
					int y = (int) event.getY( pointerIndex );
					for( int index = 0; index <= 9; index++ )
					{
						if( index >= 1 && cellBounds[ 1 ][ index ].contains( x, y ) 
								&& !selectedP2.contains( buttons[ 1 ][ index ] ) 
								&& ( (Button) selectedP2.get( selectedP2.size() - 1 ) ).equals( buttons[ 1 ][ index - 1 ] ) )
						{
							buttons[ 1 ][ index ].setBackgroundResource( R.drawable.button_clicked_small );
							selectedP2.add( buttons[ 1 ][ index ] );
							pressedP2[ index ] = true;
							break;
						}
						else if( cellBounds[ 1 ][ index ].contains( x, y )
								&& !selectedP2.contains( buttons[ 1 ][ index ] ) 
								&& index <= 8 
								&& ( (Button) selectedP2.get( selectedP2.size() - 1 ) ).equals( buttons[ 1 ][ index + 1 ] ) )
						{
							buttons[ 1 ][ index ].setBackgroundResource( R.drawable.button_clicked_small );
							selectedP2.add( buttons[ 1 ][ index ] );
							pressedP2[ index ] = true;
							break;
						}
					}
				}
				break;
			}
			case MotionEvent.ACTION_CANCEL:
			{
				// The system took the gesture: both rows drop their drags, and nothing is spelled.
				handler.post( new Pause2pResetTopRow( this ) );
				handler.post( new Pause2pResetBottomRow( this ) );
				pointerP1 = -1;
				pointerP2 = -1;
				selectedP1.clear();
				selectedP2.clear();
				Arrays.fill( pressedP1, false );
				Arrays.fill( pressedP2, false );
				break;
			}
		}
		// Returning true keeps the activity receiving the later events of each gesture.
		return true;
	}

	/**
	 * Losing focus leaves the old rectangles in place; they are only rebuilt when focus returns.
	 */
	@Override
	public void onWindowFocusChanged( boolean hasFocus ) 
	{
		super.onWindowFocusChanged( hasFocus );
		int[] topButtonLoc = new int[ 2 ];
		int[] bottomButtonLoc = new int[ 2 ];
		if( hasFocus )
		{
			// Recomputed on each focus gain, so the rectangles follow the buttons' current window
			// positions, in the coordinates that onTouchEvent receives. Example: a 100x80 button at
			// (200,40) gives Rect(215,52,285,108).
			for( int index = 0; index <= 9; index++ )
			{
				Button topButton = buttons[ 0 ][ index ];
				Button bottomButton = buttons[ 1 ][ index ];
				topButton.getLocationInWindow( topButtonLoc );
				bottomButton.getLocationInWindow( bottomButtonLoc );
				int x1 = topButtonLoc[ 0 ] + (int) ( topButton.getWidth() * 0.15 );
				int y1 = topButtonLoc[ 1 ] + (int) ( topButton.getHeight() * 0.15 );
				int x2 = topButtonLoc[ 0 ] + (int) ( ( 1 - 0.15 ) * topButton.getWidth() );
				int y2 = topButtonLoc[ 1 ] + (int) ( ( 1 - 0.15 ) * topButton.getHeight() );
				int x3 = bottomButtonLoc[ 0 ] + (int) ( bottomButton.getWidth() * 0.15 );
				int y3 = bottomButtonLoc[ 1 ] + (int) ( bottomButton.getHeight() * 0.15 );
				int x4 = bottomButtonLoc[ 0 ] + (int) ( ( 1 - 0.15 ) * bottomButton.getWidth() );
				int y4 = bottomButtonLoc[ 1 ] + (int) ( ( 1 - 0.15 ) * bottomButton.getHeight() );
				cellBounds[ 0 ][ index ] = new Rect( x1, y1, x2, y2 );
				cellBounds[ 1 ][ index ] = new Rect( x3, y3, x4, y4 );
			}
		}
	}

	/**
	 * Looks up views by resource name, so slot i of a row comes from the id pause_(i+1)_p1 or
	 * pause_(i+1)_p2. All twenty ids must exist in the layout, because applyLayout and
	 * onWindowFocusChanged dereference every button.
	 */
	public void bindViews()
	{
		for( int index = 1; index <= 10; index++ )
		{
			String resourceNameP1 = "pause_" + index + "_p1";
			String resourceNameP2 = "pause_" + index + "_p2";
			int resIdP1 = getResources().getIdentifier( resourceNameP1, "id", getPackageName() );
			int resIdP2 = getResources().getIdentifier( resourceNameP2, "id", getPackageName() );
			// getIdentifier returns 0 when no id of that name exists.
			buttons[ 0 ][ index - 1 ] = (Button) findViewById( resIdP1 );
			buttons[ 1 ][ index - 1 ] = (Button) findViewById( resIdP2 );
		}
		
		rootLayout = (LinearLayout) findViewById( R.id.root_layout ); 
		mainLayoutP1 = (TableLayout) findViewById( R.id.main_layout_p1 );
		mainLayoutP2 = (TableLayout) findViewById( R.id.main_layout_p2 );
		pauseLabelP1 = (TextView) findViewById( R.id.pause_p1 );
		pauseLabelP2 = (TextView) findViewById( R.id.pause_p2 );
	}

	/**
	 * Sets text sizes, margins, weights and table columns in code, so these values replace the
	 * ones the layout resource gives.
	 */
	public void applyLayout()
	{
		// Apply sizes and margins scaled to the screen width.
		int sidePadding = (int) ( 8 * density * uiScale + 0.5 );
		// Each base dp value is multiplied by density and uiScale, and adding 0.5 before the cast
		// rounds to the nearest pixel. Example: with density 2 and uiScale 1.5, 1 dp becomes (int)
		// 3.5 = 3 px and 8 dp becomes (int) 24.5 = 24 px.
		int buttonMargin = (int) ( 1 * density * uiScale + 0.5 );
		int mainMargin = (int) ( 4 * density * uiScale + 0.5 );
		int pauseLabelMargin = (int) ( 8 * density * uiScale + 0.5 );
		
		for( int index = 0; index <= 9; index++ )
		{
			// Example: at uiScale 1.5 the letters are 33 dip.
			buttons[ 0 ][ index ].setTextSize( textSizeUnit, 22 * uiScale );
			buttons[ 1 ][ index ].setTextSize( textSizeUnit, 22 * uiScale );
		}

		// Width 0 with weight 1 makes slots 0 to 6 of row 0 share their table row's width equally,
		// placed in columns 0 to 6 in slot order.
		TableRow.LayoutParams tableRowParams = new TableRow.LayoutParams( 0, TableRow.LayoutParams.WRAP_CONTENT );
		tableRowParams.gravity = Gravity.CENTER;
		tableRowParams.weight = 1;
		tableRowParams.column = 0;
		tableRowParams.setMargins( buttonMargin, buttonMargin, buttonMargin, buttonMargin );
		buttons[ 0 ][ 0 ].setLayoutParams( tableRowParams );

		tableRowParams = new TableRow.LayoutParams( 0, TableRow.LayoutParams.WRAP_CONTENT );
		tableRowParams.gravity = Gravity.CENTER;
		tableRowParams.weight = 1;
		tableRowParams.column = 1;
		tableRowParams.setMargins( buttonMargin, buttonMargin, buttonMargin, buttonMargin );
		buttons[ 0 ][ 1 ].setLayoutParams( tableRowParams );

		tableRowParams = new TableRow.LayoutParams( 0, TableRow.LayoutParams.WRAP_CONTENT );
		tableRowParams.gravity = Gravity.CENTER;
		tableRowParams.weight = 1;
		tableRowParams.column = 2;
		tableRowParams.setMargins( buttonMargin, buttonMargin, buttonMargin, buttonMargin );
		buttons[ 0 ][ 2 ].setLayoutParams( tableRowParams );

		tableRowParams = new TableRow.LayoutParams( 0, TableRow.LayoutParams.WRAP_CONTENT );
		tableRowParams.gravity = Gravity.CENTER;
		tableRowParams.weight = 1;
		tableRowParams.column = 3;
		tableRowParams.setMargins( buttonMargin, buttonMargin, buttonMargin, buttonMargin );
		buttons[ 0 ][ 3 ].setLayoutParams( tableRowParams );

		tableRowParams = new TableRow.LayoutParams( 0, TableRow.LayoutParams.WRAP_CONTENT );
		tableRowParams.gravity = Gravity.CENTER;
		tableRowParams.weight = 1;
		tableRowParams.column = 4;
		tableRowParams.setMargins( buttonMargin, buttonMargin, buttonMargin, buttonMargin );
		buttons[ 0 ][ 4 ].setLayoutParams( tableRowParams );

		tableRowParams = new TableRow.LayoutParams( 0, TableRow.LayoutParams.WRAP_CONTENT );
		tableRowParams.gravity = Gravity.CENTER;
		tableRowParams.weight = 1;
		tableRowParams.column = 5;
		tableRowParams.setMargins( buttonMargin, buttonMargin, buttonMargin, buttonMargin );
		buttons[ 0 ][ 5 ].setLayoutParams( tableRowParams );

		tableRowParams = new TableRow.LayoutParams( 0, TableRow.LayoutParams.WRAP_CONTENT );
		tableRowParams.gravity = Gravity.CENTER;
		tableRowParams.weight = 1;
		tableRowParams.column = 6;
		tableRowParams.setMargins( buttonMargin, buttonMargin, buttonMargin, buttonMargin );
		buttons[ 0 ][ 6 ].setLayoutParams( tableRowParams );

		// Slots 7 to 9 sit in a LinearLayout rather than a TableRow. They get a zero height with
		// weight 1, so their sizes come from weighting. This one params object is shared by three
		// buttons, so changing it later changes all three.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, 0 );
		layoutParams.gravity = Gravity.CENTER;
		layoutParams.weight = 1;
		layoutParams.setMargins( buttonMargin, buttonMargin, buttonMargin, buttonMargin );
		buttons[ 0 ][ 7 ].setLayoutParams( layoutParams );
		buttons[ 0 ][ 8 ].setLayoutParams( layoutParams );
		buttons[ 0 ][ 9 ].setLayoutParams( layoutParams );

		// Row 1 is laid out mirrored: slot 0 goes to column 6 and slot 6 to column 0, so its slot
		// order runs right to left across the table.
		tableRowParams = new TableRow.LayoutParams( 0, TableRow.LayoutParams.WRAP_CONTENT );
		tableRowParams.gravity = Gravity.CENTER;
		tableRowParams.weight = 1;
		tableRowParams.column = 6;
		tableRowParams.setMargins( buttonMargin, buttonMargin, buttonMargin, buttonMargin );
		buttons[ 1 ][ 0 ].setLayoutParams( tableRowParams );

		tableRowParams = new TableRow.LayoutParams( 0, TableRow.LayoutParams.WRAP_CONTENT );
		tableRowParams.gravity = Gravity.CENTER;
		tableRowParams.weight = 1;
		tableRowParams.column = 5;
		tableRowParams.setMargins( buttonMargin, buttonMargin, buttonMargin, buttonMargin );
		buttons[ 1 ][ 1 ].setLayoutParams( tableRowParams );

		tableRowParams = new TableRow.LayoutParams( 0, TableRow.LayoutParams.WRAP_CONTENT );
		tableRowParams.gravity = Gravity.CENTER;
		tableRowParams.weight = 1;
		tableRowParams.column = 4;
		tableRowParams.setMargins( buttonMargin, buttonMargin, buttonMargin, buttonMargin );
		buttons[ 1 ][ 2 ].setLayoutParams( tableRowParams );

		tableRowParams = new TableRow.LayoutParams( 0, TableRow.LayoutParams.WRAP_CONTENT );
		tableRowParams.gravity = Gravity.CENTER;
		tableRowParams.weight = 1;
		tableRowParams.column = 3;
		tableRowParams.setMargins( buttonMargin, buttonMargin, buttonMargin, buttonMargin );
		buttons[ 1 ][ 3 ].setLayoutParams( tableRowParams );

		tableRowParams = new TableRow.LayoutParams( 0, TableRow.LayoutParams.WRAP_CONTENT );
		tableRowParams.gravity = Gravity.CENTER;
		tableRowParams.weight = 1;
		tableRowParams.column = 2;
		tableRowParams.setMargins( buttonMargin, buttonMargin, buttonMargin, buttonMargin );
		buttons[ 1 ][ 4 ].setLayoutParams( tableRowParams );

		tableRowParams = new TableRow.LayoutParams( 0, TableRow.LayoutParams.WRAP_CONTENT );
		tableRowParams.gravity = Gravity.CENTER;
		tableRowParams.weight = 1;
		tableRowParams.column = 1;
		tableRowParams.setMargins( buttonMargin, buttonMargin, buttonMargin, buttonMargin );
		buttons[ 1 ][ 5 ].setLayoutParams( tableRowParams );

		tableRowParams = new TableRow.LayoutParams( 0, TableRow.LayoutParams.WRAP_CONTENT );
		tableRowParams.gravity = Gravity.CENTER;
		tableRowParams.weight = 1;
		tableRowParams.column = 0;
		tableRowParams.setMargins( buttonMargin, buttonMargin, buttonMargin, buttonMargin );
		buttons[ 1 ][ 6 ].setLayoutParams( tableRowParams );

		// Slots 7 to 9 of row 1 get the same shared, weighted params as those of row 0.
		layoutParams = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, 0 );
		layoutParams.gravity = Gravity.CENTER;
		layoutParams.weight = 1;
		layoutParams.setMargins( buttonMargin, buttonMargin, buttonMargin, buttonMargin );
		buttons[ 1 ][ 7 ].setLayoutParams( layoutParams );
		buttons[ 1 ][ 8 ].setLayoutParams( layoutParams );
		buttons[ 1 ][ 9 ].setLayoutParams( layoutParams );
		
		// Main layout.
		rootLayout.setPadding( sidePadding, 0, sidePadding, 0 );
		
		// Player 1 layout.
		LinearLayout.LayoutParams mainLayoutParamsP1 = new LinearLayout.LayoutParams( 0, LinearLayout.LayoutParams.MATCH_PARENT );
		mainLayoutParamsP1.gravity = Gravity.CENTER;
		mainLayoutParamsP1.weight = 1;
		// Player 1's table gets the outer margin on its left and player 2's gets it on its right,
		// mirroring the two halves.
		mainLayoutParamsP1.setMargins( mainMargin, 0, 0, 0 );
		mainLayoutP1.setLayoutParams( mainLayoutParamsP1 );
		
		// Player 2 layout.
		LinearLayout.LayoutParams mainLayoutParamsP2 = new LinearLayout.LayoutParams( 0, LinearLayout.LayoutParams.MATCH_PARENT );
		mainLayoutParamsP2.gravity = Gravity.CENTER;
		mainLayoutParamsP2.weight = 1;
		mainLayoutParamsP2.setMargins( 0, 0, mainMargin, 0 );
		mainLayoutP2.setLayoutParams( mainLayoutParamsP2 );

		// Player 1 pause label.
		LinearLayout.LayoutParams pauseLabelParamsP1 = new LinearLayout.LayoutParams( 0, LinearLayout.LayoutParams.MATCH_PARENT );
		// Width 0 with weight 6 sizes this label by weighting within its LinearLayout parent.
		pauseLabelParamsP1.weight = 6;
		pauseLabelParamsP1.setMargins( buttonMargin, pauseLabelMargin, pauseLabelMargin, buttonMargin );
		pauseLabelP1.setLayoutParams( pauseLabelParamsP1 );
		pauseLabelP1.setTextSize( textSizeUnit, 50 * uiScale );

		// Player 2 pause label.
		TableRow.LayoutParams pauseLabelParamsP2 = new TableRow.LayoutParams( TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT );
		pauseLabelParamsP2.weight = 0;
		// Spanning 6 columns lets player 2's label cover the width of six slot columns in its
		// table row.
		pauseLabelParamsP2.span = 6;
		// The margins are player 1's label margins mirrored left to right and top to bottom.
		pauseLabelParamsP2.setMargins( pauseLabelMargin, buttonMargin, buttonMargin, pauseLabelMargin );
		pauseLabelP2.setLayoutParams( pauseLabelParamsP2 );
		pauseLabelP2.setTextSize( textSizeUnit, 50 * uiScale );
	}
}
